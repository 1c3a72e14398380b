/*
 * Checks the business-status screen opened from the cashier home tile "经营状况". Both tests use the
 * same canned answers. One reads the screen's text and the shop code sent to both report requests.
 * The other reads the settlement total field alone.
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
public class SYBusinessStatusActivityTest {

    /** The business-status tile shows today's outline of the shop. */
    @Test
    public void dailyReportShowsTodaysOutline() {
        BackendStandIn backend = App.backend("business-status");
        HomeFragment home = Pos.cashier();
        // Pos.tile opens the screen behind the tile with this label.
        SYBusinessStatusActivity screen = (SYBusinessStatusActivity) Pos.tile(home, "经营状况");
        String texts = App.texts(screen);
        assertTrue(texts, texts.contains("日经营报告") && texts.contains("￥520") && texts.contains("￥173.33"));
        // Both report requests must carry the signed-in shop's code MD001 as shop_code.
        assertEquals("MD001", Pos.sent(backend, "whxwbase/shop/get_ssxs_form", "shop_code"));
        assertEquals("MD001", Pos.sent(backend, "whxwbase/shop/get_dyyjph", "shop_code"));
    }

    /** A day whose answer holds no settlement list shows a settlement total of 0. */
    @Test
    public void dayWithoutSettlementsShowsAZeroTotal() {
        // These are the same canned answers as the first test; with no settlement list in them,
        // the total field must read ￥0.00 and not be left empty.
        App.backend("business-status");
        HomeFragment home = Pos.cashier();
        SYBusinessStatusActivity screen = (SYBusinessStatusActivity) Pos.tile(home, "经营状况");
        assertEquals("￥0.00", ((android.widget.TextView) screen.findViewById(com.galronex.f8laike.R.id.tv_total)).getText().toString());
    }
}
