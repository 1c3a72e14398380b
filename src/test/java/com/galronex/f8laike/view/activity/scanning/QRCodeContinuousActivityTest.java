package com.galronex.f8laike.view.activity.scanning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.galronex.f8laike.constants.Constants;
import com.galronex.f8laike.stubs.BackendStandIn;
import com.galronex.f8laike.testing.App;
import com.galronex.f8laike.testing.Taps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class QRCodeContinuousActivityTest {

    /**
     * The stock count's continuous scanner, opened with a document type other than 盘点单 (CKTZD here, no document
     * number yet), asks for its document and tallies the codes a PDA (a SUNMI handheld) broadcasts.
     */
    @Test
    public void scannerOpensForAnotherDocumentType() {
        BackendStandIn backend = App.backend("pda-scan");
        App.signIn();
        ShadowBuild.setManufacturer("SUNMI");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QRCodeContinuousActivity.class);
        intent.putExtra("wholesale_type", "CKTZD");
        intent.putExtra(Constants.DJBH, "");
        Activity scanner = App.open(intent);
        assertEquals(backend.requests().toString(), 1, backend.requests("whxwxwposdrp/stock/get_ckpdddetail").size());

        Intent scan = new Intent("com.sunmi.scanner.ACTION_DATA_CODE_RECEIVED");
        scan.putExtra("data", "6901234500028");
        RuntimeEnvironment.getApplication().sendBroadcast(scan);
        App.settle();
        assertTrue(Taps.texts(scanner), Taps.texts(scanner).contains("羊绒大衣"));
    }
}
