/*
 * Binds coupons offered for sending into item_member_send_coupon rows. The coupon's type code
 * picks a type label and a unit mark, and CommonUtils.getString fills the amount, name, condition
 * and validity text.
 */
package com.galronex.f8laike.view.fragment.member.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.bean.MemberCouponSendBean;
import com.galronex.f8laike.utils.CommonUtils;

import java.util.List;

public class MemberCouponAdapter extends BaseQuickAdapter<MemberCouponSendBean.EntitiesBean, BaseViewHolder> {
    public MemberCouponAdapter(List<MemberCouponSendBean.EntitiesBean> data) {
        super(R.layout.item_member_send_coupon, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberCouponSendBean.EntitiesBean item) {
        String itemstype = item.getType();
        // Any other code keeps this generic label and shows neither unit view.
        String type = "优惠劵";
        // Both unit views are hidden first because a recycled row may still show the mark set for
        // an earlier coupon; each branch then reveals at most one.
        helper.setVisible(R.id.tv_coupon_title2, false);
        helper.setVisible(R.id.tv_coupon_title3, false);
        // Code "1" puts ¥ in the third title view, while "2" and "3" put 张 or 折 in the second; for
        // example, type "3" shows the discount label with 折 beside the number.
        if ("1".equals(itemstype)) {
            helper.setText(R.id.tv_coupon_title3, "¥");
            helper.setVisible(R.id.tv_coupon_title3, true);
            type = "现金劵";
        } else if ("2".equals(itemstype)) {
            helper.setText(R.id.tv_coupon_title2, "张");
            helper.setVisible(R.id.tv_coupon_title2, true);
            type = "劵包";
        } else if ("3".equals(itemstype)) {
            helper.setText(R.id.tv_coupon_title2, "折");
            helper.setVisible(R.id.tv_coupon_title2, true);
            type = "折扣劵";
        }
        helper.setText(R.id.tv_coupon_title, CommonUtils.getString(item.getNumber()));
        helper.setText(R.id.tv_coupon_mc, CommonUtils.getString(item.getName()));//优惠券名称
        helper.setText(R.id.tv_coupon_jf, CommonUtils.getString(item.getCondition()));
        helper.setText(R.id.tv_coupon_time, CommonUtils.getString(item.getTime()));
        helper.setText(R.id.tv_coupon_discount, type);
    }
}
