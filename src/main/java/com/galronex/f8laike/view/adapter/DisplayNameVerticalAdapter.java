/*
 * Binds NewDisPlayNameEntity items into the vertical display-name layout, writing each key name to
 * tv_name and its value to tv_value. There is no branching, so rows differ only in their text.
 */
package com.galronex.f8laike.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.NewDisPlayNameEntity;

import java.util.List;

public class DisplayNameVerticalAdapter extends BaseQuickAdapter<NewDisPlayNameEntity, BaseViewHolder> {

    public DisplayNameVerticalAdapter(List<NewDisPlayNameEntity> data) {
        super(R.layout.item_nomal_display_name_vertical, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, NewDisPlayNameEntity entity) {
        baseViewHolder.setText(R.id.tv_name, entity.getKeyName());
        baseViewHolder.setText(R.id.tv_value, entity.getValue());
    }
}
