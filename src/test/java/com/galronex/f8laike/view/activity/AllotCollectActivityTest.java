/*
 * Opens Statistics › 调拨汇总 from the main screen with the "transfer-summary" answers and switches to
 * the table view. It then compares the header row and the first data row of the filled table.
 */
package com.galronex.f8laike.view.activity;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AllotCollectActivityTest {

    /** Statistics › 调拨汇总 groups the transfers the server sends; the figures are read from the table the screen fills (table view chosen). */
    @Test
    public void transferSummaryFillsTheTableFromTheServer() {
        MainActivity main = ReportScreens.main("transfer-summary");
        AllotCollectActivity screen = ReportScreens.open(main, "调拨汇总", AllotCollectActivity.class);
        ReportScreens.tableView(screen);
        // Each row is a list of cell texts; row 0 holds the headers.
        List<List<String>> table = ReportScreens.table(screen.getWindow().getDecorView());
        // subList(0, 8) checks only the first eight columns, so columns added later don't break
        // the test.
        assertEquals(Arrays.asList("序号", "名称", "代码", "总款数", "发货数", "发货额", "退货数", "退货额"), table.get(0).subList(0, 8));
        // Counts show two decimals and amounts carry a ¥ prefix. This row shows the summary
        // figures formatted by the screen, not the raw server numbers.
        assertEquals(Arrays.asList("1", "二号店", "MD002", "2.00", "8.00", "¥800.00", "1.00", "¥100.00"), table.get(1).subList(0, 8));
    }
}
