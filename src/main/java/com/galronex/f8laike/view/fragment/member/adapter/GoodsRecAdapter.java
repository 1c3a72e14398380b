/*
 * Binds each goods entry to an item_goods_rec row: the picture loads through GlideUtils, the name,
 * style code and stock get text labels, the current price is shown plainly, and the standard price
 * is struck through as the old price. Taps on the edit view and the row body reach the host
 * through the adapter's child click listener.
 */
package com.galronex.f8laike.view.fragment.member.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.bean.GoodsResListBean;
import com.galronex.f8laike.utils.GlideUtils;
import com.galronex.f8laike.utils.NumberUtils;

import java.util.List;

public class GoodsRecAdapter extends BaseQuickAdapter<GoodsResListBean.EntitiesBean, BaseViewHolder> {

    public GoodsRecAdapter(List<GoodsResListBean.EntitiesBean> data) {
        super(R.layout.item_goods_rec, data);
        addChildClickViewIds(R.id.tv_member_edit,R.id.ll_member_list_main);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsResListBean.EntitiesBean item) {
        ImageView imageView=helper.getView(R.id.iv_goods_pic);
        GlideUtils.with(getContext(),item.getPicUrl(),imageView);
        helper.setText(R.id.tv_goods_name,"商品："+item.getGoodsTitle());
        helper.setText(R.id.tv_goods_code,"款号："+item.getGoodsCode());
        helper.setText(R.id.tv_goods_kc,"库存："+item.getQty());
        helper.setText(R.id.tv_goods_price, NumberUtils.fromatDouble2(item.getPrice()));
        TextView tvPrice=helper.getView(R.id.tv_goods_price_old);
        tvPrice.setText("￥"+NumberUtils.fromatDouble2(item.getStdPrice()));
        // setFlags replaces every paint flag with strike-through alone, which also drops
        // anti-aliasing, so the next line turns it back on.
        tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvPrice.getPaint().setAntiAlias(true);
    }
}
