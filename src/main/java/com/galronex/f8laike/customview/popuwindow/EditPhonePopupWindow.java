/*
 * A centered XPopup dialog for entering one text value, whose input type and filters come from the
 * layout unless switched to free text or multi-line input. Callers set the title, prior value and
 * switches, show the dialog, and then read the public price field from their yes listener. Confirm
 * accepts any content, empty text included, and cancel calls the no listener. Both buttons dismiss
 * afterward.
 */
package com.galronex.f8laike.customview.popuwindow;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.galronex.f8laike.R;
import com.lxj.xpopup.core.CenterPopupView;

public class EditPhonePopupWindow extends CenterPopupView implements View.OnClickListener {

    private TextView tvYes;
    private TextView tvNo;
    private ImageView imgOne;
    private String title;
    public String price;
    private EditText etPrice;
    private TextView name;
    private int max = Integer.MAX_VALUE;
    /**
     * When true, the input takes any text and loses every input filter the layout gave it.
     */
    private boolean supportChinese = false;
    /**
     * Read only in onCreate, so it must be set before the dialog is first built; later calls have
     * no visible effect.
     */
    private boolean multiLine = false;
    private View.OnClickListener onYesClickListener;
    private View.OnClickListener onNoClickListener;

    public void setYesOnClickListener(View.OnClickListener onYesClickListener) {
        this.onYesClickListener = onYesClickListener;
    }

    public void setNoOnClickListener(View.OnClickListener onNoClickListener) {
        this.onNoClickListener = onNoClickListener;
    }

    public EditPhonePopupWindow(Context context) {
        super(context);

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_edit_phone_confirm;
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
        imgOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etPrice.setText("");
            }
        });

        if (supportChinese) {
            etPrice.setInputType(InputType.TYPE_CLASS_TEXT);
            etPrice.setFilters(new InputFilter[]{});
        }

        // This runs after the free-text switch, so its input type wins when both are set. The
        // height changes to wrap content so the field can grow to six lines.
        if (multiLine) {
            etPrice.setSingleLine(false);
            etPrice.setMaxLines(6);
            etPrice.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
            etPrice.setFilters(new InputFilter[]{});
            ViewGroup.LayoutParams params = etPrice.getLayoutParams();
            if (params != null) {
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                etPrice.setLayoutParams(params);
            }
        }

        // A null price leaves the input empty, and the cursor is moved only when there is text.
        etPrice.setText(price);
        if (!TextUtils.isEmpty(price)) {
            etPrice.setSelection(price.length());
        }
        etPrice.setHint(title);
        name.setText(title);
    }

    /**
     * After onCreate, true takes effect at once; passing false later does not restore the original
     * input type or filters.
     */
    public void setSupportChinese(boolean supportChinese) {
        this.supportChinese = supportChinese;
        if (etPrice != null && supportChinese) {
            etPrice.setInputType(InputType.TYPE_CLASS_TEXT);
            etPrice.setFilters(new InputFilter[]{});
        }
    }

    public void setMultiLine(boolean multiLine) {
        this.multiLine = multiLine;
    }

    /**
     * Before onCreate this sets both the label and the hint; afterward only the label is
     * refreshed.
     */
    public void setTitle(String title) {
        this.title = title;
        if (name != null) {
            name.setText(title);
        }
    }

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
                // There is no validation here: empty text is stored and handed on like any other
                // value.
                price = etPrice.getText().toString();
                if (onYesClickListener != null) {
                    onYesClickListener.onClick(v);
                }

                dismiss();
                break;
        }
    }
}
