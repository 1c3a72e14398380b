/*
 * Tests the barcode-print list opened from the store tile 条码打印. The screen fetches its label
 * template from whxwapp/basic/get_bluetoothprintdetail and takes picked goods back from
 * GoodsSelectActivity as a PrintItem list under the printItems extra. On print it either refuses
 * an empty list or offers printers. The picker never runs: the test captures its intent from the
 * shadow activity and returns a result with receiveResult. That way the listed goods come straight
 * from PrintItem objects built in the test.
 */
package com.galronex.f8laike.view.activity.print;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.print.PrintItem;
import com.galronex.f8laike.stubs.BackendStandIn;
import com.galronex.f8laike.testing.App;
import com.galronex.f8laike.view.fragment.MineTiles;
import com.galronex.f8laike.view.fragment.Taps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowBluetoothDevice;

import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class PrintListActivityTest {

    /**
     * Store-ops › 条码打印 loads the shop's default label template; printing nothing is refused; goods picked
     * in the goods picker are listed with colour, size and copies; printing with no printer kept offers the
     * paired Bluetooth printers.
     */
    @Test
    public void pickedGoodsAreListedAndPrintingAsksForAPrinter() {
        // Only the scan and connect permissions are granted, and one bonded printer is registered
        // so the printer chooser has an entry.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        Shadows.shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = ShadowBluetoothDevice.newInstance("00:11:22:33:44:66");
        Shadows.shadowOf(device).setName("Label Printer XP");
        Shadows.shadowOf(adapter).setBondedDevices(Collections.singleton(device));
        BackendStandIn backend = App.backend("barcode-printing");
        App.signIn();
        PrintListActivity print = (PrintListActivity) App.open(MineTiles.store("条码打印"));
        // The template request is sent as the screen opens, and its body is checked for 41 by
        // substring.
        assertTrue(backend.requests("whxwapp/basic/get_bluetoothprintdetail").get(0).body.contains("41"));

        Taps.id(print, R.id.btn_print);
        // Printing with an empty list shows the add-items toast instead of asking for a printer.
        assertEquals("请先添加打印项", Taps.toast());

        Taps.id(print, R.id.top_right_iv2);
        // The add icon only starts the picker; its intent is kept so the result can be routed back
        // as the answer to it.
        Intent picker = Shadows.shadowOf(print).getNextStartedActivity();
        assertEquals(GoodsSelectActivity.class.getName(), picker.getComponent().getClassName());
        PrintItem item = new PrintItem();
        item.setGoodsName("纯棉T恤");
        item.setColorName("白");
        item.setSizeName("M");
        item.setPrintCount(3);
        ArrayList<PrintItem> picked = new ArrayList<>(Collections.singletonList(item));
        // The extra name printItems must match the key the screen reads; a different key would
        // leave the list empty.
        Shadows.shadowOf(print).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("printItems", picked));
        App.settle();
        String texts = App.texts(print);
        // 3 is the copies count set on the item above.
        assertTrue(texts, texts.contains("纯棉T恤") && texts.contains("白") && texts.contains("M") && texts.contains("3"));

        Taps.id(print, R.id.btn_print);
        // With no printer MAC kept, printing lists the bonded device by name instead of printing.
        assertTrue(App.texts(print), App.texts(print).contains("Label Printer XP"));
    }

    /** Goods picked without a goods code are listed, and goods picked after them are added beside them. */
    @Test
    public void goodsAfterAnItemWithoutCodeAreListedToo() {
        App.backend("barcode-printing");
        App.signIn();
        PrintListActivity print = (PrintListActivity) App.open(MineTiles.store("条码打印"));
        Taps.id(print, R.id.top_right_iv2);
        Intent picker = Shadows.shadowOf(print).getNextStartedActivity();
        // The first item has a name and count but no goods, colour or size code, the case the
        // screen must still list.
        PrintItem first = new PrintItem();
        first.setGoodsName("纯棉T恤");
        first.setPrintCount(1);
        PrintItem second = new PrintItem();
        second.setGoodsCode("SP002");
        second.setColorCode("01");
        second.setSizeCode("L");
        second.setGoodsName("牛仔裤");
        second.setPrintCount(2);
        ArrayList<PrintItem> picked = new ArrayList<>(java.util.Arrays.asList(first, second));
        Shadows.shadowOf(print).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("printItems", picked));
        App.settle();
        RecyclerView list = print.findViewById(R.id.rv_print_list);
        // Two rows means the codeless first item did not stop the coded second one from being
        // added.
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
