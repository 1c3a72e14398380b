/*
 * Checks the credit-sales slip list opened from the cashier tile "赊销小票". The first test checks the
 * rows and the shop code sent. The second opens the repay dialog of the first row and confirms it
 * with no amount, to prove the refusal happens before any request. The third shows that a slip
 * without a sale amount still gets a row.
 */
package com.galronex.f8laike.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galronex.f8laike.R;
import com.galronex.f8laike.stubs.BackendStandIn;
import com.galronex.f8laike.testing.App;
import com.galronex.f8laike.testing.Pos;
import com.galronex.f8laike.view.fragment.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SYCreditSalesListActivityTest {

    /** The credit-slips tile lists the shop's sales on credit with what is repaid. */
    @Test
    public void creditSlipsShowTheShopsCreditSales() {
        BackendStandIn backend = App.backend("credit-sales");
        HomeFragment home = Pos.cashier();
        SYCreditSalesListActivity screen = (SYCreditSalesListActivity) Pos.tile(home, "赊销小票");
        String texts = App.texts(screen);
        assertTrue(texts, texts.contains("赊销小票") && texts.contains("单据编号：SX0001") && texts.contains("顾客名称：赵六"));
        // For this list the shop code is sent under the key sddm.
        assertEquals("MD001", Pos.sent(backend, "whxwxwposdrp/stock/get_lsxhdsxlist", "sddm"));
    }

    /** Rule: with the repay button permitted, a repayment without an amount is refused and nothing is sent. */
    @Test
    public void aRepaymentNeedsAnAmount() {
        BackendStandIn backend = App.backend("credit-sales-repay");
        HomeFragment home = Pos.cashier();
        SYCreditSalesListActivity screen = (SYCreditSalesListActivity) Pos.tile(home, "赊销小票");
        RecyclerView list = screen.findViewById(R.id.rcv_list);
        // The list is laid out before its row children are searched, so the first row's repay
        // button can be found.
        Pos.layoutTall(list);
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) list.getAdapter();
        View repay = Pos.<View>all(list, R.id.tv_sxsy_repay).get(0);
        // The adapter's item-child listener is called directly with the first row's repay view and
        // position 0, just as a tap on that button would call it.
        rows.getOnItemChildClickListener().onItemChildClick(rows, repay, 0);
        App.settle();
        // The repay dialog shows 200.00, taken from the canned slip, before anything is typed.
        assertTrue(App.texts(screen), App.texts(screen).contains("200.00"));
        screen.findViewById(R.id.tv_yes).performClick();
        App.settle();
        // With the amount left empty, confirming gives this toast, and the check below shows that
        // no repayment request was sent.
        assertEquals("请输入还款金额", Pos.toast());
        assertTrue(backend.requests("whxwxwposdrp/stock/sxrepayment").isEmpty());
    }

    /** With no sale amount on the slip: the list still shows the slip. */
    @Test
    public void aSlipWithoutASaleAmountIsStillListed() {
        // This scenario's slip has no sale amount; the row must still show its number and
        // customer.
        App.backend("credit-sales-no-amount");
        HomeFragment home = Pos.cashier();
        SYCreditSalesListActivity screen = (SYCreditSalesListActivity) Pos.tile(home, "赊销小票");
        String texts = App.texts(screen);
        assertTrue(texts, texts.contains("单据编号：SX0001") && texts.contains("顾客名称：赵六"));
    }
}
