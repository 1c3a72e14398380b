/*
 * Checks the stock summary report. Opening 库存汇总 from the 报表 tiles must show the warehouse totals
 * and record an inventorySummary request. A row's detail view must start
 * InventorySummaryDetailActivity with that row's code. Both tests use the "stock-summary"
 * scenario.
 */
package com.galronex.f8laike.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.galronex.f8laike.R;

import com.galronex.f8laike.stubs.BackendStandIn;
import com.galronex.f8laike.testing.App;
import com.galronex.f8laike.testing.Taps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class InventorySummaryActivityTest {

    /** Statistics › 库存汇总 shows the stock totals by warehouse (the first tab) as the report centre answers. */
    @Test
    public void stockSummaryListsTheTotalsByWarehouse() {
        BackendStandIn backend = App.backend("stock-summary");
        App.signIn();
        Activity screen = Taps.tile(App.main(), "报表", "库存汇总");
        assertTrue(screen.getClass().getSimpleName(), screen instanceof InventorySummaryActivity);
        String texts = Taps.texts(screen);
        assertTrue(texts, texts.contains("总仓(CK01)"));
        assertTrue(backend.requests().toString(), backend.requests("api/app/reportCenter/inventorySummary").size() >= 1);
    }

    /** A warehouse row's detail opens the goods of that warehouse (store_code = the row's code). */
    @Test
    public void warehouseRowOpensItsGoods() {
        App.backend("stock-summary");
        App.signIn();
        Activity summary = Taps.tile(App.main(), "报表", "库存汇总");
        Taps.rowView(summary, "总仓(CK01)").findViewById(R.id.ll_detail).performClick();
        // The started intent is read before it is opened, so its store_code extra can be checked;
        // CK01 is the code inside the row label 总仓(CK01).
        Intent next = Shadows.shadowOf(summary).getNextStartedActivity();
        assertEquals("CK01", next.getStringExtra("store_code"));
        Activity detail = App.open(next);
        assertTrue(detail instanceof InventorySummaryDetailActivity);
        // The detail must list goods from the server's answer for that warehouse.
        assertTrue(Taps.texts(detail), Taps.texts(detail).contains("羊毛披肩(SP4101)"));
    }
}
