/*
 * Shows one page at a time of guide tasks for the type passed to newInstance, filtered by the
 * dates and conditions the hosting GuidTaskListActivity holds. loadData sets up the list, stores
 * the host activity and calls onRefresh. onRefresh resets the page counter to 1, empties the list
 * and requests a page through the presenter. showGuidTaskList appends each non-empty page and
 * advances the counter; an empty reply shows the empty view on page 1 and ends load-more on later
 * pages. Pull-to-refresh is off, so more rows come only from load-more, and a detail tap opens
 * GuidTaskDetailListActivity with the filter narrowed to that guide.
 */
package com.galronex.f8laike.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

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
import com.galronex.f8laike.view.activity.GuidTaskDetailListActivity;
import com.galronex.f8laike.view.activity.GuidTaskListActivity;
import com.galronex.f8laike.view.adapter.GuidTaskListAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class GuidTaskListFragment extends XDBaseFragment<ITaskListContract.View, TaskListPresenter>
        implements ITaskListContract.View, OnRefreshListener, OnLoadMoreListener, OnItemChildClickListener {
    @BindView(R.id.rcv_history_car_type)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    private GuidTaskListAdapter adapter;
    /**
     * Backing list handed to the adapter; clearList empties it and notifies the adapter.
     */
    List<GuidTaskListEntity.EntitiesBean> list = new ArrayList<>();
    /**
     * 1-based page number for the next request. It is reset to 1 on refresh and advanced only when
     * a page returns rows.
     */
    int index;
    private GuidTaskListActivity activity;
    String type;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_two_inner;
    }

    @Override
    public void initViewsAndEvents() {
        // Expects the arguments bundle that newInstance sets; the type is later passed to every
        // getGuidTaskList request.
        type = getArguments().getString("type");
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new GuidTaskListAdapter(list);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnLoadMoreListener(this);
        // Refresh gestures are disabled; a reload happens only through loadData or
        // setRefreshFragment calling onRefresh directly.
        refreshLayout.setEnableRefresh(false);
        adapter.setOnItemChildClickListener(this);
    }

    public static Fragment newInstance(String type) {

        Fragment fragment = new GuidTaskListFragment();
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
    public void loadData() {
        initRecyclerView();
        // The activity is stored only when the host is a GuidTaskListActivity; otherwise it stays
        // null, and getList then sends no request.
        if(getContext() instanceof GuidTaskListActivity){
            activity =(GuidTaskListActivity)getContext();
        }

        onRefresh(refreshLayout);

    }

    @Override
    protected void onFragmentVisibleChange(boolean b) {
        super.onFragmentVisibleChange(b);

    }

    public void setRefreshFragment(){
        if (isAdd()){
         // Reloads from page 1 only when isAdd() reports true, so the host can call this at any
         // time.
         onRefresh(refreshLayout);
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
        // Both indicators are finished because this one callback ends either a refresh or a
        // load-more request.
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
    public void onLoadMore(RefreshLayout refreshLayout) {
        getList();
    }

    public void getList() {
        // Sends no request until the host activity and its filter object exist. Each request asks
        // for page index with a page size of 10.
        if(null!=activity&&null!=activity.getParentJudge()){
            mPresenter.getGuidTaskList(type, activity.getParentJudge().getStartDate(), activity.getParentJudge().getEndDate(), index, 10,
                    activity.getParentJudge().getConditions());
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        baseShowLoading("");
        // Page numbering restarts here; resetDataNo re-enables load-more after an earlier
        // no-more-data state.
        index = 1;
        resetDataNo();
        clearList();
        getList();
    }

    public void clearList(){
        list.clear();
        if (null != adapter) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showList(StoreTaskListEntity storeTaskListEntity) {

    }

    @Override
    public void showGuidTaskList(GuidTaskListEntity guideTaskListEntity) {
        if (null != guideTaskListEntity && null != guideTaskListEntity.getEntities() && guideTaskListEntity.getEntities().size() > 0) {
            // Example: the first page returns 10 rows, so index goes from 1 to 2, and the next
            // load-more asks for page 2.
            index += 1;
            adapter.addData(guideTaskListEntity.getEntities());
        }else{
            // An empty first page means there are no results at all, so the empty view is shown.
            // An empty later page only marks the end of the data.
            if(index==1){
                showErrorType(1001);
            }else {
                refreshDataNo();
            }
        }
    }

    @Override
    public void showErrorType(int errorType) {
        // Code 1002 shows the no-network layout and finishes the indicators as failed. Any other
        // code, such as the 1001 sent for an empty first page, shows the empty layout and finishes
        // normally.
        if (errorType == 1002) {
            adapter.setEmptyView(R.layout.base_no_network);
            refreshDataError();
        } else {
            adapter.setEmptyView(R.layout.base_empty);
            refreshDataFinish();
        }
    }

    @Override
    public void showGuidTaskDetailList(GuidTaskDetailListEntity taskDetailListEntity) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the detail button is handled; taps on other child views do nothing.
        switch(view.getId()){
            case R.id.tv_daogou_detail:
                GuidTaskListEntity.EntitiesBean entities = (GuidTaskListEntity.EntitiesBean)adapter.getData().get(position);
                Intent intent = new Intent(getContext(), GuidTaskDetailListActivity.class);
                intent.putExtra("storeInfoList",activity.getStoreInfoList());
                // The detail screen receives a one-element guide list holding just the tapped
                // row's name and code.
                ArrayList<SerialStoreInfo> list = new ArrayList<>();
                SerialStoreInfo info =new SerialStoreInfo(entities.getStoreGuideName(),entities.getGuiderCode());
                list.add(info);
                intent.putExtra("guidInfoList",list);
                AppConditionEntity parentJudge = activity.getParentJudge();
                String condition = parentJudge.getConditions();
                // Date type, start and end dates are copied unchanged; only the conditions string
                // can differ from the parent filter.
                AppConditionEntity guidJudge = new AppConditionEntity();
                guidJudge.setDateType(parentJudge.getDateType());
                guidJudge.setStartDate(parentJudge.getStartDate());
                guidJudge.setEndDate(parentJudge.getEndDate());
                guidJudge.setConditions(condition);
                // Restrict the query conditions to the clicked guide
                if(!TextUtils.isEmpty(condition)){
                    JSONObject object = JSONObject.parseObject(condition);
                    JSONArray array = new JSONArray();
                    array.add(entities.getGuiderCode());
                    // put replaces any existing GuiderCodes entry. For example, conditions {"a":1}
                    // for guide G1 become {"a":1,"GuiderCodes":["G1"]}.
                    object.put("GuiderCodes",array);
                    // This writes into a copy, so the activity's shared filter object keeps its
                    // conditions.
                    guidJudge.setConditions(object.toJSONString());
                }
                intent.putExtra("condition", guidJudge);
                startActivity(intent);
                break;

        }
    }
}
