/*
 * Binds customer debt rows into the customer-debt item layout. The first item of the data list is
 * a header row filled from the Title getters, and every later item shows one customer's fields.
 * Any null text becomes an empty string, so no cell shows "null".
 */
package com.galronex.f8laike.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.CustomerDebtEntity;
import com.galronex.f8laike.utils.NumberUtils;

import java.util.List;

/**
 * 类说明:客户欠款
 */
public class HomeCustomerDebtAdapter extends BaseQuickAdapter<CustomerDebtEntity, BaseViewHolder> {

    public HomeCustomerDebtAdapter(List<CustomerDebtEntity> entities) {
        super(R.layout.item_home_customer_debt, entities);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, CustomerDebtEntity dto) {
        // Index 0 in the data list is the caption row; every other index is a customer row.
        int position = getItemPosition(dto);
        if (position == 0) {
            viewHolder.setText(R.id.tv_debt_qydm, dto.getQydmTitle() != null ? dto.getQydmTitle() : "");
            viewHolder.setText(R.id.tv_debt_qymc, dto.getQymcTitle() != null ? dto.getQymcTitle() : "");
            viewHolder.setText(R.id.tv_debt_khdm, dto.getKhdmTitle() != null ? dto.getKhdmTitle() : "");
            viewHolder.setText(R.id.tv_debt_khmc, dto.getKhmcTitle() != null ? dto.getKhmcTitle() : "");
            viewHolder.setText(R.id.tv_debt_qmqk, dto.getQmqkTitle() != null ? dto.getQmqkTitle() : "");
        } else {
            viewHolder.setText(R.id.tv_debt_qydm, dto.getQydm() != null ? dto.getQydm() : "");
            viewHolder.setText(R.id.tv_debt_qymc, dto.getQymc() != null ? dto.getQymc() : "");
            viewHolder.setText(R.id.tv_debt_khdm, dto.getKhdm() != null ? dto.getKhdm() : "");
            viewHolder.setText(R.id.tv_debt_khmc, dto.getKhmc() != null ? dto.getKhmc() : "");
            // Only the outstanding amount is numeric, so it alone is formatted with
            // NumberUtils.fromat2.
            viewHolder.setText(R.id.tv_debt_qmqk, NumberUtils.fromat2(dto.getQmqk()));
        }
    }
}
