/*
 * Checks that the 采购订单 store tile opens OrderHistoryActivity and that its list shows the order
 * number, its supplier and the approved label. StoreTile provides the sign-in, tile tap and
 * purchase-orders folder, and the tall w400dp-h3000dp screen keeps every tile laid out.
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
public class OrderHistoryActivityTest {

    /** Store tile 采购订单 opens the purchase-order list, where jz 1 with sp 0 shows as approved. */
    @Test
    public void purchaseOrderTileListsTheOrders() {
        // The status label comes from jz 1 with sp 0 in the folder's order.
        OrderHistoryActivity list = StoreTile.open("purchase-orders", "采购订单", OrderHistoryActivity.class);
        String texts = App.texts(list);
        assertTrue(texts, texts.contains("JORDER260001")
                && texts.contains("宁波织造")
                && texts.contains("已审批"));
    }
}
