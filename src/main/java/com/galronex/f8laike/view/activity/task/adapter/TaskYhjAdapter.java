/*
 * Binds coupon-expiry member task rows into the same layout as TaskSrwhAdapter: avatar, name, the
 * number of coupons expiring, purchase count and amount with optional idle days, and a status
 * badge. setStatus overrides every row's check icon. Taps on the row container go to the
 * child-click listener.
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

public class TaskYhjAdapter extends BaseQuickAdapter<TaskGwghListBean.EntitiesBean, BaseViewHolder> {

    private boolean isStatus;

    public TaskYhjAdapter(List<TaskGwghListBean.EntitiesBean> data) {
        // The list is passed to the base adapter as its initial data. Because item_task_srwh is
        // reused, every view id set in convert must exist in that layout.
        super(R.layout.item_task_srwh, data);
        addChildClickViewIds(R.id.ll_task_list_main);
    }

    @Override
    protected void convert(BaseViewHolder holder, TaskGwghListBean.EntitiesBean item) {
        holder.setImageResource(R.id.iv_member_check,isStatus?R.mipmap.img_check_un:( item.isCheck() ? R.mipmap.ic_radio_check : R.mipmap.ic_radio_uncheck));
        ImageView iv_member_pic = holder.getView(R.id.iv_member_pic);
        GlideUtils.withHeaderPic(getContext(), item.getHeadImgUrl(), iv_member_pic);
        holder.setText(R.id.tv_member_name, item.getMemebershipName());
        String spendAmount = item.getSpendAmount();
        // The amount stays 0 when spendAmount is null or not numeric.
        double parseDouble = 0;
        try {
            parseDouble = Double.parseDouble(spendAmount);
        } catch (Exception e) {
        }
        // tv_member_czye shows the expiring coupon count in this adapter instead of a birthday.
        holder.setText(R.id.tv_member_czye, item.getExpireCount()+"张优惠券到期");

        // An empty or null day omits the idle-days part of the purchase line.
        String day = item.getDay();
        if (TextUtils.isEmpty(day)) {
            holder.setText(R.id.tv_member_zjxf, "消费" + item.getCount() + "次,  " + NumberUtils.fromat2(parseDouble) + "元");
        } else {
            holder.setText(R.id.tv_member_zjxf, "消费" + item.getCount() + "次,  " + NumberUtils.fromat2(parseDouble) + "元, " + day + "天未消费");
        }
        String status = item.getStatus();
        item.getIsExpire();
        TextView tv_task_statu = holder.getView(R.id.tv_task_statu);
        // Status "0" shows the pending label, and dayNum "0" leaves out the day count. Any other
        // status shows the visited label.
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


    private String formBirthday(String time) {
        try {
            String[] split = time.split(" ")[0].split("/");
            return split[2] + "-" + String.format("%02d", Integer.parseInt(split[0]) + "-" + String.format("%02d", Integer.parseInt(split[1])));
        } catch (Exception e) {
            return "";
        }
    }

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
