package com.galronex.f8laike.view.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.galronex.f8laike.stubs.BackendStandIn;
import com.galronex.f8laike.testing.App;
import com.galronex.f8laike.testing.d.Taps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PriceAdjustmentFormHistoryActivityTest {

    /** F5: Store-ops › 调价单 lists the price adjustment forms of this shop. */
    @Test
    public void priceAdjustmentListsTheForms() {
        BackendStandIn backend = App.backend("f5");
        App.signIn();
        Activity screen = Taps.tile(App.main(), "门店", "调价单");
        assertTrue(screen.getClass().getSimpleName(), screen instanceof PriceAdjustmentFormHistoryActivity);
        String texts = Taps.texts(screen);
        assertTrue(texts, texts.contains("TJ2612001"));
        String sent = backend.requests("whxwxwposdrp/adjustprice/getqdtjdlist").toString();
        assertTrue(backend.requests().toString(), sent.contains("MD001"));
    }
}
