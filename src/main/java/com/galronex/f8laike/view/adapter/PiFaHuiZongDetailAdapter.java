/*
 * Binds one ranked wholesale-summary goods row per list item: a rank badge or "NO.n" label,
 * optional Kehu fields, a title, a clickable picture, four permission-gated figures and a
 * scrollable SKU table. Field permissions passed to the constructor are indexed once by
 * upper-cased code, and every bind uses that map to decide each figure's visibility and label. The
 * IS_SHOW_RQ preference is read once at construction. isShowNumber and isShowKehu are mutable
 * flags read on each bind, so a change only affects rows bound afterwards.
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
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.PiFaHuiZongDetailEntity;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.GlideUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.ScreenUtils;
import com.rmondjone.locktableview.LockTableView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PiFaHuiZongDetailAdapter extends BaseQuickAdapter<PiFaHuiZongDetailEntity.InventoryGoodsBean, BaseViewHolder> {

    /**
     * Only alters position 0: when true, the first row shows a "NO.1" text label instead of the
     * first-place badge.
     */
    private boolean isShowNumber = false;
    /**
     * When false, the Kehu date and count rows are hidden and their text is left unset.
     */
    private boolean isShowKehu = false;
    /**
     * Keyed by upper-cased field code, so lookups in convert ignore case; a duplicate code keeps
     * the last entry from the list.
     */
    private final HashMap<String, PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO> fieldPermissionMap = new HashMap<>();
    /**
     * Snapshot of the IS_SHOW_RQ preference; later changes to the preference are not seen by this
     * adapter instance.
     */
    private final boolean isShowRq;

    public PiFaHuiZongDetailAdapter(List<PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO> fieldPermissionList) {
        super(R.layout.item_pifa_huizong_detail);
        for (PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO fieldPermission : fieldPermissionList) {
            fieldPermissionMap.put(fieldPermission.getFieldCode().toUpperCase(), fieldPermission);
        }
        isShowRq = SPUtils.getInstance().getBoolean("IS_SHOW_RQ", false);
        // Registers the right-side detail button so that clicks on it reach the adapter's
        // child-click listener rather than the row click.
        addChildClickViewIds(R.id.ll_right_detail_btn);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, PiFaHuiZongDetailEntity.InventoryGoodsBean entitiesDTO) {
        // The position is looked up from the data list and drives the badge choice below, e.g. the
        // item at index 4 gets the label "NO.5".
        int itemPosition = getItemPosition(entitiesDTO);
        ImageView imgJiangzhang = holder.getView(R.id.img_jiangzhang);
        TextView tv_line = holder.getView(R.id.tv_line);
        // Both views are set in every branch because row views are recycled and may still carry
        // the other state.
        if (itemPosition == 0) {
            if (!isShowNumber) {
                imgJiangzhang.setVisibility(View.VISIBLE);//第一名

                imgJiangzhang.setImageResource(R.mipmap.ic_jiangpia_one);
                tv_line.setVisibility(View.GONE);
            } else {
                tv_line.setVisibility(View.VISIBLE);
                imgJiangzhang.setVisibility(View.GONE);
                tv_line.setText("NO." + (itemPosition + 1));
            }
        } else if (itemPosition == 1) {
            imgJiangzhang.setVisibility(View.VISIBLE);
            tv_line.setVisibility(View.GONE);

            imgJiangzhang.setImageResource(R.mipmap.ic_jiangpai_two);
        } else if (itemPosition == 2) {
            imgJiangzhang.setVisibility(View.VISIBLE);
            tv_line.setVisibility(View.GONE);

            imgJiangzhang.setImageResource(R.mipmap.ic_jiangpai_three);
        } else {
            tv_line.setVisibility(View.VISIBLE);
            imgJiangzhang.setVisibility(View.GONE);
            tv_line.setText("NO." + (itemPosition + 1));
        }

        holder.setGone(R.id.ll_get_date, !isShowKehu);
        holder.setGone(R.id.ll_get_num, !isShowKehu);
        if (isShowKehu) {
            holder.setText(R.id.tv_get_date, entitiesDTO.getLastnhrq());
            holder.setText(R.id.tv_get_num, entitiesDTO.getNhcs()+"");
        }
        holder.setText(R.id.tv_title, entitiesDTO.getSpmc() + "(" + entitiesDTO.getSpdm() + ")");
        ImageView iv_goods = holder.getView(R.id.iv_goods);
        GlideUtils.with(getContext(), entitiesDTO.getPicurl(), R.mipmap.ic_placeholder, iv_goods);
        iv_goods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> imagesList = new ArrayList<>();

                imagesList.add(entitiesDTO.getPicurl());
                CommonUtils.startPreviewImage(getContext(), imagesList, 0);
            }
        });

        // The order of this list sets the order in which fields are processed. Each entry pairs a
        // field code with default label text, a formatted value, and its label and value view ids.
        List<NewDisPlayNameEntity> newDisPlayNameList = new ArrayList<NewDisPlayNameEntity>() {{
            add(new NewDisPlayNameEntity("sl", "数量", NumberUtils.fromat2(entitiesDTO.getSl()), R.id.tv_sl_name, R.id.tv_sl));
            add(new NewDisPlayNameEntity("je", "金额", "¥" + NumberUtils.fromat2(entitiesDTO.getJe()), R.id.tv_je_name, R.id.tv_je));
            add(new NewDisPlayNameEntity("bzjjje", "标准进价额", "¥" + NumberUtils.fromat2(entitiesDTO.getBzjjje()), R.id.tv_bzjjje_name, R.id.tv_bzjjje));

            // When IS_SHOW_RQ is off, the value is replaced with "*" but the label stays, so the
            // field is still shown subject to permissions.
            NewDisPlayNameEntity ssrqEntity;
            if (isShowRq) {
                ssrqEntity = new NewDisPlayNameEntity("ssrq", "上市日期", entitiesDTO.getSsrq(), R.id.tv_ssrq_name, R.id.tv_ssrq);
            } else {
                ssrqEntity = new NewDisPlayNameEntity("ssrq", "上市日期", "*", R.id.tv_ssrq_name, R.id.tv_ssrq);
            }

            add(ssrqEntity);

        }};
        for (NewDisPlayNameEntity newDisPlayNameEntity : newDisPlayNameList) {
            // A field missing from the permission map is shown with its built-in label. A field
            // present in the map is shown with the server-supplied field name only if permitted,
            // otherwise hidden.
            PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO fieldPermissionDTO = fieldPermissionMap.get(newDisPlayNameEntity.getFieldCode().toUpperCase());
            if (fieldPermissionDTO == null) {
                holder.setGone(newDisPlayNameEntity.getNameViewId(), false);
                holder.setGone(newDisPlayNameEntity.getValueViewId(), false);
                holder.setText(newDisPlayNameEntity.getNameViewId(), newDisPlayNameEntity.getKeyName() + ": ");
                holder.setText(newDisPlayNameEntity.getValueViewId(), newDisPlayNameEntity.getValue());
            } else {
                if (fieldPermissionDTO.isHasPermission()) {
                    holder.setGone(newDisPlayNameEntity.getNameViewId(), false);
                    holder.setGone(newDisPlayNameEntity.getValueViewId(), false);
                    holder.setText(newDisPlayNameEntity.getNameViewId(), fieldPermissionDTO.getFieldName() + ": ");
                    holder.setText(newDisPlayNameEntity.getValueViewId(), newDisPlayNameEntity.getValue());
                } else {
                    // Text is cleared as well as hidden so that a recycled holder cannot show
                    // values from a previous item.
                    holder.setGone(newDisPlayNameEntity.getNameViewId(), true);
                    holder.setGone(newDisPlayNameEntity.getValueViewId(), true);
                    holder.setText(newDisPlayNameEntity.getNameViewId(), "");
                    holder.setText(newDisPlayNameEntity.getValueViewId(), "");
                }
            }
        }

        initGoodsSku(holder, entitiesDTO);

    }

    /**
     * Builds a LockTableView into the row's container from goodsSkuDetails, whose first row is the
     * header. The list must contain at least that row, or get(0) throws. In data rows, cells after
     * the first column must parse as doubles and are truncated by an int cast, so "12.7" shows as
     * 12. A new table is constructed on every bind.
     */
    private void initGoodsSku(@NonNull BaseViewHolder holder, PiFaHuiZongDetailEntity.InventoryGoodsBean entitiesDTO) {
        LinearLayout ll_GoodsSkuDetails = holder.getView(R.id.ll_GoodsSkuDetails);
        List<List<Object>> goodsSkuDetails = entitiesDTO.getGoodsSkuDetails();
        ArrayList<ArrayList<String>> tableList = new ArrayList<>();
        ArrayList<String> arr = new ArrayList<>();
        for (Object o : goodsSkuDetails.get(0)) {
            arr.add(o.toString());
        }
        tableList.add(arr);
        for (int i = 1; i < goodsSkuDetails.size(); i++) {
            List<Object> rowList = goodsSkuDetails.get(i);
            ArrayList<String> strings = new ArrayList<>();
            for (int j = 0; j < rowList.size(); j++) {
                Object o = rowList.get(j);
                String oStr = o.toString();
                if (j > 0) {
                    double v = Double.parseDouble(oStr);
                    oStr = (int) v + "";
                }
                strings.add(oStr);
            }
            tableList.add(strings);
        }

        LockTableView mLockTableView = new LockTableView(getContext(), ll_GoodsSkuDetails, tableList);
        mLockTableView.mChangeColumns.clear();

        // Column widths are computed by ScreenUtils from the header row only.
        ScreenUtils.setColumnWidths(arr, mLockTableView, getContext());

        mLockTableView.setLockFristColumn(true) //是否锁定第一列
                .setLockFristRow(true) //是否锁定第一行
                .setMinColumnWidth(30)
                .setTextViewSize(CommonUtils.dip2px(getContext(), 4))
                .setFristRowBackGroudColor(R.color.table_header)
                .setTableHeadTextColor(R.color.charts_nomal_text_color)
                .setTableContentTextColor(R.color.charts_nomal_text_color)
                .setCellPadding(4)
                .setNullableString(" ")
                .setOnItemSeletor(R.color.translucent_white_95)
                .show();

        // Pull-to-refresh and load-more are turned off on the table's scroll view after show(), so
        // the table only scrolls.
        mLockTableView.getTableScrollView().setPullRefreshEnabled(false);
        mLockTableView.getTableScrollView().setLoadingMoreEnabled(false);
    }

    /**
     * Does not notify the adapter; visible rows change only when the list is rebound.
     */
    public void setIsShowNumber(boolean isShowNumber) {
        this.isShowNumber = isShowNumber;
    }

    public void setShowKehu(boolean isShowKehu) {
        this.isShowKehu = isShowKehu;
    }
}
