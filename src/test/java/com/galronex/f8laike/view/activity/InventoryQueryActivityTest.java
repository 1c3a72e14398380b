package com.galronex.f8laike.view.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.galronex.f8laike.R;
import com.galronex.f8laike.stubs.BackendStandIn;
import com.galronex.f8laike.testing.App;
import com.galronex.f8laike.testing.d.Taps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InventoryQueryActivityTest {

    /** G1: Statistics › 库存查询 lists the stock by goods (the totals variant, kc_type 1) as the app API answers; a row's 库存详情 opens the goods' stock detail with its header and totals. */
    @Test
    public void stockQueryListsTheStockByGoods() {
        BackendStandIn backend = App.backend("g1");
        App.signIn();
        Activity screen = Taps.tile(App.main(), "报表", "库存查询");
        assertTrue(screen.getClass().getSimpleName(), screen instanceof InventoryQueryActivity);
        String texts = Taps.texts(screen);
        assertTrue(texts, texts.contains("棉麻长裤(SP4001)"));
        assertTrue(backend.requests().toString(), backend.requests("api/app/account/goodsStockInquirylsz").size() >= 1);

        Taps.rowView(screen, "棉麻长裤(SP4001)").findViewById(R.id.tv_kucun_xiangqing).performClick();
        Activity detail = App.follow(screen, InventoryDetailActivity.class);
        texts = Taps.texts(detail);
        assertTrue(texts, texts.contains("库存详情") && texts.contains("棉麻长裤(SP4001)") && texts.contains("棉语")
                && texts.contains("18.00"));
    }
}
