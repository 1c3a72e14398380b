/*
 * Lists custom reports, each with its name, one shared icon and an on/off switch image. A status
 * of 1 shows the open switch; any other value shows the closed one. No child-click views are
 * registered here.
 */
package com.galronex.f8laike.view.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.bean.CustomAuthBean;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.GlideUtils;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * 自定义报表
 */
public class GroupCustomMeauListAdapter extends BaseQuickAdapter<CustomAuthBean, BaseViewHolder> {

    public GroupCustomMeauListAdapter(List<CustomAuthBean> dtoList) {
        super(R.layout.item_group_meau_custom, dtoList);
    }

    @Override
    protected void convert(@NotNull final BaseViewHolder helper,final CustomAuthBean item) {
        helper.setText(R.id.tv_name, CommonUtils.getString(item.getReportName()));
        ImageView img = (ImageView) helper.getView(R.id.img_meau);
        ImageView img_icon = (ImageView) helper.getView(R.id.img_icon);
        // The icon location comes from the system property f8laike.customMenuIconUrl, with a
        // built-in fallback, so every row loads the same image.
        GlideUtils.with(getContext(), System.getProperty("f8laike.customMenuIconUrl", "http://203.0.113.10:8075/MemberApi/images/zdy.png"), img_icon);

        if (1== item.getStatus()) {
            img.setImageResource(R.mipmap.ic_switch_open);
        } else {
            img.setImageResource(R.mipmap.ic_switch_close);
        }
    }
}
