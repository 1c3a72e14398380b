/*
 * Robolectric tests for the kiosk welcome screen's 开始购物 button. With the "hs" model set and no
 * guide stored, it asks the server for the shop's guides. When guides are found, one must be
 * chosen before confirming, and the chosen guide is stored in UserManager before the goods list
 * opens. When none are found, it shows a toast and opens nothing.
 */
package com.galronex.f8laike.view.activity.zzsy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.galronex.f8laike.R;
import com.galronex.f8laike.stubs.BackendStandIn;
import com.galronex.f8laike.testing.App;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.fragment.Taps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class SelfSYShapeActivityTest {

    /**
     * On the kiosk ("hs" model) the welcome screen's 开始购物, with no guide stored, lists the shop's guides;
     * confirming without a choice is refused; the chosen guide is kept and the shopper's goods list opens.
     */
    @Test
    public void shopperPicksAGuideAndStartsShopping() {
        // The model is set before the screen is created, so the screen starts in kiosk mode.
        ShadowBuild.setModel("hs-K1");
        BackendStandIn backend = App.backend("kiosk-guides");
        App.signIn();
        SelfSYShapeActivity welcome = (SelfSYShapeActivity) App.open(
                new Intent(RuntimeEnvironment.getApplication(), SelfSYShapeActivity.class));
        Taps.id(welcome, R.id.tv_self_shop);
        // The guide list request is limited to the signed-in shop MD001.
        assertTrue(backend.requests("whxwpurview/user/get_list").get(0).body.contains("MD001"));
        String texts = App.texts(welcome);
        assertTrue(texts, texts.contains("陈导购") && texts.contains("林导购"));
        // Confirming before a guide is chosen is refused with a toast and does not open the goods
        // list.
        Taps.id(welcome, R.id.tv_pay_confirm);
        assertEquals("请先选择导购", Taps.toast());
        Taps.text(welcome, "林导购");
        Taps.id(welcome, R.id.tv_pay_confirm);
        // The chosen guide's name is kept in UserManager, where later kiosk screens can read it.
        assertEquals("林导购", UserManager.getSYUserDymc());
        assertEquals(SelfSYGoodsListActivity.class.getName(),
                Shadows.shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
    }

    /** Error: a shop with no guides says so and the goods list does not open. */
    @Test
    public void shopWithoutGuidesSaysSo() {
        ShadowBuild.setModel("hs-K1");
        App.backend("kiosk-no-guides");
        App.signIn();
        SelfSYShapeActivity welcome = (SelfSYShapeActivity) App.open(
                new Intent(RuntimeEnvironment.getApplication(), SelfSYShapeActivity.class));
        Taps.id(welcome, R.id.tv_self_shop);
        assertEquals("没有配置导购", Taps.toast());
        // A null next started activity means the goods list did not open.
        assertEquals(null, Shadows.shadowOf(welcome).getNextStartedActivity());
    }
}
