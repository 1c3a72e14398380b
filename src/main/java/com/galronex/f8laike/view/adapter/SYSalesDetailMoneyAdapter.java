/*
 * Shows each payment as one row holding its trade-type name and its money text, which is passed
 * through from the entity without any number formatting.
 */
package com.galronex.f8laike.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.sy.SYSalesDetailEntity;

import java.util.List;

public class SYSalesDetailMoneyAdapter extends BaseQuickAdapter<SYSalesDetailEntity.DataDTO.PaymentDTO, BaseViewHolder> {
    public SYSalesDetailMoneyAdapter(List<SYSalesDetailEntity.DataDTO.PaymentDTO> data) {
        super(R.layout.item_sales_detail_money, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SYSalesDetailEntity.DataDTO.PaymentDTO paymentDTO) {
        holder.setText(R.id.tv_type, paymentDTO.getTrade_type_name());
        holder.setText(R.id.tv_money, paymentDTO.getMoney());
    }
}
