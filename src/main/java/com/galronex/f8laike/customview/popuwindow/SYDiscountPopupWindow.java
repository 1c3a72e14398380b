/*
 * A centered popup for applying a coupon or discount to a member card after checking the member.
 * The check uses either a password or an SMS code. The user's zdkzb sendmobilemsg setting decides
 * the mode: a value containing "2" shows the code row, anything else shows the password row.
 * Sending a code creates a six-digit number on the device, starts a 60-second countdown, and asks
 * the server to text that number. The caller feeds in the coupon code, the amount and the status
 * through setCouponCode and update, which write to the binding and so need the popup's view to
 * exist. Confirm then calls onClickPwd with the Base64 password, or onClick once the typed code
 * matches.
 */
package com.galronex.f8laike.customview.popuwindow;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.galronex.f8laike.R;
import com.galronex.f8laike.databinding.PopupSyDiscountBinding;
import com.galronex.f8laike.entity.SYUserInfoEntity;
import com.galronex.f8laike.entity.bean.VipSendCodeBean;
import com.galronex.f8laike.entity.sy.SyVipListEntity;
import com.galronex.f8laike.model.LoginModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.RxThreadUtils;
import com.galronex.f8laike.utils.UserManager;
import com.lxj.xpopup.core.CenterPopupView;

import io.reactivex.disposables.Disposable;

public class SYDiscountPopupWindow extends CenterPopupView implements View.OnClickListener {
    private View.OnClickListener onScanClickListener;
    private View.OnClickListener onSelectClickListener;
    private View.OnClickListener onNoClickListener;
    private PopupSyDiscountBinding binding;
    private String couponCode;
    /**
     * The amount shown in tvDaiMoney; it is passed back unchanged in both confirm callbacks.
     */
    private double inputMoney;

    private OnEnsureClick onEnsureClick;
    private SyVipListEntity.DataDTOX.DataDTO vipCard;
    private String couponName;
    /**
     * Null until the send button is tapped, so before that no typed code can match.
     */
    private String numberCode;
    private CountDownTimer countDownTimer;
    /**
     * Stays null when there is no user info or zdkzb, yet onClick reads it on confirm.
     */
    private String sendmobilemsg;

    public void setOnScanClickListener(View.OnClickListener onScanClickListener) {
        this.onScanClickListener = onScanClickListener;
    }

    public void setOnSelectClickListener(View.OnClickListener onSelectClickListener) {
        this.onSelectClickListener = onSelectClickListener;
    }

    public String getCouponName() {
        return couponName;
    }

    /**
     * With a null vipCard, the phone labels stay empty and the send-code button gets no listener.
     */
    public SYDiscountPopupWindow(Context context, SyVipListEntity.DataDTOX.DataDTO vipCard) {
        super(context);
        this.vipCard = vipCard;
    }

    public void setNoOnClickListener(View.OnClickListener onNoClickListener) {
        this.onNoClickListener = onNoClickListener;
    }

    public double getInputMoney() {
        return inputMoney;
    }

    @Override
    protected int getImplLayoutId() {
        return 0;
    }

    @Override
    protected View getImplLayoutView() {
        binding = PopupSyDiscountBinding.inflate(LayoutInflater.from(getContext()), centerPopupContainer, false);
        return binding.getRoot();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        if (vipCard != null) {
            String tel = vipCard.getTel();
            //获取验证码
            binding.tvVipPhone.setText(tel);
            binding.tvPhone.setText(tel);
            binding.tvSendCode.setOnClickListener(v -> {
                int randomNumber = NumberUtils.generateSixDigitNumber();
                // A new code is made on every tap, so a code sent earlier no longer matches.
                numberCode = String.valueOf(randomNumber);
                binding.edtPhoneNumberCode.requestFocus();
                // The countdown starts before the request, so the button is disabled while the
                // send is in flight and stays disabled even if the send fails.
                startTime();
                sendCode(tel, vipCard.getVip_code(), numberCode, UserManager.getSYUserShopCode());
            });
        }
        SYUserInfoEntity.DataBeanX syUserInfo = UserManager.getSYUserInfo();
        if (syUserInfo != null) {
            SYUserInfoEntity.DataBeanX.ZdkzbBean zdkzb = syUserInfo.getZdkzb();
            if (zdkzb != null) {
                sendmobilemsg = zdkzb.getSendmobilemsg();
                LogUtils.i("====sendmobilemsg===========" + sendmobilemsg);
                // For example, "1,2" selects the SMS code row and "1" selects the password row;
                // confirm repeats the same test.
                if (!sendmobilemsg.contains("2")) {
                    binding.llVipPwd.setVisibility(VISIBLE);
                    binding.llVipCode.setVisibility(GONE);
                } else {
                    binding.llVipPwd.setVisibility(GONE);
                    binding.llVipCode.setVisibility(VISIBLE);
                }
            }
        }
        binding.tvYes.setOnClickListener(this);
        binding.tvNo.setOnClickListener(this);
        binding.ivScanCoupon.setOnClickListener(this);
        binding.btnSelect.setOnClickListener(this);
        binding.tvCodeVerify.setOnClickListener(this);
    }

    public void startTime() {
        binding.tvSendCode.setEnabled(false);
        // 60000 ms in 1000 ms ticks; the label shows whole seconds left, so a tick at 59999 ms
        // reads 59.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (binding.tvSendCode != null) {
                    binding.tvSendCode.setTextColor(getResources().getColor(R.color.color_F1F1F1));
                    // 更新按钮的文本显示剩余时间
                    binding.tvSendCode.setText("  " + millisUntilFinished / 1000 + "  s   ");
                }
            }

            @Override
            public void onFinish() {
                if (binding.tvSendCode != null) {
                    // 倒计时结束后的操作，比如恢复发送验证码按钮
                    binding.tvSendCode.setEnabled(true);
                    // Re-enables the button and restores its label so a new code can be requested.
                    binding.tvSendCode.setTextColor(getResources().getColor(R.color.white));
                    binding.tvSendCode.setText("发送验证码");
                }

            }
        }.start();

    }

    private void sendCode(String phoneNumber, String vipCode, String messageCode, String shopCode) {
        new LoginModel().sendVipCode(phoneNumber, vipCode, messageCode, shopCode)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<VipSendCodeBean>() {
                    // The disposable is not kept, so this request is not cancelled when the popup
                    // is destroyed.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(VipSendCodeBean r) {
                        // Status 1 counts as sent; any other status shows the server's message,
                        // and transport failures show nothing.
                        if (r.getStatus() == 1) {
                            ToastUtils.showShort("发送成功");
                        } else {
                            ToastUtils.showShort(r.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg, Object result) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });

    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
        // Writes to the binding, so it must be called only after the popup's view has been built.
        binding.tvCoupon.setText(couponCode);
    }

    private void onSureCode() {
        if (onEnsureClick != null) {
            // status is the last value given to update, or 0 if update was never called.
            onEnsureClick.onClick(couponCode, inputMoney, status);
        }
    }

    public void setEnsure(OnEnsureClick onEnsureClick) {
        this.onEnsureClick = onEnsureClick;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the timer so later ticks do not update views after the popup is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    private void onSure() {
        String pwdData = "";
        if (binding.edtPwd.getText() != null) {
            pwdData = binding.edtPwd.getText().toString();
        }
        if (onEnsureClick != null) {
            // android.util.Base64 DEFAULT appends a trailing newline to the encoded password.
            onEnsureClick.onClickPwd(couponCode, inputMoney, Base64.encodeToString(pwdData.getBytes(), Base64.DEFAULT));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_yes:
                // Confirm never dismisses the popup; the caller decides what happens after the
                // callback.
                if (!sendmobilemsg.contains("2")) {
                    onSure();
                } else {
                    String phoneNumberCode = binding.edtPhoneNumberCode.getText().toString();
                    if (phoneNumberCode.equals(numberCode)) {
                        onSureCode();
                    } else {
                        ToastUtils.showShort("请输入正确的验证码");
                    }
                }
                break;
            case R.id.tv_code_verify:
                // Checks the code and reports the result with a toast only; no callback fires.
                String phoneNumberCode = binding.edtPhoneNumberCode.getText().toString();
                if (!phoneNumberCode.equals(numberCode)) {
                    ToastUtils.showShort("请输入正确的验证码");
                } else {
                    ToastUtils.showShort("验证成功");
                }
                break;
            case R.id.iv_scan_coupon:
                if (onScanClickListener != null) {
                    onScanClickListener.onClick(v);
                }
                break;
            case R.id.img_pwd_clear:
                binding.edtPwd.setText("");
                break;
            case R.id.tv_no:
                if (onNoClickListener != null) {
                    onNoClickListener.onClick(v);
                }
                dismiss();
                break;

            case R.id.btn_select:
                if (onSelectClickListener != null) {
                    onSelectClickListener.onClick(v);
                }
                break;
        }
    }

    public void setInputMoney(double inputMoney) {
        this.inputMoney = inputMoney;
        // Concatenation prints the double as-is, so 10 shows as "10.0" and 12.5 as "12.5".
        binding.tvDaiMoney.setText(inputMoney + "");
    }

    private int status = 0;

    /**
     * Status 0 labels the confirm button "验证" and any other value "确定"; for example, update(1,
     * 88.0) shows "88.0" and "确定".
     */
    public void update(int status, double money) {
        this.status = status;
        setInputMoney(money);
        if (this.status == 0) {
            binding.tvYes.setText("验证");
        } else {
            binding.tvYes.setText("确定");
        }
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public interface OnEnsureClick {
        /**
         * status is the value given to update; the password path sends the Base64 text instead.
         */
        void onClick(String couponCode, double inputMoney, int status);

        void onClickPwd(String couponCode, double inputMoney, String pwd);
    }

}
