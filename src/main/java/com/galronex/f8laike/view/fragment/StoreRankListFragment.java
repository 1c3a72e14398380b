/*
 * Shows a paged store ranking as either a card list or a SmartTable, depending on the host
 * activity's theme type. loadData builds the adapter, captures the host StoreRankListActivity and
 * calls onRefresh, which restarts at page 1; onLoadMore asks for the next page. StorePresenter
 * answers through showStoreRankList, which appends rows to both the adapter's list and allList,
 * advances the page counter and rebuilds the table from allList. The date range, conditions and
 * theme all come from the host, and getList requests nothing while that host is absent.
 */
package com.galronex.f8laike.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.cyvotor.library.base.XDBaseFragment;

import com.bin.david.form.core.SmartTable;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.IStoreContract;
import com.galronex.f8laike.customview.helper.StoreRankTableHelper;
import com.galronex.f8laike.entity.GoodsAnallysisCategoryEntity;
import com.galronex.f8laike.entity.GoodsAnallysisSingleEntity;
import com.galronex.f8laike.entity.GuidRankEntity;
import com.galronex.f8laike.entity.StoreAnalysisEntity;
import com.galronex.f8laike.entity.StoreRankEntity;
import com.galronex.f8laike.entity.StoreSkuDetailBean;
import com.galronex.f8laike.entity.StoreXiaoLiangMingXiEntity;
import com.galronex.f8laike.presenter.StorePresenter;
import com.galronex.f8laike.view.activity.StoreAnalysisActivity;
import com.galronex.f8laike.view.activity.StoreRankListActivity;
import com.galronex.f8laike.view.adapter.StoreRankListAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 门店排名列表
 */
public class StoreRankListFragment extends XDBaseFragment<IStoreContract.View, StorePresenter> implements IStoreContract.View, OnRefreshListener, OnLoadMoreListener, OnItemChildClickListener {
    @BindView(R.id.rcv_history_car_type)
    RecyclerView recyclerView;
    /**
     * Card view of the ranking, visible only for theme 0 while at least one row is loaded.
     */
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    /**
     * Empty-state panel, shown by showErrorType for any code other than 1002.
     */
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    private StoreRankListAdapter adapter;
    /**
     * Data given to the adapter in initRecyclerView; clearList empties it on each refresh.
     */
    List<StoreRankEntity.EntitiesBean> list = new ArrayList<>();
    private StoreRankListActivity activity;
    String type;
    /**
     * Next page number to request. onRefresh sets it to 1 and each accepted response adds 1, so
     * after pages 1 and 2 arrive it is 3.
     */
    int index;
    private SmartTable<StoreRankEntity.EntitiesBean> table;

    /**
     * Every row received since the last first-page response. It drives the table contents and the
     * choice between data and the empty panel, and it is cleared only when page 1 arrives, not in
     * clearList.
     */
    private List<StoreRankEntity.EntitiesBean> allList = new ArrayList<>();

    @Override
    public void initViewsAndEvents() {
        // getArguments() is null unless a bundle was set, as newInstance does, so this lookup
        // depends on creation through newInstance.
        type = getArguments().getString("type");
        table = getRootView().findViewById(R.id.smartTable);
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Reapplies the host's list/table choice whenever the fragment becomes visible, so a theme
        // chosen while it was hidden takes effect.
        if (isVisible) {
            setRefreshTheme(activity.getThemeType());
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new StoreRankListAdapter(list);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        adapter.setOnItemChildClickListener(this);

    }

    public static Fragment newInstance(String type) {
        Fragment fragment = new StoreRankListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public StorePresenter initPresenter() {
        return new StorePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_two_inner_store;
    }


    @Override
    public void loadData() {
        // The adapter must exist before onRefresh, because clearList and showStoreRankList use it.
        initRecyclerView();
        // The host must be captured before the first request, because getList returns without
        // fetching while activity is null.
        if (getActivity() instanceof StoreRankListActivity) {
            activity = (StoreRankListActivity) getActivity();
        }
        onRefresh(refreshLayout);
    }

    public void setRefreshFragment() {
        if (isAdd()) {
            onRefresh(refreshLayout);
        }
    }

    /**
     * 0 显示列表，1 显示表格
     */
    public void setRefreshTheme(int themeType) {
        LogUtils.i(allList.size() + "  setRefreshTheme=======" + themeType);
        // With no rows loaded, the theme is ignored and the empty panel is shown through code
        // 1001. With rows, theme 0 shows only the list and theme 1 only the table; any other value
        // hides both.
        if (allList.size() > 0) {
            llEmpty.setVisibility(View.GONE);
            recyclerView.setVisibility(themeType == 0 ? View.VISIBLE : View.GONE);
            if (table != null)
                table.setVisibility(themeType == 1 ? View.VISIBLE : View.GONE);

        } else {
            showErrorType(1001);
        }

    }


    @Override
    public void showGuidRankList(GuidRankEntity guidRankEntity) {

    }

    @Override
    public void showStoreRankList(StoreRankEntity i) {
        // Stops paging when the response is null or the counter has passed the page count. With 3
        // pages, index is 4 after page 3, so the next response ends load-more. On the first page
        // this instead clears allList and shows the empty panel.
        if (i == null || index > i.getPageCount()) {
            if (index == 1) {
                allList.clear();
                showErrorType(1001);
            } else {
                refreshDataNo();
            }
            return;
        }
        // Sets serial numbers in place on this page's rows, 1 to n in arrival order.
        initDataWithSerialNumber(i.getEntities());
        // allList is reset here rather than in onRefresh, so the table keeps the previous rows
        // until the new first page arrives.
        if (index == 1) {
            allList.clear();
            LogUtils.i("========allList.clear");
        }

        allList.addAll(i.getEntities());
        // The counter advances only after a page is accepted, so a rejected response leaves the
        // same page number for the next load-more.
        index++;
        adapter.addData(i.getEntities());

        // The table is rebuilt from the whole accumulated allList, not just this page, and the
        // rebuild is posted to the UI thread.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                StoreRankTableHelper.updateStoreRankTable(activity, allList, table, activity.getParentJudge());
            }
        });


        // Runs after every page, so the empty panel from an earlier empty result gives way to the
        // list or table.
        setRefreshTheme(activity.getThemeType());
    }

    private List<StoreRankEntity.EntitiesBean> initDataWithSerialNumber(List<StoreRankEntity.EntitiesBean> list) {
        if (list == null)
            return new ArrayList<>();
        int i = 0;
        for (StoreRankEntity.EntitiesBean bean : list) {
            bean.setSerialNumber(++i);
        }
        return list;
    }

    @Override
    public void showStoreAnalysisList(StoreAnalysisEntity i) {

    }

    @Override
    public void showXiaoShouMingXiList(StoreXiaoLiangMingXiEntity pageBean) {

    }

    @Override
    public void showSkuDetailList(StoreSkuDetailBean storeSkuDetailBean) {

    }

    @Override
    public void showGoodsAnalysisCategoryList(GoodsAnallysisCategoryEntity goodsAnallysisCategoryEntity) {

    }

    @Override
    public void showGoodsAnalysisSingleList(GoodsAnallysisSingleEntity goodsAnallysisSingleEntity) {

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
        // Ends both animations, since either refresh or load-more may have started the request.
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
        // Load-more stays in its no-more-data state until resetDataNo runs on the next refresh.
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
        // The page size is fixed at 10. Dates and conditions are read from the host's filter on
        // each call, so a changed filter applies to the next request.
        mPresenter.getStoreRankList(type, activity.getParentJudge().getStartDate(), activity.getParentJudge().getEndDate(), index, 10, activity.getParentJudge().getConditions());
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

        baseShowLoading("");

        index = 1;
        // Clearing the no-more-data flag lets load-more work again after an earlier query reached
        // its last page.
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
        // Code 1002 sets the no-network layout as the adapter's empty view and marks the load
        // failed. Any other code hides the list and table and shows llEmpty, but only while
        // recyclerView is still bound.
        if (type == 1002) {
            adapter.setEmptyView(R.layout.base_no_network);
            refreshDataError();
        } else {
            if (recyclerView != null) {
                recyclerView.setVisibility(View.GONE);
                table.setVisibility(View.GONE);
                llEmpty.setVisibility(View.VISIBLE);
                refreshDataFinish();
            }

        }
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        // Only the detail button reacts. The row is read from the adapter passed in at the clicked
        // position, and the host's whole filter is forwarded unchanged with the row's store code.
        if (view.getId() == R.id.tv_daogou_detail) {
            StoreRankEntity.EntitiesBean bean = (StoreRankEntity.EntitiesBean) adapter.getData().get(position);
            Intent intent = new Intent(getContext(), StoreAnalysisActivity.class);
            intent.putExtra("condition", activity.getParentJudge());
            intent.putExtra("store_code", bean.getSddm());
            startActivity(intent);
        }

    }

}
