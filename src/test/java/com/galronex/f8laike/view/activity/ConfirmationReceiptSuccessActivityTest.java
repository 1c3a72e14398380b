/*
 * Opens the receipt-success screen as the payment screen does, with only a record code, under the
 * "payment-success-auto-print" answers. It then checks that the screen fetched the record and
 * asked the server to print it for the signed-in shop, ending with a success toast.
 */
package com.galronex.f8laike.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.galronex.f8laike.stubs.BackendStandIn;
import com.galronex.f8laike.testing.App;
import com.galronex.f8laike.testing.Pos;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConfirmationReceiptSuccessActivityTest {

    /**
     * After a submitted receipt (as submitting on the payment screen opens this screen), a shop with auto-print (xpdy 1) and no printer at hand
     * has the receipt printed by the server.
     */
    @Test
    public void autoPrintSendsTheReceiptToTheServerPrinter() {
        // The answer set is chosen before signIn, so the shop's settings and every later request
        // are answered from it.
        BackendStandIn backend = App.backend("payment-success-auto-print");
        App.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmationReceiptSuccessActivity.class);
        // recordCode is the only extra, so the details the screen shows must come from its own
        // get_detail request.
        intent.putExtra("recordCode", "XS0099");
        ConfirmationReceiptSuccessActivity done = (ConfirmationReceiptSuccessActivity) App.open(intent);
        assertTrue(App.texts(done).contains("提交小票"));
        // Pos.sent reads a named field from a captured request to the given route.
        assertEquals("XS0099", Pos.sent(backend, "whxwpos/pos/get_detail", "record_code"));
        assertEquals("XS0099", Pos.sent(backend, "whxwpos/pos/receiptprint", "record_code"));
        // The print request also carries the code of the shop that signed in.
        assertEquals("MD001", Pos.sent(backend, "whxwpos/pos/receiptprint", "shop_code"));
        // The toast confirms that the server's print answer reached the screen.
        assertEquals("打印成功", Pos.toast());
    }
}
