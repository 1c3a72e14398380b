/*
 * Shows one allot summary dimension, chosen by queryType, in one of two views picked by the host
 * activity's theme type: a list with a top-amount bar chart header (0) or a SmartTable (1). A
 * pull-to-refresh or setRefreshFragment resets paging and calls getList, which asks the presenter
 * for page pageIndex using the activity's date and filter conditions. Results come back through
 * getAllotListSuccess. Every loaded page is appended to allList, which setRefreshTheme uses to
 * rebuild whichever view is visible, and the first page is kept apart so the chart can be redrawn.
 * Rows whose pxdm is "sum" are totals: they stay in the list view but are dropped from the chart
 * and the table.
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.ICaiGouHuiZongContract;
import com.galronex.f8laike.customview.echart.MyMarkerView;
import com.galronex.f8laike.customview.helper.AllotHuiZongTableHelper;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.CaiGouHuiZongDetailEntity;
import com.galronex.f8laike.entity.CaiGouHuiZongEntity;
import com.galronex.f8laike.entity.PiFaHuiZongEntity;
import com.galronex.f8laike.presenter.CaiGouHuiZongPresenter;
import com.galronex.f8laike.utils.ChartsUtils;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.view.activity.AllotCollectActivity;
import com.galronex.f8laike.view.activity.AllotCollectDetailActivity;
import com.galronex.f8laike.view.adapter.AllotHuiZongAdapter;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 调拨汇总下的各种汇总Fragment
 */
public class AllotCollectFragment extends XDBaseFragment<ICaiGouHuiZongContract.View, CaiGouHuiZongPresenter>
        implements ICaiGouHuiZongContract.View, OnRefreshListener, OnLoadMoreListener, OnItemChildClickListener {

    /**
     * Starts at 1 and advances only after a page is accepted in getAllotListSuccess, so a failed
     * load asks for the same page again.
     */
    private int pageIndex = 1;  // 下一次请求的页码
    /**
     * Supplies the theme type, date conditions and field permissions. It is set in loadData only
     * when the context is an AllotCollectActivity.
     */
    private AllotCollectActivity activity;
    /**
     * Read from the newInstance arguments. It is passed unchanged to the presenter and to the
     * detail screen as "queryType".
     */
    String queryType;       // 当前Fragment所显示的汇总维度
    HorizontalBarChart chart;
    @BindView(R.id.rcv_tab_content)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    /**
     * Backing list handed to the adapter through setNewData in list theme. It is refilled from
     * allList rather than appended to page by page.
     */
    List<PiFaHuiZongEntity.EntitiesDTO> list = new ArrayList<>();
    private AllotHuiZongAdapter listAdapter;

    /**
     * Looked up with findViewById in initViewsAndEvents instead of through the binding, and every
     * use checks it for null.
     */
    private SmartTable<PiFaHuiZongEntity.EntitiesDTO> table;

    // 所有分页数据缓存
    private List<PiFaHuiZongEntity.EntitiesDTO> allList = new ArrayList<>();

    // 列表主题下图表Header使用的首页数据
    private List<PiFaHuiZongEntity.EntitiesDTO> firstPageForHeader;

    /**
     * Puts queryType into the arguments bundle, which initViewsAndEvents reads back.
     */
    public static Fragment newInstance(String queryType) {
        AllotCollectFragment fragment = new AllotCollectFragment();
        Bundle bundle = new Bundle();
        bundle.putString("queryType", queryType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_caigouhuizong;
    }

    @Override
    public void initViewsAndEvents() {
        // Relies on the arguments bundle set by newInstance; an instance built another way has no
        // arguments here.
        queryType = getArguments().getString("queryType");
        table = getRootView().findViewById(R.id.smartTable);
    }

    @Override
    public void loadData() {
        // Must run before initRecyclerView, which reads the field permissions from activity to
        // build the adapter.
        if(getContext() instanceof AllotCollectActivity){
            activity = (AllotCollectActivity) getContext();
        }
        initRecyclerView();
        if(activity != null){
            // Applies the current theme once before any data arrives; with allList still empty
            // this shows ll_empty and hides both views.
            setRefreshTheme(activity.getThemeType());
        }
    }

    /**
     * 初始化列表
     */
    private void initRecyclerView() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        // 根据字段权限创建适配器
        listAdapter = new AllotHuiZongAdapter(activity.getPermission().getFieldPermission());
        recyclerView.setAdapter(listAdapter);
        // The fragment itself receives refresh, load-more and child-click events, so paging state
        // lives only in pageIndex and allList.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        listAdapter.setOnItemChildClickListener(this);            // 点击[..汇总]细化到详情

    }


    @Override
    public CaiGouHuiZongPresenter initPresenter() {
        return new CaiGouHuiZongPresenter();
    }

    /**
     * Lets the host reload this tab. It goes through onRefresh, so paging and cached rows reset to
     * page 1.
     */
    public void setRefreshFragment() {
        onRefresh(refreshLayout);
    }

    /**
     * 获取列表数据
     */
    private void getList() {

        // Skips the request when there is no activity or condition entity; nothing is sent and no
        // finish call is made here.
        if(activity != null && activity.getParentJudge() != null){
            AppConditionEntity entity = activity.getParentJudge();
            // Requests page pageIndex with a page size of 11. It passes an empty string as the
            // second argument and takes the date type, start and end dates and conditions from the
            // activity's condition entity.
            mPresenter.getAllotList(queryType,"", entity.getDateType(), entity.getStartDate(), entity.getEndDate(), pageIndex, 11,
                    entity.getConditions());
        }
    }

    /**
     * 图表Header下的空白表格
     */
    private void addEmptyView(){
        // 清空之前数据
        listAdapter.getData().clear();
        // 假数据, 为了打印自定义表格第一列的汇总行
        List<PiFaHuiZongEntity.EntitiesDTO> list = new ArrayList<>();
        // Coded "sum" like a real total row, so the filters that drop totals from the chart and
        // the table also drop this placeholder.
        PiFaHuiZongEntity.EntitiesDTO dto = new PiFaHuiZongEntity.EntitiesDTO();
        dto.setPlaceholderData(true);
        dto.setPxdm("sum");
        dto.setPxmc("合计");
        list.add(dto);
        listAdapter.addData(list);

        // 顶部表头
        listAdapter.removeAllHeaderView();
        // Any earlier chart header is removed first, so a stale top list is not shown above the
        // placeholder row.
        View header = LayoutInflater.from(getContext()).inflate(R.layout.item_empty_chart, null);
        TextView tvName2 = header.findViewById(R.id.tv_name2);
        tvName2.setText("TOP-10调拨金额");
        listAdapter.addHeaderView(header);

    }

    /**
     * 加载 Top10 图表数据
     */
    private void addHeaderView(List<PiFaHuiZongEntity.EntitiesDTO> entity) {

        // Clears the adapter rows before the empty check. An empty input therefore leaves the list
        // empty but keeps any old header.
        listAdapter.getData().clear();

        // Sorting a copy keeps the caller's list, such as firstPageForHeader, in its loaded order.
        List<PiFaHuiZongEntity.EntitiesDTO> entities = new ArrayList<>(entity);
        if(entities.size() <= 0){
            return;
        }

        // 名称\n编号
        List<String> xVals = new ArrayList<>();
        // 图表数据
        List<Float> yVals = new ArrayList<>();

        // 数据排序
        Collections.sort(entities, new Comparator<PiFaHuiZongEntity.EntitiesDTO>() {
            // Orders by getJxje descending; for example, amounts 50, 200, 120 become 200, 120, 50,
            // so the largest bar comes first in xVals and yVals.
            @Override
            public int compare(PiFaHuiZongEntity.EntitiesDTO o1, PiFaHuiZongEntity.EntitiesDTO o2) {
                // 降序排列（如果想要升序排列，可以把下面一行代码中的o1和o2的位置互换即可）
                return Double.compare(o2.getJxje(), o1.getJxje());
            }
        });
        for (int i = 0; i < entities.size(); i++) {
            // 求和数据不要筛选出来
            if(!entities.get(i).getPxdm().equals("sum")){
                // Each label is the name and code on two lines. xVals and yVals stay index-aligned
                // because both are added in the same branch.
                xVals.add(entities.get(i).getPxmc() + "\n" + entities.get(i).getPxdm());
                yVals.add((float) entities.get(i).getJxje());
            }

        }
        listAdapter.removeAllHeaderView();
        View header = LayoutInflater.from(getContext()).inflate(R.layout.item_bar_horizontalchart, null);
        HorizontalBarChart chart = header.findViewById(R.id.horizontalbarchart);
        TextView tvName2 = header.findViewById(R.id.tv_name2);
        tvName2.setText("TOP-10调拨金额");

        // Width is the screen width and height grows with the bar count. One, two and three bars
        // get 98, 128 and 168 dp; n bars beyond that get n times 38 dp, so 10 bars get 380 dp.
        LinearLayout.LayoutParams layoutParams =new LinearLayout.LayoutParams(chart.getLayoutParams());
        layoutParams.width = CommonUtils.getScreenWidth(activity);
        if (xVals.size() == 1){
            layoutParams.height = CommonUtils.dip2px(getContext(),98);
        }else if (xVals.size() == 2){
            layoutParams.height = CommonUtils.dip2px(getContext(),128);
        }else if (xVals.size() == 3){
            layoutParams.height = CommonUtils.dip2px(getContext(),168);
        }else {
            layoutParams.height = CommonUtils.dip2px(getContext(),xVals.size()*38);
        }
        chart.setLayoutParams(layoutParams);
        listAdapter.addHeaderView(header);
        // Needed because the rows were cleared through getData() above, which bypasses the
        // adapter's own change notifications.
        listAdapter.notifyDataSetChanged();
        // 设置X轴、Y轴并加载数据
        ChartsUtils.setHorizontalBarChartXAxis(chart, xVals,getContext());
        ChartsUtils.setHorizontalBarChartYAxis(chart,getContext());
        ChartsUtils.loadLHorizontalBarChartDate(chart, yVals,getContext());

        // 自定义气泡
        MyMarkerView mv = new MyMarkerView(getContext(), R.layout.custom_marker_view, xVals);
        mv.setChartView(chart); // For bounds control
        chart.setMarker(mv); // Set the marker to the chart

        chart.invalidate();

    }

    /**
     * 点击列表跳转到单个条目的汇总详情
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only taps on a row's ll_title_bar open the detail screen. The row's pxdm is sent as
        // queryValue, together with this tab's queryType and the activity's conditions and
        // permission.
        if (view.getId() == R.id.ll_title_bar){
            PiFaHuiZongEntity.EntitiesDTO entity = (PiFaHuiZongEntity.EntitiesDTO) adapter.getData().get(position);
            Intent intent = new Intent(getContext(), AllotCollectDetailActivity.class);
            intent.putExtra("queryType", queryType);
            intent.putExtra("queryValue", entity.getPxdm());
            intent.putExtra("condition", activity.getParentJudge());
            intent.putExtra("permission", activity.getPermission());
            startActivity(intent);
        }
    }

    //上拉加载更多
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Fetches page pageIndex, which getAllotListSuccess has already moved past the last page
        // it accepted.
        getList();
    }

    //下拉刷新
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets paging and empties the row caches before requesting page 1. firstPageForHeader is
        // kept until page 1 succeeds or comes back empty.
        pageIndex = 1;
        // Clears the no-more-data state set by refreshDataNo, so load-more works again after a
        // refresh.
        resetDataNo();
        list.clear();
        allList.clear();
        // listAdapter is still null if this runs before loadData has built it.
        if (listAdapter != null){
            listAdapter.getData().clear();
        }
        getList();
    }

    /**
     * 0：列表、1：表格
     */
    public void setRefreshTheme(int themeType){
        if(activity == null){
            return;
        }
        // The empty view is hidden first and shown again only in the else branch, when allList has
        // no rows.
        View llEmpty = getRootView().findViewById(R.id.ll_empty);
        if (llEmpty != null){
            llEmpty.setVisibility(View.GONE);
        }
        // allList keeps "sum" rows, so a lone total row counts as data here.
        if(allList.size() > 0){
            recyclerView.setVisibility(themeType == 0 ? View.VISIBLE : View.GONE);
            if(table != null){
                table.setVisibility(themeType == 1 ? View.VISIBLE : View.GONE);
            }
            if(themeType == 1 && table != null){
                // The table gets only non-total rows from every loaded page; for example, 16
                // cached rows with one coded "sum" give 15 table rows.
                List<PiFaHuiZongEntity.EntitiesDTO> filteredAllList = new ArrayList<>();
                for(PiFaHuiZongEntity.EntitiesDTO dto : allList){
                    if(!"sum".equals(dto.getPxdm())){
                        filteredAllList.add(dto);
                    }
                }
                AllotHuiZongTableHelper.updateAllotHuiZongTable(activity,
                        filteredAllList,
                        table,
                        activity.getParentJudge(),
                        activity.getPermission(),
                        queryType);
                // 更新列表
                if(listAdapter != null){
                    // The chart header is removed in table theme. firstPageForHeader still holds
                    // the data to rebuild it when the theme switches back.
                    listAdapter.removeAllHeaderView();
                    listAdapter.notifyDataSetChanged();
                }
            }else if(themeType == 0){
                // 更新列表
                if(listAdapter != null){
                    // Rebuilds the chart only when no header is attached, as after a switch from
                    // table theme. addHeaderView clears the adapter rows, and setNewData then
                    // refills them from allList.
                    if(firstPageForHeader != null && listAdapter.getHeaderLayoutCount() == 0){
                        addHeaderView(firstPageForHeader);
                    }
                    list.clear();
                    list.addAll(allList);
                    listAdapter.setNewData(list);
                }
            }
        }else{
            // 隐藏列表和表格显示空页面
            if(llEmpty != null){
                llEmpty.setVisibility(View.VISIBLE);
            }
            if(recyclerView != null){
                recyclerView.setVisibility(View.GONE);
            }
            if(table != null){
                table.setVisibility(View.GONE);
            }
        }
    }

    public String getType(){
        return queryType;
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
        // Ends both indicators because this one callback completes either a pull-to-refresh or a
        // load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

    }

    @Override
    public void refreshDataError() {
        // Passing false marks both operations as failed rather than completed.
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);

    }

    @Override
    public void refreshDataNo() {
        // Blocks further load-more until resetDataNo runs in onRefresh.
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void resetDataNo() {
        refreshLayout.resetNoMoreData();
    }

    @Override
    public void showErrorType(int errorType) {
        // Error code 1002 selects the no-network empty layout and finishes as a failure. Any other
        // code shows the plain empty layout and finishes normally.
        if (errorType == 1002){
            listAdapter.setEmptyView(R.layout.base_no_network);
            refreshDataError();
        }else {
            listAdapter.setEmptyView(R.layout.base_empty);
            refreshDataFinish();
        }
    }

    /**
     * This view uses only getAllotListSuccess; the purchase summary and detail callbacks of the
     * shared contract do nothing here.
     */
    @Override
    public void getListSuccess(CaiGouHuiZongEntity entity) {

    }

    @Override
    public void getDetailSuccess(CaiGouHuiZongDetailEntity entity) {

    }

    @Override
    public void getAllotListSuccess(PiFaHuiZongEntity entity) {
        // A page is accepted only while pageIndex does not exceed getPageCount. For example, with
        // 3 pages a fourth request lands in the else branch and stops load-more.
        if (entity != null && pageIndex <= entity.getPageCount()) {
            List<PiFaHuiZongEntity.EntitiesDTO> entities = entity.getEntities();
            // A null entity list counts as an empty but accepted page, so pageIndex still
            // advances.
            if (entities == null) {
                entities = new ArrayList<>();
            }
            List<PiFaHuiZongEntity.EntitiesDTO> noReKeyList = new ArrayList<>();
            for(PiFaHuiZongEntity.EntitiesDTO dto : entities){
                if(!"sum".equals(dto.getPxdm())){
                    noReKeyList.add(dto);
                }
            }

            // 第一页数据
            if(pageIndex == 1){
                allList.clear();
                // Copies page 1 unsorted, "sum" rows included, so the chart can be rebuilt later
                // from the same data. addHeaderView drops the totals itself.
                firstPageForHeader = new ArrayList<>(entities);
                // 图表数据只在第一页有, 并且只在列表主题有
                if(activity != null && activity.getThemeType() == 0){
                    addHeaderView(firstPageForHeader);
                }
            }
            allList.addAll(entities);

            // Advanced only after the rows are cached, so the next onLoadMore asks for the
            // following page.
            pageIndex++;
            if (activity != null && activity.getThemeType() == 0){
                // These rows are soon replaced, because setRefreshTheme below calls setNewData
                // with the whole of allList.
                listAdapter.addData(entities);
            }
            // 表格主题时用全部已加载数据更新表格
            if (activity != null && table != null && activity.getThemeType() == 1){
                List<PiFaHuiZongEntity.EntitiesDTO> filteredAllList = new ArrayList<>();
                for(PiFaHuiZongEntity.EntitiesDTO dto : allList){
                    if(!"sum".equals(dto.getPxdm())){
                        filteredAllList.add(dto);
                    }
                }
                // Runs the table update on the UI thread. An exception from the helper is caught
                // and printed, so it does not propagate out of this callback.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try{
                            AllotHuiZongTableHelper.updateAllotHuiZongTable(activity,
                                    filteredAllList,
                                    table,
                                    activity.getParentJudge(),
                                    activity.getPermission(),
                                    queryType);
                        }catch (Exception e){
                            e.printStackTrace();
                        }}
                });
            }
            if(activity != null){
                // Reapplies visibility and, in list theme, swaps the adapter data for all of
                // allList.
                setRefreshTheme(activity.getThemeType());
            }
        } else {
            // An empty or out-of-range first page clears the caches and shows the placeholder
            // total row under an empty chart header. In table theme, setRefreshTheme then shows
            // the empty page. A later page only stops load-more.
            if(pageIndex == 1){
                allList.clear();
                firstPageForHeader = null;
                addEmptyView();
                if(activity != null && activity.getThemeType() == 1){
                    setRefreshTheme(activity.getThemeType());
                }
                refreshDataNo();
            }else{
                refreshDataNo();
            }
        }
    }

}
