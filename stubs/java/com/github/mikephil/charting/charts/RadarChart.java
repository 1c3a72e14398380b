// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served): a radar (spider web) chart: one spoke per entry index,
// labelled by the x axis value formatter, a web ring at each y axis label value, and one polygon
// per data set.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;

/**
 * Lays out one spoke per entry index of the longest set and scales each value linearly from the y
 * axis minimum at the centre to its maximum at the radius, then draws spokes, rings at the y axis
 * label values, each set's polygon, the axis labels and the values. distanceFor relies on the
 * range calcMinMax gives the y axis, whose lower end is never above zero. Unlike MPAndroidChart,
 * which looks for the nearest entry across all data sets, touch here looks at the first set only.
 */
public class RadarChart extends PieRadarChartBase<RadarData> {
    private static final int WEB_COLOR = Color.rgb(122, 122, 122);
    private final XAxis xAxis = new XAxis();
    private final YAxis yAxis = new YAxis(YAxis.AxisDependency.LEFT);
    private int webColorInner = Color.rgb(122, 122, 122);

    public RadarChart(Context context) {
        super(context);
    }

    public RadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RadarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getYAxis() {
        return yAxis;
    }

    /** Colour of the web rings. */
    public void setWebColorInner(int color) {
        this.webColorInner = color;
    }

    private int spokeCount() {
        int count = 0;
        for (IRadarDataSet set : mData.getDataSets()) {
            count = Math.max(count, set.getEntryCount());
        }
        return count;
    }

    @Override
    protected void calcMinMax() {
        float min = mData.getYMin(null);
        float max = mData.getYMax(null);
        yAxis.calculate(Math.min(0f, min), max);
    }

    private float radius() {
        float labelRoom = xAxis.isEnabled() && xAxis.isDrawLabelsEnabled() ? Utils.convertDpToPixel(24f) : 0f;
        return Math.max(0f, getDiameter() / 2f - labelRoom);
    }

    private float distanceFor(float value) {
        float range = yAxis.getAxisMaximum() - yAxis.getAxisMinimum();
        return range <= 0 ? 0 : (value - yAxis.getAxisMinimum()) / range * radius();
    }

    @Override
    protected void drawChart(Canvas canvas) {
        int spokes = spokeCount();
        if (spokes == 0) {
            return;
        }
        float slice = 360f / spokes;
        MPPointF c = getCenter();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(Utils.convertDpToPixel(1f));
        mPaint.setColor(WEB_COLOR);
        for (int i = 0; i < spokes; i++) {
            MPPointF p = pointAt(radius(), i * slice);
            canvas.drawLine(c.x, c.y, p.x, p.y, mPaint);
        }
        mPaint.setStrokeWidth(Utils.convertDpToPixel(0.75f));
        mPaint.setColor(webColorInner);
        for (float value : yAxis.getEntries()) {
            canvas.drawPath(polygon(spokes, slice, distanceFor(value), null), mPaint);
        }
        for (IRadarDataSet set : mData.getDataSets()) {
            Path path = polygon(set.getEntryCount(), slice, 0, set);
            if (set.isDrawFilledEnabled()) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getFillColor());
                mPaint.setAlpha(set.getFillAlpha());
                canvas.drawPath(path, mPaint);
                mPaint.setAlpha(255);
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(set.getLineWidth());
            mPaint.setColor(set.getColor(0));
            canvas.drawPath(path, mPaint);
        }
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(1f);
        mPaint.setTextAlign(Paint.Align.CENTER);
        if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()) {
            mPaint.setTextSize(xAxis.getTextSize());
            mPaint.setColor(xAxis.getTextColor());
            for (int i = 0; i < spokes; i++) {
                MPPointF p = pointAt(radius() + Utils.convertDpToPixel(10f), i * slice);
                Paint.FontMetrics fm = mPaint.getFontMetrics();
                canvas.drawText(xAxis.getValueFormatter().getFormattedValue(i, xAxis), p.x, p.y - (fm.ascent + fm.descent) / 2f, mPaint);
            }
        }
        if (yAxis.isEnabled() && yAxis.isDrawLabelsEnabled()) {
            mPaint.setTextSize(yAxis.getTextSize());
            mPaint.setColor(yAxis.getTextColor());
            for (float value : yAxis.getEntries()) {
                MPPointF p = pointAt(distanceFor(value), 0);
                canvas.drawText(yAxis.getValueFormatter().getFormattedValue(value, yAxis), p.x, p.y, mPaint);
            }
        }
        for (int index = 0; index < mData.getDataSetCount(); index++) {
            IRadarDataSet set = mData.getDataSetByIndex(index);
            if (!set.isDrawValuesEnabled()) {
                continue;
            }
            mPaint.setTextSize(set.getValueTextSize());
            mPaint.setColor(set.getValueTextColor());
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                MPPointF p = pointAt(distanceFor(e.getY()), i * slice);
                canvas.drawText(set.getValueFormatter().getFormattedValue(e.getY(), e, index, mViewPortHandler), p.x, p.y - Utils.convertDpToPixel(4f), mPaint);
            }
        }
    }

    /** A closed path through count spokes: at a fixed distance, or (set given) at its values. */
    private Path polygon(int count, float slice, float distance, IRadarDataSet set) {
        Path path = new Path();
        for (int i = 0; i < count; i++) {
            float d = set == null ? distance : distanceFor(set.getEntryForIndex(i).getY());
            MPPointF p = pointAt(d, i * slice);
            if (i == 0) {
                path.moveTo(p.x, p.y);
            } else {
                path.lineTo(p.x, p.y);
            }
        }
        path.close();
        return path;
    }

    /** The spoke nearest to (x, y) in the first data set; the Highlight x is the spoke index. */
    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        int spokes = spokeCount();
        IRadarDataSet set = mData.getDataSetByIndex(0);
        if (spokes == 0 || set == null) {
            return null;
        }
        int index = Math.round(angleFromStart(x, y) / (360f / spokes)) % spokes;
        return index < set.getEntryCount() ? new Highlight(index, set.getEntryForIndex(index).getY(), 0) : null;
    }

    @Override
    protected Entry getEntryForHighlight(Highlight highlight) {
        IRadarDataSet set = mData.getDataSetByIndex(highlight.getDataSetIndex());
        int index = (int) highlight.getX();
        return set != null && index >= 0 && index < set.getEntryCount() ? set.getEntryForIndex(index) : null;
    }

    @Override
    protected MPPointF getMarkerPosition(Highlight highlight) {
        return pointAt(distanceFor(highlight.getY()), (int) highlight.getX() * 360f / spokeCount());
    }
}
