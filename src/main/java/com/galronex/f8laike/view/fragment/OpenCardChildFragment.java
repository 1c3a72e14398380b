/*
 * Shows a paged list of open-card detail rows for one type, with a header built from the sddm,
 * sdmc, allvip and zjvip values of the latest response. loadData sets up the RecyclerView,
 * captures the host OpenCardActivity and calls onRefresh. onRefresh resets index to 1, clears the
 * rows and calls getList, which asks MarketingPresenter for that page of 20 rows using the dates
 * and conditions from the activity's getParentJudge(). showOpenCardInfo appends each page or stops
 * paging, showErrorType picks an empty view, and onLoadMore raises index to fetch the next page.
 */
package com.galronex.f8laike.view.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.cyvotor.library.base.XDBaseFragment;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.IMarketingContract;
import com.galronex.f8laike.databinding.HeaderOpenCardBinding;
import com.galronex.f8laike.entity.bean.OpenCardBean;
import com.galronex.f8laike.entity.bean.RfmInfoBean;
import com.galronex.f8laike.entity.bean.UnsalableBean;
import com.galronex.f8laike.presenter.MarketingPresenter;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.marketing.OpenCardActivity;
import com.galronex.f8laike.view.adapter.OpenCardAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class OpenCardChildFragment extends XDBaseFragment<IMarketingContract.View, MarketingPresenter> implements IMarketingContract.View, OnRefreshListener, OnLoadMoreListener, OnItemChildClickListener {

    @BindView(R.id.rcv_history_car_type)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    /**
     * Current page number sent with each request; onRefresh sets it to 1, each load-more adds one,
     * and showOpenCardInfo compares it with getPageCount.
     */
    int index;

    private OpenCardAdapter adapter;

    String type;
    /**
     * clearList empties this list and notifies the adapter, which is constructed over it in
     * initRecyclerView.
     */
    List<OpenCardBean.DetailBean> list = new ArrayList<>();
    private HeaderOpenCardBinding headerBinding;
    private OpenCardActivity activity;

    @Override
    public void initViewsAndEvents() {
        // getArguments() is null unless the fragment was created through newInstance or given
        // arguments, so this line throws for a bare instance.
        type = getArguments().getString("type");
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
    }

    private void initRecyclerView() {


        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        adapter = new OpenCardAdapter(list);
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnLoadMoreListener(this);
        // Pull-to-refresh is turned off, so the first page is requested only through onRefresh
        // calls from loadData and setRefreshFragment.
        refreshLayout.setEnableRefresh(false);

        adapter.setOnItemChildClickListener(this);

    }

    private void initHeader(OpenCardBean bean) {
        // Each non-empty page calls initHeader, so the old header is removed first to keep a
        // single header filled from the latest response.
        adapter.removeAllHeaderView();
        headerBinding = HeaderOpenCardBinding.inflate(getLayoutInflater());

        headerBinding.tvOpenSdmc.setText("[" + bean.getSddm() + "]" + bean.getSdmc());
        headerBinding.tvOpenTotal.setText(bean.getAllvip() + "");
        headerBinding.tvOpenTotalNew.setText(bean.getZjvip() + "");
        adapter.addHeaderView(headerBinding.getRoot());
    }

    public static Fragment newInstance(String type) {
        Fragment fragment = new OpenCardChildFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_two_inner;
    }

    @Override
    public MarketingPresenter initPresenter() {
        return new MarketingPresenter();
    }

    @Override
    public void loadData() {
        // The adapter must exist before onRefresh, because callbacks such as showErrorType use it
        // without a null check. activity must be set before getList, which sends nothing while it
        // is null.
        initRecyclerView();
        if (getActivity() instanceof OpenCardActivity) {
            activity = (OpenCardActivity) getActivity();
        }

        onRefresh(refreshLayout);
    }

    public void setRefreshFragment() {
        if (isAdd()) {
            onRefresh(refreshLayout);
        }
    }

    @Override
    public void showToast(String message) {
        baseShowToast(message);
    }

    @Override
    public void showLoading(String message) {
        baseShowLoading(message);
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
        index++;
        getList();
    }

    public void getList() {
        if (activity != null && activity.getParentJudge() != null) {
            // Page size is fixed at "20". Dates and conditions are read from getParentJudge() at
            // call time, so a later refresh picks up changed filters.
            mPresenter.getOpenCardInfo(UserManager.getSYUserDydm(), type, activity.getParentJudge().getStartDate(), activity.getParentJudge().getEndDate(), index + "", "20", activity.getParentJudge().getConditions());
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }


    //刷新
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        index = 1;
        // No-more-data is reset and the rows are cleared before the request, so page 1 starts from
        // an empty list and load-more works again.
        resetDataNo();
        clearList();
        getList();
    }


    //清空
    public void clearList() {
        list.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public void showErrorType(int errorCode) {
        // Code 1002 shows base_no_network and ends refresh and load-more as failed. Any other
        // code, including the 1001 passed from showOpenCardInfo, shows base_empty and finishes
        // normally.
        if (errorCode == 1002) {
            adapter.setEmptyView(R.layout.base_no_network);
            refreshDataError();
        } else {
            LogUtils.i("====无数据");
            adapter.setEmptyView(R.layout.base_empty);
            refreshDataFinish();
        }
    }

    @Override
    public void showOpenCardInfo(OpenCardBean openCardBean) {

        // A page is used only while index is within getPageCount. Example: with pageCount 2 and
        // index 3 the else branch runs, and since index is not 1 it calls refreshDataNo, which
        // stops load-more. A null bean or an empty first page shows the empty view instead.
        if (openCardBean != null && index <= openCardBean.getPageCount()) {
            List<OpenCardBean.DetailBean> nowDatas = openCardBean.getDetail();
            if (nowDatas != null && nowDatas.size() > 0) {
                initHeader(openCardBean);
                adapter.addData(nowDatas);
            } else {
                if (index == 1) {
                    showErrorType(1001);
                } else {
                    refreshDataNo();
                }
            }
        } else {
            if (index == 1) {
                showErrorType(1001);
            } else {
                refreshDataNo();
            }
        }
    }

    @Override
    public void showUnsalableInfo(UnsalableBean unsalableBean) {

    }

    @Override
    public void showRfmInfo(RfmInfoBean rfmInfoBean) {

    }

}
