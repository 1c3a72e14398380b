package com.galronex.f8laike.view.activity.purchase;

import static org.junit.Assert.assertTrue;

import com.galronex.f8laike.testing.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class WholesaleHistoryActivityTest {

    /** J3: store tile 批发出库 opens the wholesale-outbound list, where a document with ys 1 and jz 1 shows as booked. */
    @Test
    public void wholesaleOutboundTileListsTheDocuments() {
        WholesaleHistoryActivity list = StoreTile.open("j3", "批发出库", WholesaleHistoryActivity.class);
        String texts = App.texts(list);
        assertTrue(texts, texts.contains("PFXHD260003") && texts.contains("华东批发") && texts.contains("已记账"));
    }
}
