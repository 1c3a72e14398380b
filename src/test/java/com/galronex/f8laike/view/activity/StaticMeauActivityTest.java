/*
 * Drives the authorisation screen for permission group G03, and for one user, through its menu,
 * data, price and template sub-screens. Each test checks what the sub-screen shows and what body
 * its save request carries. Every test first loads a named backend scenario and then looks up its
 * recorded requests by API path, reading either the body or the query string. groupAuth opens the
 * screen straight from an intent. Only groupMenuRightsAreShownAndSaved and
 * userRightsAreKeptPerUser walk the full path from the Mine tab. pullUp builds a drag gesture by
 * hand for the paging test.
 */
package com.galronex.f8laike.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galronex.f8laike.R;
import com.galronex.f8laike.stubs.BackendStandIn;
import com.galronex.f8laike.testing.App;
import com.galronex.f8laike.view.activity.author.UserListOldActivity;
import com.galronex.f8laike.view.fragment.AuthDataFragment;
import com.galronex.f8laike.view.fragment.MineTiles;
import com.galronex.f8laike.view.fragment.Taps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * Robolectric runs the activities, views and touch events on the JVM, so each test can start
 * screens and read their text without a device.
 */
@RunWith(RobolectricTestRunner.class)
public class StaticMeauActivityTest {

    /** A group's swipe "授权" › 菜单 shows the group's menus and rights; saving sends them for that group. */
    @Test
    public void groupMenuRightsAreShownAndSaved() {
        BackendStandIn backend = App.backend("group-menu-rights");
        App.signIn();
        // Opens the role list through the Mine tab's 角色管理 tile, then goes through the 权限组 tab to
        // the group row's 授权 action, which is the path a user would take.
        RoleListActivity roles = (RoleListActivity) App.open(MineTiles.tap("角色管理"));
        Taps.text(roles, "权限组");
        AuthorizationGroupListActivity groups = (AuthorizationGroupListActivity) Taps.next(roles);
        Taps.text(groups, "授权");
        // Taps.next hands back the activity that the previous tap started; the cast throws if a
        // different screen opened, so the cast itself checks the navigation.
        StaticMeauActivity auth = (StaticMeauActivity) Taps.next(groups);
        // The title carries the group name in brackets, which shows that the chosen group reached
        // the screen.
        assertTrue(App.texts(auth), App.texts(auth).contains("授权组授权(收银权限组)"));
        Taps.id(auth, R.id.ll_caidan);
        AuthorizationGroupMeanuListActivity menus = (AuthorizationGroupMeanuListActivity) Taps.next(auth);
        // The first menu-list request must name G03, so the menus are fetched for this group and
        // not for all groups.
        assertTrue(backend.requests("api/app/account/app_GroupMenuList").get(0).body.contains("G03"));
        String texts = App.texts(menus);
        assertTrue(texts, texts.contains("收银台") && texts.contains("销售单"));
        Taps.id(menus, R.id.save);
        // get(0) takes the first save request; its body must hold the group code together with the
        // scenario's codes MSA104 and QX01.
        String body = backend.requests("api/app/account/app_SaveGroupMenuAndPermission").get(0).body;
        assertTrue(body, body.contains("\"permissionGroupCode\":\"G03\"") && body.contains("MSA104")
                && body.contains("QX01"));
    }

    /** The authorisation menu of group G03 as the group list's swipe "授权" opens it. */
    private static StaticMeauActivity groupAuth() {
        // Signing in is still needed here, because the screen is opened directly and not from a
        // signed-in list.
        App.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StaticMeauActivity.class);
        intent.putExtra("code", "G03");
        intent.putExtra("name", "收银权限组");
        // The three extras put the screen in group mode for G03; every request body checked later
        // in these tests depends on this code.
        intent.putExtra("MENU_TYPE", 1);
        return (StaticMeauActivity) App.open(intent);
    }

    /** 数据 shows the group's data-right tabs; saving sends the group's shop/warehouse choices back. */
    @Test
    public void groupDataRightsAreShownAndSaved() {
        BackendStandIn backend = App.backend("group-data-rights");
        StaticMeauActivity auth = groupAuth();
        // ll_shuju is the 数据 row; tapping it opens the data-rights screen, and that screen fetches
        // the group's data permissions.
        Taps.id(auth, R.id.ll_shuju);
        AuthorizationDataActivity data = (AuthorizationDataActivity) Taps.next(auth);
        assertTrue(backend.requests("api/app/account/groupDataPermissionList").get(0).body.contains("G03"));
        String texts = App.texts(data);
        // The group scenario has no channel tab, and supplierTabWithoutSupplierIsRefused relies on
        // exactly that.
        assertTrue(texts, texts.contains("商店权限") && texts.contains("仓库") && texts.contains("供货商") && !texts.contains("渠道"));
        Taps.id(data, R.id.save);
        String body = backend.requests("api/app/account/app_SaveGroupDataPermission").get(0).body;
        // allStore true shows that the shop tab's all-shops switch is saved as on, and CK01 must
        // appear in the same body.
        assertTrue(body, body.contains("\"permissionGroupCode\":\"G03\"") && body.contains("\"allStore\":true")
                && body.contains("CK01"));
    }

    /** With "all shops" off, pulling the shops list up past its 15 rows asks for page 2 and shows its rows. */
    @Test
    public void dataRightsListLoadsTheNextPage() {
        App.backend("group-data-rights");
        StaticMeauActivity auth = groupAuth();
        Taps.id(auth, R.id.ll_shuju);
        AuthorizationDataActivity data = (AuthorizationDataActivity) Taps.next(auth);
        // img_meau turns the all-shops switch off, which brings up the shop rows that the test
        // pages through.
        Taps.id(data, R.id.img_meau);
        RecyclerView list = data.findViewById(R.id.rcv);
        // Scrolling to the last row lays it out, so the 15th shop's text can be read.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        App.settle();
        assertTrue(App.texts(data), App.texts(data).contains("十五号店(MD015)"));
        // The page-two scenario is loaded only after the first page has been shown; the assertion
        // below expects its log to hold exactly one commonFilter request, the one caused by the
        // pull.
        BackendStandIn backend = App.backend("group-data-rights-page-two");
        pullUp(data, list);
        List<BackendStandIn.Request> asked = backend.requests("api/app/account/commonFilter");
        assertEquals(1, asked.size());
        // The page number travels in the query string, not the body, so the check reads query.
        assertTrue(asked.get(0).query, asked.get(0).query.contains("PageIndex=2"));
        // Scrolls to the new last row so the 17th shop, which came with page 2, is laid out.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        App.settle();
        assertTrue(App.texts(data), App.texts(data).contains("十七号店(MD017)"));
    }

    /** Rule: with no channel tab, the supplier tab with "all suppliers" off and none chosen is refused on save. */
    @Test
    public void supplierTabWithoutSupplierIsRefused() {
        BackendStandIn backend = App.backend("group-data-rights");
        StaticMeauActivity auth = groupAuth();
        Taps.id(auth, R.id.ll_shuju);
        AuthorizationDataActivity data = (AuthorizationDataActivity) Taps.next(auth);
        Taps.text(data, "供货商");
        // The data screen holds one AuthDataFragment per tab; only the visible one, the supplier
        // page after the tab tap, gets its all-suppliers switch turned off.
        for (Fragment page : data.getSupportFragmentManager().getFragments()) {
            if (page instanceof AuthDataFragment && page.getUserVisibleHint()) {
                page.getView().findViewById(R.id.img_meau).performClick();
            }
        }
        App.settle();
        // The refusal must happen on the device: the toast and the zero save requests together
        // show that nothing reached the server.
        Taps.id(data, R.id.save);
        assertEquals("请至少选择一个供货商", Taps.toast());
        assertEquals(0, backend.requests("api/app/account/app_SaveGroupDataPermission").size());
    }

    /** A finger drawn up over VIEW from near its bottom, and released. */
    private static void pullUp(Activity activity, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Starts at the horizontal centre, 10 px above the bottom edge, in window coordinates,
        // which is what the activity's dispatchTouchEvent receives.
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() - 10;
        long down = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // All events share the same downTime, so they form one gesture. Twenty moves, 10 ms and 20
        // px apart, draw the finger up: from y = 1000 the last move ends at 600 at down + 200.
        for (int i = 1; i <= 20; i++) {
            activity.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE, x, y - i * 20, 0));
        }
        // The release comes at down + 210, at the same y - 400 as the last move, so the lift adds
        // no extra movement.
        activity.dispatchTouchEvent(MotionEvent.obtain(down, down + 210, MotionEvent.ACTION_UP, x, y - 400, 0));
        // Lets the list's load-more request and its answer finish before the caller inspects them.
        App.settle();
    }

    /** 报表价格 shows the prices by their tenant names and the group's choice; saving sends it for the group. */
    @Test
    public void groupPriceRightsAreShownAndSaved() {
        BackendStandIn backend = App.backend("group-price-rights");
        StaticMeauActivity auth = groupAuth();
        Taps.id(auth, R.id.ll_jiage);
        AuthorizationPriceActivity price = (AuthorizationPriceActivity) Taps.next(auth);
        // The labels of cb_bzsj and cb_sj1 are expected to be the price names the server sends, as
        // the asserts below check.
        CheckBox bzsj = price.findViewById(R.id.cb_bzsj);
        CheckBox sj1 = price.findViewById(R.id.cb_sj1);
        assertEquals("吊牌价", bzsj.getText().toString());
        assertEquals("会员价", sj1.getText().toString());
        assertTrue(bzsj.isChecked() && sj1.isChecked());
        Taps.id(price, R.id.save);
        String body = backend.requests("api/app/account/app_SaveGroupPricePermission").get(0).body;
        // Unchosen prices are sent too, with false, as jj1 shows; the chosen two go as true.
        assertTrue(body, body.contains("\"permissionGroupCode\":\"G03\"") && body.contains("\"bzsj\":true")
                && body.contains("\"sj1\":true") && body.contains("\"jj1\":false"));
    }

    /** Rules: no price, or more than two prices, is refused before anything is sent. */
    @Test
    public void priceChoiceMustBeOneOrTwo() {
        BackendStandIn backend = App.backend("group-price-rights");
        StaticMeauActivity auth = groupAuth();
        Taps.id(auth, R.id.ll_jiage);
        AuthorizationPriceActivity price = (AuthorizationPriceActivity) Taps.next(auth);
        ((CheckBox) price.findViewById(R.id.cb_jj1)).setChecked(true);
        Taps.id(price, R.id.save);
        assertEquals("至多选择两个价格", Taps.toast());
        // Clearing all three boxes leaves no price chosen, which is the lower limit.
        for (int id : new int[]{R.id.cb_jj1, R.id.cb_bzsj, R.id.cb_sj1}) {
            ((CheckBox) price.findViewById(id)).setChecked(false);
        }
        Taps.id(price, R.id.save);
        assertEquals("至少选择一个价格", Taps.toast());
        assertEquals(0, backend.requests("api/app/account/app_SaveGroupPricePermission").size());
    }

    /** 模板 shows the two page templates; choosing the second and saving sends its id for the group. */
    @Test
    public void pageTemplateIsChosenAndSaved() {
        BackendStandIn backend = App.backend("group-page-template");
        StaticMeauActivity auth = groupAuth();
        Taps.id(auth, R.id.ll_mb);
        MoBanSetActivity moban = (MoBanSetActivity) Taps.next(auth);
        String texts = App.texts(moban);
        assertTrue(texts, texts.contains("经典模板") && texts.contains("简洁模板"));
        // rl_two is the second template's row.
        Taps.id(moban, R.id.rl_two);
        Taps.id(moban, R.id.save);
        String body = backend.requests("api/app/account/app_SavePageTemplateId").get(0).body;
        // The absence of T1 shows that only the chosen template id is sent.
        assertTrue(body, body.contains("G03") && body.contains("T2") && !body.contains("T1"));
        assertEquals("保存成功", Taps.toast());
        // A successful save finishes the screen, and isFinishing shows this.
        assertTrue(moban.isFinishing());
    }

    /**
     * Data rights and report prices for one user: a user's swipe "授权" opens the user's rights (no menu rights, a cost-price choice);
     * data rights are read and saved for the user; the chosen cost price is saved for the user.
     */
    @Test
    public void userRightsAreKeptPerUser() {
        BackendStandIn backend = App.backend("user-rights");
        App.signIn();
        // Reaches the user list through the Mine tab's 用户管理 tile; the row's 授权 opens the same
        // authorisation screen in user mode.
        UserListOldActivity users = (UserListOldActivity) App.open(MineTiles.tap("用户管理"));
        Taps.text(users, "授权");
        StaticMeauActivity auth = (StaticMeauActivity) Taps.next(users);
        String texts = App.texts(auth);
        assertTrue(texts, texts.contains("用户授权(李收银)"));
        // In user mode the menu-rights row is hidden (GONE), so it is checked by visibility and
        // not by text.
        assertEquals(android.view.View.GONE, auth.findViewById(R.id.ll_caidan).getVisibility());

        Taps.id(auth, R.id.ll_shuju);
        AuthorizationDataActivity data = (AuthorizationDataActivity) Taps.next(auth);
        // User mode fetches from the staff endpoint, not the group one, and does so exactly once.
        assertEquals(1, backend.requests("api/app/account/staffDataPermissionList").size());
        // Unlike the group scenario, the user's data screen has a channel tab.
        assertTrue(App.texts(data), App.texts(data).contains("渠道"));
        Taps.id(data, R.id.save);
        String saved = backend.requests("api/app/account/app_SaveStaffDataPermission").get(0).body;
        // The last check rejects any string value for permissionGroupCode, even an empty one; the
        // body passes only if the key is absent or not a string, such as null.
        assertTrue(saved, saved.contains("\"staffCode\":\"S011\"") && saved.contains("MD001") && !saved.contains("\"permissionGroupCode\":\""));

        // ll_cbjgxd opens a cost-price choice inside the same activity, which is why its texts are
        // read from auth.
        Taps.id(auth, R.id.ll_cbjgxd);
        assertTrue(App.texts(auth), App.texts(auth).contains("请选择成本价格") && App.texts(auth).contains("成本价"));
        Taps.text(auth, "成本价");
        // tv_yes confirms the choice and sends it at once.
        Taps.id(auth, R.id.tv_yes);
        String price = backend.requests("api/app/account/saveStaffPriceSelect").get(0).body;
        // The regex accepts priceKey CBJ and hasPermission true in either order; [^}]* keeps both
        // in one JSON object, and (?s) lets . cross line breaks.
        assertTrue(price, price.contains("\"staffCode\":\"S011\"") && price.matches("(?s).*\"priceKey\":\"CBJ\",[^}]*\"hasPermission\":true.*|(?s).*\"hasPermission\":true,[^}]*\"priceKey\":\"CBJ\".*"));
        assertEquals("保存成功", Taps.toast());
    }
}
