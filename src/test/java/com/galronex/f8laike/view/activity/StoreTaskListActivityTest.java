package com.galronex.f8laike.view.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.galronex.f8laike.R;
import com.galronex.f8laike.stubs.BackendStandIn;
import com.galronex.f8laike.testing.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
// a tall screen: the dashboard's card list sits below the inner page's other views
@Config(qualifiers = "w360dp-h1600dp")
public class StoreTaskListActivityTest {

    /** The dashboard's guide-task card › 详情 lists each shop's task completion from the server. */
    @Test
    public void taskCompletionListsTheShops() {
        MainActivity main = ReportScreens.main("guide-task-completion");
        String card = App.texts(main);
        assertTrue(card, card.contains("27") && card.contains("19"));
        main.findViewById(R.id.tv_daogou_detail).performClick();
        App.settle();
        StoreTaskListActivity screen = App.follow(main, StoreTaskListActivity.class);
        String texts = App.texts(screen);
        assertTrue(texts, texts.contains("一号店") && texts.contains("14") && texts.contains("10"));
    }

    /** A shop's 详情 asks for that shop's guides only; the shop list keeps the user's own filter for its next page. */
    @Test
    public void aShopsDetailLeavesTheListsFilterAlone() {
        MainActivity main = ReportScreens.main("guide-task-completion");
        main.findViewById(R.id.tv_daogou_detail).performClick();
        App.settle();
        StoreTaskListActivity screen = App.follow(main, StoreTaskListActivity.class);
        screen.findViewById(R.id.tv_daogou_detail).performClick();
        App.settle();
        App.follow(screen, GuidTaskListActivity.class);
        BackendStandIn backend = ReportScreens.backend();
        String detail = backend.requests("api/app/reportCenter/getReportTGuideList").toString();
        assertTrue(backend.requests().toString(), detail.contains("StoreCodes") && detail.contains("MD001"));
        ReportScreens.find(screen.getWindow().getDecorView(), ViewPager.class).setCurrentItem(1);
        App.settle();
        List<BackendStandIn.Request> list = backend.requests("api/app/reportCenter/getReportTGuiderList");
        assertFalse(list.toString(), list.get(list.size() - 1).body.contains("StoreCodes"));
    }

    /** 任务明细 started with no filter extra opens on an empty filter, as 导购任务情况 does. */
    @Test
    public void taskDetailsOpenWithoutAFilter() {
        App.backend("guide-task-completion");
        App.signIn();
        Activity screen = App.open(new Intent(RuntimeEnvironment.getApplication(), GuidTaskDetailListActivity.class));
        assertFalse(screen.isFinishing());
    }
}
