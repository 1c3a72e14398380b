/*
 * Lists historical deposit records: document number, date, store, deposit amount, phone and
 * customer, plus a status badge. The amount is reformatted only when it parses as a number;
 * otherwise the raw string is shown. Three known status strings each set their own text color and
 * background.
 */
package com.galronex.f8laike.view.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.bean.DepositListBean;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.NumberUtils;

import java.util.List;

public class HistoryDepositListAdapter extends BaseQuickAdapter<DepositListBean.DataBean, BaseViewHolder> {

    public HistoryDepositListAdapter(@Nullable List<DepositListBean.DataBean> data) {
        super(R.layout.item_history_deposit_list, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DepositListBean.DataBean item) {
        helper.setText(R.id.tv_deposit_djbh, "单据编号：" + CommonUtils.getString(item.getDjbh()));
        helper.setText(R.id.tv_deposit_rq, "日    期：" + CommonUtils.getString(item.getRq()));
        helper.setText(R.id.tv_deposit_md, "门    店：" + CommonUtils.getString(item.getKhmc()));
        // The raw value is kept as the fallback. "100" becomes fromat2(100.0), while a non-numeric
        // string throws NumberFormatException and stays as it is.
        String je = item.getJe();
        try {
            je = NumberUtils.fromat2(Double.parseDouble(je));
        } catch (NumberFormatException | NullPointerException e) {
            //不是double
        }
        helper.setText(R.id.tv_deposit_dj, "订    金：" + je);
        helper.setText(R.id.tv_deposit_sj, "手机号：" + CommonUtils.getString(item.getSj()));
        helper.setText(R.id.tv_deposit_gk, "顾    客：" + CommonUtils.getString(item.getGkmc()));
        String status = item.getStatus();
        TextView tvStatus = helper.getView(R.id.tv_deposit_status);
        // Each known status gets its own color and background. Any other status leaves the view's
        // current color and background unchanged.
        if ("已退款".equals(status)) {
            tvStatus.setTextColor(ContextCompat.getColor(getContext(),R.color.color_97));
            tvStatus.setBackgroundResource(R.drawable.sp_bg_f1_r2);
        } else if("已付款".equals(status)){
            tvStatus.setTextColor(ContextCompat.getColor(getContext(),R.color.color_FF7B02));
            tvStatus.setBackgroundResource(R.drawable.shape_rec_qudan_r2);
        } else if("已完成".equals(status)){
            tvStatus.setTextColor(ContextCompat.getColor(getContext(),R.color.color_5ECD95));
            tvStatus.setBackgroundResource(R.drawable.sp_bg_green_r2);
        }
        // The status text is set after the colors, and it is set for every status, known or not.
        helper.setText(R.id.tv_deposit_status, CommonUtils.getString(status));
    }
}
