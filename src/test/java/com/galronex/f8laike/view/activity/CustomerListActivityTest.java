/*
 * Opens Me › 账套设置 under the "account-set-switch" answers and taps account sets in the list.
 * Tapping the set already in use sends nothing, while tapping another calls the switch route once.
 * The switch stores the new tenant, token and member URL, then restarts the app from its loading
 * screen.
 */
package com.galronex.f8laike.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galronex.f8laike.R;
import com.galronex.f8laike.constants.Constants;
import com.galronex.f8laike.stubs.BackendStandIn;
import com.galronex.f8laike.testing.App;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.fragment.MineFragmentTest;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** Me › 账套设置 lists the account sets; a tap switches to another and restarts from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class CustomerListActivityTest {

    @Test
    public void switchingTheAccountSetStoresItsUserAndRestarts() {
        BackendStandIn backend = App.backend("account-set-switch");
        App.signIn();
        MainActivity main = App.main();
        // tapRow finds the row with this text in the RecyclerView with the given id and taps it.
        MineFragmentTest.tapRow(main, R.id.rcv, "账套设置");
        CustomerListActivity list = App.follow(main, CustomerListActivity.class);
        String texts = App.texts(list);
        assertTrue(texts, texts.contains("演示一店账套") && texts.contains("演示二店账套"));

        MineFragmentTest.tapRow(list, R.id.rcv_content, "演示一店账套");   // the set in use: no switch
        // An empty list of captured requests proves no switch call was made.
        assertTrue(backend.requests("api/app/account/app_switchCustomer/DEMO").isEmpty());
        MineFragmentTest.tapRow(list, R.id.rcv_content, "演示二店账套");
        // Exactly one switch request shows the tap is not repeated or retried.
        assertEquals(1, backend.requests("api/app/account/app_switchCustomer/DEMO2").size());
        assertEquals("DEMO2", UserManager.getUserxTenantId());
        // The stored token keeps the "Bearer " prefix.
        assertEquals("Bearer t2", UserManager.getUserToken());
        // The member URL is built on the backend's own base URL and stored in MMKV's default
        // instance, where other code reads it by key.
        assertEquals(backend.url() + "member2/", MMKV.defaultMMKV().decodeString(Constants.MEMBER_URL));
        // The restart is shown by the next started activity being LoadingActitity.
        assertEquals(LoadingActitity.class.getName(), Shadows.shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }
}
