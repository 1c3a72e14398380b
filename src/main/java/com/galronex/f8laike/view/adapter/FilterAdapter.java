/*
 * Binds sort and filter options. Each row shows the entity's name in theme blue when enabled and
 * dark grey otherwise, plus an arrow icon chosen from its nullable type.
 */
package com.galronex.f8laike.view.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.FilterEntity;

import java.util.List;

public class FilterAdapter extends BaseQuickAdapter<FilterEntity, BaseViewHolder> {

    public FilterAdapter(List<FilterEntity> data) {
        super(R.layout.item_filter, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, FilterEntity filterEntity) {
        baseViewHolder.setText(R.id.tv_name, filterEntity.getName());
        if (filterEntity.isEnable()) {
            baseViewHolder.setTextColor(R.id.tv_name, getContext().getResources().getColor(R.color.them_blue));
        } else {
            baseViewHolder.setTextColor(R.id.tv_name, getContext().getResources().getColor(R.color.text_color_2E3656));
        }
        Integer type = filterEntity.getType();
        ImageView imageView = baseViewHolder.getView(R.id.img_statue);
        // The null check must come first, because comparing a null Integer with 1 unboxes it and
        // throws. Null shows the neutral icon, 1 shows the down arrow, and every other value shows
        // the up arrow.
        if (type == null) {
            imageView.setImageResource(R.mipmap.ic_short_none);
        } else if (type == 1) {
            imageView.setImageResource(R.mipmap.ic_short_down);
        } else {
            imageView.setImageResource(R.mipmap.ic_short_up);
        }
    }
}
