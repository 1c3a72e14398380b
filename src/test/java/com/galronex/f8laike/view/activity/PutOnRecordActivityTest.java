/*
 * Fills and saves the customer record form in its create and edit modes, then reads what was sent
 * to savekehu. Each test reaches the form through a store tile or through the customer centre. It
 * fills the form as a user would, using the text fields, the price popup and the category drawer,
 * and then taps save and lets the looper run. The record part of the first savekehu body is parsed
 * as JSON, and its keys are checked one by one. This shows how each choice on the form maps to a
 * code in the record.
 */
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
import com.galronex.f8laike.view.activity.purchase.StoreTile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class PutOnRecordActivityTest {

    /**
     * Store tile 客户建档 opens the new-customer form; the tenant generates customer codes (getparam autokhcode 1),
     * so the code comes from get_autocode and the channel is the default one. The user enters name and mobile, picks
     * the price 售价一 and saves: savekehu gets the record, as a new customer.
     */
    @Test
    public void createCustomerSendsTheRecordWithTheGeneratedCode() {
        PutOnRecordActivity form = StoreTile.open("new-customer-form", "客户建档", PutOnRecordActivity.class);
        // The generated code and the default channel show before any input, so both came from the
        // requests the form made while opening.
        assertTrue(App.texts(form), App.texts(form).contains("KH0102") && App.texts(form).contains("华东渠道"));
        // Save is looked up before the price popup opens, because the popup sits in the same decor
        // view and has its own tv_yes.
        View save = form.findViewById(R.id.tv_yes);
        ((EditText) form.findViewById(R.id.et_name)).setText("华东批发");
        ((EditText) form.findViewById(R.id.et_phone)).setText("138 0000 0002");
        form.findViewById(R.id.ll_select_price).performClick();
        App.settle();
        // The popup is found by class inside the form's decor view, not as a separate window.
        PricePopupWindow price = StoreTile.view(form.getWindow().getDecorView(), PricePopupWindow.class);
        StoreTile.row(price, "售价一").performClick();
        // The picked price takes effect only when the popup's own confirm is tapped.
        price.findViewById(R.id.tv_yes).performClick();
        save.performClick();
        App.settle();

        // The record form field of the first savekehu request holds the customer as a JSON string.
        String record = StoreTile.part(StoreTile.backend.requests("whxwbase/pos/savekehu").get(0).body, "record");
        JSONObject sent = JSONObject.parseObject(record);
        assertEquals("KH0102", sent.getString("KHDM"));
        assertEquals("华东批发", sent.getString("KHMC"));
        assertEquals("QD01", sent.getString("QDDM"));
        // The price 售价一 is sent as its code SJ1, and with no discount entered ZK goes out as 1.
        assertEquals("SJ1", sent.getString("JGSD"));
        assertEquals("1", sent.getString("ZK"));
        // No category was picked, so LBDM keeps the default code 000.
        assertEquals("000", sent.getString("LBDM"));
        // The typed mobile "138 0000 0002" has its spaces stripped before it is sent.
        assertEquals("13800000002", sent.getString("SJ"));
        // A new customer goes out with an empty update_status, while the edit test expects
        // "update".
        assertEquals("", sent.getString("update_status"));
    }

    /**
     * The user opens the customer-category list and cancels it without a pick; the category stays 未定义 and
     * savekehu still gets its code 000.
     */
    @Test
    public void cancelledCategoryListKeepsTheCategoryCode() {
        PutOnRecordActivity form = StoreTile.open("new-customer-form", "客户建档", PutOnRecordActivity.class);
        ((EditText) form.findViewById(R.id.et_name)).setText("华东批发");
        ((EditText) form.findViewById(R.id.et_phone)).setText("13800000002");
        form.findViewById(R.id.ll_select_price).performClick();
        App.settle();
        PricePopupWindow price = StoreTile.view(form.getWindow().getDecorView(), PricePopupWindow.class);
        StoreTile.row(price, "售价一").performClick();
        price.findViewById(R.id.tv_yes).performClick();
        form.findViewById(R.id.ll_type).performClick();
        App.settle();
        // Robolectric draws nothing, so the drawer's slide never runs: finish it.
        ((DrawerLayout) form.findViewById(R.id.drawer_layout)).openDrawer(Gravity.END, false);
        // The drawer is cancelled without touching any category row.
        form.findViewById(R.id.tv_draw_cancel).performClick();
        App.settle();
        form.findViewById(R.id.tv_yes).performClick();
        App.settle();

        JSONObject sent = JSONObject.parseObject(StoreTile.part(
                StoreTile.backend.requests("whxwbase/pos/savekehu").get(0).body, "record"));
        // Cancelling must leave the code at 000 rather than clearing it.
        assertEquals("000", sent.getString("LBDM"));
    }

    /**
     * Edit: from the customer centre's detail (menu MSA51302, button QX48) the edit form loads the customer; the
     * user renames it and saves: savekehu gets the record marked as an update with the loaded codes, and the form
     * closes with result 200.
     */
    @Test
    public void editCustomerSendsAnUpdate() {
        CustomCenterActivity centre = StoreTile.open("customer-edit", "客户中心", CustomCenterActivity.class);
        // Within the row labelled with the customer's code and name, the detail button opens that
        // customer's detail screen.
        StoreTile.row(centre.findViewById(android.R.id.content), "[KH01]华东批发").findViewById(R.id.tv_daogou_detail).performClick();
        CustomDetailActivity detail = App.follow(centre, CustomDetailActivity.class);
        // The detail screen's top-right icon starts the form in edit mode for this customer.
        detail.findViewById(R.id.top_right_iv).performClick();
        PutOnRecordActivity form = App.follow(detail, PutOnRecordActivity.class);
        String texts = App.texts(form);
        // The title 修改客户, together with the loaded name and price, shows that the form opened in
        // edit mode and was filled with the customer's data.
        assertTrue(texts, texts.contains("修改客户") && texts.contains("华东批发") && texts.contains("售价一"));
        ((EditText) form.findViewById(R.id.et_name)).setText("华东批发总店");
        form.findViewById(R.id.tv_yes).performClick();
        App.settle();

        JSONObject sent = JSONObject.parseObject(StoreTile.part(
                StoreTile.backend.requests("whxwbase/pos/savekehu").get(0).body, "record"));
        // Only the name changed, so every other field must go back as it was loaded, e.g. LBDM L1,
        // QYDM HD and ZK 0.9.
        assertEquals("KH01", sent.getString("KHDM"));
        assertEquals("华东批发总店", sent.getString("KHMC"));
        assertEquals("QD01", sent.getString("QDDM"));
        assertEquals("L1", sent.getString("LBDM"));
        assertEquals("HD", sent.getString("QYDM"));
        assertEquals("SJ1", sent.getString("JGSD"));
        assertEquals("0.9", sent.getString("ZK"));
        assertEquals("update", sent.getString("update_status"));
        // A successful update closes the form.
        assertTrue(form.isFinishing());
    }
}
