package com.galronex.f8laike.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import androidx.drawerlayout.widget.DrawerLayout;

import com.alibaba.fastjson.JSONObject;
import com.galronex.f8laike.R;
import com.galronex.f8laike.customview.popuwindow.PricePopupWindow;
import com.galronex.f8laike.testing.App;
import com.galronex.f8laike.testing.Pos;
import com.galronex.f8laike.view.activity.purchase.StoreTile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class PutOnSupplierActivityTest {

    /**
     * Store tile 供应商管理 opens the supplier form with the default channel and its code suggestion; the user takes
     * the suggested code, enters name and mobile, picks the price 进价一 and saves: save_gonghuoshang gets the record.
     */
    @Test
    public void createSupplierSendsTheRecord() {
        PutOnSupplierActivity form = StoreTile.open("supplier-form", "供应商管理", PutOnSupplierActivity.class);
        assertTrue(App.texts(form), App.texts(form).contains("华东渠道") && App.texts(form).contains("输入参考： G0009"));
        View save = form.findViewById(R.id.tv_yes);
        form.findViewById(R.id.tv_code_do).performClick();
        ((EditText) form.findViewById(R.id.et_name)).setText("宁波织造二厂");
        ((EditText) form.findViewById(R.id.et_phone)).setText("13800000001");
        form.findViewById(R.id.ll_select_price).performClick();
        App.settle();
        PricePopupWindow price = StoreTile.view(form.getWindow().getDecorView(), PricePopupWindow.class);
        StoreTile.row(price, "进价一").performClick();
        price.findViewById(R.id.tv_yes).performClick();
        save.performClick();
        App.settle();

        String record = StoreTile.part(StoreTile.backend.requests("whxwsystemset/save_gonghuoshang").get(0).body, "record");
        JSONObject sent = JSONObject.parseObject(record);
        assertEquals("G0009", sent.getString("ghsdm"));
        assertEquals("宁波织造二厂", sent.getString("ghsmc"));
        assertEquals("QD01", sent.getString("QDDM"));
        assertEquals("JJ1", sent.getString("jgsd"));
        assertEquals("1", sent.getString("zk"));
        assertEquals("000", sent.getString("qydm"));
        assertEquals("13800000001", sent.getString("sj"));
    }

    /**
     * Rules: save checks code, name and price in that order, then (erpType 1) a mobile that must be valid, sending
     * nothing until all pass; a refusal from the server (status 0) is shown and the form stays open.
     */
    @Test
    public void supplierFormChecksItsFieldsAndShowsTheServerRefusal() {
        PutOnSupplierActivity form = StoreTile.open("supplier-form-refused", "供应商管理", PutOnSupplierActivity.class);
        View save = form.findViewById(R.id.tv_yes);
        assertEquals("请填写供应商代码", tap(save));
        ((EditText) form.findViewById(R.id.edt_code)).setText("G0010");
        assertEquals("请填写供应商名称", tap(save));
        ((EditText) form.findViewById(R.id.et_name)).setText("宁波织造三厂");
        assertEquals("请选择选定价格", tap(save));
        form.findViewById(R.id.ll_select_price).performClick();
        App.settle();
        PricePopupWindow price = StoreTile.view(form.getWindow().getDecorView(), PricePopupWindow.class);
        StoreTile.row(price, "进价一").performClick();
        price.findViewById(R.id.tv_yes).performClick();
        assertEquals("请填写手机号", tap(save));
        ((EditText) form.findViewById(R.id.et_phone)).setText("12345");
        assertEquals("请填写正确的手机号", tap(save));
        App.settle();
        assertTrue(StoreTile.backend.requests("whxwsystemset/save_gonghuoshang").isEmpty());

        ((EditText) form.findViewById(R.id.et_phone)).setText("13800000001");
        save.performClick();
        App.settle();
        assertEquals(1, StoreTile.backend.requests("whxwsystemset/save_gonghuoshang").size());
        assertEquals("供应商代码已存在", StoreTile.toast());
        assertTrue(!form.isFinishing());
    }

    /**
     * A list pick that the form does not show is not saved: the shown channel unticked and confirmed, and another
     * region ticked but the list closed by a tap outside it, still save the channel and region the form shows.
     */
    @Test
    public void listPicksTheFormDoesNotShowAreNotSaved() {
        PutOnSupplierActivity form = StoreTile.open("supplier-form", "供应商管理", PutOnSupplierActivity.class);
        DrawerLayout drawer = form.findViewById(R.id.drawer_layout);
        // The drawer slides by drawing, which this host does not do: each slide is finished at once.
        Pos.click(form.findViewById(R.id.ll_channel));
        App.settle();
        drawer.openDrawer(Gravity.END, false);
        StoreTile.row(drawer, "华东渠道(QD01)").performClick();
        Pos.click(form.findViewById(R.id.tv_draw_ensure));
        drawer.closeDrawer(Gravity.END, false);
        Pos.click(form.findViewById(R.id.ll_region));
        App.settle();
        drawer.openDrawer(Gravity.END, false);
        StoreTile.row(drawer, "华东渠道(QD01)").performClick();
        drawer.closeDrawer(Gravity.END, false);
        assertTrue(App.texts(form), App.texts(form).contains("华东渠道") && App.texts(form).contains("未定义"));

        ((EditText) form.findViewById(R.id.edt_code)).setText("G0011");
        ((EditText) form.findViewById(R.id.et_name)).setText("宁波织造四厂");
        ((EditText) form.findViewById(R.id.et_phone)).setText("13800000001");
        form.findViewById(R.id.ll_select_price).performClick();
        App.settle();
        PricePopupWindow price = StoreTile.view(form.getWindow().getDecorView(), PricePopupWindow.class);
        StoreTile.row(price, "进价一").performClick();
        price.findViewById(R.id.tv_yes).performClick();
        Pos.click(form.findViewById(R.id.tv_yes));
        App.settle();
        String record = StoreTile.part(StoreTile.backend.requests("whxwsystemset/save_gonghuoshang").get(0).body, "record");
        JSONObject sent = JSONObject.parseObject(record);
        assertEquals("QD01 000", sent.getString("QDDM") + " " + sent.getString("qydm"));
    }

    /** Taps V, lets the main looper run, and gives the toast shown. */
    private static String tap(View v) {
        v.performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        return StoreTile.toast();
    }
}
