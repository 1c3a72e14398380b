/*
 * Binds guide entries to selectable rows showing a radio icon, avatar, name, phone, member count
 * and store. The icon comes only from the bean's check flag, so a change in selection shows once
 * the host updates the flag and the row is bound again.
 */
package com.galronex.f8laike.view.activity.member.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.bean.ResignedGuideBean;
import com.galronex.f8laike.utils.GlideUtils;

import java.util.List;

public class MemberTransferGuidAdapter extends BaseQuickAdapter<ResignedGuideBean.EntitiesBean, BaseViewHolder> {
    private boolean isStatus;

    public MemberTransferGuidAdapter(List<ResignedGuideBean.EntitiesBean> list) {
        super(R.layout.item_member_transfer_guid);
        addChildClickViewIds(R.id.ll_task_list_main);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ResignedGuideBean.EntitiesBean listBean) {
        // The radio image reflects the bean's flag at bind time; this adapter never changes the
        // flag itself.
        helper.setImageResource(R.id.iv_member_check, listBean.isCheck() ? R.mipmap.ic_radio_check : R.mipmap.ic_radio_uncheck);
        ImageView img_pic=helper.getView(R.id.iv_member_pic);
        GlideUtils.withHeaderPic(getContext(),listBean.getHeadImg(), img_pic);
        helper.setText(R.id.tv_member_name, listBean.getGuiderName());
        helper.setText(R.id.tv_member_phone, listBean.getGuiderMobile());
        helper.setText(R.id.tv_member_num, "会员：" + listBean.getMemberCount() + "人");
        // The label stays visible only when store guide type is 2.
        helper.setGone(R.id.tv_member_dz, listBean.getStoreGuideType()!=2);
        helper.setText(R.id.tv_member_sd, "所属商店："+listBean.getStoreName());
    }
    public void setStatus(boolean b) {
        isStatus = b;
    }
}
