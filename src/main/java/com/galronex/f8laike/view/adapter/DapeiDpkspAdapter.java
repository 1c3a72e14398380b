/*
 * Binds the thumbnails in the horizontal strip of matched products. Each cell loads the small
 * image, or the large one when the small is empty, and shows the match count with a 次 suffix. The
 * image is the only child-click target, and DapeiRecommendAdapter attaches the listener that opens
 * the image preview.
 */
package com.galronex.f8laike.view.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.DapeiRecommendEntity;
import com.galronex.f8laike.utils.GlideUtils;

import java.util.List;

/**
 * 搭配商品列表
 */
public class DapeiDpkspAdapter extends BaseQuickAdapter<DapeiRecommendEntity.ListBean.DpkspBean, BaseViewHolder> {
    public DapeiDpkspAdapter(List<DapeiRecommendEntity.ListBean.DpkspBean> data) {
        super(R.layout.item_dapei_dpksp, data);
        // Registering the image id lets taps on it reach the child click listener set by the
        // parent adapter.
        addChildClickViewIds(R.id.iv_dpksp_image);
    }

    @Override
    protected void convert(BaseViewHolder helper, DapeiRecommendEntity.ListBean.DpkspBean item) {
        ImageView img_spImg = helper.getView(R.id.iv_dpksp_image);
        TextView tv_spNum = helper.getView(R.id.tv_dpksp_count);

        // 选择合适的图片 URL
        String small_img = item.getSmall_img();
        String imageUrl = TextUtils.isEmpty(small_img) ? item.getBig_img() : small_img;

        GlideUtils.with(getContext(),
                imageUrl,
                R.mipmap.ic_placeholder,
                img_spImg);

        // A count of 2 shows as "2次".
        tv_spNum.setText(item.getDpcs()+"次");
    }
}
