/*
 * Checks that the 销售收款 store tile opens SaleCollectHistoryActivity and lists a collection with its
 * number, customer, amount 1000.00 and the booked label. Sign-in, the store tab, the tile tap and
 * the sales-collections folder all come from StoreTile.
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
public class SaleCollectHistoryActivityTest {

    /** Store tile 销售收款 opens the sales-collection list, which shows the customer, the collected amount and jz 1 as booked. */
    @Test
    public void salesCollectionTileListsTheCollections() {
        // The booked label reflects jz 1 in the folder's collection.
        SaleCollectHistoryActivity list = StoreTile.open("sales-collections", "销售收款", SaleCollectHistoryActivity.class);
        String texts = App.texts(list);
        assertTrue(texts, texts.contains("XHSKD260003")
                && texts.contains("华东批发")
                && texts.contains("1000.00")
                && texts.contains("已记账"));
    }
}
