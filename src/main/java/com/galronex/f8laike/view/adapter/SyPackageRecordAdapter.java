/*
 * Shows reservation records in the item_sy_package_record_list row, copying four text fields from
 * each bean and passing detail, edit and share taps to the host.
 */
package com.galronex.f8laike.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.bean.BjRecordListBean;

import java.util.List;

public class SyPackageRecordAdapter extends BaseQuickAdapter<BjRecordListBean.DataBean, BaseViewHolder> {
    public SyPackageRecordAdapter(List<BjRecordListBean.DataBean> list) {
        super(R.layout.item_sy_package_record_list, list);
        // These three ids send their taps to the adapter's child-click listener, and the host
        // tells them apart by view id.
        addChildClickViewIds(R.id.tv_bj_detail, R.id.tv_bj_edit,R.id.iv_bj_share);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BjRecordListBean.DataBean dataBean) {
        baseViewHolder.setText(R.id.tv_bj_yymc, dataBean.getMc());
        baseViewHolder.setText(R.id.tv_bj_time, dataBean.getRq_s());
        baseViewHolder.setText(R.id.tv_bj_phone, dataBean.getSj());
        baseViewHolder.setText(R.id.tv_bj_yyfs, dataBean.getYdlymc());
    }
}
