/*
 * Opens the best-seller report from the main screen with the "hot-goods" backend scenario, then
 * checks that a goods name and a figure from the server's answer appear among the screen's texts.
 */
package com.galronex.f8laike.view.activity;

import static org.junit.Assert.assertTrue;

import com.galronex.f8laike.testing.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
// a tall screen, so the table's rows get room below the search bar and tabs
@Config(qualifiers = "w360dp-h1600dp")
public class GoodsHotActivityTest {

    /** Statistics › 滞/热销商品 fills the best-seller table with the goods the server sends. */
    @Test
    public void hotGoodsFillTheTableFromTheServer() {
        MainActivity main = ReportScreens.main("hot-goods");
        GoodsHotActivity screen = ReportScreens.open(main, "滞/热销商品", GoodsHotActivity.class);
        String texts = App.texts(screen);
        // Both strings must appear somewhere in the collected texts. The message is the whole
        // text, so a failure shows what the screen held.
        assertTrue(texts, texts.contains("羊毛衫") && texts.contains("42"));
    }
}
