/*
 * Binds child permission entries to title cells whose background marks their state: the blue
 * background when hasPermision is true and the default blue background otherwise. No click
 * handling or listeners are set up here, so any toggling and the notify call that redraws a cell
 * must come from the code that owns this adapter.
 */
package com.galronex.f8laike.view.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.CustomEntity;
import com.galronex.f8laike.utils.CommonUtils;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class GroupMeauTwoAdapter extends BaseQuickAdapter<CustomEntity, BaseViewHolder> {

    public GroupMeauTwoAdapter(List<CustomEntity> dtoList) {
        super(R.layout.item_group_meau_two, dtoList);
    }

    @Override
    protected void convert(@NotNull final BaseViewHolder helper,final CustomEntity dto) {
        helper.setText(R.id.tv_title, CommonUtils.getString(dto.getName()));
        TextView tv = (TextView) helper.getView(R.id.tv_title);

        if (dto.isHasPermision()) {
            tv.setBackgroundResource(R.drawable.sp_bg_blue_r4);
        } else {
            tv.setBackgroundResource(R.drawable.sp_bg_blue_def_r4);
        }
    }


}
