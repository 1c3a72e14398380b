package com.galronex.f8laike.view.fragment.member;

import static com.galronex.f8laike.testing.crm.Ui.click;
import static com.galronex.f8laike.testing.crm.Ui.part;
import static com.galronex.f8laike.testing.crm.Ui.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galronex.f8laike.R;
import com.galronex.f8laike.stubs.BackendStandIn;
import com.galronex.f8laike.testing.App;
import com.galronex.f8laike.view.activity.MainActivity;
import com.galronex.f8laike.view.activity.member.AddCustomerActivity;
import com.galronex.f8laike.view.activity.member.MemberCouponSendActivity;
import com.galronex.f8laike.view.activity.member.MemberGuideCodeActivity;
import com.galronex.f8laike.view.activity.member.MemberQueryActivity;
import com.galronex.f8laike.view.activity.task.TaskSendMsgActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class MemberFragmentTest {

    /**
     * Recorder of the scenario chosen last, either by customers() or by a test directly; lastBody
     * reads it.
     */
    private BackendStandIn backend;

    private MainActivity customers() {
        backend = App.backend("members");
        App.signIn();
        return App.main();
    }

    /** Ticks the row at INDEX of the customer list (its check mark). */
    private static void tick(Activity main, int index) {
        // findViewByPosition only finds laid-out rows, so INDEX must be within the rows on screen.
        RecyclerView list = main.findViewById(R.id.rv_member_list);
        View row = list.getLayoutManager().findViewByPosition(index);
        // The check mark, not the row itself, is what ticks the customer; the settle lets the
        // selection take effect.
        row.findViewById(R.id.iv_member_check).performClick();
        App.settle();
    }

    private String lastBody(String route) {
        List<BackendStandIn.Request> sent = backend.requests(route);
        assertTrue(route + " not sent", !sent.isEmpty());
        return sent.get(sent.size() - 1).body;
    }

    /** The Customers tab lists my customers (gClientLogic/getData), mark name before name; a keyword search is sent as select. */
    @Test
    public void browseAndSearchMyCustomers() {
        MainActivity main = customers();
        String texts = App.texts(main);
        // 共2位会员 is the count line. The first customer shows as 吴客户, and the second shows its mark
        // name 老郑 in place of its name 郑客户.
        assertTrue(texts, texts.contains("共2位会员") && texts.contains("吴客户") && texts.contains("老郑") && !texts.contains("郑客户"));
        // The first load is asked for with the signed-in mobile.
        assertTrue(lastBody("api/app/gClientLogic/getData").contains("\"mobile\":\"13800000000\""));

        ((EditText) main.findViewById(R.id.edt_search)).setText("吴");
        // The search is sent on the icon tap, not while the text is being typed.
        main.findViewById(R.id.iv_member_search).performClick();
        App.settle();
        assertTrue(lastBody("api/app/gClientLogic/getData").contains("\"select\":\"吴\""));
    }

    /** A row's edit mark sets the customer's mark name (gClientLogic/setMark), which the row then shows; an empty one is refused. */
    @Test
    public void editAMarkName() {
        MainActivity main = customers();
        RecyclerView list = main.findViewById(R.id.rv_member_list);
        // Row 0's edit mark opens the mark-name dialog within the main screen; its field is
        // edt_price and its confirm is tv_yes.
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_member_edit).performClick();
        App.settle();
        // Confirming with the field empty is refused with a toast.
        main.findViewById(R.id.tv_yes).performClick();
        assertEquals("备注名不能为空", toast());
        ((EditText) main.findViewById(R.id.edt_price)).setText("吴姐");
        main.findViewById(R.id.tv_yes).performClick();
        App.settle();

        // M01 is the first row's customer code.
        String body = lastBody("api/app/gClientLogic/setMark");
        assertTrue(body, body.contains("\"memberCode\":\"M01\"") && body.contains("\"markName\":\"吴姐\""));
        assertTrue(App.texts(main), App.texts(main).contains("吴姐"));
    }

    /** With the card right but not the edit right, a row's only swipe item 发卡 checks the card (checkAddVipCard) and opens no edit form. */
    @Test
    public void swipeCardWithoutEditRight() {
        // This scenario grants the card right but not the edit right; backend is set here directly
        // because customers() would pick the members scenario instead.
        backend = App.backend("member-card-no-edit-right");
        App.signIn();
        MainActivity main = App.main();
        RecyclerView list = main.findViewById(R.id.rv_member_list);
        // The swipe menu's children are its items; with only the card right granted, index 0 is
        // 发卡.
        ViewGroup menu = list.getLayoutManager().findViewByPosition(0).findViewById(R.id.swipe_right);
        menu.getChildAt(0).performClick();
        App.settle();

        assertTrue(lastBody("api/app/tVIPCustomer/checkAddVipCard").contains("M01"));
        // The card check starts no screen, so no edit form opens.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** Tick a customer › 发券 › pick a coupon and a count: getGuiderCouponGetModel gets the coupon and the customer's code. */
    @Test
    public void sendACouponToTickedCustomers() {
        MainActivity main = customers();
        tick(main, 0);
        main.findViewById(R.id.tv_member_send_card).performClick();
        MemberCouponSendActivity send = App.follow(main, MemberCouponSendActivity.class);
        // The coupon list for the send screen is asked for with the guide code.
        assertTrue(lastBody("api/app/tGuideTaskItem/getGuiderCouponData").contains("DG01"));
        click(send, "满百减十");
        ((EditText) send.findViewById(R.id.et_input_value)).setText("2");
        send.findViewById(R.id.tv_edit_confirm).performClick();
        App.settle();

        String body = lastBody("api/app/tGuideTaskItem/getGuiderCouponGetModel");
        // DJ9 and B9 are the picked coupon's ids from the scenario. The count is sent as the
        // string "2", and the ticked customer M01 goes in memebershipCodeList.
        assertTrue(body, body.contains("\"billId\":\"DJ9\"") && body.contains("\"couponBillId\":\"B9\"")
                && body.contains("\"count\":\"2\"") && body.contains("\"memebershipCodeList\":[\"M01\"]"));
    }

    /** Tick a customer › 发消息: an empty text is refused; a picked template goes to f8GuiderSendMessage with the customer. */
    @Test
    public void messageTickedCustomers() {
        MainActivity main = customers();
        // Row 1 is the second customer, whose code appears as M02 in the request below.
        tick(main, 1);
        main.findViewById(R.id.tv_member_send_msg).performClick();
        TaskSendMsgActivity msg = App.follow(main, TaskSendMsgActivity.class);
        msg.findViewById(R.id.tv_task_send).performClick();
        // Pressing send before any text or template is chosen is refused.
        assertEquals("发送内容不能为空", toast());
        click(msg, "会员日八折");
        msg.findViewById(R.id.tv_task_send).performClick();
        App.settle();

        String body = lastBody("api/app/f8GuiderMsgConfig/f8GuiderSendMessage");
        // Besides the template text and the customer, the request carries flowNo 5 and scene
        // IsGroupSend.
        assertTrue(body, body.contains("\"msg\":\"会员日八折\"") && body.contains("\"flowNo\":5") && body.contains("\"memebershipCode\":\"M02\"")
                && body.contains("\"scene\":\"IsGroupSend\""));
    }

    /** 导购码 asks for my guide QR code; without an image there is nothing to save. */
    @Test
    public void showMyGuideCode() {
        MainActivity main = customers();
        main.findViewById(R.id.tv_dg_code).performClick();
        MemberGuideCodeActivity code = App.follow(main, MemberGuideCodeActivity.class);
        // The QR code request is sent on opening; the scenario returns no image, so saving only
        // shows a toast.
        assertTrue(!backend.requests("api/app/qYWXQRCode/getGuideQrCode").isEmpty());
        code.findViewById(R.id.tv_code_save).performClick();
        assertEquals("未获取到二维码图片", toast());
    }

    /** The Customers tab's filter opens the member filter screen, which shows its conditions. */
    @Test
    public void filterShowsItsConditions() {
        MainActivity main = customers();
        main.findViewById(R.id.ll_member_screen).performClick();
        MemberQueryActivity filter = App.follow(main, MemberQueryActivity.class);
        String texts = App.texts(filter);
        assertTrue(texts, texts.contains("会员标签") && texts.contains("VIP卡类别") && texts.contains("开卡日期"));
    }

    /** Customers › + opens the new-customer form (its configured fields); name and phone are checked, then the record goes to whxwpos/pos/save_customer. */
    @Test
    public void addACustomer() {
        MainActivity main = customers();
        // On the main screen, top_right_iv is the + that opens the new-customer form; on the form,
        // the same id is the save icon used by save.
        main.findViewById(R.id.top_right_iv).performClick();
        AddCustomerActivity add = App.follow(main, AddCustomerActivity.class);
        // The form's fields are loaded from get_customerfields, so that request must have been
        // sent.
        assertTrue(!backend.requests("whxwpos/pos/get_customerfields").isEmpty());

        save(add);
        assertEquals("请输入姓名", toast());
        ((EditText) add.findViewById(R.id.edt_name)).setText("蒋新客");
        ((EditText) add.findViewById(R.id.edt_phone)).setText("1370000");
        // A seven-digit phone fails the format check and is refused with a toast.
        save(add);
        assertEquals("请输入正确的手机格式", toast());
        ((EditText) add.findViewById(R.id.edt_phone)).setText("13700000077");
        ((TextView) add.findViewById(R.id.tv_time)).setText("1995-03-04");
        // The gender list shows after the settle; picking 女 is sent as sex value 2.
        add.findViewById(R.id.ll_gender).performClick();
        App.settle();
        click(add, "女");
        save(add);
        App.settle();

        // part extracts the record parameter from the body. Each field goes as a field and value
        // pair, with the signed-in user 王店长 as ZDR.
        String record = part(lastBody("whxwpos/pos/save_customer"), "record");
        assertTrue(record, record.contains("{\"field\":\"gkmc\",\"value\":\"蒋新客\"}")
                && record.contains("{\"field\":\"sj\",\"value\":\"13700000077\"}")
                && record.contains("{\"field\":\"sr\",\"value\":\"1995-03-04\"}")
                && record.contains("{\"field\":\"sex\",\"value\":\"2\"}")
                && record.contains("{\"field\":\"ZDR\",\"value\":\"王店长\"}"));
        // The shop code is sent as its own parameter, beside the record.
        assertEquals("MD001", part(lastBody("whxwpos/pos/save_customer"), "shop_code"));
    }

    /** Taps the save icon as a user would, after the 800 ms the app takes for a double tap. */
    private static void save(Activity activity) {
        try {
            // Waits 850 ms, just over the app's 800 ms guard, so this press is not taken as a
            // double tap of the one before. An interrupt is put back on the thread's flag.
            Thread.sleep(850);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        activity.findViewById(R.id.top_right_iv).performClick();
    }
}
