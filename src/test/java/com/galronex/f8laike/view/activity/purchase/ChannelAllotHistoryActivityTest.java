/*
 * Robolectric tests of the in-channel redistribution list and its add screen, all run against the
 * in-channel-redistribution scenario. App.backend is called before the tile is opened, so the
 * screen's first requests reach that scenario. The returned backend records every request, and the
 * assertions filter those requests by endpoint path. The tests cover listing, deleting a draft by
 * swipe, and the header check a new document gets on save.
 */
package com.galronex.f8laike.view.activity.purchase;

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
public class ChannelAllotHistoryActivityTest {

    /** The store tile 渠道内调配 opens the document list and shows the documents the server lists. */
    @Test
    public void inChannelRedistributionListsTheDocuments() {
        BackendStandIn backend = App.backend("in-channel-redistribution");
        ChannelAllotHistoryActivity screen = StoreTiles.open("渠道内调配", ChannelAllotHistoryActivity.class);
        // The list must have asked the paged endpoint; the full request log is the message if it
        // did not.
        assertFalse(backend.requests().toString(), backend.requests("whxwxwposdrp/stock/get_qdnpdpagelistapp").isEmpty());
        String texts = App.texts(screen);
        assertTrue(texts, texts.contains("NP0012"));
    }

    /** The swipe action 删除 on a draft, once confirmed, deletes that document on the server. */
    @Test
    public void deletingADraftSendsItsNumber() {
        BackendStandIn backend = App.backend("in-channel-redistribution");
        ChannelAllotHistoryActivity screen = StoreTiles.open("渠道内调配", ChannelAllotHistoryActivity.class);
        // The swipe helper also confirms the action, so the delete request has already been
        // recorded when it returns.
        StoreTiles.swipe(screen, "删除");
        assertFalse(backend.requests().toString(), backend.requests("whxwxwposdrp/stock/delete_qdnpd").isEmpty());
        assertTrue(backend.requests("whxwxwposdrp/stock/delete_qdnpd").get(0).body.contains("NP0012"));
    }

    /** The add button opens a new document; saving it without a receiving side says so and sends nothing. */
    @Test
    public void newDocumentNeedsItsHeaderFilledIn() {
        BackendStandIn backend = App.backend("in-channel-redistribution");
        ChannelAllotHistoryActivity list = StoreTiles.open("渠道内调配", ChannelAllotHistoryActivity.class);
        StoreTiles.titleButton(list);
        AddChannelAllotActivity add = App.follow(list, AddChannelAllotActivity.class);
        // The list opens its add screen with type 1 for a new document; 0 is only the fallback
        // when the extra is absent.
        assertEquals(1, add.getIntent().getIntExtra("type", 0));
        // The count is taken just before the save, so the final assertion proves the save added no
        // request, whatever the add screen loaded on opening.
        int sent = backend.requests().size();
        StoreTiles.titleButton(add);
        assertEquals("请选择调入方", StoreTiles.toast());
        assertEquals(backend.requests().toString(), sent, backend.requests().size());
    }
}
