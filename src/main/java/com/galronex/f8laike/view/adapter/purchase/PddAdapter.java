/*
 * Binds each SkuBean to a row of item_add_wholesale_pdd and lets the user enter sl as a whole
 * number in et_count. Three layers guard the entry: the keyboard with its DigitsKeyListener, an
 * InputFilter that limits where a minus sign may go, and a TextWatcher that checks what is left
 * and writes sl, je and state back into the bean. zdpdd_srfs "1" turns on negative entry.
 * pddslzero "0" turns an entry of zero into a showDelete request instead of a change. The
 * listener's showTotalNum lets the host refresh totals after most edits.
 */
package com.galronex.f8laike.view.adapter.purchase;

import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.NumberUtils;

import java.util.List;

public class PddAdapter extends BaseQuickAdapter<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean, BaseViewHolder> {


    /**
     * type is only compared with 1, and iv_edit can show only when it is 1.
     */
    private int type;

    private String zdpdd_srfs;

    private String pddslzero;

    private boolean isShowIcon;

    public void setOnLockTabClickListenter(OnLockTabClickListenter onLockTabClickListenter) {
        this.onLockTabClickListenter = onLockTabClickListenter;
    }

    public OnLockTabClickListenter onLockTabClickListenter;

    /**
     * showBzjPermission masks bzj as "*" and showPricePermission masks dj and je.
     * editPricePermission only feeds the iv_edit check.
     */
    private boolean showBzjPermission = true;
    private boolean showPricePermission = true;
    private boolean editPricePermission = true;
    private final boolean isShowZjf;

    public void setShowType(int type) {
        this.type = type;
    }

    public void setIconShow(boolean isShowIcon) {
        this.isShowIcon = isShowIcon;
    }

    public void setPermission(boolean isShowCost, boolean isShowPrice, boolean isEditPermission) {
        this.showBzjPermission = isShowCost;
        this.showPricePermission = isShowPrice;
        this.editPricePermission = isEditPermission;
    }

    public void setZdpdd_srfs(String srfs) {
        this.zdpdd_srfs = srfs;
    }

    public void setIsZero(String pddslzero) {
        this.pddslzero = pddslzero;
    }

    public PddAdapter(List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> data) {
        super(R.layout.item_add_wholesale_pdd, data);
        // Taps on these child views are delivered to the adapter's item-child click listener.
        this.addChildClickViewIds(R.id.img_delete, R.id.tv_jian, R.id.tv_jia, R.id.iv_edit, R.id.iv_wholesale_switch, R.id.ll_content, R.id.ll_num_edit);
        // Read once per adapter, so a later change to the preference needs a new adapter to take
        // effect.
        isShowZjf = SPUtils.getInstance().getBoolean("IS_SHOW_ZJF", false);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean bean) {
        //查找栏位显示助记符
        helper.setGone(R.id.tv_zjf_info, !isShowZjf);
        helper.setText(R.id.tv_zjf_info, "助记符：" + CommonUtils.getString(bean.getZjf()));


        helper.setText(R.id.tv_form_name, bean.getSpmc() + "(" + bean.getSpdm() + ")");
        helper.setGone(R.id.rl_goods_icon, this.isShowIcon);
        String bzj = bean.getBzj();
        // Cleared first so an empty bzj doesn't leave the previous bean's value in this row.
        helper.setText(R.id.tv_value3, "");
        if (!TextUtils.isEmpty(bzj)) {
            double bzjDou = 0;
            try {
                bzjDou = Double.parseDouble(bzj);
            } catch (NumberFormatException e) {
            }
            helper.setText(R.id.tv_value3, showBzjPermission ? "￥" + NumberUtils.fromat2(bzjDou) : "*");
        }
        final String dj = bean.getDj();//单价
        helper.setText(R.id.tv_value4, "");
        if (!TextUtils.isEmpty(dj)) {
            double djDou = 0;
            try {
                djDou = Double.parseDouble(dj);
            } catch (NumberFormatException e) {
            }
            helper.setText(R.id.tv_value4, showPricePermission ? "￥" + NumberUtils.fromat2(djDou) : "*");
        }
        // The same fromat3 text goes into tv_value5 and et_count, so the read-only and editable
        // views start out equal.
        String fromat3 = NumberUtils.fromat3(bean.getSl());
        helper.setText(R.id.tv_value5, fromat3);//数量
        helper.setText(R.id.tv_value6, showPricePermission ? "￥" + NumberUtils.fromat2(bean.getJe()) : "*");//金额
        //字段7批次代码字段8可用字段
        helper.setGone(R.id.ll_value7, true);
        helper.setGone(R.id.ll_value8, true);
        helper.setGone(R.id.iv_wholesale_switch, true);
        EditText editText = helper.getView(R.id.et_count);
        // The old watcher must go before setText; otherwise seeding the box would write into the
        // bean bound here before.
        if (editText.getTag() != null && editText.getTag() instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) editText.getTag());
        }
        helper.setText(R.id.et_count, fromat3);

        // iv_edit needs an editable bean, both price permissions and type 1.
        helper.setVisible(R.id.iv_edit, bean.isEdit() && showPricePermission && editPricePermission && type == 1);
        // Edit mode here depends only on isEdit. INVISIBLE keeps the space of the hidden quantity
        // view so the row doesn't reflow.
        if (bean.isEdit()) {
            (helper.getView(R.id.tv_value5)).setVisibility(View.INVISIBLE);
            (helper.getView(R.id.ll_num)).setVisibility(View.VISIBLE);//数量
            (helper.getView(R.id.img_delete)).setVisibility(View.VISIBLE);
        } else {
            (helper.getView(R.id.tv_value5)).setVisibility(View.VISIBLE);
            (helper.getView(R.id.ll_num)).setVisibility(View.INVISIBLE);
            (helper.getView(R.id.img_delete)).setVisibility(View.INVISIBLE);
        }


        helper.setText(R.id.tv_value1, bean.getGg1mc());
        helper.setText(R.id.tv_value2, bean.getGg2mc());

        // With zdpdd_srfs "1" the key listener accepts digits and "-", otherwise digits only. The
        // watcher still rejects text containing ".".
        if ("1".equals(zdpdd_srfs)) {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
            editText.setKeyListener(DigitsKeyListener.getInstance("-0123456789"));
        } else {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            editText.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        }

        // The filter is rebuilt on each bind and reads zdpdd_srfs when input arrives, so it
        // follows the current setting. destText is what the box would hold if the change were
        // accepted.
        editText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String destText = dest.subSequence(0, dstart) + source.toString() + dest.subSequence(dend, dest.length());
                //在Android中设置EditText输入类型(受输入法影响)
                //InputType.TYPE_CLASS_NUMBER 只允许输入数字，但有些输入法输入负号，其会无法获取到不能避免（即使在onTextChanged等地方加逻辑判断，仍然无法判断到负号）
                //故有负号不允许输入
                if (!"1".equals(zdpdd_srfs) && source.toString().contains("-")) {
                    return "";
                }
                //仅在允许负号输入情况下，看是否有多个负号及非首位出现负号，有的话则不允许输入
                if ("1".equals(zdpdd_srfs)) {
                    // A single "-" is only accepted at position 0. For example, "-" typed at
                    // position 2 of "-5" is dropped, while "-" typed in front of "5" passes.
                    if (source.toString().equals("-")) {
                        if (dstart != 0) {
                            //不是首位出现的负号，不允许被输入
                            return "";
                        }
                    }
                    // Different first and last indexes mean more than one minus sign, e.g. pasting
                    // "-1" after "-5" would give "-5-1", so the paste is dropped.
                    if (destText.indexOf('-') != destText.lastIndexOf('-')) {
                        //多个负号出现，不允许被输入
                        return "";
                    }
                }
                return null; // null表示可以输入
            }
        }});

        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String trim = s.toString().trim();
                LogUtils.i("======" + trim);
                // Empty text or a decimal point keeps the stored sl. notifyDataSetChanged rebinds
                // the rows, so et_count shows the stored value again. je is still recomputed below
                // from that unchanged sl.
                if (TextUtils.isEmpty(trim) || trim.contains(".")) {
                    LogUtils.i("===恢复原值===" + bean.getSl());
                    bean.setSl(bean.getSl());
                    notifyDataSetChanged();
                } else if (trim.equals("-")) {
                    return;
                } else {
                    int num = Integer.parseInt(trim);
                    // With pddslzero "0", entering 0 asks the host to delete through showDelete
                    // and returns early, so sl, state and totals stay as they were.
                    if (num == 0 && "0".equals(pddslzero)) {
                        if (onLockTabClickListenter != null) {
                            onLockTabClickListenter.showDelete(bean);
                        }
                        return;
                    }
                    bean.setSl(num);
                    // An "inserting" bean keeps its state; any other bean becomes "updating".
                    if (!"inserting".equals(bean.getState())) {
                        bean.setState("updating");
                    }
                }

                // je is sl times the dj captured at bind, e.g. dj "8" and sl -2 give -16, shown as
                // "￥" plus fromat2(-16). A null or non-numeric dj leaves je and tv_value6
                // unchanged.
                try {
                    double priceDbl = Double.parseDouble(dj);
                    bean.setJe((bean.getSl()) * (priceDbl));//数量x单价 金额
                    helper.setText(R.id.tv_value6, showPricePermission ? "￥" + NumberUtils.fromat2(bean.getJe()) : "*");
                } catch (NumberFormatException | NullPointerException e) {
                }

                if (onLockTabClickListenter != null) {
                    onLockTabClickListenter.showTotalNum();
                }
            }
        };
        editText.addTextChangedListener(watcher);
        editText.setTag(watcher);

    }


    /**
     * Accepts an optional leading minus followed by one or more digits: "-12" passes, while "1.5",
     * "-" and null do not.
     */
    public boolean isValidInteger(String str) {
        return str != null && str.matches("-?\\d+");
    }


    /**
     * Callbacks into the host; showDelete receives the bean whose quantity was set to zero while
     * pddslzero is "0".
     */
    public interface OnLockTabClickListenter {
        void showTotalNum();

        void showDelete(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean bean);

        void showEditPopup(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean mi);
    }
}
