/*
 * Lists users as "name(phone)" with a radio icon showing each user's select flag. The icon is set
 * on every bind, so recycled rows never keep another user's state.
 */
package com.galronex.f8laike.view.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.RoleUserListEntity;
import com.galronex.f8laike.utils.CommonUtils;

import java.util.List;

public class RoleUserAdapter extends BaseQuickAdapter<RoleUserListEntity.DataBean, BaseViewHolder> {
    /**
     * Stored by the constructor but not read by convert.
     */
    private final String parentCode;

    public RoleUserAdapter(List<RoleUserListEntity.DataBean> data, String parentCode) {
        super(R.layout.item_role_user, data);
        this.parentCode = parentCode;
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, RoleUserListEntity.DataBean item) {
        // The phone goes straight into the string, so a null phone shows as the text "null", while
        // the name goes through CommonUtils.getString.
        helper.setText(R.id.tv_content, CommonUtils.getString(item.getName()) + "(" + item.getPhone() + ")");
        ImageView imageView = helper.getView(R.id.img_check);
        if (item.isSelect()) {
            imageView.setImageResource(R.mipmap.ic_radio_check);
        } else {
            imageView.setImageResource(R.mipmap.ic_radio_uncheck);
        }
    }
}
