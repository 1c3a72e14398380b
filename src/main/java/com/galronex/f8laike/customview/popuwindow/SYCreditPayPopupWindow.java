/*
 * A centered popup for recording a repayment against a credit sale. The constructor starts loading
 * payment types before any view exists. The callback keeps only the entries whose settlement_cate
 * is "0" and stores them in dataDTOS. onCreate shows the outstanding amount from whkje, caps the
 * typed amount at that value, and defaults the pay date to today. Tapping the pay-type row opens a
 * list built from dataDTOS, and a pick sets selectedPay. Confirm checks the date, the amount and
 * the pay type in that order, then hands the raw amount text, the date, the trade type code and
 * the remark to OnEnsureClick and dismisses.
 */
package com.galronex.f8laike.customview.popuwindow;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.galronex.f8laike.R;
import com.galronex.f8laike.customview.dialog.CalendarBottomSheetDialogFragment2;
import com.galronex.f8laike.databinding.PopupSyCreditPayBinding;
import com.galronex.f8laike.entity.bean.CreditSalesListBean;
import com.galronex.f8laike.entity.sy.PayTypeEntity;
import com.galronex.f8laike.model.RechargeModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.DateUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.RxThreadUtils;
import com.galronex.f8laike.utils.UserManager;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.impl.AttachListPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Iterator;
import java.util.List;

public class SYCreditPayPopupWindow extends CenterPopupView implements View.OnClickListener {
    private View.OnClickListener onScanClickListener;
    private View.OnClickListener onSelectClickListener;
    /**
     * Runs before dismiss when the cancel button is tapped.
     */
    private View.OnClickListener onNoClickListener;
    private PopupSyCreditPayBinding binding;

    private OnEnsureClick onEnsureClick;
    /**
     * Holds the payment-type request so onUnsubscribe can dispose it; created lazily by
     * addSubscription or anew in onCreate.
     */
    private CompositeDisposable compositeDisposable;
    private CreditSalesListBean.DataBean dataBean;
    /**
     * Starts as today's date and is replaced by each calendar pick; it is the payTime handed to
     * OnEnsureClick.
     */
    private String today = DateUtils.getToday();

    public void setOnScanClickListener(View.OnClickListener onScanClickListener) {
        this.onScanClickListener = onScanClickListener;
    }

    public void setOnSelectClickListener(View.OnClickListener onSelectClickListener) {
        this.onSelectClickListener = onSelectClickListener;
    }


    public SYCreditPayPopupWindow(Context context, CreditSalesListBean.DataBean dataBean) {
        super(context);
        this.dataBean = dataBean;
        // The request is fired here, so dataDTOS can be filled before or after the popup is shown.
        getPayMethod();
    }

    /**
     * Stays null until the user picks an entry; confirm refuses to proceed while it is null.
     */
    private PayTypeEntity.DataDTOX.DataDTO selectedPay;

    private AttachListPopupView attachListPopupView;

    private void initPopup() {
        // If payment types have not arrived, or the request failed, tapping the row does nothing.
        if (dataDTOS == null) {
            return;
        }
        LogUtils.i("支付方式===" + dataDTOS.size());
        // items is built in the same order as dataDTOS, so a list position maps straight back to
        // its entry; with three entries, tapping the second gives dataDTOS.get(1).
        String[] items = new String[dataDTOS.size()];
        for (int i = 0; i < dataDTOS.size(); i++) {
            items[i] = dataDTOS.get(i).getTrade_type_name();
        }
        LogUtils.i(binding.llSelectGuide.getMeasuredWidth() + "===" + binding.llSelectGuide.getWidth());
        new XPopup.Builder(getContext())
                .hasShadowBg(false) // 取消阴影背景
                .popupAnimation(PopupAnimation.NoAnimation)
                .isCenterHorizontal(true)
                .atView(binding.llSelectGuide) // 这里必须要有
                .asAttachList(items,
                        new int[]{},
                        new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                binding.tvSelectGuide.setText(text);
                                selectedPay = dataDTOS.get(position);
                            }
                        })
                .show();
    }

    public void setNoOnClickListener(View.OnClickListener onNoClickListener) {
        this.onNoClickListener = onNoClickListener;
    }

    @Override
    protected int getImplLayoutId() {
        // Returns 0 because getImplLayoutView supplies the content view through the binding.
        return 0;
    }

    @Override
    protected View getImplLayoutView() {
        // Inflated against centerPopupContainer for layout params but not attached; the base popup
        // adds the returned root itself.
        binding = PopupSyCreditPayBinding.inflate(LayoutInflater.from(getContext()), centerPopupContainer, false);
        return binding.getRoot();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // A one-element array so the anonymous TextWatcher can read the cap from this local scope;
        // it holds the outstanding amount.
        final double[] parseDouble = {0};
        String whkje = dataBean.getWhkje();
        // With an empty whkje, no amount is shown and no cap is installed, so the amount field
        // accepts any value.
        if (!TextUtils.isEmpty(whkje)) {
            // A non-numeric whkje throws NumberFormatException here, since this parse is outside
            // the watcher's try.
            parseDouble[0] = Double.parseDouble(whkje);
            compositeDisposable = new CompositeDisposable();
            binding.tvPayJe.setText(NumberUtils.fromat2(parseDouble[0]));
            binding.edtPayJe.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Partial input such as "." or "-" fails to parse and only shows a toast; the
                    // text is left as typed.
                    try {
                        // Empty text is skipped, so the user can clear the field without a
                        // warning.
                        if (!s.toString().isEmpty()) {
                            // 尝试将输入字符串转换为Double
                            double inputValue = Double.parseDouble(s.toString());

                            // 检查输入值是否大于最大限制
                            if (inputValue > parseDouble[0]) {
                                // 显示提示信息
                                ToastUtils.showShort("输入值不能超过未还款金额");
                                // Replacing the text calls afterTextChanged again, but the new
                                // value equals the cap rather than exceeding it, so it stops after
                                // one pass; with a cap of 120.5, typing 130 shows the toast and
                                // leaves "120.5", and a cap of 100 becomes "100.0".
                                s.replace(0, s.length(), String.valueOf(parseDouble[0])); // 替换为最大值
                            }
                        }
                    } catch (NumberFormatException e) {
                        // 如果转换失败，提示用户输入数字
                        ToastUtils.showShort("请输入有效数字");
                    }
                }
            });
        }
        binding.tvPayTime.setText(today);
        binding.tvYes.setOnClickListener(this);
        binding.tvNo.setOnClickListener(this);
        binding.llPayTime.setOnClickListener(this);
        binding.llSelectGuide.setOnClickListener(this);
    }

    /**
     * Filled only by a successful getPayMethod callback and read by initPopup; it stays null until
     * then.
     */
    private List<PayTypeEntity.DataDTOX.DataDTO> dataDTOS;

    private void getPayMethod() {
        new RechargeModel().getPayTypeList(UserManager.getSYUserShopCode())
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<PayTypeEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(PayTypeEntity r) {
                        // Only r is null-checked; r.getData() is assumed to be present.
                        if (r != null) {
                            dataDTOS = r.getData().getData();
                            Iterator<PayTypeEntity.DataDTOX.DataDTO> iterator = dataDTOS.iterator();
                            while (iterator.hasNext()) {
                                PayTypeEntity.DataDTOX.DataDTO nextDto = iterator.next();
                                String settlementCate = nextDto.getSettlement_cate();
                                // Entries are removed in place through the iterator, so only
                                // settlement_cate "0" remains; a null category is removed too,
                                // because "0".equals(null) is false.
                                if (!"0".equals(settlementCate)) {
                                    iterator.remove(); // 安全地删除
                                }
                            }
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

    /**
     * Creates the composite on first use so the subscription can be stored even before onCreate
     * runs.
     */
    public void addSubscription(final Disposable subscription) {
        if (subscription == null) {
            return;
        }
        if (this.compositeDisposable == null) {
            this.compositeDisposable = new CompositeDisposable();
        }
        this.compositeDisposable.add(subscription);
    }

    /**
     * Disposes everything held; RxJava disposes any disposable added to an already disposed
     * composite immediately.
     */
    public void onUnsubscribe() {
        if (this.compositeDisposable != null && !this.compositeDisposable.isDisposed()) {
            this.compositeDisposable.dispose();
        }
    }

    public void setEnsure(OnEnsureClick onEnsureClick) {
        this.onEnsureClick = onEnsureClick;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * 点击时间
     */
    private void showTimeSelect(final String today, String code) {
        // Passes the current date so the calendar opens on it, along with the code given by the
        // caller.
        CalendarBottomSheetDialogFragment2 dialogFragment = CalendarBottomSheetDialogFragment2.newInstance(today, code);
        dialogFragment.setOnDateSelectedListener(new CalendarBottomSheetDialogFragment2.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String today) {
                // The parameter shadows the field, hence the qualified assignment; both the field
                // and the label take the picked date.
                SYCreditPayPopupWindow.this.today = today;
                binding.tvPayTime.setText(SYCreditPayPopupWindow.this.today);
            }
        });
        // The cast requires the popup's context to be a FragmentActivity; any other context throws
        // ClassCastException.
        dialogFragment.show(((FragmentActivity) getContext()).getSupportFragmentManager(), "CalendarBottomSheet");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_yes:
                // Each failed check shows a toast and returns, leaving the popup open so the user
                // can correct the input.
                if (TextUtils.isEmpty(today)) {
                    ToastUtils.showShort("请选择日期");
                    return;
                }
                // The amount is passed on as raw text and is not parsed here; the watcher's cap is
                // its only bound.
                String edtPayJe = binding.edtPayJe.getText().toString();
                String remark = binding.edtPayBz.getText().toString();
                if (TextUtils.isEmpty(edtPayJe)) {
                    ToastUtils.showShort("请输入还款金额");
                    return;
                }
                if (selectedPay == null) {
                    ToastUtils.showShort("请选择支付方式");
                    return;
                }
                if (onEnsureClick != null) {
                    onEnsureClick.onClick(edtPayJe, today, selectedPay.getTrade_type_code(), remark);
                }
                // Dismisses even when no OnEnsureClick has been set.
                dismiss();
                break;

            case R.id.tv_no:
                if (onNoClickListener != null) {
                    onNoClickListener.onClick(v);
                }
                dismiss();
                break;
            case R.id.ll_pay_time:
                showTimeSelect(today, "0");
                break;
            case R.id.ll_select_guide:
                initPopup();
                break;
            case R.id.btn_select:
                // Forwards the tapped view to the caller; the popup itself does nothing for this
                // id.
                if (onSelectClickListener != null) {
                    onSelectClickListener.onClick(v);
                }
                break;
        }
    }


    public interface OnEnsureClick {
        /**
         * payCode is the selected entry's trade type code, and description is the remark text,
         * which may be empty.
         */
        void onClick(String inputMoney, String payTime, String payCode, String description);
    }
}
