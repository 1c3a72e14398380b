/*
 * Shows outbound history records in a list. Each row holds the record's number, time, warehouse,
 * note, quantity, amount and creator, plus a status badge. The amount is shown or masked according
 * to a flag that callers set through setShowMoney and that every later bind reads.
 */
package com.galronex.f8laike.view.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.returns.OutboundEntity;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.NumberUtils;

import java.util.List;

//出库历史列表
public class OutboundHistoryAdapter extends BaseQuickAdapter<OutboundEntity.History, BaseViewHolder> {
    /**
     * Defaults to showing amounts. When false, the amount column shows "*" instead of the
     * formatted value.
     */
    private boolean isShowPricePermission = true;
    public OutboundHistoryAdapter(List<OutboundEntity.History> data) {
        super(R.layout.item_distribution_history_list, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, OutboundEntity.History history) {
        holder.setText(R.id.tv_form_name, history.getRecord_code());//单号
        holder.setText(R.id.tv_form_time, history.getLastchanged());//时间
        holder.setText(R.id.tv_adjust_for_form, CommonUtils.getString(history.getCkmc()));//仓库
        holder.setText(R.id.tv_adjust_term_form, CommonUtils.getString(history.getBz()));
        holder.setText(R.id.tv_starting_date, NumberUtils.fromat1(history.getNum()));//数量
        holder.setText(R.id.tv_termination_date, isShowPricePermission ? NumberUtils.fromat2(history.getMoney()) : "*");//金额
        holder.setText(R.id.tv_zr_name, CommonUtils.getString(history.getZdr()));//制单人
        TextView tv_storehouse = (TextView) holder.getView(R.id.tv_storehouse);
        // The receiving-warehouse label is written in code on every bind, replacing whatever text
        // the shared row layout holds.
        tv_storehouse.setText("收货仓库：");

        TextView tv_form_status = (TextView) holder.getView(R.id.tv_form_status);
        // Three statuses get their own badge, and any other value, including null, falls through
        // to the draft style. Each branch sets background, text and colour together, so a recycled
        // badge never mixes two states.
        if (history.getStatus() == OutboundEntity.OutboundStatus.Revoked) {
            tv_form_status.setBackgroundResource(R.drawable.shape_form_gray);
            tv_form_status.setText("已终止");
            tv_form_status.setTextColor(getContext().getResources().getColor(R.color.color_929395));
        } else if (history.getStatus() == OutboundEntity.OutboundStatus.Warehousing) {
            tv_form_status.setBackgroundResource(R.drawable.shape_form_orange);
            tv_form_status.setText("已入库");
            tv_form_status.setTextColor(getContext().getResources().getColor(R.color.color_FF8F1F));
        } else if (history.getStatus() == OutboundEntity.OutboundStatus.Issued) {
            tv_form_status.setBackgroundResource(R.drawable.shape_form_green);
            tv_form_status.setText("已发出");
            tv_form_status.setTextColor(getContext().getResources().getColor(R.color.color_58E296));
        } else {
            tv_form_status.setBackgroundResource(R.drawable.shape_form_blue);
            tv_form_status.setText("草稿");
            tv_form_status.setTextColor(getContext().getResources().getColor(R.color.color_3C98FF));
        }
    }

    /**
     * Only rows bound after this call pick up the new value. Rows already on screen keep their
     * amount text until they are rebound.
     */
    public void setShowMoney(boolean isShowPricePermission) {
        this.isShowPricePermission = isShowPricePermission;
    }
}
