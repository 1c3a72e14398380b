/*
 * Binds each entry to a grid cell with a name and an icon, reusing the item_statistics_item
 * layout.
 */
package com.galronex.f8laike.view.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.MineDTOEntity;

import java.util.List;

public class MineItemAdapter extends BaseQuickAdapter<MineDTOEntity, BaseViewHolder> {
    public MineItemAdapter(List<MineDTOEntity> list) {
        super(R.layout.item_statistics_item, list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MineDTOEntity item) {
        holder.setText(R.id.tv_name,item.getName());
        // getMipmap must return a drawable resource id, which is set directly on img_logo.
        holder.setImageResource(R.id.img_logo,item.getMipmap());
    }
}
