package com.galronex.f8laike.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galronex.f8laike.stubs.BackendStandIn;
import com.galronex.f8laike.testing.App;
import com.galronex.f8laike.view.fragment.MineTiles;
import com.galronex.f8laike.view.fragment.Taps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RoleListActivityTest {

    /** Q2: Me › 角色管理 lists the roles; a row's swipe "删除" deletes that role by its id and reloads the list. */
    @Test
    public void meRolesTileListsRolesAndDeletesOne() {
        BackendStandIn backend = App.backend("q2");
        App.signIn();
        RoleListActivity roles = (RoleListActivity) App.open(MineTiles.tap("角色管理"));
        String texts = App.texts(roles);
        assertTrue(texts, texts.contains("店长") && texts.contains("JOB07") && texts.contains("2024-02-01"));
        Taps.text(roles, "删除");
        assertEquals(1, backend.requests("api/app/account/7/app_DeleteJob").size());
        assertEquals(2, backend.requests("api/app/account/jobPageList").size());
    }
}
