/*
 * Binds a member's online orders into item_member_record rows, showing the bill id, time and shop,
 * then the first order line as the goods summary. That line's picture opens a preview through
 * CommonUtils.startPreviewImage. A line total is computed from the line's text price and quantity.
 */
package com.galronex.f8laike.view.fragment.member.adapter;

import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.bean.MemberOnlineBean;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.GlideUtils;
import com.galronex.f8laike.utils.NumberUtils;

import java.util.ArrayList;
import java.util.List;

public class MemberRecordAdapter extends BaseQuickAdapter<MemberOnlineBean, BaseViewHolder> {

    public MemberRecordAdapter(List<MemberOnlineBean> data) {
        super(R.layout.item_member_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MemberOnlineBean item) {
        helper.setText(R.id.tv_vip_ddbh, item.getBillId());
        helper.setText(R.id.tv_vip_xfsj, item.getAddTime());
        helper.setText(R.id.tv_vip_xfmd, item.getShopName());
        List<MemberOnlineBean.OrderDetailBean> orderDetail = item.getOrderDetail();
        // With no order lines, the goods views are cleared by this bind.
        if (orderDetail != null && orderDetail.size() > 0) {
            ImageView imageView = helper.getView(R.id.iv_vip_goods);
            // Only the first detail is shown; further lines of the same order do not appear in the
            // row.
            final MemberOnlineBean.OrderDetailBean bean = orderDetail.get(0);
            int dp8 = ConvertUtils.dp2px(8);
            GlideUtils.withRounded(getContext(), bean.getImgUrl(), imageView, dp8);
            // The listener captures this bean, so each bind replaces it with one for the current
            // order.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ArrayList<String> strings = new ArrayList<>();
                    strings.add(bean.getImgUrl());
                    CommonUtils.startPreviewImage(getContext(), strings, 0);
                }
            });
            helper.setText(R.id.tv_vip_goods_title, bean.getGoodTitle() + "(" + bean.getGoodCode() + ")");
            helper.setText(R.id.tv_vip_ys_cm, bean.getGoodAttr());
            String goodPrice = bean.getGoodPrice();
            helper.setText(R.id.tv_vip_goods_price, goodPrice);
            String goodNum = bean.getGoodNumber();
            helper.setText(R.id.tv_vip_goods_num, " X " + goodNum);

            double price = 0.00;
            int num = 0;

            // The quantity is parsed first and made positive, then the price. A bad quantity
            // leaves both at zero, and a bad price keeps the quantity but leaves the price at
            // zero, so the total falls back to 0. For example, quantity "-2" and price "19.5" give
            // 2 × 19.5 = 39.0, which goes to NumberUtils.fromat2.
            try {
                num = Math.abs(Integer.parseInt(goodNum));
                price = Double.parseDouble(goodPrice);
            } catch (NumberFormatException e) {
            }
            helper.setText(R.id.tv_vip_price_total, NumberUtils.fromat2(num * price));
        } else {
            // Blanking matters because the holder may be reused from a row that had goods.
            ImageView imageView = helper.getView(R.id.iv_vip_goods);
            imageView.setImageDrawable(null);
            imageView.setOnClickListener(null);
            helper.setText(R.id.tv_vip_goods_title, "");
            helper.setText(R.id.tv_vip_ys_cm, "");
            helper.setText(R.id.tv_vip_goods_price, "");
            helper.setText(R.id.tv_vip_goods_num, "");
            helper.setText(R.id.tv_vip_price_total, "");
        }
    }
}
