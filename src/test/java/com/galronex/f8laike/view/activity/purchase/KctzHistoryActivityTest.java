package com.galronex.f8laike.view.activity.purchase;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.galronex.f8laike.stubs.BackendStandIn;
import com.galronex.f8laike.testing.App;
import com.galronex.f8laike.testing.d.Taps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KctzHistoryActivityTest {

    /** G7: Store-ops › 库存调整 (store side) lists the adjustments of this shop: the request carries its shop code. */
    @Test
    public void shopStockAdjustmentListsThisShopsAdjustments() {
        BackendStandIn backend = App.backend("g7");
        App.signIn();
        Activity screen = Taps.tile(App.main(), "门店", "库存调整");
        assertTrue(screen.getClass().getSimpleName(), screen instanceof KctzHistoryActivity);
        String texts = Taps.texts(screen);
        assertTrue(texts, texts.contains("TZ2612001"));
        String sent = backend.requests("whxwxwposdrp/stock/get_cktzdpagelist").toString();
        assertTrue(backend.requests().toString(), sent.contains("MD001"));
    }

    /** Stock-section tile 143 opens the same list for every shop: the request carries no shop code. */
    @Test
    public void warehouseStockAdjustmentListsAllShops() {
        BackendStandIn backend = App.backend("g7wh");
        App.signIn();
        Activity screen = Taps.tile(App.main(), "门店", "库存调整");
        assertTrue(Taps.texts(screen), Taps.texts(screen).contains("TZ2612001"));
        String sent = backend.requests("whxwxwposdrp/stock/get_cktzdpagelist").toString();
        assertTrue(sent, sent.contains("record_time_start") && !sent.contains("shop_code"));
    }
}
