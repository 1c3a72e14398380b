package com.galronex.f8laike.view.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.galronex.f8laike.R;
import com.galronex.f8laike.stubs.BackendStandIn;
import com.galronex.f8laike.testing.App;
import com.galronex.f8laike.testing.Pos;
import com.zyyoona7.popup.EasyPopup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class SYXiaoShouDepositActivityTest {

    /**
     * The sales screen's deposit entry opens the deposit sale; checkout needs the customer's phone, then takes
     * the deposit amount and hands a deposit receipt (is_deposit 1) of that amount, with the guide's name, to payment.
     */
    @Test
    public void depositSaleNeedsAPhoneThenHandsTheDepositToPayment() throws ReflectiveOperationException {
        BackendStandIn backend = App.backend("deposit-sale");
        SYXiaoShouDepositActivity deposit = openWithTwoPieces();
        pickGuide(deposit);
        Pos.click(deposit.findViewById(R.id.tv_jiesuan));
        App.settle();
        assertEquals("MD001", Pos.sent(backend, "whxwpos/pos/get_qtlsd_status_error", "zddm"));
        assertEquals("请输入手机号", Pos.toast());
        ((TextView) deposit.findViewById(R.id.tv_phone_value)).setText("13900000000");
        Pos.click(deposit.findViewById(R.id.tv_jiesuan));
        App.settle();
        ((EditText) deposit.findViewById(R.id.edt_price)).setText("50");
        deposit.findViewById(R.id.tv_yes).performClick();
        Intent pay = SYXiaoShouActivityTest.nextScreen(deposit);
        assertEquals(SyConfirmationReceiptActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(1, pay.getIntExtra("is_deposit", 0));
        JSONObject record = JSON.parseObject(pay.getStringExtra("record"));
        assertEquals(50.0, record.getDoubleValue("final_money"), 0.001);
        assertEquals("张三", record.getString("guide_user_name"));      // the guide's name, not the code U1
        assertEquals("张三", record.getString("dymc"));
        assertEquals("199", pay.getStringExtra("ZZSY_ALLJE"));
    }

    /** The deposit box starts at the cart total (2 x 9.99 = 19.98); confirming it takes the whole total as the deposit. */
    @Test
    public void theWholeTotalCanBeTakenAsTheDeposit() throws ReflectiveOperationException {
        App.backend("deposit-sale-whole-total");
        SYXiaoShouDepositActivity deposit = openWithTwoPieces();
        pickGuide(deposit);
        ((TextView) deposit.findViewById(R.id.tv_phone_value)).setText("13900000000");
        Pos.click(deposit.findViewById(R.id.tv_jiesuan));
        App.settle();
        deposit.findViewById(R.id.tv_yes).performClick();
        Intent pay = SYXiaoShouActivityTest.nextScreen(deposit);
        assertEquals(19.98, JSON.parseObject(pay.getStringExtra("record")).getDoubleValue("final_money"), 0.001);
    }

    /** A line the price lookup gives no reference price (empty ckj) is still put in the deposit cart and totalled. */
    @Test
    public void aLineWithoutAReferencePriceIsStillTotalled() throws ReflectiveOperationException {
        App.backend("deposit-sale-no-reference-price");
        SYXiaoShouDepositActivity deposit = openWithTwoPieces();
        assertEquals("共2件商品 ¥199.00", ((TextView) deposit.findViewById(R.id.tv_count)).getText() + " "
                + ((TextView) deposit.findViewById(R.id.tv_total_price)).getText());
    }

    /** A whole-order price of 171 for 2 x 99.5 gives each line dj 85.5, a discount of 0.859 (85.9%), not 0.86. */
    @Test
    public void theWholeOrderPriceKeepsTheDiscountToAThousandth() throws ReflectiveOperationException {
        App.backend("deposit-sale");
        SYXiaoShouDepositActivity deposit = openWithTwoPieces();
        pickGuide(deposit);
        Pos.click(deposit.findViewById(R.id.tv_sy_edit_price));
        App.settle();
        ((EditText) deposit.findViewById(R.id.et_input_value)).setText("171");
        deposit.findViewById(R.id.tv_edit_confirm).performClick();
        App.settle();
        Pos.layoutTall(deposit.findViewById(R.id.rcv_goods));
        assertEquals("0.859", Pos.<TextView>all(deposit.findViewById(R.id.rcv_goods), R.id.tv_zk).get(0).getText().toString());
    }

    /** Opens the deposit sale from the sale screen's more menu and puts 2 pieces of SP001 (01, M) in its cart. */
    private static SYXiaoShouDepositActivity openWithTwoPieces() throws ReflectiveOperationException {
        SYXiaoShouActivity sale = SYXiaoShouActivityTest.openSale();
        Field pop = SYXiaoShouActivity.class.getDeclaredField("mMenuPop");
        pop.setAccessible(true);
        ((EasyPopup) pop.get(sale)).findViewById(R.id.tv_more_dj).performClick();
        SYXiaoShouDepositActivity deposit = (SYXiaoShouDepositActivity) App.open(SYXiaoShouActivityTest.nextScreen(sale));
        Intent picked = new Intent();
        picked.putExtra("reuslt_goods_car", "[{\"sptm\":\"SP001,01,M\",\"spdm\":\"SP001\",\"gg1dm\":\"01\",\"gg2dm\":\"M\",\"sl\":2,\"kcsl\":\"5\"}]");
        deposit.onActivityResult(202, Activity.RESULT_OK, picked);
        App.settle();
        return deposit;
    }

    /** Picks the guide 张三 (U1), as the guide picker hands him back. */
    private static void pickGuide(SYXiaoShouDepositActivity deposit) {
        Intent guide = new Intent();
        guide.putExtra("guid_list", SYXiaoShouActivityTest.guides());
        deposit.onActivityResult(200, Activity.RESULT_OK, guide);
        App.settle();
    }
}
