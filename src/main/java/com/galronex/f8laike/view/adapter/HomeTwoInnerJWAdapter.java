/*
 * Binds a home dashboard list in which each HomeTwoInnerEntity row carries an item type, and the
 * constructor maps types 0, 1, 2, 3 and 5 to the retail, VIP, guide-task, regional-sales and
 * ranking layouts. convert switches on that type. When the row's payload is still null, it calls
 * the owning fragment's getNetData with the type and shows a loading overlay. Otherwise it fills
 * the views through the matching set method and hides the overlay. The retail and wholesale
 * binders first read per-field permission lists from BaseApplication.mInstance to decide which
 * profit rows are visible. The chart helpers turn daily wholesale data into a combined
 * line-and-bar chart. Ranking and region rows host nested RecyclerViews whose child clicks either
 * go to an externally set RankClickListener or re-sort the region list in place, using the
 * adapter-wide isShort flag.
 */
package com.galronex.f8laike.view.adapter;

import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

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
import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.customview.CircleProgressBar;
import com.galronex.f8laike.customview.echart.MyMarkerView;
import com.galronex.f8laike.entity.CategorySalesEntity;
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
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.fragment.HomeTwoInnerJWFragment;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.AxisBase;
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
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Multi-item adapter: the integer passed to each addItemType call must equal the value
 * HomeTwoInnerEntity.getItemType returns for that section, or the row gets no matching layout.
 */
public class HomeTwoInnerJWAdapter extends BaseMultiItemQuickAdapter<HomeTwoInnerEntity, BaseViewHolder> {

    /**
     * Direction of the last region-list sort, shared by every region row this adapter binds. True
     * means the last header click sorted ascending. It starts false, so the first header click
     * sorts ascending.
     */
    private boolean isShort = false;
    /**
     * Receives the pxlx value of a tapped ranking row. The click handler in setRanking calls it
     * directly, so it has to be set through setRankClickListener before a ranking row can be
     * clicked.
     */
    private RankClickListener rankClickListener;

    /**
     * Owning fragment; convert calls its getNetData with an item type whenever that section's
     * payload is still null.
     */
    HomeTwoInnerJWFragment fragment;
    /**
     * Registers one layout per item type. addChildClickViewIds sends taps on the guide detail text
     * and the region header block to the adapter's item-child click listener, whichever row holds
     * those ids.
     */
    public HomeTwoInnerJWAdapter(List<HomeTwoInnerEntity> data, HomeTwoInnerJWFragment frg) {
        super(data);
        addItemType(0,R.layout.item_linshou_jw);
        addItemType(1, R.layout.item_vip_jw);
        addItemType(2, R.layout.item_daogourenwuwangchengqingkuang);
        addChildClickViewIds(R.id.tv_daogou_detail);
        addItemType(3, R.layout.item_quyuxiaoshoushixiangqingkuang);
        addChildClickViewIds(R.id.ll_jw_quxsqk);
        addItemType(5, R.layout.item_xiaoshouzhixing);
        this.fragment=frg;
    }


    /**
     * Works in two phases: it scans the retail child permission list into four flags, shows or
     * hides the profit rows from those flags, and then fills every text and arrow from the
     * RetailEntity. The flags start false, so a field code missing from the list hides its row.
     */
    public  void setRetail(BaseViewHolder holder,HomeTwoInnerEntity item){
        boolean cyclePer=false;
        boolean hasRetailRate=false;
        boolean hasGrossProfit=false;
        boolean samePer=false;

        // toUpperCase makes the field-code match case-insensitive. Codes not listed have no
        // effect, and the three quarterly codes are matched but change nothing. If a code appears
        // twice, the later entry's permission wins.
        for (int i=0;i<BaseApplication.mInstance.lineshouChildPermission.size();i++){
            switch (BaseApplication.mInstance.lineshouChildPermission.get(i).getFieldCode().toUpperCase()){

                case "RETAILPROFITAMOUNTOFCYCLE":
                    //环比
                    cyclePer=BaseApplication.mInstance.lineshouChildPermission.get(i).isHasPermission();
                    break;
                case "RETAILPROFITRATE":
                    //毛利率
                    hasRetailRate=BaseApplication.mInstance.lineshouChildPermission.get(i).isHasPermission();

                    break;
                case "RETAILPROFITAMOUNT":
                    //毛利
                    hasGrossProfit=BaseApplication.mInstance.lineshouChildPermission.get(i).isHasPermission();
                    Log.e("TAG", "setRetail: "+hasGrossProfit );
                    break;
                case "RETAILPROFITAMOUNTOFSAME":
                    //同比
                    samePer=BaseApplication.mInstance.lineshouChildPermission.get(i).isHasPermission();
                    break;
                case "QUARTERLYRETAILFINISHINGRATE":

                    break;
                case "QUARTERLYRETAILAMOUNT":

                    break;
                case "QUARTERLYINDICATORS":
                   //季度指标

                    break;
            }
        }

        // setGone(id, false) shows a row and setGone(id, true) hides it, so each granted flag
        // makes its row visible.
        if (hasRetailRate){
            holder.setGone(R.id.ll_mlv,false);
        }else {
            holder.setGone(R.id.ll_mlv,true);
        }
        // The gross-profit block and the v_end/ll_end block always swap: when profit is granted
        // the trailing block is hidden, and when it is not the trailing block shows. Exactly one
        // of the two is visible.
        if (hasGrossProfit){
            //毛利
            holder.setGone(R.id.ll_mlje,false);
            holder.setGone(R.id.v_mlje,false);
            holder.setGone(R.id.v_end,true);
            holder.setGone(R.id.ll_end,true);
        }else {
            holder.setGone(R.id.ll_mlje,true);
            holder.setGone(R.id.v_mlje,true);
            holder.setGone(R.id.v_end,false);
            holder.setGone(R.id.ll_end,false);
        }
        if (samePer){
            holder.setGone(R.id.ll_lrtb,false);
        }else {
            holder.setGone(R.id.ll_lrtb,true);
        }
        if (cyclePer){
            holder.setGone(R.id.ll_lrhb,false);
        }else {
            holder.setGone(R.id.ll_lrhb,true);
        }

        // convert only calls this method once getRetailEntity is non-null, so the guard matters
        // only for other callers. In that case the visibility changes above still apply but no
        // text is written.
        RetailEntity retail=item.getRetailEntity();
        if(retail!=null){
            holder.setText(R.id.tv_retail_yeji, NumberUtils.fromat2(retail.getRetailAmount()) + "元");
            holder.setText(R.id.tv_retail_youxiaoyeji, NumberUtils.fromat2(retail.getEffectiveRetailAmount()) + "元");
            // Same-period and cycle ratios arrive as fractions and are multiplied by 100 before
            // formatting. For example, 0.125 becomes 12.5 before NumberUtils.fromat2 formats it,
            // and then the percent sign is appended.
            holder.setText(R.id.tv_retail_tongbi, "同比:" + NumberUtils.fromat2(retail.getRetailAmountOfSame() * 100) + "%");
            holder.setText(R.id.tv_retail_huanbi, "环比:" + NumberUtils.fromat2(retail.getRetailAmountOfCycle() * 100) + "%");
            ImageView imgTb= (ImageView)holder.getView(R.id.img_retail_tongbi);
            ImageView imgHb= (ImageView)holder.getView(R.id.img_retail_huanbi);

            // A zero or positive change gets the red up arrow and only a negative change gets the
            // green down arrow. Multiplying by 100 keeps the sign, so this test matches a test on
            // the raw fraction.
            if(retail.getRetailAmountOfSame()*100>=0){
                imgTb.setImageResource(R.mipmap.ic_red_up);
            }else{
                imgTb.setImageResource(R.mipmap.ic_green_down);
            }

            if(retail.getRetailAmountOfCycle()*100>=0){
                imgHb.setImageResource(R.mipmap.ic_red_up);
            }else{
                imgHb.setImageResource(R.mipmap.ic_green_down);
            }


            holder.setText(R.id.tv_retail_chengjiao, "" + NumberUtils.fromat2(retail.getRetailDeals()));
            holder.setText(R.id.tv_retail_shaoshoushuliang, "" + NumberUtils.fromat2(retail.getRetailNumber()));
            holder.setText(R.id.tv_retail_pingjunzhekou, "" + NumberUtils.fromat2(retail.getRetailAverageDiscount()));
            holder.setText(R.id.tv_retail_liandailu, "" + NumberUtils.fromat2(retail.getJointRate()));
            holder.setText(R.id.tv_retail_junkedanjia, "¥" + NumberUtils.fromat2(retail.getRetaiGuestUnitPrice()));
            holder.setText(R.id.tv_retail_huixiaobi, NumberUtils.fromat2(retail.getMemberSalesPercentage()*100)+"%");
            holder.setText(R.id.tv_retail_yingyemengdian, "" + NumberUtils.fromat2(retail.getRetailCustomerNumber()));
            holder.setText(R.id.tv_retail_mendianzongshu, "" + NumberUtils.fromat2(retail.getToTalRetailCustomerNumber()));
            holder.setText(R.id.tv_gross_profit, "¥" + NumberUtils.fromat2(retail.getRetailProfitAmount()));
            // The profit rate and both profit ratios use the same fraction-times-100 rule. Only
            // the profit same-period text gets an empty-string prefix, which does not change the
            // output.
            holder.setText(R.id.tv_retail_maolilv, NumberUtils.fromat2(retail.getRetailProfitRate()*100)+"%");
            holder.setText(R.id.tv_retail_liruntongbi, "" + NumberUtils.fromat2(retail.getRetailProfitAmountOfSame() * 100) + "%");
            holder.setText(R.id.tv_retail_lirunhuanbi, NumberUtils.fromat2(retail.getRetailProfitAmountOfCycle() * 100) + "%");

            ImageView imgTbProfit= (ImageView)holder.getView(R.id.img_retail_liruntongbi);
            ImageView imgHbProfit= (ImageView)holder.getView(R.id.img_retail_lirunhuanbi);

            if(retail.getRetailProfitAmountOfSame()*100>=0){
                imgTbProfit.setImageResource(R.mipmap.ic_red_up);
            }else{
                imgTbProfit.setImageResource(R.mipmap.ic_green_down);
            }

            if(retail.getRetailProfitAmountOfCycle()*100>=0){
                imgHbProfit.setImageResource(R.mipmap.ic_red_up);
            }else{
                imgHbProfit.setImageResource(R.mipmap.ic_green_down);
            }

            // The quarterly plan block is hidden on every bind, whatever the quarterly permission
            // entries say.
            holder.setGone(R.id.ll_jidujihua,true);

        }

    }

    /**
     * Fills the VIP card from VIPCountEntity, using the same fraction-times-100 and arrow
     * conventions as retail. Only new-VIP growth and VIP spend change get arrows. Nothing is
     * written when the entity is null.
     */
    private void setVIP(BaseViewHolder holder, HomeTwoInnerEntity item) {
        VIPCountEntity vip=item.getVipCountEntity();
        if(vip!=null){
            holder.setText(R.id.tv_vip_total_count,NumberUtils.fromat2(vip.getAllvipsl())+"人");
            holder.setText(R.id.tv_old_vip_total_count,NumberUtils.fromat2(vip.getOldvipsl())+"人");
            holder.setText(R.id.tv_new_add_vip,NumberUtils.fromat2(vip.getNewvipsl())+"人");
            holder.setText(R.id.tv_vip_je,"¥"+NumberUtils.fromat2(vip.getVipje()));
            holder.setText(R.id.tv_vip_fugou,NumberUtils.fromat2(vip.getFgvipsl())+"人");
            holder.setText(R.id.tv_vip_fugou_lv,NumberUtils.fromat2(vip.getFgvipzb()*100)+"%");
            holder.setText(R.id.tv_vip_add,NumberUtils.fromat2(vip.getNewviphbl()*100)+"%");
            holder.setText(R.id.tv_vip_xiaofei,NumberUtils.fromat2(vip.getVipjehbl()*100)+"%");
            ImageView imgAdd= (ImageView)holder.getView(R.id.img_vip_add);
            ImageView imgXf= (ImageView)holder.getView(R.id.img_vip_delete);

            if(vip.getNewviphbl()*100>=0){
                imgAdd.setImageResource(R.mipmap.ic_red_up);
            }else{
                imgAdd.setImageResource(R.mipmap.ic_green_down);
            }

            if(vip.getVipjehbl()*100>=0){
                imgXf.setImageResource(R.mipmap.ic_red_up);
            }else{
                imgXf.setImageResource(R.mipmap.ic_green_down);
            }
            
            holder.setText(R.id.tv_vip_xiao,NumberUtils.fromat2(vip.getScxfvipsl())+"人");
            holder.setText(R.id.tv_vip_huixiaobi,NumberUtils.fromat2(vip.getVpxszb()*100)+"%");
        }
    }

    /**
     * Draws category sales as a horizontal bar chart, one bar per CategorySalesEntity. A null or
     * empty list shows the no-data image and hides the chart instead.
     */
    private void setCategorySales(BaseViewHolder holder, HomeTwoInnerEntity item) {
        List<CategorySalesEntity> mEntity=item.getCategorySalesEntityList();
        if (mEntity!=null && mEntity.size()>0){


            holder.setGone(R.id.img_no_data,true);
            holder.setGone(R.id.horizontalbarchart,false);

        // 生成名称和数量列表
            List<String> mName=new ArrayList<>();
            List<Float> mCount=new ArrayList<>();

            for (int i=0;i<mEntity.size();i++){

                // The name list and the count list are filled in the same loop, so index i in both
                // refers to the same category. The axis labels and the marker depend on that
                // alignment.
                mName.add(mEntity.get(i).getDlmc()+"");
                mCount.add((float) mEntity.get(i).getXssl());
            }

        HorizontalBarChart mChart=holder.getView(R.id.horizontalbarchart);
        // Copies the chart's current layout params into LinearLayout params, which assumes the
        // chart's parent is a LinearLayout. The width is then set to the full screen width.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mChart.getLayoutParams());
        params.width = CommonUtils.getScreenWidth(getContext());
            // The height grows with the number of categories: 1, 2 and 3 get fixed heights of 98,
            // 128 and 168 dp, and any other count gets 38 dp per bar. For example, 5 categories
            // give 190 dp.
            if (mName.size() == 1) {
                params.height = CommonUtils.dip2px(getContext(),  98);
            } else if (mName.size() == 2) {
                params.height = CommonUtils.dip2px(getContext(),  128);
            } else if (mName.size() == 3) {
                params.height = CommonUtils.dip2px(getContext(),  168); }
            else{
                params.height = CommonUtils.dip2px(getContext(),   38*mName.size());
            }
            mChart.setLayoutParams(params);

            // The axes are configured before the bar data is loaded. The marker gets the same name
            // list, so tapping a bar can show its category name.
            ChartsUtils.setHorizontalBarChartXAxis(mChart, mName, getContext());
            ChartsUtils.setHorizontalBarChartYAxis(mChart,getContext());
            ChartsUtils.loadLHorizontalBarChartDate(mChart, mCount ,getContext());

            MyMarkerView mv = new MyMarkerView(getContext(), R.layout.custom_marker_view,  mName);// 点击值时显示值
            mv.setChartView(mChart); // For bounds control
            mChart.setMarker(mv); // Set the marker to the chart
            mChart.invalidate();
      }
       else{
            holder.setGone(R.id.img_no_data,false);
            holder.setGone(R.id.horizontalbarchart,true);
        }

    }

    @Override
    protected void convert(BaseViewHolder holder, HomeTwoInnerEntity item) {
        switch (item.getItemType()){
            case 0:
                if (item.getRetailEntity()==null){
                    fragment.getNetData(0);
                    holder.setVisible(R.id.rl_loading_linshou,true);
                }else {
                    setRetail(holder, item);
                    holder.setVisible(R.id.rl_loading_linshou,false);
                }
                break;
            case 1:
                if (item.getVipCountEntity()==null){
                    fragment.getNetData(1);
                    holder.setVisible(R.id.rl_loading_vip,true);
                }else {
                    setVIP(holder, item);
                    holder.setVisible(R.id.rl_loading_vip,false);
                }
                break;

            case 2:
                if (item.getGuiderTaskEntity()==null){
                    fragment.getNetData(2);
                    holder.setVisible(R.id.rl_loading_daogou,true);
                }else {
                    setGuidTask(holder, item);
                    holder.setVisible(R.id.rl_loading_daogou,false);
                }

                break;
            case 3:
                if (item.getRegionalSalesEntity()==null){
                    fragment.getNetData(3);
                    holder.setVisible(R.id.rl_loading_quyu,true);
                }else {
                    setRegionSale(holder, item);
                    holder.setVisible(R.id.rl_loading_quyu,false);
                }

                break;
            case 5:
                if (item.getRankingEntityList()==null){
                    fragment.getNetData(5);
                    holder.setVisible(R.id.rl_loading_xiaoshou,true);
                }else {
                    setRanking(holder, item);
                    holder.setVisible(R.id.rl_loading_xiaoshou,false);
                }

                break;
            default:
                break;
        }

    }

    /**
     * Switches between the no-data image and the guide content, then writes the task counts and
     * drives the circular progress view. setVisible keeps the hidden view's space, whereas setGone
     * would collapse it.
     */
    private void setGuidTask(BaseViewHolder helper, HomeTwoInnerEntity item) {

        GuiderTaskEntity data=item.getGuiderTaskEntity();
        if(data!=null){
            helper.setVisible(R.id.img_no_data,false);
            helper.setVisible(R.id.ll_daogou,true);
        }else{
            helper.setVisible(R.id.img_no_data,true);
            helper.setVisible(R.id.ll_daogou,false);
        }


        if(data!=null){

            // The getter values are passed straight to setText, with no NumberUtils formatting.
            helper.setText(R.id.tv_guid_total,data.getCount());
            helper.setText(R.id.tv_guid_areal,data.getDoneCount());
            helper.setText(R.id.tv_guid_undone,data.getNotDoneCount());
            helper.setText(R.id.tv_guid_undone,data.getNotDoneCount());
            helper.setText(R.id.tv_guid_yuqi,data.getExpectDone());
            CircleProgressBar mColorArcProgress= (CircleProgressBar) helper.getView(R.id.color_progress_view);
            // With the maximum fixed at 100, the rate is read on a 0 to 100 scale. It goes through
            // fromat2 and is parsed back into a Double, so the bar shows the formatted value
            // rather than the raw one.
            mColorArcProgress.setMaxStepNum(100);
            mColorArcProgress.update(Double.valueOf(NumberUtils.fromat2(data.getRate())),1000,"完成率");
        }
    }

    /**
     * Binds the wholesale card the way setRetail binds retail, with four permission flags read
     * from fahuokehuzhuangkuangPermission and upper-cased before matching. Here one flag controls
     * each of the profit-rate, profit, same-period and cycle rows.
     */
    private void setWholeSale(BaseViewHolder helper, HomeTwoInnerEntity item) {
        boolean per_cyclePer=false;
        boolean per_rateProfit=false;
        boolean per_Profit=false;
        boolean per_onlyProfit=false;

        for (int i=0;i<BaseApplication.mInstance.fahuokehuzhuangkuangPermission.size();i++){
            switch (BaseApplication.mInstance.fahuokehuzhuangkuangPermission.get(i).getFieldCode().toUpperCase()){
                case "WHOLESALEPROFITAMOUNTOFCYCLE":
                    //环比
                    per_cyclePer=BaseApplication.mInstance.fahuokehuzhuangkuangPermission.get(i).isHasPermission();
                    break;
                case "WHOLESALEPROFITRATE":
                    //利率
                    per_rateProfit=BaseApplication.mInstance.fahuokehuzhuangkuangPermission.get(i).isHasPermission();
                    break;
                case "WHOLESALEPROFITAMOUNTOFSAME":
                    //同比
                    per_Profit=BaseApplication.mInstance.fahuokehuzhuangkuangPermission.get(i).isHasPermission();
                    break;
                case "WHOLESALEPROFITAMOUNT":
                    //毛利
                    per_onlyProfit=BaseApplication.mInstance.fahuokehuzhuangkuangPermission.get(i).isHasPermission();
                    break;
            }
        }

        if (per_rateProfit){
            helper.setGone(R.id.ll_lrl,false);
        }else {
            helper.setGone(R.id.ll_lrl,true);
        }
        if (per_onlyProfit){
            helper.setGone(R.id.ll_lr,false);
        }else {
            helper.setGone(R.id.ll_lr,true);
        }
        if (per_Profit){
            helper.setGone(R.id.ll_tb,false);
        }else {
            helper.setGone(R.id.ll_tb,true);
        }
        if (per_cyclePer){
            helper.setGone(R.id.ll_hb,false);
        }else {
            helper.setGone(R.id.ll_hb,true);
        }

        WholeSaleEntity whole=item.getWholeSaleEntity();
        if(whole!=null){
            WholeSaleEntity.WholeSaleViewDTO data=whole.getWholeSaleView();
            List<WholeSaleEntity.DayWholeSalesDTO> wholeData=whole.getDayWholeSales();
            // An empty or missing daily list only reveals the no-data image. Nothing here hides
            // that image again when daily data is present.
            if (wholeData==null||wholeData.size()==0){
                helper.setGone(R.id.img_no_data,false);

            }
            // Without the summary view the method stops after the visibility changes, leaving the
            // card's texts as they were.
            if(data==null){
                return;
            }
            helper.setText(R.id.tv_whole_tongbi,NumberUtils.fromat2(data.getWholeSaleAmountOfSame()*100)+"%");
            helper.setText(R.id.tv_whole_huanbi,NumberUtils.fromat2(data.getWholeSaleAmountOfCycle()*100)+"%");
            ImageView imgTb= (ImageView)helper.getView(R.id.img_wholse_tongbi);
            ImageView imgHb= (ImageView)helper.getView(R.id.img_wholse_huanbi);

            if(data.getWholeSaleAmountOfSame()*100>=0){
                imgTb.setImageResource(R.mipmap.ic_red_up);
            }else{
                imgTb.setImageResource(R.mipmap.ic_green_down);
            }

            if(data.getWholeSaleAmountOfCycle()*100>=0){
                imgHb.setImageResource(R.mipmap.ic_red_up);
            }else{
                imgHb.setImageResource(R.mipmap.ic_green_down);
            }

            helper.setText(R.id.tv_whole_total,NumberUtils.fromat2(data.getToTalWholesaleCustomerNumber()));
            helper.setText(R.id.tv_whole_yewu,NumberUtils.fromat2(data.getWholesaleCustomerNumber()));
            helper.setText(R.id.tv_whole_fahuochengben,"¥"+NumberUtils.fromat2(data.getWholeCostAmount()));

            helper.setText(R.id.tv_whole_lirun,"¥"+NumberUtils.fromat2(data.getWholesaleProfitAmount()));
            helper.setText(R.id.tv_whole_tongbi2,NumberUtils.fromat2(data.getWholesaleProfitAmountOfSame()*100)+"%");
            helper.setText(R.id.tv_whole_huanbi2,NumberUtils.fromat2(data.getWholesaleProfitAmountOfCycle()*100)+"%");

            ImageView imgTb2= (ImageView)helper.getView(R.id.img_wholse_tongbi2);
            ImageView imgHb2= (ImageView)helper.getView(R.id.img_wholse_huanbi2);

            if(data.getWholesaleProfitAmountOfSame()*100>=0){
                imgTb2.setImageResource(R.mipmap.ic_red_up);
            }else{
                imgTb2.setImageResource(R.mipmap.ic_green_down);
            }

            if(data.getWholesaleProfitAmountOfCycle()*100>=0){
                imgHb2.setImageResource(R.mipmap.ic_red_up);
            }else{
                imgHb2.setImageResource(R.mipmap.ic_green_down);
            }

            helper.setText(R.id.tv_whole_lirunlv,NumberUtils.fromat2(data.getWholesaleProfitRate()*100)+"%");
            // Debt and repayment amounts are concatenated as they are, without fromat2, so they
            // show in their type's default string form.
            helper.setText(R.id.tv_whole_dangqianqiankuan,"¥"+data.getDebtAmount());
            helper.setText(R.id.tv_whole_repayment_amount,"¥"+data.getRepaymentAmount());
        }else{
            // A missing WholeSaleEntity only reveals the no-data image; the texts are not cleared.
            helper.setGone(R.id.img_no_data,false);
        }
    }

    /**
     * Sets up a CombinedChart for horizontal dragging with no zoom or scaling, no description and
     * no legend. X granularity 1 keeps one label per integer index, which matches the entries
     * being placed at 0 to n-1.
     */
    private void initChart(CombinedChart data) {
        data.getDescription().setEnabled(false);
        data.setBackgroundColor(Color.WHITE);
        data.setDrawGridBackground(false);
        data.setDrawBarShadow(false);
        data.setHighlightFullBarEnabled(false);
        data.setDrawBorders(false);
        //手势
        data.setPinchZoom(false);
        data.setDragEnabled(true);
        data.setScaleEnabled(false);

        //隐藏图例
        data.getLegend().setEnabled(false);
        //隐藏右侧Y轴网格线
        data.getAxisRight().setDrawGridLines(false);
        //隐藏左侧Y轴线
        data.getAxisLeft().setDrawAxisLine(false);
        //隐藏右侧Y轴线
        data.getAxisRight().setDrawAxisLine(false);
        //设置X轴
        XAxis xAxis=data.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        xAxis.setLabelRotationAngle(0f);
        //隐藏X轴网格
        xAxis.setDrawGridLines(false);

    }


    /**
     * The x formatter is installed first. Then a CombinedData is built holding one line set and
     * one bar set. getBarData also sets the x-axis bounds, and all of this happens before setData
     * and invalidate.
     */
    private void showDataOnChart(CombinedChart mCharts, List<WholeSaleEntity.DayWholeSalesDTO> mDatas) {

        setAxisXBottom(mCharts, mDatas);

        CombinedData combinedData = new CombinedData();
        combinedData.setData(getLineData(mDatas));
        combinedData.setData(getBarData(mCharts, mDatas));

        mCharts.setData(combinedData);
        mCharts.invalidate();
    }

    /**
     * The formatter maps an x value to that day's number followed by 日. The cast truncates toward
     * zero, so -0.5 at the axis minimum maps to index 0 and 2.7 maps to index 2. Any index outside
     * the list throws, and the catch returns an empty label.
     */
    private void setAxisXBottom(CombinedChart chart, List<WholeSaleEntity.DayWholeSalesDTO> dayData) {

        XAxis xAxis = chart.getXAxis();  //chart中获取XAxis对象

        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                try {
                    return dayData.get((int) value).getDaynumber()+"日";
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }
        });
        // Exactly 3 days forces 3 evenly spaced labels. Any other size requests size minus 1
        // labels without forcing, so 7 days ask for 6 labels.
        if (dayData.size() == 3) {
            chart.getXAxis().setLabelCount(dayData.size(), true);
        } else {
            chart.getXAxis().setLabelCount(dayData.size() - 1, false);
        }

    }

    /**
     * Plots the amount pfje against the right y-axis, one point per day index. Each value goes
     * through its string form into Float.valueOf, which throws NumberFormatException if that
     * string is not numeric, for example "null".
     */
    public LineData getLineData(List<WholeSaleEntity.DayWholeSalesDTO> mData) {

        int co= ContextCompat.getColor(getContext(), R.color.ze_xian_color);

        LineData d = new LineData();

        List<Entry> entries = new ArrayList<>();
        for (int index = 0; index < mData.size(); index++) {
            entries.add(new Entry(index, Float.valueOf(mData.get(index).getPfje() + "")));
        }

        // The circle, line and value text all use ze_xian_color. Values are not drawn on the
        // points because setDrawValues is false.
        LineDataSet set = new LineDataSet(entries, "金额");
        set.setAxisDependency(YAxis.AxisDependency.RIGHT);
        set.setColor(co);
        set.setCircleColor(co);
        set.setCircleRadius(3f);
        set.setLineWidth(2f);
        set.setValueTextSize(12f);
        set.setValueTextColor(co);
        d.addDataSet(set);
        d.setDrawValues(false);
        return d;
    }

    /**
     * Plots quantity sl against the left y-axis using the same string-to-Float conversion. Bars
     * take 0.6 of the 1.0 spacing between indices.
     */
    public BarData getBarData(CombinedChart mCharts, List<WholeSaleEntity.DayWholeSalesDTO> mData) {

        int co=ContextCompat.getColor(getContext(), R.color.hor_color);


        BarData d = new BarData();

        List<BarEntry> entries = new ArrayList<>();
        for (int index = 0; index < mData.size(); index++) {
            entries.add(new BarEntry(index, Float.valueOf(mData.get(index).getSl() + "")));
        }

        BarDataSet set = new BarDataSet(entries, "数量");
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        set.setColor(co);
        set.setValueTextSize(10f);
        d.addDataSet(set);

        d.setBarWidth(0.6f);
        d.setDrawValues(false);

        // Padding half a unit on each side keeps the first and last bars from being clipped. For
        // example, 4 days give x bounds of -0.5 to 3.5.
        mCharts.getXAxis().setAxisMinimum(0 - 0.5f);
        mCharts.getXAxis().setAxisMaximum(entries.size() - 0.5f);
        return d;
    }

    /**
     * Each bind creates a new LinearLayoutManager and HomeRankJWAdapter for the nested list. An
     * empty or null list leaves the RecyclerView as it was.
     */
    private void setRanking(BaseViewHolder helper, HomeTwoInnerEntity item) {
        List<RankingEntity> mEntity=item.getRankingEntityList();
        if (mEntity!=null && mEntity.size()>0){
            RecyclerView recyclerView=helper.getView(R.id.rcv_rank);
            LinearLayoutManager manager=new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(manager);
            HomeRankJWAdapter adapter =new HomeRankJWAdapter(mEntity);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // position indexes the nested adapter's own data, so the RankingEntity read
                    // here is the row that was tapped. Its pxlx is what the listener receives.
                    RankingEntity t= (RankingEntity) adapter.getData().get(position);
                    rankClickListener.click(t.getPxlx());
                }
            });
        }
    }

    /**
     * Call before ranking rows can be tapped; the nested click handler uses this listener without
     * a null check.
     */
    public void setRankClickListener(RankClickListener rankClickListener) {
        this.rankClickListener = rankClickListener;
    }

    /**
     * Binds regional sales into a nested list whose row 0 acts as a sortable header. A null entity
     * leaves the row unchanged, and an empty list shows the no-data image.
     */
    private void setRegionSale(BaseViewHolder helper, HomeTwoInnerEntity item) {
        RegionalSalesEntity entity=item.getRegionalSalesEntity();
        if (entity==null){
            return;
        }
        List<RegionalSalesEntity.EntitiesDTO> regionEntity=entity.getEntities();
        if (regionEntity !=null && regionEntity.size()>0){
            helper.setVisible(R.id.img_no_data,false);
            helper.setVisible(R.id.rcv_region_sall,true);
            boolean isJiaWei=false;

            // In release builds the header block is shown when the tenant id equals either of two
            // fixed codes. Otherwise a single fixed code is compared. The result toggles
            // ll_jw_quxsqk, which the constructor registered for child clicks.
            if (ApiConstants.isRelease){
                if ("GYJW".equals(UserManager.getUserxTenantId()) || "ZZQR".equals(UserManager.getUserxTenantId())){
                    isJiaWei=true;
                }
            }else {
                isJiaWei="E3F8".equals(UserManager.getUserxTenantId());
            }
            helper.setVisible(R.id.ll_jw_quxsqk,isJiaWei);
            RecyclerView recyclerView=helper.getView(R.id.rcv_region_sall);
            LinearLayoutManager manager=new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(manager);
            HomeRegoinSallAdapter adapter=new HomeRegoinSallAdapter(regionEntity);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // getViewByPosition returns null when the tapped row is not laid out; nothing
                    // happens then, and no sort takes place.
                    ImageView imageView= (ImageView) adapter.getViewByPosition(position,R.id.img_statue);
                    List<RegionalSalesEntity.EntitiesDTO> mEntity= adapter.getData();
                    LogUtils.i(mEntity.size());
                    if (imageView!=null){
                        if (mEntity!=null && mEntity.size()>0){
                           // 点击表头时按销售金额切换升降序，表头本身不参与排序
                           if (position==0){
                               // subList is a view backed by the adapter's data, so sorting it
                               // reorders entries 1 onward while the header stays at index 0. For
                               // example, [header, A=300, B=100, C=200] sorted ascending becomes
                               // [header, B, C, A].
                               List<RegionalSalesEntity.EntitiesDTO> dtoList=mEntity.subList(1,mEntity.size());
                               // The flag records the direction just applied. When it is true this
                               // click sorts descending and clears it; otherwise it sorts
                               // ascending and sets it. Comparator.comparingDouble needs API level
                               // N, so on older devices only the icon and the flag change.
                               if (isShort){
                                   isShort=false;
                                   imageView.setImageResource(R.mipmap.ic_short_down);
                                   if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                       Collections.sort(dtoList, Comparator.comparingDouble(RegionalSalesEntity.EntitiesDTO::getXsje).reversed());
                                   }
                               }else {
                                   isShort=true;
                                   imageView.setImageResource(R.mipmap.ic_short_up);
                                   if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                       Collections.sort(dtoList, Comparator.comparingDouble(RegionalSalesEntity.EntitiesDTO::getXsje));
                                   }
                               }
                               // notifyDataSetChanged redraws every nested row after the in-place
                               // reorder, because the positions of all rows after the header may
                               // have moved.
                               adapter.notifyDataSetChanged();
                           }

                        }

                    }
                }
            });

        }else {
            helper.setVisible(R.id.img_no_data,true);
            helper.setVisible(R.id.rcv_region_sall,false);
        }

    }

}
