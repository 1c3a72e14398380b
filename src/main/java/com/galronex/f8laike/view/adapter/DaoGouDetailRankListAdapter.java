/*
 * Binds one guide's ranking row. The first three positions get medal images and later ones get a
 * one-based "NO.n" label. Below that come sales amounts, year-on-year and period-on-period rates
 * with up or down arrows, a completion ring and a block of per-guide metrics. Rates arrive as
 * fractions and are multiplied by 100 before they are formatted through NumberUtils, so 0.125 is
 * shown as 12.5 percent.
 */
package com.galronex.f8laike.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.customview.CircleProgressBar;
import com.galronex.f8laike.entity.MenDianGuidRankEntity;
import com.galronex.f8laike.utils.NumberUtils;

import java.util.List;

/**
 * des  导购详情-排行
 */

public class DaoGouDetailRankListAdapter extends BaseQuickAdapter<MenDianGuidRankEntity.EntitiesBean, BaseViewHolder> {

    public DaoGouDetailRankListAdapter(List<MenDianGuidRankEntity.EntitiesBean> data) {
        super(R.layout.item_dao_gou_detail_rank_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MenDianGuidRankEntity.EntitiesBean item) {
        ImageView imageView = helper.getView(R.id.img_jiangzhang);
        TextView tv_line = helper.getView(R.id.tv_line);

        // The rank comes from the item's index in the adapter's data list, so it follows list
        // order. Each branch sets both the medal view and the label view, because recycled holders
        // may still carry the other state from an earlier row.
        int index = getItemPosition(item);
        if (index == 0) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.mipmap.ic_jiangpia_one);
            tv_line.setVisibility(View.GONE);
        } else if (index == 1) {
            imageView.setVisibility(View.VISIBLE);
            tv_line.setVisibility(View.GONE);
            imageView.setImageResource(R.mipmap.ic_jiangpai_two);
        } else if (index == 2) {
            imageView.setVisibility(View.VISIBLE);
            tv_line.setVisibility(View.GONE);
            imageView.setImageResource(R.mipmap.ic_jiangpai_three);
        } else {
            tv_line.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            // The label is one-based, so index 3 shows "NO.4".
            tv_line.setText("NO." + (index + 1));
        }

        helper.setText(R.id.tv_name, item.getPxmc() + "(" + item.getPxdm() + ")-" + item.getSdmc());
        // Company and store ranks are cast to int, which drops any fraction, so 3.0 shows as
        // "No.3".
        helper.setText(R.id.tv_company_num, "No." + (int) item.getGspm());
        helper.setText(R.id.tv_store_num, "No." + (int) item.getSdpm());


        helper.setText(R.id.tv_retail_yeji, NumberUtils.fromat2(item.getXsje()) + "元");
        helper.setText(R.id.tv_retail_youxiaoyeji, NumberUtils.fromat2(item.getMbje()) + "元");
        helper.setText(R.id.tv_retail_tongbi, "同比:" + NumberUtils.fromat2(item.getTbl() * 100) + "%");
        helper.setText(R.id.tv_retail_huanbi, "环比:" + NumberUtils.fromat2(item.getHbl() * 100) + "%");

        ImageView img_retail_tongbi = helper.getView(R.id.img_retail_tongbi);
        ImageView img_retail_huanbi = helper.getView(R.id.img_retail_huanbi);
        // Zero counts as growth, so a rate of exactly 0 gets the red up arrow. Only a negative
        // rate gets the green down arrow.
        if (item.getTbl() * 100 >= 0)
            img_retail_tongbi.setImageResource(R.mipmap.ic_red_up);
        else
            img_retail_tongbi.setImageResource(R.mipmap.ic_green_down);

        if (item.getHbl() * 100 >= 0)
            img_retail_huanbi.setImageResource(R.mipmap.ic_red_up);
        else
            img_retail_huanbi.setImageResource(R.mipmap.ic_green_down);
        CircleProgressBar color_progress_view = helper.getView(R.id.color_progress_view);
        // The ring's scale is 0 to 100, to match the completion ratio times 100. That value is
        // formatted to a string and parsed back to a double before it is passed to update.
        color_progress_view.setMaxStepNum(100);
        color_progress_view.update(Double.parseDouble(NumberUtils.formatDouble(item.getDbl() * 100)), 1000, "完成率");
        // These metrics are shown through NumberUtils.fromat2 as they are. Only the VIP ratio on
        // the last line is first scaled by 100.
        helper.setText(R.id.tv_retail_chengjiao, NumberUtils.fromat2(item.getAvgzk()));
        helper.setText(R.id.tv_retail_shaoshoushuliang, NumberUtils.fromat2(item.getAvgdj()));
        helper.setText(R.id.tv_retail_pingjunzhekou, NumberUtils.fromat2(item.getKdj()));
        helper.setText(R.id.tv_retail_junkedanjia, NumberUtils.fromat2(item.getZbs()));
        helper.setText(R.id.tv_retail_huixiaobi, NumberUtils.fromat2(item.getXssl()));
        helper.setText(R.id.tv_retail_yingyemengdian, NumberUtils.fromat2(item.getLdl()));
        helper.setText(R.id.tv_retail_maolilv, NumberUtils.fromat2(item.getVipsl()));
        helper.setText(R.id.tv_retail_maolilvxx, NumberUtils.fromat2(item.getVipxsl() * 100));
    }
}
