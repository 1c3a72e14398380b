/*
 * Renders each RFM model as a title over a nested four-column grid, filled by
 * RFMAnalyseChildAdapter from that model's mxModel list. Every bind gives the inner RecyclerView a
 * new layout manager and a new child adapter, while the spacing decoration is attached only once
 * for each view.
 */
package com.galronex.f8laike.view.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.bean.RfmInfoBean;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.decoration.GridSpacingItemDecoration;

import java.util.List;

public class RFMAnalyseAdapter extends BaseQuickAdapter<RfmInfoBean.ModelBean, BaseViewHolder> {
    public RFMAnalyseAdapter(List<RfmInfoBean.ModelBean> data) {
        super(R.layout.item_rfm_layout, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, RfmInfoBean.ModelBean item) {
        helper.setText(R.id.tv_name,item.getName());
        RecyclerView view = helper.getView(R.id.rv_rfm_mx);
        // The column count of 4 here must match the span count passed to GridSpacingItemDecoration
        // below, or the spacing would be computed for the wrong number of columns.
        GridLayoutManager layoutManager=new GridLayoutManager(getContext(),4);
        // 复用的视图已有间距装饰，不再重复添加
        if (view.getItemDecorationCount() == 0) {
            view.addItemDecoration(new GridSpacingItemDecoration(4, CommonUtils.dip2px(getContext(),6f),false));
        }
        view.setLayoutManager(layoutManager);
        List<RfmInfoBean.ModelBean.MxModelBean> mxModel = item.getMxModel();
        // A new child adapter is made on every bind, so the inner grid always shows the current
        // item's mxModel.
        RFMAnalyseChildAdapter childAdapter = new RFMAnalyseChildAdapter(mxModel);
        view.setAdapter(childAdapter);
    }
}
