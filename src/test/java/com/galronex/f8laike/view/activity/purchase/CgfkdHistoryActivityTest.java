/*
 * Opens the purchase-payment list from the store tile 采购付款单. It checks, by substring over all the
 * screen's texts, that the payment number, supplier, two-decimal amount and booked label appear.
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
public class CgfkdHistoryActivityTest {

    /** Store tile 采购付款单 opens the purchase-payment list, which shows the supplier, the paid amount and jz 1 as booked. */
    @Test
    public void purchasePaymentTileListsThePayments() {
        CgfkdHistoryActivity list = StoreTile.open("purchase-payments", "采购付款单", CgfkdHistoryActivity.class);
        String texts = App.texts(list);
        // 已记账 is the label expected for a payment with jz 1.
        assertTrue(texts, texts.contains("JHFKD260005")
                && texts.contains("宁波织造")
                && texts.contains("3000.00")
                && texts.contains("已记账"));
    }
}
