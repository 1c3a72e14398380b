/*
 * Lists deposit-type documents in the item_sy_jcd_list row: it shows the labelled header fields,
 * shows one status label for states "0" to "3", and gates the use button by state and by
 * setShowUse. Each row holds a nested RecyclerView for the document's detail lines, and tapping a
 * detail image opens ImgPreviewActivity with that line's full-size image URLs.
 */
package com.galronex.f8laike.view.adapter;

import android.content.Intent;
import android.view.View;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.bean.ImgBean;
import com.galronex.f8laike.entity.bean.JcdListBean;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.GlideUtils;
import com.galronex.f8laike.view.activity.ImgPreviewActivity;

import java.util.ArrayList;
import java.util.List;

public class SyJcdListAdapter extends BaseQuickAdapter<JcdListBean.DataBean, BaseViewHolder> {
    private boolean isShowUse = false;
    public SyJcdListAdapter(List<JcdListBean.DataBean> data) {
        super(R.layout.item_sy_jcd_list, data);
        // Only tv_jcd_use sends its clicks to the adapter's child-click listener.
        addChildClickViewIds(R.id.tv_jcd_use);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, JcdListBean.DataBean dataBean) {
        baseViewHolder.setText(R.id.tv_num, "单据编号：" + CommonUtils.getString(dataBean.getDjbh()));
        baseViewHolder.setText(R.id.tv_sale_date, "日        期：" + CommonUtils.getString(dataBean.getRq()));
        baseViewHolder.setText(R.id.tv_sale_dy, "店        员：" + CommonUtils.getString(dataBean.getDymc()) + "(" + CommonUtils.getString(dataBean.getDydm()) + ")");
        baseViewHolder.setText(R.id.tv_vip, "会        员：" + CommonUtils.getString(dataBean.getGkmc()));
        baseViewHolder.setText(R.id.tv_phone, "手  机  号：" + CommonUtils.getString(dataBean.getSj()));
        baseViewHolder.setText(R.id.tv_gldj, "关联单据：" + CommonUtils.getString(dataBean.getLxdj()));
        String ztStr = dataBean.getState();
        // Each label shows for exactly one state value, so a state outside "0" to "3", or null,
        // hides all four.
        baseViewHolder.setGone(R.id.tv_jcd_wtq, !"0".equals(ztStr));
        baseViewHolder.setGone(R.id.tv_jcd_bftq, !"1".equals(ztStr));
        baseViewHolder.setGone(R.id.tv_jcd_tqwb, !"2".equals(ztStr));
        baseViewHolder.setGone(R.id.tv_jcd_th, !"3".equals(ztStr));

        // The use button hides for states "2" and "3", or whenever the host has not turned it on,
        // regardless of state.
        baseViewHolder.setGone(R.id.tv_jcd_use, "2".equals(ztStr) || "3".equals(ztStr)||!this.isShowUse);
        RecyclerView recyclerView = baseViewHolder.getView(R.id.rv_goods_list);
        // A new layout manager and a new inner adapter are set on each bind, so a recycled row
        // always shows the current bean's details instead of the previous ones.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        List<JcdListBean.DataBean.DetailBean> data = dataBean.getDetail();
        recyclerView.setAdapter(new BaseQuickAdapter<JcdListBean.DataBean.DetailBean, BaseViewHolder>(R.layout.item_jcd_detail2, data) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, JcdListBean.DataBean.DetailBean detailBean) {
                ImageFilterView imgGoods = baseViewHolder.getView(R.id.img_goods);
                GlideUtils.with(getContext(), detailBean.getSmall_img(), R.mipmap.ic_placeholder, imgGoods);
                imgGoods.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The URL list is built at tap time. It holds the big image of every
                        // ImgBean when the line has any, and otherwise the line's single big
                        // image.
                        List<ImgBean> imgList = detailBean.getImg();
                        ArrayList<String> strings = new ArrayList<String>();
                        if (imgList != null && imgList.size() > 0) {
                            for (ImgBean imgBean : imgList) {
                                strings.add(imgBean.getBig_img());
                            }
                        } else {
                            strings.add(detailBean.getBig_img());
                        }
                        Intent intent = new Intent(getContext(), ImgPreviewActivity.class);
                        intent.putStringArrayListExtra("imgUrlList", strings);
                        // The preview always opens at the first image.
                        intent.putExtra("index", 0);
                        getContext().startActivity(intent);
                    }
                });
                baseViewHolder.setText(R.id.tv_good_name, CommonUtils.getString(detailBean.getSpmc()) + "(" + detailBean.getSpdm() + ")");
                baseViewHolder.setText(R.id.tv_color, detailBean.getGg1mc() + "    " + detailBean.getGg2mc());
                baseViewHolder.setText(R.id.tv_yt_sl, "" + detailBean.getYtsl());
                baseViewHolder.setText(R.id.tv_jc_sl, "" + detailBean.getSl());
            }
        });

    }

    /**
     * This does not redraw the rows, so the caller must notify the adapter after changing it.
     */
    public void setShowUse(boolean showUse) {
        isShowUse = showUse;
    }
}
