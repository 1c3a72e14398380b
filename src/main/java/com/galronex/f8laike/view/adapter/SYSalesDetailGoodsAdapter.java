/*
 * Binds sale line items into rows that show price, discount, unit price, amount, quantity,
 * barcode, guide and storage location, each with change and return buttons and a nested list of
 * that item's pending change or return entries. Three flags set through the setters decide whether
 * the buttons and the location field show, and they take effect on the next bind. Button styling
 * comes from each item's ban-edit flag and its remaining quantity, which is the sold quantity
 * minus the returned quantity. Deleting a nested entry removes it from the item's change list,
 * re-enables editing, subtracts its quantity from the returned total and tells the listener once
 * the list is empty.
 */
package com.galronex.f8laike.view.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.sy.SYSalesDetailEntity;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.GlideUtils;
import com.galronex.f8laike.utils.NumberUtils;

import java.util.ArrayList;
import java.util.List;

public class SYSalesDetailGoodsAdapter extends BaseQuickAdapter<SYSalesDetailEntity.DataDTO.RecordDetailDTO, BaseViewHolder> {
    private boolean isShowKuWei;
    private boolean isChange;
    private boolean isExit;

    private OnGoodsChangeListener onGoodsChangeListener;

    public void setOnGoodsChangeListener(OnGoodsChangeListener onGoodsChangeListener) {
        this.onGoodsChangeListener = onGoodsChangeListener;
    }

    public SYSalesDetailGoodsAdapter(List<SYSalesDetailEntity.DataDTO.RecordDetailDTO> data) {
        super(R.layout.item_sales_detail_goods, data);
        // Registers both buttons as child views, so taps on them go to the adapter's child-click
        // listener rather than the row click.
        addChildClickViewIds(R.id.tv_sales_change, R.id.tv_sales_exit);
    }

    @Override
    protected void convert(BaseViewHolder holder, SYSalesDetailEntity.DataDTO.RecordDetailDTO s) {
        holder.setVisible(R.id.tv_sales_change, isChange);
        holder.setVisible(R.id.tv_sales_exit, isExit);
        String temp = s.getReturn_num();
        double sl = Double.parseDouble(s.getSl());
        // For example, sl "3" with return_num "1" leaves remain 2; an empty return_num counts as
        // 0, and a non-numeric sl makes parseDouble throw during binding.
        double remain = sl - (!TextUtils.isEmpty(temp) ? Double.parseDouble(temp) : 0);//判断是否有退款数据、有则减去
        // Everything turns gray when the item is banned or nothing is left, so 3 sold and 3
        // returned gives remain 0 and gray buttons; only the return button's text color is
        // switched here.
        holder.setTextColor(R.id.tv_sales_exit, ContextCompat.getColor(getContext(), s.isBanEdit() || remain <= 0 ? R.color.white : R.color.them_blue));
        holder.setBackgroundResource(R.id.tv_sales_change, s.isBanEdit() || remain <= 0 ? R.drawable.sp_btn_gray_r2 : R.drawable.sp_btn_blue_r2);
        holder.setBackgroundResource(R.id.tv_sales_exit, s.isBanEdit() || remain <= 0 ? R.drawable.sp_btn_gray_r2 : R.drawable.sp_btn_line_blue_r2);

        ImageFilterView img = holder.getView(R.id.img_goods);
        GlideUtils.with(getContext(), s.getSmall_img(), R.mipmap.ic_placeholder, img);
        // Tapping the thumbnail previews the large image as a one-item list opened at index 0.
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> imgs = new ArrayList<>();
                imgs.add(s.getBig_img());
                CommonUtils.startPreviewImage(getContext(), imgs, 0);
            }
        });
        holder.setText(R.id.tv_goods_bz, "备注：" + CommonUtils.getString(s.getRemark()));
        holder.setText(R.id.tv_good_name, CommonUtils.getString(s.getGoods_name()) + "(" + s.getGoods_code() + ")");
        holder.setText(R.id.tv_color, s.getColor_name() + "    " + s.getSize_name());

        holder.setText(R.id.tv_ckj, "原价：" + NumberUtils.fromat2(Double.parseDouble(s.getCkj())));
        holder.setText(R.id.tv_zk, "折扣：" + NumberUtils.fromat2(Double.parseDouble(s.getRebate())));
        holder.setText(R.id.tv_dj, "单价：" + NumberUtils.fromat2(Double.parseDouble(s.getPrice())));
        holder.setText(R.id.tv_money, "金额：" + NumberUtils.fromat2(Double.parseDouble(s.getMoney())));
        holder.setText(R.id.tv_sl, "数量：" + NumberUtils.fromat2(sl));
        String wymStr = s.getPossptm();
        // The barcode row is hidden when the barcode is empty, but its text is still set.
        holder.setGone(R.id.tv_wym, TextUtils.isEmpty(wymStr));//为空则隐藏
        holder.setText(R.id.tv_wym, "商品条码：" + wymStr);
        holder.setText(R.id.tv_dg_name, "导购：" + CommonUtils.getString(s.getGuide_user_name()));
        holder.setVisible(R.id.tv_kw, isShowKuWei);
        holder.setText(R.id.tv_kw, "库位：" + s.getKwmc());

        RecyclerView rv_sales_change = holder.getView(R.id.rv_sales_change);
        // A fresh layout manager and nested adapter are created on every bind; the nested adapter
        // wraps the item's own changeList, so removals there change the item's data directly.
        rv_sales_change.setLayoutManager(new LinearLayoutManager(getContext()));
        List<SYSalesDetailEntity.DataDTO.RecordDetailDTO> changeList = s.getChangeList();
        rv_sales_change.setAdapter(new BaseQuickAdapter<SYSalesDetailEntity.DataDTO.RecordDetailDTO, BaseViewHolder>(R.layout.item_sales_change, changeList) {

            @Override
            protected void convert(BaseViewHolder changeHolder, SYSalesDetailEntity.DataDTO.RecordDetailDTO skuBean) {
                changeHolder.setGone(R.id.tv_thh_change, !skuBean.isChange());
                changeHolder.setGone(R.id.tv_thh_exit, !skuBean.isExit());
                changeHolder.setBackgroundResource(R.id.ll_thh_bg, skuBean.isChange() ? R.drawable.sp_bg_change_r2 : R.drawable.sp_bg_exit_r2);
                changeHolder.setText(R.id.tv_thh_color, skuBean.getColor_name());
                changeHolder.setText(R.id.tv_thh_size, skuBean.getSize_name());
                double num = Double.parseDouble(skuBean.getSl());
                changeHolder.setText(R.id.tv_thh_sl, NumberUtils.fromat2(num));
                changeHolder.getView(R.id.iv_thh_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes the entry from the shared changeList that backs both this nested
                        // list and the item.
                        changeList.remove(skuBean);
                        s.setBanEdit(false);//恢复可编辑
                        LogUtils.i(s.getReturn_num() + "===" + num);
                        // Subtracts the entry's magnitude from the returned total: return_num
                        // "3.0" with num -2 becomes "1.0". return_num must hold a number here, or
                        // parseDouble throws.
                        s.setReturn_num(String.valueOf(Double.parseDouble(s.getReturn_num()) - Math.abs(num)));
                        LogUtils.i(s.getReturn_num());
                        // Restyles the outer row in place through its holder; this branch checks
                        // only the ban-edit flag, not the remaining quantity.
                        holder.setTextColor(R.id.tv_sales_exit, ContextCompat.getColor(getContext(), s.isBanEdit() ? R.color.white : R.color.them_blue));
                        holder.setBackgroundResource(R.id.tv_sales_change, s.isBanEdit() ? R.drawable.sp_btn_gray_r2 : R.drawable.sp_btn_blue_r2);
                        holder.setBackgroundResource(R.id.tv_sales_exit, !s.isBanEdit() ? R.drawable.sp_btn_line_blue_r2 : R.drawable.sp_btn_gray_r2);
                        // Inside the anonymous nested adapter this call refreshes only the nested
                        // list, not the outer row.
                        notifyDataSetChanged();
                        // The listener is called only when the deletion leaves the change list
                        // empty.
                        if (onGoodsChangeListener != null && changeList.size() == 0) {//换货和退货均为0时
                            onGoodsChangeListener.onRefreshChangeStatus();
                        }
                    }
                });
            }
        });
    }

    public void setIsKuWei(boolean showKuWei) {
        isShowKuWei = showKuWei;
    }

    public void setIsChange(boolean change) {
        isChange = change;
    }

    public void setEtix(boolean etix) {
        isExit = etix;
    }

    public interface OnGoodsChangeListener {
        public void onRefreshChangeStatus();
    }
}
