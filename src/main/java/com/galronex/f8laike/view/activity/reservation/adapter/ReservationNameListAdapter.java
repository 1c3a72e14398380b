/*
 * Binds reservation member rows (avatar, name, session, time and activity name) and shows a
 * selectable radio icon that can be hidden for the whole list. The shared status flag controls the
 * icon's visibility in every row, while each entity's own check flag picks the checked or
 * unchecked image.
 */
package com.galronex.f8laike.view.activity.reservation.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.bean.YyActNameBean;
import com.galronex.f8laike.utils.GlideUtils;

import java.util.List;

public class ReservationNameListAdapter extends BaseQuickAdapter<YyActNameBean.EntitiesBean, BaseViewHolder> {

    /**
     * Any value other than "0" hides the radio icon in all rows.
     */
    private String status="0";

    public ReservationNameListAdapter(List<YyActNameBean.EntitiesBean> data) {
        super(R.layout.item_reservation_name_list, data);
        // Registers the radio icon for child clicks, so the owner can flip an entity's check flag
        // and rebind the row.
        addChildClickViewIds(R.id.iv_member_check);
    }

    @Override
    protected void convert(BaseViewHolder holder, YyActNameBean.EntitiesBean entity) {

        // The image is set even when the icon is about to be hidden, so it is already correct if
        // the status later returns to "0".
        holder.setImageResource(R.id.iv_member_check, entity.isCheck() ? R.mipmap.ic_radio_check : R.mipmap.ic_radio_uncheck);
        holder.setGone(R.id.iv_member_check,!"0".equals(status));

        String logo = entity.getMemberHeadImg();
        ImageView ivPic=holder.getView(R.id.iv_yy_pic);
        GlideUtils.withHeaderPic(getContext(),logo,ivPic);
        holder.setText(R.id.tv_yy_name,entity.getName());
        holder.setText(R.id.tv_yy_num,entity.getSessName());
        holder.setText(R.id.tv_yy_time,entity.getActTime());
        holder.setText(R.id.tv_act_name,entity.getActionName());
    }

    /**
     * Only rows bound after this call see the new value; rows already on screen keep their old
     * visibility until they are rebound.
     */
    public void setStatus(String status) {
        this.status = status;
    }
}
