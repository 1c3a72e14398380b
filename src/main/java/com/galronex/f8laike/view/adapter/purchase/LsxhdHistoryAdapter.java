/*
 * Binds ChannelNoticeListBean rows to the shared wholesale-history layout. It fills number, date,
 * customer name, a second name field, quantity, amount and maker, and sets fixed shop and clerk
 * captions. The amount shows as "*" after setShowMoney(false). The status badge is chosen from
 * three cases: draft, accepted and recorded.
 */
package com.galronex.f8laike.view.adapter.purchase;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.bean.ChannelNoticeListBean;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.NumberUtils;

import java.util.List;

public class LsxhdHistoryAdapter extends BaseQuickAdapter<ChannelNoticeListBean.DataBean, BaseViewHolder> {

    /**
     * Read at bind time; when false the amount column shows "*".
     */
    private boolean isShowPricePermission = true;


    public LsxhdHistoryAdapter(List<ChannelNoticeListBean.DataBean> data) {
        super(R.layout.item_wholesale_history_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChannelNoticeListBean.DataBean item) {
        helper.setText(R.id.tv_form_name, item.getDjbh());
        helper.setText(R.id.tv_form_time, item.getRq());
        helper.setText(R.id.tv_adjust_for_form, CommonUtils.getString(item.getKhmc()));
        helper.setText(R.id.tv_adjust_term_form, CommonUtils.getString(item.getDm3_1()));
        helper.setText(R.id.tv_starting_date, NumberUtils.fromat1(item.getSl()));
        // Amounts here go through fromatDouble2, unlike HdckHistoryAdapter, which uses fromat2.
        helper.setText(R.id.tv_termination_date, isShowPricePermission ? NumberUtils.fromatDouble2(item.getJe()) : "*");
        helper.setText(R.id.tv_zr_name, CommonUtils.getString(item.getZdr()));
        helper.setText(R.id.tv_storehouse, "商店: ");
        helper.setText(R.id.tv_title3, "店员: ");
        // Only the three statuses below restyle the badge; any other status leaves the recycled
        // view's previous badge.
        TextView textView = helper.getView(R.id.tv_form_status);
        if (item.getStatus() == ChannelNoticeListBean.RjStatus.DRAFT) {
            textView.setBackgroundResource(R.drawable.shape_form_ffeddd);
            textView.setText("草稿");
            textView.setTextColor(getContext().getResources().getColor(R.color.color_FF7B02));
        } else if (item.getStatus() == ChannelNoticeListBean.RjStatus.SEND) {
            textView.setBackgroundResource(R.drawable.shape_form_green);
            textView.setText("已验收");
            textView.setTextColor(getContext().getResources().getColor(R.color.color_58E296));
        } else if (item.getStatus() == ChannelNoticeListBean.RjStatus.RECORD) {
            textView.setBackgroundResource(R.drawable.shape_form_e9e9ea);
            textView.setText("已记账");
            textView.setTextColor(getContext().getResources().getColor(R.color.color_929395));
        }
    }

    public void setShowMoney(boolean isShowPricePermission) {
        this.isShowPricePermission = isShowPricePermission;
    }

}
