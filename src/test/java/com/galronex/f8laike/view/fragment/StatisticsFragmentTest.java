package com.galronex.f8laike.view.fragment;

import static com.galronex.f8laike.testing.crm.Ui.click;
import static com.galronex.f8laike.testing.crm.Ui.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galronex.f8laike.R;
import com.galronex.f8laike.stubs.BackendStandIn;
import com.galronex.f8laike.testing.App;
import com.galronex.f8laike.view.activity.MainActivity;
import com.galronex.f8laike.view.activity.member.MemberListActivity;
import com.galronex.f8laike.view.activity.member.MemberTransferActivity;
import com.galronex.f8laike.view.activity.member.MemberTransferChildActivity;
import com.galronex.f8laike.view.activity.member.MemberTransferGuideActivity;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class StatisticsFragmentTest {

    /**
     * Recorder of the scenario chosen by statistics(); lastBody reads it.
     */
    private BackendStandIn backend;

    private MainActivity statistics() {
        backend = App.backend("statistics");
        App.signIn();
        return App.main();
    }

    /**
     * Fails if ROUTE was never requested and otherwise returns its newest body.
     */
    private String lastBody(String route) {
        List<BackendStandIn.Request> sent = backend.requests(route);
        assertTrue(route + " not sent", !sent.isEmpty());
        return sent.get(sent.size() - 1).body;
    }

    /** Statistics › 会员列表 lists every customer (gClientLogic/app_GetClientData) for the signed-in user. */
    @Test
    public void allCustomerList() {
        MainActivity main = statistics();
        click(main, "会员列表");
        MemberListActivity list = App.follow(main, MemberListActivity.class);
        // The customer list request is scoped by the signed-in mobile.
        assertTrue(lastBody("api/app/gClientLogic/app_GetClientData").contains("\"mobile\":\"13800000000\""));
        String texts = App.texts(list);
        // The list shows each customer's name together with a card type and a shop, all taken from
        // the scenario.
        assertTrue(texts, texts.contains("林全店") && texts.contains("VIP31") && texts.contains("二号店"));
    }

    /** A load-more that fails leaves its page to be asked for again by the next load-more. */
    @Test
    public void failedLoadMoreAsksForTheSamePageAgain() {
        MainActivity main = statistics();
        click(main, "会员列表");
        MemberListActivity list = App.follow(main, MemberListActivity.class);
        SmartRefreshLayout refresh = list.findViewById(R.id.sr_refresh);
        App.backend("statistics-load-more-fails");
        list.onLoadMore(refresh);
        App.settle();
        // The failed request asked for page 2, the page after the first load.
        assertTrue(lastBody("api/app/gClientLogic/app_GetClientData").contains("\"page\":2"));
        // Back on the working scenario, the retry must ask for page 2 again: the failure did not
        // move the page on, so no page is skipped.
        App.backend("statistics");
        list.onLoadMore(refresh);
        App.settle();
        String body = lastBody("api/app/gClientLogic/app_GetClientData");
        assertTrue(body, body.contains("\"page\":2"));
    }

    /** Statistics › 会员转移 lists departed guides; one's customers load, none ticked is refused, a ticked one goes to the chosen in-service guide (navUpdateMemberGuider). */
    @Test
    public void transferCustomersOfADepartedGuide() {
        MainActivity main = statistics();
        click(main, "会员转移");
        MemberTransferActivity transfer = App.follow(main, MemberTransferActivity.class);
        // Opening the transfer screen must request the list of departed guides.
        lastBody("api/app/tGuider/getResignedShoppingGuide");
        click(transfer, "孙离职");
        MemberTransferChildActivity customers = App.follow(transfer, MemberTransferChildActivity.class);
        // DG09 is the tapped departed guide's code, and it is passed on to the customer request.
        assertTrue(lastBody("api/app/gClientLogic/getData").contains("DG09"));

        // With no customer ticked, the button only shows a toast and starts nothing.
        customers.findViewById(R.id.tv_select_guider).performClick();
        assertEquals("请选择要分配的会员", toast());
        click(customers, "何新客");
        customers.findViewById(R.id.tv_select_guider).performClick();
        MemberTransferGuideActivity guide = App.follow(customers, MemberTransferGuideActivity.class);
        // The ticked customer's code goes as a one-item list, and the departed guide's code goes
        // as OLDER_GUIDE.
        assertEquals("[M42]", guide.getIntent().getStringArrayListExtra("member_code").toString());
        assertEquals("DG09", guide.getIntent().getStringExtra("OLDER_GUIDE"));
        lastBody("api/app/tGuider/getInServiceShoppingGuide");
        assertTrue(App.texts(guide).contains("王店长"));

        // The guide screen reuses the tv_select_guider id for its confirm; pressing it before a
        // guide is ticked gives a toast.
        guide.findViewById(R.id.tv_select_guider).performClick();
        assertEquals("请选择导购", toast());
        guide.findViewById(R.id.iv_member_check).performClick();
        App.settle();
        ((android.widget.EditText) guide.findViewById(R.id.et_transfer)).setText("100");
        // The confirm sends the old guide, the customer codes, the picked guide DG01, and the
        // typed 100 as the number radio.
        guide.findViewById(R.id.tv_select_guider).performClick();
        App.settle();
        String body = lastBody("api/app/tGuider/navUpdateMemberGuider");
        assertTrue(body, body.contains("\"guiderCode\":\"DG09\"") && body.contains("\"memebershipCodes\":[\"M42\"]")
                && body.contains("\"newGuiderCode\":\"DG01\"") && body.contains("\"radio\":100"));
    }
}
