/*
 * Shows one store's distribution records for a given type as a scrollable table, and on a row tap
 * pops up a color-by-size quantity grid for that record's document number. loadData reads the
 * dates and conditions from the host DistributionDetailActivity's parent judge and asks
 * InventoryListPresenter for every row in one page. The presenter answers through
 * showDistributionDetail, which builds the header and rows. A row click filters the purchase
 * details by that row's document number, and showConfirmDialog pivots them, adds row and column
 * totals, and shows the result in a PopupWindow anchored to the tapped row. Only one popup exists
 * at a time: opening a new one or tapping ll_out dismisses the current one. The empty contract
 * callbacks do nothing here.
 */
package com.galronex.f8laike.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvotor.library.base.XDBaseFragment;

import com.blankj.utilcode.util.LogUtils;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.IInventoryListContract;
import com.galronex.f8laike.entity.CaiGouDetailEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.DistributionDetailEntity;
import com.galronex.f8laike.entity.GoodTop10Entity;
import com.galronex.f8laike.entity.GoodsAttrEntity;
import com.galronex.f8laike.entity.GoodsListEntity;
import com.galronex.f8laike.entity.InventoryCountEntity;
import com.galronex.f8laike.entity.InventoryDetailEntity;
import com.galronex.f8laike.entity.SingleGoodsAnlysisEntity;
import com.galronex.f8laike.entity.SingleMoveblePinEntity;
import com.galronex.f8laike.entity.StoreRankEntity;
import com.galronex.f8laike.entity.bean.GoodsColorsBean;
import com.galronex.f8laike.presenter.InventoryListPresenter;
import com.galronex.f8laike.utils.ChartsUtils;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.ScreenUtils;
import com.galronex.f8laike.view.activity.DistributionDetailActivity;
import com.rmondjone.locktableview.LockTableView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DistributionDetailListFragment extends XDBaseFragment<IInventoryListContract.View, InventoryListPresenter> implements IInventoryListContract.View {
    @BindView(R.id.ll_content)
    LinearLayout linearLayout;
    private DistributionDetailActivity activity;
    /**
     * Holds the single size-grid popup that is currently open. showConfirmDialog replaces it each
     * time it runs.
     */
    PopupWindow popupwindow;
    @BindView(R.id.tv_no_data)
    TextView tvNodata;
    String type;
    private String code;

    List<StoreRankEntity.EntitiesBean> list = new ArrayList<>();

    public DistributionDetailListFragment() {

    }

    @Override
    public void initViewsAndEvents() {
        // Requires the arguments bundle from newInstance; store_code is passed to the presenter as
        // the last argument.
        type = getArguments().getString("type");
        code = getArguments().getString("store_code");
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
    }

    public static Fragment newInstance(String type, String store_code) {
        Fragment fragment = new DistributionDetailListFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("store_code", store_code);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public InventoryListPresenter initPresenter() {
        return new InventoryListPresenter();
    }

    @Override
    public void loadData() {
        // If the host is not a DistributionDetailActivity or it has no parent judge, no request is
        // made and the current table stays on screen.
        if (getActivity() instanceof DistributionDetailActivity) {
            activity = (DistributionDetailActivity) getActivity();
        }
        if (activity != null && activity.getParentJudge() != null) {
            LogUtils.i(activity.getParentJudge().getConditions());
            // Asking for page 1 with size Integer.MAX_VALUE fetches all rows in a single response,
            // which is why the table's own paging is turned off later.
            mPresenter.getDistributionDetailList(type, activity.getParentJudge().getStartDate(), activity.getParentJudge().getEndDate(), 1, Integer.MAX_VALUE, activity.getParentJudge().getConditions(), code);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_distribution_detail;
    }

    @Override
    public void refreshDataFinish() {

    }

    @Override
    public void refreshDataError() {

    }

    @Override
    public void refreshDataNo() {

    }

    @Override
    public void resetDataNo() {

    }

    /**
     * Reloads through loadData only when isAdd() reports true. Each response builds a new
     * LockTableView into linearLayout.
     */
    public void setRefreshFragment() {
        if (isAdd()) {
            loadData();
        }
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
    public void showErrorType(int type) {

    }

    @Override
    public void showGoodsAttr(GoodsAttrEntity entity) {

    }

    @Override
    public void showGoodsColors(GoodsColorsBean bean) {

    }

    @Override
    public void showGoodsStock(InventoryDetailEntity entity) {

    }

    @Override
    public void showInventoryCount(InventoryCountEntity inventoryCountEntity) {

    }

    @Override
    public void showInventoryDetail(InventoryDetailEntity inventoryDetailEntity) {

    }

    @Override
    public void showSingleGoodsAnlysis(SingleGoodsAnlysisEntity singleGoodsAnlysisEntity) {

    }

    @Override
    public void showSingleMoveblePinDetail(SingleMoveblePinEntity entity) {

    }

    @Override
    public void showCaiGouDetail(CaiGouDetailEntity entity) {

    }

    @Override
    public void showDispalyNames(List<DisplayNameEntity> entity) {

    }

    @Override
    public void showTop10(GoodTop10Entity entity) {

    }

    @Override
    public void showGoodsList(GoodsListEntity entity) {

    }

    @Override
    public void showDistributionDetail(DistributionDetailEntity distributionDetailEntity) {
        // Purchases become the table rows. purchaseDetails is kept by the click handler so it can
        // filter the details for each row.
        List<DistributionDetailEntity.PurchasesBean> data = distributionDetailEntity.getPurchases();
        List<DistributionDetailEntity.PurchaseDetailsBean> purchaseDetails = distributionDetailEntity.getPurchaseDetails();
        // Row 0 is the header. Each data row must keep the same column order, because the click
        // handler reads the document number from column 8.
        ArrayList<ArrayList<String>> mTableDatas = new ArrayList<>();
        //表头数据
        ArrayList<String> userInfos0 = new ArrayList<>();
        userInfos0.add("业务日期");
        userInfos0.add("业务");
        userInfos0.add("数量");
        userInfos0.add("单价");
        userInfos0.add("金额");
        userInfos0.add("商店");
        userInfos0.add("仓库");
        userInfos0.add("确认日期");
        userInfos0.add("单号");
        mTableDatas.add(userInfos0);

        // The no-data text is shown, but a header-only table is still built and drawn below it.
        if (data == null || data.size() == 0) {
            tvNodata.setVisibility(View.VISIBLE);

        }
        // Putting the null check inside the loop condition means a null list just skips the loop.
        for (int i = 0; data != null && i < data.size(); i++) {
            DistributionDetailEntity.PurchasesBean entity = data.get(i);
            ArrayList<String> userInfos01 = new ArrayList<>();
            String rq = CommonUtils.getString(entity.getRq());
            String djmc = ""+CommonUtils.getString(entity.getDjmc());
            // Quantity, unit price and amount are formatted through NumberUtils.fromat2. Text
            // fields go through CommonUtils.getString.
            String sl = ""+NumberUtils.fromat2(entity.getSl());
            String dj = ""+ NumberUtils.fromat2(entity.getDj());
            String je = ""+ NumberUtils.fromat2(entity.getJe());
            String sdmc = "" + CommonUtils.getString(entity.getSdmc());
            String ckmc = "" + CommonUtils.getString(entity.getCkmc()) ;
            String shrq = "" + CommonUtils.getString(entity.getShrq());
            String djbh = "" + CommonUtils.getString(entity.getDjbh());
            userInfos01.add(rq);
            userInfos01.add(djmc);
            userInfos01.add(sl);
            userInfos01.add(dj);
            userInfos01.add(je);
            userInfos01.add(sdmc);
            userInfos01.add(ckmc);
            userInfos01.add(shrq);
            userInfos01.add(djbh);

            mTableDatas.add(userInfos01);
        }
        LockTableView lockTableView = new LockTableView(getActivity(), linearLayout, mTableDatas);
        lockTableView.mChangeColumns.clear();
        ScreenUtils.setColumnWidthsFixed(userInfos0, lockTableView, getContext());
        // Locking the first row and first column keeps the header and the date column visible
        // while the table scrolls.
        lockTableView.setLockFristColumn(true)
                .setLockFristRow(true)
                .setMinColumnWidth(30)//设置最小宽度
                .setTextViewSize(CommonUtils.dip2px(getContext(), 4))
                .setFristRowBackGroudColor(R.color.table_header)//表头背景色
                .setTableHeadTextColor(R.color.charts_nomal_text_color)//表头字色
                .setTableContentTextColor(R.color.charts_nomal_text_color)//单元格字色
                .setCellPadding(4)//设置全局单元格的上下左右内边距 单位dp
                .setNullableString(" ")//设置空值字符（将null字符设置成其他）
                .setOnItemSeletor(R.color.translucent_white_95)
                .setOnItemClickListenter(new LockTableView.OnItemClickListenter() {
                                             @Override
                                             public void onItemClick(View item, int position) {
                                                 // 按单号筛选该行对应的明细
                                                 String djbh = mTableDatas.get(position).get(8);
                                                 List<DistributionDetailEntity.PurchaseDetailsBean> list = new ArrayList<>();
                                                 // When purchaseDetails is null, no popup is shown.
                                                 // When no detail matches, the popup still opens with
                                                 // an empty grid.
                                                 if (purchaseDetails != null) {
                                                     for (int i = 0; i < purchaseDetails.size(); i++) {
                                                         DistributionDetailEntity.PurchaseDetailsBean detailsBean = purchaseDetails.get(i);
                                                         if (djbh.equals(detailsBean.getDjbh())) {
                                                             list.add(detailsBean);
                                                         }
                                                     }
                                                     showConfirmDialog(item, list);
                                                 }
                                             }
                                         }

                ).show(); //数据加载完毕，显示表格
        // Pull-to-refresh and load-more are turned off because every row was fetched in one
        // request.
        lockTableView.getTableScrollView().setPullRefreshEnabled(false);
        lockTableView.getTableScrollView().setLoadingMoreEnabled(false);
    }


    @OnClick({R.id.ll_out})
    public void onClick(View view) {
        // Tapping ll_out closes the size-grid popup if one is open.
        if (view.getId() == R.id.ll_out) {
            if (popupwindow != null) {
                popupwindow.dismiss();
            }
        }
    }

    /**
     * 颜色尺码明细弹窗
     */
    public void showConfirmDialog(View item, List<DistributionDetailEntity.PurchaseDetailsBean> data) {
        // Any earlier popup is dismissed first so that two never stack.
        if (null != popupwindow) {
            popupwindow.dismiss();
        }
        popupwindow = new PopupWindow(getContext());
        popupwindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupwindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout layout = new LinearLayout(getContext());

// 按尺码位置对数据进行排序
        Collections.sort(data, new Comparator<DistributionDetailEntity.PurchaseDetailsBean>() {
            @Override
            public int compare(DistributionDetailEntity.PurchaseDetailsBean o1, DistributionDetailEntity.PurchaseDetailsBean o2) {
                return Integer.compare(o1.getGgwz2(),o2.getGgwz2());
            }
        });

// 创建二维集合来存储表头和表格数据
        ArrayList<ArrayList<String>> mTableDatas = new ArrayList<>();
        // Colors are kept in a HashSet, so the order of the color rows follows the set's iteration
        // order, not the input order.
        Set<String> colorSet = new HashSet<>();
        // Maps each size name to its position. If a size name appears more than once, the last
        // position seen wins.
        Map<String,Integer> sizeSet = new HashMap<>();

// 遍历数据，填充颜色和尺码集合
        for (DistributionDetailEntity.PurchaseDetailsBean bean : data) {
            colorSet.add(bean.getGg1mc());
            sizeSet.put(bean.getGg2mc(),bean.getGgwz2());
        }
         ArrayList<Map.Entry<String, Integer>> sortedList = new ArrayList<>(sizeSet.entrySet());

        // 定义比较器，根据 value 属性排序
        Collections.sort(sortedList, new Comparator<Map.Entry<String, Integer>>() {
            public int compare(Map.Entry<String, Integer> o1, Map.Entry<String, Integer> o2) {
                return Integer.compare(o1.getValue(), o2.getValue());
            }
        });
        ArrayList<String> sizeSet1 = new ArrayList<>();
        for (Map.Entry<String, Integer> entry : sortedList) {
            sizeSet1.add(entry.getKey());
        }
// 将集合转换为ArrayList，以便更容易地索引
        ArrayList<String> sortedColors = new ArrayList<>(colorSet);

// 初始化表头数据，首格为颜色\尺码，其后为尺码
        ArrayList<String> header = new ArrayList<>();
        header.add("颜色\\尺码"); // 左上角标题
        header.addAll(sizeSet1);

// 将表头行添加到表格数据中
        mTableDatas.add(header);

// 填充表格数据
        for (String color : sortedColors) {
            ArrayList<String> row = new ArrayList<>();
            row.add(color); // 每行第一个单元格为颜色名

            // Each cell takes the quantity of the first detail that matches both the color and the
            // size, formatted with fromat1. When nothing matches, the cell stays "0".
            for (String size : sizeSet1) {
                String quantity = "0";

                // 根据颜色和尺码填充默认值或者实际数据
                for (DistributionDetailEntity.PurchaseDetailsBean bean : data) {
                    if (bean.getGg1mc().equals(color) && bean.getGg2mc().equals(size)) {
                        quantity = NumberUtils.fromat1(bean.getSl());
                        break;
                    }
                }

                row.add(quantity);
            }

            mTableDatas.add(row);
        }
        // "合计" (total) is added to the header after the rows are built, so each color row is one
        // cell short until its row sum is appended below.
        header.add("合计");
        // The row sum parses every cell from column 1 onward as an integer, so each cell must be
        // an integer string. For example, [红, 2, 3] becomes [红, 2, 3, 5].
        for (int i = 1; i < mTableDatas.size(); i++) {
            ArrayList<String> row = mTableDatas.get(i);
            int rowSum = 0;
            for (int j = 1; j < row.size(); j++) {
                rowSum += Integer.parseInt(row.get(j));
            }
            row.add(String.valueOf(rowSum)); // 添加横向合计
        }

        ArrayList<String> totalRow = new ArrayList<>();
        totalRow.add("合计");
        // Iterates every header column including 合计, so the last cell of the total row is the
        // grand total. For example, the rows [红,2,3,5] and [蓝,1,0,1] give [合计,3,3,6]. With no
        // details at all, the header is [颜色\尺码, 合计] and the total row is [合计, 0].
        for (int j = 1; j < mTableDatas.get(0).size(); j++) { // 从第二列开始计算纵向合计
            int columnSum = 0;
            for (int i = 1; i < mTableDatas.size(); i++) { // 从第二行开始计算
                ArrayList<String> row = mTableDatas.get(i);
                columnSum += Integer.parseInt(row.get(j));
            }
            totalRow.add(String.valueOf(columnSum)); // 添加纵向合计
        }
        mTableDatas.add(totalRow); // 添加总计行

// 使用数据显示在LockTableView上
        LockTableView lockTableView = new LockTableView(getActivity(), layout, mTableDatas);
        lockTableView.setLockFristColumn(false)
                .setLockFristRow(false)
                .setMinColumnWidth(30)
                .setTextViewSize(CommonUtils.dip2px(getContext(), 4))
                .setFristRowBackGroudColor(R.color.table_header)
                .setTableHeadTextColor(R.color.charts_nomal_text_color)
                .setTableContentTextColor(R.color.charts_nomal_text_color)
                .setCellPadding(4)
                .setNullableString(" ")
                .setOnItemSeletor(R.color.translucent_white_95)
                .show();

        lockTableView.getTableScrollView().setPullRefreshEnabled(false);
        lockTableView.getTableScrollView().setLoadingMoreEnabled(false);
        popupwindow.setContentView(layout);
        // The popup is only shown while the host activity is alive. Otherwise it is built but
        // never displayed.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed() && popupwindow != null) {
            //点击外部可关闭
            popupwindow.setOutsideTouchable(true);
            // Tapping outside the popup closes it, and ChartsUtils positions it relative to the
            // tapped row view.
            ChartsUtils.showPopupAboveOrBelow(getActivity(), item, popupwindow);
        }

    }
}
