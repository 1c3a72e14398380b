/*
 * Opens Statistics › 搭配推荐 with the "outfit-recommendations" answers and checks that a server item
 * appears in the screen's texts.
 */
package com.galronex.f8laike.view.activity;

import static org.junit.Assert.assertTrue;

import com.galronex.f8laike.testing.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DapeiRecommendActivityTest {

    /** Statistics › 搭配推荐 lists the goods that sell together, as the server sends them. */
    @Test
    public void outfitRecommendationsListTheServersGoods() {
        MainActivity main = ReportScreens.main("outfit-recommendations");
        DapeiRecommendActivity screen = ReportScreens.open(main, "搭配推荐", DapeiRecommendActivity.class);
        String texts = App.texts(screen);
        // Name, code and count must all appear, though the check is by substring anywhere on
        // screen, not within one row.
        assertTrue(texts, texts.contains("羊毛衫") && texts.contains("SP001") && texts.contains("11"));
    }
}
