package com.galronex.f8laike.view.activity.purchase;

import static org.junit.Assert.assertTrue;

import com.galronex.f8laike.testing.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class LsthdHistoryActivityTest {

    /** L2: store tile 零售退货 opens the retail-return list, where ys 1 and jz 1 shows as booked. */
    @Test
    public void retailReturnTileListsTheDocuments() {
        LsthdHistoryActivity list = StoreTile.open("l2", "零售退货", LsthdHistoryActivity.class);
        String texts = App.texts(list);
        assertTrue(texts, texts.contains("LSTHD260002")
                && texts.contains("199.00")
                && texts.contains("已记账"));
    }
}
