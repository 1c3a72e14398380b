/*
 * Robolectric tests of the retail-return list. The first test opens the 零售退货 tile and checks the
 * number, amount and booked status of one listed return. The second opens a new return from the
 * list, feeds it a goods-picker result directly, and expects the scenario's price lookup error to
 * appear as a toast.
 */
package com.galronex.f8laike.view.activity.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.galronex.f8laike.testing.App;
import com.galronex.f8laike.testing.StoreTiles;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class LsthdHistoryActivityTest {

    /** Store tile 零售退货 opens the retail-return list, where ys 1 and jz 1 shows as booked. */
    @Test
    public void retailReturnTileListsTheDocuments() {
        LsthdHistoryActivity list = StoreTile.open("retail-returns", "零售退货", LsthdHistoryActivity.class);
        String texts = App.texts(list);
        assertTrue(texts, texts.contains("LSTHD260002")
                && texts.contains("199.00")
                && texts.contains("已记账"));
    }

    /** Goods picked for a new retail return that the price lookup does not know show the server's message. */
    @Test
    public void unknownGoodsInANewReturnShowTheServersMessage() {
        LsthdHistoryActivity list = StoreTile.open("retail-return-unknown-goods", "零售退货", LsthdHistoryActivity.class);
        StoreTiles.titleButton(list);
        AddLsthdActivity add = App.follow(list, AddLsthdActivity.class);
        // Calls the result handler as if the goods picker had returned: request code 202,
        // RESULT_OK, and a one-line JSON cart with barcode X999 and quantity 1. The extra name is
        // used exactly as spelled.
        add.onActivityResult(202, Activity.RESULT_OK,
                new Intent().putExtra("reuslt_goods_car", "[{\"sptm\":\"X999\",\"sl\":\"1\"}]"));
        // Settling lets the price lookup reply arrive and its toast be shown before it is read.
        App.settle();
        assertEquals("条码不存在", StoreTiles.toast());
    }
}
