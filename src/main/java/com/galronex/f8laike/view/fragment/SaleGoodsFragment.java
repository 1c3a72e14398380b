/*
 * Shows a paged list of sales detail rows for one type and customer, with per-row buttons that
 * open goods, inventory and movement screens. onAttach keeps the host SaleDetailListActivity,
 * whose getParentJudge supplies the date range and conditions for each request. initViewsAndEvents
 * reads the arguments and takes the MSA24 button permissions under menu MSA02, and
 * initRecyclerView hands these to the adapter. loadData builds the list and runs the first
 * refresh. index is the next page: onRefresh resets it to 1, showXiaoShouMingXiList appends a page
 * and increments it, and onLoadMore requests the current index.
 */
package com.galronex.f8laike.view.fragment;

import android.content.Context;
import android.content.Intent;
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
import com.galronex.f8laike.contract.IStoreContract;
import com.galronex.f8laike.entity.AppConditionEntity;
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
import com.galronex.f8laike.view.activity.InventoryDetailActivity;
import com.galronex.f8laike.view.activity.SaleDetailListActivity;
import com.galronex.f8laike.view.activity.SaleGoodsWaresActivity;
import com.galronex.f8laike.view.activity.SingleMovablePinActivity;
import com.galronex.f8laike.view.adapter.StoreXiaoLiangMingXiAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class SaleGoodsFragment extends XDBaseFragment<IStoreContract.View, StorePresenter> implements IStoreContract.View, OnRefreshListener, OnLoadMoreListener, OnItemChildClickListener {
    @BindView(R.id.rv_goods)
    RecyclerView recyclerView;
    @BindView(R.id.sr_sale_refresh)
    RefreshLayout refreshLayout;

    /**
     * Passed to the presenter as the first argument of every request.
     */
    String type;
    String customerCode;
    List<StoreXiaoLiangMingXiEntity.EntitiesBean> list = new ArrayList<>();
    private StoreXiaoLiangMingXiAdapter adapter;
    private AppConditionEntity appConditions = new AppConditionEntity();

    private SaleDetailListActivity activity;

    /**
     * Children of menu MSA24 under MSA02; stays null when there is no permission data or either
     * code is absent, and is given to the adapter as it stands.
     */
    private List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO> buttonPermissions;

    public SaleGoodsFragment() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // activity stays null for any other host, and getList then returns without making a
        // request.
        if (context instanceof SaleDetailListActivity) {
            activity = (SaleDetailListActivity) context;
        }
    }

    @Override
    public void initViewsAndEvents() {
        type = getArguments().getString("type");
        customerCode = getArguments().getString("customerCode");
        PermissionEntity.EntityDTO entityDTO = PermissionUtil.getPermission();
        if (entityDTO != null) {
            // If several MSA24 entries match, the last one found wins.
            for (PermissionEntity.EntityDTO.MenuPermissionsDTO menuPermissionsDTO : entityDTO.getMenuPermissions()) {
                if ("MSA02".equals(menuPermissionsDTO.getMenuCode()))
                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO childrenDTO : menuPermissionsDTO.getChildren()) {
                        if ("MSA24".equals(childrenDTO.getMenuCode())) {
                            buttonPermissions = childrenDTO.getChildren();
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
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // Takes buttonPermissions as it stands at this point, so it sees whatever
        // initViewsAndEvents has already set.
        adapter = new StoreXiaoLiangMingXiAdapter(list, buttonPermissions);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnLoadMoreListener(this);
        // Only load-more is wired here; refreshes come from loadData, setRefreshFragment and
        // direct onRefresh calls.
        refreshLayout.setEnableRefresh(false);
        adapter.setOnItemChildClickListener(this);
    }

    /**
     * Next page to request, 1-based and reset by onRefresh.
     */
    int index;

    public static Fragment newInstance(String type, String customerCode) {
        Fragment fragment = new SaleGoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("customerCode", customerCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sale_goods;
    }

    @Override
    public StorePresenter initPresenter() {
        return new StorePresenter();
    }

    @Override
    public void loadData() {
        initRecyclerView();
        onRefresh(refreshLayout);
    }

    public void setRefreshFragment() {
        // Refreshes only when isAdd() reports true.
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
    public void showStoreRankList(StoreRankEntity entity) {

    }

    @Override
    public void showGuidRankList(GuidRankEntity entity) {

    }

    @Override
    public void showStoreAnalysisList(StoreAnalysisEntity entity) {

    }

    @Override
    public void showSkuDetailList(StoreSkuDetailBean entity) {

    }

    @Override
    public void showGoodsAnalysisSingleList(GoodsAnallysisSingleEntity entity) {

    }

    @Override
    public void showGoodsAnalysisCategoryList(GoodsAnallysisCategoryEntity entity) {

    }

    @Override
    public void showXiaoShouMingXiList(StoreXiaoLiangMingXiEntity entity) {
        if (entity != null) {
            LogUtils.i("获取销售明细列表=====" + entity.getTotalCount());
        }
        // A non-null response is appended while index is at most its page count; with 3 pages, for
        // example, loads 1, 2 and 3 append rows and the fourth marks no more data. A null
        // response, or a page count of 0, on page 1 shows the empty view.
        if (entity != null && index <= entity.getPageCount()) {
            index++;
            adapter.addData(entity.getEntities());
        } else if (index == 1) {
            showErrorType(1001);
        } else {
            refreshDataNo();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getList();
    }

    public void getList() {
        // With no host or no filter conditions, no request is sent.
        if (activity == null || activity.getParentJudge() == null) {
            LogUtils.i("========getList()  return");
            return;
        }
        // Sends type, start and end dates, page index, page size 10, the conditions and the
        // customer code.
        mPresenter.getXiaoshouMingXiList(type, activity.getParentJudge().getStartDate(), activity.getParentJudge().getEndDate(), index, 10, activity.getParentJudge().getConditions(), customerCode);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        baseShowLoading("");
        // The page is reset and the no-more-data flag cleared before the list is emptied and the
        // first page is requested.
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
    public void showErrorType(int type) {
        if (type == 1002) {
            adapter.setEmptyView(R.layout.base_no_network);
            refreshDataError();
        } else {
            adapter.setEmptyView(R.layout.base_empty);
            refreshDataFinish();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads rows from the adapter passed in, which shadows the list field; the size check
        // ignores positions that are out of range.
        List<StoreXiaoLiangMingXiEntity.EntitiesBean> list = adapter.getData();
        if (list.size() > position) {
            StoreXiaoLiangMingXiEntity.EntitiesBean bean = list.get(position);
            int id = view.getId();
            if (id == R.id.tv_caigou_liushui) {
                Intent intent = new Intent(getActivity(), SaleGoodsWaresActivity.class);
                // Each screen receives the host's current filter conditions; the inventory and
                // movement screens also receive spdm as store_code, with kc_type 3.
                intent.putExtra("condition", activity.getParentJudge());
                intent.putExtra("spdm", bean.getSpdm());
                startActivity(intent);
            } else if (id == R.id.tv_kucun_xiangqing) {
                Intent intent = new Intent(getActivity(), InventoryDetailActivity.class);
                intent.putExtra("kc_type", 3);
                intent.putExtra("store_code", bean.getSpdm());
                intent.putExtra("condition", activity.getParentJudge());
                startActivity(intent);
            } else if (id == R.id.tv_singlemvow_xiangqing) {
                Intent intent = new Intent(getActivity(), SingleMovablePinActivity.class);
                intent.putExtra("store_code", bean.getSpdm());
                intent.putExtra("kc_type", 3);
                intent.putExtra("condition", activity.getParentJudge());
                startActivity(intent);
            }
        }

    }
}
