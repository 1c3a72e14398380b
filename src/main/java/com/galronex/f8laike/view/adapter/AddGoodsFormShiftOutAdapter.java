/*
 * Binds the goods of a shift-out detail into the shared item_add_goods_form_distribution layout.
 * spmc and spdm fill tv_form_name, gg1mc and gg2mc fill tv_value1 and tv_value2, and bzj, dj, sl
 * and je fill tv_value3 to tv_value6. As in the outbound adapter, ll_value7 and ll_value8 are
 * hidden, and isEdit toggles between a read-only quantity and an editable stepper with a delete
 * icon. Delete and stepper taps go to the adapter's child-click listener.
 */
package com.galronex.f8laike.view.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.moving.warehouses.ShiftOutDetailEntity;
import com.galronex.f8laike.utils.GlideUtils;
import com.galronex.f8laike.utils.NumberUtils;

import java.util.List;

public class AddGoodsFormShiftOutAdapter extends BaseQuickAdapter<ShiftOutDetailEntity.DataDTO.Detail.DetailData.Goods, BaseViewHolder> {
    public AddGoodsFormShiftOutAdapter(List<ShiftOutDetailEntity.DataDTO.Detail.DetailData.Goods> data) {
        super(R.layout.item_add_goods_form_distribution, data);
        addChildClickViewIds(R.id.img_delete,R.id.tv_jian,R.id.tv_jia);
    }

    @Override
    protected void convert(BaseViewHolder holder, ShiftOutDetailEntity.DataDTO.Detail.DetailData.Goods item) {
        // The title is spmc followed by spdm in parentheses, the same shape the other adapters
        // build from goods name and code.
        holder.setText(R.id.tv_form_name, item.getSpmc()+"("+item.getSpdm()+")");

        ImageView iv_logo = holder.getView(R.id.iv_logo);
        GlideUtils.with(getContext(),item.getSmall_img(), R.mipmap.ic_placeholder,iv_logo);

        holder.setText(R.id.tv_value1, item.getGg1mc());
        holder.setText(R.id.tv_value2, item.getGg2mc());
        holder.setText(R.id.tv_value3, "￥"+ NumberUtils.fromat2(item.getBzj()));
        holder.setText(R.id.tv_value4, "￥"+ NumberUtils.fromat2(item.getDj()));
        holder.setText(R.id.tv_value5, NumberUtils.fromat3(item.getSl()));
        holder.setText(R.id.tv_value6, "￥"+ NumberUtils.fromat2(item.getJe()));

        // The count badge and tv_value5 both show sl, so the stepper and the read-only view
        // display the same number.
        holder.setText(R.id.tv_count, NumberUtils.fromat3(item.getSl()));

        holder.getView(R.id.ll_value7).setVisibility(View.GONE);
        holder.getView(R.id.ll_value8).setVisibility(View.GONE);

        // INVISIBLE keeps tv_value5's space while the stepper is shown, so the row does not reflow
        // between modes. Both branches set all three views for reused holders.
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
