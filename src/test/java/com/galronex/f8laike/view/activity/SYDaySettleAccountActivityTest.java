/*
 * Checks the day-end flow from the cashier tile "日结" through to the shop being marked closed. The
 * screen loads the open day's sales. Confirming then needs a second confirmation in an alert
 * dialog before the day is settled on the server. The screen finishes with result 200, and that
 * result is passed back to the home fragment. The fragment then saves the finished config and
 * submits the shop status.
 */
package com.galronex.f8laike.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;

import com.galronex.f8laike.R;
import com.galronex.f8laike.stubs.BackendStandIn;
import com.galronex.f8laike.testing.App;
import com.galronex.f8laike.testing.Pos;
import com.galronex.f8laike.utils.DateUtils;
import com.galronex.f8laike.view.fragment.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SYDaySettleAccountActivityTest {

    /**
     * The day-end tile shows the open day's sales; confirming settles that day, and back on the cashier tab the
     * shop is marked closed on the server.
     */
    @Test
    public void dayEndSettlesTheOpenDayAndClosesTheShop() {
        BackendStandIn backend = App.backend("day-end-settlement");
        HomeFragment home = Pos.cashier();
        SYDaySettleAccountActivity screen = (SYDaySettleAccountActivity) Pos.tile(home, "日结");
        String texts = App.texts(screen);
        // The screen shows the open day 2020-01-01 from the canned answer, not today's date, and
        // it asks for that same date.
        assertTrue(texts, texts.contains("2020-01-01") && texts.contains("3.00 | 成交笔数"));
        assertEquals("2020-01-01", Pos.sent(backend, "whxwpos/pos/get_day_sell_app", "date"));
        Pos.click(screen.findViewById(R.id.ll_ensure));
        App.settle();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        App.settle();
        assertEquals("2020-01-01", Pos.sent(backend, "whxwpos/pos/start_day_settlement_app", "day"));
        assertEquals("MD001", Pos.sent(backend, "whxwpos/pos/start_day_settlement_app", "shop_code"));
        assertTrue(screen.isFinishing());
        assertEquals(200, Shadows.shadowOf(screen).getResultCode());
        // The screen's result is passed to the fragment by hand, with request code 257, so that
        // its closing step runs.
        home.onActivityResult(257, 200, Shadows.shadowOf(screen).getResultIntent());
        App.settle();
        String config = Pos.sent(backend, "whxwbase/config/save_data", "config_data");
        // finishedTime is today's date from DateUtils, while the settlement itself used the open
        // day 2020-01-01.
        assertTrue(config, config.contains("\"finished\":\"1\"") && config.contains("\"finishedTime\":\"" + DateUtils.getToday() + "\""));
        // The shop status carries the settled day as cashier_time.
        assertEquals("2020-01-01", Pos.sent(backend, "whxwbase/shop/submit_shop_status", "cashier_time"));
    }
}
