/*
 * Shows one row per pending order: guide name with its code, quantity, member card, remark, final
 * amount and date. tv_qudan and tv_delete are registered as child clicks, so the hosting screen
 * can act on each row's two buttons.
 */
package com.galronex.f8laike.view.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.sy.SyPendingOrderDateEntity;
import com.galronex.f8laike.utils.CommonUtils;

import java.util.List;

public class HistoryPendingOrderAdapter extends BaseQuickAdapter<SyPendingOrderDateEntity.DataDTO, BaseViewHolder> {
    //导购员编号、导购员名字、会员卡号、数量、总金额、备注
    public HistoryPendingOrderAdapter(@Nullable List<SyPendingOrderDateEntity.DataDTO> data) {
        super(R.layout.item_history_pending_order, data);
        // Both ids go to one child-click listener, which has to check the view id to tell the two
        // buttons apart.
        addChildClickViewIds(R.id.tv_qudan, R.id.tv_delete);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SyPendingOrderDateEntity.DataDTO item) {
        // The guide is shown as "name(code)", and each part goes through CommonUtils.getString.
        holder.setText(R.id.tv_guid, "导购：" + CommonUtils.getString(item.getDgy_list_mc()) + "(" + CommonUtils.getString(item.getDgy_list_dm()) + ")");
        holder.setText(R.id.tv_num, "数量：" + CommonUtils.getString(item.getNum()));
        holder.setText(R.id.tv_vip, "会员：" + CommonUtils.getString(item.getVip_code()));
        holder.setText(R.id.tv_note, "备注：" + CommonUtils.getString(item.getRemark()));
        holder.setText(R.id.tv_money, "金额：¥" + CommonUtils.getString(item.getFinal_money()));
        // Only the text before the first space is kept, so a value of the form "day time" shows
        // just the day. A value without a space is shown whole.
        holder.setText(R.id.tv_time, CommonUtils.getString(item.getCashDate().split(" ")[0]));
    }
}
