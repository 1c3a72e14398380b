/*
 * Robolectric tests of the channel-return list and its add screen. Most tests use the
 * channel-returns scenario. One uses a variant whose draft has no is_shift_out field, to check
 * that such a row is still listed. The others check the list request, the delete a confirmed swipe
 * sends with the document number, and the channel check on saving a new return. Requests are read
 * back from the backend by endpoint path.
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
public class ChannelReturnHistoryActivityTest {

    /** The store tile 渠道退货 opens the document list and shows the documents the server lists. */
    @Test
    public void channelReturnListsTheReturns() {
        BackendStandIn backend = App.backend("channel-returns");
        ChannelReturnHistoryActivity screen = StoreTiles.open("渠道退货", ChannelReturnHistoryActivity.class);
        // The list must come from get_qdthdpagelist; QT0010 below is one of the rows it returned.
        assertFalse(backend.requests().toString(), backend.requests("whxwxwposdrp/stock/get_qdthdpagelist").isEmpty());
        String texts = App.texts(screen);
        assertTrue(texts, texts.contains("QT0010"));
    }

    /** A fresh draft that the server sends without is_shift_out is listed too. */
    @Test
    public void aReturnWithoutShiftOutIsListed() {
        // The backend is not kept because this test checks only the rendered rows. The missing
        // is_shift_out field must not stop QT0010 from showing.
        App.backend("channel-returns-no-shift-out");
        ChannelReturnHistoryActivity screen = StoreTiles.open("渠道退货", ChannelReturnHistoryActivity.class);
        String texts = App.texts(screen);
        assertTrue(texts, texts.contains("QT0010"));
    }

    /** The swipe action 删除 on a draft, once confirmed, deletes that document on the server. */
    @Test
    public void deletingADraftSendsItsNumber() {
        BackendStandIn backend = App.backend("channel-returns");
        ChannelReturnHistoryActivity screen = StoreTiles.open("渠道退货", ChannelReturnHistoryActivity.class);
        // The delete is confirmed inside the swipe helper, so delete_qdthd is already recorded
        // here.
        StoreTiles.swipe(screen, "删除");
        assertFalse(backend.requests().toString(), backend.requests("whxwxwposdrp/stock/delete_qdthd").isEmpty());
        assertTrue(backend.requests("whxwxwposdrp/stock/delete_qdthd").get(0).body.contains("QT0010"));
    }

    /** The add button opens a new document; saving it without a channel says so and sends nothing. */
    @Test
    public void newDocumentNeedsItsHeaderFilledIn() {
        BackendStandIn backend = App.backend("channel-returns");
        ChannelReturnHistoryActivity list = StoreTiles.open("渠道退货", ChannelReturnHistoryActivity.class);
        StoreTiles.titleButton(list);
        AddChannelReturnActivity add = App.follow(list, AddChannelReturnActivity.class);
        // Type 1 marks the add screen as a new document opened from the list.
        assertEquals(1, add.getIntent().getIntExtra("type", 0));
        int sent = backend.requests().size();
        StoreTiles.titleButton(add);
        // The toast is the first check the save fails; the unchanged request count below shows
        // nothing was sent.
        assertEquals("请选择渠道", StoreTiles.toast());
        assertEquals(backend.requests().toString(), sent, backend.requests().size());
    }
}
