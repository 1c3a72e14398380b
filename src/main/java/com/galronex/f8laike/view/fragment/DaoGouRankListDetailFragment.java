/*
 * Shows one page of the guide sales ranking for a single date type, with a four-option sort bar
 * above a paged list. loadData builds the sort bar and the list, then calls onRefresh, which
 * resets to page 1 and calls getList. getList merges the parent fragment's filter conditions with
 * this page's date type, sort key and direction into a JSON string and asks the presenter for 10
 * rows. The presenter answers through showGuidRankList, which appends the rows and advances index,
 * or ends loading. Sort taps change SINGLE_PXNAME and SINGLE_SX and refresh, so the next request
 * uses the new order.
 */
package com.galronex.f8laike.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.cyvotor.library.base.XDBaseFragment;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.IRankContract;
import com.galronex.f8laike.entity.FilterEntity;
import com.galronex.f8laike.entity.GoodsAnallysisSingleEntity;
import com.galronex.f8laike.entity.MenDianDetailAnalysisEntity;
import com.galronex.f8laike.entity.MenDianGuidRankEntity;
import com.galronex.f8laike.entity.MenDianRankEntity;
import com.galronex.f8laike.presenter.RankPresenter;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.decoration.GridSpacingItemDecoration;
import com.galronex.f8laike.view.adapter.DaoGouDetailRankListAdapter;
import com.galronex.f8laike.view.adapter.FilterAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe :  导购详细分析
 */
public class DaoGouRankListDetailFragment extends XDBaseFragment<IRankContract.View, RankPresenter> implements IRankContract.View, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.rcv_history_car_type)
    RecyclerView recyclerView;
    @BindView(R.id.rcv_filter)
    RecyclerView rcvFilter;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    /**
     * Sort direction sent as "SX". It starts at "1" to match the type of the first filter entry,
     * which starts enabled.
     */
    String SINGLE_SX = "1";
    /**
     * Sort key sent as "Pxname". It starts at the value of the first filter entry, sales amount.
     */
    String SINGLE_PXNAME = "XSJE";
    /**
     * Backing list handed to the adapter; clearList empties it in place before a refresh.
     */
    List<MenDianGuidRankEntity.EntitiesBean> list = new ArrayList<>();
    private DaoGouRankListFragment parentFragment;
    String type;
    /**
     * Page number for the next request: set to 1 by onRefresh and increased once for each page
     * that showGuidRankList accepts.
     */
    private int index = 1;
    private DaoGouDetailRankListAdapter adapter;
    private FilterAdapter filterAdapter ;

    /**
     * Only the first option starts enabled with direction 1; the others start with a null
     * direction, which the click handler treats like 1.
     */
    public List<FilterEntity> getFilterList(){
        List<FilterEntity> filterEntities = new ArrayList<>();
        filterEntities.add(new FilterEntity("销售额","XSJE", true , 1));
        filterEntities.add(new FilterEntity("完成率","WCL", false , null));
        filterEntities.add(new FilterEntity("连带率","LDL", false , null));
        filterEntities.add(new FilterEntity("客单价","KDJ", false , null));
        return filterEntities ;
    }


    @Override
    public void initViewsAndEvents() {
        // The date type comes from the arguments set by newInstance and is sent as "DateType" on
        // every request.
        type = getArguments().getString("type");
    }


    private void initFilter(){
        GridLayoutManager layoutManager = new GridLayoutManager(getContext() ,4);
        // Four columns give one cell per sort option, with 4dp spacing converted to pixels.
        GridSpacingItemDecoration gridSpacingItemDecoration = new GridSpacingItemDecoration(4 ,  CommonUtils.dip2px(getContext() , 4) ,false );
        rcvFilter.addItemDecoration(gridSpacingItemDecoration);
        rcvFilter.setLayoutManager(layoutManager);
        filterAdapter = new FilterAdapter(getFilterList());
        rcvFilter.setAdapter(filterAdapter);
        filterAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Every other option is disabled and its direction cleared, so a later tap on it
                // starts again from direction 0.
                for (int i = 0; i < filterAdapter.getData().size(); i++) {
                    if(i != position){
                        FilterEntity menuEntity =  filterAdapter.getData().get(i);
                        menuEntity.setEnable(false);
                        menuEntity.setType(null);
                    }
                }
                FilterEntity menuEntity =  filterAdapter.getData().get(position);
                menuEntity.setEnable(true);
                // Direction toggles null or 1 to 0, and 0 to 1. For example, the first tap on 完成率
                // sends SX "0", the next tap sends "1", and a third tap sends "0".
                if(menuEntity.getType() == null || menuEntity.getType() ==1){
                    menuEntity.setType(0);
                }else if(menuEntity.getType() ==0){
                    menuEntity.setType(1);
                }
                // Both fields are updated before onRefresh so the page-1 request carries the new
                // order.
                SINGLE_SX = menuEntity.getType() + "";
                SINGLE_PXNAME = menuEntity.getValue() ;

                filterAdapter.notifyDataSetChanged();
                onRefresh(refreshLayout);
            }
        });
    }




    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
    }

    /**
     * 初始化 RecyclerView
     */
    private void initSingleRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new DaoGouDetailRankListAdapter(list);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnLoadMoreListener(this);
        // Pull-to-refresh is switched off; only load-more is driven by the user, and refreshes run
        // from code.
        refreshLayout.setEnableRefresh(false);
    }


    public static Fragment newInstance(String type) {
        Fragment fragment = new DaoGouRankListDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type",type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dao_gou_rank_detail_list;
    }

    @Override
    public RankPresenter initPresenter() {
        return new RankPresenter();
    }

    @Override
    public void showStoreRankList(MenDianRankEntity entity) {

    }

    @Override
    public void showStoreAnalysis(MenDianDetailAnalysisEntity entity) {

    }

    @Override
    public void showGoodsAnalysisSingleList(GoodsAnallysisSingleEntity entity) {

    }

    @Override
    public void loadData() {
        // If the parent is some other type, parentFragment stays null and getList only hides the
        // loading indicator.
        if (getParentFragment() instanceof DaoGouRankListFragment) {
            parentFragment = (DaoGouRankListFragment) getParentFragment();
        }
        // The adapter must exist before onRefresh, because clearList and showGuidRankList use it.
        initFilter();
        initSingleRecyclerView();
        onRefresh(refreshLayout);
    }

    public void setRefreshFragment() {
        // Refreshes only when the base class's isAdd() returns true.
        if (isAdd()) {
            onRefresh(refreshLayout);
        }
    }
    @Override
    public void showToast(String info) {
        baseShowToast(info);
    }

    @Override
    public void showLoading(String info) {
        baseShowLoading(info);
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
        // Passing false marks both the refresh and the load-more as failed.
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
    public void showGuidRankList(MenDianGuidRankEntity entity) {
        // A page is accepted while index is no more than pageCount. With pageCount 3, pages 1 to 3
        // are appended and index reaches 4. The next response then takes the no-more-data branch.
        // A first response with pageCount 0 shows the empty view instead.
        if (index <= entity.getPageCount()) {
            index++;
            adapter.addData(entity.getEntities());
        } else {
            if (index == 1) {
                // 1001: no data
                showErrorType(1001);
            } else {
                refreshDataNo();
            }
        }
    }

    @Override
    public void addNetCount() {

    }

    @Override
    public void deleteNetCount() {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getList();
    }

    public void getList() {
        if (parentFragment == null) {
            hideLoading();
            return;
        }
        // The conditions string comes from the parent's shared AppConditionEntity. If it is empty,
        // a new object is used. Otherwise it is parsed, and the keys below are added or overwrite
        // existing ones.
        String getConditions = parentFragment.getParentJudge().getConditions();
        JSONObject jsonObject;
        if (TextUtils.isEmpty(getConditions)) {
            jsonObject = new JSONObject();
        } else {
            jsonObject = JSONObject.parseObject(getConditions);
        }
        jsonObject.put("DateType", type);
        jsonObject.put("BeginDate", parentFragment.getParentJudge().getStartDate());
        jsonObject.put("EndDate", parentFragment.getParentJudge().getEndDate());
        jsonObject.put("Pxname", SINGLE_PXNAME);
        jsonObject.put("SX", SINGLE_SX);
        // Requests page index with a page size of 10.
        mPresenter.getGuidRankListForPage(index, 10, jsonObject.toJSONString());
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        baseShowLoading("");
        // The index is reset before getList so page 1 is requested. resetDataNo re-enables
        // load-more after an earlier no-more-data state.
        index = 1;
        resetDataNo();
        clearList();
        getList();
    }
    public void clearList() {
        // The adapter is null until loadData has run, so there is nothing to clear yet.
        if (adapter == null) {
            return;
        }
        list.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showErrorType(int type) {
        // 1002: network failure
        if (type == 1002) {
            // A network failure shows the no-network layout and ends loading as failed. Any other
            // code shows the plain empty layout and ends loading normally.
            adapter.setEmptyView(R.layout.base_no_network);
            refreshDataError();
        } else {
            adapter.setEmptyView(R.layout.base_empty);
            refreshDataFinish();
        }
    }
}
