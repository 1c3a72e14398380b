/*
 * Signs in and opens Store › 商品中心, taps a goods row and follows the goods screen it starts. One
 * test checks the attributes shown and the goodsColor request. The other opens the 批发 tab and taps
 * a customer's wholesale button. It then checks that the started screen's conditions name the
 * customer without the goods field, while the goods screen still filters by its goods code.
 */
package com.galronex.f8laike.view.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.stubs.BackendStandIn;
import com.galronex.f8laike.testing.App;
import com.galronex.f8laike.testing.Taps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class GoodsCenterInfoActivityTest {

    /** A goods-centre row opens the goods' 360 view with the attributes the app API answers for that code. */
    @Test
    public void goodsRowOpensTheGoodsOverview() {
        BackendStandIn backend = App.backend("goods-overview");
        App.signIn();
        Activity list = Taps.tile(App.main(), "门店", "商品中心");
        Taps.tap(list, "羊毛大衣(SP1001)");
        // The started intent is taken from the list's shadow and opened by App.open.
        Activity info = App.open(Shadows.shadowOf(list).getNextStartedActivity());
        assertTrue(info.getClass().getSimpleName(), info instanceof GoodsCenterInfoActivity);
        String texts = Taps.texts(info);
        assertTrue(texts, texts.contains("羊毛大衣(SP1001)") && texts.contains("品牌：北岭") && texts.contains("大类：外套"));
        // At least one goodsColor request must have been made; the message lists every request on
        // failure.
        assertTrue(backend.requests().toString(), backend.requests("api/app/account/goodsColor").size() >= 1);
    }

    /** A customer's wholesale button opens that customer's wholesale detail, and the goods screen keeps its own conditions. */
    @Test
    public void wholesaleButtonOpensTheCustomerAndKeepsTheGoodsConditions() {
        App.backend("goods-overview-wholesale");
        App.signIn();
        Activity list = Taps.tile(App.main(), "门店", "商品中心");
        Taps.tap(list, "羊毛大衣(SP1001)");
        GoodsCenterInfoActivity info = (GoodsCenterInfoActivity) App.open(Shadows.shadowOf(list).getNextStartedActivity());
        // Tapping the 批发 text switches the goods screen to its wholesale customers.
        Taps.tap(info, "批发");
        // rowView finds the customer's row, and the click goes to the wholesale button inside it.
        Taps.rowView(info, "客户甲(KH01)").findViewById(R.id.ll_wholesale_btn).performClick();
        App.settle();
        // The started activity's "condition" extra is an AppConditionEntity, and its conditions
        // string is the filter handed on.
        String sent = ((AppConditionEntity) Shadows.shadowOf(info).getNextStartedActivity().getSerializableExtra("condition")).getConditions();
        // The customer code is present and the SPDM key is absent, so the goods filter is not
        // passed on to the customer screen.
        assertTrue(sent, sent.contains("KH01") && !sent.contains("SPDM"));
        // getParentJudge still filters by the goods code, so building the customer's conditions
        // did not change the goods screen's own.
        assertTrue(info.getParentJudge().getConditions(), info.getParentJudge().getConditions().contains("SP1001"));
    }
}
