package com.galronex.f8laike.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.galronex.f8laike.R;
import com.galronex.f8laike.stubs.BackendStandIn;
import com.galronex.f8laike.testing.App;
import com.galronex.f8laike.testing.Pos;
import com.galronex.f8laike.view.fragment.HomeFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SyDepositListActivityTest {

    /** The deposits tile lists the shop's deposit slips. */
    @Test
    public void depositListShowsTheShopsDeposits() {
        BackendStandIn backend = App.backend("deposit-list");
        HomeFragment home = Pos.cashier();
        SyDepositListActivity screen = (SyDepositListActivity) Pos.tile(home, "订金列表");
        String texts = App.texts(screen);
        assertTrue(texts, texts.contains("订金单列表") && texts.contains("单据编号：DJ0001") && texts.contains("订    金："));
        // The list request must carry the shop code MD001 in its shop_code field.
        assertEquals("MD001", Pos.sent(backend, "whxwpos/pos/get_depositrecordlist", "shop_code"));
    }

    /** Search: a search by slip number after one by phone asks for that number alone. */
    @Test
    public void searchByNumberAfterPhoneDropsThePhone() {
        BackendStandIn backend = App.backend("deposit-list");
        HomeFragment home = Pos.cashier();
        SyDepositListActivity screen = (SyDepositListActivity) Pos.tile(home, "订金列表");
        EditText search = screen.findViewById(R.id.edt_search);
        search.setText("13912345678");
        Pos.click(screen.findViewById(R.id.iv_search_btn));
        App.settle();
        search.setText("DJ0001");
        Pos.click(screen.findViewById(R.id.iv_search_btn));
        App.settle();
        // Both searches send a request, so only the latest body is checked: it must hold the slip
        // number and no trace of the phone.
        List<BackendStandIn.Request> sent = backend.requests("whxwpos/pos/get_depositrecordlist");
        String body = sent.get(sent.size() - 1).body;
        assertTrue(body, body.contains("DJ0001") && !body.contains("13912345678"));
    }

    /** A next page that fails (the server answers 500) is asked for again by the next load-more, not skipped. */
    @Test
    public void aFailedNextPageIsAskedForAgain() {
        App.backend("deposit-list");
        HomeFragment home = Pos.cashier();
        SyDepositListActivity screen = (SyDepositListActivity) Pos.tile(home, "订金列表");
        SmartRefreshLayout refresh = screen.findViewById(R.id.refreshLayout);
        App.backend("deposit-list-page-fails");
        screen.onLoadMore(refresh);
        App.settle();
        // The healthy scenario is back for the retry, and its returned recorder is the one whose
        // requests are checked.
        BackendStandIn backend = App.backend("deposit-list");
        screen.onLoadMore(refresh);
        App.settle();
        // The screen opened on page 1, so the failed load-more asked for page 2. The retry must
        // ask for 2 again; a 3 would mean the failure still moved the page counter on.
        assertEquals("2", Pos.sent(backend, "whxwpos/pos/get_depositrecordlist", "page"));
    }
}
