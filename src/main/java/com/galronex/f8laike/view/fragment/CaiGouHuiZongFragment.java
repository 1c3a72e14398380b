/*
 * Shows a purchase summary as a paged list topped by a horizontal bar chart of the first page, or
 * as a table, depending on the host activity's theme type (0 list, 1 table). Pull to refresh
 * resets to page 1; load more asks the presenter for the page held in pageIndex, using the host's
 * date range and conditions. Each successful response is appended to allList, which is the single
 * source for redrawing either mode through setRefreshTheme. The host activity must be attached in
 * loadData before any refresh, since list setup and queries read its permission and conditions.
 */
package com.galronex.f8laike.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.cyvotor.library.base.XDBaseFragment;

import com.bin.david.form.core.SmartTable;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.ICaiGouHuiZongContract;
import com.galronex.f8laike.customview.echart.MyMarkerView;
import com.galronex.f8laike.customview.helper.CaiGouHuiZongTableHelper;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.CaiGouHuiZongDetailEntity;
import com.galronex.f8laike.entity.CaiGouHuiZongEntity;
import com.galronex.f8laike.entity.PiFaHuiZongEntity;
import com.galronex.f8laike.presenter.CaiGouHuiZongPresenter;
import com.galronex.f8laike.utils.ChartsUtils;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.view.activity.CaiGouHuiZongActivity;
import com.galronex.f8laike.view.activity.CaiGouHuiZongDetailActivity;
import com.galronex.f8laike.view.adapter.CaiGouHuiZongAdapter;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class CaiGouHuiZongFragment extends XDBaseFragment<ICaiGouHuiZongContract.View, CaiGouHuiZongPresenter> implements ICaiGouHuiZongContract.View, OnRefreshListener, OnLoadMoreListener, OnItemChildClickListener {

    @BindView(R.id.rcv_tab_content)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    /**
     * 1-based number of the next page to request; reset to 1 on refresh and incremented only after
     * a page is accepted.
     */
    private int pageIndex = 1;

    private CaiGouHuiZongAdapter listAdapter;

    /**
     * Separate list handed to the adapter in setRefreshTheme and onRefresh, refilled from allList,
     * so the adapter never holds allList itself.
     */
    List<CaiGouHuiZongEntity.EntitiesDTO> list = new ArrayList<>();

    /**
     * Every entity received since the last refresh, in arrival order, including rows whose code is
     * "sum"; the table and the list are both rebuilt from it.
     */
    private List<CaiGouHuiZongEntity.EntitiesDTO> allList = new ArrayList<>();
    /**
     * Copy of the first page used to draw the chart header; null before the first page arrives or
     * when the first page was empty, so no header is rebuilt then.
     */
    private List<CaiGouHuiZongEntity.EntitiesDTO> firstPageForHeader;

    /**
     * Read from the arguments and passed to the presenter, the table helper and the detail screen.
     */
    String queryType;

    // Host activity, set when it is a CaiGouHuiZongActivity
    private CaiGouHuiZongActivity activity;

    // Table shown in table mode
    private SmartTable<CaiGouHuiZongEntity.EntitiesDTO> table;

    public static Fragment newInstance(String type) {
        CaiGouHuiZongFragment fragment = new CaiGouHuiZongFragment();
        // Kept in the arguments bundle, so a recreated fragment has it too.
        Bundle bundle = new Bundle();
        bundle.putString("queryType", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initViewsAndEvents() {
        // getArguments() is only non-null when the fragment was made through newInstance.
        queryType = getArguments().getString("queryType");
        // Initialize table reference once
        table = getRootView().findViewById(R.id.smartTable);
    }

    @Override
    public void loadData() {
        // activity stays null for any other host; most later steps then do nothing.
        if (getContext() instanceof CaiGouHuiZongActivity) {
            activity = (CaiGouHuiZongActivity) getContext();
        }
        initRecyclerView();

        // Apply current theme
        if (activity != null) {
            setRefreshTheme(activity.getThemeType());
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        // List mode (default mode)
        listAdapter = new CaiGouHuiZongAdapter(activity.getPermission().getFieldPermission());
        recyclerView.setAdapter(listAdapter);

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        listAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public CaiGouHuiZongPresenter initPresenter() {
        return new CaiGouHuiZongPresenter();
    }

    /**
     * Lets the host reload from page 1 through the same reset-and-fetch path as pull to refresh.
     */
    public void setRefreshFragment() {
        onRefresh(refreshLayout);
    }


    private void getList() {
        // Returns without a request when there is no host or no conditions yet.
        if (activity == null || activity.getParentJudge() == null)
            return;
        AppConditionEntity parentJudge = activity.getParentJudge();
        // Asks for pages of 11 rows with an empty query value; the result arrives in
        // getListSuccess.
        mPresenter.getList(queryType, "", parentJudge.getDateType(), parentJudge.getStartDate(), parentJudge.getEndDate(), pageIndex, 11, parentJudge.getConditions());
    }

    @Override
    public void getListSuccess(CaiGouHuiZongEntity data) {
        // Past the last page or no response: for example, with pageCount 3, pages 1 to 3 are
        // accepted and pageIndex becomes 4, so the next load-more response falls here and only
        // marks no more data.
        if (data == null || pageIndex > data.getPageCount()) {
            if (pageIndex == 1) {
                allList.clear();
                firstPageForHeader = null;
                // On an empty first page the list shows a single placeholder total row under an
                // empty chart header instead of stale rows.
                addEmptyView();
                refreshDataNo();
                if (activity != null && activity.getThemeType() == 1) {
                    setRefreshTheme(activity.getThemeType());
                }
            } else {
                refreshDataNo();
            }
            return;
        }

        List<CaiGouHuiZongEntity.EntitiesDTO> entities = data.getEntities();
        if (entities == null) {
            entities = new ArrayList<>();
        }

        // Clear and initialize data on first page
        if (pageIndex == 1) {
            // A first page starts a new result set, so rows from an earlier query are dropped here
            // as well as in onRefresh.
            allList.clear();
            // Clone first page data for header use
            firstPageForHeader = new ArrayList<>(entities);
            // Only add header for list mode
            if (activity != null && activity.getThemeType() == 0) {
                // addHeaderView clears the adapter data, so it must run before this page's rows
                // are added below.
                addHeaderView(firstPageForHeader);
            }
        }

        // Add new data to total list
        allList.addAll(entities);

        // Advanced only after the page is stored, so a failed or empty response retries the same
        // page.
        pageIndex++;

        // Update UI based on current theme type
        if (activity != null && activity.getThemeType() == 0) {
            // List mode: add only new page data to recyclerView (keeps header intact)
            listAdapter.addData(entities);
        }

        // Update table if in table mode
        if (activity != null && table != null && activity.getThemeType() == 1) {
            // Filter out "sum" items
            List<CaiGouHuiZongEntity.EntitiesDTO> filteredAllList = new ArrayList<>();
            // The table always gets every loaded page without total rows, rebuilt from allList
            // rather than just the new page.
            for (CaiGouHuiZongEntity.EntitiesDTO item : allList) {
                if (!"sum".equals(item.getPxdm())) {
                    filteredAllList.add(item);
                }
            }

            // Update table with all data (filtered)
            activity.runOnUiThread(() -> {
                try {
                    CaiGouHuiZongTableHelper.updateCaiGouHuiZongTable(
                            activity,
                            filteredAllList,
                            table,
                            activity.getParentJudge(),
                            activity.getPermission(),
                            queryType
                    );
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }

        // Ensure theme is correctly applied
        if (activity != null) {
            // Re-renders the current mode; in list mode this replaces the adapter data with all of
            // allList.
            setRefreshTheme(activity.getThemeType());
        }
    }

    private void addEmptyView() {
        // Replaces all rows with one placeholder row marked as the total, so the list still shows
        // a total line when there is no data.
        listAdapter.getData().clear();
        List<CaiGouHuiZongEntity.EntitiesDTO> mEntities = new ArrayList<>();
        CaiGouHuiZongEntity.EntitiesDTO dto = new CaiGouHuiZongEntity.EntitiesDTO();
        dto.setPlaceholderData(true);
        dto.setPxdm("sum");
        dto.setPxmc("合计");
        mEntities.add(dto);
        listAdapter.addData(mEntities);
        listAdapter.removeAllHeaderView();
        View headerLayout = LayoutInflater.from(getContext()).inflate(R.layout.item_empty_chart, null);
        TextView tv_name = headerLayout.findViewById(R.id.tv_name2);
        tv_name.setText("TOP-10采购数量");
        listAdapter.addHeaderView(headerLayout);
    }

    private void addHeaderView(List<CaiGouHuiZongEntity.EntitiesDTO> list1) {
        // Clears the adapter rows even when there is nothing to chart, so callers must add rows
        // afterwards.
        listAdapter.getData().clear();
        if (list1 == null || list1.size() == 0) {
            return;
        }
        List<String> MyLabels = new ArrayList<>();
        List<Float> MyValues = new ArrayList<>();
        // Total rows are left out of the chart; each bar is labelled with name and code on two
        // lines and valued by quantity.
        for (int i = 0; i < list1.size(); i++) {
            if (!"sum".equals(list1.get(i).getPxdm())) {
                MyLabels.add(list1.get(i).getPxmc() + "\n" + list1.get(i).getPxdm());
                MyValues.add((float) list1.get(i).getSl());
            }
        }
        listAdapter.removeAllHeaderView();
        View headerLayout = LayoutInflater.from(getContext()).inflate(R.layout.item_bar_horizontalchart, null);
        HorizontalBarChart chart_HorizontalBarChart = headerLayout.findViewById(R.id.horizontalbarchart);
        TextView tv_name = headerLayout.findViewById(R.id.tv_name2);
        tv_name.setText("TOP-10采购数量");
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(chart_HorizontalBarChart.getLayoutParams());
        layoutParams.width = CommonUtils.getScreenWidth(activity);
        // Chart height grows with the bar count: 1 bar gives 98dp, 2 give 128dp, 3 give 168dp, and
        // from 4 on it is 38dp per bar, so 10 bars give 380dp and a page of only total rows gives
        // 0.
        if (MyLabels.size() == 1) {
            layoutParams.height = CommonUtils.dip2px(getContext(), 98);
        } else if (MyLabels.size() == 2) {
            layoutParams.height = CommonUtils.dip2px(getContext(), 128);
        } else if (MyLabels.size() == 3) {
            layoutParams.height = CommonUtils.dip2px(getContext(), 168);
        } else {
            layoutParams.height = CommonUtils.dip2px(getContext(), MyLabels.size() * 38);
        }
        chart_HorizontalBarChart.setLayoutParams(layoutParams);
        listAdapter.addHeaderView(headerLayout);
        listAdapter.notifyDataSetChanged();
        // Axes, data and marker are set after the header is attached; the marker gets the same
        // labels so it can show the bar's name.
        ChartsUtils.setHorizontalBarChartXAxis(chart_HorizontalBarChart, MyLabels, getContext());
        ChartsUtils.setHorizontalBarChartYAxis(chart_HorizontalBarChart, getContext());
        ChartsUtils.loadLHorizontalBarChartDate(chart_HorizontalBarChart, MyValues, getContext());
        MyMarkerView mv = new MyMarkerView(getContext(), R.layout.custom_marker_view, MyLabels);
        mv.setChartView(chart_HorizontalBarChart);  // For bounds control
        chart_HorizontalBarChart.setMarker(mv);  // Set the marker to the chart
        chart_HorizontalBarChart.invalidate();

    }

    public void setRefreshTheme(int type) {
        // Switches the visible view for the given type and redraws it from allList; the empty view
        // is shown only when nothing has been loaded.
        LogUtils.i(allList.size() + "===========type" + type);
        if (activity == null) {
            return;
        }

        View emptyView = getRootView().findViewById(R.id.ll_empty);
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
        // With data, exactly one of the list and the table is visible: the list for type 0, the
        // table for type 1.
        if (allList.size() > 0) {
            recyclerView.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
            if (table != null) {
                table.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
            }
            if (type == 1 && table != null) {
                // Table mode - use allList without "sum" items
                List<CaiGouHuiZongEntity.EntitiesDTO> filteredList = new ArrayList<>();
                for (CaiGouHuiZongEntity.EntitiesDTO item : allList) {
                    if (!"sum".equals(item.getPxdm())) {
                        filteredList.add(item);
                    }
                }
                CaiGouHuiZongTableHelper.updateCaiGouHuiZongTable(
                        activity,
                        filteredList,
                        table,
                        activity.getParentJudge(),
                        activity.getPermission(),
                        queryType
                );

                // Remove the chart header from the list in table mode
                if (listAdapter != null) {
                    // The chart header belongs to list mode only, so it is dropped whenever the
                    // table is shown.
                    listAdapter.removeAllHeaderView();
                    listAdapter.notifyDataSetChanged();
                }
            } else if (listAdapter != null && allList.size() > 0) {
                // List mode - use listAdapter with allList (includes all loaded pages)
                if (firstPageForHeader != null && listAdapter.getHeaderLayoutCount() == 0) {
                    addHeaderView(firstPageForHeader);
                }
                list.clear();
                list.addAll(allList);
                listAdapter.setNewData(list);  // allList contains all loaded pages
            }
        } else {
            // Show empty view if no data
            if (emptyView != null) {
                emptyView.setVisibility(View.VISIBLE);
            }
            if (recyclerView != null) {
                recyclerView.setVisibility(View.GONE);
            }
            if (table != null) {
                table.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Requests whatever page pageIndex currently holds.
        getList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The page number and the no-more-data flag are reset before fetching, so an earlier end
        // of list does not block the new query.
        pageIndex = 1;
        resetDataNo();
        list.clear();
        allList.clear();
        // Clear recyclerView data
        if (listAdapter != null) {
            // Empties the visible rows at once, before the new first page arrives.
            listAdapter.setList(list);
            listAdapter.notifyDataSetChanged();
        }
        getList();
    }


    public void showToast(String msg){
        baseShowToast(msg);
    }

    public void showLoading(String msg){
        baseShowLoading(msg);
    }

    public void hideLoading(){
        baseHideLoading();
    }

    public void refreshDataFinish() {
        // Ends both a pull to refresh and a load more, whichever is running.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    public void refreshDataError() {
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
    }

    public void refreshDataNo() {
        // Load more stays disabled until resetDataNo runs on the next refresh.
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    public void resetDataNo() {
        refreshLayout.resetNoMoreData();
    }

    public void showErrorType(int errorCode) {
        // 1002: network error
        if (errorCode == 1002) {
            // A network error also fails the refresh animations, while any other code finishes
            // them normally.
            listAdapter.setEmptyView(R.layout.base_no_network);
            refreshDataError();
        } else {
            listAdapter.setEmptyView(R.layout.base_empty);
            refreshDataFinish();
        }
    }

    public String getType() {
        return queryType;
    }
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only taps on the row's title bar open the detail screen, which gets the query type, the
        // row's code, and the host's conditions and permission.
        if (view.getId() == R.id.ll_title_bar) {
            CaiGouHuiZongEntity.EntitiesDTO dto = (CaiGouHuiZongEntity.EntitiesDTO) adapter.getData().get(position);
            Intent intent = new Intent(getContext(), CaiGouHuiZongDetailActivity.class);
            intent.putExtra("queryType", queryType);
            intent.putExtra("queryValue", dto.getPxdm());
            intent.putExtra("condition", activity.getParentJudge());
            intent.putExtra("permission", activity.getPermission());
            startActivity(intent);
        }
    }

    /**
     * This view does not use allot or detail results, so these callbacks are empty.
     */
    @Override
    public void getAllotListSuccess(PiFaHuiZongEntity data) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_caigouhuizong;
    }

    @Override
    public void getDetailSuccess(CaiGouHuiZongDetailEntity data) {

    }
}
