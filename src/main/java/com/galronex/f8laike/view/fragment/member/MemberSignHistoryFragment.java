/*
 * Shows a paged, pull-to-refresh list of member sign records fetched through
 * NetworkUtils.getMemberSignList. loadData builds the RecyclerView and adapter, caches the host
 * MemberSignListActivity, and starts a refresh. onRefresh and onLoadMore set the shared page
 * counter index and call getList. The response callbacks read index to choose between replacing
 * the rows and appending to them. Tapping a row opens MemberSignAddActivity through an
 * activity-result launcher, and every return from that screen reloads page one.
 */
package com.galronex.f8laike.view.fragment.member;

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

import cn.cyvotor.library.base.XDBaseFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.databinding.FragmentChannelBinding;
import com.galronex.f8laike.entity.bean.MatchListBean;
import com.galronex.f8laike.entity.bean.MemberSignListBean;
import com.galronex.f8laike.utils.NetworkUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.PermissionUtil;
import com.galronex.f8laike.view.activity.member.MemberSignAddActivity;
import com.galronex.f8laike.view.activity.member.MemberSignListActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MemberSignHistoryFragment extends XDBaseFragment implements OnRefreshListener, OnLoadMoreListener {

    private FragmentChannelBinding binding;
    private BaseQuickAdapter adapter;
    private List<MemberSignListBean.DataBean> beanList;
    private int type = -1;
    /**
     * Current page number, 1-based; onRefresh resets it to 1 and onLoadMore increments it.
     */
    private int index;

    private String djbh = "";
    private String sj = "";
    private String vpdm = "";
    private String gkmc = "";
    private String sddm = "";
    private String start = "";
    private String end = "";
    List<MatchListBean.DataBean> list = new ArrayList<>();
    private MemberSignListActivity activity;
    private ActivityResultLauncher<Intent> launcher;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    protected View getLayoutView(ViewGroup container) {
        binding = FragmentChannelBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    public static Fragment newInstance(int type) {
        Fragment fragment = new MemberSignHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initViewsAndEvents() {
        // Arguments are only set by newInstance, so the fragment must be created through it or
        // getArguments() returns null here.
        type = getArguments().getInt("type");
        initLauncher();
    }

    private void initLauncher() {
        // AndroidX requires result launchers to be registered before the fragment is started,
        // which is why this happens in initViewsAndEvents rather than on click.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // Handle the Intent
                        Intent intent = result.getData();
                        // A returned "message" extra is shown as a toast only when it is
                        // non-empty; a missing intent or message just skips the toast.
                        if (intent != null) {
                            String msg = intent.getStringExtra("message");
                            if (!TextUtils.isEmpty(msg)) {
                                baseShowToast(msg);
                            }
                        }
                        // Runs for every result, including a cancelled one, so the list always
                        // reloads from page one after the detail screen closes.
                        onRefresh(binding.srRefresh);
                    }
                });
    }

    @Override
    public void loadData() {
        initRecyclerView();
        // getList reads its date and filter values from this field, so it has to be assigned
        // before the refresh on the next line.
        if (getActivity() instanceof MemberSignListActivity) {
            activity = ((MemberSignListActivity) getActivity());
        }
        onRefresh(binding.srRefresh);
    }


    private void initRecyclerView() {
        PermissionUtil.getDocumentPermission("MSA1624");
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        binding.rvChannelList.setLayoutManager(manager);
        adapter = new BaseQuickAdapter<MemberSignListBean.DataBean, BaseViewHolder>(R.layout.item_member_sign, beanList) {
            @Override
            protected void convert(BaseViewHolder holder, MemberSignListBean.DataBean bean) {
                holder.setText(R.id.tv_form_name, bean.getDjbh());
                holder.setText(R.id.tv_form_time, NumberUtils.formatDate(bean.getZdrq()));
                holder.setText(R.id.tv_member_card, bean.getVipksj());
                holder.setText(R.id.tv_member_name, bean.getGkmc());
                holder.setText(R.id.tv_zr_name, bean.getZdr());
                holder.setText(R.id.tv_sign_bz, bean.getBz());
                holder.setText(R.id.tv_dkjf_value, NumberUtils.formatDouble(Double.valueOf(bean.getTzjf())));
                holder.setText(R.id.tv_dqjf_value, NumberUtils.formatDouble(Double.valueOf(bean.getDqjf())));
            }
        };
        binding.rvChannelList.setAdapter(adapter);
        binding.srRefresh.setOnRefreshListener(this);
        binding.srRefresh.setOnLoadMoreListener(this);
        binding.srRefresh.autoRefresh();
        //item点击
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view,
                                    int position) {
                // The position is checked against the adapter's current data because the rows may
                // have been replaced by a refresh since the view was bound.
                List<?> list = adapter.getData();
                if (list != null && list.size() > position) {
                    MemberSignListBean.DataBean bean = (MemberSignListBean.DataBean) list.get(position);
                    Intent intent = new Intent(getContext(), MemberSignAddActivity.class);
                    // The tapped row is passed whole as "detail", with its position and type 0,
                    // and launched through the launcher so the result callback above runs on
                    // return.
                    intent.putExtra("DOC_STATUS_POSITION", position);
                    intent.putExtra("type", 0);
                    intent.putExtra("detail", bean);
                    launcher.launch(intent);
                }
            }
        });
    }

    public void getList() {
        // Page size is fixed at "15" and the page number is sent as a string. djbh and sddm come
        // from this fragment and are left at empty strings in this code; the other filters come
        // from the host activity.
        NetworkUtils.getMemberSignList(djbh, activity.getStart(), activity.getEnd(), index + "", "15",
                activity.getSj(), activity.getVpdm(), activity.getGkmc(), sddm, new NetworkUtils.ApiCallback<MemberSignListBean>() {
                    @Override
                    public void onSuccess(MemberSignListBean bean) {
                        if (bean != null && bean.getData() != null) {
                            // beanList holds only the page just received, not the accumulated list
                            // shown by the adapter.
                            beanList = bean.getData();
                            if (beanList != null && beanList.size() > 0) {
                                // Page 1 replaces the rows and ends the refresh animation; any
                                // later page appends. Example: a refresh loads 15 rows, then a
                                // pull-up with index 2 adds 15 more for 30 in total.
                                if (index == 1) {
                                    adapter.setNewData(beanList);
                                    binding.srRefresh.finishRefresh();
                                } else {
                                    adapter.addData(beanList);
                                    binding.srRefresh.finishLoadMore();
                                }
                            } else {
                                // An empty first page clears the list and shows base_empty. An
                                // empty later page marks "no more data", which blocks further
                                // load-more until onRefresh calls resetDataNo.
                                if (index == 1) {
                                    binding.srRefresh.finishRefresh();
                                    adapter.setNewData(null);
                                    adapter.setEmptyView(R.layout.base_empty);
                                } else {
                                    binding.srRefresh.finishLoadMoreWithNoMoreData();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // Failures follow the same split as an empty page: page 1 shows the empty
                        // layout, and later pages stop load-more.
                        if (index == 1) {
                            binding.srRefresh.finishRefresh();
                            adapter.setNewData(null);
                            adapter.setEmptyView(R.layout.base_empty);
                        } else {
                            binding.srRefresh.finishLoadMoreWithNoMoreData();
                        }
                    }
                });
    }

    @Override
    public Object initPresenter() {
        return null;
    }


    public void setRefreshFragment() {
        // isAdd() comes from the base class; index is set to 1 here and again inside onRefresh.
        if (isAdd()) {
            index = 1;
            onRefresh(binding.srRefresh);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to page 1 and clearing the no-more-data flag lets load-more work again after
        // an earlier empty page.
        index = 1;
        resetDataNo();
        getList();
    }


    public void clearList() {
        list.clear();
        // The adapter is created in initRecyclerView, so it can still be null if this is called
        // before loadData.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void resetDataNo() {
        binding.srRefresh.resetNoMoreData();
    }

    public void refreshDataFinish() {
        binding.srRefresh.finishRefresh();
        binding.srRefresh.finishLoadMore();
        baseHideLoading();
    }

    public void refreshDataError() {
        // Passing false finishes both animations in their failed state, unlike refreshDataFinish,
        // which finishes them as successful.
        binding.srRefresh.finishLoadMore(false);
        binding.srRefresh.finishRefresh(false);
        baseHideLoading();
    }

    public void showErrorType(int errorType) {
        // 1002: no network
        if (errorType == 1002) {
            adapter.setEmptyView(R.layout.base_no_network);
            refreshDataError();
        } else {
            adapter.setEmptyView(R.layout.base_empty);
            refreshDataFinish();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The counter is raised before the request, so the callback sees index >= 2 and appends.
        // Example: after page 1, this requests page 2.
        index++;
        getList();
    }
}
