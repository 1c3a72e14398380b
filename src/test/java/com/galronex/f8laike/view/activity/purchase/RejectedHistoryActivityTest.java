/*
 * Tests the 采退出库 purchase-return screens through StoreTile. These cover the list, the delete
 * confirmation with a server refusal, and the discount a new return takes from a supplier.
 * StoreTile.backend, set by open, is the recorder every request check reads. The delete test
 * presses the same swipe action twice, settling after each click and dialog button, so both
 * dialogs and the request they trigger finish before the asserts run.
 */
package com.galronex.f8laike.view.activity.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.bean.SupplierBean;
import com.galronex.f8laike.testing.App;
import com.galronex.f8laike.testing.StoreTiles;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class RejectedHistoryActivityTest {

    /** Store tile 采退出库 opens the purchase-return list, where ys 0 shows as a draft that may be deleted. */
    @Test
    public void purchaseReturnTileListsTheReturns() {
        // The draft label comes from ys 0 in the listed return.
        RejectedHistoryActivity list = StoreTile.open("purchase-returns", "采退出库", RejectedHistoryActivity.class);
        String texts = App.texts(list);
        assertTrue(texts, texts.contains("SPTHD260004") && texts.contains("宁波织造") && texts.contains("草稿"));
    }

    /**
     * Delete: a draft return's swipe action 删除 asks first; cancelling sends nothing, confirming sends delete_spthd
     * for the document, and the server's refusal (status 0) is shown with the list left as it was.
     */
    @Test
    public void deleteADraftReturnAsksFirstAndShowsTheRefusal() {
        RejectedHistoryActivity list = StoreTile.open("purchase-return-delete-refused", "采退出库", RejectedHistoryActivity.class);
        // action finds the clickable parent of the 删除 label under the content view; the settle
        // lets the confirmation dialog appear.
        StoreTile.action(list.findViewById(android.R.id.content), "删除").performClick();
        App.settle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        App.settle();
        // After the negative button, no delete request may have been recorded.
        assertTrue(StoreTile.backend.requests("whxwxwposdrp/stock/delete_spthd").isEmpty());

        StoreTile.action(list.findViewById(android.R.id.content), "删除").performClick();
        App.settle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        App.settle();
        // After confirming, the first delete request names the draft in its djbh part.
        assertEquals("SPTHD260004", StoreTile.part(StoreTile.backend.requests("whxwxwposdrp/stock/delete_spthd").get(0).body, "djbh"));
        // The server's refusal message is shown as the toast text.
        assertEquals("单据已被引用", StoreTile.toast());
        // One list request means the refused delete triggered no reload, and the row is still
        // shown below.
        assertEquals(1, StoreTile.backend.requests("whxwxwposdrp/stock/get_spthdpagelist").size());
        assertTrue(App.texts(list).contains("SPTHD260004"));
    }

    /** On a new return, a chosen supplier without a discount (zk empty) gets discount 1 and the screen stays open. */
    @Test
    public void supplierWithoutDiscountGetsDiscountOne() {
        RejectedHistoryActivity list = StoreTile.open("purchase-returns", "采退出库", RejectedHistoryActivity.class);
        StoreTiles.titleButton(list);
        AddRejectedActivity add = App.follow(list, AddRejectedActivity.class);
        // Feeds the add screen's supplier callback directly with parsed JSON, skipping the picker.
        // The supplier's zk is the empty string, which must end up as discount 1.00.
        add.showWarehouseInfo(new Gson().fromJson("{\"data\":[{\"ghsdm\":\"GYS01\",\"zk\":\"\"}]}", SupplierBean.class));
        assertEquals("1.00", ((TextView) add.findViewById(R.id.tv_discount)).getText().toString());
    }
}
