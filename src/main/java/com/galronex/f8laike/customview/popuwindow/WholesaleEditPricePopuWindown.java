/*
 * Shows a centered popup for editing one goods line's unit price and discount, and keeps the two
 * in step with a reference price from bean.getCkj(). onCreate fills both fields from the bean,
 * applies the QX32/QX33 button permissions, then attaches a text watcher to each field. Editing
 * either field runs jisaun, which updates the shared total and zk fields, and the watcher writes
 * the derived value into the other field. Both watchers share the changed flag so that this
 * write-back is not recomputed. The confirm button hands the latest total and zk to the CusOnClick
 * callback and dismisses the popup.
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

import com.galronex.f8laike.BaseApplication;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.purchase.RejectedDetailEntity;
import com.galronex.f8laike.utils.CommonUtils;
import com.lxj.xpopup.core.CenterPopupView;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class WholesaleEditPricePopuWindown extends CenterPopupView implements View.OnClickListener {


    private TextView tvYes, tvNo;

    private CusOnClick onYesClickListener;
    private View.OnClickListener onNoClickListener;
    private ImageView imgOne;
    private ImageView imgTwo;
    private EditText danjia;
    private EditText zekou;
    private TextView money;
    /**
     * Current unit price, seeded from the bean and replaced by each jisaun run that parses its
     * input; it is what the confirm callback receives.
     */
    private double total = 0;
    /**
     * Current discount as a fraction of the reference price, e.g. 0.8, seeded from bean.getZk().
     */
    private double zk = 0;
    /**
     * Whichever watcher starts an update sets this, and the other watcher clears it when the
     * programmatic setText reaches it, so one user edit triggers one computation.
     */
    private boolean changed = false;
    private RejectedDetailEntity.Detail.PageDetail.DataDX.Goods bean;
    private double max;
    private double min;

    public WholesaleEditPricePopuWindown(Context context, RejectedDetailEntity.Detail.PageDetail.DataDX.Goods bean, double maxPrice, double minPrice) {
        super(context);
        this.bean = bean;
        this.max = maxPrice;
        this.min = minPrice;
    }

    public void setYesOnClickListener(CusOnClick onYesClickListener) {
        this.onYesClickListener = onYesClickListener;
    }

    public void setNoOnClickListener(View.OnClickListener onNoClickListener) {
        this.onNoClickListener = onNoClickListener;
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_edit_price_confirm;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        tvYes = findViewById(R.id.tv_yes);
        tvNo = findViewById(R.id.tv_no);
        imgOne = findViewById(R.id.img_one);
        imgTwo = findViewById(R.id.img_two);
        danjia = findViewById(R.id.edt_danjia);
        zekou = findViewById(R.id.edt_zekou);
        money = findViewById(R.id.edt_money);
        TextView tv_edit_price_title = findViewById(R.id.tv_edit_price_title);
        // total starts from CommonUtils.moneyEnd of the bean's price, so the price field and money
        // label show that value rather than the raw getDj().
        total = CommonUtils.moneyEnd(bean.getDj());
        zk = bean.getZk();
        tv_edit_price_title.setText(bean.getSpmc());
        danjia.setText(total + "");
        zekou.setText(bean.getZk() + "");
        money.setText("￥" + total);

        danjia.setSelection(danjia.getText().length());
        zekou.setSelection(zekou.getText().length());

        // Only button codes QX32 (discount field and its clear icon) and QX33 (price field and its
        // clear icon) are acted on; if a code is absent from the list, the matching field keeps
        // its inflated state.
        for (int i = 0; i < BaseApplication.mInstance.syxsbuttonpermission.size(); i++) {
            PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO button =
                    BaseApplication.mInstance.syxsbuttonpermission.get(i);
            if (button.getButtonCode().equals("QX32")) {
                if (button.isHasPermission()) {
                    zekou.setEnabled(true);
                    imgTwo.setVisibility(View.VISIBLE);
                } else {
                    zekou.setEnabled(false);
                    imgTwo.setVisibility(View.INVISIBLE);
                }
            } else if (button.getButtonCode().equals("QX33")) {
                if (button.isHasPermission()) {
                    danjia.setEnabled(true);
                    imgOne.setVisibility(View.VISIBLE);
                } else {
                    danjia.setEnabled(false);
                    imgOne.setVisibility(View.INVISIBLE);
                }
            }
        }

        tvYes.setOnClickListener(this);
        tvNo.setOnClickListener(this);
        imgOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing fires the price watcher with empty text, which leaves total and zk
                // unchanged and rewrites the money label and discount field with them.
                danjia.setText("");
            }
        });

        imgTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zekou.setText("");
            }
        });
        // Watchers are added after the initial setText calls, so filling the fields in onCreate
        // does not trigger a computation.
        danjia.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // skip the change made by the other field's update
                if (changed) {
                    changed = false;
                    return;
                }
                changed = true;
                String edtsString = danjia.getText().toString();
                // Editing the price recomputes zk; the following zekou.setText re-enters the
                // discount watcher, which only clears changed.
                if (jisaun(edtsString, 0)) {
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
                String edtdjString = zekou.getText().toString();
                // Editing the discount recomputes total from the reference price and writes it
                // into the price field, whose watcher swallows that echo.
                if (jisaun(edtdjString, 1)) {
                    money.setText(total + "");
                    danjia.setText(total + "");
                }
            }
        });
    }

    /**
     * Derives one value from the other using the reference price bean.getCkj(). type 1 reads the
     * text as a discount: total = ckj × discount, rounded half-up to 2 places, e.g. ckj 50 and
     * "0.8" give 40.00. Any other type reads it as a price: total takes it as is and zk = price /
     * ckj rounded to 2 places, e.g. 45 against 50 gives 0.9, while a zero ckj gives zk 1. Empty
     * text, or text BigDecimal cannot parse, leaves both fields unchanged; true is returned on
     * every path.
     */
    public boolean jisaun(String textString, int type) {
        try {
            double jc = bean.getCkj();
            String jcString = Double.toString(jc);
            if (type == 1) {
                if (TextUtils.isEmpty(textString) || TextUtils.isEmpty(jcString)) {
                    return true;
                }
                BigDecimal zkKBigDecimal = new BigDecimal(textString);
                // Building from the double's string form gives the decimal as printed, e.g. 0.1
                // stays 0.1 rather than its binary expansion.
                BigDecimal jcBigDecimal = new BigDecimal(jc + "");
                total = jcBigDecimal.multiply(zkKBigDecimal).setScale(2, RoundingMode.HALF_UP).doubleValue();
                zk = zkKBigDecimal.doubleValue();
            } else {
                if (TextUtils.isEmpty(textString) || TextUtils.isEmpty(jcString)) {
                    return true;
                }
                BigDecimal jeBigDecimal = new BigDecimal(textString);
                double zkD;
                if (jc == 0) {
                    zkD = 1;
                } else {
                    // The division is done in double arithmetic; only its result is rounded, when
                    // zk is assigned below.
                    zkD = jeBigDecimal.doubleValue() / jc;
                }

                BigDecimal jcBigDecimal = new BigDecimal(zkD);

                jcBigDecimal.setScale(2, RoundingMode.HALF_UP).doubleValue();
                total = jeBigDecimal.doubleValue();
                zk = jcBigDecimal.setScale(2, RoundingMode.HALF_UP).doubleValue();
            }
        } catch (Exception e) {

        }
        return true;
    }

    @Override
    public void onClick(View v) {
        // Both buttons call their listener, if one is set, and then dismiss the popup.
        switch (v.getId()) {
            case R.id.tv_yes:
                if (onYesClickListener != null) {
                    onYesClickListener.onClick(total, zk);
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

    /**
     * Receives the edited unit price and the discount fraction when the confirm button is pressed.
     */
    public interface CusOnClick {
        void onClick(double jg, double zk);
    }
}
