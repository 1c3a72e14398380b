/*
 * Shows a centered dialog for editing a deposit amount, with input passed through an
 * InputFilterMinMax built from 0, max and 2. The caller can set a label with setTitle and a
 * starting value with setOldPrice, before or after the popup is built; onCreate applies the stored
 * values. Confirm copies the field text into the public price field without further checks. It
 * then calls the yes listener, which reads the value from there.
 */
package com.galronex.f8laike.customview.popuwindow;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.galronex.f8laike.R;
import com.galronex.f8laike.customview.InputFilterMinMax;
import com.lxj.xpopup.core.CenterPopupView;

public class EditDepositPopupWindow extends CenterPopupView implements View.OnClickListener {

    private View.OnClickListener onYesClickListener;
    private View.OnClickListener onNoClickListener;
    private TextView tvYes;
    private TextView tvNo;
    private EditText etPrice;
    private String title;
    private TextView name;
    private ImageView imgOne;
    /**
     * Text from the last confirm, or the value passed to setOldPrice; listeners read it here.
     */
    public String price;
    private float max;

    public void setYesOnClickListener(View.OnClickListener onYesClickListener) {
        this.onYesClickListener = onYesClickListener;
    }


    public void setNoOnClickListener(View.OnClickListener onNoClickListener) {
        this.onNoClickListener = onNoClickListener;
    }

    public EditDepositPopupWindow(Context context, float max) {
        super(context);
        this.max = max;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_edit_deposit_confirm;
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
        imgOne.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                etPrice.setText("");
            }
        });
        InputFilterMinMax inputFilterMinMax = new InputFilterMinMax(0.0F, max, 2);
        etPrice.setFilters(new InputFilter[]{inputFilterMinMax});
        // A price stored by setOldPrice before creation is shown here; if there is none, the field
        // stays empty and the cursor is not moved.
        etPrice.setText(price);
        if (!TextUtils.isEmpty(price)) {
            LogUtils.i("======" + price);
            etPrice.setSelection(price.length());
        }
        name.setText(title);
    }

    public void setTitle(String title) {
        this.title = title;
        if (name != null) {
            name.setText(title);
        }
    }

    /**
     * Once the view exists, the text is written at once and the cursor moved to its end, which
     * reads price.length(), so price must be non-null at that point.
     */
    public void setOldPrice(String price) {
        this.price = price;
        if (etPrice != null) {
            etPrice.setText(price);
            etPrice.setSelection(price.length());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_yes:
                price = etPrice.getText().toString();
                if (onYesClickListener != null) {
                    onYesClickListener.onClick(v);
                }
                // Closes whether or not a yes listener is set.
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
}
