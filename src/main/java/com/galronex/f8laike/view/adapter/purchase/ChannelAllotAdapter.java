/*
 * Binds each channel allot detail row into item_channel_allot and builds an embedded lock table of
 * SKU rows under it. Each row shows a title, an optional mnemonic, a thumbnail that opens an image
 * preview, inbound (调入) and outbound (调出) money values, and a quantity. Adapter-wide flags change
 * every row: isPrint hides the thumbnail and switch and collapses the table, and the three
 * permission flags mask money with "*" and hide the edit icons. Taps on the registered child views
 * are reported through BaseQuickAdapter's child-click listener, while a tap on any table cell goes
 * to OnLockTabClickListenter. The flags are read only when convert runs, so a change appears on
 * rows bound after it.
 */
package com.galronex.f8laike.view.adapter.purchase;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.GlideUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.ScreenUtils;
import com.galronex.f8laike.view.activity.ImgPreviewActivity;
import com.rmondjone.locktableview.LockTableView;

import java.util.ArrayList;
import java.util.List;

public class ChannelAllotAdapter extends BaseQuickAdapter<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean, BaseViewHolder> {

    /**
     * When true, convert hides the thumbnail and the switch, and collapses ll_content whatever the
     * row's switch state.
     */
    private boolean isPrint = false;

    /**
     * May stay null; a tap on a table cell then does nothing.
     */
    public ChannelAllotAdapter.OnLockTabClickListenter onLockTabClickListenter;
    private int type;
    //是否显示保证金
    private boolean showBzjPermission = true;
    //是否显示单价
    private boolean showPricePermission = true;
    //是否可编辑价格
    private boolean editPricePermission = true;
    /**
     * Read once in the constructor from the "IS_SHOW_ZJF" preference, defaulting to false, so
     * later preference changes don't reach this adapter instance.
     */
    private final boolean isShowZjf;

    public void setOnLockTabClickListenter(ChannelAllotAdapter.OnLockTabClickListenter onLockTabClickListenter) {
        this.onLockTabClickListenter = onLockTabClickListenter;
    }

    public ChannelAllotAdapter(List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> data) {
        super(R.layout.item_channel_allot, data);
        // Only the ids listed here are reported to the child-click listener; a clickable view left
        // off this list is not.
        addChildClickViewIds(R.id.img_delete,
                R.id.tv_jian,
                R.id.tv_jia,
                R.id.iv_wholesale_switch,
                R.id.ll_content,
                R.id.ll_num_edit,
                R.id.iv_edit_dr,
                R.id.iv_edit_dc,
                R.id.ll_edit_dcj,
                R.id.ll_edit_drj);

        isShowZjf = SPUtils.getInstance().getBoolean("IS_SHOW_ZJF", false);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean) {
        // The mnemonic line is gone unless the preference flag was set, but its text is still
        // filled in on every bind.
        baseViewHolder.setGone(R.id.tv_zjf_info, !isShowZjf);
        baseViewHolder.setText(R.id.tv_zjf_info, "助记符：" + CommonUtils.getString(bean.getZjf()));
        baseViewHolder.setImageResource(R.id.iv_wholesale_switch, bean.isSwitch() ? R.mipmap.ic_switch_open : R.mipmap.ic_switch_close);
        baseViewHolder.setGone(R.id.iv_logo, isPrint);
        baseViewHolder.setGone(R.id.iv_wholesale_switch, isPrint);
        // The title is name then code in brackets, e.g. spmc "Shirt" and spdm "A01" give
        // "Shirt(A01)".
        baseViewHolder.setText(R.id.tv_form_name, bean.getSpmc() + "(" + bean.getSpdm() + ")");
        ImageView ivGoods = (ImageView) baseViewHolder.getView(R.id.iv_logo);
        GlideUtils.with(getContext(), bean.getSmall_img(), R.mipmap.ic_placeholder, ivGoods);
        // A new listener is set on each bind and captures this row's bean, so a recycled view
        // never opens the images of the item it showed before.
        ivGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.ImgBean> imgUrllist = bean.getImg();
                List<String> imgUrlList = new ArrayList<>();
                // Every big image in the image list is previewed when the list is non-empty;
                // otherwise only the bean's single big image is used, and the preview opens at
                // index 0.
                if (imgUrllist != null && imgUrllist.size() > 0) {
                    for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.ImgBean imgBean : imgUrllist) {
                        imgUrlList.add(imgBean.getBig_img());
                    }
                } else {
                    imgUrlList.add(bean.getBig_img());
                }
                Intent intent = new Intent(getContext(), ImgPreviewActivity.class);
                // The cast holds because imgUrlList is created as an ArrayList above, which
                // putStringArrayListExtra requires.
                intent.putStringArrayListExtra("imgUrlList", (ArrayList<String>) imgUrlList);
                intent.putExtra("index", 0);
                getContext().startActivity(intent);
            }
        });
        // The three values are parsed in order. The first non-numeric one ends the block, and the
        // views from it onward are left blank (or masked).
        baseViewHolder.setText(R.id.tv_value_drbzj, showBzjPermission ? "" : "*");
        baseViewHolder.setText(R.id.tv_value_drdj, showPricePermission ? "" : "*");
        baseViewHolder.setText(R.id.tv_value_drzk, "");
        // The presets above are needed because holder views are recycled: without them, a value
        // that fails to parse would leave the earlier row's text showing.
        try {
            //调入信息
            String bzj = bean.getBzj();
            baseViewHolder.setText(R.id.tv_value_drbzj, showBzjPermission ? "￥" + NumberUtils.fromat2(Double.parseDouble(bzj)) : "*");
            String dj = bean.getDj();
            baseViewHolder.setText(R.id.tv_value_drdj, showPricePermission ? "￥" + NumberUtils.fromat2(Double.parseDouble(dj)) : "*");
            String zk = bean.getZk();
            // The inbound discount is shown with no permission check, unlike the deposit and unit
            // price.
            baseViewHolder.setText(R.id.tv_value_drzk, "￥" + NumberUtils.fromat2(Double.parseDouble(zk)));
        } catch (NumberFormatException ignored) {
        }
        // The amount and the outbound values are formatted outside the try, so they are filled
        // even when an inbound value fails to parse.
        String je = String.valueOf(bean.getJe());
        baseViewHolder.setText(R.id.tv_value_drje, showPricePermission ? "￥" + NumberUtils.fromat2(je) : "*");
        //调出信息
        String byzd8 = String.valueOf(bean.getByzd8());
        baseViewHolder.setText(R.id.tv_value_dcbzj, showBzjPermission ? "￥" + NumberUtils.fromat2(byzd8) : "*");
        String byzd10 = String.valueOf(bean.getByzd10());
        baseViewHolder.setText(R.id.tv_value_dcdj, showPricePermission ?  "￥" + NumberUtils.fromat2(byzd10) : "*");
        String byzd9 = String.valueOf(bean.getByzd9());
        baseViewHolder.setText(R.id.tv_value_dczk, "￥" + NumberUtils.fromat2(byzd9));
        String byzd11 = String.valueOf(bean.getByzd11());
        baseViewHolder.setText(R.id.tv_value_dcje, showPricePermission ? "￥" + NumberUtils.fromat2(byzd11) : "*");
        String sl = String.valueOf(bean.getSl());
        // The quantity is formatted once with fromat3, and the same string fills both the quantity
        // value and the count view.
        sl = NumberUtils.fromat3(sl);
        baseViewHolder.setText(R.id.tv_value_sl, sl);
        baseViewHolder.setText(R.id.tv_count, sl);

        // Outside edit mode the delete icon is INVISIBLE and keeps its space, while the two edit
        // icons are GONE.
        if (bean.isEdit()) {
            baseViewHolder.getView(R.id.img_delete).setVisibility(View.VISIBLE);
            baseViewHolder.getView(R.id.iv_edit_dr).setVisibility(View.VISIBLE);
            baseViewHolder.getView(R.id.iv_edit_dc).setVisibility(View.VISIBLE);
        } else {
            baseViewHolder.getView(R.id.img_delete).setVisibility(View.INVISIBLE);
            baseViewHolder.getView(R.id.iv_edit_dr).setVisibility(View.GONE);
            baseViewHolder.getView(R.id.iv_edit_dc).setVisibility(View.GONE);
        }
        // This runs after the isEdit branch, so in edit mode the permission flags decide the final
        // visibility of the two edit icons.
        if (bean.isEdit()) {
            baseViewHolder.setVisible(R.id.iv_edit_dr, showPricePermission && editPricePermission);
            baseViewHolder.setVisible(R.id.iv_edit_dc, showPricePermission && editPricePermission);
        }
        // The SKU table shows only when the row's switch is on and the adapter is not printing;
        // e.g. isSwitch true with isPrint false shows it, and either change hides it.
        baseViewHolder.setGone(R.id.ll_content, !bean.isSwitch() || isPrint);
        // The table is rebuilt on every bind.
        initGoodSKu(baseViewHolder, bean);
    }

    public void setShowType(int type) {
        this.type = type;
    }

    /**
     * Builds the SKU grid. Row 0 is the header, taken as plain strings. Later rows format Double
     * cells to two decimals and turn null cells into "". A null or empty list clears the
     * table.
     */
    private void initGoodSKu(BaseViewHolder baseViewHolder, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean entitiesDTO) {

        LinearLayout view = baseViewHolder.getView(R.id.ll_content);
        List<List<Object>> goodsSkuDetails = entitiesDTO.getGoodsSkuDetails();
        ArrayList<ArrayList<String>> tableDatas = new ArrayList<>();
        ArrayList<String> first = new ArrayList<>();
        if (goodsSkuDetails == null || goodsSkuDetails.isEmpty()) {
            // Clearing the container matters on recycled views, or the previous row's table would
            // stay visible.
            view.removeAllViews();
            return;
        }
        List<Object> firstList = goodsSkuDetails.get(0);
        for (Object o : firstList) {
            String x = o.toString();
            first.add(x);
        }
        tableDatas.add(first);
        for (int i = 1; i < goodsSkuDetails.size(); i++) {
            ArrayList<String> sku = new ArrayList<>();
            List<Object> objectList = goodsSkuDetails.get(i);
            for (Object obj : objectList) {
                String d;
                // E.g. a Double cell 12.5 goes through fromat2, while an Integer cell 3 becomes
                // "3" through toString.
                if (obj instanceof Double) {
                    d = NumberUtils.fromat2((double) obj);
                } else if (obj == null) {
                    d = "";
                } else {
                    d = (obj.toString());
                }
                sku.add(d.toString());
            }
            tableDatas.add(sku);
        }
        LockTableView lockTableView;
        lockTableView = new LockTableView(getContext(), view, tableDatas);
        lockTableView.mChangeColumns.clear();

        // Column widths are derived from the header row only.
        ScreenUtils.setColumnWidths(first, lockTableView, getContext());


        // Locking the first row and column keeps the header and the first column in place while
        // the table scrolls.
        lockTableView.setLockFristColumn(true) //是否锁定第一列
                .setLockFristRow(true) //是否锁定第一行
                .setMinColumnWidth(30) //最小列宽
                .setTextViewSize(CommonUtils.dip2px(getContext(), 4)) //内容文字大小
                .setFristRowBackGroudColor(R.color.table_header) //表头背景颜色
                .setTableHeadTextColor(R.color.charts_nomal_text_color) //表头字体颜色
                .setTableContentTextColor(R.color.charts_nomal_text_color) //内容字体颜色
                .setCellPadding(4)
                .setNullableString(" ")
                .setOnItemSeletor(R.color.translucent_white_95)
                .setOnItemClickListenter(new LockTableView.OnItemClickListenter() {
                    @Override
                    public void onItemClick(View item, int position) {

                        if (onLockTabClickListenter != null) {
                            onLockTabClickListenter.showEditPopup(entitiesDTO);

                        }

                    }
                })
                .show(); //显示表格
        // Pull-to-refresh and load-more are turned off on the table's scroll view, so it only
        // scrolls.
        lockTableView.getTableScrollView().setPullRefreshEnabled(false);
        lockTableView.getTableScrollView().setLoadingMoreEnabled(false);


    }

    public void setIsPrint(boolean isPrint) {
        this.isPrint = isPrint;
    }

    /**
     * @param showBzjPermission 保证金权限
     * @param showPricePermission 显示单价/金额权限
     * @param editPricePermission 允许修改单价权限
     */
    public void setPermission(boolean showBzjPermission, boolean showPricePermission,boolean editPricePermission) {
        this.showBzjPermission = showBzjPermission;
        this.showPricePermission =  showPricePermission;
        this.editPricePermission = editPricePermission;
    }

    /**
     * Implemented by the host to open an edit popup for the item whose SKU table was tapped.
     */
    public interface OnLockTabClickListenter {

        void showEditPopup(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean entitiesDTO);

    }

}
