/*
 * Shows a paged list of member activities and loads each page through the presenter. The host must
 * be a TaskHyfzActivity, and its syUserDydm value is sent with each request together with the
 * member type taken from the arguments. loadData builds the list and then calls onRefresh, which
 * starts over from page 1. onLoadMore asks for the next page, and the presenter's reply comes back
 * through showMemberActivity or showErrorType. Those methods use index to decide whether to
 * replace rows or append them. Tapping a row opens TaskHyfzDetailActivity with that row's task
 * type id.
 */
package com.galronex.f8laike.view.fragment.task;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.cyvotor.library.base.XDBaseFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.ITaskMemberContract;
import com.galronex.f8laike.databinding.FragmentTaskGwghChildBinding;
import com.galronex.f8laike.entity.bean.MemberCouponSendBean;
import com.galronex.f8laike.entity.bean.TaskGwghBean;
import com.galronex.f8laike.entity.bean.TaskGwghListBean;
import com.galronex.f8laike.entity.bean.TaskMemberActivityBean;
import com.galronex.f8laike.presenter.TaskMemberPresenter;
import com.galronex.f8laike.view.activity.task.TaskHyfzActivity;
import com.galronex.f8laike.view.activity.task.TaskHyfzDetailActivity;
import com.galronex.f8laike.view.activity.task.adapter.TaskMemberActAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * The refresh listener is not registered on the layout, because pull-to-refresh is turned off.
 * onRefresh runs only when loadData or setRefreshFragment calls it directly.
 */
public class TaskMemberFragment extends XDBaseFragment<ITaskMemberContract.View, TaskMemberPresenter> implements ITaskMemberContract.View, OnRefreshListener, OnLoadMoreListener, OnItemChildClickListener {
    @BindView(R.id.sr_child_refresh)
    RefreshLayout refreshLayout;
    @BindView(R.id.rv_gwgh_child)
    RecyclerView recyclerView;
    private FragmentTaskGwghChildBinding binding;
    private TaskMemberActAdapter adapter;
    /**
     * Read from the TASK_MEMBER argument and sent with each page request. It stays 0 when there
     * are no arguments.
     */
    private int memberType;
    private List<TaskGwghBean.PcListBean> totalShow;
    private TaskHyfzActivity taskAct;
    /**
     * Holds the page most recently received, not the whole list, because later pages are appended
     * to the adapter's own data.
     */
    private List<TaskMemberActivityBean.EntitiesBean> entities;
    private String taskTypeCode;
    /**
     * index is the page last requested. A reply for index 1 replaces the rows, and a reply for any
     * higher index appends to them.
     */
    int order_num, index;
    private String isAll = "0";


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException under any other host. getList depends on taskAct
        // being set here.
        taskAct = (TaskHyfzActivity) context;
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
            // getInt returns 0 when the key is absent.
            memberType = bundle.getInt("TASK_MEMBER");

        }
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);

    }

    private void initRecyclerView() {
        // The shared layout has a select-all row, which this list hides.
        binding.rlTaskAllSelect.setVisibility(View.GONE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new TaskMemberActAdapter(entities);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnLoadMoreListener(this);
        // Only load-more is driven by the layout. Page 1 is requested from code.
        refreshLayout.setEnableRefresh(false);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                List<?> data = adapter.getData();
                // Ignores a tap whose position lies outside the current data, for example after
                // clearList has emptied it.
                if (data != null && data.size() > position) {
                    TaskMemberActivityBean.EntitiesBean bean = (TaskMemberActivityBean.EntitiesBean) data.get(position);
                    String taskTypeId = bean.getTaskTypeId();
                    Intent intent = new Intent(getActivity(), TaskHyfzDetailActivity.class);
                    intent.putExtra("TASK_TYPE", taskTypeId);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Stores type under TASK_MEMBER, the key that initViewsAndEvents reads back into memberType.
     */
    public static Fragment newInstance(int type) {
        Fragment fragment = new TaskMemberFragment();
        Bundle args = new Bundle();
        args.putInt("TASK_MEMBER", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public TaskMemberPresenter initPresenter() {
        return new TaskMemberPresenter();
    }

    /**
     * The adapter must exist before onRefresh, because showMemberActivity and showErrorType use it
     * without a null check.
     */
    @Override
    public void loadData() {
        initRecyclerView();
        onRefresh(refreshLayout);
    }

    /**
     * Reloads from page 1 when isAdd() returns true and does nothing otherwise.
     */
    public void setRefreshFragment() {
        if (isAdd()) {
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
    public void showTaskMember(TaskGwghListBean data) {

    }

    /**
     * With index 1 and 10 entities, the rows become those 10. With index 3 and 0 entities, the
     * layout is marked as having no more data. A null reply is handled like an empty one, and the
     * loading indicator is hidden on every path.
     */
    @Override
    public void showMemberActivity(TaskMemberActivityBean data) {
        if (data != null) {
            entities = data.getEntities();
            if (entities.size() > 0) {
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
    public void showTaskCouponList(MemberCouponSendBean data) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        index = index + 1;
        getList();
    }

    public void getList() {
        mPresenter.getTaskActivity(index, taskAct.syUserDydm, memberType);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        index = 1;
        resetDataNo();
        clearList();
        getList();
    }

    /**
     * This empties the last received page and the shown list, and redraws. Both fields may still be null before
     * loadData().
     */
    public void clearList() {
        if (entities != null) {
            entities.clear();
        }
        if (adapter != null) {
            // The adapter's list is emptied in place rather than replaced.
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

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, View view, int position) {

    }
}
