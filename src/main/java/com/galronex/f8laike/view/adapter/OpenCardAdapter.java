/*
 * Renders a ranked list of store guides. Each row shows a rank badge, the guide's code and name,
 * and a nested four-column grid of membership statistics. The rank comes from the item's position
 * in the adapter data. Each bind rebuilds the grid's layout manager, data list and child adapter
 * from the current item, while the spacing decoration is kept across recycled rows.
 */
package com.galronex.f8laike.view.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.bean.BaseInfoBean;
import com.galronex.f8laike.entity.bean.OpenCardBean;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.decoration.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class OpenCardAdapter extends BaseQuickAdapter<OpenCardBean.DetailBean, BaseViewHolder> {
    public OpenCardAdapter(List<OpenCardBean.DetailBean> data) {
        super(R.layout.item_open_card, data);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder holder, OpenCardBean.DetailBean item) {
        ImageView img_jiangzhang = holder.getView(R.id.img_jiangzhang);
        TextView tv_line = holder.getView(R.id.tv_line);
        // Positions 0 to 2 get a medal image and any later position gets a text label instead.
        // Each branch sets both views, so a recycled row never shows both.
        int number = getItemPosition(item);
        if (number == 0) {
            holder.setGone(R.id.ll_top, false);
            img_jiangzhang.setVisibility(View.VISIBLE);
            img_jiangzhang.setImageResource(R.mipmap.ic_jiangpia_one);
            tv_line.setVisibility(View.GONE);
        } else if (number == 1) {
            holder.setGone(R.id.ll_top, false);
            img_jiangzhang.setVisibility(View.VISIBLE);
            tv_line.setVisibility(View.GONE);
            img_jiangzhang.setImageResource(R.mipmap.ic_jiangpai_two);
        } else if (number == 2) {
            holder.setGone(R.id.ll_top, false);
            img_jiangzhang.setVisibility(View.VISIBLE);
            tv_line.setVisibility(View.GONE);
            img_jiangzhang.setImageResource(R.mipmap.ic_jiangpai_three);
        } else {
            holder.setGone(R.id.ll_top, false);
            tv_line.setVisibility(View.VISIBLE);
            img_jiangzhang.setVisibility(View.GONE);
            // The label is one-based, so position 3 shows "Top4".
            tv_line.setText("Top" + (number + 1));
        }

        holder.setText(R.id.tv_name, "[" + item.getStoreGuideCode() + "]" + item.getStoreGuideName());

        RecyclerView rv_vip_mx = holder.getView(R.id.rv_vip_mx);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        // Recycled rows keep their decorations, so adding one only when none exist stops spacing
        // from piling up on every rebind.
        if (rv_vip_mx.getItemDecorationCount() == 0) {
            rv_vip_mx.addItemDecoration(new GridSpacingItemDecoration(4, CommonUtils.dip2px(getContext(), 6), false));
        }
        rv_vip_mx.setLayoutManager(layoutManager);

        // Seven cells in a four-column grid lay out as one full row of four and a second row of
        // three. The two rates get a percent sign after formatting.
        List<BaseInfoBean> list = new ArrayList<>();
        list.add(new BaseInfoBean(item.getTotalVIP() + "", "会员总数"));
        list.add(new BaseInfoBean(item.getNewAddVIP() + "", "新增会员数"));
        list.add(new BaseInfoBean(item.getOfflinevip() + "", "线下会员绑定"));
        list.add(new BaseInfoBean(item.getLabelVIP() + "", "标签会员数"));
        list.add(new BaseInfoBean(item.getNoLabelVIP() + "", "无标签会员数"));
        list.add(new BaseInfoBean(NumberUtils.fromat2(item.getDbl()) + "%", "打标率"));
        list.add(new BaseInfoBean(NumberUtils.fromat2(item.getWzl()) + "%", "完整率"));

        CommonChildAdapter commonChildAdapter = new CommonChildAdapter(list);
        rv_vip_mx.setAdapter(commonChildAdapter);
    }
}
