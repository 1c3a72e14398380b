/*
 * Follows a barcode from the camera scanner back to the stock lookup that asked for it. The lookup
 * starts CamActivity for a result. The scanner finishes with RESULT_OK and the code, and
 * Robolectric hands that result to the lookup, which then sends phone_search_good and shows the
 * goods. When the camera permission is missing, a note comes before the scanner, and leaving the
 * scanner by its back arrow sends no code, so no lookup request is made.
 */
package com.galronex.f8laike.view.activity.scanning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.galronex.f8laike.R;
import com.galronex.f8laike.stubs.BackendStandIn;
import com.galronex.f8laike.testing.App;
import com.galronex.f8laike.testing.Taps;
import com.galronex.f8laike.view.activity.InventoryDetailSYActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class CamActivityTest {

    /**
     * The stock lookup's scan button opens the camera scanner; the code it reads (the stand-in camera gives no
     * frames, so the code is handed to the scanner as its analyser would) goes back to the lookup, which queries it.
     */
    @Test
    public void scannedCodeIsLookedUpByTheCaller() {
        BackendStandIn backend = App.backend("camera-scan");
        App.signIn();
        // Granting CAMERA up front skips the permission note, so the scan tap starts the scanner
        // at once.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity main = App.main();
        Taps.tap(main, "收银");
        // ll_kccx on the 收银 page opens the stock lookup.
        main.findViewById(R.id.ll_kccx).performClick();
        Activity lookup = App.open(Shadows.shadowOf(main).getNextStartedActivity());
        assertTrue(lookup instanceof InventoryDetailSYActivity);

        lookup.findViewById(R.id.img_scan).performClick();
        // The scanner is started for a result, so its answer goes back to the lookup.
        ShadowActivity.IntentForResult started = Shadows.shadowOf(lookup).getNextStartedActivityForResult();
        CamActivity cam = (CamActivity) App.open(started.intent);
        assertTrue(App.texts(cam), App.texts(cam).contains("扫描条形码"));

        // onScanResult is called directly with the code.
        cam.onScanResult("6901234500011");
        assertTrue(cam.isFinishing());
        Intent result = Shadows.shadowOf(cam).getResultIntent();
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(cam).getResultCode());
        // receiveResult delivers the scanner's result code and intent to the lookup as its
        // activity result.
        Shadows.shadowOf(lookup).receiveResult(started.intent, Shadows.shadowOf(cam).getResultCode(), result);
        App.settle();

        // The whole request list is turned into a string so the code can be searched for and shown
        // on failure.
        String sent = backend.requests("whxwstock/dim_allocate_order_record/phone_search_good").toString();
        assertTrue(sent, sent.contains("6901234500011"));
        // The lookup shows the goods name with its code in brackets.
        assertTrue(Taps.texts(lookup), Taps.texts(lookup).contains("针织开衫(SP5001)"));
    }

    /**
     * Without the camera permission the lookup first explains why it needs it, and opens the scanner only on 确定
     * (tv_yes); leaving the scanner by its back arrow hands nothing back, so nothing is looked up.
     */
    @Test
    public void scannerOpensAfterThePermissionNoteAndBackSendsNothing() {
        BackendStandIn backend = App.backend("camera-scan");
        App.signIn();
        Activity main = App.main();
        Taps.tap(main, "收银");
        main.findViewById(R.id.ll_kccx).performClick();
        Activity lookup = App.open(Shadows.shadowOf(main).getNextStartedActivity());

        // Empty loop: each call in the condition takes one queued start from the list until none
        // is left, so the check after the scan tap sees only starts caused by that tap.
        while (Shadows.shadowOf(lookup).getNextStartedActivityForResult() != null) {
            // the screens started before this one
        }
        lookup.findViewById(R.id.img_scan).performClick();
        App.settle();
        // Without the permission, the scan tap starts nothing yet.
        assertNull(Shadows.shadowOf(lookup).getNextStartedActivityForResult());
        assertTrue(App.texts(lookup), App.texts(lookup).contains("相机权限说明"));
        lookup.findViewById(R.id.tv_yes).performClick();
        ShadowActivity.IntentForResult started = Shadows.shadowOf(lookup).getNextStartedActivityForResult();
        // Only the note's 确定 button starts CamActivity.
        assertEquals(CamActivity.class.getName(), started.intent.getComponent().getClassName());

        CamActivity cam = (CamActivity) App.open(started.intent);
        cam.findViewById(R.id.scanner_back).performClick();
        assertTrue(cam.isFinishing());
        // Whatever the back arrow left as the result is passed on to the lookup.
        Shadows.shadowOf(lookup).receiveResult(started.intent, Shadows.shadowOf(cam).getResultCode(), Shadows.shadowOf(cam).getResultIntent());
        App.settle();
        // No code came back, so no search request was sent.
        assertTrue(backend.requests("whxwstock/dim_allocate_order_record/phone_search_good").isEmpty());
    }
}
