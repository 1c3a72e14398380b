/*
 * Shows a paged wholesale summary, grouped by the queryType given in its arguments. It shows the
 * data either as a RecyclerView list topped by a horizontal bar chart (theme 0) or as a SmartTable
 * (theme 1); the theme, filter conditions and permissions come from the hosting
 * PiFaHuiZongActivity. Pull-to-refresh and load-more call getList, which asks the presenter for
 * page pageIndex of 11 rows. getListSuccess appends the rows to allList, advances pageIndex and
 * redraws through setRefreshTheme. allList feeds both modes, so a theme switch through
 * setRefreshTheme rebuilds the visible view without a new request. Tapping a row's title bar opens
 * a detail screen that carries the parent conditions.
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

import com.alibaba.fastjson.JSONObject;
import com.bin.david.form.core.SmartTable;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.IPiFaHuiZongContract;
import com.galronex.f8laike.customview.echart.MyMarkerView;
import com.galronex.f8laike.customview.helper.PiFaHuiZongTableHelper;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.PiFaHuiZongDetailEntity;
import com.galronex.f8laike.entity.PiFaHuiZongEntity;
import com.galronex.f8laike.presenter.PiFaHuiZongPresenter;
import com.galronex.f8laike.utils.ChartsUtils;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.view.activity.PiFaHuiZongActivity;
import com.galronex.f8laike.view.activity.PiFaHuiZongDetailActivity;
import com.galronex.f8laike.view.activity.WholesaleReadActivity;
import com.galronex.f8laike.view.adapter.PiFaHuiZongAdapter;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class PiFaHuiZongFragment extends XDBaseFragment<IPiFaHuiZongContract.View, PiFaHuiZongPresenter> implements IPiFaHuiZongContract.View, OnRefreshListener, OnLoadMoreListener, OnItemChildClickListener {

    @BindView(R.id.rcv_tab_content)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    HorizontalBarChart chart;
    private PiFaHuiZongAdapter listAdapter;
    /**
     * Next page to request. It starts at 1, onRefresh resets it to 1, and only getListSuccess
     * advances it after a page arrives, so a failed request retries the same page.
     */
    private int pageIndex = 1;
    /**
     * Set in loadData only when the host context is a PiFaHuiZongActivity; many methods check it
     * for null before reading theme, conditions or permissions.
     */
    private PiFaHuiZongActivity activity;
    /**
     * Backing list handed to the adapter by onRefresh and by setRefreshTheme in list mode; it is
     * cleared and refilled in place rather than replaced.
     */
    List<PiFaHuiZongEntity.EntitiesDTO> list = new ArrayList<>();
    // 所有已加载的数据列表
    private List<PiFaHuiZongEntity.EntitiesDTO> allList = new ArrayList<>();
    /**
     * Grouping key sent with each request; the value "SP" also changes where a row tap navigates.
     */
    private String queryType;
    private SmartTable<PiFaHuiZongEntity.EntitiesDTO> table;

    /**
     * queryType is passed in the arguments bundle, so it survives recreation, and is sent as the
     * query type of every list request.
     */
    public static Fragment newInstance(String queryType) {
        PiFaHuiZongFragment contentFragment = new PiFaHuiZongFragment();
        Bundle bundle = new Bundle();
        bundle.putString("queryType", queryType);
        contentFragment.setArguments(bundle);
        return contentFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pifahuizong;
    }

    @Override
    public void initViewsAndEvents() {
        queryType = getArguments().getString("queryType");
        table = getRootView().findViewById(R.id.smartTable);
    }

    @Override
    public PiFaHuiZongPresenter initPresenter() {
        return new PiFaHuiZongPresenter();
    }

    @Override
    public void loadData() {
        // initRecyclerView reads this activity's field permission to build the adapter, so the
        // lookup must come first.
        if (getContext() instanceof PiFaHuiZongActivity) {
            activity = (PiFaHuiZongActivity) getContext();
        }
        initRecyclerView();
        if (activity != null) {
            // Applies the current theme at once; with allList still empty, this shows the empty
            // view and hides both list and table until data arrives.
            setRefreshTheme(activity.getThemeType());
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        listAdapter = new PiFaHuiZongAdapter(activity.getPermission().getFieldPermission());
        recyclerView.setAdapter(listAdapter);
        // This fragment listens for row-title taps, pull-to-refresh and load-more.
        listAdapter.setOnItemChildClickListener(this);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    private void getList() {
        // Nothing is requested until the host has parent conditions; the page size is fixed at 11
        // and the second argument is always empty.
        if (activity != null && activity.getParentJudge() != null) {
            AppConditionEntity parentJudge = activity.getParentJudge();
            LogUtils.i(parentJudge.getConditions());
            mPresenter.getList(queryType, "",parentJudge.getDateType(), parentJudge.getStartDate(), parentJudge.getEndDate(), pageIndex, 11, parentJudge.getConditions());
        }
    }


    /**
     * Public trigger for a full reload from page 1, the same as a pull-to-refresh.
     */
    public void setRefreshFragment() {
        onRefresh(refreshLayout);
    }

    @Override
    public void getListSuccess(PiFaHuiZongEntity baseEntity) {
        // A null response or a page number past getPageCount ends paging. For example, with
        // pageCount 3 the request for page 4 lands here and only marks no more data, while an
        // empty first page also clears the old rows and the header source.
        if (baseEntity == null || pageIndex > baseEntity.getPageCount()) {
            if (pageIndex == 1) {
                allList.clear();
                firstPageForHeader = null;
                // Puts a single placeholder sum row and an empty-chart header into the list
                // adapter.
                addEmptyView();
                // Only in table mode is setRefreshTheme called here; because allList was just
                // cleared, it shows ll_empty and hides the table.
                if (activity != null && activity.getThemeType() == 1) {
                    setRefreshTheme(activity.getThemeType());
                }
                refreshDataNo();
            } else {
                refreshDataNo();
            }
            return;
        }
        List<PiFaHuiZongEntity.EntitiesDTO> entities = baseEntity.getEntities();
        // A missing entity list is treated as an empty page, so the paging below still advances.
        if (entities == null) {
            entities = new ArrayList<>();
        }
        List<PiFaHuiZongEntity.EntitiesDTO> list = new ArrayList<>();
        //循环list，先去掉含有sum的项目
        for (PiFaHuiZongEntity.EntitiesDTO item : entities) {
            if (!"sum".equals(item.getPxdm())) {
                list.add(item);
            }
        }
        if (pageIndex == 1) {
            allList.clear();
            // The first page is copied so setRefreshTheme can rebuild the chart header when
            // returning to list mode; the copy keeps sum rows, which addHeaderView skips itself.
            firstPageForHeader = new ArrayList<>(entities);
            // 确保在 RecyclerView 模式下也显示 headerView
            if (activity != null && activity.getThemeType() == 0) {
                // addHeaderView clears the adapter's data before adding the chart, so it must run
                // before this page's rows are added below.
                addHeaderView(firstPageForHeader);
            }
        }
        // 累积所有已加载数据
        allList.addAll(entities);
        // Advanced only here, so the next onLoadMore asks for the following page.
        pageIndex++;
        // 只在 RecyclerView 模式下设置数据
        if (activity != null && activity.getThemeType() == 0) {
            // Rows are appended in list mode, and setRefreshTheme at the end then replaces the
            // adapter data with allList.
            listAdapter.addData(entities);
        }
        // 如果当前是表格模式，更新表格
        if (activity != null && table != null && activity.getThemeType() == 1) {
            // The table is redrawn from all loaded pages, not just this one, and the copy is final
            // so the Runnable can capture it.
            final List<PiFaHuiZongEntity.EntitiesDTO> finalAllList = new ArrayList<>();
            // 过滤掉 sum 项
            for (PiFaHuiZongEntity.EntitiesDTO item : allList) {
                if (!"sum".equals(item.getPxdm())) {
                    finalAllList.add(item);
                }
            }
            // Any exception from the table helper is only printed, so a failure does not stop the
            // rest of this method.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        PiFaHuiZongTableHelper.updatePiFaHuiZongTable(
                            activity,
                            finalAllList,
                            table,
                            activity.getParentJudge(),
                            activity.getPermission(),
                            queryType
                        );
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        // 根据当前主题显示/隐藏视图
        if (activity != null) {
            // Runs for both modes: in list mode it resets the adapter data to allList, and in
            // table mode it redraws the table again from allList.
            setRefreshTheme(activity.getThemeType());
        }
    }

    /**
     * Replaces the list with one row flagged as placeholder data, coded "sum" and named 合计. It
     * also swaps the header for the empty-chart layout with the same TOP-10 title as the real
     * chart.
     */
    private void addEmptyView() {
        listAdapter.getData().clear();
        List<PiFaHuiZongEntity.EntitiesDTO> list = new ArrayList<>();
        PiFaHuiZongEntity.EntitiesDTO item = new PiFaHuiZongEntity.EntitiesDTO();
        // 标记为占位符数据
        item.setPlaceholderData(true);
        item.setPxdm("sum");
        item.setPxmc("合计");
        list.add(item);
        listAdapter.addData(list);
        listAdapter.removeAllHeaderView();
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_empty_chart, null);
        TextView tvName = view.findViewById(R.id.tv_name2);
        tvName.setText("TOP-10批发金额");
        listAdapter.addHeaderView(view);
    }

    /**
     * Page-1 rows kept as the source of the chart header; null until a page-1 load succeeds, and
     * set back to null when page 1 comes back empty.
     */
    private List<PiFaHuiZongEntity.EntitiesDTO> firstPageForHeader;

    /**
     * Builds one bar per non-sum row, labelled name, newline, code, with the bar value from
     * getXsje; an empty list leaves the adapter data cleared and the old header in place.
     */
    private void addHeaderView(List<PiFaHuiZongEntity.EntitiesDTO> list) {
        listAdapter.getData().clear();
        if (list.size() <= 0) {
            return;
        }
        List<String> sxArr = new ArrayList<>();
        List<Float> yArr = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (!list.get(i).getPxdm().equals("sum")) {
                sxArr.add(list.get(i).getPxmc() + "\n" + list.get(i).getPxdm());
                yArr.add((float) list.get(i).getXsje());
            }
        }
        listAdapter.removeAllHeaderView();
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_bar_horizontalchart, null);
        HorizontalBarChart chart = view.findViewById(R.id.horizontalbarchart);
        TextView tvName = view.findViewById(R.id.tv_name2);
        tvName.setText("TOP-10批发金额");
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(chart.getLayoutParams());
        // The chart spans the screen width, and its height steps with bar count: 98dp for 1 bar,
        // 128dp for 2, 168dp for 3, otherwise 38dp per bar. So 10 bars give 380dp and a list of
        // only sum rows gives 0dp.
        layoutParams1.width = CommonUtils.getScreenWidth(activity);
        if (sxArr.size() == 1) {
            layoutParams1.height = CommonUtils.dip2px(getContext(), 98);
        } else if (sxArr.size() == 2) {
            layoutParams1.height = CommonUtils.dip2px(getContext(), 128);
        } else if (sxArr.size() == 3) {
            layoutParams1.height = CommonUtils.dip2px(getContext(), 168);
        } else {
            layoutParams1.height = CommonUtils.dip2px(getContext(), sxArr.size() * 38);
        }
        chart.setLayoutParams(layoutParams1);
        listAdapter.addHeaderView(view);
        listAdapter.notifyDataSetChanged();
        // Labels and values were collected in the same loop, so bar order matches label order.
        ChartsUtils.setHorizontalBarChartXAxis(chart, sxArr, getContext());
        ChartsUtils.setHorizontalBarChartYAxis(chart, getContext());
        ChartsUtils.loadLHorizontalBarChartDate(chart, yArr, getContext());
        // The marker receives the same label list as the X axis.
        MyMarkerView mv = new MyMarkerView(getContext(), R.layout.custom_marker_view, sxArr);
        mv.setChartView(chart); // For bounds control
        chart.setMarker(mv);    // Set the marker to the chart
        chart.invalidate();
    }

    @Override
    public void getDetailSuccess(PiFaHuiZongDetailEntity baseEntity) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only taps on a row's title bar react, and the row is read from the adapter data at the
        // tapped position.
        if (view.getId() == R.id.ll_title_bar) {
            PiFaHuiZongEntity.EntitiesDTO item = (PiFaHuiZongEntity.EntitiesDTO) adapter.getData().get(position);
            if (item == null) {
                return;
            }

            // Product summaries ("SP") open WholesaleReadActivity with the parent conditions
            // narrowed to that product; other groupings open PiFaHuiZongDetailActivity with the
            // parent condition unchanged.
            if ("SP".equals(queryType)) {
                // 批发汇总点击商品时，直接跳转到批发台账页面
                Intent intent = new Intent(getActivity(), WholesaleReadActivity.class);
                
                // 获取父级传递的条件
                AppConditionEntity parentJudge = activity.getParentJudge();
                
                // 修改条件中的SPDM为点击的商品代码
                com.alibaba.fastjson.JSONObject conditions = com.alibaba.fastjson.JSONObject.parseObject(parentJudge.getConditions());
                // When parsing yields null, an empty object is used; any existing SPDM key is
                // overwritten with the tapped row's code while other keys are kept.
                if (conditions == null) {
                    conditions = new com.alibaba.fastjson.JSONObject();
                }
                conditions.put("SPDM", item.getPxdm());
                
                // 创建新的条件对象
                AppConditionEntity newCondition = new AppConditionEntity();
                // A new condition object carries the parent's dates, so the parent's own condition
                // is left unmodified.
                newCondition.setDateType(parentJudge.getDateType());
                newCondition.setStartDate(parentJudge.getStartDate());
                newCondition.setEndDate(parentJudge.getEndDate());
                newCondition.setConditions(conditions.toJSONString());
                
                intent.putExtra("queryType", queryType);
                // The product code is sent three ways: as queryValue, as SPDM inside the
                // conditions, and as GOOD_SPDM.
                intent.putExtra("queryValue", item.getPxdm());
                intent.putExtra("condition", newCondition);
                intent.putExtra("permission", activity.getPermission());
                // 设置 GOOD_SPDM 参数
                intent.putExtra("GOOD_SPDM", item.getPxdm());
                startActivity(intent);
            } else {
                // 其他类型跳转到批发汇总明细页面
                Intent intent = new Intent(getContext(), PiFaHuiZongDetailActivity.class);
                intent.putExtra("queryType", queryType);
                intent.putExtra("queryValue", item.getPxdm());
                intent.putExtra("condition", activity.getParentJudge());
                intent.putExtra("permission", activity.getPermission());
                startActivity(intent);
            }
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Requests page pageIndex with the current conditions; after each success, pageIndex
        // already points past the last loaded page.
        getList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // pageIndex and the no-more-data flag are reset and both lists cleared before the request,
        // so getListSuccess handles the reply as page 1.
        pageIndex = 1;
        resetDataNo();
        list.clear();
        allList.clear();
        if (listAdapter != null) {
            listAdapter.setList(list);
            listAdapter.notifyDataSetChanged();
        }
        getList();
    }

    /**
     * Shows the view for the theme type (0 list, 1 table) and rebuilds it from allList, or shows
     * ll_empty alone when nothing is loaded; it needs no new request, so a theme switch can call
     * it directly.
     */
    public void setRefreshTheme(int type) {
        if (activity == null) {
            return;
        }
        
        // 处理空列表显示
        View emptyView = getRootView().findViewById(R.id.ll_empty);
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
        if (allList.size() <= 0) {
            if (emptyView != null) {
                emptyView.setVisibility(View.VISIBLE);
            }
            if (recyclerView != null) {
                recyclerView.setVisibility(View.GONE);
            }
            if (table != null) {
                table.setVisibility(View.GONE);
            }
            return;
        }
        
        // 根据主题类型显示/隐藏视图
        recyclerView.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
        if (table != null) {
            table.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        }

        if (type == 1 && table != null) {
            // 表格模式：过滤掉 sum 项后更新表格
            List<PiFaHuiZongEntity.EntitiesDTO> filteredList = new ArrayList<>();
            for (PiFaHuiZongEntity.EntitiesDTO item : allList) {
                if (!"sum".equals(item.getPxdm())) {
                    filteredList.add(item);
                }
            }
            PiFaHuiZongTableHelper.updatePiFaHuiZongTable(activity, filteredList, table, activity.getParentJudge(), activity.getPermission(), queryType);
            // 隐藏 headerView
            if (listAdapter != null) {
                // The chart header belongs to list mode only, so table mode detaches it.
                listAdapter.removeAllHeaderView();
                listAdapter.notifyDataSetChanged();
            }
        } else if (type == 0) {
            // RecyclerView 模式：显示 headerView 和列表数据
            if (listAdapter != null) {
                // 如果 headerView 还没有添加，添加它
                if (firstPageForHeader != null && listAdapter.getHeaderLayoutCount() == 0) {
                    addHeaderView(firstPageForHeader);
                }
                // 更新列表数据
                list.clear();
                list.addAll(allList);
                listAdapter.setNewData(list);
            }
        }
    }

    public String getType() {
        return queryType;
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
        // Ends both the refresh and load-more indicators, since either gesture may have started
        // the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void refreshDataError() {
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
    }

    @Override
    public void refreshDataNo() {
        // Load-more stays off after this until resetDataNo runs in onRefresh.
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void resetDataNo() {
        refreshLayout.resetNoMoreData();
    }

    @Override
    public void showErrorType(int errorType) {
        // Error code 1002 selects the no-network empty layout and ends the gestures as failed; any
        // other code shows the plain empty layout and ends them normally.
        if (errorType == 1002) {
            listAdapter.setEmptyView(R.layout.base_no_network);
            refreshDataError();
        } else {
            listAdapter.setEmptyView(R.layout.base_empty);
            refreshDataFinish();
        }
    }

}
