/*
 * Robolectric test that opens the retail-sales list from its 零售销货 tile and checks the rendered
 * text of one document: its number, shop, amount and accepted status.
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
public class LsxhdHistoryActivityTest {

    /** Store tile 零售销货 opens the retail-sales list, where ys 1 and jz 0 shows as accepted. */
    @Test
    public void retailSaleTileListsTheDocuments() {
        LsxhdHistoryActivity list = StoreTile.open("retail-sales", "零售销货", LsxhdHistoryActivity.class);
        String texts = App.texts(list);
        // All four fragments must appear, and the full text is the message if any is missing.
        assertTrue(texts, texts.contains("LSXHD260001")
                && texts.contains("一号店")
                && texts.contains("398.00")
                && texts.contains("已验收"));
    }
}
