/*
 * Binds each SkuBean to a row of item_add_wholesale_pcpd, showing its name, zjf, bzj, dj,
 * quantity, amount and pcdm, and lets the user edit sl in et_count. The host sets flags through
 * the setters before binding, and the display follows them. The permission flags mask money as
 * "*", editKjlx picks the quantity format and the keyboard, and notice_type with isEdit chooses
 * between the stepper and the read-only quantity. Typing writes sl, je and state back into the
 * bound bean in place, then asks the listener to refresh totals through showTotalNum.
 */
package com.galronex.f8laike.view.adapter.purchase;

import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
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

public class PcpdAdapter extends BaseQuickAdapter<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean, BaseViewHolder> {


    private boolean isShowMatch = false;

    private boolean isShowEdit = false;

    private int notice_type;

    private String editKjlx;
    private int type;

    private boolean showBzjPermission = true;
    private boolean showPricePermission = true;
    private boolean editPricePermission = true;

    /**
     * The listener is optional and its one call is null-checked, so without a listener an edit
     * only updates the bean.
     */
    public void setOnLockTabClickListenter(PcpdAdapter.OnLockTabClickListenter onLockTabClickListenter) {
        this.onLockTabClickListenter = onLockTabClickListenter;
    }

    public OnLockTabClickListenter onLockTabClickListenter;

    private boolean isShowRuku;

    private boolean isShowIcon;

    private final boolean isShowZjf;

    public void setDoubleType(String editKjlx) {
        this.editKjlx = editKjlx;
    }

    public void setShowType(int type) {
        this.type = type;
    }

    public void setNotice_type(int notice_type) {
        this.notice_type = notice_type;
    }

    public void setIconShow(boolean isShowIcon) {
        this.isShowIcon = isShowIcon;
    }

    public void setShowMatch(boolean isShowMatch) {
        this.isShowMatch = isShowMatch;
    }

    public void setShowEdit(boolean isShowEdit) {
        this.isShowEdit = isShowEdit;
    }

    /**
     * When false, either show flag masks its money text as "*". editPricePermission only affects
     * whether iv_edit_pc can appear.
     */
    public void setPermission(boolean isShowCost, boolean isShowPrice, boolean isEditPermission) {
        this.showBzjPermission = isShowCost;
        this.showPricePermission = isShowPrice;
        this.editPricePermission = isEditPermission;
    }

    public void setIsShowRuku(boolean isShowRuku) {
        this.isShowRuku = isShowRuku;
    }

    public PcpdAdapter(List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> data) {
        super(R.layout.item_add_wholesale_pcpd, data);
        // Registers these child views so that taps on them reach the adapter's item-child click
        // listener.
        this.addChildClickViewIds(R.id.img_delete, R.id.tv_jian, R.id.tv_jia, R.id.iv_edit, R.id.iv_wholesale_switch, R.id.ll_content, R.id.ll_num_edit, R.id.iv_edit_pc);
        // Read once here, so a later change to the IS_SHOW_ZJF preference only shows up in a newly
        // built adapter.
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
        // Cleared first so a row whose bean has an empty bzj doesn't keep the text of the bean
        // bound before. A non-numeric bzj falls back to 0 and shows as "￥" plus fromat2(0).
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
        // Cleared first for the same reason as bzj above. An empty dj leaves the price blank.
        helper.setText(R.id.tv_value4, "");
        if (!TextUtils.isEmpty(dj)) {
            double djDou = 0;
            try {
                djDou = Double.parseDouble(dj);
            } catch (NumberFormatException e) {
            }
            helper.setText(R.id.tv_value4, showPricePermission ? "￥" + NumberUtils.fromat2(djDou) : "*");
        }
        // Without a matching editKjlx pattern the raw double text is shown, e.g. sl 2.0 gives
        // "2.0". With "#0" the value is rounded, e.g. 2.6 gives "3".
        String valueDou = bean.getSl() + "";
        if ("#0".equals(editKjlx)) {
            valueDou = (int) Math.round(bean.getSl()) + "";
        } else if ("#0.0".equals(editKjlx)) {
            valueDou = NumberUtils.fromatDouble1(bean.getSl());
        } else if ("#0.00".equals(editKjlx)) {
            valueDou = NumberUtils.fromatDouble2(bean.getSl());
        } else if ("#0.000".equals(editKjlx)) {
            valueDou = NumberUtils.fromatDouble3(bean.getSl());
        }
        helper.setText(R.id.tv_value5, valueDou);//数量
        helper.setText(R.id.tv_value6, showPricePermission ? "￥" + NumberUtils.fromat2(bean.getJe()) : "*");//金额
        EditText editText = helper.getView(R.id.et_count);
        // Decimal entry is allowed only when decimals is "1" and editKjlx is not "#0". Every other
        // case gets a signed whole-number keyboard.
        if ("1".equals(bean.getDecimals())) {
            if ("#0".equals(editKjlx)) {
                //库存开单类型为按整数进行开单
                LogUtils.i("======");
                editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
            } else {
                LogUtils.i("======");
                editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
            }
        } else {
            LogUtils.i("======");
            editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
        }
        // The watcher from this holder's previous bind is removed before setText. Otherwise
        // setting the text would fire it and write this value into the earlier bean's sl and je.
        if (editText.getTag() != null && editText.getTag() instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) editText.getTag());
        }
        helper.setText(R.id.et_count, valueDou);

        helper.setGone(R.id.ll_value7, TextUtils.isEmpty(bean.getPcdm()));//批次代码
        helper.setGone(R.id.ll_value8, !isShowRuku);//商品总入库
        helper.setText(R.id.tv_value7_title, "批次: ");
        helper.setText(R.id.tv_value7, bean.getPcdm());

        // The batch edit icon needs all five conditions at once. A null pcgl simply fails the "1"
        // check, leaving the icon hidden.
        helper.setVisible(R.id.iv_edit_pc,bean.isEdit()
                && TextUtils.isEmpty(bean.getPcdm())
                && editPricePermission
                && showPricePermission
                && "1".equals(pcgl));//批次开单

        // INVISIBLE rather than GONE keeps the space of both quantity views, so the row layout
        // doesn't shift when edit mode changes.
        if (bean.isEdit() && (notice_type == 0)) {
            (helper.getView(R.id.tv_value5)).setVisibility(View.INVISIBLE);
            (helper.getView(R.id.ll_num)).setVisibility(View.VISIBLE);//数量
            (helper.getView(R.id.img_delete)).setVisibility(View.VISIBLE);
        } else {
            (helper.getView(R.id.tv_value5)).setVisibility(View.VISIBLE);
            (helper.getView(R.id.ll_num)).setVisibility(View.INVISIBLE);
            (helper.getView(R.id.img_delete)).setVisibility(View.INVISIBLE);
        }

        helper.setGone(R.id.iv_wholesale_switch, true);


        helper.setText(R.id.tv_value1, bean.getGg1mc());
        helper.setText(R.id.tv_value2, bean.getGg2mc());

        // Each bind makes a fresh watcher tied to this bean and this holder. It is stored in the
        // view's tag below so the next bind can remove it.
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
                //未输入完整的数字时数量按0计算
                if (TextUtils.isEmpty(trim) || "-".equals(trim) || trim.equals(".") || "-.".equals(trim)) {
                    trim = "0";
                    bean.setSl(Double.parseDouble(trim));
                } else {
                    bean.setSl(Double.parseDouble(trim));
                    // A bean already marked "inserting" keeps that state; any other bean becomes
                    // "updating".
                    if (!"inserting".equals(bean.getState())) {
                        bean.setState("updating");
                    }
                }
                // je is recomputed from the new sl and the dj captured at bind, e.g. sl 3 and dj
                // "12.5" give 37.5, shown as "￥" plus fromat2(37.5). If dj is null or not numeric,
                // je and tv_value6 keep their old values.
                try {
                    double priceDbl = Double.parseDouble(dj);
                    bean.setJe((bean.getSl()) * (priceDbl));//数量x单价 金额
                    helper.setText(R.id.tv_value6, showPricePermission ? "￥" + NumberUtils.fromat2(bean.getJe()) : "*");
                } catch (NumberFormatException | NullPointerException e) {
                }

                // Runs after every change, including partial input, so the host can recompute
                // totals from the beans.
                if (onLockTabClickListenter != null) {
                    onLockTabClickListenter.showTotalNum();
                }
            }
        };
        // Added only after the setText above, so binding itself doesn't trigger it.
        editText.addTextChangedListener(watcher);
        editText.setTag(watcher);
    }

    /**
     * Compared with "1" to gate iv_edit_pc. Rows read it on each bind, so it must be set before
     * they are bound.
     */
    private String pcgl;
    public void setIsPcgl(String pcgl){
        this.pcgl = pcgl;
    }

    /**
     * Callbacks into the host; showTotalNum is called after each change to the quantity text.
     */
    public interface OnLockTabClickListenter {
        void showTotalNum();

        void showEditPopup(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean mi);
    }
}
