/*
 * Builds one member summary row from a SyVipDetailListEntity entry, writing counters, amounts and
 * the last consumption time into fixed text views. Use_money and use_num go through
 * NumberUtils.fromat2. Kdj and jdj are shown unformatted after the currency sign.
 */
package com.galronex.f8laike.view.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.sy.SyVipDetailListEntity;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.NumberUtils;

import org.jetbrains.annotations.NotNull;

import java.util.List;

//会员信息
public class VipInfoAdapter extends BaseQuickAdapter<SyVipDetailListEntity.DataDTOX.DataDTO, BaseViewHolder> {

    public VipInfoAdapter(@Nullable List<SyVipDetailListEntity.DataDTOX.DataDTO> data) {
        super(R.layout.item_vip_info, data);

    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, SyVipDetailListEntity.DataDTOX.DataDTO item) {

        // Appending "" makes the value a String, so the CharSequence setText overload is used. If
        // the getter returns an int, the library would otherwise read it as a string resource id.
        helper.setText(R.id.tv_vip_total_count, item.getCustomer_integral() + "");
        helper.setText(R.id.tv_old_vip_total_count, item.getCustomer_level()+"");
        helper.setText(R.id.tv_new_add_vip,"¥"+ NumberUtils.fromat2(item.getUse_money()));
        helper.setText(R.id.tv_vip_je, NumberUtils.fromat2(item.getUse_num()));
        helper.setText(R.id.tv_vip_fugou,"¥"+item.getKdj());
        helper.setText(R.id.tv_vip_fugou_lv, "¥"+item.getJdj());
        helper.setText(R.id.tv_vip_add,item.getUse_time()+"");
        helper.setText(R.id.tv_vip_xiaofei,item.getLdl()+"");
        helper.setText(R.id.tv_vip_xiao, CommonUtils.getString(item.getLast_consume_time()));
    }


}
