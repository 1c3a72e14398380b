/*
 * Binds clerk rows with "name(code)", phone text and a role label, the shop code, and a status
 * badge. The badge reads byzd2: "0" shows 启用 in green, and any other value shows 停用 in gray. The
 * role label comes from getClerk, which maps dylx.
 */
package com.galronex.f8laike.view.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.clerk.ClerkEntity;
import com.galronex.f8laike.utils.CommonUtils;

import java.util.List;

/**
 * 人员
 */
public class ClerkAdapter extends BaseQuickAdapter<ClerkEntity.DataDX.Clerk, BaseViewHolder> {

    public ClerkAdapter(List<ClerkEntity.DataDX.Clerk> data) {
        super(R.layout.item_clerk, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClerkEntity.DataDX.Clerk item) {
        helper.setText(R.id.tv_name, CommonUtils.getString(item.getUser_name() + "(" + item.getUser_code() + ")"));
        // The phone text and the role label are joined with "  |  " as a separator.
        helper.setText(R.id.tv_context, CommonUtils.getSpecPhone(item.getUserTel()) + "  |  " + getClerk(item.getDylx()));
        helper.setText(R.id.tv_shop_name, item.getShop_code());
        TextView tv_form_status = helper.getView(R.id.tv_form_status);
        //启用停用状态
        if (item.getByzd2().equals("0")) {
            tv_form_status.setBackgroundResource(R.drawable.shape_form_green);
            tv_form_status.setText("启用");
            tv_form_status.setTextColor(getContext().getResources().getColor(R.color.color_1CB96D));
        } else {
            tv_form_status.setBackgroundResource(R.drawable.shape_form_gray);
            tv_form_status.setText("停用");
            tv_form_status.setTextColor(getContext().getResources().getColor(R.color.color_929395));
        }
    }

    /**
     * Parses dylx as an integer. A value that fails to parse, including null (parseInt throws
     * NumberFormatException), falls back to 2 and so shows 店长. 1 shows 收银员, and any other number,
     * e.g. 0 or 3, shows 导购员.
     */
    private String getClerk(String item) {
        int anInt;
        try {
            anInt = Integer.parseInt(item);
        } catch (Exception e) {
            anInt = 2;
            e.printStackTrace();
        }

        if (anInt == 2) {
            return "店长";
        } else if (anInt == 1) {
            return "收银员";
        } else {
            return "导购员";
        }
    }
}
