/*
 * Follows the home screen's notice bell to the notice list and on to the day-end screen.
 * Pos.cashier supplies the HomeFragment whose badge is read. The bell tap starts NoticeActivity,
 * and App.open builds it from the intent Robolectric's shadow captured. That activity queries two
 * endpoints with the shop code. Item clicks go straight through the adapter's listener, and the
 * next started intent names the target activity.
 */
package com.galronex.f8laike.view.activity.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.NoticeItemBean;
import com.galronex.f8laike.stubs.BackendStandIn;
import com.galronex.f8laike.testing.App;
import com.galronex.f8laike.testing.Pos;
import com.galronex.f8laike.view.activity.SYDaySettleAccountActivity;
import com.galronex.f8laike.view.fragment.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class NoticeActivityTest {

    /** The bell shows the sum of the shop's to-dos; the notice screen lists them and the day-end to-do leads to the day-end. */
    @Test
    public void noticesListTheToDosAndLeadToThem() {
        BackendStandIn backend = App.backend("notices");
        HomeFragment home = Pos.cashier();
        // The badge is read before the bell is tapped, so its value comes from the home screen's
        // own load, not from the notice screen.
        assertEquals("10", ((TextView) home.getView().findViewById(R.id.tv_notice_read_total)).getText().toString());
        Pos.click(home.getView().findViewById(R.id.iv_home_notice));
        NoticeActivity notice = (NoticeActivity) App.open(Shadows.shadowOf(home.getActivity()).getNextStartedActivity());
        // Both to-do sources are queried for the signed-in shop MD001; Pos.sent reads the
        // shop_code field sent to each path.
        assertEquals("MD001", Pos.sent(backend, "whxwbase/stock/get_todo_list", "shop_code"));
        assertEquals("MD001", Pos.sent(backend, "whxwcrm/vip/get_hytx_poslp", "shop_code"));
        RecyclerView list = notice.findViewById(R.id.rv_notice);
        // Laying the list out tall makes its rows bind, so their texts can be collected.
        Pos.layoutTall(list);
        String texts = App.texts(notice);
        assertTrue(texts, texts.contains("货到入库") && texts.contains("未日结小票") && texts.contains("数量: 4"));
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // The row is found by title rather than by position, so the test holds whatever order the
        // two sources are merged in; onItemClick is called directly instead of through a view
        // click.
        for (int i = 0; i < adapter.getData().size(); i++) {
            if ("未日结小票".equals(((NoticeItemBean) adapter.getData().get(i)).getTitle())) {
                adapter.getOnItemClickListener().onItemClick(adapter, null, i);
            }
        }
        Intent next = Shadows.shadowOf(notice).getNextStartedActivity();
        assertEquals(SYDaySettleAccountActivity.class.getName(), next.getComponent().getClassName());
    }
}
