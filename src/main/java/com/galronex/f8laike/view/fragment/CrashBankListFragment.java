/*
 * Shows a paged list of CrashBankEntity rows inside CrashBankListActivity in one of two styles
 * chosen by the host's theme type: 0 is a RecyclerView with a horizontal bar chart header built
 * from the Top10 data, and 1 is a SmartTable. onRefresh resets the cursor and cached data, then
 * getList requests page 1 of the list together with the Top10 summary; each later load-more
 * requests the next page of 10. showCrashBankList adds every page it accepts to allList.
 * setRefreshTheme then rebuilds the active style from allList and the cached top10Data, or shows
 * the empty view while no rows exist.
 */
package com.galronex.f8laike.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.cyvotor.library.base.XDBaseFragment;

import com.bin.david.form.core.SmartTable;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.ICrashBankListContract;
import com.galronex.f8laike.customview.echart.MyMarkerView;
import com.galronex.f8laike.customview.helper.CrashBankTableHelper;
import com.galronex.f8laike.entity.CrashBankDetailEntity;
import com.galronex.f8laike.entity.CrashBankEntity;
import com.galronex.f8laike.entity.CrashBankTop10Entity;
import com.galronex.f8laike.presenter.CrashBankListPresenter;
import com.galronex.f8laike.utils.ChartsUtils;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.view.activity.CrashBankDetailListActivity;
import com.galronex.f8laike.view.activity.CrashBankListActivity;
import com.galronex.f8laike.view.adapter.CrashBankAdapter;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class CrashBankListFragment extends XDBaseFragment<ICrashBankListContract.View, CrashBankListPresenter> implements ICrashBankListContract.View, OnRefreshListener,
        OnLoadMoreListener, OnItemChildClickListener {

    String type;
    /**
     * Next page to request, starting at 1; reset by onRefresh and advanced only when a page within
     * pageCount arrives.
     */
    int index;

    @BindView(R.id.rcv_history_car_type)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    @BindView(R.id.smartTable)
    SmartTable<CrashBankEntity.EntitiesBean> table;

    private CrashBankAdapter adapter;
    /**
     * Backing list passed to the adapter; in theme 0 setRefreshTheme refills it from allList.
     */
    List<CrashBankEntity.EntitiesBean> list = new ArrayList<>();
    /**
     * Every entity from the pages received since the last refresh; both the list and the table are
     * rebuilt from it.
     */
    private List<CrashBankEntity.EntitiesBean> allList = new ArrayList<>();

    private CrashBankListActivity activity;

    /**
     * Latest Top10 response, kept so the chart header can be rebuilt whenever theme 0 is shown;
     * cleared on refresh and when the first page is empty.
     */
    private CrashBankTop10Entity top10Data;

    @Override
    public void initViewsAndEvents() {
        type = getArguments().getString("type");
        // The table starts hidden; setRefreshTheme shows it only once rows exist under theme 1.
        if (table != null) table.setVisibility(View.GONE);
    }

    @Override
    protected void onFragmentVisibleChange(boolean b) {
        super.onFragmentVisibleChange(b);
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new CrashBankAdapter(list);
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnLoadMoreListener(this);

        adapter.setOnItemChildClickListener(this);
    }

    public static Fragment newInstance(String type) {
        Fragment fragment = new CrashBankListFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public CrashBankListPresenter initPresenter() {
        return new CrashBankListPresenter();
    }

    @Override
    public void loadData() {
        initRecyclerView();

        if (getActivity() instanceof CrashBankListActivity) {
            activity = (CrashBankListActivity) getActivity();
        }

        if (activity != null) {
            // Runs before the first request while allList is still empty, so ll_empty shows until
            // data arrives.
            setRefreshTheme(activity.getThemeType());
        }

        onRefresh(refreshLayout);
    }

    public void setRefreshFragment() {
        if (isAdd()) {
            onRefresh(refreshLayout);
        }
    }

    @Override
    public void showToast(String s) {
        baseShowToast(s);
    }

    @Override
    public void showLoading(String s) {
        baseShowLoading(s);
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
    public void showCrashBankList(CrashBankEntity entity) {
        // Example with pageCount 2: pages 1 and 2 are accepted and index ends at 3; a third
        // response fails 3 <= 2 and only marks no more data.
        if (entity != null && index <= entity.getPageCount()) {
            List<CrashBankEntity.EntitiesBean> entities = entity.getEntities();

            // The first page replaces allList instead of extending it.
            if (index == 1) {
                allList.clear();
            }

            if (entities != null) {
                allList.addAll(entities);
            }

            ++index;

            if (entities != null) {
                adapter.addData(entities);
            }

            // In theme 1 the whole table is rebuilt from allList on the UI thread, so it shows
            // every page loaded so far, not just this one.
            if (activity != null && table != null) {
                if (activity.getThemeType() == 1) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            CrashBankTableHelper.updateCrashBankTable(activity, allList, table, activity.getParentJudge());
                        }
                    });
                }
            }

            if (activity != null) {
                setRefreshTheme(activity.getThemeType());
            }
        } else {
            // A null or out-of-range first page drops the cached data; code 1001 installs the
            // plain empty view and stops the spinners, and setRefreshTheme then shows ll_empty.
            if (index == 1) {
                allList.clear();
                this.top10Data = null;

                // 显示空状态
                showErrorType(1001);

                if (activity != null) {
                    setRefreshTheme(activity.getThemeType());
                }
            } else {
                refreshDataNo();
            }
        }
    }

    @Override
    public void showCrashBankDetailList(CrashBankDetailEntity entity) {
    }

    @Override
    public void showTop10(CrashBankTop10Entity top10Data) {
        // Cached whatever the theme, so a later switch to theme 0 can still build the header.
        this.top10Data = top10Data;

        if (activity != null && activity.getThemeType() == 0) {
            addHeaderView(top10Data);
        }
    }

    public void addHeaderView(CrashBankTop10Entity top10Data) {
        List<CrashBankTop10Entity.CashBanksBean> cashBanksBeans = top10Data.getCashBanks();
        CrashBankTop10Entity.BankSummaryBean bankSummaryBean = top10Data.getBankSummary();
        List<String> xValue = new ArrayList<>();
        List<Float> yValue = new ArrayList<>();
        // With no top-10 entries nothing changes, so any earlier header stays in place.
        if (cashBanksBeans != null && cashBanksBeans.size() > 0) {
            for (int i = 0; i < cashBanksBeans.size(); i++) {
                // Each bar label is zhmc and zhdm on two lines, and its value is fsje cast to
                // float.
                xValue.add(cashBanksBeans.get(i).getZhmc() + "\n" + cashBanksBeans.get(i).getZhdm());
                yValue.add((float)cashBanksBeans.get(i).getFsje());
            }

            // Old headers are removed first, so repeated calls leave at most one chart header.
            adapter.removeAllHeaderView();
            View v = LayoutInflater.from(getContext()).inflate(R.layout.item_bar_horizontalchart_heji, null);
            HorizontalBarChart chart = v.findViewById(R.id.horizontalbarchart);
            TextView tv_name = v.findViewById(R.id.tv_name2);
            tv_name.setText("TOP-10发生额统计");
            TextView tv_retail_junkedanjia = v.findViewById(R.id.tv_retail_junkedanjia);
            // The header shows the fsje_hz and jcje_hz totals, each with a yen sign and fromat2
            // formatting.
            tv_retail_junkedanjia.setText("¥" + NumberUtils.fromat2(bankSummaryBean.getFsje_hz()));
            TextView tv_retail_mendianzongshu = v.findViewById(R.id.tv_retail_mendianzongshu);
            tv_retail_mendianzongshu.setText("¥" + NumberUtils.fromat2(bankSummaryBean.getJcje_hz()));

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(chart.getLayoutParams());
            layoutParams.width = CommonUtils.getScreenWidth(getContext());

            // Height grows with the bar count: 1, 2 and 3 bars get 98, 128 and 168 dp, and more
            // get 38 dp each, so 10 bars get 380 dp; the width is the full screen width.
            if(xValue.size() == 1) {
                layoutParams.height = CommonUtils.dip2px(getContext(), 98);
            } else if(xValue.size() == 2) {
                layoutParams.height = CommonUtils.dip2px(getContext(), 128);
            } else if(xValue.size() == 3) {
                layoutParams.height = CommonUtils.dip2px(getContext(), 168);
            } else {
                layoutParams.height = CommonUtils.dip2px(getContext(), xValue.size() * 38);
            }

            chart.setLayoutParams(layoutParams);

            // 添加头部
            adapter.addHeaderView(v);
            adapter.notifyDataSetChanged();

            // Axis data, bar data and a marker that reuses the same labels are applied after the
            // header is attached, and invalidate then redraws the chart.
            ChartsUtils.setHorizontalBarChartXAxis(chart, xValue, getContext());
            ChartsUtils.setHorizontalBarChartYAxis(chart, yValue, getContext());
            ChartsUtils.loadLHorizontalBarChartDate2(chart, yValue, getContext());
            MyMarkerView mv = new MyMarkerView(getContext(), R.layout.custom_marker_view, xValue);
            mv.setChartView(chart); // For bounds control
            chart.setMarker(mv); // Set the marker to the chart
            chart.invalidate(); // refresh
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getList();
    }

    public void getList() {
        if (activity != null && activity.getParentJudge() != null) {
            // Top10 is requested only with page 1, so load-more fetches just the next list page;
            // both requests use the parent judge's date range and conditions.
            if (index == 1) {
                mPresenter.getCrashBankTop10(type, activity.getParentJudge().getStartDate(), activity.getParentJudge().getEndDate(),
                        index, 10, activity.getParentJudge().getConditions());
            }

            mPresenter.getCrashBankList(type, activity.getParentJudge().getStartDate(), activity.getParentJudge().getEndDate(),
                    index, 10, activity.getParentJudge().getConditions());
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // allList and top10Data are cleared too, so setRefreshTheme cannot reuse stale rows or
        // chart data while page 1 is pending.
        baseShowLoading("");
        index = 1;
        resetDataNo();
        clearList();
        allList.clear();
        top10Data = null;
        getList();
    }

    public void clearList() {
        list.clear();
        if (adapter != null) {
            // Gives the adapter a fresh empty list instead of clearing list in place.
            adapter.setList(new ArrayList<>());
            adapter.notifyDataSetChanged();
        }
    }

    public void setRefreshTheme(int themeType) {
        // Does nothing until loadData has found a CrashBankListActivity host.
        if (activity == null) return;

        View empty = getRootView().findViewById(R.id.ll_empty);
        if (empty != null) empty.setVisibility(View.GONE);

        // A style is chosen only when rows exist: theme 0 shows the RecyclerView, theme 1 shows
        // the table, and any other value hides both.
        if (allList.size() > 0) {
            recyclerView.setVisibility(themeType == 0 ? View.VISIBLE : View.GONE);

            if (table != null) {
                table.setVisibility(themeType == 1 ? View.VISIBLE : View.GONE);
            }

            if (themeType == 1 && table != null) {
                // Theme 1 rebuilds the table and drops the chart header from the adapter.
                CrashBankTableHelper.updateCrashBankTable(activity, allList, table, activity.getParentJudge());

                if (adapter != null) {
                    adapter.removeAllHeaderView();
                    adapter.notifyDataSetChanged();
                }
            } else if (themeType == 0) {
                if (adapter != null) {
                    // The header is rebuilt only when Top10 data is cached and no header is
                    // present, for example after switching back from theme 1.
                    if (top10Data != null && adapter.getHeaderLayoutCount() == 0) {
                        addHeaderView(top10Data);
                    }

                    // Copying allList into list and calling setNewData makes the adapter show
                    // exactly the rows of every loaded page.
                    list.clear();
                    list.addAll(allList);
                    adapter.setNewData(list);
                }
            }
        } else {
            if (empty != null) empty.setVisibility(View.VISIBLE);

            if (recyclerView != null) recyclerView.setVisibility(View.GONE);

            if (table != null) table.setVisibility(View.GONE);
        }
    }

    public String getType() {
        return type;
    }

    @Override
    public void showErrorType(int showerrortype) {
        // 1002: no network
        if (showerrortype == 1002) {
            // Code 1002 installs the no-network empty view and ends the spinners as failed; every
            // other code, including the 1001 sent for an empty first page, installs the plain
            // empty view.
            adapter.setEmptyView(R.layout.base_no_network);
            refreshDataError();
        } else {
            adapter.setEmptyView(R.layout.base_empty);
            refreshDataFinish();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.ll_detail) {
            // The detail screen gets the parent judge condition, the row's zhdm, and its fsje and
            // jcje formatted by fromat2 as shouru_jine and zhichu_jine.
            CrashBankEntity.EntitiesBean item = (CrashBankEntity.EntitiesBean)adapter.getData().get(position);
            // 跳转到账户明细目录详情
            Intent intent = new Intent(getContext(), CrashBankDetailListActivity.class);
            intent.putExtra("condition", activity.getParentJudge());
            intent.putExtra("zhdm", item.getZhdm());
            intent.putExtra("shouru_jine", NumberUtils.fromat2(item.getFsje()));
            intent.putExtra("zhichu_jine", NumberUtils.fromat2(item.getJcje()));
            startActivity(intent);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_two_inner;
    }

}
