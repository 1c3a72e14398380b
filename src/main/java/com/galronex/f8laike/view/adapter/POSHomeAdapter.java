/*
 * Fills each to-do cell with the entry's icon, name, count and a quantity line that starts with a
 * fixed label.
 */
package com.galronex.f8laike.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.sy.SyTodoEntity;
import com.galronex.f8laike.utils.CommonUtils;

import java.util.List;

public class POSHomeAdapter extends BaseQuickAdapter<SyTodoEntity.Agency, BaseViewHolder> {

    public POSHomeAdapter(List<SyTodoEntity.Agency> data) {
        super(R.layout.item_agency, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SyTodoEntity.Agency item) {
        // The icon is taken straight from the item as a drawable resource id, so the entity must
        // hold a valid one.
        holder.setImageResource(R.id.iv_icon, item.getMipmap());
        holder.setText(R.id.tv_name, CommonUtils.getString(item.getName()));
        holder.setText(R.id.tv_cnt, CommonUtils.getString(item.getCnt()));
        holder.setText(R.id.tv_sl, "数量：" + CommonUtils.getString(item.getSl()));
    }
}
