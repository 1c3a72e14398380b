/*
 * Drives the member-balance refund screen under Robolectric on a 1600dp-tall screen. Each test
 * signs in, opens the balance statement, taps its refund entry and follows the started
 * MemberRefundActivity. It then enters an amount in a dialog, picks a pay type and confirms.
 * App.backend returns a BackendStandIn, chosen by the key vip-balance, that records each request,
 * so the tests assert on the fields of the whxwcrm/vip/refund body. App.settle lets pending work
 * run after each step that waits on a reply or a dialog.
 */
package com.galronex.f8laike.view.activity.member;

import static com.galronex.f8laike.testing.crm.Ui.click;
import static com.galronex.f8laike.testing.crm.Ui.part;
import static com.galronex.f8laike.testing.crm.Ui.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.galronex.f8laike.R;
import com.galronex.f8laike.stubs.BackendStandIn;
import com.galronex.f8laike.testing.App;
import com.galronex.f8laike.testing.crm.Ui;
import com.galronex.f8laike.view.activity.SYBalanceStatementActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class MemberRefundActivityTest {

    /** Balance › 退款: an amount within the refundable balance and a pay type go to whxwcrm/vip/refund; no amount is refused. */
    @Test
    public void refundVipBalance() {
        BackendStandIn backend = App.backend("vip-balance");
        App.signIn();
        SYBalanceStatementActivity balance = Ui.balanceScreen();
        balance.findViewById(R.id.ll_recharge_refund).performClick();
        MemberRefundActivity refund = App.follow(balance, MemberRefundActivity.class);
        // 120.50 is the refundable balance in the vip-balance data, and it must show before
        // anything is entered.
        assertTrue(App.texts(refund), App.texts(refund).contains("120.50"));

        refund.findViewById(R.id.tv_confirm).performClick();
        // Confirming with no amount shows the empty-amount toast and sends nothing; the later
        // check for exactly one refund request relies on that.
        assertEquals("请输入退款金额", toast());

        // The amount is typed into the dialog opened by the 退款金额 row and accepted with tv_yes;
        // settling lets the dialog close before the next row is tapped.
        click(refund, "退款金额");
        ((EditText) refund.findViewById(R.id.edt_price)).setText("50");
        refund.findViewById(R.id.tv_yes).performClick();
        App.settle();
        click(refund, "退款方式");
        // 现金 is expected to become pay_code 01 in the payments JSON checked below.
        click(refund, "现金");
        refund.findViewById(R.id.tv_confirm).performClick();
        App.settle();

        List<BackendStandIn.Request> sent = backend.requests("whxwcrm/vip/refund");
        assertEquals(1, sent.size());
        String body = sent.get(0).body;
        // part pulls one named field out of the form body; V7 is the card of the member in the
        // vip-balance data.
        assertEquals("V7", part(body, "card_num"));
        assertEquals("50", part(body, "money"));
        String payments = part(body, "payments");
        // payments is a JSON string nested in the form body, so it is matched by substring; its
        // charge_money must equal the money field, 50.
        assertTrue(payments, payments.contains("\"pay_code\":\"01\"") && payments.contains("\"charge_money\":\"50\""));
    }

    /** Rule: the refund amount may reach the refundable balance (120.50) but not pass it by a cent. */
    @Test
    public void refundAboveTheRefundableBalanceIsRefused() {
        BackendStandIn backend = App.backend("vip-balance");
        App.signIn();
        SYBalanceStatementActivity balance = Ui.balanceScreen();
        balance.findViewById(R.id.ll_recharge_refund).performClick();
        MemberRefundActivity refund = App.follow(balance, MemberRefundActivity.class);

        click(refund, "退款金额");
        ((EditText) refund.findViewById(R.id.edt_price)).setText("120.51");
        refund.findViewById(R.id.tv_yes).performClick();
        // 120.51 is one cent over 120.50 and is refused with the 请输入金额 toast; the dialog stays
        // open, so the field is edited again without tapping 退款金额 a second time.
        assertEquals("请输入金额", toast());
        ((EditText) refund.findViewById(R.id.edt_price)).setText("120.50");
        refund.findViewById(R.id.tv_yes).performClick();
        App.settle();
        click(refund, "退款方式");
        click(refund, "现金");
        refund.findViewById(R.id.tv_confirm).performClick();
        App.settle();

        List<BackendStandIn.Request> sent = backend.requests("whxwcrm/vip/refund");
        assertEquals(1, sent.size());
        // An amount equal to the balance passes, and money keeps both decimals as typed.
        assertEquals("120.50", part(sent.get(0).body, "money"));
    }
}
