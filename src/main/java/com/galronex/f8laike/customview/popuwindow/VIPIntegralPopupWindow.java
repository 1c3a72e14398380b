/*
 * Shows a member card's points, lets the cashier choose how many to spend, and asks the server how
 * much money that amount deducts before handing both values to the listener. onCreate fills the
 * view and first queries with the card's whole point balance, and the use button queries again
 * with the typed amount through changePay. A successful reply writes the server's point count into
 * the input, records it in fh_jf and sets isInputUse. The text watcher clears that flag whenever
 * the input no longer equals fh_jf, so confirm only passes values the server last priced. Requests
 * are held in compositeDisposable and disposed on dismiss.
 */
package com.galronex.f8laike.customview.popuwindow;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.galronex.f8laike.databinding.PopupVipIntegralBinding;
import com.galronex.f8laike.entity.bean.IntegralPayBean;
import com.galronex.f8laike.entity.sy.SyVipListEntity;
import com.galronex.f8laike.model.SYConfirmationOrderListModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.RxThreadUtils;
import com.galronex.f8laike.utils.UserManager;
import com.lxj.xpopup.core.CenterPopupView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 会员卡积分弹窗.
 *
 */

public class VIPIntegralPopupWindow extends CenterPopupView {

    private OnConfirmListener onConfirmListener;
    private PopupVipIntegralBinding binding;

    /**
     * True only while the input holds exactly the point count last returned by the server; confirm
     * refuses otherwise.
     */
    private boolean isInputUse = false;
    private CompositeDisposable compositeDisposable;
    /**
     * Point count from the last successful reply; the input text is compared with it to decide
     * whether the quote still applies.
     */
    private String fh_jf;

    private SyVipListEntity.DataDTOX.DataDTO vipCard;

    private double payMoney;
    private String detail;


    public void setOnConfirmListener(OnConfirmListener listener) {
        this.onConfirmListener = listener;
    }

    public VIPIntegralPopupWindow(Context context, SyVipListEntity.DataDTOX.DataDTO vipCard, double payMoney,String detail) {
        super(context);
        this.vipCard = vipCard;
        this.payMoney = payMoney;
        this.detail = detail;
    }
    @Override
    protected int getImplLayoutId() {
        // Zero because the content comes from getImplLayoutView, which inflates the view binding
        // instead of naming a layout resource.
        return 0;
    }

    @Override
    protected View getImplLayoutView() {
        binding = PopupVipIntegralBinding.inflate(LayoutInflater.from(getContext()), centerPopupContainer, false);
        return binding.getRoot();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Disposing stops pending requests from writing to this popup's views after it closes;
        // compositeDisposable is still null if onCreate never ran.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Created before changePay runs, so that onSubscribe has a container to add the request
        // to.
        compositeDisposable = new CompositeDisposable();
        String vipIntegral = vipCard.getVip_integral();
        // A zero balance only warns; the query below still runs with "0".
        if ("0".equals(vipIntegral)) {
            ToastUtils.showShort("无可用积分");
        }
        //加载数据
        changePay(vipIntegral);
        binding.tvIntegralDfje.setText(NumberUtils.fromat2(payMoney));
        binding.tvIntegralKyjf.setText(vipCard.getVip_integral());

        binding.edtIntegralValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit runs the check, so typing after a quote withdraws it until the use
                // button is pressed again.
                validateInput();

            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });
        binding.tvIntegralBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String amount = binding.edtIntegralValue.getText().toString().trim();
                if (TextUtils.isEmpty(amount)) {
                    ToastUtils.showShort("使用积分不能为空");
                    return;
                }
                try {
                    double inputAmount = Double.parseDouble(amount);
                    // The card's point balance must strictly exceed the input: with 100 points, 99
                    // passes but 100 or 120 is refused. A non-numeric balance or input ends in the
                    // catch below.
                    if (Double.parseDouble(vipCard.getVip_integral()) - inputAmount <= 0) {
                        ToastUtils.showShort("超过单笔小票最大使用金额");
                        return;
                    }
                    // 调用接口查询积分抵扣详情
                    changePay(amount);
                } catch (NumberFormatException e) {
                    ToastUtils.showShort("参数异常");
                }
            }

        });
        binding.tvConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm needs a current quote; the deduction text and point count are passed as
                // shown, and an empty deduction leaves the popup open.
                if (isInputUse) {
                    if (onConfirmListener != null) {
                        String integralDeduction = binding.tvIntegralDk.getText().toString();
                        String integralValue = binding.edtIntegralValue.getText().toString().trim();
                        if (!TextUtils.isEmpty(integralDeduction)) {
                            onConfirmListener.payIntegral(integralDeduction, integralValue);
                            dismiss();
                        }
                    }
                } else ToastUtils.showShort("请点击使用积分");

            }
        });
        binding.tvCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    public interface OnConfirmListener {
        void payIntegral(String integralDeduction, String integralValue);
    }


    /**
     * Empty input also clears the deduction text; for any other edit only the flag drops, and the
     * deduction text stays until the next quote.
     */
    private void validateInput() {
        if (TextUtils.isEmpty(binding.edtIntegralValue.getText())) {
            isInputUse = false;
            binding.tvIntegralDk.setText("");
        } else {
            String usedValue = binding.edtIntegralValue.getText().toString().trim();
            if (!usedValue.equals(fh_jf)) {
                isInputUse = false;
            }
        }
    }

    private void changePay(String value) {
        SYConfirmationOrderListModel orderListModel = new SYConfirmationOrderListModel();
        orderListModel.integralPayChange(vipCard.getVip_code(), value, detail, UserManager.getSYUserShopCode(),payMoney+"")
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<IntegralPayBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        compositeDisposable.add(disposable);
                    }

                    @Override
                    public void onSuccess(IntegralPayBean integralPayBean) {
                        // Status 1 means success; any other status shows the server message and
                        // leaves the flag and fields as they were.
                        if (1 == integralPayBean.getStatus()) {
                            IntegralPayBean.DataBean data = integralPayBean.getData();
                            if (data != null) {
                                ThreadUtils.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        isInputUse = true;
                                        // Order matters: fh_jf must be set before setText, because
                                        // setText fires validateInput, which compares the new text
                                        // against it and keeps isInputUse true.
                                        fh_jf = data.getFh_jf();
                                        binding.edtIntegralValue.setText(fh_jf);
                                        // Moves the cursor to the end of the server-supplied
                                        // value.
                                        binding.edtIntegralValue.setSelection(fh_jf.length());
                                        binding.tvIntegralDk.setText(data.getFh_je());
                                    }
                                });

                            }

                        } else {
                            ToastUtils.showShort(integralPayBean.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String message, Object error) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
}
