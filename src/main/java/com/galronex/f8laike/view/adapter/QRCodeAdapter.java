/*
 * Binds each QRGoodBean to four text views: its name, its code, its two spec names joined by "/",
 * and its getNum value. A null spec name would print as "null" through string concatenation.
 */
package com.galronex.f8laike.view.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.bean.QRGoodBean;

import java.util.List;

public class QRCodeAdapter extends BaseQuickAdapter<QRGoodBean, BaseViewHolder> {
    public QRCodeAdapter(List<QRGoodBean> data) {
        super(R.layout.item_qrcode,data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, QRGoodBean qrGoodBean) {
        holder.setText(R.id.tv_sm_name, qrGoodBean.getSpmc());
        holder.setText(R.id.tv_sm_dm, "商品代码：" + qrGoodBean.getSpdm());
        holder.setText(R.id.tv_sm_mx, "规格：" + qrGoodBean.getGg1mc() + "/" + qrGoodBean.getGg2mc());
        holder.setText(R.id.tv_sm_total, qrGoodBean.getNum() + "");
    }
}
