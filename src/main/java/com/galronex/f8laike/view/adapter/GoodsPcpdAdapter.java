/*
 * Renders goods rows for the finished-product board: image, name with code, price, an optional
 * mnemonic line, stock and the quantity already selected. Price masking is switched at runtime
 * through setShowMoney. Whether the mnemonic line shows is read from SPUtils only once, when the
 * adapter is built, so a later change to that preference needs a new adapter. The goods image is
 * registered as a child-click view for the host screen.
 */
package com.galronex.f8laike.view.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.sy.SyGoodsListEntity;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.GlideUtils;
import com.galronex.f8laike.utils.NumberUtils;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * 拍成品底板商品信息数据
 */

public class GoodsPcpdAdapter extends BaseQuickAdapter<SyGoodsListEntity.DataDTO, BaseViewHolder> {

    /**
     * Defaults to showing prices. convert reads this field at bind time, so after setShowMoney the
     * rows already on screen keep their old text until they are rebound, for example by
     * notifyDataSetChanged.
     */
    private boolean isShowPricePermission = true;
    private final boolean isShowZjf;

    //列表tab类型 爆款 季节款等
    private String tabName;

    public GoodsPcpdAdapter(List<SyGoodsListEntity.DataDTO> goodsList) {
        super(R.layout.item_goods, goodsList);
        addChildClickViewIds(R.id.img_goods);
        // Read once here and cached in a final field, so every row uses the same setting for the
        // adapter's whole life.
        isShowZjf = SPUtils.getInstance().getBoolean("IS_SHOW_ZJF", false);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, final SyGoodsListEntity.DataDTO item) {
        final ImageView img = (ImageView) helper.getView(R.id.img_goods);
        GlideUtils.with(getContext(),item.getBig_img(),R.mipmap.ic_placeholder,img);

        helper.setText(R.id.tv_name, item.getGoodsName() + "(" + item.getGoodsCode() + ")");
        // With prices hidden, the price cell shows a single asterisk instead of the amount
        // formatted by NumberUtils.fromat2.
        helper.setText(R.id.tv_price,isShowPricePermission ? "¥ "+ NumberUtils.fromat2( item.getPrice()) : "*");
        helper.setGone(R.id.tv_zjf_info,!isShowZjf);
        helper.setText(R.id.tv_zjf_info, "助记符：" + CommonUtils.getString(item.getZjf()));

        // Stock arrives as text, is parsed as a double and then truncated toward zero by the int
        // cast: "12.7" shows 12 and "-0.5" shows 0. Empty text skips parsing, and unparseable text
        // is caught and logged; both leave the count at 0.
        int count = 0;
        try {
            if (!TextUtils.isEmpty(item.getZksl())) {
                count = (int) Double.parseDouble(item.getZksl());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        helper.setText(R.id.tv_kcs,"库存：  " + count);

        TextView tvSelectCount = (TextView) helper.getView(R.id.tv_select_num);
        //已选数量
        if(item.getSelectCarCountDouble() != 0) {
            tvSelectCount.setVisibility(View.VISIBLE);
            tvSelectCount.setText("" + NumberUtils.formatDouble(item.getSelectCarCountDouble()));
        } else {
            tvSelectCount.setVisibility(View.GONE);
        }
    }

    /**
     * 是否显示价格按钮
     */
    public void setShowMoney(boolean isShow) {
        // This logs the value held before the assignment, not the new one.
        LogUtils.i("====setShowMoney======" + isShowPricePermission);
        isShowPricePermission = isShow;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }
}
