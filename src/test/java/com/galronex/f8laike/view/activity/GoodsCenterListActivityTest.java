/*
 * Signs in under the "goods-centre" answers and opens Store › 商品中心. It checks the tabs the
 * permission allows, a goods row with its total stock, and that the report-centre goods list was
 * requested.
 */
package com.galronex.f8laike.view.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.galronex.f8laike.stubs.BackendStandIn;
import com.galronex.f8laike.testing.App;
import com.galronex.f8laike.testing.Taps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GoodsCenterListActivityTest {

    /** Store-ops › 商品中心 lists the goods the report centre answers, with the tabs the permission allows. */
    @Test
    public void goodsCentreListsTheGoodsOfTheReportCentre() {
        BackendStandIn backend = App.backend("goods-centre");
        App.signIn();
        Activity screen = Taps.tile(App.main(), "门店", "商品中心");
        // This holds only if the tile's started activity is the goods-centre list.
        assertTrue(screen instanceof GoodsCenterListActivity);
        String texts = Taps.texts(screen);
        // Both the 零售 and 库存 tabs must be present for this permission.
        assertTrue(texts, texts.contains("零售") && texts.contains("库存"));
        // The row shows the goods name with its code in brackets, and the total stock with two
        // decimals.
        assertTrue(texts, texts.contains("羊毛大衣(SP1001)") && texts.contains("总库存：40.00"));
        // The stand-in keeps no query string, so only the request itself is checked here.
        assertTrue(backend.requests().toString(), backend.requests("api/app/reportCenter/weChatGoodsFx").size() == 1);
    }
}
