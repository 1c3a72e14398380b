/*
 * Checks the old-platform user list reached from the Me tab's 用户管理 tile. The first test covers the
 * staff listing and its paging request. The second binds a role through a user's swipe menu: the
 * role popup loads the user's detail before listing roles. Confirming sends app_UpdateStaff and
 * refreshes the row's role text.
 */
package com.galronex.f8laike.view.activity.author;

import static org.junit.Assert.assertEquals;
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
public class UserListOldActivityTest {

    /** Me › 用户管理 opens the (old-platform) user list, which shows the staff the server lists. */
    @Test
    public void meUsersTileListsTheStaff() {
        BackendStandIn backend = App.backend("users-old-platform");
        App.signIn();
        UserListOldActivity list = (UserListOldActivity) App.open(MineTiles.tap("用户管理"));
        String texts = App.texts(list);
        assertTrue(texts, texts.contains("用户管理(总数2)"));
        assertTrue(texts, texts.contains("李收银") && texts.contains("收银员,导购") && texts.contains("2024-03-05"));
        String body = backend.requests("api/app/account/staffPageList").get(0).body;
        // The first page is requested as index 1 with 20 rows per page, so paging starts at 1, not
        // 0.
        assertTrue(body, body.contains("\"currentIndex\":1") && body.contains("\"pageSize\":20"));
    }

    /** Roles: a user's swipe "角色" offers every role (one choice, as the popup is single-select); confirming binds it. */
    @Test
    public void userRolesAreOfferedAndBound() {
        BackendStandIn backend = App.backend("users-old-platform");
        App.signIn();
        UserListOldActivity list = (UserListOldActivity) App.open(MineTiles.tap("用户管理"));
        Taps.text(list, "角色");
        String texts = App.texts(list);
        assertTrue(texts, texts.contains("选择角色") && texts.contains("店长"));
        // Opening 角色 fetches staff 11's detail exactly once, before any role is chosen.
        assertEquals(1, backend.requests("api/app/account/11/staffDetail").size());
        Taps.text(list, "店长");
        Taps.id(list, R.id.tv_yes);
        String body = backend.requests("api/app/account/app_UpdateStaff").get(0).body;
        // Picking 店长 sends only its code R3 in jobCodes, so the earlier two roles are replaced
        // rather than added to, as the next text check confirms.
        assertTrue(body, body.contains("\"staffCode\":\"S011\"") && body.contains("\"jobCodes\":[\"R3\"]"));
        assertEquals("保存成功", Taps.toast());
        assertTrue(App.texts(list), App.texts(list).contains("店长") && !App.texts(list).contains("收银员,导购"));
    }
}
