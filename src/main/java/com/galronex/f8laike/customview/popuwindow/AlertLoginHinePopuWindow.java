/*
 * Shows an authorization-expiry reminder built from two caller strings and closes on either of its
 * two controls. The constructor stores the date and the remaining-days text. onCreate writes them
 * into the layout and wires the confirm text and the close icon. onClick forwards each tap to its
 * optional listener before dismissing.
 */
package com.galronex.f8laike.customview.popuwindow;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galronex.f8laike.R;
import com.lxj.xpopup.core.CenterPopupView;

public class AlertLoginHinePopuWindow extends CenterPopupView implements View.OnClickListener {
    private View.OnClickListener onCancelClickListener;

    /**
     * Called when tv_login_confirm is tapped.
     */
    private View.OnClickListener onEmptyClickListener;

    private String date;
    /**
     * Holds either the exact today-expiry phrase checked in onCreate or a suffix appended after a
     * fixed prefix. Callers need to pass text that reads correctly after that prefix.
     */
    private String remainingDays;

    public void setOnEmptyClickListener(View.OnClickListener onEmptyClickListener) {
        this.onEmptyClickListener = onEmptyClickListener;
    }

    public void setOnCancelClickListener(View.OnClickListener onCancelClickListener) {
        this.onCancelClickListener = onCancelClickListener;
    }

    public AlertLoginHinePopuWindow(@NonNull Context context, String date, String remainingDays) {
        super(context);
        this.date = date;
        this.remainingDays = remainingDays;
    }


    @Override
    protected void onCreate() {
        super.onCreate();

        TextView tvLoginDate = findViewById(R.id.tv_login_date);
        TextView tvLoginHint = findViewById(R.id.tv_login_hint);
        tvLoginDate.setText("距离授权到期【" + date + "】");
        // An exact string match on the today phrase replaces the whole hint with an urgent
        // sentence. Any other value, including null, is concatenated, so null prints as the word
        // null.
        if ("将在今天到期".equals(remainingDays)) {
            tvLoginHint.setText("您的账号将在今天到期，请尽快处理！");
        } else {
            tvLoginHint.setText("还有" + remainingDays);
        }

        TextView tvLoginConfirm = findViewById(R.id.tv_login_confirm);
        ImageView ivLoginCancel = findViewById(R.id.iv_login_cancel);

        tvLoginConfirm.setOnClickListener(this);
        ivLoginCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_login_confirm:
                if (onEmptyClickListener != null) {
                    onEmptyClickListener.onClick(view);
                }
                dismiss();
                break;
            case R.id.iv_login_cancel:
                if (onCancelClickListener !=null){
                    onCancelClickListener.onClick(view);
                }
                dismiss();
                break;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_alert_login_hint;
    }
}
