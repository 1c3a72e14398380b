/*
 * Shows a centered payment dialog with the amount due and the amount paid, both prefilled with the
 * formatted due amount, plus a remark field. When zl is 1 a change row is shown, and a text
 * watcher keeps the change and the tempMoney field in step with the amount typed. On confirm,
 * tempMoney is checked against the due amount by a rule that depends on zl. If it passes,
 * OnEnsureClick gets the amount and remark and the dialog closes; cancel notifies its listener and
 * closes.
 */
package com.galronex.f8laike.customview.popuwindow;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.galronex.f8laike.R;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.lxj.xpopup.core.CenterPopupView;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class MoneyPayPopuWindown extends CenterPopupView implements View.OnClickListener {
    //定义点击监听接口
    private OnEnsureClick onEnsureClick;
    private View.OnClickListener onYesClickListener;
    private View.OnClickListener onNoClickListener;
    private TextView tvYes;
    private TextView tvNo;
    private double payMoney;
    /**
     * The value 1 shows the change row and allows overpayment below 100; any other value forbids
     * paying more than is due.
     */
    private int zl;
    EditText edtRemark;
    /**
     * Holds the last parsed paid amount; it is what confirm checks and passes on.
     */
    Double tempMoney;
    private String payName;

    public MoneyPayPopuWindown(@NonNull Context context, double payMoney,int zl,String payName) {
        super(context);
        this.payMoney = payMoney;
        this.zl =zl;
        this.payName = payName;
    }

    public void setYesOnClickListener(View.OnClickListener yesClickListener) {
        this.onYesClickListener = yesClickListener;
    }

    public void setNoOnClickListener(View.OnClickListener noClickListener) {
        this.onNoClickListener = noClickListener;
    }





    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_money_pay;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvYes = findViewById(R.id.tv_yes);
        tvNo = findViewById(R.id.tv_no);
        EditText edtAllMoney = findViewById(R.id.edt_all_money);
        EditText edtFukuan = findViewById(R.id.edt_fukuan);
        edtRemark = findViewById(R.id.edt_remark);

        if (!TextUtils.isEmpty(payName)) {
            TextView tvPayTitle = (TextView) findViewById(R.id.tv_pay_title);
            tvPayTitle.setText(payName);
        }

        TextView tvZl = findViewById(R.id.tv_zl);
        ImageView imgClear =findViewById(R.id.img_clear);
        imgClear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the field fires the watcher, whose parse of an empty string fails, so
                // tempMoney becomes 0 and the change text clears.
                edtFukuan.setText("");
            }
        });
        edtAllMoney.setText(""+ CommonUtils.moneyEnd(payMoney));

        edtFukuan.setText(""+CommonUtils.moneyEnd(payMoney));
        if (zl==1){
            findViewById(R.id.ll_zl).setVisibility(View.VISIBLE);
        }
        // The watcher is added after the prefill, so the prefill does not trigger it; tempMoney is
        // set here so that confirming without edits pays the full due amount.
        tempMoney = payMoney;
        edtFukuan.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String inputMoney = s.toString();
                try {
                    tempMoney = Double.valueOf(inputMoney);
                    // Uses BigDecimal to avoid binary rounding: payMoney 35.5 and input "50" give
                    // 14.5, scaled to two places with HALF_UP before display.
                    BigDecimal number = BigDecimal.valueOf(tempMoney);
                    number = number.subtract(BigDecimal.valueOf(payMoney));
                    number=number.setScale(2,RoundingMode.HALF_UP);
                    double divide = number.doubleValue();
                    tvZl.setText(NumberUtils.fromat2(divide));
                }catch (Exception e){
                    // Unparseable input such as "" or "." resets the amount to 0, so confirming
                    // then passes 0 when that is allowed.
                    tempMoney = 0.00;
                    tvZl.setText("");
                }

            }
        });
        tvYes.setOnClickListener(this);
        tvNo.setOnClickListener(this);
    }

    /**
     * 点击确定按钮监听
     */
    public interface OnEnsureClick {
        void onClick(double money,String remark);
    }

    public void setEnsure(OnEnsureClick onEnsureClick) {
        this.onEnsureClick = onEnsureClick;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_yes:
                if (zl==1){
                    // For example, with payMoney 35.5, input 140 gives 104.5 and is rejected,
                    // while 50 gives 14.5 and is accepted.
                    if ((Math.abs(tempMoney)-Math.abs(payMoney))>=100){
                        ToastUtils.showShort("找零金额不能大于等于100");
                        return;
                    }
                }else {
                    // Here any excess is rejected: input 40 against 35.5 fails, while 30 passes
                    // and pays 30.
                    if ((Math.abs(tempMoney)-Math.abs(payMoney))>0){
                        ToastUtils.showShort("付款金额不能大于待付金额");
                        return;
                    }

                }
                if (onEnsureClick != null) {
                    // The listener is optional; the dialog closes after a valid confirm whether or
                    // not one is set.
                    onEnsureClick.onClick(tempMoney, edtRemark.getText().toString());
                }
                dismiss();
                break;
            case R.id.tv_no:
                if (onNoClickListener != null) {
                    onNoClickListener.onClick(v);
                }
                dismiss();
                break;
        }
    }
}
