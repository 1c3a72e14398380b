/*
 * Shows one page of a paged member list for a single order-number bucket, with select-all, expiry
 * and visit-status check boxes, and reports which members are checked. Arguments from newInstance
 * are read in initViewsAndEvents. loadData then builds the list and check boxes before the first
 * onRefresh, because the checkbox listeners and showGwghList both use the adapter. Every fetch
 * goes through getList, which sends the page index and filter fields, plus two fields of the host
 * TaskGwghActivity, to the presenter. Results come back through showGwghList and showErrorType,
 * which replace or append rows and settle the refresh layout.
 */
package com.galronex.f8laike.view.fragment.task;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.cyvotor.library.base.XDBaseFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.ITaskGuiderContract;
import com.galronex.f8laike.databinding.FragmentTaskGwghChildBinding;
import com.galronex.f8laike.entity.bean.TaskGwghBean;
import com.galronex.f8laike.entity.bean.TaskGwghListBean;
import com.galronex.f8laike.entity.bean.TaskJrghListBean;
import com.galronex.f8laike.entity.bean.TaskMainBean;
import com.galronex.f8laike.presenter.TaskGuiderPresenter;
import com.galronex.f8laike.view.activity.member.MemberDetailActivity;
import com.galronex.f8laike.view.activity.task.TaskGwghActivity;
import com.galronex.f8laike.view.activity.task.adapter.TaskGwghAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TaskGwghChildFragment extends XDBaseFragment<ITaskGuiderContract.View, TaskGuiderPresenter> implements ITaskGuiderContract.View, OnRefreshListener, OnLoadMoreListener, OnItemChildClickListener {

    /**
     * Inflated binding used for the check boxes and member count; recyclerView and refreshLayout
     * are the annotated fields set through TaskGwghChildFragment_ViewBinding.
     */
    private FragmentTaskGwghChildBinding binding;
    @BindView(R.id.rv_gwgh_child)
    RecyclerView recyclerView;
    @BindView(R.id.sr_child_refresh)
    RefreshLayout refreshLayout;

    /**
     * Set by casting the context in onAttach, so the host must be a TaskGwghActivity or attaching
     * throws ClassCastException; getList reads guiderType and syUserDydm from it.
     */
    private TaskGwghActivity taskAct;

    private TaskGwghAdapter adapter;
    private List<TaskGwghListBean.EntitiesBean> entities;

    private String taskTypeCode;
    /**
     * The whole bucket list given to the parent pager, forwarded unchanged with every presenter
     * request.
     */
    private List<TaskGwghBean.PcListBean> totalShow;


    //是否全选
    private String isAll = "0";
    /**
     * Sent to the presenter as 1 while cbTaskExpire is checked, else 0.
     */
    private int isExpire = 0;
    /**
     * Becomes "1" while cbTaskVisit is checked: requests carry it as the status value, select-all
     * becomes unclickable and row taps stop toggling selection.
     */
    private String isStatus = "0";

    /**
     * Page number of the current request: onRefresh sets it to 1, onLoadMore adds one and a 1002
     * error steps it back; showGwghList replaces rows when it is 1 and appends otherwise.
     */
    int index;
    /**
     * Parsed from the ORDERNUM argument, e.g. "7" gives 7; a non-numeric or missing value is
     * caught and leaves 0.
     */
    int order_num;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        taskAct = (TaskGwghActivity) context;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    protected View getLayoutView(ViewGroup container) {
        binding = FragmentTaskGwghChildBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    @Override
    public void initViewsAndEvents() {
        //获取传递的参数
        Bundle bundle = getArguments();
        if (bundle != null) {
            String num = bundle.getString("ORDERNUM");
            taskTypeCode = bundle.getString("TASK_TYPE_CODE");
            // Unchecked cast of the serializable list written by newInstance.
            totalShow = (List<TaskGwghBean.PcListBean>) bundle.getSerializable("TASK_SHOW_NUM");
            try {
                order_num = Integer.parseInt(num);
            } catch (NumberFormatException e) {
            }
        }
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
    }

    @Override
    public void showSrwhList(TaskGwghListBean taskSrwhListBean) {

    }

    @Override
    public void showJrghList(List<TaskJrghListBean> taskJrghListBeans) {

    }

    @Override
    public void showGuideTask(List<TaskMainBean> taskMainBeans) {

    }

    @Override
    public void showSuccess() {

    }

    /**
     * Pull-to-refresh is disabled, so reloads come only from the filter boxes, setRefreshFragment
     * and loadData, while load-more fetches further pages; child clicks in rows go to
     * onItemChildClick.
     */
    private void initRecyclerView() {
        //布局管理器
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        adapter = new TaskGwghAdapter(entities);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setEnableRefresh(false);
        adapter.setOnItemChildClickListener(this);
    }


    /**
     * Packs the arguments read back in initViewsAndEvents; the list is cast to Serializable, so
     * passing a non-serializable list throws ClassCastException here.
     */
    public static Fragment newInstance(String num, String taskTypeCode, List<TaskGwghBean.PcListBean> totalShow) {
        Fragment fragment = new TaskGwghChildFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ORDERNUM", num);
        bundle.putString("TASK_TYPE_CODE", taskTypeCode);
        bundle.putSerializable("TASK_SHOW_NUM", (Serializable) totalShow);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public TaskGuiderPresenter initPresenter() {
        return new TaskGuiderPresenter();
    }

    /**
     * Order matters: the adapter must exist before initCheckBox attaches listeners that use it and
     * before the first response reaches showGwghList.
     */
    @Override
    public void loadData() {
        initRecyclerView();
        initCheckBox();
        onRefresh(refreshLayout);
    }

    private void initCheckBox() {
        binding.cbTaskAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                List<TaskGwghListBean.EntitiesBean> data = adapter.getData();
                // Checks or unchecks every loaded row and stores the choice in isAll, so
                // showGwghList also checks rows arriving on later pages.
                if (isChecked) {
                    for (TaskGwghListBean.EntitiesBean gwghListBean : data
                    ) {
                        gwghListBean.setCheck(true);
                    }
                    isAll = "1";
                } else {
                    for (TaskGwghListBean.EntitiesBean gwghListBean : data
                    ) {
                        gwghListBean.setCheck(false);
                    }
                    isAll = "0";
                }

                adapter.notifyDataSetChanged();
            }
        });

        binding.cbTaskExpire.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isExpire = 1;
                } else {
                    isExpire = 0;
                }
                // Any filter change reloads from page 1 behind a loading indicator, which
                // showGwghList hides.
                baseShowLoading("");
                onRefresh(refreshLayout);
            }
        });


        //到访情况
        binding.cbTaskVisit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    //禁用全选按钮
                    isStatus = "1";
                    // In visit-status mode the adapter is switched and select-all gets the
                    // img_check_un drawable and ignores clicks; its checked state is left
                    // unchanged.
                    adapter.setStatus(true);
                    binding.cbTaskAll.setButtonDrawable(R.mipmap.img_check_un);
                    binding.cbTaskAll.setClickable(false);

                } else {
                    //启用全选按钮
                    isStatus = "0";
                    adapter.setStatus(false);
                    binding.cbTaskAll.setButtonDrawable(R.mipmap.ic_radio_uncheck);
                    binding.cbTaskAll.setClickable(true);

                }
                baseShowLoading("");
                onRefresh(refreshLayout);
            }
        });
    }

    /**
     * Public hook to reload from page 1; does nothing unless isAdd() returns true.
     */
    public void setRefreshFragment() {
        if (isAdd()) {
            index = 1;
            onRefresh(refreshLayout);
        }
    }


    @Override
    public void showToast(String msg) {
        baseShowToast(msg);
    }

    @Override
    public void showLoading(String msg) {
        baseShowLoading(msg);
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
        // Passing false ends both animations as failed rather than successful.
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
    }

    @Override
    public void refreshDataNo() {
        // Shows the no-more-data state, which resetDataNo in onRefresh clears again.
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void resetDataNo() {
        refreshLayout.resetNoMoreData();
    }

    @Override
    public void showGwgh(List<TaskGwghBean> gwghBeans) {

    }

    /**
     * A non-empty page is pre-checked when isAll is "1", then replaces the data on page 1 or is
     * appended on later pages. An empty or null result shows the empty view on page 1 and the
     * no-more-data state later. The member count text is updated only for a non-null response.
     */
    @Override
    public void showGwghList(TaskGwghListBean taskListBean) {
        if (taskListBean != null) {
            entities = taskListBean.getEntities();
            if (entities.size() > 0) {
                if ("1".equals(isAll)) {
                    for (TaskGwghListBean.EntitiesBean bean : entities) {
                        bean.setCheck(true);
                    }
                }
                if (index == 1) {
                    adapter.setNewData(entities);
                } else {
                    adapter.addData(entities);
                }
            } else {
                if (index == 1) {
                    showErrorType(1001);
                } else {
                    refreshDataNo();
                }
            }
            binding.tvMemberNum.setText("共" + taskListBean.getMemberCount() + "位会员");
        } else {
            if (index == 1) {
                showErrorType(1001);
            } else {
                refreshDataNo();
            }
        }
        baseHideLoading();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Advances the page before fetching; if it fails with 1002 the index drops back, e.g. page
        // 3 fails, index returns to 2 and the next load-more asks for 3 again.
        index++;
        getList();
    }


    public void getList() {
        mPresenter.getGwghList(index, isStatus, isExpire, order_num, taskAct.guiderType, taskAct.syUserDydm, taskTypeCode, totalShow);
    }

    /*
     * 刷新列表
     * */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resets paging and the no-more-data state and empties the list before requesting page 1,
        // so old rows never mix with the new first page.
        index = 1;
        resetDataNo();
        clearList();
        getList();
    }

    public void clearList() {
        if (entities != null) {
            entities.clear();
        }
        if (adapter != null) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Type 1002 means no network: the page index steps back but never below 1, the no-network view
     * is set and both animations end as failed. Any other type, such as the 1001 used for an empty
     * first page, shows the plain empty view and ends normally.
     */
    @Override
    public void showErrorType(int type) {
        if (type == 1002) {
            //无网络
            if (index > 1) {
                index = index - 1;
            }
            adapter.setEmptyView(R.layout.base_no_network);
            refreshDataError();
        } else {
            adapter.setEmptyView(R.layout.base_empty);
            refreshDataFinish();
        }
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        List<TaskGwghListBean.EntitiesBean> data = adapter.getData();
        // Ignores positions past the end of the adapter data.
        if (data.size() > position) {
            TaskGwghListBean.EntitiesBean bean = data.get(position);
            int vid = view.getId();
            // Tapping the row toggles its check unless visit-status mode is on; the detail text
            // opens the member page with the row's mobile number and membership code.
            if (vid == R.id.ll_task_list_main) {
                if ("1".equals(isStatus)) {
                    return;
                }
                bean.setCheck(!bean.isCheck());
                adapter.notifyDataSetChanged();
            } else if (vid == R.id.tv_task_detail) {
                Intent intent = new Intent(getActivity(), MemberDetailActivity.class);
                intent.putExtra("phone_number", bean.getMobile());
                intent.putExtra("vip_code", bean.getMemebershipCode());
                startActivity(intent);
            }
        }
    }

    /**
     * Gathers checked rows from every page loaded into the adapter, in list order; returns an
     * empty list if the list was never built.
     */
    public List<TaskGwghListBean.EntitiesBean> getSelectUser() {
        List<TaskGwghListBean.EntitiesBean> entitiesBeans = new ArrayList<>();
        if (adapter != null) {
            List<TaskGwghListBean.EntitiesBean> data = adapter.getData();
            for (TaskGwghListBean.EntitiesBean bean : data
            ) {
                if (bean.isCheck()) {
                    entitiesBeans.add(bean);
                }
            }
        }
        return entitiesBeans;

    }
}
