/*
 * Shows a paged list of retail settlement detail rows for one settlement code, using the
 * conditions, field permission and code passed in the intent. initViewsAndEvents reads the extras
 * and builds the list, then calls onRefresh, which resets paging and calls getDetail. The
 * presenter answers through getDetailSuccess, which appends a page and advances pageIndex.
 * Load-more then repeats getDetail with the new index until the page count is passed.
 */
package com.galronex.f8laike.view.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.cyvotor.library.base.XDBaseActivity;

import com.alibaba.fastjson.JSONObject;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.ILingShouJieSuanContract;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.LingShouJieSuanDetailEntity;
import com.galronex.f8laike.entity.LingShouJieSuanEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.presenter.LingShouJieSuanPresenter;
import com.galronex.f8laike.view.adapter.LingShouJieSuanDetailAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LingShouJieSuanDetailActivity extends XDBaseActivity<ILingShouJieSuanContract.View, LingShouJieSuanPresenter>
        implements OnRefreshListener, OnLoadMoreListener, ILingShouJieSuanContract.View {

    private LingShouJieSuanDetailAdapter detailAdapter;
    List<LingShouJieSuanDetailEntity.EntitiesDTO> list = new ArrayList<>();
    /**
     * This is the 1-based number of the next page to request; onRefresh sets it to 1, and each
     * accepted response raises it by one.
     */
    private int pageIndex = 1;
    /**
     * This field and permission are filled only from intent extras and stay null if those extras
     * are absent, yet getDetail and initRecyclerView dereference them.
     */
    private AppConditionEntity appConditions;
    private PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO permission;
    private String queryType;
    private String queryValue;

    public AppConditionEntity getParentJudge() {
        return appConditions;
    }

    @BindView(R.id.rcv_detail)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;


    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("零售结算明细");

        Serializable conditions = getIntent().getSerializableExtra("condition");
        if (conditions != null) {
            appConditions = (AppConditionEntity) conditions;
        }
        Serializable serializablePermission = getIntent().getSerializableExtra("permission");
        if (serializablePermission != null) {
            permission = (PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO) serializablePermission;
        }
        queryType = getIntent().getStringExtra("queryType");
        queryValue = getIntent().getStringExtra("queryValue");
        loadData();
    }

    public void loadData() {
        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        // Field permissions from the intent decide what the adapter shows, so the adapter is built
        // only after the extras have been read.
        detailAdapter = new LingShouJieSuanDetailAdapter(permission.getFieldPermission());
        recyclerView.setAdapter(detailAdapter);

        // 刷新加载
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // Pull-to-refresh is off, so the onRefresh call below is the only reset, and later pages
        // come only from load-more.
        refreshLayout.setEnableRefresh(false);
        onRefresh(refreshLayout);
    }

    /**
     * 获取明细
     */
    private void getDetail() {
        // A null condition becomes the text null and fails the brace check, which leaves
        // jsonObject empty; only text that starts with a brace is parsed as JSON.
        String conditions = String.valueOf(appConditions.getConditions()).trim();
        JSONObject jsonObject = new JSONObject();
        if (conditions.length() > 0 && conditions.startsWith("{")) {
            jsonObject = JSONObject.parseObject(conditions);
        }
        // This adds or replaces the jsdm key with a filter clause; for example, queryValue A1
        // gives posjs.jsdm IN (''A1'').
        jsonObject.put("jsdm", String.format("posjs.jsdm IN (''%s'')", escapeQuotedValue(queryValue)));
        String extService = jsonObject.toJSONString();
        // The page size is fixed at 10; the date type and date range come from the same conditions
        // object.
        mPresenter.getDetail(appConditions.getDateType(), appConditions.getStartDate(), appConditions.getEndDate()
                , pageIndex, 10, extService);
    }

    /**
     * 对嵌套在两层字符串常量中的值进行单引号转义
     */
    private static String escapeQuotedValue(String value) {
        // A null value stays null, and String.format then writes the text null into the clause.
        if (value == null) {
            return null;
        }
        // Every single quote becomes four, so O'K turns into O''''K, which allows two levels of
        // quoting.
        return value.replace("'", "''''");
    }

    @Override
    public void getDetailSuccess(LingShouJieSuanDetailEntity entity) {
        // A null entity, or a pageIndex past pageCount, means there are no rows. For example,
        // after pages 1 to 3 of 3, pageIndex is 4, so the next load-more marks no more data. On
        // page 1, the empty view is shown instead.
        if (entity == null || pageIndex > entity.getPageCount()) {
            if (pageIndex == 1) {
                showErrorType(1001);
                return;
            }
            refreshDataNo();
            return;
        }
        // The index is advanced before the rows are appended, so the next load-more requests the
        // following page.
        pageIndex++;
        detailAdapter.addData(entity.getEntities());
    }

    @Override
    public void getListSuccess(LingShouJieSuanEntity entity) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_lingshoujiesuan_detail;
    }

    @Override
    public LingShouJieSuanPresenter initPresenter() {
        return new LingShouJieSuanPresenter();
    }

    @Override
    public void showToast(String msg) {
        baseShowToast(msg);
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
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
    }

    @Override
    public void refreshDataNo() {
        // Load-more stops firing until resetDataNo runs, and onRefresh calls resetDataNo.
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void resetDataNo() {
        refreshLayout.resetNoMoreData();
    }

    @Override
    public void showErrorType(int errorType) {
        // 1002: no network
        if (errorType == 1002) {
            detailAdapter.setEmptyView(R.layout.base_no_network);
            refreshDataError();
            return;
        }
        // Any other code, including the 1001 that getDetailSuccess sends for an empty first page,
        // shows the empty view and ends loading as successful.
        detailAdapter.setEmptyView(R.layout.base_empty);
        refreshDataFinish();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getDetail();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        showLoading("");
        // Resetting the page index and the no-more-data flag before getDetail makes the request
        // start at page 1 and lets load-more work again.
        pageIndex = 1;
        list.clear();
        resetDataNo();
        getDetail();
    }
}
