/*
 * Covers the 移仓通知 flow in the same way as the relocation-out tests, using this document's own
 * endpoints. The list loads through get_ysendpagelist, delete goes through delete_ysend, and save
 * goes through save_ysend_app. Each test loads named server answers, drives the screens with
 * StoreTiles, and judges the result by the backend's request log and the toast text.
 */
package com.galronex.f8laike.view.activity.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galronex.f8laike.R;
import com.galronex.f8laike.stubs.BackendStandIn;
import com.galronex.f8laike.testing.App;
import com.galronex.f8laike.testing.StoreTiles;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class YctzdHistoryActivityTest {

    /** The store tile 移仓通知 opens the document list and shows the documents the server lists. */
    @Test
    public void warehouseRelocationNoticeListsTheNotices() {
        BackendStandIn backend = App.backend("relocation-notices");
        YctzdHistoryActivity screen = StoreTiles.open("移仓通知", YctzdHistoryActivity.class);
        // The list must have called its page-list endpoint; the full log is the failure message.
        assertFalse(backend.requests().toString(), backend.requests("whxwxwposdrp/stock/get_ysendpagelist").isEmpty());
        String texts = App.texts(screen);
        assertTrue(texts, texts.contains("YT0014"));
    }

    /** The swipe action 删除 on a draft, once confirmed, deletes that document on the server. */
    @Test
    public void deletingADraftSendsItsNumber() {
        BackendStandIn backend = App.backend("relocation-notices");
        YctzdHistoryActivity screen = StoreTiles.open("移仓通知", YctzdHistoryActivity.class);
        StoreTiles.swipe(screen, "删除");
        assertFalse(backend.requests().toString(), backend.requests("whxwxwposdrp/stock/delete_ysend").isEmpty());
        // The delete body must name YT0014, the draft shown in the list.
        assertTrue(backend.requests("whxwxwposdrp/stock/delete_ysend").get(0).body.contains("YT0014"));
    }

    /** The add button opens a new document; saving it without a source warehouse says so and sends nothing. */
    @Test
    public void newDocumentNeedsItsHeaderFilledIn() {
        BackendStandIn backend = App.backend("relocation-notices");
        YctzdHistoryActivity list = StoreTiles.open("移仓通知", YctzdHistoryActivity.class);
        StoreTiles.titleButton(list);
        AddYctzdActivity add = App.follow(list, AddYctzdActivity.class);
        // The new notice is opened with "type" set to 1.
        assertEquals(1, add.getIntent().getIntExtra("type", 0));
        // The log size is recorded first, so the refused save must leave it unchanged.
        int sent = backend.requests().size();
        StoreTiles.titleButton(add);
        // An empty header is refused first on the missing source warehouse.
        assertEquals("请选择移出仓", StoreTiles.toast());
        assertEquals(backend.requests().toString(), sent, backend.requests().size());
    }

    /** A relocation notice out of and into the same warehouse is refused and nothing is saved. */
    @Test
    public void relocationIntoTheSameWarehouseIsRefused() {
        BackendStandIn backend = App.backend("relocation-notice-same-warehouse");
        YctzdHistoryActivity list = StoreTiles.open("移仓通知", YctzdHistoryActivity.class);
        StoreTiles.titleButton(list);
        AddYctzdActivity add = App.follow(list, AddYctzdActivity.class);
        // All four header rows are filled, so the only fault left is that source and target are
        // both CK01.
        StoreTiles.pick(add, R.id.ll_qd, "甲仓(CK01)");
        StoreTiles.pick(add, R.id.ll_ywy, "甲仓(CK01)");
        StoreTiles.pick(add, R.id.ll_ycc, "甲仓(CK01)");
        StoreTiles.pick(add, R.id.ll_yrc, "甲仓(CK01)");
        StoreTiles.titleButton(add);
        assertEquals("移入仓和移出仓不能一致", StoreTiles.toast());
        // The refusal comes before save_ysend_app is ever called.
        assertTrue(backend.requests("whxwxwposdrp/stock/save_ysend_app").isEmpty());
    }
}
