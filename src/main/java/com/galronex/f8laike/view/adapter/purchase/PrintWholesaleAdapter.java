/*
 * Binds DataBean rows to item_add_wholesale_print for printing. Name and code, bzj, dj, sl and je
 * are formatted without any permission masking. The bean's goodsSkuDetails grid is then drawn as a
 * LockTableView inside ll_content, with the first inner list as the header row and the rest as
 * data rows. Each bind either clears ll_content or builds a new table into it.
 */
package com.galronex.f8laike.view.adapter.purchase;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.utils.NumberUtils;
import com.rmondjone.locktableview.LockTableView;

import java.util.ArrayList;
import java.util.List;

public class PrintWholesaleAdapter extends BaseQuickAdapter<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean, BaseViewHolder> {

    public PrintWholesaleAdapter(List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> data) {
        super(R.layout.item_add_wholesale_print, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean) {


        helper.setText(R.id.tv_form_name, bean.getSpmc() + "(" + bean.getSpdm() + ")");
        double bzjDou = 0;
        double djDou = 0;
        // Each value is parsed in its own try. A value that fails to parse shows as 0.
        try {
            bzjDou = Double.parseDouble(bean.getBzj());
        } catch (NumberFormatException e) {
        }
        try {
            djDou = Double.parseDouble(bean.getDj());
        } catch (NumberFormatException e) {
        }
        helper.setText(R.id.tv_value3, NumberUtils.fromat2(bzjDou));
        helper.setText(R.id.tv_value4, NumberUtils.fromat2(djDou));
        // sl is formatted through fromat3, while the money values go through fromat2.
        helper.setText(R.id.tv_value5, NumberUtils.fromat3(bean.getSl()));
        helper.setText(R.id.tv_value6, NumberUtils.fromat2(bean.getJe()));
        helper.setText(R.id.tv_wwds, "数量:");
        // Makes ll_content visible before the table is built into it.
        helper.setGone(R.id.ll_content, false);

        initGoodSKu(helper, bean);
    }

    //初始化商品sku信息
    private void initGoodSKu(BaseViewHolder helper, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean) {
        LinearLayout donutProgress = helper.getView(R.id.ll_content);
        List<List<Object>> goodsSkuDetails = bean.getGoodsSkuDetails();
        ArrayList<ArrayList<String>> mTableDatas = new ArrayList<>();
        ArrayList<String> items = new ArrayList<>();
        // With no detail rows, views left from a bean bound earlier to this holder are removed and
        // no table is built.
        if (goodsSkuDetails == null || goodsSkuDetails.isEmpty()) {
            donutProgress.removeAllViews();
            return;
        }
        // Header cells are taken with toString as they are, without number formatting.
        for (Object obj1 : goodsSkuDetails.get(0)) {
            items.add(obj1.toString());
        }
        mTableDatas.add(items);
        for (int i = 1; i < goodsSkuDetails.size(); i++) {
            ArrayList<String> imgs = new ArrayList<>();
            for (Object obj1 : goodsSkuDetails.get(i)) {
                // In data cells a Double goes through fromat2, null becomes "" and anything else
                // its toString. For example, ["S", 3.0, null] becomes ["S", fromat2(3.0), ""].
                if (obj1 instanceof Double) {
                    obj1 = NumberUtils.fromat2((double) obj1);
                } else if (obj1 == null) {
                    obj1 = "";
                } else {
                    obj1 = obj1.toString();
                }
                imgs.add(obj1.toString());
            }
            mTableDatas.add(imgs);
        }
        // A new table is created on every bind from the rows built above.
        LockTableView mLockTableView = new LockTableView(getContext(), donutProgress, mTableDatas);
        mLockTableView.mChangeColumns.clear();

        // The header row is locked and the first column is not. The minimum and maximum row
        // heights are equal, so every row gets the same height.
        mLockTableView.setLockFristColumn(false) //是否锁定第一列
                .setLockFristRow(true) //是否锁定第一行
                .setCancelLine(false)//是否绘制的表格为断头表格
                .setMaxColumnWidth(58)//列最大宽度
                .setMinColumnWidth(14)//列最小宽度
                .setMinRowHeight(17)//行高
                .setMaxRowHeight(17)//最大行高
                .setTextViewPrintSize(13)//字体大小 --
                .setFristRowBackGroudColor(R.color.color_white)//表头背景色  --
                .setTableHeadTextColor(R.color.text_color)//表头字体颜色 --
                .setTableContentTextColor(R.color.text_color)//表格内容字体颜色
                .setCellPadding(1)//内边距 --
                .setNullableString(" ")//空值替换 --
                .setOnItemSeletor(R.color.color_white)//长按,点击后某一行的颜色 --
                .show(); //开始 --

        // Called after show(); pull-to-refresh and load-more are turned off on the table's scroll
        // view.
        mLockTableView.getTableScrollView().setPullRefreshEnabled(false);
        mLockTableView.getTableScrollView().setLoadingMoreEnabled(false);
    }
}
