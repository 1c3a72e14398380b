/*
 * A centered XPopup dialog for a write-off amount (抹零) that is subtracted from an order total and
 * spread back over the order lines. The constructor copies each line's key fields into a private
 * list. On confirm the amount is validated, and redistributeTotalPrice rewrites price, amount and
 * discount on the copies so they sum to the total minus the amount. The results are then written
 * back onto the caller's lines and passed to the OnEnsureClick callback. The confirmed text is
 * saved in SPUtils under SY_ML and offered again next time if it does not exceed max. Cancel calls
 * the no listener and leaves every line untouched.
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
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity.DataBean;
import com.galronex.f8laike.utils.NumberUtils;
import com.lxj.xpopup.core.CenterPopupView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class EditMoLingPopupWindow extends CenterPopupView implements View.OnClickListener {


    private EditText etInput;
    private OnEnsureClick onSureClickListener;
    private View.OnClickListener onNoClickListener;
    private String num;
    private int dialogType;

    /**
     * The largest amount allowed; the input filter drops any edit that would exceed it, and the
     * hint shows it.
     */
    private double max;
    /**
     * The order total before the write-off; confirm requires it to be strictly greater than the
     * entered amount.
     */
    private double totalJe;

    private List<DataBean> dataBeanList;
    /**
     * Working list: redistribution only touches these copies, so cancelling or a rejected amount
     * leaves the caller's beans as they were. Only spdm, gg1_dm, gg2_dm, zk, sl, ckj, dj and je
     * are carried over.
     */
    private final List<DataBean> dataBeanListCopy = new ArrayList<>();

    public void setNoOnClickListener(View.OnClickListener onNoClickListener) {
        this.onNoClickListener = onNoClickListener;
    }

    public void setOnSureClickListener(OnEnsureClick onSureClickListener) {
        this.onSureClickListener = onSureClickListener;
    }

    public EditMoLingPopupWindow(Context context, int dialogType, List<DataBean> list, double max, double totalJe) {
        super(context);
        this.dialogType = dialogType;
        this.max = max;
        this.totalJe = totalJe;
        dataBeanList = list;

        for (DataBean dataBean: list) {
            DataBean copy = new DataBean();
            copy.setSpdm(dataBean.getSpdm());
            copy.setGg1_dm(dataBean.getGg1_dm());
            copy.setGg2_dm(dataBean.getGg2_dm());
            copy.setZk(dataBean.getZk());
            copy.setSl(dataBean.getSl());
            copy.setCkj(dataBean.getCkj());
            copy.setDj(dataBean.getDj());
            copy.setJe(dataBean.getJe());
            dataBeanListCopy.add(copy);
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_edit_price_discount;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvEditTitle = findViewById(R.id.tv_edit_title);
        TextView tvEditHint = findViewById(R.id.tv_edit_hint);
        TextView tvEditConfirm = findViewById(R.id.tv_edit_confirm);
        TextView tvEditCancel = findViewById(R.id.tv_edit_cancel);
        etInput = findViewById(R.id.et_input_value);
        tvEditConfirm.setOnClickListener(this);
        tvEditCancel.setOnClickListener(this);

        // Reuses the last confirmed amount only if it fits under this dialog's max; for example, a
        // stored 3.5 with max 2 leaves the input empty.
        String messageContent = SPUtils.getInstance().getString("SY_ML");
        if (!TextUtils.isEmpty(messageContent)) {
            double messageContent1 = Double.parseDouble(messageContent);
            if (messageContent1 <= max) {
                etInput.setText(messageContent);
                etInput.setSelection(messageContent.length());
            }
        }
        etInput.setHint("最大抹零金额" + max);
        // The filter checks the text the edit would produce, not the typed characters. With max
        // 5.5 and field '5', typing '6' gives '56', which is dropped, while typing '.' gives '5.',
        // which parses to 5 and is kept. A minus typed into an empty field is dropped, and strings
        // that fail to parse, such as '.', are let through so partial input can be completed.
        etInput.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                try {
                    if (source.toString().contains("-") && dest.length() == 0) {
                        return "";
                    }
                    String newValueStr = dest.subSequence(0, dstart) + source.toString() + dest.subSequence(dend, dest.length());

                    if (newValueStr.isEmpty()) {
                        return null; // Allow empty input
                    }

                    double newValue = Double.parseDouble(newValueStr);

                    if (newValue < 0) {
                        return ""; // Reject negative numbers
                    }

                    if (newValue > max) {
                        return ""; // Reject values greater than max
                    }
                } catch (NumberFormatException ignored) {
                    // Ignore invalid number formats
                }
                return null; // Allow the input
            }


        }});
        tvEditTitle.setText("抹零");
        tvEditHint.setText("请输入抹零金额");
        // The signed and decimal flags put '.' and '-' on the keyboard; the filter above still
        // decides what stays.
        etInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }

    /**
     * 计算每条数据的金额占比，并重新计算并分配对应的折扣
     *
     * @param dataList   明细列表
     * @param totalFinal 抹零后的总金额
     */
    public void redistributeTotalPrice(List<DataBean> dataList, double totalFinal) {
        //统计所有明细项的总金额
        BigDecimal totalPrice = dataList.stream().filter(dataBean -> dataBean.getJe() != 0d).map(dataBean -> BigDecimal.valueOf(dataBean.getDj()).multiply(BigDecimal.valueOf(dataBean.getSl()))).reduce(BigDecimal.ZERO, BigDecimal::add);
        LogUtils.i("总金额  " + totalPrice);

        // The base is the sum of dj times sl over lines whose je is nonzero, not the stored je
        // values. When that base is zero every line is left as it was; the toast is the only
        // effect, and onClick still goes on to write back and call the callback.
        if (totalPrice.compareTo(BigDecimal.ZERO) == 0) {
            LogUtils.i("总金额为0，不处理");
            ToastUtils.showShort("总价格为0不能抹零");
            return;
        }
        BigDecimal discountedSum = BigDecimal.ZERO;
        BigDecimal totalFinal2 = BigDecimal.valueOf(totalFinal);
        // 按比例计算每个项目的新价格(基于dj)
        for (int i = 0; i < dataList.size(); i++) {
            DataBean item = dataList.get(i);
            //需摊的总金额 dj * sl
            BigDecimal amount = item.getJe() == 0d ? BigDecimal.ZERO : BigDecimal.valueOf(item.getDj()).multiply(BigDecimal.valueOf(item.getSl()));
            //需摊的金额占整体金额的比例
            BigDecimal proportion = amount.divide(totalPrice, 10, RoundingMode.HALF_UP);
            LogUtils.i(amount + "==" + "占比=" + proportion + "=总价=" + totalPrice);
            BigDecimal newAmount;
            // Worked case: lines A (dj 10, sl 2) and B (dj 5, sl 2) give a base of 30. For
            // totalFinal 27, A gets 27 × 0.6666666667 = 18.00 and dj 9.00, and B, as the last
            // line, takes 27 − 18 = 9 and dj 4.50, so the amounts add up to exactly 27.
            if (i == dataList.size() - 1) {
                //总金额 - 已摊总金额 (四舍五入导致金额计算不对齐)
                newAmount = totalFinal2.subtract(discountedSum);
            } else {
                //新金额 = 总需摊的金额 * 需摊的金额占整体比例
                newAmount = totalFinal2.multiply(proportion).setScale(2, RoundingMode.HALF_UP);
            }
            LogUtils.i("按金额权重分配  " + newAmount);
            //已折单价 = 新金额 / 数量 保留2位小数
            BigDecimal divide = newAmount.divide(BigDecimal.valueOf(item.getSl()), 2, RoundingMode.HALF_UP);
            LogUtils.i(divide + "=计算折扣==" + item.getCkj());
            //折扣 = 已折单价 / 参考价
            if (!TextUtils.isEmpty(item.getCkj())) {
                double ckj = Double.parseDouble(item.getCkj());
                // With ckj 12 and a new dj of 9.00 the discount is 0.7500. A ckj of 0 sets zk to 0
                // rather than dividing, and an empty ckj leaves zk unchanged.
                BigDecimal zk = ckj == 0 ? BigDecimal.valueOf(ckj) : divide.divide(BigDecimal.valueOf(ckj), 4, RoundingMode.HALF_UP);
                item.setZk(zk.doubleValue());
            }
            item.setDj(divide.doubleValue());
            item.setJe(newAmount.doubleValue());
            discountedSum = discountedSum.add(newAmount);
            LogUtils.i(item.getZk() + "==" + item.getDj() + "==" + item.getJe() + "==" + discountedSum);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_edit_cancel:
                if (onNoClickListener != null) {
                    onNoClickListener.onClick(v);
                }
                dismiss();

                break;
            case R.id.tv_edit_confirm:
                LogUtils.i(max + "============" + totalJe);
                if (onSureClickListener != null) {
                    // Parsing, redistribution, write-back and saving all run only when a sure
                    // listener is set; without one, confirm just dismisses.
                    num = etInput.getText().toString();
                    if (TextUtils.isEmpty(num)) {
                        ToastUtils.showShort("抹零金额不能为空");
                        return;
                    }
                    double numDouble;
                    try {
                        numDouble = Double.parseDouble(num);
                    } catch (NumberFormatException e) {
                        ToastUtils.showShort("请输入正确的抹零金额");
                        return;
                    }
                    // Input with more than two decimals, for example 1.235, is passed through
                    // NumberUtils.formatToTwoDecimal and the resulting figure is shown in a toast;
                    // the text saved under SY_ML keeps the original digits.
                    if (num.contains(".")) {
                        int i = num.indexOf(".");
                        if (num.length() - i - 1 > 2) {
                            numDouble = NumberUtils.formatToTwoDecimal(numDouble);
                            ToastUtils.showShort("实际抹零金额" + numDouble);
                        }
                    }

                    if (TextUtils.isEmpty(num)) {
                        ToastUtils.showShort("输入抹零金额不能为空！");
                        return;
                    }

                    // redistributeTotalPrice uses streams, which need API 24. On older devices
                    // neither the totalJe check nor the redistribution runs, and the unchanged
                    // copies are written back and returned.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // Equal values are rejected too, so a positive remainder is always spread;
                        // for example, totalJe 30 and an amount of 3 spread 27.
                        if (totalJe > numDouble) {
                            double subtract = NumberUtils.subtract(totalJe, numDouble);
                            redistributeTotalPrice(dataBeanListCopy, subtract);
                        } else {
                            ToastUtils.showShort("总金额不能小于抹零金额");
                            return;
                        }
                    }
                    if (onSureClickListener != null) {
                        // Copies are written back to the caller's objects by position, each copy
                        // to the line it was made from, after checking spdm, gg1_dm and gg2_dm.
                        for (int i = 0; i < dataBeanListCopy.size(); i++) {
                            DataBean dataBean1 = dataBeanListCopy.get(i);
                            {
                                DataBean dataBean = dataBeanList.get(i);
                                if (dataBean.getSpdm().equals(dataBean1.getSpdm())
                                    && dataBean.getGg1_dm().equals(dataBean1.getGg1_dm())
                                    && dataBean.getGg2_dm().equals(dataBean1.getGg2_dm())) {
                                    dataBean.setJe(dataBean1.getJe());
                                    dataBean.setDj(dataBean1.getDj());
                                    dataBean.setCkj(dataBean1.getCkj()); // 统一重新折扣
                                    dataBean.setZk(dataBean1.getZk()); // 统一重新折扣
                                }
                            }
                        }

                        // The callback receives the copy list, whose values now match the caller's
                        // beans for every line that passed the key check.
                        onSureClickListener.returnListData(dataBeanListCopy);
                    }
                    LogUtils.i("存储抹零金额==========" + num);
                    // Saved only after a successful confirm; the early returns above skip it and
                    // keep the dialog open.
                    SPUtils.getInstance().put("SY_ML", num);
                }
                dismiss();
                break;
        }
    }

    /**
     * Callback for the recalculated lines; it has a single method, so a lambda can be passed.
     */
    public interface OnEnsureClick {
        void returnListData(List<SyShowPriceListEntity.DataBean> list);
    }


}
