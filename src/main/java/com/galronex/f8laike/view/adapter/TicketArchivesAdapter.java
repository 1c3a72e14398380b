/*
 * Shows a ranked list of voucher batch statistics, one card per entity. The first three places get
 * a medal image and later places get a TopN label. Rank is the item's place in the adapter's data,
 * so the order of the list decides the medals. Amounts carry a ¥ prefix, ratios are multiplied by
 * 100 and shown with %, and the expiry date is cut at T. Taps on ll_detail go to the adapter's
 * child-click listener.
 */
package com.galronex.f8laike.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.TicketArchivesEntity;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.NumberUtils;

import java.util.List;

public class TicketArchivesAdapter extends BaseQuickAdapter<TicketArchivesEntity.EntitiesDTO, BaseViewHolder> {
    public TicketArchivesAdapter(List<TicketArchivesEntity.EntitiesDTO> data) {
        super(R.layout.item_ticket_archives, data);
        // Registers ll_detail so that taps on it reach the item-child click listener set on this
        // adapter.
        addChildClickViewIds(R.id.ll_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, TicketArchivesEntity.EntitiesDTO entity) {
        ImageView img_jiangzhang = helper.getView(R.id.img_jiangzhang);
        TextView tv_line = helper.getView(R.id.tv_line);

        // The rank is the entity's 0-based index in the data list, looked up on each bind.
        int position = getItemPosition(entity);
        // Positions 0, 1 and 2 show the three medal images and hide the text label. Every branch
        // sets both views, because rows are recycled.
        if (position == 0) {
            img_jiangzhang.setVisibility(View.VISIBLE);
            img_jiangzhang.setImageResource(R.mipmap.ic_jiangpia_one);
            tv_line.setVisibility(View.GONE);
        } else if (position == 1) {
            img_jiangzhang.setVisibility(View.VISIBLE);
            tv_line.setVisibility(View.GONE);
            img_jiangzhang.setImageResource(R.mipmap.ic_jiangpai_two);
        } else if (position == 2) {
            img_jiangzhang.setVisibility(View.VISIBLE);
            tv_line.setVisibility(View.GONE);
            img_jiangzhang.setImageResource(R.mipmap.ic_jiangpai_three);
        } else {
            tv_line.setVisibility(View.VISIBLE);
            img_jiangzhang.setVisibility(View.GONE);
            // The label is the 0-based position plus one, so position 3 shows "Top4".
            tv_line.setText("Top" + (position + 1));
        }

        // 面额
        helper.setText(R.id.tv_right_txt, "面额：¥" + NumberUtils.fromat2(entity.getLqje()));
        // 批次号与名称
        helper.setText(R.id.tv_name, entity.getDjbh());
        // 领用会员
        helper.setText(R.id.tv_hys, NumberUtils.fromat2(entity.getAlllqsl()));
        // 新增会员
        helper.setText(R.id.tv_bqxzhy, NumberUtils.fromat2(entity.getLqvipsl()));
        // 本期VIP消费人数
        helper.setText(R.id.tv_bqvipxfrs, NumberUtils.fromat2(entity.getWsyvipsl()));
        // 本期领导会员消费人数
        helper.setText(R.id.tv_bqlhyxfrs, NumberUtils.fromat2(entity.getYsyvipsl()));
        // 本期VIP消费金额
        helper.setText(R.id.tv_bgvipxfje, NumberUtils.fromat2(entity.getYqvipzb() * 100) + "%");
        helper.setText(R.id.tv_bqlhyxfje, "¥" + NumberUtils.fromat2(entity.getKdj()));
        // 取消费额
        helper.setText(R.id.tv_qxfe, "¥" + NumberUtils.fromat2(entity.getYsyxpje()));
        // 礼券类别名称
        helper.setText(R.id.tv_lqlbmc, entity.getLqlbmc());
        // 已领张数
        helper.setText(R.id.tv_ylzs, NumberUtils.fromat2(entity.getYlqsl()));
        // 未使用张数
        helper.setText(R.id.tv_wsyzs, NumberUtils.fromat2(entity.getWsylqsl()));
        // 使用张数
        helper.setText(R.id.tv_syzs, NumberUtils.fromat2(entity.getYsylqsl()));
        // 礼券销票数
        helper.setText(R.id.tv_yqxps, NumberUtils.fromat2(entity.getYsyxpbs()));
        // 礼券占比（实收占比）
        helper.setText(R.id.tv_yqzb, NumberUtils.fromat2(entity.getYqzb() * 100) + "%");
        // 礼券单率
        helper.setText(R.id.tv_ldl, NumberUtils.fromat2(entity.getLdl()));
        // The day count is cast to int, which drops any fraction: 12.8 shows as 12.
        helper.setText(R.id.tv_qyjkyts, (int) entity.getLqkydays() + "");
        // 过期日期
        if (entity.getGqrq() != null && entity.getGqrq().contains("T")) {
            // For a timestamp containing T, only the part before the first T is shown. A value
            // without T, or a null value, goes to CommonUtils.getString as is.
            helper.setText(R.id.tv_gqrq, CommonUtils.getString(entity.getGqrq().split("T")[0]));
        } else {
            helper.setText(R.id.tv_gqrq, CommonUtils.getString(entity.getGqrq()));
        }
    }

    /**
     * Formats a fraction as a percent and picks an arrow; value and drawableId are view ids. For
     * example, 0.125 shows fromat2(12.5) followed by %. Any value at or above 0, zero included,
     * gets the red up icon, and a value below 0 gets the green down icon.
     */
    public void showValue(BaseViewHolder helper, Integer value, Integer drawableId, double toPlus) {
        double toPlusx5 = toPlus * 100;
        helper.setText(value, NumberUtils.fromat2(toPlusx5) + "%");
        ImageView imageView = helper.getView(drawableId);
        if (toPlusx5 >= 0) {
            imageView.setImageResource(R.mipmap.ic_red_up);
        } else {
            imageView.setImageResource(R.mipmap.ic_green_down);
        }
    }
}
