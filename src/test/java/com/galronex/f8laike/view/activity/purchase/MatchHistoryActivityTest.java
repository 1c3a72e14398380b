/*
 * Robolectric tests of the distribution-outbound list and its add screen. They open the 配货出库 tile
 * against a chosen scenario. They then check the list request, and the intent the 记账 swipe starts,
 * with its document number, record type, channel and date. They also check the channel check on
 * saving a new outbound, and the header fields a complete save sends. The save test parses the
 * JSON record out of the recorded body to see which picker filled which field and which value
 * comes from the signed-in shop.
 */
package com.galronex.f8laike.view.activity.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.blankj.utilcode.util.SPUtils;
import com.galronex.f8laike.constants.Constants;
import com.alibaba.fastjson.JSONObject;
import com.galronex.f8laike.R;
import com.galronex.f8laike.stubs.BackendStandIn;
import com.galronex.f8laike.testing.App;
import com.galronex.f8laike.testing.StoreTiles;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MatchHistoryActivityTest {

    /** The store tile 配货出库 opens the document list and shows the documents the server lists. */
    @Test
    public void distributionOutboundListsTheDocuments() {
        BackendStandIn backend = App.backend("distribution-outbound");
        MatchHistoryActivity screen = StoreTiles.open("配货出库", MatchHistoryActivity.class);
        assertFalse(backend.requests().toString(), backend.requests("whxwxwposdrp/stock/get_sdphdpagelist").isEmpty());
        String texts = App.texts(screen);
        assertTrue(texts, texts.contains("PC0103"));
    }

    /** The swipe action 记账 on an accepted document opens the record screen for that document. */
    @Test
    public void recordActionOpensTheRecordScreenForTheDocument() {
        App.backend("distribution-outbound");
        // time_rule is stored before the screen opens, and the test expects value 3 to let the 记账
        // swipe start the record screen directly, with the date carried in the intent.
        SPUtils.getInstance().put("time_rule", "3");
        MatchHistoryActivity screen = StoreTiles.open("配货出库", MatchHistoryActivity.class);
        StoreTiles.swipe(screen, "记账");
        // The shadow returns the intent the swipe action started, without running the record
        // screen.
        Intent started = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(MatchRecordActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("PC0103", started.getStringExtra(Constants.DJBH));
        // record_type 1 and the channel code QD01 must pass through from the swiped row to the
        // record screen.
        assertEquals(1, started.getIntExtra("record_type", 0));
        assertEquals("QD01", started.getStringExtra("qdbh"));
        assertEquals("2026-12-01", started.getStringExtra(Constants.CZRQ));
    }

    /** The add button opens a new document; saving it without a channel says so and sends nothing. */
    @Test
    public void newDocumentNeedsItsHeaderFilledIn() {
        BackendStandIn backend = App.backend("distribution-outbound");
        MatchHistoryActivity list = StoreTiles.open("配货出库", MatchHistoryActivity.class);
        StoreTiles.titleButton(list);
        AddMatchActivity add = App.follow(list, AddMatchActivity.class);
        assertEquals(1, add.getIntent().getIntExtra("type", 0));
        int sent = backend.requests().size();
        StoreTiles.titleButton(add);
        assertEquals("请选择渠道", StoreTiles.toast());
        assertEquals(backend.requests().toString(), sent, backend.requests().size());
    }

    /** A new outbound with channel, warehouse and salesman picked is saved with them for the signed-in shop. */
    @Test
    public void newOutboundIsSavedWithItsHeader() {
        BackendStandIn backend = App.backend("distribution-outbound-new");
        MatchHistoryActivity list = StoreTiles.open("配货出库", MatchHistoryActivity.class);
        StoreTiles.titleButton(list);
        AddMatchActivity add = App.follow(list, AddMatchActivity.class);
        // The same entry is picked in each picker. The record below shows where each lands: ll_qd
        // in qddm, ll_ck in dm2, ll_ywy in ygdm.
        StoreTiles.pick(add, R.id.ll_qd, "华东渠道(QD01)");
        StoreTiles.pick(add, R.id.ll_ck, "华东渠道(QD01)");
        StoreTiles.pick(add, R.id.ll_ywy, "华东渠道(QD01)");
        StoreTiles.titleButton(add);

        List<BackendStandIn.Request> saved = backend.requests("whxwxwposdrp/stock/save_sdphdapp");
        // The toast is added to the message so a blocked save shows its reason next to the request
        // log.
        assertFalse(StoreTiles.toast() + " " + backend.requests(), saved.isEmpty());
        // The header travels as a JSON string in the body's record field, so it is parsed before
        // its keys are read.
        JSONObject record = JSONObject.parseObject(StoreTiles.part(saved.get(0).body, "record"));
        assertEquals("QD01", record.getString("qddm"));
        assertEquals("QD01", record.getString("dm2"));
        assertEquals("QD01", record.getString("ygdm"));
        // sddm is not picked on screen; it must be the signed-in shop's code.
        assertEquals("MD001", record.getString("sddm"));
    }
}
