/*
 * Configures MPAndroidChart horizontal bar charts and places PopupWindows on screen. The X-axis
 * setup methods reverse the caller's label list in place. They install formatters that use the
 * axis value as an index into that list. The data loaders also reverse their value list in place
 * and turn each value into a bar at x = index, so a label matches its bar only when both lists
 * start with the same length and order. The Y-axis setup hides the left axis and formats
 * right-axis values, adding a "k" suffix from a thousand up. The popup helpers wait for a posted
 * Runnable before measuring and showing, and the centered one dims the window until the popup is
 * dismissed.
 */
package com.galronex.f8laike.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChartsUtils {

    /**
     * 设置横向柱状图X轴
     */
    public static void setHorizontalBarChartXAxis(HorizontalBarChart horizontalBarChart, List<String> titleList, Context context) {
        //因为MPAndroidChart横向柱图X轴点位是逆序的，所以倒过来
        Collections.reverse(titleList);
        //设置图表的偏移
        horizontalBarChart.setExtraOffsets(10, 20f, 30, 20f);
        //横向柱状图X轴线
        XAxis xAxis = horizontalBarChart.getXAxis();
        xAxis.setTextSize(CommonUtils.dip2px(context, 3f));
        xAxis.setDrawGridLines(false);
        //设置细节
        xAxis.setGranularity(1f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //设置标签数量
        xAxis.setLabelCount(titleList.size());
        // The axis value is used as an index into the reversed list, and granularity 1 keeps it to
        // whole steps. Only the first line of a multi-line title is shown, and anything longer
        // than 7 characters is cut to 6 plus "...". For example, "Quarterly\nTotal" gives
        // "Quarte...". A label of exactly 7 characters is kept whole.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The (int) cast truncates toward zero, and the result must fall inside 0..size-1
                // of titleList, because get throws for any other index.
                String string = titleList.get((int) value);
                if (string.contains("\n")) {
                    String[] split = string.split("\n");
                    if (split[0].length() > 7) {
                        return split[0].substring(0, 6) + "...";
                    } else {
                        return split[0];
                    }
                }
                // Single-line titles get the same cut, so "Inventory" (9 characters) is shown as
                // "Invent...".
                if (string.length() > 7) {
                    return string.substring(0, 6) + "...";
                }
                return string;
            }
        });
    }

    /**
     * 设置横向柱状图X轴
     */
    public static void setHorizontalBarChartXAxis2(HorizontalBarChart horizontalBarChart, List<String> titleList, Context context) {
        //因为MPAndroidChart横向柱图X轴点位是逆序的，所以倒过来
        Collections.reverse(titleList);
        //设置图表的偏移
        horizontalBarChart.setExtraOffsets(10, 0f, 30, 20f);
        //横向柱状图X轴线
        XAxis xAxis = horizontalBarChart.getXAxis();
        xAxis.setTextSize(CommonUtils.dip2px(context, 4f));
        xAxis.setDrawGridLines(false);
        //设置细节
        xAxis.setGranularity(1f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //设置标签数量
        xAxis.setLabelCount(titleList.size());
        // This variant shows the first line of each title untruncated, with no top offset and
        // larger text than the first variant.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                String string = titleList.get((int) value);
                String[] split = string.split("\n");
                return split[0];
            }
        });
    }

    /**
     * 设置横向柱状图Y轴
     */
    public static void setHorizontalBarChartYAxis(HorizontalBarChart horizontalBarChart, Context context) {
        // The left axis is hidden, but its minimum still applies. BarDataSet depends on the left
        // axis by default in MPAndroidChart, so the bars are measured from zero.
        YAxis leftAxis = horizontalBarChart.getAxisLeft();
        leftAxis.setEnabled(false);
        leftAxis.setAxisMinimum(0f);
        //横向柱状图Y轴线
        YAxis rightAxis = horizontalBarChart.getAxisRight();
        rightAxis.setDrawGridLines(false);
        rightAxis.setGranularity(1f);
        rightAxis.setTextSize(CommonUtils.dip2px(context, 3f));
        rightAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Magnitudes of 1000 or more are divided by 1000 and rounded half up to one
                // decimal, so 1250 becomes 1.3 before NumberUtils.fromat2 formats it and "k" is
                // appended.
                if (value >= 1000 || value <= -1000) {
                    BigDecimal decimal = new BigDecimal(value);
                    BigDecimal decimal2 = decimal.divide(new BigDecimal(1000), 1, BigDecimal.ROUND_HALF_UP);
                    return NumberUtils.fromat2(decimal2.doubleValue()) + "k";
                } else {
                    return "" + NumberUtils.fromat2(value);
                }
            }
        });
    }

    /**
     * 设置横向柱状图Y轴
     */
    public static void setHorizontalBarChartYAxis(HorizontalBarChart horizontalBarChart, List<Float> datas, Context context) {
        YAxis leftAxis = horizontalBarChart.getAxisLeft();
        leftAxis.setEnabled(false);
        leftAxis.setAxisMinimum(0f);
        //横向柱状图Y轴线
        YAxis rightAxis = horizontalBarChart.getAxisRight();
        rightAxis.setDrawGridLines(false);
        rightAxis.setGranularity(1f);
        rightAxis.setTextSize(CommonUtils.dip2px(context, 4f));
        rightAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The whole of datas is scanned on every label call. When no entry is positive
                // (all zero, all negative, or an empty list), every axis label gets a "-" prefix.
                // This matches loadLHorizontalBarChartDate2, which plots absolute values.
                boolean isShow = false;
                for (Float str : datas) {
                    if (str > 0) {
                        isShow = true;
                    }
                }
                String show = "";
                if (!isShow) {
                    show = "-";
                }
                if (value >= 1000 || value <= -1000) {
                    BigDecimal decimal = new BigDecimal(value);
                    BigDecimal decimal2 = decimal.divide(new BigDecimal(1000), 1, BigDecimal.ROUND_HALF_UP);
                    return show + NumberUtils.fromat2(decimal2.doubleValue()) + "k";
                } else {
                    return show + NumberUtils.fromat2(value);
                }
            }
        });
    }

    /**
     * 加载横向柱状图数据
     */
    public static void loadLHorizontalBarChartDate2(HorizontalBarChart horizontalBarChart, List<Float> datas, Context context) {
        // The reverse works on the caller's list, so its order changes after the call. The
        // formatter below keeps a reference to this same list, and the sign check does not depend
        // on order.
        horizontalBarChart.setFitBars(true);
        //因为MPAndroidChart横向柱图X轴点位是逆序的，所以倒过来
        Collections.reverse(datas);
        horizontalBarChart.setDescription(null);
        horizontalBarChart.getLegend().setEnabled(false); //去掉下标个颜色
        horizontalBarChart.setFitBars(true);
        horizontalBarChart.setDrawValueAboveBar(true);
        List<BarEntry> entries = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            // Math.abs makes every bar grow from zero in one direction. The sign comes back only
            // as the "-" prefix when no value is positive. With mixed signs such as [-3, 5], no
            // prefix is added and the -3 bar is labeled 3.
            BarEntry barEntry = new BarEntry(1 * i, Math.abs(datas.get(i)));
            entries.add(barEntry);
        }

        BarDataSet bardataset = new BarDataSet(entries, "");
        bardataset.setValueTextSize(CommonUtils.dip2px(context, 4f));
        bardataset.setValueTextColor(Color.BLACK);
        bardataset.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {

                boolean isShow = false;
                for (Float str : datas) {
                    if (str > 0) {
                        isShow = true;
                    }
                }
                String show = "";
                if (!isShow) {
                    show = "-";
                }

                if (value >= 1000 || value <= -1000) {
                    BigDecimal decimal = new BigDecimal(value);
                    // ROUND_UP rounds away from zero, unlike the HALF_UP used by the axis
                    // formatters. So 1210 is labeled 1.3k on the bar, while the axis would show
                    // 1.2k for the same value.
                    BigDecimal decimal2 = decimal.divide(new BigDecimal(1000), 1, BigDecimal.ROUND_UP);
                    return show + NumberUtils.fromat1(decimal2.doubleValue()) + "k";
                } else {
                    return show + NumberUtils.fromat1(value);
                }
            }
        });
        //设置横向柱状图柱子颜色
        List<Integer> colors = generateColors(datas.size());
        bardataset.setColors(colors);
        BarData barData = new BarData(bardataset);
        // Bars sit one x unit apart, so a width of 0.85 leaves a 0.15 gap between neighbours.
        barData.setBarWidth(0.85f);


        //设置数据源
        horizontalBarChart.setData(barData);
        horizontalBarChart.setScaleEnabled(false);//是否支持所有轴的缩放
        horizontalBarChart.setDoubleTapToZoomEnabled(false);
        // The highlight is transparent with alpha 0. Taps still highlight entries and reach
        // selection listeners, but nothing changes on screen.
        bardataset.setHighLightColor(Color.TRANSPARENT); //点击选中的颜色
        bardataset.setHighLightAlpha(0);
        //点击高亮
        horizontalBarChart.setHighlightPerTapEnabled(true);
        //刷新图表
        horizontalBarChart.invalidate();
    }

    /**
     * 加载横向柱状图数据
     */
    public static void loadLHorizontalBarChartDate(HorizontalBarChart horizontalBarChart, List<Float> list, Context context) {
        // Same pipeline as loadLHorizontalBarChartDate2, but values keep their sign, labels get no
        // "-" prefix, and the input list is still reversed in place.
        horizontalBarChart.setFitBars(true);
        //因为MPAndroidChart横向柱图X轴点位是逆序的，所以倒过来
        Collections.reverse(list);
        horizontalBarChart.setDescription(null);
        horizontalBarChart.getLegend().setEnabled(false); //去掉下标个颜色
        horizontalBarChart.setFitBars(true);
        horizontalBarChart.setDrawValueAboveBar(true);
        List<BarEntry> entries = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            BarEntry barEntry = new BarEntry(1 * i, list.get(i));
            entries.add(barEntry);
        }

        BarDataSet bardataset = new BarDataSet(entries, "");
        bardataset.setValueTextSize(CommonUtils.dip2px(context, 4f));
        bardataset.setValueTextColor(Color.BLACK);
        bardataset.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                if (value >= 1000 || value <= -1000) {
                    BigDecimal decimal = new BigDecimal(value);
                    // Here too ROUND_UP moves one-decimal thousands away from zero, for example
                    // -1210 becomes -1.3 before the "k" is appended.
                    BigDecimal decimal2 = decimal.divide(new BigDecimal(1000), 1, BigDecimal.ROUND_UP);
                    return NumberUtils.fromat1(decimal2.doubleValue()) + "k";
                } else {
                    return "" + NumberUtils.fromat1(value);
                }
            }
        });
        //设置横向柱状图柱子颜色
        List<Integer> colors = generateColors(list.size());
        bardataset.setColors(colors);
        BarData barData = new BarData(bardataset);
        barData.setBarWidth(0.85f);


        //设置数据源
        horizontalBarChart.setData(barData);
        horizontalBarChart.setScaleEnabled(false);//是否支持所有轴的缩放
        horizontalBarChart.setDoubleTapToZoomEnabled(false);
        bardataset.setHighLightColor(Color.TRANSPARENT); //点击选中的颜色
        bardataset.setHighLightAlpha(0);
        //点击高亮
        horizontalBarChart.setHighlightPerTapEnabled(true);
        //刷新图表
        horizontalBarChart.invalidate();
    }


    /**
     * Cycles through a fixed ten-color palette by index modulo its length. With count 12 the last
     * two bars reuse the first two colors. A count of zero or less gives an empty list.
     */
    private static List<Integer> generateColors(int count) {
        List<Integer> colors = new ArrayList<>();
        int[] colorArray = new int[]{
                Color.parseColor("#FF6F61"), // Coral
                Color.parseColor("#6B8E23"), // OliveDrab
                Color.parseColor("#4682B4"), // SteelBlue
                Color.parseColor("#FFA500"), // Orange
                Color.parseColor("#9370DB"), // MediumPurple
                Color.parseColor("#20B2AA"), // LightSeaGreen
                Color.parseColor("#FFD700"), // Gold
                Color.parseColor("#63B8FF"), // SkyBlue
                Color.parseColor("#5ECD95"), // lightgreen
                Color.parseColor("#FF69B4")  // Pink
        };

        for (int i = 0; i < count; i++) {
            colors.add(colorArray[i % colorArray.length]);
        }

        return colors;
    }

    /**
     * Nothing is shown when any argument is null or the activity is finishing. A transparent
     * background is supplied only when the popup has none, so the outside-touch dismissal set here
     * has a background to act on. An existing background is left as it is.
     */
    public static void showPopupAboveOrBelow(Activity activity, View anchor, PopupWindow popup) {
        if (activity == null || activity.isFinishing() || anchor == null || popup == null) {
            return;
        }

        // 设置PopupWindow属性
        popup.setFocusable(true);
        popup.setOutsideTouchable(true);
        if (popup.getBackground() == null) {
            popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // 使用post确保anchor已完成布局
        anchor.post(new Runnable() {
            @Override
            public void run() {
                // 测量Popup内容大小
                View contentView = popup.getContentView();
                // AT_MOST with the screen size lets the content take its wrap size, capped at the
                // display.
                int widthSpec = View.MeasureSpec.makeMeasureSpec(
                        activity.getResources().getDisplayMetrics().widthPixels,
                        View.MeasureSpec.AT_MOST);
                int heightSpec = View.MeasureSpec.makeMeasureSpec(
                        activity.getResources().getDisplayMetrics().heightPixels,
                        View.MeasureSpec.AT_MOST);
                contentView.measure(widthSpec, heightSpec);
                int popupWidth = contentView.getMeasuredWidth();
                int popupHeight = contentView.getMeasuredHeight();

                // 获取anchor位置和尺寸
                int[] anchorLocation = new int[2];
                anchor.getLocationOnScreen(anchorLocation);
                int xOffset = anchorLocation[0];
                int yOffset = anchorLocation[1];
                int anchorWidth = anchor.getWidth();
                int anchorHeight = anchor.getHeight();

                // 获取屏幕可用高度（排除状态栏）
                Rect displayFrame = new Rect();
                // The visible display frame leaves out areas such as the status bar. Space above
                // and below is counted from its edges, not from the raw screen.
                anchor.getWindowVisibleDisplayFrame(displayFrame);
                int topOfScreen = displayFrame.top;
                int bottomOfScreen = displayFrame.bottom;

                // 计算下方可用空间
                int spaceBelow = bottomOfScreen - (yOffset + anchorHeight);
                // 计算上方可用空间
                int spaceAbove = yOffset - topOfScreen;

                // 水平居中
                View decorView = activity.getWindow().getDecorView();
                // The popup is centered over the anchor, then clamped first at the left edge and
                // then at the right edge. For example, an anchor at x 900 with width 100, a
                // 400-wide popup and a 1080 screen give 750, which is moved to 680. A popup wider
                // than the screen ends up with a negative x.
                int xPos = xOffset + (anchorWidth / 2) - (popupWidth / 2);
                xPos = Math.max(0, xPos);
                int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
                if (xPos + popupWidth > screenWidth) {
                    xPos = screenWidth - popupWidth;
                }

                // 优先下方显示
                if (spaceBelow >= popupHeight) {
                    // 下方空间足够
                    popup.setClippingEnabled(true);
                    // Below is tried first, then above. Only when neither side fits is the height
                    // forced to the larger side. For example, popupHeight 600 with 400 below and
                    // 500 above shows the popup above with height 500.
                    popup.showAtLocation(decorView, Gravity.NO_GRAVITY, xPos, yOffset + anchorHeight);
                }
                // 其次上方显示
                else if (spaceAbove >= popupHeight) {
                    // 上方空间足够
                    popup.setClippingEnabled(true);
                    popup.showAtLocation(decorView, Gravity.NO_GRAVITY, xPos, yOffset - popupHeight);
                }
                // 空间不足，选择空间更大的一侧
                else {
                    if (spaceBelow >= spaceAbove) {
                        // 下方空间更大，在下方显示并截断内容
                        popup.setHeight(spaceBelow);
                        popup.setClippingEnabled(false); // 允许内容被截断
                        // setHeight stays on the PopupWindow after it is dismissed. A later call
                        // with the same popup keeps this height, even in the branches that do not
                        // set one.
                        popup.showAtLocation(decorView, Gravity.NO_GRAVITY, xPos, yOffset + anchorHeight);
                    } else {
                        // 上方空间更大，在上方显示并截断内容
                        popup.setHeight(spaceAbove);
                        popup.setClippingEnabled(false);
                        // Subtracting spaceAbove puts the popup's top edge exactly at the top of
                        // the visible frame, with its bottom meeting the anchor.
                        popup.showAtLocation(decorView, Gravity.NO_GRAVITY, xPos, yOffset - spaceAbove);
                    }
                }
            }
        });
    }

    /**
     * Unlike showPopupAboveOrBelow, this method always replaces the popup's background with a
     * transparent one.
     */
    public static void showPopupInCenter(Activity activity, PopupWindow popup) {
        if (activity == null || activity.isFinishing() || popup == null) {
            return;
        }

        // 设置PopupWindow属性
        popup.setFocusable(true);
        popup.setOutsideTouchable(true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // 获取根视图并设置后处理
        View decorView = activity.getWindow().getDecorView();
        // Posting to the decor view defers showing until queued window work has run, so the
        // activity window is attached when showAtLocation needs it.
        decorView.post(() -> {
            // 获取根视图
            View rootView = activity.getWindow().getDecorView();

            // 设置背景变暗效果
            setWindowBackgroundAlpha(activity, 0.5f);

            // 设置消失监听器，恢复背景
            popup.setOnDismissListener(() -> setWindowBackgroundAlpha(activity, 1f));

            // 显示在屏幕中央
            popup.showAtLocation(
                    rootView,
                    Gravity.CENTER,
                    0, // X偏移量：0表示水平居中
                    0  // Y偏移量：0表示垂直居中
            );
        });
    }

    /**
     * Changes the alpha of the whole activity window, not just a dim layer: 0.5 makes it half
     * transparent and 1 restores it.
     */
    private static void setWindowBackgroundAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }
}
