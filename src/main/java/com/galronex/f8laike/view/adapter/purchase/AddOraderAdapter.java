/*
 * Binds each goods row of an order detail list into item_add_wholesale. Each row gets a name,
 * thumbnail, spec values, money and quantity text, edit and delete icons, and a collapsible size
 * table built from the goods' SKU matrix. Rendering depends on two adapter-wide fields, type and
 * notice_type, which convert reads on every bind. Their setters do not refresh rows, so the caller
 * must notify the adapter after changing them. Taps on registered child views reach the adapter's
 * child-click listener, a thumbnail tap opens a full-screen preview, and a tap on any table cell
 * goes to OnLockTabClickListenter with the whole goods entry.
 */
package com.galronex.f8laike.view.adapter.purchase;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.purchase.OrderDetailEntity;
import com.galronex.f8laike.entity.purchase.RejectedDetailEntity;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.GlideUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.ScreenUtils;
import com.galronex.f8laike.view.activity.ImgPreviewActivity;
import com.rmondjone.locktableview.LockTableView;

import java.util.ArrayList;
import java.util.List;

public class AddOraderAdapter extends BaseQuickAdapter<OrderDetailEntity.Detail.PageDetail.DataDX.Goods, BaseViewHolder> {

    private int type;
    private int notice_type;

    /**
     * Fired from a size-table cell tap. It receives the goods entry of the row, not the tapped
     * cell's value.
     */
    public interface OnLockTabClickListenter {
        void showEditPopup(OrderDetailEntity.Detail.PageDetail.DataDX.Goods entitiesDTO);
    }

    public void setOnLockTabClickListenter(OnLockTabClickListenter onLockTabClickListenter) {
        this.onLockTabClickListenter = onLockTabClickListenter;
    }

    /**
     * Stays null until set, and while it is null table taps do nothing.
     */
    public OnLockTabClickListenter onLockTabClickListenter;

    public AddOraderAdapter(@Nullable List<OrderDetailEntity.Detail.PageDetail.DataDX.Goods> data) {
        super(R.layout.item_add_wholesale, data);
        // Taps on these ids go to BaseQuickAdapter's child-click listener with the row position.
        // ll_content is also the container the size table is drawn into.
        addChildClickViewIds(R.id.img_delete, R.id.tv_jian, R.id.tv_jia, R.id.iv_edit, R.id.iv_wholesale_switch , R.id.ll_content ,  R.id.ll_num_edit);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, OrderDetailEntity.Detail.PageDetail.DataDX.Goods bean) {
        // The switch icon mirrors isSwitch, which also decides at the end of convert whether the
        // size table container is shown.
        holder.setImageResource(R.id.iv_wholesale_switch, (bean.isSwitch() ? R.mipmap.ic_switch_open : R.mipmap.ic_switch_close));

        // The edit-icon visibility set next from type is overwritten further down by the
        // notice_type and isEdit check, so that later check is what the row ends up showing.
        holder.setText(R.id.tv_form_name, bean.getSpmc() + "(" + bean.getSpdm() + ")");
        //显示编辑按钮
        holder.setVisible(R.id.iv_edit, type == 1);

        ImageView imageView = holder.getView(R.id.iv_logo);
        GlideUtils.with(getContext(), bean.getSmall_img(), R.mipmap.ic_placeholder, imageView);

        // Both branches set visibility because holders are recycled; leaving one out would let the
        // previous row's marker show through.
        if ("1".equals(bean.getIsbh())) {
            holder.setVisible(R.id.iv_is_buhuo, true);
        } else {
            holder.setVisible(R.id.iv_is_buhuo, false);
        }

        // The preview list holds every big image from getImg when it has any, otherwise only
        // getBig_img, and it always opens at index 0. For example, two images give a two-entry
        // list that opens on the first.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<RejectedDetailEntity.Detail.PageDetail.DataDX.Goods.ImageBean> image = bean.getImg();
                ArrayList<String> urlImg = new ArrayList<>();
                if (image != null && image.size() > 0) {
                    for (RejectedDetailEntity.Detail.PageDetail.DataDX.Goods.ImageBean source : image) {
                        urlImg.add(source.getBig_img());
                    }

                } else {
                    urlImg.add(bean.getBig_img());
                }
                Intent it = new Intent(getContext(), ImgPreviewActivity.class);
                it.putStringArrayListExtra("imgUrlList", urlImg);
                it.putExtra("index", 0);
                getContext().startActivity(it);
            }

        });


        holder.setText(R.id.tv_value1, bean.getGg1mc());
        holder.setText(R.id.tv_value2, bean.getGg2mc());

        // Money fields use fromat2 with a ￥ prefix, while quantities use fromat3.
        holder.setText(R.id.tv_value3, "￥" + NumberUtils.fromat2(bean.getBzj()));
        holder.setText(R.id.tv_value4, "￥" + NumberUtils.fromat2(bean.getDj()));

        // The same formatted total goes into both tv_value5 and tv_count.
        String num = NumberUtils.fromat3(bean.getTotalSl());
        holder.setText(R.id.tv_value5, num);
        holder.setText(R.id.tv_value6, "￥" + NumberUtils.fromat2(bean.getJe()));
        holder.setText(R.id.tv_count, num);
        holder.setText(R.id.tv_wwds, "数量：");
        holder.setText(R.id.tv_value5, num);
        // Layout rows 7 and 8 are hidden for every row of this adapter.
        holder.getView(R.id.ll_value7).setVisibility(View.GONE);
        holder.getView(R.id.ll_value8).setVisibility(View.GONE);

        holder.setVisible(R.id.iv_edit, notice_type == 0 && bean.isEdit());


        // INVISIBLE rather than GONE keeps the delete icon's space reserved whether or not the row
        // is editable.
        if(bean.isEdit() && notice_type == 0){
            holder.getView(R.id.img_delete).setVisibility(View.VISIBLE);
        }else {
            holder.getView(R.id.img_delete).setVisibility(View.INVISIBLE);
        }

        holder.setGone(R.id.ll_color, true);
        holder.setGone(R.id.ll_cm, true);
        // The table container collapses while the switch is off, but the table is still rebuilt
        // below on every bind.
        holder.setGone(R.id.ll_content,!bean.isSwitch());
        initGoodSKu(holder, bean);
    }

    /**
     * Only stored here; it takes effect at the next bind.
     */
    public void setShowType(int type) {
        this.type = type;
    }

    public void setNotice_type(int brand_type) {
        this.notice_type = brand_type;
    }

    /**
     * Turns getGoodsSkuDetails into a LockTableView inside ll_content, with row 0 as the header
     * and every later row as a body row. For example, a body row [2.0, null, "x"] becomes
     * fromat2(2.0), "" and "x".
     */
    void initGoodSKu(BaseViewHolder holder, OrderDetailEntity.Detail.PageDetail.DataDX.Goods entitiesDTO) {
        LinearLayout tableLayout = (LinearLayout) holder.getView(R.id.ll_content);
        List<List<Object>> mList = entitiesDTO.getGoodsSkuDetails();
        ArrayList<ArrayList<String>> mData = new ArrayList<>();
        ArrayList<String> firstData = new ArrayList<>();
        // A null or empty matrix clears the container, so a recycled holder doesn't keep the
        // previous goods' table.
        if (mList == null || mList.isEmpty()) {
            tableLayout.removeAllViews();
            return;
        }

        // Header cells are taken as plain text, with no number formatting.
        for (Object item : mList.get(0)) {
            firstData.add(item.toString());
        }
        mData.add(firstData);

        for (int i = 1; i < mList.size(); i++) {
            ArrayList<String> body = new ArrayList<>();
            for (Object item : mList.get(i)) {
                String text = "";
                // Doubles get the same fromat2 formatting as the money fields, and nulls become
                // empty cells.
                if (item instanceof Double) {
                    text = NumberUtils.fromat2((Double) item);
                } else {
                    if (item == null) {
                        text = "";
                    } else {
                        text = item.toString();
                    }
                }
                body.add(text.toString());
            }
            mData.add(body);
        }
        // A new table is created over the same container on every bind.
        LockTableView mLockTableView = new LockTableView(getContext(), tableLayout, mData);
        // mChangeColumns is cleared before ScreenUtils.setColumnWidths sizes the columns from the
        // header texts.
        mLockTableView.mChangeColumns.clear();
        ScreenUtils.setColumnWidths(firstData, mLockTableView, getContext());
        mLockTableView.setLockFristColumn(true) //是否锁定第一列
                .setLockFristRow(true) //是否锁定第一行
                .setMinColumnWidth(30)
                .setTextViewSize(CommonUtils.dip2px(getContext(), 4)) //表格文字大小
                .setFristRowBackGroudColor(R.color.table_header) //表头背景色
                .setTableHeadTextColor(R.color.charts_nomal_text_color) //表头字体颜色
                .setTableContentTextColor(R.color.charts_nomal_text_color) //表格字体颜色
                .setCellPadding(4)
                .setNullableString(" ") //空值替换
                .setOnItemSeletor(R.color.translucent_white_95)
                .setOnItemClickListenter(new LockTableView.OnItemClickListenter() {
                    @Override
                    public void onItemClick(View item, int position) {
                        // Every cell, whatever its position, opens the edit popup for the whole
                        // goods entry.
                        if (onLockTabClickListenter != null) {

                            onLockTabClickListenter.showEditPopup(entitiesDTO);
                        }

                    }
                }).show();
        // Pull-to-refresh and load-more are switched off on the table's scroll view after show(),
        // so the table inside the list row offers neither.
        mLockTableView.getTableScrollView().setPullRefreshEnabled(false);
        mLockTableView.getTableScrollView().setLoadingMoreEnabled(false);

    }

    /**
     * 获取屏幕宽度
     */
    private int getScreenWidth(Context context) {
        // Returns the display width in pixels from the current resources' display metrics.
        Resources resources = context.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        return displayMetrics.widthPixels;
    }

    /**
     * dp 转px
     */
    private int dpToPx(Context context, int dp) {
        // Rounds dp × density to the nearest pixel. For example, 10 dp at density 2.75 gives 27.5,
        // which rounds to 28.
        float density = context.getResources().getDisplayMetrics().density;
        return Math.round(dp * density);
    }

}
