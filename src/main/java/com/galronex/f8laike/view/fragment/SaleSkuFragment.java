/*
 * Shows one customer's SKU sales detail for a single date type as a list that loads one page at a
 * time. loadData builds the list and calls onRefresh. onRefresh resets the page counter and the
 * list, then calls getList, which takes the dates and conditions from the host
 * SaleDetailListActivity's parent judge and asks StorePresenter for a page. The presenter answers
 * through the IStoreContract.View callbacks: showSkuDetailList appends a page or ends paging, and
 * showErrorType picks the empty view. Only the SKU-detail and refresh callbacks do anything; the
 * other view callbacks are left empty.
 */
package com.galronex.f8laike.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.cyvotor.library.base.XDBaseFragment;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.IStoreContract;
import com.galronex.f8laike.entity.GoodsAnallysisCategoryEntity;
import com.galronex.f8laike.entity.GoodsAnallysisSingleEntity;
import com.galronex.f8laike.entity.GuidRankEntity;
import com.galronex.f8laike.entity.StoreAnalysisEntity;
import com.galronex.f8laike.entity.StoreRankEntity;
import com.galronex.f8laike.entity.StoreSkuDetailBean;
import com.galronex.f8laike.entity.StoreXiaoLiangMingXiEntity;
import com.galronex.f8laike.presenter.StorePresenter;
import com.galronex.f8laike.view.activity.SaleDetailListActivity;
import com.galronex.f8laike.view.adapter.StoreSkuAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class SaleSkuFragment extends XDBaseFragment<IStoreContract.View, StorePresenter> implements IStoreContract.View, OnRefreshListener, OnLoadMoreListener, OnItemChildClickListener {


    @BindView(R.id.sr_sku_refresh)
    RefreshLayout refreshLayout;
    @BindView(R.id.rv_sku)
    RecyclerView recyclerView;
    /**
     * Created in initRecyclerView, which runs from loadData, so showErrorType and
     * showSkuDetailList must not run before loadData.
     */
    private StoreSkuAdapter adapter;
    /**
     * Date type passed to the presenter, e.g. "TODAY" or "CUSTOM", as set by SaleSkuMainFragment.
     */
    String type;
    String customerCode;
    /**
     * Handed to the adapter when it is built; clearList empties this same list.
     */
    List<StoreSkuDetailBean.EntitiesBean> list=new ArrayList<>();
    /**
     * Next page number to request; it starts at 1 on every refresh.
     */
    int index;
    private SaleDetailListActivity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any other host leaves activity null, and getList then returns without sending a request.
        if (context instanceof SaleDetailListActivity) {
            this.activity = (SaleDetailListActivity) context;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sale_sku;
    }

    @Override
    public void initViewsAndEvents() {
        // getArguments() is assumed non-null, so this fragment must be created through
        // newInstance.
        type=getArguments().getString("type");
        customerCode=getArguments().getString("customerCode");
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new StoreSkuAdapter(list);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnLoadMoreListener(this);
        // Pull-to-refresh is turned off, so onRefresh runs only from loadData and
        // setRefreshFragment; the user can only load more.
        refreshLayout.setEnableRefresh(false);
        adapter.setOnItemChildClickListener(this);
    }

    public static Fragment newInstance(String type,String code) {
        Fragment fragment = new SaleSkuFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("customerCode", code);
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
        onRefresh(refreshLayout);
    }

    /**
     * Called by SaleSkuMainFragment after new query conditions arrive; it reloads only when
     * isAdd() is true.
     */
    public void setRefreshFragment() {
        if(isAdd()){
            onRefresh(refreshLayout);
        }
    }

    @Override
    public void showToast(String message) {
        baseShowToast(message);
    }

    @Override
    public void showLoading(String showText) {
        baseShowLoading(showText);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    public void showGuidRankList(GuidRankEntity guidRankEntity) {
    }

    @Override
    public void showStoreAnalysisList(StoreAnalysisEntity storeAnalysisEntity) {
    }

    @Override
    public void showStoreRankList(StoreRankEntity storeRankEntity) {
    }

    @Override
    public void showXiaoShouMingXiList(StoreXiaoLiangMingXiEntity storeXiaoLiangMingXiEntity) {
    }

    @Override
    public void showSkuDetailList(StoreSkuDetailBean skuDetailBean) {
        // Paging trace with pageCount 2: page 1 is appended and index becomes 2; page 2 is
        // appended and index becomes 3; the next load asks for page 3, which fails this test, so
        // the footer shows no more data. With pageCount 0 the first answer fails at index 1 and
        // the empty view is shown instead.
        if(this.index<=skuDetailBean.getPageCount()){
            this.index++;
            this.adapter.addData(skuDetailBean.getEntities());
        }else{
            if(this.index==1){
                showErrorType(1001);
            }else{
                refreshDataNo();
            }
        }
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
    public void getList(){
        // The parent judge supplies the dates and conditions, so no request can be built without
        // it.
        if (this.activity == null || this.activity.getParentJudge() == null) {
            LogUtils.i("getList  return");
            return;
        }
        JSONObject jsonRequest = new JSONObject();
        // Restricts rows to this customer code, quoted inside doubled single quotes.
        jsonRequest.put("KHDM", "KEHU.KHDM = ''" + quoteLiteral(this.customerCode) + "''");
        // Writes this fragment's condition into the parent judge's shared conditions and reads it
        // back for the request, so each call replaces whatever conditions were stored there
        // before.
        activity.getParentJudge().setConditions(jsonRequest.toString());
        LogUtils.i(jsonRequest.toJSONString());
        // Asks for page index with 10 rows per page.
        mPresenter.getSkuDetail(type, activity.getParentJudge().getStartDate(), activity.getParentJudge().getEndDate(),  index,10, activity.getParentJudge().getConditions(), "");
    }
    /**
     * Turns each single quote into four, e.g. "O'B" becomes "O''''B". A null value stays null, and
     * the condition then contains the text "null".
     */
    private static String quoteLiteral(String value) {
        if (value == null) {
            return null;
        }
        return value.replace("'", "''''");
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Shows a loading indicator without text before the first page is requested.
        baseShowLoading("");
        // These steps must come before getList: page 1 must be requested, a finished "no more
        // data" footer must be reset so loading more works again, and the old rows must be cleared
        // so the new page is not added after them.
        index=1;
        resetDataNo();
        clearList();
        getList();
    }

    public void clearList() {
        list.clear();
        // The adapter is still null if this runs before loadData.
        if(adapter!=null){
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showErrorType(int errorType) {
        // 1002 shows the no-network view and finishes the refresh as failed. Every other code,
        // including the 1001 sent from showSkuDetailList, shows the plain empty view and finishes
        // it as successful.
        if (errorType == 1002) {
            adapter.setEmptyView(R.layout.base_no_network);
            refreshDataError();
        } else {
            adapter.setEmptyView(R.layout.base_empty);
            refreshDataFinish();
        }
    }

    /**
     * Child clicks are received, but no view id leads to any action.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int viewId = view.getId();

    }

    @Override
    public void showGoodsAnalysisCategoryList(GoodsAnallysisCategoryEntity goodsAnallysisCategoryEntity) {
    }

    @Override
    public void showGoodsAnalysisSingleList(GoodsAnallysisSingleEntity goodsAnallysisSingleEntity) {
    }
}
