/*
 * Fills one transfer-out history row per record: code, time, receiving warehouse, remark, count,
 * money, creator and a status badge. The money field shows "*" when setShowMoney(false) has been
 * called. The badge picks grey, green or blue styling from the record's status.
 */
package com.galronex.f8laike.view.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.moving.warehouses.ShiftOutHistoryEntity;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.NumberUtils;

import java.util.List;

/**
 * 移出记录
 */
public class ShiftOutHistoryAdapter extends BaseQuickAdapter<ShiftOutHistoryEntity.DataDTO.History, BaseViewHolder> {
    /**
     * Defaults to true, so the amount is shown until setShowMoney(false) is called.
     */
    private boolean isShowPricePermission = true;


    public ShiftOutHistoryAdapter(List<ShiftOutHistoryEntity.DataDTO.History> list) {
        super(R.layout.item_distribution_history_list, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShiftOutHistoryEntity.DataDTO.History item) {




        helper.setText(R.id.tv_form_name, item.getRecord_code());
        helper.setText(R.id.tv_form_time, item.getLastchanged());

        helper.setText(R.id.tv_adjust_for_form, CommonUtils.getString(item.getShift_in_shop_name()));//移入仓库



        helper.setText(R.id.tv_adjust_term_form, CommonUtils.getString(item.getBz()));

        helper.setText(R.id.tv_starting_date, NumberUtils.fromat1(item.getNum()));
        helper.setText(R.id.tv_termination_date, isShowPricePermission?NumberUtils.fromat2(item.getMoney()):"*");

        helper.setText(R.id.tv_zr_name, CommonUtils.getString(item.getZdr()));  //制单人

        TextView tv_storehouse = helper.getView(R.id.tv_storehouse);
        // The label is written on every bind because the row layout is shared with other history
        // lists.
        tv_storehouse.setText("移入仓库：");

        TextView textview = helper.getView(R.id.tv_form_status);
        // Revoke shows a grey terminated badge and Issue a green sent badge; any other status
        // value falls through to the blue draft badge.
        if (item.getStatus()==ShiftOutHistoryEntity.EnStatus.Revoke){
            textview.setBackgroundResource(R.drawable.shape_form_gray);
            textview.setText("已终止");
            textview.setTextColor(getContext().getResources().getColor(R.color. color_929395));
        }else if (item.getStatus()==ShiftOutHistoryEntity.EnStatus.Issue){
            textview.setBackgroundResource(R.drawable.shape_form_green);
            textview.setText("已发出");
            textview.setTextColor(getContext().getResources().getColor(R.color.color_58E296));
        }else{
            textview.setBackgroundResource(R.drawable.shape_form_blue);
            textview.setText("草稿");
            textview.setTextColor(getContext().getResources().getColor(R.color.color_3C98FF));
        }
    }

    /**
     * Only stores the flag; rows already bound change only when rebound.
     */
    public void setShowMoney(boolean showPricePermission) {
        isShowPricePermission = showPricePermission;
    }

}
