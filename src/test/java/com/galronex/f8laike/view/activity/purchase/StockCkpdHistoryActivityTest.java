/*
 * Tests the 仓库盘点 warehouse stocktake list, opened from the main screen's 门店 tab through Taps
 * rather than StoreTile. One test checks a filled list and the query it sent. The other checks the
 * empty and the failed answers in turn within one test, switching backend folders between two
 * openings of the tile.
 */
package com.galronex.f8laike.view.activity.purchase;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.galronex.f8laike.stubs.BackendStandIn;
import com.galronex.f8laike.testing.App;
import com.galronex.f8laike.testing.Taps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StockCkpdHistoryActivityTest {

    /** Store-ops › 仓库盘点 lists the warehouse stocktakes. */
    @Test
    public void warehouseStocktakeListsTheCounts() {
        // Sign-in follows the folder choice, so the menu and the list both come from
        // warehouse-stocktakes.
        BackendStandIn backend = App.backend("warehouse-stocktakes");
        App.signIn();
        Activity screen = Taps.tile(App.main(), "门店", "仓库盘点");
        // The failure message names the class that actually opened when the tile leads elsewhere.
        assertTrue(screen.getClass().getSimpleName(), screen instanceof StockCkpdHistoryActivity);
        String texts = Taps.texts(screen);
        assertTrue(texts, texts.contains("CKPD2612001"));
        // The list query must carry a record_time_start parameter, found by searching the text of
        // the recorded get_ckpddpagelist requests.
        String sent = backend.requests("whxwxwposdrp/stock/get_ckpddpagelist").toString();
        assertTrue(backend.requests().toString(), sent.contains("record_time_start"));
    }

    /** No stocktakes shows 暂无数据; a failed answer (HTTP 500) shows the network-error view instead of rows. */
    @Test
    public void emptyAndFailedListsSaySo() {
        App.backend("warehouse-stocktakes-empty");
        App.signIn();
        Activity empty = Taps.tile(App.main(), "门店", "仓库盘点");
        assertTrue(Taps.texts(empty), Taps.texts(empty).contains("暂无数据"));
        // Switching to the failing folder before the second tap makes only the second opening get
        // the error answer; no second sign-in is needed.
        App.backend("warehouse-stocktakes-failed");
        Activity failed = Taps.tile(App.main(), "门店", "仓库盘点");
        String texts = Taps.texts(failed);
        assertTrue(texts, texts.contains("网络异常，请检查网络") && !texts.contains("CKPD2612001"));
    }
}
