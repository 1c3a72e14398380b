/*
 * Offers three generation choices plus cancel as separate text buttons in a centered popup.
 * onCreate routes all four buttons to this class's onClick. onClick matches the view id, calls the
 * listener set for that button if there is one, then dismisses. Listener fields are read on each
 * tap, so the setters may be called before or after the popup is shown.
 */
package com.galronex.f8laike.customview.popuwindow;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galronex.f8laike.R;
import com.lxj.xpopup.core.CenterPopupView;

public class AlertExecutPopuWindow extends CenterPopupView implements View.OnClickListener {
    private View.OnClickListener onCancelClickListener;

    /**
     * Called for the tv_execut_ksl button. The other listener fields pair with tv_execut_tzs,
     * tv_execut_lsl and tv_execut_cancel in onClick.
     */
    private View.OnClickListener onEmptyClickListener;

    private View.OnClickListener onNoticeClickListener;

    private View.OnClickListener onZeroClickListener;

    public void setOnEmptyClickListener(View.OnClickListener onEmptyClickListener) {
        this.onEmptyClickListener = onEmptyClickListener;
    }

    public void setOnNoticeClickListener(View.OnClickListener onNoticeClickListener) {
        this.onNoticeClickListener = onNoticeClickListener;
    }

    public void setOnZeroClickListener(View.OnClickListener onZeroClickListener) {
        this.onZeroClickListener = onZeroClickListener;
    }

    public AlertExecutPopuWindow(@NonNull Context context) {
        super(context);
    }

    public void setOnCancelClickListener(View.OnClickListener onCancelClickListener) {
        this.onCancelClickListener = onCancelClickListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvKsl = findViewById(R.id.tv_execut_ksl);
        TextView tvTzs = findViewById(R.id.tv_execut_tzs);
        TextView tvLsl = findViewById(R.id.tv_execut_lsl);
        TextView tvCancel = findViewById(R.id.tv_execut_cancel);
        // Registration order does not matter, because onClick tells the buttons apart by id.
        tvTzs.setOnClickListener(this);
        tvLsl.setOnClickListener(this);
        tvKsl.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Every case invokes the callback first and dismisses afterwards, so a callback sees the
        // popup still attached. A null callback just closes it, and ids not listed have no effect.
        switch (view.getId()) {
            case R.id.tv_execut_ksl:
                if (onEmptyClickListener != null) {
                    onEmptyClickListener.onClick(view);
                }
                dismiss();
                break;
            case R.id.tv_execut_tzs:
                if (onNoticeClickListener != null) {
                    onNoticeClickListener.onClick(view);
                }
                dismiss();
                break;
            case R.id.tv_execut_lsl:
                if (onZeroClickListener != null) {
                    onZeroClickListener.onClick(view);
                }
                dismiss();
                break;
            case R.id.tv_execut_cancel:
                if (onCancelClickListener != null) {
                    onCancelClickListener.onClick(view);
                }
                dismiss();
                break;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_alert_execut;
    }
}
