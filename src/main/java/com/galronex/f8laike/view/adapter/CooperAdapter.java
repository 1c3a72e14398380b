/*
 * Binds selectable cooper rows titled "name(code)". For type 0, a checked row shows blue text with
 * a radio image, and an unchecked row shows dark text with the image hidden. For other types, a
 * checked row shows a delete image with dark text, and an unchecked row only hides the image.
 * setVisible(false) makes the view INVISIBLE, so the hidden image still keeps its space and the
 * text does not shift.
 */
package com.galronex.f8laike.view.adapter;

import android.annotation.SuppressLint;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.clerk.CooperEntity;

import java.util.List;

/**
 * 导购
 */
public class CooperAdapter extends BaseQuickAdapter<CooperEntity.DataDX.Cooper, BaseViewHolder> {

    public CooperAdapter(List<CooperEntity.DataDX.Cooper> data) {
        super(R.layout.item_query_condition_filter, data);
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void convert(BaseViewHolder helper, CooperEntity.DataDX.Cooper item) {
        helper.setText(R.id.tv_name, item.getDianyuanmx_sdmc() + "(" + item.getDianyuanmx_sddm() + ")");
        if (item.getType() == 0) {
            if (item.isCheck()) {
                helper.setTextColor(R.id.tv_name, getContext().getResources().getColor(R.color.text_color_3F87FF));
                helper.setVisible(R.id.img_check, true);
                helper.setImageResource(R.id.img_check, R.mipmap.ic_radio_check);
            } else {
                helper.setTextColor(R.id.tv_name, getContext().getResources().getColor(R.color.text_color_2E3656));
                helper.setVisible(R.id.img_check, false);
            }
        } else {
            if (item.isCheck()) {
                helper.setVisible(R.id.img_check, true);
                helper.setImageResource(R.id.img_check, R.mipmap.ic_deep_blue_delete);
                helper.setTextColor(R.id.tv_name, getContext().getResources().getColor(R.color.text_color_2E3656));
            } else {
                helper.setVisible(R.id.img_check, false);
            }
        }
    }

}
