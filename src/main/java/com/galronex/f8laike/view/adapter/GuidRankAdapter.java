/*
 * Binds each ranked entry to one card: the first three positions get a medal image and later ones
 * a "NO.n" label, then amounts, percentage ratios and VIP totals are written into text views.
 * convert gathers six metrics into one list. That list feeds initX, which builds one axis label
 * per metric with its value appended, and initData, which plots the same values on the radar
 * chart. initY only sets up the y axis. Taps on the title bar go to the adapter's child-click
 * listener, not the row click.
 */
package com.galronex.f8laike.view.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.GuidRankEntity;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.UserManager;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.ArrayList;
import java.util.List;

public class GuidRankAdapter extends BaseQuickAdapter<GuidRankEntity.EntitiesBean, BaseViewHolder> {
    public GuidRankAdapter(@Nullable List<GuidRankEntity.EntitiesBean> data) {
        super(R.layout.item_guid_rank_center, data);
        // Registering ll_title_bar lets a tap on it reach the child-click listener that the
        // hosting screen attaches.
        addChildClickViewIds(R.id.ll_title_bar);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, GuidRankEntity.EntitiesBean item) {
        ImageView img_jiangzhang = holder.getView(R.id.img_jiangzhang);
        TextView tv_line = holder.getView(R.id.tv_line);
        // The rank comes from the item's index in the adapter's data list, not from the holder.
        // Indices 0, 1 and 2 pick the three medal images and hide the text label.
        int position = getItemPosition(item);
        if (position == 0) {
            img_jiangzhang.setVisibility(View.VISIBLE);
            img_jiangzhang.setImageResource(R.mipmap.ic_jiangpia_one);
            tv_line.setVisibility(View.GONE);
        } else if (position == 1) {
            img_jiangzhang.setVisibility(View.VISIBLE);
            tv_line.setVisibility(View.GONE);
            img_jiangzhang.setImageResource(R.mipmap.ic_jiangpai_two);
        } else if (position == 2) {
            img_jiangzhang.setVisibility(View.VISIBLE);
            tv_line.setVisibility(View.GONE);
            img_jiangzhang.setImageResource(R.mipmap.ic_jiangpai_three);
        } else {
            tv_line.setVisibility(View.VISIBLE);
            img_jiangzhang.setVisibility(View.GONE);
            tv_line.setText("NO." + (position + 1));
        }

        // The name line is built as "[code]name(store)", and each part goes through
        // CommonUtils.getString.
        holder.setText(R.id.tv_name, "[" + CommonUtils.getString(item.getDydm()) + "]" + CommonUtils.getString(item.getDymc()) + "(" + CommonUtils.getString(item.getSdmc()) + ")");

        holder.setText(R.id.tv_je, "¥" + NumberUtils.fromat2(item.getLsje()));
        holder.setText(R.id.tv_xszs, NumberUtils.fromat2(item.getLssl()));
        holder.setText(R.id.tv_hys, NumberUtils.fromat2(item.getVipsl()));
        holder.setText(R.id.tv_yyjmb, "¥" + NumberUtils.fromat2(item.getMbje()));
        // Both comparison blocks are hidden for one fixed tenant id returned by UserManager and
        // shown for every other tenant.
        holder.setVisible(R.id.ll_guide_rank_huanbi, !"ZZQR".equals(UserManager.getUserxTenantId()));
        holder.setVisible(R.id.ll_guide_rank_tongbi, !"ZZQR".equals(UserManager.getUserxTenantId()));
        // The ratio fields are fractions scaled by 100 before formatting, so 0.15 becomes 15,
        // passes through fromat2, and gets "%" appended.
        holder.setText(R.id.tv_retail_chengjiao, NumberUtils.fromat2(item.getYxyjjetb() * 100) + "%");
        // A negative ratio uses the green color, while zero or a positive ratio uses red; the same
        // rule applies to the next field.
        holder.setTextColor(R.id.tv_retail_chengjiao, item.getYxyjjetb() < 0 ? getContext().getResources().getColor(R.color.green_text_color) : getContext().getResources().getColor(R.color.red_text_color));
        holder.setText(R.id.tv_retail_shaoshoushuliang, NumberUtils.fromat2(item.getYxyjjehb() * 100) + "%");
        holder.setTextColor(R.id.tv_retail_shaoshoushuliang, item.getYxyjjehb() < 0 ? getContext().getResources().getColor(R.color.green_text_color) : getContext().getResources().getColor(R.color.red_text_color));
        holder.setText(R.id.tv_retail_pingjunzhekou, NumberUtils.fromat2(item.getHxb() * 100) + "%");
        // Unlike its neighbours, this value is shown as a plain string with no numeric formatting.
        holder.setText(R.id.tv_retail_liandailu, CommonUtils.getString(item.getDbl()));
        holder.setText(R.id.tv_retail_junkedanjia, NumberUtils.fromat2(item.getNewvipjezb() * 100) + "%");
        holder.setText(R.id.tv_retail_huixiaobi, NumberUtils.fromat2(item.getOldvipjezb() * 100) + "%");
        holder.setText(R.id.tv_retail_yingyemengdian, "¥" + NumberUtils.fromat2(item.getCzje()));
        holder.setText(R.id.tv_retail_mendianzongshu, "¥" + NumberUtils.fromat2(item.getVipje()));
        RadarChart radarChart = holder.getView(R.id.radar_chart);

        holder.setText(R.id.tv_retail_vip_czje,NumberUtils.fromat2(item.getVipczje()));
        holder.setText(R.id.tv_retail_vip_jsje,NumberUtils.fromat2(item.getVipjsje()));
        holder.setText(R.id.tv_retail_czje,NumberUtils.fromat2(item.getCzkczje()));
        holder.setText(R.id.tv_retail_czkjsje,NumberUtils.fromat2(item.getCzkjsje()));

        // The order of the six values matters: initX labels spoke i with data.get(i), and initData
        // adds entries in the same order, so each label sits on its own value. Each getter result
        // goes through its string form and then Float.parseFloat.
        List<Float> data = new ArrayList<>();
        data.add(Float.parseFloat(item.getAvgzk() + ""));
        data.add(Float.parseFloat(item.getLdl() + ""));
        data.add(Float.parseFloat(item.getKdj() + ""));
        data.add(Float.parseFloat(item.getAvgdj() + ""));
        data.add(Float.parseFloat(item.getLssl() + ""));
        data.add(Float.parseFloat(item.getLsbs() + ""));
        // initX runs before initData, so the formatter and styling are in place when the data is
        // set or replaced.
        initX(radarChart, data);
        initY(radarChart);
        initData(radarChart, data);
    }

    /**
     * Turns the six floats into radar entries. A chart that already has a data set, as in a
     * recycled row, gets its entries replaced in place. A new chart gets a freshly styled set, so
     * the styling below runs only the first time a chart receives data.
     */
    private void initData(RadarChart radarChart, List<Float> data) {
        ArrayList<RadarEntry> values = new ArrayList<>();

        for (int i = 0; i < data.size(); i++) {
            values.add(new RadarEntry(data.get(i)));
        }

        // A reused view holder keeps its chart, and the chart keeps its earlier RadarData, so only
        // data set 0 has its entries swapped.
        if (radarChart.getData() != null && radarChart.getData().getDataSetCount() > 0) {
            RadarDataSet set1 = (RadarDataSet) radarChart.getData().getDataSetByIndex(0);
            set1.setEntries(values);
            set1.notifyDataSetChanged();

            // The data set, then the RadarData, then the chart are notified in turn, so bounds and
            // axes are recomputed from the new entries before the next draw.
            radarChart.getData().notifyDataChanged();
            radarChart.notifyDataSetChanged();
        } else {
            // The "year" label is never visible because initX turns the legend off.
            RadarDataSet set1 = new RadarDataSet(values, "year");
            set1.setAxisDependency(YAxis.AxisDependency.RIGHT);
            set1.setLineWidth(2f);
            set1.setFillColor(getContext().getResources().getColor(R.color.number_origi));
            set1.setColor(getContext().getResources().getColor(R.color.number_origi));
            set1.setDrawFilled(true);
            // Values are not drawn at the vertices because the axis labels from initX already
            // carry each number.
            set1.setDrawValues(false);

            ArrayList<IRadarDataSet> dataSetList = new ArrayList<>();
            dataSetList.add(set1);
            RadarData radarData1 = new RadarData(dataSetList);
            radarChart.setData(radarData1);
        }
    }

    /**
     * Turns off the radial y axis and its labels. The remaining settings are applied even though
     * the axis is disabled.
     */
    private void initY(RadarChart radarChart) {
        YAxis yAxis = radarChart.getYAxis();
        yAxis.setEnabled(false);
        yAxis.setTextColor(ColorTemplate.getHoloBlue());
        yAxis.setDrawGridLines(true);
        yAxis.setDrawLabels(false);
        yAxis.setGranularityEnabled(true);  //开启Y轴自定义颗粒度
    }

    /**
     * Builds one label per spoke: a fixed prefix plus that metric's value from fromat2. It also
     * turns off the legend and description and installs a formatter that maps an x value to a
     * label.
     */
    private void initX(RadarChart radarChart, List<Float> data) {
        radarChart.setWebColorInner(Color.LTGRAY);


        // The anonymous formatter captures this list, so each bind replaces the chart's formatter
        // with one that holds the current item's values.
        final List<String> list = new ArrayList<>();
        list.add("平均折" + NumberUtils.fromat2(data.get(0)));
        list.add("连带率" + NumberUtils.fromat2(data.get(1)));
        list.add("客单价" + NumberUtils.fromat2(data.get(2)));
        list.add("平均价" + NumberUtils.fromat2(data.get(3)));
        list.add("总件数" + NumberUtils.fromat2(data.get(4)));
        list.add("总单数" + NumberUtils.fromat2(data.get(5)));

        Legend l = radarChart.getLegend();
        l.setEnabled(false);
        Description description = radarChart.getDescription();
        description.setEnabled(false);

        XAxis xAxis = radarChart.getXAxis();
        // A granularity of 1 keeps labels on whole spoke indices 0 to 5.
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The float index is truncated to an int. An index at or past the list size, such
                // as 6, returns the fixed fallback text instead of throwing.
                int mIndex = (int) value;
                if (mIndex < list.size()) {
                    return list.get(mIndex);
                } else {
                    return "未知";
                }
            }
        });
        xAxis.setTextSize(10f);
        xAxis.setTextColor(Color.BLACK);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

    }
}
