/*
 * Binds rejected purchase records into rows of a history list that shares its layout with the
 * distribution history screen. Each row shows the document number, date, supplier, warehouse,
 * quantity, amount and document maker, and the generic title views are relabelled for this screen.
 * A status badge distinguishes accepted records from all others. A caller-set flag decides whether
 * amounts are visible or masked.
 */
package com.galronex.f8laike.view.adapter.purchase;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.purchase.PurchaseRejectedEntity;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.NumberUtils;

import java.util.List;

public class RejectedHistoryAdapter  extends BaseQuickAdapter<PurchaseRejectedEntity.Rejected, BaseViewHolder> {

    public RejectedHistoryAdapter(List<PurchaseRejectedEntity.Rejected> data) {
        super(R.layout.item_distribution_history_list, data);
    }

    /**
     * Defaults to showing amounts. convert reads the flag on every bind, so a change only reaches
     * rows bound after it unless the caller refreshes the list.
     */
    private boolean isShowPricePermission = true;

    @Override
    protected void convert(@NonNull BaseViewHolder holder, PurchaseRejectedEntity.Rejected rejected) {
        holder.setText(R.id.tv_form_name,rejected.getDjbh());
        holder.setText(R.id.tv_form_time,rejected.getRq());
        holder.setText(R.id.tv_adjust_for_form, CommonUtils.getString(rejected.getGhsmc()));
        holder.setText(R.id.tv_adjust_term_form,CommonUtils.getString(rejected.getCkmc()));
        holder.setText(R.id.tv_starting_date, NumberUtils.fromat1(rejected.getSl()));
        // With the flag off, the amount is masked as "*", while the quantity stays visible.
        holder.setText(R.id.tv_termination_date,isShowPricePermission ? NumberUtils.fromat2(rejected.getJe()) : "*");
        holder.setText(R.id.tv_zr_name,CommonUtils.getString(rejected.getZdr()));

        // The shared layout's title views are overwritten on each bind to label the supplier and
        // warehouse fields for this list.
        holder.setText(R.id.tv_storehouse, "供货商:");
        holder.setText(R.id.tv_title3, "仓库:");

        TextView mTvFormStatus = ((TextView) holder.getView(R.id.tv_form_status));
        // Only Acceptance gets the green badge. Every other status, including any added later,
        // falls through to the blue draft badge.
        if (rejected.getStatus() == PurchaseRejectedEntity.RjStatus.Acceptance){
            mTvFormStatus.setBackgroundResource(R.drawable.shape_form_green);
            mTvFormStatus.setText("已验收");
            mTvFormStatus.setTextColor(getContext().getResources().getColor(R.color.color_58E296));
        }else {
            mTvFormStatus.setBackgroundResource(R.drawable.shape_form_blue);
            mTvFormStatus.setText("草稿");
            mTvFormStatus.setTextColor(getContext().getResources().getColor(R.color.color_3C98FF));
        }
    }

    public void setShowMoney(boolean show){
        this.isShowPricePermission = show;
    }

}
