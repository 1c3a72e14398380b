/*
 * Runs the launcher against backend scenarios, with or without a stored user. storedUser saves the
 * scenario's login answer through UserManager, so the launcher starts as it would after an earlier
 * login. The tests then check the recorded requests, the stored shop and version, the expiry toast
 * and the due-date reminder. Tests that expect the login screen give LoginActivity to App.start,
 * and the one that expects the main screen gives MainActivity.
 */
package com.galronex.f8laike.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.blankj.utilcode.util.SPUtils;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.old.UserInfoEntity;
import com.galronex.f8laike.stubs.BackendStandIn;
import com.galronex.f8laike.testing.App;
import com.galronex.f8laike.utils.UserManager;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.io.IOException;

/** The launcher's own flow (restore the stored user, permissions, shop login, due-date check). */
@RunWith(RobolectricTestRunner.class)
public class LoadingActitityTest {

    /** The user that an earlier login stored (only the login answer: the launcher fetches the rest). */
    private static void storedUser(BackendStandIn backend) throws IOException {
        // Gson maps the login.json content to UserInfoEntity. It is saved before any screen
        // starts, since the launcher reads it on start.
        UserManager.saveUserInfo(new Gson().fromJson(backend.data("login.json"), UserInfoEntity.class));
    }

    @Test
    public void theLauncherRestoresTheStoredUserAndOpensTheMainScreen() throws IOException {
        BackendStandIn backend = App.backend("launcher");
        storedUser(backend);
        MainActivity main = App.start(MainActivity.class);

        // The permission request must carry the stored token as a Bearer header, and the shop
        // login must carry the phone number.
        assertTrue(backend.requests("api/app/account/app_GetUserPermission").get(0).headers.contains("Bearer t0ken"));
        assertTrue(backend.requests("whxwbase/shop/shop_login_app").get(0).body.contains("13800000000"));
        assertEquals("一号店", UserManager.getSYUserShopName());
        // The server version is cached in its own NEW_VERSION store.
        assertEquals("2.56.0", SPUtils.getInstance("NEW_VERSION").getString("NEW_VERSION"));
        String texts = App.texts(main);
        assertTrue(texts, texts.contains("收银") && texts.contains("我的"));
    }

    @Test
    public void withoutAStoredUserThe401AnswerLeadsToTheLoginScreen() {
        // A data folder is given instead of a named scenario, and no user is stored, so the stored
        // user must stay null.
        App.backend(new File("stubs/data"));
        App.start(LoginActivity.class);
        assertNull(UserManager.getUserInfo());
    }

    @Test
    public void anExpiredAccountIsSentBackToTheLoginScreen() throws IOException {
        BackendStandIn backend = App.backend("launcher-expired");
        storedUser(backend);
        App.start(LoginActivity.class);
        // Exactly one userInfo call is made, and the expired answer ends the flow with a toast and
        // clears the user.
        assertEquals(1, backend.requests("api/app/account/userInfo").size());
        assertEquals("账套时间已到期", App.toast());
        assertNull("the stored user is cleared", UserManager.getUserInfo());
    }

    @Test
    public void aNearDueAccountSeesTheReminderBeforeTheMainScreen() throws IOException {
        BackendStandIn backend = App.backend("launcher");
        storedUser(backend);
        LoadingActitity loading = (LoadingActitity) App.open(new Intent(RuntimeEnvironment.getApplication(), LoadingActitity.class));
        // Drains the intent the launcher started on its own, so the null check below sees only
        // what checkDueDate does.
        Shadows.shadowOf(loading).getNextStartedActivity();          // its own way on, without a date check

        // With two days left the reminder shows, nothing starts until tv_login_confirm is tapped,
        // and then MainActivity starts.
        loading.checkDueDate(loading, LoginActivityTest.day(2));
        App.settle();
        assertTrue(App.texts(loading), App.texts(loading).contains("还有2天"));
        assertNull(Shadows.shadowOf(loading).getNextStartedActivity());
        loading.findViewById(R.id.tv_login_confirm).performClick();
        assertEquals(MainActivity.class.getName(), Shadows.shadowOf(loading).getNextStartedActivity().getComponent().getClassName());
    }
}
