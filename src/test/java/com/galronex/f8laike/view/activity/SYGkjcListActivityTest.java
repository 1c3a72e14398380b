/*
 * Checks that the customer-storage tile "顾客寄存" lists the shop's storage slips from the canned
 * answer and sends the shop code.
 */
package com.galronex.f8laike.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galronex.f8laike.stubs.BackendStandIn;
import com.galronex.f8laike.testing.App;
import com.galronex.f8laike.testing.Pos;
import com.galronex.f8laike.view.fragment.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SYGkjcListActivityTest {

    /** The customer-storage tile lists the shop's storage slips. */
    @Test
    public void storageListShowsTheShopsSlips() {
        BackendStandIn backend = App.backend("customer-storage-list");
        HomeFragment home = Pos.cashier();
        SYGkjcListActivity screen = (SYGkjcListActivity) Pos.tile(home, "顾客寄存");
        String texts = App.texts(screen);
        assertTrue(texts, texts.contains("单据编号：JC0001") && texts.contains("钱七"));
        // For this list the shop code is sent under the key zddm.
        assertEquals("MD001", Pos.sent(backend, "whxwxwposdrp/stock/get_gkjcdlist", "zddm"));
    }
}
