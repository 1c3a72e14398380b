package com.galronex.f8laike.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galronex.f8laike.stubs.BackendStandIn;
import com.galronex.f8laike.testing.App;
import com.galronex.f8laike.testing.Pos;
import com.galronex.f8laike.view.fragment.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SYCreditSalesListActivityTest {

    /** B18: the credit-slips tile lists the shop's sales on credit with what is repaid. */
    @Test
    public void b18CreditSlipsShowTheShopsCreditSales() {
        BackendStandIn backend = App.backend("b18");
        HomeFragment home = Pos.cashier();
        SYCreditSalesListActivity screen = (SYCreditSalesListActivity) Pos.tile(home, "赊销小票");
        String texts = App.texts(screen);
        assertTrue(texts, texts.contains("赊销小票") && texts.contains("单据编号：SX0001") && texts.contains("顾客名称：赵六"));
        assertEquals("MD001", Pos.sent(backend, "whxwxwposdrp/stock/get_lsxhdsxlist", "sddm"));
    }
}
