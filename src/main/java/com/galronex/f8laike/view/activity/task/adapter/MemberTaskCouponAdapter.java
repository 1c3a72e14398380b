/*
 * Binds coupon entries to a list row layout: each row shows a check icon, a type label, a unit
 * suffix, and the number, name, condition and time text. The type code picks the label and which
 * of the two suffix views to reveal. Both suffix views are hidden first, then at most one is
 * shown.
 */
package com.galronex.f8laike.view.activity.task.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.bean.MemberCouponSendBean;
import com.galronex.f8laike.utils.CommonUtils;

import java.util.List;

public class MemberTaskCouponAdapter extends BaseQuickAdapter<MemberCouponSendBean.EntitiesBean, BaseViewHolder> {

    public MemberTaskCouponAdapter(List<MemberCouponSendBean.EntitiesBean> data) {
        super(R.layout.item_member_send_task_coupon);
    }

    @Override
    protected void convert(BaseViewHolder holder, MemberCouponSendBean.EntitiesBean item) {
        // The icon follows item.isCheck() only when the row is bound, so a changed flag shows only
        // after that row is rebound.
        holder.setImageResource(R.id.iv_member_check, item.isCheck() ? R.mipmap.ic_radio_check : R.mipmap.ic_radio_uncheck);
        String type = item.getType();
        String amount="优惠劵";
        // Both suffixes are hidden on every bind because holders are reused between rows. Without
        // this reset, a holder that last showed a type "1" row and is rebound for type "2" would
        // keep the first suffix visible next to the second.
        holder.setVisible(R.id.tv_coupon_title3,false);
        holder.setVisible(R.id.tv_coupon_title2,false);
        // Codes "1", "2" and "3" each replace the default label and reveal one suffix. Any other
        // code, null included, keeps the default label and shows no suffix. Calling equals on the
        // literal lets a null type pass without an exception.
        if ("1".equals(type)) {
            amount="现金劵";
            holder.setText(R.id.tv_coupon_title3, "¥");
            holder.setVisible(R.id.tv_coupon_title3,true);
        }
        else if ("2".equals(type)) {
            amount="劵包";
            holder.setText(R.id.tv_coupon_title2, "张");
            holder.setVisible(R.id.tv_coupon_title2,true);
        }
        else if ("3".equals(type)) {
            amount="折扣劵";
            holder.setText(R.id.tv_coupon_title2,"折");
            holder.setVisible(R.id.tv_coupon_title2,true);
        }
        holder.setText(R.id.tv_coupon_title, CommonUtils.getString(item.getNumber()));
        holder.setText(R.id.tv_coupon_mc, CommonUtils.getString(item.getName()));
        holder.setText(R.id.tv_coupon_jf, CommonUtils.getString(item.getCondition()));
        holder.setText(R.id.tv_coupon_time, CommonUtils.getString(item.getTime()));
        holder.setText(R.id.tv_coupon_discount, amount);
    }


}
