/*
 * Checks that the sales board tile appears for the tenant of the sales-board scenario, where it
 * opens a hosted web page. It also checks that the tile is absent for the tenant of the
 * custom-report scenario.
 */
package com.galronex.f8laike.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.webkit.WebView;

import androidx.viewpager.widget.ViewPager;

import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.testing.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class WebViewTestActivityTest {

    /** For tenant E3POS, Statistics › 销售看板 opens the hosted sales board page. */
    @Test
    public void salesBoardLoadsTheBoardPage() {
        MainActivity main = ReportScreens.main("sales-board");
        WebViewTestActivity screen = ReportScreens.open(main, "销售看板", WebViewTestActivity.class);
        assertTrue(App.texts(screen).contains("销售看板"));
        WebView web = ReportScreens.find(screen.getWindow().getDecorView(), WebView.class);
        // The shadow records the last URL handed to the WebView, so no page has to load; that URL
        // must equal ApiConstants.testUrl.
        assertEquals(ApiConstants.testUrl, Shadows.shadowOf(web).getLastLoadedUrl());
    }

    /** Rule: other tenants get no sales board tile. */
    @Test
    public void otherTenantsHaveNoSalesBoard() {
        MainActivity main = ReportScreens.main("custom-report");
        // Page 0 of the main ViewPager is selected without animation, then settled, so its tiles
        // are among the texts read next.
        ReportScreens.find(main.getWindow().getDecorView(), ViewPager.class).setCurrentItem(0, false);
        App.settle();
        String texts = App.texts(main);
        // 销售日报 is checked as well, which proves the page is populated and the missing board tile
        // is not just an empty screen.
        assertTrue(texts, texts.contains("销售日报") && !texts.contains("销售看板"));
    }
}
