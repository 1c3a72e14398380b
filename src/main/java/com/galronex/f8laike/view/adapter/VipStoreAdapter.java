/*
 * Binds each VipStoreEntity.EntitiesBean to an item_vip_store row in a ranked list. The rank
 * decoration is chosen from the bean's index in the adapter data, and then the name and the six
 * figure fields are filled. Index 0 hides the ll_top block, indices 1 to 3 show medal images, and
 * later indices show a "Top" text label. Every figure goes through NumberUtils.fromat2, with a ¥
 * prefix for the three amounts and a % suffix for getCzl.
 */
package com.galronex.f8laike.view.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.VipStoreEntity;
import com.galronex.f8laike.utils.NumberUtils;

import java.util.List;

public class VipStoreAdapter extends BaseQuickAdapter<VipStoreEntity.EntitiesBean, BaseViewHolder> {
    public VipStoreAdapter(List<VipStoreEntity.EntitiesBean> data) {
        super(R.layout.item_vip_store, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, VipStoreEntity.EntitiesBean bean) {
        ImageView mJiangZhang=baseViewHolder.getView(R.id.img_jiangzhang);
        TextView tvLine=baseViewHolder.getView(R.id.tv_line);
        // The rank comes from the bean's index in the adapter's data list, not from a field on the
        // bean, so reordering or inserting items changes which rows get medals on the next bind.
        int position = getItemPosition(bean);
        if (position == 0) {
            baseViewHolder.setGone(R.id.ll_top,true);
        }else if (position == 1) {//第一名
            baseViewHolder.setGone(R.id.ll_top,false);
            mJiangZhang.setVisibility(View.VISIBLE);
            mJiangZhang.setImageResource(R.mipmap.ic_jiangpia_one);
            tvLine.setVisibility(View.GONE);
        } else if (position == 2) {//第2名
            baseViewHolder.setGone(R.id.ll_top,false);
            mJiangZhang.setVisibility(View.VISIBLE);
            tvLine.setVisibility(View.GONE);
            mJiangZhang.setImageResource(R.mipmap.ic_jiangpai_two);
        } else if (position == 3) {//第3名
            baseViewHolder.setGone(R.id.ll_top,false);
            mJiangZhang.setVisibility(View.VISIBLE);
            tvLine.setVisibility(View.GONE);
            mJiangZhang.setImageResource(R.mipmap.ic_jiangpai_three);
        } else {
            baseViewHolder.setGone(R.id.ll_top,false);
            tvLine.setVisibility(View.VISIBLE);
            mJiangZhang.setVisibility(View.GONE);
            tvLine.setText("Top"+position);
        }


        // TextUtils.isEmpty treats both null and "" as empty, and then the suffix is dropped: dydm
        // A, dymc B and sdmc C give "[A]B(C)", while an empty sdmc gives "[A]B".
        baseViewHolder.setText(R.id.tv_name,TextUtils.isEmpty(bean.getSdmc())?"["+bean.getDydm()+"]"+bean.getDymc():"["+bean.getDydm()+"]"+bean.getDymc()+"("+bean.getSdmc()+")");
            baseViewHolder.setText(R.id.tv_retail_chengjiao, "¥"+ NumberUtils.fromat2(bean.getCzje()));//充值金额
            baseViewHolder.setText(R.id.tv_retail_shaoshoushuliang,"¥"+ NumberUtils.fromat2(bean.getZsje()));//赠送金额
            baseViewHolder.setText(R.id.tv_retail_pingjunzhekou,"¥"+ NumberUtils.fromat2(bean.getXfje()));//消费金额
            baseViewHolder.setText(R.id.tv_bqczds, NumberUtils.fromat2(bean.getCzds()));//充值笔数
            baseViewHolder.setText(R.id.tv_bqxfds,NumberUtils.fromat2(bean.getXfds()));//消费笔数
            // The % is appended to the fromat2 result as is, and no scaling by 100 happens here,
            // so the value must already be a percentage.
            baseViewHolder.setText(R.id.tv_czl,NumberUtils.fromat2(bean.getCzl())+"%");//充值转化率
    }
}
