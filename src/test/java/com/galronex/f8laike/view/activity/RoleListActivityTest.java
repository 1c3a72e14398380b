/*
 * Covers the Me › 角色管理 role screen against two data folders. The tests list roles, delete one
 * through its swipe action, meet a refused delete, bind ticked staff to a tapped role, and add a
 * role through AddRoleActivity. Each test signs in, opens the screen from the Me tiles and drives
 * it with Taps. It then checks the request counts and bodies that the backend recorded.
 */
package com.galronex.f8laike.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.galronex.f8laike.R;
import com.galronex.f8laike.stubs.BackendStandIn;
import com.galronex.f8laike.testing.App;
import com.galronex.f8laike.view.fragment.MineTiles;
import com.galronex.f8laike.view.fragment.Taps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class RoleListActivityTest {

    /** Me › 角色管理 lists the roles; a row's swipe "删除" deletes that role by its id and reloads the list. */
    @Test
    public void meRolesTileListsRolesAndDeletesOne() {
        BackendStandIn backend = App.backend("roles");
        App.signIn();
        RoleListActivity roles = (RoleListActivity) App.open(MineTiles.tap("角色管理"));
        String texts = App.texts(roles);
        // A row shows the role's name, code and date as the server sent them.
        assertTrue(texts, texts.contains("店长") && texts.contains("JOB07") && texts.contains("2024-02-01"));
        // Taps the first 删除 action; the role's id goes into the delete path, which is 7 here.
        Taps.text(roles, "删除");
        assertEquals(1, backend.requests("api/app/account/7/app_DeleteJob").size());
        // Two list requests are expected: the opening load and the reload after the delete.
        assertEquals(2, backend.requests("api/app/account/jobPageList").size());
    }

    /** A delete the server refuses shows the server's message. */
    @Test
    public void refusedDeleteShowsTheServersMessage() {
        BackendStandIn backend = App.backend("role-delete-refused");
        App.signIn();
        RoleListActivity roles = (RoleListActivity) App.open(MineTiles.tap("角色管理"));
        Taps.text(roles, "删除");
        assertEquals(1, backend.requests("api/app/account/7/app_DeleteJob").size());
        // The toast shows the refusal message exactly as the server sent it.
        assertEquals("该角色下还有员工", Taps.toast());
    }

    /** Members: a tap on a role row lists the staff; a member ticked and confirmed is bound to that role. */
    @Test
    public void tapOnRoleBindsTheTickedMember() {
        BackendStandIn backend = App.backend("roles");
        App.signIn();
        RoleListActivity roles = (RoleListActivity) App.open(MineTiles.tap("角色管理"));
        // Tapping a role row opens its staff list, and each member is then ticked by the label
        // that combines name and mobile.
        Taps.text(roles, "店长");
        Taps.text(roles, "李收银(13900000002)");
        Taps.id(roles, R.id.tv_yes);
        String body = backend.requests("api/app/account/app_StaffBindJobs").get(0).body;
        // The bind body names the role by its code and the ticked staff as a list of codes, e.g.
        // ["S002"].
        assertTrue(body, body.contains("\"jobsCode\":\"JOB07\"") && body.contains("\"staffCodes\":[\"S002\"]"));
    }

    /** Add: a role needs a name and a description; then it is saved and the list reloads on return. */
    @Test
    public void newRoleNeedsNameAndDescription() {
        BackendStandIn backend = App.backend("roles");
        App.signIn();
        RoleListActivity roles = (RoleListActivity) App.open(MineTiles.tap("角色管理"));
        Taps.id(roles, R.id.img_add);
        AddRoleActivity add = (AddRoleActivity) Taps.next(roles);
        Taps.id(add, R.id.save);
        // The name is checked before the description.
        assertEquals("请输入角色名称", Taps.toast());
        ((EditText) add.findViewById(R.id.edt_role_name)).setText("导购员");
        Taps.id(add, R.id.save);
        assertEquals("请输入角色描述", Taps.toast());
        // No add request is sent until both fields are filled.
        assertEquals(0, backend.requests("api/app/account/app_AddJob").size());
        ((EditText) add.findViewById(R.id.edt_role_description)).setText("门店导购");
        Taps.id(add, R.id.save);
        String body = backend.requests("api/app/account/app_AddJob").get(0).body;
        assertTrue(body, body.contains("\"name\":\"导购员\"") && body.contains("\"remark\":\"门店导购\""));
        // A successful add closes the screen with RESULT_OK.
        assertTrue(add.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(add).getResultCode());
    }
}
