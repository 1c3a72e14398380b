/*
 * Exercises the member profile reached by tapping the first row of the main screen's customer
 * list, and the screens it opens: records, tags, card issue, return visits and dosage settings.
 * Each test starts with detail, which loads a backend scenario, signs in, taps the row and follows
 * the started profile activity. The backend it stores is what lastBody reads. Assertions then
 * inspect the newest request body sent to a route and the toasts raised along the way.
 */
package com.galronex.f8laike.view.activity.member;

import static com.galronex.f8laike.testing.crm.Ui.click;
import static com.galronex.f8laike.testing.crm.Ui.part;
import static com.galronex.f8laike.testing.crm.Ui.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.galronex.f8laike.R;
import com.galronex.f8laike.stubs.BackendStandIn;
import com.galronex.f8laike.testing.App;
import com.galronex.f8laike.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class MemberDetailActivityTest {

    /**
     * Assigned on every detail call; lastBody reads from it, so detail must run before any
     * lastBody.
     */
    private BackendStandIn backend;

    /** Customers tab › the first customer's row. */
    private MemberDetailActivity detail() {
        // The members scenario's first customer is the M01 that the tests below expect in request
        // bodies.
        return detail("members");
    }

    /**
     * Each call replaces backend, so only requests made after the latest call can be read through
     * lastBody.
     */
    private MemberDetailActivity detail(String folder) {
        backend = App.backend(folder);
        App.signIn();
        MainActivity main = App.main();
        RecyclerView list = main.findViewById(R.id.rv_member_list);
        // findViewByPosition returns only rows already laid out, so row 0 must be on screen after
        // sign-in. Its click starts the profile, which App.follow picks up after the settle.
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.ll_member_list_main).performClick();
        App.settle();
        return App.follow(main, MemberDetailActivity.class);
    }

    /**
     * Fails with "<route> not sent" when nothing went to the route. Otherwise it returns the
     * newest body, so when a route is called more than once only the last call is checked.
     */
    private String lastBody(String route) {
        List<BackendStandIn.Request> sent = backend.requests(route);
        assertTrue(route + " not sent", !sent.isEmpty());
        return sent.get(sent.size() - 1).body;
    }

    /** A customer row opens the 360 profile: gClientDetailLogic/getData for that member, its header and account figures. */
    @Test
    public void customerProfile() {
        MemberDetailActivity detail = detail();
        String body = lastBody("api/app/gClientDetailLogic/getData");
        assertTrue(body, body.contains("\"MemberCode\":\"M01\""));
        String texts = App.texts(detail);
        assertTrue(texts, texts.contains("吴客户") && texts.contains("1988-08-08") && texts.contains("银卡")
                && texts.contains("66.00"));
    }

    /** Records: with the 寄存 right, profile › 消费记录 › 寄存 for a customer without deposits (data null) shows the empty list. */
    @Test
    public void depositsWithoutData() {
        MemberDetailActivity detail = detail("member-no-deposits");
        click(detail, "消费记录");
        click(detail, "寄存");
        StringBuilder records = new StringBuilder();
        // The record pages sit in the viewpager that shares a parent with ll_viewpage, so only
        // that subtree's texts are gathered, not the whole profile.
        App.texts(((android.view.View) detail.findViewById(R.id.ll_viewpage).getParent()).findViewById(R.id.viewpager), records);
        assertTrue(records.toString(), records.toString().contains("暂无数据"));
    }

    /** Tags: profile › 会员标签 › mark: an empty mark is refused, a mark goes to gClientDetailLogic/saveMarkData with my guide code. */
    @Test
    public void addAMarkTag() {
        MemberDetailActivity detail = detail();
        click(detail, "会员标签");
        detail.findViewById(R.id.tv_mark_tag_edit).performClick();
        App.settle();
        detail.findViewById(R.id.tv_save).performClick();
        assertEquals("保存内容不能为空", toast());
        ((EditText) detail.findViewById(R.id.et_mark_tag)).setText("爱喝茶");
        detail.findViewById(R.id.tv_save).performClick();
        App.settle();

        String body = lastBody("api/app/gClientDetailLogic/saveMarkData");
        // DG01 is not typed anywhere in this test; it is the signed-in guide code the screen adds
        // to the body.
        assertTrue(body, body.contains("\"Guider\":\"DG01\"") && body.contains("\"MemberCode\":\"M01\"") && body.contains("\"Mark\":\"爱喝茶\""));
    }

    /** Profile › card button: checkAddVipCard passes, no virtual card, so the typed card code goes to tVIPCustomer/vipCard. */
    @Test
    public void issueAMembershipCard() {
        MemberDetailActivity detail = detail();
        detail.findViewById(R.id.top_right_iv).performClick();
        App.settle();
        // The card button first asks getIsVirtualCard for this member. The typed code is sent to
        // vipCard only because the scenario reports no virtual card.
        assertTrue(lastBody("api/app/tVIPCustomer/getIsVirtualCard").contains("\"membershipCode\":\"M01\""));
        ((EditText) detail.findViewById(R.id.edt_code)).setText("CARD0099");
        detail.findViewById(R.id.tv_yes).performClick();
        App.settle();

        String body = lastBody("api/app/tVIPCustomer/vipCard");
        assertTrue(body, body.contains("\"membershipCode\":\"M01\"") && body.contains("\"cardCode\":\"CARD0099\"")
                && body.contains("\"operator\":\"王店长\""));
        assertEquals("发卡成功", toast());
    }

    /** Profile › 添加回访: no type picked is refused; type, way, result and note go by multipart to saveTGuideTaskExecRec. */
    @Test
    public void recordAReturnVisit() {
        MemberDetailActivity detail = detail();
        detail.findViewById(R.id.tv_add_record).performClick();
        MemberReturnVisitActivity visit = App.follow(detail, MemberReturnVisitActivity.class);
        visit.findViewById(R.id.top_right_iv).performClick();
        // Saving with nothing chosen is refused on the visit type.
        assertEquals("请选择回访类型", toast());

        click(visit, "购后回访");
        click(visit, "电话");
        click(visit, "联系已回复");
        ((EditText) visit.findViewById(R.id.et_hf_bz)).setText("已约周六到店");
        visit.findViewById(R.id.top_right_iv).performClick();
        App.settle();

        String body = lastBody("api/app/tGuideTaskExecRec/saveTGuideTaskExecRec");
        // TaskId T2 and TaskName come from the chosen type, while the labels 电话 and 联系已回复 go out
        // as the codes phone and replied.
        assertEquals("T2", part(body, "TaskId"));
        assertEquals("购后回访", part(body, "TaskName"));
        assertEquals("phone", part(body, "ExecWay"));
        assertEquals("replied", part(body, "FeedbackContent"));
        assertEquals("已约周六到店", part(body, "Memo"));
        // CardCode is sent as VIP01, separate from the member code M01 used elsewhere.
        assertEquals("VIP01", part(body, "CardCode"));
    }

    /** Profile › 服用量设置 lists the customer's dosages; a new one needs goods, then goods (picked in the drawer) and amount go to save_dosageset. */
    @Test
    public void dosageSettings() {
        MemberDetailActivity detail = detail();
        detail.findViewById(R.id.ll_take_setting).performClick();
        MemberTakeSettingActivity take = App.follow(detail, MemberTakeSettingActivity.class);
        // The dosage list is requested with the member code in gkdm.
        assertEquals("M01", part(lastBody("whxwxwposdrp/stock/get_dosagesetlist"), "gkdm"));
        String texts = App.texts(take);
        assertTrue(texts, texts.contains("蜂王浆(SP07)") && texts.contains("一天服用量：1"));

        take.findViewById(R.id.top_right_iv2).performClick();
        MemberAddTakeActivity add = App.follow(take, MemberAddTakeActivity.class);
        add.findViewById(R.id.top_right_iv).performClick();
        assertEquals("请选择商品", toast());
        add.findViewById(R.id.ll_goods_select).performClick();
        App.settle();
        // The drawer slides in by animation, so its row is tapped on the result list itself.
        RecyclerView goods = add.findViewById(R.id.rcv_result);
        android.view.View row = goods.getLayoutManager().findViewByPosition(0);
        assertTrue(textOf(row), textOf(row).contains("阿胶糕"));
        row.performClick();
        App.settle();
        // The row tap alone does not pick the goods; the drawer's ensure button confirms the pick.
        add.findViewById(R.id.tv_draw_ensure).performClick();
        App.settle();
        ((EditText) add.findViewById(R.id.et_take_num)).setText("2");
        add.findViewById(R.id.top_right_iv).performClick();
        App.settle();

        // The record field is itself JSON text: part pulls it out, then it is searched for the
        // goods code, the amount as a quoted string and the member.
        String record = part(lastBody("whxwxwposdrp/stock/save_dosageset"), "record");
        // The row shown as 阿胶糕 is sent with goods code SP01.
        assertTrue(record, record.contains("\"spdm\":\"SP01\"") && record.contains("\"sl\":\"2\"") && record.contains("\"gkdm\":\"M01\""));
        assertTrue(add.isFinishing());
    }

    private static String textOf(android.view.View view) {
        StringBuilder sb = new StringBuilder();
        App.texts(view, sb);
        // Removes the " | " separators App.texts puts between views, so text split across views
        // can be matched as one string.
        return sb.toString().replace(" | ", "");
    }
}
