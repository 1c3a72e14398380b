/*
 * Binds each store entry to an item_store_item row. The name goes to tv_name, and the logo is
 * chosen per item: the icon string is loaded with GlideUtils when present, and otherwise the local
 * resource from getMipmap is used.
 */
package com.galronex.f8laike.view.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.StatisticsEntity;
import com.galronex.f8laike.utils.GlideUtils;

import java.util.List;

public class StoreItemAdapter extends BaseQuickAdapter<StatisticsEntity.ContentDTO, BaseViewHolder> {

    public StoreItemAdapter(List<StatisticsEntity.ContentDTO> list) {
        super(R.layout.item_store_item, list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, StatisticsEntity.ContentDTO item) {
        holder.setText(R.id.tv_name, item.getName());
        Integer mipmap = item.getMipmap();
        String icon = item.getIcon();
        // A non-null icon wins even when a mipmap is also set. When icon is null, mipmap must hold
        // a resource id, because it is unboxed for setImageResource.
        if (icon != null){
            ImageView ivIcon = holder.getView(R.id.img_logo);
            GlideUtils.with(getContext(), icon, ivIcon);
        } else {
            holder.setImageResource(R.id.img_logo, mipmap);
        }
    }
}
