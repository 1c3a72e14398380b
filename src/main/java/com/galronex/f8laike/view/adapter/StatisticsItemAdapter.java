/*
 * Binds one grid entry: its name as text, and its image loaded through GlideUtils from the icon
 * address when one is present, or else set from the entry's local mipmap resource id. The icon
 * wins whenever it is non-null, even if a mipmap is also set.
 */
package com.galronex.f8laike.view.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.StatisticsEntity;
import com.galronex.f8laike.utils.GlideUtils;

import java.util.List;

public class StatisticsItemAdapter extends BaseQuickAdapter<StatisticsEntity.ContentDTO, BaseViewHolder> {


    public StatisticsItemAdapter(List<StatisticsEntity.ContentDTO> data) {
        super(R.layout.item_statistics_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StatisticsEntity.ContentDTO item) {
        helper.setText(R.id.tv_name, item.getName());
        Integer mipmap = item.getMipmap();
        String icon = item.getIcon();
        if (icon != null) {
            ImageView logoView = helper.getView(R.id.img_logo);
            GlideUtils.with(getContext(), icon, logoView);
        } else {
            helper.setImageResource(R.id.img_logo, mipmap);
        }
    }
}
