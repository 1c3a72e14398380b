/*
 * Takes a scanned customer pay code and charges the remaining amount through an online payment
 * request. The constructor fixes the amount, the document code, the goods detail JSON and the pay
 * type entry. onCreate shows the amount and prepares the loading dialog and the subscription
 * container. After that, the caller hands the scanned code to setPayCode, which starts payMethod.
 * A reply with status "1" reports paySuccess and closes the popup; any other reply shows the
 * server message inside the popup.
 */
package com.galronex.f8laike.customview.popuwindow;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import cn.cyvotor.library.dialog.XDLoadingDialog;

import com.blankj.utilcode.util.ToastUtils;
import com.galronex.f8laike.R;
import com.galronex.f8laike.databinding.PopupSySqbPayBinding;
import com.galronex.f8laike.entity.bean.SqbPaySuccessBean;
import com.galronex.f8laike.entity.sy.PayTypeEntity;
import com.galronex.f8laike.model.WholesaleRecordModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.RxThreadUtils;
import com.galronex.f8laike.utils.UserManager;
import com.lxj.xpopup.core.CenterPopupView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 收钱吧支付
 *
 */
public class SYSqbPayPopupWindow extends CenterPopupView implements View.OnClickListener {

    /**
     * Amount still to be paid; it is shown in two fields and sent as the payment amount.
     */
    private double shengyu;
    private PopupSySqbPayBinding binding;
    private View.OnClickListener onNoClickListener;
    private View.OnClickListener onScanClickListener;
    private View.OnClickListener onSelectClickListener;
    private OnEnsureClick onEnsureClick;
    private String dydm;
    // 商品明细
    private String goodsDetail;
    //Disposable请求
    private CompositeDisposable compositeDisposable;
    //loadingDialog
    private XDLoadingDialog.Imp loadingDialog;

    /**
     * Selected pay type; its trade type code chooses the title and the payType sent to the server.
     */
    private PayTypeEntity.DataDTOX.DataDTO dataDTO;

    public void setOnScanClickListener(View.OnClickListener onScanClickListener) {
        this.onScanClickListener = onScanClickListener;
    }

    public void setOnSelectClickListener(View.OnClickListener onSelectClickListener) {
        this.onSelectClickListener = onSelectClickListener;
    }

    public void setOnEnsureClick(OnEnsureClick onEnsureClick) {
        this.onEnsureClick = onEnsureClick;
    }

    public PayTypeEntity.DataDTOX.DataDTO getDataDTO() {
        return dataDTO;
    }

    public SYSqbPayPopupWindow(Context context, double shengyu, String dydm, String goodsDetail, PayTypeEntity.DataDTOX.DataDTO dataDTO) {
        super(context);
        this.shengyu = shengyu;
        this.dydm = dydm;
        this.goodsDetail = goodsDetail;
        this.dataDTO = dataDTO;
    }

    public void setNoOnClickListener(View.OnClickListener onClickListener) {
        this.onNoClickListener = onClickListener;
    }

    @Override
    protected int getImplLayoutId() {
        return 0;
    }

    @Override
    protected View getImplLayoutView() {
        binding = PopupSySqbPayBinding.inflate(LayoutInflater.from(getContext()), centerPopupContainer, false);
        return binding.getRoot();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        compositeDisposable = new CompositeDisposable();
        // Casts the context to Activity, so the popup must be built with an Activity context.
        loadingDialog = XDLoadingDialog.build(
                (Activity) getContext(), "")
                .setTag(getClass().toString());
        // At exactly 0.0 the amount fields keep their layout text.
        if (shengyu != 0.0) {

            binding.tvPayJe.setText(NumberUtils.fromat2(shengyu));
            binding.tvPaySqbJe.setText(NumberUtils.fromat2(shengyu));
        }

        binding.tvNo.setOnClickListener(this);
        binding.llPayTime.setOnClickListener(this);
        // Any trade type code other than "1000" relabels the dialog; a null entry keeps the layout
        // title.
        if (dataDTO != null && !"1000".equals(dataDTO.getTrade_type_code())) {
            binding.tvPayTitle.setText("通联支付");
        }
    }

    private void payMethod(String paycode, String transactionId) {

        loadingDialog.show();
        // Defaults to "wechat"; "997" selects "alipay", and "6000" or "971" select "sub_allinpay".
        String payType = "wechat";
        if (dataDTO != null) {

            String bank_code = dataDTO.getTrade_type_code();
            if ("997".equals(bank_code)) {
                payType = "alipay";
            } else if ("6000".equals(bank_code) || "971".equals(bank_code)) {
                payType = "sub_allinpay";
            }
        }
        // An empty goods detail is sent as an empty JSON array.
        if (TextUtils.isEmpty(goodsDetail)) {
            goodsDetail = "[]";
        }
        // The amount goes out through Java's double-to-string conversion, e.g. 12.5 becomes
        // "12.5".
        new WholesaleRecordModel().onlinePay(UserManager.getSYUserShopCode(), "wx_zfb_fk", payType, transactionId, shengyu + "", paycode, dydm, goodsDetail)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<SqbPaySuccessBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Collected so onUnsubscribe can cancel the pending request.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(SqbPaySuccessBean sqbPaySuccessBean) {
                        loadingDialog.dismiss();
                        if ("1".equals(sqbPaySuccessBean.getStatus())) {
                            if (onEnsureClick != null) {
                                onEnsureClick.paySuccess();
                            }
                            dismiss();
                        } else {
                            // On a rejected payment the popup stays open and shows the server
                            // message, so another code can be scanned.
                            binding.tvPayResult.setText(sqbPaySuccessBean.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg, Object errorResponse) {
                        // Code 1002 gets a network hint; other codes are shown as "支付异常:" followed
                        // by the number.
                        if(code == 1002){
                            ToastUtils.showShort("网络异常,请查看网络状态后重试");
                        }else{
                            ToastUtils.showShort("支付异常:"+code);
                        }
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * Creates the container on demand, because a subscription can be added before onCreate has
     * run.
     */
    public void addSubscription(Disposable item) {
        if (item == null) return;

        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(item);
    }

    /**
     * Disposing cancels the pending payment request, so its success and failure callbacks no
     * longer run.
     */
    public void onUnsubscribe() {
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }

    public void setEnsure(OnEnsureClick onEnsureClick) {
        this.onEnsureClick = onEnsureClick;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.tv_no:
                if (onNoClickListener != null) {
                    onNoClickListener.onClick(view);
                }
                dismiss();
                break;
            // The pay-time row is a trigger for the caller's scanner; the scan result comes back
            // through setPayCode.
            case R.id.ll_pay_time:
                if (onScanClickListener != null) {
                    onScanClickListener.onClick(view);
                }
                break;
        }
    }

    public interface OnEnsureClick {
        void onClick(String payType, String integral, String payHkje, String receiptedc);

        void paySuccess();
    }

    /**
     * Entry point after scanning: a non-empty code is shown and paid at once; an empty one only
     * produces a toast.
     */
    public void setPayCode(String paycode, String transactionId) {
        if (!TextUtils.isEmpty(paycode)) {
            binding.tvPayNumber.setText(paycode);
            payMethod(paycode, transactionId);
        } else {
            ToastUtils.showShort("未识别付款码");
        }
    }
}
