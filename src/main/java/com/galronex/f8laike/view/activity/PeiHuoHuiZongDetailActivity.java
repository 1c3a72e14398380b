/*
 * Shows a paged list of goods lines for one entry, chosen by the queryType and queryValue extras,
 * and opens a goods detail screen when a row's child view is clicked. initViewsAndEvents reads the
 * extras, then initRecyclerView builds the adapter from the field permissions of the matching
 * child menu and starts the first load through onRefresh. Each page request goes to
 * PeiHuoHuiZongPresenter via getDetail, and the presenter answers through the contract callbacks,
 * chiefly getDetailSuccess, which appends rows and advances pageIndex. Pull-to-refresh is turned
 * off, so later pages arrive only through load-more.
 */
package com.galronex.f8laike.view.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.cyvotor.library.base.XDBaseActivity;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.IPeiHuoHuiZongContract;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.PeiHuoHuiZongDetailEntity;
import com.galronex.f8laike.entity.PeiHuoHuiZongEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.presenter.PeiHuoHuiZongPresenter;
import com.galronex.f8laike.view.adapter.PeiHuoHuiZongDetailAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PeiHuoHuiZongDetailActivity extends XDBaseActivity<IPeiHuoHuiZongContract.View, PeiHuoHuiZongPresenter> implements OnRefreshListener, OnLoadMoreListener, IPeiHuoHuiZongContract.View {

    /**
     * Menu code compared case-insensitively with the permission children to decide which field
     * permissions the adapter receives.
     */
    public static final String menuCode = "MSA1601";
    @BindView(R.id.rcv_detail)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    /**
     * Conditions from the "condition" extra; their date type, date range and conditions string go
     * into every detail request, so they must be set before getDetail runs.
     */
    private AppConditionEntity appConditions;
    private PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO permission;
    private String queryType;
    private String queryValue;
    /**
     * Next page to request, counted from 1; onRefresh resets it to 1 and getDetailSuccess raises
     * it only after a page within the page count arrives.
     */
    private int pageIndex = 1;

    private PeiHuoHuiZongDetailAdapter detailAdapter;

    List<PeiHuoHuiZongDetailEntity.InventoryGoodsBean> list = new ArrayList<>();

    /**
     * Returns the conditions read from the intent, or null when no "condition" extra was supplied.
     */
    public AppConditionEntity getParentJudge() {
        return appConditions;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_peihuohuizong_detail;
    }

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("配货明细");
        // Each extra is cast only when present, so a missing one leaves its field null.
        Serializable initJudge = getIntent().getSerializableExtra("condition");
        if (initJudge != null) {
            appConditions = (AppConditionEntity) initJudge;
        }
        Serializable permissionSe = getIntent().getSerializableExtra("permission");
        if (permissionSe != null) {
            permission = (PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO) permissionSe;
        }
        // Both strings go unchanged to the presenter as the first two arguments of each detail
        // request.
        queryType = getIntent().getStringExtra("queryType");
        queryValue = getIntent().getStringExtra("queryValue");
        loadData();
    }

    public void loadData() {
        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        List<PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO> fields = new ArrayList<>();
        // Requires the "permission" extra, since its children are read directly; every child is
        // scanned, so the last match wins, and with no match the adapter gets an empty field list.
        for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO c : permission.getChildren()) {
            String code = c.getMenuCode();
            if (code != null && code.equalsIgnoreCase(menuCode)) {
                fields = c.getFieldPermission();
            }
        }

        detailAdapter = new PeiHuoHuiZongDetailAdapter(fields);
        recyclerView.setAdapter(detailAdapter);
        // Both listeners point back here; with refresh disabled, only onLoadMore fires from the
        // layout, while onRefresh is called directly at the end of this method.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        //不允许下拉刷新。
        refreshLayout.setEnableRefresh(false);

        detailAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                List<PeiHuoHuiZongDetailEntity.InventoryGoodsBean> data = (List<PeiHuoHuiZongDetailEntity.InventoryGoodsBean>) adapter.getData();
                // Ignores clicks whose position lies outside the adapter's current data.
                if (data.size() > position) {
                    PeiHuoHuiZongDetailEntity.InventoryGoodsBean en = data.get(position);
                    Intent intent = new Intent(PeiHuoHuiZongDetailActivity.this, GoodsCenterInfoActivity.class);
                    // A new conditions object with date type MONTH; its start and end dates are
                    // never set here, and those unset values are what get copied into the object
                    // sent on.
                    AppConditionEntity initJudge = new AppConditionEntity();
                    initJudge.setDateType("MONTH");
                    // The goods screen gets a JSON object holding only the goods code under SPDM,
                    // e.g. {"SPDM":"X1"} for code X1.
                    JSONObject object = new JSONObject();
                    object.put("SPDM", en.getSpdm());
                    AppConditionEntity app = new AppConditionEntity();
                    app.setDateType(initJudge.getDateType());
                    app.setStartDate(initJudge.getStartDate());
                    app.setEndDate(initJudge.getEndDate());
                    app.setConditions(object.toString());
                    // The goods code is also passed on its own, together with an inventory flag of
                    // 1.
                    intent.putExtra("IS_INVENTORY", 1);
                    intent.putExtra("GOOD_SPDM", en.getSpdm());
                    intent.putExtra("condition", app);
                    startActivity(intent);
                }
            }
        });
        // Starts the first page load, which shows the loading indicator and resets paging.
        onRefresh(refreshLayout);
    }


    private void getDetail() {
        // Requests page pageIndex with a page size of 10, using the dates and conditions from the
        // intent's conditions object.
        mPresenter.getDetail(queryType, queryValue, appConditions.getDateType(), appConditions.getStartDate(), appConditions.getEndDate(), pageIndex, 10, appConditions.getConditions());
    }

    @Override
    public void getDetailSuccess(PeiHuoHuiZongDetailEntity entity) {
        // A null entity or a page index past the page count means nothing new: on page 1 the empty
        // view shows, later the load-more is marked exhausted. With pageCount 3, pages 1 to 3 are
        // appended, pageIndex ends at 4, and the next load-more finds 4 > 3 and stops.
        if (entity == null || pageIndex > entity.getPageCount()) {
            if (pageIndex == 1) {
                showErrorType(1001);
            } else {
                refreshDataNo();
            }
        } else {
            // Advancing only here means the next onLoadMore asks for the page after the one just
            // appended.
            pageIndex = pageIndex + 1;
            detailAdapter.addData(entity.getInventoryGoods());
        }
    }

    @Override
    public void showWareSuccess(String message, int type) {
        // Type 1 hands the message back to the caller with result code 200 and closes this screen;
        // any other type only shows it as a toast.
        if (type == 1) {
            Intent intent = new Intent();
            intent.putExtra("message", message);
            setResult(200, intent);
            finish();
        } else {
            baseShowToast(message);
        }
    }

    /**
     * The list callback of the shared contract has no use on this screen and is ignored.
     */
    @Override
    public void getListSuccess(PeiHuoHuiZongEntity entity) {

    }

    @Override
    public PeiHuoHuiZongPresenter initPresenter() {
        return new PeiHuoHuiZongPresenter();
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
        // Ends both load-more and refresh in a failed state rather than a normal finish.
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
    }

    @Override
    public void refreshDataNo() {
        // Marks that no more pages exist, so load-more stays off until resetDataNo is called.
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void resetDataNo() {
        refreshLayout.resetNoMoreData();
    }

    @Override
    public void showErrorType(int type) {
        // 1002 shows the no-network view and ends loading as failed; every other type, such as the
        // 1001 sent for an empty first page, shows the empty view and ends loading normally.
        if (type == 1002) {//网络错误
            detailAdapter.setEmptyView(R.layout.base_no_network);
            refreshDataError();
        } else {
            detailAdapter.setEmptyView(R.layout.base_empty);
            refreshDataFinish();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getDetail();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        showLoading("");
        // Restarts at page 1 and clears the no-more-data flag set by refreshDataNo, so load-more
        // works again after an earlier exhaustion.
        pageIndex = 1;
        list.clear();
        resetDataNo();
        getDetail();
    }
}
