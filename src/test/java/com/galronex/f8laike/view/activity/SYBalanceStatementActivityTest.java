/*
 * Walks the member detail screen through its balance and points pages and the point-adjust form,
 * asserting on recorded backend requests and on screen text. The detail helper opens
 * SyVipDetailActivity with vip_code V7 and customer_code C7. The first test follows the 余额 and 积分
 * taps into the next activities, then submits an increase of 50 points. The second opens the
 * adjust form directly, changes the year in its date picker and checks the date sent. Both load
 * the vip-balance-statement backend and sign in before any screen opens.
 */
package com.galronex.f8laike.view.activity;

import static com.galronex.f8laike.testing.crm.Ui.click;
import static com.galronex.f8laike.testing.crm.Ui.part;
import static com.galronex.f8laike.testing.crm.Ui.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.galronex.f8laike.R;
import com.galronex.f8laike.stubs.BackendStandIn;
import com.galronex.f8laike.testing.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SYBalanceStatementActivityTest {

    /**
     * Opened straight from an intent, not through navigation; V7 is the code the first test later
     * expects in the get_vip_info and adjust requests.
     */
    private static SyVipDetailActivity detail() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SyVipDetailActivity.class);
        intent.putExtra("vip_code", "V7");
        intent.putExtra("customer_code", "C7");
        return (SyVipDetailActivity) App.open(intent);
    }

    /** Member detail › 余额 finds the card (get_qtsy_vip) and shows its money history (get_vip_info); › 积分 shows points and an adjustment is sent. */
    @Test
    public void balanceHistoryAndPointAdjustment() {
        BackendStandIn backend = App.backend("vip-balance-statement");
        App.signIn();
        SyVipDetailActivity detail = detail();
        detail.findViewById(R.id.ll_vip_money).performClick();
        App.settle();
        SYBalanceStatementActivity balance = App.follow(detail, SYBalanceStatementActivity.class);
        String texts = App.texts(balance);
        // The currency sign here is the full-width ￥ character, so the check depends on that exact
        // glyph in the balance text.
        assertTrue(texts, texts.contains("￥150.00") && texts.contains("50.00") && texts.contains("充值:CZ001"));
        // part pulls the vpdm field out of the first recorded body; V7 there ties the history
        // request to the extra passed in.
        assertEquals("V7", part(backend.requests("whxwcrm/vip/get_vip_info").get(0).body, "vpdm"));

        detail.findViewById(R.id.ll_vip_integral).performClick();
        SYIntegralAndMoneyActivity points = App.follow(detail, SYIntegralAndMoneyActivity.class);
        texts = App.texts(points);
        assertTrue(texts, texts.contains("我的积分：880") && texts.contains("消费积分") && texts.contains("30"));
        points.findViewById(R.id.top_right_iv1).performClick();
        AdjustVipPointActivity adjust = App.follow(points, AdjustVipPointActivity.class);
        // Saving before a type is picked must give the 调整类型 prompt, so the type check comes before
        // anything is sent.
        adjust.findViewById(R.id.tv_yes).performClick();
        assertEquals("请选择调整类型", toast());
        // Picking 增加 is what the request below expects to see as tzlx 0.
        click(adjust, "增加");
        ((EditText) adjust.findViewById(R.id.et_phone)).setText("50");
        adjust.findViewById(R.id.tv_yes).performClick();
        App.settle();

        List<BackendStandIn.Request> sent = backend.requests("whxwbase/vip/vip_point_adjust_operate");
        // Exactly one request is expected, because the earlier save without a type sent nothing.
        assertEquals(1, sent.size());
        assertEquals("0", part(sent.get(0).body, "tzlx"));
        assertEquals("50", part(sent.get(0).body, "tzjf"));
        assertEquals("V7", part(sent.get(0).body, "vpdm"));
        // The form returns 200, not RESULT_OK, and its result intent carries the adjusted points
        // as num, 50 here.
        assertEquals(200, Shadows.shadowOf(adjust).getResultCode());
        assertEquals(50, Shadows.shadowOf(adjust).getResultIntent().getIntExtra("num", 0));
    }

    /** 调整积分: tapping the date opens the picker, and the date picked there is the one sent (rq). */
    @Test
    public void pointAdjustmentOnAPickedDate() {
        BackendStandIn backend = App.backend("vip-balance-statement");
        App.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdjustVipPointActivity.class);
        intent.putExtra("vip", "V7");
        AdjustVipPointActivity adjust = (AdjustVipPointActivity) App.open(intent);
        adjust.findViewById(R.id.edt_code).performClick();
        // getLatestDialog gives the most recent dialog Robolectric recorded, so the date picker
        // must be the last dialog shown.
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker != null && picker.isShowing());
        // the panel under the picker's content: its bar (取消 … 确定), then its wheels (年, 月, 日)
        ViewGroup panel = (ViewGroup) ((ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        NumberPicker year = (NumberPicker) ((ViewGroup) panel.getChildAt(1)).getChildAt(0);
        // No wheel scrolls under Robolectric, so the change listener is called directly with 2020
        // as the new year; the wheel's own value is left as it was.
        Shadows.shadowOf(year).getOnValueChangeListener().onValueChange(year, year.getValue(), 2020);
        ((ViewGroup) panel.getChildAt(0)).getChildAt(2).performClick();
        App.settle();
        click(adjust, "增加");
        ((EditText) adjust.findViewById(R.id.et_phone)).setText("50");
        adjust.findViewById(R.id.tv_yes).performClick();
        App.settle();

        String rq = part(backend.requests("whxwbase/vip/vip_point_adjust_operate").get(0).body, "rq");
        // Only the year prefix is checked, since month and day keep whatever the picker started
        // with.
        assertTrue(rq, rq.startsWith("2020-"));
    }
}
