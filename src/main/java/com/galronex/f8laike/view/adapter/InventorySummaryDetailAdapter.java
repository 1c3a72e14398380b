/*
 * Binds one ranked goods row of an inventory summary: a medal or "NO." rank, the goods name and
 * image, a vertical list of permitted price fields plus quantity, date and an optional extra
 * field, and a locked-header table of per-SKU values. convert runs on every bind and calls
 * initGoodSKu last, which rebuilds that table inside ll_content from the item's goodsSkuDetails
 * grid. Which price rows appear depends on the permission list given to the constructor. isShowRq
 * and isShowZjf are read from SPUtils once at construction, and isYx is changed only through
 * setIsShowDetail. Taps on ll_right_detail_btn go through the base adapter's child-click
 * mechanism, while image taps open ImgPreviewActivity directly.
 */
package com.galronex.f8laike.view.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.InventorySummaryDetailEntity;
import com.galronex.f8laike.entity.NewDisPlayNameEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.GlideUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.ScreenUtils;
import com.galronex.f8laike.view.activity.ImgPreviewActivity;
import com.rmondjone.locktableview.LockTableView;

import java.util.ArrayList;
import java.util.List;

public class InventorySummaryDetailAdapter extends BaseQuickAdapter<InventorySummaryDetailEntity.InventoryGoodsBean, BaseViewHolder> {
    /**
     * Field permissions in the order the caller supplies them; each entry's code picks the price
     * getter for a row and its hasPermission flag decides whether that row is kept. When this list
     * is null or empty, convert builds no field list at all, not even the quantity and date rows.
     */
    List<PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO> displayNameEntityList;
    private final boolean isShowRq;
    private final boolean isShowZjf;
    /**
     * When true, convert hides ll_right_detail_btn on each row bound afterwards.
     */
    private boolean isYx = false;

    public InventorySummaryDetailAdapter(List<InventorySummaryDetailEntity.InventoryGoodsBean> data, List<PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO> displayNameEntityList) {
        super(R.layout.item_inventory_summary_detail, data);
        this.displayNameEntityList = displayNameEntityList;
        // Both flags are read only once here, so a later change to the stored preference does not
        // reach this adapter instance; a newly created adapter picks it up.
        isShowRq = SPUtils.getInstance().getBoolean("IS_SHOW_RQ", false);
        isShowZjf = SPUtils.getInstance().getBoolean("IS_SHOW_ZJF", false);
        // Registers the button so that the base adapter routes its taps to whatever child-click
        // listener the caller sets.
        addChildClickViewIds(R.id.ll_right_detail_btn);
    }

    @Override
    protected void convert(BaseViewHolder holder, InventorySummaryDetailEntity.InventoryGoodsBean item) {
        // setGone(id, true) hides the view, so the button is hidden exactly when isYx is true.
        holder.setGone(R.id.ll_right_detail_btn, isYx);
        //奖杖标记
        ImageView imgJiangzhang = holder.getView(R.id.img_jiangzhang);
        TextView tvLine = holder.getView(R.id.tv_line);
        // The rank comes from the item's position in the adapter data. Each branch sets both the
        // medal image and the text view, because a recycled holder may still show the other one
        // from its previous row.
        int index = getItemPosition(item);
        if (index == 0) {
            imgJiangzhang.setVisibility(View.VISIBLE);
            imgJiangzhang.setImageResource(R.mipmap.ic_jiangpia_one);
            tvLine.setVisibility(View.GONE);
        } else if (index == 1) {
            imgJiangzhang.setVisibility(View.VISIBLE);
            tvLine.setVisibility(View.GONE);
            imgJiangzhang.setImageResource(R.mipmap.ic_jiangpai_two);
        } else if (index == 2) {
            imgJiangzhang.setVisibility(View.VISIBLE);
            tvLine.setVisibility(View.GONE);
            imgJiangzhang.setImageResource(R.mipmap.ic_jiangpai_three);
        } else {
            tvLine.setVisibility(View.VISIBLE);
            imgJiangzhang.setVisibility(View.GONE);
            // Positions after the top three show a 1-based number, e.g. index 3 gives "NO.4".
            tvLine.setText("NO." + (index + 1));
        }

        RecyclerView rcvHorizontal = holder.getView(R.id.rcv_display);
        // A fresh list is built on every bind and handed to a new nested adapter, so no rows carry
        // over from the holder's previous item.
        List<NewDisPlayNameEntity> disPlayNameEntityList = new ArrayList<>();

        if (displayNameEntityList != null && displayNameEntityList.size() > 0) {
            for (int i = 0; i < displayNameEntityList.size(); i++) {
                PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO displayNameEntity = displayNameEntityList.get(i);
                String keyName = displayNameEntity.getFieldName();
                String fieldCode = displayNameEntity.getFieldCode();
                boolean isSelect = displayNameEntity.isHasPermission();
                NewDisPlayNameEntity entity = new NewDisPlayNameEntity();
                entity.setKeyName(keyName);
                // Entries without a code are skipped, and the entity already created for them is
                // discarded.
                if (fieldCode == null) continue;

                // Upper-casing makes the match case-insensitive, so "jj1" and "JJ1" pick the same
                // getter. Codes that are not listed add no row. Listed values get a ¥ prefix, go
                // through fromat2, and are added only when the permission is granted, in the
                // permission list's order.
                switch (fieldCode.toUpperCase()) {
                    case "JJ1":
                        entity.setValue("¥" + NumberUtils.fromat2(item.getJj1()));
                        if (isSelect) {
                            disPlayNameEntityList.add(entity);
                        }
                        break;
                    case "JJ1JE":
                        entity.setValue("¥" + NumberUtils.fromat2(item.getJj1je()));
                        if (isSelect) {
                            disPlayNameEntityList.add(entity);
                        }
                        break;
                    case "SJ1":
                        entity.setValue("¥" + NumberUtils.fromat2(item.getSj1()));
                        if (isSelect) {
                            disPlayNameEntityList.add(entity);
                        }
                        break;
                    case "SJ1JE":
                        entity.setValue("¥" + NumberUtils.fromat2(item.getSj1je()));
                        if (isSelect) {
                            disPlayNameEntityList.add(entity);
                        }
                        break;
                    case "JJ2":
                        entity.setValue("¥" + NumberUtils.fromat2(item.getJj2()));
                        if (isSelect) {
                            disPlayNameEntityList.add(entity);
                        }
                        break;
                    case "JJ2JE":
                        entity.setValue("¥" + NumberUtils.fromat2(item.getJj2je()));
                        if (isSelect) {
                            disPlayNameEntityList.add(entity);
                        }
                        break;
                    case "SJ2":
                        entity.setValue("¥" + NumberUtils.fromat2(item.getSj2()));
                        if (isSelect) {
                            disPlayNameEntityList.add(entity);
                        }
                        break;
                    case "SJ2JE":
                        entity.setValue("¥" + NumberUtils.fromat2(item.getSj2je()));
                        if (isSelect) {
                            disPlayNameEntityList.add(entity);
                        }
                        break;
                    case "SJ3":
                        entity.setValue("¥" + NumberUtils.fromat2(item.getSj3()));
                        if (isSelect) {
                            disPlayNameEntityList.add(entity);
                        }
                        break;
                    case "SJ3JE":
                        entity.setValue("¥" + NumberUtils.fromat2(item.getSj3je()));
                        if (isSelect) {
                            disPlayNameEntityList.add(entity);
                        }
                        break;
                    case "SJ4":
                        entity.setValue("¥" + NumberUtils.fromat2(item.getSj4()));
                        if (isSelect) {
                            disPlayNameEntityList.add(entity);
                        }
                        break;
                    case "SJ4JE":
                        entity.setValue("¥" + NumberUtils.fromat2(item.getSj4je()));
                        if (isSelect) {
                            disPlayNameEntityList.add(entity);
                        }
                        break;
                    case "BZJJ":
                        entity.setValue("¥" + NumberUtils.fromat2(item.getBzjj()));
                        if (isSelect) {
                            disPlayNameEntityList.add(entity);
                        }
                        break;
                    case "BZSJ":
                        entity.setValue("¥" + NumberUtils.fromat2(item.getBzsj()));
                        if (isSelect) {
                            disPlayNameEntityList.add(entity);
                        }
                        break;
                    case "BZJJJE":
                        entity.setValue("¥" + NumberUtils.fromat2(item.getBzjjje()));
                        if (isSelect) {
                            disPlayNameEntityList.add(entity);
                        }
                        break;
                    case "BZSJJE":
                        entity.setValue("¥" + NumberUtils.fromat2(item.getBzsjje()));
                        if (isSelect) {
                            disPlayNameEntityList.add(entity);
                        }
                        break;


                }

            }

            // These rows are appended after the price rows whatever the permissions are, but only
            // inside the non-empty-list branch.
            NewDisPlayNameEntity slEntity = new NewDisPlayNameEntity();
            slEntity.setKeyName("数量");
            slEntity.setValue(String.valueOf(item.getSl()));
            disPlayNameEntityList.add(slEntity);

            NewDisPlayNameEntity ssrqEntity = new NewDisPlayNameEntity();
            ssrqEntity.setKeyName("上市日期");
            // With isShowRq false the date is masked as "*"; otherwise the empty-string
            // concatenation turns the value into text whatever its type.
            ssrqEntity.setValue(isShowRq ? item.getSsrq() + "" : "*");
            disPlayNameEntityList.add(ssrqEntity);

            if (isShowZjf) {
                NewDisPlayNameEntity zjfEntity = new NewDisPlayNameEntity();
                zjfEntity.setKeyName("助记符");
                zjfEntity.setValue(item.getZjf());
                disPlayNameEntityList.add(zjfEntity);
            }

            // A new layout manager and adapter are set on every bind. LinearLayoutManager defaults
            // to vertical orientation, so the field rows stack vertically.
            rcvHorizontal.setLayoutManager(new LinearLayoutManager(getContext()));
            rcvHorizontal.setAdapter(new DisplayNameHorarentorAdapter(disPlayNameEntityList));
        }
        // 设置静态文本
        holder.setText(R.id.tv_name, CommonUtils.getString(item.getSpmc()) + "(" + item.getSpdm() + ")");
        ImageView imgGoods = holder.getView(R.id.img_goods);
        GlideUtils.with(getContext(), item.getPicurl(), R.mipmap.ic_placeholder, imgGoods);
        imgGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // putStringArrayListExtra requires an ArrayList, so picurls is copied into one. A
                // null list makes the tap do nothing, while an empty list still starts the
                // preview.
                ArrayList<String> imgList = new ArrayList<>();
                List<String> picurls = item.getPicurls();
                if (null != picurls) {
                    imgList.addAll(picurls);
                    Intent intent = new Intent(getContext(), ImgPreviewActivity.class);
                    intent.putStringArrayListExtra("imgUrlList", imgList);
                    // The preview always opens at the first image of the list.
                    intent.putExtra("index", 0);
                    getContext().startActivity(intent);
                }
            }
        });
        // Builds the table last; it expects goodsSkuDetails to hold at least a header row.
        initGoodSKu(holder, item);
    }

    /**
     * Turns goodsSkuDetails into a string grid for LockTableView, with row 0 as the header and
     * every later row as body. The grid must be non-null with at least one row, because get(0) is
     * called without a check, and each cell must be non-null, because toString is called on it.
     * Double cells are formatted by fromat2 first, e.g. 12.5 becomes fromat2(12.5); any other type
     * uses its own toString.
     */
    void initGoodSKu(BaseViewHolder holder, InventorySummaryDetailEntity.InventoryGoodsBean item) {
        LinearLayout llContent = holder.getView(R.id.ll_content);
        List<List<Object>> goodsSkuDetails = item.getGoodsSkuDetails();
        ArrayList<String> title = new ArrayList<>();
        ArrayList<ArrayList<String>> data = new ArrayList<>();
        //表头
        for (Object obj : goodsSkuDetails.get(0)) {
            title.add(obj.toString());
        }
        // The header list is also the first data row, and the same object is later passed to
        // setColumnWidths, so the widths are computed from exactly the header text shown.
        data.add(title);
        //body
        for (int i = 1; i < goodsSkuDetails.size(); i++) {
            ArrayList<String> row = new ArrayList<>();
            for (Object obj : goodsSkuDetails.get(i)) {
                if (obj instanceof Double) obj = NumberUtils.fromat2(((Double) obj).doubleValue());
                row.add(obj.toString());
            }
            data.add(row);
        }

        // A new table is created inside ll_content on every bind, from the freshly built grid.
        LockTableView lockTableView = new LockTableView(getContext(), llContent, data);
        // Empties the table's mChangeColumns before ScreenUtils sets the widths from the header
        // titles.
        lockTableView.mChangeColumns.clear();
        ScreenUtils.setColumnWidths(title, lockTableView, getContext());
        // All configuration is chained before show(); the scroll-view settings below come after
        // it.
        lockTableView.setLockFristColumn(true) //是否锁定第一列
                .setLockFristRow(true) //是否锁定第一行
                .setMinColumnWidth(30)//设置最小列宽
                .setTextViewSize(CommonUtils.dip2px(getContext(), 4.0F)) //设置内容文字大小
                .setFristRowBackGroudColor(R.color.table_header) //设置表头的背景颜色
                .setTableHeadTextColor(R.color.charts_nomal_text_color) //设置表头字体颜色
                .setTableContentTextColor(R.color.charts_nomal_text_color) //设置内容字体颜色
                .setCellPadding(4)
                .setNullableString(" ")
                .setOnItemSeletor(R.color.translucent_white_95)
                .show(); //显示表格,此方法必须调用
        // Turns off pull-to-refresh and load-more on the table's scroll view, so the table only
        // scrolls.
        lockTableView.getTableScrollView().setPullRefreshEnabled(false);
        lockTableView.getTableScrollView().setLoadingMoreEnabled(false);
    }

    /**
     * Only stores the flag and does not notify the adapter, so rows already on screen change only
     * when they are bound again.
     */
    public void setIsShowDetail(boolean isShow) {
        this.isYx = isShow;
    }
}
