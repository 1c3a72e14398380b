/*
 * Checks that the rooms tile "包间" lists the shop's private rooms, with the booker, time and
 * package of each booking, and sends the shop code.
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
public class SYPackageShopActivityTest {

    /** The rooms tile shows the shop's private rooms with their bookings. */
    @Test
    public void roomsShowTheirBookings() {
        BackendStandIn backend = App.backend("private-rooms");
        HomeFragment home = Pos.cashier();
        SYPackageShopActivity screen = (SYPackageShopActivity) Pos.tile(home, "包间");
        String texts = App.texts(screen);
        assertTrue(texts, texts.contains("孙八") && texts.contains("2026-12-14 18:00") && texts.contains("晚宴套餐"));
        // For this list the shop code is sent under the key sddm.
        assertEquals("MD001", Pos.sent(backend, "whxwapp/get_bjxxlist", "sddm"));
    }
}
