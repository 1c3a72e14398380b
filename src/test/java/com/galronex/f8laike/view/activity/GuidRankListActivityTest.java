package com.galronex.f8laike.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bin.david.form.core.SmartTable;
import com.bin.david.form.data.table.TableData;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.GuidRankEntity;
import com.galronex.f8laike.testing.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GuidRankListActivityTest {

    /** Statistics › 导购排行 ranks the guides the server sends; the figures are read from the table the screen fills (table view chosen). */
    @Test
    public void guideRankingFillsTheTableFromTheServer() {
        MainActivity main = ReportScreens.main("guide-ranking");
        GuidRankListActivity screen = ReportScreens.open(main, "导购排行", GuidRankListActivity.class);
        ReportScreens.tableView(screen);
        List<List<String>> table = ReportScreens.table(screen.getWindow().getDecorView());
        assertEquals(Arrays.asList("序号", "名称", "代码", "门店名称", "金额", "销售总数"), table.get(0).subList(0, 6));
        assertEquals(Arrays.asList("1", "李导购", "DG01", "一号店", "¥1500.50", "7.00"), table.get(1).subList(0, 6));
    }

    /** A guide's card opens the goods that guide sold: the detail asks the guide-ranking detail, filtered on the guide. */
    @Test
    @Config(qualifiers = "w360dp-h1600dp") // room for the card list below the page's other views
    public void aGuidesCardOpensTheGoodsTheySold() {
        MainActivity main = ReportScreens.main("guide-ranking");
        GuidRankListActivity screen = ReportScreens.open(main, "导购排行", GuidRankListActivity.class);
        screen.findViewById(R.id.ll_title_bar).performClick();
        App.settle();
        LingShouHuiZongDetailActivity detail = App.follow(screen, LingShouHuiZongDetailActivity.class);
        AppConditionEntity condition = (AppConditionEntity) detail.getIntent().getSerializableExtra("condition");
        assertTrue(condition.getConditions(), condition.getConditions().contains("DIANYUAN.DYDM IN (''DG01'')"));
        String texts = App.texts(detail);
        assertTrue(texts, texts.contains("牛仔裤(SP002)"));
        assertTrue(ReportScreens.backend().requests("api/app/reportCenter/retailSummaryDetail").isEmpty());
    }

    /** Tapping a guide's cells in the table (an amount, then the name that opens the detail) leaves the screen's own filter as it was. */
    @Test
    public void aGuidesTableCellsLeaveTheScreensFilterAsItWas() {
        MainActivity main = ReportScreens.main("guide-ranking");
        GuidRankListActivity screen = ReportScreens.open(main, "导购排行", GuidRankListActivity.class);
        ReportScreens.tableView(screen);
        String filter = screen.getParentJudge().getConditions();
        SmartTable<GuidRankEntity.EntitiesBean> table = screen.findViewById(R.id.smartTable);
        TableData<GuidRankEntity.EntitiesBean> data = table.getTableData();
        data.getOnItemClickListener().onClick(data.getColumns().get(4), "¥1500.50", null, 4, 0);
        data.getOnItemClickListener().onClick(data.getColumns().get(1), "李导购", null, 1, 0);
        AppConditionEntity condition = (AppConditionEntity) Shadows.shadowOf(screen).getNextStartedActivity().getSerializableExtra("condition");
        assertTrue(condition.getConditions(), condition.getConditions().contains("DIANYUAN.DYDM IN (''DG01'')"));
        assertEquals(filter, screen.getParentJudge().getConditions());
    }
}
