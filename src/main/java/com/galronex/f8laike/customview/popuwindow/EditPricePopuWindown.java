/*
 * Shows a centered dialog for editing one line item's unit price and discount, keeping the two
 * fields and the amount label consistent with each other. onCreate fills the fields from the bean,
 * applies button permissions and wires two text watchers. Each watcher hands its field's text to
 * jisaun, which recomputes the shared total and zk fields from the bean's ckj value, and then
 * writes the result into the other field. Both watchers share the changed flag so that this
 * programmatic write does not bounce back. On confirm, zk is compared with the percentage range
 * from the constructor, and the caller gets either onClick or showSpecial with total and a
 * fractional discount.
 */
package com.galronex.f8laike.customview.popuwindow;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.LogUtils;
import com.galronex.f8laike.BaseApplication;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.lxj.xpopup.core.CenterPopupView;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class EditPricePopuWindown extends CenterPopupView implements View.OnClickListener {

    private TextView tvYes, tvNo, money;
    private EditText danjia;
    private EditText zekou;
    private View.OnClickListener onNoClickListener;
    private CusOnClick onYesClickListener;
    private ImageView imgOne, imgTwo;
    /**
     * Current unit price, rounded to two decimals by jisaun; it is also what the amount label
     * shows.
     */
    private double total = 0;
    /**
     * Current discount in percent, so 85.0 means 85 percent; jisaun keeps it at one decimal place.
     */
    private double zk = 0;
    /**
     * The watcher that runs first sets this flag. When it then writes the other field, that
     * field's watcher sees the flag, clears it and returns, so one edit triggers one
     * recalculation.
     */
    private boolean changed = false;
    private SyShowPriceListEntity.DataBean bean;
    //折扣范围
    private double max, min;

    public void setYesOnClickListener(CusOnClick cusOnClick) {
        onYesClickListener = cusOnClick;
    }

    public void setNoOnClickListener(View.OnClickListener cusOnClick) {
        onNoClickListener = cusOnClick;
    }


    public EditPricePopuWindown(@NonNull Context context, SyShowPriceListEntity.DataBean bean, double max, double min) {
        super(context);
        this.bean = bean;
        // The bounds are scaled by 100 so they compare directly with zk in percent: a max of 1 and
        // a min of 0.8 become 100 and 80.
        this.max = max * 100;
        this.min = min * 100;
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
        TextView title = (TextView) findViewById(R.id.tv_edit_price_title);
        total = CommonUtils.moneyEnd(bean.getDj());
        // The bean holds the discount as a fraction, so 0.9 is shown as 90.
        zk = bean.getZk() * 100;
        title.setText(bean.getSpmc());
        danjia.setText(total + "");
        zekou.setText(NumberUtils.fromat1(zk));
        money.setText("￥" + total);
        danjia.setSelection(danjia.getText().length());
        zekou.setSelection(zekou.getText().length());
        // 设置输入类型
        zekou.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
        // Rejects any edit that would leave more than one digit after the decimal point. Returning
        // an empty string drops the inserted text, and null keeps it, so typing 5 after "85.5" is
        // refused.
        zekou.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // The check runs on the text as it would look after the edit, not only on the
                // inserted characters.
                StringBuilder sb = new StringBuilder(dest);
                CharSequence inputText = source.subSequence(start, end);
                sb.replace(dstart, dend, inputText.toString());
                String resultText = sb.toString();
                // 小数点后最多一位
                if (resultText.contains(".")) {
                    int index = resultText.indexOf(".");
                    if (resultText.length() - index - 1 > 1) {
                        return "";
                    }
                }
                return null;
            }
        }});
        //根据按钮权限判断是否可编辑
        for (int i = 0; i < BaseApplication.mInstance.syxsbuttonpermission.size(); i++) {
            PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO buttonPermissionsDTO = BaseApplication.mInstance.syxsbuttonpermission.get(i);
            if (buttonPermissionsDTO.getButtonCode().equals("QX32")) {
                boolean hasPermission = buttonPermissionsDTO.isHasPermission();
                if (hasPermission) {
                    zekou.setEnabled(true);
                    imgTwo.setVisibility(VISIBLE);
                } else {
                    zekou.setEnabled(false);
                    imgTwo.setVisibility(INVISIBLE);
                }
            } else if (buttonPermissionsDTO.getButtonCode().equals("QX33")) {
                boolean hasPermission = buttonPermissionsDTO.isHasPermission();
                if (hasPermission) {
                    danjia.setEnabled(true);
                    imgOne.setVisibility(VISIBLE);
                } else {
                    danjia.setEnabled(false);
                    imgOne.setVisibility(INVISIBLE);
                }
            }
        }
        danjia.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Selection is posted so it runs after the field has handled the touch itself.
                // Returning false keeps the normal touch handling, such as focus and cursor
                // placement.
                danjia.post(() -> danjia.selectAll());
            }
            return false;
        });
        zekou.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                zekou.post(() -> zekou.selectAll());
            }
            return false;
        });
        tvYes.setOnClickListener(this);
        tvNo.setOnClickListener(this);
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
                // This event comes from the other watcher's setText, so only the flag is reset.
                if (changed) {
                    changed = false;
                    return;
                }
                changed = true;
                String old = danjia.getText().toString();
                // jisaun returns true on every path, so the discount field is always rewritten.
                // When the price text is empty or cannot be parsed, it shows the previous zk.
                if (jisaun(old, 0)) {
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
                if (changed) {
                    changed = false;
                    return;
                }
                changed = true;
                String old = zekou.getText().toString();
                if (jisaun(old, 1)) {
                    money.setText(total + "");
                    // Writing the price field makes its watcher see changed set, so it skips
                    // recalculating.
                    danjia.setText(total + "");
                }
            }
        });
        // Focus and the soft keyboard are requested 200 ms after creation rather than immediately.
        postDelayed(() -> {
            danjia.requestFocus();
            showKeyboard(danjia);
        }, 200L);

    }

    private void showKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Recomputes total and zk from the entered text and the bean's ckj reference price. A buttomP
     * of 1 treats old as a discount percent, and any other value treats it as a unit price. Empty
     * input leaves both fields unchanged, and a parse failure keeps whatever had already been
     * assigned.
     */
    public boolean jisaun(String old, int buttomP) {
        try {
            double mPrice = Double.parseDouble(bean.getCkj());
            // Going through double turns a ckj of "20" into the string "20.0", which BigDecimal
            // then parses.
            String price = mPrice + "";
            if (!TextUtils.isEmpty(old) && !TextUtils.isEmpty(price)) {
                BigDecimal val1 = new BigDecimal(old);
                BigDecimal val2 = new BigDecimal(price);
                if (buttomP == 1) {
                    BigDecimal zk = val1.setScale(1, RoundingMode.HALF_UP);
                    // Price from discount: with ckj 20 and an input of 85, 85.0 / 100 = 0.8500 and
                    // 20.0 × 0.8500 = 17.00, so total becomes 17.0 and zk becomes 85.0.
                    total = val2.multiply(zk.divide(BigDecimal.valueOf(100), 4, RoundingMode.HALF_UP))
                            .setScale(2, RoundingMode.HALF_UP)
                            .doubleValue();
                    this.zk = zk.doubleValue();
                } else {
                    //计算折扣率 输入值/出库价
                    // 检查除数是否为零
                    if (val2.compareTo(BigDecimal.ZERO) == 0) {
                        zk = 100;
                    } else {
                        // Discount from price: with ckj 20 and an input of 17, 17 / 20.0 = 0.8500,
                        // which times 100 gives 85.0000 and rounds to 85.0.
                        BigDecimal zk = val1.divide(val2, 4, RoundingMode.HALF_UP)
                                .multiply(BigDecimal.valueOf(100));
                        this.zk = zk.setScale(1, RoundingMode.HALF_UP)
                                .doubleValue();
                    }
                    this.total = val1.setScale(2, RoundingMode.HALF_UP)
                            .doubleValue();
                }
                LogUtils.i("============" + zk);
            }
        } catch (Exception e) {
            return true;
        }
        return true;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_edit_price_confirm;
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_yes:
                LogUtils.i(max + "===最大最小折扣====" + min);
                double zekou = zk;
                double d = zekou / 100.0;
                // A discount outside the range on either side goes to showSpecial, and one inside
                // it goes to onClick. Both receive zk divided by 100, so 85.0 becomes 0.85, and
                // the dialog closes in every case.
                if (zekou > max) {
                    if (onYesClickListener != null) {
                        onYesClickListener.showSpecial(total, d);
                    }
                    dismiss();
                } else if (zekou < min) {
                    if (onYesClickListener != null) {
                        onYesClickListener.showSpecial(total, d);
                    }
                    dismiss();
                } else {
                    LogUtils.i("============" + d);
                    if (onYesClickListener != null) {
                        onYesClickListener.onClick(total, d);
                    }
                    dismiss();
                }
                break;
            case R.id.tv_no:
                if (onNoClickListener != null) {
                    onNoClickListener.onClick(view);
                }
                dismiss();
                break;
        }

    }

    /**
     * Confirm callbacks. Their zk argument is a fraction, not a percent.
     */
    public interface CusOnClick {
        void onClick(double total, double zk);

        /**
         * 折扣超出范围时调用
         */
        void showSpecial(double total, double zk);
    }

}
