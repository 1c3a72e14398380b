/*
 * Binds the cards of a second-level dashboard list, one layout per item type from 0 to 8, through
 * a multi-type quick adapter. For each item, convert checks whether that type's entity is still
 * null. If it is, convert asks the owning fragment to load data for that type number and shows the
 * card's loading overlay. Otherwise it calls the matching set method, which fills text, icons,
 * progress views, a horizontal bar chart or a nested RecyclerView. Visibility of profit and
 * quarterly fields follows permission lists read from BaseApplication.mInstance. Two adapter-level
 * booleans remember the sort direction of the brand and region lists across taps and rebinds.
 */
package com.galronex.f8laike.view.adapter;

import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.BaseApplication;
import com.galronex.f8laike.R;
import com.galronex.f8laike.customview.CircleProgressBar;
import com.galronex.f8laike.customview.GradientProgressView;
import com.galronex.f8laike.customview.echart.MyMarkerView;
import com.galronex.f8laike.entity.BrandSalesEntity;
import com.galronex.f8laike.entity.CategorySalesEntity;
import com.galronex.f8laike.entity.CustomerDebtEntity;
import com.galronex.f8laike.entity.GuiderTaskEntity;
import com.galronex.f8laike.entity.HomeTwoInnerEntity;
import com.galronex.f8laike.entity.RankingEntity;
import com.galronex.f8laike.entity.RegionalSalesEntity;
import com.galronex.f8laike.entity.RetailEntity;
import com.galronex.f8laike.entity.VIPCountEntity;
import com.galronex.f8laike.entity.WholeSaleEntity;
import com.galronex.f8laike.utils.ChartsUtils;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.RankClickListener;
import com.galronex.f8laike.view.fragment.HomeTwoInnerFragment;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * 二级页adapter
 */

public class HomeTwoInnerAdapter extends BaseMultiItemQuickAdapter<HomeTwoInnerEntity, BaseViewHolder> {
    /**
     * Owning fragment. convert calls its getNetData with the item type number (0 to 8) whenever
     * that item's entity is still null, so the number passed always equals the type being bound.
     */
    HomeTwoInnerFragment fragment;
    /**
     * Each addItemType pairs an item type number with its layout, so the value returned by
     * HomeTwoInnerEntity.getItemType decides which layout and which case in convert is used.
     */
    public HomeTwoInnerAdapter(List<HomeTwoInnerEntity> data, HomeTwoInnerFragment fragment) {
        super(data);
        addItemType(0, R.layout.item_linshou);//零售
        addItemType(1, R.layout.item_vip);//VIP数量
        addItemType(2, R.layout.item_daogourenwuwangchengqingkuang);//导购
        addItemType(3, R.layout.item_quyuxiaoshoushixiangqingkuang);//区域
        addItemType(4, R.layout.item_fahuokehuzhuangkuang);//发货
        addItemType(5, R.layout.item_xiaoshouzhixing);//销售（排行榜）
        addItemType(6, R.layout.item_pingleixiaoshou);//品类销售

        // Types 3, 7 and 8 inflate the same layout, so they share view ids such as tv_title_quyu,
        // rl_loading_quyu, rcv_region_sall and img_no_data. convert tells them apart by setting a
        // different title and calling a different set method.
        addItemType(7, R.layout.item_quyuxiaoshoushixiangqingkuang);//品牌销售,季网区域销售情况，和区域销售一样的样式
        addItemType(8, R.layout.item_quyuxiaoshoushixiangqingkuang);//客户欠款复用区域销售Item

        // Taps on these four ids are delivered through the base adapter's item-child click
        // mechanism rather than as whole-item clicks.
        addChildClickViewIds(R.id.ll_fahuokehu_info,R.id.ll_fahuo_lr,R.id.tv_daogou_detail,R.id.ll_jw_quxsqk);
        this.fragment = fragment;
    }

    /**
     * Sort direction of the region list (type 3), flipped on every tap on its first row; false
     * means the next tap sorts ascending. isBrandShort does the same for the brand list (type 7).
     * Both live on the outer adapter, so they survive rebinds and are shared by every card of that
     * type.
     */
    private  boolean isShort = false;
    private  boolean isBrandShort = false;
    /**
     * Receives the getPxlx value of a tapped ranking row; it is set through setRankClickListener.
     */
    private RankClickListener rankClickListener;
    /**
     * Every case follows the same two-state pattern: null data requests a load and shows the
     * loading overlay, and present data is bound and the overlay hidden. Because the request is
     * made during binding, a card that is rebound while its data is still null calls getNetData
     * again.
     */
    @Override
    protected void convert(BaseViewHolder helper, HomeTwoInnerEntity item) {
        switch (item.getItemType()) {
            case 0://零售
                // Only null counts as not loaded here; setRetail also checks for null, so its
                // text-filling part is skipped in that case.
                if(item.getRetailEntity() == null){
                    fragment.getNetData(0);
                    helper.setVisible(R.id.rl_loading_linshou, true);
                }else {
                    setRetail(helper, item);
                    helper.setVisible(R.id.rl_loading_linshou, false);
                }

                break;
            case 1://VIP数量
                if(item.getVipCountEntity() == null){
                    fragment.getNetData(1);
                    helper.setVisible(R.id.rl_loading_vip, true);
                }else {
                    setVIP(helper, item);
                    helper.setVisible(R.id.rl_loading_vip, false);
                }
                break;
            case 2://任务完成情况
                if(item.getGuiderTaskEntity() == null){
                    fragment.getNetData(2);
                    helper.setVisible(R.id.rl_loading_daogou, true);
                }else {
                    setGuidTask(helper, item);
                    helper.setVisible(R.id.rl_loading_daogou, false);
                }
                break;
            case 3://区域销售
                if(item.getRegionalSalesEntity() == null){
                    fragment.getNetData(3);
                    helper.setVisible(R.id.rl_loading_quyu, true);
                }else {
                    setRegionSale(helper, item);
                    helper.setVisible(R.id.rl_loading_quyu, false);
                }

                break;
            case 4://发货客户情况
                // The delivery card has two loading/content pairs. rl_loading_fahuo pairs with
                // ll_send_num, and rl_loading_fahuo_lr pairs with ll_lr_je. Each pair is switched
                // in opposite directions so that exactly one view of each pair shows.
                LogUtils.d("======发货客户状况====");
                if(item.getWholeSaleEntity() == null){
                    LogUtils.d("======发货客户状况====11");
                    fragment.getNetData(4);
                    helper.setVisible(R.id.rl_loading_fahuo, true);
                    helper.setVisible(R.id.ll_send_num, false);
                    helper.setVisible(R.id.rl_loading_fahuo_lr,true);
                    helper.setVisible(R.id.ll_lr_je, false);
                }else {
                    LogUtils.d("======发货客户状况====22");
                    setWholeSale(helper, item);
                    helper.setVisible(R.id.rl_loading_fahuo, false);
                    helper.setVisible(R.id.ll_send_num, true);
                    helper.setVisible(R.id.rl_loading_fahuo_lr,false);
                    helper.setVisible(R.id.ll_lr_je, true);
                }

                break;
            case 5://销售执行（排行榜）-排行榜adapter
                // Only a null list triggers a load. An empty list reaches setRanking, which
                // returns at once, and the loading overlay is hidden anyway.
                if(item.getRankingEntityList() == null){
                    fragment.getNetData(5);
                    helper.setVisible(R.id.rl_loading_xiaoshou, true);
                }else {
                    setRanking(helper, item);
                    helper.setVisible(R.id.rl_loading_xiaoshou, false);
                }
                break;
            case 6://品类销售
                if(item.getCategorySalesEntityList() == null){
                    fragment.getNetData(6);
                    helper.setVisible(R.id.rl_loading_pinglei, true);
                }else {
                    setCategorySales(helper, item);
                    helper.setVisible(R.id.rl_loading_pinglei, false);
                }
                break;
            case 7: //品牌
                // The shared layout's title is overwritten on each bind, so type 7 always shows
                // its own heading. The null check guards a layout without that view.
                TextView tv_title = helper.getView(R.id.tv_title_quyu);
                if(tv_title!=null){
                    tv_title.setText("品牌汇总");
                }
                if(item.getBrandSalesEntityList() == null){
                    fragment.getNetData(7);
                    helper.setVisible(R.id.rl_loading_quyu, true);
                }else {
                    setBrandSales(helper, item);
                    helper.setVisible(R.id.rl_loading_quyu, false);
                }
                break;
            case 8: //客户欠款复用区域销售样式，显示季网销售情况视图
                TextView tv_title_qk = helper.getView(R.id.tv_title_quyu);
                if(tv_title_qk!=null){
                    tv_title_qk.setText("客户欠款");
                }
                // Only type 8 forces ll_jw_quxsqk visible. That id is one of the child-click ids
                // registered in the constructor, so taps on it reach the item-child click
                // listener.
                helper.setVisible(R.id.ll_jw_quxsqk,true);
                if(item.getCustomerDebtEntityList() == null){
                    fragment.getNetData(8);
                    helper.setVisible(R.id.rl_loading_quyu, true);
                }else {
                    setCustomerDebt(helper, item);
                    helper.setVisible(R.id.rl_loading_quyu, false);
                }
                break;
        }
    }

    /**
     * Reads the retail field permissions first and then fills the card. Each flag starts false, so
     * a field code that is missing from the list keeps its section hidden. Codes are upper-cased
     * before matching, so letter case in the list does not matter. If a code appears twice, the
     * later entry wins.
     */
    public void setRetail(BaseViewHolder helper, HomeTwoInnerEntity item) {
        boolean grossProfitMargin = false;//毛利率
        boolean grossProfitAmount = false;//毛利金额
        boolean lrtbView = false;//利润同比
        boolean lrhbView = false;//利润环比
        boolean quarterlyRetailCompletes = false;//季度已完成金额是否有权限
        boolean quarterlyRetailCompleteRate = false;//季度完成率是否有权限
        boolean quarterlyIndicators = false;//季度指标是否有权限
        // The permission list is read straight from the application instance on every bind, so a
        // change to that list shows up the next time this card is bound.
        for (int i = 0; i < BaseApplication.mInstance.lineshouChildPermission.size(); i++) {
            switch (BaseApplication.mInstance.lineshouChildPermission.get(i).getFieldCode().toUpperCase()) {
                case "RETAILPROFITRATE":
                    grossProfitMargin = BaseApplication.mInstance.lineshouChildPermission.get(i).isHasPermission();
                    break;
                case "RETAILPROFITAMOUNT":
                    grossProfitAmount = BaseApplication.mInstance.lineshouChildPermission.get(i).isHasPermission();
                    Log.e("TAG", "setRetail: "+grossProfitAmount );
                    break;
                case "RETAILPROFITAMOUNTOFSAME":
                    lrtbView = BaseApplication.mInstance.lineshouChildPermission.get(i).isHasPermission();
                    break;
                case "RETAILPROFITAMOUNTOFCYCLE":
                    lrhbView = BaseApplication.mInstance.lineshouChildPermission.get(i).isHasPermission();
                    break;
                case "QUARTERLYRETAILAMOUNT":
                    quarterlyRetailCompletes = BaseApplication.mInstance.lineshouChildPermission.get(i).isHasPermission();
                    break;
                case "QUARTERLYRETAILFINISHINGRATE":
                    quarterlyRetailCompleteRate = BaseApplication.mInstance.lineshouChildPermission.get(i).isHasPermission();
                    break;
                case "QUARTERLYINDICATORS":
                    quarterlyIndicators = BaseApplication.mInstance.lineshouChildPermission.get(i).isHasPermission();
                    break;
            }
        }
        // ll_mlv_layout is made visible when any of the margin, amount, same-period or cycle
        // profit grants is present. This method has no branch that hides it.
        if (grossProfitMargin) {
            helper.setGone(R.id.ll_mlv, false);
            helper.setGone(R.id.ll_mlv_layout, false);

        } else {
            helper.setGone(R.id.ll_mlv, true);
        }
        // The amount grant also swaps the trailing pair. v_end and ll_end are hidden when the
        // profit amount is shown and shown when it is hidden.
        if (grossProfitAmount) {
            helper.setGone(R.id.ll_mlje, false);
            helper.setGone(R.id.v_mlje, false);
            helper.setGone(R.id.ll_mlv_layout, false);
            helper.setGone(R.id.v_end, true);
            helper.setGone(R.id.ll_end, true);
        } else {
            helper.setGone(R.id.ll_mlje, true);
            helper.setGone(R.id.v_mlje, true);
            helper.setGone(R.id.v_end, false);
            helper.setGone(R.id.ll_end, false);
        }
        if (lrtbView) {
            helper.setGone(R.id.ll_lrtb, false);
            helper.setGone(R.id.ll_mlv_layout, false);
        } else {
            helper.setGone(R.id.ll_lrtb, true);
        }
        if (lrhbView) {
            helper.setGone(R.id.ll_lrhb, false);
            helper.setGone(R.id.ll_mlv_layout, false);
        } else {
            helper.setGone(R.id.ll_lrhb, true);
        }
        // Visibility above is applied even when the entity is null; only the values below depend
        // on it.
        RetailEntity entity = item.getRetailEntity();
        if (entity != null) {

            helper.setText(R.id.tv_retail_yeji, NumberUtils.fromat2(entity.getRetailAmount()) + "元");
            helper.setText(R.id.tv_retail_youxiaoyeji, NumberUtils.fromat2(entity.getEffectiveRetailAmount()) + "元");
            // Ratios arrive as fractions and are multiplied by 100 before formatting. For example,
            // 0.125 becomes 12.5 and is shown with a trailing "%".
            helper.setText(R.id.tv_retail_tongbi, "同比:" + NumberUtils.fromat2(entity.getRetailAmountOfSame() * 100) + "%");
            helper.setText(R.id.tv_retail_huanbi, "环比:" + NumberUtils.fromat2(entity.getRetailAmountOfCycle() * 100) + "%");
            ImageView img_retail_tongbi = helper.getView(R.id.img_retail_tongbi);
            ImageView img_retail_huanbi = helper.getView(R.id.img_retail_huanbi);
            // The sign of the ratio picks the arrow: zero or above gets ic_red_up, below zero gets
            // ic_green_down. The same rule is used for every comparison icon in this adapter.
            if (entity.getRetailAmountOfSame() * 100 >= 0) {
                img_retail_tongbi.setImageResource(R.mipmap.ic_red_up);
            } else {
                img_retail_tongbi.setImageResource(R.mipmap.ic_green_down);
            }
            if (entity.getRetailAmountOfCycle() * 100 >= 0) {
                img_retail_huanbi.setImageResource(R.mipmap.ic_red_up);
            } else {
                img_retail_huanbi.setImageResource(R.mipmap.ic_green_down);
            }
            helper.setText(R.id.tv_retail_chengjiao, "" + NumberUtils.fromat2(entity.getRetailDeals()));
            helper.setText(R.id.tv_retail_shaoshoushuliang, "" + NumberUtils.fromat2(entity.getRetailNumber()));
            helper.setText(R.id.tv_retail_pingjunzhekou, "" + NumberUtils.fromat2(entity.getRetailAverageDiscount()));
            helper.setText(R.id.tv_retail_liandailu, "" + NumberUtils.fromat2(entity.getJointRate()));//连带率
            helper.setText(R.id.tv_retail_junkedanjia, "¥" + NumberUtils.fromat2(entity.getRetaiGuestUnitPrice()));//客单价
            helper.setText(R.id.tv_retail_huixiaobi, NumberUtils.fromat2(entity.getMemberSalesPercentage() * 100) + "%");//会销比
            helper.setText(R.id.tv_retail_yingyemengdian, "" + NumberUtils.fromat2(entity.getRetailCustomerNumber()));//营业门店
            helper.setText(R.id.tv_retail_mendianzongshu, "" + NumberUtils.fromat2(entity.getToTalRetailCustomerNumber()));//门店总数

            helper.setText(R.id.tv_gross_profit, "¥" + NumberUtils.fromat2(entity.getRetailProfitAmount()));//毛利金额
            helper.setText(R.id.tv_retail_maolilv, NumberUtils.fromat2(entity.getRetailProfitRate() * 100) + "%");//毛利率
            helper.setText(R.id.tv_retail_liruntongbi, NumberUtils.fromat2(entity.getRetailProfitAmountOfSame() * 100) + "%");//利润同比
            helper.setText(R.id.tv_retail_lirunhuanbi, NumberUtils.fromat2(entity.getRetailProfitAmountOfCycle() * 100) + "%");//利润环比
            ImageView img_retail_liruntongbi = helper.getView(R.id.img_retail_liruntongbi);
            ImageView img_retail_lirunhuanbi = helper.getView(R.id.img_retail_lirunhuanbi);
            if (entity.getRetailProfitAmountOfSame() * 100 >= 0) {
                img_retail_liruntongbi.setImageResource(R.mipmap.ic_red_up);
            } else {
                img_retail_liruntongbi.setImageResource(R.mipmap.ic_green_down);
            }
            if (entity.getRetailProfitAmountOfCycle() * 100 >= 0) {
                img_retail_lirunhuanbi.setImageResource(R.mipmap.ic_red_up);
            } else {
                img_retail_lirunhuanbi.setImageResource(R.mipmap.ic_green_down);
            }


            // The bar receives the rate as an integer percent truncated by the cast, while the
            // label uses the formatted value. A rate of 0.756 gives progress 75 and a label built
            // from 75.6.
            helper.setText(R.id.tv_retail_quannianjihua, "全年目标:" + NumberUtils.fromat2(entity.getYearlyIndicators()) + "元");
            helper.setText(R.id.tv_retail_yiwancheng, "已完成:" + NumberUtils.fromat2(entity.getYearlyRetailAmount()) + "元");
            GradientProgressView gradProgress_retail_quannina = helper.getView(R.id.progress_retail_quannina);
            String progressText = NumberUtils.fromat2(entity.getYearlyRetailFinishingRate() * 100);
            gradProgress_retail_quannina.setProgress((int) (entity.getYearlyRetailFinishingRate()*100));
            gradProgress_retail_quannina.setProgressText(progressText+"%");
            // The quarterly block has three separate grants. The progress row follows the rate
            // grant, and the completed text follows the amount grant. The whole ll_jidujihua row
            // is hidden only when all three grants are missing.
            helper.setGone(R.id.ll_jidu_progress, !quarterlyRetailCompleteRate);
            helper.setGone(R.id.tv_retail_jiduwancheng, !quarterlyRetailCompletes);
            helper.setGone(R.id.ll_jidujihua, (!quarterlyIndicators && !quarterlyRetailCompleteRate && !quarterlyRetailCompletes));
            // Without the indicator grant the heading keeps only its label, so the target amount
            // is not shown.
            helper.setText(R.id.tv_retail_jidujihua, quarterlyIndicators ? "季度计划:" + NumberUtils.fromat2(entity.getQuarterlyIndicators()) + "元" : "季度计划");
            // The completed amount is written regardless of permission; whether it shows depends
            // only on the setGone call above.
            helper.setText(R.id.tv_retail_jiduwancheng, "已完成:" + NumberUtils.fromat2(entity.getQuarterlyRetailAmount()) + "元");
            GradientProgressView gradProgress_jidu = helper.getView(R.id.progress_jidu);
            String progressText2 = NumberUtils.fromat2(entity.getQuarterlyRetailFinishingRate() * 100);
            gradProgress_jidu.setProgress((int) (entity.getQuarterlyRetailFinishingRate()*100));
            gradProgress_jidu.setProgressText(progressText2+"%");


            // The monthly bar follows the same truncate-for-progress, format-for-label rule as the
            // yearly and quarterly bars.
            helper.setText(R.id.tv_retail_benyuanjihua, "本月计划:" + NumberUtils.fromat2(entity.getMonthlyIndicators()) + "元");
            helper.setText(R.id.tv_retail_benyuanwancheng, "已完成:" + NumberUtils.fromat2(entity.getMonthlyRetailAmount()) + "元");
            GradientProgressView gradProgress_month = helper.getView(R.id.progress_month);
            String progressText3 = NumberUtils.fromat2(entity.getMonthlyRetailFinishingRate() * 100);
            gradProgress_month.setProgress((int) (entity.getMonthlyRetailFinishingRate() * 100));
            gradProgress_month.setProgressText(progressText3+"%");
        }
    }

    /**
     * Fills the VIP card from VIPCountEntity. Head counts get a person suffix, amounts a currency
     * prefix, and the ratio fields are multiplied by 100 into percentages.
     */
    private void setVIP(BaseViewHolder helper, HomeTwoInnerEntity item) {
        VIPCountEntity vipCountEntity = item.getVipCountEntity();
        if (vipCountEntity != null) {
            helper.setText(R.id.tv_vip_total_count, NumberUtils.fromat2(vipCountEntity.getAllvipsl()) + "人");
            helper.setText(R.id.tv_old_vip_total_count,NumberUtils.fromat2(vipCountEntity.getOldvipsl()) + "人");
            helper.setText(R.id.tv_new_add_vip, NumberUtils.fromat2(vipCountEntity.getNewvipsl()) + "人");
            helper.setText(R.id.tv_vip_je, "¥" + NumberUtils.fromat2(vipCountEntity.getVipje()));

            helper.setText(R.id.tv_vip_fugou, NumberUtils.fromat2(vipCountEntity.getFgvipsl()) + "人");
            helper.setText(R.id.tv_vip_fugou_lv, NumberUtils.fromat2(vipCountEntity.getFgvipzb() * 100) + "%");
            helper.setText(R.id.tv_vip_add, NumberUtils.fromat2(vipCountEntity.getNewviphbl() * 100) + "%");
            helper.setText(R.id.tv_vip_xiaofei, NumberUtils.fromat2(vipCountEntity.getVipjehbl() * 100) + "%");
            ImageView img_vip_add = helper.getView(R.id.img_vip_add);
            ImageView img_vip_delete = helper.getView(R.id.img_vip_delete);
            // Arrow icons follow the two cycle ratios; zero counts as up.
            if (vipCountEntity.getNewviphbl() * 100 >= 0) {
                img_vip_add.setImageResource(R.mipmap.ic_red_up);
            } else {
                img_vip_add.setImageResource(R.mipmap.ic_green_down);
            }
            if (vipCountEntity.getVipjehbl() * 100 >= 0) {
                img_vip_delete.setImageResource(R.mipmap.ic_red_up);
            } else {
                img_vip_delete.setImageResource(R.mipmap.ic_green_down);
            }
            helper.setText(R.id.tv_vip_xiao, NumberUtils.fromat2(vipCountEntity.getScxfvipsl()) + "人");
            helper.setText(R.id.tv_vip_huixiaobi, NumberUtils.fromat2(vipCountEntity.getVpxszb() * 100) + "%");
        }
    }

    /**
     * An empty or null list shows img_no_data, hides the chart and returns before any chart setup.
     */
    private void setCategorySales(BaseViewHolder helper, HomeTwoInnerEntity item) {

        List<CategorySalesEntity> categorySalesEntityList = item.getCategorySalesEntityList();
        if (categorySalesEntityList != null && categorySalesEntityList.size() > 0) {
            helper.setGone(R.id.img_no_data, true);
            helper.setGone(R.id.horizontalbarchart, false);
        } else {
            helper.setGone(R.id.img_no_data, false);
            helper.setGone(R.id.horizontalbarchart, true);
            return;
        }
        // name and values are built in the same order, so index i is both the label and the value
        // of bar i.
        List<String> name = new ArrayList<>();
        List<Float> values = new ArrayList<>();
        for (int i = 0; i < categorySalesEntityList.size(); i++) {
            name.add(categorySalesEntityList.get(i).getDlmc() + "");
            values.add((float) categorySalesEntityList.get(i).getXssl());
        }
        HorizontalBarChart mChart = helper.getView(R.id.horizontalbarchart);
        // 获取布局的当前的布局参数(线性布局)
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mChart.getLayoutParams());
        params.width = CommonUtils.getScreenWidth(getContext());
        // Height grows with the number of categories. One category gives 98dp, two give 128dp,
        // three give 168dp, and four or more give 38dp each; for example, 5 categories give 190dp.
        if (name.size() == 1) {
            params.height = CommonUtils.dip2px(getContext(), 98);
        } else if (name.size() == 2) {
            params.height = CommonUtils.dip2px(getContext(), 128);
        } else if (name.size() == 3) {
            params.height = CommonUtils.dip2px(getContext(), 168);
        } else {
            params.height = CommonUtils.dip2px(getContext(), name.size() * 38);
        }
        // 设置布局参数
        mChart.setLayoutParams(params);
        // The axes are set up before the data is loaded, and the labels come from the same name
        // list the bars are built from.
        ChartsUtils.setHorizontalBarChartXAxis(mChart, name, getContext());
        ChartsUtils.setHorizontalBarChartYAxis(mChart, getContext());
        ChartsUtils.loadLHorizontalBarChartDate(mChart, values, getContext());
        // The marker gets the same name list as the axis, and setChartView links it to this chart.
        MyMarkerView mv = new MyMarkerView(getContext(), R.layout.custom_marker_view, name);
        mv.setChartView(mChart); // For bounds control
        mChart.setMarker(mv);
        // 刷新界面
        mChart.invalidate();
    }

    /**
     * 品牌汇总
     */
    private void setBrandSales(BaseViewHolder helper, HomeTwoInnerEntity item) {
        // Brand summary, bound into the type 3 layout. An empty or null list shows img_no_data and
        // returns. Otherwise a new HomeBrandSalesAdapter is built on every bind and given the
        // current isBrandShort value, so the sort state stays the same after a rebind.
        List<BrandSalesEntity> brandSalesEntityList = item.getBrandSalesEntityList();
        if(brandSalesEntityList!=null && brandSalesEntityList.size()>0){
            helper.setVisible(R.id.img_no_data,false);
            helper.setVisible(R.id.rcv_region_sall,true);
        }else {
            helper.setVisible(R.id.img_no_data,true);
            helper.setVisible(R.id.rcv_region_sall,false);
            return;
        }
        RecyclerView mRecyclerView = helper.getView(R.id.rcv_region_sall);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        HomeBrandSalesAdapter adapter = new HomeBrandSalesAdapter(brandSalesEntityList);
        adapter.setShort(isBrandShort);
        mRecyclerView.setAdapter(adapter);
        // A tap on row 0 toggles the sort. The first tap sorts ascending by getXsje and the next
        // tap sorts descending.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                List<BrandSalesEntity> list = adapter.getData();
                if(list!=null && list.size()>0){
                    if(position==0){
                        LogUtils.i("品牌汇总开始排序"+isBrandShort);
                        // subList(1, size) is a view, so sorting it reorders adapter.getData() in
                        // place and keeps element 0 at the top. For example, values [row0, 30, 10,
                        // 20] become [row0, 10, 20, 30] on the first tap.
                        List<BrandSalesEntity> data = list.subList(1, list.size());
                        if(!isBrandShort){
                            isBrandShort = true;
                            // List.sort and Comparator.comparingDouble need API 24, hence the
                            // SDK_INT check. Below that level the flag still flips.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                data.sort(Comparator.comparingDouble(BrandSalesEntity::getXsje));
                            }
                        }else {
                            isBrandShort = false;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                data.sort(Comparator.comparingDouble(BrandSalesEntity::getXsje).reversed());
                            }
                        }
                        ((HomeBrandSalesAdapter) adapter).setShort(isBrandShort);
                        // notifyDataSetChanged redraws every row after the in-place sort and the
                        // setShort update.
                        adapter.notifyDataSetChanged();
                    }
                }

            }
        });
    }
    /**
     *客户，欠款 复用 区域销售情况 显示样式
     */
    private void setCustomerDebt(BaseViewHolder helper, HomeTwoInnerEntity item) {
        List<CustomerDebtEntity> customerDebtEntityList = item.getCustomerDebtEntityList();
        if(customerDebtEntityList!=null && customerDebtEntityList.size()>0){
            helper.setVisible(R.id.img_no_data,false);
            helper.setVisible(R.id.rcv_region_sall,true);
        }else {
            helper.setVisible(R.id.img_no_data,true);
            helper.setVisible(R.id.rcv_region_sall,false);
            return;
        }
        RecyclerView rcv = helper.getView(R.id.rcv_region_sall);
        rcv.setLayoutManager(new LinearLayoutManager(getContext()));
        HomeCustomerDebtAdapter adapter = new HomeCustomerDebtAdapter(customerDebtEntityList);
        rcv.setAdapter(adapter);
    }

    /**
     * Fills the guide task card. A null entity shows img_no_data and hides ll_daogou, and the
     * values are written only when it is present.
     */
    private void setGuidTask(BaseViewHolder helper, HomeTwoInnerEntity item){
        GuiderTaskEntity guiderTaskEntity = item.getGuiderTaskEntity();
        if(guiderTaskEntity!=null){
            helper.setVisible(R.id.img_no_data,false);
            helper.setVisible(R.id.ll_daogou,true);
        }else {
            helper.setVisible(R.id.img_no_data,true);
            helper.setVisible(R.id.ll_daogou,false);
        }
        if(guiderTaskEntity!=null){
            helper.setText(R.id.tv_guid_total,guiderTaskEntity.getCount());
            helper.setText(R.id.tv_guid_areal,guiderTaskEntity.getDoneCount());
            helper.setText(R.id.tv_guid_undone,guiderTaskEntity.getNotDoneCount());
            helper.setText(R.id.tv_guid_undone,guiderTaskEntity.getNotDoneCount());
            helper.setText(R.id.tv_guid_yuqi,guiderTaskEntity.getExpectDone());
            CircleProgressBar mColorArcProgressBar = helper.getView(R.id.color_progress_view);
            mColorArcProgressBar.setMaxStepNum(100);
            // The ring's maximum is set to 100 before update. The rate goes through fromat2 and is
            // parsed back to a Double, so the ring receives the formatted value, not the raw one.
            mColorArcProgressBar.update(Double.valueOf(NumberUtils.fromat2(guiderTaskEntity.getRate())),1000,"完成率");
        }
    }

    /**
     * Delivery and wholesale card. Like setRetail, it scans a permission list
     * (fahuokehuzhuangkuangPermission) for four upper-cased field codes; each flag defaults to
     * false, and a later duplicate code wins.
     */
    private void setWholeSale(BaseViewHolder helper, HomeTwoInnerEntity item) {
        boolean isShowProfit = false;//利润率
        boolean lrtbView = false;//利润同比
        boolean lrhbView = false;//利润环比
        boolean lrje = false;//利润金额
        for (int i = 0; i < BaseApplication.mInstance.fahuokehuzhuangkuangPermission.size(); i++) {
            switch (BaseApplication.mInstance.fahuokehuzhuangkuangPermission.get(i).getFieldCode().toUpperCase()) {
                case "WHOLESALEPROFITRATE":
                    isShowProfit = BaseApplication.mInstance.fahuokehuzhuangkuangPermission.get(i).isHasPermission();
                    break;
                case "WHOLESALEPROFITAMOUNT":
                    lrje = BaseApplication.mInstance.fahuokehuzhuangkuangPermission.get(i).isHasPermission();
                    break;
                case "WHOLESALEPROFITAMOUNTOFSAME":
                    lrtbView = BaseApplication.mInstance.fahuokehuzhuangkuangPermission.get(i).isHasPermission();
                    break;
                case "WHOLESALEPROFITAMOUNTOFCYCLE":
                    lrhbView = BaseApplication.mInstance.fahuokehuzhuangkuangPermission.get(i).isHasPermission();
                    break;
            }
        }

        LogUtils.i(isShowProfit+"===setWholeSale======"+lrje+"====="+lrtbView+"=========="+lrhbView);
        // The profit rate grant controls both the rate text and its progress bar. Each other grant
        // controls one view or row.
        if(isShowProfit){
            helper.setGone(R.id.tv_send_lrl,false);
            helper.setGone(R.id.gradProgress_lirun,false);
        }else {
            helper.setGone(R.id.tv_send_lrl,true);
            helper.setGone(R.id.gradProgress_lirun,true);
        }
        if(lrje){
            helper.setGone(R.id.tv_fahuo_lvje,false);
        }else {
            helper.setGone(R.id.tv_fahuo_lvje,true);
        }
        if(lrtbView){
            helper.setGone(R.id.ll_whole_tongbi,false);
        }else {
            helper.setGone(R.id.ll_whole_tongbi,true);
        }
        if(lrhbView){
            helper.setGone(R.id.ll_whole_huanbi,false);
        }else {
            helper.setGone(R.id.ll_whole_huanbi,true);
        }

        // A missing WholeSaleEntity or a null WholeSaleView stops binding after the visibility
        // step, so the previous text stays in the recycled views.
        WholeSaleEntity wholeSaleEntity = item.getWholeSaleEntity();
        if (wholeSaleEntity != null) {
            WholeSaleEntity.WholeSaleViewDTO entity = wholeSaleEntity.getWholeSaleView();
            if (entity == null){
                return;
            }
            helper.setText(R.id.tv_fahuo_num, NumberUtils.fromat2(entity.getWholeSaleNumber()) + "件");
            double money = entity.getWholeSaleAmount();
            helper.setText(R.id.tv_fahuo_je, "¥" + NumberUtils.fromat2(money));
            helper.setText(R.id.tv_whole_pjzk, NumberUtils.fromat2(entity.getWholesaleAverageDiscount()) + "折");
            helper.setText(R.id.tv_whole_danjia, "¥" + NumberUtils.fromat2(entity.getWholesaleAverageUnitPrice()));

            // The bar shows sales against the standard amount, while its label shows the sales
            // amount itself. For example, 8000 against 10000 gives progress 80 with a label built
            // from 8000.
            double targetMoney = entity.getWholesaleStandardAmount();
            helper.setText(R.id.tv_whole_bzje, "¥" + NumberUtils.fromat2(targetMoney));
            helper.setText(R.id.tv_whole_pfkh, NumberUtils.fromat2(entity.getWholesaleCustomerNumber()) + "家 共" + NumberUtils.fromat2(entity.getToTalWholesaleCustomerNumber()) + "家");
            GradientProgressView gradientProgressForView = helper.getView(R.id.gradProgress_fahuo);
            LogUtils.i("===="+money / targetMoney);
            gradientProgressForView.setProgress((int) (money / targetMoney * 100));
            gradientProgressForView.setProgressText(NumberUtils.fromat2(money));
            helper.setText(R.id.tv_whole_tongbi, NumberUtils.fromat2(entity.getWholeSaleAmountOfSame() * 100) + "%");
            helper.setText(R.id.tv_whole_huanbi, NumberUtils.fromat2(entity.getWholeSaleAmountOfCycle() * 100) + "%");
            ImageView img_wholse_tongbi = helper.getView(R.id.img_wholse_tongbi);
            ImageView img_wholse_huanbi = helper.getView(R.id.img_wholse_huanbi);
            if (entity.getWholeSaleAmountOfSame() * 100 >= 0) {
                img_wholse_tongbi.setImageResource(R.mipmap.ic_red_up);
            } else {
                img_wholse_tongbi.setImageResource(R.mipmap.ic_green_down);
            }
            if (entity.getWholeSaleAmountOfCycle() * 100 >= 0) {
                img_wholse_huanbi.setImageResource(R.mipmap.ic_red_up);
            } else {
                img_wholse_huanbi.setImageResource(R.mipmap.ic_green_down);
            }
            helper.setText(R.id.tv_send_lr_yjje,"业绩¥"+NumberUtils.fromat2(entity.getWholeSaleAmount()));
            helper.setText(R.id.tv_send_lrl,"  利润率"+NumberUtils.fromat2(entity.getWholesaleProfitRate()*100)+"%");
            helper.setText(R.id.tv_whole_tongbi_lr, NumberUtils.fromat2(entity.getWholesaleProfitAmountOfSame() * 100) + "%");
            helper.setText(R.id.tv_whole_huanbi_lr, NumberUtils.fromat2(entity.getWholesaleProfitAmountOfCycle() * 100) + "%");
            ImageView img_wholse_tongbi_lr = helper.getView(R.id.img_wholse_tongbi_lr);
            ImageView img_wholse_huanbi_lr = helper.getView(R.id.img_wholse_huanbi_lr);
            if (entity.getWholesaleProfitAmountOfSame() * 100 >= 0) {
                img_wholse_tongbi_lr.setImageResource(R.mipmap.ic_red_up);
            } else {
                img_wholse_tongbi_lr.setImageResource(R.mipmap.ic_green_down);
            }
            if (entity.getWholesaleProfitAmountOfCycle() * 100 >= 0) {
                img_wholse_huanbi_lr.setImageResource(R.mipmap.ic_red_up);
            } else {
                img_wholse_huanbi_lr.setImageResource(R.mipmap.ic_green_down);
            }
            helper.setText(R.id.tv_whole_lirunlv,NumberUtils.fromat2(entity.getWholesaleProfitRate()*100)+"%");
            // Debt and repayment are concatenated without fromat2, so they appear in the default
            // string form of whatever type the getters return.
            helper.setText(R.id.tv_whole_dangqianqiankuan,"¥"+entity.getDebtAmount());
            helper.setText(R.id.tv_whole_repayment_amount,"¥"+entity.getRepaymentAmount());
            GradientProgressView gradProgress_profit = helper.getView(R.id.gradProgress_lirun);
            // The profit bar takes the rate as a truncated integer percent, while its label shows
            // the profit amount rather than the rate.
            gradProgress_profit.setProgress((int) (entity.getWholesaleProfitRate() * 100));
            gradProgress_profit.setProgressText(NumberUtils.fromat2(entity.getWholesaleProfitAmount()));
            helper.setText(R.id.tv_fahuo_lvje,"¥"+NumberUtils.fromat2(entity.getWholesaleProfitAmount()));

        }
    }


    /**
     * Sets up a CombinedChart for daily bars and a line. It turns off the description, legend,
     * grid background, bar shadow, borders, pinch zoom and scaling, but keeps dragging. X labels
     * sit at the bottom with granularity 1, so there is at most one label per integer index,
     * matching the Entry x values, which are list indices.
     */
    private void initChart(CombinedChart mChart) {

        // 不显示图表的说明 默认是显示的
        mChart.getDescription().setEnabled(false);

        mChart.setBackgroundColor(Color.WHITE);//设置背景颜色
        // 不绘制网格背景
        mChart.setDrawGridBackground(false);
        // 不绘制柱状阴影
        mChart.setDrawBarShadow(false);

        // 高亮时不高亮整条柱
        mChart.setHighlightFullBarEnabled(false);
        // 设置是否显示边框绘制   true 显示边框 false反之
        mChart.setDrawBorders(false);
        // 设置是否可以双指缩放
        mChart.setPinchZoom(false);
        // 是否可以拖拽
        mChart.setDragEnabled(true);
        // 是否可以缩放
        mChart.setScaleEnabled(false);
        // 隐藏图例
        Legend l = mChart.getLegend();
        l.setEnabled(false);


        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setDrawGridLines(false);
        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setDrawAxisLine(false);
        rightAxis.setDrawAxisLine(false);
        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        xAxis.setLabelRotationAngle(0f);
        //x轴不显示竖坐标
        xAxis.setDrawGridLines(false);


    }


    /**
     * Builds the daily chart in this order: first the x-axis formatter, then the line and bar data
     * together in one CombinedData. getBarData also sets the x-axis range, and both happen before
     * setData and invalidate.
     */
    private void showDataOnChart(CombinedChart mChart, List<WholeSaleEntity.DayWholeSalesDTO> dayData) {

        setAxisXBottom(mChart, dayData);
        //bar数据和line数据加入到combinedData内
        CombinedData combinedData = new CombinedData();
        combinedData.setData(getLineData(dayData));
        combinedData.setData(getBarData(mChart, dayData));
        mChart.setData(combinedData);
        // 绘制图表
        mChart.invalidate();
    }

    /**
     * 设置x轴的内容显示  标签个数X的刻度
     */
    private void setAxisXBottom(CombinedChart mChart, final List<WholeSaleEntity.DayWholeSalesDTO> dayData) {
        XAxis xAxis = mChart.getXAxis();
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                try {
                    return dayData.get((int) value).getDaynumber() + "日";
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return "";
            }
        });
        // 设置标签的个数
        if (dayData.size() == 3) {
            xAxis.setLabelCount(dayData.size(), true);
        } else {
            xAxis.setLabelCount(dayData.size() - 1, false);
        }
    }

    /**
     * 绘制线图模块
     */
    public LineData getLineData(List<WholeSaleEntity.DayWholeSalesDTO> dayData) {
        int L_COLORS = ContextCompat.getColor(getContext(), R.color.ze_xian_color);
        LineData d = new LineData();
        // 数据点对象
        List<Entry> values1 = new ArrayList<>();
        // 动态加入数据
        for (int i = 0; i < dayData.size(); i++) {
            values1.add(new Entry(i, Float.valueOf("" + dayData.get(i).getPfje())));
        }
        /**
         * 创建具体的线对象
         */
        LineDataSet set = new LineDataSet(values1, "金额");
        //纵轴绘制在右
        set.setAxisDependency(YAxis.AxisDependency.RIGHT);
        set.setColor(L_COLORS);
        set.setCircleColor(L_COLORS);
        //线的圆点半径
        set.setCircleRadius(3f);
        //线的宽度
        set.setLineWidth(2f);
        //线的文字大小
        set.setValueTextSize(12f);
        // 设置线的内容颜色
        set.setValueTextColor(L_COLORS);
        //填充
        d.addDataSet(set);
        // Values are not drawn on the points, so the text size and color above only take effect if
        // drawing is turned on.
        d.setDrawValues(false);
        return d;
    }

    /**
     * 绘制bar图线
     */
    public BarData getBarData(CombinedChart mChart, List<WholeSaleEntity.DayWholeSalesDTO> dayData) {
        int B_BAR = ContextCompat.getColor(getContext(), R.color.hor_color);
        BarData d = new BarData();

        List<BarEntry> entries = new ArrayList<>();
        for (int i = 0; i < dayData.size(); i++) {
            entries.add(new BarEntry(i, Float.valueOf("" + dayData.get(i).getSl())));
        }
        BarDataSet set = new BarDataSet(entries, "数量");
        //纵轴坐标的值选用左边
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        set.setColor(B_BAR);
        //文字大小
        set.setValueTextSize(10f);

        //填充
        d.addDataSet(set);

        // Bars take 0.6 of each x unit. The axis runs from -0.5 to n - 0.5, which centers the
        // first and last bars with half a unit of margin; for example, 5 bars give the range -0.5
        // to 4.5.
        float barWidth = 0.6f;
        d.setBarWidth(barWidth);
        d.setDrawValues(false);

        mChart.getXAxis().setAxisMinimum(-0.5f);
        mChart.getXAxis().setAxisMaximum((float) (entries.size() - 0.5));
        return d;
    }

    /**
     * An empty or null ranking list returns without touching any view. Otherwise a new
     * HomeRankAdapter is built on each bind.
     */
    private void setRanking(BaseViewHolder helper, HomeTwoInnerEntity item) {
        List<RankingEntity> rankingEntityList = item.getRankingEntityList();
        if(rankingEntityList!=null && rankingEntityList.size()>0){

        }else {
            return;
        }
        RecyclerView mRecyclerView = helper.getView(R.id.rcv_rank);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        HomeRankAdapter adapter = new HomeRankAdapter(rankingEntityList);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                List<RankingEntity> data = adapter.getData();
                RankingEntity entity = data.get(position);
                rankClickListener.click(entity.getPxlx());
            }
        });
    }

    /**
     * Registers the listener that receives ranking row taps. Binding of type 5 uses whatever value
     * is stored when a tap happens.
     */
    public void setRankClickListener(RankClickListener listener) {
        this.rankClickListener = listener;
    }

    /**
     * 区域销售详情
     */
    private void setRegionSale(BaseViewHolder helper, HomeTwoInnerEntity item) {
        RegionalSalesEntity regionalSalesEntity = item.getRegionalSalesEntity();
        if(regionalSalesEntity == null){
            return;
        }
        List<RegionalSalesEntity.EntitiesDTO> entitiesDTOList = regionalSalesEntity.getEntities();
        if(entitiesDTOList!=null && entitiesDTOList.size()>0){
            if(entitiesDTOList.size()>1){
                LogUtils.i("=========="+entitiesDTOList.get(1).getQymcTitle());
            }
            helper.setVisible(R.id.img_no_data,false);
            helper.setVisible(R.id.rcv_region_sall,true);
        }else {
            helper.setVisible(R.id.img_no_data,true);
            helper.setVisible(R.id.rcv_region_sall,false);
            return;
        }
        RecyclerView mRecyclerView = helper.getView(R.id.rcv_region_sall);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        HomeRegoinSallAdapter adapter = new HomeRegoinSallAdapter(entitiesDTOList);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The tap is handled only when the tapped row's img_statue view can be found,
                // because the header arrow is switched along with the sort.
                ImageView iv = (ImageView) adapter.getViewByPosition(position, R.id.img_statue);
                List<RegionalSalesEntity.EntitiesDTO> list = adapter.getData();
                LogUtils.i(list.size());
                if(iv!=null){
                    if(list!=null && list.size()>0){
                        if(position==0){
                            // As in setBrandSales, the subList view is sorted in place by getXsje
                            // while row 0 stays first. The arrow shows ic_short_up after an
                            // ascending sort and ic_short_down after a descending one, and isShort
                            // flips on each tap.
                            List<RegionalSalesEntity.EntitiesDTO> data = list.subList(1, list.size());
                            if(!isShort){
                                isShort = true;
                                iv.setImageResource(R.mipmap.ic_short_up);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    data.sort(Comparator.comparingDouble(RegionalSalesEntity.EntitiesDTO::getXsje));
                                }
                            }else {
                                isShort = false;
                                iv.setImageResource(R.mipmap.ic_short_down);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    data.sort(Comparator.comparingDouble(RegionalSalesEntity.EntitiesDTO::getXsje).reversed());
                                }
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });
    }
}
