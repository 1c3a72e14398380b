/*
 * Binds each goods row of a rejected-detail list into item_add_wholesale. Each row gets a name,
 * thumbnail, spec values, masked or visible money text, a quantity label, edit and delete icons,
 * and a collapsible size table from the goods' SKU matrix. Adapter-wide state is read on every
 * bind: notice_type, type, isShowMatch, isShowEdit and two permission flags. These change only
 * through setters that don't refresh rows, so callers must notify the adapter afterwards. Taps on
 * registered child views reach the child-click listener, a thumbnail tap opens an image preview,
 * and a tap on any table cell hands the whole goods entry to OnLockTabClickListenter.
 */
package com.galronex.f8laike.view.adapter.purchase;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.purchase.RejectedDetailEntity;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.GlideUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.ScreenUtils;
import com.galronex.f8laike.view.activity.ImgPreviewActivity;
import com.rmondjone.locktableview.LockTableView;

import java.util.ArrayList;
import java.util.List;

public class AddWholesaleAdapter extends BaseQuickAdapter<RejectedDetailEntity.Detail.PageDetail.DataDX.Goods, BaseViewHolder> {
    private int notice_type;
    private int type;
    /**
     * Changes only the label text of the quantity line, not its numbers.
     */
    private boolean isShowMatch = false;
    private boolean isShowEdit = false;
    /**
     * Both permissions default to true, so values are shown until setPermission says otherwise.
     */
    private boolean showBzjPermission = true;
    private boolean showPricePermission = true;

    public void setOnLockTabClickListenter(OnLockTabClickListenter onLockTabClickListenter) {
        this.onLockTabClickListenter = onLockTabClickListenter;
    }

    /**
     * Stays null until set, and while it is null table taps do nothing.
     */
    public OnLockTabClickListenter onLockTabClickListenter;

    public AddWholesaleAdapter(@Nullable List<RejectedDetailEntity.Detail.PageDetail.DataDX.Goods> data) {
        super(R.layout.item_add_wholesale, data);
        // Taps on these ids go to BaseQuickAdapter's child-click listener with the row position.
        // ll_content also hosts the size table.
        addChildClickViewIds(R.id.img_delete, R.id.tv_jian, R.id.tv_jia, R.id.iv_edit, R.id.iv_wholesale_switch, R.id.ll_content, R.id.ll_num_edit);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, RejectedDetailEntity.Detail.PageDetail.DataDX.Goods bean) {
        // The switch icon mirrors isSwitch, which also decides below whether the size table
        // container is shown.
        holder.setImageResource(R.id.iv_wholesale_switch, (bean.isSwitch() ? R.mipmap.ic_switch_open : R.mipmap.ic_switch_close));

        // The edit-icon visibility set next from type is overwritten further down, so only the
        // later four-part check counts.
        holder.setText(R.id.tv_form_name, bean.getSpmc() + "(" + bean.getSpdm() + ")");
        //显示编辑按钮
        holder.setVisible(R.id.iv_edit, type == 1);

        ImageView imageView = holder.getView(R.id.iv_logo);
        GlideUtils.with(getContext(), bean.getSmall_img(), R.mipmap.ic_placeholder, imageView);

        //显示补货标识
        if ("1".equals(bean.getIsbh())) {
            // Both branches set visibility because holders are recycled.
            holder.setVisible(R.id.iv_is_buhuo, true);
        } else {
            holder.setVisible(R.id.iv_is_buhuo, false);
        }
        // The preview list holds every big image from getImg when it has any, otherwise only
        // getBig_img, and it opens at index 0.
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

        // bzj falls back to ckj only when it is exactly 0. For example, bzj 0 and ckj 88.5 show ￥
        // plus fromat2(88.5). Without bzj permission the cell shows "*" whichever value was
        // chosen.
        double bzj = bean.getBzj();
        if (bzj == 0) {
            bzj = bean.getCkj();
        }
        holder.setText(R.id.tv_value3, showBzjPermission ? ("￥" + NumberUtils.fromat2(bzj)) : "*");
        // Unit price and amount are both masked by showPricePermission; quantities are never
        // masked.
        holder.setText(R.id.tv_value4, showPricePermission ? ("￥" + NumberUtils.fromat2(bean.getDj())) : "*");

        String num = NumberUtils.fromat3(bean.getTotalSl());
        // The value written here is replaced in both branches below.
        holder.setText(R.id.tv_value5, num);
        holder.setText(R.id.tv_value6, showPricePermission ? ("￥" + NumberUtils.fromat2(bean.getJe())) : "*");

        holder.setText(R.id.tv_count, num);

        // Negative totalSl_1 is clamped to 0. A nonzero value shows as totalSl_1/total, so 3 and
        // 10 give fromat3(3) + "/" + fromat3(10). A zero value falls back to "数量：" with the total
        // alone. isShowMatch only switches the label between "未执行/通知：" and "通知/执行：".
        if (!isShowMatch) {
            double wwdsSl = bean.getTotalSl_1();
            if (wwdsSl < 0) {
                wwdsSl = 0;
            }
            holder.setText(R.id.tv_wwds, wwdsSl != 0 ? "未执行/通知：" : "数量：");
            holder.setText(R.id.tv_value5, wwdsSl != 0 ? (NumberUtils.fromat3(wwdsSl) + "/" + num) : num);

        } else {
            double sl_1 = bean.getTotalSl_1();
            if (sl_1 < 0) {
                sl_1 = 0;
            }
            holder.setText(R.id.tv_wwds, sl_1 != 0 ? "通知/执行：" : "数量：");

            holder.setText(R.id.tv_value5, sl_1 != 0 ? (NumberUtils.fromat3(sl_1) + "/" + num) : num);

        }

        holder.getView(R.id.ll_value7).setVisibility(View.GONE);
        holder.getView(R.id.ll_value8).setVisibility(View.GONE);

        // The edit icon needs notice_type 0, isEdit, isShowEdit false and price permission. The
        // delete icon below checks only the first two and stays INVISIBLE rather than GONE, so its
        // space is kept.
        holder.setVisible(R.id.iv_edit, notice_type == 0 && bean.isEdit() && !isShowEdit && showPricePermission);
        if (bean.isEdit() && notice_type == 0) {
            holder.getView(R.id.img_delete).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.img_delete).setVisibility(View.INVISIBLE);
        }
        holder.setGone(R.id.ll_color, true);
        holder.setGone(R.id.ll_cm, true);
        // The container collapses while the switch is off, but the table is still rebuilt on every
        // bind.
        holder.setGone(R.id.ll_content, !bean.isSwitch());
        //初始化商品尺码表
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

    public void setShowMatch(boolean isShowMatch) {
        this.isShowMatch = isShowMatch;
    }

    public interface OnLockTabClickListenter {
        void showEditPopup(RejectedDetailEntity.Detail.PageDetail.DataDX.Goods entitiesDTO);
    }

    /**
     * Builds a LockTableView in ll_content from getGoodsSkuDetails, with row 0 as plain-text
     * headers and later rows as body cells. Doubles go through fromat2, nulls become "" and
     * anything else uses toString. For example, [2.0, null, "x"] becomes fromat2(2.0), "" and "x".
     */
    private void initGoodSKu(BaseViewHolder holder, RejectedDetailEntity.Detail.PageDetail.DataDX.Goods entitiesDTO) {
        LinearLayout tableLayout = (LinearLayout) holder.getView(R.id.ll_content);
        List<List<Object>> mList = entitiesDTO.getGoodsSkuDetails();
        ArrayList<ArrayList<String>> mData = new ArrayList<>();
        ArrayList<String> firstData = new ArrayList<>();
        // A null or empty matrix clears the container, so a recycled holder drops the previous
        // goods' table.
        if (mList == null || mList.isEmpty()) {
            tableLayout.removeAllViews();
            return;
        }

        for (Object item : mList.get(0)) {
            firstData.add(item.toString());
        }
        mData.add(firstData);

        for (int i = 1; i < mList.size(); i++) {
            ArrayList<String> body = new ArrayList<>();
            for (Object item : mList.get(i)) {
                String text = "";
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
        // Pull-to-refresh and load-more are switched off after show(), so the table's scroll view
        // offers neither inside the row.
        mLockTableView.getTableScrollView().setPullRefreshEnabled(false);
        mLockTableView.getTableScrollView().setLoadingMoreEnabled(false);
    }

    /**
     * When true, it hides the edit icon on every row from the next bind on.
     */
    public void setShowEdit(boolean isShowEdit) {
        this.isShowEdit = isShowEdit;
    }

    /**
     * Applies to all rows at the next bind. false shows "*" in place of bzj, or in place of price
     * and amount, and a false price permission also hides the edit icon.
     */
    public void setPermission(boolean showBzjPermission, boolean showPricePermission) {
        this.showBzjPermission = showBzjPermission;
        this.showPricePermission = showPricePermission;
    }

}
