/*
 * Signs in under the "goods-photos" answers, opens Store › 商品上图 through the main screen's tile,
 * and checks the listed goods and the report-centre request.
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
public class GoodsAboveActivityTest {

    /** Store-ops › 商品上图 lists the goods whose photos can be taken or replaced, as the report centre answers. */
    @Test
    public void goodsPhotosListsTheGoods() {
        BackendStandIn backend = App.backend("goods-photos");
        App.signIn();
        // Taps.tile switches to the 门店 tab of the main screen, taps the tile and returns the
        // activity it started.
        Activity screen = Taps.tile(App.main(), "门店", "商品上图");
        // The class name is the failure message, so a wrong screen shows which one opened.
        assertTrue(screen.getClass().getSimpleName(), screen instanceof GoodsAboveActivity);
        String texts = Taps.texts(screen);
        assertTrue(texts, texts.contains("南岸") && texts.contains("衬衫") && texts.contains("2026/秋"));
        // At least one request is required, not exactly one, so extra reloads don't fail the test;
        // the message lists every captured request.
        assertTrue(backend.requests().toString(), backend.requests("api/app/reportCenter/goods").size() >= 1);
    }
}
