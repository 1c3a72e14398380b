/*
 * Binds each recommended product row. A row shows a medal or a "NO.n" label, the code in brackets
 * with the name, the image, the price, match and store counts, the listing date and days, and a
 * nested horizontal list of matched products. On every bind it builds a new DapeiDpkspAdapter over
 * a copy of at most the first five matched items. It also attaches a child click listener that
 * collects image URLs and opens ImgPreviewActivity at the first picture. The detail area and the
 * product image are child-click targets handled by the hosting screen.
 */
package com.galronex.f8laike.view.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.DapeiRecommendEntity;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.GlideUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.decoration.HorizontalSpacingItemDecoration;
import com.galronex.f8laike.view.activity.ImgPreviewActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 搭配推荐adapter
 */
public class DapeiRecommendAdapter extends BaseQuickAdapter<DapeiRecommendEntity.ListBean, BaseViewHolder> {

    public DapeiRecommendAdapter(List<DapeiRecommendEntity.ListBean> data) {
        super(R.layout.item_dapei_recommend, data);
        // Taps on the detail area and the product image go to the host's child click listener,
        // which tells them apart by view id.
        addChildClickViewIds(R.id.ll_detail, R.id.iv_product_image);
    }

    @Override
    protected void convert(BaseViewHolder helper, DapeiRecommendEntity.ListBean item) {

        // The rank follows the item's index in the data list. Both views are set in every branch,
        // because recycled holders may keep the other view's state from an earlier row.
        int index = getItemPosition(item);
        ImageView imageView = helper.getView(R.id.img_jiangzhang); // 奖杖标识
        TextView tv_line = helper.getView(R.id.tv_line); // 如果排在后面, 显示序号
        // 如果是前三名,显示奖杖
        if (index == 0) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.mipmap.ic_jiangpia_one);
            tv_line.setVisibility(View.GONE);
        } else if (index == 1) {
            imageView.setVisibility(View.VISIBLE);
            tv_line.setVisibility(View.GONE);
            imageView.setImageResource(R.mipmap.ic_jiangpai_two);
        } else if (index == 2) {
            imageView.setVisibility(View.VISIBLE);
            tv_line.setVisibility(View.GONE);
            imageView.setImageResource(R.mipmap.ic_jiangpai_three);
        } else {
            // 如果排在后面, 显示序号
            tv_line.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            // The label is one-based, so index 5 shows "NO.6".
            tv_line.setText("NO." + (index + 1));
        }

        // 选项 商品的名称+编码
        String spdm = item.getSpdm();
        String spmc = item.getSpmc();
        // Code "A1" with name "Coat" gives "[A1]Coat". The brackets stay even when the code is
        // empty.
        String productInfo = "[" + (TextUtils.isEmpty(spdm) ? "" : spdm) + "]";
        if (!TextUtils.isEmpty(spmc)) {
            productInfo += spmc;
        }
        helper.setText(R.id.tv_product_code, productInfo);//商品代码

        ImageView productImg = helper.getView(R.id.iv_product_image);
        // 选择合适的图片 URL
        String small_img = item.getSmall_img();
        // The large image is used when the small image URL is null or empty.
        String imageUrl = TextUtils.isEmpty(small_img) ? item.getBig_img() : small_img;

        GlideUtils.with(getContext(),
                imageUrl,
                R.mipmap.ic_placeholder,
                productImg);

        helper.setText(R.id.tv_dpcs_value, String.valueOf(item.getDpcs())); // 搭配次数
        helper.setText(R.id.tv_bzsj_value, "¥"+NumberUtils.fromat2(item.getBzsj())); // 标准售价
        helper.setText(R.id.tv_dpks_value, String.valueOf( item.getDpks()));  // 搭配款数
        // A null listing date is shown as empty text.
        helper.setText(R.id.tv_ssrq_value,  item.getSsrq()!=null?item.getSsrq():""); // 上市日期


        helper.setText(R.id.tv_dpds_value, String.valueOf( item.getDpds())); // 搭配店数
        helper.setText(R.id.tv_ssts_value, String.valueOf(item.getSsts())); // 上市天数


        // 获取并显示搭配商品的图片
        RecyclerView rv_dpksp = helper.getView(R.id.rv_dpksp);
        List<DapeiRecommendEntity.ListBean.DpkspBean> dpksp = item.getDpksp();
        if (dpksp != null && !dpksp.isEmpty()) {
            // 限制最多显示5个商品
            int displayCount = Math.min(dpksp.size(), 5);
            // The copy is passed to the child adapter and also used by the click handler, so a
            // click position maps straight to the item shown.
            List<DapeiRecommendEntity.ListBean.DpkspBean> displayList = new ArrayList<>(dpksp.subList(0, displayCount));

            // The layout manager, decoration and adapter are set again on every bind, because the
            // nested RecyclerView is recycled together with the row.
            rv_dpksp.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            // 避免重复添加ItemDecoration
            while (rv_dpksp.getItemDecorationCount() > 0) {
                rv_dpksp.removeItemDecorationAt(0);
            }
            // 8dp is converted to pixels for the current screen density.
            int spacingInPixels = CommonUtils.dip2px(getContext(), 8);  // 间距大小
            // 添加自定义的ItemDecoration
            rv_dpksp.addItemDecoration(new HorizontalSpacingItemDecoration(spacingInPixels));
            DapeiDpkspAdapter adapter = new DapeiDpkspAdapter(displayList);
            rv_dpksp.setAdapter(adapter);
            adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    int id = view.getId();
                    // 获取所有图片
                    if (id == R.id.iv_dpksp_image) {
                        // The position indexes displayList, which is the same list the child
                        // adapter shows.
                        DapeiRecommendEntity.ListBean.DpkspBean dpkspBean = displayList.get(position);
                        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.ImgBean> img = dpkspBean.getImg();
                        ArrayList<String> imgUrlLists = new ArrayList<>();
                        // The image list comes first, and each entry's large image URL is added.
                        // Only when that list is null or empty does a single large URL, or failing
                        // that a small URL, get used.
                        if (img != null && img.size() > 0) {
                            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.ImgBean imgBean : img) {
                                imgUrlLists.add(imgBean.getBig_img());
                            }
                        }else if(!TextUtils.isEmpty(dpkspBean.getBig_img())){
                            imgUrlLists.add(dpkspBean.getBig_img());
                        }else if(!TextUtils.isEmpty(dpkspBean.getSmall_img())){
                            imgUrlLists.add(dpkspBean.getSmall_img());
                        }

                        // Nothing opens when no URL was found. Otherwise the preview starts at
                        // index 0.
                        if (imgUrlLists.size() > 0) {
                            Intent intent = new Intent(getContext(), ImgPreviewActivity.class);
                            intent.putStringArrayListExtra("imgUrlList", imgUrlLists);
                            intent.putExtra("index", 0);
                            getContext().startActivity(intent);
                        }

                    }
                }
            });
            // The strip is made visible again, because a recycled row may have hidden it for an
            // item with no matched products.
            rv_dpksp.setVisibility(View.VISIBLE);
        } else {
            // 如果没有搭配商品，隐藏RecyclerView
            rv_dpksp.setVisibility(View.GONE);
        }
    }
}
