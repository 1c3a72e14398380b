/*
 * Covers cloud-printer setup from 我 › 打印设置. The chain runs from the document-type list to the
 * bound-printer list and then to the bind screen. Binding makes two calls in order: first
 * BindPrinters on the cloud-print host, then save_cloudprintset to store the printer for the shop,
 * and only after both does the bind screen close. When the host refuses a serial number, its
 * reason is shown and the save call never happens.
 */
package com.galronex.f8laike.view.activity.purchase.print;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.galronex.f8laike.R;
import com.galronex.f8laike.stubs.BackendStandIn;
import com.galronex.f8laike.testing.App;
import com.galronex.f8laike.view.fragment.MineTiles;
import com.galronex.f8laike.view.fragment.Taps;

import android.content.Intent;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrintSettingActivityTest {

    /**
     * Me › 打印设置 lists the document types; its printer page lists the bound cloud printers; a new serial
     * number is bound on the cloud-print host and then saved as the shop's printer.
     */
    @Test
    public void cloudPrinterIsBoundAndSaved() {
        BackendStandIn backend = App.backend("cloud-printer-binding");
        App.signIn();
        // MineTiles.tap returns the intent that the 打印设置 tile starts, and App.open launches it.
        PrintSettingActivity setting = (PrintSettingActivity) App.open(MineTiles.tap("打印设置"));
        String texts = App.texts(setting);
        assertTrue(texts, texts.contains("配货单") && texts.contains("批发单"));
        Taps.id(setting, R.id.iv_top_right);
        // Taps.next opens the activity that the tap started.
        PrintInfoActivity info = (PrintInfoActivity) Taps.next(setting);
        assertTrue(App.texts(info), App.texts(info).contains("SN0001"));
        Taps.id(info, R.id.tv_print_add);
        PrintBindActivity bind = (PrintBindActivity) Taps.next(info);
        ((EditText) bind.findViewById(R.id.et_print_info)).setText("SN0002");
        Taps.id(bind, R.id.tv_bind);
        // The host call comes first and must carry the typed serial number.
        String sent = backend.requests("14_account/BindPrinters").get(0).body;
        assertTrue(sent, sent.contains("SN0002"));
        String record = backend.requests("whxwbase/save_cloudprintset").get(0).body;
        // The saved record names the new serial number and has no "status" key.
        assertTrue(record, record.contains("\"serialnumber\":\"SN0002\"") && !record.contains("\"status\""));
        assertTrue(bind.isFinishing());
    }

    /** Error: a serial number the cloud-print host refuses shows its reason and nothing is saved. */
    @Test
    public void refusedSerialNumberIsReportedAndNotSaved() {
        BackendStandIn backend = App.backend("cloud-printer-refused");
        App.signIn();
        PrintBindActivity bind = (PrintBindActivity) App.open(
                new Intent(RuntimeEnvironment.getApplication(), PrintBindActivity.class).putExtra("print_size", 1));
        ((EditText) bind.findViewById(R.id.et_print_info)).setText("BAD01");
        Taps.id(bind, R.id.tv_bind);
        // The host's refusal text follows the 错误信息: prefix.
        assertEquals("错误信息: 设备不存在", Taps.toast());
        assertEquals(0, backend.requests("whxwbase/save_cloudprintset").size());
        // The screen stays open so another serial number can be entered.
        assertTrue(!bind.isFinishing());
    }
}
