/*
 * Binds distribution history records into cards showing record code, time, warehouse, remark,
 * quantity, amount, received quantity and amount, maker and a status badge. Amounts are replaced
 * by "*" while the price-permission flag is off. The flag starts on and is changed only through
 * setShowMoney.
 */
package com.galronex.f8laike.view.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.distribution.DistributionEntity;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.NumberUtils;

import java.util.List;

public class DistributionHistoryAdapter extends BaseQuickAdapter<DistributionEntity.DataDTO.History, BaseViewHolder> {

    private boolean isShowPricePermission = true;

    public DistributionHistoryAdapter(List<DistributionEntity.DataDTO.History> data) {
        super(R.layout.item_distribution_history_list, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DistributionEntity.DataDTO.History historyBean) {

        baseViewHolder.setText(R.id.tv_form_name, historyBean.getRecord_code());
        baseViewHolder.setText(R.id.tv_form_time, historyBean.getLastchanged());
        baseViewHolder.setText(R.id.tv_adjust_for_form, CommonUtils.getString(historyBean.getCkmc()));
        baseViewHolder.setText(R.id.tv_adjust_term_form, CommonUtils.getString(historyBean.getBz()));
        // num is formatted with fromat1 and money with fromat2. The amount is masked but the
        // quantity never is.
        baseViewHolder.setText(R.id.tv_starting_date, NumberUtils.fromat1(historyBean.getNum()));
        baseViewHolder.setText(R.id.tv_termination_date, isShowPricePermission ? NumberUtils.fromat2(historyBean.getMoney()) : "*");
        String rksl = historyBean.getRksl();
        String je = historyBean.getRkje();
        // Cleared first so a recycled view never keeps the previous record's amount when this
        // record's rkje is blank or fails to parse.
        baseViewHolder.setText(R.id.tv_termination_date_kcje, "");
        try {
            // An empty or non-numeric rkje leaves tv_termination_date_kcje blank.
            if (!TextUtils.isEmpty(je)) {
                double rkJe = Double.parseDouble(je);
                baseViewHolder.setText(R.id.tv_termination_date_kcje, isShowPricePermission ? NumberUtils.fromat2(rkJe) : "*");
            }
        } catch (NumberFormatException e) {
        }

        // The received quantity is shown as the raw string, with no number formatting.
        baseViewHolder.setText(R.id.tv_starting_date_kcsl, rksl);
        baseViewHolder.setText(R.id.tv_zr_name, CommonUtils.getString(historyBean.getZdr()));
        TextView tvFormStatus = baseViewHolder.getView(R.id.tv_form_status);

        // The received-detail block is made visible for every record.
        baseViewHolder.setGone(R.id.ll_ruku_mx, false);

        // is_shop_stock_in = 1：已验收
        // is_shop_stock_in != 1，is_shop_stock_out = 1：未验收
        // 其他：未发货
        int is_shop_stock_in = (int) Double.parseDouble(historyBean.getIs_shop_stock_in());
        // Both flags must be numeric strings, since they are parsed here without a guard, and the
        // parsed value is truncated, so "1.0" counts as 1. The in-flag is tested first, so a
        // record flagged both in and out shows the accepted badge.
        int is_shop_stock_out = (int) Double.parseDouble(historyBean.getIs_shop_stock_out());
        if (is_shop_stock_in == 1) {
            tvFormStatus.setBackgroundResource(R.drawable.shape_form_green);
            tvFormStatus.setText("已验收");
            tvFormStatus.setTextColor(getContext().getResources().getColor(R.color.color_58E296));
        } else if (is_shop_stock_out == 1) {
            tvFormStatus.setBackgroundResource(R.drawable.shape_form_blue);
            tvFormStatus.setText("未验收");
            tvFormStatus.setTextColor(getContext().getResources().getColor(R.color.color_3C98FF));
        } else {
            tvFormStatus.setBackgroundResource(R.drawable.shape_form_orange);
            tvFormStatus.setText("未发货");
            tvFormStatus.setTextColor(getContext().getResources().getColor(R.color.color_FFE9D3));
        }
    }

    /**
     * Only stores the flag and triggers no refresh. Visible rows change only when they are bound
     * again.
     */
    public void setShowMoney(boolean showMoney) {
        isShowPricePermission = showMoney;
    }
}
