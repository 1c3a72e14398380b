package com.galronex.f8laike.view.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.galronex.f8laike.stubs.BackendStandIn;
import com.galronex.f8laike.testing.App;
import com.galronex.f8laike.testing.d.Taps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InventorySummaryActivityTest {

    /** G3: Statistics › 库存汇总 shows the stock totals by warehouse (the first tab) as the report centre answers. */
    @Test
    public void stockSummaryListsTheTotalsByWarehouse() {
        BackendStandIn backend = App.backend("g3");
        App.signIn();
        Activity screen = Taps.tile(App.main(), "报表", "库存汇总");
        assertTrue(screen.getClass().getSimpleName(), screen instanceof InventorySummaryActivity);
        String texts = Taps.texts(screen);
        assertTrue(texts, texts.contains("总仓(CK01)"));
        assertTrue(backend.requests().toString(), backend.requests("api/app/reportCenter/inventorySummary").size() >= 1);
    }
}
