/*
 * Checks the store 调价单 flow against the price-adjustment-forms folder. The list screen loads its
 * forms with a getqdtjdlist request that carries the shop code MD001. A tap on a form row opens
 * AddPriceAdjustmentFormActivity, filled from a getqdtjddtl request for that form number. Requests
 * are searched as flattened strings, so the checks do not depend on the body layout.
 */
package com.galronex.f8laike.view.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.galronex.f8laike.stubs.BackendStandIn;
import com.galronex.f8laike.testing.App;
import com.galronex.f8laike.testing.Taps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class PriceAdjustmentFormHistoryActivityTest {

    /** Store-ops › 调价单 lists the price adjustment forms of this shop. */
    @Test
    public void priceAdjustmentListsTheForms() {
        BackendStandIn backend = App.backend("price-adjustment-forms");
        App.signIn();
        Activity screen = Taps.tile(App.main(), "门店", "调价单");
        assertTrue(screen.getClass().getSimpleName(), screen instanceof PriceAdjustmentFormHistoryActivity);
        String texts = Taps.texts(screen);
        assertTrue(texts, texts.contains("TJ2612001"));
        // The request log is turned into a string so that the shop code can be found anywhere in
        // it; the failure message shows every request that was sent.
        String sent = backend.requests("whxwxwposdrp/adjustprice/getqdtjdlist").toString();
        assertTrue(backend.requests().toString(), sent.contains("MD001"));
    }

    /** A form row opens the form for viewing with its objects, goods and note, as getqdtjddtl answers for it. */
    @Test
    public void formRowOpensTheForm() {
        BackendStandIn backend = App.backend("price-adjustment-forms");
        App.signIn();
        Activity list = Taps.tile(App.main(), "门店", "调价单");
        Taps.tap(list, "TJ2612001");
        // The row may start the form with startActivity or with startActivityForResult, so the
        // plain Intent is taken if there is one, and otherwise the one that was started for a
        // result.
        Intent started = Shadows.shadowOf(list).getNextStartedActivity();
        Activity form = App.open(started != null ? started : Shadows.shadowOf(list).getNextStartedActivityForResult().intent);
        assertTrue(form.getClass().getSimpleName(), form instanceof AddPriceAdjustmentFormActivity);
        String texts = Taps.texts(form);
        assertTrue(texts, texts.contains("渠道调价") && texts.contains("双旦调价") && texts.contains("零售价"));
        String sent = backend.requests("whxwxwposdrp/adjustprice/getqdtjddtl").toString();
        // The detail request must name the tapped form number.
        assertTrue(sent, sent.contains("TJ2612001"));
    }
}
