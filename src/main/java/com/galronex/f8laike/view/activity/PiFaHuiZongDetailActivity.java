/*
 * Loads and pages detail rows for one queryType and queryValue into a RecyclerView, driven by
 * pull-up load-more. Condition and permission arrive as intent extras, and the permission child
 * whose menu code matches MSA1701 supplies the field permissions used by the adapter. onRefresh
 * starts again at page 1; each accepted response appends rows and advances pageIndex until a
 * response is null or pageIndex passes pageCount. Tapping a row child opens
 * GoodsCenterInfoActivity for that row's SPDM with a MONTH condition.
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
import com.galronex.f8laike.contract.IPiFaHuiZongContract;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.PeiHuoHuiZongDetailEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.PiFaHuiZongDetailEntity;
import com.galronex.f8laike.entity.PiFaHuiZongEntity;
import com.galronex.f8laike.presenter.PiFaHuiZongPresenter;
import com.galronex.f8laike.view.adapter.PiFaHuiZongDetailAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @description 批发明细
 */
public class PiFaHuiZongDetailActivity extends XDBaseActivity<IPiFaHuiZongContract.View, PiFaHuiZongPresenter> implements OnRefreshListener, OnLoadMoreListener, IPiFaHuiZongContract.View {

    /**
     * Set only from the condition extra; getDetail reads its date type, start, end and conditions
     * for every page.
     */
    private AppConditionEntity appConditions;
    @BindView(R.id.rcv_detail)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    private String queryType;
    private String queryValue;
    /**
     * 1-based number of the next page to request; only a successful response advances it.
     */
    private int pageIndex = 1;

    private PiFaHuiZongDetailAdapter detailAdapter;

    public AppConditionEntity getParentJudge() {
        return this.appConditions;
    }

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("批发明细");
        Serializable serializable = getIntent().getSerializableExtra("condition");
        if (serializable != null) {
            appConditions = (AppConditionEntity) serializable;
        }
        Serializable serializable2 = getIntent().getSerializableExtra("permission");
        if (serializable2 != null) {
            this.permission = (PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO) serializable2;
        }

        // Both values go unchanged into every getDetail request; a queryType of "KH" also switches
        // the adapter to show the customer column.
        queryType = getIntent().getStringExtra("queryType");
        queryValue = getIntent().getStringExtra("queryValue");
        LogUtils.i(queryType + "=========" + queryValue);
        LogUtils.json(appConditions);
        loadData();
    }

    /**
     * Only builds the list; initRecyclerView ends by starting the first load.
     */
    public void loadData() {
        initRecyclerView();
    }

    public static final String menuCode = "MSA1701";
    private PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO permission;

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Checks every child with a case-insensitive match on the menu code, so the last matching
        // child wins. When none match, the adapter gets an empty field-permission list.
        List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO> children = permission.getChildren();
        List<PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO> fieldPermission = new ArrayList<>();
        for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO child : children) {
            String menuCode1 = child.getMenuCode();
            if (menuCode1 != null && menuCode1.equalsIgnoreCase(menuCode)) {
                fieldPermission = child.getFieldPermission();
            }
        }
        detailAdapter = new PiFaHuiZongDetailAdapter(fieldPermission);
        detailAdapter.setShowKehu("KH".equals(queryType));
        recyclerView.setAdapter(detailAdapter);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // Pull-to-refresh is turned off, so onRefresh runs only when called from code; load-more
        // stays enabled for later pages.
        refreshLayout.setEnableRefresh(false);

        // Positions are checked against the adapter data size before use. The start and end dates
        // are copied from a fresh entity that only had its date type set, and conditions carries
        // the row's SPDM as JSON under "SPDM".
        detailAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<PiFaHuiZongDetailEntity.InventoryGoodsBean> data = adapter.getData();
                if (data.size() > position) {
                    PiFaHuiZongDetailEntity.InventoryGoodsBean inventoryGoodsBean = data.get(position);
                    Intent intent1 = new Intent(PiFaHuiZongDetailActivity.this, GoodsCenterInfoActivity.class);
                    AppConditionEntity inventoryAppObj = new AppConditionEntity();
                    inventoryAppObj.setDateType("MONTH");
                    JSONObject conditionObj = new JSONObject();
                    conditionObj.put("SPDM", inventoryGoodsBean.getSpdm());
                    AppConditionEntity requestConditionObj = new AppConditionEntity();
                    requestConditionObj.setDateType(inventoryAppObj.getDateType());
                    requestConditionObj.setStartDate(inventoryAppObj.getStartDate());
                    requestConditionObj.setEndDate(inventoryAppObj.getEndDate());
                    requestConditionObj.setConditions(conditionObj.toString());
                    intent1.putExtra("IS_INVENTORY", 1);
                    intent1.putExtra("GOOD_SPDM", inventoryGoodsBean.getSpdm());
                    intent1.putExtra("condition", requestConditionObj);
                    startActivity(intent1);
                }
            }
        });
        // Performs the first load directly through the refresh path, which resets paging and shows
        // the loading indicator.
        onRefresh(refreshLayout);
    }

    List<PeiHuoHuiZongDetailEntity.InventoryGoodsBean> list = new ArrayList<>();

    @Override
    public void getDetailSuccess(PiFaHuiZongDetailEntity piFaHuiZongDetailEntity) {
        if (piFaHuiZongDetailEntity == null || pageIndex > piFaHuiZongDetailEntity.getPageCount()) {
            if (pageIndex == 1) {
                showErrorType(1001);
            } else {
                refreshDataNo();
            }
        } else {
            pageIndex++;
            detailAdapter.addData(piFaHuiZongDetailEntity.getInventoryGoods());
        }
    }

    /**
     * Requests a page of 10 rows at the current pageIndex.
     */
    private void getDetail() {
        mPresenter.getDetail(queryType, queryValue, appConditions.getDateType(), appConditions.getStartDate(), appConditions.getEndDate(), pageIndex, 10, appConditions.getConditions());
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getDetail();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        showLoading("");
        pageIndex = 1;
        list.clear();
        resetDataNo();
        getDetail();
    }


    @Override
    public void getListSuccess(PiFaHuiZongEntity list) {

    }

    @Override
    public PiFaHuiZongPresenter initPresenter() {
        return new PiFaHuiZongPresenter();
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

    /**
     * 1002 shows the no-network layout and ends loading as failed. Any other code, such as the
     * 1001 sent by getDetailSuccess, shows the empty layout and ends loading normally.
     */
    @Override
    public void showErrorType(int i) {
        if (i == 1002) {
            detailAdapter.setEmptyView(R.layout.base_no_network);
            refreshDataError();

        } else {
            detailAdapter.setEmptyView(R.layout.base_empty);
            refreshDataFinish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pifahuizong_detail;
    }

}
