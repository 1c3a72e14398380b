/*
 * Renders stock-taking detail lines in item_stock_taking, each with an optional LockTableView of
 * SKU data, in one of two modes chosen by setIconShow. With isShowIcon false, a row shows the
 * switch icon, a thumbnail that opens ImgPreviewActivity when tapped, the total quantity and the
 * SKU table built by initGoodSKu. With isShowIcon true, the icon and thumbnail are gone, tv_value5
 * shows the plain num and no table is built. Table cell taps go to the OnLockTabClickListenter.
 * Row buttons, the table area and the quantity editor are registered for the adapter's child-click
 * listener.
 */
package com.galronex.f8laike.view.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.stocktaking.StockTakingDetailEntity;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.GlideUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.ScreenUtils;
import com.galronex.f8laike.view.activity.ImgPreviewActivity;
import com.rmondjone.locktableview.LockTableView;

import java.util.ArrayList;
import java.util.List;

public class AddGoodsFormStockTakingAdapter extends BaseQuickAdapter<StockTakingDetailEntity.DataDTO.Detail, BaseViewHolder> {

    public void setOnLockTabClickListenter(OnLockTabClickListenter onLockTabClickListenter) {
        this.onLockTabClickListenter = onLockTabClickListenter;
    }

    /**
     * Read only when a cell is tapped, so it can be set after binding; while it is null, table
     * taps do nothing.
     */
    public OnLockTabClickListenter onLockTabClickListenter;

    public AddGoodsFormStockTakingAdapter(List<StockTakingDetailEntity.DataDTO.Detail> data) {
        super(R.layout.item_stock_taking, data);
        addChildClickViewIds(R.id.img_delete, R.id.tv_jian, R.id.tv_jia, R.id.iv_wholesale_switch, R.id.ll_content, R.id.ll_num_edit);
    }
    /**
     * False by default. convert reads it on every bind, so setIconShow affects only rows bound
     * afterwards.
     */
    private boolean isShowIcon;
    @Override
    protected void convert(BaseViewHolder holder, StockTakingDetailEntity.DataDTO.Detail item) {
        // The switch image mirrors isSwitch, which also decides below whether ll_content is
        // visible.
        holder.setImageResource(R.id.iv_wholesale_switch, item.isSwitch() ? R.mipmap.ic_switch_open : R.mipmap.ic_switch_close);
        // setGone hides a view when its flag is true, so a true isShowIcon removes both the switch
        // icon and the thumbnail.
        holder.setGone(R.id.iv_wholesale_switch,isShowIcon);
        holder.setText(R.id.tv_form_name, item.getGoods_name() + "(" + item.getGoods_code() + ")");
        holder.setGone(R.id.iv_logo,isShowIcon);
        if(!isShowIcon){
            ImageView iv_logo = holder.getView(R.id.iv_logo);
            String small_img = item.getSmall_img();
            GlideUtils.with(getContext(), small_img, R.mipmap.ic_placeholder, iv_logo);
            // The listener is replaced on every bind so it opens the current item's image.
            // small_img is captured as the only list entry, and index 0 selects it.
            iv_logo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<String> arrayList = new ArrayList<>();
                    arrayList.add(small_img);
                    Intent intent = new Intent(getContext(), ImgPreviewActivity.class);
                    intent.putStringArrayListExtra("imgUrlList", arrayList);
                    intent.putExtra("index", 0);
                    getContext().startActivity(intent);
                }
            });
        }

        holder.setText(R.id.tv_value1, item.getColor_name());
        holder.setText(R.id.tv_value2, item.getSize_name());
        holder.setText(R.id.tv_value3, "￥" + NumberUtils.fromat2(item.getCkj()));
        holder.setText(R.id.tv_value4, "￥" + NumberUtils.fromat2(item.getPrice()));

        // Formatted once and reused: tv_count always shows totalSl, and tv_value5 shows it too
        // unless isShowIcon switches that field to num.
        String totalSl = NumberUtils.fromat3(item.getTotalSl());
        holder.setText(R.id.tv_value5, isShowIcon?NumberUtils.fromat3(item.getNum()):totalSl);
        holder.setText(R.id.tv_value6, "￥" + NumberUtils.fromat2(item.getMoney()));

        holder.setText(R.id.tv_count, totalSl);
        holder.getView(R.id.ll_value7).setVisibility(View.GONE);
        holder.getView(R.id.ll_value8).setVisibility(View.GONE);
        if (item.isEdit()) {
            holder.getView(R.id.img_delete).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.img_delete).setVisibility(View.INVISIBLE);
        }
        // Color and size rows are always hidden, and ll_content is shown only while the switch is
        // on.
        holder.setGone(R.id.ll_color, true);
        holder.setGone(R.id.ll_cm, true);
        holder.setGone(R.id.ll_content, !item.isSwitch());
        if(!isShowIcon){
            initGoodSKu(holder, item);
        }
    }

    /**
     * Row 0 of goodsSkuDetails becomes the header and later rows become data. A null or empty list
     * clears the table.
     */
    private void initGoodSKu(BaseViewHolder holder, StockTakingDetailEntity.DataDTO.Detail entitiesDTO) {
        LinearLayout ll_content = holder.getView(R.id.ll_content);
        List<List<Object>> goodsSkuDetails = entitiesDTO.getGoodsSkuDetails();
        //第一行表头数据
        ArrayList<ArrayList<String>> mData = new ArrayList<>();
        ArrayList<String> smdata = new ArrayList<>();
        if (goodsSkuDetails == null || goodsSkuDetails.isEmpty()) {
            ll_content.removeAllViews();
            return;
        }
        // Each header cell's toString becomes a column label, and the same list later sets the
        // widths through ScreenUtils.setColumnWidths.
        for (Object o : goodsSkuDetails.get(0)) {
            smdata.add(o.toString());
        }
        mData.add(smdata);
        for (int i = 1; i < goodsSkuDetails.size(); i++) {
            ArrayList<String> rowData = new ArrayList<>();
            for (Object o : goodsSkuDetails.get(i)) {
                // Double cells go through fromat2, null cells become "" and other values use
                // toString, so every row reaches LockTableView as plain strings.
                Object objdata = o instanceof Double ? NumberUtils.fromat2((Double) o) : o == null ? "" : o;
                rowData.add(objdata.toString());
            }
            mData.add(rowData);
        }
        LockTableView lockTabView = new LockTableView(getContext(), ll_content, mData);
        // The column list is cleared and the widths are set from the header before the builder
        // chain runs. show() comes last, after every option has been applied.
        lockTabView.mChangeColumns.clear();
        ScreenUtils.setColumnWidths(smdata, lockTabView, getContext());
        lockTabView.setLockFristColumn(true)//是否锁定第一列
                .setLockFristRow(true)//是否锁定第一行
                .setMinColumnWidth(30)//最小列宽度
                .setTextViewSize(CommonUtils.dip2px(getContext(), 4))//单元格字体大小
                .setFristRowBackGroudColor(R.color.table_header)//表头背景色
                .setTableHeadTextColor(R.color.charts_nomal_text_color)//表头字体颜色
                .setTableContentTextColor(R.color.charts_nomal_text_color)//单元格字体颜色
                .setCellPadding(4)//设置单元格内边距(dp)
                .setNullableString(" ")//空值替换值
                .setOnItemSeletor(R.color.translucent_white_95)//设置点击高亮颜色
                .setOnItemClickListenter(new LockTableView.OnItemClickListenter() {
                    @Override
                    public void onItemClick(View item, int position) {
                        if (onLockTabClickListenter != null) {
                            onLockTabClickListenter.showEditPopup(entitiesDTO);
                        }
                    }
                })
                .show();
        // After show(), pull-to-refresh and load-more are switched off on the table's scroll view.
        lockTabView.getTableScrollView().setPullRefreshEnabled(false);
        lockTabView.getTableScrollView().setLoadingMoreEnabled(false);
    }
    /**
     * Only the next bind of each row reads the new value, so the adapter has to be refreshed
     * before visible rows change mode.
     */
    public void setIconShow(boolean isShow){
        this.isShowIcon = isShow;
    }

    public interface OnLockTabClickListenter {
        void showEditPopup(StockTakingDetailEntity.DataDTO.Detail entitiesDTO);
    }
}
