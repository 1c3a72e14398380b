/*
 * Renders each attribute option as a sort choice: its name, a selection marker shown only when
 * isCheck is true, and a text colour that switches between two fixed colours on the same flag.
 * Nothing here changes isCheck, so a new selection appears only after the list is rebound.
 */
package com.galronex.f8laike.view.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.sy.SyGoodsAttrEntity;
import com.galronex.f8laike.utils.CommonUtils;

import java.util.List;

public class PopupMemberAdapter extends BaseQuickAdapter<SyGoodsAttrEntity.DataDTOX.DataDTO, BaseViewHolder> {
    public PopupMemberAdapter(@Nullable List<SyGoodsAttrEntity.DataDTOX.DataDTO> data) {
        super(R.layout.item_member_sort, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SyGoodsAttrEntity.DataDTOX.DataDTO entitiesDTO) {
        holder.setText(R.id.tv_member_sort, CommonUtils.getString(entitiesDTO.getSxmc()));
        // setVisible keeps the marker's space when it is hidden, so the text does not shift
        // between selected and unselected rows.
        holder.setVisible(R.id.iv_member_sort_slt, entitiesDTO.isCheck());
        holder.setTextColor(R.id.tv_member_sort, Color.parseColor(entitiesDTO.isCheck() ? "#3C98FF" : "#3D3D3D"));

    }
}
