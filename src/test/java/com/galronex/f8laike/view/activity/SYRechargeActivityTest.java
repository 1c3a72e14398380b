/*
 * Checks the top-up screen opened from a member's balance screen. Each test fills the form in the
 * same order: guide, top-up method, amount, a payment row added from the list footer, and its
 * payment type. It then confirms twice, first with ll_sure and then with tv_sure. The tests differ
 * in what the server answers, or in which rule is broken before the request. The addPayment helper
 * deals with the payment button sitting in the list's footer.
 */
package com.galronex.f8laike.view.activity;

import static com.galronex.f8laike.testing.crm.Ui.click;
import static com.galronex.f8laike.testing.crm.Ui.part;
import static com.galronex.f8laike.testing.crm.Ui.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.galronex.f8laike.R;
import com.galronex.f8laike.stubs.BackendStandIn;
import com.galronex.f8laike.testing.App;
import com.galronex.f8laike.testing.crm.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SYRechargeActivityTest {

    /** Balance › 充值: guide, method (its feedback rule), amount and one cash row are sent to whxwcrm/vip/recharge. */
    @Test
    public void topUpAVipCard() {
        BackendStandIn backend = App.backend("vip-balance");
        App.signIn();
        // Ui.balanceScreen supplies the balance screen that 充值 is opened from.
        SYBalanceStatementActivity balance = Ui.balanceScreen();
        balance.findViewById(R.id.ll_recharge).performClick();
        SYRechargeActivity recharge = App.follow(balance, SYRechargeActivity.class);

        // Each picker opens as a list that is settled and then tapped by its label.
        recharge.findViewById(R.id.ll_guide).performClick();
        App.settle();
        click(recharge, "李导购");
        recharge.findViewById(R.id.ll_recharge_fang_si).performClick();
        App.settle();
        click(recharge, "满额送");
        ((EditText) recharge.findViewById(R.id.edt_money)).setText("500");
        addPayment(recharge);
        recharge.findViewById(R.id.ll_xsfy_type).performClick();
        App.settle();
        click(recharge, "现金");
        recharge.findViewById(R.id.ll_sure).performClick();
        App.settle();
        // The request is sent only after this second confirmation that follows ll_sure.
        recharge.findViewById(R.id.tv_sure).performClick();
        App.settle();

        List<BackendStandIn.Request> sent = backend.requests("whxwcrm/vip/recharge");
        assertEquals(1, sent.size());
        String body = sent.get(0).body;
        // The card number sent is the member code V7, and F01 is the code behind the chosen method
        // 满额送.
        assertEquals("V7", part(body, "card_num"));
        assertEquals("F01", part(body, "charge_id"));
        // The amount is sent as a double's text, so "500" typed becomes "500.0".
        assertEquals("500.0", part(body, "charge_money"));
        // The guide is sent by code, D01, not by the shown name 李导购.
        assertEquals("D01", part(body, "guide"));
        // The cash row reaches js_arrs as a payment line with jsdm 01.
        assertTrue(part(body, "js_arrs"), part(body, "js_arrs").contains("\"jsdm\":\"01\""));
        assertTrue(recharge.isFinishing());
    }

    /** A top-up the server answers with status 0 is not reported as done: its message shows and the screen stays. */
    @Test
    public void refusedTopUpShowsTheServersMessage() {
        // In this scenario the server answers the top-up with status 0 and a message.
        BackendStandIn backend = App.backend("vip-top-up-refused");
        App.signIn();
        SYBalanceStatementActivity balance = Ui.balanceScreen();
        balance.findViewById(R.id.ll_recharge).performClick();
        SYRechargeActivity recharge = App.follow(balance, SYRechargeActivity.class);

        recharge.findViewById(R.id.ll_guide).performClick();
        App.settle();
        click(recharge, "李导购");
        recharge.findViewById(R.id.ll_recharge_fang_si).performClick();
        App.settle();
        click(recharge, "满额送");
        ((EditText) recharge.findViewById(R.id.edt_money)).setText("500");
        addPayment(recharge);
        recharge.findViewById(R.id.ll_xsfy_type).performClick();
        App.settle();
        click(recharge, "现金");
        recharge.findViewById(R.id.ll_sure).performClick();
        App.settle();
        recharge.findViewById(R.id.tv_sure).performClick();
        App.settle();

        // The request was sent once; the refusal comes from the server's answer, not from a rule
        // on the screen.
        assertEquals(1, backend.requests("whxwcrm/vip/recharge").size());
        // The toast text is the server's message.
        assertEquals("会员卡已冻结", toast());
        assertFalse(recharge.isFinishing());
    }

    /** Rules: nothing is sent without a guide, or when the payment rows do not add up to the amount. */
    @Test
    public void refusesMissingGuideAndUnbalancedPayments() {
        BackendStandIn backend = App.backend("vip-balance");
        App.signIn();
        SYBalanceStatementActivity balance = Ui.balanceScreen();
        balance.findViewById(R.id.ll_recharge).performClick();
        SYRechargeActivity recharge = App.follow(balance, SYRechargeActivity.class);
        // Confirming on an empty form stops at the guide rule first.
        recharge.findViewById(R.id.ll_sure).performClick();
        assertEquals("请选择店员", toast());

        recharge.findViewById(R.id.ll_guide).performClick();
        App.settle();
        click(recharge, "李导购");
        recharge.findViewById(R.id.ll_recharge_fang_si).performClick();
        App.settle();
        click(recharge, "满额送");
        ((EditText) recharge.findViewById(R.id.edt_money)).setText("500");
        addPayment(recharge);
        recharge.findViewById(R.id.ll_xsfy_type).performClick();
        App.settle();
        click(recharge, "现金");
        ((EditText) recharge.findViewById(R.id.edt_money)).setText("600");
        recharge.findViewById(R.id.ll_sure).performClick();
        assertEquals("付款金额和充值金额不一致", toast());
        assertTrue(backend.requests("whxwcrm/vip/recharge").isEmpty());
    }

    /** 添加付款方式 sits in the list's footer, below the header's fields: scroll to it, tap it, and show the new row. */
    private static void addPayment(SYRechargeActivity recharge) {
        // The button is in the footer, so the list is scrolled to its last item to have it bound
        // before it is tapped by label.
        RecyclerView list = recharge.findViewById(R.id.rv_rxcahrge);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        App.settle();
        click(recharge, "添加付款方式");
        // Adding a row shifts the footer, so the list is scrolled to the end again to bind the new
        // row and the footer.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        App.settle();
    }
}
