/*
 * Shows one date range of the attribute sales ranking as a paged list with pull-to-refresh and
 * load-more. The arguments fix the date type, sort type and attribute name: initViewsAndEvents
 * only reads them, and loadData then builds the list and triggers the first refresh. Each refresh
 * resets to page 1 and empties the list before getList sends a multipart request. The response
 * prepends a header row on page 1, appends the rows and advances pageIndex. Filters and dates are
 * read from the host activity's condition at request time, and the parent fragment can force a
 * reload through setRefreshFragment.
 */
package com.galronex.f8laike.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.cyvotor.library.base.XDBaseFragment;

import com.blankj.utilcode.util.LogUtils;
import com.galronex.f8laike.R;
import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.StoreRankAttrEntity;
import com.galronex.f8laike.retrofit.OtherRetrofitManager;
import com.galronex.f8laike.view.activity.SaleDetailListActivity;
import com.galronex.f8laike.view.adapter.StoreRankAttrAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 按属性筛选
 */
public class SaleRankAttrItemFragment extends XDBaseFragment implements OnRefreshListener, OnLoadMoreListener {

    /**
     * One of TODAY, YESTERDAY, WEEK, MONTH or CUSTOM as passed by SaleRankAttrFragment; it is
     * written into the activity's condition before every request.
     */
    private String dateType;
    @BindView(R.id.rcv_region_sall)
    RecyclerView rcvList;
    @BindView(R.id.sr_refresh)
    SmartRefreshLayout srRefresh;
    @BindView(R.id.img_no_data)
    View imgNoData;

    /**
     * Backing list shared with the adapter. After a non-empty first page, element 0 is the header
     * row, not data.
     */
    private List<StoreRankAttrEntity.ListBean> dataList = new ArrayList<>();
    private StoreRankAttrAdapter adapter;
    /**
     * The next page to request, starting at 1. It is incremented only after a page that returned
     * rows.
     */
    private int pageIndex = 1;

    private SaleDetailListActivity activity;
    private SaleRankAttrFragment parentFragment;

    private String code;
    private String pxtype;
    private String attrName;

    /**
     * The argument keys match the ones read in initViewsAndEvents.
     */
    public static Fragment newInstance(String dateType, String code, String pxtype,String attrName) {
        Fragment fragment = new SaleRankAttrItemFragment();
        Bundle args = new Bundle();
        args.putString("dateType", dateType);
        args.putString("store_code", code);
        args.putString("pxtype", pxtype);
        args.putString("attrName", attrName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof SaleDetailListActivity) {
            this.activity = (SaleDetailListActivity) context;
        }
    }

    @Override
    public void initViewsAndEvents() {
        if (getArguments() != null) {
            dateType = getArguments().getString("dateType");
            code = getArguments().getString("store_code");
            pxtype = getArguments().getString("pxtype");
            attrName = getArguments().getString("attrName");
        }
    }

    /**
     * Called from loadData, so the adapter and the refresh listeners exist only after that call.
     * Before it, clearList skips the adapter notify.
     */
    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rcvList.setLayoutManager(manager);
        adapter = new StoreRankAttrAdapter(dataList,attrName);
        rcvList.setAdapter(adapter);
        initRefresh();
    }
    private void initRefresh() {
        srRefresh.setOnRefreshListener(this);
        srRefresh.setOnLoadMoreListener(this);
    }

    /**
     * SaleRankAttrFragment calls this after new query conditions arrive. The isAdded check keeps
     * it from touching the views of a page that is not attached.
     */
    public void setRefreshFragment(){
        if (isAdded()){
            onRefresh(srRefresh);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageIndex = 1;
        baseShowLoading("");
        LogUtils.i("----------baseShowLoading-------");
        resetDataNo();
        clearList();
        getList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getList();
    }
    private void resetDataNo() {
        srRefresh.resetNoMoreData();
    }
    private void clearList() {
        dataList.clear();
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    private void getList() {

        // Without the host activity or a sort type no request is sent. Both the refresh and
        // load-more states are finished so the spinner stops.
        if (activity == null || TextUtils.isEmpty(pxtype)){
            srRefresh.finishRefresh();
            srRefresh.finishLoadMore();
            return;
        }

        // Filters and dates are read from the activity's condition on each request, so changes
        // there apply to the next refresh or load-more.
        AppConditionEntity condition = activity.getParentJudge();
        if (condition == null){
            srRefresh.finishRefresh();
            srRefresh.finishLoadMore();
            return;
        }
        // The condition object is changed in place to carry this page's date type.
        condition.setDateType(dateType);


        String startDate = condition.getStartDate();
        String endDate = condition.getEndDate();
        String conditions = condition.getConditions();
        // An empty filter is sent as an empty JSON object.
        if (TextUtils.isEmpty(conditions))
            conditions = "{}";

        // Every field is sent as a multipart/form-data text part. Null strings become empty text,
        // and the page size is fixed at 20.
        RequestBody _dateType = RequestBody.create(MediaType.parse("multipart/form-data"), dateType == null ? "" : dateType);
        RequestBody _startDate = RequestBody.create(MediaType.parse("multipart/form-data"), startDate == null ? "" : startDate);
        RequestBody _endDate = RequestBody.create(MediaType.parse("multipart/form-data"), endDate == null ? "" : endDate);
        RequestBody _pageIndex = RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(pageIndex));
        RequestBody _pageSize = RequestBody.create(MediaType.parse("multipart/form-data"), "20");
        RequestBody _otherCondition = RequestBody.create(MediaType.parse("multipart/form-data"), conditions);
        RequestBody _pxtype = RequestBody.create(MediaType.parse("multipart/form-data"), pxtype);

        OtherRetrofitManager.getInstance(ApiConstants.SYBaseUrl).getService()
                .getStoreRankAttr(_dateType, _startDate, _endDate,
                        _pageIndex, _pageSize, _otherCondition,
                        _pxtype)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<StoreRankAttrEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Disposed in onDestroy, before the views are unbound.
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(StoreRankAttrEntity entity) {
                        baseHideLoading();
                        if (entity != null) {
                            // A page counts only when pageIndex is within the server's pageCount
                            // and the list has rows. For example, with pageCount 3, pages 1 to 3
                            // load and pageIndex becomes 4, so the next load-more takes the else
                            // branch and reports no more data.
                            if (pageIndex <= entity.getPageCount()) {
                                if (entity.getList() != null && entity.getList().size() > 0) {
                                    if (pageIndex == 1) {
                                        // On page 1, a header row holding only column titles goes
                                        // in first; it uses the attribute name when one was given.
                                        StoreRankAttrEntity.ListBean title =new StoreRankAttrEntity.ListBean();
                                        title.setPxmcTitle(attrName != null ? attrName : "属性名称");
                                        title.setXsjeTitle("销售额");
                                        title.setXsslTitle("销售量");
                                        title.setKcslTitle("在库库存");
                                        title.setXsqlTitle("售罄率");
                                        dataList.clear();
                                        dataList.add(title);
                                    }
                                    dataList.addAll(entity.getList());
                                    adapter.notifyDataSetChanged();
                                    imgNoData.setVisibility(View.GONE);
                                    rcvList.setVisibility(View.VISIBLE);
                                    // Advanced only after a page with rows, so the next load-more
                                    // asks for the following page.
                                    pageIndex++;
                                } else {
                                    // An empty first page shows the no-data image, while an empty
                                    // later page only stops further load-more.
                                    if (pageIndex == 1) {
                                        dataList.clear();
                                        adapter.notifyDataSetChanged();
                                        imgNoData.setVisibility(View.VISIBLE);
                                        rcvList.setVisibility(View.GONE);
                                    } else
                                        srRefresh.finishLoadMoreWithNoMoreData();
                                }
                            } else {
                                if (pageIndex == 1) {
                                    dataList.clear();
                                    adapter.notifyDataSetChanged();
                                    imgNoData.setVisibility(View.VISIBLE);
                                    rcvList.setVisibility(View.GONE);
                                } else
                                    srRefresh.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            if (pageIndex == 1) {
                                dataList.clear();
                                adapter.notifyDataSetChanged();
                                imgNoData.setVisibility(View.VISIBLE);
                                rcvList.setVisibility(View.GONE);
                            } else
                                srRefresh.finishLoadMoreWithNoMoreData();
                        }

                        // Both states are finished whatever branch ran, because the same callback
                        // serves refresh and load-more.
                        srRefresh.finishRefresh();
                        srRefresh.finishLoadMore();
                    }

                    @Override
                    public void onError(Throwable e) {
                        baseHideLoading();
                        LogUtils.e("获取店铺排行属性数据失败: " + e.getMessage());
                        if (pageIndex == 1) {
                            dataList.clear();
                            adapter.notifyDataSetChanged();
                            imgNoData.setVisibility(View.VISIBLE);
                            rcvList.setVisibility(View.GONE);
                        }
                        // Passing false marks the refresh or load as failed rather than
                        // successful.
                        srRefresh.finishRefresh(false);
                        srRefresh.finishLoadMore(false);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_store_rank_attr;
    }

    @Override
    public Object initPresenter() {
        return null;
    }

    @Override
    public void loadData() {
        initRecyclerView();
        onRefresh(srRefresh);
    }
}
