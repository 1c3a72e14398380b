/*
 * Binds coupon entries into the item_coupon row. It first fills the name, formatted amount,
 * description and expiry date, then recolours four text views. The type given at construction
 * picks the palette: 1 shows the sign view, amount and description in color_FA5454 and the name in
 * text_color, and any other value greys all four with color_767676.
 */
package com.galronex.f8laike.view.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.sy.SYCouponEntity;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.DateUtils;
import com.galronex.f8laike.utils.NumberUtils;

import java.util.List;

public class CouponAdapter extends BaseQuickAdapter<SYCouponEntity.DataDTOX.DataDTO, BaseViewHolder> {

    private final int type;

    public CouponAdapter(List<SYCouponEntity.DataDTOX.DataDTO> data, int type) {
        super(R.layout.item_coupon, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, SYCouponEntity.DataDTOX.DataDTO item) {
        helper.setText(R.id.tv_name, CommonUtils.getString(item.getLbmc()));
        helper.setText(R.id.tv_money, NumberUtils.fromat2(Double.valueOf(item.getDqje())));
        helper.setText(R.id.tv_description, CommonUtils.getString(item.getDescription()));
        // The expiry value is in seconds and is scaled by 1000 to milliseconds before formatting.
        // Long.parseLong throws on a null or non-numeric field.
        helper.setText(R.id.tv_time, CommonUtils.getString(DateUtils.timestampToDate(Long.parseLong(item.getCz_yxrq()) * 1000L)));
        // tv_fh gets no text in this method, only a colour, which follows the same style as the
        // amount.
        TextView tvFh = helper.getView(R.id.tv_fh);
        TextView titleTxt = helper.getView(R.id.tv_name);
        TextView numText = helper.getView(R.id.tv_money);
        TextView contentText = helper.getView(R.id.tv_description);
        // Both branches colour the same four views, so no row is left with colours from the other
        // style.
        if (type == 1) {
            tvFh.setTextColor(getContext().getResources().getColor(R.color.color_FA5454));
            numText.setTextColor(getContext().getResources().getColor(R.color.color_FA5454));
            contentText.setTextColor(getContext().getResources().getColor(R.color.color_FA5454));
            titleTxt.setTextColor(getContext().getResources().getColor(R.color.text_color));
        } else {
            tvFh.setTextColor(getContext().getResources().getColor(R.color.color_767676));
            numText.setTextColor(getContext().getResources().getColor(R.color.color_767676));
            contentText.setTextColor(getContext().getResources().getColor(R.color.color_767676));
            titleTxt.setTextColor(getContext().getResources().getColor(R.color.color_767676));
        }

    }
}
