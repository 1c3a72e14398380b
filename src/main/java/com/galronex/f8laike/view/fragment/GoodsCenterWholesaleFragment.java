/*
 * Shows a paged list of wholesale records for the goods center screen, fetched ten rows at a time
 * through GoodsWholesalePresenter using the date type, date range and conditions from the host
 * GoodsCenterInfoActivity. loadData wires the views and captures the activity, and onRefresh
 * resets to page 1 and clears the shared list. Load-more calls getList again, and presenter
 * callbacks append rows, choose the empty view or stop the refresh indicators. Tapping a row's
 * wholesale button opens PiFaHuiZongDetailActivity with the current filters narrowed to that row's
 * code.
 */
package com.galronex.f8laike.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.cyvotor.library.base.XDBaseFragment;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.IGoodsCenterWholesaleContract;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.GoodsCenterGoodsPFEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.PiFaHuiZongDetailEntity;
import com.galronex.f8laike.presenter.GoodsWholesalePresenter;
import com.galronex.f8laike.view.activity.GoodsCenterInfoActivity;
import com.galronex.f8laike.view.activity.PiFaHuiZongDetailActivity;
import com.galronex.f8laike.view.adapter.GoodsCenterWholesaleAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class GoodsCenterWholesaleFragment
        extends XDBaseFragment<IGoodsCenterWholesaleContract.View, GoodsWholesalePresenter>
        implements IGoodsCenterWholesaleContract.View, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.rcv_history_car_type)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    /**
     * Null until loadData finds a GoodsCenterInfoActivity host; both getList and the wholesale
     * button handler do nothing while it is null.
     */
    private GoodsCenterInfoActivity activity;

    List<GoodsCenterGoodsPFEntity.EntitiesBean> list = new ArrayList<>();

    private GoodsCenterWholesaleAdapter adapter;
    /**
     * Next page to request, starting at 1; unlike the retail list, it advances after any non-null
     * response, even an empty one.
     */
    int index;

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new GoodsCenterWholesaleAdapter(list);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.autoRefreshAnimationOnly();
        refreshLayout.setEnableRefresh(false);
        // Row button clicks read the clicked adapter's data. The handler ignores other child
        // views, a position beyond the data, and rows whose getNum() is 0.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<GoodsCenterGoodsPFEntity.EntitiesBean> data = adapter.getData();
                if (view.getId() == R.id.ll_wholesale_btn) {
                    if (activity == null || data.size() <= position) return;
                    GoodsCenterGoodsPFEntity.EntitiesBean entitiesBean = data.get(position);
                    if (entitiesBean.getNum() == 0) return;
                    PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO permission = activity.getPermission();
                    AppConditionEntity parentJudge = activity.getParentJudge();
                    // Builds a detail filter from a freshly parsed copy of the parent conditions:
                    // the SPDM entry is dropped and a KHDM entry for this row's code is added. For
                    // a code C01, the KHDM value becomes KEHU.KHDM IN (''C01''). The date type and
                    // dates are copied unchanged into a new AppConditionEntity, so the activity's
                    // own filter is left as it was.
                    JSONObject jsonObject = JSONObject.parseObject(parentJudge.getConditions());
                    jsonObject.remove("SPDM");
                    jsonObject.put("KHDM", "KEHU.KHDM IN (''" + entitiesBean.getCode() + "'')");
                    AppConditionEntity condition = new AppConditionEntity();
                    condition.setDateType(parentJudge.getDateType());
                    condition.setStartDate(parentJudge.getStartDate());
                    condition.setEndDate(parentJudge.getEndDate());
                    condition.setConditions(jsonObject.toJSONString());
                    // The detail screen receives these extras: queryType SP, the activity's
                    // getSpdm() value as queryValue, the permission node and the narrowed
                    // condition.
                    Intent intent = new Intent(activity, PiFaHuiZongDetailActivity.class);
                    intent.putExtra("queryType", "SP");
                    intent.putExtra("queryValue", activity.getSpdm());
                    intent.putExtra("permission", permission);
                    intent.putExtra("condition", condition);
                    startActivity(intent);
                }
            }
        });
    }

    public static Fragment newInstance() {
        Fragment fragment = new GoodsCenterWholesaleFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_goods_center_wu_han;
    }

    @Override
    public GoodsWholesalePresenter initPresenter() {
        return new GoodsWholesalePresenter();
    }


    @Override
    public void initViewsAndEvents() {

    }

    @Override
    public void loadData() {
        initRecyclerView();
        if (getActivity() instanceof GoodsCenterInfoActivity) {
            activity = (GoodsCenterInfoActivity) getActivity();
        }
        // Adapter and listeners are set up first and the activity is captured next, so the page-1
        // request in onRefresh has both.
        onRefresh(refreshLayout);
    }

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

    @Override
    public void getDetailSuccess(PiFaHuiZongDetailEntity piFaHuiZongDetailEntity) {

    }

    public void getList() {
        if (activity == null || activity.getParentJudge() == null) return;
        // Requests page index with 10 rows, passing an empty string as the last argument.
        mPresenter.getGoodsCenterGoodsPF(activity.getParentJudge().getDateType()
                , activity.getParentJudge().getStartDate(), activity.getParentJudge().getEndDate()
                , index, 10
                , activity.getParentJudge().getConditions(), "");
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets paging and the no-more-data state and empties the list before asking for page 1.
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
    public void showGoodsDetailPF(GoodsCenterGoodsPFEntity goodsCenterGoodsPFEntity) {

        // Trace: page 1 with rows appends them and index becomes 2. Page 1 with an empty list
        // shows base_empty and still advances index to 2, so a later empty load-more ends with no
        // more data. A null response leaves index unchanged.
        if (goodsCenterGoodsPFEntity != null) {
            List<GoodsCenterGoodsPFEntity.EntitiesBean> entities = goodsCenterGoodsPFEntity.getEntities();
            if (entities.size() > 0) {
                adapter.addData(entities);
            } else {
                if (index == 1) {
                    showErrorType(1001);
                } else {
                    refreshDataNo();
                }
            }
            index++;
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
        // Code 1002 shows the no-network layout and finishes loading as failed; other codes show
        // the empty layout and finish normally.
        if (errorType == 1002) {//无网络
            adapter.setEmptyView(R.layout.base_no_network);
            refreshDataError();
        } else {
            adapter.setEmptyView(R.layout.base_empty);
            refreshDataFinish();
        }
    }

}
