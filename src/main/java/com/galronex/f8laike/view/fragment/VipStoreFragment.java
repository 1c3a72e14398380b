/*
 * Pages VIP store rows from the presenter and shows them either as a pull-to-refresh list or as a
 * SmartTable, chosen by the host VipStoreActivity's theme type. loadData wires up the RecyclerView
 * and refresh layout, then runs onRefresh. onRefresh resets the page index to 1 and empties both
 * lists, then getList asks the presenter for that page of 10 rows using the host's date range and
 * conditions. showVipStoreList appends each returned page to allList and feeds the adapter, then
 * advances index so load-more asks for the next page. setRefreshTheme then decides from allList
 * which of the list, table or empty views is visible.
 */
package com.galronex.f8laike.view.fragment;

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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.IVipAnalysisContract;
import com.galronex.f8laike.customview.helper.VipStoreTableHelper;
import com.galronex.f8laike.entity.TicketArchivesEntity;
import com.galronex.f8laike.entity.VIPJieGouEntity;
import com.galronex.f8laike.entity.VipAnalysisEntity;
import com.galronex.f8laike.entity.VipComsumerEntity;
import com.galronex.f8laike.entity.VipInfoEntity;
import com.galronex.f8laike.entity.VipStoreEntity;
import com.galronex.f8laike.entity.XiaoFeiLiuShuiEntity;
import com.galronex.f8laike.presenter.VipAnalysisPresenter;
import com.galronex.f8laike.view.activity.VipStoreActivity;
import com.galronex.f8laike.view.adapter.VipStoreAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class VipStoreFragment extends XDBaseFragment<IVipAnalysisContract.View, VipAnalysisPresenter> implements IVipAnalysisContract.View, OnRefreshListener, OnLoadMoreListener, OnItemChildClickListener {
    @BindView(R.id.rcv_history_car_type)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    private VipStoreAdapter adapter;
    /**
     * 1-based number of the next page to request; onRefresh sets it to 1 and each accepted page
     * adds one.
     */
    int index;
    /**
     * Category sent with every list request, read back from the "type" argument that newInstance
     * stores.
     */
    String type;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    private VipStoreActivity activity;
    /**
     * Rows backing the adapter in list mode; setRefreshTheme refills it from allList.
     */
    List<VipStoreEntity.EntitiesBean> list = new ArrayList<>();
    /**
     * Every row received since the last refresh, "hj" rows included; the table and the empty-view
     * check are both built from it.
     */
    private List<VipStoreEntity.EntitiesBean> allList = new ArrayList<>();
    @BindView(R.id.smartTable)
    SmartTable<VipStoreEntity.EntitiesBean> table;

    @Override
    public void initViewsAndEvents() {
        // Relies on the bundle set by newInstance; getArguments() returns null for a fragment
        // created without arguments.
        type = getArguments().getString("type");
        // The table starts hidden; setRefreshTheme shows it once theme 1 has rows.
        if (table != null) {
            table.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
    }

    /**
     * Must run before the first request in loadData, because showVipStoreList writes every reply
     * into adapter.
     */
    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new VipStoreAdapter(list);
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        adapter.setOnItemChildClickListener(this);
    }

    /**
     * Keeps type in the argument bundle so initViewsAndEvents can read it, including after the
     * system recreates the fragment.
     */
    public static Fragment newInstance(String type) {
        Fragment fragment = new VipStoreFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public VipAnalysisPresenter initPresenter() {
        return new VipAnalysisPresenter();
    }

    @Override
    public void loadData() {
        initRecyclerView();
        // The host is only taken when it is a VipStoreActivity; otherwise activity stays null,
        // getList sends nothing and setRefreshTheme returns at once.
        if (getActivity() instanceof VipStoreActivity) {
            activity = (VipStoreActivity) getActivity();
        }
        if (activity != null) {
            setRefreshTheme(activity.getThemeType());
        }
        // The first load goes through the same path as a pull-to-refresh, starting at page 1.
        onRefresh(refreshLayout);
    }

    /**
     * Reloads from page 1 on request from outside, but only while isAdd() holds.
     */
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

    /**
     * Ends both the refresh and load-more animations as successful; refreshDataError below ends
     * them with false.
     */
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

    /**
     * Marks the list as exhausted so further load-more gestures stop; resetDataNo undoes this on
     * each refresh.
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
    public void showVipList(VipAnalysisEntity entity) {

    }

    @Override
    public void showVipStoreList(VipStoreEntity entity) {
        // A page is accepted only while index is within the reported page count: with pageCount 3,
        // pages 1 to 3 are shown and index ends at 4, so the reply to the next load-more lands in
        // the else branch.
        if (entity != null && index <= entity.getPageCount()) {
            List<VipStoreEntity.EntitiesBean> entities = entity.getEntities();
            // The first page replaces whatever allList still held.
            if (index == 1) {
                this.allList.clear();
            }

            if (entities != null) {
                allList.addAll(entities);
            }
            // Rows handed to the adapter for this page only; in table theme 1 the "hj" rows are
            // dropped, in list theme every row is kept.
            List<VipStoreEntity.EntitiesBean> refreshList = new ArrayList<>();
            // the table theme leaves out the "hj" rows
            if (activity != null && activity.getThemeType() == 1 && entities != null) {
                for (VipStoreEntity.EntitiesBean item : entities) {
                    if (!"hj".equals(item.getDydm())) {
                        refreshList.add(item);
                    }
                }
            } else if (entities != null) {
                refreshList.addAll(entities);
            }

            llNodata.setVisibility(View.GONE);
            // Advancing only after a page is accepted makes the next getList ask for the following
            // page.
            index++;
            adapter.addData(refreshList);

            if (activity != null && table != null && activity.getThemeType() == 1) {
                // Rebuilds the table from all rows fetched so far, not just this page, again
                // without "hj" rows; runOnUiThread runs it at once when already on the UI thread
                // and posts it otherwise.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        List<VipStoreEntity.EntitiesBean> videoList = new ArrayList<>();
                        for (VipStoreEntity.EntitiesBean item : allList) {
                            if (!"hj".equals(item.getDydm())) {
                                videoList.add(item);
                            }
                        }
                        VipStoreTableHelper.updateVipStoreTable(activity, videoList, table, activity.getParentJudge());
                    }
                });
            }

            // Re-applies visibility now that allList may have gone from empty to filled.
            if (activity != null) {
                setRefreshTheme(activity.getThemeType());
            }
        } else {
            // No usable page: on the first page this shows the empty state, while on a later page
            // it only flags that no more data exists and keeps the rows already loaded.
            if (index == 1) {
                this.allList.clear();
                llNodata.setVisibility(View.VISIBLE);
                showErrorType(1001);
                if (activity != null) {
                    setRefreshTheme(activity.getThemeType());
                }
            } else {
                refreshDataNo();
            }
        }
    }

    @Override
    public void showhyxxList(VipInfoEntity entity) {

    }

    @Override
    public void showXFLSList(XiaoFeiLiuShuiEntity entity) {

    }

    @Override
    public void showTicketArchivesList(TicketArchivesEntity entity) {

    }

    @Override
    public void showXfjgList(List<VIPJieGouEntity> list) {

    }

    @Override
    public void showVipComsumerList(VipComsumerEntity entity) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getList();
    }

    /**
     * Requests page index with a page size of 10, taking start date, end date and conditions from
     * the host's parent judge; nothing is sent when the host or its judge is missing.
     */
    public void getList() {
        if (activity != null && activity.getParentJudge() != null) {
            mPresenter.getVipStoreList(type, activity.getParentJudge().getStartDate(), activity.getParentJudge().getEndDate(), index, 10, activity.getParentJudge().getConditions());
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        baseShowLoading("");
        // Index goes back to 1 and the no-more-data flag is cleared before the request, and both
        // lists are emptied so the first reply is not appended to old rows.
        index = 1;
        resetDataNo();
        clearList();
        allList.clear();
        getList();
    }

    /**
     * Besides clearing list, gives the adapter a fresh empty list so the list view is blank until
     * the first page arrives.
     */
    public void clearList() {
        list.clear();
        if (adapter != null) {
            adapter.setList(new ArrayList<>());
            adapter.notifyDataSetChanged();
        }
    }

    // themeType 0 shows the list, 1 shows the table
    public void setRefreshTheme(int themeType) {
        // Needs the host for the table helper and parent judge, so nothing changes until loadData
        // has found it.
        if (activity == null) {
            return;
        }
        View view = getRootView().findViewById(R.id.ll_empty);
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        if (llNodata != null)
            llNodata.setVisibility(View.GONE);
        // Visibility follows allList rather than the adapter, so a page made only of "hj" rows
        // still counts as data.
        if (allList.size() > 0) {
            recyclerView.setVisibility(themeType == 0 ? View.VISIBLE : View.GONE);

            if (table != null) {
                table.setVisibility(themeType == 1 ? View.VISIBLE : View.GONE);
            }

            // Table mode rebuilds the table from allList minus the "hj" rows and strips any header
            // views from the adapter.
            if (themeType == 1 && table != null) {
                List<VipStoreEntity.EntitiesBean> xiaoliangList = new ArrayList<>();
                for (VipStoreEntity.EntitiesBean item : allList) {
                    if (!"hj".equals(item.getDydm())) {
                        xiaoliangList.add(item);
                    }
                }

                VipStoreTableHelper.updateVipStoreTable(activity, xiaoliangList, table, activity.getParentJudge());
                if (adapter != null) {
                    adapter.removeAllHeaderView();
                    adapter.notifyDataSetChanged();
                }
            } else if (themeType == 0 && adapter != null) {
                list.clear();
                list.addAll(allList);
                adapter.setNewData(list);
            }
        } else {
            if (view != null)
                view.setVisibility(View.VISIBLE);
            if (llNodata != null)
                llNodata.setVisibility(View.VISIBLE);
            if (recyclerView != null)
                recyclerView.setVisibility(View.GONE);
            if (table != null)
                table.setVisibility(View.GONE);
        }
    }

    public String getType() {
        return type;
    }

    /**
     * errorType 1002 shows the no-network layout and marks the refresh as failed; any other code
     * shows the empty layout and finishes normally.
     */
    @Override
    public void showErrorType(int errorType) {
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
