/*
 * Renders stock-taking detail lines in item_add_goods_form_entry, each with a LockTableView grid
 * built from the line's goodsSkuDetails. convert fills the text fields and then calls initGoodSKu,
 * which turns the nested object lists into string rows, sizes the columns from the header and
 * shows the table inside ll_content. A tap on any table cell goes to the OnLockTabClickListenter
 * set through the setter, passing the whole detail line. The row's own buttons and areas are
 * registered for the adapter's child-click listener.
 */
package com.galronex.f8laike.view.adapter;

import android.text.TextUtils;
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
import com.rmondjone.locktableview.LockTableView;

import java.util.ArrayList;
import java.util.List;

public class AddGoodsEntryAdapter extends BaseQuickAdapter<StockTakingDetailEntity.DataDTO.Detail, BaseViewHolder> {

    public void setOnLockTabClickListenter(OnLockTabClickListenter onLockTabClickListenter) {
        this.onLockTabClickListenter = onLockTabClickListenter;
    }

    /**
     * Read only when a cell is tapped, so it can be set after rows are bound; while it is null,
     * cell taps do nothing.
     */
    public OnLockTabClickListenter onLockTabClickListenter;

    public AddGoodsEntryAdapter(List<StockTakingDetailEntity.DataDTO.Detail> data) {
        super(R.layout.item_add_goods_form_entry, data);
        // ll_content and ll_num_edit are registered alongside the buttons, so taps on the table
        // area and the quantity editor also reach the child-click listener.
        addChildClickViewIds(R.id.img_delete,R.id.tv_jian,R.id.tv_jia,R.id.iv_wholesale_switch,R.id.ll_content,R.id.ll_num_edit);
    }

    @Override
    protected void convert(BaseViewHolder holder, StockTakingDetailEntity.DataDTO.Detail item) {
        holder.setText(R.id.tv_form_name, item.getGoods_name()+"("+item.getGoods_code()+")");

        ImageView iv_logo = holder.getView(R.id.iv_logo);
        GlideUtils.with(getContext(),item.getSmall_img(), R.mipmap.ic_placeholder,iv_logo);

        holder.setText(R.id.tv_value1, item.getColor_name());
        holder.setText(R.id.tv_value2, item.getSize_name());
        String bzj = item.getBzj();
        // bzj arrives as a string. TextUtils.isEmpty treats null and "" alike, so both show as
        // zero; any other text goes to Double.parseDouble, which throws on non-numeric input.
        holder.setText(R.id.tv_value3, "￥"+NumberUtils.fromat2(Double.parseDouble(TextUtils.isEmpty(bzj)?"0":bzj)));
        holder.setText(R.id.tv_value4, "￥"+ NumberUtils.fromat2(item.getPrice()));
        holder.setText(R.id.tv_value5, NumberUtils.fromat3(item.getNum()));
        holder.setText(R.id.tv_value6, "￥"+ NumberUtils.fromat2(item.getMoney()));

        item.getTotalSl();

        holder.setText(R.id.tv_value7, NumberUtils.fromat2(item.getRuku_num()));
        holder.setText(R.id.tv_value8, "￥"+ NumberUtils.fromat2(item.getRuku_money()));

        // The count badge shows ruku_num through fromat3, while tv_value7 shows the same field
        // through fromat2.
        holder.setText(R.id.tv_count, NumberUtils.fromat3(item.getRuku_num()));

        if(item.isEdit()){
            holder.getView(R.id.img_delete).setVisibility(View.VISIBLE);
        }else{
            holder.getView(R.id.img_delete).setVisibility(View.INVISIBLE);
        }

        // Color and size rows are always hidden. The SKU table is visible only while the item's
        // switch is on, yet initGoodSKu rebuilds it on every bind.
        holder.setGone(R.id.ll_color, true);
        holder.setGone(R.id.ll_cm, true);
        holder.setGone(R.id.ll_content, !item.isSwitch());

        initGoodSKu(holder,item);
    }
    /**
     * Turns goodsSkuDetails into string rows for LockTableView: row 0 is the header, the rest are
     * data rows. A null or empty list clears ll_content.
     */
    private void initGoodSKu(BaseViewHolder holder, StockTakingDetailEntity.DataDTO.Detail entitiesDTO) {
        LinearLayout ll_content = holder.getView(R.id.ll_content);
        List<List<Object>> goodsSkuDetails =entitiesDTO.getGoodsSkuDetails();
        //第一行表头数据
        ArrayList<ArrayList<String>> mData = new ArrayList<>();
        ArrayList<String> smdata = new ArrayList<>();
        if(goodsSkuDetails==null || goodsSkuDetails.isEmpty()) {
            ll_content.removeAllViews();
            return;
        }
        for (Object o : goodsSkuDetails.get(0)) {
            // Null header cells are skipped rather than blanked, so smdata holds only non-null
            // labels, and column widths are computed from those.
            if(o!=null)
            smdata.add(o.toString());
        }
        mData.add(smdata);
        for (int i = 1; i <goodsSkuDetails.size(); i++) {
            ArrayList<String> rowData = new ArrayList<>();
            for (Object o : goodsSkuDetails.get(i)) {
                // Doubles go through fromat2, nulls become "" and other values use toString; a row
                // [S, 3.0, null] yields S, fromat2(3.0) and "".
                Object objdata=o instanceof Double?NumberUtils.fromat2((Double) o):o==null?"":o;
                rowData.add(objdata.toString());
            }
            mData.add(rowData);
        }
        LockTableView lockTabView = new LockTableView(getContext(), ll_content, mData);
        // mChangeColumns is cleared before ScreenUtils.setColumnWidths sets widths from the header
        // labels, and every option is applied before show() at the end of the chain.
        lockTabView.mChangeColumns.clear();
         ScreenUtils.setColumnWidths(smdata,lockTabView,getContext());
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
                        // The tapped position is not used: any cell opens the edit popup for the
                        // whole detail line captured when this row was bound.
                        if(onLockTabClickListenter!=null){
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
     * Callback for cell taps in the SKU table; it receives the detail line whose table was tapped.
     */
    public interface  OnLockTabClickListenter{
        void showEditPopup(StockTakingDetailEntity.DataDTO.Detail entitiesDTO);
    }
}
