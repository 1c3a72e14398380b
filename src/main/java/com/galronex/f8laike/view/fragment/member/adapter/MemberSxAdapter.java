/*
 * Binds each record to a row with its document number, date, store, two amounts and a repayment
 * status, then fills a nested RecyclerView with the record's goods lines. The library calls
 * convert for each bound row. Each call builds a fresh inner adapter over the record's detail
 * list. Tapping a goods thumbnail opens ImgPreviewActivity with a list of big-image URLs, starting
 * at index 0.
 */
package com.galronex.f8laike.view.fragment.member.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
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
import com.galronex.f8laike.entity.bean.MemberSxListBean;
import com.galronex.f8laike.utils.GlideUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.view.activity.ImgPreviewActivity;

import java.util.ArrayList;
import java.util.List;

public class MemberSxAdapter extends BaseQuickAdapter<MemberSxListBean.DataBean, BaseViewHolder> {
    public MemberSxAdapter(List<MemberSxListBean.DataBean> data) {
        super(R.layout.item_member_sx_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberSxListBean.DataBean item) {
        //单据编号,日期,门店,还款状态 1=已还款,其他=未还款

        helper.setText(R.id.tv_vip_ddbh, item.getDjbh());
        helper.setText(R.id.tv_vip_xfsj, item.getRq());
        helper.setText(R.id.tv_vip_xfmd, item.getSdmc());

        // Both amount rows are forced visible on every bind, so a reused holder always shows them.
        helper.setVisible(R.id.ll_member_je, true);
        helper.setVisible(R.id.ll_member_whkje, true);
        String je = item.getJe();
        // Empty or null amounts are skipped because Double.parseDouble throws on an empty string;
        // the label is then cleared.
        if(!TextUtils.isEmpty(je)){
            helper.setText(R.id.tv_vip_price_total, NumberUtils.fromatDouble2(Double.parseDouble(je)));
        } else {
            helper.setText(R.id.tv_vip_price_total, "");
        }
        String whkje = item.getWhkje();
        // This uses the same guard as the total above: for example "12.5" is parsed and formatted
        // by NumberUtils.fromatDouble2, while null or "" clears the label.
        if(!TextUtils.isEmpty(whkje)){
            helper.setText(R.id.tv_vip_price_whk, NumberUtils.fromatDouble2(Double.parseDouble(whkje)));
        } else {
            helper.setText(R.id.tv_vip_price_whk, "");
        }


        // "1".equals is null-safe, so only "1" gives green #5ECD95 with 已还款. Any other value,
        // including null, gives orange #FF7B02 with 未还款.
        String hkzt = item.getHkzt();
        helper.setTextColor(R.id.tv_sx_status,Color.parseColor("1".equals(hkzt)?"#5ECD95": "#FF7B02"));
        helper.setText(R.id.tv_sx_status, "1".equals(hkzt)?"已还款":"未还款");


        // Detail lines are typed as MemberJcListBean's DetailBean and are passed as-is to the
        // inner adapter.
        List<MemberJcListBean.DataBean.DetailBean> detail = item.getDetail();
        RecyclerView rv_fjs = helper.getView(R.id.rv_detail);
        // A new layout manager is set on every bind, replacing the one left on a reused holder.
        rv_fjs.setLayoutManager(new LinearLayoutManager(getContext()));
        // A new anonymous adapter is made per bind. Its helper and item parameters shadow the
        // outer row's.
        BaseQuickAdapter baseQuickAdapter = new BaseQuickAdapter<MemberJcListBean.DataBean.DetailBean, BaseViewHolder>(R.layout.item_member_sx, detail) {
            @Override
            protected void convert(BaseViewHolder helper, final MemberJcListBean.DataBean.DetailBean item) {
                ImageView iv_vip_goods = helper.getView(R.id.iv_vip_goods);
                GlideUtils.withRounded(getContext(), item.getSmall_img(), iv_vip_goods, ConvertUtils.dp2px(8));
                iv_vip_goods.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // If the line has an image list, every big_img URL is sent in order;
                        // otherwise only the line's own big_img is sent.
                        List<ImgBean> imgs = item.getImg();
                        ArrayList<String> imgList = new ArrayList<>();
                        if (imgs != null && imgs.size() > 0) {
                            for (ImgBean imgBean : imgs) {
                                imgList.add(imgBean.getBig_img());
                            }
                        } else {
                            imgList.add(item.getBig_img());
                        }

                        Intent intent = new Intent(getContext(), ImgPreviewActivity.class);
                        intent.putStringArrayListExtra("imgUrlList", imgList);
                        intent.putExtra("index", 0);
                        getContext().startActivity(intent);
                    }
                });
                // For example, name "Shirt" and code "A01" show as "Shirt(A01)".
                helper.setText(R.id.tv_vip_goods_title, item.getSpmc() + "(" + item.getSpdm() + ")");
                helper.setText(R.id.tv_vip_ys_cm, item.getGg1mc() + "  " + item.getGg2mc());
                helper.setText(R.id.tv_vip_goods_price, NumberUtils.fromatDouble2(item.getDj()));
                // For example, a quantity of 3 shows as " X 3".
                helper.setText(R.id.tv_vip_goods_num, " X " + item.getSl());

            }
        };
        // Setting the adapter replaces whatever inner list the reused holder showed before.
        rv_fjs.setAdapter(baseQuickAdapter);

    }


}
