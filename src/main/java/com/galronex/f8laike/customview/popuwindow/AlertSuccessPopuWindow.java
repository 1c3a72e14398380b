/*
 * Shows a centered success message. Its only wired control is the confirm text, which runs the
 * empty-click listener if one is set and then closes the popup.
 */
package com.galronex.f8laike.customview.popuwindow;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galronex.f8laike.R;
import com.lxj.xpopup.core.CenterPopupView;

public class AlertSuccessPopuWindow extends CenterPopupView implements View.OnClickListener {
    private OnClickListener onCancelClickListener;
    /**
     * Called with the clicked confirm view just before the popup dismisses.
     */
    private OnClickListener onEmptyClickListener;

    public void setOnEmptyClickListener(OnClickListener onEmptyClickListener) {
        this.onEmptyClickListener = onEmptyClickListener;
    }

    public void setOnCancelClickListener(OnClickListener onCancelClickListener) {
        this.onCancelClickListener = onCancelClickListener;
    }

    public AlertSuccessPopuWindow(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_alert_success_hint;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ((TextView) findViewById(R.id.tv_login_confirm)).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The popup dismisses on confirm even when no listener is set.
        if (id == R.id.tv_login_confirm) {
            if (onEmptyClickListener != null) {
                onEmptyClickListener.onClick(v);
            }
            dismiss();
        }
    }
}
