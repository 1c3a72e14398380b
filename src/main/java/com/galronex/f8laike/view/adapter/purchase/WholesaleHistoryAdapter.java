/*
 * Binds wholesale records into history rows with number, date, warehouse, customer, quantity,
 * amount and document maker. The amount can be masked through a caller-set flag. The status badge
 * has five styled states. Two of them take their label text from the permission tab names captured
 * by setTabPermission. For the "pftz" type, accepted records show the SH tab's name instead of the
 * fixed accepted label. Callers therefore set the tab permissions and type before rows bind, or
 * refresh the list afterwards.
 */
package com.galronex.f8laike.view.adapter.purchase;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.purchase.PurchaseWholesaleEntity;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.NumberUtils;

import java.util.List;

public class WholesaleHistoryAdapter extends BaseQuickAdapter<PurchaseWholesaleEntity.Rejected, BaseViewHolder> {

    private List<PermissionEntity.EntityDTO.MenuPermissionsDTO.BillTabPermissionDTO> tabPermission;
    /**
     * Scans the tabs once and keeps the names of the permitted SH and JZ tabs for the badge. A
     * null list returns early and leaves any names already captured in place.
     */
    public void setTabPermission(List<PermissionEntity.EntityDTO.MenuPermissionsDTO.BillTabPermissionDTO> tabPermission){
        this.tabPermission = tabPermission;
        if (tabPermission == null) return;
        for (PermissionEntity.EntityDTO.MenuPermissionsDTO.BillTabPermissionDTO billTabPermissionDTO : tabPermission) {
            // Tabs without permission are skipped, so their names never reach the badge. If
            // several permitted entries share a code, the last one wins.
            if (billTabPermissionDTO.isHasPermission()){
                String tabCode = billTabPermissionDTO.getTabCode();
                if ("SH".equals(tabCode)){
                    buttonName1 = billTabPermissionDTO.getTabName();
                }
                if ("JZ".equals(tabCode)){
                    buttonName2 = billTabPermissionDTO.getTabName();
                }
            }
        }
    }
    private String buttonName1;
    private String buttonName2;

    public WholesaleHistoryAdapter(List<PurchaseWholesaleEntity.Rejected> data) {
        super(R.layout.item_wholesale_history_list, data);
    }

    /**
     * Defaults to showing amounts. The flag is read at bind time, so a change needs a refresh to
     * reach rows already bound.
     */
    private boolean isShowPricePermission = true;
    @Override
    protected void convert(@NonNull BaseViewHolder holder, PurchaseWholesaleEntity.Rejected rejected) {
        holder.setText(R.id.tv_form_name,rejected.getDjbh());
        holder.setText(R.id.tv_form_time,rejected.getRq());
        // The warehouse goes into the first field and the customer into the second, matching the
        // titles set just below.
        holder.setText(R.id.tv_adjust_for_form, CommonUtils.getString(rejected.getCkmc()));
        holder.setText(R.id.tv_adjust_term_form,CommonUtils.getString(rejected.getKhmc()));
        holder.setText(R.id.tv_starting_date, NumberUtils.fromat1(rejected.getSl()));
        holder.setText(R.id.tv_termination_date,isShowPricePermission ? NumberUtils.fromat2(rejected.getJe()) : "*");
        holder.setText(R.id.tv_zr_name,CommonUtils.getString(rejected.getZdr()));

        holder.setText(R.id.tv_storehouse, "仓库: ");
        holder.setText(R.id.tv_title3, "客户: ");

        TextView mTvFormStatus = ((TextView) holder.getView(R.id.tv_form_status));
        // Both accepted states take their text from permission tab names: ACCEPTANCE uses the SH
        // name only when type is "pftz", and ACCEPTANCE2 always uses the JZ name.
        if (rejected.getStatus() == PurchaseWholesaleEntity.RjStatus.ACCEPTANCE){
            mTvFormStatus.setBackgroundResource(R.drawable.shape_form_green);
            // The type is compared with "pftz" as a literal first, so a null type simply selects
            // the fixed accepted label.
            if ("pftz".equals(type)){
                mTvFormStatus.setText(buttonName1);
            }else {
                mTvFormStatus.setText("已验收");
            }
            mTvFormStatus.setTextColor(getContext().getResources().getColor(R.color.color_58E296));
        }else if (rejected.getStatus() == PurchaseWholesaleEntity.RjStatus.DRAFT){
            mTvFormStatus.setBackgroundResource(R.drawable.shape_form_ffeddd);
            mTvFormStatus.setText("草稿");
            mTvFormStatus.setTextColor(getContext().getResources().getColor(R.color.color_FF7B02));
        }else if (rejected.getStatus() == PurchaseWholesaleEntity.RjStatus.RECORD){
            mTvFormStatus.setBackgroundResource(R.drawable.shape_form_e9e9ea);
            mTvFormStatus.setText("已记账");
            mTvFormStatus.setTextColor(getContext().getResources().getColor(R.color.color_929395));
        }else if (rejected.getStatus() == PurchaseWholesaleEntity.RjStatus.REVOKE){
            mTvFormStatus.setBackgroundResource(R.drawable.shape_form_e9e9ea);
            mTvFormStatus.setText("已终止");
            mTvFormStatus.setTextColor(getContext().getResources().getColor(R.color.color_929395));
        }else if (rejected.getStatus() == PurchaseWholesaleEntity.RjStatus.ACCEPTANCE2){
            mTvFormStatus.setBackgroundResource(R.drawable.shape_form_d8e7ff);
            mTvFormStatus.setText(buttonName2);
            mTvFormStatus.setTextColor(getContext().getResources().getColor(R.color.color_3c98ff));
        }
    }

    /**
     * The type only selects the accepted-state label. getType returns it as set.
     */
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setShowMoney(boolean show){
        this.isShowPricePermission = show;
    }

}
