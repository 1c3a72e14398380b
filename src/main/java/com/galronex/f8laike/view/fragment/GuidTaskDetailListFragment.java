/*
 * Shows a guide task detail list that grows page by page through load-more only, since
 * pull-to-refresh is turned off. The first page is requested through onRefresh, called from
 * loadData or setRefreshFragment, and each further page through onLoadMore; TaskListPresenter
 * answers with showGuidTaskDetailList or showErrorType. Dates and conditions for every request
 * come from the host GuidTaskDetailListActivity, and index holds the page to ask for next.
 */
package com.galronex.f8laike.view.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.cyvotor.library.base.XDBaseFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.ITaskListContract;
import com.galronex.f8laike.entity.GuidTaskDetailListEntity;
import com.galronex.f8laike.entity.GuidTaskListEntity;
import com.galronex.f8laike.entity.StoreTaskListEntity;
import com.galronex.f8laike.presenter.TaskListPresenter;
import com.galronex.f8laike.view.activity.GuidTaskDetailListActivity;
import com.galronex.f8laike.view.adapter.GuidTaskDetailListAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class GuidTaskDetailListFragment extends XDBaseFragment<ITaskListContract.View, TaskListPresenter> implements ITaskListContract.View,
        OnRefreshListener, OnLoadMoreListener, OnItemChildClickListener {
    @BindView(R.id.rcv_history_car_type)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    /**
     * Next page number; onRefresh resets it to 1 and it increases only when a non-empty page
     * arrives.
     */
    int index;
    String type;
    private GuidTaskDetailListActivity activity;
    List<GuidTaskDetailListEntity.EntitiesBean> list = new ArrayList<>();
    private GuidTaskDetailListAdapter adapter;

    @Override
    public void initViewsAndEvents() {
        type = getArguments().getString("type");
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new GuidTaskDetailListAdapter(list);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnLoadMoreListener(this);
        // Pull-to-refresh is off, so onRefresh runs only when this class calls it directly.
        refreshLayout.setEnableRefresh(false);
    }

    public static Fragment newInstance(String type) {
        Fragment mFragment = new GuidTaskDetailListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        mFragment.setArguments(bundle);
        return mFragment;
    }

    @Override
    public TaskListPresenter initPresenter() {
        return new TaskListPresenter();
    }

    @Override
    public void loadData() {
        initRecyclerView();
        // The host is taken from getContext(); in any other activity it stays null and getList
        // sends nothing.
        if (getContext() instanceof GuidTaskDetailListActivity) {
            activity = (GuidTaskDetailListActivity) getContext();
        }
        // Loads page 1 right after the adapter exists, since clearList and showGuidTaskDetailList
        // work on it.
        onRefresh(refreshLayout);
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
    }

    public void setRefreshFragment() {
        // Reloads from page 1 only when isAdd() is true; otherwise nothing happens.
        if (isAdd()) {
            onRefresh(refreshLayout);
        }
    }

    @Override
    public void showToast(String message) {
        baseShowToast(message);
    }

    @Override
    public void showLoading(String loadingTitle) {
        baseShowLoading(loadingTitle);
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
        // Stops further load-more events until resetDataNo, which onRefresh calls before the first
        // page.
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void resetDataNo() {
        refreshLayout.resetNoMoreData();
    }


    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        getList();
    }

    public void getList() {
        if (activity != null && activity.getParentJudge() != null) {
            // Asks for page index with 10 rows, filtered by the host's start date, end date and
            // conditions.
            mPresenter.getGuidTaskDetailList(
                    type,
                    activity.getParentJudge().getStartDate(),
                    activity.getParentJudge().getEndDate(),
                    index,
                    10,
                    activity.getParentJudge().getConditions()
            );
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        baseShowLoading("");
        // Clearing the no-more-data flag and the list before page 1 lets a reload page through
        // again from the start.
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
    public void showGuidTaskList(GuidTaskListEntity guidTaskListEntity) {

    }

    @Override
    public void showList(StoreTaskListEntity storeTaskListEntity) {

    }

    @Override
    public void showGuidTaskDetailList(GuidTaskDetailListEntity entity) {
        // There is no page count here: paging ends on the first null or empty page, so after the
        // last full page one more request is made to find that out.
        if (entity != null && entity.getEntities() != null && entity.getEntities().size() > 0) {
            index++;
            adapter.addData(entity.getEntities());
        } else {
            // An empty first page sets the base_empty view; an empty later page marks no more data
            // and keeps the rows already shown.
            if (index == 1) {
                showErrorType(1001);
            } else {
                refreshDataNo();
            }
        }
    }

    @Override
    public void showErrorType(int errorType) {
        // Code 1002 shows base_no_network and ends the request as failed; any other code shows
        // base_empty and ends it normally.
        if (errorType == 1002) {
            adapter.setEmptyView(R.layout.base_no_network);
            refreshDataError();
        } else {
            adapter.setEmptyView(R.layout.base_empty);
            refreshDataFinish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_two_inner;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.ll_title_bar:
                break;
            default:
                break;
        }
    }
}
