/*
 * Shows a paged ticket archive list of one type, either as a RecyclerView or as a SmartTable
 * depending on the host activity's theme type. loadData sets up the adapter and refresh listeners,
 * then onRefresh resets the page counter to 1 and getList asks the presenter for that page, 10
 * rows at a time, using the date range and conditions from activity.getParentJudge().
 * showTicketArchivesList takes a page result, appends it to allList, advances index, and
 * setRefreshTheme decides which of the list, the table and the empty view to show. Pull-to-refresh
 * starts again from page 1, and load-more fetches the next page.
 */
package com.galronex.f8laike.view.fragment;

import android.os.Bundle;
import android.view.View;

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
import com.galronex.f8laike.customview.helper.TicketArchivesTableHelper;
import com.galronex.f8laike.entity.TicketArchivesEntity;
import com.galronex.f8laike.entity.VIPJieGouEntity;
import com.galronex.f8laike.entity.VipAnalysisEntity;
import com.galronex.f8laike.entity.VipComsumerEntity;
import com.galronex.f8laike.entity.VipInfoEntity;
import com.galronex.f8laike.entity.VipStoreEntity;
import com.galronex.f8laike.entity.XiaoFeiLiuShuiEntity;
import com.galronex.f8laike.presenter.VipAnalysisPresenter;
import com.galronex.f8laike.view.activity.TicketArchivesActivity;
import com.galronex.f8laike.view.adapter.TicketArchivesAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view side of the vip analysis contract; of its show methods, only the ticket archive
 * one does anything, the others are left empty.
 */
public class TicketArcHivesFragment extends XDBaseFragment<IVipAnalysisContract.View, VipAnalysisPresenter> implements IVipAnalysisContract.View, OnRefreshListener, OnLoadMoreListener, OnItemChildClickListener {
    @BindView(R.id.rcv_history_car_type)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.smartTable)
    SmartTable<TicketArchivesEntity.EntitiesDTO> table;
    private TicketArchivesAdapter adapter;
    /**
     * Read from the arguments and sent as the first argument of every page request.
     */
    String type;
    /**
     * Backing data for the adapter in list mode; setRefreshTheme refills it from allList when
     * theme 0 is chosen.
     */
    List<TicketArchivesEntity.EntitiesDTO> list = new ArrayList<>();
    /**
     * 请求的页码
     */
    int index;
    /**
     * Set in loadData only when the host is a TicketArchivesActivity; while it is null, getList
     * sends no request and setRefreshTheme returns at once.
     */
    private TicketArchivesActivity activity;
    /**
     * Every entry loaded since the last refresh, across all pages; the table is always drawn from
     * this whole list, and list mode is rebuilt from it.
     */
    private List<TicketArchivesEntity.EntitiesDTO> allList = new ArrayList<>();

    @Override
    public void initViewsAndEvents() {
        // Reads the arguments bundle without a null check, so the fragment has to be created
        // through newInstance.
        type = getArguments().getString("type");
        if (table != null) {
            // Hidden at start; setRefreshTheme shows it only in theme 1 when there is data.
            table.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        adapter = new TicketArchivesAdapter(list);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        adapter.setOnItemChildClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_two_inner;
    }

    /**
     * Stores the argument under the "type" key that initViewsAndEvents reads back.
     */
    public static Fragment newInstance(String arg) {
        Fragment fragment = new TicketArcHivesFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", arg);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public VipAnalysisPresenter initPresenter() {
        return new VipAnalysisPresenter();
    }


    @Override
    public void loadData() {
        // The adapter must exist before the first request, since showTicketArchivesList and
        // showErrorType call it without a null check.
        initRecyclerView();
        if (getActivity() instanceof TicketArchivesActivity) {
            activity = (TicketArchivesActivity) getActivity();
        }
        if (activity != null) {
            // allList is still empty here, so this call shows the empty view until the first page
            // arrives.
            setRefreshTheme(activity.getThemeType());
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
    public void showVipList(VipAnalysisEntity headEntity) {

    }

    @Override
    public void showVipComsumerList(VipComsumerEntity itemEntity) {

    }

    @Override
    public void showXFLSList(XiaoFeiLiuShuiEntity itemEntity) {

    }

    @Override
    public void showXfjgList(List<VIPJieGouEntity> list) {

    }

    @Override
    public void showhyxxList(VipInfoEntity vipInfoEntity) {

    }

    @Override
    public void showVipStoreList(VipStoreEntity itemEntity) {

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
        // Both are finished because either a pull-to-refresh or a load-more may have started the
        // request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void refreshDataError() {
        // Passing false ends both animations as failed.
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
    }

    @Override
    public void refreshDataNo() {
        // Stops further load-more requests until resetDataNo is called, which onRefresh does.
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void resetDataNo() {
        refreshLayout.resetNoMoreData();
    }

    @Override
    public void showTicketArchivesList(TicketArchivesEntity entity) {
        // A null result or a page past the page count ends paging: on page 1 the data is cleared
        // and the empty layout is shown, because 1001 takes the non-network branch of
        // showErrorType; on a later page only the no-more-data state is set. Example: pageCount 3,
        // three pages loaded, so index is 4 and the fourth request ends in refreshDataNo.
        if (entity == null || index > entity.getPageCount()) {
            if (index == 1) {
                allList.clear();
                showErrorType(1001);
                if (activity != null) {
                    setRefreshTheme(activity.getThemeType());
                }
            } else {
                refreshDataNo();
            }
        } else {
            List<TicketArchivesEntity.EntitiesDTO> entities = entity.getEntities();
            // The first page replaces whatever was accumulated; later pages are appended.
            if (index == 1) {
                allList.clear();
            }
            if (entities != null) {
                //数据返回
                allList.addAll(entities);
            }
            // index advances even when the page has no entities, so the next load-more asks for
            // the following page.
            index++;
            if (entities != null) {
                // The adapter receives only this page, while allList holds every page for the
                // table.
                adapter.addData(entities);
            }
            if (activity != null && table != null) {
                if (activity.getThemeType() == 1) {
                    // In table mode the table is redrawn from the full allList on the UI thread.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            TicketArchivesTableHelper.updateTicketArchivesTable(activity, allList, table, activity.getParentJudge());
                        }
                    });
                }
            }

            if (activity != null) {
                // In theme 0 this replaces the adapter data with allList; in theme 1 it redraws
                // the table from allList again.
                setRefreshTheme(activity.getThemeType());
            }
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // index was already advanced after the previous page, so this fetches the next one.
        getList();
    }

    public void getList() {
        if (activity != null && activity.getParentJudge() != null) {
            // Page size is fixed at 10, and the page number is the current index.
            mPresenter.getTicketArchivesList(type, activity.getParentJudge().getStartDate(), activity.getParentJudge().getEndDate(), index, 10, activity.getParentJudge().getConditions());
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        baseShowLoading("");
        // The counter goes back to 1 and the no-more-data flag is cleared, so load-more works
        // again after an earlier end of data.
        index = 1;
        resetDataNo();
        clearList();
        allList.clear();
        getList();
    }

    /**
     * Empties both the backing list and the adapter's data; the adapter check covers calls made
     * before loadData.
     */
    public void clearList() {
        list.clear();
        if (adapter != null) {
            adapter.setList(new ArrayList<>());
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * theme 0 shows the list and theme 1 the table; any other value hides both while data exists.
     * The empty view is hidden first and shown again only when allList is empty.
     */
    public void setRefreshTheme(int theme) {
        if (activity == null) return;
        View emptyView = getRootView().findViewById(R.id.ll_empty);
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
        if (allList.size() > 0) {
            recyclerView.setVisibility(theme == 0 ? View.VISIBLE : View.GONE);
            if (table != null) {
                table.setVisibility(theme == 1 ? View.VISIBLE : View.GONE);
            }
            if (theme == 1) {
                if (table != null) {
                    TicketArchivesTableHelper.updateTicketArchivesTable(activity, allList, table, activity.getParentJudge());
                    if (adapter != null) {
                        // Table mode removes any header views from the adapter.
                        adapter.removeAllHeaderView();
                        adapter.notifyDataSetChanged();
                    }
                }
            } else if (theme == 0) {
                if (adapter != null) {
                    // Rebuilt from allList so that switching back to list mode shows every loaded
                    // page, not just the last one.
                    list.clear();
                    list.addAll(allList);
                    adapter.setNewData(list);
                }

            }
        } else {
            // With no data, only the empty view is shown, and both the list and the table are
            // hidden.
            if (emptyView != null) {
                emptyView.setVisibility(View.VISIBLE);
            }
            if (recyclerView != null) {
                recyclerView.setVisibility(View.GONE);
            }
            if (table != null) {
                table.setVisibility(View.GONE);
            }
        }
    }

    public String getType() {
        return type;
    }

    @Override
    public void showErrorType(int errorType) {
        // 1002 shows the no-network layout and marks the refresh as failed; any other code shows
        // the plain empty layout and finishes normally.
        if (errorType == 1002) {
            adapter.setEmptyView(R.layout.base_no_network);
            refreshDataError();
        } else {
            adapter.setEmptyView(R.layout.base_empty);
            refreshDataFinish();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The switch has no cases, so child clicks reach this method but change nothing.
        switch (view.getId()) {

        }
    }
}
