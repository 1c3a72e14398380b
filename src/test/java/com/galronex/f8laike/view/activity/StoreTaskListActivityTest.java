package com.galronex.f8laike.view.activity;

import static org.junit.Assert.assertTrue;

import com.galronex.f8laike.R;
import com.galronex.f8laike.testing.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
// a tall screen: the dashboard's card list sits below the inner page's other views
@Config(qualifiers = "w360dp-h1600dp")
public class StoreTaskListActivityTest {

    /** O20: the dashboard's guide-task card › 详情 lists each shop's task completion from the server. */
    @Test
    public void taskCompletionListsTheShops() {
        MainActivity main = ReportScreens.main("o20");
        String card = App.texts(main);
        assertTrue(card, card.contains("27") && card.contains("19"));
        main.findViewById(R.id.tv_daogou_detail).performClick();
        App.settle();
        StoreTaskListActivity screen = App.follow(main, StoreTaskListActivity.class);
        String texts = App.texts(screen);
        assertTrue(texts, texts.contains("一号店") && texts.contains("14") && texts.contains("10"));
    }
}
