/*
 * Builds one goods line inside a consumption record: thumbnail, name, price, quantity, colour and
 * size, ckj and rebate. Tapping the thumbnail opens ImgPreviewActivity with a list of large image
 * URLs. When the line has no image list, the single goods image is used instead.
 */
package com.galronex.f8laike.view.adapter;

import android.content.Intent;
import android.view.View;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.sy.SyVipDetailLiuShuiEntity;
import com.galronex.f8laike.utils.GlideUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.view.activity.ImgPreviewActivity;

import java.util.ArrayList;
import java.util.List;

public class VipConsumptionFlowInfoChildAdapter extends BaseQuickAdapter<SyVipDetailLiuShuiEntity.DataDTOXX.DataDTOX.DataDTO, BaseViewHolder> {
    public VipConsumptionFlowInfoChildAdapter(List<SyVipDetailLiuShuiEntity.DataDTOXX.DataDTOX.DataDTO> data) {
        super(R.layout.item_consumption_flow_child, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SyVipDetailLiuShuiEntity.DataDTOXX.DataDTOX.DataDTO item) {
        ImageFilterView imgGoods = helper.getView(R.id.img_goods);
        GlideUtils.with(getContext(), item.getSmall_img(), imgGoods);

        // The listener is set on every bind, so a click always uses the item currently bound to
        // this view.
        imgGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //预览大图，没有大图时显示商品图片
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.ImgBean> imgs = item.getImg();
                ArrayList<String> bigUrlList = new ArrayList<>();
                // A null or empty img list gives a one-element list holding goods_img. Otherwise
                // the list has one big_img URL per entry, in order.
                if (imgs != null && imgs.size() > 0) {
                    for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.ImgBean img : imgs) {
                        bigUrlList.add(img.getBig_img());
                    }
                } else {
                    bigUrlList.add(item.getGoods_img());
                }
                //大图预览
                Intent intent = new Intent(getContext(), ImgPreviewActivity.class);
                // The activity gets the URLs under "imgUrlList" and a start index of 0 under
                // "index", so the preview opens on the first image.
                intent.putStringArrayListExtra("imgUrlList", bigUrlList);
                intent.putExtra("index", 0);
                getContext().startActivity(intent);
            }
        });

        helper.setText(R.id.tv_vip_goods_title, item.getGoods_name());
        helper.setText(R.id.tv_vip_goods_price, item.getPrice());
        helper.setText(R.id.tv_vip_goods_num, " X " + item.getNum());
        helper.setText(R.id.tv_vip_ys_cm, item.getColor_name() + "  " + item.getSize_name());
        String ckj = item.getCkj();
        // A numeric ckj is shown through NumberUtils.fromat2. If parsing throws, as it does for
        // null or non-numeric text, the raw string is shown instead.
        try {
            double v = Double.parseDouble(ckj);

            helper.setText(R.id.tv_good_bzj, NumberUtils.fromat2(v));
        } catch (Exception e) {
            helper.setText(R.id.tv_good_bzj, ckj);
        }
        helper.setText(R.id.tv_good_zk, item.getRebate());
    }

}
