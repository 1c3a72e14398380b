/*
 * Opens Statistics › 采购汇总 with the "purchase-summary" answers. One test checks the table against
 * the server's figures. Another opens a supplier's goods from the card view. A third checks that
 * an empty answer to new conditions replaces the shown table with the empty view.
 */
package com.galronex.f8laike.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.galronex.f8laike.R;
import com.galronex.f8laike.testing.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CaiGouHuiZongActivityTest {

    /** Statistics › 采购汇总 groups the purchases the server sends; the figures are read from the table the screen fills (table view chosen). */
    @Test
    public void purchaseSummaryFillsTheTableFromTheServer() {
        MainActivity main = ReportScreens.main("purchase-summary");
        CaiGouHuiZongActivity screen = ReportScreens.open(main, "采购汇总", CaiGouHuiZongActivity.class);
        // The screen first shows another view; tableView switches it so ReportScreens.table can
        // read the cells.
        ReportScreens.tableView(screen);
        List<List<String>> table = ReportScreens.table(screen.getWindow().getDecorView());
        assertEquals(Arrays.asList("序号", "名称", "代码", "总款数", "数量", "金额"), table.get(0).subList(0, 6));
        // The row shows the supplier's totals: 2 styles, 30 pieces and ¥4500.00.
        assertEquals(Arrays.asList("1", "供应商甲", "GYS1", "2.00", "30.00", "¥4500.00"), table.get(1).subList(0, 6));
    }

    /** A supplier's card opens the goods bought from it, filled from the server. */
    @Test
    @Config(qualifiers = "w360dp-h1600dp") // room for the card list below the chart header
    public void aSuppliersCardOpensItsGoods() {
        MainActivity main = ReportScreens.main("purchase-summary");
        CaiGouHuiZongActivity screen = ReportScreens.open(main, "采购汇总", CaiGouHuiZongActivity.class);
        // findViewById returns the first ll_title_bar in the hierarchy. The test relies on that
        // being the first supplier's card, which the tall screen lets lay out.
        screen.findViewById(R.id.ll_title_bar).performClick();
        App.settle();
        // App.follow opens the activity the summary screen started and checks its class.
        CaiGouHuiZongDetailActivity detail = App.follow(screen, CaiGouHuiZongDetailActivity.class);
        // The supplier code of the tapped card reaches the detail screen as queryValue.
        assertEquals("GYS1", detail.getIntent().getStringExtra("queryValue"));
        String texts = App.texts(detail);
        assertTrue(texts, texts.contains("衬衫(SP003)"));
    }

    /** New conditions whose first page comes back empty leave none of the earlier rows shown in the table view. */
    @Test
    public void anEmptyAnswerHidesTheEarlierTable() {
        MainActivity main = ReportScreens.main("purchase-summary");
        CaiGouHuiZongActivity screen = ReportScreens.open(main, "采购汇总", CaiGouHuiZongActivity.class);
        ReportScreens.tableView(screen);
        // Switching the answer set after the screen is open means only the next request gets the
        // empty answer, while the table still holds the earlier rows.
        App.backend("purchase-summary-empty");
        // onActivityResult is called directly with new conditions and a one-day range, without
        // opening the condition screen.
        screen.onActivityResult(100, 200, new Intent().putExtra("conditions", "{}").putExtra("dateType", "TODAY")
                .putExtra("startTime", "2026-12-15").putExtra("endTime", "2026-12-15"));
        App.settle();
        // Both views are checked, because hiding the table alone or showing the empty view alone
        // would still let old rows be read.
        assertEquals(View.GONE, screen.findViewById(R.id.smartTable).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_empty).getVisibility());
    }
}
