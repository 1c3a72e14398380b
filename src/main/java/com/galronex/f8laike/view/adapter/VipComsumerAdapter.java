/*
 * Builds one ranked row of per-member spending data, with name, card, phone, store, totals and
 * current-period figures, followed by three ratios. convert sets the rank decoration from the
 * item's index in the data list and writes the text fields. It then calls showValue three times,
 * and each call renders a ratio as a percentage with a red up or green down arrow. Clicks on
 * ll_detail reach the caller through the adapter's child-click listener.
 */
package com.galronex.f8laike.view.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.VipComsumerEntity;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.NumberUtils;

import java.util.List;

//会员消费
public class VipComsumerAdapter extends BaseQuickAdapter<VipComsumerEntity.EntitiesDTO, BaseViewHolder> {
    public VipComsumerAdapter(@Nullable List<VipComsumerEntity.EntitiesDTO> data) {
        super(R.layout.item_vip_comsumer, data);
        // Once ll_detail is registered, taps on it are reported through the child-click listener,
        // not as row clicks.
        addChildClickViewIds(R.id.ll_detail);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, VipComsumerEntity.EntitiesDTO item) {
        ImageView imgJiangbei = helper.getView(R.id.img_jiangzhang);
        TextView tvLine = helper.getView(R.id.tv_line);
        //初始化布局
        int position = getItemPosition(item);
        if (position == 0) {
            imgJiangbei.setVisibility(View.VISIBLE);
            imgJiangbei.setImageResource(R.mipmap.ic_jiangpia_one);
            tvLine.setVisibility(View.GONE);
        } else if (position == 1) {
            imgJiangbei.setVisibility(View.VISIBLE);
            tvLine.setVisibility(View.GONE);
            imgJiangbei.setImageResource(R.mipmap.ic_jiangpai_two);
        } else if (position == 2) {
            imgJiangbei.setVisibility(View.VISIBLE);
            tvLine.setVisibility(View.GONE);
            imgJiangbei.setImageResource(R.mipmap.ic_jiangpai_three);
        } else {
            tvLine.setVisibility(View.VISIBLE);
            imgJiangbei.setVisibility(View.GONE);
            tvLine.setText("Top" + (position + 1));
        }
        // Java string concatenation turns a null name or code into the text null here.
        helper.setText(R.id.tv_name, item.getVipmc() + "/" + item.getVipdm());
        helper.setText(R.id.tv_hykdj, CommonUtils.getString(item.getKlmc()));
        helper.setText(R.id.tv_phone, CommonUtils.getString(item.getSj()));
        helper.setText(R.id.tv_kkmd, CommonUtils.getString(item.getFkzdmc()));
        helper.setText(R.id.tv_czye, "¥" + NumberUtils.fromat2(item.getCzye()));
        helper.setText(R.id.tv_retail_chengjiao, "¥" + NumberUtils.fromat2(item.getLjxfje()));
        helper.setText(R.id.tv_retail_shaoshoushuliang, NumberUtils.fromat2(item.getLjxfsl()));
        helper.setText(R.id.tv_retail_pingjunzhekou, NumberUtils.fromat2(item.getLjxfcs()));
        helper.setText(R.id.tv_retail_pingjunzhekoux, NumberUtils.fromat2(item.getDqjf()));

        helper.setText(R.id.tv_hys, "¥" + NumberUtils.fromat2(item.getXfje()));
        helper.setText(R.id.tv_bqxzhy, "¥" + NumberUtils.fromat2(item.getTbxfje()));
        helper.setText(R.id.tv_bqvipxfrs, NumberUtils.fromat2(item.getXfsl()));
        helper.setText(R.id.tv_bqlhyxfrs, NumberUtils.fromat2(item.getTbxfsl()));
        helper.setText(R.id.tv_bgvipxfje, NumberUtils.fromat2(item.getXfcs()));
        helper.setText(R.id.tv_bqlhyxfje, NumberUtils.fromat2(item.getTbxfcs()));

        // Ratios go only to slots 0, 2 and 4, and each call scales the value by 100 and picks the
        // arrow from its sign.
        showValue(helper, R.id.tv_bt_0, R.id.img_bt_0, item.getXfjetb());
        showValue(helper, R.id.tv_bt_2, R.id.img_bt_2, item.getXfsltb());
        showValue(helper, R.id.tv_bt_4, R.id.img_bt_4, item.getXfcstb());
    }

    //设置百分比
    public void showValue(BaseViewHolder helper, Integer viewId1, Integer viewId2, double value) {
        helper.setText(viewId1, NumberUtils.fromat2(value * 100) + "%");
        ImageView imgView2 = helper.getView(viewId2);
        if (value * 100 >= 0.0) {
            imgView2.setImageResource(R.mipmap.ic_red_up);
        } else {
            imgView2.setImageResource(R.mipmap.ic_green_down);
        }
    }
}
