/*
 * Binds each package entry into a list row whose layout depends on the status string: "0" is
 * available, "1" is reserved and "2" is occupied. The status picks which button group and which
 * info block are shown and which text fields are filled. The status label, name and thumbnail are
 * then set the same way for every row. Tapping the thumbnail opens ImgPreviewActivity with a list
 * of big-image URLs, starting at the first one.
 */
package com.galronex.f8laike.view.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.bean.PackageListBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.utils.GlideUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.view.activity.ImgPreviewActivity;

import java.util.ArrayList;
import java.util.List;

public class SyPackageSalesListAdapter extends BaseQuickAdapter<PackageListBean.DataBean,BaseViewHolder> {

    public SyPackageSalesListAdapter(List<PackageListBean.DataBean> data) {
        super(R.layout.item_sy_package_sales_list,data);
        // Only views listed here are reported through BaseQuickAdapter's item child click
        // listener, which the host sets to handle these buttons and the more icon.
        addChildClickViewIds(R.id.tv_bj_ky_add,R.id.tv_bj_ky_add2,R.id.tv_bj_ky_add3,R.id.tv_bj_ky_open,R.id.tv_bj_ydkd,R.id.tv_bj_fydkd,R.id.tv_bj_zy_xgxf,R.id.tv_bj_zy_jz,R.id.iv_bj_more);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PackageListBean.DataBean item) {
        String status = item.getStatus();
        String ydsj = item.getYdsj();
        // String.replace swaps every "T", not just the first, so a value like "xTy" is shown as "x
        // y" with a space between the date part and the time part.
        if (!TextUtils.isEmpty(ydsj) && ydsj.contains("T")){
            ydsj = ydsj.replace("T", " ");
        }
        // For a status other than "0", "1" or "2", no branch runs, so the label is blank. The
        // visibility of the button groups is then left as whatever a recycled row had before.
        String title = "";
        if ("0".equals(status)){//可用
            title = "可用";
            // setGone(id, false) shows a view and setGone(id, true) hides it with GONE.
            // setVisible(id, false) hides it with INVISIBLE, so ll_bj_info and the more icon keep
            // their space in the available layout.
            baseViewHolder.setBackgroundResource(R.id.tv_bj_status,R.drawable.sp_red_num_bg2);
            baseViewHolder.setGone(R.id.ll_bj_ky_btn,false);
            baseViewHolder.setGone(R.id.ll_bj_zy_btn,true);
            baseViewHolder.setGone(R.id.ll_bj_yd_btn,true);
            baseViewHolder.setVisible(R.id.ll_bj_info,false);
            baseViewHolder.setGone(R.id.ll_bj_yd_info,true);
            baseViewHolder.setVisible(R.id.iv_bj_more,false);
        }else if ("1".equals(status)){//预定
            // A reserved row fills the reservation block from mc, sj, the reformatted ydsj and
            // hdmc.
            title = "预定";
            baseViewHolder.setBackgroundResource(R.id.tv_bj_status,R.drawable.sp_red_num_bg3);
            baseViewHolder.setGone(R.id.ll_bj_ky_btn,true);
            baseViewHolder.setGone(R.id.ll_bj_zy_btn,true);
            baseViewHolder.setGone(R.id.ll_bj_yd_btn,false);
            baseViewHolder.setGone(R.id.ll_bj_info,true);
            baseViewHolder.setGone(R.id.ll_bj_yd_info,false);

            baseViewHolder.setText(R.id.tv_bj_ydr,item.getMc());
            baseViewHolder.setText(R.id.tv_bj_lxfs,item.getSj());
            baseViewHolder.setText(R.id.tv_bj_ydsj,ydsj);
            baseViewHolder.setText(R.id.tv_bj_yd_bjtc,item.getHdmc());
            baseViewHolder.setVisible(R.id.iv_bj_more,true);
        }else if ("2".equals(status)){
            // An occupied row shows je formatted by fromat2, the reformatted ydsj in tv_bj_time,
            // and sc and hdmc in the occupied block.
            title = "占用";
            baseViewHolder.setBackgroundResource(R.id.tv_bj_status,R.drawable.sp_red_num_bg);
            baseViewHolder.setText(R.id.tv_bj_je,NumberUtils.fromat2(item.getJe()));
            baseViewHolder.setText(R.id.tv_bj_time,ydsj);
            baseViewHolder.setText(R.id.tv_bj_sc,item.getSc());
            baseViewHolder.setText(R.id.tv_bj_je,NumberUtils.fromat2(item.getJe()));
            baseViewHolder.setGone(R.id.ll_bj_ky_btn,true);
            baseViewHolder.setGone(R.id.ll_bj_zy_btn,false);
            baseViewHolder.setGone(R.id.ll_bj_yd_btn,true);
            baseViewHolder.setGone(R.id.ll_bj_info,false);
            baseViewHolder.setGone(R.id.ll_bj_yd_info,true);
            baseViewHolder.setText(R.id.tv_bj_zy_bjtc,item.getHdmc());
            baseViewHolder.setVisible(R.id.iv_bj_more,true);
        }
        // This runs after the branches, so every row gets a label, and an unknown status gets an
        // empty one.
        baseViewHolder.setText(R.id.tv_bj_status,title);
        baseViewHolder.setText(R.id.tv_bj_name,item.getBjmc());
        ImageView imageView = baseViewHolder.getView(R.id.iv_logo);
        GlideUtils.with(getContext(),item.getSmall_img(),R.mipmap.ic_placeholder,imageView);
        // The listener is set again on every bind so that it captures this row's item rather than
        // the item a recycled view held before.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.ImgBean> img = item.getImg();
                ArrayList<String> list = new ArrayList<>();
                // The item's full image gallery is preferred. When the gallery is null or empty,
                // the single big_img is used instead, so the preview list always has exactly one
                // or more entries.
                if (img != null && img.size()>0){
                    for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.ImgBean bean : img) {
                        list.add(bean.getBig_img());
                    }
                }else {
                    list.add(item.getBig_img());
                }
                Intent intent = new Intent(getContext(), ImgPreviewActivity.class);
                intent.putStringArrayListExtra("imgUrlList", list);
                // Index 0 opens the preview at the first URL in the list.
                intent.putExtra("index",0);
                getContext().startActivity(intent);
            }
        });
    }
}
