/*
 * Tests for the incoming-transfer list ShiftInHistoryActivity, opened from a store tile through
 * StoreTiles. Each test loads a transfer-in scenario, then checks the list request, the swipe
 * actions and the screen they open. Results are judged from requests recorded on the backend,
 * matched by endpoint or by document number YR0003 in request bodies.
 */
package com.galronex.f8laike.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.blankj.utilcode.util.SPUtils;
import com.galronex.f8laike.stubs.BackendStandIn;
import com.galronex.f8laike.testing.App;
import com.galronex.f8laike.testing.StoreTiles;
import com.galronex.f8laike.view.activity.store.EidtShiftInInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShiftInHistoryActivityTest {

    /** The store tile 移仓入库 opens the document list and shows the documents the server lists. */
    @Test
    public void transferInListsTheIncomingMoves() {
        BackendStandIn backend = App.backend("transfer-in");
        ShiftInHistoryActivity screen = StoreTiles.open("移仓入库", ShiftInHistoryActivity.class);
        // Printing every recorded request as the failure message shows what was sent instead when
        // the list endpoint is missing.
        assertFalse(backend.requests().toString(), backend.requests("whxwstock/stm_store_shift_record/shift_in_get_list").isEmpty());
        String texts = App.texts(screen);
        assertTrue(texts, texts.contains("YR0003"));
    }

    /** The swipe action 验收, once confirmed, checks the document in on the server. */
    @Test
    public void acceptanceChecksTheDocumentIn() {
        BackendStandIn backend = App.backend("transfer-in");
        // Time rule 3: check in at the document's own time, without asking for a date.
        SPUtils.getInstance().put("time_rule", "3");
        ShiftInHistoryActivity screen = StoreTiles.open("移仓入库", ShiftInHistoryActivity.class);
        StoreTiles.swipe(screen, "验收");
        assertFalse(backend.requests().toString(), backend.requests("whxwstock/stm_store_shift_record/ruku").isEmpty());
        // The body only has to contain the document number; its field layout is not checked.
        assertTrue(backend.requests("whxwstock/stm_store_shift_record/ruku").get(0).body.contains("YR0003"));
    }

    /** The swipe action 入库 opens the transfer for checking in (type 1), which asks the server for its lines. */
    @Test
    public void checkInOpensTheTransferForEditing() {
        BackendStandIn backend = App.backend("transfer-in");
        ShiftInHistoryActivity list = StoreTiles.open("移仓入库", ShiftInHistoryActivity.class);
        StoreTiles.swipe(list, "入库");
        // Requests made so far are counted first, so that only requests sent after opening the
        // edit screen are searched.
        int sent = backend.requests().size();
        EidtShiftInInfoActivity edit = App.follow(list, EidtShiftInInfoActivity.class);
        assertEquals(1, edit.getIntent().getIntExtra("type", 0));
        assertEquals("YR0003", edit.getIntent().getStringExtra("djbh"));
        boolean asked = false;
        for (BackendStandIn.Request r : backend.requests().subList(sent, backend.requests().size())) {
            // |= keeps asked true once any later request body mentions YR0003.
            asked |= r.body.contains("YR0003");
        }
        assertTrue(backend.requests().toString(), asked);
    }

    /** With no received flag on the document: the list still shows it, as not received. */
    @Test
    public void aDocumentWithoutAReceivedFlagIsListedAsNotReceived() {
        App.backend("transfer-in-no-received-flag");
        ShiftInHistoryActivity screen = StoreTiles.open("移仓入库", ShiftInHistoryActivity.class);
        String texts = App.texts(screen);
        // "未收货" is the label the list shows for a document without the received flag.
        assertTrue(texts, texts.contains("YR0003") && texts.contains("未收货"));
    }
}
