/*
 * Shows a paged list of detail entries with a summary header, for the type and category passed in
 * the fragment's argument bundle. loadData builds the list with load-more only, keeps the host
 * detail activity and starts the first load. getList takes the date range and conditions from the
 * activity's getParentJudge() and asks the presenter for page `index`, 10 entries per page. The
 * presenter answers through the contract's view methods: getYingShouHuiZongDetailSuccess fills the
 * header on page 1, appends entries and moves `index` on, or ends paging, while showErrorType and
 * the refresh methods settle the refresh layout. `index` is the shared paging state: onRefresh
 * sets it to 1 and each appended page adds one.
 */
package com.galronex.f8laike.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.cyvotor.library.base.XDBaseFragment;

import com.blankj.utilcode.util.LogUtils;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.IYingShouHuiZongContract;
import com.galronex.f8laike.entity.YingShouDetailEntity;
import com.galronex.f8laike.entity.YingShouHuiZongEntity;
import com.galronex.f8laike.presenter.YingShouHuiZongPresenter;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.view.activity.YingShouHuiZongDetailActivity;
import com.galronex.f8laike.view.adapter.YingShouHuiZongDetailAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class YingShouZongDetailFragment extends XDBaseFragment<IYingShouHuiZongContract.View, YingShouHuiZongPresenter> implements IYingShouHuiZongContract.View, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.rcv_history_car_type)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    /**
     * Number of the next page to request; it is also how the code tells the first page from later
     * ones.
     */
    int index;
    String type;
    /**
     * The value 7 selects getySSummary with the Fhje and Skje amounts; any other value selects
     * getyFSummary with Jhje and Fkje.
     */
    private int category;

    private YingShouHuiZongDetailAdapter yingshouAdapter;
    List<YingShouHuiZongEntity.EntitiesDTO> list = new ArrayList<>();


    /**
     * Set in loadData only when the context is that activity; while it is null, getList sends no
     * request.
     */
    private YingShouHuiZongDetailActivity activity;


    @Override
    public void initViewsAndEvents() {
        // Reads the values stored by newInstance; a fragment made without that bundle gets null
        // from getArguments() and fails here.
        type = getArguments().getString("type");
        category = getArguments().getInt("category");
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        yingshouAdapter = new YingShouHuiZongDetailAdapter();
        recyclerView.setAdapter(yingshouAdapter);
        refreshLayout.setOnLoadMoreListener(this);
        // The pull gesture is off, so reloads come only from onRefresh calls in loadData and
        // setRefreshFragment.
        refreshLayout.setEnableRefresh(false);
    }

    /**
     * The arguments go in a Bundle so the system can restore them when it recreates the fragment.
     */
    public static Fragment newInstance(String type, int category) {
        YingShouZongDetailFragment fragment = new YingShouZongDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putInt("category", category);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_yingshou_detail;
    }

    @Override
    public YingShouHuiZongPresenter initPresenter() {
        return new YingShouHuiZongPresenter();
    }

    @Override
    public void loadData() {
        // The adapter has to exist before onRefresh runs, because clearList and the result
        // callbacks use yingshouAdapter.
        initRecyclerView();
        if (getContext() instanceof YingShouHuiZongDetailActivity) {
            activity = ((YingShouHuiZongDetailActivity) getContext());
        }
        // Runs the first load by calling the refresh handler directly.
        onRefresh(refreshLayout);

    }

    public void setRefreshFragment() {
        // The reload runs only when isAdd() returns true.
        if (isAdd()) {
            onRefresh(refreshLayout);
        }
    }

    @Override
    public void showToast(String msg) {
        baseShowToast(msg);
    }

    @Override
    public void showLoading(String message) {
        baseShowLoading(message);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    public void getYingShouHuiZongSuccess(YingShouHuiZongEntity yingShouHuiZongEntity) {
    }
    @Override
    public void refreshDataFinish() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void refreshDataError() {
        // Passing false ends both indicators as failed.
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);

    }

    @Override
    public void refreshDataNo() {
        // After this call, load-more stays blocked until resetDataNo is called, which onRefresh
        // does.
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void resetDataNo() {
        refreshLayout.resetNoMoreData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getList();
    }

    public void getList() {
        if (activity != null && activity.getParentJudge() != null) {
            LogUtils.i("======" +activity.getParentJudge().getConditions());
            // Page size is fixed at 10. `index` is 1 after a refresh and increases by one with
            // each page that is appended.
            mPresenter.getDetailList(category, type, activity.getParentJudge().getStartDate(), activity.getParentJudge().getEndDate(), index, 10, activity.getParentJudge().getConditions());
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        baseShowLoading("");
        // The order matters: `index` is reset and the old rows are cleared before getList, so the
        // request asks for page 1 and old rows do not mix with the new ones.
        index = 1;
        resetDataNo();
        clearList();
        getList();
    }

    public void clearList() {
        if (yingshouAdapter != null) {
            yingshouAdapter.getData().clear();
            yingshouAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showErrorType(int errorType) {
        // 1002: no network
        if (errorType == 1002) {
            yingshouAdapter.setEmptyView(R.layout.base_no_network);
            refreshDataError();
        } else {
            yingshouAdapter.setEmptyView(R.layout.base_empty);
            refreshDataFinish();
        }

    }

    @Override
    public void getYingShouHuiZongDetailSuccess(YingShouDetailEntity entities) {
        YingShouDetailEntity.YSSummaryBean info;
        if (entities == null) {
            info = null;
        } else if(category == 7 ){
            info = entities.getySSummary();
        }else {
            info = entities.getyFSummary();
        }
        // The header is filled only from the first page of a load.
        if (entities != null && index == 1) {
            addHeaderView(info);
        }

        // Example: with pageCount 3, pages 1 to 3 are appended and `index` becomes 4. The next
        // load-more answer has 4 > 3, so it ends paging. A null answer on page 1 shows the empty
        // view instead.
        if (entities==null ||index > entities.getPageCount()) {
            if (index == 1) {
                showErrorType(1001);
                return;
            } else {
                refreshDataNo();
                return;
            }
        }
        // `index` is raised only when a page is actually appended, so the next load-more asks for
        // the following page.
        index++;
        yingshouAdapter.addData(entities.getEntities());

    }

    public void addHeaderView(YingShouDetailEntity.YSSummaryBean entities) {
        // The header is the view with id `top` in the fragment's own layout, not an adapter
        // header, so getView() must already be non-null.
        View  headerView = getView().findViewById(R.id.top);

        TextView tvChengJiaoJinE = headerView.findViewById(R.id.tv_retail_chengjiao);
        // Every amount is formatted with NumberUtils.fromat2 and prefixed with ¥.
        tvChengJiaoJinE.setText("¥" + NumberUtils.fromat2(entities.getQcje()));

        TextView tvShaoShouShuLiang = headerView.findViewById(R.id.tv_retail_shaoshoushuliang);
        tvShaoShouShuLiang.setText("¥" + NumberUtils.fromat2(entities.getQmje()));

        TextView tvFahuo = headerView.findViewById(R.id.tv_jf);

        // The same TextView shows Fhje for category 7 and Jhje otherwise; only its label text
        // changes with it.
        if (category == 7){
            TextView tvPingJunZhengKou = headerView.findViewById(R.id.tv_retail_pingjunzhekou);
            tvFahuo.setText("发货");
            tvPingJunZhengKou.setText("¥" + NumberUtils.fromat2(entities.getFhje()));

        }else {
            tvFahuo.setText("进货");

            TextView tvPingJunZhengKou = headerView.findViewById(R.id.tv_retail_pingjunzhekou);
            tvPingJunZhengKou.setText("¥" + NumberUtils.fromat2(entities.getJhje()));
        }

        TextView tvJunkeDanJia = headerView.findViewById(R.id.tv_retail_junkedanjia);
        tvJunkeDanJia.setText("¥" + NumberUtils.fromat2(entities.getTzje()));

        TextView tvHuiXiaoBi = headerView.findViewById(R.id.tv_retail_huixiaobi);
        tvHuiXiaoBi.setText("¥" + NumberUtils.fromat2(entities.getFyje()));

        TextView tvYingYeMengdian = headerView.findViewById(R.id.tv_retail_yingyemengdian);
        TextView tvFukuan = headerView.findViewById(R.id.tv_fukuan);

        // The last amount follows the same rule: Skje for category 7, Fkje for any other category.
        if(category == 7){
            tvYingYeMengdian.setText("¥" + NumberUtils.fromat2(entities.getSkje()));
            tvFukuan.setText("收  款");

        }else {
            tvYingYeMengdian.setText("¥" + NumberUtils.fromat2(entities.getFkje()));
            tvFukuan.setText("付  款");
        }



    }
}
