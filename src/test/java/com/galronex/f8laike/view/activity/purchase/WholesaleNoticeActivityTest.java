/*
 * Checks that the 批发通知 store tile opens WholesaleNoticeActivity and that the list it fills from
 * the wholesale-notices server answers shows the notice.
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
public class WholesaleNoticeActivityTest {

    /** Store tile 批发通知 opens the wholesale-notice list, where a submitted (ys 1), unexecuted (jz 0) notice shows as audited. */
    @Test
    public void wholesaleNoticeTileListsTheNotices() {
        WholesaleNoticeActivity list = StoreTile.open("wholesale-notices", "批发通知", WholesaleNoticeActivity.class);
        String texts = App.texts(list);
        // The assertion message is the screen's whole text, so a failure shows what the list
        // rendered.
        assertTrue(texts, texts.contains("FSEND260002") && texts.contains("华东批发") && texts.contains("已审核"));
    }
}
