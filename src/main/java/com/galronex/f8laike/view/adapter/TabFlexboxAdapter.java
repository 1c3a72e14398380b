/*
 * Renders each entry's gg1mc as a tab with a small count badge. The badge is shown when localCount
 * is nonzero. A checked tab gets a yellow background with dark text, and an unchecked tab gets the
 * normal background with grey text.
 */
package com.galronex.f8laike.view.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.utils.CommonUtils;

import java.util.List;

public  class TabFlexboxAdapter extends BaseQuickAdapter<SyGoodsDetailEntity.DataBean,BaseViewHolder>{

    public TabFlexboxAdapter(List<SyGoodsDetailEntity.DataBean> data) {
        super(R.layout.item_flexbox_tab, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SyGoodsDetailEntity.DataBean dataBean) {
        helper.setText(R.id.tv_title, CommonUtils.getString(dataBean.getGg1mc()));
        TextView tv_title= helper.getView(R.id.tv_title);
        TextView tv_small_count= helper.getView(R.id.tv_small_count);
        int count=dataBean.getLocalCount();
        tv_small_count.setText(count+"");
        // setVisible hides with INVISIBLE, so the badge keeps its space when the count is 0. A
        // negative count is still displayed.
        helper.setVisible(R.id.tv_small_count,count!=0);
        // Both branches set the colour and the background so that a recycled tab never keeps the
        // other state's look.
        if (dataBean.isCheck()) {
            tv_title.setTextColor(getContext().getResources().getColor(R.color.color_6D3700));
            tv_title.setBackgroundResource(R.drawable.shape_rec_4_layout_yellow);
        }else {
            tv_title.setBackgroundResource(R.drawable.shape_rec_4_layout_nomal);
            tv_title.setTextColor(getContext().getResources().getColor(R.color.color_98999B));
        }
    }




}
