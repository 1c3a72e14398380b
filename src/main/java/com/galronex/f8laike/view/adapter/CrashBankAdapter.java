/*
 * Shows one row per CrashBankEntity entry: the name, plus two amounts formatted by
 * NumberUtils.fromat2 and prefixed with "¥".
 */
package com.galronex.f8laike.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.CrashBankEntity;
import com.galronex.f8laike.utils.NumberUtils;

import java.util.List;

public class CrashBankAdapter extends BaseQuickAdapter<CrashBankEntity.EntitiesBean, BaseViewHolder> {
    public CrashBankAdapter(List<CrashBankEntity.EntitiesBean> data) {
        super(R.layout.item_crash_bank, data);
        // Registers ll_detail as a child click target. Taps on it reach the adapter's item-child
        // click listener, which the owning screen sets, rather than the plain row click listener.
        addChildClickViewIds(R.id.ll_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, CrashBankEntity.EntitiesBean item) {
        helper.setText(R.id.tv_name, item.getZhmc());
        helper.setText(R.id.tv_retail_junkedanjia, "¥" + NumberUtils.fromat2(item.getFsje()));
        helper.setText(R.id.tv_retail_mendianzongshu, "¥" + NumberUtils.fromat2(item.getJcje()));
    }
}
