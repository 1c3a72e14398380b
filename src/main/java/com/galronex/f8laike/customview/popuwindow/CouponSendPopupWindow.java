/*
 * Shows a centered dialog for gifting a member coupon. It names the recipients, shows the coupon's
 * number and type name, and asks how many to send, starting at 1. Confirm parses the count and
 * passes it to OnEnsureClick, and cancel calls the cancel listener; both close the dialog.
 */
package com.galronex.f8laike.customview.popuwindow;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.bean.MemberCouponSendBean;
import com.galronex.f8laike.utils.CommonUtils;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.ArrayList;

/**
 * 会员优惠券赠送弹窗
 */
public class CouponSendPopupWindow extends CenterPopupView implements View.OnClickListener {
    private View.OnClickListener onNoClickListener;//取消
    private OnEnsureClick onSureClickListener;//确定
    private EditText etInput;
    /**
     * Default count put in the field when the dialog is built.
     */
    private String inputNor = "1";
    private MemberCouponSendBean.EntitiesBean entitiesBean;
    /**
     * Untyped list of recipient names; each element must be a CharSequence for String.join below.
     */
    private ArrayList memberName;

    public CouponSendPopupWindow(Context context, MemberCouponSendBean.EntitiesBean entitiesBean, ArrayList memberName) {
        super(context);
        this.entitiesBean=entitiesBean;
        this.memberName=memberName;
    }

    public interface OnEnsureClick {
        void onClick(int number);
    }

    public void setNoOnClickListener(View.OnClickListener onNoClickListener) {
        this.onNoClickListener = onNoClickListener;
    }


    public void setOnSureClickListener(OnEnsureClick onSureClickListener) {
        this.onSureClickListener = onSureClickListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvEditTitle = findViewById(R.id.tv_edit_title);
        TextView tv_edit_hint = findViewById(R.id.tv_coupon_send_hint);
        TextView tvEditConfirm = findViewById(R.id.tv_edit_confirm);
        TextView tvEditCancel = findViewById(R.id.tv_edit_cancel);
        etInput = findViewById(R.id.et_input_value);
        etInput.setText(inputNor);
        // The cursor goes after the default text, so typing appends to it.
        etInput.setSelection(inputNor.length());
        // With a null or empty list, the title keeps its layout text.
        if(memberName!=null&&memberName.size()>0) {
            // Example: names A and B give the title 送给A,B.
            tvEditTitle.setText( "送给"+String.join(",",memberName));
        }
        // entitiesBean must be non-null, since its number and type name are read here.
        tv_edit_hint.setText(CommonUtils.getString(entitiesBean.getNumber())+CommonUtils.getString(entitiesBean.getCouponTypeName()));
        tvEditConfirm.setOnClickListener(this);
        tvEditCancel.setOnClickListener(this);
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_edit_confirm:
                if (onSureClickListener != null) {
                    String inputText = etInput.getText().toString();
                    try {
                        // Text that is empty or not an int, such as 1.5, is dropped without a
                        // callback, and the dialog still closes below.
                        int intValue = Integer.parseInt(inputText);
                        onSureClickListener.onClick(intValue);
                    } catch (NumberFormatException ignored) {
                    }
                }
                // Runs even when no confirm listener is set.
                dismiss();
                break;
            case R.id.tv_edit_cancel:
                if (onNoClickListener != null) {
                    onNoClickListener.onClick(v);
                }
                dismiss();
                break;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_send_coupon;
    }
}
