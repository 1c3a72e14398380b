/*
 * Robolectric tests open SYSalesListActivity from a tile on the cashier home screen. They check
 * what the screen shows and which query fields it sent to whxwpos/pos/get_receipt_list. Each test
 * first loads the "sales-list" backend scenario, which supplies the slips and records every
 * request. Sent fields are read back from that backend by endpoint and key. The first test follows
 * a row tap to the detail screen; the second compares isth and the start date between the returns
 * tile and the slip-history entry.
 */
package com.galronex.f8laike.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.galronex.f8laike.R;
import com.galronex.f8laike.stubs.BackendStandIn;
import com.galronex.f8laike.testing.App;
import com.galronex.f8laike.testing.Pos;
import com.galronex.f8laike.utils.DateUtils;
import com.galronex.f8laike.view.fragment.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class SYSalesListActivityTest {

    /** The sales-list tile lists this month's sales slips of the shop; a row opens its detail. */
    @Test
    public void salesListShowsTheShopsSlipsAndOpensOne() {
        BackendStandIn backend = App.backend("sales-list");
        HomeFragment home = Pos.cashier();
        // The tile is found by its visible label, and the cast fails if that tile starts some
        // other screen.
        SYSalesListActivity list = (SYSalesListActivity) Pos.tile(home, "销售列表");
        String texts = App.texts(list);
        // Two different yen signs are checked, a half-width one in the amount label and a
        // full-width one in the row summary, because the screen renders them differently.
        assertTrue(texts, texts.contains("销售列表") && texts.contains("单据编号：XS0001") && texts.contains("消费金额：¥199")
                && texts.contains("￥199 | "));
        assertEquals("MD001", Pos.sent(backend, "whxwpos/pos/get_receipt_list", "shop_code"));
        assertEquals("0", Pos.sent(backend, "whxwpos/pos/get_receipt_list", "isth"));
        // The expected start date comes from DateUtils at test time, so the list must ask from the
        // first day of the current month.
        assertEquals(DateUtils.getMonthDateStart(), Pos.sent(backend, "whxwpos/pos/get_receipt_list", "record_time_start_yyrq"));
        // The parent and view are null and only position 0 is given, so the activity must take the
        // slip from its own data; the first slip is XS0001.
        list.onItemClick(null, null, 0);
        // The detail intent is read from the list activity's shadow, because the row click starts
        // it from that screen.
        Intent detail = Shadows.shadowOf(list).getNextStartedActivity();
        assertEquals(SYSalesDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("XS0001", detail.getStringExtra("record_code"));
    }

    /** Branches: the returns tile asks for returns (isth 1); slip history (ll_form_history) for today's slips of any kind. */
    @Test
    public void returnsAndHistoryAskForTheirKind() {
        BackendStandIn backend = App.backend("sales-list");
        HomeFragment home = Pos.cashier();
        SYSalesListActivity returns = (SYSalesListActivity) Pos.tile(home, "退货列表");
        assertTrue(App.texts(returns).contains("退货列表"));
        assertEquals("1", Pos.sent(backend, "whxwpos/pos/get_receipt_list", "isth"));
        // History is opened from the home fragment's view, so the started intent is taken from the
        // fragment's hosting activity and then launched with App.open.
        Pos.click(home.getView().findViewById(R.id.ll_form_history));
        SYSalesListActivity history = (SYSalesListActivity) App.open(Shadows.shadowOf(home.getActivity()).getNextStartedActivity());
        assertTrue(App.texts(history).contains("单据历史"));
        // An empty isth puts no kind filter on the query, and the start date is today rather than
        // the first day of the month.
        assertEquals("", Pos.sent(backend, "whxwpos/pos/get_receipt_list", "isth"));
        assertEquals(DateUtils.getToday(), Pos.sent(backend, "whxwpos/pos/get_receipt_list", "record_time_start_yyrq"));
    }
}
