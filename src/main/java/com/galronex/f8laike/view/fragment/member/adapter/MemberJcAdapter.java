/*
 * Lists a member's records, each row showing the bill number, date and shop name above a nested
 * list of that record's goods lines. Every bind gives the row's RecyclerView a fresh
 * LinearLayoutManager and a new anonymous adapter over the record's detail list, so nested rows
 * never carry over from a recycled parent. Tapping a goods picture opens ImgPreviewActivity with
 * that line's large images.
 */
package com.galronex.f8laike.view.fragment.member.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.bean.ImgBean;
import com.galronex.f8laike.entity.bean.MemberJcListBean;
import com.galronex.f8laike.utils.GlideUtils;
import com.galronex.f8laike.view.activity.ImgPreviewActivity;

import java.util.ArrayList;
import java.util.List;

public class MemberJcAdapter extends BaseQuickAdapter<MemberJcListBean.DataBean, BaseViewHolder> {
    public MemberJcAdapter(List<MemberJcListBean.DataBean> data) {
        super(R.layout.item_member_sx_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberJcListBean.DataBean item) {
        helper.setText(R.id.tv_vip_ddbh, item.getDjbh());
        helper.setText(R.id.tv_vip_xfsj, item.getRq());
        helper.setText(R.id.tv_vip_xfmd, item.getZdmc());
        RecyclerView recyclerView = helper.getView(R.id.rv_detail);
        List<MemberJcListBean.DataBean.DetailBean> detailBeans = item.getDetail();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new BaseQuickAdapter<MemberJcListBean.DataBean.DetailBean, BaseViewHolder>(R.layout.item_member_jc, detailBeans) {
            @Override
            protected void convert(BaseViewHolder helper2, MemberJcListBean.DataBean.DetailBean item2) {
                ImageView imageView = helper2.getView(R.id.iv_vip_goods);
                // The 8 dp corner radius is converted to pixels for the current screen density
                // before the rounded load.
                int dp8 = ConvertUtils.dp2px(8);
                GlideUtils.withRounded(getContext(), item2.getSmall_img(), imageView, dp8);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Every image in the line's img list goes to the preview in order; if that
                        // list is null or empty, the line's single big_img is sent instead, so the
                        // preview always gets one or more entries. Index 0 opens it on the first
                        // image.
                        List<ImgBean> imgs = item2.getImg();
                        ArrayList<String> strings = new ArrayList<>();
                        if (imgs != null && imgs.size() > 0) {
                            for (ImgBean img : imgs) {
                                strings.add(img.getBig_img());
                            }
                        } else {
                            strings.add(item2.getBig_img());
                        }
                        Intent intent = new Intent(getContext(), ImgPreviewActivity.class);
                        intent.putStringArrayListExtra("imgUrlList", strings);
                        intent.putExtra("index", 0);
                        getContext().startActivity(intent);
                    }
                });
                // The title reads as name followed by code in brackets, and the two spec names are
                // joined by two spaces.
                helper2.setText(R.id.tv_vip_goods_title, item2.getSpmc() + "(" + item2.getSpdm() + ")");
                helper2.setText(R.id.tv_vip_ys_cm, item2.getGg1mc() + "  " + item2.getGg2mc());
                // The empty-string prefix turns both quantities into String text before they are
                // set.
                helper2.setText(R.id.tv_member_jc, "" + item2.getSl());
                helper2.setText(R.id.tv_member_yt, "" + item2.getYtsl());
            }
        });
    }
}
