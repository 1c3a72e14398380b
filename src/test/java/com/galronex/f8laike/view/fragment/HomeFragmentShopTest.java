package com.galronex.f8laike.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.galronex.f8laike.R;
import com.galronex.f8laike.stubs.BackendStandIn;
import com.galronex.f8laike.testing.App;
import com.galronex.f8laike.view.activity.LoadingActitity;
import com.galronex.f8laike.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.RuntimeEnvironment;

/** The cashier tab's shop-name drop-down switches the current shop and restarts from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentShopTest {

    @Test
    public void pickingAnotherShopSignsInToThatShop() {
        BackendStandIn backend = App.backend("shop-switch");
        App.signIn();
        MainActivity main = App.main();
        // The shop list is looked up by the signed-in mobile during sign-in, so the first
        // get_usersbymobile request must carry it.
        assertTrue(backend.requests("whxwbase/shop/get_usersbymobile").get(0).body.contains("13800000000"));

        main.findViewById(R.id.tv_shop).performClick();
        // Robolectric keeps the most recently shown popup on the application shadow, so the click
        // on tv_shop must have shown the drop-down.
        PopupWindow drop = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView shops = drop.getContentView().findViewById(R.id.rv_custom_menu);
        // Settles pending work so that the list's adapter is filled and its rows are laid out
        // before they are counted and tapped.
        App.settle();
        assertEquals(2, shops.getAdapter().getItemCount());
        shops.getChildAt(1).performClick();                         // 二号店
        assertEquals("U002", SPUtils.getInstance().getString("STORE_SELECT"));

        Intent restart = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(LoadingActitity.class.getName(), restart.getComponent().getClassName());
        // Counting the earlier shop_login_app requests first lets the index below pick the one
        // sent after the relaunch: with before = 1, get(1) is the newest.
        int before = backend.requests("whxwbase/shop/shop_login_app").size();
        App.open(restart);
        String shopLogin = backend.requests("whxwbase/shop/shop_login_app").get(before).body;   // the launcher's
        assertTrue(shopLogin, shopLogin.contains("U002"));
    }
}
