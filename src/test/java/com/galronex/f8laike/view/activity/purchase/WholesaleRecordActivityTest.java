/*
 * Drives posting of a wholesale-outbound document from its list through WholesaleRecordActivity.
 * The swipe action 记账 starts the posting screen, App.follow opens the started activity, and row
 * clicks tick payment accounts whose amount fields are then filled. Confirm either sends one
 * pfxhdjz request, whose "record" field is parsed as JSON, or, for the scan-pay account, opens
 * SYSqbPayPopupWindow and sends nothing. Both tests use the wholesale-outbound-posting answers.
 */
package com.galronex.f8laike.view.activity.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.galronex.f8laike.R;
import com.galronex.f8laike.customview.popuwindow.SYSqbPayPopupWindow;
import com.galronex.f8laike.testing.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class WholesaleRecordActivityTest {

    /**
     * In the wholesale-outbound list an accepted document's swipe action 记账 opens the posting screen (the
     * tenant's date rule 3 posts on the document date), which shows the document's totals and the customer channel's
     * accounts; the user ticks 现金, enters 600 and confirms: pfxhdjz gets the posting and the screen closes.
     */
    @Test
    public void postWholesaleOutboundToCash() {
        WholesaleHistoryActivity list = StoreTile.open("wholesale-outbound-posting", "批发出库", WholesaleHistoryActivity.class);
        // StoreTile.action finds the swipe-menu entry by its label under the content view.
        StoreTile.action(list.findViewById(android.R.id.content), "记账").performClick();
        // App.settle lets the click's queued work and the server reply run before the next
        // activity is looked up.
        App.settle();
        WholesaleRecordActivity record = App.follow(list, WholesaleRecordActivity.class);
        String texts = App.texts(record);
        assertTrue(texts, texts.contains("600") && texts.contains("现金") && texts.contains("扫码收款"));

        // Account rows are found by their visible name; one click ticks the row.
        View cash = StoreTile.row(record.findViewById(android.R.id.content), "现金");
        cash.performClick();
        App.settle();
        // The row is looked up again after the tick, because the click may re-bind the row and
        // leave the earlier reference stale.
        cash = StoreTile.row(record.findViewById(android.R.id.content), "现金");
        ((EditText) cash.findViewById(R.id.edt_bank_je)).setText("600");
        record.findViewById(R.id.tv_record_confirm).performClick();
        App.settle();

        // The posting is sent as a form field named "record" that holds JSON, so it is parsed
        // before its fields are checked.
        JSONObject sent = JSONObject.parseObject(StoreTile.part(
                StoreTile.backend.requests("whxwxwposdrp/stock/pfxhdjz").get(0).body, "record"));
        assertEquals("PFXHD260006", sent.getString("djbh"));
        assertEquals("2026-12-06", sent.getString("czrq"));
        // With no discount entered, yhje is sent as "0".
        assertEquals("0", sent.getString("yhje"));
        assertEquals("ZH01", sent.getJSONArray("detail").getJSONObject(0).getString("skzh"));
        assertEquals("600", sent.getJSONArray("detail").getJSONObject(0).getString("skje"));
        // Only ticked accounts become detail lines, so one tick gives exactly one line.
        assertEquals(1, sent.getJSONArray("detail").size());
        assertTrue(record.isFinishing());
        // The result code 110 is what the list receives when the posting screen closes.
        assertEquals(110, Shadows.shadowOf(record).getResultCode());
    }

    /**
     * Rules: a ticked account without an amount stops the posting with 请输入金额; the scan-pay account
     * (attribute 1) excludes the others and opens the pay-code dialog instead of posting.
     */
    @Test
    public void postingNeedsAmountsAndScanPayOpensThePayDialog() {
        WholesaleHistoryActivity list = StoreTile.open("wholesale-outbound-posting", "批发出库", WholesaleHistoryActivity.class);
        StoreTile.action(list.findViewById(android.R.id.content), "记账").performClick();
        App.settle();
        WholesaleRecordActivity record = App.follow(list, WholesaleRecordActivity.class);
        // 现金 is ticked but no amount is typed, which triggers the amount check on confirm.
        StoreTile.row(record.findViewById(android.R.id.content), "现金").performClick();
        App.settle();
        record.findViewById(R.id.tv_record_confirm).performClick();
        App.settle();
        // StoreTile.toast reads the latest toast text.
        assertEquals("请输入金额", StoreTile.toast());

        View scan = StoreTile.row(record.findViewById(android.R.id.content), "扫码收款");
        scan.performClick();
        App.settle();
        scan = StoreTile.row(record.findViewById(android.R.id.content), "扫码收款");
        ((EditText) scan.findViewById(R.id.edt_bank_je)).setText("600");
        record.findViewById(R.id.tv_record_confirm).performClick();
        App.settle();
        // Scan-pay does not post straight away, so no pfxhdjz request is recorded at all.
        assertTrue(StoreTile.backend.requests("whxwxwposdrp/stock/pfxhdjz").isEmpty());
        // The pay-code dialog is found by its class anywhere under the window's decor view.
        assertTrue(StoreTile.view(record.getWindow().getDecorView(), SYSqbPayPopupWindow.class) != null);
    }
}
