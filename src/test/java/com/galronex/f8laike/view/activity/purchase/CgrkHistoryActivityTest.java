/*
 * Robolectric test that opens the purchase-receipt list from its store tile with the
 * purchase-receipts scenario and checks the rendered text for the number, supplier and accepted
 * status of one receipt.
 */
package com.galronex.f8laike.view.activity.purchase;

import static org.junit.Assert.assertTrue;

import com.galronex.f8laike.testing.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class CgrkHistoryActivityTest {

    /** Store tile 采购入库 opens the purchase-receipt list, where ys 1 shows as accepted. */
    @Test
    public void purchaseReceiptTileListsTheReceipts() {
        CgrkHistoryActivity list = StoreTile.open("purchase-receipts", "采购入库", CgrkHistoryActivity.class);
        String texts = App.texts(list);
        // The whole screen text is the failure message, so a missing fragment shows what was
        // rendered instead.
        assertTrue(texts, texts.contains("SPJHD260003") && texts.contains("宁波织造") && texts.contains("已验收"));
    }
}
