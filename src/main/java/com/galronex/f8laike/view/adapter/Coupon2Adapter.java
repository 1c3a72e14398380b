/*
 * Binds coupon entries into the item_member_send_coupon row layout, with one of two visual styles
 * chosen at construction. On every bind the type value picks the palette and background: 1 gives
 * coloured text over img_coupon_bg, and any other value gives color_c8 text over img_coupon_bg2.
 * The amount, name, description and expiry date are then filled from the item.
 */
package com.galronex.f8laike.view.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.sy.SYCouponEntity;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.DateUtils;
import com.galronex.f8laike.utils.NumberUtils;

import java.util.List;

public class Coupon2Adapter extends BaseQuickAdapter<SYCouponEntity.DataDTOX.DataDTO, BaseViewHolder> {
    /**
     * Style selector read on every bind. Only the value 1 counts, so 0, 2 or a negative value all
     * give the second style.
     */
    private final int type;

    public Coupon2Adapter(List<SYCouponEntity.DataDTOX.DataDTO> data,int type) {
        super(R.layout.item_member_send_coupon, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, SYCouponEntity.DataDTOX.DataDTO item) {
        // The three title views share one colour pair: color_ec under type 1, color_c8 otherwise.
        // title3 holds the currency sign and title holds the amount.
        helper.setTextColor(R.id.tv_coupon_title3, type == 1 ? ContextCompat.getColor(getContext(), R.color.color_ec) : ContextCompat.getColor(getContext(), R.color.color_c8));
        helper.setTextColor(R.id.tv_coupon_title2, type == 1 ? ContextCompat.getColor(getContext(), R.color.color_ec) : ContextCompat.getColor(getContext(), R.color.color_c8));
        helper.setTextColor(R.id.tv_coupon_title, type == 1 ? ContextCompat.getColor(getContext(), R.color.color_ec) : ContextCompat.getColor(getContext(), R.color.color_c8));
        helper.setTextColor(R.id.tv_coupon_mc, type == 1 ? ContextCompat.getColor(getContext(), R.color.color_3d) : ContextCompat.getColor(getContext(), R.color.color_c8));
        helper.setTextColor(R.id.tv_coupon_jf, type == 1 ? ContextCompat.getColor(getContext(), R.color.color_767676) : ContextCompat.getColor(getContext(), R.color.color_c8));
        helper.setTextColor(R.id.tv_coupon_time, type == 1 ? ContextCompat.getColor(getContext(), R.color.color_767676) : ContextCompat.getColor(getContext(), R.color.color_c8));
        helper.setTextColor(R.id.tv_coupon_discount, type == 1 ? ContextCompat.getColor(getContext(),R.color.color_white) : ContextCompat.getColor(getContext(), R.color.color_c8));
        helper.setBackgroundResource(R.id.cl_coupon_main, type == 1 ? R.mipmap.img_coupon_bg : R.mipmap.img_coupon_bg2);
        // The currency sign sits in its own view next to the amount, and title2 is hidden, so each
        // row reads as a sign followed by a plain number.
        helper.setText(R.id.tv_coupon_title3, "¥");
        helper.setVisible(R.id.tv_coupon_title3, true);
        helper.setVisible(R.id.tv_coupon_title2, false);
        // getDqje is parsed with Double.valueOf, so it must hold a numeric string. A null or
        // non-numeric value throws, and the row is not bound.
        helper.setText(R.id.tv_coupon_title, NumberUtils.fromat2(Double.valueOf(item.getDqje())));

        helper.setText(R.id.tv_coupon_mc, CommonUtils.getString(item.getLbmc()));
        helper.setText(R.id.tv_coupon_jf, CommonUtils.getString(item.getDescription()));
        // The expiry field is read as seconds and multiplied by 1000 to give the milliseconds
        // DateUtils.timestampToDate receives. For example, "1500" becomes 1500000L. The field must
        // parse as a long.
        helper.setText(R.id.tv_coupon_time, CommonUtils.getString(DateUtils.timestampToDate(Long.parseLong(item.getCz_yxrq()) * 1000L)));

        helper.setText(R.id.tv_coupon_discount, "优惠劵");
    }
}
