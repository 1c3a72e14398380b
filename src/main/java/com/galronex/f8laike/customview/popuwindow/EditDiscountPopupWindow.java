/*
 * Runs one centered popup in two modes chosen by the type given to the constructor: type 0 takes a
 * new order total and spreads it over the items, and any other type takes a whole-order discount
 * in percent. The constructor scales the max and min discount rates by 100 and copies each item,
 * so that price mode can work on the copies. The new values are written back to the caller's items
 * and returned through OnEnsureClick.returnListData only when every recomputed item discount lies
 * inside the bounds. Inputs outside the bounds go to showSpecialListData or showSpecial instead,
 * and every path through confirm or cancel ends with the popup dismissed.
 */
package com.galronex.f8laike.customview.popuwindow;

import android.content.Context;
import android.os.Build;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.lxj.xpopup.core.CenterPopupView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class EditDiscountPopupWindow extends CenterPopupView implements View.OnClickListener {

    private List<SyShowPriceListEntity.DataBean> dataBeanList;
    private EditText etInput;
    private int dialogType; //dialog的类型，0是整单改价，其他是整单改折
    private double max; //最大折扣
    private double min; //最低折扣
    private String code;
    private OnEnsureClick onSureClickListener;
    private View.OnClickListener onNoClickListener;

    /**
     * Working copies handed to redistributeTotalPrice, so the caller's items keep their values
     * unless the bound check passes.
     */
    private final List<SyShowPriceListEntity.DataBean> dataBeanListCopy = new ArrayList<>();

    public EditDiscountPopupWindow(Context context, int type, List<SyShowPriceListEntity.DataBean> dataBeanList, double max, double min) {
        super(context);

        this.dialogType = type;

        // Rates become percent here, e.g. max 1.0 and min 0.5 become 100 and 50, matching the
        // percent typed in discount mode and zk times 100 in price mode.
        this.max = max * 100.0;
        this.min = min * 100.0;

        this.dataBeanList = dataBeanList;

        // Only spdm, the two gg codes, zk, sl, ckj, dj and je are copied, which covers every field
        // that redistribution, the bound check and the write-back use.
        for (SyShowPriceListEntity.DataBean dataBean : dataBeanList) {
            SyShowPriceListEntity.DataBean bean = new SyShowPriceListEntity.DataBean();

            bean.setSpdm(dataBean.getSpdm());
            bean.setGg1_dm(dataBean.getGg1_dm());
            bean.setGg2_dm(dataBean.getGg2_dm());
            bean.setZk(dataBean.getZk());
            bean.setSl(dataBean.getSl());
            bean.setCkj(dataBean.getCkj());
            bean.setDj(dataBean.getDj());
            bean.setJe(dataBean.getJe());

            dataBeanListCopy.add(bean);
        }
    }

    public void setNoOnClickListener(OnClickListener onClickListener) {
        this.onNoClickListener = onClickListener;
    }

    public interface OnEnsureClick {
        void onClick(double data); //整单改折返回的是折扣

        void returnListData(List<SyShowPriceListEntity.DataBean> list, double total);

        /**
         * Price mode when some item's new discount falls outside the bounds: gets the caller's
         * unchanged list and the typed total.
         */
        void showSpecialListData(List<SyShowPriceListEntity.DataBean> list, double price);

        void showSpecial(double price); //整单改折专用,如果是改折返回的是折扣
    }

    public void setOnSureClickListener(OnEnsureClick listener) {
        this.onSureClickListener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_edit_price_discount;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView title = findViewById(R.id.tv_edit_title);
        TextView hint = findViewById(R.id.tv_edit_hint);
        TextView confirm = findViewById(R.id.tv_edit_confirm);
        TextView cancel = findViewById(R.id.tv_edit_cancel);
        etInput = findViewById(R.id.et_input_value);
        confirm.setOnClickListener(this);
        cancel.setOnClickListener(this);
        if (dialogType == 0) {
            etInput.setHint("请输入金额");
            title.setText("整单改价");
            hint.setText("请输入金额");
        } else {
            etInput.setHint("请输入折扣(%)");
            // Discount mode accepts signs and decimals, and the filter below limits the fraction.
            etInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            etInput.setFilters(new InputFilter[]{
                    new InputFilter() {
                        @Override
                        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                            //限制折扣的小数位数，超过一位小数则不可以输入
                            String dValue = dest.toString();
                            StringBuilder stringBuilder = new StringBuilder(dValue);
                            // The filter checks the text as it would look after the edit, by
                            // splicing the new characters into the current text at the edited
                            // range.
                            stringBuilder.replace(dstart, dend, source.subSequence(start, end).toString());
                            dValue = stringBuilder.toString();
                            if (dValue.contains(".")) {
                                int index = dValue.indexOf(".");
                                int value = dValue.length() - index - 1;
                                // More than one digit after the point rejects the edit by
                                // returning an empty replacement, e.g. typing 5 after 8.5 would
                                // give 8.55 and is dropped, while 8.5 is kept.
                                if (value > 1) {

                                    return "";
                                }
                            }
                            // Null tells the EditText to keep the input as typed.
                            return null;
                        }
                    }
            });
            title.setText("整单改折");
            hint.setText("请输入折扣(%)");

        }
    }


    /**
     * Spreads targetTotal over the items in proportion to each line amount, which is dj after
     * moneyEnd times sl. It then rewrites each item's dj and je, and also zk when ckj is set.
     * Items whose je is 0 count as zero amount and get no share, except that the last item always
     * takes whatever the earlier items left. E.g. line amounts 20 (sl 2) and 30 (sl 1) total 50;
     * for a target of 40 the first item gets 0.4 of 40 = 16.00, a unit price of 8.00 before
     * moneyEnd, and the second gets 40 minus the first item's je.
     */
    public void redistributeTotalPrice(List<SyShowPriceListEntity.DataBean> listItems, double targetTotal) {
        BigDecimal currentTotal = BigDecimal.ZERO;
        for (SyShowPriceListEntity.DataBean item : listItems) {
            if (item.getJe() != 0) {
                currentTotal = currentTotal.add(BigDecimal.valueOf(CommonUtils.moneyEnd(item.getDj())).multiply(BigDecimal.valueOf(item.getSl())));
            }
        }
        LogUtils.i("总金额  " + currentTotal);
        // A zero sum leaves every item unchanged and only shows a toast, and the caller still runs
        // its bound check on the untouched copies.
        if (currentTotal.compareTo(BigDecimal.ZERO) == 0) {
            LogUtils.i("总金额为0，不处理");
            ToastUtils.showShort("总价格为0不能整单改价改折");
            return;
        }
        BigDecimal subTotal = BigDecimal.ZERO;
        BigDecimal newTotal = BigDecimal.valueOf(targetTotal);

        for (int i = 0; i < listItems.size(); i++) {
            SyShowPriceListEntity.DataBean item = listItems.get(i);
            // Here ckj is the line amount, not the item's ckj string; that string is the base for
            // zk below.
            BigDecimal ckj = item.getJe() == 0 ? BigDecimal.ZERO : BigDecimal.valueOf(CommonUtils.moneyEnd(item.getDj())).multiply(BigDecimal.valueOf(item.getSl()));

            //计算权重
            BigDecimal weight = ckj.divide(currentTotal, 10, RoundingMode.HALF_UP);
            LogUtils.i(ckj + "==占比=" + weight + "=总价=" + currentTotal);

            BigDecimal adjustedAmount;
            if (i == listItems.size() - 1) {
                adjustedAmount = newTotal.subtract(subTotal);
            } else {
                adjustedAmount = newTotal.multiply(weight).setScale(2, RoundingMode.HALF_UP);
            }
            LogUtils.i("按金额权重分配  " + adjustedAmount);
            // Per-unit price at two places, rounded half up; a quantity of 0 makes this divide
            // throw ArithmeticException.
            BigDecimal banzkj = adjustedAmount.divide(BigDecimal.valueOf(item.getSl()), 2, RoundingMode.HALF_UP);
            LogUtils.i(banzkj + "=计算折扣==" + item.getCkj());

            double dj = CommonUtils.moneyEnd(banzkj.doubleValue());
            double je = CommonUtils.moneyEnd(item.getSl() * dj);
            if (!TextUtils.isEmpty(item.getCkj())) {
                double ckj1 = Double.parseDouble(item.getCkj());
                // zk becomes the new unit price over ckj at four places, e.g. 8.00 over 10 gives
                // 0.8; a ckj of 0 sets zk to 0, and an empty ckj keeps the old zk.
                BigDecimal zkv = ckj1 == 0 ? BigDecimal.valueOf(ckj1) : BigDecimal.valueOf(dj).divide(BigDecimal.valueOf(ckj1), 4, RoundingMode.HALF_UP);
                item.setZk(zkv.doubleValue());
            }
            item.setDj(dj);
            item.setJe(je);
            // subTotal sums the rounded je actually stored, so the last item's remainder also
            // takes up earlier rounding differences.
            subTotal = subTotal.add(BigDecimal.valueOf(je));
            LogUtils.i(item.getZk() + "==" + item.getDj() + "==" + item.getJe() + "==" + subTotal);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_edit_confirm:
                LogUtils.i(max + "===最大最小折扣====" + min);
                // Without a listener nothing is read or checked, and confirm just dismisses.
                if (onSureClickListener != null) {
                    //如果整单改价，则获取的是他的金额，如果是整单改折则获取的是他的折扣
                    code = etInput.getText().toString();
                    if (!TextUtils.isEmpty(code)) {
                        double value;
                        try {
                            // Unparsable text shows a toast and closes the popup without any
                            // callback.
                            value = Double.parseDouble(code);
                        } catch (NumberFormatException e) {
                            ToastUtils.showShort("输入格式不正确！");
                            dismiss();
                            return;
                        }
                        if (dialogType == 0) {
                            // Redistribution runs only on API 24 and above; below that the copies
                            // keep their original zk and the bound check uses those values.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                redistributeTotalPrice(dataBeanListCopy, value);
                            }

                            for (SyShowPriceListEntity.DataBean bean : dataBeanListCopy) {
                                // Each copy's zk is compared in percent, e.g. zk 0.45 gives 45,
                                // which is under a min of 50 and sends the order to
                                // showSpecialListData.
                                double px = NumberUtils.multiply(bean.getZk(), 100.0);
                                LogUtils.i("=========改价=" + px);
                                if (px > max) {
                                    dismiss();
                                    if (onSureClickListener != null) {
                                        LogUtils.i("=========");
                                        // The first out-of-range item stops the loop, and the
                                        // caller's items have not been written back at this point.
                                        onSureClickListener.showSpecialListData(dataBeanList, value);
                                    }
                                    return;
                                }
                                if (px < min) {
                                    dismiss();
                                    if (onSureClickListener != null) {
                                        LogUtils.i("=========");
                                        onSureClickListener.showSpecialListData(dataBeanList, value);
                                    }
                                    return;
                                }
                            }
                            if (onSureClickListener != null) {
                                // Each copy is written back to the item it was made from, after
                                // checking spdm, gg1_dm and gg2_dm, with its je, dj, ckj and zk.
                                for (int i = 0; i < dataBeanListCopy.size(); i++) {
                                    SyShowPriceListEntity.DataBean bean = dataBeanListCopy.get(i);
                                    SyShowPriceListEntity.DataBean dataBean = dataBeanList.get(i);
                                    if (dataBean.getSpdm().equals(bean.getSpdm()) && dataBean.getGg1_dm().equals(bean.getGg1_dm()) && dataBean.getGg2_dm().equals(bean.getGg2_dm())) {
                                        dataBean.setJe(bean.getJe());
                                        dataBean.setDj(bean.getDj());
                                        dataBean.setCkj(bean.getCkj());
                                        dataBean.setZk(bean.getZk());
                                    }
                                }
                                // Gets the copies, not the caller's list, together with the typed
                                // total.
                                onSureClickListener.returnListData(dataBeanListCopy, value);
                            }
                        } else {
                            if (value > max) { //输入的折扣(%)和乘以100之后的最大最小值做比较
                                if (onSureClickListener != null) {
                                    // Out-of-range discounts are passed on as a rate, e.g. 120
                                    // typed gives 1.2.
                                    onSureClickListener.showSpecial(value / 100);
                                }
                                dismiss();
                                return;
                            }
                            if (value < min) {
                                if (onSureClickListener != null) {
                                    onSureClickListener.showSpecial(value / 100);
                                }
                                dismiss();
                                return;
                            }
                            if (onSureClickListener != null) {
                                // An in-range percent goes back as a rate, e.g. 85 gives 0.85.
                                onSureClickListener.onClick(value / 100);
                            }
                        }
                    } else {
                        // Empty input only shows a toast, and the dismiss below still closes the
                        // popup.
                        if (dialogType == 0) {
                            ToastUtils.showShort("输入金额不能为空！");
                        } else {
                            ToastUtils.showShort("输入折扣不能为空！");
                        }

                    }

                }
                // Paths that did not already return close the popup here, after their callback
                // ran.
                dismiss();
                break;
            case R.id.tv_edit_cancel:
                if (onNoClickListener != null) {
                    onNoClickListener.onClick(view);
                }
                dismiss();
                break;
        }
    }

}
