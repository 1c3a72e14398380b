package com.galronex.f8laike.view.activity.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galronex.f8laike.stubs.BackendStandIn;
import com.galronex.f8laike.testing.App;
import com.galronex.f8laike.testing.StoreTiles;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HdckHistoryActivityTest {

    /** The store tile 横调出库 opens the document list and shows the documents the server lists. */
    @Test
    public void crossStoreOutListsTheShopsTransfers() {
        BackendStandIn backend = App.backend("cross-store-out");
        HdckHistoryActivity screen = StoreTiles.open("横调出库", HdckHistoryActivity.class);
        // The failure message lists every recorded request, so a wrong endpoint name shows at
        // once.
        assertFalse(backend.requests().toString(), backend.requests("whxwxwposdrp/stock/get_sdhddpagelist").isEmpty());
        String texts = App.texts(screen);
        assertTrue(texts, texts.contains("HD0005"));
    }

    /** The swipe action 删除 on a draft, once confirmed, deletes that document on the server. */
    @Test
    public void deletingADraftSendsItsNumber() {
        BackendStandIn backend = App.backend("cross-store-out");
        HdckHistoryActivity screen = StoreTiles.open("横调出库", HdckHistoryActivity.class);
        StoreTiles.swipe(screen, "删除");
        assertFalse(backend.requests().toString(), backend.requests("whxwxwposdrp/stock/delete_sdhdd").isEmpty());
        // The delete body must carry HD0005, the number the list showed, so the right row was
        // deleted.
        assertTrue(backend.requests("whxwxwposdrp/stock/delete_sdhdd").get(0).body.contains("HD0005"));
    }

    /** The add button opens a new document; saving it without a delivery type says so and sends nothing. */
    @Test
    public void newDocumentNeedsItsHeaderFilledIn() {
        BackendStandIn backend = App.backend("cross-store-out");
        HdckHistoryActivity list = StoreTiles.open("横调出库", HdckHistoryActivity.class);
        StoreTiles.titleButton(list);
        AddHdckActivity add = App.follow(list, AddHdckActivity.class);
        // A type of 1 marks a new document; when the extra is missing, getIntExtra returns the
        // default 0 and the check fails.
        assertEquals(1, add.getIntent().getIntExtra("type", 0));
        // Counting all requests before and after the save proves that nothing at all was sent, not
        // merely that no save request went out.
        int sent = backend.requests().size();
        StoreTiles.titleButton(add);
        assertEquals("请选择发货类型", StoreTiles.toast());
        assertEquals(backend.requests().toString(), sent, backend.requests().size());
    }
}
