/*
 * Shows a paged inventory summary for the host InventorySummaryActivity, either as a list with a
 * horizontal bar-chart header (display mode 0) or as a SmartTable (mode 1). A pull-to-refresh
 * resets the page counter and asks the presenter for page 1, and load-more asks for the next page.
 * The presenter answers through showInventorySummaryList, which appends the rows to allList and
 * then calls setRefreshTheme to decide which view to show. Query conditions, date range,
 * permissions and the display mode all come from the host activity, so most paths do nothing when
 * it is absent. The first page's response is kept so the chart header can be rebuilt when
 * switching back to list mode.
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
import com.galronex.f8laike.contract.IInventorySummaryContract;
import com.galronex.f8laike.customview.echart.MyMarkerView;
import com.galronex.f8laike.customview.helper.InventorySummaryTableHelper;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.InventorySummaryDetailEntity;
import com.galronex.f8laike.entity.InventorySummaryEntity;
import com.galronex.f8laike.presenter.InventorySummaryPresenter;
import com.galronex.f8laike.utils.ChartsUtils;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.InventorySummaryActivity;
import com.galronex.f8laike.view.activity.InventorySummaryDetailActivity;
import com.galronex.f8laike.view.adapter.InventorySummaryAdapter;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class InventorySummaryListFragment extends XDBaseFragment<IInventorySummaryContract.View, InventorySummaryPresenter> implements IInventorySummaryContract.View,
        OnRefreshListener, OnLoadMoreListener, OnItemChildClickListener {
    private InventorySummaryActivity activity;
    /**
     * Category from the arguments; it is sent with every query and passed on to the detail screen.
     */
    String type;
    @BindView(R.id.rcv_history_car_type)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    private InventorySummaryAdapter adapter;
    /**
     * Backing list handed to the adapter; setRefreshTheme refills it from allList in list mode.
     */
    List<InventorySummaryEntity.EntitiesDTO> list = new ArrayList();
    private SmartTable<InventorySummaryEntity.EntitiesDTO> table;
    /**
     * Next page number to request. onRefresh sets it to 1 and each accepted page increments it, so
     * after pages 1 and 2 arrive it is 3.
     */
    int index;
    /**
     * First-page response, kept to rebuild the chart header; it is null after an empty first page.
     */
    private InventorySummaryEntity lastDataForHeader;
    /**
     * Every row received since the last refresh, across all pages, including rows whose code is
     * "sum".
     */
    private List<InventorySummaryEntity.EntitiesDTO> allList = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_two_inner;
    }

    @Override
    public void initViewsAndEvents() {
        // The type comes from the bundle that newInstance builds.
        type = getArguments().getString("type");
        table = getRootView().findViewById(R.id.smartTable);
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Re-applies the host's current display mode each time the fragment becomes visible, so a
        // mode chosen elsewhere takes effect here.
        if (isVisible) {
            // 在这里执行可见时的操作
            if (activity != null) {
                setRefreshTheme(activity.getThemeType());
            }
        }
    }

    /**
     * Builds the list adapter over the shared list with the host's field permissions, and
     * registers this fragment for refresh, load-more and row-child clicks. It reads the host
     * activity, so loadData resolves that first.
     */
    private void initRecyclerView() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        //将布局管理器加到rcv
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new InventorySummaryAdapter(list, activity.getParentPermmision().getFieldPermission());
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        adapter.setOnItemChildClickListener(this);
    }

    public static Fragment newInstance(String type) {
        Fragment fragment = new InventorySummaryListFragment();

        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);

        return fragment;
    }


    @Override
    public InventorySummaryPresenter initPresenter() {
        return new InventorySummaryPresenter();
    }

    @Override
    public void loadData() {
        // Caches the host only if it is an InventorySummaryActivity; initRecyclerView and the
        // theme call below both read it.
        if (getActivity() instanceof InventorySummaryActivity) {
            activity = (InventorySummaryActivity) getActivity();
        }
        initRecyclerView();
        if (activity != null) {
            setRefreshTheme(activity.getThemeType());
        }

    }

    /**
     * Lets the host trigger a full reload from page 1, the same as a pull-to-refresh.
     */
    public void setRefreshFragment() {
        onRefresh(refreshLayout);
    }

    /**
     * Switches between list (0) and table (1) based on the rows in allList, and shows the empty
     * layout only when nothing is loaded. In table mode the "sum" rows are left out and the chart
     * header is dropped. In list mode the header is rebuilt from lastDataForHeader if it is
     * missing, and the adapter's data is replaced by a copy of allList, so it ends with every
     * loaded row in order.
     */
    public void setRefreshTheme(int type) {
        if (activity == null) {
            return;
        }
        // The empty layout is hidden first and shown again only in the no-data branch.
        View emptyView = getRootView().findViewById(R.id.ll_empty);
        if (emptyView != null)emptyView.setVisibility(View.GONE);

        if (allList.size() > 0) {
            recyclerView.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
            if (table != null)
                table.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
            if (type == 1 && table != null) {
                List<InventorySummaryEntity.EntitiesDTO> filteredEntities = new ArrayList<>();
                for (InventorySummaryEntity.EntitiesDTO entity : allList) {
                    if (!"sum".equals(entity.getPxdm()))
                        filteredEntities.add(entity);
                }
                InventorySummaryTableHelper.updateInventorySummaryTable(activity, filteredEntities, table, activity.getParentJudge(), activity.getParentPermmision());
            }
            if (adapter != null) {
                if (type == 1) {
                    adapter.removeAllHeaderView();
                    adapter.notifyDataSetChanged();
                } else {
                    if (allList.size() > 0) {
                        if (lastDataForHeader != null && adapter.getHeaderLayoutCount() == 0) {
                            addHeaderView(lastDataForHeader);
                        }
                        list.clear();
                        list.addAll(allList);
                        adapter.setNewData(list);
                    }
                }
            }
        } else {
            if (emptyView != null)emptyView.setVisibility(View.VISIBLE);
            if (recyclerView != null) recyclerView.setVisibility(View.GONE);
            if (table != null) table.setVisibility(View.GONE);
        }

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

    /**
     * Ends both the refresh and load-more indicators as failed.
     */
    @Override
    public void refreshDataError() {
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
    }

    /**
     * Marks load-more as exhausted; resetDataNo undoes this on the next refresh.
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
    public void showInventorySummaryList(InventorySummaryEntity data) {
        List<InventorySummaryEntity.EntitiesDTO> sumData;
        // A page is accepted only while the next index does not exceed the page count the server
        // reports. For example, with pageCount 2, pages 1 and 2 are taken, and a third request
        // falls into the else branch and stops load-more.
        if (data != null && index <= data.getPageCount()) {
            if (data.getEntities() != null) {
                sumData = data.getEntities();
            } else {
                sumData = new ArrayList<>();
            }
            // The first page resets the accumulated rows and stores the response for the chart
            // header, which is drawn now only in list mode.
            if (index == 1) {
                allList.clear();
                this.lastDataForHeader = data;
                if (activity != null && activity.getThemeType() == 0) {
                    addHeaderView(data);
                }
            }
            allList.addAll(sumData);
            index++;
            if (activity != null && activity.getThemeType() == 0) {
                adapter.addData(sumData);
            }
            // Table mode redraws the whole table from all pages so far, minus "sum" rows. The
            // redraw is posted to the UI thread, and any exception from the helper is printed
            // rather than thrown.
            if (activity != null && table != null && activity.getThemeType() == 1) {
                List<InventorySummaryEntity.EntitiesDTO> filteredEntities = new ArrayList<>();
                for (InventorySummaryEntity.EntitiesDTO entity : allList) {
                    if (!"sum".equals(entity.getPxdm()))
                        filteredEntities.add(entity);
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            InventorySummaryTableHelper.updateInventorySummaryTable(activity, filteredEntities, table, activity.getParentJudge(), activity.getParentPermmision());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
            // Runs after index and allList are updated, so the visibility choice sees the new
            // rows.
            if (activity != null) {
                setRefreshTheme(activity.getThemeType());
            }
        } else {
            // An empty first page clears previous results, drops the stored header data and
            // installs the placeholder row and empty chart; a later empty page just ends
            // load-more.
            if (index == 1) {
                allList.clear();
                this.lastDataForHeader=null;
                addEmptyView();
                if (activity != null && activity.getThemeType() == 1) {
                    setRefreshTheme(activity.getThemeType());
                }
                refreshDataNo();
            } else {
                refreshDataNo();
            }
        }
    }

    /**
     * Replaces the adapter rows with one placeholder "sum" row labelled 合计, and swaps the header
     * for the empty-chart layout with the same title as the real chart.
     */
    private void addEmptyView() {
        adapter.getData().clear();
        final List<InventorySummaryEntity.EntitiesDTO> entities = new ArrayList<>();
        InventorySummaryEntity.EntitiesDTO entitiesDTO = new InventorySummaryEntity.EntitiesDTO();
        entitiesDTO.setPlaceholderData(true);
        entitiesDTO.setPxdm("sum");
        entitiesDTO.setPxmc("合计");
        entities.add(entitiesDTO);
        adapter.addData(entities);
        adapter.removeAllHeaderView();
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.item_empty_chart, null);
        TextView tv_name2 = view.findViewById(R.id.tv_name2);
        tv_name2.setText("TOP-10库存数量");
        adapter.addHeaderView(view);
    }


    /**
     * Draws a horizontal bar chart of quantity per row, labelled by name and code on two lines,
     * skipping rows whose code is "sum"; nothing happens when data has no entities. The chart is
     * sized before the header is attached and before the axes and data are set.
     */
    public void addHeaderView(InventorySummaryEntity data) {
        adapter.getData().clear();
        final List<InventorySummaryEntity.EntitiesDTO> entities = data.getEntities();
        final List<String> labels = new ArrayList<>();
        final List<Float> values = new ArrayList<>();
        if (entities != null && entities.size() > 0) {
            for (int i = 0; i < (entities.size()); i++) {
                if (entities.get(i).getPxdm().equals("sum")) {
                    continue;
                }
                labels.add(entities.get(i).getPxmc() + "\n" + entities.get(i).getPxdm());
                values.add((float) entities.get(i).getSl());
            }
            adapter.removeAllHeaderView();
            final View view = LayoutInflater.from(getContext()).inflate(R.layout.item_bar_horizontalchart, null);
            HorizontalBarChart barChart = view.findViewById(R.id.horizontalbarchart);
            TextView tv_name2 = view.findViewById(R.id.tv_name2);
            tv_name2.setText("TOP-10库存数量");
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(barChart.getLayoutParams());
            layoutParams.width = CommonUtils.getScreenWidth(getContext());
            // Height grows with the bar count: 1, 2 or 3 bars get 98, 128 or 168 dp, and more get
            // 38 dp each, so 5 bars give 190 dp.
            if (labels.size() == 1) {
                layoutParams.height = CommonUtils.dip2px(getContext(), 98);
            } else if (labels.size() == 2) {
                layoutParams.height = CommonUtils.dip2px(getContext(), 128);
            } else if (labels.size() == 3) {
                layoutParams.height = CommonUtils.dip2px(getContext(), 168);
            } else {
                layoutParams.height = CommonUtils.dip2px(getContext(), 38 * labels.size());
            }
            barChart.setLayoutParams(layoutParams);
            adapter.addHeaderView(view);
            adapter.notifyDataSetChanged();
            ChartsUtils.setHorizontalBarChartXAxis(barChart, labels, getContext());
            ChartsUtils.setHorizontalBarChartYAxis(barChart, getContext());
            ChartsUtils.loadLHorizontalBarChartDate(barChart, values, getContext());
            // The marker gets the same label list as the axis.
            MyMarkerView markerView = new MyMarkerView(getContext(), R.layout.custom_marker_view, labels);
            markerView.setChartView(barChart);
            barChart.setMarker(markerView);
            barChart.invalidate();

        }
    }

    @Override
    public void showInventorySummaryDetailList(InventorySummaryDetailEntity data) {

    }

    /**
     * Error 1002 puts the base_no_network layout in the adapter and marks the refresh as failed;
     * any other code shows base_empty and finishes normally.
     */
    @Override
    public void showErrorType(int error) {
        if (error == 1002) {
            adapter.setEmptyView(R.layout.base_no_network);
            refreshDataError();
        } else {
            adapter.setEmptyView(R.layout.base_empty);
            refreshDataFinish();
        }
    }

    @Override
    public void showDispalyNames(List<DisplayNameEntity> data) {

    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getList();
    }

    /**
     * Does nothing until the host has filter conditions. When isYx is set, the conditions JSON
     * gets a KHDM clause built from the current shop code, and stop_goods is set to "0". The
     * request then goes out with the host's date range, the current page index and 11.
     */
    public void getList() {
        if (activity != null && activity.getParentJudge() != null) {
            String conditions = activity.getParentJudge().getConditions();
            if (activity.isYx()) {
                JSONObject conditionsObj = JSONObject.parseObject(conditions);
                conditionsObj.put("KHDM", "(KEHU.KHDM =''" + UserManager.getSYUserShopCode() + "'')");
                conditionsObj.put("stop_goods", "0");
                conditions = conditionsObj.toJSONString();
            }
            LogUtils.i(conditions);
            mPresenter.getInventorySummaryList("TODAY", activity.getParentJudge().getStartDate(), activity.getParentJudge().getEndDate(), index, 11, conditions, type);
        }
    }

    /**
     * Order matters here: index must be 1 and the lists empty before getList, because
     * showInventorySummaryList treats index 1 as a fresh first page.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        baseShowLoading("");
        index = 1;
        resetDataNo();
        clearList();
        getList();
    }

    public void clearList() {
        list.clear();
        allList.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Opening the detail screen passes the tapped row's code as store_code, together with the
     * host's conditions, permission and isYx flag and this fragment's type.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.ll_detail) {
            InventorySummaryEntity.EntitiesDTO entitiesDTO = (InventorySummaryEntity.EntitiesDTO) adapter.getData().get(position);
            Intent intent = new Intent(getContext(), InventorySummaryDetailActivity.class);
            intent.putExtra("condition", activity.getParentJudge());
            intent.putExtra("store_code", entitiesDTO.getPxdm());
            intent.putExtra("type", type);
            intent.putExtra("permission", activity.getParentPermmision());
            intent.putExtra("KC_ISYX", activity.isYx());
            startActivity(intent);
        }
    }


    public String getType() {
        return type;
    }
}
