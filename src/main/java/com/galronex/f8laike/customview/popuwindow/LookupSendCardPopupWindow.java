/*
 * Shows a centered dialog for entering a card number, with a scan icon beside the field and
 * confirm and cancel buttons. onCreate looks up the views and makes this class the click handler
 * for all three controls. A scan tap is passed to the caller, which can then put the result into
 * the field through setCode. Confirm sends non-empty text to OnEnsureClick and leaves the dialog
 * open, while cancel notifies its listener and closes it.
 */
package com.galronex.f8laike.customview.popuwindow;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.galronex.f8laike.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * Description:查找卡券
 */
public class LookupSendCardPopupWindow extends CenterPopupView implements View.OnClickListener {

    private TextView tvYes;
    private TextView tvNo;
    private OnEnsureClick onSureClickListener;
    private View.OnClickListener onNoClickListener;
    private View.OnClickListener onScanClickListener;
    private View.OnClickListener onAddClickListener;
    private EditText etCode;
    private String code;
    private ImageView ivScan;

    public LookupSendCardPopupWindow(Context context) {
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
        return R.layout.popup_lookup_send_card;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvYes = findViewById(R.id.tv_yes);
        tvNo = findViewById(R.id.tv_no);
        // The scan icon only forwards the click; it neither fills the field nor closes the dialog.
        ivScan = findViewById(R.id.iv_scan_coupon);
        etCode = findViewById(R.id.edt_code);
        tvYes.setOnClickListener(this);
        tvNo.setOnClickListener(this);
        ivScan.setOnClickListener(this);
    }

    public void setCode(String code) {
        this.code = code;
        // Needs onCreate to have run first, because etCode is null until then.
        etCode.setText(code);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_yes:
                // With no confirm listener set, a confirm tap is ignored and the field is not
                // read.
                if (onSureClickListener != null) {
                    code = etCode.getText().toString();
                    // For example, empty text shows the "card number cannot be empty" toast, and
                    // "123" is passed on unchanged with the dialog still open.
                    if (code!=null&&code.length()>0){
                        onSureClickListener.onClick(code);
                    }else {
                        ToastUtils.showShort("卡号不能为空！");
                    }
                }
                break;
            case R.id.tv_no:
                if (onNoClickListener != null) {
                    onNoClickListener.onClick(v);
                }
                dismiss();
                break;
            case R.id.iv_scan_coupon:
                // Passes the clicked icon view to the caller's handler, which does the scanning;
                // with no handler set the tap does nothing.
                if (onScanClickListener != null) {
                    onScanClickListener.onClick(v);
                }
                break;
        }
    }
}
