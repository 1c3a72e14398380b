/*
 * Checks that the 批退入库 store tile opens WholesaleEntryHistoryActivity and lists a return with its
 * number, customer and accepted label. StoreTile signs in and taps the tile, with answers from the
 * wholesale-return-inbound folder on a tall screen.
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
public class WholesaleEntryHistoryActivityTest {

    /** Store tile 批退入库 opens the wholesale return-inbound list, where ys 1 and jz 0 shows as accepted. */
    @Test
    public void wholesaleReturnInboundTileListsTheDocuments() {
        // The accepted label comes from ys 1 with jz 0 in the folder's document.
        WholesaleEntryHistoryActivity list = StoreTile.open("wholesale-return-inbound", "批退入库", WholesaleEntryHistoryActivity.class);
        String texts = App.texts(list);
        assertTrue(texts, texts.contains("PFTHD260005") && texts.contains("华东批发") && texts.contains("已验收"));
    }
}
