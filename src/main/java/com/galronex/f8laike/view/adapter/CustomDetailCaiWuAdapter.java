/*
 * Binds StoreFinancialDetailsBean entries into rows showing date, document number, quantity,
 * amount and the type name from getLxmc. Only the types "批发销货" and "批发退货" show an arrow and
 * respond to taps. They open AddWholesaleActivity or AddWholesaleEntryActivity respectively,
 * passing the row's djbh and a type of 0.
 */
package com.galronex.f8laike.view.adapter;

import android.content.Intent;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.CustomDetailCaiWuDuiZhangEntity;
import com.galronex.f8laike.view.activity.purchase.AddWholesaleActivity;
import com.galronex.f8laike.view.activity.purchase.AddWholesaleEntryActivity;

import java.util.List;

public class CustomDetailCaiWuAdapter extends BaseQuickAdapter<CustomDetailCaiWuDuiZhangEntity.StoreFinancialDetailsBean, BaseViewHolder> {

    public CustomDetailCaiWuAdapter(List<CustomDetailCaiWuDuiZhangEntity.StoreFinancialDetailsBean> data) {
        super(R.layout.item_custom_detail_caiwu, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomDetailCaiWuDuiZhangEntity.StoreFinancialDetailsBean item) {

        helper.setText(R.id.tv_gongyingshang, "业务日期:" + item.getRq());
        helper.setText(R.id.tv_danhao, "单号:" + item.getDjbh());
        // Concatenating with "" turns the quantity into text. A null value shows as "null".
        helper.setText(R.id.tv_jianshu, "" + item.getSl());
        helper.setText(R.id.tv_jine, "¥" + item.getJe());
        String financial = item.getLxmc();
        RelativeLayout rlLxmc = helper.getView(R.id.rl_lxmx_more);
        // equals is called on the literal, so a null type name simply hides the arrow instead of
        // throwing.
        helper.setVisible(R.id.iv_lxmc_arrow, "批发销货".equals(financial) || "批发退货".equals(financial));
        helper.setText(R.id.tv_cwdz_djmc, financial);
        // The listener is replaced on every bind so that it captures this row's item. For any
        // other type the intent stays null and the tap does nothing.
        rlLxmc.setOnClickListener(v -> {
            Intent intent = null;
            if ("批发销货".equals(financial)) {
                intent = new Intent(getContext(), AddWholesaleActivity.class);
            } else if ("批发退货".equals(financial)) {
                intent = new Intent(getContext(), AddWholesaleEntryActivity.class);
            }
            if (intent != null) {
                intent.putExtra("djbh", item.getDjbh());
                // The type extra is always 0 from this list, whichever of the two screens is
                // opened.
                intent.putExtra("type", 0);
                getContext().startActivity(intent);
            }

        });
    }
}
