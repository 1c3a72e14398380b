/*
 * Shows statistics menu entries as a name, an icon and a count badge.
 */
package com.galronex.f8laike.view.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.SYMeanuEntity;

import java.util.List;

public class SYStatisticsAdapter extends BaseQuickAdapter<SYMeanuEntity, BaseViewHolder> {
    public SYStatisticsAdapter(List<SYMeanuEntity> data) {
        super(R.layout.item_statistics_item2, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SYMeanuEntity meanuEntity) {
        holder.setText(R.id.tv_name, meanuEntity.getName());
        holder.setImageResource(R.id.img_logo, meanuEntity.getMipmap());
        TextView R_tip_num = holder.getView(R.id.tv_tip_num);
        // A count of 5 shows "5"; a count of 0 or less makes the badge INVISIBLE, which keeps its
        // space so the row layout does not shift.
        if (meanuEntity.getCount() > 0) {
            R_tip_num.setVisibility(View.VISIBLE);
            R_tip_num.setText(meanuEntity.getCount() + "");
        } else {
            R_tip_num.setVisibility(View.INVISIBLE);
        }
    }
}
