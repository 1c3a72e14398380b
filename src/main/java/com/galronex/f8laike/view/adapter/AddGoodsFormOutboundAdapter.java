/*
 * Binds outbound record lines into the same item_add_goods_form_distribution layout the
 * distribution adapter uses, showing name with code, thumbnail, color, size, ckj, price, quantity
 * and amount. The extra value rows ll_value7 and ll_value8 are hidden. Each row flips between a
 * read-only quantity and an editable stepper with a delete icon according to isEdit, and taps on
 * those controls go to the adapter's child-click listener.
 */
package com.galronex.f8laike.view.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.returns.OutboundInfoEntity;
import com.galronex.f8laike.utils.GlideUtils;
import com.galronex.f8laike.utils.NumberUtils;

import java.util.List;

public class AddGoodsFormOutboundAdapter extends BaseQuickAdapter<OutboundInfoEntity.DataDTO.RecordDetail, BaseViewHolder> {

    public AddGoodsFormOutboundAdapter(List<OutboundInfoEntity.DataDTO.RecordDetail> data) {
        super(R.layout.item_add_goods_form_distribution, data);
        addChildClickViewIds(R.id.img_delete,R.id.tv_jian,R.id.tv_jia);
    }

    @Override
    protected void convert(BaseViewHolder holder, OutboundInfoEntity.DataDTO.RecordDetail item) {
        holder.setText(R.id.tv_form_name, item.getGoods_name()+"("+item.getGoods_code()+")");

        ImageView iv_logo = holder.getView(R.id.iv_logo);
        GlideUtils.with(getContext(),item.getSmall_img(), R.mipmap.ic_placeholder,iv_logo);

        holder.setText(R.id.tv_value1, item.getColor_name());
        holder.setText(R.id.tv_value2, item.getSize_name());
        // tv_value3 carries ckj here, in the slot where the distribution adapter shows bzj.
        holder.setText(R.id.tv_value3, "￥"+NumberUtils.fromat2(item.getCkj()));
        holder.setText(R.id.tv_value4, "￥"+ NumberUtils.fromat2(item.getPrice()));
        holder.setText(R.id.tv_value5, NumberUtils.fromat3(item.getNum()));
        holder.setText(R.id.tv_value6, "￥"+ NumberUtils.fromat2(item.getMoney()));


        holder.setText(R.id.tv_count, NumberUtils.fromat3(item.getNum()));

        // GONE removes these rows' space entirely. They are set on every bind, so a recycled
        // holder never shows them.
        holder.getView(R.id.ll_value7).setVisibility(View.GONE);
        holder.getView(R.id.ll_value8).setVisibility(View.GONE);

        // Each branch sets all three views, so a recycled holder never keeps another item's edit
        // state.
        if(item.isEdit()){
            holder.getView(R.id.tv_value5).setVisibility(View.INVISIBLE);
            holder.getView(R.id.ll_num).setVisibility(View.VISIBLE);
            holder.getView(R.id.img_delete).setVisibility(View.VISIBLE);
        }else{
            holder.getView(R.id.tv_value5).setVisibility(View.VISIBLE);
            holder.getView(R.id.ll_num).setVisibility(View.INVISIBLE);
            holder.getView(R.id.img_delete).setVisibility(View.INVISIBLE);
        }
    }
}
