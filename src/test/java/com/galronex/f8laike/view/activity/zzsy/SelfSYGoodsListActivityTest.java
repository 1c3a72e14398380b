package com.galronex.f8laike.view.activity.zzsy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;

import com.alibaba.fastjson.JSONArray;
import com.galronex.f8laike.R;
import com.galronex.f8laike.stubs.BackendStandIn;
import com.galronex.f8laike.testing.App;
import com.galronex.f8laike.testing.StoreTiles;
import com.galronex.f8laike.view.fragment.Taps;
import com.histonepos.npsdk.printer.PrinterServiceStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowBuild;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SelfSYGoodsListActivityTest {

    /** Types CODE and Enter on the kiosk's scanner, which delivers codes as key presses. */
    static void scan(SelfSYGoodsListActivity list, String code) {
        for (char c : code.toCharArray()) {
            list.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_0 + (c - '0')));
        }
        list.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        App.settle();
    }

    static SelfSYGoodsListActivity open() {
        ShadowBuild.setModel("hs-K1");
        App.signIn();
        return (SelfSYGoodsListActivity) App.open(new Intent(RuntimeEnvironment.getApplication(), SelfSYGoodsListActivity.class));
    }

    /** A scanned barcode is looked up for the shop and the goods line shows with its price, guide and total. */
    @Test
    public void scannedGoodsAreListedWithPriceAndTotal() {
        BackendStandIn backend = App.backend("kiosk-scan-goods");
        SelfSYGoodsListActivity list = open();
        scan(list, "6901234");
        String sent = backend.requests("whxwstock/dim_allocate_order_record/phone_search_good_app").get(0).body;
        assertTrue(sent, sent.contains("6901234") && sent.contains("MD001"));
        String texts = App.texts(list);
        assertTrue(texts, texts.contains("纯棉T恤") && texts.contains("货号：SP1001") && texts.contains("¥ 99.00")
                && texts.contains("导购：林导购") && texts.contains("(共1件)") && texts.contains("79.00")
                && texts.contains("共计优惠： ¥ 20.00"));
    }

    /** A goods line that comes without a reference price (ckj "") is listed and counted in the basket's totals. */
    @Test
    public void scannedGoodsWithoutReferencePriceAreTotalled() {
        App.backend("kiosk-scan-no-ref-price");
        SelfSYGoodsListActivity list = open();
        scan(list, "6901234");
        String texts = App.texts(list);
        assertTrue(texts, texts.contains("纯棉T恤") && texts.contains("(共1件)") && texts.contains("79.00"));
    }

    /**
     * 结算 opens the pay choice with the basket's amount; card pay needs a signed-in member; online pay hands
     * the receipt (shop, guide, goods lines, amounts) to the online-pay screen.
     */
    @Test
    public void basketGoesToOnlinePayment() {
        App.backend("kiosk-payment");
        SelfSYGoodsListActivity list = open();
        scan(list, "6901234");
        Taps.id(list, R.id.tv_self_js);
        Taps.id(list, R.id.iv_pay_vip);
        assertEquals("请先登录会员账号", Taps.toast());
        Taps.id(list, R.id.iv_pay_online);
        Intent pay = Shadows.shadowOf(list).getNextStartedActivity();
        assertEquals(SelfSYOnlinePayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("79.00", pay.getStringExtra("ZZSY_JSJE"));
        String details = pay.getStringExtra("details");
        assertTrue(details, details.contains("\"goods_code\":\"SP1001\"") && details.contains("\"guide_user_name\":\"林导购\"")
                && details.contains("\"num\":1"));
        String record = pay.getStringExtra("record");
        assertTrue(record, record.contains("\"guide_user_code\":\"G02\"") && record.contains("\"num\":1"));
    }

    /**
     * Online pay: the shopper's pay code, scanned at the online-pay screen, pre-saves the receipt, pays it
     * online, submits it, and the success screen prints the receipt on the kiosk's printer.
     */
    @Test
    public void paidBasketIsSubmittedAndTheReceiptPrinted() {
        BackendStandIn backend = App.backend("kiosk-payment");
        PrinterServiceStandIn.clearPrinted();
        SelfSYGoodsListActivity list = open();
        scan(list, "6901234");
        Taps.id(list, R.id.tv_self_js);
        Taps.id(list, R.id.iv_pay_online);
        SelfSYOnlinePayActivity pay = (SelfSYOnlinePayActivity) App.open(Shadows.shadowOf(list).getNextStartedActivity());
        for (char c : "28123456".toCharArray()) {
            pay.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_0 + (c - '0')));
        }
        pay.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        App.settle();
        String online = backend.requests("whxwpos/pos/online_pay").get(0).body;
        assertTrue(online, online.contains("28123456") && online.contains("LS0001") && online.contains("alipay"));
        String submitted = backend.requests("whxwpos/pos/update").get(0).body;
        assertTrue(submitted, submitted.contains("SP1001") && submitted.contains("997"));
        Intent done = Shadows.shadowOf(pay).getNextStartedActivity();
        assertEquals(SelfSYPaySuccessActivity.class.getName(), done.getComponent().getClassName());
        App.open(done);
        long end = System.currentTimeMillis() + 3000;
        while (String.join("", PrinterServiceStandIn.getPrinted()).indexOf("谢谢惠顾") < 0 && System.currentTimeMillis() < end) {
            App.settle();
        }
        String printed = String.join("\n", PrinterServiceStandIn.getPrinted());
        assertTrue(printed, printed.contains("销售小票") && printed.contains("小票号：LS0001") && printed.contains("纯棉T恤")
                && printed.contains("导购：林导购") && printed.contains("支付方式：在线支付"));
    }

    /** After a refused online payment the shopper scans the pay code again; the receipt is pre-saved with one payment line, not two. */
    @Test
    public void secondPayCodeScanKeepsOnePaymentLine() {
        BackendStandIn backend = App.backend("kiosk-payment-refused");
        SelfSYGoodsListActivity list = open();
        scan(list, "6901234");
        Taps.id(list, R.id.tv_self_js);
        Taps.id(list, R.id.iv_pay_online);
        SelfSYOnlinePayActivity pay = (SelfSYOnlinePayActivity) App.open(Shadows.shadowOf(list).getNextStartedActivity());
        for (int i = 0; i < 2; i++) {
            for (char c : "28123456".toCharArray()) {
                pay.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_0 + (c - '0')));
            }
            pay.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
            App.settle();
        }
        List<BackendStandIn.Request> saved = backend.requests("whxwpos/pos/update_qtlsd_error");
        assertEquals(backend.requests().toString(), 2, saved.size());
        JSONArray payment = JSONArray.parseArray(StoreTiles.part(saved.get(1).body, "payment"));
        assertEquals(payment.toJSONString(), 1, payment.size());
        assertEquals(79.0, payment.getJSONObject(0).getDoubleValue("pay_money"), 0.001);
    }
}
