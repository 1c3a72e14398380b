/*
 * Binds one SKU line of a document per list row: rank badge, document number and date, unit price,
 * quantity and amount, goods picture, and goods, colour, size, mnemonic and customer text. Tapping
 * the picture opens ImgPreviewActivity with all of the item's large image URLs, or only its single
 * large image when it has no image list.
 */
package com.galronex.f8laike.view.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.bean.ImgBean;
import com.galronex.f8laike.entity.bean.PfdzSkuBean;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.GlideUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.view.activity.ImgPreviewActivity;

import java.util.ArrayList;
import java.util.List;

public class PfdzSkuAdapter extends BaseQuickAdapter<PfdzSkuBean.ListBean, BaseViewHolder> {

    public PfdzSkuAdapter(List<PfdzSkuBean.ListBean> data) {
        super(R.layout.item_inventory_pfdz_sku, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PfdzSkuBean.ListBean dto) {

        ImageView img_jiangzhang = helper.getView(R.id.img_jiangzhang);
        TextView tv_line = helper.getView(R.id.tv_line);
        LinearLayout ll_detail = helper.getView(R.id.ll_detail);
        int position = getItemPosition(dto);
        // Forced visible on each bind so a recycled holder always shows the detail block.
        ll_detail.setVisibility(View.VISIBLE);

        // The first three positions get medal images; later ones show "NO." plus position + 1,
        // e.g. position 3 shows "NO.4".
        if (position == 0) {
            img_jiangzhang.setVisibility(View.VISIBLE);
            img_jiangzhang.setImageResource(R.mipmap.ic_jiangpia_one);
            tv_line.setVisibility(View.GONE);
        } else if (position == 1) {
            img_jiangzhang.setVisibility(View.VISIBLE);
            tv_line.setVisibility(View.GONE);
            img_jiangzhang.setImageResource(R.mipmap.ic_jiangpai_two);
        } else if (position == 2) {
            img_jiangzhang.setVisibility(View.VISIBLE);
            tv_line.setVisibility(View.GONE);
            img_jiangzhang.setImageResource(R.mipmap.ic_jiangpai_three);
        } else {
            tv_line.setVisibility(View.VISIBLE);
            img_jiangzhang.setVisibility(View.GONE);
            tv_line.setText("NO." + (position + 1));
        }

        helper.setText(R.id.tv_name, "单据编号：" + dto.getDjbh());
        // The date is shown as the raw string from the bean, without formatting.
        helper.setText(R.id.tv_pfdz_date, dto.getRq());


        helper.setText(R.id.tv_pfdz_dj, NumberUtils.fromat2(dto.getDj()));
        helper.setText(R.id.tv_pfdz_sl, NumberUtils.formatDouble(dto.getSl()));
        helper.setText(R.id.tv_pfdz_je, NumberUtils.fromat2(dto.getJe()));


        ImageFilterView img_goods = helper.getView(R.id.img_goods);
        // The thumbnail loads the small image URL, while the preview built on tap uses the large
        // ones.
        GlideUtils.with(getContext(), dto.getSmall_img(), R.mipmap.ic_placeholder, img_goods);
        img_goods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                List<ImgBean> img = dto.getImg();
                ArrayList<String> imgUrlList = new ArrayList<>();
                // A null or empty image list falls back to a one-element list holding big_img;
                // otherwise there is one URL per image, in list order.
                if (img != null && img.size() > 0) {
                    for (ImgBean imgBean : img) {
                        imgUrlList.add(imgBean.getBig_img());
                    }
                } else {
                    imgUrlList.add(dto.getBig_img());
                }
                // Passes the list under the key "imgUrlList" and start index 0 under "index";
                // these keys must match what ImgPreviewActivity reads.
                Intent intent = new Intent(getContext(), ImgPreviewActivity.class);
                intent.putStringArrayListExtra("imgUrlList", imgUrlList);
                intent.putExtra("index", 0);
                getContext().startActivity(intent);
            }
        });

        // Only the goods name goes through CommonUtils.getString; the other fields are
        // concatenated as they are, so a null code appears as "null".
        helper.setText(R.id.tv_good_name, "[" + dto.getSpdm() + "]" + CommonUtils.getString(dto.getSpmc()));
        helper.setText(R.id.tv_pfdz_color, "颜色: [" + dto.getGg1dm() + "]-" + dto.getGg1mc());
        helper.setText(R.id.tv_pfdz_size, "尺码: " + dto.getGg2mc());
        helper.setText(R.id.tv_pfdz_zjf, "助记符: " + dto.getZjf());
        helper.setText(R.id.tv_pfdz_kh, "客户: " + dto.getKhmc());


    }
}
