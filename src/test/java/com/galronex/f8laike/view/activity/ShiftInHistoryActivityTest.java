package com.galronex.f8laike.view.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galronex.f8laike.stubs.BackendStandIn;
import com.galronex.f8laike.testing.App;
import com.galronex.f8laike.testing.StoreTiles;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShiftInHistoryActivityTest {

    /** H3: the store tile 移仓入库 opens the document list and shows the documents the server lists. */
    @Test
    public void transferInListsTheIncomingMoves() {
        BackendStandIn backend = App.backend("h3");
        ShiftInHistoryActivity screen = StoreTiles.open("移仓入库", ShiftInHistoryActivity.class);
        assertFalse(backend.requests().toString(), backend.requests("whxwstock/stm_store_shift_record/shift_in_get_list").isEmpty());
        String texts = App.texts(screen);
        assertTrue(texts, texts.contains("YR0003"));
    }

    /** H3: the swipe action 验收, once confirmed, checks the document in on the server. */
    @Test
    public void acceptanceChecksTheDocumentIn() {
        BackendStandIn backend = App.backend("h3");
        ShiftInHistoryActivity screen = StoreTiles.open("移仓入库", ShiftInHistoryActivity.class);
        StoreTiles.swipe(screen, "验收");
        assertFalse(backend.requests().toString(), backend.requests("whxwstock/stm_store_shift_record/ruku").isEmpty());
        assertTrue(backend.requests("whxwstock/stm_store_shift_record/ruku").get(0).body.contains("YR0003"));
    }
}
