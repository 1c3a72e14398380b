/*
 * Shows one paged VIP consumption report, picked by the type argument. It appears either as a card
 * list or as a SmartTable, depending on the theme type of the host VipComsumerActivity. A refresh
 * resets the page counter and caches, getList asks VipAnalysisPresenter for 10 rows per page using
 * the host's dates and conditions, and showVipComsumerList appends each accepted page to allList
 * and the adapter. setRefreshTheme then chooses whether the list, the table or the empty view is
 * visible. Tapping a row's detail area opens VipComsumerDetailActivity filtered to that member.
 */
package com.galronex.f8laike.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.cyvotor.library.base.XDBaseFragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bin.david.form.core.SmartTable;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.IVipAnalysisContract;
import com.galronex.f8laike.customview.helper.VipComsumerTableHelper;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.TicketArchivesEntity;
import com.galronex.f8laike.entity.VIPJieGouEntity;
import com.galronex.f8laike.entity.VipAnalysisEntity;
import com.galronex.f8laike.entity.VipComsumerEntity;
import com.galronex.f8laike.entity.VipInfoEntity;
import com.galronex.f8laike.entity.VipStoreEntity;
import com.galronex.f8laike.entity.XiaoFeiLiuShuiEntity;
import com.galronex.f8laike.presenter.VipAnalysisPresenter;
import com.galronex.f8laike.view.activity.VipComsumerActivity;
import com.galronex.f8laike.view.activity.VipComsumerDetailActivity;
import com.galronex.f8laike.view.adapter.VipComsumerAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class VipComsumerFragment extends XDBaseFragment<IVipAnalysisContract.View, VipAnalysisPresenter> implements IVipAnalysisContract.View, OnRefreshListener, OnLoadMoreListener, OnItemChildClickListener {
    @BindView(R.id.rcv_history_car_type)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    /**
     * Backing list handed to the adapter; in list theme setRefreshTheme refills it from allList.
     */
    List<VipComsumerEntity.EntitiesDTO> list = new ArrayList<>();
    private VipComsumerAdapter adapter;
    /**
     * Report type read from the arguments and passed unchanged to each request.
     */
    String type;
    /**
     * Page number of the next request: set back to 1 on refresh and advanced after each accepted
     * page.
     */
    int index;
    /**
     * Host activity, set in loadData only when the host is a VipComsumerActivity; while it is
     * null, getList sends nothing and setRefreshTheme returns at once.
     */
    private VipComsumerActivity activity;
    @BindView(R.id.smartTable)
    SmartTable<VipComsumerEntity.EntitiesDTO> table;

    /**
     * Every row received since the last refresh, unfiltered; both the table and the list theme are
     * rebuilt from it, so it is cleared whenever index goes back to 1.
     */
    private List<VipComsumerEntity.EntitiesDTO> allList=new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_two_inner;
    }

    @Override
    public void initViewsAndEvents() {
        // newInstance always sets this argument; the table stays hidden until setRefreshTheme
        // finds rows while the table theme is active.
        type=getArguments().getString("type");
        if(table!=null)table.setVisibility(View.GONE);
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
    }
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

        recyclerView.setLayoutManager(layoutManager);
        adapter = new VipComsumerAdapter(list);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        adapter.setOnItemChildClickListener(this);

    }

    public static Fragment newInstance(String type) {
        Fragment fragment = new VipComsumerFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public VipAnalysisPresenter initPresenter() {
        return new VipAnalysisPresenter();
    }

    @Override
    public void loadData() {
        // The adapter and its listeners must exist before the first refresh, and activity must be
        // resolved before onRefresh because getList reads its filter.
        initRecyclerView();
        if(getActivity() instanceof VipComsumerActivity){
            activity=(VipComsumerActivity)getActivity();
        }
        if(activity!=null)setRefreshTheme(activity.getThemeType());
        onRefresh(refreshLayout);
    }
    public void setRefreshFragment(){
        // Restarts from page 1, but only when isAdd() returns true; otherwise the call does
        // nothing.
        if (isAdd()) {
            onRefresh(refreshLayout);
        }
    }

    @Override
    public void showToast(String msg) {
        baseShowToast(msg);
    }

    @Override
    public void showLoading(String strLoading) {
        baseShowLoading(strLoading);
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
    public void showTicketArchivesList(TicketArchivesEntity data) {

    }

    @Override
    public void showVipList(VipAnalysisEntity data) {

    }

    @Override
    public void showVipComsumerList(VipComsumerEntity data) {
        // A page is accepted only when index does not exceed the page count in the response; with
        // pageCount 3, pages 1, 2 and 3 are appended and index becomes 4, so the response to the
        // next load-more falls to the else branch and marks no more data.
        if (data != null && index <=data.getPageCount()) {
            List<VipComsumerEntity.EntitiesDTO> entitiesDTO = data.getEntities();

            // A first page replaces whatever allList held.
            if (index == 1) {
                allList.clear();
            }
            if(entitiesDTO!=null)allList.addAll(entitiesDTO);
            List<VipComsumerEntity.EntitiesDTO> result=new ArrayList<>();
            // In table theme (1) the adapter gets only rows that have both a code and a name and
            // are not marked sum or 合计; in list theme every row goes in.
            if(activity!=null&&activity.getThemeType()==1){
                if(entitiesDTO!=null) {
                    for(VipComsumerEntity.EntitiesDTO entity:entitiesDTO){
                        if(TextUtils.isEmpty(entity.getVipdm())||"sum".equals(entity.getVipdm())
                                ||TextUtils.isEmpty(entity.getVipmc())||"合计".equals(entity.getVipmc())){

                        }else {
                            result.add(entity);
                        }
                    }
                }
            }else if(entitiesDTO!=null) {
                result.addAll(entitiesDTO);
            }
             // Advanced before the views update, so the next load-more asks for the following
             // page.
             index++;
            adapter.addData(result);
            if(activity!=null&&table!=null&&activity.getThemeType()==1){
                // Rebuilds the whole table from the filtered allList, not only from this page, so
                // the table shows every page loaded since the refresh.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        List<VipComsumerEntity.EntitiesDTO> result=new ArrayList<>();
                        for(VipComsumerEntity.EntitiesDTO entity: allList){
                            if(TextUtils.isEmpty(entity.getVipdm())||"sum".equals(entity.getVipdm())
                                    ||TextUtils.isEmpty(entity.getVipmc())||"合计".equals(entity.getVipmc())){

                            }else {
                                result.add(entity);
                            }
                        }
                        VipComsumerTableHelper.updateVipComsumerTable(activity, result, table,activity.getParentJudge());
                    }
                });
            }
            // Reapplies visibility; in list theme this also replaces the adapter's data with all
            // of allList.
            if(activity!=null)setRefreshTheme(activity.getThemeType());

        }else {
            // An empty or out-of-range first page clears the cache and shows the empty layout,
            // because 1001 takes the non-network branch of showErrorType; on a later page it only
            // stops further load-more.
            if(index==1){
                allList.clear();
                showErrorType(1001);
                if(activity!=null)setRefreshTheme(activity.getThemeType());
            }else {
                refreshDataNo();
            }
        }
    }

    @Override
    public void showVipStoreList(VipStoreEntity data) {

    }

    @Override
    public void showXFLSList(XiaoFeiLiuShuiEntity data) {

    }

    @Override
    public void showXfjgList(List<VIPJieGouEntity> data) {

    }

    @Override
    public void showhyxxList(VipInfoEntity data) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getList();
    }

    public void getList(){
        if(activity!=null&&activity.getParentJudge()!=null) {
            // Requests page index with 10 rows using the host's start date, end date and
            // conditions; the answer comes back through showVipComsumerList.
            mPresenter.getVipComsumerList(type, activity.getParentJudge().getStartDate(),
                activity.getParentJudge().getEndDate(), index, 10,activity.getParentJudge().getConditions());

        }
    }
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Order matters: index and the no-more-data flag are reset and both caches cleared before
        // the request, so the first response starts from empty lists.
        baseShowLoading("");
        index = 1;
        resetDataNo();
        clearList();
        allList.clear();
        getList();
    }
    public void clearList() {
        list.clear();
        if(adapter!=null) {
            adapter.setList(new ArrayList<>());
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The parameter is the theme type (0 list, 1 table), not the page field of the same name,
     * which it hides inside this method.
     */
    public void setRefreshTheme(int index) {
        if(activity==null){
            return;
        }
        // The empty view is hidden first and shown again only when allList has no rows.
        View ll_empty_main = getRootView().findViewById(R.id.ll_empty);
        if(ll_empty_main !=null) {
            ll_empty_main.setVisibility(View.GONE);
        }
        if(allList.size()>0) {
            recyclerView.setVisibility(index==0?View.VISIBLE: View.GONE);
            if(table!=null)table.setVisibility(index==1?View.VISIBLE:View.GONE);
            // In table theme the table is rebuilt from allList without rows that lack a code or
            // name or are marked sum or 合计, and the adapter's header views are removed.
            if(index==1&&table!=null){
                List<VipComsumerEntity.EntitiesDTO> result=new ArrayList<>();
                for(VipComsumerEntity.EntitiesDTO entity: allList){
                    if(TextUtils.isEmpty(entity.getVipdm())||"sum".equals(entity.getVipdm())
                            ||TextUtils.isEmpty(entity.getVipmc())||"合计".equals(entity.getVipmc())){

                    }else {
                        result.add(entity);
                    }
                }
                VipComsumerTableHelper.updateVipComsumerTable(activity, result, table,activity.getParentJudge());
                if(adapter!=null){
                    adapter.removeAllHeaderView();
                    adapter.notifyDataSetChanged();
                }
            }else if(index==0&&adapter!=null){
                list.clear();
                list.addAll(allList);
                adapter.setNewData(list);
            }
        }else {
            if(ll_empty_main !=null) {
                ll_empty_main.setVisibility(View.VISIBLE);
            }
            if(recyclerView!=null)recyclerView.setVisibility(View.GONE);
            if(table!=null)table.setVisibility(View.GONE);
        }
    }

    public String getType() {
        return type;
    }

    @Override
    public void showErrorType(int type) {
        // Only 1002 shows the no-network layout and ends the refresh as failed; any other code
        // shows the empty layout and ends it normally.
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
        if(view.getId()==R.id.ll_detail){
            // The row is read from the adapter passed in, so position indexes the data actually
            // shown.
            VipComsumerEntity.EntitiesDTO entity= (VipComsumerEntity.EntitiesDTO)adapter.getData().get(position);
            Intent intent=new Intent(getContext(), VipComsumerDetailActivity.class);
            String conditions=activity.getParentJudge().getConditions();
            // The member filter goes under VIPCX, in a new JSON object when the host has no
            // conditions, or else in an object parsed from the host's string, where it replaces
            // any VIPCX already there; code A01 gives V_VIPSET.DM= ''A01''.
            if(TextUtils.isEmpty(conditions)){
                JSONObject jsonObject= new JSONObject();
                jsonObject.put("VIPCX","V_VIPSET.DM= ''"+entity.getVipdm()+"''");
                conditions=jsonObject.toJSONString();
            }else {
                JSONObject jsonObject= JSON.parseObject(conditions);
                jsonObject.put("VIPCX","V_VIPSET.DM= ''"+entity.getVipdm()+"''");
                conditions=jsonObject.toJSONString();
            }
            // A copy of the parent filter goes to the detail screen, so the parent keeps its own.
            AppConditionEntity condition=new AppConditionEntity();
            condition.setDateType(activity.getParentJudge().getDateType());
            condition.setStartDate(activity.getParentJudge().getStartDate());
            condition.setEndDate(activity.getParentJudge().getEndDate());
            condition.setConditions(conditions);
            intent.putExtra("condition",condition);

            startActivity(intent);
        }
    }
}
