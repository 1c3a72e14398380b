/*
 * Binds each reservation activity to a list row: the status label is coloured by its status text,
 * and the activity name, four counters and time are filled in. Taps on the VIP card and share
 * views are reported through the adapter's child-click listener rather than the row click.
 */
package com.galronex.f8laike.view.activity.reservation.adapter;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.bean.YyqdListBean;

import java.util.List;

public class ReservationListAdapter extends BaseQuickAdapter<YyqdListBean.EntitiesBean, BaseViewHolder> {

    public ReservationListAdapter(List<YyqdListBean.EntitiesBean> data) {
        // Rows are inflated from item_reservation_list; the list passed in is the adapter's
        // backing data.
        super(R.layout.item_reservation_list, data);
        // Only views registered here fire the child-click callback, so a new tappable view in the
        // row layout must be added to this call.
        addChildClickViewIds(R.id.card_vip, R.id.tv_yy_share);
    }

    @Override
    protected void convert(BaseViewHolder holder, YyqdListBean.EntitiesBean entity) {
        entity.getStatus();
        // The status text drives both the colour choice below and the label text, so the same
        // value decides how the label looks and what it says.
        String statusName = entity.getStatusName();

        TextView tv_yy_status=holder.getView(R.id.tv_yy_status);
        // The two named status texts get green and yellow styling; any other text, including null,
        // falls through to the grey styling.
        if("生效中".equals(statusName)){
            tv_yy_status.setTextColor(ContextCompat.getColor(getContext(),R.color.green_text_color));
            tv_yy_status.setBackgroundResource(R.drawable.sp_bg_green_r2);
        }else if("未开始".equals(statusName)){
            tv_yy_status.setTextColor(ContextCompat.getColor(getContext(),R.color.yellow_text_color));
            tv_yy_status.setBackgroundResource(R.drawable.sp_bg_yellow_r2);
        }else {
            tv_yy_status.setTextColor(ContextCompat.getColor(getContext(),R.color.color_76));
            tv_yy_status.setBackgroundResource(R.drawable.sp_bg_f1_r2);
        }

        holder.setText(R.id.tv_yyhd_name,entity.getActionName());
        holder.setText(R.id.tv_yy_status,statusName);

        // The counters are concatenated with an empty string so that setText receives text rather
        // than an int.
        holder.setText(R.id.tv_cgyy,entity.getGuidePreBookNum()+"");
        holder.setText(R.id.tv_yyjr,entity.getGuideTodPreBookNum()+"");
        holder.setText(R.id.tv_jrqd,entity.getGuideTodSignInNum()+"");
        holder.setText(R.id.tv_mryy,entity.getGuideTomPreBookNum()+"");
        holder.setText(R.id.tv_yy_time,entity.getActTime());

    }


}
