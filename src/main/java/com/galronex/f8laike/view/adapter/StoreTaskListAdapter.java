/*
 * Binds one card per store task entry by delegating to setGuidTask, which shows either the task
 * counts or a no-data image. The completion rate reaches a CircleProgressBar after a round trip
 * through NumberUtils.fromat2 and Double.valueOf.
 */
package com.galronex.f8laike.view.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.customview.CircleProgressBar;
import com.galronex.f8laike.entity.StoreTaskListEntity;
import com.galronex.f8laike.utils.NumberUtils;

import java.util.List;

/**
 * 门店任务列表的适配器
 */
public class StoreTaskListAdapter extends BaseQuickAdapter<StoreTaskListEntity.EntitiesBean, BaseViewHolder> {

    public StoreTaskListAdapter(List<StoreTaskListEntity.EntitiesBean> list) {
        super(R.layout.item_store_task_list, list);
        addChildClickViewIds(R.id.tv_daogou_detail);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, StoreTaskListEntity.EntitiesBean item) {
        setGuidTask(helper, item);
    }

    /**
     * 导购任务
     */
    private void setGuidTask(BaseViewHolder helper, StoreTaskListEntity.EntitiesBean data) {
            //门店导购任务 待完成、已完成、逾期未完成

        if (data != null) {
            // A null entry shows img_no_data and makes ll_daogou invisible, returning before any
            // getter is called. setVisible keeps the hidden view's space rather than removing it.
            helper.setVisible(R.id.img_no_data, false);
            helper.setVisible(R.id.ll_daogou, true);
        } else {
            helper.setVisible(R.id.img_no_data, true);
            helper.setVisible(R.id.ll_daogou, false);
            return;
        }
            helper.setText(R.id.tv_guid_total, data.getCount());
            // getMemberCount and getStoreName are turned into strings by concatenation, while the
            // other counts go straight to setText.
            helper.setText(R.id.tv_guid_total_2, data.getMemberCount() + "");
            helper.setText(R.id.tv_name,  data.getStoreName() + "");
            helper.setText(R.id.tv_guid_areal, data.getDoneCount());
            helper.setText(R.id.tv_guid_undone, data.getNotDoneCount());
            helper.setText(R.id.tv_guid_undone, data.getNotDoneCount());
            helper.setText(R.id.tv_guid_yuqi, data.getExpectDone());

            CircleProgressBar progress = (CircleProgressBar) helper.getView(R.id.color_progress_view);
            progress.setMaxStepNum(100);
            // The formatted rate is parsed back into a double, so fromat2 must return plain
            // numeric text or Double.valueOf throws NumberFormatException. Unlike getLrl in the
            // store ranking list, the rate is not multiplied by 100 here.
            progress.update(Double.valueOf(NumberUtils.fromat2(data.getRate())), 1000, "完成率");
    }
}
