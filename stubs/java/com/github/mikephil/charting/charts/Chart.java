// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served): the base chart View. It keeps the data, the legend,
// the description and the marker, lays out the content area and draws plainly on its Canvas;
// a tap selects the nearest point (drawn with the marker, if one is set).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * setData and notifyDataSetChanged only store the data and request a redraw, and onDraw does the
 * real work. It recomputes the axis ranges and sizes the content area from the extra offsets, the
 * subclass's label room and the legend. It then lets the subclass draw, and puts the legend,
 * description and markers on top. A tap, detected between down and up within touch slop, toggles
 * the selection.
 */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {
    protected T mData;
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Highlight[] mIndicesToHighlight;
    private final Legend legend = new Legend();
    private Description description = new Description();
    private IMarker marker;
    private boolean highlightPerTapEnabled = true;
    private final float[] extraOffsets = new float[4];
    private int touchSlop;
    private float downX;
    private float downY;

    public Chart(Context context) {
        super(context);
        init(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setData(T data) {
        mData = data;
        mIndicesToHighlight = null;
        notifyDataSetChanged();
    }

    public T getData() {
        return mData;
    }

    /** Removes the data and any selection, and redraws (empty). */
    public void clear() {
        mData = null;
        mIndicesToHighlight = null;
        invalidate();
    }

    /** Re-reads the data's ranges (call after changing entries) and redraws. */
    public void notifyDataSetChanged() {
        if (hasData()) {
            calcMinMax();
        }
        invalidate();
    }

    /** Extra room around the chart, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets[0] = Utils.convertDpToPixel(left);
        extraOffsets[1] = Utils.convertDpToPixel(top);
        extraOffsets[2] = Utils.convertDpToPixel(right);
        extraOffsets[3] = Utils.convertDpToPixel(bottom);
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    /** null: no description. */
    public void setDescription(Description description) {
        this.description = description;
    }

    public void setMarker(IMarker marker) {
        this.marker = marker;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        this.highlightPerTapEnabled = enabled;
    }

    /** Selects these points (null: none) and redraws. */
    public void highlightValues(Highlight[] highs) {
        mIndicesToHighlight = highs == null || highs.length == 0 ? null : highs;
        invalidate();
    }

    protected boolean hasData() {
        return mData != null && mData.getEntryCount() > 0;
    }

    protected abstract void calcMinMax();

    /** Adds the room (px) the chart's own labels need to offsets {left, top, right, bottom}. */
    protected abstract void addLabelOffsets(float[] offsets);

    protected abstract void drawChart(Canvas canvas);

    /** The point a tap at (x, y) selects, or null. */
    protected abstract Highlight getHighlightByTouchPoint(float x, float y);

    protected abstract Entry getEntryForHighlight(Highlight highlight);

    /** Where (px) the marker for this selection points to. */
    protected abstract MPPointF getMarkerPosition(Highlight highlight);

    /** The legend's labels and colours: one per labelled data set. */
    protected void collectLegendEntries(List<String> labels, List<Integer> colors) {
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            if (set.getLabel() != null && !set.getLabel().isEmpty()) {
                labels.add(set.getLabel());
                colors.add(set.getColor(0));
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewPortHandler.setChartDimens(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data or no entries nothing is drawn at all, whereas the library shows its
        // no-data text when no data is set.
        if (!hasData()) {
            return;
        }
        // The ranges are recomputed on every draw, so changed entries show even without
        // notifyDataSetChanged, which the library needs before it picks up new values.
        calcMinMax();
        mViewPortHandler.setChartDimens(getWidth(), getHeight());
        List<String> labels = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        collectLegendEntries(labels, colors);
        float[] offsets = extraOffsets.clone();
        addLabelOffsets(offsets);
        float[] legendSize = legendSize(labels);
        if (legend.isEnabled() && !legend.isDrawInsideEnabled() && !labels.isEmpty()) {
            if (legend.getOrientation() == Legend.LegendOrientation.VERTICAL) {
                if (legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.LEFT) {
                    offsets[0] += legendSize[0] + 2 * legend.getXOffset();
                } else if (legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT) {
                    offsets[2] += legendSize[0] + 2 * legend.getXOffset();
                }
            } else if (legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) {
                offsets[1] += legendSize[1] + 2 * legend.getYOffset();
            } else if (legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.BOTTOM) {
                offsets[3] += legendSize[1] + 2 * legend.getYOffset();
            }
        }
        mViewPortHandler.restrainViewPort(offsets[0], offsets[1], offsets[2], offsets[3]);
        drawChart(canvas);
        if (legend.isEnabled() && !labels.isEmpty()) {
            drawLegend(canvas, labels, colors, legendSize);
        }
        drawDescription(canvas);
        drawMarkers(canvas);
    }

    private float formSize() {
        return Utils.convertDpToPixel(8f);
    }

    private float entryWidth(String label) {
        return formSize() + Utils.convertDpToPixel(4f) + mPaint.measureText(label);
    }

    /** {width, height} of the legend in px. */
    private float[] legendSize(List<String> labels) {
        mPaint.setTextSize(legend.getTextSize());
        float lineHeight = textHeight(mPaint);
        float gap = Utils.convertDpToPixel(6f);
        float width = 0;
        float height = 0;
        boolean vertical = legend.getOrientation() == Legend.LegendOrientation.VERTICAL;
        for (int i = 0; i < labels.size(); i++) {
            float w = entryWidth(labels.get(i));
            if (vertical) {
                width = Math.max(width, w);
                height += lineHeight + (i > 0 ? legend.getYEntrySpace() : 0);
            } else {
                width += w + (i > 0 ? gap : 0);
                height = lineHeight;
            }
        }
        return new float[]{width, height};
    }

    private void drawLegend(Canvas canvas, List<String> labels, List<Integer> colors, float[] size) {
        float x;
        float y;
        switch (legend.getHorizontalAlignment()) {
            case LEFT:
                x = legend.getXOffset();
                break;
            case RIGHT:
                x = getWidth() - legend.getXOffset() - size[0];
                break;
            default:
                x = (getWidth() - size[0]) / 2f;
        }
        switch (legend.getVerticalAlignment()) {
            case TOP:
                y = legend.getYOffset();
                break;
            case BOTTOM:
                y = getHeight() - legend.getYOffset() - size[1];
                break;
            default:
                y = (getHeight() - size[1]) / 2f;
        }
        mPaint.setTextSize(legend.getTextSize());
        mPaint.setTextAlign(Paint.Align.LEFT);
        float lineHeight = textHeight(mPaint);
        boolean vertical = legend.getOrientation() == Legend.LegendOrientation.VERTICAL;
        for (int i = 0; i < labels.size(); i++) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(colors.get(i));
            float formTop = y + (lineHeight - formSize()) / 2f;
            canvas.drawRect(x, formTop, x + formSize(), formTop + formSize(), mPaint);
            mPaint.setColor(legend.getTextColor());
            canvas.drawText(labels.get(i), x + formSize() + Utils.convertDpToPixel(4f), y - mPaint.getFontMetrics().ascent, mPaint);
            if (vertical) {
                y += lineHeight + legend.getYEntrySpace();
            } else {
                x += entryWidth(labels.get(i)) + Utils.convertDpToPixel(6f);
            }
        }
    }

    private void drawDescription(Canvas canvas) {
        if (description == null || !description.isEnabled() || description.getText() == null || description.getText().isEmpty()) {
            return;
        }
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextSize(description.getTextSize());
        mPaint.setColor(description.getTextColor());
        mPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(description.getText(), getWidth() - description.getXOffset(), getHeight() - description.getYOffset(), mPaint);
    }

    private void drawMarkers(Canvas canvas) {
        // Markers are drawn even when the selected point lies outside the content area, which the
        // library skips.
        if (marker == null || mIndicesToHighlight == null) {
            return;
        }
        for (Highlight highlight : mIndicesToHighlight) {
            Entry entry = getEntryForHighlight(highlight);
            if (entry == null) {
                continue;
            }
            MPPointF position = getMarkerPosition(highlight);
            marker.refreshContent(entry, highlight);
            marker.draw(canvas, position.x, position.y);
        }
    }

    protected static float textHeight(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return fm.descent - fm.ascent;
    }

    /**
     * A tap changes the selection without telling any value-selected listener, which the library
     * would call.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (Math.abs(event.getX() - downX) <= touchSlop && Math.abs(event.getY() - downY) <= touchSlop) {
                    if (highlightPerTapEnabled && hasData()) {
                        Highlight highlight = getHighlightByTouchPoint(event.getX(), event.getY());
                        boolean same = highlight != null && mIndicesToHighlight != null && highlight.equalTo(mIndicesToHighlight[0]);
                        highlightValues(highlight == null || same ? null : new Highlight[]{highlight});
                    }
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }
}
