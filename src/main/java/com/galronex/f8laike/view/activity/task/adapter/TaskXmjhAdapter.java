/*
 * Binds member task rows that can hide the birthday line: avatar, name, birthday, purchase count
 * and amount with optional idle days, and a status badge. setShowBirthday and setStatus set flags
 * that convert reads on every bind. The birthday is reformatted by a split-based formBirthday
 * rather than a date parser. Taps on both the check icon and the row container go to the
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

import java.util.List;

public class TaskXmjhAdapter extends BaseQuickAdapter<TaskGwghListBean.EntitiesBean, BaseViewHolder> {

    /**
     * When true, the birthday view is set gone. The default false keeps it visible.
     */
    private boolean isDefault = false;

    private boolean isStatus;

    public TaskXmjhAdapter(List<TaskGwghListBean.EntitiesBean> data) {
        super(R.layout.item_task_xmjh);
        // The check icon is registered as a click target, so a listener can toggle selection from
        // the icon itself.
        addChildClickViewIds(R.id.iv_member_check, R.id.ll_task_list_main);
    }

    @Override
    protected void convert(BaseViewHolder holder, TaskGwghListBean.EntitiesBean item) {
        holder.setImageResource(R.id.iv_member_check, isStatus ? R.mipmap.img_check_un : (item.isCheck() ? R.mipmap.ic_radio_check : R.mipmap.ic_radio_uncheck));
        ImageView iv_member = holder.getView(R.id.iv_member_pic);
        GlideUtils.withHeaderPic(getContext(), item.getHeadImgUrl(), iv_member);
        holder.setText(R.id.tv_member_name, item.getMemebershipName());
        //消费金额
        String spendAmount = item.getSpendAmount();
        // The amount stays 0 when spendAmount is null or non-numeric.
        double d = 0;
        try {
            d = Double.parseDouble(spendAmount);
        } catch (Exception e) {
        }

        // Visibility follows isDefault on each bind, and the birthday text is still set while the
        // view is hidden.
        holder.setGone(R.id.tv_member_czye, isDefault);
        String birthday = item.getBirthday();
        String s = formBirthday(birthday);
        holder.setText(R.id.tv_member_czye, "生日：" + (!TextUtils.isEmpty(s) ? s : birthday));

        String day = item.getDay();
        // An empty day drops the idle-days suffix; otherwise the value is appended as given.
        if (TextUtils.isEmpty(day)) {
            holder.setText(R.id.tv_member_zjxf, "消费" + item.getCount() + "次,  " + NumberUtils.fromat2(d) + "元");
        } else {
            holder.setText(R.id.tv_member_zjxf, "消费" + item.getCount() + "次,  " + NumberUtils.fromat2(d) + "元, " + day + "天未消费");
        }
        String status = item.getStatus();
        item.getIsExpire();
        TextView tv_task_statu = holder.getView(R.id.tv_task_statu);
        // The pending label always includes dayNum, even when it is "0". Any other status shows
        // the visited colors.
        if ("0".equals(status)) {
            item.getLastExecDate();

            String dayNum = item.getDayNum();
            tv_task_statu.setText(dayNum + "天未回访");
            tv_task_statu.setTextColor(Color.parseColor("#FFAC2E"));
            tv_task_statu.setBackgroundColor(Color.parseColor("#FFF9E8"));
        } else {
            tv_task_statu.setTextColor(Color.parseColor("#00A999"));
            tv_task_statu.setBackgroundColor(Color.parseColor("#F3FDF4"));
            tv_task_statu.setText("已回访");
        }
    }

    public void setShowBirthday(boolean b) {
        isDefault = b;
    }

    /**
     * Takes the text before the first space and splits it on "/". It returns part 2 as given, then
     * parts 0 and 1 zero-padded to two digits, so parts 3 and 7 become 03 and 07. A null input,
     * fewer than three parts or a non-numeric part returns "".
     */
    private String formBirthday(String time) {
        try {
            String[] split = time.split(" ")[0].split("/");
            return split[2] + "-" + String.format("%02d", Integer.parseInt(split[0])) + "-" + String.format("%02d", Integer.parseInt(split[1]));
        } catch (Exception e) {
            return "";
        }
    }

    public void setStatus(boolean status) {
        isStatus = status;
    }
}
