/*
 * Walks from the store tile for purchase orders to an approved order, opens its top-right menu,
 * picks 分货, and checks the allocation screen. Each hop uses App.follow to pick up the activity the
 * previous screen started, so the steps must run in this order. The last assert parses the first
 * get_fhhzxxlist request body and expects the order number in its djbh field.
 */
package com.galronex.f8laike.view.activity.allocate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.PopupWindow;

import com.galronex.f8laike.R;
import com.galronex.f8laike.testing.App;
import com.galronex.f8laike.view.activity.MainActivity;
import com.galronex.f8laike.view.activity.purchase.AddOrderActivity;
import com.galronex.f8laike.view.activity.purchase.OrderHistoryActivity;
import com.galronex.f8laike.view.activity.purchase.StoreTile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class AllocateActivityTest {

    /**
     * A user of a tenant with erpType 2 (the 分货 action is left out for erpType 1) opens an approved purchase
     * order from the purchase-order list; its menu's 分货 opens the allocation screen, which asks get_fhhzxxlist for
     * that order's goods and shows ordered and already allocated quantities.
     */
    @Test
    public void allocateAnApprovedOrderShowsItsGoods() {
        MainActivity main = StoreTile.main("purchase-order-allocation");
        App.signIn();
        StoreTile.tap(main, "采购订单");
        OrderHistoryActivity list = App.follow(main, OrderHistoryActivity.class);
        StoreTile.row(list.findViewById(android.R.id.content), "JORDER260002").performClick();
        AddOrderActivity order = App.follow(list, AddOrderActivity.class);
        order.findViewById(R.id.top_right_iv).performClick();
        // The settle lets the menu's popup be shown before it is looked up.
        App.settle();
        // The menu is a PopupWindow, reached as the application shadow's latest popup.
        PopupWindow menu = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        StoreTile.row(menu.getContentView(), "分货").performClick();
        AllocateActivity allocate = App.follow(order, AllocateActivity.class);

        String texts = App.texts(allocate);
        assertTrue(texts, texts.contains("SP001") && texts.contains("羊毛衫") && texts.contains("40.0"));
        // get(0) takes the first request to this route, so the screen must send this order's
        // number on its first load.
        assertEquals("JORDER260002", StoreTile.part(
                StoreTile.backend.requests("whxwxwposdrp/stock/get_fhhzxxlist").get(0).body, "djbh"));
    }
}
