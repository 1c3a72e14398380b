/*
 * Robolectric tests of the distribution-order list and its add screen, opened through the 配货订单
 * tile. Besides listing, deleting a draft and the header checks on save, one test runs 终止 on one
 * row and then 审核 on another. Each action is confirmed through the date sheet and time popup with
 * confirmDate. The test then checks that exactly one cancel request was sent and that the approval
 * carried the right document number. The approval test selects time_rule 0 and a taller screen so
 * that both rows and the date dialogs are laid out.
 */
package com.galronex.f8laike.view.activity.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.DialogFragment;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.galronex.f8laike.R;
import com.galronex.f8laike.stubs.BackendStandIn;
import com.galronex.f8laike.testing.App;
import com.galronex.f8laike.testing.StoreTiles;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MatchPhddHistoryActivityTest {

    /** The store tile 配货订单 opens the document list and shows the documents the server lists. */
    @Test
    public void distributionOrderListsTheOrders() {
        BackendStandIn backend = App.backend("distribution-orders");
        MatchPhddHistoryActivity screen = StoreTiles.open("配货订单", MatchPhddHistoryActivity.class);
        // get_phjrdpagelist must be called for DD0101 to be listed.
        assertFalse(backend.requests().toString(), backend.requests("whxwxwposdrp/stock/get_phjrdpagelist").isEmpty());
        String texts = App.texts(screen);
        assertTrue(texts, texts.contains("DD0101"));
    }

    /** The swipe action 删除 on a draft, once confirmed, deletes that document on the server. */
    @Test
    public void deletingADraftSendsItsNumber() {
        BackendStandIn backend = App.backend("distribution-orders");
        MatchPhddHistoryActivity screen = StoreTiles.open("配货订单", MatchPhddHistoryActivity.class);
        // Confirmation happens inside the swipe helper, so the delete_phjrd request already
        // exists.
        StoreTiles.swipe(screen, "删除");
        assertFalse(backend.requests().toString(), backend.requests("whxwxwposdrp/stock/delete_phjrd").isEmpty());
        assertTrue(backend.requests("whxwxwposdrp/stock/delete_phjrd").get(0).body.contains("DD0101"));
    }

    /** The add button opens a new document; saving it without a channel says so and sends nothing. */
    @Test
    public void newDocumentNeedsItsHeaderFilledIn() {
        BackendStandIn backend = App.backend("distribution-orders");
        MatchPhddHistoryActivity list = StoreTiles.open("配货订单", MatchPhddHistoryActivity.class);
        StoreTiles.titleButton(list);
        AddMatchPhddActivity add = App.follow(list, AddMatchPhddActivity.class);
        assertEquals(1, add.getIntent().getIntExtra("type", 0));
        // Counted after the add screen opened, so any request added by the save would show as a
        // size change.
        int sent = backend.requests().size();
        StoreTiles.titleButton(add);
        assertEquals("请选择渠道", StoreTiles.toast());
        assertEquals(backend.requests().toString(), sent, backend.requests().size());
    }

    /** A new order with channel, store, warehouse and salesman picked is saved with them. */
    @Test
    public void newDocumentIsSavedWithItsHeader() {
        BackendStandIn backend = App.backend("distribution-order-new");
        MatchPhddHistoryActivity list = StoreTiles.open("配货订单", MatchPhddHistoryActivity.class);
        StoreTiles.titleButton(list);
        AddMatchPhddActivity add = App.follow(list, AddMatchPhddActivity.class);
        // The four pickers are channel, store, warehouse and salesman. The store pick fills dm1
        // and the warehouse pick fills dm2 in the saved record.
        for (int field : new int[]{R.id.ll_qd, R.id.ll_sd, R.id.ll_ck, R.id.ll_ywy}) {
            StoreTiles.pick(add, field, "华东渠道(QD01)");
        }
        StoreTiles.titleButton(add);

        List<BackendStandIn.Request> saved = backend.requests("whxwxwposdrp/stock/save_phjrdapp");
        assertFalse(backend.requests().toString(), saved.isEmpty());
        JSONObject record = JSONObject.parseObject(StoreTiles.part(saved.get(0).body, "record"));
        assertEquals("QD01", record.getString("qddm"));
        assertEquals("QD01", record.getString("dm1"));
        assertEquals("QD01", record.getString("dm2"));
        assertEquals("QD01", record.getString("ygdm"));
        // sddm comes from the signed-in shop, not from any picker.
        assertEquals("MD001", record.getString("sddm"));
    }

    /** After 终止 on one document, 审核 of another with a picked date approves it and terminates nothing more. */
    @Test
    @Config(qualifiers = "w360dp-h1600dp") // room for both rows
    public void approvingAfterATerminationApproves() {
        BackendStandIn backend = App.backend("distribution-orders-approve-after-stop");
        // With time_rule 0, each action opens the date sheet and then a time popup, so every swipe
        // is followed by confirmDate.
        SPUtils.getInstance().put("time_rule", "0");
        MatchPhddHistoryActivity screen = StoreTiles.open("配货订单", MatchPhddHistoryActivity.class);
        // The termination goes first, so the approval below runs after a confirmed 终止.
        StoreTiles.swipe(screen, "终止");
        confirmDate(screen);
        StoreTiles.swipe(screen, "审核");
        confirmDate(screen);
        // Exactly one cancel request means confirming the approval did not run the termination
        // again.
        assertEquals(backend.requests().toString(), 1, backend.requests("whxwxwposdrp/stock/cancel_phjrd").size());
        List<BackendStandIn.Request> approved = backend.requests("whxwxwposdrp/stock/sendphjrd");
        assertFalse(backend.requests().toString(), approved.isEmpty());
        // The approval must name DD0101 in its djbh field.
        assertEquals("DD0101", StoreTiles.part(approved.get(0).body, "djbh"));
    }

    /** Confirms the date sheet, then the time popup that follows it. */
    private static void confirmDate(MatchPhddHistoryActivity screen) {
        // The sheet is found by its fragment tag; the cast is needed because the fragment manager
        // returns a plain Fragment.
        DialogFragment sheet = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("CalendarBottomSheet");
        // The confirm button belongs to the sheet's dialog, so it is looked up there and not on
        // the activity.
        sheet.getDialog().findViewById(R.id.tv_time_confirm).performClick();
        App.settle();
        // Settling and then advancing frames lets the popup that follows the sheet appear before
        // its button is looked up.
        StoreTiles.frames();
        // The time popup's sure button is found from the activity window, unlike the sheet's
        // button.
        screen.findViewById(R.id.tv_sure).performClick();
        App.settle();
        // The same settle-and-frames pair lets the requested action finish before the caller
        // asserts or swipes again.
        StoreTiles.frames();
    }
}
