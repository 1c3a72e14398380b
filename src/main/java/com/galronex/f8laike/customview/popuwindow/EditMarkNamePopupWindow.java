/*
 * A centered XPopup dialog for editing a single free-text name, prefilled with an earlier value.
 * On confirm the entered text is stored in the public price field, where the yes listener reads
 * it. Empty text is refused with a toast and the dialog stays open. Cancel calls the no listener
 * and dismisses, and the clear icon empties the input.
 */
package com.galronex.f8laike.customview.popuwindow;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.galronex.f8laike.R;
import com.lxj.xpopup.core.CenterPopupView;

public class EditMarkNamePopupWindow extends CenterPopupView implements View.OnClickListener {

    private TextView tvYes;
    private TextView tvNo;
    private ImageView imgOne;
    private String title;
    /**
     * Holds the prefill before onCreate and the confirmed text afterward; it is overwritten with
     * the field's content when confirm is tapped, before the empty check runs.
     */
    public String price;
    private EditText etPrice;
    private OnClickListener onYesClickListener;
    private OnClickListener onNoClickListener;

    public void setYesOnClickListener(OnClickListener onYesClickListener) {
        this.onYesClickListener = onYesClickListener;
    }

    public void setNoOnClickListener(OnClickListener onNoClickListener) {
        this.onNoClickListener = onNoClickListener;
    }

    public EditMarkNamePopupWindow(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_edit_markname;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvYes = findViewById(R.id.tv_yes);
        tvNo = findViewById(R.id.tv_no);
        tvYes.setOnClickListener(this);
        tvNo.setOnClickListener(this);
        etPrice = findViewById(R.id.edt_price);
        imgOne = findViewById(R.id.img_one);
        imgOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etPrice.setText("");
            }
        });
        // A null price leaves the input empty; the cursor is moved only when there is text to
        // place it after.
        etPrice.setText(price);
        if (!TextUtils.isEmpty(price)) {
            etPrice.setSelection(price.length());
        }
        etPrice.setHint(title);

    }

    /**
     * Works before or after onCreate, and unlike the quantity dialog's setter, a null or empty
     * value still replaces the text in the input.
     */
    public void setOldPrice(String price) {
        this.price = price;
        if (etPrice != null) {
            etPrice.setText(price);
            if (!TextUtils.isEmpty(price)) {
                etPrice.setSelection(price.length());
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_no:
                if (onNoClickListener != null) {
                    onNoClickListener.onClick(v);
                }
                dismiss();
                break;
            case R.id.tv_yes:
                // Empty text is refused before any listener runs, so the yes listener only ever
                // sees a non-empty price.
                price = etPrice.getText().toString();
                if (TextUtils.isEmpty(price)) {
                    ToastUtils.showShort("备注名不能为空");
                    return;
                }
                if (onYesClickListener != null) {
                    onYesClickListener.onClick(v);
                }
                dismiss();
                break;
        }
    }
}
