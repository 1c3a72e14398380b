/*
 * Binds one summary row of eight quantities into item_jxcfx_layout. The four from getQcsl,
 * getQmsl, getLssl and getLstsl are shown bare, and the other four are shown after inline labels.
 * All of them are formatted by NumberUtils.formatDouble.
 */
package com.galronex.f8laike.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.bean.JxcfxListBean;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.UserManager;

import java.util.List;

public class JxcfxListAdapter extends BaseQuickAdapter<JxcfxListBean.MainInfoBean, BaseViewHolder> {
    public JxcfxListAdapter(List<JxcfxListBean.MainInfoBean> data) {
        super(R.layout.item_jxcfx_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JxcfxListBean.MainInfoBean item) {
        // The store line comes from UserManager's shop code and name, not from the item, so every
        // row shows the same shop whichever item is bound.
        helper.setText(R.id.tv_jxc_store_name, UserManager.getSYUserShopCode() + " - " + UserManager.getSYUserShopName());
        helper.setText(R.id.tv_jxc_num_qc, NumberUtils.formatDouble(item.getQcsl()));
        helper.setText(R.id.tv_jxc_num_qm, NumberUtils.formatDouble(item.getQmsl()));
        helper.setText(R.id.tv_jxc_num_ls, NumberUtils.formatDouble(item.getLssl()));
        helper.setText(R.id.tv_jxc_num_lst, NumberUtils.formatDouble(item.getLstsl()));
        helper.setText(R.id.tv_jxc_ph, "配货：" + NumberUtils.formatDouble(item.getPhsl()));
        helper.setText(R.id.tv_jxc_db, "调拨：" + NumberUtils.formatDouble(item.getDbsl()));
        helper.setText(R.id.tv_jxc_yc, "移仓：" + NumberUtils.formatDouble(item.getYdsl()));
        helper.setText(R.id.tv_jxc_tz, "调整：" + NumberUtils.formatDouble(item.getTzsl()));
    }
}
