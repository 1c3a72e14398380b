/*
 * Binds each goods-detail entry to a tab chip in a flexbox list, showing getGg1mc as the title, a
 * small count badge in the corner, and a checked or unchecked style. The chip shows whatever
 * isCheck and getLocalCountDouble hold when the row is bound, so a change to those fields appears
 * only after the row is bound again.
 */
package com.galronex.f8laike.view.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.NumberUtils;

import java.util.List;

/**
 * Description: Tab标签适配器
 */
public class TabFlexboxPcpdAdapter extends BaseQuickAdapter<SyGoodsDetailEntity.DataBean, BaseViewHolder> {


    public TabFlexboxPcpdAdapter(List<SyGoodsDetailEntity.DataBean> data) {
        super(R.layout.item_flexbox_tab, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SyGoodsDetailEntity.DataBean item) {
        // 标题
        helper.setText(R.id.tv_title, CommonUtils.getString(item.getGg1mc()));
        TextView tv_title = helper.getView(R.id.tv_title);

        // 标题右上角的数量
        TextView tv_small_count = helper.getView(R.id.tv_small_count);
        double tempCount = item.getLocalCountDouble();
        tv_small_count.setText(NumberUtils.fromat1(tempCount));
        // The badge is hidden only when the count is exactly 0. A count of 0.5 still shows,
        // formatted by fromat1.
        helper.setVisible(R.id.tv_small_count, !(tempCount == 0));

        // Both branches set the text color and the background, because a recycled view would
        // otherwise keep the style of the row it showed before.
        if (item.isCheck()) {
            tv_title.setTextColor(getContext().getResources().getColor(R.color.color_6D3700));
            tv_title.setBackgroundResource(R.drawable.shape_rec_4_layout_yellow);
        } else {
            tv_title.setBackgroundResource(R.drawable.shape_rec_4_layout_nomal);
            tv_title.setTextColor(getContext().getResources().getColor(R.color.color_98999B));
        }
    }
}
