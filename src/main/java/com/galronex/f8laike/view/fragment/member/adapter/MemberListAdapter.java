/*
 * Binds member entries to item_member_list rows with avatar, display name, code, last purchase
 * date and amount, total purchases and owning store. The signed-in tenant decides which balance
 * line appears, and the edit view follows the flag from setEditMobile. The tenant id is read once
 * at construction into userxTenantId and is read again from UserManager while binding.
 */
package com.galronex.f8laike.view.fragment.member.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.bean.MemberListBean;
import com.galronex.f8laike.utils.GlideUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.UserManager;

import java.util.List;

public class MemberListAdapter extends BaseQuickAdapter<MemberListBean.ListBean, BaseViewHolder> {
    private boolean isEditMobile;

    public void setEditMobile(boolean editMobile) {
        isEditMobile = editMobile;
    }

    private final String userxTenantId;

    public MemberListAdapter(List<MemberListBean.ListBean> data) {
        super(R.layout.item_member_list);
        addChildClickViewIds(R.id.tv_member_edit, R.id.ll_member_list_main);
        userxTenantId = UserManager.getUserxTenantId();
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberListBean.ListBean item) {
        ImageView imageView = helper.getView(R.id.iv_member_pic);
        GlideUtils.withHeaderPic(getContext(), item.getAvatar(), imageView);

        // True when there is no mark name, in which case the plain name is shown.
        boolean isMark = TextUtils.isEmpty(item.getMarkName());
        // Unlike setGone, setVisible keeps the edit view's space in the layout while the view is
        // hidden.
        helper.setVisible(R.id.tv_member_edit, isEditMobile);
        helper.setText(R.id.tv_member_name, isMark ? item.getName() : item.getMarkName());
        helper.setText(R.id.tv_member_code, item.getIpo());
        // For tenant codes GYJW, ZZQR and E3F8 the stored balance line is gone and the remaining
        // coupon count shows; for other tenants the balance shows and the count is gone.
        helper.setGone(R.id.tv_member_czye, "GYJW".equals(UserManager.getUserxTenantId()) || "ZZQR".equals(UserManager.getUserxTenantId()) || "E3F8".equals(userxTenantId));
        helper.setGone(R.id.tv_member_syjzs, !"GYJW".equals(UserManager.getUserxTenantId()) && !"ZZQR".equals(UserManager.getUserxTenantId()) && !"E3F8".equals(userxTenantId));
        helper.setText(R.id.tv_member_czye, "储值余额：" + NumberUtils.fromatDouble2(item.getStorageAmount()));
        helper.setText(R.id.tv_member_syjzs, "剩余券张数：" + item.getCouponNums());

        helper.setText(R.id.tv_member_zjxfrq, "最近消费：" + item.getTime_at());
        helper.setText(R.id.tv_member_zjxfje, "最近消费金额：¥" + NumberUtils.fromatDouble2(item.getAmount_at()) + "元");
        helper.setText(R.id.tv_member_total, "总消费：" + item.getTimes() + "次，¥" + NumberUtils.fromatDouble2(item.getAmount()) + "元");
        helper.setText(R.id.tv_member_store, item.getBelong());
        helper.setGone(R.id.iv_vip_tag, TextUtils.isEmpty(item.getIpo()));
    }
}
