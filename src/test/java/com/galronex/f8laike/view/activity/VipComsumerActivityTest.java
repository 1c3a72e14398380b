/*
 * Checks that the member consumption report fills its table view from the member-consumption
 * scenario, reading the header and first row back through ReportScreens.
 */
package com.galronex.f8laike.view.activity;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VipComsumerActivityTest {

    /** Statistics › 会员消费 lists each member's spending; the figures are read from the table the screen fills (table view chosen). */
    @Test
    public void memberConsumptionFillsTheTableFromTheServer() {
        MainActivity main = ReportScreens.main("member-consumption");
        VipComsumerActivity screen = ReportScreens.open(main, "会员消费", VipComsumerActivity.class);
        ReportScreens.tableView(screen);
        List<List<String>> table = ReportScreens.table(screen.getWindow().getDecorView());
        assertEquals(Arrays.asList("序号", "名称", "代码", "会员卡等级", "手机号码", "开卡门店", "储值余额", "消费金额"), table.get(0).subList(0, 8));
        // Money columns show a ¥ sign and two decimals, while codes and phone numbers appear as
        // sent. Only the first eight columns are compared.
        assertEquals(Arrays.asList("1", "张三", "V001", "金卡", "13900000000", "一号店", "¥50.00", "¥999.00"), table.get(1).subList(0, 8));
    }
}
