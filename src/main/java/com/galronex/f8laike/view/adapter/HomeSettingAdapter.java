/*
 * Binds setting options as rows that each show a name and a radio icon. The icon reflects the
 * entity's own isSelect flag.
 */
package com.galronex.f8laike.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.HomeSetEntity;

import java.util.List;

public class HomeSettingAdapter extends BaseQuickAdapter<HomeSetEntity, BaseViewHolder> {

    public HomeSettingAdapter(List<HomeSetEntity> entities) {
        super(R.layout.item_home_setting, entities);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, HomeSetEntity dto) {
        viewHolder.setText(R.id.tv_name, dto.getName());
        // Selection lives in the entity, so a caller changes it by updating isSelect and then
        // notifying the adapter.
        if (dto.isSelect()) {
            viewHolder.setImageResource(R.id.img_select, R.mipmap.ic_radio_check);
        } else {
            viewHolder.setImageResource(R.id.img_select, R.mipmap.ic_radio_uncheck);
        }
    }
}
