/*
 * Shows goods detail rows ranked by list index. Each row has a medal for the first three, a
 * "name(code)" title, a picture that opens a preview of all the item's pictures, three
 * permission-filtered fields and a SKU table with a locked header. isShowRq is read from SPUtils
 * preferences once, in the constructor, so a later change to that preference only applies to an
 * adapter built afterwards. Unlike the summary adapter, index 0 here already gets the first medal.
 * The SKU table is rebuilt from item data on every bind.
 */
package com.galronex.f8laike.view.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.CaiGouHuiZongDetailEntity;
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

/**
 * 采购汇总明细
 */
public class CaiGouHuiZongDetailAdapter extends BaseQuickAdapter<CaiGouHuiZongDetailEntity.InventoryGoodsBean, BaseViewHolder> {
    /**
     * Keyed by upper-cased field code, so lookups ignore case. When two permissions share a code
     * that differs only in case, the later one wins.
     */
    private final HashMap<String, PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO> fieldPermissionMap;
    /**
     * When false, the ssrq value shows "*" whatever the field permission is, while the label still
     * follows the permission rules.
     */
    private final boolean isShowRq;

    public CaiGouHuiZongDetailAdapter(List<PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO> fieldPermissions) {
        super(R.layout.item_caigou_huizong_detail);
        addChildClickViewIds(R.id.iv_goods, R.id.ll_right_detail_btn);

        fieldPermissionMap = new HashMap<>();
        for (PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO fieldPermission : fieldPermissions) {
            fieldPermissionMap.put(fieldPermission.getFieldCode().toUpperCase(), fieldPermission);
        }
        isShowRq = SPUtils.getInstance().getBoolean("IS_SHOW_RQ", false);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, CaiGouHuiZongDetailEntity.InventoryGoodsBean item) {
        int position = getItemPosition(item);

        //设置奖章
        ImageView imgMedal = helper.getView(R.id.img_jiangzhang);
        TextView tvLine = helper.getView(R.id.tv_line);
        if (position == 0) {
            imgMedal.setVisibility(View.VISIBLE);
            imgMedal.setImageResource(R.mipmap.ic_jiangpia_one);
            tvLine.setVisibility(View.GONE);
        } else if (position == 1) {
            imgMedal.setVisibility(View.VISIBLE);
            tvLine.setVisibility(View.GONE);
            imgMedal.setImageResource(R.mipmap.ic_jiangpai_two);
        } else if (position == 2) {
            imgMedal.setVisibility(View.VISIBLE);
            tvLine.setVisibility(View.GONE);
            imgMedal.setImageResource(R.mipmap.ic_jiangpai_three);
        } else {
            tvLine.setVisibility(View.VISIBLE);
            imgMedal.setVisibility(View.GONE);
            // The rank is index + 1 because index 0 is first place, e.g. index 3 shows "NO.4".
            tvLine.setText("NO." + (position + 1));
        }

        helper.setText(R.id.tv_title, item.getSpmc() + "(" + item.getSpdm() + ")");

        //商品图片
        ImageView imgGoods = helper.getView(R.id.iv_goods);
        GlideUtils.with(getContext(), item.getPicurl(), R.mipmap.ic_placeholder, imgGoods);
        // A View holds a single click listener, so this one, set on every bind, takes the place of
        // any click listener set on iv_goods earlier.
        imgGoods.setOnClickListener(v -> {
            ArrayList<String> imgUrlList = new ArrayList<>();
            // Read when the click happens, so the preview uses the item's pictures at that moment.
            // If picurls is null, nothing opens.
            List<String> picurls = item.getPicurls();

            if (picurls == null) {
                return;
            }

            // Copied into an ArrayList because putStringArrayListExtra takes an ArrayList<String>.
            imgUrlList.addAll(picurls);

            Intent intent = new Intent(getContext(), ImgPreviewActivity.class);
            intent.putStringArrayListExtra("imgUrlList", imgUrlList); //显示多张图片
            intent.putExtra("index", 0); //定位第几张图片
            getContext().startActivity(intent);
        });

        List<NewDisPlayNameEntity> list = new ArrayList<NewDisPlayNameEntity>() {{
            add(new NewDisPlayNameEntity("sl", "数量", NumberUtils.fromat2(item.getSl()), R.id.tv_sl_name, R.id.tv_sl));
            add(new NewDisPlayNameEntity("je", "金额", "¥" + NumberUtils.fromat2(item.getJe()), R.id.tv_je_name, R.id.tv_je));
            // The ssrq value is decided by isShowRq before the permission loop, so a permitted
            // field can still show "*".
            add(new NewDisPlayNameEntity("ssrq", "上市日期", isShowRq ? item.getSsrq() : "*", R.id.tv_ssrq_name, R.id.tv_ssrq));
        }};

        for (NewDisPlayNameEntity entity : list) {
            //需要显示权限的key(字段简称)
            PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO disPlayNameEntity = fieldPermissionMap.get(entity.getFieldCode().toUpperCase());

            if (disPlayNameEntity == null) {
                //没有权限配置, 都展示
                helper.setText(entity.getNameViewId(), entity.getKeyName() + ": ");
                helper.setText(entity.getValueViewId(), entity.getValue());
            } else {
                if (disPlayNameEntity.isHasPermission()) {
                    //权限有勾选, 显示
                    helper.setText(entity.getNameViewId(), disPlayNameEntity.getFieldName() + ": ");
                    helper.setText(entity.getValueViewId(), entity.getValue());
                } else {
                    //没有权限就不显示. 前后都要清空下(不然会被之前的复用)
                    helper.setText(entity.getNameViewId(), "");
                    helper.setText(entity.getValueViewId(), "");
                }
            }
        }

        // Runs after the text fields are filled, and builds a new table into this row's container
        // on every bind.
        initGoodsSku(helper, item);
    }

    /**
     * Treats goodsSkuDetails row 0 as the header, whose cells are copied via toString. In the data
     * rows, column 0 stays as text and each later cell is parsed as a double and cast to int,
     * which truncates toward zero: "5.0" gives "5", "2.9" gives "2" and "-1.5" gives "-1". The
     * result, header first, is handed to LockTableView, which locks the first row and column.
     */
    private void initGoodsSku(BaseViewHolder helper, CaiGouHuiZongDetailEntity.InventoryGoodsBean item) {
        LinearLayout ll_GoodsSkuDetails = helper.getView(R.id.ll_GoodsSkuDetails);
        List<List<Object>> goodsSkuDetails = item.getGoodsSkuDetails();
        ArrayList<ArrayList<String>> tableDatas = new ArrayList<>();
        ArrayList<String> headerData = new ArrayList<>();
        for (Object o : goodsSkuDetails.get(0)) {
            headerData.add(o.toString());
        }
        tableDatas.add(headerData);
        for (int i = 1; i < goodsSkuDetails.size(); i++) {
            List<Object> objects = goodsSkuDetails.get(i);
            ArrayList<String> newList = new ArrayList<>();
            for (int i1 = 0; i1 < objects.size(); i1++) {
                Object o = objects.get(i1);
                String s = o.toString();
                if (i1 > 0) {
                    String substring = String.valueOf((int) Double.parseDouble(s));
                    newList.add(substring);
                } else {
                    newList.add(s);
                }
            }
            tableDatas.add(newList);
        }
        LockTableView mLockTableView = new LockTableView(getContext(), ll_GoodsSkuDetails, tableDatas);
        mLockTableView.mChangeColumns.clear();
        // Column widths are worked out from the header row texts.
        ScreenUtils.setColumnWidths(headerData, mLockTableView, getContext());
        // All settings are applied through the chain before show(), which draws the table using
        // them.
        mLockTableView.setLockFristColumn(true) //是否锁定第一列
                .setLockFristRow(true) //是否锁定第一行
                .setMinColumnWidth(30) //列最小宽度
                .setTextViewSize(CommonUtils.dip2px(getContext(), 4.0F))
                .setFristRowBackGroudColor(R.color.table_header)//表头背景色
                .setTableHeadTextColor(R.color.charts_nomal_text_color) //表头字体颜色
                .setTableContentTextColor(R.color.charts_nomal_text_color) //单元格字体颜色
                .setCellPadding(4)
                .setNullableString(" ")
                .setOnItemSeletor(R.color.translucent_white_95)
                .show(); //显示表格,此方法必须调用
        // Done after show(), on the scroll view the table exposes, which turns off its
        // pull-to-refresh and load-more.
        mLockTableView.getTableScrollView().setPullRefreshEnabled(false);
        mLockTableView.getTableScrollView().setLoadingMoreEnabled(false);
    }

}
