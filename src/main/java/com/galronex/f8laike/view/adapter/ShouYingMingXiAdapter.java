/*
 * Shows one row per store settlement, with its name and its amount formatted by fromat2 and
 * prefixed with a yuan sign.
 */
package com.galronex.f8laike.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.StoreAnalysisEntity;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.NumberUtils;

import java.util.List;

public class ShouYingMingXiAdapter extends BaseQuickAdapter<StoreAnalysisEntity.StoreSettlementsBean, BaseViewHolder> {

    public ShouYingMingXiAdapter(List<StoreAnalysisEntity.StoreSettlementsBean> list) {
        super(R.layout.item_nomal_number, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreAnalysisEntity.StoreSettlementsBean item) {

        // The yuan sign is added here, outside fromat2.
        helper.setText(R.id.tv_retail_chengjiao, "¥"+NumberUtils.fromat2(item.getJsje()));
        helper.setText(R.id.tv_name, CommonUtils.getString(item.getJsmc()));
    }
}
