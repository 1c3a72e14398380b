// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served): base of the round charts. They start at the top and go
// clockwise; this stand-in does not spin them.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.MPPointF;

/**
 * Gives the round charts their geometry: the centre and diameter of the content area, and
 * conversion between a point and its clockwise angle from START_ANGLE; angleFromStart adds 720
 * before the second modulo so a negative remainder still lands in 0..360.
 */
public abstract class PieRadarChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    /** Angle (degrees, clockwise from 3 o'clock) where the first slice or axis starts. */
    protected static final float START_ANGLE = 270f;
    private float dragDecelerationFrictionCoef = 0.9f;

    public PieRadarChartBase(Context context) {
        super(context);
    }

    public PieRadarChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieRadarChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Friction of a spin after a drag (0..1); kept only, as this stand-in does not spin. */
    public void setDragDecelerationFrictionCoef(float coef) {
        this.dragDecelerationFrictionCoef = Math.max(0f, Math.min(0.999f, coef));
    }

    @Override
    protected void calcMinMax() {
    }

    @Override
    protected void addLabelOffsets(float[] offsets) {
    }

    protected MPPointF getCenter() {
        return new MPPointF(mViewPortHandler.getContentRect().centerX(), mViewPortHandler.getContentRect().centerY());
    }

    protected float getDiameter() {
        return Math.min(mViewPortHandler.contentWidth(), mViewPortHandler.contentHeight());
    }

    /** Angle (degrees from the start, clockwise, 0..360) of the point (x, y) around the centre. */
    protected float angleFromStart(float x, float y) {
        MPPointF c = getCenter();
        double angle = Math.toDegrees(Math.atan2(y - c.y, x - c.x));
        return (float) (((angle - START_ANGLE) % 360 + 720) % 360);
    }

    protected MPPointF pointAt(float radius, float angleFromStart) {
        MPPointF c = getCenter();
        double angle = Math.toRadians(START_ANGLE + angleFromStart);
        return new MPPointF((float) (c.x + radius * Math.cos(angle)), (float) (c.y + radius * Math.sin(angle)));
    }
}
