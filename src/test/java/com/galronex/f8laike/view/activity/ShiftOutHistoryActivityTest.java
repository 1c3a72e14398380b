package com.galronex.f8laike.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.galronex.f8laike.R;
import com.galronex.f8laike.stubs.BackendStandIn;
import com.galronex.f8laike.testing.App;
import com.galronex.f8laike.testing.StoreTiles;
import com.galronex.f8laike.view.activity.store.AddShiftOutActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShiftOutHistoryActivityTest {

    /** The store tile 移仓出库 opens the document list and shows the documents the server lists. */
    @Test
    public void transferOutListsTheOutgoingMoves() {
        BackendStandIn backend = App.backend("transfer-out");
        ShiftOutHistoryActivity screen = StoreTiles.open("移仓出库", ShiftOutHistoryActivity.class);
        assertFalse(backend.requests().toString(), backend.requests("whxwstock/stm_store_shift_record/shift_out_get_list").isEmpty());
        String texts = App.texts(screen);
        assertTrue(texts, texts.contains("YC0004"));
    }

    /** The swipe action 删除 on a draft, once confirmed, deletes that document on the server. */
    @Test
    public void deletingADraftSendsItsNumber() {
        BackendStandIn backend = App.backend("transfer-out");
        ShiftOutHistoryActivity screen = StoreTiles.open("移仓出库", ShiftOutHistoryActivity.class);
        StoreTiles.swipe(screen, "删除");
        assertFalse(backend.requests().toString(), backend.requests("whxwstock/dim_return_record/remove_record_thck").isEmpty());
        assertTrue(backend.requests("whxwstock/dim_return_record/remove_record_thck").get(0).body.contains("YC0004"));
    }

    /** 删除 on a draft listed below an issued document still deletes the draft. */
    @Test
    @Config(qualifiers = "h1600dp")
    public void deletingADraftBelowAnIssuedOneSendsItsNumber() {
        BackendStandIn backend = App.backend("transfer-out-draft-below-issued");
        ShiftOutHistoryActivity screen = StoreTiles.open("移仓出库", ShiftOutHistoryActivity.class);
        StoreTiles.swipe(screen, "删除");
        assertFalse(backend.requests().toString(), backend.requests("whxwstock/dim_return_record/remove_record_thck").isEmpty());
        assertTrue(backend.requests("whxwstock/dim_return_record/remove_record_thck").get(0).body.contains("YC0004"));
    }

    /** A tap on a document opens it for viewing, and its lines are asked for in view mode (viewstatus 1). */
    @Test
    public void openedDocumentLoadsItsLinesForViewing() {
        BackendStandIn backend = App.backend("transfer-out");
        ShiftOutHistoryActivity list = StoreTiles.open("移仓出库", ShiftOutHistoryActivity.class);
        StoreTiles.tap(list, "YC0004");
        App.follow(list, AddShiftOutActivity.class);
        List<BackendStandIn.Request> sent = backend.requests("whxwstock/stm_store_shift_record/get_detail_ycckdapp");
        assertFalse(backend.requests().toString(), sent.isEmpty());
        assertEquals("YC0004", StoreTiles.part(sent.get(0).body, "record_code"));
        assertEquals("1", StoreTiles.part(sent.get(0).body, "viewstatus"));
    }

    /** The add button opens a new document; saving it without a receiving warehouse says so and sends nothing. */
    @Test
    public void newDocumentNeedsItsHeaderFilledIn() {
        BackendStandIn backend = App.backend("transfer-out");
        ShiftOutHistoryActivity list = StoreTiles.open("移仓出库", ShiftOutHistoryActivity.class);
        StoreTiles.titleButton(list);
        AddShiftOutActivity add = App.follow(list, AddShiftOutActivity.class);
        assertEquals(1, add.getIntent().getIntExtra("type", 0));
        int sent = backend.requests().size();
        StoreTiles.titleButton(add);
        assertEquals("请选择收货仓库", StoreTiles.toast());
        assertEquals(backend.requests().toString(), sent, backend.requests().size());
    }

    /** A new transfer-out with receiving warehouse and type picked is saved from the own shop to that warehouse. */
    @Test
    public void newTransferOutIsSavedFromTheOwnShop() {
        BackendStandIn backend = App.backend("transfer-out-new");
        ShiftOutHistoryActivity list = StoreTiles.open("移仓出库", ShiftOutHistoryActivity.class);
        StoreTiles.titleButton(list);
        AddShiftOutActivity add = App.follow(list, AddShiftOutActivity.class);
        StoreTiles.pick(add, R.id.ll_store_house, "华东渠道(QD01)");
        StoreTiles.pick(add, R.id.ll_return_type, "华东渠道(QD01)");
        StoreTiles.titleButton(add);

        List<BackendStandIn.Request> saved = backend.requests("whxwstock/stm_store_shift_record/add_record_hdck_app");
        assertFalse(StoreTiles.toast() + " " + backend.requests(), saved.isEmpty());
        JSONObject record = JSONObject.parseObject(StoreTiles.part(saved.get(0).body, "record"));
        assertEquals("MD001", record.getString("shift_out_store_code"));
        assertEquals("QD01", record.getString("shift_in_store_code"));
        assertEquals("QD01", record.getString("shift_type"));
        assertEquals("MD001", record.getString("shop_code"));
    }

    /** 修改 on a draft and saving it untouched sends back its loaded receiving warehouse and type. */
    @Test
    public void editedDocumentKeepsItsWarehouseAndType() {
        BackendStandIn backend = App.backend("transfer-out");
        ShiftOutHistoryActivity list = StoreTiles.open("移仓出库", ShiftOutHistoryActivity.class);
        StoreTiles.swipe(list, "修改");
        AddShiftOutActivity edit = App.follow(list, AddShiftOutActivity.class);
        edit.findViewById(R.id.top_right_iv1).performClick();
        App.settle();

        List<BackendStandIn.Request> saved = backend.requests("whxwstock/stm_store_shift_record/edit_record_hdck_app");
        assertFalse(StoreTiles.toast() + " " + backend.requests(), saved.isEmpty());
        JSONObject record = JSONObject.parseObject(StoreTiles.part(saved.get(0).body, "record"));
        assertEquals("CK02", record.getString("shift_in_store_code"));
        assertEquals("TH01", record.getString("shift_type"));
    }
}
