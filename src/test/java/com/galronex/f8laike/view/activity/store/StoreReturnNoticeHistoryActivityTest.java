/*
 * Robolectric tests for the 退仓通知 list and its add screen (AddNoticeReturnStoreActivity). The tests
 * cover listing, the header check, the saved record, and how the delete answer decides whether the
 * list reloads. The last test opens the screen for an account with no permitted tab. Each test
 * picks its canned backend first, and one test swaps backends halfway, which gives it a fresh set
 * of recorded requests.
 */
package com.galronex.f8laike.view.activity.store;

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
public class StoreReturnNoticeHistoryActivityTest {

    /** The store tile 退仓通知 opens the document list and shows the documents the server lists. */
    @Test
    public void shopReturnNoticeListsTheNotices() {
        BackendStandIn backend = App.backend("shop-return-notices");
        StoreReturnNoticeHistoryActivity screen = StoreTiles.open("退仓通知", StoreReturnNoticeHistoryActivity.class);
        assertFalse(backend.requests().toString(), backend.requests("whxwxwposdrp/stock/get_ptsndpagelist").isEmpty());
        String texts = App.texts(screen);
        assertTrue(texts, texts.contains("TC0006"));
    }

    /** The add button opens a new document; saving it without a warehouse says so and sends nothing. */
    @Test
    public void newDocumentNeedsItsHeaderFilledIn() {
        BackendStandIn backend = App.backend("shop-return-notices");
        StoreReturnNoticeHistoryActivity list = StoreTiles.open("退仓通知", StoreReturnNoticeHistoryActivity.class);
        StoreTiles.titleButton(list);
        AddNoticeReturnStoreActivity add = App.follow(list, AddNoticeReturnStoreActivity.class);
        assertEquals(1, add.getIntent().getIntExtra("type", 0));
        int sent = backend.requests().size();
        StoreTiles.titleButton(add);
        assertEquals("请选择仓库", StoreTiles.toast());
        assertEquals(backend.requests().toString(), sent, backend.requests().size());
    }

    /** A new return notice with warehouse and return type picked is saved for the own shop. */
    @Test
    public void newReturnNoticeIsSavedForTheOwnShop() {
        BackendStandIn backend = App.backend("shop-return-notice-new");
        StoreReturnNoticeHistoryActivity list = StoreTiles.open("退仓通知", StoreReturnNoticeHistoryActivity.class);
        StoreTiles.titleButton(list);
        AddNoticeReturnStoreActivity add = App.follow(list, AddNoticeReturnStoreActivity.class);
        // The same label is picked for warehouse and return type, so both fields must come out as
        // QD01.
        StoreTiles.pick(add, R.id.ll_store_house, "华东渠道(QD01)");
        StoreTiles.pick(add, R.id.ll_return_type, "华东渠道(QD01)");
        StoreTiles.titleButton(add);

        List<BackendStandIn.Request> saved = backend.requests("whxwxwposdrp/stock/save_ptsnd");
        // The failure message includes the toast, so a refused save shows the reason it was
        // stopped.
        assertFalse(StoreTiles.toast() + " " + backend.requests(), saved.isEmpty());
        JSONObject record = JSONObject.parseObject(StoreTiles.part(saved.get(0).body, "record"));
        // dm1 and sddm are filled from the signed-in shop MD001; dm2 and dm4 come from the two
        // picks.
        assertEquals("MD001", record.getString("dm1"));
        assertEquals("QD01", record.getString("dm2"));
        assertEquals("QD01", record.getString("dm4"));
        assertEquals("MD001", record.getString("sddm"));
    }

    /**
     * The swipe action 删除 on a draft deletes it; an accepted delete says so and reloads the list, a refused one
     * shows the server's reason and does not.
     */
    @Test
    public void deleteAnswerDecidesWhetherTheListReloads() {
        // The list endpoint is counted to see whether a delete triggered a reload.
        String list = "whxwxwposdrp/stock/get_ptsndpagelist";
        BackendStandIn backend = App.backend("shop-return-notices");
        StoreTiles.swipe(StoreTiles.open("退仓通知", StoreReturnNoticeHistoryActivity.class), "删除");
        assertTrue(backend.requests("whxwxwposdrp/stock/delete_ptsnd").get(0).body.contains("TC0006"));
        assertEquals("删除成功", StoreTiles.toast());
        // Two list requests means the first load plus one reload after the accepted delete.
        assertEquals(2, backend.requests(list).size());

        backend = App.backend("shop-return-delete-refused");
        StoreTiles.swipe(StoreTiles.open("退仓通知", StoreReturnNoticeHistoryActivity.class), "删除");
        assertEquals("单据已审核，不能删除", StoreTiles.toast());
        // Only the first load is recorded: a refused delete shows the server's message and does
        // not reload the list.
        assertEquals(1, backend.requests(list).size());
    }

    /** An account with no permitted 退仓通知 tab still opens the screen, which then has no tab to list. */
    @Test
    public void screenOpensWithoutAPermittedTab() {
        BackendStandIn backend = App.backend("shop-return-notices-no-tab");
        StoreReturnNoticeHistoryActivity screen = StoreTiles.open("退仓通知", StoreReturnNoticeHistoryActivity.class);
        // The screen stays open even though there is no tab, and it does not ask for a list.
        assertFalse(screen.isFinishing());
        assertTrue(backend.requests().toString(), backend.requests("whxwxwposdrp/stock/get_ptsndpagelist").isEmpty());
    }
}
