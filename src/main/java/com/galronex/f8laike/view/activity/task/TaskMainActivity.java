/*
 * Shows the current clerk's task list and opens a detail screen for a tapped task, chosen by its
 * task-type name. initViewsAndEvents reads the clerk code and a numeric clerk type from
 * UserManager and asks TaskGuiderPresenter for the tasks. The presenter returns them through
 * showGuideTask, which appends them to the list behind the adapter. Each detail screen is started
 * through one result launcher. When any of them returns, the list is cleared and the same request
 * is sent again, so the done counts shown are refreshed. The other contract callbacks have empty
 * bodies.
 */
package com.galronex.f8laike.view.activity.task;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.cyvotor.library.base.XDBaseActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.ITaskGuiderContract;
import com.galronex.f8laike.databinding.ActivityTaskMainBinding;
import com.galronex.f8laike.entity.bean.TaskGwghBean;
import com.galronex.f8laike.entity.bean.TaskGwghListBean;
import com.galronex.f8laike.entity.bean.TaskJrghListBean;
import com.galronex.f8laike.entity.bean.TaskMainBean;
import com.galronex.f8laike.presenter.TaskGuiderPresenter;
import com.galronex.f8laike.utils.GlideUtils;
import com.galronex.f8laike.utils.UserManager;

import java.util.ArrayList;
import java.util.List;

public class TaskMainActivity extends XDBaseActivity<ITaskGuiderContract.View, TaskGuiderPresenter> implements ITaskGuiderContract.View {

    private ActivityTaskMainBinding binding;
    /**
     * Backing list shared by the adapter and the click handler. It is created only in
     * initRecyclerView, so it stays null when initialisation returns early, which the launcher
     * callback checks for.
     */
    private List<TaskMainBean> taskMainBeanList;
    private BaseQuickAdapter adapter;
    private ActivityResultLauncher<Intent> launcher;
    /**
     * Parsed from the clerk type code and passed to every task request. It stays 0 when parsing
     * fails, so the request still goes out.
     */
    private int guiderType;
    /**
     * syUserDydm is kept in a field so the launcher callback can repeat the same request after a
     * detail screen closes.
     */
    private String dydm, syUserDydm;

    @Override
    protected View getLayoutView() {
        binding = ActivityTaskMainBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initViewsAndEvents() {
        setTitleName("导购任务");
        setBackView();
        // The launcher is registered here, during initialisation, because AndroidX requires
        // registerForActivityResult to be called before the activity is started.
        initLauncher();
        syUserDydm = UserManager.getSYUserDydm();
        String syUserDyxzdm = UserManager.getSYUserDyxzdm();
        // With no clerk code the method returns here: no request is sent and the recycler view is
        // never set up.
        if (TextUtils.isEmpty(syUserDydm)) {
            ToastUtils.showShort("请关联店员代码");
            return;
        }
        guiderType = 0;
        // For example "2" gives 2, while a non-numeric or null code makes parseInt throw, and
        // guiderType keeps 0 after the toast.
        try {
            guiderType = Integer.parseInt(syUserDyxzdm);
        } catch (NumberFormatException e) {
            ToastUtils.showShort("店员性质代码异常");
        }
        // Results come back through showGuideTask, which writes into the list created by
        // initRecyclerView below.
        mPresenter.getGuideTaskList(guiderType, syUserDydm);

        initRecyclerView();
    }

    private void initLauncher() {
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (taskMainBeanList != null) {
                    taskMainBeanList.clear();
                    adapter.notifyDataSetChanged();
                }
                mPresenter.getGuideTaskList(guiderType, syUserDydm);
            }
        });
    }

    private void initRecyclerView() {
        binding.rvTaskMain.setLayoutManager(new LinearLayoutManager(this));
        taskMainBeanList = new ArrayList<>();
        adapter = new BaseQuickAdapter<TaskMainBean, BaseViewHolder>(R.layout.item_task_main, taskMainBeanList) {
            @Override
            protected void convert(BaseViewHolder holder, TaskMainBean item) {
                holder.setText(R.id.tv_task_title, item.getTaskTypeName());
                holder.setText(R.id.tv_task_describe, item.getDes());
                ImageView imageView = (ImageView) holder.getView(R.id.iv_task_icon);
                GlideUtils.with(TaskMainActivity.this, item.getImage(), imageView);
                TextView tv_task_num2 = (TextView) holder.getView(R.id.tv_task_num2);
                // Done and total counts are shown as text, for example "3" and "/5".
                String doneNum = item.getDoneNum();
                String toDoNum = item.getToDoNum();
                holder.setText(R.id.tv_task_num, doneNum);
                String countNum = item.getCountNum();
                tv_task_num2.setText("/" + countNum);
                //设置任务完成状态
                TextView tv_task_btn = (TextView) holder.getView(R.id.tv_task_btn);
                // Plain string comparison: "5" against "5" shows the completed state, but "05"
                // against "5" would not.
                if (doneNum.equals(countNum)) {
                    tv_task_btn.setText("已完成");
                    tv_task_btn.setBackgroundResource(R.drawable.sp_bg_d8);
                } else {
                    tv_task_btn.setText("待完成");
                    tv_task_btn.setBackgroundResource(R.drawable.sp_bg_blue);
                }
                //布局样式
                boolean isVisible = getItemPosition(item) != taskMainBeanList.size() - 1;
                holder.setVisible(R.id.view_line, isVisible);
            }
        };
        binding.rvTaskMain.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Ignores a click whose position is no longer inside the list, for example after a
                // refresh has cleared it.
                if (taskMainBeanList != null && taskMainBeanList.size() > position) {
                    TaskMainBean item = taskMainBeanList.get(position);
                    String taskTypeName = item.getTaskTypeName();
                    // Matches the exact type names in turn and passes each matched item's task
                    // type id.
                    if ("购物关怀".equals(taskTypeName)) {
                        Intent intent = new Intent(TaskMainActivity.this, TaskGwghActivity.class);
                        intent.putExtra("TASK_TYPE", item.getTaskTypeId());
                        intent.putExtra("TASK_TYPE_NAME", taskTypeName);
                        launcher.launch(intent);
                    } else if ("生日问候".equals(taskTypeName)) {
                        Intent intent = new Intent(TaskMainActivity.this, TaskSrwhActivity.class);
                        intent.putExtra("TASK_TYPE", item.getTaskTypeId());
                        intent.putExtra("TASK_TYPE_NAME", taskTypeName);
                        launcher.launch(intent);
                    } else if ("节日关怀".equals(taskTypeName)) {
                        Intent intent = new Intent(TaskMainActivity.this, TaskJrghActivity.class);
                        intent.putExtra("TASK_TYPE", item.getTaskTypeId());
                        intent.putExtra("TASK_TYPE_NAME", taskTypeName);
                        launcher.launch(intent);
                    } else if ("其它".equals(taskTypeName)) {
                        Intent intent = new Intent(TaskMainActivity.this, TaskYhjActivity.class);
                        intent.putExtra("TASK_TYPE", item.getTaskTypeId());
                        intent.putExtra("TASK_TYPE_NAME", taskTypeName);
                        launcher.launch(intent);
                    } else if ("会员分组".equals(taskTypeName)) {
                        Intent intent = new Intent(TaskMainActivity.this, TaskHyfzActivity.class);
                        intent.putExtra("TASK_TYPE", item.getTaskTypeId());
                        intent.putExtra("TASK_TYPE_NAME", taskTypeName);
                        launcher.launch(intent);
                    } else {
                        // Any name not matched above opens TaskXmjhActivity with the fixed type
                        // "SleepActivation" instead of the item's own id.
                        Intent intent = new Intent(TaskMainActivity.this, TaskXmjhActivity.class);
                        intent.putExtra("TASK_TYPE", "SleepActivation");
                        intent.putExtra("TASK_TYPE_NAME", taskTypeName);
                        launcher.launch(intent);
                    }
                }
            }
        });
    }

    @Override
    public TaskGuiderPresenter initPresenter() {
        return new TaskGuiderPresenter();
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

    }

    @Override
    public void refreshDataError() {

    }

    @Override
    public void refreshDataNo() {

    }

    @Override
    public void resetDataNo() {

    }

    @Override
    public void showErrorType(int type) {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showSuccess() {

    }

    @Override
    public void showGuideTask(List<TaskMainBean> beans) {
        // A null or empty result adds nothing, so a list just cleared by the launcher callback
        // stays empty.
        if (beans != null && beans.size() > 0) {
            taskMainBeanList.addAll(beans);
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void showJrghList(List<TaskJrghListBean> bean) {

    }

    @Override
    public void showGwgh(List<TaskGwghBean> bean) {

    }

    @Override
    public void showGwghList(TaskGwghListBean bean) {
    }

    @Override
    public void showSrwhList(TaskGwghListBean bean) {

    }
}
