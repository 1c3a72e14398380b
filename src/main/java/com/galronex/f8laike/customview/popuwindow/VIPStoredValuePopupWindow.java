/*
 * Lets the cashier pay part or all of the amount due from a stored-value card. The query button
 * reads the card number and optional password, Base64-encodes the password and calls changePay,
 * whose reply fills the balance, the card name and a suggested payment equal to payMoney. Confirm
 * checks the entered amount against payMoney and against the balance in dqje, which counts only
 * for the card number that was queried. It then passes the amount and card number to the listener.
 * Requests are tracked in compositeDisposable and disposed when the popup closes.
 */
package com.galronex.f8laike.customview.popuwindow;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.blankj.utilcode.util.ToastUtils;
import com.galronex.f8laike.R;
import com.galronex.f8laike.databinding.PopupStoredValuePayBinding;
import com.galronex.f8laike.entity.bean.StoredValueBean;
import com.galronex.f8laike.entity.sy.SyVipListEntity;
import com.galronex.f8laike.model.SYConfirmationOrderListModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.RxThreadUtils;
import com.galronex.f8laike.utils.UserManager;
import com.lxj.xpopup.core.CenterPopupView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.nio.charset.StandardCharsets;

/**
 * 客户会员卡储值弹窗..
 *
 */

public class VIPStoredValuePopupWindow extends CenterPopupView implements View.OnClickListener {

    private OnConfirmListener onConfirmListener;
    private PopupStoredValuePayBinding binding;
    /**
     * Card number of the last query; confirm uses it to tell whether dqje belongs to the card now
     * typed.
     */
    private String valueCard;
    /**
     * Balance returned for valueCard; reset to 0 at each new query, so a query that fails leaves
     * no balance.
     */
    private double dqje;

    private boolean isInputUse = false;
    private CompositeDisposable compositeDisposable;

    private SyVipListEntity.DataDTOX.DataDTO vipCard;

    private double payMoney;
    private String detail;


    public VIPStoredValuePopupWindow(Context context, SyVipListEntity.DataDTOX.DataDTO vipCard, double payMoney,String detail) {
        super(context);
        this.vipCard = vipCard;
        this.payMoney = payMoney;
        this.detail = detail;
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.onConfirmListener = listener;
    }



    @Override
    protected int getImplLayoutId() {
        // Zero because the content comes from getImplLayoutView, which inflates the view binding.
        return 0;
    }

    @Override
    protected View getImplLayoutView() {
        binding = PopupStoredValuePayBinding.inflate(LayoutInflater.from(getContext()), centerPopupContainer, false);
        return binding.getRoot();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Stops pending queries from updating the views after the popup closes.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        compositeDisposable = new CompositeDisposable();
        //设置待付款
        binding.tvIntegralDfje.setText(NumberUtils.fromat2(payMoney));

        binding.tvStoredBtn.setOnClickListener(this);
        binding.tvConfirm.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);
    }

    public interface OnConfirmListener {
        void payStoredValue(String value, String valueCard);

    }


    private void changePay(String code, String password) {
        SYConfirmationOrderListModel orderListModel = new SYConfirmationOrderListModel();
        // An empty string is sent as the password when none was typed.
        orderListModel.getCzkInfoStored(code, UserManager.getSYUserShopCode(), "",payMoney+"", "", detail, "","0","",password)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<StoredValueBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        compositeDisposable.add(disposable);
                    }

                    @Override
                    public void onSuccess(StoredValueBean storedValueBean) {
                        // Only status 1 with non-null nested data updates dqje and the fields;
                        // other statuses show the server message, and failures change nothing, so
                        // dqje stays 0.
                        if (1 == storedValueBean.getStatus()) {
                            if (storedValueBean.getData() != null) {
                                StoredValueBean.DataBeanX.DataBean data = storedValueBean.getData().getData();
                                if (data != null) {
                                    dqje = data.getDqje();
                                    // Prefills the payment with the full amount due, which confirm
                                    // then compares with the balance.
                                    binding.edtStoredFkje.setText(payMoney+"");
                                    binding.tvStoredYe.setText(NumberUtils.formatDouble(dqje));
                                    binding.tvStoredValueName.setText(data.getCzkmc());
                                }
                            }

                        } else {
                            ToastUtils.showShort(storedValueBean.getMessage());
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


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_stored_btn) {
            valueCard = binding.edtStoredValue.getText().toString().trim();
            if (TextUtils.isEmpty(valueCard)) {
                ToastUtils.showShort("请输入储值卡号");
                return;
            }
            // Cleared before the request so that a balance from an earlier card cannot pass the
            // balance check if this query fails.
            dqje = 0;
            String password = binding.edtStoredPwd.getText().toString().trim();
            if (!TextUtils.isEmpty(password)) {
                // An empty password is sent unchanged; otherwise its UTF-8 bytes are sent as
                // single-line Base64.
                password = encryptPassword(password);
            }
            changePay(valueCard, password);
        } else if (v.getId() == R.id.tv_confirm) {
            String valueCard = binding.edtStoredValue.getText().toString().trim();
            if (TextUtils.isEmpty(valueCard)) {
                ToastUtils.showShort("请输入储值卡号");
                return;
            }

            String inputMoney = binding.edtStoredFkje.getText().toString().trim();
            if (TextUtils.isEmpty(inputMoney)) {
                ToastUtils.showShort("请输入付款金额");
                return;
            }
            double paymentAmount;
            try {
                paymentAmount = Double.parseDouble(inputMoney);
            } catch (NumberFormatException e) {
                ToastUtils.showShort("请输入正确的付款金额");
                return;
            }
            // For a positive amount due, the payment must lie in (0, payMoney]: with 50 due, 50
            // passes while 60 or 0 fails. For a zero or negative amount due, the payment must be
            // zero or negative and no larger in size: with -20 due, -10 passes while -30 or 5
            // fails.
            if (payMoney > 0) {
                if (paymentAmount <= 0 || paymentAmount > payMoney) {
                    Toast.makeText(getContext(), "付款金额不能大于待付金额", Toast.LENGTH_SHORT).show();
                    return;
                }
            } else {
                if (paymentAmount > 0 || Math.abs(paymentAmount) > Math.abs(payMoney)) {
                    Toast.makeText(getContext(), "付款金额不能大于待付金额", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            // A card other than the queried one has no known balance.
            double balance = valueCard.equals(this.valueCard) ? dqje : 0;
            // With a balance of 20, a payment of 30 is refused; a negative payment such as -10
            // passes whenever the balance is 0 or more.
            if (paymentAmount > balance) {
                Toast.makeText(getContext(), "余额不足", Toast.LENGTH_SHORT).show();
                return;
            }
            if (onConfirmListener != null) {
                // The amount goes out as the double's text, e.g. 30.0, not as the string the user
                // typed.
                onConfirmListener.payStoredValue(paymentAmount + "", valueCard);
            }
            // Dismisses even when no listener is set.
            dismiss();
        } else if (v.getId() == R.id.tv_cancel) {
            dismiss();
        }
    }

    private String encryptPassword(String password) {
        // NO_WRAP keeps the output on one line with no trailing newline.
        byte[] bytes = password.getBytes(StandardCharsets.UTF_8);
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }


}
