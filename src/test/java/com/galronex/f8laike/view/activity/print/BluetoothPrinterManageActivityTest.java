/*
 * Exercises the Bluetooth printer screen against Robolectric's shadow adapter. Permissions are
 * granted and one bonded device is registered before the screen opens, so the scanned list has a
 * row to connect. Connecting finishes off the main thread, so the test polls SPUtils for the saved
 * MAC while idling the main looper. Disconnecting is confirmed by the saved MAC becoming empty.
 * row forces a layout so RecyclerView rows exist, and await bounds each wait.
 */
package com.galronex.f8laike.view.activity.print;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.galronex.f8laike.R;
import com.galronex.f8laike.testing.App;
import com.galronex.f8laike.view.fragment.MineTiles;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowBluetoothDevice;

import java.util.Collections;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class BluetoothPrinterManageActivityTest {

    /**
     * The same MAC builds the shadow device and is compared with the saved SPUtils value, so the
     * saved address can be checked exactly.
     */
    private static final String MAC = "00:11:22:33:44:55";

    /**
     * Me › 打印设备 (Bluetooth allowed) lists the paired printer; "连接" connects to it over the Bluetooth
     * stand-in and keeps its MAC; "断开" disconnects and forgets it.
     */
    @Test
    public void pairedPrinterIsConnectedAndDisconnected() {
        // Both the newer Bluetooth permissions and the location ones are granted, so the screen
        // passes whichever permission check it makes.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Enabling the adapter and setting bonded devices happen before App.open, so the screen
        // sees them on its first read.
        Shadows.shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = ShadowBluetoothDevice.newInstance(MAC);
        Shadows.shadowOf(device).setName("XP-365B Printer");
        Shadows.shadowOf(adapter).setBondedDevices(Collections.singleton(device));
        App.backend("bluetooth-printers");
        App.signIn();
        BluetoothPrinterManageActivity manage = (BluetoothPrinterManageActivity) App.open(MineTiles.tap("打印设备"));
        assertTrue(App.texts(manage), App.texts(manage).contains("XP-365B Printer"));

        row(manage, R.id.rv_scanned_devices).findViewById(R.id.btn_connect).performClick();
        // The connection finishes on another thread, so the saved MAC is awaited rather than
        // asserted at once.
        await(() -> MAC.equals(SPUtils.getInstance().getString("BLUETOOTH_PRINTER_MAC")));
        assertEquals("XP-365B Printer", SPUtils.getInstance().getString("BLUETOOTH_PRINTER_NAME"));

        row(manage, R.id.rv_current_connection).findViewById(R.id.btn_disconnect).performClick();
        // SPUtils getString returns an empty string for a missing key, so a forgotten MAC reads as
        // empty.
        await(() -> SPUtils.getInstance().getString("BLUETOOTH_PRINTER_MAC").isEmpty());
    }

    /**
     * Measures the list at exactly 1080 pixels wide and at most 1920 high, lays it out, and
     * returns its first row; it fails if no row was bound.
     */
    private static View row(BluetoothPrinterManageActivity manage, int list) {
        RecyclerView rv = manage.findViewById(list);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        // Without a layout pass a RecyclerView holds no child views, and getChildAt(0) would
        // return null.
        rv.layout(0, 0, 1080, 1920);
        assertTrue("no row in the list", rv.getChildCount() > 0);
        return rv.getChildAt(0);
    }

    /** Lets the connecting thread and the main looper run until DONE holds (at most 5 s). */
    private static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 5000;
        // Each pass idles the main looper so posted callbacks run, then sleeps 20 ms to give the
        // worker thread time; the loop ends when done holds or 5000 ms have passed.
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag; the loop carries on until done holds or the
                // deadline passes.
                Thread.currentThread().interrupt();
            }
        }
        // A last idle runs callbacks posted during the final sleep before the result is checked.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", done.getAsBoolean());
    }
}
