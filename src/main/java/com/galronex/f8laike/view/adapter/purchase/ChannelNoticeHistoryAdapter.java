/*
 * Binds each channel notice record into the shared item_wholesale_history_list layout: bill
 * number, date, channel name, warehouse name, quantity, amount, maker and a status badge. The
 * constructor scans the bill-tab permissions once and keeps the tab names for the "SH" and "JZ"
 * codes. convert later uses those names as the badge text for the two matching statuses, so the
 * labels follow the permission data. The amount is masked with "*" when setShowMoney(false) has
 * been called.
 */
package com.galronex.f8laike.view.adapter.purchase;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.bean.ChannelNoticeListBean;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.NumberUtils;

import java.util.List;

public class ChannelNoticeHistoryAdapter extends BaseQuickAdapter<ChannelNoticeListBean.DataBean, BaseViewHolder> {
    private boolean isShowPricePermission = true;
    /**
     * Badge text for ACCEPTANCE records; stays null when no permitted tab has code "SH".
     */
    private String buttonName1;
    /**
     * Badge text for ACCEPTANCE2 records; stays null when no permitted tab has code "JZ".
     */
    private String buttonName2;

    public ChannelNoticeHistoryAdapter(List<ChannelNoticeListBean.DataBean> data, List<PermissionEntity.EntityDTO.MenuPermissionsDTO.BillTabPermissionDTO> permissions) {
        super(R.layout.item_wholesale_history_list, data);
        // Only entries with permission count; when several carry the same code, the last one wins,
        // and a null list leaves both names null.
        if (permissions != null) {
            for (PermissionEntity.EntityDTO.MenuPermissionsDTO.BillTabPermissionDTO dto : permissions) {
                if (dto.isHasPermission()) {
                    String tabCode = dto.getTabCode();
                    if ("SH".equals(tabCode)) {
                        buttonName1 = dto.getTabName();
                    }
                    if ("JZ".equals(tabCode)) {
                        buttonName2 = dto.getTabName();
                    }
                }
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ChannelNoticeListBean.DataBean dataBean) {
        baseViewHolder.setText(R.id.tv_form_name, dataBean.getDjbh());

        baseViewHolder.setText(R.id.tv_form_time, dataBean.getRq());
        baseViewHolder.setText(R.id.tv_adjust_for_form, CommonUtils.getString(dataBean.getQdmc()));
        baseViewHolder.setText(R.id.tv_adjust_term_form, CommonUtils.getString(dataBean.getCkmc()));

        // The quantity uses fromat1 and the amount uses fromat2, which is masked by the price
        // permission.
        baseViewHolder.setText(R.id.tv_starting_date, NumberUtils.fromat1(dataBean.getSl()));
        baseViewHolder.setText(R.id.tv_termination_date, isShowPricePermission ? NumberUtils.fromat2(dataBean.getJe()) : "*");
        baseViewHolder.setText(R.id.tv_zr_name, CommonUtils.getString(dataBean.getZdr()));

        // The labels are set on each bind because the layout is shared with another list.
        baseViewHolder.setText(R.id.tv_storehouse, "渠道仓库: ");
        baseViewHolder.setText(R.id.tv_title3, "仓库: ");

        TextView textView = (TextView) baseViewHolder.getView(R.id.tv_form_status);

        // Draft and stopped records have fixed labels, while the two accepted states take their
        // labels from the permission tab names.
        if (dataBean.getStatus() == ChannelNoticeListBean.RjStatus.DRAFT) {
            textView.setBackgroundResource(R.drawable.shape_form_ffeddd);
            textView.setText("草稿");
            textView.setTextColor(getContext().getResources().getColor(R.color.color_FF7B02));
        } else if (dataBean.getStatus() == ChannelNoticeListBean.RjStatus.ACCEPTANCE) {
            textView.setBackgroundResource(R.drawable.shape_form_green);
            // If no "SH" tab was permitted, buttonName1 is null and TextView shows empty text.
            textView.setText(buttonName1);
            textView.setTextColor(getContext().getResources().getColor(R.color.color_58E296));
        } else if (dataBean.getStatus() == ChannelNoticeListBean.RjStatus.RECORD) {
            textView.setBackgroundResource(R.drawable.shape_form_e9e9ea);
            textView.setText("已终止");
            textView.setTextColor(getContext().getResources().getColor(R.color.color_929395));
        } else if (dataBean.getStatus() == ChannelNoticeListBean.RjStatus.ACCEPTANCE2) {
            textView.setBackgroundResource(R.drawable.shape_form_green2);
            textView.setText(buttonName2);
            textView.setTextColor(getContext().getResources().getColor(R.color.color_blue));
        }
    }

    /**
     * Only rows bound after this call use the new setting.
     */
    public void setShowMoney(boolean isShowMoney) {
        this.isShowPricePermission = isShowMoney;
    }
}
