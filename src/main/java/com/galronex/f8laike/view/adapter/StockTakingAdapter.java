/*
 * Lists stock-taking history records in the item_distribution_history_list layout, showing codes,
 * time, quantity, amount, maker and a colored status badge. Three fields set through the setters
 * decide how the numbers appear: whether pattern formatting is used, which decimal pattern
 * applies, and whether the amount is shown or masked as "*". The setters only store values, so
 * they must be called before rows are bound, or the list refreshed afterwards, for a change to
 * show.
 */
package com.galronex.f8laike.view.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.stocktaking.StockTakingHistoryEntity;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.NumberUtils;

import java.util.List;

public class StockTakingAdapter extends BaseQuickAdapter<StockTakingHistoryEntity.History, BaseViewHolder> {

    /**
     * When false, quantity and amount use the fixed NumberUtils.fromat1 and fromat2 formats, and
     * editKjlx is ignored.
     */
    private boolean isShowJe = false;
    /**
     * Only "#0", "#0.0", "#0.00" and "#0.000" are recognised; any other value, including null,
     * leaves the plain Java string of the double.
     */
    private String editKjlx;
    /**
     * Defaults to true, so amounts stay visible until setShowMoney(false) masks them.
     */
    private boolean isShowPricePermission = true;

    public StockTakingAdapter(List<StockTakingHistoryEntity.History> data) {
        super(R.layout.item_distribution_history_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StockTakingHistoryEntity.History item) {
        helper.setText(R.id.tv_form_name, item.getRecord_code());
        helper.setText(R.id.tv_form_time, item.getLastchanged());
        helper.setText(R.id.tv_adjust_for_form, CommonUtils.getString(item.getTask_code()));
        helper.setText(R.id.tv_adjust_term_form, CommonUtils.getString(item.getQuwei()));
        double num = item.getNum();
        double money = item.getMoney();
        if (isShowJe) {
            helper.setText(R.id.tv_starting_date, NumberUtils.fromat1(num));
            String qualityStr = num + "";
            // With "#0", a quantity of 12.6 is rounded by Math.round to 13 and shown as "13"; with
            // no matching pattern it stays "12.6".
            if ("#0".equals(editKjlx)) {
                qualityStr = (int) Math.round(num) + "";
            } else if ("#0.0".equals(editKjlx)) {
                qualityStr = NumberUtils.fromatDouble1(num);
            } else if ("#0.00".equals(editKjlx)) {
                qualityStr = NumberUtils.fromatDouble2(num);
            } else if ("#0.000".equals(editKjlx)) {
                qualityStr = NumberUtils.fromatDouble3(num);
            }
            // The amount runs through the same pattern chain as the quantity, so both columns
            // share one precision.
            String moneyStr = money + "";
            if ("#0".equals(editKjlx)) {
                moneyStr = (int) Math.round(money) + "";
            } else if ("#0.0".equals(editKjlx)) {
                moneyStr = NumberUtils.fromatDouble1(money);
            } else if ("#0.00".equals(editKjlx)) {
                moneyStr = NumberUtils.fromatDouble2(money);
            } else if ("#0.000".equals(editKjlx)) {
                moneyStr = NumberUtils.fromatDouble3(money);
            }
            helper.setText(R.id.tv_starting_date, qualityStr);
            helper.setText(R.id.tv_termination_date, isShowPricePermission ? moneyStr : "*");
        } else {
            helper.setText(R.id.tv_starting_date, NumberUtils.fromat1(num));
            helper.setText(R.id.tv_termination_date, isShowPricePermission ? NumberUtils.fromat2(money) : "*");
        }
        helper.setText(R.id.tv_zr_name, CommonUtils.getString(item.getZdr()));
        TextView tvStorehouse = helper.getView(R.id.tv_storehouse);
        // The storehouse and tv_title3 captions are overwritten on every bind so that they label
        // the task code and quwei values bound above.
        tvStorehouse.setText("任务单号：");
        helper.setText(R.id.tv_title3, "区位：");
        TextView tvFormStatus = helper.getView(R.id.tv_form_status);
        // Revoke and Inventoried get their own gray and green badges; every other status falls
        // through to the blue draft badge.
        if (item.getStatus() == StockTakingHistoryEntity.TakingStatus.Revoke) {
            tvFormStatus.setBackgroundResource(R.drawable.shape_form_gray);
            tvFormStatus.setText("已终止");
            tvFormStatus.setTextColor(getContext().getResources().getColor(R.color.color_929395));
        } else if (item.getStatus() == StockTakingHistoryEntity.TakingStatus.Inventoried) {
            tvFormStatus.setBackgroundResource(R.drawable.shape_form_green);
            tvFormStatus.setText("已盘点");
            tvFormStatus.setTextColor(getContext().getResources().getColor(R.color.color_58E296));
        } else {
            tvFormStatus.setBackgroundResource(R.drawable.shape_form_blue);
            tvFormStatus.setText("草稿");
            tvFormStatus.setTextColor(getContext().getResources().getColor(R.color.color_3C98FF));
        }
    }

    public void setIsShowJe(boolean isshow) {
        isShowJe = isshow;
    }

    public void setDoubleType(String snrc_inventory_num) {
        editKjlx = snrc_inventory_num;
    }

    public void setShowMoney(boolean isShowPriceDistribution) {
        isShowPricePermission = isShowPriceDistribution;
    }
}
