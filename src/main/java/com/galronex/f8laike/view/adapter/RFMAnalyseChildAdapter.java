/*
 * Fills each cell of the inner RFM grid with a count and its label.
 */
package com.galronex.f8laike.view.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.bean.RfmInfoBean;

import java.util.List;

public class RFMAnalyseChildAdapter extends BaseQuickAdapter<RfmInfoBean.ModelBean.MxModelBean, BaseViewHolder> {

    public RFMAnalyseChildAdapter(List<RfmInfoBean.ModelBean.MxModelBean> data) {
        super(R.layout.item_rfm_child_layout, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, RfmInfoBean.ModelBean.MxModelBean item) {
        // Joining with "" turns the count into text, whatever type getNums returns.
        helper.setText(R.id.tv_rfm_num,""+item.getNums());
        helper.setText(R.id.tv_rfm_hint,item.getMxname());
    }
}
