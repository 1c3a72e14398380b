/*
 * Binds user records to cards using item_user_list_old: name, nickname, phone, avatar,
 * comma-joined roles and a date cut at T. The constructor passes no list, so the adapter starts
 * empty and its rows come from data given to the base adapter later.
 */
package com.galronex.f8laike.view.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.RoleUserListEntity;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.GlideUtils;

import java.util.List;

public class UserListOldAdapter extends BaseQuickAdapter<RoleUserListEntity.DataBean, BaseViewHolder> {
    public UserListOldAdapter() {
        super(R.layout.item_user_list_old);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoleUserListEntity.DataBean item) {
        helper.setText(R.id.tv_name, CommonUtils.getString(item.getName()));
        helper.setText(R.id.tv_nickname, "昵称: " + CommonUtils.getString(item.getNickname()));
        helper.setText(R.id.tv_phone, "手机号: " + CommonUtils.getString(item.getPhone()));
        ImageView imageView = helper.getView(R.id.tv_avatar);
        // The avatar falls back to ic_default_photo, which is passed to GlideUtils with the
        // portrait URL.
        GlideUtils.with(getContext(), item.getHeadPortrait(), R.mipmap.ic_default_photo, imageView);

        List<RoleUserListEntity.DataBean.JobsListBean> jobsList = item.getJobsList();
        // Each role name is prefixed with a comma, and substring(1) then removes the first comma.
        // For a single job X the result is just "X".
        String strRole = "";
        if (jobsList != null && jobsList.size() > 0) {
            StringBuilder strBuilder = new StringBuilder();
            for (RoleUserListEntity.DataBean.JobsListBean bean : jobsList) {
                strBuilder.append(",");
                strBuilder.append(bean.getName());
            }
            strRole = strBuilder.toString().substring(1);
        }
        helper.setText(R.id.tv_role, CommonUtils.getString(strRole));
        // Only the text before the first T is kept. A null or T-less time is handed to
        // CommonUtils.getString as it is.
        if (item.getCreateTime() != null && item.getCreateTime().contains("T")) {
            helper.setText(R.id.tv_time, CommonUtils.getString(item.getCreateTime().split("T")[0]));
        } else {
            helper.setText(R.id.tv_time, CommonUtils.getString(item.getCreateTime()));
        }
    }
}
