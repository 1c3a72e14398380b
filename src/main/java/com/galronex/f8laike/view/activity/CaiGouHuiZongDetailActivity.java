/*
 * Shows a paged list of purchase detail rows for one summary entry chosen by queryType and
 * queryValue, using the dates and filters in the AppConditionEntity passed as "condition". After
 * reading extras, initRecyclerView builds the adapter from field permissions and starts the first
 * page by calling onRefresh. The presenter answers in getDetailSuccess, which appends rows and
 * advances pageIndex, while load-more requests the next page. Tapping a row's image opens a
 * preview, and tapping its detail button opens GoodsCenterInfoActivity for that goods code.
 */
package com.galronex.f8laike.view.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.cyvotor.library.base.XDBaseActivity;
import cn.cyvotor.library.utils.log.XDLogUtils;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.ICaiGouHuiZongContract;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.CaiGouHuiZongDetailEntity;
import com.galronex.f8laike.entity.CaiGouHuiZongEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.PiFaHuiZongEntity;
import com.galronex.f8laike.presenter.CaiGouHuiZongPresenter;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.view.adapter.CaiGouHuiZongDetailAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Of the three success callbacks in the contract, only getDetailSuccess does work on this screen.
 */
public class CaiGouHuiZongDetailActivity extends XDBaseActivity<ICaiGouHuiZongContract.View, CaiGouHuiZongPresenter> implements ICaiGouHuiZongContract.View, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.rcv_detail)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    private CaiGouHuiZongDetailAdapter detailAdapter;
    List<CaiGouHuiZongDetailEntity.InventoryGoodsBean> list = new ArrayList<>();
    private PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO permission;
    private String queryType;
    private String queryValue;
    /**
     * Taken from the caller; its date type, dates and condition string are sent unchanged with
     * every page request.
     */
    private AppConditionEntity appConditions;

    /**
     * One-based number of the next page to request: reset to 1 by onRefresh and raised only after
     * a page arrives.
     */
    private int pageIndex = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_caigouhuizong_detail;
    }


    public AppConditionEntity getParentJudge() {
        return appConditions;
    }

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("采购明细");
        Serializable condition = getIntent().getSerializableExtra("condition");
        if (condition != null) {
            appConditions = (AppConditionEntity) condition;
        }
        Serializable show_permission = getIntent().getSerializableExtra("permission");
        if (show_permission != null) {
            permission = (PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO) show_permission;
        }

        // These two extras identify which summary row the detail list belongs to and are passed
        // straight to the presenter.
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

        // The adapter is built from the permission's field settings, which decide what each row
        // shows.
        detailAdapter = new CaiGouHuiZongDetailAdapter(permission.getFieldPermission());
        recyclerView.setAdapter(detailAdapter);

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // Pull-to-refresh is switched off; the list is filled only by the direct onRefresh call
        // below and by load-more.
        refreshLayout.setEnableRefresh(false);


        detailAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

                int id = view.getId();
                List<CaiGouHuiZongDetailEntity.InventoryGoodsBean> data = adapter.getData();

                // Guards against a stale click position once the adapter's data is shorter than
                // the position.
                if (data != null && data.size() > position) {
                    CaiGouHuiZongDetailEntity.InventoryGoodsBean inventoryGoodsBean = data.get(position);
                    if (id == R.id.iv_goods) {
                        String picurl = inventoryGoodsBean.getPicurl();
                        List<String> picurls = inventoryGoodsBean.getPicurls();

                        // The tapped picture is moved to the front so the preview opens on it; for
                        // picurls [a, b, c] and picurl c the list becomes [c, a, b] and index 0
                        // shows c. This reorders the row's own list in place.
                        if (picurl != null) {
                            if (picurls != null && picurls.size() > 0) {
                                int index = picurls.indexOf(picurl);
                                if (index != -1) {
                                    picurls.remove(index);
                                    picurls.add(0, picurl);
                                }
                                previewImg(picurls, 0);
                            } else {
                                List<String> pic_list = new ArrayList<>();
                                pic_list.add(picurl);
                                previewImg(pic_list, 0);
                            }
                        } else {
                            // With no picture URL the preview still opens, given a single empty
                            // entry.
                            List<String> pic_list0 = new ArrayList<>();
                            pic_list0.add("");
                            previewImg(pic_list0, 0);
                        }

                    } else if (id == R.id.ll_right_detail_btn) {
                        Intent intent = new Intent(CaiGouHuiZongDetailActivity.this, GoodsCenterInfoActivity.class);
                        AppConditionEntity appConditionEntity = new AppConditionEntity();
                        // The goods screen always gets a MONTH date type; its start and end dates
                        // come from this fresh entity, not from this screen's conditions.
                        appConditionEntity.setDateType("MONTH");

                        // The condition string sent on is JSON holding only the goods code under
                        // SPDM.
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("SPDM", inventoryGoodsBean.getSpdm());//商品代码
                        AppConditionEntity condition = new AppConditionEntity();
                        condition.setDateType(appConditionEntity.getDateType());
                        condition.setStartDate(appConditionEntity.getStartDate());
                        condition.setEndDate(appConditionEntity.getEndDate());
                        condition.setConditions(jsonObject.toString());
                        intent.putExtra("IS_INVENTORY", 1);
                        intent.putExtra("GOOD_SPDM", inventoryGoodsBean.getSpdm());//商品代码
                        intent.putExtra("condition", condition);
                        startActivity(intent);
                    }

                }
            }
        });

        // Loads the first page as soon as the list is set up.
        onRefresh(refreshLayout);

    }


    public void previewImg(List<String> previewUrls, int position) {
        // Copied into an ArrayList because that is the type startPreviewImage takes.
        ArrayList<String> images = new ArrayList<>(previewUrls);
        XDLogUtils.d("position" + position);
        CommonUtils.startPreviewImage(CaiGouHuiZongDetailActivity.this, images, position);
    }

    /**
     * Requests ten rows for page pageIndex.
     */
    private void getDetail() {
        mPresenter.getDetail(queryType, queryValue,
                appConditions.getDateType(),
                appConditions.getStartDate(),
                appConditions.getEndDate(),
                pageIndex, 10, appConditions.getConditions());
    }

    @Override
    public void getDetailSuccess(CaiGouHuiZongDetailEntity getDataResponseBean) {

        // A page is kept while pageIndex is at most the reported page count; with a count of 3,
        // pages 1 to 3 are appended, and the request for page 4 then marks no more data.
        if (getDataResponseBean != null && pageIndex <= getDataResponseBean.getPageCount()) {
            pageIndex++;
            detailAdapter.addData(getDataResponseBean.getInventoryGoods());
        } else {
            // A null or empty answer on the first page shows the empty layout rather than the
            // no-more-data footer.
            if (pageIndex == 1) {
                showErrorType(1001);
            } else {
                refreshDataNo();
            }
        }

    }

    @Override
    public void getAllotListSuccess(PiFaHuiZongEntity dataResponseBean) {

    }

    @Override
    public void getListSuccess(CaiGouHuiZongEntity getDataResponseBean) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Uses the current pageIndex, which getDetailSuccess has already moved past the last page
        // received.
        getDetail();

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Reset happens before the request so page 1 is fetched; resetDataNo lets load-more work
        // again after a no-more-data state.
        showLoading("");
        pageIndex = 1;
        list.clear();
        resetDataNo();
        getDetail();
    }

    @Override
    public CaiGouHuiZongPresenter initPresenter() {
        return new CaiGouHuiZongPresenter();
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

    /**
     * Passing false ends both animations in the failed state.
     */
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
     * 设置空布局
     */
    @Override
    public void showErrorType(int type) {
        // 1002 shows the no-network layout and stops loading as failed; every other code shows the
        // plain empty layout and ends loading normally.
        if (type == 1002) {
            detailAdapter.setEmptyView(R.layout.base_no_network);
            refreshDataError();
        } else {
            detailAdapter.setEmptyView(R.layout.base_empty);
            refreshDataFinish();
        }
    }

}
