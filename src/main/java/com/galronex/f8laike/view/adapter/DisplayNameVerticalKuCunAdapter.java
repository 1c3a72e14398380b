/*
 * Binds NewDisPlayNameEntity items exactly as the plain vertical adapter does, key name to tv_name
 * and value to tv_value. It inflates its own kucun layout, so only the row XML differs between the
 * two lists.
 */
package com.galronex.f8laike.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.NewDisPlayNameEntity;

import java.util.List;

public class DisplayNameVerticalKuCunAdapter extends BaseQuickAdapter<NewDisPlayNameEntity, BaseViewHolder> {

    public DisplayNameVerticalKuCunAdapter(List<NewDisPlayNameEntity> data) {
        super(R.layout.item_nomal_display_name_vertical_kucun, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, NewDisPlayNameEntity entity) {
        baseViewHolder.setText(R.id.tv_name, entity.getKeyName());
        baseViewHolder.setText(R.id.tv_value, entity.getValue());
    }
}
