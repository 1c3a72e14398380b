/*
 * Binds one detail record into item_jxcfx_detail_layout: three plain text fields, three labelled
 * text fields, and labelled quantity, amount and balance values. Strings go through
 * CommonUtils.getString and numbers through NumberUtils.formatDouble, and the amount gets a ¥
 * prefix. No state is kept between binds; each call overwrites all nine views.
 */
package com.galronex.f8laike.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.bean.JxcfxListBean;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.NumberUtils;

import java.util.List;

public class JxcfxDetailAdapter extends BaseQuickAdapter<JxcfxListBean.DetailBean, BaseViewHolder> {
    public JxcfxDetailAdapter(List<JxcfxListBean.DetailBean> data) {
        super(R.layout.item_jxcfx_detail_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JxcfxListBean.DetailBean item) {
        helper.setText(R.id.tv_jxc_djbh, CommonUtils.getString(item.getDjbh()));
        helper.setText(R.id.tv_jxc_time, CommonUtils.getString(item.getRq()));
        helper.setText(R.id.tv_jxc_djmc, CommonUtils.getString(item.getDjmc()));
        // The label is part of the text itself, so each of these views shows its label and value
        // together.
        helper.setText(R.id.tv_jxc_dxjg, "对象机构：" + CommonUtils.getString(item.getQdmc()));
        helper.setText(R.id.tv_jxc_dxc, "对  象  仓：" + CommonUtils.getString(item.getDxckmc()));
        helper.setText(R.id.tv_jxc_ckxx, "仓库信息：" + CommonUtils.getString(item.getCkmc()));
        helper.setText(R.id.tv_jxc_sl, "数量：" + NumberUtils.formatDouble(item.getSl()));
        helper.setText(R.id.tv_jxc_je, "金额：¥" + NumberUtils.formatDouble(item.getJe()));
        helper.setText(R.id.tv_jxc_jc, "结存：" + NumberUtils.formatDouble(item.getJcsl()));
    }
}
