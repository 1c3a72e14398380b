/*
 * Binds distribution record lines into rows of item_add_goods_form_distribution: name with code in
 * parentheses, thumbnail, color, size, four money figures with a ￥ prefix and two quantities. Each
 * row switches between a read-only count and an editable stepper with a delete icon, depending on
 * isEdit. Taps on the delete icon and the two stepper buttons are only registered here; whatever
 * sets the adapter's child-click listener decides what they do.
 */
package com.galronex.f8laike.view.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.distribution.DistributionInfoEntity;
import com.galronex.f8laike.utils.GlideUtils;
import com.galronex.f8laike.utils.NumberUtils;

import java.util.List;

public class AddGoodsAdapter extends BaseQuickAdapter<DistributionInfoEntity.DataDTO.RecordDetail, BaseViewHolder> {
    public AddGoodsAdapter(List<DistributionInfoEntity.DataDTO.RecordDetail> data) {
        super(R.layout.item_add_goods_form_distribution, data);
        // Registering these ids sends their taps to the adapter's OnItemChildClickListener instead
        // of the row click.
        addChildClickViewIds(R.id.img_delete,R.id.tv_jian,R.id.tv_jia);
    }

    @Override
    protected void convert(BaseViewHolder holder, DistributionInfoEntity.DataDTO.RecordDetail item) {
        holder.setText(R.id.tv_form_name, item.getGoods_name()+"("+item.getGoods_code()+")");

        ImageView iv_logo = holder.getView(R.id.iv_logo);
        GlideUtils.with(getContext(),item.getSmall_img(), R.mipmap.ic_placeholder,iv_logo);

        holder.setText(R.id.tv_value1, item.getColor_name());
        holder.setText(R.id.tv_value2, item.getSize_name());
        holder.setText(R.id.tv_value3, "￥"+ NumberUtils.fromat2(item.getBzj()));
        holder.setText(R.id.tv_value4, "￥"+ NumberUtils.fromat2(item.getPrice()));
        holder.setText(R.id.tv_value5, NumberUtils.fromat3(item.getNum()));
        holder.setText(R.id.tv_value6, "￥"+ NumberUtils.fromat2(item.getMoney()));

        holder.setText(R.id.tv_value7, NumberUtils.fromat2(item.getRuku_num()));
        holder.setText(R.id.tv_value8, "￥"+ NumberUtils.fromat2(item.getRuku_money()));

        holder.setText(R.id.tv_count, NumberUtils.fromat3(item.getNum()));

        // Both branches set all three views because holders are reused, so a skipped view would
        // keep the previous item's state. INVISIBLE rather than GONE keeps tv_value5's space, so
        // the row does not reflow when edit mode toggles.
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
