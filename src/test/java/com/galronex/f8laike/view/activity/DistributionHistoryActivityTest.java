/*
 * Opens the store tile 配货入库 under several answer sets and checks the multipart requests the screen
 * sends. It covers the list request, check-in through the swipe action, opening a record's goods,
 * and the texts shown when the list fails, comes back empty or lacks its data object. Each open
 * builds a fresh screen, so switching answer sets between opens takes effect.
 */
package com.galronex.f8laike.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.blankj.utilcode.util.SPUtils;
import com.galronex.f8laike.stubs.BackendStandIn;
import com.galronex.f8laike.testing.App;
import com.galronex.f8laike.testing.StoreTiles;
import com.galronex.f8laike.view.activity.store.EidtDistributionInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class DistributionHistoryActivityTest {

    /** The store tile 配货入库 lists the shop's allocation records, asked for with the shop's own code. */
    @Test
    public void receiveAllocationListsTheShopsRecords() {
        // The answer set is chosen before the screen opens, so its first list request is answered
        // from it.
        BackendStandIn backend = App.backend("allocation-receipts");
        DistributionHistoryActivity screen = StoreTiles.open("配货入库", DistributionHistoryActivity.class);
        String texts = App.texts(screen);
        assertTrue(texts, texts.contains("PH0001") && texts.contains("总仓") && texts.contains("未验收"));
        // Requests are captured as multipart bodies; StoreTiles.part reads one field by name.
        BackendStandIn.Request sent = backend.requests("whxwstock/dim_allocate_record/get_list").get(0);
        assertEquals("MD001", StoreTiles.part(sent.body, "shop_code"));
        // is_shop_stock_in is sent, but as an empty part.
        assertEquals("", StoreTiles.part(sent.body, "is_shop_stock_in"));
    }

    /** The swipe action 验收, once confirmed, checks the record in (ruku) at its own time under time rule 3. */
    @Test
    public void acceptanceChecksTheRecordIn() {
        BackendStandIn backend = App.backend("allocation-receipts");
        // time_rule is stored before the screen opens. The qrrq check below shows that under this
        // rule, the confirmation time sent is the record's own time.
        SPUtils.getInstance().put("time_rule", "3");
        DistributionHistoryActivity screen = StoreTiles.open("配货入库", DistributionHistoryActivity.class);
        // swipe opens the row's swipe action with this label and confirms it.
        StoreTiles.swipe(screen, "验收");

        BackendStandIn.Request ruku = backend.requests("whxwstock/dim_allocate_record/ruku").get(0);
        assertEquals("PH0001", StoreTiles.part(ruku.body, "record_code"));
        assertEquals("王店长", StoreTiles.part(ruku.body, "czr"));
        assertEquals("2026-12-01 10:00:00", StoreTiles.part(ruku.body, "qrrq"));
        assertEquals("MD001", StoreTiles.part(ruku.body, "shop_code"));
        assertEquals("入库成功", StoreTiles.toast());
        // The list is requested twice, once on opening and once more after the check-in.
        assertEquals(2, backend.requests("whxwstock/dim_allocate_record/get_list").size());
    }

    /** Tapping a record opens its goods for viewing, with the record's warehouse and lines from get_detailapp. */
    @Test
    @Config(qualifiers = "h1600dp")
    public void recordShowsItsGoods() {
        BackendStandIn backend = App.backend("allocation-receipts");
        DistributionHistoryActivity list = StoreTiles.open("配货入库", DistributionHistoryActivity.class);
        // Tapping the record's code opens its detail screen.
        StoreTiles.tap(list, "PH0001");
        EidtDistributionInfoActivity detail = App.follow(list, EidtDistributionInfoActivity.class);
        // The detail screen receives a type extra of 0; the default of -1 makes a missing extra
        // fail.
        assertEquals(0, detail.getIntent().getIntExtra("type", -1));
        // frames lets pending frames run, so the detail content is drawn before its texts are
        // read.
        StoreTiles.frames();
        String texts = App.texts(detail);
        assertTrue(texts, texts.contains("总仓") && texts.contains("纯棉T恤"));
        // The detail request names the tapped record.
        assertTrue(backend.requests("whxwstock/dim_allocate_record/get_detailapp").get(0).body.contains("PH0001"));
    }

    /** A failed list answer shows the no-network view; an empty one shows that there is nothing. */
    @Test
    public void failedOrEmptyListSaysWhy() {
        App.backend("allocation-receipts-failed");
        String failed = App.texts(StoreTiles.open("配货入库", DistributionHistoryActivity.class));
        // A failed answer shows the network error text rather than an empty list.
        assertTrue(failed, failed.contains("网络异常，请检查网络"));

        App.backend("allocation-receipts-empty");
        String empty = App.texts(StoreTiles.open("配货入库", DistributionHistoryActivity.class));
        // The empty case also proves no record from an earlier load remains.
        assertTrue(empty, empty.contains("暂无数据") && !empty.contains("PH0001"));
    }

    /** A list answer without its data object shows that there is nothing. */
    @Test
    public void listAnswerWithoutDataSaysSo() {
        // The answer here has no data object at all, unlike the empty answer above, yet the screen
        // still shows 暂无数据.
        App.backend("allocation-receipts-no-data");
        String texts = App.texts(StoreTiles.open("配货入库", DistributionHistoryActivity.class));
        assertTrue(texts, texts.contains("暂无数据"));
    }
}
