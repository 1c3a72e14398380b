/*
 * Opens the stocktake list from the 门店 tab's 盘点单 tile. It checks that the request to the stock
 * service named the signed-in shop. It also checks that each row's state label follows the rule
 * that voided beats confirmed, confirmed shows as 已盘点, and anything else is a draft.
 */
package com.galronex.f8laike.view.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.galronex.f8laike.stubs.BackendStandIn;
import com.galronex.f8laike.testing.App;
import com.galronex.f8laike.testing.Taps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StockTakingHistoryActivityTest {

    /** Store-ops › 盘点单 lists this shop's stocktakes as the stock service answers. */
    @Test
    public void storeStocktakeListsTheShopsCounts() {
        BackendStandIn backend = App.backend("store-stocktakes");
        App.signIn();
        Activity screen = Taps.tile(App.main(), "门店", "盘点单");
        // The failure message is the class name of the screen that actually opened, which makes a
        // wrong tile easy to spot.
        assertTrue(screen.getClass().getSimpleName(), screen instanceof StockTakingHistoryActivity);
        String texts = Taps.texts(screen);
        assertTrue(texts, texts.contains("PD2612001"));
        // All requests to the list path are joined into one string so MD001 can be found in any
        // field; on failure, the message lists every request made.
        String sent = backend.requests("whxwstock/stm_take_stock_record/get_list").toString();
        assertTrue(backend.requests().toString(), sent.contains("MD001"));
    }

    /** A voided stocktake shows as 已终止 even when it was confirmed; a confirmed one as 已盘点; any other as 草稿. */
    @Test
    public void stocktakeRowsShowTheirState() {
        App.backend("store-stocktakes");
        App.signIn();
        Activity screen = Taps.tile(App.main(), "门店", "盘点单");
        // The scenario's three rows cover one state each; PD2612002 is the one both voided and
        // confirmed.
        assertTrue(Taps.row(screen, "PD2612001"), Taps.row(screen, "PD2612001").contains("已盘点"));
        assertTrue(Taps.row(screen, "PD2612002"), Taps.row(screen, "PD2612002").contains("已终止"));
        assertTrue(Taps.row(screen, "PD2612003"), Taps.row(screen, "PD2612003").contains("草稿"));
    }
}
