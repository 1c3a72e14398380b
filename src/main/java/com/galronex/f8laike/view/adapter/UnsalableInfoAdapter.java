/*
 * Binds records of goods to cards with a thumbnail, name and code, price, and stock and sales
 * figures. Tapping the thumbnail opens ImgPreviewActivity on the full-size picture, so the
 * thumbnail comes from getPicsmallurl and the preview from getPicurl. Count fields go through
 * fromat3, while the price and the percent go through fromat2.
 */
package com.galronex.f8laike.view.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.bean.UnsalableBean;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.GlideUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.view.activity.ImgPreviewActivity;

import java.util.ArrayList;
import java.util.List;

public class UnsalableInfoAdapter extends BaseQuickAdapter<UnsalableBean.EntitiesBean, BaseViewHolder> {


    public UnsalableInfoAdapter(List<UnsalableBean.EntitiesBean> data) {
        super(R.layout.item_unsalable_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UnsalableBean.EntitiesBean item) {
        //初始化UI Find
        ImageView ivPhoto = helper.getView(R.id.img);
        //初始化值
        GlideUtils.with(getContext(), item.getPicsmallurl(), ivPhoto);
        //初始化事件
        ivPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click listener is replaced on every bind, so a recycled view opens the
                // current item's picture. The preview takes a list and a start index, here a
                // single image at index 0.
                ArrayList<String> imgList = new ArrayList<>();
                imgList.add(item.getPicurl());

                Intent mIntent = new Intent(getContext(), ImgPreviewActivity.class);
                mIntent.putStringArrayListExtra("imgUrlList", imgList);
                mIntent.putExtra("index", 0);
                getContext().startActivity(mIntent);
            }
        });
        // Name and code are shown together as name(code).
        helper.setText(R.id.tv_unsalable_spmc, CommonUtils.getString(item.getSpmc()) + "(" + item.getSpdm() + ")");
        helper.setText(R.id.tv_unsalable_dl, "大类：" + CommonUtils.getString(item.getDlmc()));
        helper.setText(R.id.tv_unsalable_dj, "单价：¥" + NumberUtils.fromat2(item.getDj()));
        helper.setText(R.id.tv_unsalable_scsh, CommonUtils.getString(item.getByzd14()));
        helper.setText(R.id.tv_unsalable_jhs, NumberUtils.fromat3(item.getJhsl()));
        helper.setText(R.id.tv_unsalable_kcs, NumberUtils.fromat3(item.getKcsl()));
        helper.setText(R.id.tv_unsalable_zjdhrq, CommonUtils.getString(item.getJhrq_e()));
        helper.setText(R.id.tv_unsalable_zjxsrq, CommonUtils.getString(item.getXsrq_e()));
        // Appending "" turns the day count into text before it goes through getString.
        helper.setText(R.id.tv_unsalable_wxsts, CommonUtils.getString(item.getDays1() + ""));
        helper.setText(R.id.tv_unsalable_xss, NumberUtils.fromat3(item.getXssl()));
        helper.setText(R.id.tv_unsalable_dhcs, NumberUtils.fromat3(item.getJhnum()));
        helper.setText(R.id.tv_unsalable_dhts, NumberUtils.fromat3(item.getDhts()));
        // getJxb is shown with a % suffix and no scaling by 100.
        helper.setText(R.id.tv_unsalable_sql, NumberUtils.fromat2(item.getJxb()) + "%");
    }
}
