/*
 * Shows each payment type with its name and a logo. The logo is chosen from the item's settlement
 * category and, for two categories, from a second code or method field. Any unmatched value falls
 * back to the generic money icon.
 */
package com.galronex.f8laike.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.sy.PayTypeEntity;

import java.util.List;

public class PayTypeItemAdapter extends BaseQuickAdapter<PayTypeEntity.DataDTOX.DataDTO,BaseViewHolder> {
    public PayTypeItemAdapter(List<PayTypeEntity.DataDTOX.DataDTO> data) {
        super(R.layout.item_pay_type_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, PayTypeEntity.DataDTOX.DataDTO item) {
        holder.setText(R.id.tv_name, item.getTrade_type_name());
        String settlement_cate = item.getSettlement_cate();
        // Comparing from the literal side keeps a null category from throwing; it simply reaches
        // the final fallback branch.
        if ("0".equals(settlement_cate)) {//现金
            holder.setImageResource(R.id.img_logo, R.mipmap.ic_pay_money);
        } else if ("1".equals(settlement_cate)) {//在线支付
            String wwsb_dm = item.getWwsb_dm();
            // These nine codes and any unlisted code all end on the generic icon. Only the two
            // pairs below get dedicated logos.
            if ("000".equals(wwsb_dm) || "001".equals(wwsb_dm) || "015".equals(wwsb_dm) ||
                    "009".equals(wwsb_dm) || "963".equals(wwsb_dm) || "017".equals(wwsb_dm) ||
                    "018".equals(wwsb_dm) || "016".equals(wwsb_dm) || "971".equals(wwsb_dm)) {
                holder.setImageResource(R.id.img_logo, R.mipmap.ic_pay_money);
            } else if ("004".equals(wwsb_dm) || "007".equals(wwsb_dm)) {//支付宝
                holder.setImageResource(R.id.img_logo, R.mipmap.ic_pay_zhifubao);
            } else if ("010".equals(wwsb_dm) || "011".equals(wwsb_dm)) {//微信
                holder.setImageResource(R.id.img_logo, R.mipmap.ic_pay_weixin);
            } else {
                holder.setImageResource(R.id.img_logo, R.mipmap.ic_pay_money);
            }
        } else if ("2".equals(settlement_cate)) {//在线零卷
            holder.setImageResource(R.id.img_logo, R.mipmap.ic_pay_online_lijuan);
        } else if ("3".equals(settlement_cate)) {
            // In category 3 only the points method gets its own icon. Both card methods and any
            // other method show the generic one.
            String method = item.getMethod();
            if ("czk".equals(method) || "vipczk".equals(method)) {//储值卡
                holder.setImageResource(R.id.img_logo, R.mipmap.ic_pay_money);
            } else if ("vipjf".equals(method)) {//积分
                holder.setImageResource(R.id.img_logo, R.mipmap.pay_coin3);
            } else {
                holder.setImageResource(R.id.img_logo, R.mipmap.ic_pay_money);
            }

        } else {
            // Every path sets an icon, so a recycled row never keeps the previous item's logo.
            holder.setImageResource(R.id.img_logo, R.mipmap.ic_pay_money);
        }

    }
}
