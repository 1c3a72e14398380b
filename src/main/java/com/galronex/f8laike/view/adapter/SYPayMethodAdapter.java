/*
 * Shows one payment method per row with its code, name, amount and paid amount. The column titles
 * appear only on the first row, so the first row also serves as the table header. Each row's
 * delete area is registered for child clicks so the host can remove that entry.
 */
package com.galronex.f8laike.view.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.sy.SYPayMethodEntity;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.NumberUtils;

import java.util.List;

public class SYPayMethodAdapter extends BaseQuickAdapter<SYPayMethodEntity,BaseViewHolder> {

    public SYPayMethodAdapter(List<SYPayMethodEntity> data) {
        super(R.layout.item_pay_method, data);
        addChildClickViewIds(R.id.ll_delete);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SYPayMethodEntity item) {
        String pathMethodCode = item.getPathMethodCode();
        helper.setText(R.id.tv_code,pathMethodCode);
        helper.setText(R.id.tv_name,item.getPathMethodName());
        // The method with code "2000" always shows ¥0 for both amounts, whatever je and ssje hold.
        if ("2000".equals(pathMethodCode)){
            helper.setText(R.id.tv_je,"¥0");
            helper.setText(R.id.tv_ssje,"¥0");
        }else {
            // Each amount goes through CommonUtils.moneyEnd, then NumberUtils.fromat2, before the
            // "¥" is added.
            helper.setText(R.id.tv_je,"¥"+NumberUtils.fromat2(CommonUtils.moneyEnd(item.getJe())));
            helper.setText(R.id.tv_ssje,"¥"+NumberUtils.fromat2(CommonUtils.moneyEnd(item.getSsje())));
        }
        // The position is looked up from the item in the data list. setGone with true hides a
        // view, so every row except index 0 hides the five titles.
        int itemPosition = getItemPosition(item);
        helper.setGone(R.id.tv_code_title,itemPosition!=0);
        helper.setGone(R.id.tv_name_title,itemPosition!=0);
        helper.setGone(R.id.tv_je_title,itemPosition!=0);
        helper.setGone(R.id.tv_ssje_title,itemPosition!=0);
        helper.setGone(R.id.tv_delete_title,itemPosition!=0);
    }
}
