/*
 * Binds ranked rows of shop-assistant sales figures, with medal images for the top three positions
 * and an NO.n label for the rest. Growth ratios go through showValue, which writes the labelled
 * percentage and picks the arrow.
 */
package com.galronex.f8laike.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.MenDianGuidRankEntity;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.NumberUtils;

import java.util.List;

public class MenDianGuidRankAdapter extends BaseQuickAdapter<MenDianGuidRankEntity.EntitiesBean, BaseViewHolder> {

    public MenDianGuidRankAdapter(List<MenDianGuidRankEntity.EntitiesBean> data) {
        super(R.layout.item_men_dian_guid_rank_list, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MenDianGuidRankEntity.EntitiesBean item) {

        ImageView imageView = holder.getView(R.id.img_jiangzhang);
        TextView paiming = holder.getView(R.id.tv_line);
        // Rank is the item's index in the data list, so the list must arrive sorted; index 4 shows
        // NO.5. Both views are set in every branch because rows are recycled.
        int p = getItemPosition(item);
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

        holder.setText(R.id.tv_name, CommonUtils.getString(item.getPxmc())+"("+CommonUtils.getString(item.getSdmc())+")");
        holder.setText(R.id.tv_je, "¥"+NumberUtils.fromat2(item.getXsje()));
        // Several view ids are shared with other row layouts, so what each id shows here is set by
        // the field bound to it, not by its name.
        holder.setText(R.id.tv_vip_total_count, NumberUtils.fromat2(item.getZbs()));
        holder.setText(R.id.tv_new_add_vip, "¥"+NumberUtils.fromat2(item.getKdj()));
        // The completion and VIP-sales ratios are fractions scaled by 100 so they display as
        // percentages.
        holder.setText(R.id.tv_vip_xiao, NumberUtils.fromat2(item.getDbl()*100)+"%");
        showValue("同比",holder,R.id.tv_retail_tongbi,R.id.img_retail_tongbi, item.getTbl());
        holder.setText(R.id.tv_old_vip_total_count, NumberUtils.fromat2(item.getXssl()));
        holder.setText(R.id.tv_vip_je, NumberUtils.fromat2(item.getLdl()));
        holder.setText(R.id.tv_vip_huixiaobi, NumberUtils.fromat2(item.getVipsl()));
        showValue("环比",holder,R.id.tv_retail_huanbi,R.id.img_retail_huanbi, item.getHbl());
        holder.setText(R.id.tv_hys, "¥"+NumberUtils.fromat2(item.getAvgdj()));
        holder.setText(R.id.tv_mj, NumberUtils.fromat2(item.getAvgzk()));
        holder.setText(R.id.tv_px, NumberUtils.fromat2(item.getVipxsl()*100)+"%");
    }

    /**
     * Writes the label, a full-width colon and value times 100 with a percent sign into
     * textViewId, then picks the red up arrow for zero or positive values and the green down arrow
     * otherwise; a label of 同比 with -0.05 reads about -5 percent with the down arrow. The Integer
     * ids are unboxed, so a null id throws NullPointerException.
     */
    public void showValue(String str, @NonNull BaseViewHolder holder, Integer textViewId,Integer imageViewId, double value){
        holder.setText(textViewId,str+"："+NumberUtils.fromat2(value*100)+"%");
        ImageView imgTongBi = holder.getView(imageViewId);
        if (value*100>=0){
            imgTongBi.setImageResource(R.mipmap.ic_red_up);
        }else {
            imgTongBi.setImageResource(R.mipmap.ic_green_down);
        }
    }
}
