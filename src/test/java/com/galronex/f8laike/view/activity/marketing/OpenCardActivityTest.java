/*
 * Checks that the card-opening statistics screen shows each shop's line from the
 * card-opening-stats scenario.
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
public class OpenCardActivityTest {

    /** Marketing › 开卡统计 shows the shop's member total and its new members of the period. */
    @Test
    public void cardOpeningShowsTheShopAndGuideCounts() {
        MainActivity main = ReportScreens.main("card-opening-stats");
        OpenCardActivity screen = ReportScreens.open(main, "开卡统计", OpenCardActivity.class);
        String texts = App.texts(screen);
        // App.texts joins neighbouring views with " | ". The shop label, member total and new
        // members of the period must therefore appear as adjacent texts in this order.
        assertTrue(texts, texts.contains("[MD001]一号店 | 321 | 12"));
    }
}
