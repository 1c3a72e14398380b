/*
 * Opens 挂单列表 from the cashier home, then checks the held orders shown and the shop code that the
 * lock-list request carried.
 */
package com.galronex.f8laike.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galronex.f8laike.stubs.BackendStandIn;
import com.galronex.f8laike.testing.App;
import com.galronex.f8laike.testing.Pos;
import com.galronex.f8laike.view.fragment.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SyHistoryPendingOrderActivityTest {

    /** The held-orders tile lists the orders held in this shop (got when the cashier tab showed). */
    @Test
    public void heldOrdersListShowsTheHeldOrders() {
        BackendStandIn backend = App.backend("held-orders");
        HomeFragment home = Pos.cashier();
        SyHistoryPendingOrderActivity screen = (SyHistoryPendingOrderActivity) Pos.tile(home, "挂单列表");
        String texts = App.texts(screen);
        // The guide shows as name with code in brackets, followed by the order's note.
        assertTrue(texts, texts.contains("挂单列表") && texts.contains("导购：张三(U1)") && texts.contains("备注：稍后来取"));
        // The request is checked by its shop_code parameter; the list must be asked for shop
        // MD001.
        assertEquals("MD001", Pos.sent(backend, "whxwpos/pos/get_lock_list", "shop_code"));
    }
}
