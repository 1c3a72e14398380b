package com.galronex.f8laike.view.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.galronex.f8laike.R;
import com.galronex.f8laike.stubs.BackendStandIn;
import com.galronex.f8laike.testing.App;
import com.galronex.f8laike.testing.Taps;
import com.galronex.f8laike.view.fragment.GoodsCenterListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GoodsCenterListActivityTest {

    /** Store-ops › 商品中心 lists the goods the report centre answers, with the tabs the permission allows. */
    @Test
    public void goodsCentreListsTheGoodsOfTheReportCentre() {
        BackendStandIn backend = App.backend("goods-centre");
        App.signIn();
        Activity screen = Taps.tile(App.main(), "门店", "商品中心");
        assertTrue(screen instanceof GoodsCenterListActivity);
        String texts = Taps.texts(screen);
        assertTrue(texts, texts.contains("零售") && texts.contains("库存"));
        assertTrue(texts, texts.contains("羊毛大衣(SP1001)") && texts.contains("总库存：40.00"));
        // The stand-in keeps no query string, so only the request itself is checked here.
        assertTrue(backend.requests().toString(), backend.requests("api/app/reportCenter/weChatGoodsFx").size() == 1);
    }

    /** The arc menu's second pick (数量, descending) reloads the list with that sort in its query conditions. */
    @Test
    public void arcMenuSortPickIsSentWithTheList() {
        BackendStandIn backend = App.backend("goods-centre");
        App.signIn();
        GoodsCenterListActivity screen = (GoodsCenterListActivity) Taps.tile(App.main(), "门店", "商品中心");
        Fragment shown = screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof GoodsCenterListFragment && f.getUserVisibleHint()).findFirst().get();
        shown.getView().findViewById(R.id.fabArcMenu).performClick();
        ((ViewGroup) shown.getView().findViewById(R.id.arcmenu_item_layout)).getChildAt(1).performClick();
        App.settle();
        List<BackendStandIn.Request> sent = backend.requests("api/app/reportCenter/weChatGoodsFx");
        String query = sent.get(sent.size() - 1).query;
        assertTrue(query, query.contains("\"Pxname\":\"SL\"") && query.contains("\"SX\":\"1\""));
    }
}
