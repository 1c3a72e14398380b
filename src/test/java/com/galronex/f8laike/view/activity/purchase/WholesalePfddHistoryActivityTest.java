/*
 * Covers the 批发订单 list screen in two ways. With good server answers it renders the order and
 * requests the first page. With a failing server it shows only the no-network view. StoreTile.open
 * picks the server answers by name, and StoreTile.backend records each request so the page
 * parameter can be read back.
 */
package com.galronex.f8laike.view.activity.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galronex.f8laike.stubs.BackendStandIn;
import com.galronex.f8laike.testing.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class WholesalePfddHistoryActivityTest {

    /** Store tile 批发订单 opens the wholesale-order list, which asks for page 1 and shows the order as a draft. */
    @Test
    public void wholesaleOrderTileListsTheOrders() {
        WholesalePfddHistoryActivity list = StoreTile.open("wholesale-orders", "批发订单", WholesalePfddHistoryActivity.class);
        String texts = App.texts(list);
        assertTrue(texts, texts.contains("PFJRD260001") && texts.contains("华东批发") && texts.contains("草稿"));
        // The first recorded call to the page-list endpoint is the list's opening load.
        BackendStandIn.Request sent = StoreTile.backend.requests("whxwxwposdrp/stock/get_pfjrdpagelist").get(0);
        // StoreTile.part pulls one named field out of the request body, and the opening load must
        // ask for page "1".
        assertEquals("1", StoreTile.part(sent.body, "page"));
    }

    /** Error path: when the server fails the list request (HTTP 500), the list shows the no-network view, not data. */
    @Test
    public void wholesaleOrderListShowsTheNetworkErrorWhenTheServerFails() {
        // The wholesale-orders-error answers make the list endpoint fail, which drives the error
        // branch.
        WholesalePfddHistoryActivity list = StoreTile.open("wholesale-orders-error", "批发订单", WholesalePfddHistoryActivity.class);
        String texts = App.texts(list);
        // No "PFJRD" order number may leak onto the screen beside the error text.
        assertTrue(texts, texts.contains("网络异常，请检查网络") && !texts.contains("PFJRD"));
    }
}
