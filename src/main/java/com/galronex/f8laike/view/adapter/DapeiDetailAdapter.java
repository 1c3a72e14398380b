/*
 * Binds the rows of a matched-product detail list. Each row has a medal icon for the first three
 * positions, the product code in brackets followed by its name, an image loaded through GlideUtils
 * with a placeholder, the standard price and the match count. The product info area and the image
 * are registered as child-click targets, so the hosting screen handles taps on them through the
 * adapter's child click listener.
 */
package com.galronex.f8laike.view.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.DapeiRecommendEntity;
import com.galronex.f8laike.utils.GlideUtils;
import com.galronex.f8laike.utils.NumberUtils;

import java.util.List;

/**
 * 搭配明细 adapter
 */
public class DapeiDetailAdapter extends BaseQuickAdapter<DapeiRecommendEntity.ListBean.DpkspBean, BaseViewHolder> {

    public DapeiDetailAdapter(List<DapeiRecommendEntity.ListBean.DpkspBean> data) {
        super(R.layout.item_dapei_detail, data);
        // Taps on both ids go to the same child click listener, which tells them apart by view id.
        addChildClickViewIds(R.id.ll_product_info,R.id.iv_product_image);
    }

    @Override
    protected void convert(BaseViewHolder helper, DapeiRecommendEntity.ListBean.DpkspBean item) {

        // The index is the item's position in the data list. From position 3 on the icon is set to
        // GONE, which also clears a medal left on a recycled holder by a top row.
        int index = getItemPosition(item);
        ImageView img_jiangzhang =helper.getView(R.id.iv_rank_icon); // 奖杖
        if (index == 0) {
            img_jiangzhang.setVisibility(View.VISIBLE);
            img_jiangzhang.setImageResource(R.mipmap.ic_jiangpia_one);
        } else if (index == 1) {
            img_jiangzhang.setVisibility(View.VISIBLE);
            img_jiangzhang.setImageResource(R.mipmap.ic_jiangpai_two);
        } else if (index == 2) {
            img_jiangzhang.setVisibility(View.VISIBLE);
            img_jiangzhang.setImageResource(R.mipmap.ic_jiangpai_three);
        } else {
            img_jiangzhang.setVisibility(View.GONE); // 如果没有图标则空白
        }

        // 商品信息 (编码 + 名称)
        String spdm = item.getSpdm();
        String spmc = item.getSpmc();
        // The brackets are always written. Code "A1" with name "Coat" gives "[A1]Coat", and an
        // empty code with an empty name gives "[]".
        String productInfo = "[" + (TextUtils.isEmpty(spdm) ? "" : spdm) + "]";
        if (!TextUtils.isEmpty(spmc)) {
            productInfo += spmc;
        }
        helper.setText(R.id.tv_product_info, productInfo);

        // 商品的图片加载
        ImageView productImg = helper.getView(R.id.iv_product_image);
        // 选择合适的图片 URL
        String small_img = item.getSmall_img();
        // The large image is used when the small image URL is null or empty.
        String imageUrl = TextUtils.isEmpty(small_img) ? item.getBig_img() : small_img;

        GlideUtils.with(getContext(),
                imageUrl,
                R.mipmap.ic_placeholder,
                productImg);

        // 商品的价格 bzsj-标准售价
        TextView tv_bzsj = (TextView)helper.getView(R.id.tv_bzsj);
        tv_bzsj.setText("标准售价: ¥" + NumberUtils.fromat2(item.getBzsj()));

        // 搭配次数,dpcs-搭配次数
        TextView tv_dpcs = (TextView)helper.getView(R.id.tv_dpcs);
        // The count is joined directly to the text, so 3 shows as "搭配次数: 3次".
        tv_dpcs.setText("搭配次数: " + item.getDpcs()+"次");

    }
}
