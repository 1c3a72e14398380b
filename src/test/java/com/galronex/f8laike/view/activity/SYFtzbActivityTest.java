/*
 * Checks the screen that splits the shop's daily target among the clerks before selling starts.
 * The open helper reaches it through the sell button and its confirmation, in a shop whose canned
 * answers require the split. The split button spreads the target over the checked clerks, and
 * confirm saves the result. After a save, the sale screen is started. If the checked rows add up
 * to less than the target, confirm is refused and nothing is sent.
 */
package com.galronex.f8laike.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.galronex.f8laike.R;
import com.galronex.f8laike.stubs.BackendStandIn;
import com.galronex.f8laike.testing.App;
import com.galronex.f8laike.testing.Pos;
import com.galronex.f8laike.utils.DateUtils;
import com.galronex.f8laike.view.fragment.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SYFtzbActivityTest {

    /** Opens the shop from the sell button of a shop that must split its daily target (rzbft 1): the split screen comes up. */
    private SYFtzbActivity open() {
        HomeFragment home = Pos.cashier();
        Activity main = home.getActivity();
        Pos.click(home.getView().findViewById(R.id.ll_xs));
        App.settle();
        Pos.click(main.findViewById(R.id.tv_sure));
        App.settle();
        return App.follow(main, SYFtzbActivity.class);
    }

    /** The day's target of 100 is split evenly over the three clerks (33, 33, 34) and saved; then selling starts. */
    @Test
    public void splitsTheDailyTargetAcrossTheClerksAndSavesIt() {
        BackendStandIn backend = App.backend("daily-target-split");
        SYFtzbActivity ftzb = open();
        // The target is asked for today's date.
        assertEquals(DateUtils.getToday(), Pos.sent(backend, "whxwbase/indicators/get_day_indicators", "date"));
        Pos.click(ftzb.findViewById(R.id.tv_rzb_ft));
        App.settle();
        Pos.click(ftzb.findViewById(R.id.tv_rzb_confirm));
        App.settle();
        // The saved split is sent as a JSON array under indicators, with one object per clerk.
        JSONArray rows = JSON.parseArray(Pos.sent(backend, "whxwbase/indicators/shop_day_to_dianyuan", "indicators"));
        assertEquals(3, rows.size());
        // A target of 100 over 3 clerks gives 33 each to the first two, and the last takes the
        // rest: 100 - 33 - 33 = 34.
        assertEquals("U1 33.0", rows.getJSONObject(0).getString("code") + " " + rows.getJSONObject(0).getDoubleValue("day_indicators"));
        assertEquals("U2 33.0", rows.getJSONObject(1).getString("code") + " " + rows.getJSONObject(1).getDoubleValue("day_indicators"));
        assertEquals("U3 34.0", rows.getJSONObject(2).getString("code") + " " + rows.getJSONObject(2).getDoubleValue("day_indicators"));
        // After a successful save, the next screen started is the sale screen.
        assertEquals(SYXiaoShouActivity.class.getName(),
                Shadows.shadowOf(ftzb).getNextStartedActivity().getComponent().getClassName());
    }

    /** Rule: unchecking a clerk after the split leaves less than the target, which is refused without a request. */
    @Test
    public void aSplitBelowTheTargetIsRefused() {
        BackendStandIn backend = App.backend("daily-target-split");
        SYFtzbActivity ftzb = open();
        Pos.click(ftzb.findViewById(R.id.tv_rzb_ft));
        App.settle();
        View list = ftzb.findViewById(R.id.rv_rzb_dydm);
        // The list is laid out so that its rows' checkboxes exist and can be collected.
        Pos.layoutTall(list);
        List<CheckBox> boxes = Pos.all(list, R.id.cb_select);
        assertEquals(3, boxes.size());
        // Unchecking the second clerk after the split leaves 33 + 34 = 67, which is below the
        // target of 100.
        boxes.get(1).performClick();
        Pos.click(ftzb.findViewById(R.id.tv_rzb_confirm));
        App.settle();
        assertEquals("分摊合计不能小于日指标", Pos.toast());
        assertTrue(backend.requests("whxwbase/indicators/shop_day_to_dianyuan").isEmpty());
    }
}
