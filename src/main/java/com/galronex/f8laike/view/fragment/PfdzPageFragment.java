/*
 * A paged list that shows one of three result kinds, chosen by the "type" argument set in
 * newInstance: "dj" and "kh" rows through PfdzAdapter, "sku" rows through PfdzSkuAdapter. loadData
 * takes the host PfdzActivity and its filter condition. Pull-to-refresh and load-more then move
 * the page counter and call getList, which calls the NetworkUtils endpoint matching the type.
 * getList reads condition and activity without null checks, so loadData must have found a
 * PfdzActivity host before the first fetch. The host can also start a refresh and set the refresh
 * layout's end states through the public methods.
 */
package com.galronex.f8laike.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.cyvotor.library.base.XDBaseFragment;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.databinding.HeaderPfdzLayoutBinding;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.bean.PfdzBean;
import com.galronex.f8laike.entity.bean.PfdzSkuBean;
import com.galronex.f8laike.utils.NetworkUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.PermissionUtil;
import com.galronex.f8laike.view.activity.CustomDetailActivity;
import com.galronex.f8laike.view.activity.PfdzActivity;
import com.galronex.f8laike.view.activity.purchase.AddWholesaleActivity;
import com.galronex.f8laike.view.activity.purchase.AddWholesaleEntryActivity;
import com.galronex.f8laike.view.adapter.PfdzAdapter;
import com.galronex.f8laike.view.adapter.PfdzSkuAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class PfdzPageFragment extends XDBaseFragment implements OnRefreshListener, OnLoadMoreListener, OnItemChildClickListener {

    @BindView(R.id.rcv_history_car_type)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    /**
     * Filter values (date type, start and end date, conditions) passed to every request; replaced
     * by an empty AppConditionEntity when the host returns null.
     */
    private AppConditionEntity condition;
    /**
     * Backing list handed to PfdzAdapter when it is built; emptied on each refresh.
     */
    List<PfdzBean.PfdzListBean> list = new ArrayList<>();
    /**
     * 1-based page number sent to the server. Refresh sets it to 1, load-more adds one, and a
     * failed later page takes it back, e.g. 2 becomes 3 on load-more, the request fails, it
     * returns to 2, and the next load-more asks for 3 again.
     */
    int index;
    /**
     * For any other value PfdzAdapter is used and getList sends no request.
     */
    String type;//参数类型dj,sku,kh
    private PfdzActivity activity;
    private PfdzAdapter adapter;
    private PfdzSkuAdapter adapterSku;
    /**
     * Set from each sku response to that response's page alone, not a running total; the adapter
     * holds the accumulated rows.
     */
    private List<PfdzSkuBean.ListBean> listBeanList;
    /**
     * Header state rebuilt by addHeaderView whenever a first page arrives with a sum.
     */
    private HeaderPfdzLayoutBinding headerBinding;
    private BaseQuickAdapter sumAdapter;
    private List<PfdzBean.SumBean.SumItemsBean> sumItems;
    /**
     * Opens documents from the "dj" list so a returned result code can trigger a reload.
     */
    private ActivityResultLauncher launcher;

    @Override
    public void initViewsAndEvents() {
        // Comes from the Bundle written by newInstance; it picks both the adapter here and the
        // endpoint in getList.
        type = getArguments().getString("type");
        // Registered during view setup, before any item click can call launcher.launch.
        initLauncher();
        //创建默认的线性LayoutManager
        initRecyclerView();
        recyclerView.setVisibility(View.VISIBLE);
    }

    private void initLauncher() {
        this.launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // 102: the opened document asks for a reload
                if (result.getResultCode() == 102) {
                    // Reloads from page 1 so the changed document appears in the list.
                    onRefresh(refreshLayout);
                }
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // Only the non-sku branch gets an item click listener, so tapping an sku row opens
        // nothing.
        if ("sku".equals(type)) {
            adapterSku = new PfdzSkuAdapter(listBeanList);
            recyclerView.setAdapter(adapterSku);
            LogUtils.i("=====sku");
        } else {
            adapter = new PfdzAdapter(list);
            adapter.setType(type);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    List<?> data = adapter.getData();
                    // Ignores taps whose position lies past the current data.
                    if (data.size() > position) {
                        PfdzBean.PfdzListBean listBean = (PfdzBean.PfdzListBean) data.get(position);
                        if ("dj".equals(type)) {
                            Intent intent;
                            // Rows whose type is "pfxhd" open AddWholesaleActivity behind "MSA61";
                            // every other row opens AddWholesaleEntryActivity behind "MSA67"; a
                            // failed check returns without opening anything.
                            if ("pfxhd".equals(listBean.getDjlx())) {
                                if (!PermissionUtil.checkDocPermission("MSA61"))
                                    return;
                                intent = new Intent(getActivity(), AddWholesaleActivity.class);
                            } else {
                                if (!PermissionUtil.checkDocPermission("MSA67"))
                                    return;
                                intent = new Intent(getActivity(), AddWholesaleEntryActivity.class);
                            }
                            intent.putExtra("djbh", listBean.getDjbh());
                            intent.putExtra("type", 0);
                            // Started through the launcher rather than startActivity so that a
                            // result code of 102 refreshes this list.
                            launcher.launch(intent);
                        } else if ("kh".equals(type)) {
                            // Started with plain startActivity, so coming back from
                            // CustomDetailActivity does not reload the list.
                            Intent intent = new Intent(getActivity(), CustomDetailActivity.class);
                            intent.putExtra("khdm", listBean.getKhdm());
                            intent.putExtra("condition", activity.getParentJudge());
                            startActivity(intent);
                        }
                    }
                }
            });
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_two_inner;
    }

    /**
     * Stores typeData as the "type" argument, which initViewsAndEvents reads later.
     */
    public static Fragment newInstance(String typeData) {
        Fragment fragment = new PfdzPageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", typeData);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Object initPresenter() {
        return null;
    }


    @Override
    public void loadData() {
        // If the host is not a PfdzActivity, activity and condition stay null.
        if (getActivity() instanceof PfdzActivity) {
            activity = (PfdzActivity) getActivity();
        }
        if (activity != null) {
            condition = activity.getParentJudge();
            if (condition == null) {
                condition = new AppConditionEntity();
            }
        }
    }


    /**
     * Lets the host start the same refresh as a pull, from page 1.
     */
    public void setRefreshFragment() {
        onRefresh(refreshLayout);
    }

    /**
     * Ends both the refresh and the load-more animation as successful.
     */
    public void refreshDataFinish() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * Passing false marks both gestures as failed.
     */
    public void refreshDataError() {
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
    }

    /**
     * Stops further load-more events until resetDataNo runs, which onRefresh does on each refresh.
     */
    public void refreshDataNo() {
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    public void resetDataNo() {
        refreshLayout.resetNoMoreData();
    }

    /**
     * Removes the old header first so that repeated first-page loads do not stack headers.
     * sumItems here still holds the previous sum; getList calls setNewData with the new items
     * right after.
     */
    public void addHeaderView() {
        adapter.removeAllHeaderView();
        headerBinding = HeaderPfdzLayoutBinding.inflate(getLayoutInflater());
        // Four summary cells per row.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        headerBinding.rcvPfdzInfo.setLayoutManager(layoutManager);
        sumAdapter = new BaseQuickAdapter<PfdzBean.SumBean.SumItemsBean, BaseViewHolder>(R.layout.item_kmmx_layout, sumItems) {
            @Override
            protected void convert(BaseViewHolder helper, PfdzBean.SumBean.SumItemsBean cashBalance) {
                // Each cell shows the amount formatted by fromatDouble2 with the zhmc text as its
                // label.
                helper.setText(R.id.tv_pfdz_mx_je, NumberUtils.fromatDouble2(cashBalance.getJe()));
                helper.setText(R.id.tv_pfdz_mx_method, cashBalance.getZhmc());
            }
        };
        headerBinding.rcvPfdzInfo.setAdapter(sumAdapter);
        adapter.addHeaderView(headerBinding.getRoot());
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Moves to the next page before the request; onFailure undoes this.
        index++;
        getList();
    }

    public void getList() {
        // The "dj" and "kh" branches differ only in the endpoint; the "sku" branch uses
        // PfdzSkuBean, adapterSku and no summary header.
        if ("dj".equals(type)) {
            // Arguments after the condition fields: page number as a string, page size "15", an
            // empty string, then the host's djbh or "" when it is null.
            NetworkUtils.getPfdzDoc(condition.getDateType(), condition.getStartDate(), condition.getEndDate(),
                    index + "", "15", condition.getConditions(), "", activity.getDjbh() != null ? activity.getDjbh() : "", new NetworkUtils.ApiCallback<PfdzBean>() {
                        @Override
                        public void onSuccess(PfdzBean cashBalance) {
                            // Hides the loading indicator before any branch, so it closes whatever
                            // the response holds.
                            baseHideLoading();
                            if (cashBalance != null) {
                                refreshDataFinish();
                                List<PfdzBean.PfdzListBean> pfdzList = cashBalance.getPfdzList();
                                // A page is used only if it has rows and index is at most
                                // pageCount; with pageCount 3, a response for index 4 goes to the
                                // no-data branch.
                                if (pfdzList != null && pfdzList.size() > 0 && index <= cashBalance.getPageCount()) {
                                    PfdzBean.SumBean sum = cashBalance.getSum();
                                    // The summary header is built only for the first page.
                                    if (sum != null && index == 1) {
                                        addHeaderView();
                                        headerBinding.tvPfdzSl.setText("数量：" + NumberUtils.formatDouble(Double.valueOf(sum.getSl())));
                                        headerBinding.tvPfdzJe.setText("金额：" + NumberUtils.formatDouble(Double.valueOf(sum.getJe())));
                                        sumItems = sum.getSumItems();
                                        sumAdapter.setNewData(sumItems);
                                    }
                                    // Page 1 replaces the rows so a refresh starts clean; later
                                    // pages append.
                                    if (index == 1) {
                                        adapter.setNewData(pfdzList);
                                    } else {
                                        adapter.addData(pfdzList);
                                        refreshLayout.finishLoadMore();
                                    }
                                    
                                } else {
                                    // An empty first page shows the base_empty view; an empty
                                    // later page blocks further load-more instead.
                                    if (index == 1) {
                                        adapter.setEmptyView(R.layout.base_empty);
                                    } else {
                                        refreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                                    }
                                }

                            } else {
                                // A null response is handled like an empty page.
                                if (index == 1) {
                                    adapter.setEmptyView(R.layout.base_empty);
                                } else {
                                    refreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                                }
                            }
                        }

                        @Override
                        public void onFailure(Throwable t) {
                            // Never drops below 1, so a failed first page leaves the counter at 1.
                            if (index > 1) {
                                index--;
                            }
                            refreshDataError();
                            baseHideLoading();
                        }
                    });
        } else if ("kh".equals(type)) {
            // Same flow as the "dj" branch, against the "kh" endpoint.
            NetworkUtils.getPfdzKehu(condition.getDateType(), condition.getStartDate(), condition.getEndDate(),
                    index + "", "15", condition.getConditions(), "", activity.getDjbh() != null ? activity.getDjbh() : "", new NetworkUtils.ApiCallback<PfdzBean>() {
                        @Override
                        public void onSuccess(PfdzBean cashBalance) {
                            baseHideLoading();
                            if (cashBalance != null) {
                                refreshDataFinish();
                                List<PfdzBean.PfdzListBean> pfdzList = cashBalance.getPfdzList();
                                if (pfdzList != null && pfdzList.size() > 0 && index <= cashBalance.getPageCount()) {
                                    PfdzBean.SumBean sum = cashBalance.getSum();
                                    if (sum != null && index == 1) {
                                        addHeaderView();
                                        headerBinding.tvPfdzSl.setText("数量：" + NumberUtils.formatDouble(Double.valueOf(sum.getSl())));
                                        headerBinding.tvPfdzJe.setText("金额：" + NumberUtils.formatDouble(Double.valueOf(sum.getJe())));
                                        sumItems = sum.getSumItems();
                                        sumAdapter.setNewData(sumItems);
                                    }
                                    if (index == 1) {
                                        adapter.setNewData(pfdzList);
                                    } else {
                                        adapter.addData(pfdzList);
                                        refreshLayout.finishLoadMore();
                                    }
                                } else {
                                    if (index == 1) {
                                        adapter.setEmptyView(R.layout.base_empty);
                                    } else {
                                        refreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                                    }
                                }

                            } else {
                                if (index == 1) {
                                    adapter.setEmptyView(R.layout.base_empty);
                                } else {
                                    refreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                                }
                            }
                        }

                        @Override
                        public void onFailure(Throwable t) {
                            if (index > 1) {
                                index--;
                            }
                            refreshDataError();
                            baseHideLoading();
                        }
                    });
        } else if ("sku".equals(type)) {
            // Same paging rules as the other branches, without a summary header.
            NetworkUtils.getPfdzSku(condition.getDateType(), condition.getStartDate(), condition.getEndDate(),
                    index + "", "15", condition.getConditions(), "", activity.getDjbh() != null ? activity.getDjbh() : "", new NetworkUtils.ApiCallback<PfdzSkuBean>() {
                        @Override
                        public void onSuccess(PfdzSkuBean cashBalance) {
                            baseHideLoading();
                            if (cashBalance != null) {
                                refreshDataFinish();
                                // Replaced with each response, so it holds only the page just
                                // received.
                                listBeanList = cashBalance.getList();
                                // Like the other branches: rows present and index within
                                // pageCount, or else the no-data handling.
                                if (listBeanList != null && listBeanList.size() > 0 && index <= cashBalance.getPageCount()) {
                                    if (index == 1) {
                                        adapterSku.setNewData(listBeanList);
                                    } else {
                                        adapterSku.addData(listBeanList);
                                        refreshLayout.finishLoadMore();
                                    }
                                } else {
                                    if (index == 1) {
                                        adapterSku.setEmptyView(R.layout.base_empty);
                                    } else {
                                        refreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                                    }
                                }

                            } else {
                                if (index == 1) {
                                    adapterSku.setEmptyView(R.layout.base_empty);
                                } else {
                                    refreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                                }
                            }
                        }

                        @Override
                        public void onFailure(Throwable t) {
                            if (index > 1) {
                                index--;
                            }
                            refreshDataError();
                            baseHideLoading();
                        }
                    });
        }

    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Order matters: reset the page to 1 and clear the no-more-data lock before fetching, or a
        // list that once hit its end could no longer load more.
        baseShowLoading("");
        index = 1;
        resetDataNo();
        // Clears the old rows before the request so nothing stale stays on screen while the first
        // page loads.
        clearList();
        getList();
    }

    public void clearList() {
        list.clear();
        if (adapter != null) {
            // After setNewData the adapter holds the server's list rather than list, so clearing
            // list alone would leave rows on screen; clearing getData() covers both cases.
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
        if (adapterSku != null) {
            adapterSku.getData().clear();
            adapterSku.notifyDataSetChanged();
        }


    }

    /**
     * Code 1002 shows the base_no_network view and marks the refresh as failed; any other code
     * shows base_empty and ends the refresh normally. Both cases set the view on adapter.
     */
    public void showErrorType(int code) {
        // 1002: no network
        if (code == 1002) {
            adapter.setEmptyView(R.layout.base_no_network);
            refreshDataError();
        } else {
            adapter.setEmptyView(R.layout.base_empty);
            refreshDataFinish();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
    }
}
