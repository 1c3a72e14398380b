/*
 * Lists deposit orders for pickup, loaded page by page from the presenter with 15 rows per page.
 * Every call sends the shop code, an empty phone and an empty order number. Pull-to-refresh is
 * disabled: onRefresh runs once at start to load page 1, and load-more moves to the next page. All
 * loaded rows build up in allData, which the search box filters locally by order-number substring.
 * Tapping a row's child view asks for that order's detail, which showDepositDetail either opens in
 * SYXiaoShouDepositActivity when launched with from_activity "mainActivity" or returns to the
 * caller as RESULT_OK before finishing.
 */
package com.galronex.f8laike.view.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.cyvotor.library.base.XDBaseActivity;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.ISYHistoryPendingOrderContract;
import com.galronex.f8laike.databinding.ActivityHistoryDepositOrderBinding;
import com.galronex.f8laike.entity.bean.DepositDetailBean;
import com.galronex.f8laike.entity.bean.DepositHistoryBean;
import com.galronex.f8laike.entity.bean.DepositListBean;
import com.galronex.f8laike.entity.bean.DepositReturnInfoBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.sy.PrintEntity;
import com.galronex.f8laike.entity.sy.SYHoldOrderEntity;
import com.galronex.f8laike.entity.sy.SyPendingOrderDateEntity;
import com.galronex.f8laike.presenter.SYHistoryPendingOrderPersenter;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.adapter.HistoryDepositOrderAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class SyDepositGetGoodsActivity extends XDBaseActivity<ISYHistoryPendingOrderContract.View, SYHistoryPendingOrderPersenter> implements ISYHistoryPendingOrderContract.View, OnItemChildClickListener, OnLoadMoreListener,OnRefreshListener {
    private ActivityHistoryDepositOrderBinding binding;
    private HistoryDepositOrderAdapter adapter;
    private List<DepositHistoryBean.DataBean> data;
    /**
     * Every row loaded since the last refresh, across pages; the search filters this list, not the
     * adapter's.
     */
    private List<DepositHistoryBean.DataBean> allData = new ArrayList<>();
    private String fromActiviy;
    /**
     * phone and djbh stay empty strings in this class and are always sent as the request filters.
     */
    private String phone="";
    private String djbh="";
    /**
     * 1-based; reset to 1 by onRefresh and incremented by onLoadMore.
     */
    private int page=1;
    private int page_size=15;

    @Override
    protected View getLayoutView() {
        binding = ActivityHistoryDepositOrderBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void showDepositHistory(DepositHistoryBean depositHistoryBean) {
        // Page 1 replaces the adapter list and later pages are appended; allData gets the rows
        // either way. An empty page 1 shows the empty view, and an empty later page marks no more
        // data. A null bean changes nothing.
        if(depositHistoryBean!=null){
        data=depositHistoryBean.getData();
            if(data!=null&&data.size()>0){
                if(page==1){
                    allData.clear();
                    adapter.setNewData(data);
                }else {
                adapter.addData(data);
                }
                allData.addAll(data);
            }else {
                if(page==1){
                    showErrorType(1001);
                }else {
                    refreshDataNo();
                }
            }
        }

    }

    @Override
    public void showDepositDetail(DepositDetailBean depositDetailBean) {
        // Launched from the main screen, the detail opens the deposit sale screen; otherwise it
        // goes back to the caller as the result.
        if ("mainActivity".equals(fromActiviy)) {
            Intent intent = new Intent(this, SYXiaoShouDepositActivity.class);
            LogUtils.i("跳转订金单详情");
            intent.putExtra("order",depositDetailBean);
            startActivity(intent);
        } else {
            Intent intent = new Intent();
            intent.putExtra("order",depositDetailBean);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    @Override
    public void initViewsAndEvents() {
        fromActiviy = getIntent().getStringExtra("from_activity");
        setBackView();
        setTitleName("取货列表");
        initRecyclerView();
        initSerach();
    }

    @Override
    public void showPrintSuccess(PrintEntity entity) {

    }

    @Override
    public void showReturnInfo(DepositReturnInfoBean depositReturnInfoBean) {

    }

    @Override
    public void showReturnSuccess(FormNullEntity entity) {

    }

    private void initRecyclerView() {
        LinearLayoutManager lin=new LinearLayoutManager(this);
        binding.rcvDaogou.setLayoutManager(lin);
        // data is still null here, so the adapter starts empty.
        adapter=new HistoryDepositOrderAdapter(data);
        binding.rcvDaogou.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
        binding.refreshLayout.setOnRefreshListener(this);
        // Refresh gestures are off; the direct onRefresh call below is what loads the first page.
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setOnLoadMoreListener(this);
        onRefresh(binding.refreshLayout);
    }

    private void initSerach() {
        binding.edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filters all loaded rows by substring of the order number and shows the
                // matches. A blank query shows all loaded rows.
                List<DepositHistoryBean.DataBean> searchList = new ArrayList<>();
                // A blank or whitespace-only query restores every loaded row.
                if ("".equals(s.toString().trim())||s.toString().trim().length()==0) {
                    searchList.addAll(allData);
                } else {
                    // Keeps rows whose order number contains the trimmed query, so "012" matches
                    // any number containing "012".
                    for (int i = 0; i < allData.size(); i++) {
                        if (allData.get(i).getDjbh().contains(s.toString().trim())) {
                            searchList.add(allData.get(i));
                        }
                    }
                }
                // Replaces only the shown list; allData is left intact, so clearing the query
                // brings every row back.
                adapter.setNewData(searchList);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public SYHistoryPendingOrderPersenter initPresenter() {
        return new SYHistoryPendingOrderPersenter();
    }

    @Override
    public void addNetCount() {

    }

    @Override
    public void deleteNetCount() {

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
            // Ends both the refresh and load-more indicators, since either may be running.
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.finishLoadMore();
        baseHideLoading();
    }

    @Override
    public void refreshDataError() {
            binding.refreshLayout.finishLoadMore(false);
            binding.refreshLayout.finishRefresh(false);
        baseHideLoading();
    }

    @Override
    public void refreshDataNo() {
        binding.refreshLayout.finishLoadMoreWithNoMoreData();

    }

    @Override
    public void resetDataNo() {
        binding.refreshLayout.resetNoMoreData();

    }

    /**
     * 1002 shows the no-network layout and ends loading as failed; any other code shows the empty
     * layout and ends loading normally.
     */
    @Override
    public void showErrorType(int msg) {
        // 1002: network error
        if(msg==1002){
            adapter.setEmptyView(R.layout.base_no_network);
            refreshDataError();
        }else {
            adapter.setEmptyView(R.layout.base_empty);
            refreshDataFinish();
        }
    }

    @Override
    public void showOrderDetail(SYHoldOrderEntity entity, int position) {
        // Follows the same open-or-return pattern as showDepositDetail, but for a held order,
        // which opens SYXiaoShouActivity.
        if ("mainActivity".equals(fromActiviy)) {
            Intent intent = new Intent(this, SYXiaoShouActivity.class);
            intent.putExtra("order",entity);
            startActivity(intent);
        } else {
            Intent intent = new Intent();
            intent.putExtra("order",entity);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    @Override
    public void showPendingOrder(SyPendingOrderDateEntity data) {

    }

    @Override
    public void showDeleteOrderDetail(SYHoldOrderEntity entity, int position) {

    }

    @Override
    public void showDepositList(DepositListBean depositListBean) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    // Reads from the adapter's current list, so the position matches the filtered view; the size
    // check skips positions beyond it.
    List<DepositHistoryBean.DataBean> dateList=adapter.getData();
    if(dateList!=null&&dateList.size()>position){
        DepositHistoryBean.DataBean dataBean=dateList.get(position);
        // The detail request needs both the row's zddm and its order number.
        mPresenter.getDepositDetail(dataBean.getZddm(),dataBean.getDjbh());
    }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page advances before the request, so the first load-more asks for page "2" with size
        // "15".
        page=page+1;
        getList();
    }

    private void getList() {
        // Page and page size go to the presenter as strings.
        mPresenter.getDepositHistory(UserManager.getSYUserShopCode(),phone,page+"",page_size+"",djbh);

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets the page, the accumulated rows and the no-more-data flag, and clears the
        // adapter's list in place, before fetching page 1.
        page=1;
        allData.clear();
        resetDataNo();
        if(adapter!=null){
            List<DepositHistoryBean.DataBean> dateList=adapter.getData();
            if(dateList!=null){
                dateList.clear();
            }
        }
        getList();
        }
}
