/*
 * Binds a member's coupons into the same item_member_send_coupon rows, with styling that depends
 * on which list the adapter serves. Each coupon's base type picks the label and the unit mark. The
 * list code set by setType picks the colours, the background and the used or expired stamp. Call
 * setType before rows are bound; rows already shown keep their old styling until they are rebound.
 */
package com.galronex.f8laike.view.fragment.member.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.bean.MemberCouponBean;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.NumberUtils;

import java.util.List;

public class MemberCouponListAdapter extends BaseQuickAdapter<MemberCouponBean.UsedBean, BaseViewHolder> {
    /**
     * List code: "1" draws rows in active colours on img_coupon_bg; any other value, null
     * included, greys every text with color_c8 on img_coupon_bg2.
     */
    private String coupon_type;

    public void setType(String coupon_type) {
        this.coupon_type = coupon_type;
    }

    public MemberCouponListAdapter(List<MemberCouponBean.UsedBean> data) {
        super(R.layout.item_member_send_coupon, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberCouponBean.UsedBean item) {
        String type = item.getBaseType();
        //"1" , "金额券
        //"2" , "张数券
        //'3' , "折扣券"
        String typeString = "优惠劵";
        // Each branch sets both unit views, showing one and hiding the other, so a recycled row
        // does not keep an earlier coupon's mark.
        if ("1".equals(type)) {
            typeString = "现金劵";
            helper.setText(R.id.tv_coupon_title3, "¥");
            helper.setVisible(R.id.tv_coupon_title3, true);
            helper.setVisible(R.id.tv_coupon_title2, false);
        } else if ("2".equals(type)) {
            typeString = "劵包";
            helper.setText(R.id.tv_coupon_title2, "张");
            helper.setVisible(R.id.tv_coupon_title2, true);
            helper.setVisible(R.id.tv_coupon_title3, false);
        } else if ("3".equals(type)) {
            typeString = "折扣劵";
            helper.setText(R.id.tv_coupon_title2, "折");
            helper.setVisible(R.id.tv_coupon_title2, true);
            helper.setVisible(R.id.tv_coupon_title3, false);
        }
        // Colours and background are applied on every bind, so a recycled row matches the current
        // list code.
        helper.setTextColor(R.id.tv_coupon_title3, "1".equals(coupon_type) ? ContextCompat.getColor(getContext(), R.color.color_ec) : ContextCompat.getColor(getContext(), R.color.color_c8));
        helper.setTextColor(R.id.tv_coupon_title2, "1".equals(coupon_type) ? ContextCompat.getColor(getContext(), R.color.color_ec) : ContextCompat.getColor(getContext(), R.color.color_c8));
        helper.setTextColor(R.id.tv_coupon_title, "1".equals(coupon_type) ? ContextCompat.getColor(getContext(), R.color.color_ec) : ContextCompat.getColor(getContext(), R.color.color_c8));
        helper.setTextColor(R.id.tv_coupon_mc, "1".equals(coupon_type) ? ContextCompat.getColor(getContext(), R.color.color_3d) : ContextCompat.getColor(getContext(), R.color.color_c8));
        helper.setTextColor(R.id.tv_coupon_jf, "1".equals(coupon_type) ? ContextCompat.getColor(getContext(), R.color.color_767676) : ContextCompat.getColor(getContext(), R.color.color_c8));
        helper.setTextColor(R.id.tv_coupon_time, "1".equals(coupon_type) ? ContextCompat.getColor(getContext(), R.color.color_767676) : ContextCompat.getColor(getContext(), R.color.color_c8));
        helper.setTextColor(R.id.tv_coupon_discount, "1".equals(coupon_type) ? ContextCompat.getColor(getContext(), R.color.color_white) : ContextCompat.getColor(getContext(), R.color.color_c8));
        helper.setBackgroundResource(R.id.cl_coupon_main, "1".equals(coupon_type) ? R.mipmap.img_coupon_bg : R.mipmap.img_coupon_bg2);
        // The stamp shows only for list codes "2" and "3" and reads 已使用 for "2" and 已过期 otherwise;
        // with code "1" it is hidden, so its text does not matter.
        helper.setVisible(R.id.tv_coupon_lose, "2".equals(coupon_type) || "3".equals(coupon_type));
        helper.setText(R.id.tv_coupon_lose, "2".equals(coupon_type) ? "已使用" : "已过期");

        try {
            // The number is parsed as a double and reformatted through NumberUtils.fromat3; if the
            // text is not a valid number, the NumberFormatException is caught and this bind does
            // not set the title.
            helper.setText(R.id.tv_coupon_title, CommonUtils.getString(NumberUtils.fromat3(Double.parseDouble(item.getNumber()))));
        } catch (NumberFormatException ignore) {
        }
        helper.setText(R.id.tv_coupon_mc, CommonUtils.getString(item.getName()));
        helper.setText(R.id.tv_coupon_jf, CommonUtils.getString(item.getCondition()));
        helper.setText(R.id.tv_coupon_time, CommonUtils.getString(item.getTime()));
        helper.setText(R.id.tv_coupon_discount, typeString);
    }
}
