/*
 * Shows one paged, checkable list of members inside a TaskYhjActivity and fetches rows through
 * TaskGuiderPresenter.getYhjList. loadData sets up the list and three check boxes, then onRefresh
 * asks for page 1. The presenter answers through showGwghList, which replaces rows on page 1 and
 * appends them on later pages, or through showErrorType and the refreshData callbacks that end the
 * pull-up state. The index field is the page number shared by the refresh, load-more, result and
 * error paths. The filter state in isExpire, isStatus and isAll goes with every request, and
 * getSelectUser gathers the rows the user has checked.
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
import com.galronex.f8laike.view.activity.task.TaskYhjActivity;
import com.galronex.f8laike.view.activity.task.adapter.TaskYhjAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TaskYhjChildFragment extends XDBaseFragment<ITaskGuiderContract.View, TaskGuiderPresenter> implements ITaskGuiderContract.View,
        OnRefreshListener, OnLoadMoreListener, OnItemChildClickListener {


    /**
     * TaskYhjChildFragment_ViewBinding fills these two fields, not the binding object set in
     * getLayoutView.
     */
    @BindView(R.id.rv_gwgh_child)
    RecyclerView recyclerView;
    @BindView(R.id.sr_child_refresh)
    RefreshLayout refreshLayout;

    /**
     * Rows from the latest response only; rows from earlier pages stay in the adapter.
     */
    private List<TaskGwghListBean.EntitiesBean> entities;
    private TaskYhjAdapter adapter;

    private TaskYhjActivity taskAct;
    private FragmentTaskGwghChildBinding binding;

    /**
     * index is the page being requested and is 1 for a fresh load. order_num is the parsed
     * ORDERNUM argument.
     */
    int index, order_num;
    /**
     * isAll is "1" while select-all is on, so rows from later pages arrive already checked.
     */
    private String isAll = "0", taskTypeCode;
    /**
     * isExpire is 1 and isStatus is "1" while their check boxes are ticked, and getList sends both
     * with every request.
     */
    private int isExpire = 0;
    private String isStatus = "0";

    /**
     * Passed unchanged to the presenter with every request.
     */
    private List<TaskGwghBean.PcListBean> totalShow;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be a TaskYhjActivity, or this cast throws a ClassCastException. getList
        // reads guiderType and syUserDydm from it.
        taskAct = (TaskYhjActivity) context;
    }

    @Override
    protected View getLayoutView(ViewGroup container) {
        binding = FragmentTaskGwghChildBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    @Override
    public void initViewsAndEvents() {
        Bundle args = getArguments();
        if (args != null) {
            String code = args.getString("ORDERNUM");
            taskTypeCode = args.getString("TASK_TYPE_CODE");
            totalShow = (List<TaskGwghBean.PcListBean>) args.getSerializable("TASK_SHOW_NUM");
            // A missing or non-numeric code throws NumberFormatException, which is swallowed, so
            // order_num keeps its previous value: 0 on first use.
            try {
                order_num = Integer.parseInt(code);
            } catch (NumberFormatException e) {
            }
        }
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    /**
     * Writes the three keys that initViewsAndEvents reads. The list must implement Serializable,
     * or the cast fails.
     */
    public static Fragment newInstance(String orderNum, String taskType, List<TaskGwghBean.PcListBean> totalShow) {
        Fragment fragment = new TaskYhjChildFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ORDERNUM", orderNum);
        bundle.putString("TASK_TYPE_CODE", taskType);
        bundle.putSerializable("TASK_SHOW_NUM", (Serializable) totalShow);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new TaskYhjAdapter(entities);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnLoadMoreListener(this);
        // Pull-down refresh is off. Reloads come from loadData, the filter boxes and
        // setRefreshFragment, while pull-up runs onLoadMore.
        refreshLayout.setEnableRefresh(false);
        adapter.setOnItemChildClickListener(this);
    }

    @Override
    public TaskGuiderPresenter initPresenter() {
        return new TaskGuiderPresenter();
    }

    @Override
    public void loadData() {
        // The adapter must exist before onRefresh runs, because clearList, the check boxes and
        // showGwghList all use it.
        initRecyclerView();
        initCheckBox();
        onRefresh(refreshLayout);
    }

    /**
     * 初始化复选框
     */
    private void initCheckBox() {
        binding.cbTaskAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Only rows already loaded are toggled here. Rows loaded later follow isAll inside
                // showGwghList.
                List<TaskGwghListBean.EntitiesBean> totalList = adapter.getData();
                if (b) {
                    for (TaskGwghListBean.EntitiesBean bean : totalList) {
                        bean.setCheck(true);
                    }
                    isAll = "1";
                } else {
                    for (TaskGwghListBean.EntitiesBean bean : totalList) {
                        bean.setCheck(false);
                    }
                    isAll = "0";
                }
                adapter.notifyDataSetChanged();
            }
        });
        binding.cbTaskExpire.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    isExpire = 1;
                } else {
                    isExpire = 0;
                }
                // A change to the expire filter shows a loading dialog and restarts from page 1.
                // showGwghList hides the dialog.
                baseShowLoading("");
                onRefresh(refreshLayout);
            }
        });
        binding.cbTaskVisit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    // While the visit filter is on, the adapter is told so, and select-all becomes
                    // unclickable with a different icon. Both revert when the filter is turned
                    // off.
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

    public void setRefreshFragment() {
        if (isAdd()) {
            index = 1;
            onRefresh(refreshLayout);
        }
    }

    /**
     * P层回调
     *
     * @param msg 提示信息
     */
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
     * 刷新数据完成
     */
    @Override
    public void refreshDataFinish() {
        // Ends whichever gesture is in progress, refresh or load-more, as successful.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * 刷新数据失败
     */
    @Override
    public void refreshDataError() {
        // Passing false ends both gestures as failed.
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
    }

    /**
     * 没有更多数据了
     */
    @Override
    public void refreshDataNo() {
        // Blocks further pull-up loads until resetDataNo runs, which onRefresh does on every
        // reload.
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void resetDataNo() {
        refreshLayout.resetNoMoreData();
    }

    @Override
    public void showGwghList(TaskGwghListBean taskGwghListBeans) {
        if (taskGwghListBeans != null) {
            entities = taskGwghListBeans.getEntities();
            // A non-null response is expected to carry a non-null entities list.
            if (entities.size() > 0) {
                // Keeps select-all consistent for newly arrived rows.
                if ("1".equals(isAll)) {
                    for (TaskGwghListBean.EntitiesBean bean : entities) {
                        bean.setCheck(true);
                    }
                }
                // Page 1 replaces every row; later pages append to the rows already shown.
                if (index == 1) {
                    adapter.setNewData(entities);
                } else {
                    adapter.addData(entities);
                }
            } else {
                // An empty first page shows the empty layout. An empty later page marks the end of
                // the list.
                if (index == 1) {
                    showErrorType(1001);
                } else {
                    refreshDataNo();
                }
            }
            // The member count updates from every non-null response, even one with no rows.
            binding.tvMemberNum.setText("共" + taskGwghListBeans.getMemberCount() + "位会员");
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
    public void showSrwhList(TaskGwghListBean taskGwghListBeans) {

    }

    @Override
    public void showGwgh(List<TaskGwghBean> taskGwghBeans) {

    }

    @Override
    public void showJrghList(List<TaskJrghListBean> taskJrghBeans) {

    }

    @Override
    public void showGuideTask(List<TaskMainBean> taskMainBeans) {

    }

    @Override
    public void showSuccess() {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page advances before the request. A failure coded 1002 steps it back in
        // showErrorType.
        index += 1;
        getList();
    }

    public void getList() {
        mPresenter.getYhjList(index, isStatus, isExpire, order_num, taskAct.guiderType,
                taskAct.syUserDydm, taskTypeCode, totalShow);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resets the page, clears the no-more flag so pull-up works again, empties the rows, and
        // only then requests page 1.
        index = 1;
        resetDataNo();
        clearList();
        getList();
    }

    /**
     * 清空list集合
     */
    public void clearList() {
        // Empties both the last response and the adapter's rows and redraws, so the next page 1
        // never shows stale rows.
        if (entities != null) {
            entities.clear();
        }
        if (adapter != null){
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showErrorType(int type) {
        // Code 1002 steps the page back, shows the no-network layout and ends as failed. For
        // example, a failed page 3 leaves index at 2, so the next pull-up asks for page 3 again,
        // while page 1 stays at 1. Any other code shows the empty layout and ends normally.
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
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        List<TaskGwghListBean.EntitiesBean> totalList = adapter.getData();
        // Ignores a click whose position lies beyond the current data.
        if (totalList.size() > position) {
            TaskGwghListBean.EntitiesBean bean = totalList.get(position);
            int id = view.getId();
            // Tapping the row toggles its checked state. Tapping the detail view opens
            // MemberDetailActivity with the member's phone number and membership code.
            if (id == R.id.ll_task_list_main) {
                bean.setCheck(!bean.isCheck());
                adapter.notifyDataSetChanged();
            } else if (id == R.id.tv_task_detail) {
                Intent intent = new Intent(getActivity(), MemberDetailActivity.class);
                intent.putExtra("phone_number", bean.getMobile());
                intent.putExtra("vip_code", bean.getMemebershipCode());
                startActivity(intent);
            }
        }
    }

    /**
     * Returns the checked rows among those loaded, in list order. Before loadData has created the
     * adapter, it returns an empty list.
     */
    public List<TaskGwghListBean.EntitiesBean> getSelectUser() {
        List<TaskGwghListBean.EntitiesBean> members = new ArrayList<>();
        if (adapter != null) {
            List<TaskGwghListBean.EntitiesBean> totalList = adapter.getData();
            for (TaskGwghListBean.EntitiesBean bean : totalList) {
                if (bean.isCheck()) {
                    members.add(bean);
                }
            }
        }
        return members;
    }
}
