/*
 * Binds each attribute option to its name and a radio-style icon that reflects its isCheck flag.
 * The adapter only reads isCheck; nothing here changes it.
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

public class PopupAttrAdapter extends BaseQuickAdapter<SyGoodsAttrEntity.DataDTOX.DataDTO, BaseViewHolder> {
    public PopupAttrAdapter(@Nullable List<SyGoodsAttrEntity.DataDTOX.DataDTO> data) {
        super(R.layout.popup_attr_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SyGoodsAttrEntity.DataDTOX.DataDTO entitiesDTO) {
        // The name passes through CommonUtils.getString before display.
        holder.setText(R.id.tv_name, CommonUtils.getString(entitiesDTO.getSxmc()));
        // Both branches set an image so a recycled row never keeps the other icon.
        if (entitiesDTO.isCheck()) {
            holder.setImageResource(R.id.img_check, R.mipmap.ic_radio_check);
        } else {
            holder.setImageResource(R.id.img_check, R.mipmap.ic_gray_uncheck);
        }
    }
}
