/*
 * Opens the store tile 客户中心 with the "customer-centre" answers, checks a customer's list entry
 * with its debt, and follows that row's detail button to the customer's delivery summary.
 */
package com.galronex.f8laike.view.activity;

import static org.junit.Assert.assertTrue;

import com.galronex.f8laike.R;
import com.galronex.f8laike.testing.App;
import com.galronex.f8laike.view.activity.purchase.StoreTile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The very tall screen lets every row be laid out, so the text and row lookups below can reach
 * them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class CustomCenterActivityTest {

    /**
     * Store tile 客户中心 lists the wholesale customers with their debt; a row's detail opens the customer's
     * delivery summary, with the net shipped amount (shipped less returned).
     */
    @Test
    public void customerCentreListsCustomersAndOpensTheirSummary() {
        CustomCenterActivity centre = StoreTile.open("customer-centre", "客户中心", CustomCenterActivity.class);
        String texts = App.texts(centre);
        // A row shows the customer's code in brackets before the name, next to the debt amount.
        assertTrue(texts, texts.contains("[KH01]华东批发") && texts.contains("¥1200.00"));

        // StoreTile.row finds the row view that holds the text. The click goes to the detail
        // button inside that row, not to the row itself.
        StoreTile.row(centre.findViewById(android.R.id.content), "[KH01]华东批发").findViewById(R.id.tv_daogou_detail).performClick();
        CustomDetailActivity detail = App.follow(centre, CustomDetailActivity.class);
        texts = App.texts(detail);
        // The summary must show the customer's name, phone and net shipped amount together.
        assertTrue(texts, texts.contains("华东批发") && texts.contains("13800000002") && texts.contains("5400.00"));
    }
}
