/*
 * Checks that the 销售费用单 store tile opens XsfydHistoryActivity and that the sales-expenses server
 * answers render as one list row.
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
public class XsfydHistoryActivityTest {

    /** Store tile 销售费用单 opens the sales-expense list, which shows the customer, the expense amount and jz 0 as draft. */
    @Test
    public void salesExpenseTileListsTheExpenses() {
        XsfydHistoryActivity list = StoreTile.open("sales-expenses", "销售费用单", XsfydHistoryActivity.class);
        String texts = App.texts(list);
        // The amount is shown with two decimals ("80.00"), and the row also carries the number,
        // the customer and the 草稿 label.
        assertTrue(texts, texts.contains("XHFYD260004")
                && texts.contains("华东批发")
                && texts.contains("80.00")
                && texts.contains("草稿"));
    }
}
