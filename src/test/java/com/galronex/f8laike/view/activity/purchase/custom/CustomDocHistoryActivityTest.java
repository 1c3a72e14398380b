package com.galronex.f8laike.view.activity.purchase.custom;

import static org.junit.Assert.assertTrue;

import com.galronex.f8laike.testing.App;
import com.galronex.f8laike.view.activity.MainActivity;
import com.galronex.f8laike.view.activity.ReportScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomDocHistoryActivityTest {

    /** N1: Store-ops › a custom document tile lists that document type's bills, laid out by the server's field list. */
    @Test
    public void customDocumentListShowsTheServersBills() {
        MainActivity main = ReportScreens.main("n1");
        CustomDocHistoryActivity screen = ReportScreens.open(main, "巡店单", CustomDocHistoryActivity.class);
        String texts = App.texts(screen);
        assertTrue(texts, texts.contains("单据编号 | XD0001"));
        String sent = ReportScreens.backend().requests("whxwxwposdrp/stock/get_custominventorylist").get(0).body;
        assertTrue(sent, sent.contains("CD01") && sent.contains("DJBH"));
    }
}
