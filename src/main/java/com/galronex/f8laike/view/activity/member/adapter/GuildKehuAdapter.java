/*
 * Binds customer entries to rows showing avatar, name, code, stored balance, latest spending and
 * total spending. The check icon follows each bean's check flag unless setStatus(true) is in
 * effect, in which case every row shows the same unchecked image. setStatus only stores the flag,
 * so rows already on screen keep their icon until they are bound again.
 */
package com.galronex.f8laike.view.activity.member.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.bean.MemberKehuBean;
import com.galronex.f8laike.utils.GlideUtils;
import com.galronex.f8laike.utils.NumberUtils;

import java.util.List;

public class GuildKehuAdapter extends BaseQuickAdapter<MemberKehuBean.ListBean, BaseViewHolder> {
    private boolean isStatus;
    private boolean isDefault=false;
    public GuildKehuAdapter(List<MemberKehuBean.ListBean> list) {
        super(R.layout.item_guild_kehu);
        // Taps on the check icon and the row container go to the host's child-click listener.
        addChildClickViewIds(R.id.iv_member_check, R.id.ll_task_list_main);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MemberKehuBean.ListBean listBean) {
        if (!isStatus) {
            helper.setImageResource(R.id.iv_member_check, listBean.isCheck() ? R.mipmap.ic_radio_check : R.mipmap.ic_radio_uncheck);
        }else {
            helper.setImageResource(R.id.iv_member_check, R.mipmap.img_check_un);
        }
        ImageView img_pic=helper.getView(R.id.iv_member_pic);
        GlideUtils.withHeaderPic(getContext(),listBean.getAvatar(), img_pic);
        helper.setText(R.id.tv_member_name, listBean.getName());
        helper.setText(R.id.tv_member_code, listBean.getIpo());
        helper.setText(R.id.tv_member_czye,"储值余额："+listBean.getStorageAmount()+"元");
        helper.setText(R.id.tv_member_zjxf,"最近消费："+ NumberUtils.fromat2(listBean.getAmount_at())+"元");
        helper.setText(R.id.tv_member_zxf,"总消费："+listBean.getTimes()+"次,  "+NumberUtils.fromat2(listBean.getAmount())+"元");
    }

    public void setShowBirthday(boolean b){
        isDefault=b;
    }

    /**
     * Turns a "month/day/year time" string into "year-MM-DD" by splitting on the space and then on
     * slashes; for example "3/7/2020 10:00" becomes "2020-03-07". Null input, too few parts or a
     * non-numeric month or day all land in the catch and give an empty string.
     */
    private String formBirthday(String stringDate){
        try{
            String[] strings=stringDate.split(" ");
            String[] strings1=strings[0].split("/");
            String year=strings1[2];
            int month=Integer.parseInt(strings1[0]);
            int day=Integer.parseInt(strings1[1]);
            return year+"-"+String.format("%02d",month)+"-"+String.format("%02d",day);
        }catch (Exception e){
            return "";
        }
    }

    public void setStatus(boolean b) {
        isStatus = b;
    }
}
