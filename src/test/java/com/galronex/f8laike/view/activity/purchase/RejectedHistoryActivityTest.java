package com.galronex.f8laike.view.activity.purchase;

import static org.junit.Assert.assertTrue;

import com.galronex.f8laike.testing.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class RejectedHistoryActivityTest {

    /** K4: store tile 采退出库 opens the purchase-return list, where ys 0 shows as a draft that may be deleted. */
    @Test
    public void purchaseReturnTileListsTheReturns() {
        RejectedHistoryActivity list = StoreTile.open("k4", "采退出库", RejectedHistoryActivity.class);
        String texts = App.texts(list);
        assertTrue(texts, texts.contains("SPTHD260004") && texts.contains("宁波织造") && texts.contains("草稿"));
    }
}
