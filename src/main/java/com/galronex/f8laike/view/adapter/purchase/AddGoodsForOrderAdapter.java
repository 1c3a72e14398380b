/*
 * Binds order detail goods rows: name with code, thumbnail, two spec names, formatted prices,
 * quantity and amount. Each item's edit flag switches its row between a read-only quantity and an
 * editable counter with a delete button. Taps on the delete, minus and plus views go to the
 * adapter's child-click listener and are not handled in this adapter.
 */
package com.galronex.f8laike.view.adapter.purchase;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.purchase.OrderDetailEntity;
import com.galronex.f8laike.utils.GlideUtils;
import com.galronex.f8laike.utils.NumberUtils;

import java.util.List;

public   class AddGoodsForOrderAdapter extends BaseQuickAdapter<OrderDetailEntity.Detail.PageDetail.DataDX.Goods, BaseViewHolder> {



    public AddGoodsForOrderAdapter(List<OrderDetailEntity.Detail.PageDetail.DataDX.Goods> data) {
        super(R.layout.item_add_goods_form_distribution, data);
        addChildClickViewIds(R.id.img_delete,R.id.tv_jian,R.id.tv_jia);
    }

    @Override
    protected void convert(final BaseViewHolder helper, OrderDetailEntity.Detail.PageDetail.DataDX.Goods item) {
        helper.setText(R.id.tv_form_name,item.getSpmc()+"("+item.getSpdm()+")" );

        ImageView imageView=helper.getView(R.id.iv_logo);
        GlideUtils.with(getContext(),item.getSmall_img(),R.mipmap.ic_placeholder,imageView);
        helper.setText(R.id.tv_value1,item.getGg1mc());
        helper.setText(R.id.tv_value2,item.getGg2mc());
        helper.setText(R.id.tv_value3,"￥"+NumberUtils.fromat2(item.getBzj()));
        helper.setText(R.id.tv_value4,"￥"+NumberUtils.fromat2(item.getDj()));
        helper.setText(R.id.tv_value5,NumberUtils.fromat3(item.getSl()));
        helper.setText(R.id.tv_value6,"￥"+NumberUtils.fromat2(item.getJe()));
        // The quantity is written both to the read-only label and to the counter inside ll_num, so
        // whichever one is visible shows the same value.
        helper.setText(R.id.tv_count,NumberUtils.fromat3(item.getSl()));

        // Rows seven and eight of the shared layout are hidden for every item.
        helper.getView(R.id.ll_value7).setVisibility(View.GONE);
        helper.getView(R.id.ll_value8).setVisibility(View.GONE);

        // INVISIBLE rather than GONE keeps the hidden views' space in the row, so switching modes
        // does not shift the layout.
        if(item.isEdit()){
            helper.getView(R.id.tv_value5).setVisibility(View.INVISIBLE);
            helper.getView(R.id.ll_num).setVisibility(View.VISIBLE);
            helper.getView(R.id.img_delete).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.tv_value5).setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_num).setVisibility(View.INVISIBLE);
            helper.getView(R.id.img_delete).setVisibility(View.INVISIBLE);
        }


    }


}
