/*
 * Shows a paged list of retail records for the goods center screen, loaded ten rows at a time
 * through GoodsRetailPresenter. loadData wires the RecyclerView and refresh layout, captures the
 * host GoodsCenterInfoActivity, then runs onRefresh, which resets the page counter, clears the
 * shared list and asks for page 1 using the date type, date range and conditions held in the
 * activity's getParentJudge(). The presenter answers through the contract callbacks:
 * showGoodsDetailLS appends rows and advances the page, showErrorType picks the empty view, and
 * the refreshData methods stop the refresh layout's indicators. Load-more repeats getList with the
 * current page number.
 */
package com.galronex.f8laike.view.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.cyvotor.library.base.XDBaseFragment;

import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.IGoodsCenterRetailContract;
import com.galronex.f8laike.entity.GoodsCenterGoodsLSEntity;
import com.galronex.f8laike.presenter.GoodsRetailPresenter;
import com.galronex.f8laike.view.activity.GoodsCenterInfoActivity;
import com.galronex.f8laike.view.adapter.GoodsCenterRetailAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class GoodsCenterRetailFragment extends XDBaseFragment<IGoodsCenterRetailContract.View, GoodsRetailPresenter>
        implements IGoodsCenterRetailContract.View, OnRefreshListener, OnLoadMoreListener {


    @BindView(R.id.rcv_history_car_type)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    /**
     * Host activity, set only in loadData when the fragment sits in a GoodsCenterInfoActivity;
     * while it is null, getList sends no request.
     */
    private GoodsCenterInfoActivity activity;

    /**
     * The same list instance is handed to the adapter, so clearing it here empties what the
     * adapter shows.
     */
    List<GoodsCenterGoodsLSEntity.EntitiesBean> list = new ArrayList<>();

    private GoodsCenterRetailAdapter adapter;
    /**
     * Next page number to request, 1-based; onRefresh resets it to 1, and it is incremented only
     * after a non-empty page arrives.
     */
    int index;

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
    }


    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new GoodsCenterRetailAdapter(list);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // Plays the refresh header animation without calling onRefresh; the first request is made
        // explicitly in loadData.
        refreshLayout.autoRefreshAnimationOnly();
        // With pull-to-refresh disabled, new data comes only from loadData, setRefreshFragment or
        // load-more.
        refreshLayout.setEnableRefresh(false);

    }

    public static Fragment newInstance() {
        Fragment fragment = new GoodsCenterRetailFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_goods_center_wu_han;
    }

    @Override
    public GoodsRetailPresenter initPresenter() {
        return new GoodsRetailPresenter();
    }


    @Override
    public void initViewsAndEvents() {

    }

    @Override
    public void loadData() {
        // initRecyclerView must run first because clearList and the presenter callbacks use
        // adapter. The activity must be captured before onRefresh, or getList skips the first
        // request.
        initRecyclerView();
        if (getActivity() instanceof GoodsCenterInfoActivity) {
            activity = (GoodsCenterInfoActivity) getActivity();
        }
        onRefresh(refreshLayout);
    }

    /**
     * Reloads from page 1 only when isAdd() returns true; the index assignment here is repeated by
     * onRefresh.
     */
    public void setRefreshFragment() {
        if (isAdd()) {
            index = 1;
            onRefresh(refreshLayout);
        }
    }

    @Override
    public void showToast(String toast) {
        baseShowToast(toast);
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
    public void onLoadMore(RefreshLayout refreshLayout) {
        getList();
    }

    /**
     * Requests page index with a page size of 10, reading every filter value fresh from the
     * activity's getParentJudge() on each call.
     */
    public void getList() {
        if (activity == null || activity.getParentJudge() == null) return;
        mPresenter.getGoodsCenterGoodsLS(activity.getParentJudge().getDateType()
                , activity.getParentJudge().getStartDate(), activity.getParentJudge().getEndDate()
                , index, 10, activity.getParentJudge().getConditions());
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Clearing the no-more-data flag lets load-more work again after an earlier last page. The
        // list is emptied before the page-1 request so that new rows are not appended to old ones.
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
    public void showGoodsDetailLS(GoodsCenterGoodsLSEntity goodsCenterGoodsLSEntity) {
        // Example: page 1 returns rows, so they are appended and index becomes 2. If page 2 is
        // then empty, index is not 1, so the layout is marked as having no more data. An empty or
        // null first page instead shows the base_empty view.
        if (goodsCenterGoodsLSEntity != null && goodsCenterGoodsLSEntity.getEntities() != null
                && !goodsCenterGoodsLSEntity.getEntities().isEmpty()) {
            index++;
            adapter.addData(goodsCenterGoodsLSEntity.getEntities());
        } else {//没有数据的时候
            if (index == 1) {
                showErrorType(1001);
            } else {
                refreshDataNo();
            }
        }
    }

    @Override
    public void showErrorType(int errorType) {
        // Code 1002 shows the no-network layout and ends loading as failed; every other code, such
        // as the 1001 used for an empty first page, shows the empty layout and ends loading as
        // finished.
        if (errorType == 1002) {//无网络
            adapter.setEmptyView(R.layout.base_no_network);
            refreshDataError();
        } else {
            adapter.setEmptyView(R.layout.base_empty);
            refreshDataFinish();
        }
    }
}
