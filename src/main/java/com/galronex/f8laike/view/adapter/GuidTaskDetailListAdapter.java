/*
 * Fills one row per follow-up task record: task number, formatted creation time, guide name,
 * member phone and name, visit type and method, actual visit time, and a status badge. convert
 * hands off to setGuidTask, which writes every field and then sets the badge text and colors from
 * the status code.
 */
package com.galronex.f8laike.view.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.GuidTaskDetailListEntity;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.DateUtils;

import java.util.List;

public class GuidTaskDetailListAdapter extends BaseQuickAdapter<GuidTaskDetailListEntity.EntitiesBean, BaseViewHolder> {
    public GuidTaskDetailListAdapter(@Nullable List<GuidTaskDetailListEntity.EntitiesBean> data) {
        super(R.layout.item_guid_task_detail_list, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, GuidTaskDetailListEntity.EntitiesBean item) {
        setGuidTask(holder, item);
    }

    private void setGuidTask(BaseViewHolder holder, GuidTaskDetailListEntity.EntitiesBean item) {
        holder.setText(R.id.tv_task_number, "任务编号：" + item.getTaskTypeId());
        holder.setText(R.id.tv_time, DateUtils.dateFormat(item.getCreationTime()));
        // Concatenating with "" turns a null guide name into the text "null"; the same holds for
        // the status text below.
        holder.setText(R.id.tv_guid_name, "" + item.getStoreGuideName());
        holder.setText(R.id.tv_vip, "会员：" + CommonUtils.getString(item.getMobile()) + "   " + CommonUtils.getString(item.getMemebershipName()));
        // A null task name or method text shows "-" after the prefix instead.
        holder.setText(R.id.tv_visit_type, "回访类型：" + (item.getTaskName() == null ? "-" : item.getTaskName()));
        holder.setText(R.id.tv_visit_path, "回访方式：" + (item.getExecWayText() == null ? "-" : item.getExecWayText()));
        // When there is no follow-up time, "-" is passed to DateUtils.dateFormat rather than null,
        // so that method decides what is shown.
        holder.setText(R.id.tv_visit_time, "实际回访时间：" + DateUtils.dateFormat(item.getFollowUpTime() == null ? "-" : item.getFollowUpTime()));
        // This text is replaced in both branches below, so the badge always ends up showing one of
        // two fixed labels.
        holder.setText(R.id.tv_state, "" + item.getStatusText());

        String type = item.getStatus();
        TextView state = holder.getView(R.id.tv_state);
        // Only the code "1" counts as completed. Any other value, including null, falls to the
        // unfinished branch, because "1".equals(null) is false.
        if ("1".equals(type)) {
            state.setText("已完成");
            state.setTextColor(getContext().getResources().getColor(R.color.color_00A999));
            state.setBackgroundColor(getContext().getResources().getColor(R.color.color_8AE78F));
        } else {
            state.setText("未完成");
            state.setTextColor(getContext().getResources().getColor(R.color.color_FA5151));
            state.setBackgroundColor(getContext().getResources().getColor(R.color.color_FEEDED));
        }
    }
}
