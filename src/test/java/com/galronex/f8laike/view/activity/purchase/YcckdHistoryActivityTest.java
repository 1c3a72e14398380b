/*
 * Covers the 移仓出库 flow from the store tile: listing, deleting a draft, and the header checks on a
 * new document in AddYcckdActivity. Each test first loads its named server answers with
 * App.backend, then drives the screens through StoreTiles helpers. The backend's request log is
 * the evidence: a call must appear for list and delete, and no save may appear when the header is
 * refused. StoreTiles.pick fills one header field by its row id and option label, and
 * StoreTiles.titleButton presses the screen's title-bar button, which is add on the list and save
 * on the new document.
 */
package com.galronex.f8laike.view.activity.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;

import androidx.drawerlayout.widget.DrawerLayout;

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
public class YcckdHistoryActivityTest {

    /** The store tile 移仓出库 opens the document list and shows the documents the server lists. */
    @Test
    public void warehouseRelocationOutListsTheDocuments() {
        BackendStandIn backend = App.backend("relocation-out");
        YcckdHistoryActivity screen = StoreTiles.open("移仓出库", YcckdHistoryActivity.class);
        // Passing the full request log as the message shows what was called if the list endpoint
        // was not.
        assertFalse(backend.requests().toString(), backend.requests("whxwxwposdrp/stock/get_spycdpagelist").isEmpty());
        String texts = App.texts(screen);
        assertTrue(texts, texts.contains("YK0013"));
    }

    /** The swipe action 删除 on a draft, once confirmed, deletes that document on the server. */
    @Test
    public void deletingADraftSendsItsNumber() {
        BackendStandIn backend = App.backend("relocation-out");
        YcckdHistoryActivity screen = StoreTiles.open("移仓出库", YcckdHistoryActivity.class);
        // StoreTiles.swipe runs the labelled swipe action on the list's row.
        StoreTiles.swipe(screen, "删除");
        assertFalse(backend.requests().toString(), backend.requests("whxwxwposdrp/stock/delete_spycd").isEmpty());
        // The delete request body must name the draft's number YK0013, the one the list showed.
        assertTrue(backend.requests("whxwxwposdrp/stock/delete_spycd").get(0).body.contains("YK0013"));
    }

    /** The add button opens a new document; saving it without a source warehouse says so and sends nothing. */
    @Test
    public void newDocumentNeedsItsHeaderFilledIn() {
        BackendStandIn backend = App.backend("relocation-out");
        YcckdHistoryActivity list = StoreTiles.open("移仓出库", YcckdHistoryActivity.class);
        // On the list, the title button starts a new document.
        StoreTiles.titleButton(list);
        AddYcckdActivity add = App.follow(list, AddYcckdActivity.class);
        // A new document is started with the int extra "type" set to 1.
        assertEquals(1, add.getIntent().getIntExtra("type", 0));
        // The request count is taken before saving so that any request the refused save might send
        // makes the counts differ.
        int sent = backend.requests().size();
        StoreTiles.titleButton(add);
        // With no header picked, the first refusal is about the source warehouse.
        assertEquals("请选择移出仓", StoreTiles.toast());
        assertEquals(backend.requests().toString(), sent, backend.requests().size());
    }

    /** A relocation out of and into the same warehouse is refused and nothing is saved. */
    @Test
    public void relocationIntoTheSameWarehouseIsRefused() {
        BackendStandIn backend = App.backend("relocation-out-same-warehouse");
        YcckdHistoryActivity list = StoreTiles.open("移仓出库", YcckdHistoryActivity.class);
        StoreTiles.titleButton(list);
        AddYcckdActivity add = App.follow(list, AddYcckdActivity.class);
        // Every header row is picked, so the only fault left is that the source (ll_ycc) and
        // target (ll_yrc) warehouses are the same CK01.
        StoreTiles.pick(add, R.id.ll_qd, "甲仓(CK01)");
        StoreTiles.pick(add, R.id.ll_ywy, "甲仓(CK01)");
        StoreTiles.pick(add, R.id.ll_ycc, "甲仓(CK01)");
        StoreTiles.pick(add, R.id.ll_yrc, "甲仓(CK01)");
        StoreTiles.titleButton(add);
        assertEquals("移入仓和移出仓不能一致", StoreTiles.toast());
        // The check runs before any save_spycdapp call.
        assertTrue(backend.requests("whxwxwposdrp/stock/save_spycdapp").isEmpty());
    }

    /** Cancelling the salesperson drawer keeps the salesperson picked before, and the save sends it. */
    @Test
    public void cancellingTheDrawerKeepsTheEarlierPick() {
        BackendStandIn backend = App.backend("relocation-out-salesperson");
        YcckdHistoryActivity list = StoreTiles.open("移仓出库", YcckdHistoryActivity.class);
        StoreTiles.titleButton(list);
        AddYcckdActivity add = App.follow(list, AddYcckdActivity.class);
        // This fills the header completely, including ll_ycxz, before the drawer is cancelled, so
        // the save can go through.
        StoreTiles.pick(add, R.id.ll_qd, "甲仓(CK01)");
        StoreTiles.pick(add, R.id.ll_ycxz, "移仓(0)");
        StoreTiles.pick(add, R.id.ll_ywy, "甲仓(CK01)");
        // Clicking the ll_ywy row a second time opens the salesperson picker again after it was
        // already set.
        add.findViewById(R.id.ll_ywy).performClick();
        App.settle();
        ((DrawerLayout) add.findViewById(R.id.drawer_layout)).openDrawer(Gravity.END, false);
        // Cancelling must leave the earlier ll_ywy choice in place, not clear it.
        add.findViewById(R.id.tv_draw_cancel).performClick();
        App.settle();
        StoreTiles.pick(add, R.id.ll_ycc, "甲仓(CK01)");
        // The target warehouse differs from the source, so the same-warehouse check passes.
        StoreTiles.pick(add, R.id.ll_yrc, "乙仓(CK02)");
        StoreTiles.titleButton(add);
        List<BackendStandIn.Request> saved = backend.requests("whxwxwposdrp/stock/save_spycdapp");
        // If nothing was saved, the message shows the toast that blocked the save.
        assertFalse(StoreTiles.toast(), saved.isEmpty());
        // The saved record's ygdm carries CK01, the code of the salesperson picked before the
        // drawer was cancelled.
        assertEquals("CK01", JSONObject.parseObject(StoreTiles.part(saved.get(0).body, "record")).getString("ygdm"));
    }
}
