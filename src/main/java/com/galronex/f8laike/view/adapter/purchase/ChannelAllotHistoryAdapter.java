/*
 * Binds each channel allot history record into item_allot_history_list: bill number, date, allot
 * type, inbound and outbound party names, quantity, amount, maker and a status badge. The numeric
 * allot type is mapped to a readable label before display, and the amount is masked with "*" when
 * setShowMoney(false) has been called. The badge's background, text and color are chosen from the
 * record's status.
 */
package com.galronex.f8laike.view.adapter.purchase;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.bean.ChannelAllotListBean;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.NumberUtils;

import java.util.List;

public class ChannelAllotHistoryAdapter extends BaseQuickAdapter<ChannelAllotListBean.DataBean, BaseViewHolder> {

    /**
     * Defaults to showing amounts until setShowMoney changes it.
     */
    private boolean isShowPricePermission = true;

    public ChannelAllotHistoryAdapter(List<ChannelAllotListBean.DataBean> data) {
        super(R.layout.item_allot_history_list, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ChannelAllotListBean.DataBean dataBean) {
        baseViewHolder.setText(R.id.tv_form_name, dataBean.getDjbh());

        baseViewHolder.setText(R.id.tv_form_time, dataBean.getRq());
        //转仓类型: 	0店铺-店铺 1店铺-客户 2客户-店铺 3客户-客户
        String fplx = dataBean.getFplx();
        // E.g. fplx "2" becomes "客户 – 商店"; any other value, null included, is passed unchanged to
        // CommonUtils.getString.
        if ("0".equals(fplx)) {
            fplx = "商店 – 商店";
        } else if ("1".equals(fplx)) {
            fplx = "商店 – 客户";
        } else if ("2".equals(fplx)) {
            fplx = "客户 – 商店";
        } else if ("3".equals(fplx)) {
            fplx = "客户 – 客户";
        }
        baseViewHolder.setText(R.id.tv_adjust_for_form, CommonUtils.getString(fplx));
        baseViewHolder.setText(R.id.tv_drf_term_form, CommonUtils.getString(dataBean.getDrfmc()));
        baseViewHolder.setText(R.id.tv_dcf_term_form, CommonUtils.getString(dataBean.getDcfmc()));

        // tv_starting_date holds the quantity, formatted with fromat1, and tv_termination_date
        // holds the amount, formatted with fromat2.
        baseViewHolder.setText(R.id.tv_starting_date, NumberUtils.fromat1(dataBean.getSl()));
        baseViewHolder.setText(R.id.tv_termination_date, isShowPricePermission ? NumberUtils.fromat2(dataBean.getJe()) : "*");
        baseViewHolder.setText(R.id.tv_zr_name, CommonUtils.getString(dataBean.getZdr()));

        TextView textView = (TextView) baseViewHolder.getView(R.id.tv_form_status);

        // Executed, draft, reviewed and stopped records each get their own background, label and
        // text color.
        if (dataBean.getRjStatus() == ChannelAllotListBean.RjStatus.EXECUTE) {
            textView.setBackgroundResource(R.drawable.shape_form_green);
            textView.setText("已执行");
            textView.setTextColor(getContext().getResources().getColor(R.color.color_58E296));
        } else if (dataBean.getRjStatus() == ChannelAllotListBean.RjStatus.DRAFT) {
            textView.setBackgroundResource(R.drawable.shape_form_ffeddd);
            textView.setText("草稿");
            textView.setTextColor(getContext().getResources().getColor(R.color.color_FF7B02));
        } else if (dataBean.getRjStatus() == ChannelAllotListBean.RjStatus.ACCEPTANCE) {
            textView.setBackgroundResource(R.drawable.shape_form_d8e7ff);
            textView.setText("已审核");
            textView.setTextColor(getContext().getResources().getColor(R.color.color_3c98ff));
        } else if (dataBean.getRjStatus() == ChannelAllotListBean.RjStatus.REVOKE) {
            textView.setBackgroundResource(R.drawable.shape_form_e9e9ea);
            textView.setText("已终止");
            textView.setTextColor(getContext().getResources().getColor(R.color.color_929395));
        }

    }

    /**
     * Only rows bound after this call use the new setting.
     */
    public void setShowMoney(boolean showMoney) {
        isShowPricePermission = showMoney;
    }
}
