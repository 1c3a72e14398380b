/*
 * Binds member task rows from the same entity type as the sibling task adapters: avatar, name,
 * member code, store, last purchase date, purchase count with total amount, and a status badge.
 * setStatus overrides the check icon on all rows; otherwise the item's check flag decides. This
 * constructor registers no child click views, so taps inside a row reach no child-click listener.
 */
package com.galronex.f8laike.view.activity.task.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.bean.TaskGwghListBean;
import com.galronex.f8laike.utils.GlideUtils;
import com.galronex.f8laike.utils.NumberUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class TaskMemberAdapter extends BaseQuickAdapter<TaskGwghListBean.EntitiesBean, BaseViewHolder> {

    /**
     * When true, convert shows img_check_un on every row the next time that row is bound.
     */
    private boolean isStatus;


    public TaskMemberAdapter(List<TaskGwghListBean.EntitiesBean> data) {
        super(R.layout.item_task_member);
    }

    @Override
    protected void convert(BaseViewHolder holder, TaskGwghListBean.EntitiesBean item) {

        holder.setImageResource(R.id.iv_member_check,isStatus?R.mipmap.img_check_un:( item.isCheck() ? R.mipmap.ic_radio_check : R.mipmap.ic_radio_uncheck));
        ImageView iv_member_pic = holder.getView(R.id.iv_member_pic);
        GlideUtils.withHeaderPic(getContext(), item.getHeadImgUrl(), iv_member_pic);
        holder.setText(R.id.tv_member_name, item.getMemebershipName());
        holder.setText(R.id.tv_member_code, item.getMemebershipCode());
        holder.setText(R.id.tv_member_store, item.getStoreName());
        String reciveData = item.getReciveData();
        String s = formBirthday2(reciveData);
        // If formBirthday2 yields "", the raw reciveData string is shown instead.
        holder.setText(R.id.tv_member_zjxf,"最近消费："+(!TextUtils.isEmpty(s)?s:reciveData));

        String commiAmount = item.getCommiAmount();
        // The amount stays 0 when commiAmount is null or not numeric, because the exception is
        // swallowed.
        double parseDouble = 0;
        try {
            parseDouble = Double.parseDouble(commiAmount);
        } catch (Exception e) {
        }
        // The count comes from getSpendNum and the amount is formatted through NumberUtils.fromat2
        // after parsing.
        holder.setText(R.id.tv_member_total, "总消费" + item.getSpendNum() + "次 | " + NumberUtils.fromat2(parseDouble)+"元");
        String status = item.getStatus();
        TextView tv_task_statu = holder.getView(R.id.tv_task_statu);
        // Only status "0" shows the pending label, and a dayNum of "0" omits the day count. Any
        // other status shows the visited label and colors.
        if ("0".equals(status)) {
            item.getLastExecDate();

            String dayNum = item.getDayNum();
            if("0".equals(dayNum)) {
                tv_task_statu.setText("未回访" );
            }else{
                tv_task_statu.setText(dayNum + "天未回访");
            }
            tv_task_statu.setTextColor(Color.parseColor("#FFAC2E"));
            tv_task_statu.setBackgroundColor(Color.parseColor("#FFF9E8"));
        } else {
            tv_task_statu.setTextColor(Color.parseColor("#00A999"));
            tv_task_statu.setBackgroundColor(Color.parseColor("#F3FDF4"));
            tv_task_statu.setText("已回访");
        }


    }


    /**
     * Converts "MM/dd/yyyy HH:mm:ss" to "yyyy-MM-dd", so the time of day never appears in the row.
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

    public void setStatus(boolean status) {
        isStatus = status;
    }
}
