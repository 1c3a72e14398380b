/*
 * Lists settlement methods with their amounts, each amount shown behind a currency sign after
 * NumberUtils.fromat2 formatting.
 */
package com.galronex.f8laike.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.business.TodayBusinessEntity;
import com.galronex.f8laike.utils.NumberUtils;

import java.util.List;

public class BusinessAdapter extends BaseQuickAdapter<TodayBusinessEntity.DataDTO.Settlement,BaseViewHolder> {

    public BusinessAdapter(List<TodayBusinessEntity.DataDTO.Settlement> list) {
        super(R.layout.item_business_settlement_method, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, TodayBusinessEntity.DataDTO.Settlement item) {
        helper.setText(R.id.tv_title, item.getJsmc());
        // The amount arrives as a string and is parsed with Double.parseDouble, so "12.5" works
        // but a non-numeric value throws NumberFormatException and null throws
        // NullPointerException while binding.
        helper.setText(R.id.tv_value, "￥" + NumberUtils.fromat2(Double.parseDouble(item.getJe())));
    }
}
