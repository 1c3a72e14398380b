/*
 * Lists SKU sales lines for a store. Rows are ranked by position, with medal images for the first
 * three and "NO.n" for the rest, and the text views are filled through CommonUtils.getString and
 * NumberUtils.fromat2. Whether the zjf value is revealed is read once from shared preferences at
 * construction. Each row's thumbnail loads the small picture URL and, when tapped, opens
 * ImgPreviewActivity with the item's full-size URL.
 */
package com.galronex.f8laike.view.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.StoreSkuDetailBean;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.GlideUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.view.activity.ImgPreviewActivity;

import java.util.ArrayList;
import java.util.List;

public class StoreSkuAdapter extends BaseQuickAdapter<StoreSkuDetailBean.EntitiesBean, BaseViewHolder> {

    /**
     * Fixed for the adapter's lifetime, so a later change to the "IS_SHOW_ZJF" preference applies
     * only to a newly created adapter. The default false masks the value.
     */
    private final boolean isShowZjf;

    public StoreSkuAdapter(List<StoreSkuDetailBean.EntitiesBean> list) {
        super(R.layout.item_store_sku, list);
        isShowZjf = SPUtils.getInstance().getBoolean("IS_SHOW_ZJF", false);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, StoreSkuDetailBean.EntitiesBean item) {
        ImageView img_jiangzhang = helper.getView(R.id.img_jiangzhang);
        TextView tv_line = helper.getView(R.id.tv_line);

        // Position in the adapter data decides the rank badge, using the same scheme as the store
        // ranking list. Indexes 0 to 2 get medals, and index 5 shows "NO.6".
        int pos = getItemPosition(item);
        if (pos == 0) {
            //第一条数据的时候显示默认的和获奖图标
            img_jiangzhang.setVisibility(View.VISIBLE);
            img_jiangzhang.setImageResource(R.mipmap.ic_jiangpia_one);
            tv_line.setVisibility(View.GONE);
        } else if (pos == 1) {
            img_jiangzhang.setVisibility(View.VISIBLE);
            tv_line.setVisibility(View.GONE);
            img_jiangzhang.setImageResource(R.mipmap.ic_jiangpai_two);
        } else if (pos == 2) {
            img_jiangzhang.setVisibility(View.VISIBLE);
            tv_line.setVisibility(View.GONE);
            img_jiangzhang.setImageResource(R.mipmap.ic_jiangpai_three);
        } else {
            tv_line.setVisibility(View.VISIBLE);
            img_jiangzhang.setVisibility(View.GONE);
            tv_line.setText("NO." + (pos + 1));
        }

        helper.setText(R.id.tv_title, CommonUtils.getString(item.getDjbh())+ "");
        helper.setText(R.id.tv_sku_time, CommonUtils.getString(item.getRq()));
        // The name is followed by getSpdm in parentheses, e.g. "Tee" and "A100" give "Tee(A100)".
        // getSpdm is concatenated directly, without CommonUtils.getString.
        helper.setText(R.id.tv_sku_pm, CommonUtils.getString(item.getSpmc()) + "(" + item.getSpdm() + ")");
        helper.setText(R.id.tv_sku_color, "颜色: " + CommonUtils.getString(item.getGg1mc()) + "  尺码: " + CommonUtils.getString(item.getGg2mc()));
        String zjfStr ;
        // When the flag is false, every row shows "*" under the same label in place of the value.
        if (isShowZjf){
            zjfStr = CommonUtils.getString(item.getZjf());
        }else {
            zjfStr = "*";
        }
        helper.setText(R.id.tv_sku_zjf, "助记符：" + zjfStr);
        helper.setText(R.id.tv_sku_num, item.getSl() + "");
        helper.setText(R.id.tv_sku_zk, NumberUtils.fromat2(item.getZk()));
        helper.setText(R.id.tv_sku_dgdm, CommonUtils.getString(item.getDydm()));
        // The monetary fields carry a "¥" prefix before the formatted number, while getZk and the
        // quantity are shown bare.
        helper.setText(R.id.tv_sku_ckj, "¥" + NumberUtils.fromat2(item.getCkj()));
        helper.setText(R.id.tv_sku_vipkh, CommonUtils.getString(item.getVpdm()));
        helper.setText(R.id.tv_sku_vip_type, CommonUtils.getString(item.getLbmc()));
        helper.setText(R.id.tv_sku_dj, "¥" + NumberUtils.fromat2(item.getDj()));
        helper.setText(R.id.tv_sku_je, "¥" + NumberUtils.fromat2(item.getJe()));
        helper.setText(R.id.tv_sku_dgmc, CommonUtils.getString(item.getDymc()));
        helper.setText(R.id.tv_sku_ckje, "¥" + NumberUtils.fromat2(item.getCkje()));

        ImageView storeIcon = helper.getView(R.id.iv_store_icon);
        GlideUtils.with(getContext(), item.getPicsmallurl(), storeIcon);
        // A new listener is set on every bind, replacing the one left by the row's previous item.
        // The click therefore opens the picture of the item currently shown.
        storeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转大图
                ArrayList<String> picUrlList = new ArrayList<>();
                // The preview receives a one-element list holding the full-size getPicurl rather
                // than the thumbnail URL, and index 0 selects that single entry.
                picUrlList.add(item.getPicurl());
                Intent intent = new Intent(getContext(), ImgPreviewActivity.class);
                intent.putStringArrayListExtra("imgUrlList", picUrlList);
                intent.putExtra("index", 0);
                getContext().startActivity(intent);
            }
        });
    }
}
