/*
 * Shows a paged list of detail rows inside CrashBankDetailListActivity, with a header whose totals
 * come from the first row of the first page. loadData builds the RecyclerView, captures the host
 * activity and calls onRefresh, which resets the page cursor, clears the rows and has getList ask
 * CrashBankListPresenter for a page of 10. Each request uses the host's date range and its zhdm.
 * The presenter answers through the ICrashBankListContract.View callbacks: showCrashBankDetailList
 * appends rows and advances the cursor, and the refresh-state methods stop the load-more footer.
 */
package com.galronex.f8laike.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.cyvotor.library.base.XDBaseFragment;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.ICrashBankListContract;
import com.galronex.f8laike.entity.CrashBankDetailEntity;
import com.galronex.f8laike.entity.CrashBankEntity;
import com.galronex.f8laike.entity.CrashBankTop10Entity;
import com.galronex.f8laike.presenter.CrashBankListPresenter;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.view.activity.CrashBankDetailListActivity;
import com.galronex.f8laike.view.activity.VipComsumerActivity;
import com.galronex.f8laike.view.adapter.CrashBankDetailAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class CrashBankDetailListFragment extends XDBaseFragment<ICrashBankListContract.View, CrashBankListPresenter> implements ICrashBankListContract.View, OnRefreshListener,
        OnLoadMoreListener, OnItemChildClickListener {

    /**
     * Filter value passed with every presenter request; read from the "type" argument written by
     * newInstance.
     */
    String type;
    /**
     * Next page to request, starting at 1; reset by onRefresh and advanced only after a page
     * within pageCount arrives.
     */
    int index;

    @BindView(R.id.rcv_history_car_type)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    private CrashBankDetailAdapter adapter;
    List<CrashBankDetailEntity.EntitiesBean> list = new ArrayList<>();

    private CrashBankDetailListActivity activity;

    @Override
    public void initViewsAndEvents() {
        // Requires arguments from newInstance; a fragment built any other way has no Bundle here.
        type = getArguments().getString("type");
    }

    @Override
    protected void onFragmentVisibleChange(boolean b) {
        super.onFragmentVisibleChange(b);
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new CrashBankDetailAdapter();
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnLoadMoreListener(this);
        // Pull-down refresh is disabled, so load-more is the only paging gesture; full reloads
        // come from loadData or setRefreshFragment.
        refreshLayout.setEnableRefresh(false);

        adapter.setOnItemChildClickListener(this);
    }

    public static Fragment newInstance(String type) {
        Fragment fragment = new CrashBankDetailListFragment();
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
        // The adapter must exist before onRefresh runs, because clearList and the response
        // callbacks use it.
        initRecyclerView();

        // Under any other host, activity stays null and getList sends no request.
        if (getActivity() instanceof CrashBankDetailListActivity) {
            activity = (CrashBankDetailListActivity)getActivity();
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
        // Passing false ends both gestures as failed rather than successful.
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
    }

    @Override
    public void refreshDataNo() {
        // Blocks further load-more until the next refresh calls resetDataNo.
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void resetDataNo() {
        refreshLayout.resetNoMoreData();
    }

    @Override
    public void showCrashBankList(CrashBankEntity entity) {
    }

    @Override
    public void showCrashBankDetailList(CrashBankDetailEntity entity) {
        // On page 1 the first entity is the totals row: it is taken out of the list and shown in
        // the fixed header, so only the remaining rows reach the adapter.
        if (index == 1 && entity != null) {
            // 第一次显示的头部合计
            if (entity.getEntities() != null && entity.getEntities().size() > 0) {
                CrashBankDetailEntity.EntitiesBean hejiItem = entity.getEntities().remove(0);
                addHeaderView(hejiItem);
            }
        }

        // Example with pageCount 3: pages 1, 2 and 3 are appended and index ends at 4; the next
        // load-more response fails 4 <= 3 and marks no more data. A null or out-of-range first
        // response leaves index at 1 and marks nothing.
        if (entity != null && index <= entity.getPageCount()) {
            ++index;

            adapter.addData(entity.getEntities());
        } else {
            if (index != 1) refreshDataNo();
        }
    }

    public void addHeaderView(CrashBankDetailEntity.EntitiesBean hejiItem) {
        // The header is a view in the fragment layout, not an adapter header, so getView() must
        // already exist; srje fills the left amount and zcje the right, each with a yen sign and
        // fromat2 formatting.
        View headerView = getView().findViewById(R.id.bank_header);
        TextView tv_name = headerView.findViewById(R.id.tv_name);
        tv_name.setText("合计");
        TextView tv_retail_junkedanjia = headerView.findViewById(R.id.tv_retail_junkedanjia);
        tv_retail_junkedanjia.setText("¥" + NumberUtils.fromat2(hejiItem.getSrje()));
        TextView tv_retail_mendianzongshu = headerView.findViewById(R.id.tv_retail_mendianzongshu);
        tv_retail_mendianzongshu.setText("¥" + NumberUtils.fromat2(hejiItem.getZcje()));
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getList();
    }

    public void getList() {
        // 需要在条件中添加Zhdm
        JSONObject jsonObject = new JSONObject();

        // The ZHDM filter travels as a JSON string; without a host activity or its parent judge,
        // no request is made.
        if (activity != null && activity.getParentJudge() != null) {
            jsonObject.put("ZHDM", activity.zhdm);
            mPresenter.getCrashBankDetailList(type, activity.getParentJudge().getStartDate(), activity.getParentJudge().getEndDate(),
                    index, 10, jsonObject.toJSONString());
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        baseShowLoading("");
        // The cursor returns to 1 and the no-more flag is cleared before the rows are emptied and
        // page 1 is requested.
        index = 1;
        resetDataNo();
        clearList();
        getList();
    }

    public void clearList() {
        list.clear();
        if (adapter != null) {
            // Empties the adapter's own data in place, then redraws.
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showTop10(CrashBankTop10Entity entity) {

    }

    @Override
    public void showErrorType(int showerrortype) {
        // 1002: no network
        if (showerrortype == 1002) {
            // Code 1002 installs the no-network empty view and ends the spinners as failed; every
            // other code installs the plain empty view and ends them normally.
            adapter.setEmptyView(R.layout.base_no_network);
            refreshDataError();
        } else {
            adapter.setEmptyView(R.layout.base_empty);
            refreshDataFinish();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the ll_detail child reacts, and position is not used: every row opens
        // VipComsumerActivity with the same parent judge condition.
        if (view.getId() == R.id.ll_detail) {
            // 跳转到会员明细
            Intent intent = new Intent(getContext(), VipComsumerActivity.class);
            intent.putExtra("condition", activity.getParentJudge());
            startActivity(intent);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_bank_detail;
    }

}
