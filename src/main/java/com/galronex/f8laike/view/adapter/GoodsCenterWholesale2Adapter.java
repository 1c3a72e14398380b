/*
 * Binds ranked wholesale rows with no chart. The first three positions show medal images and every
 * other position shows an "NO.n" label, followed by the item's name with code and eight numeric
 * fields, one of which is a percentage. The ll_right_detail_btn view is registered as a child
 * click view, so taps on it go to the adapter's child-click listener.
 */
package com.galronex.f8laike.view.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.GoodsCenterGoodsPFEntity;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.NumberUtils;

import java.util.List;

public class GoodsCenterWholesale2Adapter extends BaseQuickAdapter<GoodsCenterGoodsPFEntity.EntitiesBean, BaseViewHolder> {

    public GoodsCenterWholesale2Adapter(List<GoodsCenterGoodsPFEntity.EntitiesBean> data) {
        super(R.layout.item_goods_center_wholesale_list2, data);
        addChildClickViewIds(R.id.ll_right_detail_btn);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, GoodsCenterGoodsPFEntity.EntitiesBean item) {
        ImageView img_jiangzhang = helper.getView(R.id.img_jiangzhang);
        TextView tv_line = helper.getView(R.id.tv_line);
        // The rank is the item's zero-based position in the adapter data. Positions 0 to 2 get
        // medals, and position 3, for example, shows "NO.4".
        int index = getItemPosition(item);
        if (index == 0) {
            img_jiangzhang.setVisibility(View.VISIBLE);
            img_jiangzhang.setImageResource(R.mipmap.ic_jiangpia_one);
            tv_line.setVisibility(View.GONE);
        } else if (index == 1) {
            img_jiangzhang.setVisibility(View.VISIBLE);
            tv_line.setVisibility(View.GONE);
            img_jiangzhang.setImageResource(R.mipmap.ic_jiangpai_two);
        } else if (index == 2) {
            img_jiangzhang.setVisibility(View.VISIBLE);
            tv_line.setVisibility(View.GONE);
            img_jiangzhang.setImageResource(R.mipmap.ic_jiangpai_three);
        } else {
            tv_line.setVisibility(View.VISIBLE);
            img_jiangzhang.setVisibility(View.GONE);
            tv_line.setText("NO." + (index + 1));
        }

        helper.setText(R.id.tv_name, CommonUtils.getString(item.getName()) + "(" + CommonUtils.getString(item.getCode()) + ")");
        helper.setText(R.id.tv_value1, "" + NumberUtils.fromat2(item.getNum()));
        helper.setText(R.id.tv_value2, "" + NumberUtils.fromat2(item.getBqNum()));
        // The ratio is multiplied by 100 before fromat3 and then given a "%" sign. Here the
        // percentage goes through fromat3 rather than being concatenated raw.
        helper.setText(R.id.tv_value3, NumberUtils.fromat3(item.getBqzb() * 100.0) + "%");
        helper.setText(R.id.tv_value4, "" + NumberUtils.fromat2(item.getBhNum()));
        helper.setText(R.id.tv_value5, "" + NumberUtils.fromat2(item.getBhc()));
        helper.setText(R.id.tv_value6, "" + NumberUtils.fromat2(item.getBhsl()));
        // The last two fields show getThNum and getBqthNum instead of the retail sales and stock
        // counts.
        helper.setText(R.id.tv_value7, "" + NumberUtils.fromat2(item.getThNum()));
        helper.setText(R.id.tv_value8, "" + NumberUtils.fromat2(item.getBqthNum()));
    }
}
