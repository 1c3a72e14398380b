/*
 * Opens the 库存售罄 report from the statistics screen with the sell-through scenario, then checks the
 * header row and one season's row in the screen's text, where cells are joined by " | ".
 */
package com.galronex.f8laike.view.activity;

import static org.junit.Assert.assertTrue;

import com.galronex.f8laike.testing.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StockSellOutActivityTest {

    /** Statistics › 库存售罄 fills the sell-through table (year, season, in, sold, stock, sell-through). */
    @Test
    public void sellThroughFillsTheTableFromTheServer() {
        MainActivity main = ReportScreens.main("sell-through");
        StockSellOutActivity screen = ReportScreens.open(main, "库存售罄", StockSellOutActivity.class);
        String texts = App.texts(screen);
        assertTrue(texts, texts.contains("年份 | 季节 | 进货 | 销售 | 本期 | 售罄"));
        // The 0.6 sell-through is 60 sold over 100 bought in; the 40.0 in stock is 100 - 60.
        assertTrue(texts, texts.contains("2026") && texts.contains("春季 | 100.0 | 60.0 | 40.0 | 0.6"));
    }
}
