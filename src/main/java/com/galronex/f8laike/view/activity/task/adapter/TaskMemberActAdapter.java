/*
 * Binds member activity rows: a title, a visit window built from the begin and end dates, and the
 * to-do and done counts, each with a person suffix. Both dates go through formBirthday2, which
 * keeps only the date part.
 */
package com.galronex.f8laike.view.activity.task.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.bean.TaskMemberActivityBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class TaskMemberActAdapter extends BaseQuickAdapter<TaskMemberActivityBean.EntitiesBean, BaseViewHolder> {

    public TaskMemberActAdapter(List<TaskMemberActivityBean.EntitiesBean> data) {
        super(R.layout.item_task_member_act);
    }

    @Override
    protected void convert(BaseViewHolder holder, TaskMemberActivityBean.EntitiesBean item) {


        holder.setText(R.id.tv_task_name, item.getTitle());
        // The end date is converted before the begin date, but the label puts the begin date
        // first. A failed conversion leaves that side empty around the " - ".
        String endTime = formBirthday2(item.getValidEndDate());
        String startTime2 = formBirthday2(item.getValidBeginDate());

        holder.setText(R.id.tv_member_hfsj, "回访时间：" + startTime2 + " - " + endTime);
        holder.setText(R.id.tv_member_dhfs, item.getToDoNum()+"人");
        holder.setText(R.id.tv_member_yhfs,item.getDoNum()+"人");
    }


    /**
     * Reads "MM/dd/yyyy HH:mm:ss" and returns "yyyy-MM-dd", dropping the time. A ParseException is
     * printed and gives "". Both formatters are created on each call because SimpleDateFormat
     * keeps mutable parse state.
     */
    private String formBirthday2(String time) {
        SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
        try {
            Date d = format.parse(time);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            return sdf.format(d);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }
}
