/*
 * Drives the quick goods-archive screen through its save menu with the required fields left blank
 * one at a time, and checks the toast raised at each step. Saving takes two taps: the top-right
 * icon opens a popup, and that popup's save item runs the check. App.settle lets the queued work
 * finish before the toast is read. At the end, the backend's request log proves the add-goods
 * route was never called.
 */
package com.galronex.f8laike.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.galronex.f8laike.R;
import com.galronex.f8laike.stubs.BackendStandIn;
import com.galronex.f8laike.testing.App;
import com.galronex.f8laike.testing.Taps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class UpdateArchivesActivityTest {

    /**
     * Store-ops › 快速建档 opens an empty goods archive with the first unit preselected; saving asks in turn for
     * the code, the name and the attributes before anything is sent.
     */
    @Test
    public void quickArchiveAsksForTheRequiredFieldsBeforeSaving() {
        BackendStandIn backend = App.backend("quick-goods-archive");
        App.signIn();
        Activity screen = Taps.tile(App.main(), "门店", "快速建档");
        assertTrue(screen.getClass().getSimpleName(), screen instanceof UpdateArchivesActivity);
        // 件 is the unit the screen preselects; the same text dump doubles as the failure message.
        assertTrue(Taps.texts(screen), Taps.texts(screen).contains("件"));

        save(screen);
        assertEquals("请填写商品代码", Taps.toast());
        ((EditText) screen.findViewById(R.id.edt_code)).setText("sp 2001");
        save(screen);
        assertEquals("请填写商品名称", Taps.toast());
        ((EditText) screen.findViewById(R.id.et_name)).setText("羊绒衫");
        save(screen);
        assertEquals("请选择属性", Taps.toast());
        assertTrue(backend.requests("whxwbase/shop/add_goods_app").isEmpty());
    }

    private static void save(Activity screen) {
        screen.findViewById(R.id.top_right_iv).performClick();
        // The popup is read as the application shadow's latest popup window, so this must run
        // right after the menu icon's click.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_more_save).performClick();
        App.settle();
    }
}
