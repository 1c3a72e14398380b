/*
 * Covers the clerk-management screen, opened from the store tile 店员管理 or from a bare intent.
 * Listing goes through whxwpurview/user/get_list with the shop code, and deletion goes through
 * whxwbasic/remove_dianyuan with the clerk code. The count of get_list requests shows whether a
 * reload followed. The backend key decides whether the server accepts or refuses the deletion.
 */
package com.galronex.f8laike.view.activity.parent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.galronex.f8laike.stubs.BackendStandIn;
import com.galronex.f8laike.testing.App;
import com.galronex.f8laike.view.fragment.MineTiles;
import com.galronex.f8laike.view.fragment.Taps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HeadClerkListActivityTest {

    /** Store-ops › 店员管理 lists the shop's clerks; swipe "删除" removes one by its code and reloads. */
    @Test
    public void storeClerksTileListsClerksAndDeletesOne() {
        BackendStandIn backend = App.backend("store-clerks");
        App.signIn();
        HeadClerkListActivity clerks = (HeadClerkListActivity) App.open(MineTiles.store("店员管理"));
        String texts = App.texts(clerks);
        // 店员管理(1) is the header carrying the clerk count, and each row shows its name and code as
        // 张小丽(D001).
        assertTrue(texts, texts.contains("店员管理(1)") && texts.contains("张小丽(D001)") && texts.contains("启用"));
        String body = backend.requests("whxwpurview/user/get_list").get(0).body;
        assertTrue(body, body.contains("MD001"));
        // No 协作店铺 text is expected for this sign-in.
        assertTrue(texts, !texts.contains("协作店铺"));
        // With one clerk listed there is only one 删除 button to tap.
        Taps.text(clerks, "删除");
        assertTrue(backend.requests("whxwbasic/remove_dianyuan").get(0).body.contains("D001"));
        assertEquals("删除成功", Taps.toast());
        // Two list requests: the first load and the reload after the deletion succeeds.
        assertEquals(2, backend.requests("whxwpurview/user/get_list").size());
    }

    /** Started without a permission entry, the screen still lists the shop's clerks. */
    @Test
    public void listsClerksWithoutAPermissionEntry() {
        App.backend("store-clerks");
        App.signIn();
        HeadClerkListActivity clerks = (HeadClerkListActivity) App.open(
                new Intent(RuntimeEnvironment.getApplication(), HeadClerkListActivity.class));
        assertTrue(App.texts(clerks), App.texts(clerks).contains("张小丽(D001)"));
    }

    /** Error: a deletion the server refuses shows its message and the list is not reloaded. */
    @Test
    public void refusedDeletionShowsTheServerMessage() {
        BackendStandIn backend = App.backend("store-clerk-delete-refused");
        App.signIn();
        HeadClerkListActivity clerks = (HeadClerkListActivity) App.open(MineTiles.store("店员管理"));
        Taps.text(clerks, "删除");
        assertEquals("店员有业务单据，不能删除", Taps.toast());
        // A single list request means only the first load ran, so a refused deletion did not
        // reload.
        assertEquals(1, backend.requests("whxwpurview/user/get_list").size());
    }
}
