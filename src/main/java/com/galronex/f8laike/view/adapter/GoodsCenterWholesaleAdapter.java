/*
 * Binds ranked wholesale rows: medal images for the first three positions, an "NO.n" label for the
 * rest, the item's name with code and eight numeric fields. Each row also draws a single-series
 * line chart parsed from the item's getFahuo JSON array, where each element has a "date" and an
 * "sl" value. convert parses the array, sets the chart width from the number of points, then calls
 * initX, initY and addData once before setting LineData and redrawing. When the array is absent or
 * empty, a no-data image replaces the chart's scroll view. The ll_wholesale_btn view is registered
 * as a child click view.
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
import com.galronex.f8laike.entity.GoodsCenterGoodsPFEntity;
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

public class GoodsCenterWholesaleAdapter extends BaseQuickAdapter<GoodsCenterGoodsPFEntity.EntitiesBean, BaseViewHolder> {

    public GoodsCenterWholesaleAdapter(List<GoodsCenterGoodsPFEntity.EntitiesBean> data) {
        super(R.layout.item_goods_center_wholesale_list, data);
        addChildClickViewIds(R.id.ll_wholesale_btn);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, GoodsCenterGoodsPFEntity.EntitiesBean item) {
        ImageView img_jiangzhang = helper.getView(R.id.img_jiangzhang);
        TextView tv_line = helper.getView(R.id.tv_line);
        // The rank is the item's zero-based position in the adapter data. Positions 0 to 2 get
        // medals and position 5 shows "NO.6".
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
        // The ratio times 100 is concatenated without formatting, so 0.5 shows as "50.0%".
        helper.setText(R.id.tv_value3, item.getBqzb() * 100.0 + "%");
        helper.setText(R.id.tv_value4, "" + NumberUtils.fromat2(item.getBhNum()));
        helper.setText(R.id.tv_value5, "" + NumberUtils.fromat2(item.getBhc()));
        helper.setText(R.id.tv_value6, "" + NumberUtils.fromat2(item.getBhsl()));
        helper.setText(R.id.tv_value7, "" + NumberUtils.fromat2(item.getThNum()));
        helper.setText(R.id.tv_value8, "" + NumberUtils.fromat2(item.getBqthNum()));

        ArrayList<ILineDataSet> sets = new ArrayList<>();
        LineChart line_chart = helper.getView(R.id.line_chart);
        // The parsed array alone decides whether this row shows a chart or the no-data image.
        JSONArray peisong = JSON.parseArray(item.getFahuo());
        List<String> xList = new ArrayList<>();
        List<Float> list_fahuo = new ArrayList<>();
        if (peisong != null && peisong.size() > 0) {
            helper.setVisible(R.id.img_no_data, false);
            helper.setVisible(R.id.line_chart_scrollview, true);
            // The raw Iterable cast lets each element be read as a JSONObject. "date" becomes the
            // x label and "sl" becomes the plotted value, both at the same index.
            for (JSONObject jsonObject : (Iterable<JSONObject>) (Iterable) peisong) {
                xList.add(jsonObject.getString("date"));
                list_fahuo.add(jsonObject.getFloat("sl"));
            }
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(line_chart.getLayoutParams());
            // Each point gets 50 pixels, so 8 dates make a chart 400 pixels wide inside
            // line_chart_scrollview.
            layoutParams.width = xList.size() * 50;
            line_chart.setLayoutParams(layoutParams);

            // xList is passed here so the axis formatter and the entry indices built in addData
            // refer to the same positions.
            initX(line_chart, xList);
            initY(line_chart);
            // Only one series is added, drawn in the chart_color_58E2D0 colour.
            addData(line_chart, sets, list_fahuo, R.color.chart_color_58E2D0);

            LineData data = new LineData(sets);
            line_chart.setData(data);
            line_chart.invalidate();
        } else {
            helper.setVisible(R.id.img_no_data, true);
            helper.setVisible(R.id.line_chart_scrollview, false);
        }

    }

    /**
     * Styles the left axis as the value scale with grid lines and hides the right axis. The black
     * text colour set last overrides the holo blue set first.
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
     * Hides the legend, the description and pinch zoom, adds chart offsets, and labels the bottom
     * x axis with the dates from xList.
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
                // A position such as 3.0 becomes xList.get(3). Positions below 0 or at or past the
                // list size get an empty label. A granularity of 1 keeps ticks on whole-number
                // positions.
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
     * Each value becomes Entry(index, value), so x is its list position. The set gets the resolved
     * colour and is appended to the caller's sets list.
     */
    private void addData(LineChart mLineChart, ArrayList<ILineDataSet> sets, List<Float> values, int color) {
        ArrayList<Entry> yValues = new ArrayList<>();

        for (int index = 0; index < values.size(); index++) {
            yValues.add(new Entry(index, values.get(index)));
        }

        // The label "year" is not shown, because initX disables the legend.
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
                // The fill edge follows the left axis minimum, read each time the chart draws.
                return mLineChart.getAxisLeft().getAxisMinimum();
            }
        });
        sets.add(set1);
    }
}
