/*
 * Robolectric tests for the 配货单 list and its add screen (AddPhdActivity), each against a canned
 * backend. The tests cover listing, swipe delete, the header check on save, and the saved record's
 * fields. StoreTiles drives the screens and also cuts named parts out of request bodies so the
 * record can be parsed as JSON.
 */
package com.galronex.f8laike.view.activity.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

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
public class MatchPhdActivityTest {

    /** The store tile 配货单 opens the document list and shows the documents the server lists. */
    @Test
    public void replenishmentNoteListsTheNotes() {
        BackendStandIn backend = App.backend("replenishment-notes");
        MatchPhdActivity screen = StoreTiles.open("配货单", MatchPhdActivity.class);
        // The list request is checked first, so an empty screen cannot pass for a list that was
        // never asked for.
        assertFalse(backend.requests().toString(), backend.requests("whxwxwposdrp/stock/get_sdphdpagelist").isEmpty());
        String texts = App.texts(screen);
        assertTrue(texts, texts.contains("PD0008"));
    }

    /** The swipe action 删除 on a draft, once confirmed, deletes that document on the server. */
    @Test
    public void deletingADraftSendsItsNumber() {
        BackendStandIn backend = App.backend("replenishment-notes");
        MatchPhdActivity screen = StoreTiles.open("配货单", MatchPhdActivity.class);
        StoreTiles.swipe(screen, "删除");
        assertFalse(backend.requests().toString(), backend.requests("whxwxwposdrp/stock/delete_sdphd").isEmpty());
        // The delete request must name PD0008, the document shown in the list.
        assertTrue(backend.requests("whxwxwposdrp/stock/delete_sdphd").get(0).body.contains("PD0008"));
    }

    /** The add button opens a new document; saving it without a warehouse says so and sends nothing. */
    @Test
    public void newDocumentNeedsItsHeaderFilledIn() {
        BackendStandIn backend = App.backend("replenishment-notes");
        MatchPhdActivity list = StoreTiles.open("配货单", MatchPhdActivity.class);
        StoreTiles.titleButton(list);
        AddPhdActivity add = App.follow(list, AddPhdActivity.class);
        // A type extra of 1 is how the add screen is opened for a new note.
        assertEquals(1, add.getIntent().getIntExtra("type", 0));
        // The snapshot taken here lets the check after saving show that the refused save sent no
        // request of any kind.
        int sent = backend.requests().size();
        StoreTiles.titleButton(add);
        assertEquals("请选择仓库", StoreTiles.toast());
        assertEquals(backend.requests().toString(), sent, backend.requests().size());
    }

    /** A new note with store and warehouse picked is saved for them; its channel stays the fixed 000. */
    @Test
    public void newDocumentIsSavedWithItsHeader() {
        BackendStandIn backend = App.backend("replenishment-note-new");
        MatchPhdActivity list = StoreTiles.open("配货单", MatchPhdActivity.class);
        StoreTiles.titleButton(list);
        AddPhdActivity add = App.follow(list, AddPhdActivity.class);
        for (int field : new int[]{R.id.ll_qd, R.id.ll_sd, R.id.ll_ck, R.id.ll_ywy}) {
            StoreTiles.pick(add, field, "华东渠道(QD01)");
        }
        StoreTiles.titleButton(add);

        List<BackendStandIn.Request> saved = backend.requests("whxwxwposdrp/stock/save_sdphdapp");
        assertFalse(backend.requests().toString(), saved.isEmpty());
        // StoreTiles.part pulls the "record" part out of the request body, and fastjson parses it.
        JSONObject record = JSONObject.parseObject(StoreTiles.part(saved.get(0).body, "record"));
        // dm1 and dm2 take the picked code QD01, which is the code inside the label's parentheses.
        assertEquals("QD01", record.getString("dm1"));
        assertEquals("QD01", record.getString("dm2"));
        // qddm stays 000 even though QD01 was picked for the channel field.
        assertEquals("000", record.getString("qddm"));
        // sddm is MD001, the signed-in shop, not the QD01 chosen in the store picker.
        assertEquals("MD001", record.getString("sddm"));
    }

    /** The note typed in the note dialog is saved with the new note, not an empty remark. */
    @Test
    public void newDocumentIsSavedWithItsNote() {
        BackendStandIn backend = App.backend("replenishment-note-new");
        MatchPhdActivity list = StoreTiles.open("配货单", MatchPhdActivity.class);
        StoreTiles.titleButton(list);
        AddPhdActivity add = App.follow(list, AddPhdActivity.class);
        for (int field : new int[]{R.id.ll_qd, R.id.ll_sd, R.id.ll_ck, R.id.ll_ywy}) {
            StoreTiles.pick(add, field, "华东渠道(QD01)");
        }
        // The note row opens a dialog; settling after opening and after tv_yes lets the dialog
        // show and close before saving.
        add.findViewById(R.id.ll_note).performClick();
        App.settle();
        ((EditText) add.findViewById(R.id.edt_note)).setText("轻拿轻放");
        add.findViewById(R.id.tv_yes).performClick();
        App.settle();
        StoreTiles.titleButton(add);

        List<BackendStandIn.Request> saved = backend.requests("whxwxwposdrp/stock/save_sdphdapp");
        assertFalse(backend.requests().toString(), saved.isEmpty());
        JSONObject record = JSONObject.parseObject(StoreTiles.part(saved.get(0).body, "record"));
        // bz must hold exactly the typed text, so the dialog's value reaches the record instead of
        // an empty remark.
        assertEquals("轻拿轻放", record.getString("bz"));
    }
}
