// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served): bars and lines in one chart (bars drawn first).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/**
 * Draws the bar sets of a CombinedData first and its line sets over them; unlike MPAndroidChart,
 * whose CombinedChart also draws bubble, candle and scatter data in an order set by setDrawOrder,
 * this stub has no draw order and draws only those two kinds.
 */
public class CombinedChart extends BarLineChartBase<CombinedData> implements LineDataProvider {
    private boolean drawBarShadow;
    private boolean highlightFullBarEnabled;

    public CombinedChart(Context context) {
        super(context);
    }

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CombinedChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public LineData getLineData() {
        return mData == null ? null : mData.getLineData();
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
    protected float xRangePadding() {
        BarData bars = mData.getBarData();
        return bars != null ? bars.getBarWidth() / 2f : 0f;
    }

    @Override
    protected boolean hasBarsOn(YAxis.AxisDependency axis) {
        BarData bars = mData.getBarData();
        if (bars != null) {
            for (BarDataSet set : bars.getDataSets()) {
                if (set.getAxisDependency() == axis) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected float barWidthForHighlight() {
        BarData bars = mData.getBarData();
        return bars != null ? bars.getBarWidth() : super.barWidthForHighlight();
    }

    @Override
    protected void drawData(Canvas canvas) {
        BarData bars = mData.getBarData();
        if (bars != null) {
            for (BarDataSet set : bars.getDataSets()) {
                drawBars(canvas, set, bars.getBarWidth(), drawBarShadow);
            }
        }
        LineData lines = mData.getLineData();
        if (lines != null) {
            for (ILineDataSet set : lines.getDataSets()) {
                drawLine(canvas, set, this);
            }
        }
    }
}
