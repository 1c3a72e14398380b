/*
 * Lists credit sales in the item_sy_credit_sales_list row: it shows the document fields with
 * labels and the sale and unpaid amounts as money, and shows the repay button only for unpaid
 * sales when the host has turned it on through setShowReturn.
 */
package com.galronex.f8laike.view.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.bean.CreditSalesListBean;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.NumberUtils;

import java.util.List;

public class SyCreditSalesListAdapter extends BaseQuickAdapter<CreditSalesListBean.DataBean, BaseViewHolder> {
    private boolean isShowReturn;

    public SyCreditSalesListAdapter(List<CreditSalesListBean.DataBean> data) {
        super(R.layout.item_sy_credit_sales_list, data);
        // Only tv_sxsy_repay sends its clicks to the adapter's child-click listener.
        addChildClickViewIds(R.id.tv_sxsy_repay);
    }

    /**
     * This does not redraw the rows, so the caller must notify the adapter afterward.
     */
    public void setShowReturn(boolean ifTrue) {
        isShowReturn = ifTrue;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CreditSalesListBean.DataBean dataBean) {
        baseViewHolder.setText(R.id.tv_num, "单据编号：" + CommonUtils.getString(dataBean.getDjbh()));
        baseViewHolder.setText(R.id.tv_sale_date, "销售日期：" + CommonUtils.getString(dataBean.getRq()));
        baseViewHolder.setText(R.id.tv_sale_count, "消费件数：" + CommonUtils.getString(dataBean.getSl()));
        baseViewHolder.setText(R.id.tv_gkmc,"顾客名称：" + CommonUtils.getString(dataBean.getGkmc()));
        baseViewHolder.setText(R.id.tv_vip, "会员卡号：" + CommonUtils.getString(dataBean.getVpdm()));
        baseViewHolder.setText(R.id.tv_phone, "手  机  号：" + CommonUtils.getString(dataBean.getSj()));
        String hkzje = dataBean.getWhkje();
        String saleZje = dataBean.getJe();
        double hkzje2 = 0;
        double saleZje2 = 0;
        try {
            if (!TextUtils.isEmpty(hkzje)) {
                hkzje2 = Double.parseDouble(hkzje);
                // An empty or zero unpaid amount shows a plain "0" with no currency sign; any
                // other amount shows as "¥" plus the formatted value.
                baseViewHolder.setText(R.id.tv_repay_je, hkzje2 == 0 ? "0" : "¥" + NumberUtils.fromat2(hkzje2));
            }else {
                baseViewHolder.setText(R.id.tv_repay_je, "0");
            }

            // A null sale amount also lands in the catch, because Double.parseDouble throws
            // NullPointerException for null.
            saleZje2 = Double.parseDouble(saleZje);
            baseViewHolder.setText(R.id.tv_sale_money, "消费金额：¥" + NumberUtils.fromat2(saleZje2));
        } catch (NumberFormatException | NullPointerException e) {
            // If either amount fails to parse, both fields are rewritten with the raw strings.
            // This replaces the formatted unpaid amount set above, so for example "12.5" shows as
            // "¥12.5".
            baseViewHolder.setText(R.id.tv_sale_money, "消费金额：¥" + CommonUtils.getString(saleZje));
            baseViewHolder.setText(R.id.tv_repay_je, "¥" + CommonUtils.getString(hkzje));
        }

        String ztStr = dataBean.getHkzt();
        // A status of "1" means repaid. Any other value, null included, shows the unpaid label and
        // allows the repay button.
        baseViewHolder.setGone(R.id.tv_repay_yes, !"1".equals(ztStr));
        baseViewHolder.setGone(R.id.tv_repay_no, "1".equals(ztStr));
        baseViewHolder.setGone(R.id.tv_sxsy_repay, "1".equals(ztStr) || !this.isShowReturn);


    }
}
