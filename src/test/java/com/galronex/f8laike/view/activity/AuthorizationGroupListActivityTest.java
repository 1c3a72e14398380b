/*
 * Walks Me › 角色管理 › 权限组 through the app's own screens against the "permission-groups" answers,
 * then checks the JSON bodies that BackendStandIn captured. The first test follows a role's group
 * list to an assignment. The second walks the add-group form's checks in order, name and
 * description first and then menu type, before the save request goes out.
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
public class AuthorizationGroupListActivityTest {

    /** A role's swipe "权限组" lists the permission groups; tapping one not yet held assigns it to the role. */
    @Test
    public void roleGroupsAreListedAndOneIsAssigned() {
        // The answer set is chosen before signIn, so every request, sign-in included, is answered
        // from it.
        BackendStandIn backend = App.backend("permission-groups");
        App.signIn();
        RoleListActivity roles = (RoleListActivity) App.open(MineTiles.tap("角色管理"));
        Taps.text(roles, "权限组");
        // Taps.next returns the activity the role screen has just started.
        AuthorizationGroupListActivity groups = (AuthorizationGroupListActivity) Taps.next(roles);
        // The list request carries the role's code, which ties the listed groups to the role whose
        // swipe was used.
        assertTrue(backend.requests("api/app/account/app_JobsGroupPageList").get(0).body.contains("JOB07"));
        String texts = App.texts(groups);
        assertTrue(texts, texts.contains("收银权限组"));
        Taps.text(groups, "收银权限组");
        // Only the first app_UpdateJobsGroup request is checked, and its JSON is matched by
        // substrings, so field order does not matter.
        String body = backend.requests("api/app/account/app_UpdateJobsGroup").get(0).body;
        assertTrue(body, body.contains("\"jobsCode\":\"JOB07\"") && body.contains("\"permissionCode\":\"G03\"")
                && body.contains("\"operate\":\"save\""));
    }

    /** Add: a new group needs a name, a description and a menu type; then it is saved and the screen closes. */
    @Test
    public void newGroupNeedsNameDescriptionAndMenuType() {
        BackendStandIn backend = App.backend("permission-groups");
        App.signIn();
        RoleListActivity roles = (RoleListActivity) App.open(MineTiles.tap("角色管理"));
        Taps.text(roles, "权限组");
        AuthorizationGroupListActivity groups = (AuthorizationGroupListActivity) Taps.next(roles);
        Taps.id(groups, R.id.img_add);
        AddOrUpdateGroupActivity add = (AddOrUpdateGroupActivity) Taps.next(groups);
        Taps.id(add, R.id.save);
        // Saving an empty form is refused with a toast.
        assertEquals("请输入授权组名称", Taps.toast());
        ((EditText) add.findViewById(R.id.edt_role_name)).setText("收银组");
        ((EditText) add.findViewById(R.id.edt_role_description)).setText("门店收银权限");
        Taps.id(add, R.id.save);
        // A name and a description alone are still refused; the next line proves neither refused
        // save sent a request.
        assertEquals("请选择菜单类型", Taps.toast());
        assertEquals(0, backend.requests("api/app/account/app_AddGroup").size());
        // Tapping the menu-type row opens a list of choices, and Taps.text picks 门店收银 from it.
        Taps.id(add, R.id.ll_menu_type);
        Taps.text(add, "门店收银");
        Taps.id(add, R.id.save);
        String body = backend.requests("api/app/account/app_AddGroup").get(0).body;
        // The chosen entry goes out as a code in menuType, not as its label.
        assertTrue(body, body.contains("\"name\":\"收银组\"") && body.contains("\"remark\":\"门店收银权限\"")
                && body.contains("\"menuType\":\"2\""));
        // After the save succeeds, the screen finishes itself and hands RESULT_OK to the screen
        // that opened it.
        assertTrue(add.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(add).getResultCode());
    }
}
