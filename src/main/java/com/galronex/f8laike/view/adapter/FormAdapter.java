/*
 * Binds form history rows into cards with the form number, date, adjustment kind, the text from
 * getShowLxdj, start and end dates, maker and a status badge. Dates pass through
 * DateUtils.dateFormat3 and the remaining strings through CommonUtils.getString. The badge's
 * background, text and colour come from the row's FormStatus.
 */
package com.galronex.f8laike.view.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.form.FormHistoryEntity;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.DateUtils;

import java.util.List;

public class FormAdapter extends BaseQuickAdapter<FormHistoryEntity.RowsBean, BaseViewHolder> {

    public FormAdapter(List<FormHistoryEntity.RowsBean> data) {
        super(R.layout.item_form_history_list, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, FormHistoryEntity.RowsBean bean) {

        baseViewHolder.setText(R.id.tv_form_name, bean.getDjbh());
        baseViewHolder.setText(R.id.tv_form_time, DateUtils.dateFormat3(bean.getRq()));

        // 0-渠道调价，其他-客户调价
        int fplx = 0;
        // A null or unparseable fplx leaves fplx at 0, so such rows get the 0 label.
        try {
            fplx = Integer.parseInt(bean.getFplx());
        } catch (Exception e) {
            e.printStackTrace();
        }

        baseViewHolder.setText(R.id.tv_adjust_for_form, fplx == 0 ? "渠道调价" : "客户调价");
        baseViewHolder.setText(R.id.tv_adjust_term_form, CommonUtils.getString(bean.getShowLxdj()));
        baseViewHolder.setText(R.id.tv_starting_date, DateUtils.dateFormat3(bean.getRq_1()));
        baseViewHolder.setText(R.id.tv_termination_date, DateUtils.dateFormat3(bean.getRq_2()));
        baseViewHolder.setText(R.id.tv_zr_name, CommonUtils.getString(bean.getZdr()));
        TextView tvFormStatus = baseViewHolder.getView(R.id.tv_form_status);


        // Terminated gets the grey badge and Approved the green one. Every other status, including
        // null, falls through to the blue draft badge, since the enum is compared by reference.
        if (bean.getStatus() == FormHistoryEntity.FormStatus.Terminated) {
            tvFormStatus.setBackgroundResource(R.drawable.shape_form_gray);
            tvFormStatus.setText("已终止");
            tvFormStatus.setTextColor(getContext().getResources().getColor(R.color.color_929395));
        } else if (bean.getStatus() == FormHistoryEntity.FormStatus.Approved) {
            tvFormStatus.setBackgroundResource(R.drawable.shape_form_green);
            tvFormStatus.setText("已审核");
            tvFormStatus.setTextColor(getContext().getResources().getColor(R.color.color_58E296));
        } else {
            tvFormStatus.setBackgroundResource(R.drawable.shape_form_blue);
            tvFormStatus.setText("草稿");
            tvFormStatus.setTextColor(getContext().getResources().getColor(R.color.color_3C98FF));
        }


    }
}
