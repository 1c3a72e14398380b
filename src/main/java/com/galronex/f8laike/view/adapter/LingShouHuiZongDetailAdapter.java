/*
 * Binds each goods row of a ranked list: a rank badge or number, a title, a thumbnail that opens a
 * full-screen preview, a set of labelled figures and a table with a locked header built from the
 * row's SKU detail matrix. Field permissions passed to the constructor are indexed by upper-cased
 * field code and decide, for each figure, whether it appears with its fallback label, appears with
 * the server's field name, or is hidden. Menu permissions in childChildren toggle the four detail
 * buttons. The mode set through setType and two preference switches read at construction decide
 * which sections appear. convert runs on every bind and calls initGoodsSku last to rebuild the
 * table.
 */
package com.galronex.f8laike.view.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.LingShouHuiZongDetailEntity;
import com.galronex.f8laike.entity.NewDisPlayNameEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.GlideUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.ScreenUtils;
import com.galronex.f8laike.view.activity.ImgPreviewActivity;
import com.rmondjone.locktableview.LockTableView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LingShouHuiZongDetailAdapter extends BaseQuickAdapter<LingShouHuiZongDetailEntity.InventoryGoodsBean, BaseViewHolder> {
    /**
     * Display mode, read by convert on every bind. The value 1 hides ll_daogou_detail, ll_bzjjje
     * and cl_btn, leaves out the bzjjje figure and lets the zjf row show. Any other value shows
     * ll_daogou_detail and adds bzjjje.
     */
    private int type = 0;
    /**
     * Field permissions keyed by upper-cased field code, so lookups do not depend on letter case.
     */
    private final HashMap<String, PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO> fieldPermissionMap;
    /**
     * Read once in the constructor; when false, the ssrq value is masked as "*".
     */
    private final boolean isShowRq;
    /**
     * Read once in the constructor; the zjf row can only show when this is true and type is 1.
     */
    private final boolean isShowZjf;
    /**
     * Menu permissions for the detail buttons. This may be null, and then the buttons keep their
     * layout visibility.
     */
    private List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO> childChildren;
    public LingShouHuiZongDetailAdapter(List<PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO> list, List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO> childChildren) {
        super(R.layout.item_lingshou_huizong_detail);
        // Registers these ids so that the adapter's child-click listener, set by the owner,
        // receives taps on the four detail buttons and the right-hand detail area.
        addChildClickViewIds(R.id.tv_peihuo_xiangqiang, R.id.tv_caigou_xiangqing, R.id.tv_singlemvow_xiangqing, R.id.tv_kucun_xiangqing, R.id.ll_right_detail_btn);
        //将list转为map
        fieldPermissionMap = new HashMap<>();
        this.childChildren = childChildren;
        for (PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO item : list) {
            // If two entries upper-case to the same code (for example "je" and "JE"), the later
            // entry replaces the earlier one.
            fieldPermissionMap.put(item.getFieldCode().toUpperCase(), item);
        }
        // The preference is read only here, so a change made later takes effect only in a newly
        // built adapter.
        isShowRq = SPUtils.getInstance().getBoolean("IS_SHOW_RQ", false);
        isShowZjf = SPUtils.getInstance().getBoolean("IS_SHOW_ZJF", false);
    }

    public int getType() {
        return type;
    }

    /**
     * This only stores the mode; rows that are already bound pick it up when they are next bound.
     */
    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, LingShouHuiZongDetailEntity.InventoryGoodsBean entitiesDTO) {
        // The index of this item in the adapter's data list, used for the rank display.
        int position = getItemPosition(entitiesDTO);
        ImageView jiangzhang = holder.getView(R.id.img_jiangzhang);
        holder.setGone(R.id.ll_daogou_detail, type == 1);
        //NO.
        TextView tvNo = holder.getView(R.id.tv_line);
        // Positions 0 to 2 show the three badge images and hide the number text.
        if (position == 0) {
            jiangzhang.setVisibility(View.VISIBLE);
            jiangzhang.setImageResource(R.mipmap.ic_jiangpia_one);
            tvNo.setVisibility(View.GONE);
        } else if (position == 1) {
            jiangzhang.setVisibility(View.VISIBLE);
            tvNo.setVisibility(View.GONE);
            jiangzhang.setImageResource(R.mipmap.ic_jiangpai_two);
        } else if (position == 2) {
            jiangzhang.setVisibility(View.VISIBLE);
            tvNo.setVisibility(View.GONE);
            jiangzhang.setImageResource(R.mipmap.ic_jiangpai_three);
        } else {
            tvNo.setVisibility(View.VISIBLE);
            jiangzhang.setVisibility(View.GONE);
            // Later rows show a 1-based rank, so position 3 shows "NO.4".
            tvNo.setText("NO." + (position + 1));
        }
        holder.setText(R.id.tv_title, entitiesDTO.getSpmc() + "(" + entitiesDTO.getSpdm() + ")");
        ImageView imgGoods = holder.getView(R.id.iv_goods);
        GlideUtils.with(getContext(), entitiesDTO.getPicurl(), R.mipmap.ic_placeholder, imgGoods);
        LogUtils.json(entitiesDTO);
        //平均折扣、折金翻
        List<LingShouHuiZongDetailEntity.InventoryGoodsSkusBean> inventoryGoodsSkus = entitiesDTO.getInventoryGoodsSkus();
        // Uses the zjf of the first SKU whose spdm equals the goods spdm; any later matches are
        // ignored.
        if (null != inventoryGoodsSkus && inventoryGoodsSkus.size() > 0) {
            for (LingShouHuiZongDetailEntity.InventoryGoodsSkusBean item : inventoryGoodsSkus) {
                if (item.getSpdm().equals(entitiesDTO.getSpdm())) {
                    holder.setText(R.id.tv_avgzk_zjf_value, item.getZjf());
                    break;
                }
            }
        }
        // The row is gone unless both the preference is on and the mode is 1.
        holder.setGone(R.id.ll_avgzk_zjf, !isShowZjf || type != 1);
        //点击图片预览
        imgGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds a one-image list and opens the preview at index 0.
                ArrayList<String> urlList = new ArrayList<>();
                urlList.add(entitiesDTO.getPicurl());
                Intent intent = new Intent(getContext(), ImgPreviewActivity.class);
                intent.putStringArrayListExtra("imgUrlList", urlList);
                intent.putExtra("index", 0);
                getContext().startActivity(intent);
            }
        });

        if (type == 1) {
            holder.findView(R.id.ll_bzjjje).setVisibility(View.GONE);
            holder.findView(R.id.cl_btn).setVisibility(View.GONE);
        }

        //显示文字
        ArrayList<NewDisPlayNameEntity> displayList = new ArrayList<NewDisPlayNameEntity>() {{
            // Each entry pairs a field code, which is looked up in the permission map, with a
            // fallback label, a formatted value and the ids of its label and value views.
            add(new NewDisPlayNameEntity("sl", "数量", NumberUtils.fromat2(entitiesDTO.getSl()), R.id.tv_sl_name, R.id.tv_sl));
            add(new NewDisPlayNameEntity("je", "金额", "¥" + NumberUtils.fromat2(entitiesDTO.getJe()), R.id.tv_je_name, R.id.tv_je));
            // In mode 1 this figure is left out, so the permission loop below never touches its
            // views.
            if (type != 1) {
                add(new NewDisPlayNameEntity("bzjjje", "标准进价额", "¥" + NumberUtils.fromat2(entitiesDTO.getBzjjje()), R.id.tv_bzjjje_name, R.id.tv_bzjjje));
            }
            NewDisPlayNameEntity ssrqEntity = new NewDisPlayNameEntity("ssrq", "上市日期", isShowRq ? entitiesDTO.getSsrq() : "*", R.id.tv_ssrq_name, R.id.tv_ssrq);
            add(ssrqEntity);
            add(new NewDisPlayNameEntity("avgzk", "平均折扣", NumberUtils.fromat2(entitiesDTO.getAvgzk()), R.id.tv_avgzk_name, R.id.tv_avgzk));
        }};

        // Each button's visibility follows hasPermission for its matching menu code; a code that
        // is not in the list leaves its button as it was.
        if (childChildren != null) {
            for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO page : childChildren) {
                if ("MSA62".equals(page.getMenuCode())) {//查看库存
                    holder.setGone(R.id.tv_kucun_xiangqing, !page.isHasPermission());
                }
                if ("MSA63".equals(page.getMenuCode())) {
                    holder.setGone(R.id.tv_singlemvow_xiangqing, !page.isHasPermission());
                }
                if ("MSA64".equals(page.getMenuCode())) {
                    holder.setGone(R.id.tv_caigou_xiangqing, !page.isHasPermission());
                }
                if ("MSA65".equals(page.getMenuCode())) {//配货 详情
                    holder.setGone(R.id.tv_peihuo_xiangqiang, !page.isHasPermission());
                }
            }
        }
        //将配置隐藏
        for (NewDisPlayNameEntity item : displayList) {
            // The display code is upper-cased to match the map keys, so "sl" is found under "SL".
            PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO permissionDTO = fieldPermissionMap.get(item.getFieldCode().toUpperCase());
            // With no permission entry, the figure is shown using its fallback label.
            if (permissionDTO == null) {
                holder.setGone(item.getNameViewId(), false);
                holder.setGone(item.getValueViewId(), false);
                holder.setText(item.getNameViewId(), item.getKeyName() + ": ");
                holder.setText(item.getValueViewId(), item.getValue());
            } else {
                // With permission, the server's field name replaces the fallback label.
                if (permissionDTO.isHasPermission()) {
                    holder.setGone(item.getNameViewId(), false);
                    holder.setGone(item.getValueViewId(), false);
                    holder.setText(item.getNameViewId(), permissionDTO.getFieldName() + ": ");
                    holder.setText(item.getValueViewId(), item.getValue());
                } else {
                    // Without permission, both views are hidden and their text is cleared, so a
                    // recycled holder shows none of its old values.
                    holder.setGone(item.getNameViewId(), true);
                    holder.setGone(item.getValueViewId(), true);
                    holder.setText(item.getNameViewId(), "");
                    holder.setText(item.getValueViewId(), "");
                }
            }
        }

        // The table is rebuilt last, after the row's text and visibility are set.
        initGoodsSku(holder, entitiesDTO);
    }

    /**
     * Turns the row's goodsSkuDetails matrix into string rows and shows them in a LockTableView
     * inside ll_GoodsSkuDetails. Row 0 is taken as the header and also sets the column widths.
     */
    private void initGoodsSku(BaseViewHolder holder, LingShouHuiZongDetailEntity.InventoryGoodsBean entitiesDTO) {
        LinearLayout ll_GoodsSkuDetails = holder.getView(R.id.ll_GoodsSkuDetails);
        List<List<Object>> goodsSkuDetails = entitiesDTO.getGoodsSkuDetails();
        ArrayList<ArrayList<String>> stringList = new ArrayList<>();
        // Header cells are converted with toString directly, while later rows turn null cells into
        // empty strings.
        List<Object> rowOne = goodsSkuDetails.get(0);
        ArrayList<String> strings0 = new ArrayList<>();
        for (Object o : rowOne) {
            strings0.add(o.toString());
        }
        stringList.add(strings0);
        for (int i = 1; i < goodsSkuDetails.size(); i++) {
            List<Object> objects = goodsSkuDetails.get(i);
            ArrayList<String> strings = new ArrayList<>();
            for (int j = 0; j < objects.size(); j++) {
                Object o = objects.get(j);
                strings.add(o != null ? o.toString() : "");
            }
            stringList.add(strings);
        }

        // A new table is created on each bind, filling the row's container from stringList.
        LockTableView mLockTableView = new LockTableView(getContext(), ll_GoodsSkuDetails, stringList);
        // The changed-column set is emptied before the header-based widths are applied.
        mLockTableView.mChangeColumns.clear();
        //设置首列宽度根据全部表格显示
        ScreenUtils.setColumnWidths(strings0, mLockTableView, getContext());

        // The first row and first column stay fixed while the table scrolls; the font size is 4dp
        // converted to pixels.
        mLockTableView.setLockFristColumn(true) //是否锁定第一列
                .setLockFristRow(true) //是否锁定第一行
                .setMinColumnWidth(30) //最小列宽
                .setTextViewSize(CommonUtils.dip2px(getContext(), 4.0F)) //设置内容字体大小
                .setFristRowBackGroudColor(R.color.table_header)//表头背景色
                .setTableHeadTextColor(R.color.charts_nomal_text_color) //表头字体颜色
                .setTableContentTextColor(R.color.charts_nomal_text_color) //内容字体颜色
                .setCellPadding(4)  //设置单元格内边距(dp)
                .setNullableString(" ") //空值替换内容
                .setOnItemSeletor(R.color.translucent_white_95) //设置中开行点击高亮
                .show(); //显示表格

        // Pull-to-refresh and load-more are switched off, so the table's scroll view does not
        // start either gesture.
        mLockTableView.getTableScrollView().setPullRefreshEnabled(false);
        mLockTableView.getTableScrollView().setLoadingMoreEnabled(false);
    }

}
