/*
 * Shows SKU rows from a wholesale detail in the item_qrcode layout. When the IS_SHOW_ZJF
 * preference is on, the Zjf value is appended to the code line. The quantity is formatted with
 * NumberUtils.fromat3.
 */
package com.galronex.f8laike.view.adapter;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.utils.NumberUtils;

import java.util.List;

public class QRCodeAdapter2 extends BaseQuickAdapter<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean, BaseViewHolder> {

    /**
     * Read once in the constructor, so toggling IS_SHOW_ZJF only affects adapters created later.
     */
    private final boolean isShowZjf;

    public QRCodeAdapter2(List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> data) {
        super(R.layout.item_qrcode, data);
        isShowZjf = SPUtils.getInstance().getBoolean("IS_SHOW_ZJF",false);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean sku) {
        holder.setText(R.id.tv_sm_name, sku.getSpmc());
        sku.getZjf();
        // With the flag off, the suffix is an empty string, so the line ends right after the code.
        holder.setText(R.id.tv_sm_dm, "商品代码：" + sku.getSpdm()+  (isShowZjf? "  助记符：" + sku.getZjf():""));
        holder.setText(R.id.tv_sm_mx, "规格：" + sku.getGg1mc() + "/" + sku.getGg2mc());
        holder.setText(R.id.tv_sm_total, NumberUtils.fromat3(sku.getSl()));
    }
}
