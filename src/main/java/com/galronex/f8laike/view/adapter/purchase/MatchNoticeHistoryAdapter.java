/*
 * Binds MatchListBean rows to the shared history layout. For two statuses, the badge text comes
 * from tab permissions given at construction. The constructor scans that list once and keeps the
 * names of permitted tabs coded SH and JZ, which convert shows for ACCEPTANCE and ACCEPTANCE2. The
 * type string from setType only switches the two location captions between a shop and warehouse
 * pair and a move-out and move-in pair.
 */
package com.galronex.f8laike.view.adapter.purchase;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.bean.MatchListBean;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.NumberUtils;

import java.util.List;

public class MatchNoticeHistoryAdapter extends BaseQuickAdapter<MatchListBean.DataBean, BaseViewHolder> {
    private String type;
    /**
     * Name of the permitted SH tab. It stays null when no permitted entry has that code, and a
     * later match overwrites an earlier one.
     */
    private String buttonName1;
    /**
     * Name of the permitted JZ tab, filled by the same scan and with the same null and overwrite
     * rules.
     */
    private String buttonName2;
    public MatchNoticeHistoryAdapter(List<MatchListBean.DataBean> data,
                                     List<PermissionEntity.EntityDTO.MenuPermissionsDTO.BillTabPermissionDTO> billTabPermission) {
        super(R.layout.item_wholesale_history_list, data);
        // A null permission list leaves both names null.
        if(null!=billTabPermission){
            for(PermissionEntity.EntityDTO.MenuPermissionsDTO.BillTabPermissionDTO dto:billTabPermission){
                // Tabs without permission are skipped, so their names never reach the badge.
                if(dto.isHasPermission()){
                    String tabCode = dto.getTabCode();
                    if("SH".equals(tabCode)){
                        buttonName1=dto.getTabName();
                    }
                    if("JZ".equals(tabCode)){
                        buttonName2=dto.getTabName();
                    }
                }

            }
        }
    }

    /**
     * When false, the amount column shows "*"; it is read on each bind.
     */
    private boolean isShowPricePermission = true;

    @Override
    protected void convert(BaseViewHolder helper, MatchListBean.DataBean item) {
        helper.setText(R.id.tv_form_name, item.getDjbh());
        helper.setText(R.id.tv_form_time, item.getRq());
        helper.setText(R.id.tv_adjust_for_form, CommonUtils.getString(item.getCkmc()));
        helper.setText(R.id.tv_adjust_term_form, CommonUtils.getString(item.getKhmc()));
        helper.setText(R.id.tv_starting_date, NumberUtils.fromat1(item.getSl()));
        helper.setText(R.id.tv_termination_date, isShowPricePermission ? NumberUtils.fromat2(item.getJe()) : "*");
        helper.setText(R.id.tv_zr_name, CommonUtils.getString(item.getZdr()));
        // Only "yctz" swaps both captions; any other type, including null, keeps shop and
        // warehouse.
        helper.setText(R.id.tv_title3, "yctz".equals(type)?"移出仓: ":"商店: ");
        helper.setText(R.id.tv_storehouse, "yctz".equals(type)?"移入仓: ":"仓库: ");
        TextView textView = helper.getView(R.id.tv_form_status);

        // Four statuses restyle the badge; any other status leaves the recycled view's previous
        // badge unchanged.
        if (item.getStatus() == MatchListBean.RjStatus.DRAFT) {//草稿
            textView.setBackgroundResource(R.drawable.shape_form_ffeddd);
            textView.setText("草稿");
            textView.setTextColor(getContext().getResources().getColor(R.color.color_FF7B02));
        } else if (item.getStatus() == MatchListBean.RjStatus.ACCEPTANCE) {//审核页签名称
            textView.setBackgroundResource(R.drawable.shape_form_green);
            textView.setText(buttonName1);
            textView.setTextColor(getContext().getResources().getColor(R.color.color_58E296));
        } else if (item.getStatus() == MatchListBean.RjStatus.REVOKE) {//终止
            textView.setBackgroundResource(R.drawable.shape_form_e9e9ea);
            textView.setText("已终止");
            textView.setTextColor(getContext().getResources().getColor(R.color.color_929395));
        }  else if (item.getStatus() == MatchListBean.RjStatus.ACCEPTANCE2) {//记账页签名称
            textView.setBackgroundResource(R.drawable.shape_form_d8e7ff);
            textView.setText(buttonName2);
            textView.setTextColor(getContext().getResources().getColor(R.color.color_3c98ff));
        }
    }

    public void setShowMoney(boolean isShowPricePermission) {
        this.isShowPricePermission = isShowPricePermission;
    }

    public void setType(String type) {
        this.type = type;
    }
}
