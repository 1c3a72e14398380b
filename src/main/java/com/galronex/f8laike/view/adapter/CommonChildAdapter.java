/*
 * Binds each BaseInfoBean to a child row that shows its value text above or beside its hint text,
 * as the layout places them.
 */
package com.galronex.f8laike.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.bean.BaseInfoBean;

import java.util.List;

/**
 * rfm 子项
 */
public class CommonChildAdapter extends BaseQuickAdapter<BaseInfoBean, BaseViewHolder> {
    public CommonChildAdapter(List<BaseInfoBean> data) {
        super(R.layout.item_rfm_child_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseInfoBean item) {
        helper.setText(R.id.tv_rfm_num, item.getValue());
        helper.setText(R.id.tv_rfm_hint, item.getHint());
    }
}
