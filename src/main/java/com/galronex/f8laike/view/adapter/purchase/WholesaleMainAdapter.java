/*
 * Binds each wholesale line item into an item_add_wholesale row. The row shows the item's mnemonic
 * and remark lines, name and code, a thumbnail that opens an image preview, deposit, unit price,
 * quantity, amount and an optional SKU table drawn with LockTableView. The permission, match,
 * receiving and notice flags are plain fields read on each bind, and the setters do not refresh
 * the list, so the caller sets them before the rows are bound. Taps on the registered child views
 * go through BaseQuickAdapter's child-click listener, and taps on a table cell go to
 * OnLockTabClickListenter.
 */
package com.galronex.f8laike.view.adapter.purchase;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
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

public class WholesaleMainAdapter extends BaseQuickAdapter<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean, BaseViewHolder> {


    /**
     * isShowIcon true hides the icon block, because it is passed straight to setGone. isShowRuku
     * switches the amount to quantity times unit price and shows the received-quantity columns.
     */
    private boolean isShowIcon, isShowReadTm, isShowMatch = false, isShowEdit = false, isShowRuku;
    /**
     * type must be 1 before the edit icon can appear, and notice_type must be 0 for both the edit
     * icon and the delete icon.
     */
    private int type, notice_type;

    /**
     * All three permissions start as true; a missing deposit or price permission shows "*" in
     * place of the value.
     */
    private boolean showBzjPermission = true, showPricePermission = true, editPricePermission = true;
    private boolean isShowBz = false;
    /**
     * Read once from SPUtils under the key IS_SHOW_ZJF when the adapter is built, so a later
     * change to the preference does not reach an existing adapter.
     */
    private final boolean isShowZjf;

    /**
     * May stay null; the table cell click checks for this before calling it.
     */
    public OnLockTabClickListenter onLockTabClickListenter;

    public void setOnLockTabClickListenter(OnLockTabClickListenter onLockTabClickListenter) {
        this.onLockTabClickListenter = onLockTabClickListenter;
    }

    public WholesaleMainAdapter(List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> data) {
        super(R.layout.item_add_wholesale, data);
        // Clicks on these ids reach the adapter's child-click listener, not this class.
        addChildClickViewIds(R.id.img_delete, R.id.tv_jian, R.id.tv_jia, R.id.iv_edit, R.id.iv_wholesale_switch, R.id.ll_content, R.id.ll_num_edit, R.id.tv_read_tm, R.id.ll_value7, R.id.ll_edit_price);
        isShowZjf = SPUtils.getInstance().getBoolean("IS_SHOW_ZJF", false);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean item) {
        // The text is set even while the line is hidden, so it is already correct when isShowZjf
        // is true.
        baseViewHolder.setGone(R.id.tv_zjf_info, !isShowZjf);
        baseViewHolder.setText(R.id.tv_zjf_info, "助记符：" + CommonUtils.getString(item.getZjf()));

        baseViewHolder.setGone(R.id.tv_bz_info, !isShowBz);
        baseViewHolder.setText(R.id.tv_bz_info, "备注：" + CommonUtils.getString(item.getBz()));

        // The same isSwitch flag also shows or hides the SKU table container at the end of
        // convert.
        baseViewHolder.setImageResource(R.id.iv_wholesale_switch, item.isSwitch() ? R.mipmap.ic_switch_open : R.mipmap.ic_switch_close);

        baseViewHolder.setGone(R.id.tv_read_tm, !isShowReadTm);
        String kz_content = item.getKz_content();
        // An empty or null kz_content falls back to the fixed label.
        baseViewHolder.setText(R.id.tv_read_tm, TextUtils.isEmpty(kz_content) ? "查看条码" : kz_content);
        baseViewHolder.setText(R.id.tv_form_name, item.getSpmc() + "(" + item.getSpdm() + ")");
        baseViewHolder.setGone(R.id.rl_goods_icon, isShowIcon);


        // The image load and preview click are done only when the icon block is visible.
        if (!isShowIcon) {
            ImageView headView = baseViewHolder.getView(R.id.iv_logo);
            GlideUtils.with(getContext(), item.getSmall_img(), R.mipmap.ic_placeholder, headView);

            // The literal is on the left, so a null isbh hides the restock marker without
            // throwing.
            baseViewHolder.setVisible(R.id.iv_is_buhuo, "1".equals(item.getIsbh()));
            // A new listener is set on every bind, replacing the one left by a recycled row, and
            // it captures this row's item.
            headView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击预览
                    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.ImgBean> allImg = item.getImg();
                    ArrayList<String> imgUrLList = new ArrayList<>();
                    // The preview gets every big image of the item. If the item has no image list,
                    // it gets the single big_img, and it always opens at index 0.
                    if (allImg != null && allImg.size() > 0) {
                        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.ImgBean img : allImg) {
                            imgUrLList.add(img.getBig_img());
                        }
                    } else {
                        imgUrLList.add(item.getBig_img());
                    }

                    Intent intent = new Intent(getContext(), ImgPreviewActivity.class);
                    intent.putStringArrayListExtra("imgUrlList", imgUrLList);
                    intent.putExtra("index", 0);
                    getContext().startActivity(intent);

                }
            });
        }


        //保证金
        String bzj = item.getBzj();
        // Cleared first, so a recycled row does not keep the previous item's deposit when bzj is
        // empty.
        baseViewHolder.setText(R.id.tv_value3, "");
        if (!TextUtils.isEmpty(bzj)) {
            // Unparseable text falls back to 0.0, so "abc" shows as a formatted zero with the ￥
            // sign.
            double bzjH = 0.0;
            try {
                bzjH = Double.parseDouble(bzj);
            } catch (NumberFormatException e) {
                //ignore
            }
            baseViewHolder.setText(R.id.tv_value3, showBzjPermission ? "￥" + NumberUtils.fromat2(bzjH) : "*");
        }

        // Declared outside the block because the amount and received-value lines reuse it. It
        // stays 0 when dj is empty or not numeric.
        double individual = 0.0;
        String dj = item.getDj();
        baseViewHolder.setText(R.id.tv_value4, "");
        if (!TextUtils.isEmpty(dj)) {

            try {
                individual = Double.parseDouble(dj);
            } catch (NumberFormatException e) {
                //ignore
            }
            baseViewHolder.setText(R.id.tv_value4, showPricePermission ? "￥" + NumberUtils.fromat2(individual) : "*");
        }

        //数量
        String sl = NumberUtils.fromat3(item.getSl());
        baseViewHolder.setText(R.id.tv_value5, sl);


        //金额
        baseViewHolder.setText(R.id.tv_value6, showPricePermission ? "￥" + NumberUtils.fromat2(isShowRuku ? item.getSl() * individual : item.getJe()) : "*");
        //数量
        baseViewHolder.setText(R.id.tv_count, sl);

        // Match mode compares sl_2 against the quantity; otherwise sl_1 is used.
        if (isShowMatch) {
            //通知/执行数量
            double slx = item.getSl_2();
            // A negative count is clamped to 0 before formatting.
            slx = slx < 0 ? 0 : slx;
            String slStr = NumberUtils.fromat3(slx) + "/" + sl;
            SpannableString spannableStringslx = new SpannableString(slStr);
            // The "/" is always present, so the span colors the quantity after it. For "2/5" it
            // covers index 2 to 3, the "5".
            int index2 = slStr.indexOf("/");
            if (index2 != -1) {
                spannableStringslx.setSpan(new ForegroundColorSpan(Color.parseColor("#3C98FF")), index2 + 1, slStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            // A zero first count, or receiving mode, shows only the plain quantity under the
            // quantity label.
            boolean showOne = slx == 0 || isShowRuku;
            baseViewHolder.setText(R.id.tv_wwds, showOne ? "数量：" : "通知/执行：");
            baseViewHolder.setText(R.id.tv_value5, showOne ? sl : spannableStringslx);
        } else {
            //未执行数量/通知数量
            double slv = item.getSl_1();
            slv = slv < 0 ? 0 : slv;
            String slStr = NumberUtils.fromat3(slv) + "/" + sl;
            SpannableString spannableStringslv = new SpannableString(slStr);
            int index1 = slStr.indexOf("/");
            if (index1 != -1) {
                spannableStringslv.setSpan(new ForegroundColorSpan(Color.parseColor("#3C98FF")), index1 + 1, slStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            baseViewHolder.setText(R.id.tv_wwds, (slv == 0 || isShowRuku) ? "数量：" : "未执行/通知：");
            baseViewHolder.setText(R.id.tv_value5, (slv == 0 || isShowRuku) ? sl : spannableStringslv);
        }

        // The received-quantity and received-value rows exist only in receiving mode.
        baseViewHolder.setGone(R.id.ll_value7, !isShowRuku);
        baseViewHolder.setGone(R.id.ll_value8, !isShowRuku);


        if (isShowRuku) {
            String rksl = item.getRksl();
            // An empty or null rksl counts as 0. The value line is rksl times unit price, so rksl
            // "4" with dj 2.5 gives 10.00.
            double rkslD = Double.parseDouble(TextUtils.isEmpty(rksl) ? "0" : rksl);
            baseViewHolder.setText(R.id.tv_value7, NumberUtils.fromat3(rkslD));
            baseViewHolder.setText(R.id.tv_value8, showPricePermission ? NumberUtils.fromat2(rkslD * individual) : "*");
        }

        // The edit icon needs all six conditions: notice_type 0, an editable item, isShowEdit
        // false, price permission, edit-price permission and type 1.
        baseViewHolder.setVisible(R.id.iv_edit, notice_type == 0 && item.isEdit() && !isShowEdit && showPricePermission && editPricePermission && type == 1);

        // Unlike the edit icon, the delete icon ignores permissions and type.
        if (item.isEdit() && notice_type == 0) {
            baseViewHolder.getView(R.id.img_delete).setVisibility(View.VISIBLE);
        } else {
            baseViewHolder.getView(R.id.img_delete).setVisibility(View.GONE);
        }
        // The color and size rows are hidden for every item.
        baseViewHolder.setGone(R.id.ll_color, true);
        baseViewHolder.setGone(R.id.ll_cm, true);
        // ll_content is also a registered child-click id, so it only receives taps while the
        // switch is open.
        baseViewHolder.setGone(R.id.ll_content, !item.isSwitch());
        // The table is rebuilt on every bind, even while its container is hidden.
        initGoodSKu(baseViewHolder, item);
    }

    private String setNoticeColor(String s) {
        SpannableString spannableString = new SpannableString(s);
        int index2 = s.indexOf("/");
        if (index2 != -1) {
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#3C98FF")), index2 + 1, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString.toString();
    }

    public void setShowType(int type) {
        this.type = type;
    }

    public void setNotice_type(int notice_type) {
        this.notice_type = notice_type;
    }

    public void setShowReadTm(boolean showReadTm) {
        isShowReadTm = showReadTm;
    }

    public void setIconShow(boolean isShow) {
        isShowIcon = isShow;
    }


    public void setShowMatch(boolean showMatch) {
        isShowMatch = showMatch;
    }

    public void setShowEdit(boolean showEdit) {
        isShowEdit = showEdit;
    }

    /**
     * 初始化表格数据
     */
    private void initGoodSKu(BaseViewHolder H, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean entitiesDTO) {
        // The container that LockTableView fills with the table.
        LinearLayout ll_content = (LinearLayout) H.getView(R.id.ll_content);
        //组装表格字段
        List<List<Object>> goodsSkuDetails = entitiesDTO.getGoodsSkuDetails();
        ArrayList<ArrayList<String>> mTableDatas = new ArrayList<>();
        ArrayList<String> mTitleDatas = new ArrayList<>();
        // Removing the old views matters because a recycled row would otherwise still show the
        // previous item's table.
        if (goodsSkuDetails == null || goodsSkuDetails.isEmpty()) {
            ll_content.removeAllViews();
            return;
        }
        // Row 0 is the header. Null titles are skipped, so the header can be shorter than the data
        // rows.
        List<Object> titleList = goodsSkuDetails.get(0);
        for (Object title : titleList) {
            if (title != null) {
                mTitleDatas.add(title.toString());
            }
        }
        mTableDatas.add(mTitleDatas);
        // Data rows start at index 1. Double cells are formatted by fromat2, null cells become "",
        // and any other cell uses toString.
        for (int i = 1; i < goodsSkuDetails.size(); i++) {
            List<Object> skuList = goodsSkuDetails.get(i);
            ArrayList<String> arrayList = new ArrayList<>();
            for (int j = 0; j < skuList.size(); j++) {
                Object sku = skuList.get(j);
                String value;
                if (sku instanceof Double) {
                    value = NumberUtils.fromat2((Double) sku);
                } else {
                    value = sku == null ? "" : sku.toString();
                }
                arrayList.add(value.toString());
            }
            mTableDatas.add(arrayList);
        }

        LockTableView mLockTableView = new LockTableView(getContext(), ll_content, mTableDatas);
        // The column-change list is emptied before ScreenUtils sets the widths.
        mLockTableView.mChangeColumns.clear();

        //设置表格列宽
        ScreenUtils.setColumnWidths(mTitleDatas, mLockTableView, getContext());

        // The first row and column stay fixed while scrolling. A click on any cell passes the
        // whole item, not the cell position, to the listener.
        mLockTableView.setLockFristColumn(true) //是否锁定第一列
                .setLockFristRow(true) //是否锁定第一行
                .setMinColumnWidth(22) //设置最小宽度
                .setTextViewSize(12) //单元格字体大小
                .setMinRowHeight(20)//行最小高度
                .setFristRowBackGroudColor(R.color.table_header)//表头背景色
                .setTableHeadTextColor(R.color.charts_nomal_text_color) //表头字体颜色
                .setTableContentTextColor(R.color.charts_nomal_text_color) //单元格字体颜色
                .setCellPadding(4) //设置单元格内边距
                .setNullableString(" ") //空值替换值
                .setOnItemSeletor(R.color.translucent_white_95) //手触摸 单元格颜色
                .setOnItemClickListenter(new LockTableView.OnItemClickListenter() {
                    @Override
                    public void onItemClick(View v, int position) {
                        if (onLockTabClickListenter!=null){
                            onLockTabClickListenter.showEditPopup(entitiesDTO);
                        }
                    }
                }).show(); //显示表格
        // Done after show(), which is when the scroll view is used; pulling and load-more are
        // turned off for the embedded table.
        mLockTableView.getTableScrollView().setPullRefreshEnabled(false);
        mLockTableView.getTableScrollView().setLoadingMoreEnabled(false);

    }

    /**
     * The deposit permission covers the deposit cell only. The price permission covers unit price,
     * amount and received value, and the edit-price permission only gates the edit icon.
     */
    public void setPermission(boolean showBzjPermission1, boolean showPricePermission1, boolean editPricePermission1) {
        this.showBzjPermission = showBzjPermission1;
        this.showPricePermission = showPricePermission1;
        this.editPricePermission = editPricePermission1;
    }

    public void setIsShowRuku(boolean isShowRuku) {
        this.isShowRuku = isShowRuku;
    }


    public void setShowBz(boolean isShowBz) {
        this.isShowBz = isShowBz;
    }


    /**
     * Receives the row's item when any cell of its SKU table is tapped.
     */
    public interface OnLockTabClickListenter {
        void showEditPopup(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean entitiesDTO);
    }


}
