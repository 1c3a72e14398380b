/*
 * Covers the slip print settings for the wholesale table PFXHD. open signs in and starts the
 * screen with extra_table_name, so the backend key chosen beforehand decides whether a stored
 * template exists. With a template, saving updates it through update_bluetoothprint, keyed by its
 * id. Without one, the form shows defaults and saving adds one through add_bluetoothprint. An
 * empty header is caught before any request.
 */
package com.galronex.f8laike.view.activity.print;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.galronex.f8laike.R;
import com.galronex.f8laike.stubs.BackendStandIn;
import com.galronex.f8laike.testing.App;
import com.galronex.f8laike.view.fragment.Taps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReceiptPrintSettingActivityTest {

    /** The screen as a wholesale document's menu "打印设置" opens it for its table PFXHD. */
    private static ReceiptPrintSettingActivity open() {
        // Each test calls App.backend before open, so the screen loads against the chosen data.
        App.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReceiptPrintSettingActivity.class);
        intent.putExtra("extra_table_name", "PFXHD");
        return (ReceiptPrintSettingActivity) App.open(intent);
    }

    /** The wholesale slip's stored header, footer and width show; a changed header updates that template. */
    @Test
    public void wholesaleSlipHeaderIsShownAndUpdated() {
        BackendStandIn backend = App.backend("slip-print-template");
        ReceiptPrintSettingActivity setting = open();
        EditText header = setting.findViewById(R.id.et_receipt_header);
        // The title marks these as the wholesale slip's settings for the PFXHD table.
        assertTrue(App.texts(setting), App.texts(setting).contains("批发销货单打印设置"));
        assertEquals("示例批发销货单", header.getText().toString());
        assertEquals("多谢惠顾", ((EditText) setting.findViewById(R.id.et_receipt_footer)).getText().toString());
        // The stored width of 58 is shown as the checked radio button.
        assertEquals(R.id.rb_width_58, ((RadioGroup) setting.findViewById(R.id.rg_paper_width)).getCheckedRadioButtonId());
        header.setText("新抬头");
        Taps.id(setting, R.id.tv_save);
        String body = backend.requests("whxwapp/basic/update_bluetoothprint").get(0).body;
        // The body is matched as JSON text: id 51 is the stored template's, width is an unquoted
        // number, and the table name is carried through.
        assertTrue(body, body.contains("\"id\":\"51\"") && body.contains("\"templateName\":\"新抬头\"")
                && body.contains("\"width\":58") && body.contains("\"tableName\":\"PFXHD\""));
        // An existing template is updated, never added a second time.
        assertEquals(0, backend.requests("whxwapp/basic/add_bluetoothprint").size());
    }

    /** Rule: an empty header is refused before anything is saved. */
    @Test
    public void emptyHeaderIsRefused() {
        BackendStandIn backend = App.backend("slip-print-template");
        ReceiptPrintSettingActivity setting = open();
        ((EditText) setting.findViewById(R.id.et_receipt_header)).setText("");
        Taps.id(setting, R.id.tv_save);
        assertEquals("票头不能为空", Taps.toast());
        // No update request shows the header check runs before saving.
        assertEquals(0, backend.requests("whxwapp/basic/update_bluetoothprint").size());
    }

    /** Branch: with no slip template for the table yet, saving adds one for it with the defaults shown. */
    @Test
    public void missingTemplateIsAddedWithTheDefaults() {
        BackendStandIn backend = App.backend("slip-print-template-missing");
        ReceiptPrintSettingActivity setting = open();
        // Without a stored template the header defaults to the document type name and the footer
        // to empty.
        assertEquals("批发销货单", ((EditText) setting.findViewById(R.id.et_receipt_header)).getText().toString());
        assertEquals("", ((EditText) setting.findViewById(R.id.et_receipt_footer)).getText().toString());
        Taps.id(setting, R.id.tv_save);
        String body = backend.requests("whxwapp/basic/add_bluetoothprint").get(0).body;
        assertTrue(body, body.contains("\"templateName\":\"批发销货单\"") && body.contains("\"tableName\":\"PFXHD\"")
                && body.contains("\"width\":80") && body.contains("\"printType\":\"1\""));
        assertEquals("保存成功", Taps.toast());
        // After a successful save the screen finishes itself.
        assertTrue(setting.isFinishing());
    }
}
