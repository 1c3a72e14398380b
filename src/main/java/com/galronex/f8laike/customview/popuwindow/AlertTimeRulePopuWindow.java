/*
 * Centered popup that shows the time string passed to its constructor as its message and offers
 * confirm and cancel buttons. Each button first calls its optional listener with the clicked view
 * and then dismisses the popup. The views are looked up and bound in onCreate, so the listeners
 * can be set any time before a button is tapped.
 */
package com.galronex.f8laike.customview.popuwindow;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galronex.f8laike.R;
import com.lxj.xpopup.core.CenterPopupView;

public class AlertTimeRulePopuWindow extends CenterPopupView implements View.OnClickListener {
    private TextView tvSure, tCancel, tvMessage;

    private View.OnClickListener onSureClickListener, onCancelClickListener;

    private String time;
    public String getTime() {
        return time;
    }
    public AlertTimeRulePopuWindow(Context context,String time) {
        super(context);
        this.time = time;
    }

    public void setOnSureClickListener(OnClickListener onSureClickListener) {
        this.onSureClickListener = onSureClickListener;
    }

    public void setOnCancelClickListener(OnClickListener onCancelClickListener) {
        this.onCancelClickListener = onCancelClickListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }

    private void initView() {
        tvSure = findViewById(R.id.tv_sure);
        tCancel = findViewById(R.id.tv_cancel);
        ImageView ivTimeSelect = findViewById(R.id.iv_time_select);
        tvSure.setOnClickListener(this);
        tCancel.setOnClickListener(this);
        ivTimeSelect.setOnClickListener(this);
        tvMessage = findViewById(R.id.tv_message);
        // The text comes only from the constructor argument, because time has no setter.
        tvMessage.setText(time);

    }

    /**
     * Cancel and confirm differ only in which listener they call, and both dismiss whether or not
     * a listener is set.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_cancel) {
            if (onCancelClickListener != null) {
                onCancelClickListener.onClick(view);
            }
            dismiss();
        } else if (id == R.id.tv_sure) {
            if (onSureClickListener != null) {
                onSureClickListener.onClick(view);
            }
            dismiss();
        }
    }

    /**
     * Layout inflated by the popup library; it must contain the tv_sure, tv_cancel, iv_time_select
     * and tv_message ids that initView looks up.
     */
    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_form_alert_time;
    }
}
