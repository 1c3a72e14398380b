package com.galronex.f8laike.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.galronex.f8laike.R;
import com.galronex.f8laike.testing.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class StockSellOutDetailActivityTest {

    /** After a failed first page, a new filter's rows are shown; a later filter with no pages leaves none of them. */
    @Test
    public void eachFilterShowsOnlyItsOwnRows() {
        App.backend("sell-through");
        App.signIn();
        App.backend("sell-through-detail-failed");
        Activity screen = App.open(new Intent(RuntimeEnvironment.getApplication(), StockSellOutDetailActivity.class));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_empty).getVisibility());

        App.backend("sell-through-detail");
        filter(screen);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.refreshLayout).getVisibility());
        String texts = App.texts(screen);
        assertTrue(texts, texts.contains("春季 | 毛衫 | 100.0 | 60.0 | 40.0 | 0.6"));

        App.backend("sell-through");   // no detail rows: the answer has no pages
        filter(screen);
        texts = App.texts(screen);
        assertFalse(texts, texts.contains("毛衫"));
    }

    /** Taps the filter button and returns the query screen's result, as its 确定 does. */
    private static void filter(Activity screen) {
        screen.findViewById(R.id.top_right_iv).performClick();
        Intent query = Shadows.shadowOf(screen).getNextStartedActivity();
        Shadows.shadowOf(screen).receiveResult(query, 200, new Intent().putExtra("conditions", "{}").putExtra("dateType", "MONTH"));
        App.settle();
    }
}
