/*
 * Binds each child permission entry to a row showing its name and an on/off switch image chosen
 * from hasPermision. No click handling is set up here. GroupMeauListAdapter attaches the
 * item-click listener that flips the flag and calls notifyItemChanged, and that call reruns this
 * binding so the switch image follows the new flag.
 */
package com.galronex.f8laike.view.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.CustomEntity;
import com.galronex.f8laike.utils.CommonUtils;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class GroupMeauOneAdapter extends BaseQuickAdapter<CustomEntity, BaseViewHolder> {

    public GroupMeauOneAdapter(List<CustomEntity> dtoList) {
        super(R.layout.item_group_meau_one, dtoList);
    }

    @Override
    protected void convert(@NotNull final BaseViewHolder helper,final CustomEntity dto) {
        helper.setText(R.id.tv_name, CommonUtils.getString(dto.getName()));
        ImageView img = (ImageView) helper.getView(R.id.img_meau);
        if (dto.isHasPermision()) {
            img.setImageResource(R.mipmap.ic_switch_open);
        } else {
            img.setImageResource(R.mipmap.ic_switch_close);
        }
    }
}
