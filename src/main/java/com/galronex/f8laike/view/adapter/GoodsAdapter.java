/*
 * Binds SyGoodsListEntity.DataDTO items to item_goods rows. Each row shows the image through
 * GlideUtils with a placeholder, the name with its code, a price that can be masked, the zjf line,
 * a stock count and a selection badge. Price masking follows setShowMoney, and the zjf line
 * follows a flag read once from SPUtils in the constructor.
 */
package com.galronex.f8laike.view.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.sy.SyGoodsListEntity;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.GlideUtils;
import com.galronex.f8laike.utils.NumberUtils;

import java.util.List;

public class GoodsAdapter extends BaseQuickAdapter<SyGoodsListEntity.DataDTO, BaseViewHolder> {
    /**
     * Starts true. setShowMoney only changes this field, so rows already on screen change only
     * when they are bound again.
     */
    private boolean isShowPricePermission = true;//如果没有不显示，显示*
    private final boolean isShowZjf;

    private String tabName;

    public GoodsAdapter(@Nullable List<SyGoodsListEntity.DataDTO> data) {
        super(R.layout.item_goods, data);
        // Taps on the product image are forwarded as child clicks to the adapter's child click
        // listener.
        addChildClickViewIds(R.id.img_goods);
        isShowZjf = SPUtils.getInstance().getBoolean("IS_SHOW_ZJF", false);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SyGoodsListEntity.DataDTO item) {
        //设置值
        ImageView imageView = helper.getView(R.id.img_goods);
        GlideUtils.with(getContext(), item.getBig_img(), R.mipmap.ic_placeholder, imageView);
        helper.setText(R.id.tv_name, item.getGoodsName() + "(" + item.getGoodsCode() + ")");// 获取接口返回名称
        //如果没有权限些* 有权限正常显示
        helper.setText(R.id.tv_price, isShowPricePermission ? "¥ " + NumberUtils.fromat2(item.getPrice()) : ("*"));// 获取接口返回价格
        //助记符信息隐藏
        helper.setGone(R.id.tv_zjf_info, !isShowZjf);
        helper.setText(R.id.tv_zjf_info, "助记符：" + CommonUtils.getString(item.getZjf()));// 设置助记符
        //库存
        int kcs = 0;
        try {
            if (!TextUtils.isEmpty(item.getZksl())) {
                kcs = (int) Double.parseDouble(item.getZksl());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        helper.setText(R.id.tv_kcs, "库存：  " + kcs);// 获取接口返回库存

        TextView tvSelectNum = helper.getView(R.id.tv_select_num);//选中数量
        // The badge appears only for a positive count. Both branches set visibility so a recycled
        // row never keeps a previous item's badge.
        if (item.getSelectCarCount() > 0) {
            tvSelectNum.setVisibility(View.VISIBLE);
            tvSelectNum.setText(item.getSelectCarCount() + "");
        } else {
            tvSelectNum.setVisibility(View.GONE);
        }
    }

    public void setShowMoney(boolean isShow) {
        LogUtils.i("====setShowMoney======" + isShowPricePermission);
        isShowPricePermission = isShow;
    }

    public void setTabName(String spmc) {
        this.tabName = spmc;
    }


}
