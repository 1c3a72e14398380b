/*
 * Fills a ranking table in which the first list element serves as the header row. At index 0 the
 * adapter shows the *Title getters on a tinted background. At every other index it shows the
 * item's own values on a transparent background, with the ratio column scaled to a percent.
 */
package com.galronex.f8laike.view.adapter;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.StoreRankAttrEntity;
import com.galronex.f8laike.utils.NumberUtils;

import java.util.List;

public class StoreRankAttrAdapter extends BaseQuickAdapter<StoreRankAttrEntity.ListBean, BaseViewHolder> {
    private String attrName;

    public StoreRankAttrAdapter(List<StoreRankAttrEntity.ListBean> list,String attrName) {
        super(R.layout.item_home_region_sale, list);
        this.attrName = attrName;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, StoreRankAttrEntity.ListBean item) {
        // The background is set in both branches because row views are reused. Without that, a
        // recycled header row would keep its tint when it shows a data item.
        View clAdapter = holder.getView(R.id.cl_rank_attr);
        // Index 0 comes from the item's position in the adapter data, so the first list element
        // must carry the title strings. Its numeric values are not displayed.
        if (getItemPosition(item) == 0) {
            //隐藏本身文字 ,显示字段相关
            clAdapter.setBackgroundColor(Color.parseColor("#F3F4FD"));
            holder.setText(R.id.tv_quyu, item.getPxmcTitle() != null ? item.getPxmcTitle() : "");
            holder.setText(R.id.tv_xiaoshoue, item.getXsjeTitle() != null ? item.getXsjeTitle() : "");
            holder.setText(R.id.tv_xiaoshou_shuliang, item.getXsslTitle() != null ? item.getXsslTitle() : "");
            holder.setText(R.id.tv_xiaoshou_ke_dan_jia, item.getKcslTitle() != null ? item.getKcslTitle() : "");
            holder.setText(R.id.tv_xiaoshou_zanbi, item.getXsqlTitle() != null ? item.getXsqlTitle() : "");
            holder.setText(R.id.tv_xiaoshou_mendianshu, "");

            // The mendianshu column and img_statue are emptied and hidden in both branches, so
            // only the five columns set above carry text in this layout.
            holder.setGone(R.id.img_statue, true);
            holder.setGone(R.id.tv_xiaoshou_mendianshu, true);
        } else {
            //还原背景
            clAdapter.setBackgroundColor(Color.TRANSPARENT);
            //隐藏字段相关 ,显示本身文字
            holder.setText(R.id.tv_quyu, item.getPxmc() != null ? item.getPxmc() : "");
            holder.setText(R.id.tv_xiaoshoue, "" + NumberUtils.fromat2(item.getXsje()));
            holder.setText(R.id.tv_xiaoshou_shuliang, "" + NumberUtils.fromat2(item.getXssl()));
            holder.setText(R.id.tv_xiaoshou_ke_dan_jia, "" + NumberUtils.fromat2(item.getKcsl()));
            // Only getXsql is scaled by 100 before formatting, so 0.125 becomes 12.5 and gets a
            // trailing "%". The other numeric columns are formatted as they come.
            holder.setText(R.id.tv_xiaoshou_zanbi, NumberUtils.fromat2(item.getXsql() * 100) + "%");
            holder.setText(R.id.tv_xiaoshou_mendianshu, "");
            holder.setGone(R.id.img_statue, true);
            holder.setGone(R.id.tv_xiaoshou_mendianshu, true);
        }

    }

}
