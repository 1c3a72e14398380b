/*
 * Shows a store ranking list for one date type, sorted by whichever of three filter options is
 * selected, and loaded page by page through RankPresenter. initViewsAndEvents reads the date type,
 * builds the filter grid and reads the LRJE and LRL field permissions from BaseApplication.
 * loadData finds the parent MenDianRankListFragment, builds the list adapter with those permission
 * flags and starts the first load. getList merges the parent's conditions with the date range and
 * sort settings, and showStoreRankList appends each page and advances the page counter. The detail
 * button on a row opens MenDianDetailAnalysisActivity for that row's code.
 */
package com.galronex.f8laike.view.fragment;

import android.content.Intent;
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
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galronex.f8laike.BaseApplication;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.IRankContract;
import com.galronex.f8laike.entity.FilterEntity;
import com.galronex.f8laike.entity.GoodsAnallysisSingleEntity;
import com.galronex.f8laike.entity.MenDianDetailAnalysisEntity;
import com.galronex.f8laike.entity.MenDianGuidRankEntity;
import com.galronex.f8laike.entity.MenDianRankEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.presenter.RankPresenter;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.decoration.GridSpacingItemDecoration;
import com.galronex.f8laike.view.activity.MenDianDetailAnalysisActivity;
import com.galronex.f8laike.view.adapter.FilterAdapter;
import com.galronex.f8laike.view.adapter.MenDianDetailRankListAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MenDianRankListDetailFragment extends XDBaseFragment<IRankContract.View, RankPresenter> implements IRankContract.View, OnRefreshListener, OnLoadMoreListener, OnItemChildClickListener {

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    @BindView(R.id.rcv_history_car_type)
    RecyclerView recyclerView;

    @BindView(R.id.rcv_filter)
    RecyclerView rcvFilter;

    /**
     * Sort direction and sort field sent with each request; the defaults match the first filter
     * option, which starts selected with type 1.
     */
    String SINGLE_SX = "1";
    String SINGLE_PXNAME = "XSJE";
    String type;
    /**
     * Both flags stay false unless a matching field code is found, and they are passed by value to
     * the adapter, so they must be read before initSingleRecyclerView runs.
     */
    boolean lrjePermission;
    boolean lrlPermission;
    private MenDianDetailRankListAdapter singleAdapter;
    List<MenDianRankEntity.EntitiesDTO> list = new ArrayList<>();
    private MenDianRankListFragment parentFragment;
    private FilterAdapter filterAdapter;
    private List<PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO> permission;

    /**
     * Builds a new list of three options on each call. Only the first starts enabled with type 1;
     * the others have a null type, meaning no direction yet.
     */
    public List<FilterEntity> getFilterList() {
        List<FilterEntity> filterEntityList = new ArrayList<>();
        filterEntityList.add(new FilterEntity("销售额", "XSJE", true, 1));
        filterEntityList.add(new FilterEntity("数量", "XSSL", false, null));
        filterEntityList.add(new FilterEntity("完成率", "WCL", false, null));

        return filterEntityList;
    }

    public static Fragment newInstance(String type) {
        Fragment fragment = new MenDianRankListDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_men_dian_rank_detail_list;
    }

    @Override
    public RankPresenter initPresenter() {
        return new RankPresenter();
    }

    @Override
    public void loadData() {
        if (getParentFragment() instanceof MenDianRankListFragment) {
            parentFragment = (MenDianRankListFragment) getParentFragment();
        }

        initSingleRecyclerView();

        // The first page is requested as soon as the list is set up.
        onRefresh(refreshLayout);
    }

    @Override
    public void initViewsAndEvents() {
        type = getArguments().getString("type");

        initFilter();

        // Field codes are upper-cased before the comparison, so "lrje" also matches; if a code
        // appears twice, the later entry wins.
        permission = BaseApplication.mInstance.dudaozhongxingChildFieldPermissionList;
        for (int i = 0; i < permission.size(); i++) {
            PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO fieldPermissionDTO = permission.get(i);
            if (fieldPermissionDTO.getFieldCode().toUpperCase().equals("LRJE")) {
                lrjePermission = fieldPermissionDTO.isHasPermission();
            } else if (fieldPermissionDTO.getFieldCode().toUpperCase().equals("LRL")) {
                lrlPermission = fieldPermissionDTO.isHasPermission();
            }
        }
    }

    private void initFilter() {
        // Three columns, so all three filter options sit on one row.
        final GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(3, CommonUtils.dip2px(getContext(), 6F), false);
        rcvFilter.addItemDecoration(itemDecoration);
        rcvFilter.setLayoutManager(layoutManager);

        filterAdapter = new FilterAdapter(getFilterList());
        rcvFilter.setAdapter(filterAdapter);
        filterAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Every other option is disabled and loses its direction, so only the tapped one
                // carries a sort type.
                for (int i = 0; i < filterAdapter.getData().size(); i++) {
                    if (i != position) {
                        FilterEntity filterEntity = filterAdapter.getData().get(i);
                        filterEntity.setEnable(false);
                        filterEntity.setType(null);
                    }
                }
                FilterEntity filterEntity = filterAdapter.getData().get(position);
                filterEntity.setEnable(true);

                // Toggle the sort order of the selected filter
                if (filterEntity.getType() == null) {
                    // For example, a first tap on the "数量" option (type null) gives 0 and a second
                    // tap gives 1; tapping the default "销售额" option (type 1) gives 0.
                    filterEntity.setType(0);
                } else if (filterEntity.getType() == 1) {
                    filterEntity.setType(0);
                } else if (filterEntity.getType() == 0) {
                    filterEntity.setType(1);
                }
                // String concatenation turns the type into "0" or "1" for the request.
                SINGLE_SX = filterEntity.getType() + "";
                SINGLE_PXNAME = filterEntity.getValue();
                filterAdapter.notifyDataSetChanged();

                // Reloads from page 1 so the list is rebuilt under the new sort.
                onRefresh(refreshLayout);
            }
        });
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
    }

    private void initSingleRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        singleAdapter = new MenDianDetailRankListAdapter(list, lrjePermission, lrlPermission);
        recyclerView.setAdapter(singleAdapter);
        refreshLayout.setOnLoadMoreListener(this);
        // Pull-to-refresh is disabled and this fragment is not set as the refresh listener;
        // reloads happen only from loadData, filter taps and setRefreshFragment.
        refreshLayout.setEnableRefresh(false);
        singleAdapter.setOnItemChildClickListener(this);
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
     * Next page to request. It starts at 1 and is advanced only in showStoreRankList after a page
     * is accepted.
     */
    private int index = 1;

    @Override
    public void showStoreRankList(MenDianRankEntity menDianRankEntity) {
        // With pageCount 3, pages 1 to 3 are appended and index ends at 4, so the next response
        // gives 4 > 3 and load-more ends. A pageCount of 0 on page 1 shows the empty view instead.
        if (index <= menDianRankEntity.getPageCount()) {
            index++;
            singleAdapter.addData(menDianRankEntity.getEntities());
        } else {
            if (index == 1) {
                showErrorType(1001);
            } else refreshDataNo();
        }
    }

    @Override
    public void showGuidRankList(MenDianGuidRankEntity guideRankEntity) {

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

    /**
     * Lets the parent reload this list from page 1 with its current conditions.
     */
    public void setRefreshFragment() {
        if (isAdd()) {
            onRefresh(refreshLayout);
        }
    }

    public void getList() {
        // Without a parent there are no conditions to send, so no request is made.
        if (parentFragment == null) return;
        JSONObject object;
        // The parent's condition string is parsed as the base JSON object. The keys added below
        // overwrite any same-named keys in it, and an empty string starts from a fresh object.
        String conditions = parentFragment.getParentJudge().getConditions();
        if (TextUtils.isEmpty(conditions)) {
            object = new JSONObject();
        } else object = JSONObject.parseObject(conditions);
        object.put("DateType", type);

        object.put("BeginDate", parentFragment.getParentJudge().getStartDate());
        object.put("EndDate", parentFragment.getParentJudge().getEndDate());
        object.put("Pxname", SINGLE_PXNAME);
        object.put("SX", SINGLE_SX);

        // This list uses a page size of 10.
        mPresenter.getStoreRankList(index, 10, object.toJSONString());
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        baseShowLoading("");
        // Page 1 is set and the no-more-data flag is reset before clearing and fetching, so
        // load-more works again after an earlier end of data.
        index = 1;
        resetDataNo();
        clearList();
        getList();
    }

    public void clearList() {
        // Before the adapter exists there is nothing to clear, and the list is left as it is.
        if (null == singleAdapter) return;
        list.clear();
        singleAdapter.notifyDataSetChanged();
    }

    @Override
    public void showErrorType(int errorType) {
        // Code 1002 shows the base_no_network layout and ends loading as failed; any other code,
        // including the 1001 used for an empty first page, shows base_empty.
        switch (errorType) {
            case 1002:
                singleAdapter.setEmptyView(R.layout.base_no_network);
                refreshDataError();
                break;
            default:
                singleAdapter.setEmptyView(R.layout.base_empty);
                refreshDataFinish();
                break;
        }
    }

    @Override
    public void showGoodsAnalysisSingleList(GoodsAnallysisSingleEntity goodsAnallysisSingleEntity) {

    }

    @Override
    public void showStoreAnalysis(MenDianDetailAnalysisEntity storeAnalysisEntity) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        // Only the detail button reacts. It passes the parent's condition entity and the row's
        // pxdm code to the analysis screen.
        if (id == R.id.tv_daogou_detail) {
            MenDianRankEntity.EntitiesDTO rowEntity = singleAdapter.getData().get(position);
            String pxdm = rowEntity.getPxdm();
            Intent intent = new Intent(getContext(), MenDianDetailAnalysisActivity.class);
            intent.putExtra("condition", parentFragment.getParentJudge());
            intent.putExtra("daima", pxdm);
            startActivity(intent);
        }
    }
}
