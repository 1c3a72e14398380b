/*
 * Renders each colour option (gg1mc) as a tab whose look follows its check flag: yellow background
 * with brown text when checked, plain background with grey text otherwise.
 */
package com.galronex.f8laike.view.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.utils.CommonUtils;

import java.util.List;

public class SYColorTabFlexboxAdapter extends BaseQuickAdapter<SyGoodsDetailEntity.DataBean,BaseViewHolder> {

    public SYColorTabFlexboxAdapter(List<SyGoodsDetailEntity.DataBean> data) {
        super(R.layout.item_flexbox_tab_sy_color, data);

    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SyGoodsDetailEntity.DataBean item) {
        helper.setText(R.id.tv_title, CommonUtils.getString(item.getGg1mc()));
        TextView view = helper.getView(R.id.tv_title);
        // Both branches set the text colour and the background, so a recycled tab never keeps the
        // previous item's look.
        if (item.isCheck()){
            view.setTextColor(getContext().getResources().getColor(R.color.color_6D3700));
            view.setBackgroundResource(R.drawable.shape_rec_4_layout_yellow);
        }else {
            view.setBackgroundResource(R.drawable.shape_rec_4_layout_nomal);
            view.setTextColor(getContext().getResources().getColor(R.color.color_98999B));
        }
    }
}
