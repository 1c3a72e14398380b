/*
 * Opens the 配货汇总 report from a main-screen tile, switches it to the table view and checks the
 * header and the first data row it shows against the distribution-summary data folder.
 */
package com.galronex.f8laike.view.activity;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PeiHuoHuiZongActivityTest {

    /** Statistics › 配货汇总 groups the allocations the server sends; the figures are read from the table the screen fills (table view chosen). */
    @Test
    public void distributionSummaryFillsTheTableFromTheServer() {
        MainActivity main = ReportScreens.main("distribution-summary");
        PeiHuoHuiZongActivity screen = ReportScreens.open(main, "配货汇总", PeiHuoHuiZongActivity.class);
        // table() reads only a SmartTable that holds data, so the table view is chosen before
        // reading.
        ReportScreens.tableView(screen);
        List<List<String>> table = ReportScreens.table(screen.getWindow().getDecorView());
        assertEquals(Arrays.asList("序号", "名称", "代码", "总款数", "发货数", "发货额", "退货数", "退货额"), table.get(0).subList(0, 8));
        // Only the first eight columns are compared; counts come formatted with two decimals and
        // money with a ¥ prefix, e.g. 发货额 ¥2000.00.
        assertEquals(Arrays.asList("1", "客户甲", "KH1", "3.00", "20.00", "¥2000.00", "2.00", "¥200.00"), table.get(1).subList(0, 8));
    }
}
