/*
 * Checks that the RFM analysis screen, opened from its marketing tile, lists the segments of the
 * rfm-analysis scenario.
 */
package com.galronex.f8laike.view.activity.marketing;

import static org.junit.Assert.assertTrue;

import com.galronex.f8laike.testing.App;
import com.galronex.f8laike.view.activity.MainActivity;
import com.galronex.f8laike.view.activity.ReportScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RFMAnalyseActivityTest {

    /** Marketing › RFM分析 lists the server's RFM segments with their member counts. */
    @Test
    public void rfmListsTheServersSegments() {
        MainActivity main = ReportScreens.main("rfm-analysis");
        RFMAnalyseActivity screen = ReportScreens.open(main, "RFM分析", RFMAnalyseActivity.class);
        String texts = App.texts(screen);
        // The segment name and the count 17 are matched separately anywhere in the text, so the
        // count is not tied to that segment.
        assertTrue(texts, texts.contains("重要价值客户") && texts.contains("17"));
    }
}
