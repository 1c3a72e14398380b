/*
 * Tests for adding a member and for the member list. Each test loads a backend scenario and signs
 * in. It then reaches AddVipActivity either through the cashier tile and the member list, or by
 * starting the activity directly. The outcome of save is judged from the whxwcrm/customer/insert
 * requests recorded on the backend (fields read with part), from the latest toast, and from
 * whether the form finishes. The last test instead goes through the notice screen and checks the
 * source field of the member-list query.
 */
package com.galronex.f8laike.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.galronex.f8laike.testing.crm.Ui.click;
import static com.galronex.f8laike.testing.crm.Ui.part;
import static com.galronex.f8laike.testing.crm.Ui.toast;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.galronex.f8laike.R;
import com.galronex.f8laike.stubs.BackendStandIn;
import com.galronex.f8laike.testing.App;
import com.galronex.f8laike.view.activity.notice.NoticeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SYSelectVipListActivityTest {

    /** Cashier › 新增会员 → member list › add → AddVipActivity; the filled form is sent to whxwcrm/customer/insert. */
    @Test
    public void registerVipFromTheCashierTile() {
        BackendStandIn backend = App.backend("vip-select");
        App.signIn();
        MainActivity main = App.main();
        // Ui.click finds the control by its visible text, so renaming the tile breaks this step.
        click(main, "新增会员");
        SYSelectVipListActivity list = App.follow(main, SYSelectVipListActivity.class);
        list.findViewById(R.id.ll_add_vip).performClick();
        AddVipActivity add = App.follow(list, AddVipActivity.class);

        ((EditText) add.findViewById(R.id.edt_name)).setText("陈会员");
        ((EditText) add.findViewById(R.id.edt_phone)).setText("13900001111 ");
        ((TextView) add.findViewById(R.id.tv_time)).setText("1990-05-06");
        add.findViewById(R.id.ll_gender).performClick();
        App.settle();
        // Choosing "女" here is expected to be sent as customer_sex "0"; refusedMemberKeepsTheForm
        // types "男" and expects "1".
        click(add, "女");
        add.findViewById(R.id.ll_dg).performClick();
        App.settle();
        // The guide is picked by display name, and the sent daogouyuan JSON must carry that
        // guide's user_code, D09 in this scenario.
        click(add, "赵友店");
        add.findViewById(R.id.save).performClick();
        App.settle();

        List<BackendStandIn.Request> sent = backend.requests("whxwcrm/customer/insert");
        // Exactly one insert is allowed, so a second or repeated save would fail this check.
        assertEquals(1, sent.size());
        String body = sent.get(0).body;
        assertEquals("陈会员", part(body, "customer_name"));
        assertEquals("13900001111", part(body, "customer_tel"));
        assertEquals("0", part(body, "customer_sex"));
        assertEquals("1990-05-06", part(body, "birthday"));
        // shop_code is not typed on the form; it comes from the signed-in session.
        assertEquals("MD001", part(body, "shop_code"));
        assertTrue(part(body, "daogouyuan"), part(body, "daogouyuan").contains("\"user_code\":\"D09\""));
        // A successful save ends the form with RESULT_OK.
        assertTrue(add.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(add).getResultCode());
    }

    /** Rules: a phone of other than 11 digits, or no guide picked, is refused before anything is sent. */
    @Test
    public void saveRefusesShortPhoneAndMissingGuide() {
        BackendStandIn backend = App.backend("vip-select");
        App.signIn();
        AddVipActivity add = (AddVipActivity) App.open(new android.content.Intent(
                org.robolectric.RuntimeEnvironment.getApplication(), AddVipActivity.class));
        ((EditText) add.findViewById(R.id.edt_name)).setText("陈会员");
        ((EditText) add.findViewById(R.id.edt_phone)).setText("1390000");
        add.findViewById(R.id.save).performClick();
        assertEquals("手机号码必须11位", toast());
        ((EditText) add.findViewById(R.id.edt_phone)).setText("13900001111");
        ((TextView) add.findViewById(R.id.tv_time)).setText("1990-05-06");
        ((TextView) add.findViewById(R.id.tv_gender)).setText("男");
        add.findViewById(R.id.save).performClick();
        assertEquals("请选择导购", toast());
        // The UI is settled before checking the recorded requests, so a send made after the click
        // would still show up here.
        App.settle();
        assertTrue(backend.requests("whxwcrm/customer/insert").isEmpty());
    }

    /** Error path: the server refuses the member (no gkdm): its message is shown and the form stays open. */
    @Test
    public void refusedMemberKeepsTheForm() {
        // In this scenario the server's answer to the insert has no gkdm.
        BackendStandIn backend = App.backend("vip-add-refused");
        App.signIn();
        AddVipActivity add = (AddVipActivity) App.open(new android.content.Intent(
                org.robolectric.RuntimeEnvironment.getApplication(), AddVipActivity.class));
        ((EditText) add.findViewById(R.id.edt_name)).setText("陈会员");
        ((EditText) add.findViewById(R.id.edt_phone)).setText("13900001111");
        ((TextView) add.findViewById(R.id.tv_time)).setText("1990-05-06");
        ((TextView) add.findViewById(R.id.tv_gender)).setText("男");
        add.findViewById(R.id.ll_dg).performClick();
        App.settle();
        click(add, "李导购");
        add.findViewById(R.id.save).performClick();
        App.settle();

        // The request is still sent, with "男" mapped to "1", and only the server's answer refuses
        // the member.
        assertEquals("1", part(backend.requests("whxwcrm/customer/insert").get(0).body, "customer_sex"));
        assertEquals("该手机号已是会员", toast());
        assertTrue(!add.isFinishing());
    }

    /** Cashier bell › 生日提醒 (whxwcrm/vip/get_hytx_poslp) → member list asked with source srtx, showing its rows. */
    @Test
    public void birthdayReminderListsItsMembers() {
        BackendStandIn backend = App.backend("vip-select");
        App.signIn();
        MainActivity main = App.main();
        // The bell icon on the main screen opens NoticeActivity.
        main.findViewById(R.id.iv_home_notice).performClick();
        App.settle();
        NoticeActivity notice = App.follow(main, NoticeActivity.class);
        click(notice, "生日提醒");
        SYSelectVipListActivity list = App.follow(notice, SYSelectVipListActivity.class);

        List<BackendStandIn.Request> sent = backend.requests("whxwcrm/vip/get_list");
        // Only the last get_list request is checked, so earlier list queries with another source
        // do not decide the result.
        assertEquals("srtx", part(sent.get(sent.size() - 1).body, "source"));
        String texts = App.texts(list);
        assertTrue(texts, texts.contains("周寿星") && texts.contains("13900000007"));
    }
}
