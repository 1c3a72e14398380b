/*
 * Lists payment-method amounts, showing each entry's method name beside its amount formatted by
 * NumberUtils.fromat2.
 */
package com.galronex.f8laike.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.CustomDetailFaHuoHuiZong;
import com.galronex.f8laike.utils.NumberUtils;

import java.util.List;

public class BankAdapter extends BaseQuickAdapter<CustomDetailFaHuoHuiZong.WholeSaleStoreGatheringsDTO ,BaseViewHolder> {

    public BankAdapter(List<CustomDetailFaHuoHuiZong.WholeSaleStoreGatheringsDTO> list) {
        super(R.layout.item_nomal_number,list);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomDetailFaHuoHuiZong.WholeSaleStoreGatheringsDTO item) {
        // getJe() is passed straight to NumberUtils.fromat2, so its formatting rules decide how
        // the amount looks.
        helper.setText(R.id.tv_retail_chengjiao, NumberUtils.fromat2(item.getJe()));
        helper.setText(R.id.tv_name, item.getSkfsmc());
    }
}
