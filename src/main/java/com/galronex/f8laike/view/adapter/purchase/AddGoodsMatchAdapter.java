/*
 * Binds goods rows of a matching list: thumbnail with image preview, spec names, prices, and a
 * quantity that reads "secondary/total" once the secondary quantity is above zero. The edit icon,
 * delete button and quantity counter appear only for editable items on non-notice documents;
 * otherwise the plain quantity text is shown. Taps on delete, minus, plus and edit go to the
 * adapter's child-click listener.
 */
package com.galronex.f8laike.view.adapter.purchase;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.purchase.RejectedDetailEntity;
import com.galronex.f8laike.utils.GlideUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.view.activity.ImgPreviewActivity;

import java.util.ArrayList;
import java.util.List;

public class AddGoodsMatchAdapter extends BaseQuickAdapter<RejectedDetailEntity.Detail.PageDetail.DataDX.Goods, BaseViewHolder> {

    private int type=0;//=1显示编辑按钮
    private int notice_type=0;//是否是通知单 1是，0不是


    public AddGoodsMatchAdapter(List<RejectedDetailEntity.Detail.PageDetail.DataDX.Goods> data) {
        super(R.layout.item_add_goods_form_distribution, data);
        addChildClickViewIds(R.id.img_delete,R.id.tv_jian,R.id.tv_jia,R.id.iv_edit);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final RejectedDetailEntity.Detail.PageDetail.DataDX.Goods item) {
        helper.setText(R.id.tv_form_name,item.getSpmc()+"("+item.getSpdm()+")" );
        // This visibility is replaced further down by the notice-type and edit-flag check.
        helper.setVisible(R.id.iv_edit,type==1);
        ImageView imageView=helper.getView(R.id.iv_logo);
        GlideUtils.with(getContext(),item.getSmall_img(),R.mipmap.ic_placeholder,imageView);

        helper.setVisible(R.id.iv_is_buhuo,"1".equals(item.getIsbh()));
        // The preview receives all of the item's big images, or its single big image when the list
        // is null or empty, and it opens at index 0.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<RejectedDetailEntity.Detail.PageDetail.DataDX.Goods.ImageBean> img = item.getImg();
                ArrayList<String> imgPaths = new ArrayList<>();
                if (img != null && img.size() > 0) {
                    for (RejectedDetailEntity.Detail.PageDetail.DataDX.Goods.ImageBean imageBean : img) {
                        imgPaths.add(imageBean.getBig_img());
                    }
                }else{
                    imgPaths.add(item.getBig_img());
                }
                Intent intent = new Intent(getContext(), ImgPreviewActivity.class);
                intent.putStringArrayListExtra("imgUrlList", imgPaths);
                intent.putExtra("index", 0);
                getContext().startActivity(intent);
            }
        });
        helper.setText(R.id.tv_value1,item.getGg1mc());
        helper.setText(R.id.tv_value2,item.getGg2mc());
        helper.setText(R.id.tv_value3,"￥"+NumberUtils.fromat2(item.getBzj()));
        helper.setText(R.id.tv_value4,"￥"+NumberUtils.fromat2(item.getDj()));
        // Formatted once and reused for the label, the counter and the combined text below.
        String sl = NumberUtils.fromat3(item.getSl());
        helper.setText(R.id.tv_value5,sl);
        helper.setText(R.id.tv_value6,"￥"+NumberUtils.fromat2(item.getJe()));
        helper.setText(R.id.tv_count,sl);
        // Negative values count as 0. For example, sl_1 of -1 shows only the quantity under "数量：",
        // while sl_1 of 2 with sl of 5 shows fromat3(2), "/" and fromat3(5) under "通知/执行：".
        double sl_1 = item.getSl_1();
        if(sl_1<0){
            sl_1=0;
        }
        helper.setText(R.id.tv_wwds,sl_1!=0?"通知/执行：":"数量：");
        helper.setText(R.id.tv_value5,sl_1!=0?NumberUtils.fromat3(sl_1)+"/"+sl:sl);

        helper.getView(R.id.ll_value7).setVisibility(View.GONE);
        helper.getView(R.id.ll_value8).setVisibility(View.GONE);

        helper.setVisible(R.id.iv_edit,notice_type==0&&item.isEdit());
        // In edit mode the quantity text is made invisible and the counter in ll_num takes its
        // place; INVISIBLE keeps the hidden view's space in the row.
        if(item.isEdit()&&notice_type==0){
            helper.getView(R.id.tv_value5).setVisibility(View.INVISIBLE);
            helper.getView(R.id.ll_num).setVisibility(View.VISIBLE);
            helper.getView(R.id.img_delete).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.tv_value5).setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_num).setVisibility(View.INVISIBLE);
            helper.getView(R.id.img_delete).setVisibility(View.INVISIBLE);
        }


    }

    /**
     * Like notice_type, this is only read the next time rows are bound.
     */
    public void setShowType(int type){
        this.type=type;
    }
    public void setNotice_type(int notice_type){
        this.notice_type=notice_type;
    }


}
