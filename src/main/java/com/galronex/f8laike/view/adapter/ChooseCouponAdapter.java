/*
 * Lists coupons for choosing. The check image is a child click target, so the owner handles
 * selection, and convert only reflects the item's isSelect flag. Type 1 coupons are drawn in red
 * with a visible check image, and all other types in gray with the check image gone. The amount
 * text depends on lqlx: "1" shows dqje parsed and formatted, and any other value shows the
 * discount text taken from lbmc.
 */
package com.galronex.f8laike.view.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.sy.SYCouponEntity;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.DateUtils;
import com.galronex.f8laike.utils.NumberUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 选择券
 */
public class ChooseCouponAdapter extends BaseQuickAdapter<SYCouponEntity.DataDTOX.DataDTO, BaseViewHolder> {
    public ChooseCouponAdapter(List<SYCouponEntity.DataDTOX.DataDTO> data) {
        super(R.layout.item_coupon, data);

        addChildClickViewIds(R.id.img_item_check);
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void convert(BaseViewHolder helper, SYCouponEntity.DataDTOX.DataDTO item) {
        String lqlx = item.getLqlx();
        String lbmc = item.getLbmc();

        helper.setText(R.id.tv_name, CommonUtils.getString(lbmc));

        // For lqlx other than "1", the amount comes from the name, e.g. lbmc "满100享8折" gives "8折",
        // because the digits must sit directly before 折.
        helper.setText(R.id.tv_money, lqlx.equals("1") ? NumberUtils.fromat2(Double.parseDouble(item.getDqje())) : extractDiscount(lbmc));
        helper.setText(R.id.tv_description, CommonUtils.getString(item.getDescription()));
        // cz_yxrq is read as seconds and multiplied by 1000 to give milliseconds for DateUtils,
        // e.g. "60" gives 60000.
        helper.setText(R.id.tv_time, CommonUtils.getString(DateUtils.timestampToDate(Long.parseLong(item.getCz_yxrq()) * 1000)));
        // setGone hides tv_fh when lqlx is "2" and shows it for any other value.
        helper.setGone(R.id.tv_fh, lqlx.equals("2"));

        TextView tvFh = helper.getView(R.id.tv_fh);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvMoney = helper.getView(R.id.tv_money);
        TextView tv_description = helper.getView(R.id.tv_description);

        // Both branches set every color and the check visibility, so a recycled row never keeps
        // the look of a coupon of another type.
        if (item.getType() == 1) {
            tvFh.setTextColor(getContext().getResources().getColor(R.color.color_FA5454));
            tvMoney.setTextColor(getContext().getResources().getColor(R.color.color_FA5454));
            tv_description.setTextColor(getContext().getResources().getColor(R.color.color_FA5454));
            tvName.setTextColor(getContext().getResources().getColor(R.color.text_color));
            helper.findView(R.id.img_item_check).setVisibility(View.VISIBLE);

            if (item.isSelect()) {
                helper.setImageResource(R.id.img_item_check, R.mipmap.ic_red_check);
            } else {
                helper.setImageResource(R.id.img_item_check, R.mipmap.ic_gray_uncheck);
            }
        } else {
            tvFh.setTextColor(getContext().getResources().getColor(R.color.color_767676));
            tvMoney.setTextColor(getContext().getResources().getColor(R.color.color_767676));
            tv_description.setTextColor(getContext().getResources().getColor(R.color.color_767676));
            tvName.setTextColor(getContext().getResources().getColor(R.color.color_767676));
            helper.findView(R.id.img_item_check).setVisibility(View.GONE);
        }
    }

    /**
     * Returns the first run of digits directly followed by 折, or "未知" when there is none. A string
     * such as "折扣" has no digits before 折, so it gives "未知".
     */
    public String extractDiscount(String input) {
        Pattern pattern = Pattern.compile("\\d+折");
        Matcher matcher = pattern.matcher(input);

        if (matcher.find()) {
            return matcher.group();
        } else {
            return "未知";
        }
    }

}
