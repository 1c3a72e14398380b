/*
 * Renders a ranked list of CustomCenterBean entries. Each row has a rank marker, eight figures, a
 * name label and a five-point line chart comparing two series. convert fills the texts, then runs
 * the chart through initX, initY and initData in that order, so axes and formatters are configured
 * before data is attached. initData reuses the chart's existing data sets when the chart already
 * holds data, and builds new ones only for an empty chart. Values of magnitude 1000 or more are
 * shown divided by 1000 with a "k" suffix, on the left axis and on the point labels alike.
 */
package com.galronex.f8laike.view.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.CustomCenterBean;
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
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class CustomCenterAdapter extends BaseQuickAdapter<CustomCenterBean.EntitiesBean, BaseViewHolder> {
    public CustomCenterAdapter(List<CustomCenterBean.EntitiesBean> data) {
        super(R.layout.item_custom_center, data);
        // Taps on tv_daogou_detail go to the adapter's item-child click listener, which lets the
        // owner tell a detail tap apart from a row tap.
        addChildClickViewIds(R.id.tv_daogou_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomCenterBean.EntitiesBean item) {
        ImageView imgIcon = helper.getView(R.id.img_jiangzhang);
        TextView txtLine = helper.getView(R.id.tv_line);
        // The rank comes from the item's position in the adapter data. Positions 0, 1 and 2 get
        // the three medal images, and every later position gets a text label.
        int itemPosition = getItemPosition(item);
        if (itemPosition == 0) {
            imgIcon.setVisibility(View.VISIBLE);
            imgIcon.setImageResource(R.mipmap.ic_jiangpia_one);
            txtLine.setVisibility(View.GONE);
        } else if (itemPosition == 1) {
            imgIcon.setVisibility(View.VISIBLE);
            txtLine.setVisibility(View.GONE);
            imgIcon.setImageResource(R.mipmap.ic_jiangpai_two);
        } else if (itemPosition == 2) {
            imgIcon.setVisibility(View.VISIBLE);
            txtLine.setVisibility(View.GONE);
            imgIcon.setImageResource(R.mipmap.ic_jiangpai_three);
        } else {
            // For example, position 3 shows "NO.4". Each branch sets the visibility of both the
            // image and the text, because a reused row may still show the other marker.
            txtLine.setVisibility(View.VISIBLE);
            imgIcon.setVisibility(View.GONE);
            txtLine.setText("NO." + (itemPosition + 1));
        }
        helper.setText(R.id.tv_retail_chengjiao, "¥" + NumberUtils.fromat2(item.getPxje()));
        helper.setText(R.id.tv_retail_shaoshoushuliang, "" + NumberUtils.fromat2(item.getPfxhks()));
        helper.setText(R.id.tv_retail_pingjunzhekou, "" + NumberUtils.fromat2(item.getPfxhsl()));
        helper.setText(R.id.tv_retail_liandailu, "¥" + NumberUtils.fromat2(item.getPfxhje()));
        helper.setText(R.id.tv_retail_junkedanjia, "¥" + NumberUtils.fromat2(item.getQkje()));
        helper.setText(R.id.tv_retail_huixiaobi, "" + NumberUtils.fromat2(item.getPfthks()));

        helper.setText(R.id.tv_retail_yingyemengdian, "" + NumberUtils.fromat2(item.getPfthsl()));
        helper.setText(R.id.tv_retail_mendianzongshu, "¥" + NumberUtils.fromat2(item.getPfthje()));
        // The label is built as "[code]name" by string concatenation, so a null part prints as
        // "null".
        helper.setText(R.id.tv_name, "[" + item.getKhdm() + "]" + item.getKhmc());
        LineChart mLineChart = (LineChart) helper.getView(R.id.line_chart);

        // Axis labels of magnitude 1000 or more are divided by 1000 and rounded half up to two
        // places before the "k" is added. For example, 2500 becomes 2.50 and -1500 becomes -1.50,
        // while 999 is formatted as it stands.
        mLineChart.getAxisLeft().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                if (Math.abs(value) >= 1000 || value <= -1000) {
                    return NumberUtils.fromat2(new BigDecimal(value).divide(new BigDecimal(1000), 2, BigDecimal.ROUND_HALF_UP).doubleValue()) + "k";
                } else {
                    return "" + NumberUtils.fromat2(value);
                }

            }
        });

        // Index 0 holds week_4 and index 4 holds week_bz. dataLists2 uses the matching tb fields
        // in the same order, so the two lines line up point for point.
        List<Double> dataLists1 = new ArrayList<>();
        dataLists1.add(Double.valueOf(item.getWeek_4_pfxsje()));
        dataLists1.add(Double.valueOf(item.getWeek_3_pfxsje()));
        dataLists1.add(Double.valueOf(item.getWeek_2_pfxsje()));
        dataLists1.add(Double.valueOf(item.getWeek_1_pfxsje()));
        dataLists1.add(Double.valueOf(item.getWeek_bz_pfxsje()));

        List<Double> dataLists2 = new ArrayList<>();
        dataLists2.add(Double.valueOf(item.getWeek_4tb_pfxsje()));
        dataLists2.add(Double.valueOf(item.getWeek_3tb_pfxsje()));
        dataLists2.add(Double.valueOf(item.getWeek_2tb_pfxsje()));
        dataLists2.add(Double.valueOf(item.getWeek_1tb_pfxsje()));
        dataLists2.add(Double.valueOf(item.getWeek_bztb_pfxsje()));


        // All three steps run on every bind, because a reused chart view arrives carrying the
        // previous row's setup and data.
        initX(mLineChart);
        initY(mLineChart);
        initData(mLineChart, dataLists1, dataLists2);
    }

    /**
     * Turns both lists into entries whose x is the list index (0 to 4). It then either refreshes
     * the chart's two existing data sets or creates them.
     */
    private void initData(LineChart mLineChart, List<Double> dataLists1, List<Double> dataLists2) {

        ArrayList<Entry> values1 = new ArrayList<>();
        for (int i = 0; i < dataLists1.size(); i++) {
            Double aDouble = dataLists1.get(i);
            // Going through Double.toString and Float.parseFloat yields the float nearest the
            // decimal text. For example, 12.5 becomes 12.5f.
            values1.add(new Entry(i, Float.parseFloat(Double.toString(aDouble))));
        }
        ArrayList<Entry> values2 = new ArrayList<>();
        for (int i = 0; i < dataLists2.size(); i++) {
            Double aDouble = dataLists2.get(i);
            values2.add(new Entry(i, Float.parseFloat(Double.toString(aDouble))));
        }


        // A reused chart still holds LineData from an earlier row. Only the values are swapped, so
        // colours and formatters stay as they are. Notifying at the set, data and chart levels
        // makes the chart recompute its ranges. This branch reads sets 0 and 1, which the else
        // branch creates together.
        if (mLineChart.getData() != null &&
                mLineChart.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) mLineChart.getData().getDataSetByIndex(0);
            set1.setValues(values1);
            set1.notifyDataSetChanged();

            LineDataSet set2 = (LineDataSet) mLineChart.getData().getDataSetByIndex(1);
            set2.setValues(values2);
            set2.notifyDataSetChanged();

            mLineChart.getData().notifyDataChanged();
            mLineChart.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            LineDataSet set1 = new LineDataSet(values1, "year");
            // Point labels use the same "k" rule as the left axis, so a point at 12000 reads like
            // its axis tick.
            set1.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    if (Math.abs(value) >= 1000 || value <= -1000) {
                        return NumberUtils.fromat2(new BigDecimal(value).divide(new BigDecimal(1000), 2, BigDecimal.ROUND_HALF_UP).doubleValue()) + "k";
                    } else {
                        return "" + NumberUtils.fromat2(value);
                    }

                }
            });
            // Both sets are bound to the right axis, while their fill line is placed at the left
            // axis minimum.
            set1.setAxisDependency(YAxis.AxisDependency.RIGHT);
            set1.setColor(getContext().getResources().getColor(R.color.color_3F87FF));
            set1.setCircleColor(getContext().getResources().getColor(R.color.color_3F87FF));
            set1.setLineWidth(2f);
            set1.setCircleRadius(3f);
            set1.setFillAlpha(65);
            set1.setFillColor(getContext().getResources().getColor(R.color.color_3F87FF));
            set1.setDrawCircleHole(false);

            set1.setHighLightColor(getContext().getResources().getColor(R.color.color_3F87FF));
            // The area under the line is filled down to the current left axis minimum rather than
            // to zero.
            set1.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    return mLineChart.getAxisLeft().getAxisMinimum();
                }
            });

            // Mirrors set1 in color_2AF6CA. Its "last year" label, like "year", does not appear on
            // screen because initX disables the legend.
            LineDataSet set2 = new LineDataSet(values2, "last year");
            set2.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    if (Math.abs(value) >= 1000 || value <= -1000) {
                        return NumberUtils.fromat2(new BigDecimal(value).divide(new BigDecimal(1000), 2, BigDecimal.ROUND_HALF_UP).doubleValue()) + "k";
                    } else {
                        return "" + NumberUtils.fromat2(value);
                    }

                }
            });
            set2.setAxisDependency(YAxis.AxisDependency.RIGHT);
            set2.setColor(getContext().getResources().getColor(R.color.color_2AF6CA));
            set2.setCircleColor(getContext().getResources().getColor(R.color.color_2AF6CA));
            set2.setLineWidth(2f);
            set2.setCircleRadius(3f);
            set2.setFillAlpha(65);
            set2.setFillColor(getContext().getResources().getColor(R.color.color_2AF6CA));
            set2.setDrawCircleHole(false);
            set2.setHighLightColor(getContext().getResources().getColor(R.color.color_2AF6CA));
            set2.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    return mLineChart.getAxisLeft().getAxisMinimum();
                }
            });
            // Order matters: set1 must be at index 0 and set2 at index 1, because the reuse branch
            // reads them by those indices.
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1); // add the data sets
            dataSets.add(set2);
            // create a data object with the data sets
            LineData data = new LineData(dataSets);
            mLineChart.setData(data);
        }
    }

    /**
     * Styles the left axis, and the granularity flag stops ticks from repeating one rounded label.
     * Only the left axis is drawn.
     */
    private void initY(LineChart mLineChart) {
        YAxis yAxis = mLineChart.getAxisLeft();
        yAxis.setTextColor(ColorTemplate.getHoloBlue());
        yAxis.setDrawGridLines(true);
        yAxis.setGranularityEnabled(true);
        mLineChart.getAxisRight().setEnabled(false);
    }

    /**
     * Sets chart-wide options: extra margins, no legend, no description and no pinch zoom. It also
     * sets up the bottom x axis, with no grid or axis line.
     */
    private void initX(LineChart mLineChart) {
        mLineChart.setExtraOffsets(15, 10, 10, 10);
        Legend legend = mLineChart.getLegend();
        legend.setEnabled(false);
        mLineChart.setPinchZoom(false);
        mLineChart.getDescription().setEnabled(false);
        XAxis xAxis1 = mLineChart.getXAxis();
        // A granularity of 1 keeps x labels on whole indices, giving one label per data point.
        xAxis1.setGranularity(1f);
        xAxis1.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The index is cast to int and subtracted from 5. Index 0 reads "近5周" and index 4
                // reads "近1周".
                return "近" + (5 - (int) value) + "周";
            }
        });
        xAxis1.setTextSize(11);

        xAxis1.setTextColor(Color.BLACK);
        xAxis1.setDrawGridLines(false);
        xAxis1.setDrawAxisLine(false);
        xAxis1.setPosition(XAxis.XAxisPosition.BOTTOM);
    }


}
