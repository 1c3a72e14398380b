/*
 * Covers the 批发出库 wholesale-outbound screens. One test checks the tile's list, and one checks the
 * confirmed accept flow against the requests recorded in StoreTile.backend. The last calls
 * DataManageUtils.transformMiDetailData3 directly on goods parsed from JSON, with no screen, to
 * check how sku lines merge into the size grid.
 */
package com.galronex.f8laike.view.activity.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.testing.App;
import com.galronex.f8laike.utils.DataManageUtils;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class WholesaleHistoryActivityTest {

    /** Store tile 批发出库 opens the wholesale-outbound list, where a document with ys 1 and jz 1 shows as booked. */
    @Test
    public void wholesaleOutboundTileListsTheDocuments() {
        // The booked label comes from ys 1 together with jz 1.
        WholesaleHistoryActivity list = StoreTile.open("wholesale-outbound", "批发出库", WholesaleHistoryActivity.class);
        String texts = App.texts(list);
        assertTrue(texts, texts.contains("PFXHD260003") && texts.contains("华东批发") && texts.contains("已记账"));
    }

    /**
     * Accept: a draft's swipe action 验收 asks for confirmation; once confirmed the credit check (erpType 1) passes
     * (status 0) and the document is accepted on its own date (the tenant's date rule 3), then the list reloads.
     */
    @Test
    public void acceptADraftOutboundAfterConfirmation() {
        WholesaleHistoryActivity list = StoreTile.open("wholesale-outbound-accept", "批发出库", WholesaleHistoryActivity.class);
        StoreTile.action(list.findViewById(android.R.id.content), "验收").performClick();
        App.settle();
        // Tapping 验收 only opens the confirmation dialog; no accept request is sent before the
        // positive button.
        assertTrue(StoreTile.backend.requests("whxwxwposdrp/stock/pfxhdexecutAccept").isEmpty());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        App.settle();

        // The credit check request names the draft in its djbh part.
        assertEquals("PFXHD260007", StoreTile.part(StoreTile.backend.requests("whxwxwposdrp/stock/creditreview").get(0).body, "djbh"));
        String accepted = StoreTile.backend.requests("whxwxwposdrp/stock/pfxhdexecutAccept").get(0).body;
        assertEquals("PFXHD260007", StoreTile.part(accepted, "djbh"));
        assertEquals("2026-12-07", StoreTile.part(accepted, "czrq"));
        assertEquals("验收成功", StoreTile.toast());
        // Two list requests: the load on opening and the reload after the accept succeeds.
        assertEquals(2, StoreTile.backend.requests("whxwxwposdrp/stock/get_pfxhdpagelist").size());
    }

    /** Two lines of one goods in the same colour and size, both with an earlier amount, share one cell of the size grid. */
    @Test
    public void linesOfOneColourAndSizeShareAGridCell() {
        // Two sku lines share colour gg1mc, size gg2mc and size column ggwz2 1. They carry sl 2
        // and 3, and sl_2 1 each.
        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean goods = new Gson().fromJson("{\"spdm\":\"SP001\",\"sku\":["
                + "{\"gg1mc\":\"白色\",\"gg2mc\":\"M\",\"ggwz2\":\"1\",\"sl\":2,\"sl_2\":1},"
                + "{\"gg1mc\":\"白色\",\"gg2mc\":\"M\",\"ggwz2\":\"1\",\"sl\":3,\"sl_2\":1}]}",
                WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.class);
        List<List<Object>> grid = DataManageUtils.transformMiDetailData3(Collections.singletonList(goods)).get(0).getGoodsSkuDetails();
        // The shared cell at index 1 of row 1 reads 1/5. The 5 is the two sl values 2 and 3 added
        // together, while sl_2 shows once as 1 rather than summed to 2.
        assertEquals("1/5", grid.get(1).get(1));
    }
}
