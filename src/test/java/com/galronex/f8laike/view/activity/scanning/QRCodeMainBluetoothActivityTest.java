/*
 * Robolectric tests that drive QRCodeMainBluetoothActivity the way a Bluetooth scanner gun does.
 * Each scan is key events for the digits, an Enter press and release, then a 200 ms advance of the
 * paused main looper followed by App.settle. Each test first picks a canned backend with
 * App.backend, then signs in and opens the screen, and afterwards counts requests per endpoint.
 * With an empty document number a scan is only looked up and tallied. With a number
 * (scannerOfADocument) each scan is also saved, and a refused save is rolled back. Calling
 * App.backend again mid-test changes the replies only for the scans that follow.
 */
package com.galronex.f8laike.view.activity.scanning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.widget.EditText;

import com.galronex.f8laike.R;
import com.galronex.f8laike.constants.Constants;
import com.galronex.f8laike.stubs.BackendStandIn;
import com.galronex.f8laike.testing.App;
import com.galronex.f8laike.testing.Taps;
import com.king.camera.scan.CameraScan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class QRCodeMainBluetoothActivityTest {

    /**
     * A Bluetooth scanner gun types each code as key strokes ending in Enter; once the strokes stop, the code is
     * looked up once and tallied, and 确定 hands the tally back to the document (here a shop allocation, SDPHD).
     */
    @Test
    public void gunKeystrokesAreLookedUpOncePerCode() {
        BackendStandIn backend = App.backend("bluetooth-scan-gun");
        App.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QRCodeMainBluetoothActivity.class);
        intent.putExtra("wholesale_type", "SDPHD");
        intent.putExtra("khdm", "");
        // An empty document number means scans are only tallied here, not saved one by one; the
        // later tests pass PH0001 instead.
        intent.putExtra(Constants.DJBH, "");
        intent.putExtra("key_title", "扫描条形码");
        intent.putExtra("key_continuous_scan", true);
        Activity scanner = App.open(intent);
        EditText field = scanner.findViewById(R.id.editCode);
        // Key events reach the focused view, so the scan field must hold focus or the strokes
        // would not be read as a code.
        assertTrue(field.hasFocus());

        // getEvents yields a down and an up event per character, so these 13 digits become 26
        // events.
        KeyEvent[] strokes = KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents("6901234500028".toCharArray());
        for (KeyEvent stroke : strokes) {
            scanner.dispatchKeyEvent(stroke);
        }
        scanner.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        scanner.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        // idleFor moves the paused looper clock ahead by 200 ms so work posted with a delay, such
        // as the wait for the strokes to stop, actually runs.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        App.settle();

        String sent = backend.requests("whxwstock/dim_allocate_order_record/phone_search_good_app").toString();
        // Exactly one lookup after 13 digits plus Enter shows that single keystrokes do not each
        // start a search.
        assertEquals(sent, 1, backend.requests("whxwstock/dim_allocate_order_record/phone_search_good_app").size());
        assertTrue(sent, sent.contains("6901234500028"));
        assertTrue(Taps.texts(scanner), Taps.texts(scanner).contains("羊绒大衣"));

        scanner.findViewById(R.id.tv_sure).performClick();
        String result = Shadows.shadowOf(scanner).getResultIntent().getStringExtra(CameraScan.SCAN_RESULT);
        // The result is a JSON string; it must hold the looked-up item's sptm and a quantity of 1
        // for the single scan.
        assertTrue(result, result.contains("\"sptm\":\"SP7001,01,L\"") && result.contains("\"sl\":1"));
    }

    /**
     * With a document number each scan is saved at once; when the server refuses the save of a new row, the row is
     * taken back, and scanning the same code again adds and saves it again (it used to stay half-known and crash).
     */
    @Test
    public void aCodeWhoseSaveWasRefusedCanBeScannedAgain() {
        BackendStandIn backend = App.backend("bluetooth-scan-gun");
        App.signIn();
        Activity scanner = App.open(scannerOfADocument());
        gun(scanner, "6901234500028");
        // The backend refuses both saves, yet a second save is still sent, because the refused
        // first row was removed and the code counts as new again.
        gun(scanner, "6901234500028");
        assertEquals(2, backend.requests("whxwxwposdrp/stock/update_sdphddetail").size());
    }

    /** A refused save of one more unit takes back that unit only; the row keeps the unit already saved. */
    @Test
    public void aRefusedExtraScanTakesBackOneUnit() {
        // This backend accepts the first save; the swap on the next scan makes only the second
        // unit's save be refused.
        App.backend("bluetooth-scan-gun-saved");
        App.signIn();
        Activity scanner = App.open(scannerOfADocument());
        gun(scanner, "6901234500028");
        App.backend("bluetooth-scan-gun");
        gun(scanner, "6901234500028");
        scanner.findViewById(R.id.tv_sure).performClick();
        String result = Shadows.shadowOf(scanner).getResultIntent().getStringExtra(CameraScan.SCAN_RESULT);
        // The null check keeps a missing result from throwing. sl 1 shows that only the refused
        // unit was taken back: 2 scanned minus 1 refused leaves 1.
        assertTrue(result, result != null && result.contains("\"sl\":1"));
    }

    /** The scanner of a shop allocation (SDPHD) that already has a document number. */
    private static Intent scannerOfADocument() {
        // Same extras as the first test except the document number PH0001, which switches on the
        // save for each scan.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QRCodeMainBluetoothActivity.class);
        intent.putExtra("wholesale_type", "SDPHD");
        intent.putExtra("khdm", "");
        intent.putExtra(Constants.DJBH, "PH0001");
        intent.putExtra("key_title", "扫描条形码");
        intent.putExtra("key_continuous_scan", true);
        return intent;
    }

    /** The gun's key strokes for CODE, ending in Enter, and the pause after them. */
    private static void gun(Activity scanner, String code) {
        for (KeyEvent stroke : KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(code.toCharArray())) {
            scanner.dispatchKeyEvent(stroke);
        }
        scanner.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        scanner.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        App.settle();
    }
}
