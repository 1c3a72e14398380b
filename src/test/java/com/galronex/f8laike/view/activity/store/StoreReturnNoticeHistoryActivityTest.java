package com.galronex.f8laike.view.activity.store;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galronex.f8laike.stubs.BackendStandIn;
import com.galronex.f8laike.testing.App;
import com.galronex.f8laike.testing.StoreTiles;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StoreReturnNoticeHistoryActivityTest {

    /** H6: the store tile 退仓通知 opens the document list and shows the documents the server lists. */
    @Test
    public void shopReturnNoticeListsTheNotices() {
        BackendStandIn backend = App.backend("h6");
        StoreReturnNoticeHistoryActivity screen = StoreTiles.open("退仓通知", StoreReturnNoticeHistoryActivity.class);
        assertFalse(backend.requests().toString(), backend.requests("whxwxwposdrp/stock/get_ptsndpagelist").isEmpty());
        String texts = App.texts(screen);
        assertTrue(texts, texts.contains("TC0006"));
    }

    /** H6: the swipe action 删除 on a draft, once confirmed, deletes that document on the server. */
    @Test
    public void deletingADraftSendsItsNumber() {
        BackendStandIn backend = App.backend("h6");
        StoreReturnNoticeHistoryActivity screen = StoreTiles.open("退仓通知", StoreReturnNoticeHistoryActivity.class);
        StoreTiles.swipe(screen, "删除");
        assertFalse(backend.requests().toString(), backend.requests("whxwxwposdrp/stock/delete_ptsnd").isEmpty());
        assertTrue(backend.requests("whxwxwposdrp/stock/delete_ptsnd").get(0).body.contains("TC0006"));
    }
}
