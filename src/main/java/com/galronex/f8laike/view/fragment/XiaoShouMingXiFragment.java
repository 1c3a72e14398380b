/*
 * Pages a store's sales detail rows into a list, filtered by type and customerCode from the
 * fragment arguments and by the date range and conditions of the host XiaoShouMingXiListActivity.
 * initViewsAndEvents reads the arguments and the button permissions of menu MSA24 under MSA02, and
 * initRecyclerView then passes those permissions to the adapter. Pull-to-refresh is switched off,
 * so onRefresh runs only from loadData or setRefreshFragment. After that, load-more gestures call
 * getList for page index, and showXiaoShouMingXiList appends each accepted page and advances
 * index.
 */
package com.galronex.f8laike.view.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.cyvotor.library.base.XDBaseFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.IStoreContract;
import com.galronex.f8laike.entity.GoodsAnallysisCategoryEntity;
import com.galronex.f8laike.entity.GoodsAnallysisSingleEntity;
import com.galronex.f8laike.entity.GuidRankEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.StoreAnalysisEntity;
import com.galronex.f8laike.entity.StoreRankEntity;
import com.galronex.f8laike.entity.StoreSkuDetailBean;
import com.galronex.f8laike.entity.StoreXiaoLiangMingXiEntity;
import com.galronex.f8laike.presenter.StorePresenter;
import com.galronex.f8laike.utils.PermissionUtil;
import com.galronex.f8laike.view.activity.XiaoShouMingXiListActivity;
import com.galronex.f8laike.view.adapter.StoreXiaoLiangMingXiAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class XiaoShouMingXiFragment extends XDBaseFragment<IStoreContract.View, StorePresenter> implements IStoreContract.View, OnRefreshListener, OnLoadMoreListener, OnItemChildClickListener {
    @BindView(R.id.rcv_history_car_type)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    private StoreXiaoLiangMingXiAdapter adapter;
    /**
     * 1-based number of the next page to request; onRefresh resets it to 1.
     */
    int index;
    String type;
    String customerCode;
    /**
     * Stays null when no MSA24 entry under MSA02 is found; the adapter receives it as it is.
     */
    private List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO> buttonPermissions;
    List<StoreXiaoLiangMingXiEntity.EntitiesBean> list = new ArrayList<>();
    private XiaoShouMingXiListActivity activity;

    @Override
    public void initViewsAndEvents() {
        type = getArguments().getString("type");
        customerCode = getArguments().getString("customerCode");
        // button permissions of menu MSA24 under MSA02
        PermissionEntity.EntityDTO data = PermissionUtil.getPermission();
        // Skipped when PermissionUtil has no permission data; if several MSA24 entries match, the
        // last one wins, since each match overwrites the field.
        if (data != null) {
            for (PermissionEntity.EntityDTO.MenuPermissionsDTO item : data.getMenuPermissions()) {
                if ("MSA02".equals(item.getMenuCode())) {
                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO it : item.getChildren()) {
                        if ("MSA24".equals(it.getMenuCode())) {
                            buttonPermissions = it.getChildren();
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        // buttonPermissions must already be set here, so initViewsAndEvents has to run before
        // loadData.
        adapter = new StoreXiaoLiangMingXiAdapter(list, buttonPermissions);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnLoadMoreListener(this);
        // The refresh gesture is disabled and only load-more stays active, which is why no refresh
        // listener is registered.
        refreshLayout.setEnableRefresh(false);
        adapter.setOnItemChildClickListener(this);
    }

    /**
     * Stores both type and customerCode in the argument bundle for initViewsAndEvents to read.
     */
    public static Fragment newInstance(String type, String customerCode) {
        Fragment fragment = new XiaoShouMingXiFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("customerCode", customerCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public StorePresenter initPresenter() {
        return new StorePresenter();
    }

    @Override
    public void loadData() {
        initRecyclerView();
        // The host is taken from getContext(); if it is not a XiaoShouMingXiListActivity, activity
        // stays null and getList sends nothing.
        if (getContext() instanceof XiaoShouMingXiListActivity) {
            activity = (XiaoShouMingXiListActivity) getContext();
        }
        onRefresh(refreshLayout);
    }

    public void setRefreshFragment() {
        if (isAdd()) {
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
    public void showStoreAnalysisList(StoreAnalysisEntity entity) {

    }

    @Override
    public void showStoreRankList(StoreRankEntity entity) {

    }

    @Override
    public void showGuidRankList(GuidRankEntity entity) {

    }

    @Override
    public void showGoodsAnalysisCategoryList(GoodsAnallysisCategoryEntity entity) {

    }

    @Override
    public void showGoodsAnalysisSingleList(GoodsAnallysisSingleEntity entity) {

    }

    @Override
    public void showXiaoShouMingXiList(StoreXiaoLiangMingXiEntity entity) {
        // A page is accepted while index is within pageCount: with pageCount 2, pages 1 and 2 are
        // added and index ends at 3, so the next reply goes to the else branch; a pageCount of 0
        // sends the first reply straight to the empty view.
        if (index <= entity.getPageCount()) {
            index++;
            adapter.addData(entity.getEntities());
        } else {
            if (index == 1) {
                showErrorType(1001);
            } else {
                refreshDataNo();
            }
        }
    }

    @Override
    public void showSkuDetailList(StoreSkuDetailBean entity) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getList();
    }

    public void getList() {
        if (activity != null && activity.getParentJudge() != null) {
            // Same request shape as the VIP store page, with page size 10, plus customerCode as
            // the last argument.
            mPresenter.getXiaoshouMingXiList(type, activity.getParentJudge().getStartDate(), activity.getParentJudge().getEndDate(), index, 10, activity.getParentJudge().getConditions(), customerCode);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        baseShowLoading("");
        // Index and the no-more-data flag are reset before the request so that the reply counts as
        // page 1.
        index = 1;
        resetDataNo();
        clearList();
        getList();
    }

    /**
     * Clears list in place and tells the adapter to redraw.
     */
    public void clearList() {
        list.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showErrorType(int errorType) {
        // 1002 shows the no-network layout and fails both refresh and load-more; any other code
        // shows the empty layout and finishes them normally.
        if (errorType == 1002) {
            adapter.setEmptyView(R.layout.base_no_network);
            refreshDataError();
        } else {
            adapter.setEmptyView(R.layout.base_empty);
            refreshDataFinish();
        }
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        switch (view.getId()) {

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_two_inner;
    }
}
