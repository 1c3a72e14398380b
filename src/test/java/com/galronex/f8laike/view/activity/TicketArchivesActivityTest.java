/*
 * Checks that the coupon archive report, opened from its statistics tile, fills its table from the
 * coupon-archive backend scenario. ReportScreens opens the screen and switches it to the table
 * view. It then reads the table back as rows of cell text, with the header row first.
 */
package com.galronex.f8laike.view.activity;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TicketArchivesActivityTest {

    /** Statistics › 礼券档案 lists the coupons issued and used; the figures are read from the table the screen fills (table view chosen). */
    @Test
    public void couponArchiveFillsTheTableFromTheServer() {
        MainActivity main = ReportScreens.main("coupon-archive");
        TicketArchivesActivity screen = ReportScreens.open(main, "礼券档案", TicketArchivesActivity.class);
        ReportScreens.tableView(screen);
        List<List<String>> table = ReportScreens.table(screen.getWindow().getDecorView());
        // Only the first eight columns are compared, so extra trailing columns would still let the
        // test pass.
        assertEquals(Arrays.asList("序号", "单据编号", "礼券类别名称", "过期日期", "面额", "制成单券总张数", "已领张数", "未使用张数"), table.get(0).subList(0, 8));
        assertEquals(Arrays.asList("1", "LQ001", "满减券", "2027-01-01", "¥20.00", "100.00", "30.00", "70.00"), table.get(1).subList(0, 8));
    }
}
