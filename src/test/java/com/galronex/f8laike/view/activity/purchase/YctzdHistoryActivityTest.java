package com.galronex.f8laike.view.activity.purchase;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galronex.f8laike.stubs.BackendStandIn;
import com.galronex.f8laike.testing.App;
import com.galronex.f8laike.testing.StoreTiles;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class YctzdHistoryActivityTest {

    /** H14: the store tile 移仓通知 opens the document list and shows the documents the server lists. */
    @Test
    public void warehouseRelocationNoticeListsTheNotices() {
        BackendStandIn backend = App.backend("h14");
        YctzdHistoryActivity screen = StoreTiles.open("移仓通知", YctzdHistoryActivity.class);
        assertFalse(backend.requests().toString(), backend.requests("whxwxwposdrp/stock/get_ysendpagelist").isEmpty());
        String texts = App.texts(screen);
        assertTrue(texts, texts.contains("YT0014"));
    }
}
