/*
 * Lists permission groups, showing each one's name, remark, creation date and a radio icon that
 * reflects whether it is granted.
 */
package com.galronex.f8laike.view.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.AuthGroupListEntity;
import com.galronex.f8laike.utils.CommonUtils;

import java.util.List;

public class AuthGroupAdapter extends BaseQuickAdapter<AuthGroupListEntity.DataDTO, BaseViewHolder> {


    public AuthGroupAdapter(List<AuthGroupListEntity.DataDTO> list) {
        super(R.layout.item_auth_group, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, AuthGroupListEntity.DataDTO item) {
        helper.setText(R.id.tv_name, CommonUtils.getString(item.getName()));
        helper.setText(R.id.tv_title, CommonUtils.getString(item.getRemark()));

        // A timestamp with a "T" separator shows only the part before the first "T", the date
        // portion; a null time or one without "T" goes to CommonUtils.getString unchanged.
        if (item.getCreateTime() != null && item.getCreateTime().contains("T")) {
            helper.setText(R.id.tv_time, CommonUtils.getString(item.getCreateTime().split("T")[0]));
        } else {
            helper.setText(R.id.tv_time, CommonUtils.getString(item.getCreateTime()));
        }

        ImageView img_check = helper.getView(R.id.img_check);
        // Both branches set an image, so a recycled row never keeps the previous item's check
        // state.
        if (item.isHasPermission()) {
            img_check.setImageResource(R.mipmap.ic_radio_check);
        } else {
            img_check.setImageResource(R.mipmap.ic_radio_uncheck);
        }
    }
}
