/*
 * Lists customers page by page for one category inside a CustomCenterActivity, with a horizontal
 * bar chart header built from the first page. loadData sets up the list, captures the host and
 * calls onRefresh. onRefresh resets index to 1, clears the rows and calls getList, which asks the
 * presenter for 10 rows filtered by the activity's parent judge. showList appends each accepted
 * page and advances index, and load-more from the refresh layout requests the next page. Tapping
 * tv_daogou_detail in a row opens CustomDetailActivity for that row's customer code.
 */
package com.galronex.f8laike.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.cyvotor.library.base.XDBaseFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.ICustomCenterContract;
import com.galronex.f8laike.customview.echart.MyMarkerView;
import com.galronex.f8laike.entity.CustomCenterBean;
import com.galronex.f8laike.entity.CustomDetailCaiWuDuiZhangEntity;
import com.galronex.f8laike.entity.CustomDetailFaHuoHuiZong;
import com.galronex.f8laike.entity.CustomDetailFaHuoMingXi;
import com.galronex.f8laike.presenter.CustomCenterPresenter;
import com.galronex.f8laike.utils.ChartsUtils;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.view.activity.CustomCenterActivity;
import com.galronex.f8laike.view.activity.CustomDetailActivity;
import com.galronex.f8laike.view.adapter.CustomCenterAdapter;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class CustomCenterFragment extends XDBaseFragment<ICustomCenterContract.View, CustomCenterPresenter> implements ICustomCenterContract.View, OnRefreshListener, OnLoadMoreListener, OnItemChildClickListener {
   /**
    * Read from the "type" argument and sent as the last presenter argument to select the category.
    */
   String typeShort;
    HorizontalBarChart chart;

    @BindView(R.id.rcv_history_car_type)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    /**
     * The next page to request, counted from 1. onRefresh sets it to 1, and showList increments it
     * after each page it accepts.
     */
    int index;

    private CustomCenterAdapter adapter;
    private CustomCenterActivity activity;

    @Override
    public void initViewsAndEvents() {
        typeShort = getArguments().getString("type");

    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
    }

    /**
     * Handed to CustomCenterAdapter when it is built. clearList empties it, and onItemChildClick
     * reads rows from it by position.
     */
    List<CustomCenterBean.EntitiesBean> list = new ArrayList<>();

    /**
     * Must run before any showList or showErrorType call, because both use adapter. Load-more is
     * wired here, but pull-to-refresh is disabled, so onRefresh only runs from loadData and
     * setRefreshFragment.
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        adapter = new CustomCenterAdapter(list);
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setEnableRefresh(false);
        adapter.setOnItemChildClickListener(this);
    }


    public static Fragment newInstance(String type) {
        Fragment fragment = new CustomCenterFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public CustomCenterPresenter initPresenter() {
        return new CustomCenterPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_two_inner;
    }

    @Override
    public void loadData() {
        initRecyclerView();
        // The host is captured after the list is set up but before onRefresh, because getList
        // needs it to build the request.
        if (getContext() instanceof CustomCenterActivity) {
            activity = (CustomCenterActivity) getContext();
        }
        baseShowLoading("");
        onRefresh(refreshLayout);
    }

    public void setRefreshFragment() {
        if (isAdd()) {
            onRefresh(refreshLayout);
        }
    }

    @Override
    public void showToast(String string) {
        baseShowToast(string);
    }

    @Override
    public void showLoading(String string) {
        baseShowLoading(string);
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
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void resetDataNo() {
        refreshLayout.resetNoMoreData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The order matters: reset to page 1, clear the no-more-data flag so load-more works
        // again, empty the rows, then request.
        index = 1;
        resetDataNo();
        clearList();
        getList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getList();
    }

     /**
      * Without a host activity and judge, no request is sent, so any loading or refresh state
      * started by the caller is left as it was.
      */
     public void getList(){
        if(activity!=null&&activity.getParentJudge()!=null)
         mPresenter.getList(activity.getParentJudge().getDateType(),activity.getParentJudge().getStartDate(), activity.getParentJudge().getEndDate(),index,10, activity.getParentJudge().getConditions(),typeShort);
    }

    public void clearList() {
        list.clear();
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    @Override
    public void showList(CustomCenterBean sortBean) {
        // A page is accepted while index ≤ pageCount. With pageCount 3, pages 1 to 3 are appended
        // and index reaches 4, so the next response ends load-more through refreshDataNo. With
        // pageCount 0 and index 1, the empty view is shown via showErrorType(1001).
        if (index <= sortBean.getPageCount()) {

            // The chart header is built only from the first page of a refresh.
            if (index == 1){

                initHeaderHorizontalBarChart(sortBean);
            }

            index++;
            adapter.addData(sortBean.getEntities());
        } else {
            if (index == 1) {
                showErrorType(1001);
            } else {
                refreshDataNo();
            }
        }
    }

    @Override
    public void showCaiWuDuiZhang(CustomDetailCaiWuDuiZhangEntity customDetailCaiWuDuiZhangEntity) {

    }

    @Override
    public void showErrorType(int errorType) {
        // Code 1002 shows the no-network layout and ends the refresh states as failed; any other
        // code shows the empty layout and ends them normally.
        if (errorType == 1002) {
            adapter.setEmptyView(R.layout.base_no_network);
            refreshDataError();
        } else {
            adapter.setEmptyView(R.layout.base_empty);
            refreshDataFinish();
        }
    }

    public void initHeaderHorizontalBarChart(CustomCenterBean sortBean) {
        List<CustomCenterBean.WholeSaleStoresBean>list = sortBean.getWholeSaleStores();
        // When no stores are returned, this exits before removing headers, so any chart added by
        // an earlier refresh stays in place.
        if (list == null || list.size() <= 0) {
            return;
        }

        // Removing first keeps at most one chart header after repeated refreshes.
        adapter.removeAllHeaderView();
        View barChartView = LayoutInflater.from(getContext()).inflate(R.layout.item_bar_horizontalchart, null);
        chart = barChartView.findViewById(R.id.horizontalbarchart);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(chart.getLayoutParams());
        params.width = CommonUtils.getScreenWidth(getContext());

        if (list != null) {
            // The height grows with the bar count: 1 → 98dp, 2 → 128dp, 3 → 168dp, and otherwise
            // 38dp per bar, so 5 stores give 190dp.
            if (list.size() == 1) {
                params.height = CommonUtils.dip2px(getContext(), 98);
            } else if (list.size() == 2) {
                params.height = CommonUtils.dip2px(getContext(), 128);
            } else if (list.size() == 3) {
                params.height = CommonUtils.dip2px(getContext(), 168);
            } else {
                params.height = CommonUtils.dip2px(getContext(), 38 * list.size());
            }
        }
        chart.setLayoutParams(params);
        adapter.addHeaderView(barChartView);

        List<String> xAxisValues = new ArrayList<>();
        List<Float> yAxisValues = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // The amount goes through string concatenation into Float.valueOf, which throws
            // NumberFormatException if its text is not a number.
            yAxisValues.add(Float.valueOf(list.get(i).getJe() + ""));
            // Each label is the name and the code on two lines. The same list is passed to the
            // marker, so label and bar stay matched by index.
            xAxisValues.add(list.get(i).getKhmc() + "\n" + list.get(i).getKhdm());
        }
        // The axes are configured before the bar data is loaded, then the marker is attached and
        // the chart is redrawn.
        ChartsUtils.setHorizontalBarChartXAxis(chart, xAxisValues, getContext());
        ChartsUtils.setHorizontalBarChartYAxis(chart, getContext());
        ChartsUtils.loadLHorizontalBarChartDate(chart, yAxisValues, getContext());
        MyMarkerView markerView = new MyMarkerView(getContext(), R.layout.custom_marker_view, xAxisValues);
        markerView.setChartView(chart);
        chart.setMarker(markerView);
        chart.invalidate();


    }

    @Override
    public void showFaHuoHuiZong(CustomDetailFaHuoHuiZong customDetailFaHuoHuiZong) {

    }

    @Override
    public void showFaHuoMingXi(CustomDetailFaHuoMingXi customDetailFaHuoMingXi) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        if(id==R.id.tv_daogou_detail){
            // The row is taken from list at the clicked position. The intent carries the judge,
            // permission and that row's code, and activity must be non-null here.
            String name = list.get(position).getKhdm();
            Intent intent = new Intent(getContext(), CustomDetailActivity.class);
            intent.putExtra("condition", activity.getParentJudge());
            intent.putExtra("permission", activity.getPermission());
            intent.putExtra("khdm", name);
            startActivity(intent);
        }
    }
}
