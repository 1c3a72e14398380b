/*
 * Robolectric tests of the channel-transfer list and its add screen. Each test picks a scenario
 * through App.backend, opens the 渠道调拨 tile and checks either the rendered rows or the requests
 * recorded per endpoint. The shop-filter test runs two scenarios one after the other in the same
 * test, and the tile label is the same for both. Only the request body tells the two entries
 * apart: one has the signed-in shop code and the other has an empty shop code. The add test checks
 * that saving without a channel shows a toast and sends nothing.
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
public class ChannelHistoryActivityTest {

    /** The store tile 渠道调拨 opens the document list and shows the documents the server lists. */
    @Test
    public void channelTransferListsTheTransfers() {
        BackendStandIn backend = App.backend("channel-transfers");
        ChannelHistoryActivity screen = StoreTiles.open("渠道调拨", ChannelHistoryActivity.class);
        // The list is filled from get_qddbdpagelist; the text check below relies on the rows it
        // returned.
        assertFalse(backend.requests().toString(), backend.requests("whxwxwposdrp/stock/get_qddbdpagelist").isEmpty());
        String texts = App.texts(screen);
        assertTrue(texts, texts.contains("QD0009"));
    }

    /** The swipe action 删除 on a draft, once confirmed, deletes that document on the server. */
    @Test
    public void deletingADraftSendsItsNumber() {
        BackendStandIn backend = App.backend("channel-transfers");
        ChannelHistoryActivity screen = StoreTiles.open("渠道调拨", ChannelHistoryActivity.class);
        StoreTiles.swipe(screen, "删除");
        // The delete endpoint here is deleteqddbd, with no underscore, unlike the other document
        // types.
        assertFalse(backend.requests().toString(), backend.requests("whxwxwposdrp/stock/deleteqddbd").isEmpty());
        assertTrue(backend.requests("whxwxwposdrp/stock/deleteqddbd").get(0).body.contains("QD0009"));
    }

    /** The store-side tile (5008) asks only for its own shop's transfers; the transfer-section tile (71) for all. */
    @Test
    public void storeEntryAsksForItsOwnShopOnly() {
        BackendStandIn backend = App.backend("channel-transfers");
        StoreTiles.open("渠道调拨", ChannelHistoryActivity.class);
        // StoreTiles.part takes one named field out of the recorded body. The store-side scenario
        // expects the signed-in shop's code, MD001.
        assertEquals("MD001", StoreTiles.part(backend.requests("whxwxwposdrp/stock/get_qddbdpagelist").get(0).body, "shop_code"));

        // A second scenario is selected within the same test. Its backend starts with its own
        // request log, so index 0 below is the request made by this second opening.
        backend = App.backend("channel-transfers-all-shops");
        StoreTiles.open("渠道调拨", ChannelHistoryActivity.class);
        // The all-shops entry still sends shop_code, but as an empty string rather than leaving
        // the field out.
        assertEquals("", StoreTiles.part(backend.requests("whxwxwposdrp/stock/get_qddbdpagelist").get(0).body, "shop_code"));
    }

    /** The add button opens a new document; saving it without a channel says so and sends nothing. */
    @Test
    public void newDocumentNeedsItsHeaderFilledIn() {
        BackendStandIn backend = App.backend("channel-transfers");
        ChannelHistoryActivity list = StoreTiles.open("渠道调拨", ChannelHistoryActivity.class);
        StoreTiles.titleButton(list);
        AddChannelActivity add = App.follow(list, AddChannelActivity.class);
        assertEquals(1, add.getIntent().getIntExtra("type", 0));
        // Counted after the add screen has opened, so any requests made while it loaded are not
        // blamed on the save.
        int sent = backend.requests().size();
        StoreTiles.titleButton(add);
        assertEquals("请选择渠道", StoreTiles.toast());
        assertEquals(backend.requests().toString(), sent, backend.requests().size());
    }
}
