/*
 * Lists balance changes, each with a description, a time, a signed amount and the resulting
 * balance.
 */
package com.galronex.f8laike.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.sy.SYTempEntity;

import java.util.List;

public class BalanceStalementAdapter extends BaseQuickAdapter<SYTempEntity, BaseViewHolder> {
    public BalanceStalementAdapter(List<SYTempEntity> list) {
        super(R.layout.item_balance_money, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, SYTempEntity item) {
        helper.setText(R.id.tv_desc, item.getTitle());
        helper.setText(R.id.tv_time, item.getTime());
        String num = item.getNum();
        // Amounts without a minus sign get a "+" prefix, so "12.5" shows "+12.5" and "0" shows
        // "+0", while "-3" is left as is; a null amount throws NullPointerException here.
        if (!num.contains("-")) {
            num = "+" + num;
        }
        helper.setText(R.id.tv_num, num);
        String balance = item.getBalance();
        // The balance string is shown as given, behind a currency sign, without number formatting.
        helper.setText(R.id.tv_money, "￥" + balance);
    }
}
