/*
 * Robolectric tests for the 配货订单 order list and its add screen (AddYhdActivity), each answered by
 * the "replenishment-orders" canned backend. The tests cover listing and the customer condition
 * sent with it, swipe delete, the header check, and a save that closes the add screen with a
 * result.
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
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class MatchYhdHistoryActivityTest {

    /** The store tile 配货订单 opens the document list and shows the documents the server lists. */
    @Test
    public void replenishmentOrderListsTheShopsOrders() {
        BackendStandIn backend = App.backend("replenishment-orders");
        MatchYhdHistoryActivity screen = StoreTiles.open("配货订单", MatchYhdHistoryActivity.class);
        // The body of this list request is also checked below for the condition that limits the
        // list to the signed-in shop.
        assertFalse(backend.requests().toString(), backend.requests("whxwxwposdrp/stock/get_phjrdpagelist").isEmpty());
        String texts = App.texts(screen);
        assertTrue(texts, texts.contains("DD0007"));
        // The shop's own orders only: the customer condition is fixed to the signed-in shop.
        assertEquals("{\"KHDM\":\"KEHU.KHDM IN (''MD001'' )\"}",
                StoreTiles.part(backend.requests("whxwxwposdrp/stock/get_phjrdpagelist").get(0).body, "QueryConditions"));
    }

    /** The swipe action 删除 on a draft, once confirmed, deletes that document on the server. */
    @Test
    public void deletingADraftSendsItsNumber() {
        BackendStandIn backend = App.backend("replenishment-orders");
        MatchYhdHistoryActivity screen = StoreTiles.open("配货订单", MatchYhdHistoryActivity.class);
        StoreTiles.swipe(screen, "删除");
        assertFalse(backend.requests().toString(), backend.requests("whxwxwposdrp/stock/delete_phjrd").isEmpty());
        // The delete request must carry DD0007, the number shown in the list.
        assertTrue(backend.requests("whxwxwposdrp/stock/delete_phjrd").get(0).body.contains("DD0007"));
    }

    /** The add button opens a new document; saving it without a warehouse says so and sends nothing. */
    @Test
    public void newDocumentNeedsItsHeaderFilledIn() {
        BackendStandIn backend = App.backend("replenishment-orders");
        MatchYhdHistoryActivity list = StoreTiles.open("配货订单", MatchYhdHistoryActivity.class);
        StoreTiles.titleButton(list);
        AddYhdActivity add = App.follow(list, AddYhdActivity.class);
        // The new-document flag is the same type extra of 1 used by the other store lists.
        assertEquals(1, add.getIntent().getIntExtra("type", 0));
        int sent = backend.requests().size();
        StoreTiles.titleButton(add);
        // The check is refused locally with a toast, and the unchanged request count shows that
        // nothing reached the server.
        assertEquals("请选择仓库", StoreTiles.toast());
        assertEquals(backend.requests().toString(), sent, backend.requests().size());
    }

    /** A new order with a warehouse picked in the drawer is saved for the own shop, and the screen closes. */
    @Test
    public void newOrderIsSavedWithThePickedWarehouse() {
        BackendStandIn backend = App.backend("replenishment-orders");
        MatchYhdHistoryActivity list = StoreTiles.open("配货订单", MatchYhdHistoryActivity.class);
        StoreTiles.titleButton(list);
        AddYhdActivity add = App.follow(list, AddYhdActivity.class);
        // Only the warehouse is picked, so the record shows which fields are filled without the
        // user picking them.
        StoreTiles.pick(add, R.id.ll_ck, "一号仓(CK01)");
        StoreTiles.titleButton(add);

        JSONObject record = JSONObject.parseObject(StoreTiles.part(backend.requests("whxwxwposdrp/stock/save_phjrdapp").get(0).body, "record"));
        // dm1 and sddm both come from the signed-in shop (MD001), although no shop was picked.
        assertEquals("MD001", record.getString("dm1"));
        assertEquals("MD001", record.getString("sddm"));
        // dm2 takes the code inside the picked label's parentheses: 一号仓(CK01) gives CK01.
        assertEquals("CK01", record.getString("dm2"));
        // Result code 200 is set before the add screen finishes, so the list that started it gets
        // a success result.
        assertEquals(200, Shadows.shadowOf(add).getResultCode());
        assertTrue(add.isFinishing());
    }
}
