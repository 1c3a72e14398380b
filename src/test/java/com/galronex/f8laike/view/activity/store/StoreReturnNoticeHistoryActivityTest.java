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
}
