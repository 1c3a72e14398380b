/*
 * Binds each store entry's name, shop code and user code into a list row, and colours all three
 * labels to show whether the entry is currently selected.
 */
package com.galronex.f8laike.view.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.bean.MobileStoreBean;
import com.galronex.f8laike.utils.CommonUtils;

public class MobileStoreAdapter extends BaseQuickAdapter<MobileStoreBean.DataBean, BaseViewHolder> {


    public MobileStoreAdapter() {
        super(R.layout.item_mobile_store);

    }

    @Override
    protected void convert(BaseViewHolder holder, MobileStoreBean.DataBean item) {
        // The selected flag is read from the item on every bind, so toggling it shows only after
        // the row is rebound. Both branches set a colour, so a recycled row never keeps the
        // previous item's highlight.
        holder.setTextColor(R.id.tv_store_name, item.isSelect() ? ContextCompat.getColor(getContext(), R.color.them_blue) :
                ContextCompat.getColor(getContext(), R.color.color_3d));
        holder.setTextColor(R.id.tv_user_code, item.isSelect() ? ContextCompat.getColor(getContext(), R.color.them_blue) :
                ContextCompat.getColor(getContext(), R.color.color_3d));
        holder.setTextColor(R.id.tv_store_code, item.isSelect() ? ContextCompat.getColor(getContext(), R.color.them_blue) :
                ContextCompat.getColor(getContext(), R.color.color_3d));
        holder.setText(R.id.tv_user_code, CommonUtils.getString(item.getUsercode()));
        holder.setText(R.id.tv_store_code, CommonUtils.getString(item.getShopcode()));
        holder.setText(R.id.tv_store_name, CommonUtils.getString(item.getShopname()));
    }
}
