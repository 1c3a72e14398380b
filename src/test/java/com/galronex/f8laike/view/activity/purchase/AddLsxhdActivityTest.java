/*
 * Opens a retail sales document through the store tile and its history list, then toggles one
 * goods line's size detail. StoreTile.open and StoreTile.row find the tile and rows by their text
 * under the content view. The line's switch is clicked twice, and its detail is checked after each
 * settle.
 */
package com.galronex.f8laike.view.activity.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.galronex.f8laike.R;
import com.galronex.f8laike.testing.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class AddLsxhdActivityTest {

    /**
     * A retail sales document opened from its list shows its shop and goods line; the line's switch (a child
     * click the screen handles in onItemChildClick) opens the line's size detail and closes it again.
     */
    @Test
    public void retailSaleDocumentShowsItsLineAndTogglesItsDetail() {
        LsxhdHistoryActivity list = StoreTile.open("retail-sales", "零售销货", LsxhdHistoryActivity.class);
        StoreTile.row(list.findViewById(android.R.id.content), "LSXHD260001").performClick();
        AddLsxhdActivity doc = App.follow(list, AddLsxhdActivity.class);
        String texts = App.texts(doc);
        assertTrue(texts, texts.contains("一号店") && texts.contains("羊毛衫(SP001)"));

        View line = StoreTile.row(doc.findViewById(android.R.id.content), "羊毛衫(SP001)");
        View detail = line.findViewById(R.id.ll_content);
        // The size detail starts collapsed.
        assertEquals(View.GONE, detail.getVisibility());
        // After each toggle the row is looked up again, because the list may rebind and replace
        // the view the old reference points to.
        line.findViewById(R.id.iv_wholesale_switch).performClick();
        App.settle();
        line = StoreTile.row(doc.findViewById(android.R.id.content), "羊毛衫(SP001)");
        assertEquals(View.VISIBLE, line.findViewById(R.id.ll_content).getVisibility());
        line.findViewById(R.id.iv_wholesale_switch).performClick();
        App.settle();
        line = StoreTile.row(doc.findViewById(android.R.id.content), "羊毛衫(SP001)");
        assertEquals(View.GONE, line.findViewById(R.id.ll_content).getVisibility());
    }
}
