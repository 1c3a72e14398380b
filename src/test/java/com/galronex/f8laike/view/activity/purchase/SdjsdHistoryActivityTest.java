/*
 * Checks that the 商店结算单 store tile opens SdjsdHistoryActivity and lists a settlement with its
 * number, shop, amount 2500.00 and the booked label. StoreTile does the sign-in, tab choice and
 * tap, with answers from the shop-settlements folder.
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
public class SdjsdHistoryActivityTest {

    /** Store tile 商店结算单 opens the shop-settlement list, which shows the shop, the amount and jz 1 as booked. */
    @Test
    public void shopSettlementTileListsTheSettlements() {
        // The booked label reflects jz 1 in the listed settlement.
        SdjsdHistoryActivity list = StoreTile.open("shop-settlements", "商店结算单", SdjsdHistoryActivity.class);
        String texts = App.texts(list);
        assertTrue(texts, texts.contains("SDJSD260005")
                && texts.contains("一号店")
                && texts.contains("2500.00")
                && texts.contains("已记账"));
    }
}
