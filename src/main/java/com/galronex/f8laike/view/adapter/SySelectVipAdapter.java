/*
 * Binds member rows: Glide loads the avatar, and the rest of the row shows name, phone, points,
 * level, rebate, open date, birthday, gender, purchase count, quantity and amount. Three container
 * views are reported to the host as child clicks. The copy icon puts the phone number on the
 * system clipboard and shows a toast.
 */
package com.galronex.f8laike.view.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.sy.SyVipListEntity;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.GlideUtils;
import com.galronex.f8laike.utils.NumberUtils;

import java.util.List;

public class SySelectVipAdapter extends BaseQuickAdapter<SyVipListEntity.DataDTOX.DataDTO, BaseViewHolder> {

    public SySelectVipAdapter(List<SyVipListEntity.DataDTOX.DataDTO> data) {
        super(R.layout.item_sy_select_vip, data);
        addChildClickViewIds(R.id.ll_select_vip);
        // Each addChildClickViewIds call adds to the registered set, so all three ids are
        // reported.
        addChildClickViewIds(R.id.ll_info);
        addChildClickViewIds(R.id.card_vip);

    }

    @Override
    protected void convert(BaseViewHolder helper, SyVipListEntity.DataDTOX.DataDTO s) {

        ImageFilterView img_user = helper.getView(R.id.img_user);
        GlideUtils.with(getContext(),s.getCustomer_headphoto(),R.mipmap.img_user_pic,img_user);
        helper.setText(R.id.tv_name,CommonUtils.getString(s.getCustomer_name()));
        helper.setText(R.id.tv_phone,CommonUtils.getString(s.getTel()));
        helper.setText(R.id.tv_vip_total_count,CommonUtils.getString(s.getCustomer_integral()));
        helper.setText(R.id.tv_card_dj,CommonUtils.getString(s.getCustomer_level()));
        String rebate = s.getRebate();
        // A null or empty rebate is treated as "0" and formatted by fromat2 with the 折 suffix. A
        // non-empty value that is not numeric throws NumberFormatException out of convert.
        helper.setText(R.id.tv_vip_fugou_lv, NumberUtils.fromat2(Double.parseDouble(TextUtils.isEmpty(rebate) ? "0":rebate))+"折");

        // getIs_add_time must not be null here. When it contains a space, only the part before the
        // first space is shown, so "A B" displays as "A".
        if (s.getIs_add_time().contains(" ")){
            helper.setText(R.id.tv_open_date,CommonUtils.getString(s.getIs_add_time().split(" ")[0]));

        }else {
            helper.setText(R.id.tv_open_date,CommonUtils.getString(s.getIs_add_time()));

        }


        helper.setText(R.id.tv_vip_je,CommonUtils.getString(s.getBirthday()));

        // The gender "1" is shown as 男 and "0" as 女. Null or any other value is shown as 未知.
        String gender = s.getGender();
        //1男 0 女
        helper.setText(R.id.tv_vip_fugou,
                "1".equals(gender) ? "男":
                "0".equals(gender) ? "女":"未知");
        helper.setText(R.id.tv_vip_add,CommonUtils.getString(s.getXfcs()));

        String xfsl = s.getXfsl();
        // xfsl and xfje use the same rule as rebate: empty or null parses as "0". The amount also
        // gets a ¥ prefix.
        helper.setText(R.id.tv_vip_xiaofei,NumberUtils.fromat2(Double.parseDouble(TextUtils.isEmpty(xfsl) ? "0" : xfsl)));

        String xfje = s.getXfje();
        helper.setText(R.id.tv_vip_xiao,"¥"+NumberUtils.fromat2(Double.parseDouble(TextUtils.isEmpty(xfje) ? "0" : xfje)));




        // The listener is set again on each bind so that it copies this row's phone number, not
        // the number from a recycled row.
        helper.getView(R.id.iv_phone_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);    //获取剪贴板管理器
                ClipData mClipData = ClipData.newPlainText("label", CommonUtils.getString(s.getTel()));
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
                ToastUtils.showShort("手机号已复制");
            }
        });



    }






}
