/*
 * Checks the member analysis report in two ways. The first test reads the table filled from the
 * server. The second re-queries with an empty result and expects the earlier table to be gone.
 * Both tests open the screen through ReportScreens and switch to the table view first. The second
 * also swaps the backend scenario mid-test and hands the screen a condition-screen result
 * directly.
 */
package com.galronex.f8laike.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.bin.david.form.core.SmartTable;
import com.galronex.f8laike.R;
import com.galronex.f8laike.testing.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VipAnalysisActivityTest {

    /** Statistics › 会员分析 shows the member structure per shop; the figures are read from the table the screen fills (table view chosen). */
    @Test
    public void memberAnalysisFillsTheTableFromTheServer() {
        MainActivity main = ReportScreens.main("member-analysis");
        VipAnalysisActivity screen = ReportScreens.open(main, "会员分析", VipAnalysisActivity.class);
        ReportScreens.tableView(screen);
        List<List<String>> table = ReportScreens.table(screen.getWindow().getDecorView());
        assertEquals(Arrays.asList("序号", "名称", "代码", "会员数", "本期新增会员数", "本期VIP消费人数"), table.get(0).subList(0, 6));
        assertEquals(Arrays.asList("1", "一号店", "MD001", "40.00", "5.00", "12.00"), table.get(1).subList(0, 6));
    }

    /** A new query that finds no member leaves no table of the earlier query on screen (table view chosen). */
    @Test
    public void aQueryWithNoRowsHidesTheEarlierTable() {
        MainActivity main = ReportScreens.main("member-analysis");
        VipAnalysisActivity screen = ReportScreens.open(main, "会员分析", VipAnalysisActivity.class);
        ReportScreens.tableView(screen);
        // The scenario is switched after the first load has finished, so only the next query
        // receives the empty reply.
        App.backend("member-analysis-no-rows");
        screen.findViewById(R.id.img_queryconditions).performClick();
        Intent query = Shadows.shadowOf(screen).getNextStartedActivity();
        // Instead of running the condition screen, its result is passed straight back with empty
        // conditions "{}" and the TODAY date type. App.settle then lets the reply arrive and the
        // screen react to it.
        Shadows.shadowOf(screen).receiveResult(query, 200, new Intent().putExtra("conditions", "{}").putExtra("dateType", "TODAY"));
        App.settle();
        // Null here means no SmartTable remains anywhere under the decor view, not merely an empty
        // one.
        assertNull(ReportScreens.find(screen.getWindow().getDecorView(), SmartTable.class));
    }
}
