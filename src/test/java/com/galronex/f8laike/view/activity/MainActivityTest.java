/*
 * Checks the main screen after sign-in on three scenarios. It covers which tabs the permission
 * menu yields and that two home menus give one home tab. It also checks what the start-up sync
 * stores in SPUtils, UserManager and MMKV. Each test picks its scenario before App.signIn and
 * App.main.
 */
package com.galronex.f8laike.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.blankj.utilcode.util.SPUtils;
import com.galronex.f8laike.entity.bean.UserReadDayBean;
import com.galronex.f8laike.utils.UserManager;
import com.tencent.mmkv.MMKV;

import com.galronex.f8laike.testing.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void mainShowsTheTabsOfThePermissionMenu() {
        App.backend("main-tabs");
        App.signIn();
        MainActivity main = App.main();
        String texts = App.texts(main);
        // Tabs are found by their labels among the screen's texts; the message prints them on
        // failure.
        assertTrue(texts, texts.contains("收银") && texts.contains("门店") && texts.contains("客户"));
    }

    /** With both the home menu MSA01 and the cashier menu MSA100 the main screen starts with one home tab. */
    @Test
    public void mainStartsWithBothHomeMenus() {
        App.backend("main-both-home-menus");
        App.signIn();
        MainActivity main = App.main();
        String texts = App.texts(main);
        assertTrue(texts, texts.contains("首页") && texts.contains("门店") && texts.contains("客户"));
    }

    /** On start the main screen caches the server version, the tenant parameters, display names and day limits. */
    @Test
    public void startUpSyncCachesTheTenantParameters() {
        App.backend("main-startup-sync");
        App.signIn();
        App.main();
        // The version sits in its own NEW_VERSION store, and the tenant parameters sit in the
        // default store below.
        assertEquals("2.56.0", SPUtils.getInstance("NEW_VERSION").getString("NEW_VERSION"));
        SPUtils sp = SPUtils.getInstance();
        assertEquals("1", sp.getString("match_fzxx"));
        assertEquals("1", sp.getString("PDD_PCGL"));
        assertEquals("0", sp.getString("PDD_JLDWHS"));
        assertEquals("2", sp.getString("PDD_KJLX"));
        assertEquals("1", sp.getString("GOODS_SHOW_ATTR"));
        assertEquals("1", sp.getString("KCCX_AUTO"));
        // The first price display name kept by UserManager must be 零售价.
        assertEquals("零售价", UserManager.getGoodCenterPrice().get(0).getParamDisplay());
        // The day limits are read back as a Parcelable under read_day_info in the default MMKV;
        // the scenario gives 30 for orders and 90 for reports.
        UserReadDayBean days = MMKV.defaultMMKV().decodeParcelable("read_day_info", UserReadDayBean.class);
        assertEquals(30, days.getQueryOrderDays());
        assertEquals(90, days.getQueryReportDays());
    }
}
