/*
 * Centered confirmation popup for paying with points. It shows the amount, the points required,
 * the points available and the points remaining, all supplied through the constructor. Confirm
 * closes the popup and passes the amount and points to OnConfirmListener as strings, while cancel
 * only closes it.
 */
package com.galronex.f8laike.customview.popuwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.galronex.f8laike.databinding.PopupSyIntegralBinding;
import com.galronex.f8laike.utils.NumberUtils;
import com.lxj.xpopup.core.CenterPopupView;

public class SYIntegralPopupWindow extends CenterPopupView {

    private PopupSyIntegralBinding binding;
    private double remaining_point;
    private OnConfirmListener onConfirmListener;
    private double all_je;
    private double all_point;
    private String vip_integral;

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    public SYIntegralPopupWindow(Context context, double remaining_point, String vip_integral, double all_je, double all_point) {
        super(context);
        this.remaining_point = remaining_point;
        this.all_je = all_je;
        this.all_point = all_point;
        this.vip_integral = vip_integral;
    }


    @Override
    protected int getImplLayoutId() {
        // Returns 0 because the view comes from getImplLayoutView through view binding.
        return 0;
    }

    @Override
    protected View getImplLayoutView() {
        // onCreate dereferences binding, so it must be assigned here first.
        binding = PopupSyIntegralBinding.inflate(LayoutInflater.from(getContext()), centerPopupContainer, false);
        return binding.getRoot();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        binding.tvIntegralHgje.setText(NumberUtils.fromat2(all_je));
        binding.tvIntegralSxjf.setText(NumberUtils.fromat2(all_point));
        binding.tvIntegralKyjf.setText(vip_integral);
        binding.tvIntegralSyjf.setText(NumberUtils.formatDouble(remaining_point));
        binding.tvConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //支付积分
                if (onConfirmListener != null) {
                    // The popup closes before the callback runs. With no listener set, confirm
                    // does nothing and the popup stays open.
                    dismiss();
                    // String.valueOf on the raw doubles gives text such as "12.5" or "100.0", not
                    // the two-decimal text shown in the popup.
                    onConfirmListener.payIntegral(String.valueOf(all_je), String.valueOf(all_point));
                }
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
        void payIntegral(String allJe, String allPoint);
    }

}
