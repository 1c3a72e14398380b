/*
 * Robolectric tests of the transfer-notice list and its add screen, all against the
 * transfer-notices scenario. Each test selects the scenario, opens the 调拨通知 tile and then checks
 * the list request and rows, the delete request a confirmed swipe sends, or the channel check on
 * saving a new notice. The backend's recorded requests, filtered by endpoint path, are the
 * evidence for what the screens sent.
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
public class ChannelNoticeHistoryActivityTest {

    /** The store tile 调拨通知 opens the document list and shows the documents the server lists. */
    @Test
    public void transferNoticeListsTheNotices() {
        BackendStandIn backend = App.backend("transfer-notices");
        ChannelNoticeHistoryActivity screen = StoreTiles.open("调拨通知", ChannelNoticeHistoryActivity.class);
        // get_dsendpagelist is the list endpoint this screen must call before its rows can contain
        // DT0011.
        assertFalse(backend.requests().toString(), backend.requests("whxwxwposdrp/stock/get_dsendpagelist").isEmpty());
        String texts = App.texts(screen);
        assertTrue(texts, texts.contains("DT0011"));
    }

    /** The swipe action 删除 on a draft, once confirmed, deletes that document on the server. */
    @Test
    public void deletingADraftSendsItsNumber() {
        BackendStandIn backend = App.backend("transfer-notices");
        ChannelNoticeHistoryActivity screen = StoreTiles.open("调拨通知", ChannelNoticeHistoryActivity.class);
        // The swipe helper finds the 删除 action on the draft row and confirms it before returning.
        StoreTiles.swipe(screen, "删除");
        assertFalse(backend.requests().toString(), backend.requests("whxwxwposdrp/stock/delete_dsend").isEmpty());
        // The first delete request must carry the swiped document's number in its body.
        assertTrue(backend.requests("whxwxwposdrp/stock/delete_dsend").get(0).body.contains("DT0011"));
    }

    /** The add button opens a new document; saving it without a channel says so and sends nothing. */
    @Test
    public void newDocumentNeedsItsHeaderFilledIn() {
        BackendStandIn backend = App.backend("transfer-notices");
        ChannelNoticeHistoryActivity list = StoreTiles.open("调拨通知", ChannelNoticeHistoryActivity.class);
        StoreTiles.titleButton(list);
        AddChannelNoticeActivity add = App.follow(list, AddChannelNoticeActivity.class);
        assertEquals(1, add.getIntent().getIntExtra("type", 0));
        // The size before the save is the baseline; equal sizes afterwards mean the missing
        // channel stopped the save locally.
        int sent = backend.requests().size();
        StoreTiles.titleButton(add);
        assertEquals("请选择渠道", StoreTiles.toast());
        assertEquals(backend.requests().toString(), sent, backend.requests().size());
    }
}
