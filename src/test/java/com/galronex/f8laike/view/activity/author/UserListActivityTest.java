/*
 * Checks the new-platform branch of user management. With IS_AUTHORIZE set after sign-in, the 用户管理
 * tile opens a list grouped by kind with a count per kind, fed from the customer_staff page route.
 */
package com.galronex.f8laike.view.activity.author;

import static org.junit.Assert.assertTrue;

import com.blankj.utilcode.util.SPUtils;
import com.galronex.f8laike.stubs.BackendStandIn;
import com.galronex.f8laike.testing.App;
import com.galronex.f8laike.view.fragment.MineTiles;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserListActivityTest {

    /** Branch: on the new authorisation platform (IS_AUTHORIZE) 用户管理 shows the users by kind, from the auth host. */
    @Test
    public void authorisationPlatformListsUsersByKind() {
        BackendStandIn backend = App.backend("users-auth-platform");
        App.signIn();
        // The flag is written before the tile is tapped, so the new-platform branch is taken when
        // the list opens.
        SPUtils.getInstance().put("IS_AUTHORIZE", true);
        try {
            UserListActivity list = (UserListActivity) App.open(MineTiles.tap("用户管理"));
            String texts = App.texts(list);
            assertTrue(texts, texts.contains("收银(2)") && texts.contains("开单(1)") && texts.contains("报表(0)"));
            String body = backend.requests("api/customer_staff/page").get(0).body;
            // The first page request carries menuType "2" as a quoted string.
            assertTrue(body, body.contains("\"menuType\":\"2\""));
            assertTrue(texts, texts.contains("李收银"));
            // The old platform's staffPageList route stays unused on this branch.
            assertTrue(backend.requests("api/app/account/staffPageList").isEmpty());
        } finally {
            // The preference store outlives the test in this JVM; the other tests expect the old platform.
            SPUtils.getInstance().remove("IS_AUTHORIZE");
        }
    }
}
