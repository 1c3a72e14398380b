/*
 * Tests the account-posting screen for a distribution outbound document. open builds the Intent
 * that screen is started with and launches MatchRecordActivity directly. check ticks one account
 * row and types its amount. Each test then presses confirm and inspects either the sdphdjz posting
 * request or the pay popup. The caller must choose the backend folder before open, since the
 * screen requests getsdphdjzinfo as soon as it starts. The 1200dp-tall qualifier gives the account
 * list room, as a RecyclerView only lays out rows that fit.
 */
package com.galronex.f8laike.view.activity.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.galronex.f8laike.R;
import com.galronex.f8laike.constants.Constants;
import com.galronex.f8laike.stubs.BackendStandIn;
import com.galronex.f8laike.testing.App;
import com.galronex.f8laike.testing.StoreTiles;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class MatchRecordActivityTest {

    /** The record screen as the distribution outbound list starts it for a document. */
    private static MatchRecordActivity open() {
        // Signs in before starting the screen. The Intent carries the document number, record_type
        // 1, the channel qdbh and czrq, all of which the posting test later finds echoed in
        // requests.
        App.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MatchRecordActivity.class);
        intent.putExtra(Constants.DJBH, "PC0103");
        intent.putExtra("record_type", 1);
        intent.putExtra("qdbh", "QD01");
        intent.putExtra(Constants.CZRQ, "2026-12-01");
        return (MatchRecordActivity) App.open(intent);
    }

    /**
     * Taps the row showing ACCOUNT to tick it, then looks for the amount field edt_bank_je inside
     * that same row and types AMOUNT. The final settle lets queued main-looper work run before the
     * caller presses confirm.
     */
    private static void check(MatchRecordActivity screen, String account, String amount) {
        StoreTiles.tap(screen, account);
        TextView name = StoreTiles.find(screen.getWindow().getDecorView(), account);
        EditText je = rowOf(name).findViewById(R.id.edt_bank_je);
        je.setText(amount);
        App.settle();
    }

    /**
     * Climbs parents until the next one is the RecyclerView, so the result is the list item view.
     * VIEW must sit inside a RecyclerView, or the climb reaches the window root and the cast
     * fails.
     */
    private static android.view.View rowOf(android.view.View view) {
        while (!(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            view = (android.view.View) view.getParent();
        }
        return view;
    }

    /** Posting distribution outbound to accounts sends the checked account with its amount (sdphdjz). */
    @Test
    public void postingSendsTheCheckedAccountAndAmount() {
        BackendStandIn backend = App.backend("distribution-outbound-posting");
        MatchRecordActivity screen = open();
        String texts = App.texts(screen);
        assertTrue(texts, texts.contains("现金账户") && texts.contains("120.5"));
        // The info request that filled the screen carried the document number taken from the
        // Intent extra.
        assertEquals("PC0103", StoreTiles.part(backend.requests("whxwxwposdrp/stock/getsdphdjzinfo").get(0).body, "djbh"));

        check(screen, "现金账户", "120.5");
        screen.findViewById(R.id.tv_record_confirm).performClick();
        App.settle();

        // The posting record echoes djbh and czrq from the Intent. Its first detail line carries
        // the ticked account's code ZH01 as skzh and the typed amount as skje.
        JSONObject record = JSONObject.parseObject(StoreTiles.part(backend.requests("whxwxwposdrp/stock/sdphdjz").get(0).body, "record"));
        assertEquals("PC0103", record.getString("djbh"));
        assertEquals("2026-12-01", record.getString("czrq"));
        assertEquals("ZH01", record.getJSONArray("detail").getJSONObject(0).getString("skzh"));
        assertEquals("120.5", record.getJSONArray("detail").getJSONObject(0).getString("skje"));
        // A successful post sets result code 110 for the caller and finishes the screen.
        assertEquals(110, Shadows.shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }

    /** An account with attribute 1 (area account) asks for the pay popup first and posts nothing. */
    @Test
    public void areaAccountOpensThePayPopupInsteadOfPosting() {
        BackendStandIn backend = App.backend("distribution-outbound-posting");
        MatchRecordActivity screen = open();
        check(screen, "区域账户", "50");
        screen.findViewById(R.id.tv_record_confirm).performClick();
        App.settle();
        // Ticking the area account and confirming sends no posting at all; instead the popup's
        // tv_sqb_je shows the 50 typed into that account's row.
        assertTrue(backend.requests("whxwxwposdrp/stock/sdphdjz").isEmpty());
        TextView je = screen.findViewById(R.id.tv_sqb_je);
        assertEquals("50", je.getText().toString());
    }
}
