/*
 * Shows a paged account-flow list and its two totals for one customer inside CustomDetailActivity,
 * fetching data directly through NetworkUtils.getStreamData rather than through a presenter.
 * loadData builds a query-conditions string holding the customer code, takes the date range from
 * the activity's parent condition and loads page 1; load-more advances index, and onRefresh
 * restarts from page 1. The condition icon opens QueryConditionActivity through an activity-result
 * launcher, whose result rewrites the date range on condition and reloads. The share icon builds a
 * report address from that same condition. condition is shared by loading, filtering and sharing,
 * and getList needs loadData to have set it.
 */
package com.galronex.f8laike.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.cyvotor.library.base.XDBaseFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.customview.popuwindow.ShareBase2PopupWindow;
import com.galronex.f8laike.databinding.FragmentCustomWangStreamBinding;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.bean.StreamDataBean;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.NetworkUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.CustomDetailActivity;
import com.galronex.f8laike.view.activity.QueryConditionActivity;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.List;

public class CustomWangStreamFragment extends XDBaseFragment implements OnRefreshListener, OnLoadMoreListener,
        View.OnClickListener {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_stream)
    RecyclerView rvStream;

    /**
     * The layout comes from this generated binding in getLayoutView; the summary header and the
     * two icons are reached through it, while refreshLayout and rvStream are bound by id.
     */
    private FragmentCustomWangStreamBinding binding;
    String customerCode;
    String customerName;

    private CustomDetailActivity activity;
    /**
     * Rows of the most recently received page; clearList empties it on refresh.
     */
    private List<StreamDataBean.ListBean> beanList;
    private BaseQuickAdapter adapter;
    private ActivityResultLauncher launcher;
    private String startTime;
    private String endTime;
    /**
     * Opaque value from the last QueryConditionActivity result, passed back unchanged on the next
     * launch; it stays null until a result arrives.
     */
    private Serializable showList;
    /**
     * Query used by every request and by sharing; built in loadData and updated from filter
     * results.
     */
    private AppConditionEntity condition;

    @Override
    protected View getLayoutView(ViewGroup root) {
        binding = FragmentCustomWangStreamBinding.inflate(getLayoutInflater(), root, false);
        return binding.getRoot();
    }

    @Override
    public void initViewsAndEvents() {
        // The launcher is registered before the rest of setup, so it exists before any click can
        // launch it.
        initLauncher();
        customerCode = getArguments().getString("type");
        customerName = getArguments().getString("customerName");
        initRecyclerView();
    }

    private void initLauncher() {
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult()
                , new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult o) {
                Intent result = o.getData();
                // Only result code 200 with data is applied; any other result, including a plain
                // back press, leaves the current filter untouched.
                if (o.getResultCode() == 200 && result != null) {
                    startTime = result.getStringExtra("startTime");
                    endTime = result.getStringExtra("endTime");
                    String dateType = result.getStringExtra("dateType");
                    binding.tvStreamTime.setText("汇总信息 (" + startTime + "~" + endTime + ")");
                    showList = result.getSerializableExtra("showList");

                    // The new range is written onto condition, so the reload that follows and any
                    // later share both use it.
                    condition.setStartDate(startTime);
                    condition.setEndDate(endTime);
                    condition.setDateType(dateType);
                    onRefresh(refreshLayout);
                }
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        rvStream.setLayoutManager(layoutManager);

        adapter = new BaseQuickAdapter<StreamDataBean.ListBean, BaseViewHolder>(R.layout.item_stream_info, beanList) {
            @Override
            protected void convert(BaseViewHolder helper, StreamDataBean.ListBean item) {
                helper.setText(R.id.tv_stream_bz, CommonUtils.getString(item.getBz()));
                helper.setText(R.id.tv_stream_ys, NumberUtils.formatDouble(item.getQmje1()));
                helper.setText(R.id.tv_stream_sk, NumberUtils.formatDouble(item.getZje()));
                helper.setText(R.id.tv_stream_qmqk, NumberUtils.formatDouble(item.getQmje3()));
                String time = item.getRq();
                // A timestamp containing T keeps only the part before the first T, so a value
                // shaped like yyyy-MM-ddThh:mm:ss shows as yyyy-MM-dd; empty or T-less values pass
                // through unchanged.
                if (!TextUtils.isEmpty(time) && time.contains("T")) {
                    time = time.split("T")[0];
                }
                helper.setText(R.id.tv_stream_time, "日期：" + CommonUtils.getString(time));
                helper.setText(R.id.tv_stream_djbh, "单号：" + CommonUtils.getString(item.getDjbh()));
                helper.setText(R.id.tv_stream_title, CommonUtils.getString(item.getDjmc()));
                helper.setText(R.id.tv_stream_num, NumberUtils.formatDouble(item.getSl()));
            }
        };

        rvStream.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(CustomWangStreamFragment.this);
        refreshLayout.setOnLoadMoreListener(CustomWangStreamFragment.this);
        // Pull-to-refresh is disabled even though a listener is set; onRefresh runs from code
        // after a filter result.
        refreshLayout.setEnableRefresh(false);
        addheaderView();

    }

    private void addheaderView() {
        binding.ivStreamCondition.setOnClickListener(this);
        binding.ivStreamShare.setOnClickListener(this);
    }

    /**
     * Replaces every occurrence of oldValue wrapped in doubled single quotes. Example: ''BY001''
     * with oldValue BY001 and newValue K01 becomes ''K01''. A null newValue is concatenated as the
     * text null.
     */
    public String replaceDynamicValue(String input, String oldValue, String newValue) {
        String oldPlaceholder = "''" + oldValue + "''";
        String newPlaceholder = "''" + newValue + "''";
        return input.replace(oldPlaceholder, newPlaceholder);
    }

    /**
     * @return 碎片对象
     */
    public static Fragment newInstance(String type, String customerName) {
        Fragment fragment = new CustomWangStreamFragment();
        Bundle arguments = new Bundle();
        arguments.putString("type", type);
        arguments.putString("customerName", customerName);
        fragment.setArguments(arguments);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        // Returns 0 because the view is built in getLayoutView instead.
        return 0;
    }

    @Override
    public Object initPresenter() {
        return null;
    }

    @Override
    public void loadData() {
        if (getContext() instanceof CustomDetailActivity) {
            activity = (CustomDetailActivity) getContext();
        }
        if (activity != null) {
            // The template holds the placeholder BY001, which replaceDynamicValue swaps for this
            // customer's code.
            String QueryConditions = "{\"KHDM\":\"KEHU.KHDM IN (''BY001'' )\"}";
            QueryConditions = replaceDynamicValue(QueryConditions, "BY001", customerCode);
            condition = activity.getParentJudge();
            // Without a parent condition from the host, a fresh AppConditionEntity carries the
            // query.
            if (condition == null) {
                condition = new AppConditionEntity();
            }
            condition.setConditions(QueryConditions);
            startTime = condition.getStartDate();
            endTime = condition.getEndDate();
            binding.tvStreamTime.setText("汇总信息 (" + startTime + "~" + endTime + ")");
        }
        getList();

    }

    /**
     * Current page, 1-based; onLoadMore raises it before requesting, and onFailure lowers it again
     * if that request fails.
     */
    private int index = 1;

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        index++;
        getList();
    }


    public void getList() {
        NetworkUtils.getStreamData(condition.getDateType(), condition.getStartDate(),
                condition.getEndDate(), index + "", "10", condition.getConditions(),
                "", new NetworkUtils.ApiCallback<StreamDataBean>() {
                    @Override
                    public void onSuccess(StreamDataBean result) {
                        if (result != null) {
                            StreamDataBean.SumBean sumBean = result.getSum();
                            if (sumBean != null) {
                                binding.tvStreamTotalQc.setText(NumberUtils.formatDouble(sumBean.getQmje1()));
                                binding.tvStreamTotal.setText(NumberUtils.formatDouble(sumBean.getQmje3()));
                            }

                            beanList = result.getList();
                            // A page is shown only when it has rows and index is within pageCount.
                            // Example: with pageCount 2, page 1 replaces the adapter data, page 2
                            // is appended and finishes load-more, and a third load-more (index 3)
                            // marks no more data. An empty or missing first page shows the empty
                            // layout instead.
                            if (beanList != null && beanList.size() > 0 && index <= result.getPageCount()) {
                                if (index == 1) {
                                    adapter.setNewData(beanList);
                                } else {
                                    adapter.addData(beanList);
                                    refreshLayout.finishLoadMore();
                                }

                            } else {
                                if (index == 1) {
                                    adapter.setEmptyView(R.layout.base_empty);
                                } else {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }

                            }

                        } else {
                            if (index == 1) {
                                adapter.setEmptyView(R.layout.base_empty);
                            } else {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }

                        }

                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // Rolling index back lets the next load-more retry the same page; for
                        // example, a failed page 3 resets index to 2. A failed first page changes
                        // nothing and shows no error.
                        if (index > 1) {
                            index--;
                            refreshLayout.finishLoadMore(false);
                        }
                    }
                });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        index = 1;
        // Clears an earlier no-more-data state so load-more works again after a reload.
        refreshLayout.setNoMoreData(false);
        clearList();
        getList();
    }

    public void clearList() {
        if (beanList != null) {
            beanList.clear();
        }
        // Both the last received page and the adapter's own data are cleared before notifying, so
        // the list redraws empty while page 1 loads.
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.iv_stream_condition:
                intent = new Intent(activity, QueryConditionActivity.class);
                intent.putExtra("type", "往来账流水");
                // The filter screen receives the current condition and showList, which are
                // null-safe extras even before the first result.
                intent.putExtra("condition", condition);
                intent.putExtra("showList", showList);
                launcher.launch(intent);

                break;
            case R.id.iv_stream_share:
                //分享接口
                String url = "http://report.f8com.example/appshare/#/pages/account-flow?orgId=" + UserManager.getUserxTenantId() + "&QueryConditions=" + condition.getConditions() + "&DateType=" + condition.getDateType() + "&BeginDate=" + condition.getStartDate() + "&EndDate=" + condition.getEndDate();
                ShareBase2PopupWindow pop = new ShareBase2PopupWindow(activity, url, "往来账流水");
                new XPopup.Builder(activity)
                        .asCustom(pop)
                        .show();
                break;
        }

    }

}
