package com.galronex.f8laike.view.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.galronex.f8laike.constants.Constants;
import com.galronex.f8laike.stubs.BackendStandIn;
import com.galronex.f8laike.testing.App;
import com.galronex.f8laike.testing.d.Taps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SYAddGoodsListActivityTest {

    /** F6: the goods picker, opened as the stock adjustment's 添加商品 opens it, lists the goods the gateway answers. */
    @Test
    public void pickerListsTheGoodsForTheDocument() {
        BackendStandIn backend = App.backend("f6");
        App.signIn();
        Activity picker = App.open(pickerOfAStockAdjustment());
        String texts = Taps.texts(picker);
        assertTrue(texts, texts.contains("羊绒衫(SP8001)") && texts.contains("羊绒裤(SP8002)") && texts.contains("¥ 399.00"));
        String sent = backend.requests("whxwbase/goods/get_goodslist_by_cond").toString();
        assertTrue(sent, sent.contains("CK01"));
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
