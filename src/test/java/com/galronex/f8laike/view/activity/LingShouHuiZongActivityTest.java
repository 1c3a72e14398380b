/*
 * Tests the retail-summary report and the filter step the reports share. The table test reads the
 * header and first row. The card test taps the first card title and checks the queryValue the
 * detail got. The filter test goes from the report to QueryConditionActivity, into its drawer and
 * back. It draws frames so the drawer can open, then checks that the last retailSummary query
 * carries the chosen shop. frames() is the only helper and drives the main looper.
 */
package com.galronex.f8laike.view.activity;

import static com.galronex.f8laike.testing.crm.Ui.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.galronex.f8laike.R;
import com.galronex.f8laike.stubs.BackendStandIn;
import com.galronex.f8laike.testing.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LingShouHuiZongActivityTest {

    /** Statistics › 零售汇总 groups the retail sales the server sends; the figures are read from the table the screen fills (table view chosen). */
    @Test
    public void retailSummaryFillsTheTableFromTheServer() {
        MainActivity main = ReportScreens.main("retail-summary");
        LingShouHuiZongActivity screen = ReportScreens.open(main, "零售汇总", LingShouHuiZongActivity.class);
        ReportScreens.tableView(screen);
        List<List<String>> table = ReportScreens.table(screen.getWindow().getDecorView());
        // Only the first eight columns are compared. Row 1 is shop MD001, with counts to two
        // decimals and amounts with ¥.
        assertEquals(Arrays.asList("序号", "名称", "代码", "总款数", "零售数", "零售额", "退货数", "退货额"), table.get(0).subList(0, 8));
        assertEquals(Arrays.asList("1", "一号店", "MD001", "4.00", "10.00", "¥880.00", "1.00", "¥88.00"), table.get(1).subList(0, 8));
    }

    /** A summary card's title drills into that group's goods, filled from the server. */
    @Test
    @Config(qualifiers = "w360dp-h1600dp") // room for the card list below the chart header
    public void aGroupsCardOpensItsGoods() {
        MainActivity main = ReportScreens.main("retail-summary");
        LingShouHuiZongActivity screen = ReportScreens.open(main, "零售汇总", LingShouHuiZongActivity.class);
        screen.findViewById(R.id.ll_title_bar).performClick();
        App.settle();
        LingShouHuiZongDetailActivity detail = App.follow(screen, LingShouHuiZongDetailActivity.class);
        // queryValue carries the group's code, MD001, taken from the first card tapped.
        assertEquals("MD001", detail.getIntent().getStringExtra("queryValue"));
        String texts = App.texts(detail);
        assertTrue(texts, texts.contains("羊毛衫(SP001)"));
    }

    /**
     * The shared filter step: the condition icon opens the filter screen with the server's conditions; a condition
     * opens the drawer with its choices from the server; a choice and 确定 send the report's query again with it.
     */
    @Test
    public void theFilterScreenSendsTheChosenCondition() {
        MainActivity main = ReportScreens.main("retail-summary");
        LingShouHuiZongActivity screen = ReportScreens.open(main, "零售汇总", LingShouHuiZongActivity.class);
        screen.findViewById(R.id.img_queryconditions).performClick();
        QueryConditionActivity filter = App.follow(screen, QueryConditionActivity.class);
        String texts = App.texts(filter);
        // Both prompts must show, so the filter screen built its conditions from the server.
        assertTrue(texts, texts.contains("请选择店铺") && texts.contains("请选择品牌"));

        click(filter, "请选择店铺");
        // The drawer opens by animating; without drawn frames it would stay closed and the
        // isDrawerOpen check would fail.
        frames(filter);
        assertTrue(((DrawerLayout) filter.findViewById(R.id.drawer_layout)).isDrawerOpen(Gravity.END));
        click(filter, "一号店(MD001)");
        // First the drawer's 确定 takes the choice, then the screen's 确定 finishes the filter, each
        // click settled before the next.
        for (int id : new int[]{R.id.tv_draw_ensure, R.id.tv_ensure}) {
            filter.findViewById(id).performClick();
            App.settle();
        }
        // The filter's result code and intent are handed to the report by hand, addressed to the
        // intent that started the filter, so the report reacts as on a return.
        Shadows.shadowOf(screen).receiveResult(filter.getIntent(), Shadows.shadowOf(filter).getResultCode(),
                Shadows.shadowOf(filter).getResultIntent());
        App.settle();
        List<BackendStandIn.Request> sent = ReportScreens.backend().requests("api/app/reportCenter/retailSummary");
        // The last request is the query sent again after the choice; earlier ones are the first
        // load.
        String query = sent.get(sent.size() - 1).query;
        assertTrue(query, query.contains("KEHU.KHDM IN (''MD001'' )"));
    }

    /** Draws a second of frames, as a device does: a drawer slides in from its computeScroll while it is drawn. */
    private static void frames(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // The bitmap has the decor's own size, so every view draws in full.
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        // Twenty rounds of 50 ms move the main looper on by one second, drawing after each step.
        // The final idle() runs whatever is still queued.
        for (int i = 0; i < 20; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            decor.draw(canvas);
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }
}
