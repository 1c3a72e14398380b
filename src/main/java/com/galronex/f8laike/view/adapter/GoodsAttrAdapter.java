/*
 * Binds attribute options to item_goods_attr rows, showing the xsmc name and a selected or
 * unselected style. The item's check flag picks either the theme blue text with an up arrow or the
 * normal text color with a down arrow. Both branches set the color and the icon, so a recycled row
 * never keeps another item's style.
 */
package com.galronex.f8laike.view.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.sy.SyGoodsAttrEntity;
import com.galronex.f8laike.utils.CommonUtils;

import java.util.List;

public class GoodsAttrAdapter extends BaseQuickAdapter<SyGoodsAttrEntity.DataDTOX.DataDTO, BaseViewHolder> {

    public GoodsAttrAdapter(@Nullable List<SyGoodsAttrEntity.DataDTOX.DataDTO> data) {
        super(R.layout.item_goods_attr, data);

    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SyGoodsAttrEntity.DataDTOX.DataDTO item) {
        helper.setText(R.id.tv_name, CommonUtils.getString(item.getXsmc()));//名字
        if (!item.isCheck()) {
            helper.setTextColor(R.id.tv_name, getContext().getResources().getColor(R.color.text_color));
            helper.setImageResource(R.id.img_short, R.mipmap.ic_sy_attr_black_down);
        } else {
            helper.setTextColor(R.id.tv_name, getContext().getResources().getColor(R.color.them_blue));
            helper.setImageResource(R.id.img_short, R.mipmap.ic_sy_attr_blue_up);
        }
    }
}
