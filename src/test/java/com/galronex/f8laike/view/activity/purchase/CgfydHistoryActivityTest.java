package com.galronex.f8laike.view.activity.purchase;

import static org.junit.Assert.assertTrue;

import com.galronex.f8laike.testing.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class CgfydHistoryActivityTest {

    /** K6: store tile 采购费用 opens the purchase-expense list, which shows the supplier, the expense amount and jz 0 as draft. */
    @Test
    public void purchaseExpenseTileListsTheExpenses() {
        CgfydHistoryActivity list = StoreTile.open("k6", "采购费用", CgfydHistoryActivity.class);
        String texts = App.texts(list);
        assertTrue(texts, texts.contains("JHFYD260006")
                && texts.contains("宁波织造")
                && texts.contains("150.00")
                && texts.contains("草稿"));
    }
}
