/*
 * Drives the 配退入库 screens under Robolectric in the same way as the other return-document tests.
 * Each test selects a response folder in BackendStandIn, opens MatchReturnHistoryActivity from its
 * store tile, and then checks the recorded requests and what the screen or a toast shows. The
 * list, swipe-delete and empty-header tests share distribution-return-inbound. Saving uses
 * distribution-return-inbound-new, so that save_sdthdapp has an answer. The endpoints here are the
 * sdthd ones, so a screen wired to another document type fails the request checks.
 */
package com.galronex.f8laike.view.activity.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.galronex.f8laike.R;
import com.galronex.f8laike.stubs.BackendStandIn;
import com.galronex.f8laike.testing.App;
import com.galronex.f8laike.testing.StoreTiles;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MatchReturnHistoryActivityTest {

    /** The store tile 配退入库 opens the document list and shows the documents the server lists. */
    @Test
    public void returnInboundListsTheDocuments() {
        // The folder has to be chosen before the tile is tapped, because the list request fires
        // while the screen opens.
        BackendStandIn backend = App.backend("distribution-return-inbound");
        MatchReturnHistoryActivity screen = StoreTiles.open("配退入库", MatchReturnHistoryActivity.class);
        // The recorded list request proves the rows came from get_sdthdpagelist; the full request
        // dump is the failure message.
        assertFalse(backend.requests().toString(), backend.requests("whxwxwposdrp/stock/get_sdthdpagelist").isEmpty());
        String texts = App.texts(screen);
        assertTrue(texts, texts.contains("TR0106"));
    }

    /** The swipe action 删除 on a draft, once confirmed, deletes that document on the server. */
    @Test
    public void deletingADraftSendsItsNumber() {
        BackendStandIn backend = App.backend("distribution-return-inbound");
        MatchReturnHistoryActivity screen = StoreTiles.open("配退入库", MatchReturnHistoryActivity.class);
        StoreTiles.swipe(screen, "删除");
        assertFalse(backend.requests().toString(), backend.requests("whxwxwposdrp/stock/delete_sdthd").isEmpty());
        // The first delete_sdthd request must mention the listed document's number somewhere in
        // its raw body.
        assertTrue(backend.requests("whxwxwposdrp/stock/delete_sdthd").get(0).body.contains("TR0106"));
    }

    /** The add button opens a new document; saving it without a channel says so and sends nothing. */
    @Test
    public void newDocumentNeedsItsHeaderFilledIn() {
        BackendStandIn backend = App.backend("distribution-return-inbound");
        MatchReturnHistoryActivity list = StoreTiles.open("配退入库", MatchReturnHistoryActivity.class);
        StoreTiles.titleButton(list);
        AddMatchReturnActivity add = App.follow(list, AddMatchReturnActivity.class);
        // The add button must pass type 1 to the add screen; defaulting to 0 makes an absent extra
        // fail.
        assertEquals(1, add.getIntent().getIntExtra("type", 0));
        // Snapshot of the request count before save, so the next equality shows the empty-header
        // save sent nothing, including nothing beyond what opening the add screen already sent.
        int sent = backend.requests().size();
        StoreTiles.titleButton(add);
        assertEquals("请选择渠道", StoreTiles.toast());
        assertEquals(backend.requests().toString(), sent, backend.requests().size());
    }

    /** A new return inbound with its header picked is saved with it. */
    @Test
    public void newDocumentIsSavedWithItsHeader() {
        BackendStandIn backend = App.backend("distribution-return-inbound-new");
        MatchReturnHistoryActivity list = StoreTiles.open("配退入库", MatchReturnHistoryActivity.class);
        StoreTiles.titleButton(list);
        AddMatchReturnActivity add = App.follow(list, AddMatchReturnActivity.class);
        // Every header picker is given the same option. The asserts show QD01 filling qddm, dm1,
        // dm2 and ygdm, while sddm stays MD001 and does not follow the pick.
        for (int field : new int[]{R.id.ll_qd, R.id.ll_sd, R.id.ll_ck, R.id.ll_ywy}) {
            StoreTiles.pick(add, field, "华东渠道(QD01)");
        }
        StoreTiles.titleButton(add);

        List<BackendStandIn.Request> saved = backend.requests("whxwxwposdrp/stock/save_sdthdapp");
        assertFalse(backend.requests().toString(), saved.isEmpty());
        // The header is the JSON inside the record part of the first save_sdthdapp body.
        JSONObject record = JSONObject.parseObject(StoreTiles.part(saved.get(0).body, "record"));
        assertEquals("QD01", record.getString("qddm"));
        assertEquals("QD01", record.getString("dm1"));
        assertEquals("QD01", record.getString("dm2"));
        assertEquals("QD01", record.getString("ygdm"));
        assertEquals("MD001", record.getString("sddm"));
    }
}
