package com.galronex.f8laike.view.adapter.purchase;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.bean.SdjsdListBean;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.NumberUtils;

import java.util.List;

/**
 * Binds settlement document summaries into history rows with number, date, amount, document maker,
 * customer and channel names. A status badge is styled for the draft and recorded states. Text
 * fields go through CommonUtils.getString and the amount through NumberUtils.fromat2 before
 * display.
 */
public class SdjsdHistoryAdapter extends BaseQuickAdapter<SdjsdListBean.DataBean, BaseViewHolder> {

    public SdjsdHistoryAdapter(List<SdjsdListBean.DataBean> data) {
        super(R.layout.item_sdjsd_history, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, SdjsdListBean.DataBean dataBean) {
        baseViewHolder.setText(R.id.tv_form_name, dataBean.getDjbh());
        baseViewHolder.setText(R.id.tv_form_time, dataBean.getRq());
        // Shows only the amount, formatted with fromat2. There is no masking flag here, unlike the
        // purchase history adapters.
        baseViewHolder.setText(R.id.tv_starting_date, NumberUtils.fromat2(dataBean.getJe()));
        baseViewHolder.setText(R.id.tv_zr_name, CommonUtils.getString(dataBean.getZdr()));

        baseViewHolder.setText(R.id.tv_adjust_for_form, CommonUtils.getString(dataBean.getKhmc()));

        baseViewHolder.setText(R.id.tv_qd_text, CommonUtils.getString(dataBean.getQdmc()));

        TextView mTvFormStatus = baseViewHolder.getView(R.id.tv_form_status);
        // Only DRAFT and RECORD restyle the badge, and other statuses leave it as it was.
        if (dataBean.getRecordStatus() == SdjsdListBean.RecordStatus.DRAFT) {
            mTvFormStatus.setBackgroundResource(R.drawable.shape_form_blue20);
            mTvFormStatus.setText("草稿");
            mTvFormStatus.setTextColor(getContext().getResources().getColor(R.color.color_blue));
        } else if (dataBean.getRecordStatus() == SdjsdListBean.RecordStatus.RECORD) {
            mTvFormStatus.setBackgroundResource(R.drawable.shape_form_e9e9ea);
            mTvFormStatus.setText("已记账");
            mTvFormStatus.setTextColor(getContext().getResources().getColor(R.color.color_929395));
        }
    }
}
