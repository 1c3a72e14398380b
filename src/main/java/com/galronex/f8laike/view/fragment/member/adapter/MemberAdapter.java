/*
 * Binds member entries to item_member rows with a check mark, avatar, display name, member code,
 * stored balance, last purchase and purchase totals. The host drives the check mark through each
 * item's check flag and the edit view through setEditMobile. It receives taps on the check icon,
 * the edit view and the row body as child clicks.
 */
package com.galronex.f8laike.view.fragment.member.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.bean.MemberListBean;
import com.galronex.f8laike.utils.GlideUtils;

import java.util.List;

public class MemberAdapter extends BaseQuickAdapter<MemberListBean.ListBean, BaseViewHolder> {
    /**
     * Set through setEditMobile; rows already on screen change only when they are rebound.
     */
    private boolean isEditMobile;

    public void setEditMobile(boolean editMobile) {
        isEditMobile = editMobile;
    }

    public MemberAdapter( List<MemberListBean.ListBean> data) {
        super(R.layout.item_member, data);
        addChildClickViewIds(R.id.iv_member_check, R.id.tv_member_edit,R.id.ll_member_list_main);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberListBean.ListBean item) {
        helper.setImageResource(R.id.iv_member_check,item.isCheck()?R.mipmap.ic_radio_check:R.mipmap.ic_radio_uncheck);
        ImageView imageView= helper.getView(R.id.iv_member_pic);
        GlideUtils.withHeaderPic(getContext(), item.getAvatar(), imageView);
        // The mark name is used when it is non-empty; otherwise the plain name is shown.
        helper.setText(R.id.tv_member_name, TextUtils.isEmpty(item.getMarkName())?item.getName():item.getMarkName());
        helper.setText(R.id.tv_member_code, item.getIpo());
        helper.setText(R.id.tv_member_czye,"储值余额："+item.getStorageAmount());
        helper.setText(R.id.tv_member_zjxf,"最近消费："+item.getTime_at());
        helper.setText(R.id.tv_member_total,"总消费："+item.getTimes()+"次，¥"+item.getAmount()+"元");
        helper.setText(R.id.tv_member_store,item.getBelong());
        // The VIP tag is gone when the member code is empty.
        helper.setGone(R.id.iv_vip_tag,TextUtils.isEmpty(item.getIpo()));
        helper.setGone(R.id.tv_member_edit,isEditMobile);
    }
}
