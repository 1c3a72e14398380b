/*
 * Checks log-out from the Me list. The test signs in under the log-out scenario, plants a saved
 * password and taps the 退出账号 row. It then checks that the login screen starts, the main screen
 * finishes, and the user, token, saved password and NEW_VERSION values are all cleared. tapRow and
 * tap are public helpers: they find a row by the text shown anywhere inside it and click the
 * outermost view in that row that has a click listener.
 */
package com.galronex.f8laike.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.galronex.f8laike.R;
import com.galronex.f8laike.testing.App;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.LoginActivity;
import com.galronex.f8laike.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** Me › 退出账号. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    /** Presses the row of the list RECYCLER that shows TEXT, as a user's tap does (on the view that takes the tap). */
    public static void tapRow(Activity activity, int recycler, String text) {
        // Only rows currently laid out as children are searched, so a row scrolled out of view is
        // not found, and the failure message lists every text on the screen.
        RecyclerView list = activity.findViewById(recycler);
        for (int i = 0; i < list.getChildCount(); i++) {
            // The first row whose tap succeeds wins; a settle then lets the tap's requests and
            // screen changes run.
            if (tap(list.getChildAt(i), text)) {
                App.settle();
                return;
            }
        }
        throw new AssertionError("no row " + text + " in " + App.texts(activity));
    }

    /**
     * Works depth-first. A view whose texts, including its children's, lack TEXT is skipped. The
     * first view on the way down that has a click listener gets the click, so a row-level handler
     * wins over one on an inner view. The return value is performClick's result.
     */
    private static boolean tap(View view, String text) {
        StringBuilder texts = new StringBuilder();
        App.texts(view, texts);
        if (!texts.toString().contains(text)) {
            return false;
        }
        if (view.hasOnClickListeners()) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (tap(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void logOutClearsTheSessionAndOpensTheLoginScreen() {
        App.backend("log-out");
        App.signIn();
        // A saved password is planted so that log-out can be seen to clear it.
        SPUtils.getInstance("PWD").put("PWD", "hash");
        MainActivity main = App.main();
        assertTrue(App.texts(main), App.texts(main).contains("王店长"));

        tapRow(main, R.id.rcv, "退出账号");
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());
        // After log-out the user info is null, and the token and the stored strings read as empty
        // rather than null.
        assertNull(UserManager.getUserInfo());
        assertEquals("", UserManager.getUserToken());
        assertEquals("", SPUtils.getInstance("PWD").getString("PWD"));
        assertEquals("", SPUtils.getInstance("NEW_VERSION").getString("NEW_VERSION"));
    }
}
