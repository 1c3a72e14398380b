/*
 * Exercises the statistics stock query and its per-goods detail. Both tests sign in, open the 库存查询
 * tile under 报表, and reach the detail through a row's 库存详情 view. The second test then plays the
 * column-settings screen's answer back into the detail. It sorts through the floating menu and
 * reads the warehouse order from the texts.
 */
package com.galronex.f8laike.view.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.bean.InventTabBean;
import com.galronex.f8laike.stubs.BackendStandIn;
import com.galronex.f8laike.testing.App;
import com.galronex.f8laike.testing.Taps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class InventoryQueryActivityTest {

    /** Statistics › 库存查询 lists the stock by goods (the totals variant, kc_type 1) as the app API answers; a row's 库存详情 opens the goods' stock detail with its header and totals. */
    @Test
    public void stockQueryListsTheStockByGoods() {
        BackendStandIn backend = App.backend("stock-query");
        App.signIn();
        Activity screen = Taps.tile(App.main(), "报表", "库存查询");
        assertTrue(screen.getClass().getSimpleName(), screen instanceof InventoryQueryActivity);
        String texts = Taps.texts(screen);
        assertTrue(texts, texts.contains("棉麻长裤(SP4001)"));
        // One or more goodsStockInquirylsz requests pass, so a repeated load does not fail the
        // check.
        assertTrue(backend.requests().toString(), backend.requests("api/app/account/goodsStockInquirylsz").size() >= 1);

        Taps.rowView(screen, "棉麻长裤(SP4001)").findViewById(R.id.tv_kucun_xiangqing).performClick();
        Activity detail = App.follow(screen, InventoryDetailActivity.class);
        texts = Taps.texts(detail);
        // The detail must show its title, the goods name with code, 棉语 and the total 18.00
        // together.
        assertTrue(texts, texts.contains("库存详情") && texts.contains("棉麻长裤(SP4001)") && texts.contains("棉语")
                && texts.contains("18.00"));
    }

    /** With a size column hidden in the table settings, sorting by quantity reorders the warehouses and keeps the other columns. */
    @Test
    public void sortingAfterColumnSettingsKeepsTheColumns() {
        App.backend("stock-query-column-settings");
        App.signIn();
        Activity screen = Taps.tile(App.main(), "报表", "库存查询");
        Taps.rowView(screen, "棉麻长裤(SP4001)").findViewById(R.id.tv_kucun_xiangqing).performClick();
        Activity detail = App.follow(screen, InventoryDetailActivity.class);
        detail.findViewById(R.id.top_right_iv1).performClick();
        // The top-right icon starts the settings screen; its intent is kept so the result below
        // can be addressed to it.
        Intent settings = Shadows.shadowOf(detail).getNextStartedActivity();
        // Four columns are handed back, and only the S entry has false as its third argument,
        // which the assertions below expect to drop the S column.
        ArrayList<InventTabBean> tabs = new ArrayList<>(Arrays.asList(new InventTabBean("仓库", 100, true),
                new InventTabBean("S", 50, false), new InventTabBean("M", 50, true), new InventTabBean("合计", 50, true)));
        // receiveResult delivers the list under tab_setting with result code 201, as if the
        // settings screen had finished.
        Shadows.shadowOf(detail).receiveResult(settings, 201, new Intent().putExtra("tab_setting", tabs));
        ViewGroup content = detail.findViewById(android.R.id.content);
        View menu = content.getChildAt(content.getChildCount() - 1);   // the float sort menu
        // The base sort is tapped before the quantity sort, settling after each, and the
        // warehouses must then read CK02, CK03, CK01.
        for (int id : new int[]{R.id.iv_sort_base, R.id.iv_sort_sl}) {
            menu.findViewById(id).performClick();
            App.settle();
        }
        String texts = Taps.texts(detail);
        // The kept M and 合计 cells must sit side by side in the rendered text and no S cell may
        // remain, so sorting did not bring back the hidden column.
        assertTrue(texts, texts.contains("| M | 合计 |") && !texts.contains("| S |"));
        assertTrue(texts, texts.indexOf("CK02[南仓]") < texts.indexOf("CK03[北仓]") && texts.indexOf("CK03[北仓]") < texts.indexOf("CK01[总仓]"));
    }
}
