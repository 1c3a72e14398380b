/*
 * Robolectric tests for the 批次盘点 tile under 门店. Whether the tile opens depends on the
 * batch-management setting the canned backend returns, and each test picks one of two backends.
 * With the setting on, the tile opens PcpdHistoryActivity and its list request carries the shop;
 * with it off, the tile refuses with a toast.
 */
package com.galronex.f8laike.view.activity.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.galronex.f8laike.stubs.BackendStandIn;
import com.galronex.f8laike.testing.App;
import com.galronex.f8laike.testing.Taps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class PcpdHistoryActivityTest {

    /** Store-ops › 批次盘点 opens, with batch management on (getparam qypcgl = 1), the batch stocktakes. */
    @Test
    public void batchStocktakeOpensWhenBatchesAreOn() {
        BackendStandIn backend = App.backend("batch-stocktakes");
        App.signIn();
        // Taps.tile taps the tab and then the tile on the main screen and returns the screen that
        // opened.
        Activity screen = Taps.tile(App.main(), "门店", "批次盘点");
        assertTrue(screen.getClass().getSimpleName(), screen instanceof PcpdHistoryActivity);
        String texts = Taps.texts(screen);
        assertTrue(texts, texts.contains("PC2612001"));
        String sent = backend.requests("whxwstock/stm_take_stock_record/get_list").toString();
        // The stocktake list request must carry the signed-in shop's code, MD001.
        assertTrue(backend.requests().toString(), sent.contains("MD001"));
    }

    /** With batch management off (getparam qypcgl = 0), the tile opens nothing and says so. */
    @Test
    public void batchStocktakeNeedsBatchManagement() {
        App.backend("batch-stocktakes-off");
        App.signIn();
        Activity main = App.main();
        Taps.tap(main, "门店");
        Taps.tap(main, "批次盘点");
        // A null next started activity means the tap launched nothing.
        assertNull(Shadows.shadowOf(main).getNextStartedActivity());
        assertEquals("请先开启批次管理", Taps.toast());
    }
}
