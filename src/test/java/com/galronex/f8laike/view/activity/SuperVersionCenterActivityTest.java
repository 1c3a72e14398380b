/*
 * Opens 督导中心 with the supervision scenario and checks both the takings text and the values drawn
 * in the first pie chart.
 */
package com.galronex.f8laike.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galronex.f8laike.testing.App;
import com.github.mikephil.charting.charts.PieChart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SuperVersionCenterActivityTest {

    /** Statistics › 督导中心 shows the shops' takings and the members' spending share as a pie. */
    @Test
    public void supervisionCentreShowsTakingsAndMemberShare() {
        MainActivity main = ReportScreens.main("supervision-centre");
        SuperVersionCenterActivity screen = ReportScreens.open(main, "督导中心", SuperVersionCenterActivity.class);
        String texts = App.texts(screen);
        assertTrue(texts, texts.contains("2345.50元"));
        // ReportScreens.chart reads the entry values of the PieChart at index 0; the two shares,
        // 120.5 and 79.5, add up to 200.
        assertEquals(Arrays.asList(120.5f, 79.5f), ReportScreens.chart(screen.getWindow().getDecorView(), PieChart.class, 0));
    }
}
