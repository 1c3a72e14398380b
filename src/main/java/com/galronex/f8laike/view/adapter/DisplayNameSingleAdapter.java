/*
 * Binds each DisplayNameEntity to a label and value pair, and adds a second pair for every row
 * except the last two in the data list. The layout depends on where the entity sits in that list,
 * not on its contents.
 */
package com.galronex.f8laike.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.DisplayNameEntity;

import java.util.List;

public class DisplayNameSingleAdapter extends BaseQuickAdapter<DisplayNameEntity, BaseViewHolder> {

    public DisplayNameSingleAdapter(List<DisplayNameEntity> data) {
        super(R.layout.item_nomal_display_name_signle, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DisplayNameEntity displayNameEntity) {

        // The index comes from looking the entity up in the adapter's data. With five items,
        // indexes 3 and 4 take the single-pair branches and 0 to 2 show both pairs. A list of one
        // or two items never shows the second pair.
        int pos = getItemPosition(displayNameEntity);

        if (pos == getData().size() - 1) {
            baseViewHolder.setText(R.id.tv_name, displayNameEntity.getParamDisplay() + ":");
            baseViewHolder.setText(R.id.tv_value, displayNameEntity.getParamValue());
            baseViewHolder.setGone(R.id.tv_name2, true);
            baseViewHolder.setGone(R.id.tv_value2, true);

        } else if (pos == getData().size() - 2) {
            baseViewHolder.setText(R.id.tv_name, displayNameEntity.getParamDisplay() + ":");
            baseViewHolder.setText(R.id.tv_value, displayNameEntity.getParamValue());
            baseViewHolder.setGone(R.id.tv_name2, true);
            baseViewHolder.setGone(R.id.tv_value2, true);
        } else {
            baseViewHolder.setText(R.id.tv_name, displayNameEntity.getParamDisplay() + ":");
            baseViewHolder.setText(R.id.tv_value, displayNameEntity.getParamValue());
            // Recycled views hidden by the last-two branches must be shown again here.
            baseViewHolder.setGone(R.id.tv_name2, false);
            baseViewHolder.setGone(R.id.tv_value2, false);
            baseViewHolder.setText(R.id.tv_name2, displayNameEntity.getParamDisplay() + "额:");
            baseViewHolder.setText(R.id.tv_value2, displayNameEntity.getParamValue2());
        }

    }
}
