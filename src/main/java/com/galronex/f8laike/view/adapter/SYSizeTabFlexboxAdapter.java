/*
 * Renders size options as tab labels whose text color and background mark the checked size; the
 * check flag lives on each item, so callers flip it and rebind to move the highlight.
 */
package com.galronex.f8laike.view.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.utils.CommonUtils;

import java.util.List;

public class SYSizeTabFlexboxAdapter extends BaseQuickAdapter<SyGoodsDetailEntity.DataBean.SizeinfoBean, BaseViewHolder> {
    public SYSizeTabFlexboxAdapter(List<SyGoodsDetailEntity.DataBean.SizeinfoBean> data) {
        super(R.layout.item_flexbox_tab_sy_color, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SyGoodsDetailEntity.DataBean.SizeinfoBean sizeinfoBean) {
        holder.setText(R.id.tv_title, CommonUtils.getString(sizeinfoBean.getGg2mc()));
        TextView textView = holder.getView(R.id.tv_title);
        // Both branches set both the color and the background, so a recycled label never keeps the
        // previous size's style.
        if (sizeinfoBean.isCheck()) {
            textView.setTextColor(getContext().getResources().getColor(R.color.color_6D3700));
            textView.setBackgroundResource(R.drawable.shape_rec_4_layout_yellow);
        } else {
            textView.setBackgroundResource(R.drawable.shape_rec_4_layout_nomal);
            textView.setTextColor(getContext().getResources().getColor(R.color.color_98999B));
        }
    }
}
