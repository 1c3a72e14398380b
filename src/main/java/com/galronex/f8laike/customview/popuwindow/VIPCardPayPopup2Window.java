/*
 * Centered popup that settles a pending amount against a VIP card, taking no more than the card's
 * current balance. onCreate reads a per-user flag from UserManager to show either the password row
 * or the SMS-code row, fills in the card fields and fixes inputMoney once. The send-code button
 * makes a six-digit number, starts a 60-second countdown and posts the number with the card's
 * phone and code through LoginModel. On confirm, code mode compares the typed code with that
 * number and calls OnEnsureClick.onClickCode, while password mode Base64-encodes the password and
 * calls onClick. onDestroy cancels any running countdown.
 */
package com.galronex.f8laike.customview.popuwindow;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.galronex.f8laike.R;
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

public class VIPCardPayPopup2Window extends CenterPopupView implements View.OnClickListener {
    /**
     * Amount due, given by the caller; it is shown as is and also caps the settlement amount.
     */
    private double payMoney;
    private OnEnsureClick onEnsureClick;
    private SyVipListEntity.DataDTOX.DataDTO vipCard;
    /**
     * Settlement amount, set once in onCreate to the smaller of the balance and payMoney; it stays
     * 0 when vipCard is null.
     */
    private double inputMoney;
    private EditText edtPwd, edtCode;
    private View.OnClickListener onNoClickListener;
    /**
     * Per-user flag: "0" shows the password row, and "1" makes confirm demand a matching code; it
     * is null when user info or zdkzb is missing.
     */
    private String yz__vipczk;
    private CountDownTimer countDownTimer;
    private TextView tvSendCode;
    private TextView tv_vip_code, tv_phone, tv_dai_money, tv_yu_e, tv_ke_you_yu_e;
    /**
     * Last generated code. It is null until the send button is pressed, and equals(null) is always
     * false, so confirm in code mode is refused until a code has been sent.
     */
    private String numberCode;
    private TextView tvYes;

    public VIPCardPayPopup2Window(Context context, double payMoney, SyVipListEntity.DataDTOX.DataDTO vipCard) {
        super(context);
        this.payMoney = payMoney;
        this.vipCard = vipCard;
    }

    public void setNoOnClickListener(View.OnClickListener onNoClickListener) {
        this.onNoClickListener = onNoClickListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        LinearLayout ll_vip_code = findViewById(R.id.ll_vip_code);//验证码
        LinearLayout ll_vip_pwd = findViewById(R.id.ll_vip_pwd);//密码
        TextView tv_vip_phone = findViewById(R.id.tv_vip_phone);

        tvSendCode = (TextView) findViewById(R.id.tv_send_code);
        edtCode = findViewById(R.id.edt_phone_number_code);
        SYUserInfoEntity.DataBeanX userInfo = UserManager.getSYUserInfo();
        if (userInfo != null) {
            SYUserInfoEntity.DataBeanX.ZdkzbBean zdkzb = userInfo.getZdkzb();
            if (zdkzb != null) {
                yz__vipczk = zdkzb.getYz__vipczk();
                LogUtils.i("====yz__vipczk===========" + yz__vipczk);
                // When user info or zdkzb is null this block is skipped, and both rows keep their
                // layout visibility.
                if ("0".equals(yz__vipczk)) {
                    ll_vip_pwd.setVisibility(View.VISIBLE);
                    ll_vip_code.setVisibility(View.GONE);
                } else {
                    ll_vip_pwd.setVisibility(View.GONE);
                    ll_vip_code.setVisibility(View.VISIBLE);
                }
            }
        }

        tvYes = findViewById(R.id.tv_yes);
        tv_vip_code = findViewById(R.id.tv_vip_code);
        tv_phone = findViewById(R.id.tv_phone);
        tv_dai_money = findViewById(R.id.tv_dai_money);
        TextView tv_vip_jsje = findViewById(R.id.tv_vip_jsje);
        tv_yu_e = findViewById(R.id.tv_yu_e);
        tv_ke_you_yu_e = findViewById(R.id.tv_ke_you_yu_e);
        (findViewById(R.id.iv_self_cancel)).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

            }
        });
        edtPwd = findViewById(R.id.edt_pwd);

        // String concatenation prints the double with a decimal part, e.g. 100 shows as "100.0".
        tv_dai_money.setText("" + payMoney);
        if (vipCard != null) {
            String tel = vipCard.getTel();
            tv_vip_phone.setText(tel);
            tv_vip_code.setText(vipCard.getVip_code());
            tv_phone.setText(tel);
            String dqje = vipCard.getDqje();
            tv_yu_e.setText(dqje);
            // An empty balance counts as 0, and a non-empty dqje must be numeric text for
            // parseDouble. With payMoney 100 and dqje "80" the result is 80; with dqje "150" it is
            // capped to 100.
            double price = TextUtils.isEmpty(dqje) ? 0 : Double.parseDouble(dqje);
            if (price > payMoney) {
                price = payMoney;
            }
            inputMoney = price;
            tv_vip_jsje.setText(String.valueOf(price));//结算金额
            tv_ke_you_yu_e.setText(dqje);

            // The send listener is wired only when vipCard is present and captures tel for the
            // request.
            tvSendCode.setOnClickListener(v -> {
                int random = NumberUtils.generateSixDigitNumber();//计算机生成的随机数
                // numberCode is replaced on every press, so confirm always compares against the
                // most recently sent number.
                numberCode = String.valueOf(random);
                /**焦点到验证码输入框里*/
                edtCode.requestFocus();
                //开启倒计时
                startTime();

                // startTime has already disabled the button, which blocks another send until the
                // countdown ends.
                sendCode(tel, vipCard.getVip_code(), numberCode, UserManager.getSYUserShopCode());

            });
        }
        (findViewById(R.id.img_pwd_clear)).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                edtPwd.setText("");
            }
        });


        tvYes.setOnClickListener(this);
    }

    //倒计时方法
    public void startTime() {//开始计时
        //设置不能点击
        tvSendCode.setEnabled(false);
        // Runs for 60 s and ticks once per second. Integer division shows whole seconds, e.g.
        // 45500 ms remaining shows "45".
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (null != tvSendCode) {
                    tvSendCode.setTextColor(getResources().getColor(R.color.color_F1F1F1));
                    tvSendCode.setText("  " + millisUntilFinished / 1000 + "  s   ");
                }
            }

            @Override
            public void onFinish() {
                if (null != tvSendCode) {
                    tvSendCode.setEnabled(true);
                    tvSendCode.setTextColor(getResources().getColor(R.color.white));
                    tvSendCode.setText("发送验证码");
                }
            }
        }.start();
    }

    //发送验证码
    private void sendCode(String mobile, String vipCode, String yzm, String shopCode) {
        // The result only drives toasts: status 1 shows success, anything else shows the server
        // message. Failures are silent and the countdown keeps running either way.
        new LoginModel().sendVipCode(mobile, vipCode, yzm, shopCode)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<VipSendCodeBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onSuccess(VipSendCodeBean vipSendCodeBean) {

                        if (vipSendCodeBean.getStatus() == 1) {
                            ToastUtils.showShort("发送成功");
                        } else {
                            ToastUtils.showShort(vipSendCodeBean.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String message, Object entity) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });

    }


    /**
     * Code mode passes only the amount; the code has already been matched in onClick.
     */
    private void onSureCode() {
        if (null != onEnsureClick) {
            onEnsureClick.onClickCode(inputMoney);
        }
    }

    /**
     * The password defaults to empty. Its bytes use the platform default charset, and
     * Base64.DEFAULT output ends with a newline, so the receiver gets that terminator too.
     */
    private void onSure() {
        String pwd = "";
        if (edtPwd.getText() != null) {
            pwd = edtPwd.getText().toString();
        }

        if (null != onEnsureClick) {
            onEnsureClick.onClick(inputMoney, Base64.encodeToString(pwd.getBytes(), Base64.DEFAULT));
        }
    }

    /**
     * Caller's confirm hooks. The popup does not dismiss itself after calling them, so closing it
     * is up to the caller.
     */
    public interface OnEnsureClick {
        void onClick(double money, String pwd);

        void onClickCode(double money);
    }

    public void setEnsure(OnEnsureClick onEnsureClick) {
        this.onEnsureClick = onEnsureClick;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            // Stops ticks from updating tvSendCode after the popup is destroyed.
            countDownTimer.cancel();//销毁
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_yes:
                // Only "1" takes the code path; "0", null or any other value goes to the password
                // path.
                if ("1".equals(yz__vipczk)) {
                    if (!edtCode.getText().toString().equals(numberCode)) {
                        ToastUtils.showShort("请输入正确的验证码");
                        return;
                    } else {
                        onSureCode();
                    }
                } else {
                    onSure();
                }
                break;
            case R.id.tv_no:
                // The caller's cancel listener runs before the popup dismisses.
                if (null != onNoClickListener) {
                    onNoClickListener.onClick(v);
                }
                dismiss();
                break;
            default:
                break;
        }
    }


    @Override
    protected int getImplLayoutId() {
        // The layout must define every id looked up in onCreate.
        return R.layout.popup_vip_card_pay2;
    }

}
