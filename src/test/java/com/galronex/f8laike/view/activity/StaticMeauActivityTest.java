package com.galronex.f8laike.view.activity;

import static org.junit.Assert.assertTrue;

import com.galronex.f8laike.R;
import com.galronex.f8laike.stubs.BackendStandIn;
import com.galronex.f8laike.testing.App;
import com.galronex.f8laike.view.fragment.MineTiles;
import com.galronex.f8laike.view.fragment.Taps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StaticMeauActivityTest {

    /** Q4: a group's swipe "授权" › 菜单 shows the group's menus and rights; saving sends them for that group. */
    @Test
    public void groupMenuRightsAreShownAndSaved() {
        BackendStandIn backend = App.backend("q4");
        App.signIn();
        RoleListActivity roles = (RoleListActivity) App.open(MineTiles.tap("角色管理"));
        Taps.text(roles, "权限组");
        AuthorizationGroupListActivity groups = (AuthorizationGroupListActivity) Taps.next(roles);
        Taps.text(groups, "授权");
        StaticMeauActivity auth = (StaticMeauActivity) Taps.next(groups);
        assertTrue(App.texts(auth), App.texts(auth).contains("授权组授权(收银权限组)"));
        Taps.id(auth, R.id.ll_caidan);
        AuthorizationGroupMeanuListActivity menus = (AuthorizationGroupMeanuListActivity) Taps.next(auth);
        assertTrue(backend.requests("api/app/account/app_GroupMenuList").get(0).body.contains("G03"));
        String texts = App.texts(menus);
        assertTrue(texts, texts.contains("收银台") && texts.contains("销售单"));
        Taps.id(menus, R.id.save);
        String body = backend.requests("api/app/account/app_SaveGroupMenuAndPermission").get(0).body;
        assertTrue(body, body.contains("\"permissionGroupCode\":\"G03\"") && body.contains("MSA104")
                && body.contains("QX01"));
    }
}
