package com.galronex.f8laike.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.galronex.f8laike.R;
import com.galronex.f8laike.stubs.BackendStandIn;
import com.galronex.f8laike.testing.App;
import com.galronex.f8laike.testing.Pos;
import com.galronex.f8laike.utils.DateUtils;
import com.galronex.f8laike.view.activity.SYDaySettleAccountActivity;
import com.galronex.f8laike.view.activity.SYXiaoShouActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /** The cashier tab asks for the shop's figures of today and shows the store's sales. */
    @Test
    public void cashierHomeShowsTheShopsSalesOfToday() {
        BackendStandIn backend = App.backend("cashier-home-today");
        HomeFragment home = Pos.cashier();
        String texts = App.texts(home.getActivity());
        assertTrue(texts, texts.contains("门店业绩 (月目标: 30000.0元)") && texts.contains("1234.50"));
        // Params holds JSON text, and it is checked by substrings, so the order of its fields does
        // not matter.
        String params = Pos.sent(backend, "whxwreportnew/getsalestool", "Params");
        assertTrue(params, params.contains("\"KHDM\":\"MD001\"") && params.contains("\"StoreGuideType\":\"1\""));
        assertEquals("TODAY", Pos.sent(backend, "whxwreportnew/getsalestool", "DateType"));
    }

    /** The sell button on a closed shop asks to open it, opens the business day on the server, then starts selling. */
    @Test
    public void openingTheBusinessDaySendsTheShopStatusAndStartsSelling() {
        BackendStandIn backend = App.backend("cashier-open-business-day");
        HomeFragment home = Pos.cashier();
        Activity main = home.getActivity();
        Pos.click(home.getView().findViewById(R.id.ll_xs));
        App.settle();
        // The first settle delivers the status answer and shows the confirm dialog; its text is
        // checked before tv_sure is pressed.
        assertTrue(App.texts(main), App.texts(main).contains("店铺尚未开始营业"));
        Pos.click(main.findViewById(R.id.tv_sure));
        App.settle();
        // The expected date comes from the same DateUtils.getToday the app uses, so the test holds
        // on any run date. save_data, submit_shop_status and the started selling screen must all
        // carry that date.
        String today = DateUtils.getToday();
        String config = Pos.sent(backend, "whxwbase/config/save_data", "config_data");
        assertTrue(config, config.contains("\"cashierTime\":\"" + today + "\"") && config.contains("\"finished\":\"0\""));
        assertEquals("MD001", Pos.sent(backend, "whxwbase/shop/submit_shop_status", "shop_code"));
        assertEquals(today, Pos.sent(backend, "whxwbase/shop/submit_shop_status", "cashier_time"));
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(SYXiaoShouActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(today, next.getStringExtra("cash_time"));
    }

    /** Branch: a business day open since an earlier date asks for the day-end first and leads to it on confirm. */
    @Test
    public void aStaleBusinessDayLeadsToTheDayEnd() {
        App.backend("day-end-settlement");
        HomeFragment home = Pos.cashier();
        Activity main = home.getActivity();
        Pos.click(home.getView().findViewById(R.id.ll_xs));
        App.settle();
        // The scenario's business day is 2020-01-01, which is earlier than any run date, so the
        // dialog names that day instead of offering to open today.
        assertTrue(App.texts(main), App.texts(main).contains("当前营业时间【2020-01-01】"));
        Pos.click(main.findViewById(R.id.tv_sure));
        // Here the day-end screen is expected right after the confirm tap, with no settle in
        // between.
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(SYDaySettleAccountActivity.class.getName(), next.getComponent().getClassName());
    }
}
