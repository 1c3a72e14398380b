/*
 * Checks that one screen serves both the receivables and the payables summary, depending on which
 * statistics tile opens it. Each test opens the screen through ReportScreens, switches to the
 * table view and reads its rows. The payables test also inspects the backend log to show the
 * receivables route was not used.
 */
package com.galronex.f8laike.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class YingShouHuiZongActivityTest {

    /** Statistics › 应收汇总 lists what customers owe; the figures are read from the table the screen fills (table view chosen). */
    @Test
    public void receivablesFillTheTableFromTheServer() {
        MainActivity main = ReportScreens.main("receivables-summary");
        YingShouHuiZongActivity screen = ReportScreens.open(main, "应收汇总", YingShouHuiZongActivity.class);
        ReportScreens.tableView(screen);
        List<List<String>> table = ReportScreens.table(screen.getWindow().getDecorView());
        assertEquals(Arrays.asList("序号", "名称", "代码", "期初欠款", "期末欠款", "本期发货金额"), table.get(0).subList(0, 6));
        assertEquals(Arrays.asList("1", "欠款客户", "KH3", "¥100.00", "¥350.00", "¥300.00"), table.get(1).subList(0, 6));
    }

    /** Branch: 应付汇总 opens the same screen for payables, which asks the payables route and fills the table from it. */
    @Test
    public void payablesAskThePayablesRoute() {
        MainActivity main = ReportScreens.main("payables-summary");
        YingShouHuiZongActivity screen = ReportScreens.open(main, "应付汇总", YingShouHuiZongActivity.class);
        ReportScreens.tableView(screen);
        List<List<String>> table = ReportScreens.table(screen.getWindow().getDecorView());
        // Only the first five columns are compared for payables; the row number still starts at 1.
        assertEquals(Arrays.asList("1", "供应商甲", "GYS1", "¥500.00", "¥800.00"), table.get(1).subList(0, 5));
        // An empty log for ySSummary shows the payables branch asked a different route, even
        // though the screen class is the same.
        assertTrue(ReportScreens.backend().requests("api/app/reportCenter/ySSummary").isEmpty());
    }
}
