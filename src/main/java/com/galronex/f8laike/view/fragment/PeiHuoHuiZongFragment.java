/*
 * Shows paged summary rows either as a list headed by a horizontal bar chart or as a table,
 * depending on the host activity's theme type. A refresh sets page to 1, clears the stored rows
 * and calls getList, which asks the presenter for the current page using the host's condition
 * entity. getListSuccess appends each page to allList, builds the chart from the first page and
 * calls setRefreshTheme to show the list, the table or the empty view. Rows whose pxdm is "sum"
 * stay in the list but are left out of the chart and the table. Tapping a row's title bar opens
 * the detail screen for that row.
 */
package com.galronex.f8laike.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.cyvotor.library.base.XDBaseFragment;

import com.bin.david.form.core.SmartTable;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.IPeiHuoHuiZongContract;
import com.galronex.f8laike.customview.echart.MyMarkerView;
import com.galronex.f8laike.customview.helper.PeiHuoHuiZongTableHelper;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.PeiHuoHuiZongDetailEntity;
import com.galronex.f8laike.entity.PeiHuoHuiZongEntity;
import com.galronex.f8laike.presenter.PeiHuoHuiZongPresenter;
import com.galronex.f8laike.utils.ChartsUtils;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.view.activity.PeiHuoHuiZongActivity;
import com.galronex.f8laike.view.activity.PeiHuoHuiZongDetailActivity;
import com.galronex.f8laike.view.adapter.PeiHuoHuiZongAdapter;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view: results come back through getListSuccess and the refresh
 * callbacks, while the refresh layout drives paging through onRefresh and onLoadMore.
 */
public class PeiHuoHuiZongFragment extends XDBaseFragment<IPeiHuoHuiZongContract.View, PeiHuoHuiZongPresenter>
        implements IPeiHuoHuiZongContract.View, OnRefreshListener, OnLoadMoreListener, OnItemChildClickListener {

    // 主题类型：列表 / 表格
    private static final int THEME_LIST = 0;
    /**
     * Compared with the host's getThemeType() to choose between the list with its chart header and
     * the table.
     */
    private static final int THEME_TABLE = 1;

    /**
     * Filled, together with recyclerView, by PeiHuoHuiZongFragment_ViewBinding, and set back to
     * null by its unbind.
     */
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    @BindView(R.id.rcv_tab_content)
    RecyclerView recyclerView;
    /**
     * Next page to request: set to 1 on refresh and advanced by one after each page that arrives
     * within the page count.
     */
    private int page = 1;
    private PeiHuoHuiZongAdapter listAdapter;
    private PeiHuoHuiZongActivity mainActivity;
    String queryType;
    /**
     * Buffer handed to the adapter; setRefreshTheme refills it from allList in list theme.
     */
    List<PeiHuoHuiZongEntity.EntitiesDTO> list = new ArrayList<>();
    private SmartTable<PeiHuoHuiZongEntity.EntitiesDTO> table;
    /**
     * Every row received since the last refresh, in arrival order and including "sum" rows; when
     * it is empty, setRefreshTheme shows ll_empty instead of the list or table.
     */
    private List<PeiHuoHuiZongEntity.EntitiesDTO> allList=new ArrayList<>();
    // 图表相关
    HorizontalBarChart chart;
    /**
     * Null when the first page had no rows; otherwise used to rebuild the chart header when the
     * list theme is shown again.
     */
    private List<PeiHuoHuiZongEntity.EntitiesDTO> firstPageForHeader; // 第一页数据，用于图表


    /**
     * The type is passed in the arguments bundle. It becomes the first argument of every list
     * request and the "queryType" extra for the detail screen.
     */
    public static Fragment newInstance(String type) {
        PeiHuoHuiZongFragment fragment = new PeiHuoHuiZongFragment();
        Bundle bundle = new Bundle();
        // The key must match the one read back in initViewsAndEvents.
        bundle.putString("queryType", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_peihuohuizong;
    }

    @Override
    public void initViewsAndEvents() {
        queryType = getArguments().getString("queryType");
                // table may be null if the layout has no such view; every later use of it checks
                // for null first.
                table=(SmartTable)getRootView().findViewById(R.id.smartTable);
    }

    @Override
    public void loadData() {
        // mainActivity stays null under any other host, and then getList and setRefreshTheme do
        // nothing.
        if (getContext() instanceof PeiHuoHuiZongActivity) {
            mainActivity = (PeiHuoHuiZongActivity) getContext();
        }
        // Must come after mainActivity is set, because the adapter is built from the host's field
        // permissions.
        initRecyclerView();

        // 设置初始主题类型（确保第一次加载数据时能正确切换主题）
        if (mainActivity != null) {
            // With allList still empty, this hides both the list and the table and shows ll_empty
            // until data arrives.
            setRefreshTheme(mainActivity.getThemeType());
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // 传递权限信息给适配器
        listAdapter = new PeiHuoHuiZongAdapter(mainActivity.getPermission().getFieldPermission());
        recyclerView.setAdapter(listAdapter);
        listAdapter.setOnItemChildClickListener(this);
        // 设置刷新事件
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    /**
     * 获取列表数据
     */
    private void getList() {
        // A request is sent only when the host and its condition entity both exist.
        if(mainActivity != null && mainActivity.getParentJudge()!=null){
            AppConditionEntity entity = mainActivity.getParentJudge();
            // Passes queryType, an empty second argument, the date type and range from the
            // condition, the current page, the fixed value 11 and the extra conditions.
            mPresenter.getList(queryType,"",entity.getDateType(),entity.getStartDate(), entity.getEndDate(), page, 11,entity.getConditions());
        }

    }

    @Override
    public PeiHuoHuiZongPresenter initPresenter() {
        return new PeiHuoHuiZongPresenter();
    }

    /**
     * Lets the host reload the data by the same path as a pull-to-refresh.
     */
    public void setRefreshFragment() {
        // 刷新页面，重新加载数据


        onRefresh(refreshLayout);
    }

    @Override
    public void getListSuccess(PeiHuoHuiZongEntity result) {
        // 添加结果校验
        if (result == null || page > result.getPageCount()) {
            if (page == 1) {
                // 首次加载无数据时添加空视图
                allList.clear();
                firstPageForHeader = null;
                addEmptyView();
                // Only the table theme re-applies visibility here; with allList now empty, both
                // views are hidden and ll_empty is shown.
                if (mainActivity != null && mainActivity.getThemeType() == THEME_TABLE) {
                    setRefreshTheme(mainActivity.getThemeType());
                }
                refreshDataNo();
            } else {
                refreshDataNo();
            }
            return;
        }

        List<PeiHuoHuiZongEntity.EntitiesDTO> newData = result.getEntities();
        if (newData == null) {
            newData = new ArrayList<>();
        }
        // Non-"sum" rows of this page; in table theme it is cleared and refilled from all pages.
        List<PeiHuoHuiZongEntity.EntitiesDTO> tempList=new ArrayList<>();
        for (PeiHuoHuiZongEntity.EntitiesDTO newDatum : newData) {
            if(!"sum".equals(newDatum.getPxdm())){
                tempList.add(newDatum);
            }
        }

        //  第一页数据处理
        if (page == 1) {

            allList.clear();
            // Copies the whole page, "sum" row included; addHeaderView skips that row when it
            // builds the bars.
            firstPageForHeader = new ArrayList<>(newData);
            if(mainActivity != null && mainActivity.getThemeType()==THEME_LIST){
                addHeaderView(firstPageForHeader);
            }
        }
        allList.addAll(newData);
        //  更新页码
        page++;
        //  更新列表数据
        if(mainActivity != null && mainActivity.getThemeType()==THEME_LIST){
            // List theme appends only the new page here; setRefreshTheme below then resets the
            // adapter to all of allList.
            listAdapter.addData(newData);
        }
        if(mainActivity != null && table != null && mainActivity.getThemeType()==THEME_TABLE){
            List<PeiHuoHuiZongEntity.EntitiesDTO> finalTempList = tempList;
            // Refilled from allList so the table shows every page loaded so far, not just the new
            // one.
            finalTempList.clear();
            for (PeiHuoHuiZongEntity.EntitiesDTO allListData : allList) {
                if(!"sum".equals(allListData.getPxdm())){
                    finalTempList.add(allListData);
                }
            }
            // 在UI线程中更新表格，并添加异常处理（包含传递查询类型）
            List<PeiHuoHuiZongEntity.EntitiesDTO> finalTempList1 = finalTempList;
            // The table update is posted to the UI thread, and any exception it throws is only
            // printed.
            mainActivity.runOnUiThread(() -> {
                try {
                    PeiHuoHuiZongTableHelper.updatePeiHuoHuiZongTable(mainActivity, finalTempList1, table, mainActivity.getParentJudge(), mainActivity.getPermission(), queryType);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }


        if (mainActivity != null) {
            // In table theme this rebuilds the table again at once; in list theme it replaces the
            // adapter data with allList.
            setRefreshTheme(mainActivity.getThemeType());
        }
    }


    /**
     * Replaces the adapter rows with a single placeholder row, pxdm "sum" and label 合计, and
     * replaces the header with the empty-chart layout under the same title as the real chart.
     */
    private void addEmptyView() {
        //  清空列表
        listAdapter.getData().clear();
        List<PeiHuoHuiZongEntity.EntitiesDTO> newData=new ArrayList<>();
        PeiHuoHuiZongEntity.EntitiesDTO sumData = new PeiHuoHuiZongEntity.EntitiesDTO();
        sumData.setPlaceholderData(true);
        sumData.setPxdm("sum");
        sumData.setPxmc("合计");

        newData.add(sumData);
        listAdapter.addData(newData);


        listAdapter.removeAllHeaderView();
        View headerView2 = LayoutInflater.from(getContext()).inflate(R.layout.item_empty_chart, null);
        TextView tv_name2 = headerView2.findViewById(R.id.tv_name2);
        tv_name2.setText("TOP-10配货金额");
        listAdapter.addHeaderView(headerView2);
    }

    private void addHeaderView(List<PeiHuoHuiZongEntity.EntitiesDTO> list) {
        // With no rows the existing header and data are left as they are.
        if(list == null || list.size()==0)return;

        //  清空列表
        listAdapter.getData().clear();

        List<String> dates = new ArrayList<>();
        List<Float> counts = new ArrayList<>();

        // Builds matching label and value lists from the non-"sum" rows; each label is pxmc, a
        // newline, then pxdm, and each value is phje as a float.
        for(int i = 0; i < list.size(); i++) {
            if(!list.get(i).getPxdm().equals("sum")){
                String pxmc = list.get(i).getPxmc()+"\n"+list.get(i).getPxdm();
                dates.add(pxmc);
                counts.add((float) list.get(i).getPhje());
            }
        }

         //  添加表头视图
        listAdapter.removeAllHeaderView();
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.item_bar_horizontalchart, null);
        HorizontalBarChart chart = headerView.findViewById(R.id.horizontalbarchart);
        TextView tv_name2 = headerView.findViewById(R.id.tv_name2);
        tv_name2.setText("TOP-10配货金额");

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(chart.getLayoutParams());
        params.width= CommonUtils.getScreenWidth(mainActivity);
                // Full screen width; the height is 98dp for one bar, 128dp for two, 168dp for
                // three, and otherwise 38dp per bar, so ten bars give 380dp.
                if(dates.size() == 1) params.height = CommonUtils.dip2px(getContext(), 98);
        else if(dates.size() == 2) params.height = CommonUtils.dip2px(getContext(), 128);
        else if(dates.size() == 3) params.height = CommonUtils.dip2px(getContext(), 168);
        else params.height = CommonUtils.dip2px(getContext(), dates.size() * 38);
        chart.setLayoutParams(params);

        listAdapter.addHeaderView(headerView);

        // 通知适配器视图变化
        listAdapter.notifyDataSetChanged();

        // Labels and values share the same index, so bar i is drawn with label i.
        ChartsUtils.setHorizontalBarChartXAxis(chart, dates, getContext());
        ChartsUtils.setHorizontalBarChartYAxis(chart, getContext());
        ChartsUtils.loadLHorizontalBarChartDate(chart, counts, getContext()  );
        //  设置标记视图
        MyMarkerView mv = new MyMarkerView(getContext(), R.layout.custom_marker_view,dates);
        mv.setChartView(chart);
        chart.setMarker(mv);
        chart.invalidate();
    }

    @Override
    public void getDetailSuccess(PeiHuoHuiZongDetailEntity result) {
        // 不需要取数据  不需要写代码
    }



    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // Only clicks on the title bar open the detail; a placeholder row from addEmptyView would
        // send pxdm "sum" as the query value.
        if (view.getId() == R.id.ll_title_bar) {
            PeiHuoHuiZongEntity.EntitiesDTO item = (PeiHuoHuiZongEntity.EntitiesDTO) adapter.getData().get(position);
            // 打开明细activity
            Intent intent = new Intent(getContext(), PeiHuoHuiZongDetailActivity.class);
            intent.putExtra("queryType", queryType);
            intent.putExtra("queryValue", item.getPxdm());
            // The detail screen gets the host's current condition and permission objects, so it
            // queries with the same filters.
            intent.putExtra("condition", mainActivity.getParentJudge());
            intent.putExtra("permission", mainActivity.getPermission());
            startActivity(intent);

        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Requests the page that getListSuccess has already advanced to.
        getList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // resetDataNo re-enables load-more after refreshDataNo; the adapter is emptied before the
        // new first page is requested.
        page = 1;
        resetDataNo();
        list.clear();
        allList.clear();
        if(listAdapter != null) {
            listAdapter.setList(list);
            //  通知适配器数据变化
            listAdapter.notifyDataSetChanged();
        }
        getList();
    }


    /**
     * 根据主题类型设置刷新主题
     *
     * @param themeType 主题类型：THEME_LIST 或 THEME_TABLE
     */
    public void setRefreshTheme(int themeType) {
        // Nothing changes on screen without a host.
        if (mainActivity == null) {
            return;
        }
        // ll_empty is hidden first and shown again only when allList is empty.
        View ll_empty = getRootView().findViewById(R.id.ll_empty);
        if (ll_empty != null) {
            ll_empty.setVisibility(View.GONE);
        }
        if(allList.size()>0){
            // Exactly one of the list and the table is visible when rows exist.
            recyclerView.setVisibility(themeType == THEME_LIST ? View.VISIBLE : View.GONE);
            if(table != null ){
                table.setVisibility(themeType == THEME_TABLE ? View.VISIBLE : View.GONE);
            }
            if(themeType == THEME_TABLE && table!=null ){
                // The table is always rebuilt from all stored rows except "sum" rows.
                List<PeiHuoHuiZongEntity.EntitiesDTO> finalTempList = new ArrayList<>();
                for (PeiHuoHuiZongEntity.EntitiesDTO allListData : allList) {
                    if(!"sum".equals(allListData.getPxdm())){
                        finalTempList.add(allListData);
                    }
                }
                PeiHuoHuiZongTableHelper.updatePeiHuoHuiZongTable(mainActivity, finalTempList, table, mainActivity.getParentJudge(), mainActivity.getPermission(), queryType);
            }
            if(listAdapter != null){
                if(themeType == THEME_TABLE){
                    // The table theme drops the chart header from the list.
                    listAdapter.removeAllHeaderView();
                    listAdapter.notifyDataSetChanged();
                }else{
                    if(allList.size()>0){
                        list.clear();
                        list.addAll(allList);
                        listAdapter.setNewData(list);
                        // The header is rebuilt only when it is missing, e.g. after returning from
                        // table theme; addHeaderView clears the adapter data, so the rows are set
                        // again after it.
                        if(null != firstPageForHeader && listAdapter.getHeaderLayoutCount()==0){
                            addHeaderView(firstPageForHeader);
                            list.clear();
                            list.addAll(allList);
                            listAdapter.setNewData(list);
                        }
                    }
                }

            }
        }else{
            if(ll_empty != null){
                ll_empty.setVisibility(View.VISIBLE);
            }
            if(recyclerView!=null) {
                recyclerView.setVisibility(View.GONE);
            }
            if(table!=null) {
                table.setVisibility(View.GONE);
            }
        }


    }

    /**
     * Returns the query type read from the arguments in initViewsAndEvents.
     */
    public String getType() {
        return queryType;
    }

    @Override
    public void showWareSuccess(String result, int type) {
//         配货汇总不需要处理 不需要写代码  不管是图表还是数据源
    }

    @Override
    public void showToast(String msg) {
        baseShowToast(msg);
    }

    @Override
    public void showLoading(String msg) {
        baseShowLoading(msg);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    public void refreshDataFinish() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void refreshDataError() {
        // Passing false marks both the load-more and the refresh as failed.
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
    }

    @Override
    public void refreshDataNo() {
        // Load-more stays disabled until resetDataNo runs on the next refresh.
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void resetDataNo() {
        refreshLayout.resetNoMoreData();
    }

    @Override
    public void showErrorType(int type) {
        // 1002：无网络
        if (type == 1002) {
            // Code 1002 shows the no-network view and ends loading as failed; any other code shows
            // the plain empty view and ends it normally.
            listAdapter.setEmptyView(R.layout.base_no_network);
            refreshDataError();
        } else {
            listAdapter.setEmptyView(R.layout.base_empty);
            refreshDataFinish();
        }
    }

}
