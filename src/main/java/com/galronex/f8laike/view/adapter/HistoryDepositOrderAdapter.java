/*
 * Binds each historical deposit to a card. The header fields come from the deposit. The goods
 * fields come from the first goods entry only, and the quantity shown is the number of goods
 * entries. Taps on tv_get_goods go to the child-click listener.
 */
package com.galronex.f8laike.view.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.bean.DepositHistoryBean;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.NumberUtils;

import java.util.List;

/**
 * 历史订金的显示适配器
 */
public class HistoryDepositOrderAdapter extends BaseQuickAdapter<DepositHistoryBean.DataBean, BaseViewHolder> {

    public HistoryDepositOrderAdapter(@Nullable List<DepositHistoryBean.DataBean> data) {
        super(R.layout.item_history_deposit, data);
        // Registering tv_get_goods lets the hosting screen handle that tap through the child-click
        // listener.
        addChildClickViewIds(R.id.tv_get_goods);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DepositHistoryBean.DataBean item) {
        helper.setText(R.id.tv_deposit_djbh, "单据编号：" + CommonUtils.getString(item.getDjbh()));
        helper.setText(R.id.tv_deposit_rq, "日期：" + CommonUtils.getString(item.getRq()));
        helper.setText(R.id.tv_deposit_md, "门店：" + CommonUtils.getString(item.getZdmc()));
        helper.setText(R.id.tv_deposit_dj, "订金：" + NumberUtils.fromat2(item.getJe()));
        helper.setText(R.id.tv_deposit_sj, "手机：" + CommonUtils.getString(item.getSj()));
        helper.setText(R.id.tv_deposit_gk, "顾客：" + CommonUtils.getString(item.getGkmc()));

        //对商品详情部分设置
        List<DepositHistoryBean.DataBean.SpmxBean> spmx = item.getSpmx();
        // A null or empty goods list leaves the four goods views as they were.
        if (spmx != null && spmx.size() > 0) {
            // Product, color and size come from the first entry only, even when there are several
            // entries.
            DepositHistoryBean.DataBean.SpmxBean goodsBean = spmx.get(0);
            helper.setText(R.id.tv_deposit_sp, "商品：" + CommonUtils.getString(goodsBean.getSpmc()));
            helper.setText(R.id.tv_deposit_ys, "颜色：" + CommonUtils.getString(goodsBean.getGg1mc()));
            helper.setText(R.id.tv_deposit_cm, "尺码：" + CommonUtils.getString(goodsBean.getGg2mc()));
            // Shows the size of the entry list, not a quantity field, so three entries display 3.
            helper.setText(R.id.tv_deposit_sl, "数量：" + spmx.size());
        }
    }
}
