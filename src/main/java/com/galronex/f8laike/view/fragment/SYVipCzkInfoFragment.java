/*
 * Lists a member's card records page by page in a load-more list. The member bean comes from the
 * arguments, and its phone number is sent with every request. loadData goes through onRefresh,
 * which restarts at page 1, empties the list and fetches; showVipCzkList appends each non-empty
 * page and moves the page counter forward. Load-more fetches the current page, and an empty first
 * page shows an empty view while an empty later page ends paging.
 */
package com.galronex.f8laike.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.cyvotor.library.base.XDBaseFragment;

import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.ISYIntegralAndMoneyListContract;
import com.galronex.f8laike.databinding.FragmentVipCzkInfoBinding;
import com.galronex.f8laike.entity.bean.VipCzkInfoBean;
import com.galronex.f8laike.entity.sy.SYCouponEntity;
import com.galronex.f8laike.entity.sy.SYIntegralEntity;
import com.galronex.f8laike.entity.sy.SYMoneyEntity;
import com.galronex.f8laike.entity.sy.SyVipDetailListEntity;
import com.galronex.f8laike.presenter.SYIntegralAndMoneyListPersenter;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.adapter.VipCzkInfoAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class SYVipCzkInfoFragment extends XDBaseFragment<ISYIntegralAndMoneyListContract.View, SYIntegralAndMoneyListPersenter> implements ISYIntegralAndMoneyListContract.View, OnRefreshListener, OnLoadMoreListener {

    private VipCzkInfoAdapter adapter;
    List<VipCzkInfoBean.DataBean> list = new ArrayList<>();

    private SyVipDetailListEntity.DataDTOX.DataDTO cbean;
    private FragmentVipCzkInfoBinding binding;

    public static Fragment newInstance(SyVipDetailListEntity.DataDTOX.DataDTO bean) {
        Fragment fragment = new SYVipCzkInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Returns 0 because the view is inflated through view binding in getLayoutView.
     */
    @Override
    public int getLayoutId() {
        return 0;
    }


    @Override
    protected View getLayoutView(ViewGroup container) {
        binding = FragmentVipCzkInfoBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initViewsAndEvents() {
        cbean = (SyVipDetailListEntity.DataDTOX.DataDTO) getArguments().getSerializable("bean");
        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.rcvList.setLayoutManager(layoutManager);
        adapter = new VipCzkInfoAdapter(list);
        binding.rcvList.setAdapter(adapter);
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
        // Pull-down refresh is turned off, so onRefresh runs only from loadData and users can only
        // load more.
        binding.refreshLayout.setEnableRefresh(false);
    }

    @Override
    public SYIntegralAndMoneyListPersenter initPresenter() {
        return new SYIntegralAndMoneyListPersenter();
    }

    @Override
    public void loadData() {
        onRefresh(binding.refreshLayout);
    }

    /**
     * Presenter toasts are not shown in this fragment.
     */
    @Override
    public void showToast(String toast) {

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
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
    }

    @Override
    public void refreshDataError() {
        binding.refreshLayout.finishLoadMore(false);
        binding.refreshLayout.finishRefresh(false);
    }

    @Override
    public void refreshDataNo() {
        binding.refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void resetDataNo() {
        binding.refreshLayout.resetNoMoreData();
    }

    @Override
    public void showErrorType(int errorType) {
        // 1002: network error
        if (errorType == 1002) {
            adapter.setEmptyView(R.layout.base_no_network);
            refreshDataError();
        } else {
            adapter.setEmptyView(R.layout.base_empty);
            refreshDataFinish();
        }
    }

    /**
     * The shared contract also delivers points, balance and coupon data; this fragment shows only
     * the card list, so these stay empty.
     */
    @Override
    public void showIntegral(SYIntegralEntity entity) {

    }

    @Override
    public void showMoney(SYMoneyEntity entity) {

    }

    @Override
    public void showCoupon(SYCouponEntity entity) {

    }

    /**
     * The next page to request, counted from 1. It advances only after a non-empty page arrives,
     * so a failed load-more asks for the same page again.
     */
    private int page = 1;

    @Override
    public void showVipCzkList(VipCzkInfoBean entity) {
        // For example, with totalPage 3, loading page 3 moves the counter to 4, and the next reply
        // hits page > totalPage and ends paging. If page 1 itself is empty, the empty view is
        // shown instead.
        if (entity == null || entity.getData() == null || entity.getData().size() <= 0 || page > entity.getTotalPage()) {
            if (page == 1) {
                showErrorType(1001);
            } else {
                refreshDataNo();
            }
        } else {
            page++;
            adapter.addData(entity.getData());
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets the page counter and the no-more-data flag before clearing and fetching, so a
        // list that reached its end can page again.
        page = 1;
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

    public void getList() {
        // Requests 10 records per page for the member's phone number in the user's shop, with "1"
        // as the third argument.
        mPresenter.getVipCzkList(page, 10, "1", cbean.getTel(), UserManager.getSYUserShopCode());
    }
}
