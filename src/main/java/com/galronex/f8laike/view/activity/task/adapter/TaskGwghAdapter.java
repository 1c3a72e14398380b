/*
 * Binds sales-visit task rows: avatar, member name, store, sale date, item count and amount, guide
 * name, and a colored status badge. The isStatus flag, set through setStatus, overrides the check
 * icon on every row; otherwise each item's own check flag picks it. Sale times arrive as
 * "MM/dd/yyyy HH:mm:ss" and are rewritten by formBirthday2, with the raw text as fallback. Taps on
 * the row container and the detail view go to the adapter's child-click listener.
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

public class TaskGwghAdapter extends BaseQuickAdapter<TaskGwghListBean.EntitiesBean, BaseViewHolder> {

    /**
     * When true, every row shows img_check_un whatever the item's check flag. setStatus does not
     * refresh the list, so rows already bound keep their old icon until they are rebound.
     */
    private boolean isStatus;

    public TaskGwghAdapter(List<TaskGwghListBean.EntitiesBean> data) {
        super(R.layout.item_task_gwgh);
        addChildClickViewIds(R.id.ll_task_list_main, R.id.tv_task_detail);
    }

    @Override
    protected void convert(BaseViewHolder holder, TaskGwghListBean.EntitiesBean item) {
        holder.setImageResource(R.id.iv_member_check,isStatus?R.mipmap.img_check_un:( item.isCheck() ? R.mipmap.ic_radio_check : R.mipmap.ic_radio_uncheck));
        ImageView iv_member_pic = holder.getView(R.id.iv_member_pic);
        GlideUtils.withHeaderPic(getContext(), item.getHeadImgUrl(), iv_member_pic);
        holder.setText(R.id.tv_member_name, item.getMemebershipName());
        holder.setText(R.id.tv_member_xsdp,"销售店铺：" + item.getStoreName());
        String payTime = item.getPayTime();
        String s = formBirthday2(payTime);
        // formBirthday2 returns "" for null or unparsable input, and in that case payTime is shown
        // exactly as received.
        holder.setText(R.id.tv_member_xsrq,"销售日期："+(!TextUtils.isEmpty(s)?s:payTime));
        String realGoodsAmount = item.getRealGoodsAmount();
        // The amount stays 0 when parsing fails. A null value throws NullPointerException and text
        // like "abc" throws NumberFormatException, and both are swallowed. "12.5" gives 12.5.
        double parseDouble=0;
        try {
            parseDouble = Double.parseDouble(realGoodsAmount);
        } catch (Exception e) {
        }

        holder.setText(R.id.tv_member_bdxs, "本单销售："+item.getSkuCount() + "件，¥" + NumberUtils.fromat2(parseDouble) + "元");
        holder.setText(R.id.tv_member_xsdg,"销售导购："+item.getStoreGuideName());
        String status = item.getStatus();
        item.getIsExpire();
        TextView tv_task_statu = holder.getView(R.id.tv_task_statu);
        // Status "0" means pending; any other value, null included, takes the visited branch. A
        // dayNum of "0" shows only the pending label, while "3" puts the day count in front of it.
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


    private String formBirthday2(String time) {
        if (time == null) {
            return "";
        }
        // SimpleDateFormat is lenient by default and stops reading once the pattern is matched, so
        // trailing text is ignored. A ParseException is printed and the method returns "".
        SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
        try {
            Date d = format.parse(time);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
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
