/*
 * Binds guide entries to rows showing avatar, name, phone, store, departure date and member count.
 * Only the row container is registered for child clicks, so the host's child-click listener
 * handles selection. setStatus stores a flag that the bind step does not read.
 */
package com.galronex.f8laike.view.activity.member.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.bean.ResignedGuideBean;
import com.galronex.f8laike.utils.DateUtils;
import com.galronex.f8laike.utils.GlideUtils;

import java.util.List;

public class MemberTransferAdapter extends BaseQuickAdapter<ResignedGuideBean.EntitiesBean, BaseViewHolder> {
    private boolean isStatus;

    public MemberTransferAdapter(List<ResignedGuideBean.EntitiesBean> list) {
        super(R.layout.item_member_transfer);
        addChildClickViewIds(R.id.ll_task_list_main);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ResignedGuideBean.EntitiesBean listBean) {
        ImageView img_pic=helper.getView(R.id.iv_member_pic);
        GlideUtils.withHeaderPic(getContext(),listBean.getHeadImg(), img_pic);
        helper.setText(R.id.tv_member_name, listBean.getGuiderName());
        helper.setText(R.id.tv_member_phone, listBean.getGuiderMobile());
        helper.setText(R.id.tv_member_sd, "所属商店："+listBean.getStoreName());
        helper.setText(R.id.tv_member_lz_time,"离职时间："+DateUtils.formatTDate2(listBean.getDisableDate()));
        helper.setText(R.id.tv_member_num, "会员：" + listBean.getMemberCount() + "人");
        // setGone(true) hides the label, so it shows only for store guide type 2.
        helper.setGone(R.id.tv_member_dz, listBean.getStoreGuideType()!=2);
    }

    public void setStatus(boolean b) {
        isStatus = b;
    }

}
