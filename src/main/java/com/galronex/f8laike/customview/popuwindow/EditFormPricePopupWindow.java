/*
 * Shows a centered popup with one number field capped at a maximum and hands confirmation to the
 * caller through the yes listener; the message for empty input says discount or amount depending
 * on the title. Setters for the title, the preset text and tkje may run before the view exists,
 * and onCreate applies the title and preset. onClick stores the entered text in the public price
 * field before calling the yes listener, so that listener reads the value from price.
 */
package com.galronex.f8laike.customview.popuwindow;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.galronex.f8laike.R;
import com.galronex.f8laike.customview.InputFilterMinMax;
import com.galronex.f8laike.utils.NumberUtils;
import com.lxj.xpopup.core.CenterPopupView;

public class EditFormPricePopupWindow extends CenterPopupView implements View.OnClickListener {

    private String title;

    /**
     * Holds the preset text before creation and the entered text after yes is tapped.
     */
    public String price;
    private EditText etPrice;

    private View.OnClickListener onYesClickListener;
    private View.OnClickListener onNoClickListener;
    private TextView tvYes, tvNo;
    private TextView name;
    private ImageView imgOne;

    /**
     * Amount added to the entry for the over-balance check; 0 turns that check off.
     */
    public double tkje;

    private double max;

    public EditFormPricePopupWindow(Context context, double max) {
        super(context);
        // The cap is the given value, e.g. 50 stays 50. Both the input filter and the balance
        // check use this value.
        this.max = max;
    }

    public void setYesOnClickListener(OnClickListener onClickListener) {
        this.onYesClickListener = onClickListener;
    }

    public void setNoOnClickListener(OnClickListener onClickListener) {
        this.onNoClickListener = onClickListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_edit_form_price_confirm;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvYes = findViewById(R.id.tv_yes);
        tvNo = findViewById(R.id.tv_no);
        tvYes.setOnClickListener(this);
        tvNo.setOnClickListener(this);
        name = findViewById(R.id.tv_name);
        etPrice = findViewById(R.id.edt_price);
        imgOne = findViewById(R.id.img_one);
        // The clear icon empties the field.
        imgOne.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                etPrice.setText("");
            }
        });

        // The filter is built with 0 and max, cast to float, which is the same cap the balance
        // check reads.
        etPrice.setFilters(new InputFilter[]{new InputFilterMinMax(0.0F, (float) max, 2)});
        etPrice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        etPrice.requestFocus();

        // A price set by setOldPrice before showing is filled in here.
        if (!TextUtils.isEmpty(price)) {
            LogUtils.i(price);
            etPrice.setText(price);
        }
        // The title doubles as hint and label.
        etPrice.setHint(title);
        name.setText(title);
    }

    public void setTitle(String str) {
        title = str;
        if (name != null) {
            name.setText(str);
        }
    }

    public void setOldPrice(String price) {
        this.price = price;
        // After creation the text is replaced at once and the cursor moved to its end; an empty
        // price leaves the field as it is.
        if (etPrice != null && !TextUtils.isEmpty(price)) {
            etPrice.setText(price);
            etPrice.setSelection(price.length());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_yes:
                this.price = etPrice.getText().toString();
                if (TextUtils.isEmpty(price)) {
                    // title must have been set by now, since contains is called on it.
                    if (title.contains("折扣")) {
                        ToastUtils.showShort("请输入折扣");
                    } else {
                        ToastUtils.showShort("请输入金额");
                    }
                    return;
                }

                // This check runs only when tkje is nonzero. The entry plus tkje must not exceed
                // max, e.g. with max 100 and tkje 30, an entry of 80 is refused.
                if (tkje != 0) {
                    double pile = Double.parseDouble(price);
                    if (NumberUtils.add(pile, tkje) > max) {
                        LogUtils.i(NumberUtils.add(pile, tkje) + "===" + max);
                        ToastUtils.showShort("超出卡内余额");
                        return;
                    }
                }

                // The yes listener runs only after both checks pass, and it reads the value from
                // price.
                if (onYesClickListener != null) {

                    onYesClickListener.onClick(v);
                }

                dismiss();
                break;
            case R.id.tv_no:
                if (onNoClickListener != null) {
                    onNoClickListener.onClick(v);
                }
                dismiss();
                break;
        }
    }

    public void setTkje(double tkje) {
        this.tkje = tkje;
    }
}
