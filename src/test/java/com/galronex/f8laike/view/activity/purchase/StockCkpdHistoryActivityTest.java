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
public class StockCkpdHistoryActivityTest {

    /** G6: Store-ops › 仓库盘点 lists the warehouse stocktakes. */
    @Test
    public void warehouseStocktakeListsTheCounts() {
        BackendStandIn backend = App.backend("g6");
        App.signIn();
        Activity screen = Taps.tile(App.main(), "门店", "仓库盘点");
        assertTrue(screen.getClass().getSimpleName(), screen instanceof StockCkpdHistoryActivity);
        String texts = Taps.texts(screen);
        assertTrue(texts, texts.contains("CKPD2612001"));
        String sent = backend.requests("whxwxwposdrp/stock/get_ckpddpagelist").toString();
        assertTrue(backend.requests().toString(), sent.contains("record_time_start"));
    }
}
