/*
 * Checks that the member stored-value report, with one row per guide, fills its table view from
 * the member-stored-value scenario.
 */
package com.galronex.f8laike.view.activity;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VipStoreActivityTest {

    /** Statistics › 会员储值 lists deposits per guide; the figures are read from the table the screen fills (table view chosen). */
    @Test
    public void storedValueFillsTheTableFromTheServer() {
        MainActivity main = ReportScreens.main("member-stored-value");
        VipStoreActivity screen = ReportScreens.open(main, "会员储值", VipStoreActivity.class);
        ReportScreens.tableView(screen);
        List<List<String>> table = ReportScreens.table(screen.getWindow().getDecorView());
        assertEquals(Arrays.asList("序号", "名称", "代码", "门店名称", "本期充值", "本期赠送", "本期消费"), table.get(0).subList(0, 7));
        // The first data row is numbered 1 in the 序号 column, and recharge, gift and spend show a ¥
        // sign with two decimals. Columns past the seventh are not compared.
        assertEquals(Arrays.asList("1", "李导购", "DG01", "一号店", "¥500.00", "¥50.00", "¥120.00"), table.get(1).subList(0, 7));
    }
}
