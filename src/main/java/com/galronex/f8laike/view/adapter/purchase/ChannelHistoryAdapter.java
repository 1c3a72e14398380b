/*
 * Binds each channel record into the shared item_wholesale_history_list layout: record code, date,
 * channel warehouse name, warehouse name, quantity, amount, maker and a status badge. The amount
 * is masked with "*" when setShowMoney(false) has been called. The badge's look is chosen from the
 * record's status.
 */
package com.galronex.f8laike.view.adapter.purchase;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.channel.ChannelListBean;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.NumberUtils;

import java.util.List;

public class ChannelHistoryAdapter extends BaseQuickAdapter<ChannelListBean.DataBean, BaseViewHolder> {
    /**
     * Defaults to showing amounts until setShowMoney changes it.
     */
    private boolean isShowPricePermission = true;

    public ChannelHistoryAdapter(List<ChannelListBean.DataBean> data) {
        super(R.layout.item_wholesale_history_list, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ChannelListBean.DataBean dataBean) {
        baseViewHolder.setText(R.id.tv_form_name, dataBean.getRecord_code());

        baseViewHolder.setText(R.id.tv_form_time, dataBean.getRq());
        // qdckmc fills the line labelled channel warehouse and ckmc the line labelled warehouse,
        // matching the labels set below.
        baseViewHolder.setText(R.id.tv_adjust_for_form, CommonUtils.getString(dataBean.getQdckmc()));
        baseViewHolder.setText(R.id.tv_adjust_term_form, CommonUtils.getString(dataBean.getCkmc()));

        // The quantity uses fromat1 and the amount uses fromat2, the same formatting as the other
        // history lists.
        baseViewHolder.setText(R.id.tv_starting_date, NumberUtils.fromat1(dataBean.getNum()));
        baseViewHolder.setText(R.id.tv_termination_date, isShowPricePermission ? NumberUtils.fromat2(dataBean.getMoney()) : "*");
        baseViewHolder.setText(R.id.tv_zr_name, CommonUtils.getString(dataBean.getZdr()));

        // The labels are set on each bind because the layout is shared with another list and its
        // default label text does not fit these records.
        baseViewHolder.setText(R.id.tv_storehouse, "渠道仓库: ");
        baseViewHolder.setText(R.id.tv_title3, "仓库: ");

        TextView textView = (TextView) baseViewHolder.getView(R.id.tv_form_status);

        // Sent, draft and accepted records each get their own background, label and text color.
        if (dataBean.getStatus() == ChannelListBean.RjStatus.SEND) {
            textView.setBackgroundResource(R.drawable.shape_form_green);
            textView.setText("已发出");
            textView.setTextColor(getContext().getResources().getColor(R.color.color_58E296));
        } else if (dataBean.getStatus() == ChannelListBean.RjStatus.DRAFT) {
            textView.setBackgroundResource(R.drawable.shape_form_ffeddd);
            textView.setText("草稿");
            textView.setTextColor(getContext().getResources().getColor(R.color.color_FF7B02));
        } else if (dataBean.getStatus() == ChannelListBean.RjStatus.ACCEPTANCE) {
            textView.setBackgroundResource(R.drawable.shape_form_e9e9ea);
            textView.setText("已验收");
            textView.setTextColor(getContext().getResources().getColor(R.color.color_929395));
        }
    }

    /**
     * Only rows bound after this call use the new setting.
     */
    public void setShowMoney(boolean isShowMoney) {
        this.isShowPricePermission = isShowMoney;
    }
}
