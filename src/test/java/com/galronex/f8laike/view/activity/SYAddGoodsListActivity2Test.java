package com.galronex.f8laike.view.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.galronex.f8laike.R;
import com.galronex.f8laike.testing.App;
import com.galronex.f8laike.testing.Taps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SYAddGoodsListActivity2Test {

    /**
     * In the batch stocktake's goods picker, a search that finds one goods opens its size popup; a count typed there
     * and then deleted counts as none, so confirming puts nothing in the cart.
     */
    @Test
    public void aDeletedCountCountsAsNone() {
        App.backend("goods-picker-single-match");
        App.signIn();
        Activity picker = App.open(pickerOfABatchStocktake());
        Taps.texts(picker);
        ((EditText) picker.findViewById(R.id.et_count)).setText("3");
        Taps.texts(picker);
        ((EditText) picker.findViewById(R.id.et_count)).setText("");
        Taps.texts(picker);
        picker.findViewById(R.id.tv_save).performClick();
        App.settle();
        assertEquals("0", ((TextView) picker.findViewById(R.id.tv_all_count)).getText().toString());
    }

    /** The extras AddPcpdActivity's 添加商品 gives the picker. */
    private static Intent pickerOfABatchStocktake() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SYAddGoodsListActivity2.class);
        intent.putExtra("is_show_money", true);
        intent.putExtra("IS_SHOW_MONEY_BZJ", true);
        intent.putExtra("IS_SHOW_MONEY_EDIT", true);
        intent.putExtra("IS_PCPDD", true);
        intent.putExtra("wholesale_type", "CKPDD");
        intent.putExtra("IS_MDDOC", true);
        return intent;
    }
}
