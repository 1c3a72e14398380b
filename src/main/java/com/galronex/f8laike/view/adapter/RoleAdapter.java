/*
 * Shows each role's name, code and creation time, passing each value through CommonUtils.getString
 * before display.
 */
package com.galronex.f8laike.view.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.RoleEntity;
import com.galronex.f8laike.utils.CommonUtils;

import java.util.List;

public class RoleAdapter extends BaseQuickAdapter<RoleEntity.DataDTO, BaseViewHolder> {

    public RoleAdapter(List<RoleEntity.DataDTO> data) {
        super(R.layout.item_role, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, RoleEntity.DataDTO item) {
        helper.setText(R.id.tv_name, CommonUtils.getString(item.getName()));
        helper.setText(R.id.tv_title, CommonUtils.getString(item.getCode()));
        // A timestamp containing "T" is cut to the part before it, so "yyyy-MM-ddTHH:mm:ss"
        // becomes "yyyy-MM-dd". A value without "T" is passed through as it is.
        if (item.getCreateTime()!=null&&item.getCreateTime().contains("T")) {
            helper.setText(R.id.tv_time, CommonUtils.getString(item.getCreateTime().split("T")[0]));
        }else {
            helper.setText(R.id.tv_time, CommonUtils.getString(item.getCreateTime()));
        }
    }
}
