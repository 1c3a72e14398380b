package com.galronex.f8laike.view.activity;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VipAnalysisActivityTest {

    /** O17: Statistics › 会员分析 shows the member structure per shop; the figures are read from the table the screen fills (table view chosen). */
    @Test
    public void memberAnalysisFillsTheTableFromTheServer() {
        MainActivity main = ReportScreens.main("o17");
        VipAnalysisActivity screen = ReportScreens.open(main, "会员分析", VipAnalysisActivity.class);
        ReportScreens.tableView(screen);
        List<List<String>> table = ReportScreens.table(screen.getWindow().getDecorView());
        assertEquals(Arrays.asList("序号", "名称", "代码", "会员数", "本期新增会员数", "本期VIP消费人数"), table.get(0).subList(0, 6));
        assertEquals(Arrays.asList("1", "一号店", "MD001", "40.00", "5.00", "12.00"), table.get(1).subList(0, 6));
    }
}
