/*
 * Shows the holiday-care entries fetched through TaskGuiderPresenter and opens TaskXmjhActivity
 * for the entry that is tapped. initViewsAndEvents reads the TASK_TYPE extra, requests the list
 * and then builds the adapter over a list that the presenter's reply fills through showJrghList.
 * The other view callbacks are left empty.
 */
package com.galronex.f8laike.view.activity.task;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.cyvotor.library.base.XDBaseActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.ITaskGuiderContract;
import com.galronex.f8laike.databinding.ActivityTaskListBinding;
import com.galronex.f8laike.entity.bean.TaskGwghBean;
import com.galronex.f8laike.entity.bean.TaskGwghListBean;
import com.galronex.f8laike.entity.bean.TaskJrghListBean;
import com.galronex.f8laike.entity.bean.TaskMainBean;
import com.galronex.f8laike.presenter.TaskGuiderPresenter;
import com.galronex.f8laike.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 节日关怀
 */
public class TaskJrghActivity extends XDBaseActivity<ITaskGuiderContract.View, TaskGuiderPresenter>
        implements ITaskGuiderContract.View {
    private ActivityTaskListBinding binding;
    /**
     * Backing list shared with the adapter; showJrghList adds to it and then notifies the adapter.
     */
    private List<TaskJrghListBean> taskMainBeanList;
    private BaseQuickAdapter adapter;
    /**
     * Forwarded to the next screen as TASK_ID.
     */
    private String taskType;

    @Override
    protected View getLayoutView() {
        binding = ActivityTaskListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initViewsAndEvents() {
        setTitleName("节日关怀");
        setBackView();

        taskType = getIntent().getStringExtra("TASK_TYPE");
        mPresenter.getJrghList();
        initRecyclerView();
    }

    private void initRecyclerView() {
        binding.rvTaskList.setLayoutManager(new LinearLayoutManager(this));
        taskMainBeanList = new ArrayList<>();
        adapter = new BaseQuickAdapter<TaskJrghListBean, BaseViewHolder>(R.layout.item_task_jrgh, taskMainBeanList) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, TaskJrghListBean item) {
                helper.setText(R.id.tv_task_title, item.getHolidayName());
                // dayNum arrives as a string and is parsed. For example, "5" gives a countdown of
                // 5 days to the holiday, and 0 or a negative value shows the holiday as passed.
                String day = item.getDayNum();
                if (Integer.parseInt(day) > 0) {
                    helper.setText(R.id.tv_task_describe, "距离节日还有" + day + "天");
                } else {
                    helper.setText(R.id.tv_task_describe, "已过");
                }
                ImageView icon = helper.getView(R.id.iv_task_icon);
                // Loads the entry's image into the row icon through GlideUtils, tied to this
                // activity.
                GlideUtils.with(TaskJrghActivity.this, item.getImage(), icon);
            }
        };
        binding.rvTaskList.setAdapter(adapter);
        // The next screen gets the fixed type "HolidayCare", this screen's TASK_TYPE as TASK_ID,
        // and the tapped holiday's name and guid.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                List<?> dataList = adapter.getData();
                // Guards against a position outside the current data.
                if (dataList.size() > position) {
                    TaskJrghListBean item = (TaskJrghListBean) dataList.get(position);
                    Intent intent = new Intent(TaskJrghActivity.this, TaskXmjhActivity.class);
                    intent.putExtra("TASK_TYPE", "HolidayCare");
                    intent.putExtra("TASK_ID", taskType);
                    intent.putExtra("TASK_JR", item.getHolidayName());
                    intent.putExtra("TASK_JR_ID", item.getHolidayGuid());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void showToast(String msg) {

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
    public void showErrorType(int errorType) {

    }

    @Override
    public void showGuideTask(List<TaskMainBean> taskMainBeanList) {

    }

    @Override
    public void showGwghList(TaskGwghListBean showGwghListBean) {

    }

    @Override
    public void showJrghList(List<TaskJrghListBean> jrghListBeanList) {
        // A null or empty reply leaves the list unchanged. Each call appends rather than replaces,
        // so a second reply adds its entries after the first.
        if (jrghListBeanList != null && jrghListBeanList.size() > 0) {
            taskMainBeanList.addAll(jrghListBeanList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showGwgh(List<TaskGwghBean> taskGwghList) {

    }

    @Override
    public void showSrwhList(TaskGwghListBean gwghListBean) {

    }

    @Override
    public void showSuccess() {

    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public TaskGuiderPresenter initPresenter() {
        return new TaskGuiderPresenter();
    }
}
