// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served): a bar chart (one bar per entry, bars from zero).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;

/**
 * Keeps the bar switches and hands the base class the x padding, the bar width and each set to
 * draw, so all layout and painting happen in the base class.
 */
public class BarChart extends BarLineChartBase<BarData> {
    private boolean fitBars;
    private boolean drawValueAboveBar = true;
    private boolean drawBarShadow;
    private boolean highlightFullBarEnabled;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** true: the x range grows by half a bar on each side, so the outer bars are shown whole. */
    public void setFitBars(boolean enabled) {
        this.fitBars = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        this.drawValueAboveBar = enabled;
    }

    /** true: a grey shadow spans the whole content behind each bar. */
    public void setDrawBarShadow(boolean enabled) {
        this.drawBarShadow = enabled;
    }

    /** Bars are never stacked here, so a selection is always the whole bar; the setting is only kept. */
    public void setHighlightFullBarEnabled(boolean enabled) {
        this.highlightFullBarEnabled = enabled;
    }

    @Override
    protected boolean isDrawValueAboveBar() {
        return drawValueAboveBar;
    }

    @Override
    protected float xRangePadding() {
        return fitBars ? mData.getBarWidth() / 2f : 0f;
    }

    @Override
    protected boolean hasBarsOn(YAxis.AxisDependency axis) {
        for (BarDataSet set : mData.getDataSets()) {
            if (set.getAxisDependency() == axis) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected float barWidthForHighlight() {
        return mData.getBarWidth();
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (BarDataSet set : mData.getDataSets()) {
            drawBars(canvas, set, mData.getBarWidth(), drawBarShadow);
        }
    }
}
