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
public class AuthorizationGroupListActivityTest {

    /** Q3: a role's swipe "权限组" lists the permission groups; tapping one not yet held assigns it to the role. */
    @Test
    public void roleGroupsAreListedAndOneIsAssigned() {
        BackendStandIn backend = App.backend("q3");
        App.signIn();
        RoleListActivity roles = (RoleListActivity) App.open(MineTiles.tap("角色管理"));
        Taps.text(roles, "权限组");
        AuthorizationGroupListActivity groups = (AuthorizationGroupListActivity) Taps.next(roles);
        assertTrue(backend.requests("api/app/account/app_JobsGroupPageList").get(0).body.contains("JOB07"));
        String texts = App.texts(groups);
        assertTrue(texts, texts.contains("收银权限组"));
        Taps.text(groups, "收银权限组");
        String body = backend.requests("api/app/account/app_UpdateJobsGroup").get(0).body;
        assertTrue(body, body.contains("\"jobsCode\":\"JOB07\"") && body.contains("\"permissionCode\":\"G03\"")
                && body.contains("\"operate\":\"save\""));
    }
}
