/*
 * Checks the sales-slip detail screen for slip XS0001 and the screens it leads to. openDetail
 * signs in and opens the detail as the sales list does. menu taps an entry of the "more" menu
 * through its adapter. The tests cover printing, re-ordering, whole return, the invoice code and
 * the express order form, reading the intents each action starts through
 * SYXiaoShouActivityTest.nextScreen. The last test builds a slip by hand to check the receipt
 * picture.
 */
package com.galronex.f8laike.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.sy.SYSalesDetailEntity;
import com.galronex.f8laike.stubs.BackendStandIn;
import com.galronex.f8laike.testing.App;
import com.galronex.f8laike.testing.Pos;
import com.galronex.f8laike.testing.StoreTiles;
import com.galronex.f8laike.utils.print.ReceiptBitmapGenerator;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class SYSalesDetailActivityTest {

    /** The detail of sales slip XS0001 as the sales list opens it. */
    static SYSalesDetailActivity openDetail() {
        App.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SYSalesDetailActivity.class);
        intent.putExtra("isth", "0");
        intent.putExtra("record_code", "XS0001");
        return (SYSalesDetailActivity) App.open(intent);
    }

    /** Taps the entry NAME of the detail's "more" menu. */
    static void menu(SYSalesDetailActivity detail, String name) {
        try {
            Field field = SYSalesDetailActivity.class.getDeclaredField("eventAdapter");
            field.setAccessible(true);
            BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) field.get(detail);
            int position = adapter.getData().indexOf(name);
            assertTrue(name + " not in " + adapter.getData(), position >= 0);
            adapter.getOnItemClickListener().onItemClick(adapter, null, position);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The detail shows the slip; print sends it to the server printer; re-order starts a sale with its lines. */
    @Test
    public void detailShowsTheSlipPrintsAndReorders() {
        BackendStandIn backend = App.backend("sales-detail");
        SYSalesDetailActivity detail = openDetail();
        String texts = App.texts(detail);
        // The payment line shows the method, the amount and the 总计 label joined by " | ".
        assertTrue(texts, texts.contains("XS0001") && texts.contains("张三(U1)") && texts.contains("现金 | 199.00 | 总计"));
        assertEquals("XS0001", Pos.sent(backend, "whxwpos/pos/get_detail", "record_code"));
        Pos.click(detail.findViewById(R.id.tv_print));
        App.settle();
        // Printing goes through the server: the receiptprint request carries the slip code, and
        // success is shown as a toast.
        assertEquals("XS0001", Pos.sent(backend, "whxwpos/pos/receiptprint", "record_code"));
        assertEquals("打印成功", Pos.toast());
        menu(detail, "再来一单");
        Intent again = SYXiaoShouActivityTest.nextScreen(detail);
        assertEquals(SYXiaoShouActivity.class.getName(), again.getComponent().getClassName());
        // Re-order hands the slip's line to the sale screen as JSON. sptm joins the goods code and
        // both size codes as "SP001,01,M", and sl is the original count "2".
        assertEquals("[{\"gg2dm\":\"M\",\"gg1dm\":\"01\",\"spdm\":\"SP001\",\"sptm\":\"SP001,01,M\",\"syfs\":\"sm\",\"sl\":\"2\"}]",
                again.getStringExtra("SY_XP_GOODS"));
    }

    /** Whole return turns the slip into a refund receipt (type 1) of negative lines for the payment screen. */
    @Test
    public void wholeReturnOpensARefundForTheWholeSlip() {
        App.backend("sales-detail");
        SYSalesDetailActivity detail = openDetail();
        // Whole return starts the payment screen directly, with no menu step.
        Pos.click(detail.findViewById(R.id.tv_zdth));
        Intent refund = SYXiaoShouActivityTest.nextScreen(detail);
        assertEquals(SyConfirmationReceiptActivity.class.getName(), refund.getComponent().getClassName());
        assertEquals(1, refund.getIntExtra("type", 0));
        JSONObject record = JSON.parseObject(refund.getStringExtra("record"));
        // The refund record points back to XS0001 and carries the slip's count and money with
        // their signs flipped: 2 and 199.0 become -2 and -199.0.
        assertEquals("XS0001 -2 -199.0", record.getString("old_record_code") + " " + record.getIntValue("num") + " "
                + record.getDoubleValue("final_money"));
        JSONObject line = JSON.parseArray(refund.getStringExtra("details")).getJSONObject(0);
        assertEquals("SP001 -2 -199", line.getString("goods_code") + " " + line.getString("num") + " " + line.getString("money"));
        JSONObject cash = JSON.parseArray(refund.getStringExtra("payments")).getJSONObject(0);
        // The refund is paid back as one payment row of code 000 for the negative total.
        assertEquals("000 -199.0", cash.getString("trade_type_code") + " " + cash.getDoubleValue("money"));
    }

    /** Backing out of the refund and asking for it again sends the same negative lines, not "--2". */
    @Test
    public void wholeReturnTwiceSendsTheSameLines() {
        App.backend("sales-detail");
        SYSalesDetailActivity detail = openDetail();
        Pos.click(detail.findViewById(R.id.tv_zdth));
        SYXiaoShouActivityTest.nextScreen(detail);
        // The second whole return is asked for from the same detail after the first refund intent
        // was taken.
        Pos.click(detail.findViewById(R.id.tv_zdth));
        Intent refund = SYXiaoShouActivityTest.nextScreen(detail);
        JSONObject line = JSON.parseArray(refund.getStringExtra("details")).getJSONObject(0);
        // sl, num and money must all stay negative once, so the signs are not flipped again on the
        // repeated request.
        assertEquals("-2 -2 -199", line.getString("sl") + " " + line.getString("num") + " " + line.getString("money"));
    }

    /** The invoice entry shows the slip's invoice QR from the server. */
    @Test
    public void invoiceShowsTheSlipsInvoiceCode() {
        BackendStandIn backend = App.backend("sales-detail");
        SYSalesDetailActivity detail = openDetail();
        menu(detail, "开票");
        SYOpenCodeActivity code = (SYOpenCodeActivity) App.open(SYXiaoShouActivityTest.nextScreen(detail));
        // Opening the invoice screen sends the slip code to saveScanTemp, and the code area is
        // shown in place of the empty layout.
        assertEquals("XS0001", Pos.sent(backend, "whxwpos/pos/saveScanTemp", "record_code"));
        assertEquals(View.VISIBLE, code.findViewById(R.id.ll_code_layout).getVisibility());
        assertEquals(View.GONE, code.findViewById(R.id.layout_empty).getVisibility());
    }

    /**
     * Express order opens the courier form on the shop's express service; it needs a receiver before ordering,
     * its pickers offer the country's provinces, cities and districts, and the order sends the chosen ones.
     */
    @Test
    public void expressOrderNeedsAReceiverThenSendsTheChosenArea() {
        BackendStandIn backend = App.backend("sales-detail");
        SYSalesDetailActivity detail = openDetail();
        menu(detail, "快递下单");
        Intent intent = SYXiaoShouActivityTest.nextScreen(detail);
        assertEquals(backend.url() + "qdd", intent.getStringExtra("QDD_URL"));
        assertEquals("XS0001", intent.getStringExtra("SY_RECORD_CODE"));
        DeliveryInformationQddActivity form = (DeliveryInformationQddActivity) App.open(intent);
        // Ordering with an empty form stops at the receiver name rule, and no order is sent.
        Pos.click(form.findViewById(R.id.tv_confirm));
        App.settle();
        assertEquals("请输入收货人姓名", Pos.toast());
        assertTrue(backend.requests("qdd").isEmpty());

        ((EditText) form.findViewById(R.id.et_receiver_name)).setText("李四");
        ((EditText) form.findViewById(R.id.et_receiver_tel)).setText("13900000000");
        ((EditText) form.findViewById(R.id.et_address)).setText("人民南路1号");
        form.findViewById(R.id.ll_province).performClick();
        // The loop gives up after 20 settles, so a province list that never appears fails at the
        // tap below rather than hanging.
        for (int i = 0; i < 20 && StoreTiles.find(form.getWindow().getDecorView(), "四川省") == null; i++) {
            App.settle(); // the list is read on a worker thread
        }
        StoreTiles.tap(form, "四川省");
        // The city and district lists open only after the province is chosen and are tapped in
        // that order.
        form.findViewById(R.id.ll_city).performClick();
        StoreTiles.tap(form, "成都市");
        form.findViewById(R.id.ll_district).performClick();
        StoreTiles.tap(form, "武侯区");
        Pos.click(form.findViewById(R.id.tv_confirm));
        App.settle();
        JSONObject receiver = JSON.parseObject(backend.requests("qdd").get(0).body).getJSONObject("receiverContact");
        // fullAddress joins province, city, district and the typed street with no separators.
        assertEquals("四川省成都市武侯区人民南路1号", receiver.getString("fullAddress"));
    }

    /** A slip line that comes without a money amount still gives a receipt picture to print. */
    @Test
    public void receiptPictureIsMadeForALineWithoutMoney() {
        App.backend("sales-detail");
        App.signIn();
        // The slip is parsed straight from JSON with Gson, so the test controls the empty money
        // field exactly.
        SYSalesDetailEntity slip = new Gson().fromJson("{\"status\":1,\"data\":{\"record\":{\"record_code\":\"XS0001\"},"
                + "\"record_detail\":[{\"goods_code\":\"SP001\",\"sl\":\"1\",\"ckj\":\"99.5\",\"price\":\"99.5\",\"money\":\"\"}],"
                + "\"payment\":[]}}", SYSalesDetailEntity.class);
        // The picture is made with both other arguments null; the only check is that a bitmap
        // comes back.
        assertNotNull(ReceiptBitmapGenerator.generateReceiptBitmap(slip, null, null));
    }
}
