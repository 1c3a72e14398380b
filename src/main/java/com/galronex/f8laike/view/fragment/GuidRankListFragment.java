/*
 * Shows a paged guide ranking in one of two forms, a RecyclerView list or a SmartTable, and picks
 * between them by the host activity's theme type. Loading is driven by the refresh layout:
 * onRefresh resets the page counter and asks the StorePresenter for page 1, onLoadMore asks for
 * the next page, and the presenter answers through showGuidRankList or showErrorType. Every
 * request reads its dates and conditions from the host GuidRankListActivity, so that activity must
 * be captured before any page is fetched. Loaded rows go two ways: the adapter receives each page,
 * while allList gathers every page for the table.
 */
package com.galronex.f8laike.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.cyvotor.library.base.XDBaseFragment;

import com.alibaba.fastjson.JSONObject;
import com.bin.david.form.core.SmartTable;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.IStoreContract;
import com.galronex.f8laike.customview.helper.StoreRankTableHelper;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.GoodsAnallysisCategoryEntity;
import com.galronex.f8laike.entity.GoodsAnallysisSingleEntity;
import com.galronex.f8laike.entity.GuidRankEntity;
import com.galronex.f8laike.entity.StoreAnalysisEntity;
import com.galronex.f8laike.entity.StoreRankEntity;
import com.galronex.f8laike.entity.StoreSkuDetailBean;
import com.galronex.f8laike.entity.StoreXiaoLiangMingXiEntity;
import com.galronex.f8laike.presenter.StorePresenter;
import com.galronex.f8laike.view.activity.GuidRankListActivity;
import com.galronex.f8laike.view.activity.LingShouHuiZongDetailActivity;
import com.galronex.f8laike.view.adapter.GuidRankAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class GuidRankListFragment extends XDBaseFragment<IStoreContract.View, StorePresenter>
        implements IStoreContract.View, OnRefreshListener, OnLoadMoreListener, OnItemChildClickListener {
    @BindView(R.id.rcv_history_car_type)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    /**
     * Page number for the next request; onRefresh sets it to 1 and each accepted page increases
     * it.
     */
    int index;
    /**
     * Type string from the fragment arguments, passed unchanged to every list request.
     */
    String type;
    /**
     * Host that supplies the filter, theme type and permission; it stays null when the fragment
     * sits in another activity, and then getList sends nothing.
     */
    private GuidRankListActivity activity;
    /**
     * Backing list handed to the adapter; clearList empties it on each refresh.
     */
    List<GuidRankEntity.EntitiesBean> list = new ArrayList<>();
    private GuidRankAdapter adapter;
    private SmartTable<GuidRankEntity.EntitiesBean> table;

    @Override
    public void initViewsAndEvents() {
        // Reads the "type" argument stored by newInstance.
        type = getArguments().getString("type");
        // The table is looked up directly instead of bound, so it is null if the layout has no
        // smartTable view; setRefreshTheme checks for that.
        table = getRootView().findViewById(R.id.smartTable);
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            // Reapplies the host's current theme each time the page becomes visible, so the list
            // or table choice follows the host.
            setRefreshTheme(activity.getThemeType());
        }
    }

    /**
     * Theme 0 shows the list, theme 1 shows the table.
     */
    public void setRefreshTheme(int themeType) {
        LogUtils.i(allList.size() + "  setRefreshTheme=======" + themeType);
        // With rows loaded the theme picks which view shows; with none, showErrorType's non-1002
        // path hides both and shows llEmpty.
        if (allList.size() > 0) {
            llEmpty.setVisibility(View.GONE);
            recyclerView.setVisibility(themeType == 0 ? View.VISIBLE : View.GONE);
            if (table != null) {
                table.setVisibility(themeType == 1 ? View.VISIBLE : View.GONE);
            }
        } else {
            showErrorType(1001);
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new GuidRankAdapter(list);
        recyclerView.setAdapter(adapter);
        // Both refresh and load-more events come back to this fragment, which turns them into
        // presenter requests.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        adapter.setOnItemChildClickListener(this);
    }

    public static Fragment newInstance(String type) {
        Fragment mFragment = new GuidRankListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        mFragment.setArguments(bundle);
        return mFragment;
    }

    @Override
    public StorePresenter initPresenter() {
        return new StorePresenter();
    }

    @Override
    public void loadData() {
        // The adapter must exist before onRefresh, because clearList notifies it and
        // showGuidRankList adds pages to it.
        initRecyclerView();
        // The host is captured before the first request because getList reads every filter value
        // from it.
        if (getActivity() instanceof GuidRankListActivity) {
            activity = (GuidRankListActivity) getActivity();
        }
        onRefresh(refreshLayout);
    }

    public void setRefreshFragment() {
        // Reloads from page 1 only when isAdd() is true; otherwise the call does nothing.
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
        // Both indicators are ended, since a page request may have been started by either
        // onRefresh or onLoadMore.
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
        // Marks the list as fully loaded, so load-more stops firing until resetDataNo is called.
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
        // Without the host or its filter, no request is sent.
        if (activity != null && activity.getParentJudge() != null) {
            // Requests page index with 10 rows, using the host's start date, end date and
            // conditions.
            mPresenter.getGuidRankList(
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
        // Starting over at page 1 and clearing the no-more-data flag lets load-more work again
        // after the last page was reached earlier.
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

    /**
     * Every row loaded since the last first page; it fills the table and decides in
     * setRefreshTheme whether anything is shown.
     */
    private List<GuidRankEntity.EntitiesBean> allList = new ArrayList<>();

    @Override
    public void showGuidRankList(GuidRankEntity guidRankEntity) {
        // A page is accepted while index is at most the reported page count: with a page count of
        // 3, requests 1 to 3 add rows and request 4 falls to the else branch, which on a page
        // after the first marks no more data.
        if (guidRankEntity != null && index <= guidRankEntity.getPageCount()) {
            // Serial numbers are set per page and start at 1 each time, so the rows of a second
            // page of 10 are also numbered 1 to 10.
            initDataWithSerialNumber(guidRankEntity.getEntities());
            // allList is cleared only when page 1 arrives, not in onRefresh, so the table keeps
            // its old rows until new ones come in.
            if (index == 1) {
                allList.clear();
            }
            allList.addAll(guidRankEntity.getEntities());
            index++;
            adapter.addData(guidRankEntity.getEntities());
            // Runs the table rebuild on the main thread, passing the whole allList along with the
            // host's filter and permission.
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    StoreRankTableHelper.updateGuidRankTable(activity, allList, table, activity.getParentJudge(), activity.getPermission());
                }
            });
            setRefreshTheme(activity.getThemeType());
        } else {
            // A first page that is not accepted empties allList and shows the empty view; a later
            // one only ends paging.
            if (index == 1) {
                allList.clear();
                showErrorType(1001);
            } else {
                refreshDataNo();
            }
        }
    }

    private List<GuidRankEntity.EntitiesBean> initDataWithSerialNumber(List<GuidRankEntity.EntitiesBean> data) {
        if (data == null) {
            return new ArrayList<>();
        }
        for (int i = 0; i < data.size(); i++) {
            data.get(i).setSerialNumber(i + 1);
        }
        return data;
    }

    @Override
    public void showErrorType(int errorType) {
        // Code 1002 puts the base_no_network layout into the adapter and ends the request as
        // failed; every other code hides list and table, shows llEmpty and ends the request
        // normally.
        if (errorType == 1002) {
            adapter.setEmptyView(R.layout.base_no_network);
            refreshDataError();
        } else {
            recyclerView.setVisibility(View.GONE);
            table.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
            refreshDataFinish();
        }
    }

    @Override
    public void showStoreRankList(StoreRankEntity storeRankEntity) {

    }

    @Override
    public void showXiaoShouMingXiList(StoreXiaoLiangMingXiEntity storeXiaoLiangMingXiEntity) {

    }

    @Override
    public void showGoodsAnalysisCategoryList(GoodsAnallysisCategoryEntity goodsAnallysisCategoryEntity) {

    }

    @Override
    public void showGoodsAnalysisSingleList(GoodsAnallysisSingleEntity goodsAnallysisSingleEntity) {

    }

    @Override
    public void showSkuDetailList(StoreSkuDetailBean storeSkuDetailBean) {

    }

    @Override
    public void showStoreAnalysisList(StoreAnalysisEntity storeAnalysisEntity) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.ll_title_bar:
                // Row data is read from the adapter at the clicked position, so the detail screen
                // gets the row that was tapped.
                GuidRankEntity.EntitiesBean entity = (GuidRankEntity.EntitiesBean) adapter.getData().get(position);
                AppConditionEntity parentJudge = activity.getParentJudge();
                // The host's conditions string is parsed into a JSON object, or a new empty one is
                // used when parsing yields null, and the DYDM key is then set to a clause built
                // from the row's getDydm value, replacing any earlier DYDM entry.
                JSONObject condition = JSONObject.parseObject(parentJudge.getConditions());
                if (condition == null) {
                    condition = new JSONObject();
                }
                condition.put("DYDM", String.format("DIANYUAN.DYDM IN (''%s'')", entity.getDydm()));
                // A copy goes to the detail screen, so the host's filter stays unchanged.
                AppConditionEntity detailJudge = new AppConditionEntity();
                detailJudge.setDateType(parentJudge.getDateType());
                detailJudge.setStartDate(parentJudge.getStartDate());
                detailJudge.setEndDate(parentJudge.getEndDate());
                detailJudge.setConditions(condition.toString());
                // The detail screen receives the copied filter under "condition" and the host's
                // permission, with type 1 and empty queryType and queryValue.
                Intent intent = new Intent(getContext(), LingShouHuiZongDetailActivity.class);
                intent.putExtra("queryType", "");
                intent.putExtra("type", 1);
                intent.putExtra("queryValue", "");
                intent.putExtra("condition", detailJudge);
                intent.putExtra("permission", activity.getPermission());
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_two_inner_store;

    }

}
