package com.galronex.f8laike.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galronex.f8laike.R;
import com.galronex.f8laike.testing.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LingShouHuiZongActivityTest {

    /** O5: Statistics › 零售汇总 groups the retail sales the server sends; the figures are read from the table the screen fills (table view chosen). */
    @Test
    public void retailSummaryFillsTheTableFromTheServer() {
        MainActivity main = ReportScreens.main("o5");
        LingShouHuiZongActivity screen = ReportScreens.open(main, "零售汇总", LingShouHuiZongActivity.class);
        ReportScreens.tableView(screen);
        List<List<String>> table = ReportScreens.table(screen.getWindow().getDecorView());
        assertEquals(Arrays.asList("序号", "名称", "代码", "总款数", "零售数", "零售额", "退货数", "退货额"), table.get(0).subList(0, 8));
        assertEquals(Arrays.asList("1", "一号店", "MD001", "4.00", "10.00", "¥880.00", "1.00", "¥88.00"), table.get(1).subList(0, 8));
    }

    /** O5: a summary card's title drills into that group's goods, filled from the server. */
    @Test
    @Config(qualifiers = "w360dp-h1600dp") // room for the card list below the chart header
    public void aGroupsCardOpensItsGoods() {
        MainActivity main = ReportScreens.main("o5");
        LingShouHuiZongActivity screen = ReportScreens.open(main, "零售汇总", LingShouHuiZongActivity.class);
        screen.findViewById(R.id.ll_title_bar).performClick();
        App.settle();
        LingShouHuiZongDetailActivity detail = App.follow(screen, LingShouHuiZongDetailActivity.class);
        assertEquals("MD001", detail.getIntent().getStringExtra("queryValue"));
        String texts = App.texts(detail);
        assertTrue(texts, texts.contains("羊毛衫(SP001)"));
    }
}
