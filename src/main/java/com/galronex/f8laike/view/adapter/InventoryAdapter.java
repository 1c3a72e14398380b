/*
 * Lists stocktaking documents, showing the number, the stocktake kind, a formatted date and, for
 * one document type, the warehouse name. The kind comes from parsing pdlx, and the date from a
 * seconds timestamp in rq. The type set by setPddType decides whether the warehouse column
 * appears.
 */
package com.galronex.f8laike.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.stocktaking.StockTakingLocalEntity;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.DateUtils;

import java.util.List;

public class InventoryAdapter extends BaseQuickAdapter<StockTakingLocalEntity.DataDTO.Local, BaseViewHolder> {
    /**
     * Defaults to 0; only the value 1 shows the warehouse name and its caption.
     */
    private int pddType;

    public InventoryAdapter(List<StockTakingLocalEntity.DataDTO.Local> entities) {
        super(R.layout.item_inventory_list, entities);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, StockTakingLocalEntity.DataDTO.Local entity) {
        int stockType = 0;
        // pdlx is parsed as a double and then cast, so "2.0" becomes 2. If parsing fails, the
        // stack trace is printed and the kind stays 0, which is shown as a full stocktake (全盘).
        try {
            stockType = (int) Double.parseDouble(entity.getPdlx());
        } catch (Exception e) {
            e.printStackTrace();
        }
        String taking = "";
        if (stockType == 1) {
            taking = "商品级抽盘";
        } else if (stockType == 2) {
            taking = "指定商品范围盘点";
        } else {
            taking = "全盘";
        }
        String code = entity.getDjbh();

        // The cast applies to the parsed seconds before the multiplication, so fractions are
        // dropped: "12.9" gives 12 and then 12000 milliseconds.
        long time = (long) Double.parseDouble(entity.getRq()) * 1000L;
        viewHolder.setText(R.id.tv_form_code, code);
        viewHolder.setText(R.id.tv_taking, taking);
        viewHolder.setText(R.id.tv_time, DateUtils.timestampToDate(time));

        // Both the caption and the value are hidden unless pddType is 1.
        viewHolder.setGone(R.id.tv_pdd_ckmc_title, pddType != 1);
        viewHolder.setGone(R.id.tv_pdd_ckmc, pddType != 1);
        viewHolder.setText(R.id.tv_pdd_ckmc, CommonUtils.getString(entity.getCkmc()));

    }

    /**
     * Only stores the type; rows reflect it when they are next bound, for example after the
     * adapter is notified.
     */
    public void setPddType(int pddType) {
        this.pddType = pddType;
    }
}
