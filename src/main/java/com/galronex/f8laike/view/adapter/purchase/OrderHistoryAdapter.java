/*
 * Binds PurchaseOrderEntity.Order rows to the distribution-history layout. It fills number, date,
 * supplier, warehouse, quantity, amount and maker, and sets fixed captions for the two location
 * fields. The amount shows as "*" after setShowMoney(false). The status badge has three looks, and
 * every status that is neither Termination nor Approval shows as a draft.
 */
package com.galronex.f8laike.view.adapter.purchase;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.purchase.PurchaseOrderEntity;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.NumberUtils;

import java.util.List;

public class OrderHistoryAdapter extends BaseQuickAdapter<PurchaseOrderEntity.Order, BaseViewHolder> {

    /**
     * Read on every bind; false masks the amount column with "*".
     */
    private boolean isShowPricePermission = true;
    private List<PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO> childFieldPermissionList;

    public OrderHistoryAdapter(List<PurchaseOrderEntity.Order> data) {
        super(R.layout.item_distribution_history_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PurchaseOrderEntity.Order item) {
        helper.setText(R.id.tv_form_name, item.getDjbh());
        helper.setText(R.id.tv_form_time, item.getRq());
        helper.setText(R.id.tv_adjust_for_form, CommonUtils.getString(item.getGhsmc()));
        helper.setText(R.id.tv_adjust_term_form, CommonUtils.getString(item.getCkmc()));
        helper.setText(R.id.tv_starting_date, NumberUtils.fromat1(item.getSl()));
        helper.setText(R.id.tv_termination_date, isShowPricePermission ? NumberUtils.fromat2(item.getJe()) : "*");
        helper.setText(R.id.tv_zr_name, CommonUtils.getString(item.getZdr()));
        // Captions are written on each bind, so these labels replace whatever the layout holds.
        helper.setText(R.id.tv_storehouse, "供货商:");
        helper.setText(R.id.tv_title3, "仓库:");

        TextView textView = helper.getView(R.id.tv_form_status);
        if (item.getStatus() == PurchaseOrderEntity.OrStatus.Termination) {
            textView.setBackgroundResource(R.drawable.shape_form_orange);
            textView.setText("已终止");
            textView.setTextColor(getContext().getResources().getColor(R.color.color_FFE9D3));
        } else if (item.getStatus() == PurchaseOrderEntity.OrStatus.Approval) {
            textView.setBackgroundResource(R.drawable.shape_form_green);
            textView.setText("已审批");
            textView.setTextColor(getContext().getResources().getColor(R.color.color_58E296));
        } else {
            textView.setBackgroundResource(R.drawable.shape_form_blue);
            textView.setText("草稿");
            textView.setTextColor(getContext().getResources().getColor(R.color.color_3C98FF));
        }
    }

    /**
     * Takes effect only for rows bound after the call; the list is not refreshed here.
     */
    public void setShowMoney(boolean isShowPricePermission) {
        this.isShowPricePermission = isShowPricePermission;
    }


}
