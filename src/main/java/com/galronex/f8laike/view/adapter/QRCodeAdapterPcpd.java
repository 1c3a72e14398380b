/*
 * Binds SKU rows as QRCodeAdapter2 does, and adds two things. When pcdm is non-empty, a batch
 * suffix is added to the spec line. The quantity format is chosen by the PDD_KJLX preference. Both
 * preferences are read once, when the adapter is created.
 */
package com.galronex.f8laike.view.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.utils.NumberUtils;

import java.util.List;

public class QRCodeAdapterPcpd extends BaseQuickAdapter<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean, BaseViewHolder> {

    private final boolean isShowZjf;
    /**
     * This pattern string is compared against four fixed patterns in convert; any other value
     * falls back to the raw double text.
     */
    private String editKjlx = SPUtils.getInstance().getString("PDD_KJLX");

    public QRCodeAdapterPcpd(List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> data) {
        super(R.layout.item_qrcode, data);
        isShowZjf = SPUtils.getInstance().getBoolean("IS_SHOW_ZJF",false);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean sku) {
        holder.setText(R.id.tv_sm_name, sku.getSpmc());
        holder.setText(R.id.tv_sm_dm, "商品代码：" + sku.getSpdm()+  (isShowZjf? "  助记符：" + sku.getZjf():""));

        String pcdm = sku.getPcdm();
        // TextUtils.isEmpty treats null and "" alike, so either one omits the batch part.
        if (TextUtils.isEmpty(pcdm)) {
            holder.setText(R.id.tv_sm_mx, "规格：" + sku.getGg1mc() + "/" + sku.getGg2mc());
        } else {
            holder.setText(R.id.tv_sm_mx, "规格：" + sku.getGg1mc() + "/" + sku.getGg2mc() + " 批次：" + pcdm);
        }

        // The default is plain concatenation, so 3.0 shows as "3.0".
        String slStr = sku.getSl() + "";
        if ("#0".equals(editKjlx)) {
            // Rounds half up before the int cast, so 2.5 gives 3 and 2.4 gives 2.
            slStr = (int) Math.round(sku.getSl()) + "";
        } else if ("#0.0".equals(editKjlx)) {
            slStr = NumberUtils.fromatDouble1(sku.getSl());
        } else if ("#0.00".equals(editKjlx)) {
            slStr = NumberUtils.fromatDouble2(sku.getSl());
        } else if ("#0.000".equals(editKjlx)) {
            slStr = NumberUtils.fromatDouble3(sku.getSl());
        }
        holder.setText(R.id.tv_sm_total, slStr);
    }
}
