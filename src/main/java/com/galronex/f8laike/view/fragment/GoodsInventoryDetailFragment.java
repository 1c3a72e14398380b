/*
 * Builds a sales-and-stock table for one colour code and one store code inside
 * GoodsCenterInfoActivity, grouping the response entries by getCkdm and drawing them with
 * LockTableView. newInstance puts both codes in the arguments and initViewsAndEvents reads them.
 * loadData then passes them, along with the host activity's getParentJudge filter, to
 * GoodsInventoryPresenter. showGoodsStock rebuilds the shared mTableDatas field, countShort moves
 * the total row to the bottom, and showTable draws the result. The host must be a
 * GoodsCenterInfoActivity, because onAttach casts to it and both the filter and the text-size
 * context come from it.
 */
package com.galronex.f8laike.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import cn.cyvotor.library.base.XDBaseFragment;

import com.blankj.utilcode.util.LogUtils;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.IGoodsCenterInventoryContract;
import com.galronex.f8laike.entity.GoodsAttrEntity;
import com.galronex.f8laike.entity.GoodsCenterGoodsXCEntity;
import com.galronex.f8laike.entity.InventoryCountEntity;
import com.galronex.f8laike.presenter.GoodsInventoryPresenter;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.ScreenUtils;
import com.galronex.f8laike.view.activity.GoodsCenterInfoActivity;
import com.rmondjone.locktableview.LockTableView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsInventoryDetailFragment
        extends XDBaseFragment<IGoodsCenterInventoryContract.View, GoodsInventoryPresenter>
        implements IGoodsCenterInventoryContract.View {

    @BindView(R.id.ll_content)
    LinearLayout linearLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNodata;
    String colorCode;
    private GoodsCenterInfoActivity activity;
    private String code;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException when the fragment is attached to any other activity;
        // loadData and showTable both rely on this reference.
        activity = (GoodsCenterInfoActivity) context;
    }

    @Override
    public void initViewsAndEvents() {
        // getArguments() is non-null only when the fragment was created through newInstance;
        // otherwise this line throws NullPointerException.
        colorCode = getArguments().getString("color_code");
        code = getArguments().getString("store_code");
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
    }

    public static Fragment newInstance(String colorCode, String storeCode) {
        Fragment fragment = new GoodsInventoryDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("color_code", colorCode);
        bundle.putString("store_code", storeCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_goods_inventory_detail;
    }

    @Override
    public GoodsInventoryPresenter initPresenter() {
        return new GoodsInventoryPresenter();
    }

    @Override
    public void loadData() {
        LogUtils.i("====loadData");
        // Nothing is requested until the host activity exposes a filter; with either one null the
        // table stays as it was.
        if (this.activity != null && this.activity.getParentJudge() != null) {
            LogUtils.json(this.activity.getParentJudge());
            // Date type, start and end dates and conditions are read from the filter on every
            // call, so a refresh picks up filter changes; the literals 0, 10 and the empty string
            // are passed as they stand.
            mPresenter.getGoodsCenterGoodsStockCount(this.activity.getParentJudge().getDateType(),
                    this.activity.getParentJudge().getStartDate(),
                    this.activity.getParentJudge().getEndDate(),
                    0, 10, this.activity.getParentJudge().getConditions(),
                    "",
                    code,
                    colorCode
            );
        }
    }

    @Override
    public void showGoodsAttr(GoodsAttrEntity goodsAttrEntity) {

    }

    @Override
    public void showGoodsKcsl(InventoryCountEntity inventoryCount) {

    }

    /**
     * Reloads only while isAdd() is true, so a call before the fragment is added does nothing.
     */
    public void setRefreshFragment() {
        if (isAdd()) {
            loadData();
        }
    }

    @Override
    public void refreshDataError() {

    }

    @Override
    public void resetDataNo() {

    }

    @Override
    public void showToast(String message) {
        baseShowToast(message);
    }

    @Override
    public void showLoading(String message) {
        baseShowLoading(message);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    public void refreshDataFinish() {

    }

    @Override
    public void refreshDataNo() {

    }

    @Override
    public void deleteSuccess(Object o, int position) {

    }

    @Override
    public void showErrorType(int type) {

    }

    //组装数据
    ArrayList<ArrayList<String>> mTableDatas = new ArrayList<>();


    // 把第二行（合计行）移到最后
    public void countShort(boolean first) {
        // Builds a new list and then replaces the field, so the list passed to an earlier table is
        // left in its old order. It needs at least two rows, or get(1) throws; for example
        // [header, total, A, B] becomes [header, A, B, total].
        ArrayList<ArrayList<String>> result = new ArrayList<ArrayList<String>>();
        for (int i = 2; i < mTableDatas.size(); i++) {
            result.add(mTableDatas.get(i));
        }
        result.add(0, mTableDatas.get(0));
        result.add(mTableDatas.get(1));
        mTableDatas = result;
    }

    @Override
    public void showGoodsStock(GoodsCenterGoodsXCEntity goodsStockEntity) {
        // Clearing first keeps rows from an earlier response out of the new table.
        mTableDatas.clear();
        // HashMap iteration order, not the order in the response, decides the order of the rows.
        Map<String, List<GoodsCenterGoodsXCEntity.EntitiesBean>> ckGgMap = new HashMap<>();//仓库ID对应的销售和库存
        //1 按仓库ID数据分组
        if (goodsStockEntity != null && goodsStockEntity.getStoreGoodsSizeStocks() != null && goodsStockEntity.getStoreGoodsSizeStocks().size() > 0) {
            for (int i = 0; i < goodsStockEntity.getStoreGoodsSizeStocks().size(); i++) {
                GoodsCenterGoodsXCEntity.EntitiesBean xcBean = goodsStockEntity.getStoreGoodsSizeStocks().get(i);
                String ckId = xcBean.getCkdm();//仓库ID
                if (ckGgMap.containsKey(ckId)) {
                    List<GoodsCenterGoodsXCEntity.EntitiesBean> xcBeans = ckGgMap.get(ckId);
                    xcBeans.add(xcBean);
                    ckGgMap.put(ckId, xcBeans);
                } else {
                    List<GoodsCenterGoodsXCEntity.EntitiesBean> xcBeans = new ArrayList<>();
                    xcBeans.add(xcBean);
                    ckGgMap.put(ckId, xcBeans);
                }
            }
        }
        // The map is empty when the response, its list or the list's contents are missing. In that
        // case mTableDatas is left cleared and neither the table nor the no-data text is touched.
        if (ckGgMap.size() <= 0) {
            return;
        }
        //2 确定表头
        ArrayList<String> header_top = new ArrayList<>();//表头
        header_top.add("仓库");
        // The group with the most entries names the size columns, in its own order; on a tie,
        // strict > keeps the first such group in map order. Other groups get "0/0" for columns
        // they lack, and their entries whose getGg2mc is not among these columns get no cell.
        List<GoodsCenterGoodsXCEntity.EntitiesBean> maxList = new ArrayList<>();
        for (Map.Entry<String, List<GoodsCenterGoodsXCEntity.EntitiesBean>> entry : ckGgMap.entrySet()) {
            List<GoodsCenterGoodsXCEntity.EntitiesBean> xcBeans = entry.getValue();
            if (xcBeans.size() > maxList.size()) {
                maxList = xcBeans;
            }
        }
        for (int i = 0; i < maxList.size(); i++) {
            header_top.add(maxList.get(i).getGg2mc());
        }
        header_top.add("合计");

        mTableDatas.add(header_top);
        //3 前几列赋值  合计行放最后面
        ArrayList<String> rowList = new ArrayList<>();//累计的行
        mTableDatas.add(rowList);

        for (Map.Entry<String, List<GoodsCenterGoodsXCEntity.EntitiesBean>> entry : ckGgMap.entrySet()) {
            ArrayList<String> row = new ArrayList<>();
            List<GoodsCenterGoodsXCEntity.EntitiesBean> list = entry.getValue();
            String s = list.get(0).getCkdm();
            // The "sum" group fills rowList, and every other group gets a new row appended after
            // it; both branches build cells the same way.
            if ("sum".equals(s)) {
                int hj1 = 0;
                int hj2 = 0;
                for (int j = 0; j < maxList.size(); j++) {
                    GoodsCenterGoodsXCEntity.EntitiesBean entitiesBeanMax = maxList.get(j);
                    if (j == 0) {
                        // The name cell comes from the group's first entry and is added once,
                        // before the first size column.
                        rowList.add(list.get(0).getCkmc());
                    }
                    boolean truReplcace = false;
                    for (GoodsCenterGoodsXCEntity.EntitiesBean xcBean : list) {
                        if (xcBean.getGg2mc().equals(entitiesBeanMax.getGg2mc())) {
                            // Each matching entry adds a cell and feeds both totals. For example,
                            // with size columns [S, M, L] and a group holding S (xssl 3, kcsl 5)
                            // and M (2, 1), the row is name, "3/ 5", "2/ 1", "0/0", "5/6".
                            rowList.add(xcBean.getXssl() + "/ " + xcBean.getKcsl());
                            hj1 = hj1 + xcBean.getXssl();
                            hj2 = hj2 + xcBean.getKcsl();
                            truReplcace = true;
                        }
                    }
                    if (!truReplcace) {
                        rowList.add("0/0");
                    }
                }
                rowList.add(hj1 + "/" + hj2);
            } else {
                int hj1 = 0;
                int hj2 = 0;
                for (int j = 0; j < maxList.size(); j++) {
                    GoodsCenterGoodsXCEntity.EntitiesBean entitiesBeanMax = maxList.get(j);
                    if (j == 0) {
                        row.add(list.get(0).getCkmc());
                    }
                    boolean truReplcace = false;
                    for (GoodsCenterGoodsXCEntity.EntitiesBean xcBean : list) {
                        if (xcBean.getGg2mc().equals(entitiesBeanMax.getGg2mc())) {
                            row.add(xcBean.getXssl() + "/ " + xcBean.getKcsl());
                            hj1 = hj1 + xcBean.getXssl();
                            hj2 = hj2 + xcBean.getKcsl();
                            truReplcace = true;
                        }
                    }
                    if (!truReplcace) {
                        row.add("0/0");
                    }
                }
                row.add(hj1 + "/" + hj2);
                mTableDatas.add(row);
            }
        }

        // This must run after all rows are built, because it expects the total row still to be at
        // index 1.
        countShort(false);
        // header_top only drives the column widths; the cell data comes from mTableDatas, which
        // countShort has just replaced.
        showTable(header_top);
    }

    public void showTable(ArrayList<String> header_top) {
        if (mTableDatas.size() == 1) {
            tvNodata.setVisibility(View.VISIBLE);
        }
        // Each call creates a new LockTableView inside linearLayout, reading mTableDatas as it
        // stands now.
        LockTableView lockTableView = new LockTableView(getActivity(), linearLayout, mTableDatas);
        // mChangeColumns is emptied before the widths are set from this header.
        lockTableView.mChangeColumns.clear();
        ScreenUtils.setColumnWidths(header_top, lockTableView, getContext());
        lockTableView.setLockFristColumn(true) //是否锁定第一列
                .setLockFristRow(true) //是否锁定第一行
                .setMinColumnWidth(30) //设置列最小宽度
                .setTextViewSize(CommonUtils.dip2px(activity, 4f)) //单元格字体大小
                .setFristRowBackGroudColor(R.color.table_header)//表头背景色
                .setTableHeadTextColor(R.color.charts_header_text_color) //表头字体颜色
                .setTableContentTextColor(R.color.charts_nomal_text_color) //单元格字体颜色颜色
                .setCellPadding(4) //设置cell的内边距
                .setNullableString(" ") //空值替换内容
                .setOnItemSeletor(R.color.translucent_white_95) //行背景色
                .show(); //开始生成表格
        lockTableView.getTableScrollView().setPullRefreshEnabled(false);  //禁上下拉刷新
        lockTableView.getTableScrollView().setLoadingMoreEnabled(false);  //禁上下拉刷新
    }

}
