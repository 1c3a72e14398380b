/*
 * Shows a centered popup for editing a selected goods item's unit price and discount, with the
 * discount handled as a whole-number percentage. onCreate converts the bean's fractional discount
 * to percent and fills the fields. It then applies the QX32/QX33 permissions and wires select-all
 * on tap plus two text watchers. Each watcher calls jisaun, which derives the other value from the
 * reference price bean.getCkj() and stores it in the shared total and zk fields; a shared changed
 * flag stops the write-back into the opposite field from recomputing. On confirm the percent is
 * turned back into a fraction before it reaches the CusOnClick callback.
 */
package com.galronex.f8laike.customview.popuwindow;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.galronex.f8laike.BaseApplication;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.utils.CommonUtils;
import com.lxj.xpopup.core.CenterPopupView;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class WholesaleEditPriceSelectedPopuWindown extends CenterPopupView implements View.OnClickListener {


    private TextView tvYes, tvNo;

    private CusOnClick onYesClickListener;
    private View.OnClickListener onNoClickListener;
    private ImageView img_one;
    private ImageView img_two;
    private EditText danjia;
    private EditText zekou;
    private TextView money;
    private double total = 0;
    // discount as a percentage
    private int zk = 0;
    /**
     * Set by the watcher that starts an update and cleared by the other watcher when the
     * programmatic setText reaches it, so the write-back is not recomputed.
     */
    private boolean changed = false;
    private SyGoodsDetailEntity.DataBean bean;
    private double max;
    private double min;

    public WholesaleEditPriceSelectedPopuWindown(Context context, SyGoodsDetailEntity.DataBean bean, double maxPrice, double minPrice) {
        super(context);
        this.bean = bean;
        // Bounds are stored on the same ×100 scale as zk, e.g. 0.9 becomes 90.0.
        this.max = (maxPrice * 100);
        this.min = (minPrice * 100);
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
        img_one = findViewById(R.id.img_one);
        img_two = findViewById(R.id.img_two);
        danjia = findViewById(R.id.edt_danjia);
        zekou = findViewById(R.id.edt_zekou);
        money = findViewById(R.id.edt_money);
        TextView tv_edit_price_title = findViewById(R.id.tv_edit_price_title);
        double dj = bean.getDj();
        total = CommonUtils.moneyEnd(dj);
        // The fraction is scaled to percent and rounded to the nearest integer, e.g. 0.855 → 85.5
        // → 86, so the field starts with a whole-number discount.
        zk = (int) Math.round(bean.getZk() * 100);
        LogUtils.i("修改的单个商品价格信息====dj  " + dj + "==zk  " + zk);
        tv_edit_price_title.setText(bean.getGoodsCode());
        danjia.setText(total + "");
        zekou.setText(zk + "");
        money.setText("￥" + total);

        danjia.setSelection(danjia.getText().length());
        zekou.setSelection(zekou.getText().length());

        // Only button codes QX32 (discount field and its clear icon) and QX33 (price field and its
        // clear icon) are acted on; a code absent from the list leaves that field as inflated.
        for (int i = 0; i < BaseApplication.mInstance.syxsbuttonpermission.size(); i++) {
            PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO button =
                    BaseApplication.mInstance.syxsbuttonpermission.get(i);
            if (button.getButtonCode().equals("QX32")) {
                if (button.isHasPermission()) {
                    zekou.setEnabled(true);
                    img_two.setVisibility(View.VISIBLE);
                } else {
                    zekou.setEnabled(false);
                    img_two.setVisibility(View.INVISIBLE);
                }
            } else if (button.getButtonCode().equals("QX33")) {
                if (button.isHasPermission()) {
                    danjia.setEnabled(true);
                    img_one.setVisibility(View.VISIBLE);
                } else {
                    danjia.setEnabled(false);
                    img_one.setVisibility(View.INVISIBLE);
                }
            }
        }


        // Returning false lets the EditText handle the touch and place its cursor; posting
        // selectAll runs it after that handling, so a tap selects the whole value and typing
        // replaces it.
        danjia.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                danjia.post(() -> {
                    danjia.selectAll();
                });
            }
            return false;
        });

        zekou.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                zekou.post(() -> {
                    zekou.selectAll();
                });
            }

            return false;
        });


        tvYes.setOnClickListener(this);
        tvNo.setOnClickListener(this);
        img_one.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing fires the price watcher with empty text, which keeps total and zk and
                // rewrites the money label and discount field with them.
                danjia.setText("");
            }
        });

        img_two.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                zekou.setText("");
            }
        });
        // Watchers are added after the initial setText calls, so populating the fields does not
        // trigger a computation.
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
                // A price edit recomputes the percent; the zekou.setText that follows re-enters
                // the discount watcher, which only clears changed.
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
                // A discount edit recomputes total and writes it into the price field, whose
                // watcher swallows that echo.
                if (jisaun(edtdjString, 1)) {
                    money.setText(total + "");
                    danjia.setText(total + "");
                }
            }
        });
    }

    /**
     * Here bean.getCkj() is a String and is parsed first; a value Double cannot parse ends in the
     * catch with nothing changed. type 1 reads the text as a percentage rounded half-up to a whole
     * number, e.g. "85.6" → 86, and sets total = ckj × 0.86 to 2 places. Any other type reads it
     * as a price: zk = price / ckj to 4 places, times 100, rounded to a whole percent, e.g. 45 /
     * 50 → 0.9000 → 90, and total is the price to 2 places. True is returned on every path.
     */
    public boolean jisaun(String textString, int type) {
        try {
            double zkC = Double.parseDouble(bean.getCkj());
            String jcString = Double.toString(zkC);
            if (type == 1) {
                if (TextUtils.isEmpty(textString) || TextUtils.isEmpty(jcString)) {
                    return true;
                }
                BigDecimal zkKBigDecimal = new BigDecimal(textString);
                BigDecimal jcBigDecimal = new BigDecimal(zkC + "");
                zkKBigDecimal = zkKBigDecimal.setScale(0, RoundingMode.HALF_UP);
                // Dividing by 100 with 4 places keeps any whole percent exact, e.g. 85 → 0.8500,
                // before multiplying by ckj: 50 × 0.8500 = 42.50.
                total = (jcBigDecimal.multiply(zkKBigDecimal.divide(BigDecimal.valueOf(100), 4, RoundingMode.HALF_UP)))
                        .setScale(2, RoundingMode.HALF_UP).doubleValue();
                zk = zkKBigDecimal.intValueExact();
            } else {
                if (TextUtils.isEmpty(textString) || TextUtils.isEmpty(jcString)) {
                    return true;
                }
                BigDecimal jeBigDecimal = new BigDecimal(textString);
                BigDecimal jcBigDecimal = new BigDecimal(zkC + "");
                // compareTo ignores scale, so a reference price parsed as 0.0 still matches ZERO;
                // in that case the discount becomes 100 percent.
                if (jcBigDecimal.compareTo(BigDecimal.ZERO) == 0) {
                    zk = 100;
                } else {
                    // 使用 divide 方法计算并设置小数位数和舍入模式
                    BigDecimal result = jeBigDecimal.divide(jcBigDecimal, 4, RoundingMode.HALF_UP) // 保留 4 位小数
                            .multiply(BigDecimal.valueOf(100)); // 放大 100 倍
                    zk = result.setScale(0, RoundingMode.HALF_UP).intValueExact(); // 四舍五入并转换为整数;
                }

                // total is rounded only here, after zk has been computed from the unrounded price.
                total = jeBigDecimal.setScale(2, RoundingMode.HALF_UP).doubleValue();
            }
        } catch (Exception e) {

        }
        return true;

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_yes:
                if (onYesClickListener != null) {
                    // zk / 100d restores the fraction scale of bean.getZk(), e.g. 86 → 0.86, while
                    // total is passed as is.
                    onYesClickListener.onClick(total, (zk / 100d));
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

    public interface CusOnClick {
        /**
         * Receives the edited unit price and the discount as a fraction when the confirm button is
         * pressed.
         */
        void onClick(double jg, double zk);
    }
}
