/*
 * Lists point or balance changes, each row showing a title, a time and a signed amount. The amount
 * string is shown as received, with a plus sign added when it has no minus sign.
 */
package com.galronex.f8laike.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.sy.SYTempEntity;

import java.util.List;

public class IntegralAndMoneyAdapter extends BaseQuickAdapter<SYTempEntity, BaseViewHolder> {

    public IntegralAndMoneyAdapter(List<SYTempEntity> entities) {
        super(R.layout.item_integral_money, entities);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, SYTempEntity entity) {
        viewHolder.setText(R.id.tv_desc, entity.getTitle());
        viewHolder.setText(R.id.tv_time, entity.getTime());
        String num = entity.getNum();
        // 非负数前加"+"号
        if (!num.contains("-"))
            num = "+" + num;
        // For example, "20" becomes "+20" and "-5" stays as it is. The test looks for a minus sign
        // anywhere in the string, not only at the start.
        viewHolder.setText(R.id.tv_num, num);
    }
}
