package com.galronex.f8laike.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.galronex.f8laike.R;
import com.galronex.f8laike.stubs.BackendStandIn;
import com.galronex.f8laike.testing.App;
import com.galronex.f8laike.testing.Pos;
import com.galronex.f8laike.view.fragment.HomeFragment;
import com.galronex.f8laike.view.fragment.PackageRecordFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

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
        // The room list must have been asked for with the signed-in shop's code.
        assertEquals("MD001", Pos.sent(backend, "whxwapp/get_bjxxlist", "sddm"));
    }

    /** The booking records' custom range, chosen on the query screen, is the range the records are asked for. */
    @Test
    public void bookingRecordsAskForTheChosenRange() {
        BackendStandIn backend = App.backend("private-rooms");
        App.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SYPackageRecordActivity.class);
        intent.putExtra("BJMC", "牡丹厅");
        SYPackageRecordActivity records = (SYPackageRecordActivity) App.open(intent);
        ((ViewPager) records.findViewById(R.id.viewpager)).setCurrentItem(1);
        App.settle();
        // Each PackageRecordFragment present gets the tap, so the query screen is started from
        // whichever one is shown.
        for (Fragment f : records.getSupportFragmentManager().getFragments()) {
            if (f instanceof PackageRecordFragment) {
                Pos.click(f.getView().findViewById(R.id.img_queryconditions));
            }
        }
        Intent chosen = new Intent().putExtra("dateType", "CUSTOM").putExtra("bjmc", "牡丹厅")
                .putExtra("startTime", "2026-11-01").putExtra("endTime", "2026-11-15");
        // The query screen just started is answered with result code 200 and the chosen extras, as
        // its confirm would return them.
        Shadows.shadowOf(records).receiveResult(Shadows.shadowOf(records).getNextStartedActivityForResult().intent, 200, chosen);
        App.settle();
        // Start and end are joined by a space so that both sent values are checked in one
        // assertion.
        assertEquals("2026-11-01 2026-11-15", Pos.sent(backend, "whxwapp/get_bjydrecordlist", "start_time") + " "
                + Pos.sent(backend, "whxwapp/get_bjydrecordlist", "end_time"));
    }
}
