/*
 * Shows a centered dialog with one text field for a card number and confirm and cancel buttons.
 * onCreate looks up the views and makes this class their click handler, so setCode only works
 * after the popup is created. Confirm passes non-empty text to OnEnsureClick but leaves the dialog
 * open. Cancel notifies the optional cancel listener and then closes it.
 */
package com.galronex.f8laike.customview.popuwindow;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.galronex.f8laike.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * Description:查找卡券
 */
public class LookupCodeSignPopupWindow extends CenterPopupView implements View.OnClickListener {

    private TextView tvYes;
    private TextView tvNo;
    private OnEnsureClick onSureClickListener;
    private View.OnClickListener onNoClickListener;
    private View.OnClickListener onScanClickListener;
    private View.OnClickListener onAddClickListener;
    private EditText etCode;
    private String code;

    public LookupCodeSignPopupWindow(Context context) {
        super(context);
    }

    public void setNoOnClickListener(View.OnClickListener noClickListener) {
        this.onNoClickListener = noClickListener;
    }

    public void setOnScanClickListener(View.OnClickListener scanClickListener) {
        this.onScanClickListener = scanClickListener;
    }

    public interface OnEnsureClick {
        void onClick(String code);
    }

    public void setOnSureClickListener(OnEnsureClick onSureClickListener) {
        this.onSureClickListener = onSureClickListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_lookup_code_sign;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvYes = findViewById(R.id.tv_yes);
        tvNo = findViewById(R.id.tv_no);
        etCode = findViewById(R.id.edt_code);
        tvYes.setOnClickListener(this);
        tvNo.setOnClickListener(this);
    }

    public void setCode(String code) {
        this.code = code;
        // etCode is assigned in onCreate; before that it is null and this call throws a
        // NullPointerException.
        etCode.setText(code);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_yes:
                // Without a confirm listener, the field is not read and nothing happens.
                if (onSureClickListener != null) {
                    code = etCode.getText().toString();
                    // Empty input only shows a toast. Valid input goes to the listener, and the
                    // dialog stays open, so closing it is up to the caller.
                    if (code != null && code.length() > 0) {
                        onSureClickListener.onClick(code);
                    } else {
                        ToastUtils.showShort("卡号不能为空！");
                    }
                }
                break;
            case R.id.tv_no:
                if (onNoClickListener != null) {
                    // The cancel listener runs before dismiss, so it can still read the popup's
                    // state.
                    onNoClickListener.onClick(v);
                }
                dismiss();
                break;
        }
    }
}
