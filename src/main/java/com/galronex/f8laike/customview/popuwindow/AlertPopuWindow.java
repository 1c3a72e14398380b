/*
 * Displays a general confirm dialog with an optional title and message and up to two buttons, and
 * special-cases the user-agreement prompt. The four constructors only fill fields. onCreate
 * applies them to the views in a fixed order: title, message, sure button, cancel button, then the
 * agreement spans. Taps on either button reach onClick, which calls the matching optional listener
 * and then dismisses.
 */
package com.galronex.f8laike.customview.popuwindow;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.galronex.f8laike.R;
import com.galronex.f8laike.view.activity.WebViewActivity;
import com.lxj.xpopup.core.CenterPopupView;

public class AlertPopuWindow extends CenterPopupView implements View.OnClickListener {
    private View.OnClickListener onSureClickListener;
    private View.OnClickListener onCancelClickListener;


    private TextView tvSure;
    private TextView tCancel;
    private TextView tvMessage;

    private String title;

    private String sureText;

    private String cancelText;

    private String message;

    /**
     * Set only by the four-argument constructor. When true, onCreate hides the sure button and
     * divider instead of applying sureText.
     */
    private boolean hiddenSure = false;

    public AlertPopuWindow(@NonNull Context context) {
        super(context);
        sureText = "确定";
        cancelText = "取消";
    }

    public AlertPopuWindow(@NonNull Context context, String title, String message) {
        super(context);
        sureText = "确定";
        cancelText = "取消";
        this.title = title;
        this.message = message;
    }

    /**
     * Takes both button labels as given. An empty cancelText here hides the cancel button and
     * leaves a sure-only dialog.
     */
    public AlertPopuWindow(@NonNull Context context, String title, String message, String sureText, String cancelText) {
        super(context);
        this.title = title;
        this.message = message;
        this.sureText = sureText;
        this.cancelText = cancelText;
    }

    //隐藏确定 取消在下边显示
    public AlertPopuWindow(@NonNull Context context, String title, String message, String cancelText) {
        super(context);
        sureText = "确定";
        this.title = title;
        this.message = message;
        hiddenSure = true;
        this.cancelText = cancelText;
    }

    public void setOnSureClickListener(View.OnClickListener onSureClickListener) {
        this.onSureClickListener = onSureClickListener;
    }

    public void setOnCancelClickListener(View.OnClickListener onCancelClickListener) {
        this.onCancelClickListener = onCancelClickListener;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        tvSure = findViewById(R.id.tv_sure);
        tCancel = findViewById(R.id.tv_cancel);
        View viewLine = findViewById(R.id.view_line);

        tvSure.setOnClickListener(this);
        tCancel.setOnClickListener(this);

        TextView tvTitle = findViewById(R.id.tv_title);
        LinearLayout llMessage = findViewById(R.id.ll_message);

        tvMessage = findViewById(R.id.tv_message);

        // A null or empty title keeps whatever title text the layout already has.
        if (title != null && title.length() > 0) {
            tvTitle.setText(title);
        }
        if (TextUtils.isEmpty(message)) {
            llMessage.setVisibility(GONE);
        } else {
            tvMessage.setText(message);
        }

        // The divider separates the two buttons, so it is hidden whenever either button is hidden.
        if (hiddenSure){
            tvSure.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
        }else {
            tvSure.setText(sureText);
        }

        if (!TextUtils.isEmpty(cancelText)){
            tCancel.setText(cancelText);
        }else {
            tCancel.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
        }

        // Exact title match. This runs after the message step, so the span text replaces any
        // message passed in; if that message was empty, its container stays hidden.
        if ("用户协议及隐私政策".equals(title)){
            initTextClick();
        }
    }

    /**
     * Builds the agreement sentence with two blue, non-underlined clickable ranges. Both ranges
     * open WebViewActivity with no extras.
     */
    private void initTextClick(){
        SpannableString spannableString = new SpannableString("为了更好地保障您的合法权益，请您阅读并同意以下协议《用户服务协议》《隐私政策》");
        ClickableSpan userAgreementSpan = new ClickableSpan(){
            @Override
            public void onClick(@NonNull View view) {
                Intent intent = new Intent(getContext(),WebViewActivity.class);
                getContext().startActivity(intent);
            }
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(getContext(),R.color.color_blue));
                ds.setUnderlineText(false);
            }
        };

        ClickableSpan privaycyAgreementSpan = new ClickableSpan(){
            @Override
            public void onClick(@NonNull View view) {
                Intent intent = new Intent(getContext(),WebViewActivity.class);
                getContext().startActivity(intent);
            }
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(getContext(),R.color.color_blue));
                ds.setUnderlineText(false);
            }
        };

        // Offsets 25–33 and 33–39 are character indices into the fixed sentence above, with the
        // end exclusive, so the two ranges touch without overlapping. Editing the sentence means
        // recomputing these offsets, or the clickable ranges shift.
        spannableString.setSpan(userAgreementSpan,25,33, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(privaycyAgreementSpan,33,39, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvMessage.setMovementMethod(LinkMovementMethod.getInstance());//开启链接响应，因为里面默认是没有响应的
        tvMessage.setText(spannableString);
    }

    @Override
    public void onClick(View view) {
        // Listeners run before dismiss. A button hidden in onCreate cannot be tapped, so its case
        // is never reached for that popup.
        switch (view.getId()) {
            case R.id.tv_sure:
                if (onSureClickListener != null) {
                    onSureClickListener.onClick(view);
                }
                dismiss();
                break;
            case R.id.tv_cancel:
                if (onCancelClickListener != null) {
                    onCancelClickListener.onClick(view);
                }
                dismiss();
                break;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_form_alert_agree;
    }
}
