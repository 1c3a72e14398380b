/*
 * Fills one receipt history row per record: code, time, sending warehouse, remark, count, money,
 * creator, received quantity and amount, and a received or unreceived badge. Both money fields
 * show "*" when setShowMoney(false) has been called. The storehouse label is set explicitly and
 * the receipt detail row is made visible.
 */
package com.galronex.f8laike.view.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.moving.warehouses.ShiftInHistoryEntity;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.NumberUtils;

import java.util.List;

/**
 * 收货
 */
public class ShiftInHistoryAdapter extends BaseQuickAdapter<ShiftInHistoryEntity.DataDTO.History, BaseViewHolder> {
    /**
     * Defaults to true, so amounts are shown until setShowMoney(false) is called.
     */
    private boolean isShowPricePermission = true;
    public ShiftInHistoryAdapter(List<ShiftInHistoryEntity.DataDTO.History> list) {
        super(R.layout.item_distribution_history_list, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShiftInHistoryEntity.DataDTO.History item) {


        helper.setText(R.id.tv_form_name, item.getRecord_code());
        helper.setText(R.id.tv_form_time, item.getLastchanged());

        helper.setText(R.id.tv_adjust_for_form, CommonUtils.getString(item.getShift_out_shop_name()));//发货仓


        helper.setText(R.id.tv_adjust_term_form, CommonUtils.getString(item.getBz()));

        helper.setText(R.id.tv_starting_date, NumberUtils.fromat1(item.getNum()));
        helper.setText(R.id.tv_termination_date, isShowPricePermission?NumberUtils.fromat2(item.getMoney()):"*");

        helper.setText(R.id.tv_zr_name, CommonUtils.getString(item.getZdr()));  //制单人


        String rksl = item.getRksl();
        String rkje = item.getRkje();


        // Only a non-empty rkje that parses as a number is written. Otherwise the field is left
        // empty.
        helper.setText(R.id.tv_termination_date_kcje, "");
        try {
            if (!TextUtils.isEmpty(rkje)){
                double aDouble = Double.parseDouble(rkje);
                helper.setText(R.id.tv_termination_date_kcje, isShowPricePermission?NumberUtils.fromat2(aDouble):"*");
            }

        }catch (NumberFormatException e){
        }

        // The received quantity is shown as raw text, unlike the formatted amount above.
        helper.setText(R.id.tv_starting_date_kcsl, rksl);
        helper.setText(R.id.tv_storehouse,"移出仓库");
        TextView textview = helper.getView(R.id.tv_form_status);
        // Passing false to setGone makes the receipt detail row visible.
        helper.setGone(R.id.ll_ruku_mx, false);


        // is_sure is parsed as a double and truncated, so "1" and "1.0" both count as received; a
        // null or non-numeric value leaves 0 and the row shows unreceived.
        int i = 0;
        try {
            i = (int) Double.parseDouble(item.getIs_sure());
        } catch (NumberFormatException | NullPointerException e) {
        }

        if (i == 1) {//1:已收货

            textview.setBackgroundResource(R.drawable.shape_form_green);
            textview.setText("已收货");
            textview.setTextColor(getContext().getResources().getColor(R.color.color_58E296));

        } else {
            textview.setBackgroundResource(R.drawable.shape_form_orange);
            textview.setText("未收货");
            textview.setTextColor(getContext().getResources().getColor(R.color.color_FFE9D3));

        }
    }
    /**
     * Only stores the flag; rows already on screen keep their text until they are bound again.
     */
    public void setShowMoney(boolean showPricePermission) {
        isShowPricePermission = showPricePermission;
    }

}
