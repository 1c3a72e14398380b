package com.galronex.f8laike.view.activity.allocate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galronex.f8laike.R;
import com.galronex.f8laike.constants.Constants;
import com.galronex.f8laike.customview.popuwindow.BottomFhtcPopupWindow;
import com.galronex.f8laike.entity.bean.AllocateDetailBean;
import com.galronex.f8laike.stubs.BackendStandIn;
import com.galronex.f8laike.testing.App;
import com.galronex.f8laike.view.activity.MainActivity;
import com.galronex.f8laike.view.activity.purchase.AddOrderActivity;
import com.galronex.f8laike.view.activity.purchase.OrderHistoryActivity;
import com.galronex.f8laike.view.activity.purchase.StoreTile;
import com.galronex.f8laike.view.fragment.Taps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class AllocateActivityTest {

    /**
     * A user of a tenant with erpType 2 (the 分货 action is left out for erpType 1) opens an approved purchase
     * order from the purchase-order list; its menu's 分货 opens the allocation screen, which asks get_fhhzxxlist for
     * that order's goods and shows ordered and already allocated quantities.
     */
    @Test
    public void allocateAnApprovedOrderShowsItsGoods() {
        MainActivity main = StoreTile.main("purchase-order-allocation");
        App.signIn();
        StoreTile.tap(main, "采购订单");
        OrderHistoryActivity list = App.follow(main, OrderHistoryActivity.class);
        StoreTile.row(list.findViewById(android.R.id.content), "JORDER260002").performClick();
        AddOrderActivity order = App.follow(list, AddOrderActivity.class);
        order.findViewById(R.id.top_right_iv).performClick();
        App.settle();
        PopupWindow menu = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        StoreTile.row(menu.getContentView(), "分货").performClick();
        AllocateActivity allocate = App.follow(order, AllocateActivity.class);

        String texts = App.texts(allocate);
        assertTrue(texts, texts.contains("SP001") && texts.contains("羊毛衫") && texts.contains("40.0"));
        assertEquals("JORDER260002", StoreTile.part(
                StoreTile.backend.requests("whxwxwposdrp/stock/get_fhhzxxlist").get(0).body, "djbh"));
    }

    /** Opens 分货明细 of SP001 in order JORDER260002 for customer K01, as the order's customer list does. */
    private static AllocateSkuActivity openSku(String folder) {
        App.backend(folder);
        App.signIn();
        ArrayList<AllocateDetailBean.FpkhinfoBean> customers = new ArrayList<>();
        for (String[] kh : new String[][]{{"K01", "一号店"}, {"K02", "二号店"}}) {
            AllocateDetailBean.FpkhinfoBean bean = new AllocateDetailBean.FpkhinfoBean();
            bean.setKhdm(kh[0]);
            bean.setKhmc(kh[1]);
            bean.setZt("0");
            customers.add(bean);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllocateSkuActivity.class);
        intent.putExtra(Constants.DJBH, "JORDER260002");
        intent.putExtra("GOOD_SPDM", "SP001");
        intent.putExtra("khdm", "K01");
        intent.putExtra("KHMC", "一号店");
        intent.putExtra("KH_LIST", customers);
        return (AllocateSkuActivity) App.open(intent);
    }

    /** Taps the customer line of SKU and picks customer NAME in the bottom sheet. */
    private static void switchCustomer(AllocateSkuActivity sku, String name) {
        Taps.id(sku, R.id.ll_kehu);
        BottomFhtcPopupWindow sheet = StoreTile.view(sku.getWindow().getDecorView(), BottomFhtcPopupWindow.class);
        StoreTile.row(sheet, name).performClick();
        sheet.findViewById(R.id.tv_save).performClick();
        App.settle();
    }

    /**
     * K01's 3 are on screen; switching to K02 saves them for K01, but K02's counts fail to load: the screen goes
     * back to K01, and 保存 stores the 3 for K01 instead of over K02's stored 5.
     */
    @Test
    public void failedCountsLoadAfterSwitchingCustomerSavesTheShownCountsForTheirCustomer() {
        AllocateSkuActivity sku = openSku("allocation-sku");
        BackendStandIn backend = App.backend("allocation-sku-counts-failed");
        switchCustomer(sku, "K02[二号店]");
        Taps.id(sku, R.id.tv_save);
        assertEquals("K01[一号店]", ((TextView) sku.findViewById(R.id.tv_kehu)).getText().toString());
        List<BackendStandIn.Request> saved = backend.requests("whxwxwposdrp/stock/save_fhdmx");
        String record = StoreTile.part(saved.get(saved.size() - 1).body, "record");
        assertTrue(record, record.contains("\"khdm\":\"K01\"") && record.contains("\"mxbh\":11") && !record.contains("K02"));
    }

    /** When K01's counts fail to load on opening, switching to K02 does not delete K01's stored counts. */
    @Test
    public void failedCountsLoadOnOpeningDeletesNothingWhenSwitchingCustomer() {
        AllocateSkuActivity sku = openSku("allocation-sku-counts-failed");
        BackendStandIn backend = App.backend("allocation-sku");
        switchCustomer(sku, "K02[二号店]");
        assertEquals(backend.requests().toString(), 0, backend.requests("whxwxwposdrp/stock/save_fhdmx").size());
        assertEquals("K02[二号店]", ((TextView) sku.findViewById(R.id.tv_kehu)).getText().toString());
    }
}
