/*
 * Checks that the 批退通知 store tile opens WholesaleNoticeEntryActivity and that the list it fills
 * from the wholesale-return-notices server answers shows the notice.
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
public class WholesaleNoticeEntryActivityTest {

    /** Store tile 批退通知 opens the wholesale return-notice list, where an accepted notice with sp 1 shows as terminated. */
    @Test
    public void wholesaleReturnNoticeTileListsTheNotices() {
        WholesaleNoticeEntryActivity list = StoreTile.open("wholesale-return-notices", "批退通知", WholesaleNoticeEntryActivity.class);
        String texts = App.texts(list);
        // All three strings must appear together: the notice number, the customer name and the
        // status label.
        assertTrue(texts, texts.contains("FTSND260004") && texts.contains("华东批发") && texts.contains("已终止"));
    }
}
