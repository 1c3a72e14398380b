/*
 * Binds YingShouHuiZongEntity.EntitiesDTO rows to item_yingshou_huizong in one of two modes, fixed
 * by the category given at construction. Category 7 uses one set of labels and getters, and any
 * other value uses the other set. The rank decoration follows the bean's index, and index 0 also
 * hides the ll_detail link. Placeholder beans show "-" for every figure, and taps on ll_detail are
 * reported through the adapter's child click listener.
 */
package com.galronex.f8laike.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.YingShouHuiZongEntity;
import com.galronex.f8laike.utils.NumberUtils;

public class YingShouHuiZongAdapter extends BaseQuickAdapter<YingShouHuiZongEntity.EntitiesDTO, BaseViewHolder> {
    /**
     * Set once per adapter and compared with 7 on every bind to pick the labels and getters.
     */
    private final int mCategory;

    public YingShouHuiZongAdapter(int category) {
        super(R.layout.item_yingshou_huizong);
        // Taps on ll_detail reach the host's child click listener; the first row hides that view,
        // so it offers no detail tap.
        addChildClickViewIds(R.id.ll_detail);
        mCategory = category;
    }
    @Override
    protected void convert(BaseViewHolder baseViewHolder, YingShouHuiZongEntity.EntitiesDTO bean) {

        if(mCategory == 7) {
            baseViewHolder.setText(R.id.tv_yin_je,"本期应收金额：");
            baseViewHolder.setText(R.id.tv_je,"本期收款金额：");
            baseViewHolder.setText(R.id.tv_bqjhsl,"本期发货数量：");

        }else {
            baseViewHolder.setText(R.id.tv_yin_je,"本期应付金额：");
            baseViewHolder.setText(R.id.tv_je,"本期付款金额：");
            baseViewHolder.setText(R.id.tv_bqjhsl,"本期进货数量：");
        }

        int position = getItemPosition(bean);
        ImageView mJiangZhang=baseViewHolder.getView(R.id.img_jiangzhang);
        TextView tvLine=baseViewHolder.getView(R.id.tv_line);
        LinearLayout llDetail=baseViewHolder.getView(R.id.ll_detail);

        // Reset to VISIBLE before the branch because rows are recycled; without it, a view last
        // bound at index 0 would stay hidden at any other index.
        llDetail.setVisibility(View.VISIBLE);
        // Index 0 gets no medal, an empty text label and no detail link, so the first row carries
        // no rank mark.
        if (position == 0) {
            mJiangZhang.setVisibility(View.GONE);
            tvLine.setVisibility(View.VISIBLE);
            tvLine.setText("");
            llDetail.setVisibility(View.GONE);
        } else if (position == 1) {//第一名
            mJiangZhang.setVisibility(View.VISIBLE);
            mJiangZhang.setImageResource(R.mipmap.ic_jiangpia_one);
            tvLine.setVisibility(View.GONE);
        } else if (position == 2) {//第2名
            mJiangZhang.setVisibility(View.VISIBLE);
            tvLine.setVisibility(View.GONE);
            mJiangZhang.setImageResource(R.mipmap.ic_jiangpai_two);
        } else if (position == 3) {//第3名
            mJiangZhang.setVisibility(View.VISIBLE);
            tvLine.setVisibility(View.GONE);
            mJiangZhang.setImageResource(R.mipmap.ic_jiangpai_three);
        } else {
            tvLine.setVisibility(View.VISIBLE);
            // INVISIBLE, unlike the GONE used at index 0, keeps the medal's layout space for ranks
            // 4 and up.
            mJiangZhang.setVisibility(View.INVISIBLE);
            // Rank shown is the index, so index 4 reads "NO.4".
            tvLine.setText("NO."+position);
        }


        // Shows pxmc followed by pxdm in parentheses, so A and B read "A(B)", and a null part
        // prints as "null".
        baseViewHolder.setText(R.id.tv_name,bean.getPxmc()+"("+bean.getPxdm()+")");

        // When isPlaceholderData is true, this and every figure below show a bare "-" with no ¥
        // sign.
        baseViewHolder.setText(R.id.tv_vip_total_count, bean.isPlaceholderData() ? "-" :"¥"+ NumberUtils.fromat2(bean.getQcje()));//期初金额
        baseViewHolder.setText(R.id.tv_old_vip_total_count,bean.isPlaceholderData() ? "-" : "¥"+NumberUtils.fromat2(bean.getQmje()));//期末金额
        baseViewHolder.setText(R.id.tv_vip_fugou,bean.isPlaceholderData() ? "-" :"¥"+NumberUtils.fromat2(bean.getBqthje()));//本期退货金额
        baseViewHolder.setText(R.id.tv_vip_fugou_lv, bean.isPlaceholderData() ? "-" :NumberUtils.fromat2(bean.getBqthsl()));//本期退货数量
        baseViewHolder.setText(R.id.tv_vip_add, bean.isPlaceholderData() ? "-" :"¥"+ NumberUtils.fromat2(bean.getBqtzje()));//本期调整金额
        baseViewHolder.setText(R.id.tv_vip_xiaofei,bean.isPlaceholderData() ? "-" :"¥"+ NumberUtils.fromat2(bean.getBqfyje()));//本期费用金额
        // Category 7 reads getBqfhsl, getBqfhje, getBqysje and getBqskje here and below; other
        // categories read getBqjhsl, getBqjhje, getBqyfje and getBqfkje.
        baseViewHolder.setText(R.id.tv_vip_je,bean.isPlaceholderData() ? "-" :(mCategory == 7 ?  NumberUtils.fromat2(bean.getBqfhsl()): NumberUtils.fromat2(bean.getBqjhsl())));//本期发货 进货数量
        // The ¥ sits outside the category conditional, so both branches get it.
        baseViewHolder.setText(R.id.tv_new_add_vip,bean.isPlaceholderData() ? "-" : "¥"+(mCategory == 7 ? NumberUtils.fromat2(bean.getBqfhje()): NumberUtils.fromat2(bean.getBqjhje())));// 进货 发货
        baseViewHolder.setText(R.id.tv_vip_xiao, bean.isPlaceholderData() ? "-" :"¥"+ (mCategory == 7 ? NumberUtils.fromat2(bean.getBqysje()):NumberUtils.fromat2(bean.getBqyfje())) );//本期应收 应付金额
        baseViewHolder.setText(R.id.tv_vip_huixiaobi, bean.isPlaceholderData() ? "-" :"¥"+ (mCategory == 7 ? NumberUtils.fromat2(bean.getBqskje()):NumberUtils.fromat2(bean.getBqfkje())));//本期收款金额  付款金额
    }
}
