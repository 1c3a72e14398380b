/*
 * Binds collection and payment records into history rows whose wording depends on two caller-set
 * flags. isXsfy chooses between the expense amount and the received amount and sets the matching
 * title. isCgfk chooses between supplier and customer for the counterparty. The fee-type row is
 * shown only when both flags are set. The badge is styled for draft and recorded statuses.
 */
package com.galronex.f8laike.view.adapter.purchase;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.bean.SaleCollectListBean;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.NumberUtils;

import java.util.List;

public class SaleCollectHistoryAdapter extends BaseQuickAdapter<SaleCollectListBean.DataBean, BaseViewHolder> {

    public SaleCollectHistoryAdapter(List<SaleCollectListBean.DataBean> data) {
        super(R.layout.item_sale_collect_history, data);
    }

    /**
     * Both flags default to false and are read on every bind, so they should be set before the
     * list is shown or followed by a refresh.
     */
    private boolean isXsfy = false;
    private boolean isCgfk = false;

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SaleCollectListBean.DataBean dataBean) {
        holder.setText(R.id.tv_form_name,dataBean.getDjbh());
        holder.setText(R.id.tv_form_time,dataBean.getRq());
        // For example, isXsfy true shows je under the expense title, and false shows sjje under
        // the received-amount title.
        holder.setText(R.id.tv_starting_date, NumberUtils.fromat2(isXsfy ? dataBean.getJe() : dataBean.getSjje()));
        holder.setText(R.id.tv_starting_title,isXsfy ? "费用金额：" : "收款金额：");
        holder.setText(R.id.tv_zr_name,CommonUtils.getString(dataBean.getZdr()));


        holder.setText(R.id.tv_storehouse, isCgfk ? "供货商: " : "客户: ");
        holder.setText(R.id.tv_adjust_for_form, CommonUtils.getString(isCgfk? dataBean.getGhsmc() : dataBean.getKhmc()));

        // setGone hides the row unless both flags are true.
        holder.setGone(R.id.ll_fyxz_layout, !(isXsfy && isCgfk));
        String ffxz = dataBean.getFfxz();
        // The codes "0", "1" and "2" become fixed labels, and any other value, including null, is
        // passed through unchanged.
        if ("0".equals(ffxz)){
            ffxz = "对方代付";
        }else if ("1".equals(ffxz)){
            ffxz = "我方代付";
        }else if ("2".equals(ffxz)){
            ffxz = "我方自付";
        }
        holder.setText(R.id.tv_fyxz_value,ffxz);

        TextView mTvFormStatus = ((TextView) holder.getView(R.id.tv_form_status));
        // Statuses other than DRAFT and RECORD leave the badge as it was.
        if (dataBean.getRecordStatus() == SaleCollectListBean.RecordStatus.DRAFT) {
            mTvFormStatus.setBackgroundResource(R.drawable.shape_form_blue20);
            mTvFormStatus.setText("草稿");
            mTvFormStatus.setTextColor(getContext().getResources().getColor(R.color.color_blue));
        }else if (dataBean.getRecordStatus() == SaleCollectListBean.RecordStatus.RECORD){
            mTvFormStatus.setBackgroundResource(R.drawable.shape_form_e9e9ea);
            mTvFormStatus.setText("已记账");
            mTvFormStatus.setTextColor(getContext().getResources().getColor(R.color.color_929395));
        }

    }

    public void setXsfy(boolean xsfy) {
        isXsfy = xsfy;
    }

    public void setCgfk(boolean cgfk) {
        isCgfk = cgfk;
    }
}
