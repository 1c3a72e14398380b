/*
 * Builds one ranked row of store-level member statistics for each list entry, and BaseQuickAdapter
 * calls convert for each row it shows. convert takes the rank from the item's index in the data
 * list and shows either a medal image or a rank label. It then writes the count and amount fields
 * and passes each ratio to showValue, which prints it as a percentage and picks an up or down
 * arrow. Clicks on ll_detail come through the adapter's child-click listener.
 */
package com.galronex.f8laike.view.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.VipAnalysisEntity;
import com.galronex.f8laike.utils.NumberUtils;

import java.util.List;

//会员分析
public class VipAnalysisAdapter extends BaseQuickAdapter<VipAnalysisEntity.EntitiesDTO, BaseViewHolder> {
    public VipAnalysisAdapter(@Nullable List<VipAnalysisEntity.EntitiesDTO> data) {
        super(R.layout.item_vip_analysis, data);
        // Once ll_detail is registered, the library reports taps on it through the child-click
        // listener that the owner sets, not as plain row clicks.
        addChildClickViewIds(R.id.ll_detail);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, VipAnalysisEntity.EntitiesDTO item) {
        ImageView imgJiangbei = helper.getView(R.id.img_jiangzhang);
        TextView tvLine = helper.getView(R.id.tv_line);
        //初始化布局
        int position = getItemPosition(item);
        // Every branch sets the visibility of both views because rows are recycled, and a rebound
        // row would otherwise keep its old medal or label.
        if (position == 0) {
            imgJiangbei.setVisibility(View.VISIBLE);
            imgJiangbei.setImageResource(R.mipmap.ic_jiangpia_one);
            tvLine.setVisibility(View.GONE);
        } else if (position == 1) {
            imgJiangbei.setVisibility(View.VISIBLE);
            tvLine.setVisibility(View.GONE);
            imgJiangbei.setImageResource(R.mipmap.ic_jiangpai_two);
        } else if (position == 2) {
            imgJiangbei.setVisibility(View.VISIBLE);
            tvLine.setVisibility(View.GONE);
            imgJiangbei.setImageResource(R.mipmap.ic_jiangpai_three);
        } else {
            tvLine.setVisibility(View.VISIBLE);
            imgJiangbei.setVisibility(View.GONE);
            // From index 3 on, a text label replaces the medal, so index 3 shows "NO.4".
            tvLine.setText("NO." + (position + 1));
        }
        //设置数据
        helper.setText(R.id.tv_name, "[" + item.getSddm() + "]" + item.getSdmc());
        helper.setText(R.id.tv_hys, NumberUtils.fromat2(item.getVipsl()));
        helper.setText(R.id.tv_bqxzhy, NumberUtils.fromat2(item.getNew_vipsl()));
        helper.setText(R.id.tv_bqvipxfrs, NumberUtils.fromat2(item.getXfvipsl()));
        helper.setText(R.id.tv_bqlhyxfrs, NumberUtils.fromat2(item.getOld_xfvipsl()));
        helper.setText(R.id.tv_bgvipxfje, "¥" + NumberUtils.fromat2(item.getVipxfje()));
        helper.setText(R.id.tv_bqlhyxfje, "¥" + NumberUtils.fromat2(item.getOld_vipxfje()));
        helper.setText(R.id.tv_old_vip_total_count, "¥"+NumberUtils.fromat2(item.getCzye()));

        showValue(helper, R.id.tv_bt_1, R.id.img_bt_1, item.getNew_vipsltb());
        showValue(helper, R.id.tv_hb_1, R.id.img_hb_1, item.getNew_vipslhb());
        showValue(helper, R.id.tv_bt_2, R.id.img_bt_2, item.getXfvipsltb());
        showValue(helper, R.id.tv_hb_2, R.id.img_hb_2, item.getXfvipslhb());
        showValue(helper, R.id.tv_bt_3, R.id.img_bt_3, item.getOld_xfvipsltb());
        showValue(helper, R.id.tv_hb_3, R.id.img_hb_3, item.getOld_xfvipslhb());
        showValue(helper, R.id.tv_bt_4, R.id.img_bt_4, item.getVipxfjetb());
        showValue(helper, R.id.tv_hb_4, R.id.img_hb_4, item.getVipxfjehb());
        showValue(helper, R.id.tv_bt_5, R.id.img_bt_5, item.getOld_vipxfjetb());
        showValue(helper, R.id.tv_hb_5, R.id.img_hb_5, item.getOld_vipxfjehb());
        helper.setText(R.id.yhxfzb, "¥"+NumberUtils.fromat2(item.getXsje()));
        // The ratio is scaled by 100 before formatting, so 0.3456 is formatted from 34.56 and then
        // gets a percent sign.
        helper.setText(R.id.yhxf, NumberUtils.fromat2(item.getVipxfjezb()*100)+"%");
        helper.setText(R.id.tv_bqxzhyl, NumberUtils.fromat2(item.getBcxzvpl()*100)+"%");

        ProgressBar progressBar = helper.getView(R.id.progress_retail_quannina);
        // The same ratio drives the bar, and the int cast truncates, so 0.3456 gives progress 34.
        progressBar.setProgress((int) (item.getVipxfjezb() * 100));
    }

    //设置百分比
    public void showValue(BaseViewHolder helper, Integer viewId1, Integer viewId2, double value) {
        helper.setText(viewId1, NumberUtils.fromat2(value * 100) + "%");
        ImageView imgView2 = helper.getView(viewId2);
        if (value * 100 >= 0.0) {
            imgView2.setImageResource(R.mipmap.ic_red_up);
        } else {
            imgView2.setImageResource(R.mipmap.ic_green_down);
        }
    }
}
