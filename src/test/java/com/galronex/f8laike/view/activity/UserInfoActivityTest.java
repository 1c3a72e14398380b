/*
 * Opens personal settings from the Me tab and checks the profile and tenant text, the link to the
 * about screen, and account cancellation. Cancelling takes two taps. The save button only opens a
 * confirmation; the sure button then sends app_SignOut and finishes the screen.
 */
package com.galronex.f8laike.view.activity;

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
public class UserInfoActivityTest {

    /** Me › 个人设置 shows the own profile and the tenant; confirming the cancellation signs the account out. */
    @Test
    public void personalSettingsShowProfileAndCancelTheAccount() {
        BackendStandIn backend = App.backend("personal-settings");
        App.signIn();
        UserInfoActivity info = (UserInfoActivity) App.open(MineTiles.tap("个人设置"));
        String texts = App.texts(info);
        assertTrue(texts, texts.contains("王店长") && texts.contains("138****0000") && texts.contains("示例服饰"));
        Taps.id(info, R.id.ll_about_me);
        assertEquals(AboutUSActivity.class.getName(),
                org.robolectric.Shadows.shadowOf(info).getNextStartedActivity().getComponent().getClassName());
        Taps.id(info, R.id.save);
        // Counting the sign-out requests before and after tv_sure shows that the first tap alone
        // sends nothing.
        assertEquals(0, backend.requests("api/app/account/app_SignOut").size());
        Taps.id(info, R.id.tv_sure);
        assertEquals(1, backend.requests("api/app/account/app_SignOut").size());
        assertTrue(info.isFinishing());
    }
}
