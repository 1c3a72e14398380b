/*
 * Lists the goods lines of one deposit. Each line shows a thumbnail, and tapping it previews the
 * large image. Below that come the name with its code, the two spec names, and original price,
 * discount, unit price, amount and quantity, each parsed from a string and reformatted.
 */
package com.galronex.f8laike.view.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.bean.DepositDetailBean;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.GlideUtils;
import com.galronex.f8laike.utils.NumberUtils;

import java.util.ArrayList;
import java.util.List;

public class HistoryDepositDetailAdapter extends BaseQuickAdapter<DepositDetailBean.DataBean.SpmxBean, BaseViewHolder> {

    public HistoryDepositDetailAdapter(@Nullable List<DepositDetailBean.DataBean.SpmxBean> data) {
        super(R.layout.item_sales_detail_goods, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DepositDetailBean.DataBean.SpmxBean s) {
        ImageFilterView img_goods = helper.getView(R.id.img_goods);
        // The small image URL is loaded through GlideUtils, with the placeholder drawable passed
        // along.
        GlideUtils.with(getContext(), s.getSmall_img(), R.mipmap.ic_placeholder, img_goods);
        // A new listener is set on each bind and captures this row's bean, so a reused view
        // previews the current item's image.
        img_goods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The preview gets a one-element list holding only the big image URL, and starts
                // at index 0.
                ArrayList<String> mImgList = new ArrayList<>();
                mImgList.add(s.getBig_img());
                CommonUtils.startPreviewImage(getContext(), mImgList, 0);
            }
        });
        // Only the name goes through CommonUtils.getString; the code in parentheses is added as it
        // is.
        helper.setText(R.id.tv_good_name, CommonUtils.getString(s.getSpmc()) + "(" + s.getSpdm() + ")");
        helper.setText(R.id.tv_color, s.getGg1mc() + "    " + s.getGg2mc());
        // The string fields are parsed with Double.parseDouble and then passed to fromat2, so
        // "12.5" becomes 12.5 before formatting.
        helper.setText(R.id.tv_ckj, "原价：" + NumberUtils.fromat2(Double.parseDouble(s.getCkj())));
        helper.setText(R.id.tv_zk, "折扣：" + NumberUtils.fromat2(Double.parseDouble(s.getSpzk())));
        helper.setText(R.id.tv_dj, "单价：" + NumberUtils.fromat2(Double.parseDouble(s.getDj())));
        helper.setText(R.id.tv_money, "金额：" + NumberUtils.fromat2(Double.parseDouble(s.getJe())));
        helper.setText(R.id.tv_sl, "数量：" + NumberUtils.fromat2(Double.parseDouble(s.getSl())));
    }
}
