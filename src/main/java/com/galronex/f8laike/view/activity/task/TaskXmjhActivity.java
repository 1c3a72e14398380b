/*
 * Shows a paged list of members for one task. The task comes from intent extras and the clerk code
 * from UserManager. A refresh asks for page 1, and a load-more asks for the page after the last
 * one received; both go through getList to the presenter's getXmjhList. The presenter answers in
 * showGwghList, which either replaces or appends the adapter rows. Checkbox listeners change the
 * shared filter fields isExpire, isStatus and isAll and then reload, while the message, call and
 * coupon buttons act on rows whose check flag is set. Screens started through the launcher report
 * back with result codes 300 or 301, which reload the list from page one.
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
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.cyvotor.library.base.XDBaseActivity;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.ITaskGuiderContract;
import com.galronex.f8laike.databinding.ActivityTaskXmjhBinding;
import com.galronex.f8laike.entity.bean.TaskGwghBean;
import com.galronex.f8laike.entity.bean.TaskGwghListBean;
import com.galronex.f8laike.entity.bean.TaskJrghListBean;
import com.galronex.f8laike.entity.bean.TaskMainBean;
import com.galronex.f8laike.model.TaskGuiderModel;
import com.galronex.f8laike.presenter.TaskGuiderPresenter;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.RxThreadUtils;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.member.MemberDetailActivity;
import com.galronex.f8laike.view.activity.task.adapter.TaskXmjhAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TaskXmjhActivity extends XDBaseActivity<ITaskGuiderContract.View, TaskGuiderPresenter> implements ITaskGuiderContract.View, OnRefreshListener, OnLoadMoreListener {

    private ActivityTaskXmjhBinding binding;
    private TaskXmjhAdapter adapter;
    /**
     * Clerk code read from UserManager and sent with every list request; when it is empty, setup
     * stops before any listener, adapter or request is created.
     */
    private String syUserDydm;
    private String taskTypeCode;
    /**
     * Page number for the next request; the value 1 marks a fresh load, so showGwghList replaces
     * rows instead of appending them.
     */
    int index;
    /**
     * Page that was last answered: onRefresh sets it to 0 and showGwghList copies index into it,
     * so after page 2 arrives the next load-more asks for page 3.
     */
    private int loadedIndex;
    /**
     * Rows of the latest response page; clearList empties this list when a refresh starts.
     */
    private List<TaskGwghListBean.EntitiesBean> entities;
    /**
     * Parsed from the clerk nature code; stays 0 when that code is not a number.
     */
    private int guiderType;

    private String taskId;


    /**
     * Starts the message and coupon screens so that their result codes can trigger a reload.
     */
    private ActivityResultLauncher<Intent> launcher;

    /**
     * Expiry filter sent to the presenter: 1 while the expire box is checked, otherwise 0.
     */
    private int isExpire = 0;
    /**
     * Visit filter sent to the presenter as "1" or "0", following the visit checkbox.
     */
    private String isStatus = "0";
    /**
     * Becomes "1" while select-all is checked, so pages that arrive later are pre-checked in
     * showGwghList.
     */
    private String isAll = "0";
    /**
     * Holiday id taken from the TASK_JR_ID extra and passed through to the list request.
     */
    private String jrid = "";

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    protected View getLayoutView() {
        // The binding is kept in a field because listeners and presenter callbacks reach every
        // view through it.
        binding = ActivityTaskXmjhBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initViewsAndEvents() {
        setBackView();
        Intent intent = getIntent();
        // Registered during setup because AndroidX requires result callbacks to be registered
        // before the activity is started.
        initLauncher();
        taskTypeCode = intent.getStringExtra("TASK_TYPE");
        taskId = intent.getStringExtra("TASK_ID");
        String taskName = intent.getStringExtra("TASK_TYPE_NAME");
        LogUtils.i(taskTypeCode);
        String taskJr = intent.getStringExtra("TASK_JR");
        jrid = intent.getStringExtra("TASK_JR_ID");
        // For the HolidayCare type, the title comes from the TASK_JR extra instead of the task
        // type name.
        if ("HolidayCare".equals(taskTypeCode)) {
            //特殊处理
            setTitleName(taskJr);
        } else {
            setTitleName(taskName);
        }


        syUserDydm = UserManager.getSYUserDydm();
        String syUserDyxzdm = UserManager.getSYUserDyxzdm();

        // Returning here leaves the screen without events, adapter or data, so none of the later
        // callbacks run for a user without a clerk code.
        if (TextUtils.isEmpty(syUserDydm)) {
            ToastUtils.showShort("请关联店员代码");
            return;
        }
        guiderType = 0;
        // A non-numeric code only shows a toast; setup continues with guiderType 0.
        try {
            guiderType = Integer.parseInt(syUserDyxzdm);
        } catch (NumberFormatException e) {
            ToastUtils.showShort("店员性质代码异常");
        }
        initEvent();
        initRecyclerView();
        // The first load goes through onRefresh so that the paging state starts at page 1.
        onRefresh(binding.refresh);
    }

    private void initLauncher() {
        // 注册回调
        launcher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // Code 300 shows the coupon toast and 301 the message toast; both reload
                        // from page one so the changed task state shows. Any other result code is
                        // ignored.
                        if (result.getResultCode() == 300) {
                            ToastUtils.showShort("发劵成功");

                            //刷新列表
                            onRefresh(binding.refresh);

                        } else if (result.getResultCode() == 301) {
                            ToastUtils.showShort("发送消息成功");
                            //刷新列表
                            onRefresh(binding.refresh);
                        }
                    }
                });
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.rvGwghChild.setLayoutManager(linearLayoutManager);
        adapter = new TaskXmjhAdapter(entities);
        // The birthday column is shown only for the HolidayCare and SleepActivation types.
        if ("HolidayCare".equals(taskTypeCode) || "SleepActivation".equals(taskTypeCode)) {
            adapter.setShowBirthday(true);
        }
        binding.rvGwghChild.setAdapter(adapter);
        binding.refresh.setOnLoadMoreListener(this);
        // Pull-to-refresh is turned off, so only the load-more gesture comes from the user;
        // reloads come from code paths that call onRefresh.
        binding.refresh.setEnableRefresh(false);
        //子项点击事件
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                int id = view.getId();

                List<TaskGwghListBean.EntitiesBean> data = baseQuickAdapter.getData();
                TaskGwghListBean.EntitiesBean entitiesBean = data.get(i);
                if (data.size() > i) {
                    // The check icon flips the row's check flag, which getSelectList later reads;
                    // tapping the row body opens member details with the row's mobile and
                    // membership code.
                    if (id == R.id.iv_member_check) {
                        entitiesBean.setCheck(!entitiesBean.isCheck());
                        baseQuickAdapter.notifyDataSetChanged();
                    } else if (id == R.id.ll_task_list_main) {
                        //会员详情
                        Intent intent1 = new Intent(TaskXmjhActivity.this, MemberDetailActivity.class);
                        intent1.putExtra("phone_number", entitiesBean.getMobile());
                        intent1.putExtra("vip_code", entitiesBean.getMemebershipCode());
                        startActivity(intent1);
                    }
                }
            }
        });
    }

    private void initEvent() {
        binding.cbTaskAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                List<TaskGwghListBean.EntitiesBean> data = adapter.getData();
                // Only rows already loaded are changed here; isAll carries the choice over to
                // pages loaded later.
                if (b) {
                    for (TaskGwghListBean.EntitiesBean e : data) {
                        e.setCheck(true);
                    }
                    isAll = "1";
                } else {
                    for (TaskGwghListBean.EntitiesBean e : data) {
                        e.setCheck(false);
                    }
                    isAll = "0";

                }
                adapter.notifyDataSetChanged();
            }
        });

        binding.cbTaskExpire.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Any change of the expire box reloads from page 1 with the new isExpire value.
                if (b) {
                    isExpire = 1;
                } else {
                    isExpire = 0;
                }

                //刷新列表
                onRefresh(binding.refresh);

            }
        });

        binding.cbTaskVisit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // While visit mode is on, the select-all box gets a different drawable and stops
                // taking clicks; turning it off restores both.
                if (b) {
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

                // This loading dialog is closed by the hideLoading call at the end of
                // showGwghList.
                baseShowLoading("");

                //刷新列表
                onRefresh(binding.refresh);

            }
        });

        binding.tvMemberMsg.setOnClickListener(view -> {
            List<TaskGwghListBean.EntitiesBean> selectList = getSelectList();
            // The message screen opens only when at least one row is checked; the selection is
            // passed as a Serializable extra.
            if (selectList != null && selectList.size() > 0) {
                Intent msgIntent = new Intent(this, TaskSendMsgActivity.class);
                msgIntent.putExtra("TASK_MSG_TYPE", "IsSalesVisit");
                msgIntent.putExtra("TASK_SELECT_USER", (Serializable) selectList);
                launcher.launch(msgIntent);
            }
        });

        binding.tvMemberCall.setOnClickListener(view -> {
            List<TaskGwghListBean.EntitiesBean> selectList = getSelectList();
            //调用拨号界面
            Intent phoneIntent = new Intent(Intent.ACTION_DIAL);
            // Calling needs exactly one checked row: two or more show a toast and dial nothing,
            // and none does nothing at all.
            if (selectList != null) {
                if (selectList.size() > 1) {
                    ToastUtils.showShort("只能选择一个客户打电话");
                    return;
                } else if (selectList.size() > 0) {
                    // The dial screen is opened with tel:<mobile>, and the call is then reported
                    // through taskResult, which reloads the list on success.
                    Uri data = Uri.parse("tel:" + selectList.get(0).getMobile());
                    phoneIntent.setData(data);
                    startActivity(phoneIntent);
                    //调用接口 通知成功
                    taskResult(selectList);
                }
            }
        });

        binding.tvMemberCallCoupons.setOnClickListener(view -> {
            List<TaskGwghListBean.EntitiesBean> selectList = getSelectList();
            Intent msgIntent = new Intent(this, TaskMemberCouponSendActivity.class);
            // The coupon screen opens only when at least one row is checked.
            if (selectList != null) {
                if (selectList.size() > 0) {
                    msgIntent.putExtra("TASK_SELECT_USER", (Serializable) selectList);
                    launcher.launch(msgIntent);
                }
            }
        });

    }

    /**
     * Sends the task id of each selected row to the model's taskResult with 0 and "phone",
     * receiving the result on the main thread; a true response reloads the list, and a failure
     * shows the server message.
     */
    private void taskResult(List<TaskGwghListBean.EntitiesBean> selectList) {

        List<String> taskIds = new ArrayList<>();
        for(TaskGwghListBean.EntitiesBean e : selectList) {
            taskIds.add(e.getTaskId());
        }
        TaskGuiderModel mTaskGuiderModel = new TaskGuiderModel();
        mTaskGuiderModel.taskResult(taskIds, 0,"phone")
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<Boolean>() {
                               @Override
                               public void onSubscribe(Disposable d) {
                                   addSubscription(d);
                               }

                               @Override
                               public void onSuccess(Boolean response) {
                                   if(response) {
                                       //刷新列表
                                       onRefresh(binding.refresh);
                                   }
                               }

                               @Override
                               public void onFailure(int code, String msg, Object obj) {
                                   ToastUtils.showShort(msg);
                               }

                               @Override
                               public void onFinish() {
                                   // Runs after either success or failure, so any loading dialog
                                   // is closed in both cases.
                                   hideLoading();
                               }
                           }
                );
    }


    /**
     * Builds a new list of the checked rows in adapter order; it is empty rather than null when
     * nothing is checked.
     */
    private List<TaskGwghListBean.EntitiesBean> getSelectList() {
        List<TaskGwghListBean.EntitiesBean> selectList = new ArrayList<>();
        List<TaskGwghListBean.EntitiesBean> data = adapter.getData();
        for (TaskGwghListBean.EntitiesBean e : data) {
            if (e.isCheck()) {
                selectList.add(e);
            }
        }
        return selectList;
    }


    @Override
    public TaskGuiderPresenter initPresenter() {
        return new TaskGuiderPresenter();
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
    public void showErrorType(int errorType) {
        // Code 1002 shows the no-network view and ends the refresh as failed; any other code, such
        // as the 1001 used for an empty first page, shows the empty view and ends the refresh
        // normally.
        if (errorType == 1002) {
            adapter.setEmptyView(R.layout.base_no_network);
            refreshDataError();
        } else {
            adapter.setEmptyView(R.layout.base_empty);
            refreshDataFinish();
        }
    }

    @Override
    public void refreshDataFinish() {
        binding.refresh.finishRefresh();
        binding.refresh.finishLoadMore();
    }

    @Override
    public void refreshDataError() {
        // Passing false tells the refresh layout that the load failed rather than succeeded.
        binding.refresh.finishLoadMore(false);
        binding.refresh.finishRefresh(false);
    }

    @Override
    public void refreshDataNo() {
        // Blocks further load-more until resetDataNo is called, which onRefresh does.
        binding.refresh.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void resetDataNo() {
        binding.refresh.resetNoMoreData();
    }

    @Override
    public void showGuideTask(List<TaskMainBean> response) {

    }

    @Override
    public void showGwgh(List<TaskGwghBean> response) {

    }

    @Override
    public void showGwghList(TaskGwghListBean response) {
        // The page is recorded as loaded before the response is checked, so an empty or null
        // answer still moves the paging forward.
        loadedIndex = index;
        // With rows present, a page-1 answer replaces the adapter data and later pages append to
        // it; a null or empty answer shows the empty view on page 1 and marks no more data on
        // later pages.
        if (response != null) {
            entities = response.getEntities();
            if (entities.size() > 0) {
                if ("1".equals(isAll)) {
                    for (TaskGwghListBean.EntitiesBean e : entities) {
                        e.setCheck(true);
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

            //设置会员人数
            String memberNum = "共" + response.getMemberCount() + "位会员";
            binding.tvMemberNum.setText(memberNum);
        } else {
            if (index == 1) {
                showErrorType(1001);
            } else {
                refreshDataNo();
            }
        }
        // Called on every path, which also closes the dialog opened by the visit toggle.
        hideLoading();
    }

    @Override
    public void showJrghList(List<TaskJrghListBean> response) {

    }

    @Override
    public void showSrwhList(TaskGwghListBean response) {

    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Moves to the next page before requesting, so each load-more asks for the page after the
        // last one received.
        index = loadedIndex + 1;
        getList();
    }

    public void getList() {
        // Reads index and the filter fields at call time, so callers set index before calling
        // this.
        mPresenter.getXmjhList(index, isStatus, isExpire, guiderType, syUserDydm, taskTypeCode, jrid);
    }


    @Override
    public void showSuccess() {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh resets paging to page 1 with nothing loaded, re-enables load-more, and empties
        // the current rows before requesting.
        index = 1;
        loadedIndex = 0;
        resetDataNo();
        clearList();
        getList();
    }

    public void clearList() {
        // Both null checks let this run before any page has arrived or before the adapter has been
        // created.
        if (entities != null) {
            entities.clear();
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
