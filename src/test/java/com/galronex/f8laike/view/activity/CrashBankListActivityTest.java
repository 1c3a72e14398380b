/*
 * Opens Statistics › 现金银行 with the "cash-and-bank" answers, switches to the table view and
 * compares the header row and the first account row.
 */
package com.galronex.f8laike.view.activity;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CrashBankListActivityTest {

    /** Statistics › 现金银行 lists the account balances the server sends; the figures are read from the table the screen fills (table view chosen). */
    @Test
    public void cashAndBankFillsTheTableFromTheServer() {
        MainActivity main = ReportScreens.main("cash-and-bank");
        CrashBankListActivity screen = ReportScreens.open(main, "现金银行", CrashBankListActivity.class);
        ReportScreens.tableView(screen);
        List<List<String>> table = ReportScreens.table(screen.getWindow().getDecorView());
        // Only the first four columns are compared.
        assertEquals(Arrays.asList("序号", "名称", "发生额", "结存额"), table.get(0).subList(0, 4));
        // Amounts carry a ¥ prefix and two decimals: the account's turnover comes first, then its
        // closing balance.
        assertEquals(Arrays.asList("1", "工商银行", "¥1200.00", "¥5600.00"), table.get(1).subList(0, 4));
    }
}
