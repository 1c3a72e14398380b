/*
 * Covers the store tile 退货出库: listing, deleting by swipe, the header check of a new document, and
 * saving a new return. StoreTiles opens the tile, swipes, taps the title button, picks values and
 * reads the toast. Each test checks the requests the BackendStandIn recorded.
 */
package com.galronex.f8laike.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.galronex.f8laike.R;
import com.galronex.f8laike.stubs.BackendStandIn;
import com.galronex.f8laike.testing.App;
import com.galronex.f8laike.testing.StoreTiles;
import com.galronex.f8laike.view.activity.store.AddOutboundActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OutboundHistoryActivityTest {

    /** The store tile 退货出库 opens the document list and shows the documents the server lists. */
    @Test
    public void returnToWarehouseListsTheShopsReturns() {
        BackendStandIn backend = App.backend("return-to-warehouse");
        OutboundHistoryActivity screen = StoreTiles.open("退货出库", OutboundHistoryActivity.class);
        // The list must have asked stock_out_get_list; the message lists all requests on failure.
        assertFalse(backend.requests().toString(), backend.requests("whxwstock/dim_return_record/stock_out_get_list").isEmpty());
        String texts = App.texts(screen);
        assertTrue(texts, texts.contains("TH0002"));
    }

    /** The swipe action 删除 on a draft, once confirmed, deletes that document on the server. */
    @Test
    public void deletingADraftSendsItsNumber() {
        BackendStandIn backend = App.backend("return-to-warehouse");
        OutboundHistoryActivity screen = StoreTiles.open("退货出库", OutboundHistoryActivity.class);
        StoreTiles.swipe(screen, "删除");
        assertFalse(backend.requests().toString(), backend.requests("whxwstock/dim_return_record/remove_record_thck").isEmpty());
        // The first removal request's body must contain TH0002, the draft the list shows.
        assertTrue(backend.requests("whxwstock/dim_return_record/remove_record_thck").get(0).body.contains("TH0002"));
    }

    /** The add button opens a new document; saving it without a receiving warehouse says so and sends nothing. */
    @Test
    public void newDocumentNeedsItsHeaderFilledIn() {
        BackendStandIn backend = App.backend("return-to-warehouse");
        OutboundHistoryActivity list = StoreTiles.open("退货出库", OutboundHistoryActivity.class);
        StoreTiles.titleButton(list);
        AddOutboundActivity add = App.follow(list, AddOutboundActivity.class);
        // The list opens the add screen with type 1.
        assertEquals(1, add.getIntent().getIntExtra("type", 0));
        // The count is taken before saving, so an equal count afterwards shows the refused save
        // sent nothing.
        int sent = backend.requests().size();
        StoreTiles.titleButton(add);
        assertEquals("请选择收货仓库", StoreTiles.toast());
        assertEquals(backend.requests().toString(), sent, backend.requests().size());
    }

    /** A new return with receiving warehouse and return type picked is saved for the own shop. */
    @Test
    public void newReturnIsSavedWithWarehouseAndType() {
        BackendStandIn backend = App.backend("return-to-warehouse-new");
        OutboundHistoryActivity list = StoreTiles.open("退货出库", OutboundHistoryActivity.class);
        StoreTiles.titleButton(list);
        AddOutboundActivity add = App.follow(list, AddOutboundActivity.class);
        // Both pickers are given 退货仓(CK09), so both store_code and return_type are expected as
        // CK09.
        StoreTiles.pick(add, R.id.ll_store_house, "退货仓(CK09)");
        StoreTiles.pick(add, R.id.ll_return_type, "退货仓(CK09)");
        StoreTiles.titleButton(add);

        List<BackendStandIn.Request> saved = backend.requests("whxwstock/dim_return_record/add_stock_out_record_app");
        // On failure the toast and every request are shown.
        assertFalse(StoreTiles.toast() + " " + backend.requests(), saved.isEmpty());
        // StoreTiles.part takes the "record" part of the body, which is parsed as JSON.
        JSONObject record = JSONObject.parseObject(StoreTiles.part(saved.get(0).body, "record"));
        assertEquals("CK09", record.getString("store_code"));
        assertEquals("CK09", record.getString("return_type"));
        // shop_code is the own shop, MD001, which the test never picked.
        assertEquals("MD001", record.getString("shop_code"));
    }
}
