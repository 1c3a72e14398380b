/*
 * Binds ranked retail rows: the first three positions show medal images and every other position
 * shows an "NO.n" label, followed by the item's name with code and eight numeric fields. Each row
 * also draws a line chart from two JSON array strings held on the item, a sales series
 * (getXiaoshou) and a stock series (getKucun). convert clears the chart, parses both arrays, sets
 * the chart width from the number of sales points, then calls initX, initY and addData twice
 * before setting LineData and redrawing. Only the sales entries supply the x-axis dates; stock
 * points are plotted by index, so the nth stock value sits over the nth sales date. When the sales
 * array is absent or empty, a no-data image replaces the chart's scroll view.
 */
package com.galronex.f8laike.view.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.GoodsCenterGoodsLSEntity;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.ArrayList;
import java.util.List;

public class GoodsCenterRetailAdapter extends BaseQuickAdapter<GoodsCenterGoodsLSEntity.EntitiesBean, BaseViewHolder> {

    public GoodsCenterRetailAdapter(List<GoodsCenterGoodsLSEntity.EntitiesBean> data) {
        super(R.layout.item_goods_center_retail_list, data);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, GoodsCenterGoodsLSEntity.EntitiesBean item) {
        ImageView img_jiangzhang = helper.getView(R.id.img_jiangzhang);
        TextView tv_line = helper.getView(R.id.tv_line);
        // The rank comes from the item's position in the adapter data, which is zero-based.
        // Positions 0 to 2 get medals, and position 4, for example, shows "NO.5".
        int index = getItemPosition(item);
        if (index == 0) {
            img_jiangzhang.setVisibility(View.VISIBLE);
            img_jiangzhang.setImageResource(R.mipmap.ic_jiangpia_one);
            tv_line.setVisibility(View.GONE);
        } else if (index == 1) {
            img_jiangzhang.setVisibility(View.VISIBLE);
            tv_line.setVisibility(View.GONE);
            img_jiangzhang.setImageResource(R.mipmap.ic_jiangpai_two);
        } else if (index == 2) {
            img_jiangzhang.setVisibility(View.VISIBLE);
            tv_line.setVisibility(View.GONE);
            img_jiangzhang.setImageResource(R.mipmap.ic_jiangpai_three);
        } else {
            tv_line.setVisibility(View.VISIBLE);
            img_jiangzhang.setVisibility(View.GONE);
            tv_line.setText("NO." + (index + 1));
        }

        helper.setText(R.id.tv_name, CommonUtils.getString(item.getName()) + "(" + CommonUtils.getString(item.getCode()) + ")");
        helper.setText(R.id.tv_value1, "" + NumberUtils.fromat2(item.getNum()));
        helper.setText(R.id.tv_value2, "" + NumberUtils.fromat2(item.getBqNum()));
        // This value is not passed through fromat2; the ratio times 100 is concatenated as it is.
        // A ratio of 0.25 shows as "25.0%".
        helper.setText(R.id.tv_value3, item.getBqzb() * 100.0 + "%");
        helper.setText(R.id.tv_value4, "" + NumberUtils.fromat2(item.getBhNum()));
        helper.setText(R.id.tv_value5, "" + NumberUtils.fromat2(item.getBhc()));
        helper.setText(R.id.tv_value6, "" + NumberUtils.fromat2(item.getBhsl()));
        helper.setText(R.id.tv_value7, "" + NumberUtils.fromat2(item.getLsNum()));
        helper.setText(R.id.tv_value8, "" + NumberUtils.fromat2(item.getKc()));

        ArrayList<ILineDataSet> sets = new ArrayList<>();
        LineChart line_chart = helper.getView(R.id.line_chart);
        // Clearing first removes the data this recycled chart view held for a previous row, before
        // the new data or the no-data state is applied.
        line_chart.clear();
        // Both arrays are parsed up front. The sales array alone decides whether the chart is
        // shown.
        JSONArray xiaoshou = JSON.parseArray(item.getXiaoshou());
        JSONArray kucun = JSON.parseArray(item.getKucun());
        if (xiaoshou != null && xiaoshou.size() > 0) {
            helper.setVisible(R.id.img_no_data, false);
            helper.setVisible(R.id.line_chart_scrollview, true);
            List<String> xList = new ArrayList<>();
            List<Float> list_xiaoshou = new ArrayList<>();
            // The raw Iterable cast lets each element be read as a JSONObject. Each element
            // supplies a date label from "rq" and a value from "sl".
            for (JSONObject jsonObject : (Iterable<JSONObject>) (Iterable) xiaoshou) {
                xList.add(jsonObject.getString("rq"));
                list_xiaoshou.add(jsonObject.getFloat("sl"));
            }
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(line_chart.getLayoutParams());
            // Each point gets 50 pixels of width, so 12 dates make a chart 600 pixels wide. Long
            // histories then extend past the screen inside line_chart_scrollview.
            layoutParams.width = xList.size() * 50;
            line_chart.setLayoutParams(layoutParams);

            // initX must receive the same xList whose indices the entries use as x values.
            initX(line_chart, xList);
            initY(line_chart);

            addData(line_chart, sets, list_xiaoshou, R.color.chart_color_3C98FF);

            List<Float> listKucun = new ArrayList<>();
            // The stock array may be missing even when sales exist. In that case an empty second
            // data set is added.
            if (kucun != null) {
                for (JSONObject jsonObject : (Iterable<JSONObject>) (Iterable) kucun) {
                    listKucun.add(jsonObject.getFloat("sl"));
                }
            }
            // Because it is added second, the stock series is the second data set, drawn in red
            // after the blue sales line.
            addData(line_chart, sets, listKucun, R.color.chart_color_FA5151);
            LineData data = new LineData(sets);
            line_chart.setData(data);
            line_chart.invalidate();
        } else {
            helper.setVisible(R.id.img_no_data, true);
            helper.setVisible(R.id.line_chart_scrollview, false);
        }

    }

    /**
     * Styles the left axis as the value scale with grid lines and hides the right axis. The second
     * text colour set, black, is the one that stays in effect.
     */
    private void initY(LineChart mLineChart) {
        YAxis leftAxis = mLineChart.getAxisLeft();
        leftAxis.setTextColor(ColorTemplate.getHoloBlue());
        leftAxis.setDrawGridLines(true);
        leftAxis.setGranularityEnabled(true);
        leftAxis.setTextColor(getContext().getResources().getColor(R.color.black));

        YAxis rightAxis = mLineChart.getAxisRight();
        rightAxis.setEnabled(false);
    }

    /**
     * Sets up the chart frame and the x axis. It turns off the legend, the description and pinch
     * zoom, adds extra offsets and maps x positions to the date strings in xList.
     */
    private void initX(LineChart mLineChart, List<String> xList) {
        mLineChart.setExtraOffsets(15, 10, 10, 10);
        Legend l = mLineChart.getLegend();
        l.setEnabled(false);

        // 不允许在x轴和y轴上都进行缩放,不能在x轴Y轴同时缩放放大
        mLineChart.setPinchZoom(false);
        mLineChart.getDescription().setEnabled(false);

        XAxis xAxis = mLineChart.getXAxis();
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Entries use indices 0 to n-1 as x, so a value of 2.0 gives xList.get(2). Any
                // value outside that range gets an empty label. A granularity of 1 keeps ticks on
                // whole numbers, so no date is repeated at fractional positions.
                int i = (int) value;
                return i >= 0 && i < xList.size() ? "" + xList.get(i) : "";
            }
        });
        xAxis.setTextSize(11f);
        xAxis.setTextColor(Color.BLACK);

        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
    }

    /**
     * Turns each value into Entry(index, value), so a point's x is its position in the list. It
     * styles the set with the colour resource id resolved through the context and appends it to
     * the caller's sets. The order of calls therefore decides the order of the data sets.
     */
    private void addData(LineChart mLineChart, ArrayList<ILineDataSet> sets, List<Float> values, int color) {
        ArrayList<Entry> yValues = new ArrayList<>();

        for (int index = 0; index < values.size(); index++) {
            yValues.add(new Entry(index, values.get(index)));
        }

        // The label "year" never appears, because initX disables the legend.
        LineDataSet set1 = new LineDataSet(yValues, "year");

        set1.setAxisDependency(YAxis.AxisDependency.RIGHT);
        set1.setColor(getContext().getResources().getColor(color));
        set1.setCircleColor(getContext().getResources().getColor(color));
        set1.setLineWidth(2f);
        set1.setCircleRadius(3f);
        set1.setFillAlpha(65);
        set1.setFillColor(getContext().getResources().getColor(color));
        set1.setDrawCircleHole(false);
        set1.setHighLightColor(getContext().getResources().getColor(color));
        set1.setFillFormatter(new IFillFormatter() {
            @Override
            public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                // The fill edge is read from the left axis minimum each time the chart asks, so it
                // follows that axis's current minimum.
                return mLineChart.getAxisLeft().getAxisMinimum();
            }
        });
        sets.add(set1);
    }
}
