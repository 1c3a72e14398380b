/*
 * Builds one line of a member's purchase record: order number, product image, code, name, colour
 * and size, amount and quantity, order totals, salesperson and time. GlideUtils loads the product
 * image with a placeholder, and tapping the image opens a preview of that single URL. A preference
 * read once when the adapter is created decides whether the zjf field is shown or masked with "*".
 */
package com.galronex.f8laike.view.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.XiaoFeiLiuShuiEntity;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.GlideUtils;
import com.galronex.f8laike.utils.NumberUtils;

import java.util.ArrayList;
import java.util.List;

//会员消费
public class VipComsummerDetailAdapter extends BaseQuickAdapter<XiaoFeiLiuShuiEntity.EntitiesDTO, BaseViewHolder> {
    /**
     * This is read from SPUtils only at construction, so a later change to "IS_SHOW_ZJF" affects
     * new adapter instances and not this one.
     */
    private final boolean isShowZjf = SPUtils.getInstance().getBoolean("IS_SHOW_ZJF", false);
    public VipComsummerDetailAdapter(@Nullable List<XiaoFeiLiuShuiEntity.EntitiesDTO> data) {
        super(R.layout.item_vipcomsummer_detail, data);

    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, XiaoFeiLiuShuiEntity.EntitiesDTO item) {
        //设置数据
        helper.setText(R.id.tv_name, "单号:"+ CommonUtils.getString(item.getDjbh()));
        ImageView imgIcon = helper.getView(R.id.img_goods);
        GlideUtils.with(getContext(), item.getPicsmallurl(), R.mipmap.ic_placeholder, imgIcon);
        // The listener is replaced on every bind, so a recycled image view always previews the
        // current item's URL, passed as a one-element list starting at index 0.
        imgIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> urls = new ArrayList<>();
                urls.add(item.getPicsmallurl());
                CommonUtils.startPreviewImage(getContext(), urls, 0);
            }
        });
        helper.setText(R.id.tv_kucun, "代码:"+CommonUtils.getString(item.getSpdm()));
        helper.setText(R.id.tv_pm, "品名:"+CommonUtils.getString(item.getSpmc()));
        helper.setText(R.id.tv_zjf, "助记符:"+(isShowZjf?CommonUtils.getString(item.getZjf()):"*"));
        helper.setText(R.id.tv_cc, "颜色：" + CommonUtils.getString(item.getGg1mc()) + "   尺寸：" + CommonUtils.getString(item.getGg2mc()));
        helper.setText(R.id.tv_money, "¥" + NumberUtils.fromat2(item.getJe()));
        helper.setText(R.id.tv_sl, "x" + NumberUtils.fromat2(item.getSl()));
        helper.setText(R.id.tv_zjs, "总件数：" + NumberUtils.fromat2(item.getZsl()));
        helper.setText(R.id.tv_zje, "总金额：¥" + NumberUtils.fromat2(item.getZje()));
        helper.setText(R.id.tv_dg, "导购：" + CommonUtils.getString(item.getDymc()));
        // When the value contains a T, only the text before the first T is shown. A null value, or
        // one without a T, goes to CommonUtils.getString unchanged.
        if (item.getRq()!=null&&item.getRq().contains("T")) {
            helper.setText(R.id.tv_sj, "时间：" + CommonUtils.getString(item.getRq().split("T")[0]));
        } else {
            helper.setText(R.id.tv_sj, "时间：" + CommonUtils.getString(item.getRq()));
        }
    }

}
