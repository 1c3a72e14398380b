/*
 * Loads paged settlement records for one query type and shows them either as a list with a
 * bar-chart header or as a table, depending on the host activity's theme type. loadData captures
 * the host activity, builds the list, and calls onRefresh. onRefresh resets paging and calls
 * getList, which asks the presenter for a page. The presenter answers through getListSuccess or
 * the refresh callbacks. Every loaded page is appended to allList, and setRefreshTheme redraws the
 * chosen view from it. Load-more calls getList again with the next page number.
 */
package com.galronex.f8laike.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.ILingShouJieSuanContract;
import com.galronex.f8laike.customview.echart.MyMarkerView;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.LingShouJieSuanDetailEntity;
import com.galronex.f8laike.entity.LingShouJieSuanEntity;
import com.galronex.f8laike.presenter.LingShouJieSuanPresenter;
import com.galronex.f8laike.utils.ChartsUtils;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.view.activity.LingShouJieSuanActivity;
import com.galronex.f8laike.view.activity.LingShouJieSuanDetailActivity;
import com.galronex.f8laike.view.adapter.LingShouJieSuanAdapter;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class LingShouJieSuanFragment extends XDBaseFragment<ILingShouJieSuanContract.View, LingShouJieSuanPresenter> implements ILingShouJieSuanContract.View, OnRefreshListener, OnLoadMoreListener, OnItemChildClickListener {
    private LingShouJieSuanAdapter listAdapter;
    @BindView(R.id.rcv_tab_content)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    /**
     * Backing list handed to the adapter; setRefreshTheme refills it from allList in list mode,
     * and onRefresh clears it.
     */
    List<LingShouJieSuanEntity.EntitiesDTO> list = new ArrayList<>();
    private LingShouJieSuanActivity activity;
    /**
     * Number of the next page to request; set back to 1 by onRefresh and increased only after a
     * page is accepted, so a failed page is requested again on the next load-more.
     */
    private int pageIndex = 1;
    String queryType;
    private SmartTable<LingShouJieSuanEntity.EntitiesDTO> table;
    private List<LingShouJieSuanEntity.EntitiesDTO> allList = new ArrayList<>(); // 已加载的全量数据
    /**
     * Records of page 1, kept so the chart header can be rebuilt when the view switches back to
     * list mode; set to null when page 1 comes back empty.
     */
    private List<LingShouJieSuanEntity.EntitiesDTO> firstPageForHeader;

    /**
     * The "queryType" key must match the one read in initViewsAndEvents, because getList and the
     * detail screen both pass this value on.
     */
    public static Fragment newInstance(String queryType) {
        LingShouJieSuanFragment lingShouJieSuanFragment = new LingShouJieSuanFragment();
        Bundle bundle = new Bundle();
        bundle.putString("queryType", queryType);
        lingShouJieSuanFragment.setArguments(bundle);
        return lingShouJieSuanFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_lingshoujiesuan;
    }

    @Override
    public void initViewsAndEvents() {
        queryType = getArguments().getString("queryType");
        table = getRootView().findViewById(R.id.smartTable);

    }

    @Override
    public void loadData() {
       // activity stays null when the fragment is hosted elsewhere; most methods check for that,
       // but initRecyclerView dereferences it directly.
       if (getContext() instanceof LingShouJieSuanActivity) {
            activity = (LingShouJieSuanActivity) getContext();
        }
       initRecyclerView();
       if (activity != null) {
           setRefreshTheme(activity.getThemeType());
       }
       onRefresh(refreshLayout);

    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        // Needs a non-null activity, since the adapter is built from the host's field permissions.
        listAdapter = new LingShouJieSuanAdapter(activity.getPermission().getFieldPermission());
        recyclerView.setAdapter(listAdapter);
        listAdapter.setOnItemChildClickListener(LingShouJieSuanFragment.this);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    private void getList() {
        if (activity != null && activity.getParentJudge() != null) {
            AppConditionEntity parentJudge = activity.getParentJudge();
            // Nothing is requested when the host or its condition object is missing, so the
            // refresh indicator is then never finished by a presenter callback.
            mPresenter.getList(queryType, parentJudge.getStartDate(), parentJudge.getEndDate(), pageIndex, 11, parentJudge.getConditions());
        }
    }

    @Override
    public LingShouJieSuanPresenter initPresenter() {
        return new LingShouJieSuanPresenter();
    }

    public String getType() {
        return this.queryType;
    }

    /**
     * Re-runs the page-1 load only when isAdd() returns true, which keeps it from touching views
     * before the fragment is set up.
     */
    public void setRefreshFragment() {
        if (isAdd()) {
            onRefresh(refreshLayout);
        }
    }
    @Override
    public void getListSuccess(LingShouJieSuanEntity body) {
        // A page counts as data only while pageIndex is within the reported page count; for
        // example, with 3 pages, a load-more after page 3 sends page 4, and the else branch ends
        // paging.
        if ((body != null) && (pageIndex <= body.getPageCount())) {
            List<LingShouJieSuanEntity.EntitiesDTO> records = body.getEntities();

            if (pageIndex == 1) {
                allList.clear();
                // Page 1 resets the accumulated data and fixes the chart source; the chart is
                // drawn at once only in list mode (theme 0).
                firstPageForHeader = records;
                if (activity != null && activity.getThemeType() == 0) {
                    addHeaderView(firstPageForHeader);
                }
            }
            
            if (records != null) {
                allList.addAll(records);
            }
            
            List<LingShouJieSuanEntity.EntitiesDTO> currentRecords = new ArrayList<>();
            
            // Table mode leaves records with an empty jsmc out of the rows it appends, while list
            // mode keeps every record.
            if (activity != null && activity.getThemeType() == 1) {
                // 表格模式：过滤掉 jsmc 为空的项
                for (LingShouJieSuanEntity.EntitiesDTO record : records) {
                    if (!TextUtils.isEmpty(record.getJsmc())) {
                        currentRecords.add(record);
                    }
                }
            } else {
                // 列表模式：使用全部数据
                currentRecords.addAll(records);
            }
            
            pageIndex++;
            // In list mode these appended rows are replaced shortly after, when setRefreshTheme(0)
            // loads the whole of allList into the adapter.
            listAdapter.addData(currentRecords);
            
            // 表格模式下，用已加载的全量数据更新表格
            if (activity != null && table != null && activity.getThemeType() == 1) {
                // 在主线程更新表格
                activity.runOnUiThread(() -> {
                    // 过滤掉 jsmc 为空的项
                    List<LingShouJieSuanEntity.EntitiesDTO> tableData = new ArrayList<>();
                    // The table is rebuilt from every loaded page, not just this one, so it shows
                    // all rows loaded so far.
                    for (LingShouJieSuanEntity.EntitiesDTO record : allList) {
                        if (!TextUtils.isEmpty(record.getJsmc())) {
                            tableData.add(record);
                        }
                    }
                    
                    // 使用LingShouJieSuanTableHelper更新表格数据
                    com.galronex.f8laike.customview.helper.LingShouJieSuanTableHelper.updateLingShouJieSuanTable(
                        activity,
                        tableData,
                        table,
                        activity.getParentJudge(),
                        activity.getPermission(),
                        queryType
                    );
                });
            }
            
            // 刷新主题展示
            if (activity != null) {
                // Applies visibility for the current theme; in table mode this passes allList to
                // the table helper a second time.
                setRefreshTheme(activity.getThemeType());
            }
        } else {
            // 处理空数据情况
            if (pageIndex == 1) {
                // An empty or out-of-range first page clears the data and shows a placeholder row
                // with an empty chart header; table mode also runs setRefreshTheme so the empty
                // layout is shown.
                allList.clear();
                firstPageForHeader = null;
                addEmptyView();
                if (activity != null && activity.getThemeType() == 1) {
                    setRefreshTheme(activity.getThemeType());
                }
                refreshDataNo();
            } else {
                // A later page with no data only marks the end of paging, and the rows already
                // loaded stay.
                refreshDataNo();
            }
        }
    }

    /**
     * Replaces the adapter content with one placeholder record, flagged so the adapter can tell it
     * from real data, plus an empty-chart header titled like the real chart.
     */
    private void addEmptyView() {
        listAdapter.getData().clear();
        List<LingShouJieSuanEntity.EntitiesDTO> records = new ArrayList<>();
        LingShouJieSuanEntity.EntitiesDTO record = new LingShouJieSuanEntity.EntitiesDTO();
        record.setPlaceholderData(true);
        record.setJsdm("");
        record.setJsmc("");
        records.add(record);
        listAdapter.addData(records);
        listAdapter.removeAllHeaderView();

        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.item_empty_chart, null);
        TextView textView = headerView.findViewById(R.id.tv_name2);
        textView.setText("TOP-10结算统计");
        listAdapter.addHeaderView(headerView);
    }

    /**
     * Builds the horizontal bar chart header from one page of records and sizes it to the number
     * of bars. Returns early on an empty list, after the adapter data has already been cleared.
     */
    private void addHeaderView(List<LingShouJieSuanEntity.EntitiesDTO> records) {
        listAdapter.getData().clear();

        if (records.size() <= 0) return;

        List<String> xValues = new ArrayList<>();
        List<Float> yValues = new ArrayList<>();

        // Starts at index 1, so the first record of the page is never charted; records with a null
        // or empty jsmc are skipped as well.
        for (int i = 1; i < records.size(); i++) {
            LingShouJieSuanEntity.EntitiesDTO recordsBeanBean = records.get(i);
            if (recordsBeanBean.getJsmc() != null && !recordsBeanBean.getJsmc().isEmpty()) {
                // Each label is jsmc and jsdm on two lines, and the bar value is je as a float, so
                // labels and values keep the same order.
                xValues.add(recordsBeanBean.getJsmc() + "\n" + recordsBeanBean.getJsdm());
                yValues.add((float) recordsBeanBean.getJe());
            }
        }

        listAdapter.removeAllHeaderView();
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.item_bar_horizontalchart, null);
        HorizontalBarChart horizontalBarChart = headerView.findViewById(R.id.horizontalbarchart);
        TextView textView = headerView.findViewById(R.id.tv_name2);
        textView.setText("TOP-10结算统计");

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(horizontalBarChart.getLayoutParams());
        params.width = CommonUtils.getScreenWidth(activity);
        // Height depends on the bar count: 1 bar gives 98dp, 2 bars 128dp, 3 bars 168dp, and more
        // bars 38dp each, so 10 bars give 380dp; no bars at all gives a height of 0.
        if (xValues.size() == 1) {
            params.height = CommonUtils.dip2px(getContext(), 98.0F);
        } else if (xValues.size() == 2) {
            params.height = CommonUtils.dip2px(getContext(), 128.0F);
        } else if (xValues.size() == 3) {
            params.height = CommonUtils.dip2px(getContext(), 168.0F);
        } else {
            params.height = CommonUtils.dip2px(getContext(), xValues.size() * 38);
        }
        horizontalBarChart.setLayoutParams(params);
        listAdapter.addHeaderView(headerView);
        listAdapter.notifyDataSetChanged();

        ChartsUtils.setHorizontalBarChartXAxis(horizontalBarChart, xValues, getContext());
        ChartsUtils.setHorizontalBarChartYAxis(horizontalBarChart, getContext());
        //加载数据
        ChartsUtils.loadLHorizontalBarChartDate(horizontalBarChart, yValues, getContext());
        // The marker gets the same label list, so it can show the name for the bar that is
        // touched.
        MyMarkerView mv = new MyMarkerView(getContext(), R.layout.custom_marker_view, xValues);
        mv.setChartView(horizontalBarChart);
        horizontalBarChart.setMarker(mv);
        horizontalBarChart.invalidate();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only taps on the title bar of a row open the detail screen; it receives the row's jsdm
        // along with the current conditions and permissions.
        if (view.getId() == R.id.ll_title_bar) {
            LingShouJieSuanEntity.EntitiesDTO entity = (LingShouJieSuanEntity.EntitiesDTO) adapter.getData().get(position);
            // 跳转时将查询条件传递过去
            Intent intent = new Intent(getContext(), LingShouJieSuanDetailActivity.class);
            intent.putExtra("queryType", queryType);
            intent.putExtra("queryValue", entity.getJsdm());
            intent.putExtra("condition", activity.getParentJudge());
            intent.putExtra("permission", activity.getPermission());
            startActivity(intent);
        }
    }

    @Override
    public void getDetailSuccess(LingShouJieSuanDetailEntity body) {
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
     * Ends both the refresh and the load-more indicators as successful; refreshDataError ends them
     * as failed.
     */
    @Override
    public void refreshDataFinish() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void refreshDataError() {
        // 加载数据出现错误
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
    }

    /**
     * Shows the end of paging so load-more stops firing until resetDataNo runs, which onRefresh
     * calls.
     */
    @Override
    public void refreshDataNo() {
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void resetDataNo() {
        refreshLayout.resetNoMoreData();
    }

    @Override
    public void showErrorType(int errorType) {
        // Error code 1002 shows the no-network layout and ends loading as failed; any other code
        // shows the plain empty layout and ends loading normally.
        if (errorType == 1002) {
            listAdapter.setEmptyView(R.layout.base_no_network);
            refreshDataError();

        } else {
            listAdapter.setEmptyView(R.layout.base_empty);
            refreshDataFinish();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets paging and every cached list before requesting page 1, so the response is never
        // mixed with earlier pages.
        pageIndex = 1;
        resetDataNo();
        list.clear();
        allList.clear();
        // listAdapter is null until initRecyclerView has run, so this method must tolerate being
        // called before that.
        if(listAdapter!=null){
            listAdapter.setList(list);
            listAdapter.notifyDataSetChanged();
        }
        getList();
    }
    
    /**
     * 设置主题展示
     * @param type 0:列表与图表 1:表格
     */
    public void setRefreshTheme(int type) {
        // Without a host there is no theme or permission to draw with, so nothing changes.
        if (activity == null) return;
        View emptyView = getRootView().findViewById(R.id.ll_empty);
        if(emptyView!=null){
            emptyView.setVisibility(View.GONE);
        }
        //如果接口返回allList>0，说明有数据
        if(allList.size()>0){
            // 根据主题类型显示不同内容
            recyclerView.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
            // The view for the unchosen mode is hidden, so only the list or only the table is
            // visible at a time.
            if (table != null) {
                table.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
            }
            // In table mode, rows with an empty jsmc are filtered out of allList and passed to the
            // table helper, and the chart header is removed from the list.
            if (type == 1 && table != null) {
                // 更新表格数据
                List<LingShouJieSuanEntity.EntitiesDTO> records = new ArrayList<>();
                // 过滤掉 jsmc 为空的项
                for (LingShouJieSuanEntity.EntitiesDTO record : allList) {
                    if (!TextUtils.isEmpty(record.getJsmc())) {
                        records.add(record);
                    }
                }
                // 使用LingShouJieSuanTableHelper更新表格数据
                com.galronex.f8laike.customview.helper.LingShouJieSuanTableHelper.updateLingShouJieSuanTable(
                    activity,
                    records,
                    table,
                    activity.getParentJudge(),
                    activity.getPermission(),
                    queryType
                );
                // 移除表格模式下的头部视图（如果存在）
                if (listAdapter != null) {
                    listAdapter.removeAllHeaderView();
                    listAdapter.notifyDataSetChanged();
                }
            } else if (type == 0) {
                // 列表模式下，加载全量数据
                if (listAdapter != null) {
                    // 添加头部视图（如果需要）
                    if (firstPageForHeader != null && listAdapter.getHeaderLayoutCount() == 0) {
                        // The header is rebuilt only when none is attached, so switching modes
                        // twice does not stack charts.
                        addHeaderView(firstPageForHeader);
                    }
                    // 显示全量数据
                    list.clear();
                    list.addAll(allList);
                    // Replaces the adapter data with every loaded record, in the order the pages
                    // arrived.
                    listAdapter.setNewData(list);
                }
            }
        }else{
            // No loaded data: only the empty layout is shown, and both the list and the table are
            // hidden.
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

}
