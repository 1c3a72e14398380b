/*
 * Shows a centered coupon-payment dialog for a member card. It displays the amount due, a coupon
 * code and a deduction amount, and passes button taps to listeners the caller registers. The
 * caller creates it with the amount and card and sets the listeners. After the popup is built, the
 * caller pushes results back in through setCouponCode, setInputMoney or update. Confirming passes
 * the current coupon code, deduction and status to OnEnsureClick, so the caller decides what the
 * tap means; the status also picks the confirm button's label.
 */
package com.galronex.f8laike.customview.popuwindow;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.sy.SyVipListEntity;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * 会员优惠券支付弹窗
 */
public class CouponPayPopupWindow extends CenterPopupView implements View.OnClickListener {
    private View.OnClickListener onNoClickListener;//取消
    private View.OnClickListener onScanClickListener;//扫码
    private View.OnClickListener onSelectClickListener;//选择
    private OnEnsureClick onSureClickListener;//确定
    private TextView tvYes;
    private TextView tvNo;
    private ImageView ivScanCoupon;
    private Button btnSelect;
    private TextView tv_coupon;
    private TextView tv_deduction;
    private TextView tv_dai_money;
    /**
     * Step flag sent back on confirm; 0 labels the confirm button 验证 and any other value labels it
     * 确定 (see update).
     */
    private int status = 0;
    private double payMoney;
    private SyVipListEntity.DataDTOX.DataDTO vipCard;//会员卡
    private String couponCode;
    /**
     * Deduction amount last given through setInputMoney or update; it starts at 0 and is what
     * confirm reports.
     */
    private double inputMoney;

    public CouponPayPopupWindow(Context context, double payMoney, SyVipListEntity.DataDTOX.DataDTO vipCard) {
        super(context);
        this.payMoney = payMoney;
        this.vipCard = vipCard;
    }

    public interface OnEnsureClick {
        void onClick(String couponCode, double money, int status);
    }

    /**
     * Needs onCreate to have run, since it writes to tvYes and, through setInputMoney, to
     * tv_deduction. Example: update(1, 20.0) stores status 1, shows 20.0 as the deduction and
     * labels the button 确定.
     */
    public void update(int status, double money) {
        this.status = status;
        setInputMoney(money);
        if (status == 0) {
            tvYes.setText("验证");
        } else {
            tvYes.setText("确定");
        }
    }

    public void setNoOnClickListener(View.OnClickListener onNoClickListener) {
        this.onNoClickListener = onNoClickListener;
    }


    public void setOnScanClickListener(View.OnClickListener onScanClickListener) {
        this.onScanClickListener = onScanClickListener;
    }

    public void setOnSelectClickListener(View.OnClickListener onSelectClickListener) {
        this.onSelectClickListener = onSelectClickListener;
    }

    public void setOnSureClickListener(OnEnsureClick onSureClickListener) {
        this.onSureClickListener = onSureClickListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        this.tvYes = findViewById(R.id.tv_yes);
        this.tvNo = findViewById(R.id.tv_no);
        this.ivScanCoupon = findViewById(R.id.iv_scan_coupon);
        this.btnSelect = findViewById(R.id.btn_select);
        this.tv_coupon = findViewById(R.id.tv_coupon);
        this.tv_deduction = findViewById(R.id.tv_deduction);
        tv_dai_money = findViewById(R.id.tv_dai_money);
        // Shows payMoney as plain double text, so 58.5 gives 58.5 and 100 gives 100.0.
        tv_dai_money.setText("" + payMoney);
        this.tvYes.setOnClickListener(this);
        this.tvNo.setOnClickListener(this);
        this.ivScanCoupon.setOnClickListener(this);
        this.btnSelect.setOnClickListener(this);
    }

    public void setInputMoney(double money) {
        this.inputMoney = money;
        tv_deduction.setText("" + money);
    }

    /**
     * Also needs the views from onCreate; the stored code is what confirm reports, and it is null
     * until set.
     */
    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
        tv_coupon.setText(couponCode);
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_yes:
                if (onSureClickListener != null) {
                    // The popup stays open here; closing it after verification or payment is left
                    // to the listener.
                    onSureClickListener.onClick(couponCode, inputMoney, status);
                }
                break;
            case R.id.tv_no:
                if (onNoClickListener != null) {
                    onNoClickListener.onClick(v);
                }
                // Cancel closes the dialog whether or not a listener is set.
                dismiss();
                break;
            case R.id.iv_scan_coupon://扫码
                if (onScanClickListener != null) {
                    onScanClickListener.onClick(v);
                }
                break;
            case R.id.btn_select://选择
                if (onSelectClickListener != null) {
                    onSelectClickListener.onClick(v);
                }
                break;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_coupon_pay;
    }
}
