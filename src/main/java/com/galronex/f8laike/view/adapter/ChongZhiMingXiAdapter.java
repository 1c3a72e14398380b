/*
 * Binds each store VIP settlement entry to a two-text row showing its name and its amount,
 * formatted and prefixed with "¥". The data list is passed in at construction.
 */
package com.galronex.f8laike.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.StoreAnalysisEntity;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.NumberUtils;

import java.util.List;

/**
 * 充值明细 adapter
 */
public class ChongZhiMingXiAdapter extends BaseQuickAdapter<StoreAnalysisEntity.StoreVIPSettlementsBean, BaseViewHolder> {
    public ChongZhiMingXiAdapter(List<StoreAnalysisEntity.StoreVIPSettlementsBean> data) {
        super(R.layout.item_nomal_number, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreAnalysisEntity.StoreVIPSettlementsBean item) {
        // The currency sign is prepended after formatting, so the formatted number follows "¥"
        // directly.
        helper.setText(R.id.tv_retail_chengjiao, "¥" + NumberUtils.fromat2(item.getJsje()));
        helper.setText(R.id.tv_name, CommonUtils.getString(item.getJsmc()));
    }

}
