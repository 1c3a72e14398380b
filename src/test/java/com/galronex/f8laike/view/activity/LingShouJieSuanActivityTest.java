/*
 * Opens the retail settlement report on the "retail-settlement" scenario, switches to its table,
 * and checks the first four header cells and the first payment row: cash, code XJ, ¥321.50.
 */
package com.galronex.f8laike.view.activity;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LingShouJieSuanActivityTest {

    /** Statistics › 零售结算 lists takings per payment method; the figures are read from the table the screen fills (table view chosen). */
    @Test
    public void retailSettlementFillsTheTableFromTheServer() {
        MainActivity main = ReportScreens.main("retail-settlement");
        LingShouJieSuanActivity screen = ReportScreens.open(main, "零售结算", LingShouJieSuanActivity.class);
        ReportScreens.tableView(screen);
        List<List<String>> table = ReportScreens.table(screen.getWindow().getDecorView());
        assertEquals(Arrays.asList("序号", "名称", "代码", "结算金额"), table.get(0).subList(0, 4));
        // Columns after the fourth are not compared, so added columns don't fail the test.
        assertEquals(Arrays.asList("1", "现金", "XJ", "¥321.50"), table.get(1).subList(0, 4));
    }
}
