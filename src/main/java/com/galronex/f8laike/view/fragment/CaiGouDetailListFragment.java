/*
 * Shows the purchase detail list for one store. loadData asks InventoryListPresenter for every
 * record in the parent CaiGouDetailActivity's date range and conditions, and the result comes back
 * through showCaiGouDetail. That callback fills a summary grid of counts (and, when the activity's
 * getJe() grants permission, amounts) and builds a table of purchase rows with a locked header row
 * and first column. Tapping a row collects the detail lines that share that row's order number and
 * shows them in a popup as a cross table with row and column totals. The activity reference cached
 * by loadData decides which money columns appear, so loadData must run before results arrive.
 */
package com.galronex.f8laike.view.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.cyvotor.library.base.XDBaseFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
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
import com.galronex.f8laike.entity.bean.BaseInfoBean;
import com.galronex.f8laike.entity.bean.GoodsColorsBean;
import com.galronex.f8laike.presenter.InventoryListPresenter;
import com.galronex.f8laike.utils.ChartsUtils;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.ScreenUtils;
import com.galronex.f8laike.view.activity.CaiGouDetailActivity;
import com.rmondjone.locktableview.LockTableView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CaiGouDetailListFragment extends XDBaseFragment<IInventoryListContract.View, InventoryListPresenter> implements IInventoryListContract.View {
    @BindView(R.id.ll_content)
    LinearLayout linearLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNodata;
    /**
     * The single popup shared by both dialog methods; it is created on first use and only its
     * content view is replaced on later shows.
     */
    PopupWindow popupwindow;
    /**
     * type and code come from the arguments written by newInstance and are passed unchanged to the
     * presenter request.
     */
    String type;
    @BindView(R.id.rv_distribution)
    RecyclerView rvDistribution;
    List<StoreRankEntity.EntitiesBean> list = new ArrayList<>();
    private CaiGouDetailActivity activity;
    private String code;
    /**
     * Backing list for the summary grid adapter; initTotalList clears and refills it on every
     * result.
     */
    private List<BaseInfoBean> showList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_distribution_detail;
    }

    @Override
    public void initViewsAndEvents() {
        // getArguments() is only non-null when a Bundle was set, as newInstance does; the keys
        // here must match the ones it writes.
        type = getArguments().getString("type");
        code = getArguments().getString("store_code");
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
    }

    /**
     * param1 is stored under "type" and param2 under "store_code", and initViewsAndEvents reads
     * them back.
     */
    public static Fragment newInstance(String param1, String param2) {
        Fragment fragment = new CaiGouDetailListFragment();
        Bundle args = new Bundle();
        args.putString("type", param1);
        args.putString("store_code", param2);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public InventoryListPresenter initPresenter() {
        return new InventoryListPresenter();
    }

    @Override
    public void loadData() {
        // The cached activity is read later by showCaiGouDetail, initTotalList and the row click
        // handler to decide whether price and amount columns appear; with any other host no
        // request is made and activity stays null.
        if (getActivity() instanceof CaiGouDetailActivity) {
            activity = (CaiGouDetailActivity) getActivity();
        }
        if (activity != null && activity.getParentJudge() != null) {
            // Page 1 with a page size of Integer.MAX_VALUE asks for all matching rows at once,
            // which is why the table below has pull-to-refresh and load-more turned off.
            mPresenter.getCaiGouDetailList(type, activity.getParentJudge().getStartDate(), activity.getParentJudge().getEndDate(), 1, Integer.MAX_VALUE, activity.getParentJudge().getConditions(), code);
        }
    }


    @Override
    public void refreshDataFinish() {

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


    /**
     * Of the contract callbacks, only showCaiGouDetail and the toast and loading ones do work in
     * this fragment; the rest are empty.
     */
    @Override
    public void showInventoryDetail(InventoryDetailEntity response) {

    }

    @Override
    public void showGoodsColors(GoodsColorsBean bean) {

    }

    @Override
    public void showGoodsList(GoodsListEntity response) {

    }

    @Override
    public void showInventoryCount(InventoryCountEntity result) {

    }

    @Override
    public void showDispalyNames(List<DisplayNameEntity> countEntity) {

    }

    @Override
    public void showErrorType(int errorType) {

    }

    @Override
    public void showGoodsAttr(GoodsAttrEntity response) {

    }

    @Override
    public void showGoodsStock(InventoryDetailEntity response) {

    }

    @Override
    public void refreshDataError() {

    }

    @Override
    public void refreshDataNo() {

    }


    @Override
    public void showDistributionDetail(DistributionDetailEntity entity) {

    }

    @Override
    public void showTop10(GoodTop10Entity entity) {

    }

    @Override
    public void showSingleMoveblePinDetail(SingleMoveblePinEntity entity) {

    }

    @Override
    public void showSingleGoodsAnlysis(SingleGoodsAnlysisEntity entity) {

    }


    @Override
    public void showCaiGouDetail(CaiGouDetailEntity entity) {
        // The summary grid is filled first and separately from the table, from the purchasesSum
        // part of the same result.
        initTotalList(entity.getPurchasesSum());
        List<CaiGouDetailEntity.PurchasesDTO> purchases = entity.getPurchases();
        List<CaiGouDetailEntity.PurchaseDetailsDTO> purchaseDetails = entity.getPurchaseDetails();
        // Row 0 of mTableDatas is the header and each later row is one purchase; the click handler
        // indexes into this same list by position.
        final ArrayList<ArrayList<String>> mTableDatas = new ArrayList<>();
        final ArrayList<String> firsttitle = new ArrayList<>();
        firsttitle.add("业务日期");
        firsttitle.add("业务");
        firsttitle.add("数量");
        // With permission the header has 8 columns and without it 6; each data row adds the same
        // optional cells so every cell stays under its header.
        if (activity != null && activity.getJe() != null && activity.getJe().isHasPermission()) {
            firsttitle.add("单价");
            firsttitle.add("金额");
        }
        firsttitle.add("供应商");
        firsttitle.add("仓库");
        firsttitle.add("单号");
        mTableDatas.add(firsttitle);
        // A null or empty purchases list both show the no-data text, and the table is still built
        // with only its header row.
        if (purchases == null || purchases.size() == 0) {
            tvNodata.setVisibility(View.VISIBLE);
        }
        for (int i = 0; purchases != null && i < purchases.size(); i++) {
            CaiGouDetailEntity.PurchasesDTO dto = purchases.get(i);
            final ArrayList<String> tableData = new ArrayList<>();
            String rq = CommonUtils.getString(dto.getRq());
            String djmc = CommonUtils.getString(dto.getDjmc()) + "";
            // Numeric fields are formatted through NumberUtils.fromat2 and text fields through
            // CommonUtils.getString; the trailing + "" turns each into a String cell.
            String sl = NumberUtils.fromat2(dto.getSl()) + "";
            String dj = NumberUtils.fromat2(dto.getDj()) + "";
            String je = NumberUtils.fromat2(dto.getJe()) + "";
            String ghsmc = CommonUtils.getString(dto.getGhsmc()) + "";
            String ckmc = CommonUtils.getString(dto.getCkmc()) + "";
            String djbh = CommonUtils.getString(dto.getDjbh()) + "";
            tableData.add(rq);
            tableData.add(djmc);
            tableData.add(sl);
            if (activity != null && activity.getJe() != null && activity.getJe().isHasPermission()) {
                tableData.add(dj);
                tableData.add(je);
            }
            tableData.add(ghsmc);
            tableData.add(ckmc);
            tableData.add(djbh);
            mTableDatas.add(tableData);
        }


        // The table is rebuilt from scratch into linearLayout each time a result arrives.
        LockTableView mLockTableView = new LockTableView(getActivity(), linearLayout, mTableDatas);
        mLockTableView.mChangeColumns.clear();
        ScreenUtils.setColumnWidthsFixed(firsttitle, mLockTableView, this.getContext());
        mLockTableView.setLockFristColumn(true) //是否锁定第一列
                .setLockFristRow(true) //是否锁定第一行
                .setMinColumnWidth(30)//列最小宽度
                .setTextViewSize(CommonUtils.dip2px(getContext(), 4)) //单元格字体大小
                .setFristRowBackGroudColor(R.color.table_header) //表头背景色
                .setTableHeadTextColor(R.color.charts_nomal_text_color) //表头字体颜色
                .setTableContentTextColor(R.color.charts_nomal_text_color) //单元格字体颜色
                .setCellPadding(4)//单元格内边距
                .setNullableString(" ")//空值替换值
                .setOnItemSeletor(R.color.translucent_white_95)//点击行的颜色
                .setOnItemClickListenter(new LockTableView.OnItemClickListenter() {
                    @Override
                    public void onItemClick(View item, int position) {
                        String djbh = "";
                        ArrayList<String> choosedData = mTableDatas.get(position);
                        if (activity != null && activity.getJe() != null && activity.getJe().isHasPermission()) {

                            // The order number is the last column: index 7 when the price and
                            // amount columns are present, index 5 without them. The size check
                            // leaves djbh empty for a shorter row, which then matches only details
                            // whose djbh is also empty.
                            if (choosedData.size() > 7) {
                                djbh = choosedData.get(7);
                            }
                        } else {
                            if (choosedData.size() > 5) {
                                djbh = choosedData.get(5);
                            }
                        }

                        // Collects every detail line whose djbh equals the tapped row's; only this
                        // subset reaches the popup.
                        List<CaiGouDetailEntity.PurchaseDetailsDTO> listD = new ArrayList<>();
                        for (int i = 0; i < purchaseDetails.size(); i++) {
                            CaiGouDetailEntity.PurchaseDetailsDTO dto = purchaseDetails.get(i);
                            if (djbh.equals(dto.getDjbh())) {
                                listD.add(dto);
                            }
                        }
                        // showConfirmDialog2 uses Map.putIfAbsent, merge and getOrDefault, which
                        // Android provides from API 24 (N); on older devices the tap does nothing.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            showConfirmDialog2(item, listD);
                        }

                    }
                })
                .show(); //显示表格
        // Paging gestures are off because loadData already fetches every row in one request.
        mLockTableView.getTableScrollView().setPullRefreshEnabled(false);
        mLockTableView.getTableScrollView().setLoadingMoreEnabled(false);
    }

    private static List<String> processPurchaseDetails(List<CaiGouDetailEntity.PurchaseDetailsDTO> purchaseDetails, String targetGgName) {
        if (purchaseDetails.isEmpty()) {
            return new ArrayList<>();
        }

        Map<String, Integer> quantityMap = new HashMap<>();


        for (CaiGouDetailEntity.PurchaseDetailsDTO dto : purchaseDetails) {

            if (dto.getGg1mc().equals(targetGgName)) {
                quantityMap.merge(dto.getGg2mc(), (int) dto.getSl(), Integer::sum);
            }
        }


        List<String> result = new ArrayList<>();
        result.add(targetGgName);


        List<String> sortedKeys = new ArrayList<>(quantityMap.keySet());
        Collections.sort(sortedKeys);


        for (String gg2mc : sortedKeys) {
            result.add(String.valueOf(quantityMap.get(gg2mc)));
        }

        return result;
    }

    /**
     * Fills showList with three counts and, with permission, three amounts. With 3 grid spans the
     * counts form the first row and the amounts the second.
     */
    private void initTotalList(List<CaiGouDetailEntity.PurchasesSumDTO> totalEntity) {
        // Clearing first keeps a reload from appending a second set of entries.
        showList.clear();
        int jhrc = 0, thrc = 0, total = 0;
        double jhje = 0, thje = 0, je = 0;
        // Only the first summary entry is read; when there is none, zero placeholders with the
        // same labels are shown instead.
        if (totalEntity != null && totalEntity.size() > 0) {
            CaiGouDetailEntity.PurchasesSumDTO dto = totalEntity.get(0);
            jhje = dto.getJhje();
            jhrc = dto.getJhsl();
            thje = dto.getThje();
            thrc = dto.getThsl();
            je = dto.getJe();
            total = dto.getSl();
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
            rvDistribution.setLayoutManager(gridLayoutManager);
            showList.add(new BaseInfoBean(jhrc + "", "进货数"));
            showList.add(new BaseInfoBean(thrc + "", "退货数"));
            showList.add(new BaseInfoBean(total + "", "总数量"));
            if (activity != null && activity.getJe() != null && activity.getJe().isHasPermission()) {

                // Amounts go through NumberUtils.fromat2 while counts are plain integers; in the
                // zero branch every value is the plain string "0".
                showList.add(new BaseInfoBean(NumberUtils.fromat2(jhje), "进货额"));
                showList.add(new BaseInfoBean(NumberUtils.fromat2(thje), "退货额"));
                showList.add(new BaseInfoBean(NumberUtils.fromat2(je), "总金额"));
            }

        } else {
            showList.add(new BaseInfoBean(0 + "", "进货数"));
            showList.add(new BaseInfoBean(0 + "", "退货数"));
            showList.add(new BaseInfoBean(0 + "", "总数量"));
            if (activity != null && activity.getJe() != null && activity.getJe().isHasPermission()) {
                showList.add(new BaseInfoBean(0 + "", "进货额"));
                showList.add(new BaseInfoBean(0 + "", "退货额"));
                showList.add(new BaseInfoBean(0 + "", "总金额"));
            }
        }

        // A fresh adapter is attached on each call; it binds each bean's value and hint to the two
        // text views of item_caigou_detail.
        BaseQuickAdapter<BaseInfoBean, BaseViewHolder> adapter1 = new BaseQuickAdapter<BaseInfoBean, BaseViewHolder>(R.layout.item_caigou_detail, showList) {
            @Override
            protected void convert(BaseViewHolder helper, BaseInfoBean item) {
                helper.setText(R.id.tv_total_value, item.getValue());

                helper.setText(R.id.tv_total_hint, item.getHint());
            }
        };
        rvDistribution.setAdapter(adapter1);

    }

    /**
     * Reloads only when isAdd() returns true, so callers can invoke it in any fragment state.
     */
    public void setRefreshFragment() {
        if (isAdd()) {
            loadData();
        }

    }

    /**
     * Shows a 2x2 table for one detail line: a header holding a fixed label and the dto's gg2mc,
     * then a row of its gg1mc and raw quantity.
     */
    public void showConfirmDialog(View view, CaiGouDetailEntity.PurchaseDetailsDTO dto) {
        // The popup is created once with wrap-content size; later calls reuse it and only swap its
        // content.
        if (popupwindow == null) {
            popupwindow = new PopupWindow(getContext());
            popupwindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupwindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        LinearLayout lin = new LinearLayout(getContext());
        final ArrayList<ArrayList<String>> mTableDatas = new ArrayList<>();
        final ArrayList<String> firsttitle = new ArrayList<>();
        firsttitle.add("颜色");
        firsttitle.add(dto.getGg2mc());
        mTableDatas.add(firsttitle);
        List<String> subdata = new ArrayList<>();
        subdata.add(dto.getGg1mc());
        // getSl() + "" keeps the raw number text, unlike the int cast used in showConfirmDialog2.
        subdata.add(dto.getSl() + "");
        // The cast holds because subdata was created as an ArrayList.
        mTableDatas.add((ArrayList<String>) subdata);


        LockTableView mLockTableView = new LockTableView(getActivity(), lin, mTableDatas);
        mLockTableView.setLockFristColumn(false) //是否锁定第一列
                .setLockFristRow(false) //是否锁定第一行
                .setMinColumnWidth(22)//列最小宽度
                .setTextViewSize(CommonUtils.dip2px(getContext(), 4)) //单元格字体大小
                .setFristRowBackGroudColor(R.color.table_header) //表头背景色
                .setTableHeadTextColor(R.color.charts_nomal_text_color) //表头字体颜色
                .setTableContentTextColor(R.color.charts_nomal_text_color) //单元格字体颜色
                .setCellPadding(4)//单元格内边距
                .setNullableString(" ")//空值替换值
                .setOnItemSeletor(R.color.translucent_white_95)//点击行的颜色

                .show(); //显示表格
        mLockTableView.getTableScrollView().setPullRefreshEnabled(false);
        mLockTableView.getTableScrollView().setLoadingMoreEnabled(false);

        popupwindow.setContentView(lin);
        float density = getResources().getDisplayMetrics().density;
        float locationX = 100;  // 相对锚点的横向偏移(dp)
        // The 100 dp offset is scaled by screen density into pixels; at density 2.0 the popup
        // appears 200 px to the right, below the anchor view.
        int finalX = (int) (locationX * density);
        popupwindow.showAsDropDown(view, finalX, 0);
        popupwindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupwindow.setOutsideTouchable(true);
    }

    /**
     * Builds a cross table of the tapped order's detail lines: one row per gg1mc, one column per
     * gg2mc, each cell the summed quantity, plus a total column and a total row.
     */
    public void showConfirmDialog2(View view, List<CaiGouDetailEntity.PurchaseDetailsDTO> listDto) {
        if (popupwindow == null) {
            popupwindow = new PopupWindow(getContext());
            popupwindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupwindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        LinearLayout lin = new LinearLayout(getContext());
        final ArrayList<ArrayList<String>> mTableDatas = new ArrayList<>();
        final ArrayList<String> firsttitle = new ArrayList<>();
        firsttitle.add("颜色/尺码");
        Set<String> uniqueColors = new LinkedHashSet<>();
        // Sorting by getGgwz2 in place fixes the column order, since both linked sets below keep
        // the order in which values are first seen.
        Collections.sort(listDto, new Comparator<CaiGouDetailEntity.PurchaseDetailsDTO>() {
            @Override
            public int compare(CaiGouDetailEntity.PurchaseDetailsDTO o1, CaiGouDetailEntity.PurchaseDetailsDTO o2) {
                return Integer.compare(o1.getGgwz2(), o2.getGgwz2());
            }
        });
        // 遍历DTO列表并添加Gg2mc属性
        for (CaiGouDetailEntity.PurchaseDetailsDTO dto : listDto) {
            // Duplicates collapse, so each gg2mc appears once as a header.
            uniqueColors.add(dto.getGg2mc());
        }

        firsttitle.addAll(uniqueColors);

        // 添加表头行
        mTableDatas.add(firsttitle);
        //尺码列记录
        Set<String> gg2mcSet = new LinkedHashSet<>();

        // A HashMap gives no row order, so gg1mc rows may appear in any order; only the column
        // order is fixed.
        Map<String, Map<String, Integer>> groupedData = new HashMap<>();

        // 遍历原始列表
        for (CaiGouDetailEntity.PurchaseDetailsDTO dto : listDto) {
            String gg1mc = dto.getGg1mc();  // 颜色
            String gg2mc = dto.getGg2mc();  // 尺码
            // The cast truncates, so a quantity of 2.7 becomes 2.
            int sl = (int) dto.getSl();  // 数量


            // gg2mcSet is built from the same sorted list in the same way as uniqueColors, so data
            // cells line up with the header cells.
            gg2mcSet.add(dto.getGg2mc());

            // 如果第一个属性值不存在，则初始化一个新的Map
            groupedData.putIfAbsent(gg1mc, new HashMap<>());

            // 更新第二个属性值的数量
            Map<String, Integer> gg2mcMap = groupedData.get(gg1mc);
            // Repeated gg1mc/gg2mc pairs add up; two lines with 2 and 3 give 5.
            gg2mcMap.merge(gg2mc, sl, Integer::sum);
        }

// 遍历groupedData并生成二维数组
        for (Map.Entry<String, Map<String, Integer>> entry : groupedData.entrySet()) {
            String gg1mc = entry.getKey();
            ArrayList<String> row = new ArrayList<>();
            row.add(gg1mc);  // 颜色

            Map<String, Integer> gg2mcMap = entry.getValue();

            for (String gg2mc : gg2mcSet) {  // 遍历gg2mcSet获取所有尺码
                // A missing pair becomes 0, so every row has one cell per column, which the
                // parseInt sums below depend on.
                Integer sl = gg2mcMap.getOrDefault(gg2mc, 0);  // 获取数量，默认为0
                row.add(String.valueOf(sl));  // 尺码的数量
            }

            mTableDatas.add(row);  // 将准备好的行添加到二维数组中
        }

// 添加合计列名为"合计"
        firsttitle.add("合计");


// 计算每行合计值
        for (int i = 1; i < mTableDatas.size(); i++) {
            // Row totals skip the label cell at index 0; a row with cells 2 and 1 gets a total of
            // 3.
            ArrayList<String> row = mTableDatas.get(i);
            int rowSum = 0;
            for (int j = 1; j < row.size(); j++) {
                rowSum += Integer.parseInt(row.get(j));
            }
            row.add(String.valueOf(rowSum));
        }

// 添加最后一行"合计"
        ArrayList<String> sumColumn = new ArrayList<>();
        sumColumn.add("合计");
        // Column totals cover every header column, including the new total column. They sum data
        // rows only, because the total row is not added yet: rows [a,2,1,3] and [b,3,0,3] give a
        // total row of 5, 1, 6. With no details the header holds only the label and total column,
        // so the total row reads 0.
        for (int i = 1; i < mTableDatas.get(0).size(); i++) {
            int colSum = 0;
            for (int j = 1; j < mTableDatas.size(); j++) {
                colSum += Integer.parseInt(mTableDatas.get(j).get(i));
            }
            sumColumn.add(String.valueOf(colSum));
        }
        mTableDatas.add(sumColumn);


        LockTableView mLockTableView = new LockTableView(getActivity(), lin, mTableDatas);

        mLockTableView.setLockFristColumn(false) //是否锁定第一列
                .setLockFristRow(false) //是否锁定第一行
                .setMinColumnWidth(30)//列最小宽度
                .setTextViewSize(CommonUtils.dip2px(getContext(), 4)) //单元格字体大小
                .setFristRowBackGroudColor(R.color.table_header) //表头背景色
                .setTableHeadTextColor(R.color.charts_nomal_text_color) //表头字体颜色
                .setTableContentTextColor(R.color.charts_nomal_text_color) //单元格字体颜色
                .setCellPadding(4)//单元格内边距
                .setNullableString(" ")//空值替换值
                .setOnItemSeletor(R.color.translucent_white_95)//点击行的颜色

                .show(); //显示表格
        mLockTableView.getTableScrollView().setPullRefreshEnabled(false);
        mLockTableView.getTableScrollView().setLoadingMoreEnabled(false);

        popupwindow.setContentView(lin);

        popupwindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupwindow.setOutsideTouchable(true);
        // Placement is left to ChartsUtils.showPopupAboveOrBelow, with the tapped row as anchor;
        // background and outside touch are set before the popup is handed over.
        ChartsUtils.showPopupAboveOrBelow(getActivity(), view, popupwindow);
    }


}
