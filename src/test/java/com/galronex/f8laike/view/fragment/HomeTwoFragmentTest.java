package com.galronex.f8laike.view.fragment;

import static org.junit.Assert.assertTrue;

import com.galronex.f8laike.testing.App;
import com.galronex.f8laike.view.activity.MainActivity;
import com.galronex.f8laike.view.activity.ReportScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
// a tall screen: the dashboard's card list sits below the inner page's other views
@Config(qualifiers = "w360dp-h1600dp")
public class HomeTwoFragmentTest {

    /** The dashboard tab shows the cards its menu grants, filled from the server: here the retail card's takings and effective takings. */
    @Test
    public void dashboardCardsShowTheServersFigures() {
        MainActivity main = ReportScreens.main("dashboard");
        String texts = App.texts(main);
        // The two figures are the card's takings and effective takings; both are matched against
        // text collected from the whole main screen.
        assertTrue(texts, texts.contains("2345.50元") && texts.contains("2000.00元"));
    }
}
