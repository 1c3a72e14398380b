/*
 * Binds CrashBankDetailEntity entries into item_crash_bank_detail rows. Three text fields pass
 * through CommonUtils.getString, and the two amounts are formatted with NumberUtils.fromat2 and
 * shown after "¥".
 */
package com.galronex.f8laike.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.CrashBankDetailEntity;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.NumberUtils;

public class CrashBankDetailAdapter extends BaseQuickAdapter<CrashBankDetailEntity.EntitiesBean, BaseViewHolder> {
    /**
     * Starts with no list, so rows appear only once data is handed to the adapter through its list
     * setters.
     */
    public CrashBankDetailAdapter() {
        super(R.layout.item_crash_bank_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, CrashBankDetailEntity.EntitiesBean item) {
        helper.setText(R.id.tv_new_add_vip, CommonUtils.getString(item.getDjbh()));
        helper.setText(R.id.tv_title, CommonUtils.getString(item.getDjmc()));
        helper.setText(R.id.tv_old_vip_total_count, CommonUtils.getString(item.getRq()));
        helper.setText(R.id.tv_vip_je, "¥" + NumberUtils.fromat2(item.getSrje()));
        helper.setText(R.id.tv_vip_fugou_lv, "¥" + NumberUtils.fromat2(item.getZcje()));
    }
}
