/*
 * Shows a paged store sales ranking for a date range, with summary totals in a list header, loaded
 * through NetworkUtils.getTodaySales. The condition comes from the launching intent or defaults to
 * TODAY. The query icon sends it to QueryConditionActivity, and onActivityResult applies the
 * answer and restarts at page 1. Pull-to-refresh resets page to 1 and load-more increments it;
 * both call initData, whose callback either replaces the list (page 1, with a title row at index
 * 0) or appends to it. initRecyclerView must run before initData because the callback uses adapter
 * and headerBinding.
 */
package com.galronex.f8laike.view.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.cyvotor.library.base.XDBaseActivity;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.databinding.ActivityTodaySalesVolumeBinding;
import com.galronex.f8laike.databinding.HeaderTodaySalesBinding;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.bean.TodaySalesBean;
import com.galronex.f8laike.utils.NetworkUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.List;

public class TodaySalesVolumeActivity extends XDBaseActivity implements OnRefreshListener, OnLoadMoreListener {

    private AppConditionEntity appConditions;
    private String today;
    private List<TodaySalesBean.StoreSalesRankingBean> storeSalesRanking;
    private BaseQuickAdapter adapter;
    private Serializable showList;

    private ActivityTodaySalesVolumeBinding binding;
    private HeaderTodaySalesBinding headerBinding;

    /**
     * One-based page number sent to the server: onLoadMore increments it and onRefresh resets it.
     * size is the number of rows requested per page.
     */
    int page = 1;
    int size = 20;

    @Override
    protected View getLayoutView() {
        binding = ActivityTodaySalesVolumeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public Object initPresenter() {
        return null;
    }

    @Override
    public void initViewsAndEvents() {
        setBackView();
        Serializable temp = getIntent().getSerializableExtra("condition");
        showList = getIntent().getSerializableExtra("showList");

        if (temp != null) {
            // Only a condition passed in the intent sets the title to its date range; the TODAY
            // fallback below leaves the title unset here.
            appConditions = (AppConditionEntity) temp;
            LogUtils.json(appConditions);
            setTitleName("销量(" + appConditions.getStartDate() + "~" + appConditions.getEndDate() + ")");
        }
        if (appConditions == null) {
            appConditions = new AppConditionEntity();
            appConditions.setDateType("TODAY");
        }
        //设置表体加载
        initRecyclerView();
        // The loading indicator shown here is hidden in both callbacks of initData.
        baseShowLoading("");
        initData();
        binding.topRightIv.setOnClickListener(view -> {
            Intent intent = new Intent(getMContext(), QueryConditionActivity.class);
            intent.putExtra("type", "销量");
            intent.putExtra("condition", appConditions);
            intent.putExtra("showList", showList);
            startActivityForResult(intent, 100);
        });
    }

    private void initData() {
        // Missing filters are sent as an empty JSON object.
        String conditions = appConditions.getConditions() == null ? "{}" : appConditions.getConditions();
        NetworkUtils.getTodaySales(appConditions.getDateType(), appConditions.getStartDate(), appConditions.getEndDate(), page, size, conditions, new NetworkUtils.ApiCallback<TodaySalesBean>() {
            @Override
            public void onSuccess(TodaySalesBean todaySalesBean) {
                baseHideLoading();
                if (todaySalesBean != null) {
                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.finishLoadMore();
                    storeSalesRanking = todaySalesBean.getStoreSalesRanking();
                    List<TodaySalesBean.SalesSumBean> salesSum = todaySalesBean.getSalesSum();
                    if (salesSum != null && salesSum.size() > 0) {
                        TodaySalesBean.SalesSumBean sumBean = salesSum.get(0);
                        // Header totals come from the first summary entry only, and any later
                        // entries are ignored.
                        headerBinding.tvValue1.setText(NumberUtils.formatDouble(Double.valueOf(sumBean.getSl())));
                        headerBinding.tvValue2.setText(NumberUtils.fromatDouble2(sumBean.getJe()));
                    }
                    // A page counts as having data only if rows came back and page does not exceed
                    // pageCount. For example, with pageCount 3 a load of page 4 fails this test
                    // and marks no more data, while an empty page 1 shows the empty view.
                    if (storeSalesRanking != null && storeSalesRanking.size() > 0 && page <= todaySalesBean.getPageCount()) {
                        if (page == 1) {
                            // Page 1 gets an extra title row at index 0, which convert recognises
                            // by its position and draws with column headings instead of figures.
                            TodaySalesBean.StoreSalesRankingBean rankingBean = new TodaySalesBean.StoreSalesRankingBean();
                            rankingBean.setXlTitle("序列");
                            rankingBean.setDdTitle("区域");
                            rankingBean.setSdmcTitle("商店名称");
                            rankingBean.setXsTitle("销售");
                            rankingBean.setXseTitle("销售额");
                            storeSalesRanking.add(0, rankingBean);
                            adapter.setNewData(storeSalesRanking);
                        } else {
                            adapter.addData(storeSalesRanking);
                        }
                    } else {
                        if (page == 1) {
                            adapter.getData().clear();
                            adapter.setEmptyView(R.layout.base_empty);
                        } else {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                baseHideLoading();
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
                if (page == 1) {
                    adapter.getData().clear();
                    adapter.setEmptyView(R.layout.base_empty);
                } else {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    private void initRecyclerView() {
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);

        binding.rvTodaySales.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<TodaySalesBean.StoreSalesRankingBean, BaseViewHolder>(R.layout.item_today_sales, storeSalesRanking) {
            @Override
            protected void convert(BaseViewHolder helper, TodaySalesBean.StoreSalesRankingBean item) {
                // Data position 0 holds the title row added on page 1. Every other item is a
                // ranking row whose numeric columns go through NumberUtils.
                if (getItemPosition(item) == 0) {
                    helper.setBackgroundResource(R.id.cl_xiaoliang_main, R.drawable.shape_bottom_line_gray2);
                    helper.setText(R.id.tv_quyu, item.getXlTitle());
                    helper.setText(R.id.tv_xiaoshoue, item.getDdTitle());
                    helper.setText(R.id.tv_xiaoshou_shuliang, item.getSdmcTitle());
                    helper.setText(R.id.tv_xiaoshou_ke_dan_jia, item.getXsTitle());
                    helper.setText(R.id.tv_xiaoshou_zanbi, item.getXseTitle());
                } else {
                    helper.setBackgroundResource(R.id.cl_xiaoliang_main, R.drawable.shape_bottom_line_gray);
                    helper.setText(R.id.tv_quyu, NumberUtils.formatDouble(Double.valueOf(item.getSeqno())));
                    helper.setText(R.id.tv_xiaoshoue, item.getQymc());
                    helper.setText(R.id.tv_xiaoshou_shuliang, item.getKhmc());
                    helper.setText(R.id.tv_xiaoshou_ke_dan_jia, NumberUtils.formatDouble(Double.valueOf(item.getSl())));
                    helper.setText(R.id.tv_xiaoshou_zanbi, NumberUtils.fromatDouble2(item.getJe()));
                }
            }
        };
        binding.rvTodaySales.setAdapter(adapter);
        addHeaderView();
    }

    private void addHeaderView() {
        // Removing old headers first keeps a single header, and headerBinding then refers to the
        // attached one, which initData fills with totals.
        adapter.removeAllHeaderView();
        headerBinding = HeaderTodaySalesBinding.inflate(getLayoutInflater());
        adapter.addHeaderView(headerBinding.getRoot());
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Clears the no-more-data state set when paging ran past pageCount, so load-more works
        // again after the reload.
        binding.refreshLayout.resetNoMoreData();
        page = 1;
        // Emptying the list first makes the page-1 response, which carries the title row, the
        // first data shown.
        clearList();
        initData();
    }

    private void clearList() {
        if (adapter != null) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        initData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A request code of 256 with result 200 only carries a message to toast; every other 200
        // result is a new set of query conditions.
        if (requestCode == 256 && resultCode == 200) {
            String message = data.getStringExtra("message");
            baseShowToast(message);
        } else if (resultCode == 200) {
            String conditions = data.getStringExtra("conditions");
            String startTime = data.getStringExtra("startTime");
            String endTime = data.getStringExtra("endTime");
            String dateType = data.getStringExtra("dateType");
            showList = data.getSerializableExtra("showList");
            appConditions.setConditions(conditions);
            appConditions.setStartDate(startTime);
            appConditions.setEndDate(endTime);
            appConditions.setDateType(dateType);
            setTitleName("销量(" + appConditions.getStartDate() + "~" + appConditions.getEndDate() + ")");
            // The data restarts from the new range: onRefresh resets paging to page 1 and reloads.
            onRefresh(binding.refreshLayout);
        }
    }
}
