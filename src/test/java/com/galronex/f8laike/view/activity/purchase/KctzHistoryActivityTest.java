/*
 * Robolectric tests of the stock-adjustment list. These tests sign in and tap through the main
 * screen with Taps instead of opening the tile by StoreTiles. Each test selects a scenario, calls
 * App.signIn, and then taps 门店 › 库存调整. The first two tests compare the list request of the
 * store-side entry, which has the shop code, with the warehouse entry, which has none. The third
 * test runs the scenario without QX17 and then the one with it. It empties the recorded start
 * queue before tapping the add icon, so only that tap is judged.
 */
package com.galronex.f8laike.view.activity.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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
public class KctzHistoryActivityTest {

    /** Store-ops › 库存调整 (store side) lists the adjustments of this shop: the request carries its shop code. */
    @Test
    public void shopStockAdjustmentListsThisShopsAdjustments() {
        BackendStandIn backend = App.backend("stock-adjustments");
        // Sign-in comes after the scenario is chosen, so the session, and with it the entry the
        // tile leads to, is loaded from that scenario.
        App.signIn();
        Activity screen = Taps.tile(App.main(), "门店", "库存调整");
        assertTrue(screen.getClass().getSimpleName(), screen instanceof KctzHistoryActivity);
        String texts = Taps.texts(screen);
        assertTrue(texts, texts.contains("TZ2612001"));
        // The recorded requests are turned into one string, so the shop code is found anywhere in
        // them.
        String sent = backend.requests("whxwxwposdrp/stock/get_cktzdpagelist").toString();
        assertTrue(backend.requests().toString(), sent.contains("MD001"));
    }

    /** Stock-section tile 143 opens the same list for every shop: the request carries no shop code. */
    @Test
    public void warehouseStockAdjustmentListsAllShops() {
        BackendStandIn backend = App.backend("stock-adjustments-warehouse");
        App.signIn();
        Activity screen = Taps.tile(App.main(), "门店", "库存调整");
        assertTrue(Taps.texts(screen), Taps.texts(screen).contains("TZ2612001"));
        String sent = backend.requests("whxwxwposdrp/stock/get_cktzdpagelist").toString();
        // Both checks together: the request was really sent with its date filter, yet it has no
        // shop_code key at all.
        assertTrue(sent, sent.contains("record_time_start") && !sent.contains("shop_code"));
    }

    /** The add icon opens anything only with button permission QX17, and opens a new store-side adjustment (type 1). */
    @Test
    public void addNeedsButtonPermissionQX17() {
        App.backend("stock-adjustments");
        App.signIn();
        Activity without = Taps.tile(App.main(), "门店", "库存调整");
        // Drains the start queue the shadow recorded while reaching this screen. The empty body is
        // intended, and afterwards the next read returns only what the add icon starts.
        while (Shadows.shadowOf(without).getNextStartedActivityForResult() != null) {
            // the screens started before this one
        }
        without.findViewById(R.id.top_right_iv).performClick();
        // Null means the tap started nothing, which is the outcome expected without button
        // permission QX17.
        assertNull(Shadows.shadowOf(without).getNextStartedActivityForResult());

        // The second scenario grants QX17, and a fresh sign-in loads it before the tile is opened
        // again.
        App.backend("stock-adjustments-add-right");
        App.signIn();
        Activity list = Taps.tile(App.main(), "门店", "库存调整");
        while (Shadows.shadowOf(list).getNextStartedActivityForResult() != null) {
            // the screens started before this one
        }
        list.findViewById(R.id.top_right_iv).performClick();
        Intent add = Shadows.shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(AddKctzActivity.class.getName(), add.getComponent().getClassName());
        assertEquals(1, add.getIntExtra("type", 0));
        // IS_MDDOC set to true together with type 1 marks the new adjustment as store-side.
        assertTrue(add.getBooleanExtra("IS_MDDOC", false));
        // Starting the recorded intent must produce the add screen itself, not just a matching
        // class name.
        assertTrue(App.open(add) instanceof AddKctzActivity);
    }
}
