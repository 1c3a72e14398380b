/*
 * Builds one stored-value card per row, with card code, name, type, remarks, balance and discount.
 * Only the balance goes through NumberUtils.fromat2. The card code is joined directly after its
 * label, and the remaining fields pass through CommonUtils.getString.
 */
package com.galronex.f8laike.view.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.bean.VipCzkInfoBean;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.NumberUtils;

import org.jetbrains.annotations.NotNull;

import java.util.List;

//会员储值卡信息
public class VipCzkInfoAdapter extends BaseQuickAdapter<VipCzkInfoBean.DataBean, BaseViewHolder> {

    public VipCzkInfoAdapter(@Nullable List<VipCzkInfoBean.DataBean> data) {
        super(R.layout.item_vip_czk_info, data);

    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, VipCzkInfoBean.DataBean item) {

        // Java string concatenation turns a null code into the text null after the label.
        helper.setText(R.id.tv_vip_card_number, "卡号 " + item.getCzkdm());
        helper.setText(R.id.tv_vip_kmc, CommonUtils.getString(item.getCzkmc()));
        helper.setText(R.id.tv_vip_klx, CommonUtils.getString(item.getXz()));
        helper.setText(R.id.tv_vip_czbz, CommonUtils.getString(item.getCzbz()));
        helper.setText(R.id.tv_vip_dqye, NumberUtils.fromat2(item.getJe1()));
        helper.setText(R.id.tv_vip_zk, CommonUtils.getString(item.getSpzk()));
        helper.setText(R.id.tv_vip_other, CommonUtils.getString(item.getOther()));
        helper.setText(R.id.tv_vip_bz, CommonUtils.getString(item.getBz()));
    }
}
