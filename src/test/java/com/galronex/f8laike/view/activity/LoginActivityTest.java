/*
 * Drives the login screen against backend scenarios. openLogin starts it as with no stored user
 * and accepts the first-start terms, and type and click fill fields and tap views, settling after
 * each click. Tests check the recorded requests by body, query and count, along with the toasts
 * and the screen started. day(n) builds the due dates that checkDueDate is given. The login field
 * is the screen all helpers share, and each openLogin replaces it, so a test reopens to start from
 * a fresh screen.
 */
package com.galronex.f8laike.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.blankj.utilcode.util.SPUtils;
import com.galronex.f8laike.R;
import com.galronex.f8laike.stubs.BackendStandIn;
import com.galronex.f8laike.testing.App;
import com.galronex.f8laike.view.fragment.MineFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

/** Log in (and the expiry check that stays in force) and register, from the login screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Set by openLogin; type and click throw a NullPointerException if it was never called.
     */
    private LoginActivity login;

    /** The login screen as the app opens it with no stored user, the terms popup (first start) accepted. */
    private void openLogin() {
        login = (LoginActivity) App.open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        // tv_yes exists only while the terms popup is up; when it is absent the step is skipped.
        if (login.findViewById(R.id.tv_yes) != null) {      // shown on the first start only
            login.findViewById(R.id.tv_yes).performClick();
            App.settle();
        }
    }

    /**
     * Sets the text without settling, so tv_login's enabled state can be read right after it.
     */
    private void type(int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    private void click(int id) {
        login.findViewById(id).performClick();
        App.settle();
    }

    @Test
    public void theSampleAccountSignsInAndMeetsTheExpiryRefusal() throws Exception {
        BackendStandIn backend = App.backend(new File("stubs/data"));
        openLogin();
        type(R.id.edt_phone, "13800000000");
        type(R.id.edt_code, "demo1234");
        // Ticking ll_check accepts the agreement, so the login goes out without the terms popup.
        click(R.id.ll_check);
        click(R.id.tv_login);

        List<BackendStandIn.Request> sent = backend.requests("api/app/account/app_WxLogin");
        assertEquals(1, sent.size());
        assertTrue(sent.get(0).body, sent.get(0).body.contains("\"mobile\":\"13800000000\"")
                && sent.get(0).body.contains("\"loginMode\":\"PassWord\""));
        // The expected query is the password's SHA-256 digest in lowercase hex. BigInteger(1, …)
        // reads the digest as positive, and %064x pads it to 64 digits (32 bytes) when it starts
        // with zero bytes.
        String sha256 = String.format("%064x", new BigInteger(1, MessageDigest.getInstance("SHA-256").digest("demo1234".getBytes())));
        assertEquals("password=" + sha256, sent.get(0).query);
        assertEquals("账套时间已到期", App.toast());
        // The expiry refusal must start no screen.
        assertNull("an expired account opens no screen", Shadows.shadowOf(login).getNextStartedActivity());

        App.start(LoginActivity.class);     // a new start: the refusal left no user, so the launcher asks without a token
        // The first permission request of the new start must carry no token.
        assertFalse(backend.requests("api/app/account/app_GetUserPermission").get(0).headers.contains("t0ken"));
    }

    @Test
    public void theLoginButtonChecksItsFieldsTheAgreementAndTheAnswer() {
        BackendStandIn backend = App.backend("login");
        openLogin();
        click(R.id.tv_login);
        assertEquals("请输入手机号或账号", App.toast());
        // Now a phone is given but the password is empty, so the password check is the one that
        // answers.
        type(R.id.edt_phone, "1380000");
        type(R.id.edt_code, "");
        click(R.id.tv_login);
        assertEquals("请输入密码", App.toast());
        type(R.id.edt_code, "pw");
        // A seven-digit phone keeps the button disabled; the eleven-digit one below enables it.
        assertTrue("a short phone keeps the button off", !login.findViewById(R.id.tv_login).isEnabled());
        type(R.id.edt_phone, "13800000000");
        assertTrue(login.findViewById(R.id.tv_login).isEnabled());

        click(R.id.tv_login);                       // agreement not ticked: the terms are asked first
        assertTrue(App.texts(login), App.texts(login).contains("为了更好地保障您的合法权益"));
        // No request at all may go out while the terms are on screen.
        assertTrue(backend.requests().isEmpty());
        click(R.id.tv_sure);                        // agreed in the popup: the login goes out
        assertEquals(1, backend.requests("api/app/account/app_WxLogin").size());
        assertEquals("账号或密码错误", App.toast()); // an answer other than 200 shows its message

        // In SMS code mode, 1234 is not the code sent, so 验证码错误 shows.
        click(R.id.tv_code_login);                  // SMS code login: the code must be the one sent
        type(R.id.edt_code, "1234");
        click(R.id.tv_login);
        assertEquals("验证码错误", App.toast());
    }

    @Test
    public void aNewAuthorisationTenantLogsInOnTheAuthorisationPlatformInTheRoleChosen() {
        BackendStandIn backend = App.backend("login-auth-platform");
        openLogin();
        type(R.id.edt_phone, "13800000000");
        type(R.id.edt_code, "demo1234");
        click(R.id.ll_check);
        click(R.id.tv_login);
        // The IS_AUTHORIZE flag is stored and one customer_account login is sent, after which the
        // roles are offered.
        assertTrue(SPUtils.getInstance().getBoolean("IS_AUTHORIZE"));
        assertEquals(1, backend.requests("api/customer_account/app/login").size());
        assertTrue(App.texts(login), App.texts(login).contains("总部管理") && App.texts(login).contains("零售门店"));

        // Picking 零售门店 from rv_price_list and confirming sends a second login, with staffType 1.
        MineFragmentTest.tapRow(login, R.id.rv_price_list, "零售门店");
        click(R.id.tv_yes);
        List<BackendStandIn.Request> sent = backend.requests("api/customer_account/app/login");
        assertEquals(2, sent.size());
        assertTrue(sent.get(1).body, sent.get(1).body.contains("\"staffType\":\"1\""));
        assertEquals("账套时间已到期", App.toast());
    }

    @Test
    public void theDueDateCheckRefusesRemindsOrPasses() {
        App.backend("login");
        openLogin();
        // A date one day past is refused with a toast and starts nothing.
        login.checkDueDate(login, day(-1));
        assertEquals("账套时间已到期", App.toast());
        assertNull(Shadows.shadowOf(login).getNextStartedActivity());

        login.checkDueDate(login, day(3));
        App.settle();
        String texts = App.texts(login);
        // The reminder names the yyyy-MM-dd part of the due date and the days left.
        assertTrue(texts, texts.contains("距离授权到期【" + day(3).substring(0, 10) + "】") && texts.contains("还有3天"));
        assertNull("the reminder waits for the user", Shadows.shadowOf(login).getNextStartedActivity());
        click(R.id.tv_login_confirm);
        // Confirming the reminder leads to LoadingActitity.
        assertEquals(LoadingActitity.class.getName(), Shadows.shadowOf(login).getNextStartedActivity().getComponent().getClassName());

        // Reopened so the checks below work on a fresh screen.
        openLogin();
        login.checkDueDate(login, day(0));
        App.settle();
        assertTrue(App.texts(login).contains("您的账号将在今天到期，请尽快处理！"));

        openLogin();
        // Six days out starts the launcher at once, with no reminder shown.
        login.checkDueDate(login, day(6));
        assertEquals(LoadingActitity.class.getName(), Shadows.shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void registerGoesToBothRegistrationHostsThenSignsInBySms() {
        BackendStandIn backend = App.backend("register-sms-login");
        openLogin();
        // tv_register switches the screen to registration, shown by tv_login's text becoming 注册.
        click(R.id.tv_register);
        assertEquals("注册", ((android.widget.TextView) login.findViewById(R.id.tv_login)).getText().toString());
        type(R.id.edt_phone, "13900000000");
        click(R.id.tv_code);
        // tv_code asks for an SMS code, with the phone as the query.
        assertEquals("mobile=13900000000", backend.requests("api/app/account/app_SendMessage").get(0).query);
        type(R.id.edt_code, "6688");
        click(R.id.ll_check);
        click(R.id.tv_login);

        List<BackendStandIn.Request> registered = backend.requests("api/app/account/app_WxAccountRegistration");
        // Two registration requests are expected, each carrying the phone in its body.
        assertEquals("both registration hosts, pointed at the stand-in", 2, registered.size());
        for (BackendStandIn.Request r : registered) {
            assertTrue(r.body, r.body.contains("\"mobile\":\"13900000000\""));
        }
        List<BackendStandIn.Request> check = backend.requests("api/app/account/app_WxLogin");
        assertEquals(1, check.size());
        // Afterwards one SMS-mode login follows, and it meets the expiry refusal.
        assertTrue(check.get(0).body, check.get(0).body.contains("\"loginMode\":\"SMS\""));
        assertEquals("账套时间已到期", App.toast());
    }

    /** A due date N days from today, as the server writes it. */
    static String day(int n) {
        // Calendar.getInstance works in local time, and adding to DAY_OF_MONTH rolls months and
        // years over. The pattern writes no zone. For example, n = 0 gives the current moment and
        // n = -1 the same time yesterday.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, n);
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(c.getTime());
    }
}
