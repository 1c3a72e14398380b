/*
 * Renders each store's ranking card. Positions 0 to 2 get medal images and the rest a "NO.n"
 * label. A permission list on the application instance then decides whether the ll_mlje block and
 * the ll_chart circle show, and a tenant check can hide ll_store_rank_bfb. The remaining views are
 * filled from the entity's getters, with ratio fields multiplied by 100 for percent text, trend
 * arrows and progress bars.
 */
package com.galronex.f8laike.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.BaseApplication;
import com.galronex.f8laike.R;
import com.galronex.f8laike.customview.CircleProgressBar;
import com.galronex.f8laike.entity.StoreRankEntity;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.UserManager;

import java.util.List;

public class StoreRankListAdapter extends BaseQuickAdapter<StoreRankEntity.EntitiesBean, BaseViewHolder> {
    public StoreRankListAdapter(List<StoreRankEntity.EntitiesBean> list) {
        super(R.layout.item_store_rank_list, list);
        // Registering this id makes the adapter deliver taps on that view, in every row, to the
        // child-click listener the caller sets.
        addChildClickViewIds(R.id.tv_daogou_detail);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, StoreRankEntity.EntitiesBean item) {
        ImageView img_jiangzhang = helper.getView(R.id.img_jiangzhang);
        TextView tv_line = helper.getView(R.id.tv_line);

        // Rank comes from the item's position in the adapter data, so the list must already be in
        // rank order.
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
            // Both the medal and the line label get explicit visibility in every branch because
            // holders are recycled. Position 3 yields "NO.4" and position 9 yields "NO.10".
            tv_line.setVisibility(View.VISIBLE);
            img_jiangzhang.setVisibility(View.GONE);
            tv_line.setText("NO." + (pos + 1));
        }

        boolean isLs = false;
        boolean isRz = false;

        // The permission list is scanned on every bind. Codes are upper-cased, so "lslr" also
        // matches. A code listed twice keeps its last flag, and a code that is absent leaves its
        // flag false, which hides the related view.
        for (int i = 0; i < BaseApplication.mInstance.storeRankListPermission.size(); i++) {
            switch (BaseApplication.mInstance.storeRankListPermission.get(i).getFieldCode().toUpperCase()) {
                case "LSLR":
                    isLs = BaseApplication.mInstance.storeRankListPermission.get(i).isHasPermission();
                    break;
                case "LRL":
                    isRz = BaseApplication.mInstance.storeRankListPermission.get(i).isHasPermission();
                    break;
            }
        }
        // Without LSLR permission, ll_mlje is removed from the layout through setGone.
        if (isLs) {
            //有零售毛利额权限
            helper.setGone(R.id.ll_mlje, false);
        } else {
            helper.setGone(R.id.ll_mlje, true);
        }
        // Without LRL permission, ll_chart is made invisible through setVisible, which keeps its
        // space in the row, unlike the setGone call above.
        if (isRz) {
            //有零售毛利率权限
            helper.setVisible(R.id.ll_chart, true);
        } else {
            helper.setVisible(R.id.ll_chart, false);

        }
        // The constant sits on the left of equals, so a null tenant id leaves the section shown.
        // Only the tenant "ZZQR" hides it.
        helper.setGone(R.id.ll_store_rank_bfb, "ZZQR".equals(UserManager.getUserxTenantId()));
        // The code and name are concatenated, e.g. "S01" and "Main" give "[S01]Main".
        helper.setText(R.id.tv_name, "[" + item.getSddm() + "]" + item.getSdmc());
        helper.setText(R.id.tv_guid_total_2, NumberUtils.fromat2(item.getLsje()) + "元");
        helper.setText(R.id.tv_guid_total, NumberUtils.fromat2(item.getYxyjje()) + "元");
        helper.setText(R.id.tv_guid_areal, NumberUtils.fromat2(item.getLslr()) + "元");
        // Ratios are multiplied by 100 for display, so a getLsjetb of 0.034 is formatted from 3.4
        // and followed by "%".
        helper.setText(R.id.tv_retail_tongbi, "同比:" + NumberUtils.fromat2(item.getLsjetb() * 100) + "%");
        helper.setText(R.id.tv_retail_huanbi, "环比:" + NumberUtils.fromat2(item.getLsjehb() * 100) + "%");
        ImageView img_retail_tongbi = helper.getView(R.id.img_retail_tongbi);
        ImageView img_retail_huanbi = helper.getView(R.id.img_retail_huanbi);
        // Zero counts as growth: a ratio of 0 shows the up arrow, and only negatives such as -0.05
        // (-5) show the down arrow.
        if (item.getLsjetb() * 100 >= 0) {
            img_retail_tongbi.setImageResource(R.mipmap.ic_red_up);
        } else {
            img_retail_tongbi.setImageResource(R.mipmap.ic_green_down);
        }
        if (item.getLsjehb() * 100 >= 0) {
            img_retail_huanbi.setImageResource(R.mipmap.ic_red_up);
        } else {
            img_retail_huanbi.setImageResource(R.mipmap.ic_green_down);
        }
        CircleProgressBar progress = (CircleProgressBar) helper.getView(R.id.color_progress_view);
        progress.setMaxStepNum(100);
        // getLrl is scaled the same way, so 0.32 is passed as 32 against the max step count of 100
        // set just before.
        progress.update(item.getLrl() * 100, 1000, "毛利率");

        helper.setText(R.id.tv_retail_chengjiao, NumberUtils.fromat2(item.getAvgzk()));
        helper.setText(R.id.tv_retail_shaoshoushuliang, NumberUtils.fromat2(item.getLdl()));
        helper.setText(R.id.tv_retail_pingjunzhekou, NumberUtils.fromat2(item.getKdj()));
        helper.setText(R.id.tv_zdj, NumberUtils.fromat2(item.getDjs()));

        helper.setText(R.id.tv_zjs, NumberUtils.fromat2(item.getLssl()));
        helper.setText(R.id.tv_pjj, NumberUtils.fromat2(item.getAvgdj()));

        helper.setText(R.id.tv_retail_quannianjihua, "本月计划:" + NumberUtils.fromat2(item.getMzbje()) + "元");
        helper.setText(R.id.tv_retail_yiwancheng, "已完成:" + NumberUtils.fromat2(item.getMyjje()) + "元");
        helper.setText(R.id.tv_retail_nian_dachenglv, NumberUtils.fromat2(item.getMwcl() * 100) + "%");
        // The cast truncates toward zero, so a getMwcl of 0.456 gives progress 45. ProgressBar
        // clamps values above its max, so completion beyond the max shows a full bar.
        helper.<ProgressBar>getView(R.id.progress_retail_quannina).setProgress((int) (item.getMwcl() * 100));

        helper.setText(R.id.tv_retail_quannianjihua2, "全年计划:" + NumberUtils.fromat2(item.getYzbje()) + "元");
        helper.setText(R.id.tv_retail_yiwancheng2, "已完成:" + NumberUtils.fromat2(item.getYyjje()) + "元");
        helper.setText(R.id.tv_retail_nian_dachenglv2, NumberUtils.fromat2(item.getYwcl() * 100) + "%");
        helper.<ProgressBar>getView(R.id.progress_retail_quannina2).setProgress((int) (item.getYwcl() * 100));

        helper.setText(R.id.tv_vip_czje, NumberUtils.fromat2(item.getVipczje()));
        helper.setText(R.id.tv_vip_jsje, NumberUtils.fromat2(item.getVipjsje()));
        helper.setText(R.id.tv_common_czje, NumberUtils.fromat2(item.getCzkczje()));
        helper.setText(R.id.tv_common_jsje, NumberUtils.fromat2(item.getCzkjsje()));
    }
}
