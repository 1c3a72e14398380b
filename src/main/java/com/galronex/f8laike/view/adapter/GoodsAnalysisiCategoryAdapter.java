/*
 * Binds category analysis rows into five text columns: the category name, three amounts formatted
 * by NumberUtils.fromat2, and xsql shown as a percentage.
 */
package com.galronex.f8laike.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.GoodsAnallysisCategoryEntity;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.NumberUtils;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class GoodsAnalysisiCategoryAdapter extends BaseQuickAdapter<GoodsAnallysisCategoryEntity.EntitiesBean, BaseViewHolder> {

    public GoodsAnalysisiCategoryAdapter(List<GoodsAnallysisCategoryEntity.EntitiesBean> data) {
        super(R.layout.item_goods_analysis_category, data);
    }

    /**
     * xsql is multiplied by 100 before formatting, so a value of 0.25 is shown as the formatted 25
     * followed by "%".
     */
    @Override
    protected void convert(@NotNull BaseViewHolder helper, GoodsAnallysisCategoryEntity.EntitiesBean item) {
        //分类名称
        helper.setText(R.id.tv_one, CommonUtils.getString(item.getPxmc()));
        //销售数量
        helper.setText(R.id.tv_two, NumberUtils.fromat2(item.getXssl()));
        //销售金额
        helper.setText(R.id.tv_three, NumberUtils.fromat2(item.getXsje()));
        //库存数量
        helper.setText(R.id.tv_four, NumberUtils.fromat2(item.getKcsl()));
        //销售频率
        helper.setText(R.id.tv_five, NumberUtils.fromat2(item.getXsql() * 100) + "%");

    }
}
