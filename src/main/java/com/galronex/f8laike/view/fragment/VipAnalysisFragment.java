/*
 * Shows paged VIP analysis results either as a list with a summary header (theme 0) or as a
 * SmartTable (theme 1), the theme being read from the hosting VipAnalysisActivity. loadData wires
 * up the list, applies the theme and triggers onRefresh, which resets paging and has getList ask
 * the presenter for page index of 10 rows using the activity's parent judge dates and conditions.
 * Results arrive in showVipList, which accumulates every page into allList, feeds the adapter or
 * table, and calls setRefreshTheme to choose which view is visible. The fields list, allList,
 * index and firstPageForHeader are shared by refresh, load-more and theme switching.
 */
package com.galronex.f8laike.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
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
import com.galronex.f8laike.contract.IVipAnalysisContract;
import com.galronex.f8laike.customview.helper.VipAnalysisTableHelper;
import com.galronex.f8laike.entity.TicketArchivesEntity;
import com.galronex.f8laike.entity.VIPJieGouEntity;
import com.galronex.f8laike.entity.VipAnalysisEntity;
import com.galronex.f8laike.entity.VipComsumerEntity;
import com.galronex.f8laike.entity.VipInfoEntity;
import com.galronex.f8laike.entity.VipStoreEntity;
import com.galronex.f8laike.entity.XiaoFeiLiuShuiEntity;
import com.galronex.f8laike.presenter.VipAnalysisPresenter;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.view.activity.VipAnalysisActivity;
import com.galronex.f8laike.view.activity.VipComsumerActivity;
import com.galronex.f8laike.view.adapter.VipAnalysisAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class VipAnalysisFragment extends XDBaseFragment<IVipAnalysisContract.View, VipAnalysisPresenter>
        implements IVipAnalysisContract.View, OnRefreshListener, OnLoadMoreListener, OnItemChildClickListener {

    @BindView(R.id.rcv_history_car_type)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.smartTable)
    SmartTable<VipAnalysisEntity.EntitiesDTO> table;

    /**
     * Read from the "type" argument and sent as the first argument of every getVipList request.
     */
    String type;
    private VipAnalysisAdapter adapter;
    /**
     * 1-based number of the next page to request; onRefresh sets it to 1 and showVipList
     * increments it after each accepted page.
     */
    int index;
    /**
     * Backing list handed to the adapter; in theme 0 setRefreshTheme refills it from allList.
     */
    List<VipAnalysisEntity.EntitiesDTO> list = new ArrayList<>();
    // 全量数据集（加载更多后合并，供表格与切回主题时使用）
    private List<VipAnalysisEntity.EntitiesDTO> allList = new ArrayList<>();
    /**
     * Summary block of the first page, kept so the list header can be rebuilt when the theme
     * switches back to 0; cleared on refresh and on an empty first page.
     */
    private VipAnalysisEntity.WholeSaleStoresDTO firstPageForHeader;
    /**
     * Stays null unless the host is a VipAnalysisActivity, in which case getList sends nothing and
     * the theme code is skipped.
     */
    private VipAnalysisActivity activity;

    @Override
    public void initViewsAndEvents() {
        // Relies on the arguments set by newInstance; without them getArguments() returns null and
        // this line throws.
        type = getArguments().getString("type");
        if (table != null) {
            // The table stays hidden until setRefreshTheme shows it for theme 1 with data.
            table.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
    }

    private void initRecyclerView() {
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter is built over the shared list field, so clearing or refilling list changes
        // what it holds.
        adapter = new VipAnalysisAdapter(list);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        adapter.setOnItemChildClickListener(this);
    }

    /**
     * create a new instance for VipAnalysisFragment
     */
    public static Fragment newInstance(String type) {
        Fragment fragment = new VipAnalysisFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public VipAnalysisPresenter initPresenter() {
        return new VipAnalysisPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_two_inner;
    }

    @Override
    public void loadData() {
        // 初始化
        initRecyclerView();


        // The adapter must exist before this point because onRefresh calls clearList and later
        // callbacks use the adapter; the activity must be resolved before onRefresh since getList
        // needs it.
        if (getActivity() instanceof VipAnalysisActivity) {
            activity = (VipAnalysisActivity) getActivity();
        }
        //适配主题色
        if (activity != null) {
            setRefreshTheme(activity.getThemeType());
        }
        // 下拉刷新
        onRefresh(refreshLayout);
    }

    /**
     * Reloads from page 1 only while isAdd() reports true; otherwise the call does nothing.
     */
    public void setRefreshFragment() {
        if (isAdd()) {
            onRefresh(refreshLayout);
        }
    }

    @Override
    public void showToast(String message) {
        baseShowToast(message);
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
    public void refreshDataFinish() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void refreshDataError() {
        // Passing false marks the load-more and refresh as failed rather than finished.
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
    public void showVipList(VipAnalysisEntity vipAnalysisEntity) {
        // A page is accepted only while index does not exceed pageCount; for example with
        // pageCount 3, a request for page 4 lands in the else branch and ends loading with no more
        // data.
        if (vipAnalysisEntity != null && index <= vipAnalysisEntity.getPageCount()) {
            List<VipAnalysisEntity.EntitiesDTO> entities = vipAnalysisEntity.getEntities();
            if (index == 1) {
                // Page 1 starts a fresh accumulation and stores the summary; the header is added
                // only in theme 0, as theme 1 shows the table instead.
                allList.clear();
                firstPageForHeader = vipAnalysisEntity.getWholeSaleStores();
                if (activity != null && activity.getThemeType() == 0) {
                    addHeaderView(firstPageForHeader);
                }
            }
            if (entities != null) {
                allList.addAll(entities);
            }
            List<VipAnalysisEntity.EntitiesDTO> itemList = new ArrayList<>();
            if (activity != null && activity.getThemeType() == 1) {
                if (entities != null) {
                    for(VipAnalysisEntity.EntitiesDTO dto : entities) {
                        // In theme 1, rows with an empty sdmc or with sddm equal to "sum" are left
                        // out of both the list and the table.
                        if (!TextUtils.isEmpty(dto.getSdmc()) && !"sum".equals(dto.getSddm())) {
                            itemList.add(dto);
                        }
                    }
                }
            } else if (entities != null) {
                itemList.addAll(entities);
            }
            // Incremented before the rows are added, so the next load-more asks for the following
            // page.
            index++;
            adapter.addData(itemList);
            if (activity != null && table != null && activity.getThemeType() == 1) {
                // The table is rebuilt from all of allList rather than only this page, so it shows
                // every page loaded so far.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        List<VipAnalysisEntity.EntitiesDTO> listForTable = new ArrayList<>();
                        for(VipAnalysisEntity.EntitiesDTO dto : allList) {
                            if (!TextUtils.isEmpty(dto.getSdmc()) && !"sum".equals(dto.getSddm())) {
                                listForTable.add(dto);
                            }
                        }
                        VipAnalysisTableHelper.updateVipAnalysisTable(activity, listForTable, table, activity.getParentJudge());
                    }
                });
            }
            if (activity != null) {
                // In theme 0 this replaces the adapter's data with a copy of allList, so the
                // visible rows equal all loaded pages.
                setRefreshTheme(activity.getThemeType());
            }
        } else {
            // An empty or missing first page resets the state, shows the base_empty view through
            // showErrorType(1001), and lets setRefreshTheme reveal ll_empty because allList is now
            // empty.
            if (index == 1) {
                allList.clear();
                firstPageForHeader = null;
                showErrorType(1001);
                if (activity != null) {
                    setRefreshTheme(activity.getThemeType());
                }
            } else {
                // A rejected later page only tells the refresh layout that nothing more can be
                // loaded.
                refreshDataNo();
            }
        }
    }

    /**
     * Old headers are removed first so at most one header is shown. Ratios are multiplied by 100:
     * for 0.256 the text is fromat2(25.6) plus "%", and the progress bar receives 25 after the int
     * cast truncates.
     */
    public void addHeaderView(VipAnalysisEntity.WholeSaleStoresDTO entity) {
        adapter.removeAllHeaderView();
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.item_vip_analysis_header, null);
        TextView tv_retail_chengjiao = headerView.findViewById(R.id.tv_retail_chengjiao);
        TextView tv_retail_shaoshoushuliang = headerView.findViewById(R.id.tv_retail_shaoshoushuliang);
        TextView tv_retail_pingjunzhekou = headerView.findViewById(R.id.tv_retail_pingjunzhekou);
        TextView tv_guid_total = headerView.findViewById(R.id.tv_guid_total);
        TextView tv_guid_areal = headerView.findViewById(R.id.tv_guid_areal);
        TextView tv_guid_undone = headerView.findViewById(R.id.tv_guid_undone);
        TextView tv_zb1 = headerView.findViewById(R.id.tv_zb1);
        TextView tv_zb2 = headerView.findViewById(R.id.tv_zb2);
        TextView tv_zb3 = headerView.findViewById(R.id.tv_zb3);
        ProgressBar pro_zb1 = headerView.findViewById(R.id.pro_zb1);
        ProgressBar pro_zb2 = headerView.findViewById(R.id.pro_zb2);
        ProgressBar pro_zb3 = headerView.findViewById(R.id.pro_zb3);
        TextView tv_zb_je1 = headerView.findViewById(R.id.tv_zb_je1);
        TextView tv_zb_je2 = headerView.findViewById(R.id.tv_zb_je2);
        TextView tv_zb_je3 = headerView.findViewById(R.id.tv_zb_je3);

        tv_retail_chengjiao.setText(NumberUtils.fromat2(entity.getVipsl()));
        tv_retail_shaoshoushuliang.setText(NumberUtils.fromat2(entity.getOld_vipsl()));
        tv_retail_pingjunzhekou.setText(NumberUtils.fromat2(entity.getNew_vipsl()));

        tv_guid_total.setText(NumberUtils.fromat2(entity.getXfvipsl()));
        tv_guid_areal.setText(NumberUtils.fromat2(entity.getOld_xfvipsl()));
        tv_guid_undone.setText(NumberUtils.fromat2(entity.getNew_xfvipsl()));

        tv_zb1.setText(NumberUtils.fromat2(entity.getVipxfjezb() * 100) + "%");
        tv_zb_je1.setText(NumberUtils.fromat2(entity.getXsje()));
        pro_zb1.setProgress((int) (entity.getVipxfjezb() * 100));
        tv_zb2.setText(NumberUtils.fromat2(entity.getOld_vipxfzb() * 100) + "%");
        tv_zb_je2.setText(NumberUtils.fromat2(entity.getVipxfje()));
        pro_zb2.setProgress((int) (entity.getOld_vipxfzb() * 100));
        tv_zb3.setText(NumberUtils.fromat2(entity.getNew_vipxfzb() * 100) + "%");
        tv_zb_je3.setText(NumberUtils.fromat2(entity.getVipxfje()));
        pro_zb3.setProgress((int) (entity.getNew_vipxfzb() * 100));

        adapter.addHeaderView(headerView);
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Requests the page held in index; showVipList advances it once the page is accepted.
        getList();
    }

    @Override
    public void showVipComsumerList(VipComsumerEntity vipComsumerEntity) {

    }

    public void getList() {
        // With no activity or parent judge, no request is sent.
        if (activity != null && activity.getParentJudge() != null) {
            mPresenter.getVipList(type,
                    activity.getParentJudge().getStartDate(),
                    activity.getParentJudge().getEndDate(),
                    index,
                    10,
                    activity.getParentJudge().getConditions()
                    );
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets paging to page 1, clears the no-more-data flag and drops every loaded row and the
        // saved header before requesting again.
        baseShowLoading("");
        index = 1;
        resetDataNo();
        clearList();
        allList.clear();
        firstPageForHeader = null;
        getList();
    }

    @Override
    public void showhyxxList(VipInfoEntity vipInfoEntity) {

    }

    @Override
    public void showVipStoreList(VipStoreEntity vipStoreEntity) {

    }

    @Override
    public void showXfjgList(List<VIPJieGouEntity> xfjgList) {

    }

    @Override
    public void showTicketArchivesList(TicketArchivesEntity ticketArchivesEntity) {

    }

    @Override
    public void showXFLSList(XiaoFeiLiuShuiEntity dataBean) {

    }

    /**
     * Empties both the backing list and the adapter; the adapter is null until initRecyclerView
     * has run.
     */
    public void clearList() {
        list.clear();
        if (adapter != null) {
            adapter.setList(new ArrayList<>());
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Type 0 shows the list and type 1 the table; with data, any other value hides both. With no
     * rows, only the ll_empty view is shown.
     */
    public void setRefreshTheme(int type) {
        if (activity == null) return;
        View llEmpty = this.getRootView().findViewById(R.id.ll_empty);
        if (llEmpty != null) llEmpty.setVisibility(View.GONE);
        if (allList.size() > 0) {
            recyclerView.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
            if (table != null) table.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
            if (type == 1 && table != null) {
                List<VipAnalysisEntity.EntitiesDTO> listForTable = new ArrayList<>();
                for (VipAnalysisEntity.EntitiesDTO dto : allList) {
                    if (!TextUtils.isEmpty(dto.getSdmc()) && !"sum".equals(dto.getSddm())) {
                        listForTable.add(dto);
                    }
                }
                VipAnalysisTableHelper.updateVipAnalysisTable(activity, listForTable, table, activity.getParentJudge());
                if (adapter != null) {
                    // The header is dropped in table mode, so switching back to theme 0 re-adds it
                    // below, guarded by the header count to avoid a duplicate.
                    adapter.removeAllHeaderView();
                    adapter.notifyDataSetChanged();
                }
            } else if (type == 0 && adapter != null) {
                if (firstPageForHeader != null && adapter.getHeaderLayoutCount() == 0) {
                    addHeaderView(firstPageForHeader);
                }
                list.clear();
                list.addAll(allList);
                adapter.setNewData(list);
            }
        } else {
            if (llEmpty != null) llEmpty.setVisibility(View.VISIBLE);
            if (recyclerView != null) recyclerView.setVisibility(View.GONE);
            if (table != null) table.setVisibility(View.GONE);
        }
    }

    public String getType() {
        return type;
    }

    @Override
    public void showErrorType(int errorType) {
        // Code 1002 shows the no-network view and marks loading as failed; any other code shows
        // the empty view and finishes normally.
        if (errorType == 1002) {
            adapter.setEmptyView(R.layout.base_no_network);
            refreshDataError();
        } else {
            adapter.setEmptyView(R.layout.base_empty);
            refreshDataFinish();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the ll_detail child opens the consumer screen, passing the parent judge as the
        // "condition" extra; the row position is not used.
        if (view.getId()==R.id.ll_detail){
            Intent intent = new Intent(getContext(), VipComsumerActivity.class);
            intent.putExtra("condition", activity.getParentJudge());
            startActivity(intent);
        }
    }
}
