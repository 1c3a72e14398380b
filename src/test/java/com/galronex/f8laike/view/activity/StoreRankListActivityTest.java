package com.galronex.f8laike.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.bin.david.form.core.SmartTable;
import com.bin.david.form.data.table.TableData;
import com.galronex.f8laike.R;
import com.galronex.f8laike.customview.helper.StoreRankTableHelper;
import com.galronex.f8laike.entity.StoreRankEntity;
import com.galronex.f8laike.testing.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StoreRankListActivityTest {

    /** Statistics › 店铺排行 ranks the shops the server sends, with the profit column the field permission grants. */
    @Test
    public void storeRankingFillsTheTableFromTheServer() {
        MainActivity main = ReportScreens.main("store-ranking");
        StoreRankListActivity screen = ReportScreens.open(main, "店铺排行", StoreRankListActivity.class);
        List<List<String>> table = ReportScreens.table(screen.getWindow().getDecorView());
        assertEquals(Arrays.asList("序号", "名称", "代码", "总件数", "销售金额", "毛利金额"), table.get(0).subList(0, 6));
        assertEquals(Arrays.asList("1", "一号店", "MD001", "12.00", "2345.50", "800.00"), table.get(1).subList(0, 6));
        assertEquals(Arrays.asList("2", "二号店", "MD002"), table.get(2).subList(0, 3));
    }

    /** Rule: the profit column follows the LSLR field permission, the margin column LRL, shown as a percentage. */
    @Test
    public void profitColumnsFollowTheFieldPermissions() {
        MainActivity main = ReportScreens.main("store-ranking-profit-columns");
        StoreRankListActivity screen = ReportScreens.open(main, "店铺排行", StoreRankListActivity.class);
        List<List<String>> table = ReportScreens.table(screen.getWindow().getDecorView());
        assertEquals(Arrays.asList("序号", "名称", "代码", "总件数", "销售金额", "毛利率"), table.get(0).subList(0, 6));
        assertEquals("34.12%", table.get(1).get(5));
    }

    /** Branches: an empty ranking shows the empty view instead of the list and table; a failing server shows its error. */
    @Test
    public void anEmptyOrFailingRankingShowsNoRows() {
        MainActivity main = ReportScreens.main("store-ranking-empty");
        StoreRankListActivity screen = ReportScreens.open(main, "店铺排行", StoreRankListActivity.class);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_empty).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.smartTable).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.rcv_history_car_type).getVisibility());

        main = ReportScreens.main("store-ranking-failing");
        ReportScreens.open(main, "店铺排行", StoreRankListActivity.class);
        assertTrue(ReportScreens.toast(), ReportScreens.toast().contains("500"));
    }

    /** 店铺排行 started with no filter extra opens on 今日 and ranks the shops, as the menu entries' own filter does. */
    @Test
    public void storeRankingOpensWithoutAFilter() {
        ReportScreens.main("store-ranking");
        StoreRankListActivity screen = (StoreRankListActivity) App.open(new Intent(RuntimeEnvironment.getApplication(), StoreRankListActivity.class));
        assertEquals("TODAY", screen.getParentJudge().getDateType());
        assertEquals("一号店", ReportScreens.table(screen.getWindow().getDecorView()).get(1).get(1));
    }

    /** The table refreshed with a new list (StoreRankTableHelper's update path): a shop name opens that list's shop. */
    @Test
    public void aRefreshedTablesShopNameOpensItsShop() {
        MainActivity main = ReportScreens.main("store-ranking");
        StoreRankListActivity screen = ReportScreens.open(main, "店铺排行", StoreRankListActivity.class);
        SmartTable<StoreRankEntity.EntitiesBean> table = screen.findViewById(R.id.smartTable);
        StoreRankEntity.EntitiesBean shop = new StoreRankEntity.EntitiesBean();
        shop.setSddm("MD009");
        shop.setSdmc("九号店");
        StoreRankTableHelper.updateStoreRankTable(screen, new ArrayList<>(Collections.singletonList(shop)), table, screen.getParentJudge());
        TableData<StoreRankEntity.EntitiesBean> data = table.getTableData();
        data.getOnItemClickListener().onClick(data.getColumns().get(1), "九号店", shop, 1, 0);
        assertEquals("MD009", Shadows.shadowOf(screen).getNextStartedActivity().getStringExtra("store_code"));
    }

    /** A ranked shop's 详情 drills into that shop's analysis, filled from the server. */
    @Test
    @Config(qualifiers = "w360dp-h1600dp") // room for the card list below the page's other views
    public void aShopsDetailOpensItsAnalysis() {
        MainActivity main = ReportScreens.main("store-ranking");
        StoreRankListActivity screen = ReportScreens.open(main, "店铺排行", StoreRankListActivity.class);
        screen.findViewById(R.id.tv_daogou_detail).performClick();
        App.settle();
        StoreAnalysisActivity analysis = App.follow(screen, StoreAnalysisActivity.class);
        assertEquals("MD001", analysis.getIntent().getStringExtra("store_code"));
        String texts = App.texts(analysis);
        assertTrue(texts, texts.contains("一号店(MD001)") && texts.contains("¥2345.50") && texts.contains("¥1000.00"));
    }
}
