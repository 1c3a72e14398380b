/*
 * Renders goods rows for the photo screen: image, name with code, price, an optional mnemonic
 * line, the last purchase (date and quantity), stock and the selected-count badge. Price masking
 * is changed at runtime through setShowMoney and takes effect on the next bind. Mnemonic
 * visibility is cached from SPUtils once, in the constructor. The goods image is a child-click
 * view handled by the host.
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
import com.galronex.f8laike.utils.DateUtils;
import com.galronex.f8laike.utils.GlideUtils;
import com.galronex.f8laike.utils.NumberUtils;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * 拍照商品信息数据
 */

public class GoodsPhotoAdapter extends BaseQuickAdapter<SyGoodsListEntity.DataDTO, BaseViewHolder> {

    private boolean isShowPricePermission = true;
    private final boolean isShowZjf;

    //列表tab类型 爆款 季节款等
    private String tabName;

    public GoodsPhotoAdapter(List<SyGoodsListEntity.DataDTO> goodsList) {
        super(R.layout.item_goods_photo, goodsList);
        addChildClickViewIds(R.id.img_goods);
        isShowZjf = SPUtils.getInstance().getBoolean("IS_SHOW_ZJF", false);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, final SyGoodsListEntity.DataDTO item) {
        final ImageView img = (ImageView) helper.getView(R.id.img_goods);
        GlideUtils.with(getContext(),item.getBig_img(),R.mipmap.ic_placeholder,img);

        helper.setText(R.id.tv_name, item.getGoodsName() + "(" + item.getGoodsCode() + ")");
        // An asterisk replaces the price while the price permission flag is off. The flag is read
        // on every bind.
        helper.setText(R.id.tv_price,isShowPricePermission ? "¥ "+ NumberUtils.fromat2( item.getPrice()) : "*");
        helper.setGone(R.id.tv_zjf_info,!isShowZjf);
        helper.setText(R.id.tv_zjf_info, "助记符：" + CommonUtils.getString(item.getZjf()));

        String num = item.getLastgmsl();//购买数量
        String date = item.getLastgmrq();//购买日期
        TextView tvPlayNum = (TextView) helper.getView(R.id.tv_play_num);
        // The purchase line is visible only when a purchase quantity exists. setVisible(false)
        // makes it INVISIBLE, so the space is kept rather than collapsed.
        helper.setVisible(R.id.tv_play_num,!TextUtils.isEmpty(num));
        if(!TextUtils.isEmpty(num)){
            // The date text comes from DateUtils.convertDateString and is placed before the word
            // for "bought" in the line.
            String dateCount = DateUtils.convertDateString(date);
            // A numeric quantity goes through NumberUtils.fromat3. If the quantity text is not a
            // number, the raw text is shown instead, so the line still renders.
            try {
                tvPlayNum.setText(dateCount + "购买" + NumberUtils.fromat3(Double.parseDouble(num))+"件");
            }catch (NumberFormatException e){
                tvPlayNum.setText(dateCount + "购买" + num +"件");
            }
        }

        int count = 0;
        try {
            // Same stock rule as the board adapter: the value is parsed as a double and truncated
            // ("8.9" shows 8), and empty or unparseable text shows 0.
            if (!TextUtils.isEmpty(item.getZksl())) {
                count = (int) Double.parseDouble(item.getZksl());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        helper.setText(R.id.tv_kcs,"库存:" + count);

        TextView tvSelectCount = (TextView) helper.getView(R.id.tv_select_num);
        //已选数量
        if(item.getSelectCarCount() > 0) {
            tvSelectCount.setVisibility(View.VISIBLE);
            tvSelectCount.setText("" + item.getSelectCarCount());
        } else {
            tvSelectCount.setVisibility(View.GONE);
        }
    }

    /**
     * 是否显示价格按钮
     */
    public void setShowMoney(boolean isShow) {
        LogUtils.i("====setShowMoney======" + isShowPricePermission);
        isShowPricePermission = isShow;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }
}
