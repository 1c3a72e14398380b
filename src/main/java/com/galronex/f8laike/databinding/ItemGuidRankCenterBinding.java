/*
 * Binds the item_guid_rank_center layout: a LinearLayout root holding one ImageView, four
 * LinearLayouts, a RadarChart and eighteen TextViews, all required. inflate creates the tree and
 * passes it to bind. bind looks the twenty-four children up in a fixed order and stores them in
 * final public fields, so later code reads the views without searching again. The first lookup
 * that returns null ends bind with a NullPointerException naming that ID; the root's own type is
 * checked last, when it is cast to LinearLayout.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;
import com.github.mikephil.charting.charts.RadarChart;

public final class ItemGuidRankCenterBinding implements ViewBinding {
    /**
     * Always the same view bind received, cast to LinearLayout; getRoot returns it unchanged.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgJiangzhang;

    @NonNull
    public final LinearLayout llDetailBtn;

    @NonNull
    public final LinearLayout llGuideRankHuanbi;

    @NonNull
    public final LinearLayout llGuideRankTongbi;

    @NonNull
    public final LinearLayout llTitleBar;

    /**
     * Typed as the charting library's RadarChart, so the layout must declare that class, or a
     * subclass, under radar_chart.
     */
    @NonNull
    public final RadarChart radarChart;

    @NonNull
    public final TextView tvHys;

    @NonNull
    public final TextView tvJe;

    @NonNull
    public final TextView tvLine;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvRetailChengjiao;

    @NonNull
    public final TextView tvRetailCzje;

    @NonNull
    public final TextView tvRetailCzkjsje;

    @NonNull
    public final TextView tvRetailHuixiaobi;

    @NonNull
    public final TextView tvRetailJunkedanjia;

    @NonNull
    public final TextView tvRetailLiandailu;

    @NonNull
    public final TextView tvRetailMendianzongshu;

    @NonNull
    public final TextView tvRetailPingjunzhekou;

    @NonNull
    public final TextView tvRetailShaoshoushuliang;

    @NonNull
    public final TextView tvRetailVipCzje;

    @NonNull
    public final TextView tvRetailVipJsje;

    @NonNull
    public final TextView tvRetailYingyemengdian;

    @NonNull
    public final TextView tvXszs;

    @NonNull
    public final TextView tvYyjmb;

    /**
     * Takes all twenty-four children by position. Because many share the TextView type, swapping
     * two arguments would still compile but bind the wrong views, so the call in bind must keep
     * this exact order.
     */
    private ItemGuidRankCenterBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imgJiangzhang, @NonNull LinearLayout llDetailBtn,
            @NonNull LinearLayout llGuideRankHuanbi, @NonNull LinearLayout llGuideRankTongbi,
            @NonNull LinearLayout llTitleBar, @NonNull RadarChart radarChart, @NonNull TextView tvHys,
            @NonNull TextView tvJe, @NonNull TextView tvLine, @NonNull TextView tvName,
            @NonNull TextView tvRetailChengjiao, @NonNull TextView tvRetailCzje,
            @NonNull TextView tvRetailCzkjsje, @NonNull TextView tvRetailHuixiaobi,
            @NonNull TextView tvRetailJunkedanjia, @NonNull TextView tvRetailLiandailu,
            @NonNull TextView tvRetailMendianzongshu, @NonNull TextView tvRetailPingjunzhekou,
            @NonNull TextView tvRetailShaoshoushuliang, @NonNull TextView tvRetailVipCzje,
            @NonNull TextView tvRetailVipJsje, @NonNull TextView tvRetailYingyemengdian,
            @NonNull TextView tvXszs, @NonNull TextView tvYyjmb) {
        // The fields are final and set once, so the references stay fixed for the life of the
        // binding.
        this.rootView = rootView;
        this.imgJiangzhang = imgJiangzhang;
        this.llDetailBtn = llDetailBtn;
        this.llGuideRankHuanbi = llGuideRankHuanbi;
        this.llGuideRankTongbi = llGuideRankTongbi;
        this.llTitleBar = llTitleBar;
        this.radarChart = radarChart;
        this.tvHys = tvHys;
        this.tvJe = tvJe;
        this.tvLine = tvLine;
        this.tvName = tvName;
        this.tvRetailChengjiao = tvRetailChengjiao;
        this.tvRetailCzje = tvRetailCzje;
        this.tvRetailCzkjsje = tvRetailCzkjsje;
        this.tvRetailHuixiaobi = tvRetailHuixiaobi;
        this.tvRetailJunkedanjia = tvRetailJunkedanjia;
        this.tvRetailLiandailu = tvRetailLiandailu;
        this.tvRetailMendianzongshu = tvRetailMendianzongshu;
        this.tvRetailPingjunzhekou = tvRetailPingjunzhekou;
        this.tvRetailShaoshoushuliang = tvRetailShaoshoushuliang;
        this.tvRetailVipCzje = tvRetailVipCzje;
        this.tvRetailVipJsje = tvRetailVipJsje;
        this.tvRetailYingyemengdian = tvRetailYingyemengdian;
        this.tvXszs = tvXszs;
        this.tvYyjmb = tvYyjmb;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGuidRankCenterBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the returned root has no LayoutParams from a container until it is added to
        // one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGuidRankCenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, if given, only supplies LayoutParams for the root. Attach stays false so this
        // call returns the layout root, which bind needs in order to cast it to LinearLayout.
        View root = inflater.inflate(R.layout.item_guid_rank_center, parent, false);
        // Callers passing attachToParent true must pass a non-null parent, because addView is
        // called on it without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGuidRankCenterBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block holds all lookups. A break skips the constructor call and goes
        // straight to the exception code after the block.
        missingId: {
            // id is set before each lookup, so the value left in it after a break is always the ID
            // of the view that was not found.
            id = R.id.img_jiangzhang;
            ImageView imgJiangzhang = ViewBindings.findChildViewById(rootView, id);
            if (imgJiangzhang == null) {
                break missingId;
            }

            id = R.id.ll_detail_btn;
            LinearLayout llDetailBtn = ViewBindings.findChildViewById(rootView, id);
            if (llDetailBtn == null) {
                break missingId;
            }

            id = R.id.ll_guide_rank_huanbi;
            LinearLayout llGuideRankHuanbi = ViewBindings.findChildViewById(rootView, id);
            if (llGuideRankHuanbi == null) {
                break missingId;
            }

            id = R.id.ll_guide_rank_tongbi;
            LinearLayout llGuideRankTongbi = ViewBindings.findChildViewById(rootView, id);
            if (llGuideRankTongbi == null) {
                break missingId;
            }

            id = R.id.ll_title_bar;
            LinearLayout llTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (llTitleBar == null) {
                break missingId;
            }

            id = R.id.radar_chart;
            // A view under radar_chart that is not a RadarChart throws ClassCastException on this
            // assignment, not the missing-ID error.
            RadarChart radarChart = ViewBindings.findChildViewById(rootView, id);
            if (radarChart == null) {
                break missingId;
            }

            id = R.id.tv_hys;
            TextView tvHys = ViewBindings.findChildViewById(rootView, id);
            if (tvHys == null) {
                break missingId;
            }

            id = R.id.tv_je;
            TextView tvJe = ViewBindings.findChildViewById(rootView, id);
            if (tvJe == null) {
                break missingId;
            }

            id = R.id.tv_line;
            TextView tvLine = ViewBindings.findChildViewById(rootView, id);
            if (tvLine == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // The twelve tv_retail_ lookups follow. The first one that fails is reported, and the
            // lookups after it are not tried.
            id = R.id.tv_retail_chengjiao;
            TextView tvRetailChengjiao = ViewBindings.findChildViewById(rootView, id);
            if (tvRetailChengjiao == null) {
                break missingId;
            }

            id = R.id.tv_retail_czje;
            TextView tvRetailCzje = ViewBindings.findChildViewById(rootView, id);
            if (tvRetailCzje == null) {
                break missingId;
            }

            id = R.id.tv_retail_czkjsje;
            TextView tvRetailCzkjsje = ViewBindings.findChildViewById(rootView, id);
            if (tvRetailCzkjsje == null) {
                break missingId;
            }

            id = R.id.tv_retail_huixiaobi;
            TextView tvRetailHuixiaobi = ViewBindings.findChildViewById(rootView, id);
            if (tvRetailHuixiaobi == null) {
                break missingId;
            }

            id = R.id.tv_retail_junkedanjia;
            TextView tvRetailJunkedanjia = ViewBindings.findChildViewById(rootView, id);
            if (tvRetailJunkedanjia == null) {
                break missingId;
            }

            id = R.id.tv_retail_liandailu;
            TextView tvRetailLiandailu = ViewBindings.findChildViewById(rootView, id);
            if (tvRetailLiandailu == null) {
                break missingId;
            }

            id = R.id.tv_retail_mendianzongshu;
            TextView tvRetailMendianzongshu = ViewBindings.findChildViewById(rootView, id);
            if (tvRetailMendianzongshu == null) {
                break missingId;
            }

            id = R.id.tv_retail_pingjunzhekou;
            TextView tvRetailPingjunzhekou = ViewBindings.findChildViewById(rootView, id);
            if (tvRetailPingjunzhekou == null) {
                break missingId;
            }

            id = R.id.tv_retail_shaoshoushuliang;
            TextView tvRetailShaoshoushuliang = ViewBindings.findChildViewById(rootView, id);
            if (tvRetailShaoshoushuliang == null) {
                break missingId;
            }

            id = R.id.tv_retail_vip_czje;
            TextView tvRetailVipCzje = ViewBindings.findChildViewById(rootView, id);
            if (tvRetailVipCzje == null) {
                break missingId;
            }

            id = R.id.tv_retail_vip_jsje;
            TextView tvRetailVipJsje = ViewBindings.findChildViewById(rootView, id);
            if (tvRetailVipJsje == null) {
                break missingId;
            }

            id = R.id.tv_retail_yingyemengdian;
            TextView tvRetailYingyemengdian = ViewBindings.findChildViewById(rootView, id);
            if (tvRetailYingyemengdian == null) {
                break missingId;
            }

            id = R.id.tv_xszs;
            TextView tvXszs = ViewBindings.findChildViewById(rootView, id);
            if (tvXszs == null) {
                break missingId;
            }

            // This is the last lookup; reaching the return below means all twenty-four children
            // were found.
            id = R.id.tv_yyjmb;
            TextView tvYyjmb = ViewBindings.findChildViewById(rootView, id);
            if (tvYyjmb == null) {
                break missingId;
            }

            // This cast is the only check of the root's own type, and it runs only after every
            // child lookup has passed.
            return new ItemGuidRankCenterBinding((LinearLayout) rootView, imgJiangzhang,
                    llDetailBtn, llGuideRankHuanbi, llGuideRankTongbi, llTitleBar, radarChart, tvHys,
                    tvJe, tvLine, tvName, tvRetailChengjiao, tvRetailCzje, tvRetailCzkjsje,
                    tvRetailHuixiaobi, tvRetailJunkedanjia, tvRetailLiandailu, tvRetailMendianzongshu,
                    tvRetailPingjunzhekou, tvRetailShaoshoushuliang, tvRetailVipCzje, tvRetailVipJsje,
                    tvRetailYingyemengdian, tvXszs, tvYyjmb);
        }
        // Example: if tv_line is the first absent view, the eight lookups before it succeed and id
        // holds R.id.tv_line. The exception then reads 'Missing required view with ID:
        // <package>:id/tv_line'.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
