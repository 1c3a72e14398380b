/*
 * Lists the detail lines of a settlement document. Each line shows a product thumbnail, its name
 * and code, its specs, the quantity and four formatted amounts, and an optional summary. In edit
 * mode each line shows a delete icon, and clicks on that icon are reported through the base
 * adapter's child-click listener. Tapping the thumbnail opens a full-screen preview of the line's
 * large images.
 */
package com.galronex.f8laike.view.adapter.purchase;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.bean.ImgBean;
import com.galronex.f8laike.entity.bean.SdjsdMxBean;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.GlideUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.view.activity.ImgPreviewActivity;

import java.util.ArrayList;
import java.util.List;

public class SdjsdAdapter extends BaseQuickAdapter<SdjsdMxBean.DataBean, BaseViewHolder> {


    public SdjsdAdapter(List<SdjsdMxBean.DataBean> data) {
        super(R.layout.item_sdjsd_info, data);

        // Registering the delete icon makes the base adapter route its clicks to the child-click
        // listener, which receives the item position.
        addChildClickViewIds(R.id.iv_sdjsd_delete);
    }

    /**
     * Defaults to false, so delete icons stay hidden until setIsEdit(true) is called and the rows
     * are rebound.
     */
    private boolean isEdit;

    public void setIsEdit(boolean isEdit) {
        this.isEdit = isEdit;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SdjsdMxBean.DataBean item) {
        helper.setVisible(R.id.iv_sdjsd_delete, isEdit);

        helper.setText(R.id.tv_mx_djmc, item.getDjxzname()); //单据名称
        helper.setText(R.id.tv_mx_djbh, item.getLxdj()); //联系单据

        ImageFilterView img_goods = helper.getView(R.id.img_goods);
        // Loads the small image, showing the placeholder while loading or when no image is
        // available.
        GlideUtils.with(getContext(), item.getSmall_img(), R.mipmap.ic_placeholder, img_goods);

        // A new listener is set on each bind and replaces the old one, so a recycled thumbnail
        // always opens the images of the line currently bound.
        img_goods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<ImgBean> imgList = item.getImg();
                ArrayList<String> imgUrlList = new ArrayList<>();
                // The preview gets every large image from the image list, or only the line's
                // single big_img when that list is null or empty. In both cases it opens at index
                // 0.
                if (imgList != null && imgList.size() > 0) {
                    for (ImgBean bean : imgList) {
                        imgUrlList.add(bean.getBig_img());
                    }
                } else {
                    imgUrlList.add(item.getBig_img());
                }
                Intent intent = new Intent(getContext(), ImgPreviewActivity.class);
                intent.putStringArrayListExtra("imgUrlList", imgUrlList);
                intent.putExtra("index", 0);
                getContext().startActivity(intent);
            }
        });

        helper.setText(R.id.tv_good_name, CommonUtils.getString(item.getSpmc()) + "(" + item.getSpdm() + ")"); //商品名称（商品代码）
        // Joins the two spec names with four spaces into a single text view.
        helper.setText(R.id.tv_color, item.getGg1mc() + "    " + item.getGg2mc());
        helper.setText(R.id.tv_sl, "数量：" + item.getSl());
        helper.setText(R.id.tv_ckj, "标准：" + NumberUtils.fromat2(item.getBzje()));
        helper.setText(R.id.tv_xs, "销售：" + NumberUtils.fromat2(item.getJe_2())); //销售
        helper.setText(R.id.tv_yjs, "应结算：" + NumberUtils.fromat2(item.getJe_3()));
        helper.setText(R.id.tv_sjjs, "实际结算：" + NumberUtils.fromat2(item.getJe())); //实际结算

        // The summary is set when bz is non-empty and cleared otherwise.
        if (!TextUtils.isEmpty(item.getBz())) {
            helper.setText(R.id.tv_zy, "摘要：" + item.getBz());
        } else {
            helper.setText(R.id.tv_zy, "");
        }

    }
}
