/*
 * Binds selected goods rows showing name, code, unit price ckj, amount je, quantity sl, a
 * promotion badge, a birthday tag and the guide name. The add, subtract, delete and guide-select
 * icons are reported to the host as child clicks. Private helpers cover quantity changes. jia
 * checks a requested count against stock and the fkckz setting from UserManager, and may show an
 * XPopup AlertPopuWindow. doSubmitIfNeeded commits tempSl, recomputes je, lowers the stock fields
 * and notifies OnAddGoodsListener.
 */
package com.galronex.f8laike.view.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.customview.popuwindow.AlertPopuWindow;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.UserManager;
import com.lxj.xpopup.XPopup;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class SySelfGoodsAdapter extends BaseQuickAdapter<SyShowPriceListEntity.DataBean, BaseViewHolder> {

    /**
     * This listener may be null. It is invoked only after doSubmitIfNeeded has updated the bean.
     */
    private OnAddGoodsListener onAddGoodsListener;
    private boolean isDjd = false;


    public void setOnAddGoodsListener(OnAddGoodsListener onAddGoodsListener) {
        this.onAddGoodsListener = onAddGoodsListener;
    }

    public SySelfGoodsAdapter(List<SyShowPriceListEntity.DataBean> data) {
        super(R.layout.item_sy_self_goods, data);
        addChildClickViewIds(R.id.iv_self_add, R.id.iv_self_subtract, R.id.iv_self_delete, R.id.iv_guild_select);

    }

    @Override
    protected void convert(BaseViewHolder helper, SyShowPriceListEntity.DataBean model) {

        helper.setText(R.id.tv_good_name, model.getSpmc());
        helper.setText(R.id.tv_goods_code, "货号：" + model.getSpdm());
        helper.setText(R.id.tv_goods_dj, "¥ " + model.getCkj());
        // je is first passed through CommonUtils.moneyEnd and then formatted with fromatDouble2.
        helper.setText(R.id.tv_goods_je, "¥ " + NumberUtils.fromatDouble2(CommonUtils.moneyEnd(model.getJe())));
        // Appending "" makes sl a String, so the String overload of setText is used.
        helper.setText(R.id.tv_sl, model.getSl() + "");

        int cx = model.getCx();
        // A cx above zero marks a promoted item. An sp_status of "2" shows 换, and any other value
        // shows 促.
        if (cx > 0) {
            helper.getView(R.id.tv_promotion).setVisibility(View.VISIBLE);
            //2换购
            helper.setText(R.id.tv_promotion,
                    "2".equals(model.getSp_status()) ? "换":"促");
        } else {
            helper.getView(R.id.tv_promotion).setVisibility(View.GONE);
        }

        // BaseQuickAdapter's setVisible hides with INVISIBLE, so the birthday tag keeps its space
        // unless goods_status is 7.
        helper.setVisible(R.id.tv_birthday,model.getGoods_status() == 7);


        helper.setText(R.id.tv_goods_guild, "导购：" + model.getDymc());

    }

    /**
     * Returns true if the given stock count parses to zero or less.
     */
    private boolean checkKcsl(String tempCount) {
        // Null and unparsable counts both return false, so only a parsed value such as "0" or
        // "-1.5" counts as out of stock. A value such as "abc" does not.
        if (tempCount != null) {
            try {
                return Double.parseDouble(tempCount) <= 0;
            } catch (NumberFormatException e) {
                return false;
            }
        }
        return false;
    }

    private void doSubmitIfNeeded(SyShowPriceListEntity.DataBean cBean, EditText etCourseNum) {

        // tempSl is copied into sl before je is computed, so the amount uses the new quantity. For
        // example, sl 3 and dj 1.5 give 4.5, which is stored as 4.50 after HALF_UP rounding to two
        // places.
        cBean.setSl(cBean.getTempSl());
        double je = BigDecimal.valueOf(cBean.getSl() * cBean.getDj())
                .setScale(2, RoundingMode.HALF_UP)
                .doubleValue();
        cBean.setJe(je);

        // Process stock update
        String kcsl = cBean.getKcsl();
        // Both stock fields drop by one when they are non-empty. Integer.parseInt means a decimal
        // string such as "5.0" throws NumberFormatException here.
        if (!TextUtils.isEmpty(kcsl)) {
            cBean.setKcsl(String.valueOf(Integer.parseInt(kcsl) - 1));
        }

        String totalKcsl = cBean.getTotalKcsl();
        if (!TextUtils.isEmpty(totalKcsl)) {
            cBean.setTotalKcsl(String.valueOf(Integer.parseInt(totalKcsl) - 1));
        }

        // Update UI and callback
        etCourseNum.setText(cBean.getTempSl() + "");
        if (onAddGoodsListener != null) {
            onAddGoodsListener.addGoods();
        }
    }

    /**
     * In this variant, confirming writes count into sl. Cancelling calls notifyDataSetChanged, so
     * the rows are redrawn from the unchanged bean data.
     */
    private void showAlert(SyShowPriceListEntity.DataBean cBean, String kcsl, String hintMessage,int count) {
        AlertPopuWindow alertPopuWindow = (AlertPopuWindow) new XPopup.Builder(getContext())
                .asCustom(new AlertPopuWindow(getContext(), kcsl, hintMessage));
        alertPopuWindow.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cBean.setSl(count);
            }
        });
        alertPopuWindow.setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                notifyDataSetChanged();
            }
        });
        alertPopuWindow.show();
    }
    /**
     * This variant only acknowledges, with the 我知道了 button. Both listeners do nothing, so sl is
     * left as it was.
     */
    private void showAlert(SyShowPriceListEntity.DataBean cBean, String kcsl, String hintMessage) {
        AlertPopuWindow alertPopuWindow = (AlertPopuWindow) new XPopup.Builder(getContext())
                .asCustom(new AlertPopuWindow(getContext(), kcsl, hintMessage, "我知道了"));
        alertPopuWindow.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        alertPopuWindow.setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        alertPopuWindow.show();
    }

    /**
     * Promoted items are refused with a toast. Stock is read from totalKcsl when it is non-empty
     * and otherwise from kcsl; a parse failure leaves the stock at 0. In the same way, a missing
     * or unparsable fkckz leaves type at 0.
     */
    private void jia(SyShowPriceListEntity.DataBean cBean, int count,int position) {

        if (cBean.getCx() > 0) {
            ToastUtils.showShort("促销商品不可更改");
            return;
        }
        int kcsl = 0;
        try {
            kcsl = (int) (TextUtils.isEmpty(cBean.getTotalKcsl()) ? Double.parseDouble(cBean.getKcsl())
                    : Double.parseDouble(cBean.getTotalKcsl()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        int type = 0;
        try {
            type = (int) Double.parseDouble(UserManager.getSYUserInfo().getZdkzb().getFkckz());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Take count 5 and stock 3. Type 1 shows a prompt, and sl becomes 5 only if the user
        // confirms. Type 2 shows a notice and leaves sl unchanged. Any other type sets sl to 5 at
        // once. A count of zero or less skips the check entirely.
        if (count > 0 && count > kcsl) {
            //1提示，2拒绝
            if (type == 1) {
                showAlert(cBean, "温馨提示", "该商品库存不足,是否添加?",count);
                return;
            } else if (type == 2) {
                showAlert(cBean, "温馨提示", "该商品库存不足");
                return;
            }
        }
        cBean.setSl(count);
    }



    public void setDjd(boolean djd) {
        isDjd = djd;
    }

    /**
     * The host implements this callback to react after a quantity change has been committed by
     * doSubmitIfNeeded.
     */
    public interface OnAddGoodsListener {
        void addGoods();
    }
}
