/*
 * Shows one item's stock per warehouse and size as a scrollable table with a locked first row and
 * first column. loadData picks one of three presenter requests by kcType, and the presenter's
 * callback (showInventoryDetail or showGoodsStock) hands an InventoryDetailEntity to one of four
 * builders. Each builder groups the rows by warehouse code into mTableDatas as header, then totals
 * row, then one row per warehouse. It then sorts rows from index 2 on by the host activity's
 * conditionKey and conditionValue and calls showTable. showTable snapshots the data into
 * mOriginalTableDatas and draws it, either whole or as the column subset the activity's tab
 * settings allow. activity is assigned only in loadData, so that must run before any callback or
 * visibility change can sort or draw.
 */
package com.galronex.f8laike.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import cn.cyvotor.library.base.XDBaseFragment;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.IInventoryListContract;
import com.galronex.f8laike.customview.meau.ArcMenu;
import com.galronex.f8laike.databinding.FragmentInventoryDetailBinding;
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
import com.galronex.f8laike.entity.bean.GoodsColorsBean;
import com.galronex.f8laike.entity.bean.InventTabBean;
import com.galronex.f8laike.presenter.InventoryListPresenter;
import com.galronex.f8laike.utils.ScreenUtils;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.InventoryDetailActivity;
import com.rmondjone.locktableview.LockTableView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Of the presenter callbacks, only showInventoryDetail and showGoodsStock build a table; the rest
 * have empty bodies.
 */
public class InventoryDetailFragment extends XDBaseFragment<IInventoryListContract.View, InventoryListPresenter> implements IInventoryListContract.View {

    @BindView(R.id.arcMenuX)
    ArcMenu arcMenu;

    /**
     * Holds the LockTableView; its visibility is always switched opposite to binding.llNodata, so
     * exactly one of the table and the no-data view shows.
     */
    @BindView(R.id.ll_content)
    LinearLayout linearLayout;

    /**
     * Replaced by a new instance on every draw, in both showTable and
     * rebuildLockTableViewWithWidths.
     */
    private LockTableView mLockTableView;

    /**
     * stock_type is a comma-separated list of codes 1 to 3 (stock, available, in transit);
     * showInventoryDetail sets it just before the non-CDJC builders read it.
     */
    private String code, stock_type;
    String colorCode;
    private List<Button> buttonItems = new ArrayList<>();
    private FragmentInventoryDetailBinding binding;
    /**
     * Chooses both the request in loadData and the builder in showInventoryDetail: 1 gives stock
     * quantities, 3 gives sales/stock pairs, and any other value gives the stock_type-driven
     * table.
     */
    private int kcType;

    /**
     * Non-null only after loadData ran with an InventoryDetailActivity host; every sort and draw
     * decision reads conditionKey, conditionValue and the tab settings from it.
     */
    private InventoryDetailActivity activity;

    private int flag = 1;

    /**
     * The parameter code is stored under "color_code" and colorCode under "store_code".
     * initViewsAndEvents reads them back crosswise, so the code parameter ends up in the colorCode
     * field and colorCode in the code field, and loadData sends them to the presenter in the order
     * code, colorCode.
     */
    public static Fragment newInstance(String code, String colorCode, int kcType) {
        Fragment fragment = new InventoryDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("color_code", code);
        bundle.putString("store_code", colorCode);
        bundle.putInt("kcType", kcType);
        fragment.setArguments(bundle);
        return fragment;
    }

    // 存储表格数据
    private ArrayList<ArrayList<String>> mTableDatas = new ArrayList<>();

    /**
     * 获取表格数据
     */
    public ArrayList<ArrayList<String>> getmTableDatas() {
        // Returns the live list. The sort methods replace it with a new list, so
        // a reference kept by a caller can stop matching what is shown.
        return mTableDatas;
    }

    @Override
    protected View getLayoutView(ViewGroup root) {
        // The binding is kept because the builders and showTable toggle binding.llNodata directly.
        binding = FragmentInventoryDetailBinding.inflate(getLayoutInflater(), root, false);
        return binding.getRoot();
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initViewsAndEvents() {
        // getArguments() returns null unless the fragment was made through newInstance, which is
        // the only place the three keys are set.
        colorCode = getArguments().getString("color_code");
        code = getArguments().getString("store_code");
        kcType = getArguments().getInt("kcType");
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible && activity != null && activity.getParentJudge() != null) {
            LogUtils.i("获取判断条件" + activity.conditionKey + "  " + activity.conditionValue);
            // Nothing has loaded yet, so there is nothing to sort and the current view is left as
            // it is.
            if (mTableDatas.size() <= 0) {
                return;
            }
            boolean isShowLayout = false;
            // The table counts as empty only when every row, header included, has no cells.
            for (ArrayList<String> list : mTableDatas) {
                if (list.size() > 0) {
                    isShowLayout = true;
                }
            }
            if (!isShowLayout) {
                linearLayout.setVisibility(View.GONE);
                binding.llNodata.setVisibility(View.VISIBLE);
                return;
            }
            // Key "SL" sorts by the last column, and any other key sorts by the first column.
            // Value "1" passes true, which means largest total first in countShort but A-to-Z in
            // countNameShort.
            if ("SL".equals(activity.conditionKey)) {
                if ("1".equals(activity.conditionValue)) {
                    countShort(true);
                } else {
                    countShort(false);
                }
            } else {
                if ("1".equals(activity.conditionValue)) {
                    countNameShort(true);
                } else {
                    countNameShort(false);
                }
            }
            showTable();
            linearLayout.setVisibility(View.VISIBLE);
            binding.llNodata.setVisibility(View.GONE);
        }
    }

    @Override
    public InventoryListPresenter initPresenter() {
        return new InventoryListPresenter();
    }

    @Override
    public void loadData() {
        // The cast is guarded, so hosting this fragment in another activity leaves activity null
        // and loadData returns without requesting anything.
        if (getActivity() instanceof InventoryDetailActivity) {
            activity = (InventoryDetailActivity) getActivity();
        }
        if (activity == null || activity.getParentJudge() == null) {
            return;
        }

        LogUtils.i("loadData====" + activity.getParentJudge().getConditions());
        // kcType 1 and the default branch ask for page 1 with Integer.MAX_VALUE rows so that every
        // warehouse comes back in one response. kcType 3 passes 0 and 10 instead.
        if (kcType == 1) {
            mPresenter.getInventoryDetailLsz(activity.getParentJudge().getDateType(),
                    activity.getParentJudge().getStartDate(),
                    activity.getParentJudge().getEndDate(), 1, Integer.MAX_VALUE,
                    activity.getParentJudge().getConditions(),
                    "",
                    code, colorCode);
        } else if (kcType == 3) {
            mPresenter.getGoodsCenterGoodsStockCount(activity.getParentJudge().getDateType(),
                    activity.getParentJudge().getStartDate(),
                    activity.getParentJudge().getEndDate(), 0, 10,
                    activity.getParentJudge().getConditions(),
                    "",
                    code, colorCode);
        } else {
            mPresenter.getInventoryDetail(activity.getParentJudge().getDateType(),
                    activity.getParentJudge().getStartDate(),
                    activity.getParentJudge().getEndDate(), 1, Integer.MAX_VALUE,
                    activity.getParentJudge().getConditions(),
                    "",
                    code, colorCode);
        }
    }

    /**
     * 刷新当前页数据
     */
    public void setRefreshFragment() {
        // Reloads only while isAdd() holds. The loading dialog opened here is closed only through
        // hideLoading.
        if (this.isAdd()) {
            showLoading("");
            loadData();
        }
    }

    @Override
    public void showToast(String msg) {
        baseShowToast(msg);
    }

    /**
     * Keeps repeated showLoading calls from stacking several dialogs; hideLoading clears it so the
     * next load can show one again.
     */
    private boolean isShowDialog = false;

    @Override
    public void showLoading(String title) {
        LogUtils.i("showLoading");
        if (!isShowDialog) {
            isShowDialog = true;
            baseShowLoading(title);
        }
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
        isShowDialog = false;
    }


    @Override
    public void showInventoryDetail(InventoryDetailEntity data) {
        // CDJC tenants whose ERP type is not 1 get the kcType 1 layout with an extra style-level
        // stock column. That builder never reads stock_type, so it is not refreshed on this path.
        if (UserManager.getErpType() != 1 && kcType == 1 && "CDJC".equals(UserManager.getUserxTenantId())) {
            initTableDataCdjc(data);
        } else {
            // The activity's choice wins; otherwise the saved "stock_type" preference is used, and
            // "1" (stock count only) when that is unset too.
            stock_type = activity.getStockType();
            if (TextUtils.isEmpty(stock_type)) {
                stock_type = SPUtils.getInstance().getString("stock_type", "1");
            }
            if (kcType == 1) {
                initTableDataKC(data);
            } else if (kcType == 3) {
                initTableDataXC(data);
            } else {
                initTableData(data);
            }
        }
    }

    /**
     * 解析数字（返回第一个数字，忽略斜杠）
     */
    private double parseFirstNumber(String str) {
        if (str == null) {
            return 0;
        }
        str = str.trim();
        if (str.isEmpty() || " ".equals(str)) {
            return 0;
        }
        // Only the part before the first slash counts. In the sales/stock table ("xssl/kcsl") that
        // means rows sort by sales, not stock.
        String numberPart = str.contains("/") ? str.split("/")[0] : str;
        try {
            return Double.parseDouble(numberPart);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 按最后一列（合计）数量排序数据
     */
    public void countShort(boolean flag) {
        if (mTableDatas == null || mTableDatas.size() <= 2) {
            return;
        }
        // 1. 提取可排序的数据行：从索引2开始到最后，并按最后一列排序
        List<ArrayList<String>> sortableRows = new ArrayList<>();
        for (int i = 2; i < mTableDatas.size(); i++) {
            sortableRows.add(mTableDatas.get(i));
        }
        // Example with flag true and last cells "3", "10/2" and " ": the keys are 3, 10 and 0, so
        // the order becomes 10/2, 3, blank. With flag false it is the reverse.
        Collections.sort(sortableRows, new Comparator<ArrayList<String>>() {
            @Override
            public int compare(ArrayList<String> list1, ArrayList<String> list2) {
                // 获取每行最后一列的数据
                String lastData1 = list1.get(list1.size() - 1);
                String lastData2 = list2.get(list2.size() - 1);
                double num1 = parseFirstNumber(lastData1);
                double num2 = parseFirstNumber(lastData2);

                int result = Double.compare(num1, num2);
                // 降序排列（大值在前），升序排列需取反
                return flag ? -result : result;
            }
        });

        // 3. 组装排序后的数据：表头 + 合计行 + 排序后的数据行
        ArrayList<ArrayList<String>> sortedData = new ArrayList<>();
        sortedData.add(mTableDatas.get(0));  // 表头
        sortedData.add(mTableDatas.get(1));  // 第一行合计数据
        sortedData.addAll(sortableRows);     // 添加排序后的数据行

        // 4. 更新表格数据源
        mTableDatas = sortedData;
    }

    /**
     * 按“名称”排列数据
     */
    public void countNameShort(boolean flag) {
        // 1. 提取可排序的数据行：从索引2开始到最后，并按第一列排序
        List<ArrayList<String>> sortableRows = new ArrayList<>();
        // With fewer than three rows the loop adds nothing, and the size checks below keep the
        // header and totals rows, so short tables pass through unchanged.
        for (int i = 2; i < mTableDatas.size(); i++) {
            sortableRows.add(mTableDatas.get(i));
        }
        Collections.sort(sortableRows, new Comparator<ArrayList<String>>() {
            @Override
            public int compare(ArrayList<String> list1, ArrayList<String> list2) {
                if (flag) {
                    //正序
                    return list1.get(0).compareTo(list2.get(0));
                } else {
                    //倒序
                    return list2.get(0).compareTo(list1.get(0));
                }

            }
        });

        // 3. 组装排序后的数据：表头 + 合计行 + 排序后的数据行
        ArrayList<ArrayList<String>> sortedData = new ArrayList<>();
        if (mTableDatas.size() > 0)
            sortedData.add(0, mTableDatas.get(0));  // 表头
        if (mTableDatas.size() > 1)
            sortedData.add(1, mTableDatas.get(1));  // 第一行合计数据
        sortedData.addAll(sortableRows);     // 添加排序后的数据行

        // 4. 更新表格数据源
        mTableDatas = sortedData;
    }

    /**
     * Row-for-row copy of the last table passed to showTable. applySettings projects columns from
     * it, and rebuildLockTableViewWithWidths takes the full column count from its header.
     */
    private ArrayList<ArrayList<String>> mOriginalTableDatas; // 存储原始完整数据

    public void setTableDatas(ArrayList<ArrayList<String>> tableDatas) {
        LogUtils.i("===========setTableDatas");
        // 深拷贝原始数据
        this.mOriginalTableDatas = deepCopyTable(tableDatas);
    }

    /**
     * Copies each row into a new ArrayList, so the snapshot's lists are independent of
     * mTableDatas. A null input gives an empty table.
     */
    private ArrayList<ArrayList<String>> deepCopyTable(ArrayList<ArrayList<String>> original) {
        ArrayList<ArrayList<String>> result = new ArrayList<>();
        if (original == null) {
            return result;
        }
        for (ArrayList<String> row : original) {
            ArrayList<String> newRow = new ArrayList<>(row);
            result.add(newRow);
        }
        return result;
    }

    /**
     * Builds each output row from the listed column indices, in that order. For example, indices
     * [0, 2] on row ["A", "1", "2", "3"] give ["A", "2"]. An index past a row's end gives "", so a
     * short or empty totals row still gets one cell per visible column.
     */
    private ArrayList<ArrayList<String>> buildVisibleData(ArrayList<ArrayList<String>> original, List<Integer> visibleColumns) {
        ArrayList<ArrayList<String>> newData = new ArrayList<>();
        if (original == null || original.size() == 0) {
            return newData;
        }
        for (ArrayList<String> row : original) {
            ArrayList<String> newRow = new ArrayList<>();
            for (Integer colIndex : visibleColumns) {
                if (colIndex != null && colIndex >= 0 && colIndex < row.size()) {
                    newRow.add(row.get(colIndex));
                } else {
                    newRow.add(""); // 防御性处理
                }
            }
            newData.add(newRow);
        }
        return newData;
    }

    /**
     * Column settings apply by position: entry i decides whether original column i shows. With 5
     * columns and a 3-entry list whose show flags are true, false, true, the visible indices are
     * [0, 2, 3, 4]. A null list shows every column.
     */
    public void applySettings(List<InventTabBean> list) {
        // 基于原始完整数据构建新数据
        if (mOriginalTableDatas == null || mOriginalTableDatas.size() == 0) {
            return;
        }
        List<Integer> visibleColumnIndices = new ArrayList<>();
        // The header row sets the column count. Data rows with fewer cells are padded later by
        // buildVisibleData.
        int originalColumnCount = mOriginalTableDatas.get(0).size();
        int listSize = list == null ? 0 : list.size();

        for (int i = 0; i < originalColumnCount; i++) {
            if (i < listSize) {
                InventTabBean bean = list.get(i);
                if (bean.isShow()) {
                    visibleColumnIndices.add(i);
                }
            } else {
                visibleColumnIndices.add(i); // 超出设置范围的列默认显示
            }
        }

        // 更新显示数据（从原始数据构建）
        ArrayList<ArrayList<String>> newTableDatas = buildVisibleData(mOriginalTableDatas, visibleColumnIndices);
        // Only the drawn table is the projection of the snapshot; mTableDatas keeps every column,
        // so later sorts and snapshots still hold them all.

        // 数据有效性检查
        if (newTableDatas.size() <= 0) {
            return;
        }

        boolean isShowLayout = false;
        // When every column is hidden, every projected row is empty, and this check then switches
        // to the no-data view instead of drawing a table without columns.
        for (ArrayList<String> list1 : newTableDatas) {
            if (list1.size() > 0) {
                isShowLayout = true;
            }
        }

        if (!isShowLayout) {
            linearLayout.setVisibility(View.GONE);
            binding.llNodata.setVisibility(View.VISIBLE);
            return;
        }

        // 重新构建表格视图（传递列宽配置）
        rebuildLockTableViewWithWidths(list, visibleColumnIndices, newTableDatas);
        linearLayout.setVisibility(View.VISIBLE);
        binding.llNodata.setVisibility(View.GONE);
    }

    // 按可见列和列宽设置重建表格
    private void rebuildLockTableViewWithWidths(List<InventTabBean> list, List<Integer> visibleColumnIndices, ArrayList<ArrayList<String>> tableDatas) {
        if (linearLayout != null) {
            // Clears the previous table view so the container holds only the one built here.
            linearLayout.removeAllViews();
        }

        // 每次都重新创建LockTableView实例
        mLockTableView = new LockTableView(activity, linearLayout, tableDatas);

        // 读取仓库列的宽度配置
        int warehouseWidth = SPUtils.getInstance().getInt("warehouse_column_width", 100);
        LogUtils.i("========applySettings 读取仓库宽度配置: " + warehouseWidth);

        // 设置每列宽度
        int dataIndex = 0; // 在展示数据中的列索引
        for (int i = 0; i < mOriginalTableDatas.get(0).size(); i++) {
            if (visibleColumnIndices.contains(i)) {
                int width = 100;
                if (list != null && i < list.size()) {
                    InventTabBean bean = list.get(i);
                    // 检查是否是仓库列：第一列（dataIndex == 0）且列名为"仓库"时使用配置的宽度
                    if (dataIndex == 0 && "仓库".equals(bean.getName())) {
                        // 仓库列使用单独的宽度配置
                        width = warehouseWidth;
                        LogUtils.i("========applySettings 使用仓库宽度配置: " + width + " (第一列)");
                    } else {
                        // 其他列使用设置中的宽度
                        width = bean.getWidth();
                    }
                } else if (dataIndex == 0) {
                    // 第一列没有配置但也要使用仓库宽度配置
                    // 检查第一列是否是仓库列
                    if (mOriginalTableDatas != null && mOriginalTableDatas.size() > 0) {
                        ArrayList<String> headers = mOriginalTableDatas.get(0);
                        if (headers != null && headers.size() > 0) {
                            String firstHeader = headers.get(0);
                            if ("仓库".equals(firstHeader)) {
                                width = warehouseWidth;
                                LogUtils.i("========applySettings 使用仓库宽度配置（默认）: " + width + " (第一列)");
                            }
                        }
                    }
                }
                // Indexed by drawn position. Using i here would shift widths once any earlier
                // column is hidden.
                mLockTableView.setColumnWidth(dataIndex, width);
                dataIndex++;
            }
        }

        // Cells holding null show as " ", which matches the blank the builders write for missing
        // or zero quantities.
        mLockTableView.setLockFristColumn(true)
                .setLockFristRow(true)
                .setMinRowHeight(40)
                .setTextViewSize(13)
                .setFristRowBackGroudColor(R.color.table_header)
                .setTableHeadTextColor(R.color.charts_nomal_text_color)
                .setTableContentTextColor(R.color.black)
                .setCellPadding(4)
                .setNullableString(" ")
                .setOnItemSeletor(R.color.translucent_white_95)
                .setIsSingleLine(true)
                .show();

        // The table has no paging, so pull-to-refresh and load-more are turned off on its scroll
        // view.
        if (mLockTableView.getTableScrollView() != null) {
            mLockTableView.getTableScrollView().setPullRefreshEnabled(false);
            mLockTableView.getTableScrollView().setLoadingMoreEnabled(false);
        }
    }
    /**
     * Builds the kcType 3 table, where each size cell is "sales/stock" (xssl/kcsl). Rows are
     * grouped per warehouse code in a HashMap, whose iteration order is unspecified, so the sort
     * at the end sets the displayed order.
     */
    private void initTableDataXC(InventoryDetailEntity data) {
        mTableDatas.clear();
        // Groups entries by warehouse code, and the code "sum" gets its own group, which is used
        // as the totals row. Each group's list holds one entry per size.
        Map<String, List<InventoryDetailEntity.StoreGoodsSizeStocksDTO>> map = new HashMap<>();
        if (data != null && data.getStoreGoodsSizeStocks() != null && data.getStoreGoodsSizeStocks().size() > 0) {
            for (int i = 0; i < data.getStoreGoodsSizeStocks().size(); i++) {
                InventoryDetailEntity.StoreGoodsSizeStocksDTO item = data.getStoreGoodsSizeStocks().get(i);
                String ckdm = item.getCkdm();
                if (map.containsKey(ckdm)) {
                    List<InventoryDetailEntity.StoreGoodsSizeStocksDTO> list = map.get(ckdm);
                    list.add(item);
                    map.put(ckdm, list);
                } else {
                    List<InventoryDetailEntity.StoreGoodsSizeStocksDTO> list = new ArrayList<>();
                    list.add(item);
                    map.put(ckdm, list);
                }
            }
        }

        // No entries means there are no warehouses, so the no-data view shows and mTableDatas
        // stays empty.
        if (map.size() == 0) {
            LogUtils.i("没有库存信息");
            linearLayout.setVisibility(View.GONE);
            binding.llNodata.setVisibility(View.VISIBLE);
            return;
        }
        binding.llNodata.setVisibility(View.GONE);
        linearLayout.setVisibility(View.VISIBLE);
        ArrayList<String> titleList = new ArrayList<>();
        titleList.add("仓库");
        // Size columns come from whichever warehouse has the most entries; on a tie, the first one
        // seen in map order keeps the place. A size found only in a smaller warehouse gets no
        // column of its own, but the TOTAL sums below still count it.
        List<InventoryDetailEntity.StoreGoodsSizeStocksDTO> maxList = new ArrayList<>();
        for (Map.Entry<String, List<InventoryDetailEntity.StoreGoodsSizeStocksDTO>> entry : map.entrySet()) {
            List<InventoryDetailEntity.StoreGoodsSizeStocksDTO> getGg2mc = entry.getValue();
            if (getGg2mc.size() > maxList.size()) {
                maxList = getGg2mc;
            }
        }
        for (int i = 0; i < maxList.size(); i++) {
            titleList.add(maxList.get(i).getGg2mc());
        }
        titleList.add("合计");
        mTableDatas.add(titleList);

        ArrayList<String> titleTotalList = new ArrayList<>();
        // The totals row is added at index 1 before the loop so it holds that index no matter
        // where the "sum" group falls in map order. Without a "sum" group it stays empty.
        mTableDatas.add(titleTotalList);
        for (Map.Entry<String, List<InventoryDetailEntity.StoreGoodsSizeStocksDTO>> entry : map.entrySet()) {
            List<InventoryDetailEntity.StoreGoodsSizeStocksDTO> getGg2mc = entry.getValue();
            if ("sum".equals(getGg2mc.get(0).getCkdm())) {//sum
                for (int i = 0; i < maxList.size(); i++) {
                    InventoryDetailEntity.StoreGoodsSizeStocksDTO dto = maxList.get(i);
                    if (i == 0) {
                        titleTotalList.add(getGg2mc.get(0).getCkmc());
                    }
                    boolean flag = false;
                    for (InventoryDetailEntity.StoreGoodsSizeStocksDTO dto1 : getGg2mc) {
                        if (dto1.getGg2mc().equals(dto.getGg2mc())) {
                            flag = true;
                            titleTotalList.add(getSumXcslValue(getGg2mc, dto.getGg2mc()));
                        }
                    }
                    if (!flag) {
                        titleTotalList.add("0");
                    }
                }
                // Sums over the whole group. For example, entries S (sales 2, stock 5) and M
                // (sales 1, stock 3) give "3/8", and countShort later sorts on the 3.
                String sum = getSumXcslValue(getGg2mc, "TOTAL");
                titleTotalList.add(sum);
                continue;
            }

            ArrayList<String> list = new ArrayList<>();
            for (int i = 0; i < maxList.size(); i++) {
                InventoryDetailEntity.StoreGoodsSizeStocksDTO dto = maxList.get(i);
                if (i == 0) {
                    // The label combines code and name, which is why countNameShort orders by code
                    // first.
                    list.add(getGg2mc.get(0).getCkdm() + "[" + getGg2mc.get(0).getCkmc() + "]");
                }
                boolean flag = false;
                for (InventoryDetailEntity.StoreGoodsSizeStocksDTO dto1 : getGg2mc) {
                    if (dto1.getGg2mc().equals(dto.getGg2mc())) {
                        String value = getStockXcslValue(dto1);
                        flag = true;
                        list.add(value);
                    }
                }
                if (!flag) {
                    // A size this warehouse lacks shows as blank, while the totals row uses "0"
                    // for the same case.
                    list.add(" ");
                }
            }
            String sum = getSumXcslValue(getGg2mc, "TOTAL");
            list.add(sum);
            mTableDatas.add(list);
        }
        // Every build ends with the same sort choice as onFragmentVisibleChange, then showTable.
        // Without activity, nothing is drawn even though mTableDatas is filled.
        if (mTableDatas.size() > 0 && activity != null) {
            if ("SL".equals(activity.conditionKey)) {
                if ("1".equals(activity.conditionValue)) {
                    countShort(true);
                } else {
                    countShort(false);
                }
            } else {
                if ("1".equals(activity.conditionValue)) {
                    countNameShort(true);
                } else {
                    countNameShort(false);
                }
            }
            showTable();
        }
    }

    /*
     * 库存数量 分解
     * */
    private void initTableDataKC(InventoryDetailEntity data) {
        mTableDatas.clear();
        Map<String, List<InventoryDetailEntity.StoreGoodsSizeStocksDTO>> map = new HashMap<>();
        if (data != null && data.getStoreGoodsSizeStocks() != null && data.getStoreGoodsSizeStocks().size() > 0) {
            for (int i = 0; i < data.getStoreGoodsSizeStocks().size(); i++) {
                InventoryDetailEntity.StoreGoodsSizeStocksDTO item = data.getStoreGoodsSizeStocks().get(i);
                String ckdm = item.getCkdm();
                if (map.containsKey(ckdm)) {
                    List<InventoryDetailEntity.StoreGoodsSizeStocksDTO> list = map.get(ckdm);
                    list.add(item);
                    map.put(ckdm, list);
                } else {
                    List<InventoryDetailEntity.StoreGoodsSizeStocksDTO> list = new ArrayList<>();
                    list.add(item);
                    map.put(ckdm, list);
                }
            }
        }

        if (map.size() == 0) {
            LogUtils.i("没有库存信息");
            linearLayout.setVisibility(View.GONE);
            binding.llNodata.setVisibility(View.VISIBLE);
            return;
        }
        binding.llNodata.setVisibility(View.GONE);
        linearLayout.setVisibility(View.VISIBLE);
        ArrayList<String> titleList = new ArrayList<>();
        titleList.add("仓库");
        List<InventoryDetailEntity.StoreGoodsSizeStocksDTO> maxList = new ArrayList<>();
        for (Map.Entry<String, List<InventoryDetailEntity.StoreGoodsSizeStocksDTO>> entry : map.entrySet()) {
            List<InventoryDetailEntity.StoreGoodsSizeStocksDTO> getGg2mc = entry.getValue();
            if (getGg2mc.size() > maxList.size()) {
                maxList = getGg2mc;
            }
        }
        for (int i = 0; i < maxList.size(); i++) {
            titleList.add(maxList.get(i).getGg2mc());
        }
        titleList.add("合计");
        mTableDatas.add(titleList);

        ArrayList<String> titleTotalList = new ArrayList<>();
        mTableDatas.add(titleTotalList);
        for (Map.Entry<String, List<InventoryDetailEntity.StoreGoodsSizeStocksDTO>> entry : map.entrySet()) {
            List<InventoryDetailEntity.StoreGoodsSizeStocksDTO> list2 = entry.getValue();
            if ("sum".equals(list2.get(0).getCkdm())) {//sum
                int sum = 0;
                for (int i = 0; i < maxList.size(); i++) {
                    InventoryDetailEntity.StoreGoodsSizeStocksDTO dto = maxList.get(i);
                    if (i == 0) {
                        titleTotalList.add(list2.get(0).getCkmc());
                    }
                    boolean flag = false;
                    for (InventoryDetailEntity.StoreGoodsSizeStocksDTO dto1 : list2) {
                        if (dto1.getGg2mc().equals(dto.getGg2mc())) {
                            flag = true;
                            titleTotalList.add(dto1.getKcsl() + "");
                            // This total adds only the sizes that have a header column, unlike the
                            // TOTAL sums of the other builders.
                            sum += dto1.getKcsl();
                        }
                    }
                    if (!flag) {
                        titleTotalList.add("0");
                    }
                }
                titleTotalList.add(sum + "");
                continue;
            }

            ArrayList<String> list = new ArrayList<>();
            int sum = 0;
            for (int i = 0; i < maxList.size(); i++) {
                InventoryDetailEntity.StoreGoodsSizeStocksDTO dto = maxList.get(i);
                if (i == 0) {
                    list.add(list2.get(0).getCkdm() + "[" + list2.get(0).getCkmc() + "]");
                }
                boolean flag = false;
                for (InventoryDetailEntity.StoreGoodsSizeStocksDTO dto1 : list2) {
                    if (dto1.getGg2mc().equals(dto.getGg2mc())) {
                        flag = true;
                        // A zero stock shows as blank in warehouse rows but as "0" in the totals
                        // row. For example, sizes S=0 and M=4 give " ", "4" and 合计 "4".
                        if (dto1.getKcsl() == 0) {
                            list.add(" ");
                        } else {
                            list.add(dto1.getKcsl() + "");
                        }
                        sum += dto1.getKcsl();
                    }
                }
                if (!flag) {
                    list.add(" ");
                }
            }
            list.add(sum + "");
            mTableDatas.add(list);
        }
        if (mTableDatas.size() > 0 && activity != null) {
            if ("SL".equals(activity.conditionKey)) {
                if ("1".equals(activity.conditionValue)) {
                    countShort(true);
                } else {
                    countShort(false);
                }
            } else {
                if ("1".equals(activity.conditionValue)) {
                    countNameShort(true);
                } else {
                    countNameShort(false);
                }
            }
            showTable();
        }
    }

    /**
     * 处理 CDJC 租户的库存数据（含款级库存列）
     */
    private void initTableDataCdjc(InventoryDetailEntity data) {
        mTableDatas.clear();
        Map<String, List<InventoryDetailEntity.StoreGoodsSizeStocksDTO>> map = new HashMap<>();
        if (data != null && data.getStoreGoodsSizeStocks() != null && data.getStoreGoodsSizeStocks().size() > 0) {
            for (InventoryDetailEntity.StoreGoodsSizeStocksDTO item : data.getStoreGoodsSizeStocks()) {
                String ckdm = item.getCkdm();
                if (map.containsKey(ckdm)) {
                    List<InventoryDetailEntity.StoreGoodsSizeStocksDTO> list = map.get(ckdm);
                    // The list is changed in place, so unlike the other builders there is no put
                    // back into the map.
                    list.add(item);
                } else {
                    List<InventoryDetailEntity.StoreGoodsSizeStocksDTO> list = new ArrayList<>();
                    list.add(item);
                    map.put(ckdm, list);
                }
            }
        }

        if (map.size() == 0) {
            LogUtils.i("没有库存信息");
            linearLayout.setVisibility(View.GONE);
            binding.llNodata.setVisibility(View.VISIBLE);
            return;
        }
        binding.llNodata.setVisibility(View.GONE);
        linearLayout.setVisibility(View.VISIBLE);
        ArrayList<String> titleList = new ArrayList<>();
        titleList.add("仓库");
        List<InventoryDetailEntity.StoreGoodsSizeStocksDTO> maxList = new ArrayList<>();
        for (Map.Entry<String, List<InventoryDetailEntity.StoreGoodsSizeStocksDTO>> entry : map.entrySet()) {
            List<InventoryDetailEntity.StoreGoodsSizeStocksDTO> getGg2mc = entry.getValue();
            if (getGg2mc.size() > maxList.size()) {
                maxList = getGg2mc;
            }
        }

        for (InventoryDetailEntity.StoreGoodsSizeStocksDTO dto : maxList) {
            titleList.add(dto.getGg2mc());
        }

        titleList.add("合计");
        titleList.add("款级库存");
        mTableDatas.add(titleList);

        ArrayList<String> titleTotalList = new ArrayList<>();
        mTableDatas.add(titleTotalList);
        for (Map.Entry<String, List<InventoryDetailEntity.StoreGoodsSizeStocksDTO>> entry : map.entrySet()) {
            List<InventoryDetailEntity.StoreGoodsSizeStocksDTO> list2 = entry.getValue();
            if ("sum".equals(list2.get(0).getCkdm())) {//sum
                int sum = 0;
                for (int i = 0; i < maxList.size(); i++) {
                    InventoryDetailEntity.StoreGoodsSizeStocksDTO dto = maxList.get(i);
                    if (i == 0) {
                        titleTotalList.add(list2.get(0).getCkmc());
                    }
                    boolean flag = false;
                    for (InventoryDetailEntity.StoreGoodsSizeStocksDTO dto1 : list2) {
                        if (dto1.getGg2mc().equals(dto.getGg2mc())) {
                            flag = true;
                            titleTotalList.add(dto1.getKcsl() + "");
                            sum += dto1.getKcsl();
                        }
                    }
                    if (!flag) {
                        titleTotalList.add("0");
                    }
                }
                titleTotalList.add(sum + "");
                //款级库存
                titleTotalList.add(list2.get(0).getKjkcsl() + "");
                continue;
            }

            ArrayList<String> list = new ArrayList<>();
            int sum = 0;
            for (int i = 0; i < maxList.size(); i++) {
                InventoryDetailEntity.StoreGoodsSizeStocksDTO dto = maxList.get(i);
                if (i == 0) {
                    list.add(list2.get(0).getCkdm() + "[" + list2.get(0).getCkmc() + "]");
                }
                boolean flag = false;
                for (InventoryDetailEntity.StoreGoodsSizeStocksDTO dto1 : list2) {
                    if (dto1.getGg2mc().equals(dto.getGg2mc())) {
                        flag = true;
                        if (dto1.getKcsl() == 0) {
                            list.add(" ");
                        } else {
                            list.add(dto1.getKcsl() + "");
                        }
                        sum += dto1.getKcsl();
                    }
                }
                if (!flag) {
                    list.add(" ");
                }
            }
            list.add(sum + "");
            // Since this cell ends the row, sorting by quantity ("SL") orders CDJC rows by this
            // value.
            list.add(list2.get(0).getKjkcsl() + "");

            mTableDatas.add(list);
        }
        if (mTableDatas.size() > 0 && activity != null) {
            if ("SL".equals(activity.conditionKey)) {
                if ("1".equals(activity.conditionValue)) {
                    countShort(true);
                } else {
                    countShort(false);
                }
            } else {
                if ("1".equals(activity.conditionValue)) {
                    countNameShort(true);
                } else {
                    countNameShort(false);
                }
            }
            showTable();
        }
    }

    /**
     * 根据","分割后的库存类型取值，以"/"连接
     */
    private String getStockValue(InventoryDetailEntity.StoreGoodsSizeStocksDTO data, String value) {
        String[] arr = value.split(",");
        List<String> list = new ArrayList<>();
        for (String s : arr) {
            switch (s) {
                case "1"://库存数
                    list.add(data.getKcsl() + "");
                    break;
                case "2"://可用数
                    list.add(data.getKysl() + "");
                    break;
                case "3"://在途数
                    list.add(data.getZtsl() + "");
                    break;
            }
        }
        return TextUtils.join("/", list);
    }

    /**
     * The code list is fixed, so the result is always "sales/stock", for example "2/5".
     */
    private String getStockXcslValue(InventoryDetailEntity.StoreGoodsSizeStocksDTO data) {
        String[] arr = "1,2".split(",");
        List<String> list = new ArrayList<>();
        for (String s : arr) {
            switch (s) {
                case "1"://销售数量
                    list.add(data.getXssl() + "");
                    break;
                case "2"://库存数-》
                    list.add(data.getKcsl() + "");
                    break;
            }
        }
        return TextUtils.join("/", list);
    }

    /**
     * 按库存类型对指定规格（或全部）求和，多个类型以"/"连接
     *
     * @param list      数据列表
     * @param getGg2mc  规格名称，"TOTAL"表示总计
     * @param stock_type 库存类型字符串
     */
    private String getSumValue(List<InventoryDetailEntity.StoreGoodsSizeStocksDTO> list, String getGg2mc, String stock_type) {
        String[] arr = stock_type.split(",");
        List<String> listArr = new ArrayList<>();
        
        // 对每个库存类型，从完整实体中获取正确的求和字段值
        for (String s : arr) {
            int sum = 0;
            // 遍历所有数据，根据规格筛选并累加
            for (InventoryDetailEntity.StoreGoodsSizeStocksDTO dto : list) {
                // 检查是否匹配：如果是总计则包含所有项，否则只匹配指定规格
                if (!"TOTAL".equals(getGg2mc) && !dto.getGg2mc().equals(getGg2mc)) {
                    continue;
                }
                
                // 根据 stock_type 直接从实体中获取对应字段的值进行累加
                // 库存数量: getKcsl()
                // 可用数: getKysl()
                // 在途数量: getZtsl()
                switch (s) {
                    case "1"://库存数
                        sum += dto.getKcsl();
                        break;
                    case "2"://可用数
                        sum += dto.getKysl();
                        break;
                    case "3"://在途数量
                        sum += dto.getZtsl();
                        break;
                }
            }
            listArr.add(sum + "");
        }
        return TextUtils.join("/", listArr);
    }

    /**
     * 对指定规格（或全部）的销售数量和库存数分别求和，以"/"连接
     *
     * @param list      数据列表
     * @param getGg2mc  规格名称，"TOTAL"表示总计
     */
    private String getSumXcslValue(List<InventoryDetailEntity.StoreGoodsSizeStocksDTO> list, String getGg2mc) {
        String[] arr = "1,2".split(",");
        List<String> listArr = new ArrayList<>();
        
        // 对每个类型，从完整实体中获取正确的求和字段值
        for (String s : arr) {
            int sum = 0;
            // 遍历所有数据，根据规格筛选并累加
            for (InventoryDetailEntity.StoreGoodsSizeStocksDTO dto : list) {
                // 检查是否匹配：如果是总计则包含所有项，否则只匹配指定规格
                if (!"TOTAL".equals(getGg2mc) && !dto.getGg2mc().equals(getGg2mc)) {
                    continue;
                }

                switch (s) {
                    case "1"://销售数量
                        sum += dto.getXssl();
                        break;
                    case "2"://库存数
                        sum += dto.getKcsl();
                        break;
                }
            }
            listArr.add(sum + "");
        }
        return TextUtils.join("/", listArr);
    }

    /*
     * 正常数据 分解
     * */
    private void initTableData(InventoryDetailEntity data) {
        mTableDatas.clear();
        Map<String, List<InventoryDetailEntity.StoreGoodsSizeStocksDTO>> map = new HashMap<>();
        if (data != null && data.getStoreGoodsSizeStocks() != null && data.getStoreGoodsSizeStocks().size() > 0) {
            for (int i = 0; i < data.getStoreGoodsSizeStocks().size(); i++) {
                InventoryDetailEntity.StoreGoodsSizeStocksDTO item = data.getStoreGoodsSizeStocks().get(i);
                String ckdm = item.getCkdm();
                if (map.containsKey(ckdm)) {
                    List<InventoryDetailEntity.StoreGoodsSizeStocksDTO> list = map.get(ckdm);
                    list.add(item);
                    map.put(ckdm, list);
                } else {
                    List<InventoryDetailEntity.StoreGoodsSizeStocksDTO> list = new ArrayList<>();
                    list.add(item);
                    map.put(ckdm, list);
                }
            }
        }

        if (map.size() == 0) {
            LogUtils.i("没有库存信息");
            linearLayout.setVisibility(View.GONE);
            binding.llNodata.setVisibility(View.VISIBLE);
            return;
        }
        binding.llNodata.setVisibility(View.GONE);
        linearLayout.setVisibility(View.VISIBLE);
        ArrayList<String> titleList = new ArrayList<>();
        titleList.add("仓库");
        List<InventoryDetailEntity.StoreGoodsSizeStocksDTO> maxList = new ArrayList<>();
        for (Map.Entry<String, List<InventoryDetailEntity.StoreGoodsSizeStocksDTO>> entry : map.entrySet()) {
            List<InventoryDetailEntity.StoreGoodsSizeStocksDTO> getGg2mc = entry.getValue();
            if (getGg2mc.size() > maxList.size()) {
                maxList = getGg2mc;
            }
        }
        for (int i = 0; i < maxList.size(); i++) {
            titleList.add(maxList.get(i).getGg2mc());
        }
        titleList.add("合计");
        mTableDatas.add(titleList);

        ArrayList<String> titleTotalList = new ArrayList<>();
        mTableDatas.add(titleTotalList);
        for (Map.Entry<String, List<InventoryDetailEntity.StoreGoodsSizeStocksDTO>> entry : map.entrySet()) {
            List<InventoryDetailEntity.StoreGoodsSizeStocksDTO> getGg2mc = entry.getValue();
            if ("sum".equals(getGg2mc.get(0).getCkdm())) {//sum
                for (int i = 0; i < maxList.size(); i++) {
                    InventoryDetailEntity.StoreGoodsSizeStocksDTO dto = maxList.get(i);
                    if (i == 0) {
                        titleTotalList.add(getGg2mc.get(0).getCkmc());
                    }
                    boolean flag = false;
                    for (InventoryDetailEntity.StoreGoodsSizeStocksDTO dto1 : getGg2mc) {
                        if (dto1.getGg2mc().equals(dto.getGg2mc())) {
                            flag = true;
                            // 根据库存类型和规格名称累加
                            String sumValue = getSumValue(getGg2mc, dto.getGg2mc(), stock_type);
                            titleTotalList.add(sumValue);
                        }
                    }
                    if (!flag) {
                        titleTotalList.add("0");
                    }
                }
                // 合计列，使用 "TOTAL" 表示总计
                String sum = getSumValue(getGg2mc, "TOTAL", stock_type);
                titleTotalList.add(sum);
                continue;
            }

            ArrayList<String> list = new ArrayList<>();
            for (int i = 0; i < maxList.size(); i++) {
                InventoryDetailEntity.StoreGoodsSizeStocksDTO dto = maxList.get(i);
                if (i == 0) {
                    list.add(getGg2mc.get(0).getCkdm() + "[" + getGg2mc.get(0).getCkmc() + "]");
                }
                boolean flag = false;
                for (InventoryDetailEntity.StoreGoodsSizeStocksDTO dto1 : getGg2mc) {
                    if (dto1.getGg2mc().equals(dto.getGg2mc())) {
                        // With stock_type "1,2,3", a cell reads "stock/available/in-transit", and
                        // its first number, stock, becomes the sort key for that column.
                        String value = getStockValue(dto1, stock_type);
                        flag = true;
                        list.add(value);
                    }
                }
                if (!flag) {
                    list.add(" ");
                }
            }
            // 合计列，使用 "TOTAL" 表示总计
            String sum = getSumValue(getGg2mc, "TOTAL", stock_type);
            list.add(sum);
            mTableDatas.add(list);
        }

        if (mTableDatas.size() > 0 && activity != null) {
            if ("SL".equals(activity.conditionKey)) {
                if ("1".equals(activity.conditionValue)) {
                    countShort(true);
                } else {
                    countShort(false);
                }
            } else {
                if ("1".equals(activity.conditionValue)) {
                    countNameShort(true);
                } else {
                    countNameShort(false);
                }
            }
            showTable();
        }

    }

    @Override
    public void showErrorType(int msg) {
    }

    @Override
    public void showGoodsList(GoodsListEntity data) {
    }

    @Override
    public void showGoodsAttr(GoodsAttrEntity entity) {
    }

    @Override
    public void showInventoryCount(InventoryCountEntity entity) {
    }

    @Override
    public void showDispalyNames(List<DisplayNameEntity> data) {
    }

    @Override
    public void showGoodsColors(GoodsColorsBean data) {
    }

    /**
     * Feeds the sales/stock builder directly, without the CDJC or stock_type handling of
     * showInventoryDetail.
     */
    @Override
    public void showGoodsStock(InventoryDetailEntity data) {
        initTableDataXC(data);
    }

    @Override
    public void showTop10(GoodTop10Entity data) {
    }

    @Override
    public void showCaiGouDetail(CaiGouDetailEntity data) {
    }

    @Override
    public void showSingleGoodsAnlysis(SingleGoodsAnlysisEntity data) {
    }

    @Override
    public void showSingleMoveblePinDetail(SingleMoveblePinEntity data) {
    }

    @Override
    public void showDistributionDetail(DistributionDetailEntity data) {
    }

    @Override
    public void refreshDataNo() {

    }

    @Override
    public void refreshDataError() {

    }

    @Override
    public void resetDataNo() {

    }

    @Override
    public void refreshDataFinish() {
    }

    /**
     * 初始化LockTableView控件，关联数据源
     */
    public void showTable() {
        // 每次调用时复制当前完整数据
        // The snapshot is taken on every call, after each load or sort, so applySettings builds
        // from the current data and order.
        setTableDatas(mTableDatas);

        // A table with only a header switches to the no-data view. The draw below still runs.
        if (mTableDatas.size() == 1) {
            binding.llNodata.setVisibility(View.VISIBLE);
            linearLayout.setVisibility(View.GONE);
        }

        // Any non-null settings list, even an empty one, takes the applySettings path, which shows
        // all columns with per-entry widths.
        List<InventTabBean> list = activity.getTabBeanList();
        if (list != null) {
            // 如果有设置，应用设置（applySettings内部会重建表格视图）
            applySettings(list);
        } else {
            // 没有设置时，直接创建表格
            mLockTableView = new LockTableView(activity, linearLayout, mTableDatas);
            mLockTableView.mChangeColumns.clear();
            if (mTableDatas != null && mTableDatas.size() > 0) {
                ArrayList<String> headers = mTableDatas.get(0);
                if (headers != null && headers.size() > 0) {
                    // Widths are computed from the header texts. Column 0 is overridden just
                    // below, and setMinColumnWidth(50) sets the library's minimum column width.
                    ScreenUtils.setColumnWidths2(headers, mLockTableView, getContext());
                }
            }
            
            // 读取仓库列的宽度配置
            int firstColumnWidth = 100;
            if (mTableDatas != null && mTableDatas.size() > 0) {
                ArrayList<String> headers = mTableDatas.get(0);
                if (headers != null && headers.size() > 0) {
                    String firstHeader = headers.get(0);
                    // The saved warehouse width (default 100) applies only when the first header
                    // is exactly 仓库, which every builder in this class writes.
                    if ("仓库".equals(firstHeader)) {
                        firstColumnWidth = SPUtils.getInstance().getInt("warehouse_column_width", 100);
                        LogUtils.i("========showTable 读取仓库宽度配置: " + firstColumnWidth + " (第一列)");
                    }
                }
            }
            
            mLockTableView.setLockFristColumn(true) //是否锁定第一列
                    .setLockFristRow(true) //是否锁定第一行
                    .setMinColumnWidth(50)
                    .setColumnWidth(0, firstColumnWidth)
                    .setMinRowHeight(40)
                    .setTextViewSize(13) //单位sp
                    .setFristRowBackGroudColor(R.color.table_header)

                    .setTableHeadTextColor(R.color.charts_nomal_text_color)
                    .setTableContentTextColor(R.color.black)
                    .setCellPadding(4)
                    .setNullableString(" ")
                    .setOnItemSeletor(R.color.translucent_white_95)
                    .setIsSingleLine(true)
                    .show(); //生成表格
            //不允许下拉刷新
            mLockTableView.getTableScrollView().setPullRefreshEnabled(false);
            //不允许上拉加载
            mLockTableView.getTableScrollView().setLoadingMoreEnabled(false);
        }

    }

}
