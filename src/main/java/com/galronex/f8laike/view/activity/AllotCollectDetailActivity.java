/*
 * Shows a paged list of detail rows for the query passed in by the launching intent, fetching ten
 * rows per request through CaiGouHuiZongPresenter.getAllotDetail. initViewsAndEvents reads the
 * condition, permission and query extras. initRecyclerView then builds the adapter from the
 * matching field permissions and loads the first page through onRefresh. Each getDetailSuccess
 * callback appends rows and advances pageIndex, and onLoadMore asks for the next page until the
 * reported page count is passed. Tapping a row's image opens a picture preview, and its detail
 * button opens GoodsCenterInfoActivity filtered on that row's SPDM.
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

public class AllotCollectDetailActivity extends XDBaseActivity<ICaiGouHuiZongContract.View, CaiGouHuiZongPresenter> implements ICaiGouHuiZongContract.View, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.rcv_detail)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    private CaiGouHuiZongDetailAdapter detailAdapter;
    List<CaiGouHuiZongDetailEntity.InventoryGoodsBean> list = new ArrayList<>();
    /**
     * The same code is also matched literally inside initRecyclerView, where a local variable of
     * the same name shadows this constant.
     */
    public static final String menuCode = "MSA9701";

    /**
     * Date range and conditions for every detail request; getDetail dereferences it, so the
     * launching intent has to supply the 'condition' extra.
     */
    private AppConditionEntity appConditions;

    /**
     * Menu permission node from the launching intent; its children supply the field permissions
     * the adapter is built with, and initRecyclerView reads them without a null check.
     */
    private PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO permission;
    private String queryType;
    private String queryValue;

    /**
     * 1-based number of the next page to request; onRefresh resets it to 1, and it is incremented
     * only after a page arrives within the page count.
     */
    private int pageIndex = 1;


    public AppConditionEntity getParentJudge() {
        return appConditions;
    }

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("调拨明细");
        // Each extra is cast only when present, so a missing extra leaves its field null.
        Serializable extra = getIntent().getSerializableExtra("condition");
        if (extra != null) {
            appConditions = (AppConditionEntity) extra;
        }
        Serializable permissionExtra = getIntent().getSerializableExtra("permission");
        if (permissionExtra != null) {
            permission = (PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO) permissionExtra;
        }
        queryType = getIntent().getStringExtra("queryType");
        queryValue = getIntent().getStringExtra("queryValue");
        loadData();
    }


    public void loadData() {
        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(AllotCollectDetailActivity.this);
        recyclerView.setLayoutManager(layoutManager);
        List<PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO> fieldTree = new ArrayList<>();
        // If several children have a menu code equal to MSA9701 ignoring case, the last one wins;
        // with no match the adapter gets the empty list created above.
        List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO> childrenList = permission.getChildren();
        for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO child : childrenList) {
            String menuCode = child.getMenuCode();
            if (menuCode != null && menuCode.equalsIgnoreCase("MSA9701")) {
                fieldTree = child.getFieldPermission();
            }
        }
        detailAdapter = new CaiGouHuiZongDetailAdapter(fieldTree);
        recyclerView.setAdapter(detailAdapter);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // Pull-down refresh is turned off, so the first page is loaded by calling onRefresh
        // directly on the next line; load-more stays enabled for later pages.
        refreshLayout.setEnableRefresh(false);
        onRefresh(refreshLayout);
        detailAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int vId = view.getId();
                List list = adapter.getData();
                // Ignores clicks whose position lies outside the adapter's current data.
                if (list == null || list.size() <= position) {
                    return;
                }
                CaiGouHuiZongDetailEntity.InventoryGoodsBean data = (CaiGouHuiZongDetailEntity.InventoryGoodsBean) list.get(position);
                if (vId == R.id.iv_goods) {
                    String picurl = data.getPicurl();
                    List<String> picurls = data.getPicurls();
                    // A main picture with no gallery is previewed alone. With a gallery, the main
                    // picture is moved to index 0 so the preview opens on it, e.g. gallery [b, a,
                    // c] with main a becomes [a, b, c]. With no main picture, a one-element list
                    // holding an empty string is passed.
                    if (picurl != null) {

                        if (picurls == null || picurls.size() <= 0) {
                            List<String> mList = new ArrayList<>();
                            mList.add(picurl);
                            previewImg(mList, 0);
                        } else {
                            // move the main picture to the front of the preview list
                            int index = picurls.indexOf(picurl);
                            // When the main picture is absent from the gallery, the gallery is
                            // shown in its own order.
                            if (index != -1) {
                                picurls.remove(index);
                                picurls.add(0, picurl);
                            }
                            previewImg(picurls, 0);
                        }
                    } else {
                        List<String> mList = new ArrayList<>();
                        mList.add("");
                        previewImg(mList, 0);
                    }

                } else if (vId == R.id.ll_right_detail_btn) {
                    Intent intent = new Intent(AllotCollectDetailActivity.this, GoodsCenterInfoActivity.class);
                    // The goods screen receives a new condition with date type MONTH, the start
                    // and end dates of a freshly created AppConditionEntity, and a JSON conditions
                    // string holding only this row's SPDM.
                    AppConditionEntity entity = new AppConditionEntity();
                    entity.setDateType("MONTH");
                    JSONObject conditionJson = new JSONObject();
                    conditionJson.put("SPDM", data.getSpdm());
                    AppConditionEntity newEntity = new AppConditionEntity();
                    newEntity.setDateType(entity.getDateType());
                    newEntity.setStartDate(entity.getStartDate());
                    newEntity.setEndDate(entity.getEndDate());
                    newEntity.setConditions(conditionJson.toString());
                    intent.putExtra("IS_INVENTORY", 1);
                    intent.putExtra("GOOD_SPDM", data.getSpdm());
                    intent.putExtra("condition", newEntity);
                    AllotCollectDetailActivity.this.startActivity(intent);
                }
            }
        });


    }

    public void previewImg(List<String> picurls, int position) {
        // Copies the incoming list into an ArrayList before handing it, with the starting index,
        // to CommonUtils.startPreviewImage.
        ArrayList<String> photos = new ArrayList<>(picurls);
        XDLogUtils.d("position" + position);
        CommonUtils.startPreviewImage(AllotCollectDetailActivity.this, photos, position);
    }

    private void getDetail() {
        // Requests page pageIndex with a page size of 10, using the screen's query type and value
        // plus the date type, dates and conditions from appConditions.
        mPresenter.getAllotDetail(queryType, queryValue, appConditions.getDateType(), appConditions.getStartDate(), appConditions.getEndDate(), pageIndex, 10, appConditions.getConditions());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_caigouhuizong_detail;
    }

    @Override
    public void getListSuccess(CaiGouHuiZongEntity entity) {

    }

    @Override
    public void getAllotListSuccess(PiFaHuiZongEntity entity) {

    }

    @Override
    public void getDetailSuccess(CaiGouHuiZongDetailEntity entity) {
        // Worked example with pageCount 3: pages 1 to 3 each append rows and leave pageIndex at 2,
        // 3 and 4. A further load sees 4 > 3 and marks the footer as having no more data. On the
        // first page, a null entity or a page count below 1 shows the empty view instead.
        if (entity != null && pageIndex <= entity.getPageCount()) {
            pageIndex++;
            detailAdapter.addData(entity.getInventoryGoods());
        } else {
            if (pageIndex == 1) {
                showErrorType(1001);
            } else {
                refreshDataNo();
            }
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getDetail();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        showLoading("");
        // Restarts paging from page 1 and clears the no-more-data state, so load-more works again
        // after an earlier end of list.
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
    public void showToast(String tips) {
        baseShowToast(tips);
    }

    @Override
    public void showLoading(String loadingTips) {
        baseShowLoading(loadingTips);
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
    public void showErrorType(int type) {
        // Type 1002 shows the no-network layout and finishes refresh and load-more as failed;
        // every other type shows the empty layout and finishes them normally.
        if (type == 1002) {
            detailAdapter.setEmptyView(R.layout.base_no_network);
            refreshDataError();
        } else {
            detailAdapter.setEmptyView(R.layout.base_empty);
            refreshDataFinish();
        }

    }
}
