/*
 * Shows a paged, pull-to-refresh list of recommended items for one date type and opens detail or
 * image-preview screens from it. Filter conditions and the date range come from the hosting
 * DapeiRecommendActivity's getParentJudge(). loadData sets up the list and refresh layout and then
 * starts the first refresh. onRefresh and onLoadMore both call getList, which uses isLoading to
 * block overlapping requests, resets pageIndex on refresh, and moves it forward only after a full
 * page arrives. dateType is stored under "type" by newInstance and read back in
 * initViewsAndEvents.
 */
package com.galronex.f8laike.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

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
import com.galronex.f8laike.entity.DapeiRecommendEntity;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.utils.NetworkUtils;
import com.galronex.f8laike.view.activity.DapeiRecommendActivity;
import com.galronex.f8laike.view.activity.DapeiRecommendDetailActivity;
import com.galronex.f8laike.view.activity.ImgPreviewActivity;
import com.galronex.f8laike.view.adapter.DapeiRecommendAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class DapeiRecommendFragment extends XDBaseFragment implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.rcv_history_car_type)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    RefreshLayout refreshLayout;
    /**
     * The adapter is built over this same list instance, so getList clears or appends to it and
     * then calls notifyDataSetChanged to redraw. The click handlers also use adapter positions as
     * indexes into this list.
     */
    private List<DapeiRecommendEntity.ListBean> dataList = new ArrayList<>();
    private DapeiRecommendAdapter adapter;
    /**
     * beginDate and endDate are overwritten from the parent judge on every getList. They stay ""
     * when the activity or its judge is absent.
     */
    private String beginDate = "";
    private String endDate = "";
    private String queryConditions = "{\"IsDetail\":\"0\"}";
    /**
     * Page numbers start at 1. For example, a refresh that returns 20 rows leaves pageIndex at 2,
     * so the next load-more asks for page 2.
     */
    private int pageIndex = 1;
    /**
     * Sent as a string with each request. A page shorter than this tells getList that no more data
     * exists.
     */
    private int pageSize = 20;
    /**
     * Set before a request and cleared in both callbacks. While it is true, getList returns at
     * once, so a refresh pulled during a pending load-more is dropped. The pending callback still
     * ends both the refresh and load-more indicators.
     */
    private boolean isLoading = false;
    
    private DapeiRecommendActivity activity;
    private String dateType;

    public static Fragment newInstance(String dateType) {
        Fragment fragment = new DapeiRecommendFragment();
        Bundle args = new Bundle();
        args.putString("type", dateType);
        fragment.setArguments(args);
        return fragment;
    }

    public DapeiRecommendFragment() {

    }

    @Override
    public void initViewsAndEvents() {
        // Requires the fragment to have been created through newInstance, so that the arguments
        // bundle exists.
        dateType = getArguments().getString("type");
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new DapeiRecommendAdapter(dataList);
        recyclerView.setAdapter(adapter);
        // The empty view appears whenever dataList is empty, for example after a refresh that
        // returned no rows.
        adapter.setEmptyView(R.layout.base_empty);
        
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                DapeiRecommendEntity.ListBean item = dataList.get(position);
                jumpToDetail(item);
            }
        });

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The bounds check keeps a stale position from indexing past the list.
                if (dataList != null && dataList.size() > position) {
                    final DapeiRecommendEntity.ListBean item = dataList.get(position);
                    if(view.getId() == R.id.ll_detail){
                        jumpToDetail(item);
                    }else if(view.getId() == R.id.iv_product_image){
                        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.ImgBean> imageData = item.getImg();
                        ArrayList<String> imageList = new ArrayList<>();
                        // Collects the big image of every ImgBean. If the item has none, its own
                        // big_img is used instead, so the preview list gets at least one entry.
                        // Three ImgBeans give three URLs, and the preview opens on the first
                        // (index 0).
                        if(imageData != null && imageData.size() > 0){
                            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.ImgBean imgBean : imageData) {
                                imageList.add(imgBean.getBig_img());
                            }
                        }else{
                            imageList.add(item.getBig_img());
                        }
                        Intent intent = new Intent(getContext(), ImgPreviewActivity.class);
                        intent.putStringArrayListExtra("imgUrlList", imageList);
                        intent.putExtra("index", 0);
                        getContext().startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * The date range is read again from the parent judge at click time, not taken from the
     * beginDate and endDate cached by the last fetch.
     */
    private void jumpToDetail(DapeiRecommendEntity.ListBean item){
        Intent intent = new Intent(getContext(), DapeiRecommendDetailActivity.class);
        intent.putExtra("spdm", item.getSpdm());
        intent.putExtra("spmc", item.getSpmc());
        intent.putExtra("dateType", dateType);
        intent.putExtra("beginDate", activity.getParentJudge().getStartDate());
        intent.putExtra("endDate", activity.getParentJudge().getEndDate());
        startActivity(intent);
    }

    private void initRefreshLayout() {
        // 设置下拉刷新和上拉加载监听
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    private void getList(boolean isRefresh) {
        if (isLoading) {
            return;
        }

        isLoading = true;
        // A refresh shows the loading dialog and restarts at page 1. A load-more keeps the current
        // pageIndex.
        if (isRefresh) {
            baseShowLoading("");
            pageIndex = 1;
        }
        String conditions = null;
        if(activity != null && activity.getParentJudge() != null){
            conditions = activity.getParentJudge().getConditions();
            beginDate = activity.getParentJudge().getStartDate();
            endDate = activity.getParentJudge().getEndDate();
        }
        JSONObject jsonObject = null;
        // The judge's conditions are parsed as JSON, or an empty object is used when there are
        // none. IsDetail is then forced to "0", overriding any value already present. For example,
        // {"a":"b"} is sent as {"a":"b","IsDetail":"0"}.
        if(!TextUtils.isEmpty(conditions)){
            jsonObject = JSONObject.parseObject(conditions);
        }
        if(jsonObject == null){
            jsonObject = new JSONObject();
        }
        jsonObject.put("IsDetail", "0");
        NetworkUtils.getDapeiRecommendList(dateType, beginDate, endDate, jsonObject.toJSONString(),String.valueOf(pageIndex), String.valueOf(pageSize), new NetworkUtils.ApiCallback<DapeiRecommendEntity>() {
            @Override
            public void onSuccess(DapeiRecommendEntity response) {
                baseHideLoading();
                isLoading = false;
                // Both indicators are finished because the same callback serves refresh and
                // load-more.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (response != null && response.getList() != null && !response.getList().isEmpty()) {
                    // A refresh replaces the list contents, and a load-more appends to them.
                    if (isRefresh) {
                        dataList.clear();
                    }
                    dataList.addAll(response.getList());
                    adapter.notifyDataSetChanged();

                    // 判断是否还有更多数据
                    if (response.getList().size() < pageSize) {
                        refreshLayout.setNoMoreData(true);
                    } else {
                        refreshLayout.setNoMoreData(false);
                        pageIndex++;
                    }
                } else {
                    // An empty refresh clears the list so the empty view shows. An empty load-more
                    // leaves the list, pageIndex and the no-more-data flag unchanged.
                    if (isRefresh) {
                        dataList.clear();
                        adapter.notifyDataSetChanged();
                    }
                }
            }
            
            @Override
            public void onFailure(Throwable e) {
                // On failure the list and pageIndex are kept as they were, and the error is only
                // logged.
                baseHideLoading();
                isLoading = false;
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                LogUtils.e("获取搭配推荐数据失败: " + e.getMessage());
            }
        });
    }

    public void setRefreshFragment() {
        // Reloads from page 1 only when isAdd() reports true.
        if (isAdd()) {
            onRefresh(refreshLayout);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // 下拉刷新，获取最新数据
        getList(true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // 上拉加载，获取更多数据
        getList(false);
    }

    @Override
    public void loadData() {
        // The host is cached before the first refresh because getList and jumpToDetail read dates
        // and conditions from it.
        if(getActivity() instanceof DapeiRecommendActivity){
            activity = (DapeiRecommendActivity) getActivity();
        }
        // 初始化列表和适配器
        initRecyclerView();
        // 初始化刷新布局
        initRefreshLayout();
        // 开始首次加载数据
        onRefresh(refreshLayout);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dapei_recommend;
    }

    @Override
    public Object initPresenter() {
        // No presenter is used; requests go straight through NetworkUtils.
        return null;
    }
}
