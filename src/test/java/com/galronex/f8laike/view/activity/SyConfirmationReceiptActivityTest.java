/*
 * Exercises the payment screen reached from a 199.00 sale: cash payment with change, the limit on
 * change, the unpaid-receipt refusal, and the stored-value card balance rule. openPayment uses
 * SYXiaoShouActivityTest's helpers to fill the cart, pick a guide and press 结算, then opens the
 * intent that the sale screen started. A request to whxwpos/pos/update is the sign that a receipt
 * was submitted, so an empty list for that path means nothing was sent.
 */
package com.galronex.f8laike.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.galronex.f8laike.R;
import com.galronex.f8laike.stubs.BackendStandIn;
import com.galronex.f8laike.testing.App;
import com.galronex.f8laike.testing.Pos;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SyConfirmationReceiptActivityTest {

    /** The payment screen as checkout opens it for a cart of 199.00. */
    private SyConfirmationReceiptActivity openPayment() {
        // Each test loads its backend scenario before calling this, so the sale screen's requests
        // are answered from that scenario.
        SYXiaoShouActivity sale = SYXiaoShouActivityTest.openSale();
        SYXiaoShouActivityTest.pickGoods(sale);
        SYXiaoShouActivityTest.pickGuide(sale);
        Pos.click(sale.findViewById(R.id.tv_jiesuan));
        return (SyConfirmationReceiptActivity) App.open(SYXiaoShouActivityTest.nextScreen(sale));
    }

    /**
     * Picks payment method 0 straight through the list listener, types the amount into edt_fukuan
     * and confirms with tv_yes, settling after each step.
     */
    private static void payCash(SyConfirmationReceiptActivity pay, String amount) {
        pay.onItemClick(null, null, 0);
        App.settle();
        ((EditText) pay.findViewById(R.id.edt_fukuan)).setText(amount);
        Pos.click(pay.findViewById(R.id.tv_yes));
        App.settle();
    }

    /** 200 paid in cash on 199.00 gives 1.00 change; submitting records the receipt and opens the success screen. */
    @Test
    public void cashPaymentSubmitsTheReceipt() {
        BackendStandIn backend = App.backend("payment-receipt");
        SyConfirmationReceiptActivity pay = openPayment();
        // Payment methods are fetched for shop MD001 as soon as the screen opens.
        assertEquals("MD001", Pos.sent(backend, "whxwbase/system/get_clearing_form_list", "shop_code"));
        payCash(pay, "200");
        // Paid 200 against 199 due gives 200 - 199 = 1.00 change; the three labels are joined with
        // spaces and compared in one go.
        assertEquals("¥200.00 ¥199.00 ¥1.00", ((TextView) pay.findViewById(R.id.tv_shishou)).getText() + " "
                + ((TextView) pay.findViewById(R.id.tv_yingshou_je)).getText() + " "
                + ((TextView) pay.findViewById(R.id.tv_zhaolin)).getText());
        Pos.click(pay.findViewById(R.id.tv_tijiao));
        App.settle();
        JSONObject record = JSON.parseObject(Pos.sent(backend, "whxwpos/pos/update", "record"));
        // pay_money in the record is the 199 due, not the 200 handed over; the difference is
        // change_money.
        assertEquals(199.0, record.getDoubleValue("pay_money"), 0.001);
        assertEquals(1.0, record.getDoubleValue("change_money"), 0.001);
        // The first payment line carries trade type 000, 199.0 applied and 200.0 handed over.
        JSONObject cash = JSON.parseArray(Pos.sent(backend, "whxwpos/pos/update", "payment")).getJSONObject(0);
        assertEquals("000 199.0 200.0", cash.getString("trade_type_code") + " " + cash.getDoubleValue("money") + " "
                + cash.getDoubleValue("pay_money"));
        Intent done = SYXiaoShouActivityTest.nextScreen(pay);
        assertEquals(ConfirmationReceiptSuccessActivity.class.getName(), done.getComponent().getClassName());
        // The record code passed to the success screen comes from the update answer.
        assertEquals("XS0099", done.getStringExtra("recordCode"));
    }

    /** Rules: change of 100 or more is refused, and a receipt not fully paid is not submitted. */
    @Test
    public void tooMuchChangeIsRefusedAndAnUnpaidReceiptIsNotSubmitted() {
        BackendStandIn backend = App.backend("payment-receipt");
        SyConfirmationReceiptActivity pay = openPayment();
        // 299 on 199 gives exactly 100 change, which is refused because the limit includes 100
        // itself.
        payCash(pay, "299");
        assertEquals("找零金额不能大于等于100", Pos.toast());
        // Submitting after the refusal sends no update and shows a toast asking to check the
        // payment.
        Pos.click(pay.findViewById(R.id.tv_tijiao));
        App.settle();
        assertTrue(backend.requests("whxwpos/pos/update").isEmpty());
        assertEquals("请检查收款情况", Pos.toast());
    }

    /** Rule: a stored-value card is paid only with its own queried balance; a card number changed after the query is not. */
    @Test
    public void aStoredValueCardChangedAfterTheQueryIsNotPaid() {
        BackendStandIn backend = App.backend("payment-stored-value-card");
        SyConfirmationReceiptActivity pay = openPayment();
        // Position 1 of the payment list is the stored-value card method.
        pay.onItemClick(null, null, 1);
        App.settle();
        ((EditText) pay.findViewById(R.id.edt_stored_value)).setText("A1");
        Pos.click(pay.findViewById(R.id.tv_stored_btn));
        App.settle();
        // The balance query was made for card A1.
        assertEquals("A1", Pos.sent(backend, "whxwcrm/vip/get_czk_info", "czkCode"));
        ((EditText) pay.findViewById(R.id.edt_stored_value)).setText("B2");
        Pos.click(pay.findViewById(R.id.tv_confirm));
        App.settle();
        assertEquals("余额不足", Pos.toast());
        Pos.click(pay.findViewById(R.id.tv_tijiao));
        App.settle();
        assertTrue(backend.requests("whxwpos/pos/update").isEmpty());
    }
}
