/*
 * Shows a paged list of goods detail rows for one summary entry, driven by the intent extras type,
 * condition, permission, queryType and queryValue. initViewsAndEvents reads those extras and then
 * calls loadData. initRecyclerView then works out the field permissions and child menus, builds
 * the adapter and starts the first load through onRefresh. onRefresh and onLoadMore both call
 * getDetail, which asks the presenter for one page of 10 rows at pageIndex. getDetailSuccess
 * appends the rows and advances pageIndex, or shows an empty view or ends load-more. Each row's
 * child buttons open another detail screen and pass the row's goods code, plus a matching child
 * permission for two of them.
 */
package com.galronex.f8laike.view.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.cyvotor.library.base.XDBaseActivity;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.ILingShouHuiZongContract;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.LingShouHuiZongDetailEntity;
import com.galronex.f8laike.entity.LingShouHuiZongEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.presenter.LingShouHuiZongPresenter;
import com.galronex.f8laike.utils.PermissionUtil;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.adapter.LingShouHuiZongDetailAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LingShouHuiZongDetailActivity extends XDBaseActivity<ILingShouHuiZongContract.View, LingShouHuiZongPresenter> implements OnRefreshListener, OnLoadMoreListener, OnItemChildClickListener, ILingShouHuiZongContract.View {

    /**
     * Matched case-insensitively against the children of the passed permission to pick the node
     * whose field permissions and children this screen uses.
     */
    public static final String menuCode = "MSA2301";

    @BindView(R.id.rcv_detail)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    private LingShouHuiZongDetailAdapter detailAdapter;
    List<LingShouHuiZongDetailEntity.InventoryGoodsBean> list = new ArrayList<>();
    /**
     * Stays null when the intent has no "condition" extra, and getDetail then sends no request at
     * all.
     */
    private AppConditionEntity appConditions;
    private int type = 0;//0==零售汇总查看详情，1==导购汇总查看详情
    /**
     * Set from the matched permission node in initRecyclerView, and searched in onItemChildClick
     * for the MSA63 and MSA64 child permissions; it stays null when no node matched.
     */
    private List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO> childChildren;
    private PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO permission;

    @Override
    public int getLayoutId() {
        return R.layout.activity_lingshouhuizong_detail;
    }

    /**
     * Returns the condition received through the intent, which may be null.
     */
    public AppConditionEntity getParentJudge() {
        return appConditions;
    }

    @Override
    public void initViewsAndEvents() {

        setBackView();
        // Defaults to 0, the retail case, when the caller sets no "type" extra; the same value
        // later goes to the adapter and the presenter.
        type = getIntent().getIntExtra("type", 0);
        if (type == 1){
            setTitleName("导购明细");
        }else {
            setTitleName("零售明细");
        }
        // The cast assumes the caller put an AppConditionEntity under "condition"; any other
        // Serializable type throws ClassCastException here.
        Serializable serializableExtra = getIntent().getSerializableExtra("condition");
        if (serializableExtra != null) {
            appConditions = (AppConditionEntity) serializableExtra;
        }
        Serializable serializable = getIntent().getSerializableExtra("permission");
        if (serializable != null) {
            permission = (PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO) serializable;
        }
        // Both values are passed unchanged to the presenter on every page request, and are null if
        // the extras are missing.
        queryType = getIntent().getStringExtra("queryType");
        queryValue = getIntent().getStringExtra("queryValue");
        // Must run after the extras are read, because initRecyclerView depends on permission and
        // type and ends by requesting the first page.
        loadData();
    }

    public void loadData() {
        initRecyclerView();
    }

    private void initRecyclerView(){
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        // Starts as an empty list, so the adapter still gets a list object when no permission node
        // matches.
        List<PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO> chirld = new ArrayList<>();
        if (permission != null && permission.getChildren() != null) {
            for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO diagonalMarker : permission.getChildren()) {
                String menuCode1 = diagonalMarker.getMenuCode();
                if (menuCode1 == null){
                    continue;
                }
                // If several children carry the code, the last match wins, because each match
                // overwrites both values.
                if (menuCode1.equalsIgnoreCase(menuCode)) {
                    chirld = diagonalMarker.getFieldPermission();
                    childChildren = diagonalMarker.getChildren();
                }
            }
        }else {
            // Without one, walk the global permission tree MSA02, then MSA23. Once MSA23 has an
            // MSA2301 child, use that child's field permissions and children.
            for (PermissionEntity.EntityDTO.MenuPermissionsDTO definitionStage : PermissionUtil.getPermission().getMenuPermissions()) {
                if ("MSA02".equals(definitionStage.getMenuCode())) {
                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO definitionStage1 : definitionStage.getChildren()) {
                        if ("MSA23".equals(definitionStage1.getMenuCode())){
                            for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO definitionStage2 : definitionStage1.getChildren()) {
                                if ("MSA2301".equals(definitionStage2.getMenuCode())){
                                    chirld = definitionStage2.getFieldPermission();
                                    childChildren = definitionStage2.getChildren();
                                }
                            }
                        }
                    }
                }
            }
        }
        // The adapter receives the resolved field permissions and child menus, and type follows
        // through setType.
        detailAdapter = new LingShouHuiZongDetailAdapter(chirld,childChildren);
        detailAdapter.setType(type);
        recyclerView.setAdapter(detailAdapter);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        detailAdapter.setOnItemChildClickListener(this);
        // Pull-to-refresh is turned off, so the user can only load more; the first page is
        // requested by calling onRefresh directly on the next line.
        refreshLayout.setEnableRefresh(false);
        // Called only after the adapter is attached, because getDetailSuccess and showErrorType
        // write into detailAdapter.
        onRefresh(refreshLayout);
    }

    private void getDetail() {
        if (appConditions != null) {
            LogUtils.i("查看详情条件===" + appConditions.getConditions());
            // Requests page pageIndex with a fixed size of 10; pageIndex is 1-based and always
            // names the next page to fetch.
            mPresenter.getDetail(queryType, queryValue, appConditions.getDateType(),
                    appConditions.getStartDate(),appConditions.getEndDate(), pageIndex, 10,
                    appConditions.getConditions(),type);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast assumes every adapter row is an InventoryGoodsBean, which holds because rows
        // are only added from getInventoryGoods.
        LingShouHuiZongDetailEntity.InventoryGoodsBean bean = (LingShouHuiZongDetailEntity.InventoryGoodsBean) adapter.getData().get(position);
        switch (view.getId()){
            case R.id.ll_right_detail_btn:
                //库存中心商品信息
                Intent intent5 = new Intent(this, GoodsCenterInfoActivity.class);
                // This entity only supplies the "MONTH" date type; start and end dates are copied
                // from a new entity, so they keep whatever defaults it has.
                AppConditionEntity conditions1 = new AppConditionEntity();
                conditions1.setDateType("MONTH");

                // Builds the conditions JSON as a single SPDM field holding the row's goods code.
                JSONObject param1 = new JSONObject();
                param1.put("SPDM", bean.getSpdm());
                AppConditionEntity condition = new AppConditionEntity();
                condition.setDateType(conditions1.getDateType());
                condition.setStartDate(conditions1.getStartDate());
                condition.setEndDate(conditions1.getEndDate());
                condition.setConditions(param1.toString());
                intent5.putExtra("IS_INVENTORY", 1);
                intent5.putExtra("GOOD_SPDM", bean.getSpdm());
                intent5.putExtra("condition", condition);
                startActivity(intent5);
                break;

            case R.id.tv_singlemvow_xiangqing:
                //单品动销详情
                Intent intent1 = new Intent(this, SingleMovablePinActivity.class);
                intent1.putExtra("store_code", bean.getSpdm());
                if (childChildren != null){
                    // If more than one child has code MSA63, the last one wins, because each
                    // putExtra overwrites the earlier value.
                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO child : childChildren) {
                        if ("MSA63".equals(child.getMenuCode())){
                            intent1.putExtra("permission", child);
                        }
                    }
                }

                startActivity(intent1);
                break;
            case R.id.tv_caigou_xiangqing:
                //采购详情
                Intent intent2 = new Intent(this, CaiGouDetailActivity.class);
                if (childChildren != null){
                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO child : childChildren) {
                        if ("MSA64".equals(child.getMenuCode())){
                            intent2.putExtra("permission", child);
                        }
                    }
                }
                intent2.putExtra("store_code", bean.getSpdm());
                startActivity(intent2);
                break;
            case R.id.tv_peihuo_xiangqiang:
                //配货在途详情
                Intent intent3 = new Intent(this, DistributionDetailActivity.class);
                intent3.putExtra("store_code", bean.getSpdm());
                startActivity(intent3);
                break;
            case R.id.tv_kucun_xiangqing:
                //库存详情
                Intent intent4 = new Intent(this, InventoryDetailActivity.class);
                // Sends 1 when the ERP type is 1 and 0 otherwise, and forwards this screen's own
                // condition unchanged.
                intent4.putExtra("kc_type", UserManager.getErpType() == 1 ? 1:0);
                intent4.putExtra("store_code", bean.getSpdm());
                intent4.putExtra("condition", appConditions);
                startActivity(intent4);
                break;
        }
    }

    @Override
    public void getListSuccess(LingShouHuiZongEntity entity) {

    }

    @Override
    public void getDetailSuccess(LingShouHuiZongDetailEntity result) {
        // Example: with pageCount 3, pages 1 to 3 are appended and pageIndex reaches 4; the next
        // load-more fails 4 <= 3, so load-more ends with no more data. A null result on page 1
        // shows the empty view.
        if (result != null && pageIndex <= result.getPageCount()) {
            pageIndex++;
            detailAdapter.addData(result.getInventoryGoods());
        } else {
            if (pageIndex == 1) {
                // 1001 is not 1002, so showErrorType takes the empty-layout branch and finishes
                // both indicators normally.
                showErrorType(1001);
            }else {
                refreshDataNo();
            }
        }
    }

    @Override
    public LingShouHuiZongPresenter initPresenter() {
        return new LingShouHuiZongPresenter();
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
        // Finishes both indicators, because the same method ends an initial refresh and a
        // load-more.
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
    public void showErrorType(int type) {
        // 1002 shows the no-network layout and marks refresh and load-more as failed; any other
        // code shows the plain empty layout.
        if (type == 1002) {
            detailAdapter.setEmptyView(R.layout.base_no_network);
            refreshDataError();
        }else {
            detailAdapter.setEmptyView(R.layout.base_empty);
            refreshDataFinish();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Fetches the page at pageIndex, which the last successful load has already advanced.
        getDetail();
    }
    /**
     * Next page to request, starting at 1; onRefresh resets it and getDetailSuccess increments it
     * after each page that is in range.
     */
    private int pageIndex = 1;
    private String queryType;
    private String queryValue;

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets the paging position and the no-more-data flag before requesting page 1, so
        // load-more works again after an earlier end of data.
        showLoading("");
        pageIndex = 1;
        list.clear();
        resetDataNo();
        getDetail();
    }


}
