/*
 * Shows a paged retail summary for one query type, either as a list topped by a horizontal bar
 * chart or as a table, depending on the host activity's theme type (0 list, 1 table).
 * Pull-to-refresh resets to page 1 and load-more asks the presenter for the next page using the
 * activity's current conditions. getListSuccess appends each page to allList, advances pageIndex
 * and feeds the adapter and, in table mode, the table. setRefreshTheme then switches between list,
 * table and empty view based on allList and rebuilds the visible one. loadData must run before any
 * refresh, since it creates the adapter and registers the listeners.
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
import com.galronex.f8laike.contract.ILingShouHuiZongContract;
import com.galronex.f8laike.customview.echart.MyMarkerView;
import com.galronex.f8laike.customview.helper.LingShouHuiZongTableHelper;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.LingShouHuiZongDetailEntity;
import com.galronex.f8laike.entity.LingShouHuiZongEntity;
import com.galronex.f8laike.presenter.LingShouHuiZongPresenter;
import com.galronex.f8laike.utils.ChartsUtils;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.view.activity.LingShouHuiZongActivity;
import com.galronex.f8laike.view.activity.LingShouHuiZongDetailActivity;
import com.galronex.f8laike.view.adapter.LingShouHuiZongAdapter;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * One instance acts as the presenter's view and as the refresh, load-more and item-child-click
 * listener, all registered in initRecyclerView.
 */
public class LingShouHuiZongFragment extends XDBaseFragment<ILingShouHuiZongContract.View, LingShouHuiZongPresenter> implements ILingShouHuiZongContract.View, OnRefreshListener, OnLoadMoreListener, OnItemChildClickListener {

    @BindView(R.id.rcv_tab_content)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    HorizontalBarChart chart;
    private SmartTable<LingShouHuiZongEntity.EntitiesDTO> table;

    /**
     * Read from the arguments in initViewsAndEvents, then sent with every list request and passed
     * to the detail screen and the table helper.
     */
    String queryType;
    private LingShouHuiZongActivity activity;
    /**
     * One-based page requested next; reset to 1 by onRefresh and incremented only after a page
     * with data arrives.
     */
    private int pageIndex = 1;
    private LingShouHuiZongAdapter listAdapter;
    /**
     * Backing list given to the adapter by onRefresh and, in list mode, refilled from allList by
     * setRefreshTheme.
     */
    List<LingShouHuiZongEntity.EntitiesDTO> list = new ArrayList<>();
    /**
     * Keeps every loaded row, including "sum" rows; setRefreshTheme shows the empty view whenever
     * it is empty.
     */
    private List<LingShouHuiZongEntity.EntitiesDTO> allList = new ArrayList<>();//先前列表的全部数据
    /**
     * Rows of page 1, kept so the chart header can be rebuilt when switching back to list mode;
     * null after an empty first page.
     */
    private List<LingShouHuiZongEntity.EntitiesDTO> firstPageForHeader;

    /**
     * The query type travels in the arguments bundle and is read back in initViewsAndEvents.
     */
    public static Fragment newInstance(String queryType) {
        LingShouHuiZongFragment lingShouHuiZongFragment = new LingShouHuiZongFragment();
        Bundle bundle = new Bundle();
        bundle.putString("queryType", queryType);
        lingShouHuiZongFragment.setArguments(bundle);
        return lingShouHuiZongFragment;
    }

    @Override
    public void initViewsAndEvents() {
        queryType = getArguments().getString("queryType");
        table = getRootView().findViewById(R.id.smartTable);
    }

    @Override
    public void loadData() {
        // activity stays null for any other host, and getList and setRefreshTheme then return
        // without doing anything.
        if (getContext() instanceof LingShouHuiZongActivity) {
            activity = (LingShouHuiZongActivity) getContext();
        }
        initRecyclerView();
        if (activity != null)
            setRefreshTheme(activity.getThemeType());
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter receives the field permissions from the activity's permission object.
        listAdapter = new LingShouHuiZongAdapter(activity.getPermission().getFieldPermission());
        recyclerView.setAdapter(listAdapter);
        listAdapter.setOnItemChildClickListener(this);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    /**
     * Requests page pageIndex with the date type, start and end date and conditions taken from the
     * activity's parent condition; without that condition no request is made.
     */
    private void getList() {
        //初始化查询条件 没有条件空置不查询
        if (activity == null || activity.getParentJudge() == null)
            return;
        AppConditionEntity parentJudge = activity.getParentJudge();
        LogUtils.i("零售汇总条件=====" + parentJudge.getConditions());
        mPresenter.getList(queryType, "", parentJudge.getDateType(), parentJudge.getStartDate(), parentJudge.getEndDate(), pageIndex, 11, parentJudge.getConditions());
    }

    @Override
    public LingShouHuiZongPresenter initPresenter() {
        return new LingShouHuiZongPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_lingshouhuizong;
    }

    /**
     * Public way to reload from page 1, exactly as a pull-to-refresh does.
     */
    public void setRefreshFragment() {
        onRefresh(refreshLayout);
    }

    @Override
    public void getListSuccess(LingShouHuiZongEntity data) {
        // No data, or a page past the last one: with pageCount 3, loading page 3 leaves pageIndex
        // at 4, so the next load-more lands here and marks no more data. On page 1 the state is
        // cleared and a placeholder row is shown.
        if (data == null || pageIndex > data.getPageCount()) {
            if (pageIndex == 1) {
                allList.clear();
                firstPageForHeader = null;
                addEmptyView();
                // In table mode setRefreshTheme runs again; allList is now empty, so it shows the
                // empty view and hides list and table.
                if (activity != null && activity.getThemeType() == 1) {
                    setRefreshTheme(activity.getThemeType());
                }
                refreshDataNo();
            } else {
                refreshDataNo();
            }
        } else {
            List<LingShouHuiZongEntity.EntitiesDTO> entities = data.getEntities();
            if (entities == null) {
                entities = new ArrayList<>();
            }
            // A first page replaces the accumulated rows and becomes the chart source; the chart
            // is built at once only in list mode.
            if (pageIndex == 1) {
                allList.clear();
                firstPageForHeader = entities;
                if (activity != null && activity.getThemeType() == 0) {
                    addHeaderView(firstPageForHeader);
                }
            }
            if (entities != null) {
                allList.addAll(entities);
            }
            // In table mode the adapter gets this page without its "sum" rows; in list mode it
            // gets every row.
            List<LingShouHuiZongEntity.EntitiesDTO> tempList = new ArrayList<>();
            if (activity != null && activity.getThemeType() == 1) {
                for (LingShouHuiZongEntity.EntitiesDTO entitiesDTO : entities) {
                    if (!"sum".equals(entitiesDTO.getPxdm()))
                        tempList.add(entitiesDTO);
                }
            } else {
                tempList.addAll(entities);
            }

            // Advanced before the views are updated so the next load-more asks for the following
            // page.
            pageIndex++;
            listAdapter.addData(tempList);
            // The table is rebuilt from all accumulated rows minus "sum" rows, not just this page,
            // so every loaded page stays visible.
            if (activity != null && table != null && activity.getThemeType() == 1) {
                //更新表格
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        List<LingShouHuiZongEntity.EntitiesDTO> tempList2 = new ArrayList<>();
                        for (LingShouHuiZongEntity.EntitiesDTO entitiesDTO : allList) {
                            if (!"sum".equals(entitiesDTO.getPxdm()))
                                tempList2.add(entitiesDTO);
                        }
                        LingShouHuiZongTableHelper.updateLingShouHuiZongTable(activity, tempList2, table, activity.getParentJudge(), activity.getPermission(), queryType);
                    }
                });

            }
            // Reapplies visibility; in list mode this replaces the adapter data with a copy of
            // allList, in table mode it rebuilds the table again.
            if (activity != null)
                setRefreshTheme(activity.getThemeType());
        }
    }

    /**
     * Replaces the rows with one placeholder "sum" row titled 合计 and puts the empty-chart layout
     * in the header, so the total row and chart title still show.
     */
    private void addEmptyView() {
        listAdapter.getData().clear();
        List<LingShouHuiZongEntity.EntitiesDTO> tempList = new ArrayList<>();
        LingShouHuiZongEntity.EntitiesDTO last = new LingShouHuiZongEntity.EntitiesDTO();
        last.setPlaceholderData(true);
        last.setPxdm("sum");
        last.setPxmc("合计");

        tempList.add(last);
        listAdapter.addData(tempList);
        listAdapter.removeAllHeaderView();
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.item_empty_chart, null);

        TextView tvName = headerView.findViewById(R.id.tv_name2);
        tvName.setText("TOP-10零售金额");

        listAdapter.addHeaderView(headerView);
    }

    /**
     * Builds the bar chart header from page 1 rows after clearing the adapter rows; an empty list
     * returns before any header is removed or added.
     */
    private void addHeaderView(List<LingShouHuiZongEntity.EntitiesDTO> tempList) {

        listAdapter.getData().clear();
        if (tempList.size() <= 0) {
            return;
        }
        List<String> labels = new ArrayList<>();
        List<Float> values = new ArrayList<>();
        for (int i = 0; i < tempList.size(); i++) {
            LingShouHuiZongEntity.EntitiesDTO entitiesDTO = tempList.get(i);
            // "sum" rows are left out; each label is the name and code on two lines, and the bar
            // value is xsje.
            if (!entitiesDTO.getPxdm().equals("sum")) {
                labels.add(tempList.get(i).getPxmc() + "\n" + tempList.get(i).getPxdm());
                values.add((float) entitiesDTO.getXsje());
            }
        }

        listAdapter.removeAllHeaderView();
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.item_bar_horizontalchart, null);

        HorizontalBarChart chart = headerView.findViewById(R.id.horizontalbarchart);
        TextView tvName = headerView.findViewById(R.id.tv_name2);
        tvName.setText("TOP-10零售金额");
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(chart.getLayoutParams());
        layoutParams.width = CommonUtils.getScreenWidth(activity);
        // Height grows with the bar count: 1 bar gives 98dp, 2 give 128dp, 3 give 168dp, otherwise
        // 38dp per bar, so 10 bars give 380dp.
        if (labels.size() == 1) {
            layoutParams.height = CommonUtils.dip2px(getContext(), 98);
        } else if (labels.size() == 2) {
            layoutParams.height = CommonUtils.dip2px(getContext(), 128);
        } else if (labels.size() == 3) {
            layoutParams.height = CommonUtils.dip2px(getContext(), 168);
        } else {
            layoutParams.height = CommonUtils.dip2px(getContext(), labels.size() * 38);
        }
        chart.setLayoutParams(layoutParams);

        // The header is attached before the chart is filled; the final invalidate redraws it with
        // the axes and data set below.
        listAdapter.addHeaderView(headerView);
        listAdapter.notifyDataSetChanged();

        ChartsUtils.setHorizontalBarChartXAxis(chart, labels, getContext());
        ChartsUtils.setHorizontalBarChartYAxis(chart, getContext());
        ChartsUtils.loadLHorizontalBarChartDate(chart, values, getContext());
        // The marker receives the same labels list the x-axis uses.
        MyMarkerView marker = new MyMarkerView(getContext(), R.layout.custom_marker_view, labels);
        marker.setChartView(chart); // For bounds control
        chart.setMarker(marker);
        chart.invalidate();
    }

    @Override
    public void getDetailSuccess(LingShouHuiZongDetailEntity data) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only clicks on ll_title_bar open the detail screen, passing the row's pxdm as queryValue
        // with the activity's condition and permission.
        if (view.getId() == R.id.ll_title_bar) {
            LingShouHuiZongEntity.EntitiesDTO entitiesDTO = (LingShouHuiZongEntity.EntitiesDTO) adapter.getData().get(position);
            Intent mIntent = new Intent(getContext(), LingShouHuiZongDetailActivity.class);
            mIntent.putExtra("queryType", queryType);
            mIntent.putExtra("queryValue", entitiesDTO.getPxdm());
            mIntent.putExtra("condition", activity.getParentJudge());
            mIntent.putExtra("permission", activity.getPermission());
            startActivity(mIntent);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The page and the no-more-data flag are reset before the lists are cleared, so the
        // following getList starts at page 1 and load-more works again.
        pageIndex = 1;
        resetDataNo();
        list.clear();
        allList.clear();
        //清空列表数据时也要清除缓存集合中的数据，否则会出现只刷新显示了而没有真正清空数据的BUG
        if (listAdapter != null) {
            listAdapter.setList(list);
            listAdapter.notifyDataSetChanged();
        }
        getList();
    }

    /**
     * @param theme "0"-显示列表 "1" -显示表格
     */
    public void setRefreshTheme(int theme) {
        //如果 themeType 为1时 刷新一次ULi表格时
        if (activity == null)
            return;
        // The empty view is hidden first and shown again only when allList is empty.
        View emptyView = getRootView().findViewById(R.id.ll_empty);
        if (emptyView != null)
            emptyView.setVisibility(View.GONE);
        if (allList.size() > 0) {
            recyclerView.setVisibility(theme == 0 ? View.VISIBLE : View.GONE);
            if (table != null)
                table.setVisibility(theme == 1 ? View.VISIBLE : View.GONE);

            // Table mode rebuilds the table from allList minus "sum" rows and removes the chart
            // header from the list.
            if (theme == 1 && table != null) {
                List<LingShouHuiZongEntity.EntitiesDTO> tempList = new ArrayList<>();
                for (LingShouHuiZongEntity.EntitiesDTO entitiesDTO : allList) {
                    if (!"sum".equals(entitiesDTO.getPxdm()))
                        tempList.add(entitiesDTO);
                }
                LingShouHuiZongTableHelper.updateLingShouHuiZongTable(activity, tempList, table, activity.getParentJudge(), activity.getPermission(), queryType);
                if (listAdapter != null) {
                    listAdapter.removeAllHeaderView();
                    listAdapter.notifyDataSetChanged();
                }
            } else if (theme == 0) {
                if (listAdapter != null) {
                    // List mode adds the chart header only when none is present, then replaces the
                    // adapter rows with all accumulated rows.
                    if (firstPageForHeader != null && listAdapter.getHeaderLayoutCount() == 0) {
                        addHeaderView(firstPageForHeader);
                    }
                    list.clear();
                    list.addAll(allList);
                    listAdapter.setNewData(list);
                }
            }
        } else {
            if (emptyView != null)
                emptyView.setVisibility(View.VISIBLE);
            if (recyclerView != null)
                recyclerView.setVisibility(View.GONE);
            if (table != null)
                table.setVisibility(View.GONE);
        }
    }

    public String getType() {
        return queryType;
    }

    @Override
    public void showToast(String message) {
        baseShowToast(message);
    }

    @Override
    public void showLoading(String title) {
        baseShowLoading(title);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    /**
     * Ends both refresh and load-more as successful.
     */
    @Override
    public void refreshDataFinish() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * Ends both load-more and refresh as failed.
     */
    @Override
    public void refreshDataError() {
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
    }

    /**
     * Stops further load-more until resetDataNo clears it at the start of onRefresh.
     */
    @Override
    public void refreshDataNo() {
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void resetDataNo() {
        refreshLayout.resetNoMoreData();
    }

    /**
     * 显示错误类型，空页面 还是没网页面
     *
     * @param type
     */
    @Override
    public void showErrorType(int type) {
        // Type 1002 shows the no-network layout and finishes as failed; any other type shows the
        // empty layout and finishes normally.
        if (type == 1002) {
            listAdapter.setEmptyView(R.layout.base_no_network);
            refreshDataError();
        } else {
            listAdapter.setEmptyView(R.layout.base_empty);
            refreshDataFinish();
        }
    }


}
