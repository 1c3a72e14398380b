/*
 * Lists store tasks page by page, using the date range and conditions of the host
 * StoreTaskListActivity. loadData builds the adapter, captures the host and calls onRefresh, which
 * restarts at page 1. Pull-to-refresh is turned off, so later pages come only from load-more and
 * full reloads only from callers of onRefresh such as setRefreshFragment. TaskListPresenter
 * answers through showList, which appends each non-empty page and advances the counter; a row's
 * detail button opens GuidTaskListActivity filtered to that one store.
 */
package com.galronex.f8laike.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.cyvotor.library.base.XDBaseFragment;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.ITaskListContract;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.GuidTaskDetailListEntity;
import com.galronex.f8laike.entity.GuidTaskListEntity;
import com.galronex.f8laike.entity.SerialStoreInfo;
import com.galronex.f8laike.entity.StoreTaskListEntity;
import com.galronex.f8laike.presenter.TaskListPresenter;
import com.galronex.f8laike.view.activity.GuidTaskListActivity;
import com.galronex.f8laike.view.activity.StoreTaskListActivity;
import com.galronex.f8laike.view.adapter.StoreTaskListAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 门店任务列表
 */
public class StoreTaskListFragment extends XDBaseFragment<ITaskListContract.View, TaskListPresenter> implements ITaskListContract.View, OnRefreshListener, OnLoadMoreListener, OnItemChildClickListener {
    @BindView(R.id.rcv_history_car_type)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    private StoreTaskListAdapter adapter;
    List<StoreTaskListEntity.EntitiesBean> list = new ArrayList<>();
    private StoreTaskListActivity activity;
    String type;
    /**
     * Next page to request. onRefresh resets it to 1, and it advances only when a page brings
     * rows.
     */
    int index;

    @Override
    public void initViewsAndEvents() {
        // Depends on the arguments bundle that newInstance sets.
        type = getArguments().getString("type");


    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);

    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new StoreTaskListAdapter(list);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnLoadMoreListener(this);
        // With the pull gesture disabled, only load-more remains; loadData and setRefreshFragment
        // call onRefresh directly.
        refreshLayout.setEnableRefresh(false);
        adapter.setOnItemChildClickListener(this);

    }

    public static Fragment newInstance(String type) {
        Fragment fragment = new StoreTaskListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public TaskListPresenter initPresenter() {
        return new TaskListPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_two_inner;
    }


    @Override
    public void loadData() {
        initRecyclerView();
        // getList does nothing until the host is set, so this must come before onRefresh.
        if (getContext() instanceof StoreTaskListActivity) {
            activity = (StoreTaskListActivity) getContext();
        }
        onRefresh(refreshLayout);
    }

    public void setRefreshFragment() {
        if (isAdd()) {
            onRefresh(refreshLayout);
        }
    }


    @Override
    public void showGuidTaskDetailList(GuidTaskDetailListEntity ret) {

    }

    @Override
    public void showList(StoreTaskListEntity i) {
        // A missing or empty page shows the empty layout on the first request and ends paging on a
        // later one. For example, if page 3 returns no rows, load-more stops with the counter
        // still at 3.
        if (i == null || i.getEntities() == null || i.getEntities().size() <= 0) {
            if (index == 1) {
                showErrorType(1001);
            } else {
                refreshDataNo();
            }
            return;
        }

        index++;
        // The adapter's list is the only store of rows loaded since the last refresh.
        adapter.addData(i.getEntities());
    }

    @Override
    public void showGuidTaskList(GuidTaskListEntity i) {

    }

    @Override
    public void showToast(String meg) {
        baseShowToast(meg);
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
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getList();

    }

    public void getList() {
        if (activity == null || activity.getParentJudge() == null)
            return;
        // Requests page index with 10 rows per page, reading dates and conditions from the host on
        // each call.
        mPresenter.getList(type, activity.getParentJudge().getStartDate(), activity.getParentJudge().getEndDate(), index, 10, activity.getParentJudge().getConditions());
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

        baseShowLoading("");

        // The counter, no-more flag and shown rows are reset before page 1 is requested, so new
        // results are not appended to old rows.
        index = 1;
        resetDataNo();
        clearList();
        getList();
    }

    public void clearList() {
        list.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showErrorType(int type) {
        // Both branches use the adapter's empty view. Code 1002 picks the no-network layout and
        // marks the load failed; any other code picks the plain empty layout.
        if (type == 1002) {
            adapter.setEmptyView(R.layout.base_no_network);
            refreshDataError();
        } else {
            adapter.setEmptyView(R.layout.base_empty);
            refreshDataFinish();
        }
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        if (view.getId() == R.id.tv_daogou_detail) {
            // The parent filter is needed because the detail screen gets a copy of it below.
            if (activity == null || activity.getParentJudge() == null)
                return;

            Intent intent = new Intent(getContext(), GuidTaskListActivity.class);
            StoreTaskListEntity.EntitiesBean bean = (StoreTaskListEntity.EntitiesBean) adapter.getData().get(position);
            //修改部分条件。
            JSONObject jsonObject = new JSONObject();
            // The new conditions hold only this store's code, replacing the host's own conditions.
            // For example, store code A01 gives {"StoreCodes":["A01"]}.
            JSONArray storeCodes = new JSONArray();
            storeCodes.add(bean.getStoreCode());
            jsonObject.put("StoreCodes", storeCodes);
            // This is set on a copy of the host's filter, so the host keeps its own conditions.
            AppConditionEntity condition = new AppConditionEntity();
            // The date type and range are copied so the detail screen covers the same period.
            condition.setDateType(activity.getParentJudge().getDateType());
            condition.setStartDate(activity.getParentJudge().getStartDate());
            condition.setEndDate(activity.getParentJudge().getEndDate());
            condition.setConditions(jsonObject.toJSONString());
            intent.putExtra("condition", condition);
            ArrayList<SerialStoreInfo> storeInfoList = new ArrayList<>();
            // The store's name and code also travel as a single-entry store list next to the
            // condition.
            storeInfoList.add(new SerialStoreInfo(bean.getStoreName(), bean.getStoreCode()));
            intent.putExtra("storeInfoList", storeInfoList);
            startActivity(intent);
        }

    }

}
