/*
 * Binds one goods item per list row: a rank badge from its position, a title of name and code, a
 * tappable picture, four labelled figures filtered by field permissions, and a scrollable SKU
 * table built from the item's detail rows. The constructor turns the permission list into a map
 * keyed by upper-cased field code and reads the date flag once. convert then checks each figure
 * against that map. initGoodsSku turns the item's first detail row into a locked header and the
 * remaining rows into integer cells. Taps on the right detail button reach the host through the
 * child-click listener.
 */
package com.galronex.f8laike.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.NewDisPlayNameEntity;
import com.galronex.f8laike.entity.PeiHuoHuiZongDetailEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.GlideUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.ScreenUtils;
import com.rmondjone.locktableview.LockTableView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PeiHuoHuiZongDetailAdapter extends BaseQuickAdapter<PeiHuoHuiZongDetailEntity.InventoryGoodsBean, BaseViewHolder> {


    /**
     * Keyed by upper-cased field code so lookups ignore case; if two permissions share a code, the
     * later one in the list replaces the earlier.
     */
    private final HashMap<String, PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO> fieldPermissionMap = new HashMap<>();
    /**
     * Read once in the constructor, so a later change to the stored flag only takes effect in a
     * newly created adapter.
     */
    private final boolean isShowRq;

    public PeiHuoHuiZongDetailAdapter(List<PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO> data) {
        super(R.layout.item_peihuo_huizong_detail);

        for (PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO bean : data) {
            fieldPermissionMap.put(bean.getFieldCode().toUpperCase(), bean);
        }

        // Defaults to false, so the listing date is masked unless the preference was stored as
        // true.
        isShowRq = SPUtils.getInstance().getBoolean("IS_SHOW_RQ", false);
        // Registers the button so its clicks go to the host's item-child-click listener instead of
        // being handled in this adapter.
        addChildClickViewIds(R.id.ll_right_detail_btn);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, PeiHuoHuiZongDetailEntity.InventoryGoodsBean entitiesDTO) {
        // Index of this item in the adapter's data, used only for the rank badge.
        int position = getItemPosition(entitiesDTO);

        ImageView img_jiangzhang = holder.getView(R.id.img_jiangzhang);
        TextView tv_line = holder.getView(R.id.tv_line);
        // Positions 0 to 2 get the first, second and third medal image; later rows show text
        // instead, e.g. position 3 shows "NO.4". Both views are set in every branch because
        // holders are recycled and would otherwise keep another row's state.
        if (position == 0) {
            img_jiangzhang.setVisibility(View.VISIBLE);
            img_jiangzhang.setImageResource(R.mipmap.ic_jiangpia_one);
            tv_line.setVisibility(View.GONE);
        } else if (position == 1) {
            img_jiangzhang.setVisibility(View.VISIBLE);
            tv_line.setVisibility(View.GONE);
            img_jiangzhang.setImageResource(R.mipmap.ic_jiangpai_two);
        } else if (position == 2) {
            img_jiangzhang.setVisibility(View.VISIBLE);
            tv_line.setVisibility(View.GONE);
            img_jiangzhang.setImageResource(R.mipmap.ic_jiangpai_three);
        } else {
            tv_line.setVisibility(View.VISIBLE);
            img_jiangzhang.setVisibility(View.GONE);
            tv_line.setText("NO." + (position + 1));
        }

        holder.setText(R.id.tv_title, entitiesDTO.getSpmc() + "(" + entitiesDTO.getSpdm() + ")");

        ImageView iv_goods = holder.getView(R.id.iv_goods);
        GlideUtils.with(getContext(), entitiesDTO.getPicurl(), R.mipmap.ic_placeholder, iv_goods);

        // A new listener is set on every bind, replacing the one from the holder's previous item,
        // so the preview opens this item's picture as a one-image list starting at index 0.
        iv_goods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArrayList<String> list = new ArrayList<>();
                list.add(entitiesDTO.getPicurl());
                CommonUtils.startPreviewImage(getContext(), list, 0);
            }
        });

        // Each entry pairs a field code used for the permission lookup, a default label, the
        // formatted value, and the ids of its label and value views.
        ArrayList<NewDisPlayNameEntity> arr = new ArrayList<NewDisPlayNameEntity>() {

            {
                add(new NewDisPlayNameEntity("sl", "数量", NumberUtils.fromat2(entitiesDTO.getSl()), R.id.tv_sl_name, R.id.tv_sl));
                add(new NewDisPlayNameEntity("je", "金额", "¥" + NumberUtils.fromat2(entitiesDTO.getJe()), R.id.tv_je_name, R.id.tv_je));
                add(new NewDisPlayNameEntity("bzjjje", "标准进价额", "¥" + NumberUtils.fromat2(entitiesDTO.getBzjjje()), R.id.tv_bzjjje_name, R.id.tv_bzjjje));

                // With the flag off, the real date is replaced by "*" while the label is still
                // shown or hidden by permission like the other fields.
                String ssrq = isShowRq ? entitiesDTO.getSsrq() : "*";
                NewDisPlayNameEntity entity1 = new NewDisPlayNameEntity("ssrq", "上市日期", ssrq, R.id.tv_ssrq_name, R.id.tv_ssrq);

                add(entity1);

            }

        };
        // Three outcomes per field: no permission entry shows it with the built-in label, an entry
        // with permission shows it with the server's field name, and an entry without permission
        // hides both views.
        for (NewDisPlayNameEntity entity : arr) {
            PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO fieldEntity = fieldPermissionMap.get(entity.getFieldCode().toUpperCase());
            if (fieldEntity == null) {
                holder.setGone(entity.getNameViewId(), false);
                holder.setGone(entity.getValueViewId(), false);
                holder.setText(entity.getNameViewId(), entity.getKeyName() + ": ");
                holder.setText(entity.getValueViewId(), entity.getValue());
                continue;
            }
            if (fieldEntity.isHasPermission()) {
                holder.setGone(entity.getNameViewId(), false);
                holder.setGone(entity.getValueViewId(), false);
                holder.setText(entity.getNameViewId(), fieldEntity.getFieldName() + ": ");
                holder.setText(entity.getValueViewId(), entity.getValue());
            } else {
                holder.setGone(entity.getNameViewId(), true);
                holder.setGone(entity.getValueViewId(), true);
                // Text is cleared as well as hidden, so a recycled holder never keeps the previous
                // item's figure.
                holder.setText(entity.getNameViewId(), "");
                holder.setText(entity.getValueViewId(), "");
            }
        }

        initGoodsSku(holder, entitiesDTO);

    }

    /**
     * 初始化商品SKU明细表格
     */
    private void initGoodsSku(@NonNull BaseViewHolder holder, PeiHuoHuiZongDetailEntity.InventoryGoodsBean bean) {
        // The item's detail rows are read as a table whose first row holds the column titles; an
        // empty list makes get(0) throw, so at least that row must be present.
        LinearLayout ll_store_list = holder.getView(R.id.ll_GoodsSkuDetails);

        List<List<Object>> goodsSkuDetails = bean.getGoodsSkuDetails();

        ArrayList<ArrayList<String>> tableDatas = new ArrayList<>();

        ArrayList<String> header_row = new ArrayList<>();

        for (Object object : goodsSkuDetails.get(0)) {
            header_row.add(object.toString());
        }

        tableDatas.add(header_row);


        for (int i = 1; i < goodsSkuDetails.size(); i++) {

            List<Object> objectList = goodsSkuDetails.get(i);

            ArrayList<String> row = new ArrayList<>();
            for (int i1 = 0; i1 < objectList.size(); i1++) {
                String s = objectList.get(i1).toString();
                // Column 0 is kept as text; every other cell is parsed as a number and truncated
                // to an int, e.g. "12.0" becomes "12" and "2.7" becomes "2"; a non-numeric cell
                // there throws NumberFormatException.
                if (i1 > 0) {
                    s = String.valueOf((int) Double.parseDouble(s));
                }
                row.add(s);
            }
            tableDatas.add(row);
        }

        // A new table is built into the row's container on every bind, from the string table whose
        // row 0 is the header.
        LockTableView lockTableView = new LockTableView(getContext(), ll_store_list, tableDatas);
        lockTableView.mChangeColumns.clear();

        // Column widths are derived from the header titles before show() lays the table out.
        ScreenUtils.setColumnWidths(header_row, lockTableView, getContext());
        lockTableView
                .setLockFristColumn(true) //是否锁定第一列
                .setLockFristRow(true) //是否锁定第一行
                .setMinColumnWidth(30) //最小列宽度
                .setTextViewSize(CommonUtils.dip2px(getContext(), 4)) //单元格字体大小
                .setFristRowBackGroudColor(R.color.table_header)  //表头背景色
                .setTableHeadTextColor(R.color.charts_nomal_text_color) //表头字体颜色
                .setTableContentTextColor(R.color.charts_nomal_text_color) //单元格字体颜色
                .setCellPadding(4) //留白
                .setNullableString(" ") //空值替换值
                .setOnItemSeletor(R.color.translucent_white_95)  //触击行高亮
                .show();

        // Pull-to-refresh and load-more are turned off on the table's scroll view so the embedded
        // table only scrolls.
        lockTableView.getTableScrollView().setPullRefreshEnabled(false);
        lockTableView.getTableScrollView().setLoadingMoreEnabled(false);

    }
}
