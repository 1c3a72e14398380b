/*
 * Shows one product's wholesale summary: a header list of figures for the product, and below it a
 * paged list of rows where tapping a row opens a per-customer detail screen. Setup reads the
 * condition, permission, query and product code from the intent, builds both lists, then asks the
 * presenter for the header detail in one request. When that detail arrives, getDetailSuccess
 * starts a refresh. The rows then load ten per page through getList, with index as the shared page
 * counter that showGoodsDetailPF advances.
 */
package com.galronex.f8laike.view.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.cyvotor.library.base.XDBaseActivity;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.IGoodsCenterWholesaleContract;
import com.galronex.f8laike.databinding.ActivityWholesaleReadBinding;
import com.galronex.f8laike.databinding.HeaderWholesaleReadBinding;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.GoodsCenterGoodsPFEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.PiFaHuiZongDetailEntity;
import com.galronex.f8laike.presenter.GoodsWholesalePresenter;
import com.galronex.f8laike.view.adapter.GoodsCenterWholesale2Adapter;
import com.galronex.f8laike.view.adapter.PiFaHuiZongDetailAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WholesaleReadActivity extends XDBaseActivity<IGoodsCenterWholesaleContract.View, GoodsWholesalePresenter> implements IGoodsCenterWholesaleContract.View, OnRefreshListener, OnLoadMoreListener {

    /**
     * Next page number to request. onRefresh resets it to 1 and showGoodsDetailPF adds one after
     * each non-null response, so after the first page it is 2 and the next load more asks for page
     * 2.
     */
    private int index;
    /**
     * Backing list handed to the row adapter; clearList empties it in place, so the adapter keeps
     * the same list instance.
     */
    private List<GoodsCenterGoodsPFEntity.EntitiesBean> list = new ArrayList<>();
    private GoodsCenterWholesale2Adapter adapter;
    /**
     * Condition from the intent. getList rewrites its conditions JSON before every request, and
     * the item click copies its date range.
     */
    private AppConditionEntity appConditions;
    /**
     * Product code from the GOOD_SPDM extra, written into the SPDM key of the conditions JSON
     * before each request.
     */
    private String spdm;
    /**
     * Permission node from the intent. Its children are searched for menu code MSA1701 to pick the
     * header fields, and it is passed on unchanged to the detail screen.
     */
    private PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO permission;
    /**
     * Header adapter, created in addHeaderView and filled in getDetailSuccess.
     */
    private PiFaHuiZongDetailAdapter detailAdapter;
    private String queryType;
    private String queryValue;
    private ActivityWholesaleReadBinding binding;

    @Override
    protected View getLayoutView() {
        binding = ActivityWholesaleReadBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * The view is built from the binding in getLayoutView, so no layout resource id is given here.
     */
    @Override
    public int getLayoutId() {
        return 0;
    }

    /**
     * A missing condition or permission extra leaves that field null; with no condition, neither
     * the header detail nor the rows are ever requested. The lists must be set up before the
     * request, because its reply fills detailAdapter and then calls onRefresh.
     */
    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("客户信息");
        Serializable serializableExtra = getIntent().getSerializableExtra("condition");
        if (serializableExtra != null) {
            appConditions = (AppConditionEntity) serializableExtra;
        }
        Serializable serializableExtra2 = getIntent().getSerializableExtra("permission");
        if (serializableExtra2 != null) {
            permission = (PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO) serializableExtra2;
        }
        queryType = getIntent().getStringExtra("queryType");
        queryValue = getIntent().getStringExtra("queryValue");
        spdm = getIntent().getStringExtra("GOOD_SPDM");
        initRecyclerView();

        if (appConditions != null) {
            // Any existing SPDM key is replaced. The code is wrapped in doubled single quotes, so
            // for code P01 the value becomes SHANGPIN.SPDM IN (''P01'' ).
            JSONObject temp = JSONObject.parseObject(appConditions.getConditions());
            temp.put("SPDM", "SHANGPIN.SPDM IN (''" + spdm + "'' )");
            appConditions.setConditions(temp.toJSONString());
            LogUtils.i(appConditions.getConditions());
            // Page 1 with a size of Integer.MAX_VALUE asks for the whole header detail in a single
            // response.
            mPresenter.getDetail(queryType, queryValue, appConditions.getDateType(), appConditions.getStartDate(), appConditions.getEndDate(), 1, Integer.MAX_VALUE, appConditions.getConditions());
        }
    }


    /**
     * Messages from the presenter are dropped on this screen.
     */
    @Override
    public void showToast(String msg) {

    }

    /**
     * The adapter is created before addHeaderView runs, because the header is attached to that
     * adapter.
     */
    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.rcvHistoryCarType.setLayoutManager(linearLayoutManager);
        adapter = new GoodsCenterWholesale2Adapter(list);
        binding.rcvHistoryCarType.setAdapter(adapter);
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<GoodsCenterGoodsPFEntity.EntitiesBean> data = adapter.getData();
                // The size check skips positions past the current data, so a click on a row that
                // is no longer in the list does nothing.
                if (data.size() > position) {
                    GoodsCenterGoodsPFEntity.EntitiesBean entitiesBean = data.get(position);
                    Intent intent = new Intent(WholesaleReadActivity.this, PiFaHuiZongDetailActivity.class);
                    intent.putExtra("queryType",queryType);
                    intent.putExtra("queryValue",queryValue);
                    // The new screen is limited to this row's customer. For code C01 the
                    // conditions become {"KHDM":"KEHU.KHDM = ''C01''"}; every other filter is
                    // dropped and only the date range is kept.
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("KHDM", "KEHU.KHDM = ''" + entitiesBean.getCode() + "''");
                    LogUtils.i("===khdm==" + jsonObject.toString());
                    AppConditionEntity khConditions = new AppConditionEntity();
                    khConditions.setDateType(appConditions.getDateType());
                    khConditions.setStartDate(appConditions.getStartDate());
                    khConditions.setEndDate(appConditions.getEndDate());
                    khConditions.setConditions(jsonObject.toString());
                    intent.putExtra("condition", khConditions);
                    intent.putExtra("permission", permission);
                    startActivity(intent);
                }
            }
        });
        addHeaderView();
    }

    /**
     * Takes the field permissions of the last child with menu code MSA1701, compared ignoring
     * case. With no match, the header adapter starts on an empty list. The header is a nested list
     * inside the row adapter's header, so it scrolls with the rows.
     */
    private void addHeaderView() {
        HeaderWholesaleReadBinding inflate = HeaderWholesaleReadBinding.inflate(getLayoutInflater());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        inflate.rvHeaderWhoRead.setLayoutManager(layoutManager);
        List<PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO> permissionBeans = new ArrayList<>();
        for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO childrenDTO : permission.getChildren()) {
            if (childrenDTO.getMenuCode() != null && childrenDTO.getMenuCode().equalsIgnoreCase("MSA1701")) {
                permissionBeans = childrenDTO.getFieldPermission();
            }
        }
        detailAdapter = new PiFaHuiZongDetailAdapter(permissionBeans);
        detailAdapter.setIsShowNumber(true);
        inflate.rvHeaderWhoRead.setAdapter(detailAdapter);
        adapter.addHeaderView(inflate.getRoot());
    }

    @Override
    public GoodsWholesalePresenter initPresenter() {
        return new GoodsWholesalePresenter();
    }

    @Override
    public void showLoading(String msg) {
        baseShowLoading(msg);
    }


    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    /**
     * Ends both a pull refresh and a load more, whichever one is running.
     */
    @Override
    public void refreshDataFinish() {
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
    }

    /**
     * Ends both a load more and a refresh, marking each as failed.
     */
    @Override
    public void refreshDataError() {
        binding.refreshLayout.finishLoadMore(false);
        binding.refreshLayout.finishRefresh(false);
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
     * Appends one page of rows. A null or empty page on page 1 shows the empty view; on a later
     * page it marks the end of the data. The counter advances for every non-null response,
     * including an empty one.
     */
    @Override
    public void showGoodsDetailPF(GoodsCenterGoodsPFEntity entity) {
        if (entity != null) {
            List<GoodsCenterGoodsPFEntity.EntitiesBean> entities = entity.getEntities();
            if (entities.size() > 0) {
                adapter.addData(entities);
            } else {
                if (index == 1) {
                    showErrorType(1001);
                } else {
                    refreshDataNo();
                }
            }
            index++;
        } else {
            if (index == 1) {
                showErrorType(1001);
            } else {
                refreshDataNo();
            }
        }

    }

    /**
     * 1002 shows the no-network layout and ends loading as failed. Any other code shows the plain
     * empty layout and ends loading normally.
     */
    @Override
    public void showErrorType(int errorType) {
        if (errorType == 1002) {
            adapter.setEmptyView(R.layout.base_no_network);
            refreshDataError();
        } else {
            adapter.setEmptyView(R.layout.base_empty);
            refreshDataFinish();
        }
    }

    /**
     * Fills the header and then always starts the row refresh, even when the detail is null, so
     * rows load only after the header request has answered.
     */
    @Override
    public void getDetailSuccess(PiFaHuiZongDetailEntity entity) {
        if (entity != null) {
            detailAdapter.setNewData(entity.getInventoryGoods());
            detailAdapter.notifyDataSetChanged();
        }
        onRefresh(binding.refreshLayout);
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getList();
    }

    /**
     * The page counter and the no-more flag are reset and the old rows cleared before page 1 is
     * requested, so the reply is not appended to stale rows.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        index = 1;
        resetDataNo();
        clearList();
        getList();
    }


    /**
     * The null check covers calls made before initRecyclerView has created the adapter.
     */
    public void clearList() {
        list.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Requests page index with ten rows. The SPDM entry is overwritten with the bare product code,
     * replacing the quoted form set in initViewsAndEvents, and the code is also passed as its own
     * argument.
     */
    public void getList() {
        if (appConditions != null) {
            JSONObject temp = JSONObject.parseObject(appConditions.getConditions());
            temp.put("SPDM", spdm);
            appConditions.setConditions(temp.toJSONString());
            LogUtils.i(appConditions.getConditions());
            mPresenter.getGoodsCenterGoodsPF(appConditions.getDateType(), appConditions.getStartDate(),appConditions.getEndDate(),index, 10, appConditions.getConditions(), spdm);
        }
    }
}
