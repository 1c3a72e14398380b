/*
 * Tests of the held-orders screen that the cashier home's 挂单列表 tile opens. One checks the rows and
 * that get_lock_list carried shop code MD001. The other checks that the search box filters the
 * list as its text changes, with no button pressed.
 */
package com.galronex.f8laike.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.galronex.f8laike.R;
import com.galronex.f8laike.stubs.BackendStandIn;
import com.galronex.f8laike.testing.App;
import com.galronex.f8laike.testing.Pos;
import com.galronex.f8laike.view.fragment.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class SyHistoryPendingOrderActivityTest {

    /** The held-orders tile lists the orders held in this shop (got when the cashier tab showed). */
    @Test
    public void heldOrdersListShowsTheHeldOrders() {
        BackendStandIn backend = App.backend("held-orders");
        HomeFragment home = Pos.cashier();
        SyHistoryPendingOrderActivity screen = (SyHistoryPendingOrderActivity) Pos.tile(home, "挂单列表");
        String texts = App.texts(screen);
        assertTrue(texts, texts.contains("挂单列表") && texts.contains("导购：张三(U1)") && texts.contains("备注：稍后来取"));
        assertEquals("MD001", Pos.sent(backend, "whxwpos/pos/get_lock_list", "shop_code"));
    }

    /** Deleting characters from the search text widens it again: rows the longer text hid come back. */
    @Test
    @Config(qualifiers = "w400dp-h3000dp")
    public void aShorterSearchTextShowsTheRowsItMatchesAgain() {
        // The tall screen set by the test's qualifiers gives the list room to lay out each row, so
        // App.texts can see both guides' names.
        App.backend("held-orders");
        SyHistoryPendingOrderActivity screen = (SyHistoryPendingOrderActivity) Pos.tile(Pos.cashier(), "挂单列表");
        EditText search = screen.findViewById(R.id.edt_search);
        search.setText("GD0001");
        App.settle();
        assertTrue(App.texts(screen), !App.texts(screen).contains("李四"));
        // GD000 is a prefix of GD0001, so it matches every row the longer text did and more. 李四's
        // row, hidden above, must come back.
        search.setText("GD000");
        App.settle();
        String texts = App.texts(screen);
        assertTrue(texts, texts.contains("张三") && texts.contains("李四"));
    }
}
