/*
 * Drives the session-picking popup on a live reservation detail screen under Robolectric and
 * checks what its save button does. Each test loads backend data from stubs/data, opens
 * ReservationDetailActivity, builds the popup through XPopup.Builder.asCustom with a session list
 * and a date, shows it, sets the confirm listener and taps tv_save. The first test uses an empty
 * list; the second checks that the reported session is the tapped one, not the one flagged as
 * pre-booked.
 */
package com.galronex.f8laike.customview.popuwindow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.bean.YyRecordInfoBean;
import com.galronex.f8laike.testing.App;
import com.galronex.f8laike.view.activity.purchase.StoreTile;
import com.galronex.f8laike.view.activity.reservation.ReservationDetailActivity;
import com.lxj.xpopup.XPopup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The session popup of the reservation screens (预约时段). */
@RunWith(RobolectricTestRunner.class)
public class BottomEditYyccPopupWindowTest {

    /** With no sessions and a listener set, 保存 asks for a session and the popup stays open. */
    @Test
    public void savingWithNoSessionsAsksForOne() {
        App.backend(new File("stubs/data"));
        Activity detail = App.open(new Intent(RuntimeEnvironment.getApplication(), ReservationDetailActivity.class));
        BottomEditYyccPopupWindow popup = (BottomEditYyccPopupWindow) new XPopup.Builder(detail)
                .asCustom(new BottomEditYyccPopupWindow(detail, new ArrayList<YyRecordInfoBean>(), "2024-05-01"));
        popup.show();
        // The listener does nothing here; it is set so that save runs its check on an empty list.
        popup.setOnEnsureClick(bean -> { });
        popup.findViewById(R.id.tv_save).performClick();
        // The toast is the only sign of the refusal, and isShow() staying true shows that save did
        // not dismiss the popup.
        assertEquals("请选择场次", App.toast());
        assertTrue(popup.isShow());
    }

    /** A session tapped after a pre-booked one shown earlier in the list is the one 保存 reports. */
    @Test
    public void savingReportsTheTappedSessionNotThePreBookedOne() {
        App.backend(new File("stubs/data"));
        Activity detail = App.open(new Intent(RuntimeEnvironment.getApplication(), ReservationDetailActivity.class));
        List<YyRecordInfoBean> sessions = new ArrayList<>();
        for (String name : new String[]{"上午场", "下午场"}) {
            YyRecordInfoBean session = new YyRecordInfoBean();
            session.setName(name);
            // Both sessions get the same start and end times, so they differ only in name and in
            // the pre-book flag set below.
            session.setStartTime("2024-05-01 09:00:00");
            session.setEndTime("2024-05-01 11:00:00");
            sessions.add(session);
        }
        // Flagging the first row puts a pre-booked session ahead of the row the test taps.
        sessions.get(0).setIsPreBook(1);
        BottomEditYyccPopupWindow popup = (BottomEditYyccPopupWindow) new XPopup.Builder(detail)
                .asCustom(new BottomEditYyccPopupWindow(detail, sessions, "2024-05-01"));
        popup.show();
        // Pending work runs before the row lookup, so the list rows exist when StoreTile.row
        // searches for 下午场.
        App.settle();
        List<String> reported = new ArrayList<>();
        popup.setOnEnsureClick(bean -> reported.add(bean.getName()));
        StoreTile.row(popup, "下午场").performClick();
        popup.findViewById(R.id.tv_save).performClick();
        // A one-item list prints as [下午场]; a second report or the pre-booked name would fail this
        // equality.
        assertEquals("[下午场]", reported.toString());
    }
}
