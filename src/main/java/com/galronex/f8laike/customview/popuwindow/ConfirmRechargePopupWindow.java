/*
 * Shows a centered dialog that asks the user to confirm a recharge. It displays a card string, two
 * amounts and their total, and runs a sure or cancel callback before closing. All values are fixed
 * at construction and written to the text views once, in onCreate.
 */
package com.galronex.f8laike.customview.popuwindow;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.galronex.f8laike.R;
import com.galronex.f8laike.utils.NumberUtils;
import com.lxj.xpopup.core.CenterPopupView;

public class ConfirmRechargePopupWindow extends CenterPopupView implements View.OnClickListener {

    private TextView tCancel;
    private TextView tvSure;
    private TextView message1;
    private TextView message2;
    private TextView message3;
    private TextView message4;
    private TextView message5;
    private View.OnClickListener onCancelClickListener;
    private View.OnClickListener onSureClickListener;
    private String card;
    private double money;
    private double cMoney;

    public void setOnSureClickListener(View.OnClickListener onSureClickListener) {
        this.onSureClickListener = onSureClickListener;
    }

    public void setOnCancelClickListener(View.OnClickListener onCancelClickListener) {
        this.onCancelClickListener = onCancelClickListener;
    }

    /**
     * money and cMoney are only displayed; nothing changes them after construction.
     */
    public ConfirmRechargePopupWindow(Context context, String card, double money, double cMoney) {
        super(context);
        this.card = card;
        this.money = money;
        this.cMoney = cMoney;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        tvSure = findViewById(R.id.tv_sure);
        tCancel = findViewById(R.id.tv_cancel);
        tvSure.setOnClickListener(this);
        tCancel.setOnClickListener(this);
        message1 = findViewById(R.id.tv_message1);
        message2 = findViewById(R.id.tv_message2);
        message3 = findViewById(R.id.tv_message3);
        message4 = findViewById(R.id.tv_message4);
        message5 = findViewById(R.id.tv_message5);
        message2.setText(card);
        // Both amounts and the total go through NumberUtils.fromat2 for display.
        message3.setText(NumberUtils.fromat2(money));
        message4.setText(NumberUtils.fromat2(cMoney));
        // 合计 = money + cMoney
        double aDouble = money + cMoney;
        // The sum is taken on the raw doubles before formatting: money 100 and cMoney 20 pass 120
        // to fromat2. Binary doubles can give results such as 0.30000000000000004 for 0.1 + 0.2,
        // so the shown total depends on that formatter.
        message5.setText(NumberUtils.fromat2(aDouble));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Each button runs its callback, if one is set, before dismiss is called.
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
        return R.layout.popup_form_recharge_agree;
    }
}
