package com.galronex.f8laike.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.galronex.f8laike.R;
import com.galronex.f8laike.constants.Constants;
import com.galronex.f8laike.db.DaoUtilsStore;
import com.galronex.f8laike.db.GoodsDetailBean;
import com.galronex.f8laike.stubs.BackendStandIn;
import com.galronex.f8laike.testing.App;
import com.galronex.f8laike.testing.Taps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SYAddGoodsListActivityTest {

    /** The goods picker, opened as the stock adjustment's 添加商品 opens it, lists the goods the gateway answers. */
    @Test
    public void pickerListsTheGoodsForTheDocument() {
        BackendStandIn backend = App.backend("goods-picker");
        App.signIn();
        Activity picker = App.open(pickerOfAStockAdjustment());
        String texts = Taps.texts(picker);
        assertTrue(texts, texts.contains("羊绒衫(SP8001)") && texts.contains("羊绒裤(SP8002)") && texts.contains("¥ 399.00"));
        String sent = backend.requests("whxwbase/goods/get_goodslist_by_cond").toString();
        assertTrue(sent, sent.contains("CK01"));
    }

    /**
     * A search that finds one goods opens its size grid at once; a count entered there and confirmed goes into the
     * cart, and 完成 writes the cart to the local GreenDAO table and hands it back to the document.
     */
    @Test
    public void countedSizesGoIntoTheCart() {
        BackendStandIn backend = App.backend("goods-picker-single-match");
        App.signIn();
        Activity picker = App.open(pickerOfAStockAdjustment());
        assertTrue(backend.requests().toString(), backend.requests("whxwbase/goods/get_goodslist_by_cond_app").toString().contains("SP8001"));
        Taps.texts(picker);
        picker.findViewById(R.id.tv_jia).performClick();
        picker.findViewById(R.id.tv_jia).performClick();
        picker.findViewById(R.id.tv_save).performClick();
        App.settle();
        picker.findViewById(R.id.tv_finish).performClick();
        App.settle();

        List<GoodsDetailBean> cart = DaoUtilsStore.getInstance().getUserDaoUtils().queryAll();
        assertEquals(1, cart.size());
        assertEquals("SP8001", cart.get(0).getSpdm());
        assertEquals(2, cart.get(0).getSl());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(picker).getResultCode());
        assertTrue(Shadows.shadowOf(picker).getResultIntent().getStringExtra("reuslt_goods_car").contains("SP8001"));
    }

    /**
     * In an attribute's popup, a keyword that matches no value empties the list; with the keyword cleared, the
     * search button lists every value again.
     */
    @Test
    public void clearedAttributeSearchListsEveryValueAgain() {
        App.backend("goods-picker");
        App.signIn();
        Activity picker = App.open(pickerOfAStockAdjustment());
        Taps.tap(picker, "颜色");
        View popup = (View) picker.getWindow().getDecorView().findViewById(R.id.rcv_popup).getParent();
        EditText search = popup.findViewById(R.id.edt_search);
        search.setText("羊绒");
        popup.findViewById(R.id.iv_search_btn).performClick();
        assertFalse(Taps.texts(picker).contains("藏青"));
        search.setText("");
        popup.findViewById(R.id.iv_search_btn).performClick();
        String texts = Taps.texts(picker);
        assertTrue(texts, texts.contains("米白") && texts.contains("藏青"));
    }

    /** The extras AddKctzActivity.startAddGoods gives the picker (warehouse CK01, document type CKTZD). */
    static Intent pickerOfAStockAdjustment() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SYAddGoodsListActivity.class);
        intent.putExtra("is_show_money", true);
        intent.putExtra("IS_SHOW_MONEY_BZJ", true);
        intent.putExtra("IS_SHOW_MONEY_EDIT", true);
        intent.putExtra("CKDM", "CK01");
        intent.putExtra("ckmc", "总仓");
        intent.putExtra("khdm", "CK01");
        intent.putExtra("wholesale_type", "CKTZD");
        intent.putExtra("jgxd", "");
        intent.putExtra("zk", "1");
        intent.putExtra("qddm", "");
        intent.putExtra(Constants.DJBH, "");
        intent.putExtra("type", 3);
        return intent;
    }
}
