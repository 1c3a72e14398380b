/*
 * Edits a wholesale item's unit price and its discount percentage, keeping the two consistent
 * against the reference price from bean.getCkj(). onCreate loads the current price into total and
 * the discount into zk as a whole percentage, and enables each field according to the QX32 and
 * QX33 button permissions. Typing in either field runs jisaun, which recomputes total and zk; the
 * watcher then writes the derived value into the other field, guarded by the shared changed flag.
 * Confirm passes total and zk/100 to the CusOnClick listener.
 */
package com.galronex.f8laike.customview.popuwindow;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.galronex.f8laike.BaseApplication;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.utils.CommonUtils;
import com.lxj.xpopup.core.CenterPopupView;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 批发商品改价弹窗
 *
 */
public class WholesaleEditPrice2PopuWindown extends CenterPopupView implements View.OnClickListener {

    private TextView tvYes, tvNo, money;
    private EditText danjia, zekou;
    private ImageView imgOne, imgTwo;
    /**
     * Current unit price, rounded to two decimals by jisaun.
     */
    private double total = 0.00;
    /**
     * Discount as a whole percentage, e.g. 85 for 0.85.
     */
    private int zk = 0;
    private CusOnClick onYesClickListener;
    private OnClickListener onNoClickListener;
    private double max;
    private double min;
    /**
     * Set by the watcher that starts an update and cleared by the other field's watcher, so the
     * setText it triggers on the other field is ignored instead of recomputing in a loop.
     */
    private boolean changed=false;



    private WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean;

    public WholesaleEditPrice2PopuWindown(Context context, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean,double max,double min) {
        super(context);
        this.bean = bean;
        this.max=max;
        this.min=min;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_edit_price_confirm;
    }


    public void setYesOnClickListener(CusOnClick yesClick) {
        this.onYesClickListener = yesClick;
    }

    public void setNoOnClickListener(OnClickListener noClick) {
        this.onNoClickListener = noClick;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        tvYes = (TextView) findViewById(R.id.tv_yes);
        tvNo = (TextView) findViewById(R.id.tv_no);
        imgOne = (ImageView) findViewById(R.id.img_one);
        imgTwo = (ImageView) findViewById(R.id.img_two);
        danjia = (EditText) findViewById(R.id.edt_danjia);
        zekou = (EditText) findViewById(R.id.edt_zekou);
        money = (TextView) findViewById(R.id.edt_money);
        TextView editPriceDetailNameTv=findViewById(R.id.tv_edit_price_title);
        String dj = bean.getDj();
        // moneyEnd's result becomes the price field, the amount label and the starting total.
        total = CommonUtils.moneyEnd(Double.parseDouble(dj));
        String zk1 = bean.getZk();
        // 0.85 times 100 gives 85; rounding DOWN drops any fraction, so 0.857 also gives 85.
        zk = BigDecimal.valueOf(Double.parseDouble(zk1)).multiply(BigDecimal.valueOf(100)).setScale(0, RoundingMode.DOWN).intValue();
        LogUtils.i("修改的单个商品价格信息====dj  "+dj+"==zk  "+zk1);
        editPriceDetailNameTv.setText(bean.getSpmc());
        danjia.setText(total + "");
        zekou.setText(zk + "");
        money.setText("￥" + total);

        danjia.setSelection(danjia.getText().length());
        zekou.setSelection(zekou.getText().length());
        // Both fields stay enabled unless a matching permission entry says otherwise; a later
        // entry with the same code overrides an earlier one.
        for (int b = 0; b < BaseApplication.mInstance.syxsbuttonpermission.size(); b++) {
            PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO buttonPermissionsDTO = BaseApplication.mInstance.syxsbuttonpermission.get(b);
            // QX32：折扣修改权限
            if (buttonPermissionsDTO.getButtonCode().equals("QX32")) {
                if (buttonPermissionsDTO.isHasPermission()) {
                    zekou.setEnabled(true);
                    imgTwo.setVisibility(VISIBLE);
                } else {
                    zekou.setEnabled(false);
                    imgTwo.setVisibility(INVISIBLE);
                }
            // QX33：单价修改权限
            } else if (buttonPermissionsDTO.getButtonCode().equals("QX33")) {
                if (buttonPermissionsDTO.isHasPermission()) {
                    danjia.setEnabled(true);
                    imgOne.setVisibility(VISIBLE);
                } else {
                    danjia.setEnabled(false);
                    imgOne.setVisibility(INVISIBLE);
                }
            }
        }
        //保证每次开启不会有其它的边框

        danjia.clearFocus();
        zekou.clearFocus();
        tvYes.setOnClickListener(this);
        tvNo.setOnClickListener(this);
        // Focus is cleared first and requested 200 ms later, once the popup is laid out, so the
        // keyboard opens on the price field.
        postDelayed(() -> {
            // 延迟弹键盘等操作
            danjia.requestFocus();
            //自动显示弹出键盘
            showKeyboard(danjia);
        }, 200);


        imgOne.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                danjia.setText("");
            }
        });
        imgTwo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                zekou.setText("");
            }
        });
        danjia.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Skips the echo from the discount watcher's setText and resets the flag for the
                // next user edit.
                if(changed){
                    changed=false;
                    return;
                }
                changed=true;
                String sdj = danjia.getText().toString();
                // jisaun always returns true, so the discount field is always rewritten, even when
                // parsing failed and zk kept its previous value.
                if (jisaun(sdj, 0)) {
                    money.setText(total + "");
                    zekou.setText(zk + "");
                }
            }
        });
        zekou.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Skips the echo from the price watcher's setText and resets the flag.
                if(changed){
                    changed=false;
                    return;
                }
                changed=true;
                String sdj = zekou.getText().toString();
                if (jisaun(sdj, 1)) {
                    // Rewriting the price field fires its watcher, which only clears the flag.
                    money.setText(total + "");
                    danjia.setText(total + "");
                }
            }
        });

    }

    private void showKeyboard(View editText) {
        //调用系统输入法
        InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // The keyboard is shown only if the input method service is available.
        if (inputManager != null)
            inputManager.showSoftInput(editText, 1);
    }

    /**
     * type 0 代表输入商品价格，1代表输入商品折扣
     */
    public boolean jisaun(String s, int type) {
        // Recomputes total and zk from the text s; empty text leaves both unchanged.
        try {
            double jd;
            double ckj = Double.parseDouble(bean.getCkj());
            jd = ckj;
            String jd_s = jd + "";
            if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(jd_s)) {
                BigDecimal dj = new BigDecimal(s);
                // Built from the double's printed text so the reference price keeps its decimal
                // digits rather than its binary expansion.
                BigDecimal ck = new BigDecimal(ckj + "");
                if (type == 1) {
                    BigDecimal jieguo;

                    // The discount input is rounded to a whole percent: 84.6 becomes 85, then
                    // 85/100 = 0.8500 times a reference price of 100 gives a total of 85.00.
                    jieguo = dj.setScale(0, RoundingMode.HALF_UP);
                    BigDecimal z_zk1 = jieguo.divide(BigDecimal.valueOf(100), 4, RoundingMode.HALF_UP);
                    BigDecimal zeng_1 = ck.multiply(z_zk1);
                    total = zeng_1.setScale(2, RoundingMode.HALF_UP).doubleValue();
                    zk = jieguo.intValueExact();
                } else {
                    BigDecimal jieguo;

                    // A zero reference price cannot be divided by, so the discount becomes 100
                    // percent.
                    if (ck.compareTo(BigDecimal.ZERO) == 0) {
                        jieguo = BigDecimal.valueOf(1);
                    } else {
                        // Example: a price of 80 against a reference of 100 gives 0.8000, so zk is
                        // 80 and total is 80.00; 100 against 120 gives 0.8333, so zk is 83.
                        jieguo = dj.divide(ck, 4, RoundingMode.HALF_UP);
                    }
                    zk = jieguo.multiply(BigDecimal.valueOf(100)).setScale(0, RoundingMode.HALF_UP).intValueExact();
                    total = dj.setScale(2, RoundingMode.HALF_UP).doubleValue();
                }
            }

        } catch (Exception e) {

        }
        // A parse failure or an ArithmeticException from intValueExact is swallowed above, leaving
        // total and zk unchanged, and the result is true regardless.
        return true;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_yes) {
            // 85 becomes 0.85; total is passed as the unit price.
            double z = zk / 100.00;
            if (onYesClickListener != null)
                onYesClickListener.onClick(total, z);
            dismiss();
        } else if (v.getId() == R.id.tv_no) {
            if (onNoClickListener != null)
                onNoClickListener.onClick(v);
            dismiss();
        }
    }

    public interface CusOnClick {
        /**
         *
         * @param dj 单价
         * @param zk 折扣
         */
        void onClick(double dj, double zk);
    }
}
