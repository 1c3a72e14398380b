/*
 * Opens the wholesale reconciliation screen from the 批发对账 tile and checks both what it shows and
 * how it pages. The first test reads the first page's document, customer, amount and payment, and
 * checks that the opening request asked for PageIndex 1. The second switches the data folder with
 * App.backend between calls, so that one load-more fails and the next one succeeds. It then checks
 * that the retry asks for the same page. Each phase answers from the folder that is current when
 * the request is made.
 */
package com.galronex.f8laike.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.galronex.f8laike.R;
import com.galronex.f8laike.stubs.BackendStandIn;
import com.galronex.f8laike.testing.App;
import com.galronex.f8laike.view.activity.purchase.StoreTile;
import com.galronex.f8laike.view.fragment.PfdzPageFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class PfdzActivityTest {

    /** Statistics tile 批发对账 (MSA021) opens the reconciliation by document, with its totals and rows. */
    @Test
    public void wholesaleReconciliationListsTheDocuments() {
        MainActivity main = StoreTile.main("wholesale-reconciliation");
        StoreTile.tap(main, R.id.profile_tabview, "批发对账");
        PfdzActivity pfdz = App.follow(main, PfdzActivity.class);
        String texts = App.texts(pfdz);
        assertTrue(texts, texts.contains("单据编号：PFXHD260003") && texts.contains("客户：[KH01]华东批发")
                && texts.contains("金额：600.00") && texts.contains("现金"));
        BackendStandIn.Request sent = StoreTile.backend.requests("whxwapp/report/get_pfdzdj").get(0);
        // The opening load asks for the first page, and pages are counted from 1.
        assertEquals("1", StoreTile.part(sent.body, "PageIndex"));
    }

    /** A next page that fails (the server answers 500) is asked for again by the next load-more, not skipped. */
    @Test
    public void aFailedNextPageIsAskedForAgain() {
        MainActivity main = StoreTile.main("wholesale-reconciliation");
        StoreTile.tap(main, R.id.profile_tabview, "批发对账");
        PfdzActivity pfdz = App.follow(main, PfdzActivity.class);
        PfdzPageFragment page = null;
        for (Fragment f : pfdz.getSupportFragmentManager().getFragments()) {
            // Keeps the first PfdzPageFragment found; later matches do not replace it.
            page = page == null && f instanceof PfdzPageFragment ? (PfdzPageFragment) f : page;
        }
        SmartRefreshLayout refresh = StoreTile.view(page.getView(), SmartRefreshLayout.class);
        // This folder answers the page request with 500, so the next load-more fails.
        App.backend("wholesale-reconciliation-page-fails");
        page.onLoadMore(refresh);
        App.settle();
        // The log of this backend starts after the failure, so get(0) below is the retried
        // request.
        BackendStandIn backend = App.backend("wholesale-reconciliation");
        page.onLoadMore(refresh);
        App.settle();
        // The retry asks for 2 again: the failed attempt must not have advanced the page counter,
        // or this would ask for 3.
        assertEquals("2", StoreTile.part(backend.requests("whxwapp/report/get_pfdzdj").get(0).body, "PageIndex"));
    }
}
