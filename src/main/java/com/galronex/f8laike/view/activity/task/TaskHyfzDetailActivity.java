/*
 * Shows a paged list of task members loaded through TaskMemberPresenter and lets the user act on
 * the checked rows by message, phone call or coupon. initViewsAndEvents reads the task type and
 * the stored clerk codes, wires the checkboxes and buttons, builds the adapter and then calls
 * onRefresh. onRefresh resets index to 1 and requests page 1, while onLoadMore moves index forward
 * for later pages. The presenter answers through showTaskMember, which replaces the adapter rows
 * on page 1 and appends them otherwise, and through the refresh-state callbacks. Filter changes
 * and results from the screens launched here all reload through onRefresh.
 */
package com.galronex.f8laike.view.activity.task;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.cyvotor.library.base.XDBaseActivity;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.ITaskMemberContract;
import com.galronex.f8laike.databinding.ActivityTaskXmjhBinding;
import com.galronex.f8laike.entity.bean.MemberCouponSendBean;
import com.galronex.f8laike.entity.bean.TaskGwghListBean;
import com.galronex.f8laike.entity.bean.TaskMemberActivityBean;
import com.galronex.f8laike.model.TaskGuiderModel;
import com.galronex.f8laike.presenter.TaskMemberPresenter;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.RxThreadUtils;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.task.adapter.TaskMemberAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 会员访问 任务详情
 */
public class TaskHyfzDetailActivity extends XDBaseActivity<ITaskMemberContract.View, TaskMemberPresenter>
        implements ITaskMemberContract.View, OnRefreshListener, OnLoadMoreListener {

    private ActivityTaskXmjhBinding binding;
    private TaskMemberAdapter adapter;
    /**
     * Last page list handed to showTaskMember, not the accumulated rows; the adapter holds those,
     * and clearList empties both before each reload.
     */
    private List<TaskGwghListBean.EntitiesBean> entities;
    /**
     * Page number sent to the presenter: onRefresh sets it to 1 and each onLoadMore adds 1, so in
     * showTaskMember a value of 1 means replace the rows and anything higher means append.
     */
    int index;
    private String syUserDydm;
    private String jrid = "";

    /**
     * Sent as a list filter: 1 while the expire checkbox is checked, 0 otherwise.
     */
    private int isExpire = 0;//是否过期
    /**
     * Sent as a list filter: "1" while the visit checkbox is checked, "0" otherwise.
     */
    private String isStatus = "0";//有效任务，已过期任务
    /**
     * Parsed from the stored clerk code; it stays 0 when that code is not a number.
     */
    private int guiderType;
    /**
     * "1" while select-all is checked, so showTaskMember also checks every row of pages loaded
     * after the box was ticked.
     */
    private String isAll ="0";
    //新使用ActivityResult
    private ActivityResultLauncher<Intent> launcher;
    /**
     * Read from the TASK_TYPE extra and passed with every list request.
     */
    private String taskTypeCode;

    @Override
    protected View getLayoutView() {
        binding = ActivityTaskXmjhBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initViewsAndEvents() {
        setBackView();

        Intent intent = getIntent();
        initLauncher();
        taskTypeCode = intent.getStringExtra("TASK_TYPE");
        LogUtils.i(taskTypeCode);
        setTitleName("任务详情");

        // Without a clerk code the method returns after the toast, so no listeners, adapter or
        // first request are set up.
        syUserDydm = UserManager.getSYUserDydm();
        String syUserDyxzdm = UserManager.getSYUserDyxzdm();
        if (TextUtils.isEmpty(syUserDydm)) {
            ToastUtils.showShort("请关联店员代码");
            return;
        }
        guiderType = 0;
        // A non-numeric code only shows a toast; loading continues with guiderType 0.
        try {
            guiderType = Integer.parseInt(syUserDyxzdm);
        } catch (NumberFormatException e) {
            ToastUtils.showShort("店员性质代码异常");
        }

        initEvent();
        initRecyclerView();
        // Loads page 1 for the first time.
        onRefresh(binding.refresh);
    }

    /**
     * Called from initViewsAndEvents so the launcher is registered during setup, as
     * registerForActivityResult requires. Result code 300 shows a coupon-sent toast and 301 a
     * message-sent toast; both reload page 1, and any other code is ignored.
     */
    private void initLauncher() {
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getResultCode() == 300) {
                            ToastUtils.showShort("发劵成功");
                            onRefresh(binding.refresh);
                        } else if (result.getResultCode() == 301) {
                            ToastUtils.showShort("发送消息成功");
                            onRefresh(binding.refresh);
                        }
                    }
                });
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        binding.rvGwghChild.setLayoutManager(manager);
        adapter = new TaskMemberAdapter(entities);
        binding.rvGwghChild.setAdapter(adapter);

        binding.refresh.setOnLoadMoreListener(this);

        // The pull-down gesture is off, so page 1 is only requested from code, while load-more
        // still pages forward.
        binding.refresh.setEnableRefresh(false);

        // Tapping a row toggles its check flag; the whole list is redrawn to show it.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                List<?> dataList = adapter.getData();
                // Guards against a position outside the current data.
                if (dataList.size() > position) {
                    TaskGwghListBean.EntitiesBean entities = (TaskGwghListBean.EntitiesBean) dataList.get(position);
                    entities.setCheck(!entities.isCheck());
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void initEvent() {

        // Sets the flag on every loaded row, and isAll carries the choice to pages loaded later.
        binding.cbTaskAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                List<TaskGwghListBean.EntitiesBean> dataList = adapter.getData();
                if (isChecked) {
                    for (TaskGwghListBean.EntitiesBean entities : dataList) {
                        entities.setCheck(true);
                    }
                    isAll = "1";
                } else {
                    for (TaskGwghListBean.EntitiesBean entities : dataList) {
                        entities.setCheck(false);
                    }
                    isAll = "0";
                }
                adapter.notifyDataSetChanged();
            }
        });
        // Switches the expire filter and reloads from page 1.
        binding.cbTaskExpire.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isExpire = 1;
                } else {
                    isExpire = 0;
                }
                onRefresh(binding.refresh);
            }
        });

        // While checked, the adapter switches mode and select-all is shown with another drawable
        // and made unclickable.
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
                // If select-all was checked, this fires its listener, which unchecks every row and
                // resets isAll to "0" before the reload.
                binding.cbTaskAll.setChecked(false);
                // The loading dialog is hidden at the end of showTaskMember.
                baseShowLoading("");
                onRefresh(binding.refresh);
            }
        });

        // Only launches when at least one row is checked, passing the checked rows as a
        // Serializable extra with message type "IsSalesVisit".
        binding.tvMemberMsg.setOnClickListener(view -> {
            List<TaskGwghListBean.EntitiesBean> selectList = getSelectList();
            if (selectList != null && selectList.size() > 0) {
                Intent intent = new Intent(this, TaskSendMsgActivity.class);
                intent.putExtra("TASK_MSG_TYPE", "IsSalesVisit");
                intent.putExtra("TASK_SELECT_USER", (Serializable) selectList);
                launcher.launch(intent);
            }
        });

        // Exactly one checked row opens the dialer with that row's mobile number and then reports
        // the call through taskResult; more than one shows a toast, and none does nothing.
        binding.tvMemberCall.setOnClickListener(view -> {

            List<TaskGwghListBean.EntitiesBean> selectList = getSelectList();
            Intent intent = new Intent(Intent.ACTION_DIAL);
            if (selectList != null) {
                if (selectList.size() > 1) {
                    ToastUtils.showShort("只能选择一个客户打电话");
                } else if (selectList.size() > 0) {
                    intent.setData(Uri.parse("tel:" + selectList.get(0).getMobile()));
                    startActivity(intent);
                    taskResult(selectList);
                }
            }
        });

        // Only launches the coupon screen when at least one row is checked.
        binding.tvMemberCallCoupons.setOnClickListener(view -> {
            List<TaskGwghListBean.EntitiesBean> selectList = getSelectList();
            Intent intent = new Intent(this, TaskMemberCouponSendActivity.class);
            if (selectList != null && selectList.size() > 0) {
                intent.putExtra("TASK_SELECT_USER", (Serializable) selectList);
                launcher.launch(intent);
            }
        });
    }

    /**
     * Reports the dialed rows as done: it collects their task ids and sends them with 0 and
     * "phone" through TaskGuiderModel, handling the reply on the main thread. A true reply reloads
     * page 1, a failure toasts the message, and onFinish hides the loading dialog in either case.
     */
    private void taskResult(List<TaskGwghListBean.EntitiesBean> selectList) {
        List<String> taskIds = new ArrayList<>();

        for (TaskGwghListBean.EntitiesBean userBean : selectList) {
            taskIds.add(userBean.getTaskId());
        }
        new TaskGuiderModel().taskResult(taskIds, 0, "phone")
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registers the subscription with the activity's subscription list.
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(Boolean model) {
                        if (model) {
                            onRefresh(binding.refresh);
                        }
                    }

                    @Override
                    public void onFailure(int errorType, String msg, Object data) {
                        ToastUtils.showShort(msg);
                    }

                    @Override
                    public void onFinish() {
                        baseHideLoading();
                    }
                });

    }

    /**
     * Builds a new list of the checked rows among those loaded so far; it is empty, not null, when
     * nothing is checked.
     */
    private List<TaskGwghListBean.EntitiesBean> getSelectList() {
        List<TaskGwghListBean.EntitiesBean> selectList = new ArrayList<>();
        List<TaskGwghListBean.EntitiesBean> beans = adapter.getData();
        for (TaskGwghListBean.EntitiesBean bean : beans) {
            if (bean.isCheck()) {
                selectList.add(bean);
            }
        }
        return selectList;
    }


    /**
     * Code 1002 uses the no-network empty view and marks refresh and load-more as failed. Any
     * other code, such as the 1001 that showTaskMember passes for an empty first page, uses the
     * plain empty view and finishes normally.
     */
    @Override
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
    public int getLayoutId() {
        // The view is built in getLayoutView instead.
        return 0;
    }

    @Override
    public TaskMemberPresenter initPresenter() {
        return new TaskMemberPresenter();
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
        binding.refresh.finishRefresh();
        binding.refresh.finishLoadMore();
    }

    @Override
    public void refreshDataError() {
        // Passing false marks both actions as failed.
        binding.refresh.finishLoadMore(false);
        binding.refresh.finishRefresh(false);
    }

    @Override
    public void refreshDataNo() {
        // Stops further load-more calls until resetDataNo runs on the next refresh.
        binding.refresh.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void resetDataNo() {
        binding.refresh.resetNoMoreData();
    }

    @Override
    public void showTaskMember(TaskGwghListBean taskListBean) {
        if (taskListBean != null) {
            // The label below is set from getMemberCount, so it can show a total while the list
            // shows only the pages loaded so far.
            entities = taskListBean.getEntities();

            if (entities.size() > 0) {
                // Keeps select-all in force on newly loaded rows.
                if ("1".equals(isAll)){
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
                // An empty first page shows the empty view, while an empty later page only ends
                // load-more.
                if (index == 1) {
                    showErrorType(1001);
                } else {
                    refreshDataNo();
                }
            }
            binding.tvMemberNum.setText("共"+taskListBean.getMemberCount() +"位会员");
        } else {
            if (index == 1) {
                showErrorType(1001);
            } else {
                refreshDataNo();
            }
        }

        // Also hides the dialog shown by the visit checkbox.
        baseHideLoading();
    }

    @Override
    public void showMemberActivity(TaskMemberActivityBean activityBean) {

    }

    @Override
    public void showTaskCouponList(MemberCouponSendBean couponSendBean) {

    }

    @Override
    public void showSuccess() {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Moves to the next page before requesting it, so index always names the page last asked
        // for.
        index++;
        getList();
    }

    public void getList() {
        mPresenter.getTaskMemberList(index, isStatus,isExpire, guiderType, syUserDydm,taskTypeCode);
    }

    /**
     * Order matters: index goes back to 1 so getList asks for page 1, the no-more-data state is
     * cleared so load-more works again, and old rows are cleared so they are not shown while the
     * new page is awaited.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        index = 1;
        resetDataNo();
        clearList();
        getList();
    }

    /**
     * Empties both the last page list and the adapter's own data, then redraws; each is skipped
     * when still null.
     */
    public void clearList() {
        if (entities != null) {
            entities.clear();
        }
        if (adapter != null) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
    }

}
