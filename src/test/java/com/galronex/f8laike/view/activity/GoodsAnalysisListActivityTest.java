/*
 * Opens Statistics › 商品分析 with the "goods-analysis" answers. It checks the single-goods ranking
 * and its totals, then switches to the category ranking and checks that view's totals and route.
 */
package com.galronex.f8laike.view.activity;

import static org.junit.Assert.assertTrue;

import com.galronex.f8laike.R;
import com.galronex.f8laike.testing.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GoodsAnalysisListActivityTest {

    /** Statistics › 商品分析 lists the single-goods ranking the server sends, with its totals. */
    @Test
    public void goodsAnalysisShowsTheRankingFromTheServer() {
        MainActivity main = ReportScreens.main("goods-analysis");
        GoodsAnalysisListActivity screen = ReportScreens.open(main, "商品分析", GoodsAnalysisListActivity.class);
        String texts = App.texts(screen);
        // The totals show the amount with ¥ and the quantity with two decimals and the unit 件.
        assertTrue(texts, texts.contains("羊毛衫(SP001)") && texts.contains("¥3700.00") && texts.contains("37.00件"));
    }

    /** Branch: the category switch ranks categories instead, from the category route, with its own totals. */
    @Test
    public void theCategorySwitchRanksCategories() {
        MainActivity main = ReportScreens.main("goods-analysis");
        GoodsAnalysisListActivity screen = ReportScreens.open(main, "商品分析", GoodsAnalysisListActivity.class);
        // Clicking the category radio button changes the ranking kind, and settling lets the new
        // request answer before the texts are read.
        screen.findViewById(R.id.radio_category).performClick();
        App.settle();
        String texts = App.texts(screen);
        // The category view's amount total is matched without the ¥ prefix.
        assertTrue(texts, texts.contains("上衣") && texts.contains("5000.00") && texts.contains("50.00件"));
        // Requests to the category route prove the category list came from it rather than from the
        // goods route.
        assertTrue(ReportScreens.backend().requests("api/app/supervisionCenter/categoryGoodsRanking").size() > 0);
    }
}
