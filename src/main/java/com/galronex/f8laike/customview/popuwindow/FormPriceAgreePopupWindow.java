/*
 * Shows a centered dialog with three buttons: save and quit, quit, and cancel. Each button
 * forwards its click to the matching listener if the caller set one, and the dialog then closes
 * whichever button was tapped. Listeners therefore always run before dismissal, and a button with
 * no listener simply closes the dialog.
 */
package com.galronex.f8laike.customview.popuwindow;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galronex.f8laike.R;
import com.lxj.xpopup.core.CenterPopupView;

public class FormPriceAgreePopupWindow extends CenterPopupView implements View.OnClickListener {

    private TextView tvSaveAndQuit, tvQuit, tvCancel;
    private View.OnClickListener onSaveAndQuitClickListener, onCancelClickListener, onQuitClickListener;

    public void setOnSaveAndQuitClickListener(View.OnClickListener onSaveAndQuitClickListener) {
        this.onSaveAndQuitClickListener = onSaveAndQuitClickListener;
    }

    public void setOnQuitClickListener(View.OnClickListener onQuitClickListener) {
        this.onQuitClickListener = onQuitClickListener;
    }

    public void setOnCancelClickListener(View.OnClickListener onCancelClickListener) {
        this.onCancelClickListener = onCancelClickListener;
    }

    public FormPriceAgreePopupWindow(@NonNull Context context) {
        super(context);
    }

    /**
     * The views are looked up here, after the base class has created the content from the layout
     * id. All three buttons share this class as their click handler.
     */
    @Override
    protected void onCreate() {
        super.onCreate();
        tvSaveAndQuit = (TextView) findViewById(R.id.tv_save_and_quit);
        tvQuit = (TextView) findViewById(R.id.tv_quit);
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        tvSaveAndQuit.setOnClickListener(this);
        tvQuit.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_form_price_agree;
    }

    @Override
    public void onClick(View view) {
        // The buttons are told apart by view id, and the braces give each case its own scope.
        switch (view.getId()) {
            case R.id.tv_save_and_quit: {
                if (onSaveAndQuitClickListener != null) {
                    onSaveAndQuitClickListener.onClick(view);
                }
                dismiss();
                break;
            }
            case R.id.tv_quit: {
                if (onQuitClickListener != null) {
                    onQuitClickListener.onClick(view);
                }
                dismiss();
                break;
            }
            case R.id.tv_cancel: {
                if (onCancelClickListener != null) {
                    onCancelClickListener.onClick(view);
                }
                dismiss();
                break;
            }
        }
    }
}
