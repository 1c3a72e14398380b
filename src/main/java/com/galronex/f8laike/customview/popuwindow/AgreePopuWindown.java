/*
 * Shows a centered agreement prompt with Yes and No buttons and two text links. The host supplies
 * click handlers through the two setters before the popup is shown, and both buttons route through
 * this class's onClick, which hands off to those handlers. Each link opens WebViewActivity from
 * this popup's context with no extras.
 */
package com.galronex.f8laike.customview.popuwindow;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.galronex.f8laike.R;
import com.galronex.f8laike.view.activity.WebViewActivity;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * 规范提示框
 */
public class AgreePopuWindown extends CenterPopupView implements View.OnClickListener {

    /**
     * Bound in onCreate, so these stay null until the popup is created.
     */
    private TextView tvYes, tvNo;
    private OnClickListener onYesClickListener;
    private OnClickListener onNoClickListener;

    public AgreePopuWindown(Context context) {
        super(context);
    }

    public void setYesOnClickListener(OnClickListener listener) {
        this.onYesClickListener = listener;
    }

    public void setNoOnClickListener(OnClickListener listener) {
        this.onNoClickListener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_nomal_agree;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        this.tvYes = findViewById(R.id.tv_yes);
        this.tvNo = findViewById(R.id.tv_no);
        // This popup receives both button clicks and dispatches them by view id in onClick.
        tvYes.setOnClickListener(this);
        tvNo.setOnClickListener(this);
        TextView tvUserYszc = findViewById(R.id.tv_user_yszc);
        TextView tvUserFuwu = findViewById(R.id.tv_user_fuwu);
        // Both links start the same activity with identical intents, so nothing here tells the
        // page which link was tapped.
        tvUserYszc.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), WebViewActivity.class);
                getContext().startActivity(intent);
            }
        });
        tvUserFuwu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), WebViewActivity.class);
                getContext().startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_yes:
                // Yes forwards to its handler but leaves the popup shown; only the No branch
                // dismisses it here.
                if (onYesClickListener != null) {
                    onYesClickListener.onClick(v);
                }
                break;
            case R.id.tv_no:
                // A missing handler is skipped, and No still closes the popup.
                if (onNoClickListener != null) {
                    onNoClickListener.onClick(v);
                }
                dismiss();
                break;
        }

    }
}
