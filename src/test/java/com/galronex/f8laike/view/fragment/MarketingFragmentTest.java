package com.galronex.f8laike.view.fragment;

import static com.galronex.f8laike.testing.crm.Ui.click;
import static com.galronex.f8laike.testing.crm.Ui.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.bean.CustomerVirtualCardBean;
import com.galronex.f8laike.stubs.BackendStandIn;
import com.galronex.f8laike.testing.App;
import com.galronex.f8laike.utils.NetworkUtils;
import com.galronex.f8laike.view.activity.MainActivity;
import com.galronex.f8laike.view.activity.member.GoodsRecommendDetailActivity;
import com.galronex.f8laike.view.activity.member.GoodsRecommendListActivity;
import com.galronex.f8laike.view.activity.member.MemberSignAddActivity;
import com.galronex.f8laike.view.activity.member.MemberSignListActivity;
import com.galronex.f8laike.view.activity.reservation.ReservationActivity;
import com.galronex.f8laike.view.activity.reservation.ReservationNameActivity;
import com.galronex.f8laike.view.activity.task.TaskGwghActivity;
import com.galronex.f8laike.view.activity.task.TaskHyfzActivity;
import com.galronex.f8laike.view.activity.task.TaskHyfzDetailActivity;
import com.galronex.f8laike.view.activity.task.TaskSendMsgActivity;
import com.galronex.f8laike.view.activity.task.TaskMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * Runs on a tall 411 by 1600 dp screen configuration for every test in the class.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class MarketingFragmentTest {

    /**
     * Set anew in each test through App.backend, since JUnit builds a fresh instance per test;
     * lastBody fails with a null error if it was never assigned.
     */
    private BackendStandIn backend;

    /** The Marketing tab (the second tab here, after Customers), as tapping it shows it. */
    private MainActivity marketing() {
        // Choosing the scenario before signIn means the sign-in and the first page loads are
        // answered from the marketing data.
        backend = App.backend("marketing");
        App.signIn();
        MainActivity main = App.main();
        // Page index 1 is the Marketing tab; settling afterwards lets the tab's loads and layout
        // finish before a tile is clicked.
        main.mViewPager.setCurrentItem(1);
        App.settle();
        return main;
    }

    /**
     * Clicks the tile shown under NAME, then follows the started intent and returns the opened
     * screen cast to the expected class, so a wrong target screen fails here.
     */
    private <T extends Activity> T tile(MainActivity main, String name, Class<T> screen) {
        click(main, name);
        return App.follow(main, screen);
    }

    /**
     * Returns the body of the most recent request to ROUTE, failing with "route not sent" when
     * none was recorded; the bare calls below use it just as a sent-check.
     */
    private String lastBody(String route) {
        List<BackendStandIn.Request> sent = backend.requests(route);
        assertTrue(route + " not sent", !sent.isEmpty());
        return sent.get(sent.size() - 1).body;
    }

    /** Marketing › 会员签到 lists the check-ins (whxwxwposdrp/get_hyqdpagelist); a new check-in is refused without its photo. */
    @Test
    public void memberCheckInList() {
        MemberSignListActivity sign = tile(marketing(), "会员签到", MemberSignListActivity.class);
        lastBody("whxwxwposdrp/get_hyqdpagelist");
        String texts = App.texts(sign);
        assertTrue(texts, texts.contains("冯签到"));

        // The top right icon of the check-in list opens the add screen.
        sign.findViewById(R.id.top_right_iv).performClick();
        MemberSignAddActivity add = App.follow(sign, MemberSignAddActivity.class);
        // Saving straight away, with no photo picked, must be stopped on the screen itself.
        add.findViewById(R.id.top_right_iv1).performClick();
        assertEquals("请上传签到图片后再保存", toast());
        // The refusal happens before any network call, so the save route stays empty.
        assertTrue(backend.requests("whxwxwposdrp/savehyqd").isEmpty());
    }

    /** Marketing › 预约签到 shows the events with today's bookings and sign-ins; an event's list signs a member in by code (signinPreBook). */
    @Test
    public void eventReservations() {
        ReservationActivity reservation = tile(marketing(), "预约签到", ReservationActivity.class);
        lastBody("api/app/tActPreBook/getTActPreBookSigninList");
        String texts = App.texts(reservation);
        // The event name and the 12 and 7 shown beside it come from the marketing scenario's event
        // list.
        assertTrue(texts, texts.contains("年终答谢会") && texts.contains("12") && texts.contains("7"));

        click(reservation, "年终答谢会");
        ReservationNameActivity names = App.follow(reservation, ReservationNameActivity.class);
        // Opening the event asks for its members' sign-ins with that event's actionId A1.
        assertTrue(lastBody("api/app/tActPreBook/getMemberSigninPageList").contains("\"actionId\":\"A1\""));
        assertTrue(App.texts(names).contains("冯签到"));
        // This opens the entry for a sign-in code; settling lets edt_code and tv_yes appear before
        // they are used.
        names.findViewById(R.id.tv_yy_qdmqd).performClick();
        App.settle();
        ((android.widget.EditText) names.findViewById(R.id.edt_code)).setText("QD8888");
        names.findViewById(R.id.tv_yes).performClick();
        App.settle();
        String body = lastBody("api/app/tActPreBook/signinPreBook");
        // The code typed in and the event's id both travel in the signinPreBook body, and the
        // success toast follows the backend's answer.
        assertTrue(body, body.contains("\"signInCode\":\"QD8888\"") && body.contains("\"actionId\":\"A1\""));
        assertEquals("签到成功", toast());
    }

    /** 取消预约 (NetworkUtils.cancelYy) asks for the booking by its id in the path and hands the answer on. */
    @Test
    public void cancelAReservationSendsItsId() {
        // No main screen is opened here; only a backend and a signed-in session are needed to call
        // NetworkUtils directly.
        backend = App.backend("marketing");
        App.signIn();
        // A one-slot array lets the anonymous callback hand back either the data or the failure,
        // since locals it captures must be effectively final.
        final Object[] answer = new Object[1];
        NetworkUtils.cancelYy("R1", new NetworkUtils.ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                answer[0] = data;
            }

            @Override
            public void onFailure(Throwable throwable) {
                answer[0] = throwable;
            }
        });
        App.settle();
        // The booking id R1 is appended to the route path and sent as a GET, not in a body.
        assertEquals("GET", backend.requests("api/app/tActPreBook/signinPreBook/R1").get(0).method);
        // On failure the slot holds a Throwable, and printing it as the message shows why the bean
        // was not produced.
        assertTrue(String.valueOf(answer[0]), answer[0] instanceof CustomerVirtualCardBean);
    }

    /** Marketing › 商品推荐 loads the goods types and the guide's goods (getGuiderShopGoodsList); a goods row opens its detail, whose send offers 企业微信, 微信, 复制 and 取消. */
    @Test
    public void recommendGoods() {
        GoodsRecommendListActivity goods = tile(marketing(), "商品推荐", GoodsRecommendListActivity.class);
        // The goods types are fetched while the list screen opens, alongside the guide's goods
        // list.
        assertTrue(!backend.requests("api/app/tArcGoodsType/goodsTypes").isEmpty());
        lastBody("api/app/goods/getGuiderShopGoodsList");
        String texts = App.texts(goods);
        assertTrue(texts, texts.contains("燕窝礼盒"));

        click(goods, "商品：燕窝礼盒");
        GoodsRecommendDetailActivity detail = App.follow(goods, GoodsRecommendDetailActivity.class);
        String body = lastBody("api/app/goods/getGuiderShopGoodsDetail");
        // The detail request carries the goods code of the clicked row and the signed-in guide's
        // code DG01.
        assertTrue(body, body.contains("\"GoodsCode\":\"G01\"") && body.contains("\"guiderCode\":\"DG01\""));
        texts = App.texts(detail);
        // Price texts come from the scenario's goods detail, one with and one without the ￥ sign.
        assertTrue(texts, texts.contains("即食燕窝六瓶装") && texts.contains("298.00") && texts.contains("￥398.00"));

        detail.findViewById(R.id.tv_goods_send).performClick();
        texts = App.texts(detail);
        // After tapping send, the share choices appear on the same screen, with 企业微信 and 微信
        // sharing one text.
        assertTrue(texts, texts.contains("企业微信 | 微信") && texts.contains("复制") && texts.contains("取消"));
    }

    /** With the Customers tab granted the mini-program info is fetched; 分享商品 then shares over WeChat (not installed here). */
    @Test
    public void shareTheShopMiniProgram() {
        MainActivity main = marketing();
        // Opening main with the marketing scenario, where the Customers tab is granted, already
        // fetched the mini-program info.
        assertTrue(!backend.requests("api/app/gLoginLogic/app_GetMiniProgramInfo").isEmpty());
        click(main, "分享商品");
        // Sharing needs the WeChat app, which the test device lacks, so it ends in this toast.
        assertEquals("您还没有安装微信", toast());
    }

    /** Rule: without the Customers tab no mini-program info is fetched, so 积分商城 (share the member mini-program) only says so. */
    @Test
    public void noCustomersTabNoMiniProgramInfo() {
        // This scenario leaves out the Customers tab, so sign-in and main are set up without
        // marketing().
        backend = App.backend("marketing-no-customers-tab");
        App.signIn();
        MainActivity main = App.main();
        click(main, "积分商城");
        // The mini-program info route must stay unused; the share then fails with the toast
        // checked next.
        assertTrue(backend.requests("api/app/gLoginLogic/app_GetMiniProgramInfo").isEmpty());
        assertEquals("分享异常,未获取到小程序信息", toast());
    }

    /** Marketing › 导购任务 lists my task types with done/total (getTGuideTaskTypeHomePageList for my guide code). */
    @Test
    public void openMyTaskCentre() {
        TaskMainActivity tasks = tile(marketing(), "导购任务", TaskMainActivity.class);
        String body = lastBody("api/app/tGuideTaskType/getTGuideTaskTypeHomePageList");
        // The request is made for the signed-in guide code DG01.
        assertTrue(body, body.contains("DG01"));
        String texts = App.texts(tasks);
        // Each task type is listed with its state, here 购物关怀 still to do and 会员分组 done.
        assertTrue(texts, texts.contains("购物关怀") && texts.contains("待完成") && texts.contains("会员分组") && texts.contains("已完成"));
    }

    /** Task centre › 购物关怀 asks for that task type's groups (getTaskTypeHomePageDetailList), lists its customers; calling the ticked one dials and reports the task done by phone. */
    @Test
    public void workCustomerCareTasks() {
        TaskMainActivity tasks = tile(marketing(), "导购任务", TaskMainActivity.class);
        click(tasks, "购物关怀");
        TaskGwghActivity care = App.follow(tasks, TaskGwghActivity.class);
        String body = lastBody("api/app/tGuideTaskType/getTaskTypeHomePageDetailList");
        // The customer care type travels as taskTypeId ShoppingCare together with the guide code.
        assertTrue(body, body.contains("\"taskTypeId\":\"ShoppingCare\"") && body.contains("\"guiderCode\":\"DG01\""));
        String texts = App.texts(care);
        assertTrue(texts, texts.contains("三天回访") && texts.contains("钱顾客"));

        // Clicking the customer ticks it; the call button then acts on the ticked row.
        click(care, "钱顾客");
        care.findViewById(R.id.tv_member_call).performClick();
        App.settle();
        Intent dial = Shadows.shadowOf(care).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent only fills in the number, leaving the call to the user; the follow-up is
        // reported with execWay phone for task TK1.
        assertEquals("tel:13500000005", dial.getDataString());
        body = lastBody("api/app/tGuideTaskItem/taskTypeFollowUpById");
        assertTrue(body, body.contains("\"taskId\":\"TK1\"") && body.contains("\"execWay\":\"phone\""));
    }

    /** Task centre › 会员分组 lists the member-group activities; one lists its customers (getTaskTypeMemberSchemesList), a ticked one goes to the message screen. */
    @Test
    public void workMemberGroupTasks() {
        TaskMainActivity tasks = tile(marketing(), "导购任务", TaskMainActivity.class);
        click(tasks, "会员分组");
        TaskHyfzActivity groups = App.follow(tasks, TaskHyfzActivity.class);
        // Opening the group screen must have requested the member-scheme activities.
        lastBody("api/app/tGuideTaskType/getTaskTypeMemberSchemesDataList");
        String texts = App.texts(groups);
        assertTrue(texts, texts.contains("高净值客户"));

        click(groups, "高净值客户");
        TaskHyfzDetailActivity detail = App.follow(groups, TaskHyfzDetailActivity.class);
        String body = lastBody("api/app/tGuideTaskType/getTaskTypeMemberSchemesList");
        // The customers of the picked group are asked for with MemberSchemes and the guide code.
        assertTrue(body, body.contains("MemberSchemes") && body.contains("DG01"));
        click(detail, "卫会员");
        detail.findViewById(R.id.tv_member_msg).performClick();
        TaskSendMsgActivity msg = App.follow(detail, TaskSendMsgActivity.class);
        // The message screen gets the task kind IsSalesVisit and the ticked users as extras.
        assertEquals("IsSalesVisit", msg.getIntent().getStringExtra("TASK_MSG_TYPE"));
        List<?> users = (List<?>) msg.getIntent().getSerializableExtra("TASK_SELECT_USER");
        // Only the one ticked member is handed over.
        assertEquals(1, users.size());
    }
}
