/*
 * Signs a user in from the api-error data folder, opens the launcher screen, and checks that the
 * server's error message is shown as a toast and that the user ends up signed out.
 */
package com.galronex.f8laike.retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galronex.f8laike.testing.App;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.LoadingActitity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApiCallbackTest {

    /** A server error answer becomes the XDAPIError whose message ApiCallback hands to onFailure. */
    @Test
    public void serverErrorAnswerReachesOnFailureWithItsMessage() {
        App.backend("api-error");
        App.signIn();
        // Confirms the user is signed in before the screen's requests start, so that being signed
        // out at the end follows from the error answer.
        assertTrue(UserManager.isLogin());
        Robolectric.buildActivity(LoadingActitity.class).setup();
        App.settle();
        assertEquals("账号已停用", App.toast());
        assertFalse(UserManager.isLogin());
    }
}
