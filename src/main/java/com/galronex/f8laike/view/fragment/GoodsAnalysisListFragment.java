/*
 * Shows a paged, sortable goods-analysis list in two modes, single item and category, picked with
 * the radio group. A horizontal strip of filter chips picks the sort column and flips its
 * direction. Every chip tap, mode switch or pull-to-refresh goes through onRefresh, which resets
 * the active mode's page counter, clears its rows and calls getList. getList merges the host's
 * conditions and date range with the sort fields into a JSON string and asks the presenter for one
 * page of 10 rows. The presenter answers through the show callbacks, which append rows, update the
 * two totals and advance the page counter.
 */
package com.galronex.f8laike.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.cyvotor.library.base.XDBaseFragment;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.IStoreContract;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.FilterEntity;
import com.galronex.f8laike.entity.GoodsAnallysisCategoryEntity;
import com.galronex.f8laike.entity.GoodsAnallysisSingleEntity;
import com.galronex.f8laike.entity.GuidRankEntity;
import com.galronex.f8laike.entity.StoreAnalysisEntity;
import com.galronex.f8laike.entity.StoreRankEntity;
import com.galronex.f8laike.entity.StoreSkuDetailBean;
import com.galronex.f8laike.entity.StoreXiaoLiangMingXiEntity;
import com.galronex.f8laike.presenter.StorePresenter;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.view.activity.GoodsAnalysisListActivity;
import com.galronex.f8laike.view.activity.SingleGoodsAnlysisActivity;
import com.galronex.f8laike.view.adapter.FilterAdapter;
import com.galronex.f8laike.view.adapter.GoodsAnalysisiCategoryAdapter;
import com.galronex.f8laike.view.adapter.GoodsAnalysisiSingleAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

//商品分析列表
public class GoodsAnalysisListFragment extends XDBaseFragment<IStoreContract.View, StorePresenter>
        implements IStoreContract.View, OnRefreshListener, OnLoadMoreListener, OnItemChildClickListener {


    @BindView(R.id.rcv_history_car_type)
    RecyclerView recyclerView;
    @BindView(R.id.rcv_filter)
    RecyclerView rcvFilter;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.tv_zks)
    TextView zks;
    @BindView(R.id.tv_kcs)
    TextView kcs;
    @BindView(R.id.radiogroup)
    RadioGroup radiogroup;

    private GoodsAnalysisiSingleAdapter singleAdapter;
    private GoodsAnalysisiCategoryAdapter categoryAdapter;
    private FilterAdapter filterAdapter;

    /**
     * Row lists handed to each adapter when it is built; clearList empties the one for the current
     * mode.
     */
    List<GoodsAnallysisSingleEntity.EntitiesBean> singleList = new ArrayList<>();
    List<GoodsAnallysisCategoryEntity.EntitiesBean> categoryList = new ArrayList<>();

    /**
     * Next page to request in each mode, starting at 1. It advances only when a page within
     * pageCount arrives, and onRefresh resets it.
     */
    int index_single = 1;
    int index_category = 1;

    /**
     * Current mode, "SINGLE" or "CATEGORY". getList, onRefresh, clearList and showErrorType branch
     * on it, and any other value makes them do nothing.
     */
    private String singleOrCategory = "SINGLE";
    /**
     * Set in loadData from whichever host this fragment has; getTopObj checks activity first.
     */
    private GoodsAnalysisListActivity activity;
    private GoodsAnalysisRankListFragment parentFragment;
    /**
     * Date type from the fragment arguments, sent unchanged as DateType.
     */
    String type;

    /**
     * Sort direction ("1" or "0") and sort-field code for each mode, sent as SX and Pxname. The
     * starting values match the first chip of each filter list, which is created with true and 1.
     */
    String SINGLE_SX = "1";
    String SINGLE_PXNAME = "XSJE";
    String Category_SX = "1";
    String Category_PXNAME = "DL";


    /**
     * Builds a fresh chip list on each call, so chip state never carries over between modes. Any
     * mode string other than the two cases yields null.
     */
    public List<FilterEntity> getFilterList(String singleOrCategory){
        switch (singleOrCategory){
            case "SINGLE":
                List<FilterEntity> list_single = new ArrayList<>();
                list_single.add(new FilterEntity("销售额", "XSJE", true, 1));
                list_single.add(new FilterEntity("销量", "XSSL", false, null));
                list_single.add(new FilterEntity("售罄率", "XSQL", false, null));
                list_single.add(new FilterEntity("在库库存", "KCSL", false, null));
                list_single.add(new FilterEntity("到货天数", "SSDAYS", false, null));

                return list_single;
            case "CATEGORY":
                List<FilterEntity> list_category = new ArrayList<>();
                list_category.add(new FilterEntity("品类", "DL", true, 1));
                list_category.add(new FilterEntity("销售量", "XSSL", false, null));
                list_category.add(new FilterEntity("销售额", "XSJE", false, null));
                list_category.add(new FilterEntity("在库库存", "KCSL", false, null));
                list_category.add(new FilterEntity("售罄率", "XSQL", false, null));
                return list_category;
            default:
                return null;
        }
    }

    @Override
    public void initViewsAndEvents() {
        // Needs the arguments set by newInstance; without them getArguments() returns null and
        // this line throws.
        type = getArguments().getString("type");
        radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
               switch (checkedId){
                   case R.id.radio_category:
                       singleOrCategory = "CATEGORY";
                       // Sort fields go back to their defaults before the chips are rebuilt, so
                       // the next request matches the freshly highlighted first chip.
                       Category_SX = "1";
                       Category_PXNAME = "DL";
                       filterAdapter.getData().clear();
                       filterAdapter.setNewData(getFilterList(singleOrCategory));
                       // The category adapter must be installed before onRefresh, since clearList
                       // and showErrorType use categoryAdapter in this mode.
                       initCategoryRecyclerView();
                       onRefresh(refreshLayout);
                       break;
                   case R.id.radio_single:
                       singleOrCategory = "SINGLE";
                       SINGLE_SX = "1";
                       SINGLE_PXNAME = "XSJE";
                       // Rebuilding the single adapter also turns pull-to-refresh back on, which
                       // category mode switched off.
                       initSingleRecyclerView();

                       filterAdapter.getData().clear();
                       filterAdapter.setNewData(getFilterList(singleOrCategory));
                       onRefresh(refreshLayout);
                       break;
               }

            }
        });
        // Creates filterAdapter, which the radio listener above relies on.
        initFilter();
    }

    private void initFilter() {
        LinearLayoutManager mgr = new LinearLayoutManager(getContext());
        mgr.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcvFilter.setLayoutManager(mgr);
        // Starts with the single-mode chips because singleOrCategory begins as "SINGLE".
        filterAdapter = new FilterAdapter(getFilterList("SINGLE"));
        rcvFilter.setAdapter(filterAdapter);
        filterAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Every other chip loses its selection and its direction, so a newly tapped column
                // always starts fresh.
                for (int i = 0; i < filterAdapter.getData().size(); i++) {
                    if(i!=position){
                        FilterEntity entity = filterAdapter.getData().get(i);
                        entity.setEnable(false);
                        entity.setType(null);
                    }
                }

                FilterEntity entity = filterAdapter.getData().get(position);
                entity.setEnable(true);

                // toggle the sort direction of the selected column
                if(entity.getType()==null){
                    entity.setType(1);
                }else if(entity.getType()==0){
                    entity.setType(1);
                }else {
                    entity.setType(0);
                }

                // The integer is stored as "1" or "0" for the active mode only, so the other mode
                // keeps its own sort.
                if(singleOrCategory.equals("SINGLE")){
                    SINGLE_SX = ""+entity.getType();
                    SINGLE_PXNAME = entity.getValue();
                }else {
                    Category_SX = ""+entity.getType();
                    Category_PXNAME = entity.getValue();
                }

                // Redraws the chips, then reloads from page 1 with the new sort.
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
     * Builds a new single adapter around singleList and turns on pull-to-refresh, with both
     * refresh and load-more listeners. It runs on first load and on each switch back to single
     * mode.
     */
    private void initSingleRecyclerView() {
        LinearLayoutManager mgr = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mgr);
        singleAdapter = new GoodsAnalysisiSingleAdapter(singleList);
        recyclerView.setAdapter(singleAdapter);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setEnableRefresh(true);
        singleAdapter.setOnItemChildClickListener(this);
        singleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Without a host condition there is nothing to pass to the detail screen, so the
                // tap is ignored.
                if (getTopObj() == null) {
                    return;
                }
                Intent intent = new Intent(getContext(), SingleGoodsAnlysisActivity.class);
                // The tapped row's getPxdm value and the host condition go to the detail screen as
                // extras.
                intent.putExtra("procode_code", singleAdapter.getData().get(position).getPxdm());
                intent.putExtra("condition", getTopObj());
                startActivity(intent);
            }
        });
    }

    /**
     * Works like the single setup, but pull-to-refresh is off. Only load-more, chip taps, mode
     * switches and setRefreshFragment reload the list, and category rows get no item-click
     * handler.
     */
    private void initCategoryRecyclerView() {
        LinearLayoutManager mgr = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mgr);
        categoryAdapter = new GoodsAnalysisiCategoryAdapter(categoryList);
        recyclerView.setAdapter(categoryAdapter);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setEnableRefresh(false);
        categoryAdapter.setOnItemChildClickListener(this);
    }


    /**
     * Stores the date type under "type" in the arguments, which initViewsAndEvents reads back.
     */
    public static Fragment newInstance(String type) {
        Fragment fragment = new GoodsAnalysisListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public StorePresenter initPresenter() {
        return new StorePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_goods_analysis_list;
    }

    /**
     * The host references are resolved before onRefresh because getList returns early while
     * getTopObj is null.
     */
    @Override
    public void loadData() {
        // Installs the single adapter first, matching the starting mode.
        initSingleRecyclerView();

        if (getContext() instanceof GoodsAnalysisListActivity) {
            activity = (GoodsAnalysisListActivity) getContext();
        }
        if (getParentFragment() instanceof GoodsAnalysisRankListFragment) {
            parentFragment = (GoodsAnalysisRankListFragment) getParentFragment();
        }
        onRefresh(refreshLayout);
    }

    /**
     * Returns the host's condition, preferring the activity. It returns null when neither host
     * type is present, and then no request is sent.
     */
    public AppConditionEntity getTopObj() {
        if (activity != null) {
            return activity.getParentJudge();
        }
        if (parentFragment != null) {
            return parentFragment.getParentJudge();
        }
        return null;
    }

    /**
     * Lets the host reload the list, but only when isAdd() is true.
     */
    public void setRefreshFragment() {
        if (isAdd()) {
            onRefresh(refreshLayout);
        }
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
        // false marks both load-more and refresh as failed.
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
    }

    @Override
    public void refreshDataNo() {
        // Shows the footer's no-more-data state until resetDataNo, which onRefresh calls.
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void resetDataNo() {
        refreshLayout.resetNoMoreData();
    }

    @Override
    public void showStoreAnalysisList(StoreAnalysisEntity analysisbean) {

    }

    @Override
    public void showStoreRankList(StoreRankEntity o) {

    }

    @Override
    public void showXiaoShouMingXiList(StoreXiaoLiangMingXiEntity o) {

    }

    @Override
    public void showGuidRankList(GuidRankEntity o) {

    }

    @Override
    public void showSkuDetailList(StoreSkuDetailBean o) {

    }


    /**
     * Worked example: with pageCount 2, pages 1 and 2 are appended and index_single reaches 3. The
     * next load-more response then fails the check and ends paging through refreshDataNo. If the
     * very first response has pageCount 0, index_single is still 1, so the totals show 0 and the
     * empty view appears.
     */
    @Override
    public void showGoodsAnalysisSingleList(GoodsAnallysisSingleEntity o) {
        if (index_single <= o.getPageCount()) {
            index_single++;
            singleAdapter.addData(o.getEntities());
            double sumks = o.getSumks();
            double sumsl = o.getSumsl();
            if (zks != null) {
                // Each page response overwrites the totals. The null checks cover views cleared by
                // unbind.
                zks.setText(NumberUtils.fromat2(sumks));
            }
            if (kcs != null) {
                kcs.setText(NumberUtils.fromat2(sumsl) + "件");
            }
        } else {
            if (index_single == 1) {
                if (zks != null) {
                    zks.setText("0");
                }
                if (kcs != null) {
                    kcs.setText("0件");
                }
                showErrorType(1001);
            } else {
                refreshDataNo();
            }
        }
    }

    @Override
    public void showGoodsAnalysisCategoryList(GoodsAnallysisCategoryEntity o) {
        // Installs the category adapter if it is missing or not the one on screen, before any rows
        // are added.
        if (categoryAdapter == null || recyclerView.getAdapter() != categoryAdapter) {
            initCategoryRecyclerView();
        }
        if (index_category <= o.getPageCount()) {
            index_category++;
            categoryAdapter.addData(o.getEntities());
            double sumks = o.getSumks();
            double sumsl = o.getSumsl();
            if (zks != null) {
                zks.setText(NumberUtils.fromat2(sumks));
            }
            if (kcs != null) {
                kcs.setText(NumberUtils.fromat2(sumsl) + "件");
            }
        } else {
            // Unlike single mode, an empty first page leaves the totals as they were.
            if (index_category == 1) {
                showErrorType(1001);
            } else {
                refreshDataNo();
            }
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Requests the page the active mode's counter points at; the counter moved forward when
        // the last page arrived.
        getList();
    }

    /**
     * Every request asks for 10 rows at the active mode's page counter. getTopObj is read again
     * for each field.
     */
    public void getList() {
        switch (singleOrCategory) {
            case "SINGLE":
                if (getTopObj() == null) {
                    return;
                }
                String conditions_single = getTopObj().getConditions();
                JSONObject object_single;
                // Empty or null conditions start from an empty object. Otherwise the host's JSON
                // is parsed, and the keys below overwrite any keys of the same name.
                if (TextUtils.isEmpty(conditions_single)) {
                    object_single = new JSONObject();
                } else {
                    object_single = JSONObject.parseObject(conditions_single);
                }
                object_single.put("DateType", type);
                object_single.put("BeginDate", getTopObj().getStartDate());
                object_single.put("EndDate", getTopObj().getEndDate());
                object_single.put("Pxname", SINGLE_PXNAME);//字段名称    //排序字段
                object_single.put("SX", SINGLE_SX);//排序类型    //升降序

                LogUtils.i(object_single.toJSONString());
                // The page counter is not advanced here; the show callback does that once rows
                // arrive.
                mPresenter.getGoodsAnalysisSingleList(index_single, 10, object_single.toJSONString());

                break;
            case "CATEGORY":
                if (getTopObj() == null) {
                    return;
                }
                String conditions_category = getTopObj().getConditions();
                JSONObject object_category;
                if (TextUtils.isEmpty(conditions_category)) {
                    object_category = new JSONObject();
                } else {
                    object_category = JSONObject.parseObject(conditions_category);
                }
                object_category.put("DateType", type);
                object_category.put("BeginDate", getTopObj().getStartDate());
                object_category.put("EndDate", getTopObj().getEndDate());
                object_category.put("Pxname", Category_PXNAME);//字段名称    //排序字段
                object_category.put("SX", Category_SX);//排序类型    //升降序

                LogUtils.i(object_category.toJSONString());
                // Same request shape, using the category sort fields and page counter.
                mPresenter.getGoodsAnalysisCategoryList(index_category, 10, object_category.toJSONString());
                break;
        }

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Only the active mode's page counter goes back to 1. A mode switch also goes through
        // here, so each mode restarts at page 1.
        baseShowLoading("");
        switch (singleOrCategory) {
            case "SINGLE":
                index_single = 1;
                break;
            case "CATEGORY":
                index_category = 1;
                break;
        }
        // The no-more-data footer and the old rows are cleared before the fetch whose callback
        // appends page 1.
        resetDataNo();
        clearList();
        getList();

    }

    public void clearList() {
        // Does nothing until the single adapter exists. In category mode it uses categoryAdapter,
        // which the radio switch builds before refreshing.
        if (singleAdapter == null) {
            return;
        }
        switch (singleOrCategory) {
            case "SINGLE":
                singleList.clear();
                singleAdapter.notifyDataSetChanged();
                break;
            case "CATEGORY":
                categoryList.clear();
                categoryAdapter.notifyDataSetChanged();
                break;
        }
    }


    /**
     * Code 1002 shows the no-network layout and finishes refresh and load-more as failed. Any
     * other code, such as the 1001 sent for an empty first page, shows the empty layout and
     * finishes normally.
     */
    @Override
    public void showErrorType(int type) {
        switch (singleOrCategory) {
            case "SINGLE":
                if (type == 1002) {
                    singleAdapter.setEmptyView(R.layout.base_no_network);
                    refreshDataError();
                } else {
                    singleAdapter.setEmptyView(R.layout.base_empty);
                    refreshDataFinish();
                }
                break;
            case "CATEGORY":
                if (type == 1002) {
                    categoryAdapter.setEmptyView(R.layout.base_no_network);
                    refreshDataError();
                } else {
                    categoryAdapter.setEmptyView(R.layout.base_empty);
                    refreshDataFinish();
                }
                break;
        }
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        view.getId();
    }
}
