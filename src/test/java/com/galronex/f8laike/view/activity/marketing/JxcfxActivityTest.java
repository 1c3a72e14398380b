/*
 * Checks that the purchase-sales-stock analysis screen, opened from its marketing tile, shows the
 * summary the purchase-sales-stock scenario returns.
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
public class JxcfxActivityTest {

    /** Marketing › 进销存分析 shows the shop's opening, incoming, sold and closing stock from the server. */
    @Test
    public void purchaseSalesStockShowsTheServersSummary() {
        MainActivity main = ReportScreens.main("purchase-sales-stock");
        JxcfxActivity screen = ReportScreens.open(main, "进销存分析", JxcfxActivity.class);
        String texts = App.texts(screen);
        // The figures 120, 95 and 55 are only searched for as substrings of all screen text, so
        // their placement and labels are not checked.
        assertTrue(texts, texts.contains("120") && texts.contains("95") && texts.contains("55"));
    }
}
