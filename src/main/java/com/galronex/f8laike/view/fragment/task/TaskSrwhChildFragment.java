/*
 * Shows a paged, checkable list of members for a task, with two filter boxes that reload the list
 * and a select-all box. newInstance supplies the order number, task type code and a show list. The
 * host must be a TaskSrwhActivity, whose guiderType and syUserDydm values join these in each
 * request. loadData sets up the list and checkboxes and then calls onRefresh, which starts over
 * from page 1. onLoadMore asks for the next page, and showSrwhList or showErrorType handle the
 * reply. Check state is kept on each entity, and getSelectUser collects the checked rows for the
 * host.
 */
package com.galronex.f8laike.view.fragment.task;

import android.content.Context;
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
import com.galronex.f8laike.view.activity.task.TaskSrwhActivity;
import com.galronex.f8laike.view.activity.task.adapter.TaskSrwhAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TaskSrwhChildFragment extends XDBaseFragment<ITaskGuiderContract.View, TaskGuiderPresenter> implements ITaskGuiderContract.View, OnRefreshListener, OnLoadMoreListener, OnItemChildClickListener {
    @BindView(R.id.sr_child_refresh)
    RefreshLayout refreshLayout;
    @BindView(R.id.rv_gwgh_child)
    RecyclerView recyclerView;
    private FragmentTaskGwghChildBinding binding;
    private TaskSrwhAdapter adapter;
    /**
     * Read from TASK_SHOW_NUM and passed unchanged to each getSrwhList call.
     */
    private List<TaskGwghBean.PcListBean> totalShow;
    private TaskSrwhActivity taskAct;
    private List<TaskGwghListBean.EntitiesBean> entities;
    private String taskTypeCode;
    /**
     * order_num stays 0 unless ORDERNUM parses as an integer. index is the page last requested.
     */
    int order_num, index;
    private String isAll = "0"; //是否需要全选 0不全选  1全选
    private int isExpire = 0; //是否过期
    /**
     * Becomes "1" while the visit box is checked and "0" otherwise, and is sent with each request.
     */
    private String isStatus = "0";

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        taskAct = (TaskSrwhActivity) context;
    }

    @Override
    protected View getLayoutView(@NonNull ViewGroup container) {
        binding = FragmentTaskGwghChildBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    @Override
    public void initViewsAndEvents() {
        Bundle bundle = getArguments();

        if (bundle != null) {
            String orderNum = bundle.getString("ORDERNUM");
            taskTypeCode = bundle.getString("TASK_TYPE_CODE");
            // This is null when the key is absent.
            totalShow = (List<TaskGwghBean.PcListBean>) bundle.getSerializable("TASK_SHOW_NUM");
            // A null or non-numeric ORDERNUM throws NumberFormatException, which is caught here,
            // so order_num keeps its value.
            try {
                order_num = Integer.parseInt(orderNum);
            } catch (NumberFormatException e) {

            }
        }
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);

    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new TaskSrwhAdapter(entities);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnLoadMoreListener(this);
        // Pull-to-refresh is off. Page 1 is requested from code through onRefresh.
        refreshLayout.setEnableRefresh(false);
        // Taps on a row's ll_task_list_main toggle its check in onItemChildClick.
        adapter.setOnItemChildClickListener(this);

    }

    public static Fragment newInstance(String order, String taskTypeCode, List<TaskGwghBean.PcListBean> totalShow) {
        Fragment fragment = new TaskSrwhChildFragment();
        Bundle args = new Bundle();
        args.putString("ORDERNUM", order);
        args.putString("TASK_TYPE_CODE", taskTypeCode);
        // The cast needs the list to be Serializable at runtime. An ArrayList qualifies, but
        // another List type that is not Serializable throws ClassCastException here.
        args.putSerializable("TASK_SHOW_NUM", (Serializable) totalShow);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public TaskGuiderPresenter initPresenter() {
        return new TaskGuiderPresenter();
    }

    /**
     * The adapter is created first because the checkbox listeners and the replies from onRefresh
     * use it.
     */
    @Override
    public void loadData() {
        initRecyclerView();
        initCheckBox();
        onRefresh(refreshLayout);
    }

    private void initCheckBox() {
        // Checking this box marks every loaded row, and unchecking it clears them. isAll is stored
        // so that rows from later pages arrive already checked (see showSrwhList).
        binding.cbTaskAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                List<TaskGwghListBean.EntitiesBean> datas = adapter.getData();
                if (isChecked) {
                    for (TaskGwghListBean.EntitiesBean data : datas) {
                        data.setCheck(true);
                    }
                    isAll = "1";
                } else {
                    for (TaskGwghListBean.EntitiesBean data : datas) {
                        data.setCheck(false);
                    }
                    isAll = "0";
                }
                adapter.notifyDataSetChanged();
            }
        });
        // Each change reloads from page 1 behind a loading indicator, because pages already shown
        // were fetched with the old isExpire value.
        binding.cbTaskExpire.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isExpire = 1;
                } else {
                    isExpire = 0;
                }
                baseShowLoading("");
                onRefresh(refreshLayout);
            }
        });
        // While checked, the adapter switches to status mode and the select-all box shows a
        // different drawable and stops responding to clicks. Either change reloads from page 1
        // with the new isStatus.
        binding.cbTaskVisit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isStatus = "1";
                    adapter.setStatus(true);
                    binding.cbTaskAll.setButtonDrawable(R.mipmap.img_check_un);
                    binding.cbTaskAll.setClickable(false);
                } else {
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
     * Reloads from page 1 when isAdd() returns true and does nothing otherwise.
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

    /**
     * Ends both the refresh and load-more states, since either one may be pending.
     */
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

    /**
     * Blocks further load-more until onRefresh calls resetDataNo.
     */
    @Override
    public void refreshDataNo() {
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void resetDataNo() {
        refreshLayout.resetNoMoreData();
    }

    @Override
    public void showSuccess() {

    }

    @Override
    public void showGuideTask(List<TaskMainBean> data) {

    }

    @Override
    public void showGwgh(List<TaskGwghBean> data) {

    }

    @Override
    public void showGwghList(TaskGwghListBean data) {

    }

    /**
     * Rows are checked before they are added while isAll is "1", so a page loaded after select-all
     * also shows as selected. Page 1 replaces the rows and later pages append. An empty or null
     * reply shows the empty view on page 1 and stops load-more after that. The member count label
     * changes only for a non-null reply, including one whose list is empty.
     */
    @Override
    public void showSrwhList(TaskGwghListBean data) {
        if (data != null) {
            entities = data.getEntities();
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
            binding.tvMemberNum.setText("共" + data.getMemberCount() + "位会员");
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
    public void showJrghList(List<TaskJrghListBean> data) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        index = index + 1;
        getList();
    }

    /**
     * taskAct must already be set by onAttach, because its guiderType and syUserDydm values are
     * read on each call.
     */
    public void getList() {
        mPresenter.getSrwhList(index, isStatus, isExpire, order_num, taskAct.guiderType, taskAct.syUserDydm, taskTypeCode, totalShow);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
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
     * A 1002 error rolls back only pages above 1, so index stays at 1 or higher. Both branches set
     * the empty view that appears when the adapter has no rows.
     */
    @Override
    public void showErrorType(int type) {
        // 1002: network error, anything else: empty result
        if (type == 1002) {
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

    /**
     * Flips the tapped row's check. Positions past the data are ignored. Toggling one row leaves
     * isAll and the select-all box unchanged.
     */
    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, View view, int position) {
        List<TaskGwghListBean.EntitiesBean> datas = adapter.getData();
        if (datas.size() > position) {
            TaskGwghListBean.EntitiesBean bean = datas.get(position);
            switch (view.getId()) {
                case R.id.ll_task_list_main:
                    bean.setCheck(!bean.isCheck());
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    /**
     * Builds a new list of the checked rows across every loaded page. It is empty when nothing is
     * checked or before loadData has created the adapter.
     */
    public List<TaskGwghListBean.EntitiesBean> getSelectUser() {
        List<TaskGwghListBean.EntitiesBean> selectUser = new ArrayList<>();
        if (adapter != null) {
            for (TaskGwghListBean.EntitiesBean data : adapter.getData()) {
                if (data.isCheck()) {
                    selectUser.add(data);
                }
            }
        }
        return selectUser;
    }
}
