package com.galronex.f8laike.view.activity;

import static org.junit.Assert.assertTrue;

import com.galronex.f8laike.testing.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void mainShowsTheTabsOfThePermissionMenu() {
        App.backend("main");
        App.signIn();
        MainActivity main = App.main();
        String texts = App.texts(main);
        assertTrue(texts, texts.contains("收银") && texts.contains("门店") && texts.contains("客户"));
    }
}
