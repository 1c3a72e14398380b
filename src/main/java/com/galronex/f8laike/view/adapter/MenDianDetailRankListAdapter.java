/*
 * Binds ranked rows of per-store sales figures, marking the first three positions with medal
 * images and later ones with an NO.n label. Two booleans fixed at construction hide the
 * profit-amount and profit-rate sections on every row. Ratios are shown as percentages with red up
 * or green down arrows. A circular bar shows the completion ratio out of 100 steps.
 */
package com.galronex.f8laike.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.customview.CircleProgressBar;
import com.galronex.f8laike.entity.MenDianRankEntity;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.NumberUtils;

import java.util.List;

public class MenDianDetailRankListAdapter extends BaseQuickAdapter<MenDianRankEntity.EntitiesDTO, BaseViewHolder> {

    private final boolean lrjePermission,lrlPermission;

    public MenDianDetailRankListAdapter(List<MenDianRankEntity.EntitiesDTO> data, boolean lrjePermission,boolean lrlPermission) {
        super(R.layout.item_men_dian_detail_rank_list, data);
        // Registers tv_daogou_detail for child clicks, so taps on it reach whatever child-click
        // listener the owner sets, along with the row position.
        addChildClickViewIds(R.id.tv_daogou_detail);
        this.lrjePermission = lrjePermission;
        this.lrlPermission = lrlPermission;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MenDianRankEntity.EntitiesDTO item) {
        ImageView imageView = holder.getView(R.id.img_jiangzhang);
        TextView paiming = holder.getView(R.id.tv_line);
        // Rank comes from the item's place in the data list, so the list must already be sorted;
        // position 3 shows NO.4.
        int p = getItemPosition(item);
        // Each branch sets the visibility of both views, because rows are recycled and would
        // otherwise keep the previous row's medal or label.
        if (p==0){
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.mipmap.ic_jiangpia_one);
            paiming.setVisibility(View.GONE);
        }else  if (p==1){
            imageView.setVisibility(View.VISIBLE);
            paiming.setVisibility(View.GONE);
            imageView.setImageResource(R.mipmap.ic_jiangpai_two);
        }else  if (p==2){
            imageView.setVisibility(View.VISIBLE);
            paiming.setVisibility(View.GONE);
            imageView.setImageResource(R.mipmap.ic_jiangpai_three);
        }else {
            paiming.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            paiming.setText("NO."+(p+1));
        }

        // setGone(id, true) hides the view, so each section disappears when its permission flag is
        // false.
        if (lrjePermission){
            holder.setGone(R.id.ll_mle,false);
        }else {
            holder.setGone(R.id.ll_mle,true);
        }

        if (lrlPermission){
            holder.setGone(R.id.ll_mlv,false);
        }else {
            holder.setGone(R.id.ll_mlv,true);
        }

        holder.setText(R.id.tv_name,item.getPxmc()+"("+item.getPxdm()+")");
        holder.setText(R.id.tv_guid_total_2,CommonUtils.getString(item.getQymc()));
        holder.setText(R.id.tv_guid_total,"¥"+NumberUtils.fromat2(item.getXsje()));
        holder.setText(R.id.tv_mbe,"¥"+NumberUtils.fromat2(item.getMbje()));
        holder.setText(R.id.tv_guid_areal,"¥"+NumberUtils.fromat2(item.getLrje()));
        // Rate fields are fractions multiplied by 100 for display, so 0.125 is shown as 12.5
        // percent in the formatter's style.
        holder.setText(R.id.tv_mll, NumberUtils.fromat2(item.getLrl()*100)+"%");
        holder.setText(R.id.tv_retail_tongbi,"同比:"+NumberUtils.fromat2(item.getTbl()*100)+"%");
        holder.setText(R.id.tv_retail_huanbi,"环比:"+NumberUtils.fromat2(item.getHbl()*100)+"%");
        ImageView imgTongBi = holder.getView(R.id.img_retail_tongbi);
        ImageView imgHuanBi = holder.getView(R.id.img_retail_huanbi);
        // Zero counts as growth and gets the red up arrow; only negative values get the green down
        // arrow.
        if (item.getTbl()*100>=0){
            imgTongBi.setImageResource(R.mipmap.ic_red_up);
        }else {
            imgTongBi.setImageResource(R.mipmap.ic_green_down);
        }

        if (item.getHbl()*100>=0){
            imgHuanBi.setImageResource(R.mipmap.ic_red_up);
        }else {
            imgHuanBi.setImageResource(R.mipmap.ic_green_down);
        }
        CircleProgressBar colorProgressBar = holder.getView(R.id.color_progress_view) ;
        colorProgressBar.setMaxStepNum(100);
        // The formatted completion percentage is parsed back to a double, so the output of fromat2
        // must be readable by Double.parseDouble or a NumberFormatException is thrown; a ratio of
        // 0.8 becomes 80 of the 100 steps.
        colorProgressBar.update(Double.parseDouble(NumberUtils.fromat2(item.getDbl()*100)),1000,"完成率");
        holder.setText(R.id.tv_vip_total_count,NumberUtils.fromat2(item.getAvgzk()));
        holder.setText(R.id.tv_new_add_vip,"¥"+NumberUtils.fromat2(item.getAvgdj()));
        holder.setText(R.id.tv_vip_fugou,NumberUtils.fromat2(item.getLdl()));
        // Count fields are cast to int, which truncates, so 12.9 is shown as 12.
        holder.setText(R.id.tv_vip_xiao,(int) item.getDysl()+"");
        holder.setText(R.id.tv_old_vip_total_count, (int) item.getZbs()+"");
        holder.setText(R.id.tv_vip_je, (int) item.getXssl()+"");
        holder.setText(R.id.tv_vip_fugou_lv,NumberUtils.fromat2(item.getSdmj()));
        holder.setText(R.id.tv_vip_huixiaobi,NumberUtils.fromat2(item.getRx()));
        holder.setText(R.id.tv_hys,(int) item.getVipsl()+"");
        holder.setText(R.id.tv_mj,"¥"+NumberUtils.fromat2(item.getKdj()));
        holder.setText(R.id.tv_px,NumberUtils.fromat2(item.getPx()));

    }
}
