// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served): base of the charts with an x axis and a left and a
// right y axis. It shows the whole data range (no zoom or drag), draws grid lines, axis lines,
// the axis labels given by the axes' value formatters, the data and the data sets' value texts.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;

import java.util.List;

/**
 * On every draw, calcMinMax fits the x axis and both y axes to the data. drawChart then sets up
 * one Transformer per y axis and paints the grid, data, selection, value texts and labels in that
 * order. All of this goes through the one Paint inherited from Chart, so each step sets the style,
 * colour and size it needs. Subclasses only supply the data drawing and a few hooks.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    private static final int GRID_COLOR = Color.rgb(200, 200, 200);

    protected final XAxis mXAxis = new XAxis();
    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected final Transformer mLeftAxisTransformer = new Transformer(mViewPortHandler);
    protected final Transformer mRightAxisTransformer = new Transformer(mViewPortHandler);
    protected final XAxisRenderer mXAxisRenderer = new XAxisRenderer(mViewPortHandler, mXAxis, mLeftAxisTransformer);
    private boolean drawGridBackground;
    private boolean drawBorders;
    private boolean pinchZoom;
    private boolean scaleEnabled = true;
    private boolean dragEnabled = true;
    private boolean doubleTapToZoomEnabled = true;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Transformer getTransformer(YAxis.AxisDependency which) {
        return which == YAxis.AxisDependency.RIGHT ? mRightAxisTransformer : mLeftAxisTransformer;
    }

    public void setDrawGridBackground(boolean enabled) {
        this.drawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        this.drawBorders = enabled;
    }

    // This stand-in always shows the whole data range, so the zoom and drag switches are only kept.

    public void setPinchZoom(boolean enabled) {
        this.pinchZoom = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        this.scaleEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        this.dragEnabled = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        this.doubleTapToZoomEnabled = enabled;
    }

    /** true on a horizontal bar chart (x runs up, y runs right). */
    protected boolean isHorizontal() {
        return false;
    }

    /** Room (x units) added on both sides of the x range, e.g. half a bar. */
    protected float xRangePadding() {
        return 0f;
    }

    /** Whether bars are drawn against this axis (its range then includes zero). */
    protected boolean hasBarsOn(YAxis.AxisDependency axis) {
        return false;
    }

    protected abstract void drawData(Canvas canvas);

    @Override
    protected void calcMinMax() {
        float padding = xRangePadding();
        mXAxis.calculate(mData.getXMin() - padding, mData.getXMax() + padding);
        float[] left = yRange(YAxis.AxisDependency.LEFT);
        float[] right = yRange(YAxis.AxisDependency.RIGHT);
        if (left != null) {
            mAxisLeft.calculate(left[0], left[1]);
        }
        if (right != null) {
            mAxisRight.calculate(right[0], right[1]);
        }
        if (left == null) {
            mAxisLeft.calculateLike(mAxisRight);
        }
        if (right == null) {
            mAxisRight.calculateLike(mAxisLeft);
        }
    }

    private float[] yRange(YAxis.AxisDependency axis) {
        float min = mData.getYMin(axis);
        float max = mData.getYMax(axis);
        if (Float.isNaN(min)) {
            return null;
        }
        if (hasBarsOn(axis)) {
            min = Math.min(min, 0f);
            max = Math.max(max, 0f);
        }
        return new float[]{min, max};
    }

    private boolean labelsShown(YAxis axis) {
        return axis.isEnabled() && axis.isDrawLabelsEnabled();
    }

    private float widestLabel(com.github.mikephil.charting.components.AxisBase axis) {
        mPaint.setTextSize(axis.getTextSize());
        float width = 0;
        for (float value : axis.getEntries()) {
            width = Math.max(width, mPaint.measureText(axis.getValueFormatter().getFormattedValue(value, axis)));
        }
        return width;
    }

    @Override
    protected void addLabelOffsets(float[] offsets) {
        XAxis.XAxisPosition position = mXAxis.getPosition();
        boolean xLabels = mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled();
        boolean xBottom = xLabels && (position == XAxis.XAxisPosition.BOTTOM || position == XAxis.XAxisPosition.BOTH_SIDED);
        boolean xTop = xLabels && (position == XAxis.XAxisPosition.TOP || position == XAxis.XAxisPosition.BOTH_SIDED);
        mPaint.setTextSize(mXAxis.getTextSize());
        float xTextHeight = textHeight(mPaint);
        if (isHorizontal()) {
            float xWidth = widestLabel(mXAxis) + mXAxis.getXOffset();
            offsets[0] += xBottom ? xWidth : 0;
            offsets[2] += xTop ? xWidth : 0;
            mPaint.setTextSize(mAxisLeft.getTextSize());
            offsets[1] += labelsShown(mAxisLeft) ? textHeight(mPaint) + mAxisLeft.getYOffset() : 0;
            mPaint.setTextSize(mAxisRight.getTextSize());
            offsets[3] += labelsShown(mAxisRight) ? textHeight(mPaint) + mAxisRight.getYOffset() : 0;
            float half = Math.max(widestLabel(mAxisLeft), widestLabel(mAxisRight)) / 2f;
            offsets[2] = Math.max(offsets[2], half);
        } else {
            offsets[0] += labelsShown(mAxisLeft) ? widestLabel(mAxisLeft) + 2 * mAxisLeft.getXOffset() : 0;
            offsets[2] += labelsShown(mAxisRight) ? widestLabel(mAxisRight) + 2 * mAxisRight.getXOffset() : 0;
            offsets[3] += xBottom ? xTextHeight + mXAxis.getYOffset() : 0;
            offsets[1] += xTop ? xTextHeight + mXAxis.getYOffset() : 0;
            float half = xLabels ? widestLabel(mXAxis) / 2f : 0;
            offsets[0] = Math.max(offsets[0], half);
            offsets[2] = Math.max(offsets[2], half);
            mPaint.setTextSize(Math.max(mAxisLeft.getTextSize(), mAxisRight.getTextSize()));
            offsets[1] = Math.max(offsets[1], textHeight(mPaint) / 2f);
        }
    }

    @Override
    protected void drawChart(Canvas canvas) {
        mLeftAxisTransformer.prepareMatrix(mXAxis.getAxisMinimum(), mXAxis.getAxisMaximum(), mAxisLeft.getAxisMinimum(), mAxisLeft.getAxisMaximum(), isHorizontal());
        mRightAxisTransformer.prepareMatrix(mXAxis.getAxisMinimum(), mXAxis.getAxisMaximum(), mAxisRight.getAxisMinimum(), mAxisRight.getAxisMaximum(), isHorizontal());
        RectF content = new RectF(mViewPortHandler.getContentRect());
        if (drawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, mPaint);
        }
        drawGrid(canvas, content);
        canvas.save();
        canvas.clipRect(content);
        drawData(canvas);
        drawHighlights(canvas);
        canvas.restore();
        drawAllValues(canvas);
        mXAxisRenderer.renderAxisLabels(canvas);
        drawYLabels(canvas, mAxisLeft, mLeftAxisTransformer, content);
        drawYLabels(canvas, mAxisRight, mRightAxisTransformer, content);
    }

    private void line(Canvas canvas, float x1, float y1, float x2, float y2) {
        canvas.drawLine(x1, y1, x2, y2, mPaint);
    }

    private void drawGrid(Canvas canvas, RectF c) {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(1f);
        // Grid lines always take this fixed light grey here, while the library draws each axis's
        // grid lines in that axis's own grid colour, which is grey by default.
        mPaint.setColor(GRID_COLOR);
        boolean horizontal = isHorizontal();
        if (mXAxis.isEnabled() && mXAxis.isDrawGridLinesEnabled()) {
            for (float value : mXAxis.getEntries()) {
                MPPointF p = mLeftAxisTransformer.getPixelForValues(value, 0f);
                if (horizontal) {
                    line(canvas, c.left, p.y, c.right, p.y);
                } else {
                    line(canvas, p.x, c.top, p.x, c.bottom);
                }
            }
        }
        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            if (!axis.isEnabled() || !axis.isDrawGridLinesEnabled()) {
                continue;
            }
            Transformer transformer = getTransformer(axis.getAxisDependency());
            for (float value : axis.getEntries()) {
                MPPointF p = transformer.getPixelForValues(mXAxis.getAxisMinimum(), value);
                if (horizontal) {
                    line(canvas, p.x, c.top, p.x, c.bottom);
                } else {
                    line(canvas, c.left, p.y, c.right, p.y);
                }
            }
        }
        // Borders and axis lines both use plain grey here; the library's border is black by
        // default.
        mPaint.setColor(Color.GRAY);
        if (drawBorders) {
            canvas.drawRect(c, mPaint);
        }
        if (mXAxis.isEnabled() && mXAxis.isDrawAxisLineEnabled()) {
            boolean top = mXAxis.getPosition() == XAxis.XAxisPosition.TOP || mXAxis.getPosition() == XAxis.XAxisPosition.TOP_INSIDE;
            if (horizontal) {
                float x = top ? c.right : c.left;
                line(canvas, x, c.top, x, c.bottom);
            } else {
                float y = top ? c.top : c.bottom;
                line(canvas, c.left, y, c.right, y);
            }
        }
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawAxisLineEnabled()) {
            if (horizontal) {
                line(canvas, c.left, c.top, c.right, c.top);
            } else {
                line(canvas, c.left, c.top, c.left, c.bottom);
            }
        }
        if (mAxisRight.isEnabled() && mAxisRight.isDrawAxisLineEnabled()) {
            if (horizontal) {
                line(canvas, c.left, c.bottom, c.right, c.bottom);
            } else {
                line(canvas, c.right, c.top, c.right, c.bottom);
            }
        }
        mPaint.setStyle(Paint.Style.FILL);
    }

    private void drawYLabels(Canvas canvas, YAxis axis, Transformer transformer, RectF c) {
        if (!labelsShown(axis)) {
            return;
        }
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextSize(axis.getTextSize());
        mPaint.setColor(axis.getTextColor());
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        boolean left = axis.getAxisDependency() == YAxis.AxisDependency.LEFT;
        for (float value : axis.getEntries()) {
            String label = axis.getValueFormatter().getFormattedValue(value, axis);
            MPPointF p = transformer.getPixelForValues(mXAxis.getAxisMinimum(), value);
            if (isHorizontal()) {
                mPaint.setTextAlign(Paint.Align.CENTER);
                float y = left ? c.top - axis.getYOffset() - fm.descent : c.bottom + axis.getYOffset() - fm.ascent;
                canvas.drawText(label, p.x, y, mPaint);
            } else {
                mPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
                float x = left ? c.left - axis.getXOffset() : c.right + axis.getXOffset();
                canvas.drawText(label, x, p.y - (fm.ascent + fm.descent) / 2f, mPaint);
            }
        }
    }

    /** Draws one bar per entry, barWidth x units wide, from zero to the entry's value. */
    protected void drawBars(Canvas canvas, BarDataSet set, float barWidth, boolean drawShadow) {
        Transformer transformer = getTransformer(set.getAxisDependency());
        mPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < set.getEntryCount(); i++) {
            RectF bar = barRect(transformer, set.getEntryForIndex(i), barWidth);
            if (drawShadow) {
                mPaint.setColor(Color.rgb(215, 215, 215));
                RectF c = mViewPortHandler.getContentRect();
                canvas.drawRect(isHorizontal() ? new RectF(c.left, bar.top, c.right, bar.bottom) : new RectF(bar.left, c.top, bar.right, c.bottom), mPaint);
            }
            mPaint.setColor(set.getColor(i));
            canvas.drawRect(bar, mPaint);
        }
    }

    private RectF barRect(Transformer transformer, Entry e, float barWidth) {
        MPPointF a = transformer.getPixelForValues(e.getX() - barWidth / 2f, 0f);
        MPPointF b = transformer.getPixelForValues(e.getX() + barWidth / 2f, e.getY());
        return new RectF(Math.min(a.x, b.x), Math.min(a.y, b.y), Math.max(a.x, b.x), Math.max(a.y, b.y));
    }

    /** Draws a line through the entries, with its fill and point circles when set. */
    protected void drawLine(Canvas canvas, ILineDataSet set, LineDataProvider provider) {
        // Entries are always joined by straight segments here, whereas the library can also draw
        // cubic or stepped lines depending on the set's mode.
        if (set.getEntryCount() == 0) {
            return;
        }
        Transformer transformer = getTransformer(set.getAxisDependency());
        YAxis axis = set.getAxisDependency() == YAxis.AxisDependency.RIGHT ? mAxisRight : mAxisLeft;
        Path path = new Path();
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            MPPointF p = transformer.getPixelForValues(e.getX(), e.getY());
            if (i == 0) {
                path.moveTo(p.x, p.y);
            } else {
                path.lineTo(p.x, p.y);
            }
        }
        if (set.isDrawFilledEnabled()) {
            float fillY = set.getFillFormatter() != null
                    ? set.getFillFormatter().getFillLinePosition(set, provider)
                    : Math.max(axis.getAxisMinimum(), Math.min(0f, axis.getAxisMaximum()));
            Entry first = set.getEntryForIndex(0);
            Entry last = set.getEntryForIndex(set.getEntryCount() - 1);
            Path fill = new Path(path);
            MPPointF end = transformer.getPixelForValues(last.getX(), fillY);
            MPPointF start = transformer.getPixelForValues(first.getX(), fillY);
            fill.lineTo(end.x, end.y);
            fill.lineTo(start.x, start.y);
            fill.close();
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(set.getFillColor());
            mPaint.setAlpha(set.getFillAlpha());
            canvas.drawPath(fill, mPaint);
            mPaint.setAlpha(255);
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(set.getLineWidth());
        // The whole line takes the set's first colour, while the library colours each segment by
        // its entry's colour when a set has several colours.
        mPaint.setColor(set.getColor(0));
        canvas.drawPath(path, mPaint);
        mPaint.setStrokeWidth(1f);
        mPaint.setStyle(Paint.Style.FILL);
        if (set.getCircleRadius() > 0) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                MPPointF p = transformer.getPixelForValues(e.getX(), e.getY());
                mPaint.setColor(set.getCircleColor());
                canvas.drawCircle(p.x, p.y, set.getCircleRadius(), mPaint);
                if (set.isDrawCircleHoleEnabled()) {
                    mPaint.setColor(Color.WHITE);
                    canvas.drawCircle(p.x, p.y, set.getCircleRadius() / 2f, mPaint);
                }
            }
        }
    }

    /** Whether bar value texts go beyond the bar's end (true) or inside it. */
    protected boolean isDrawValueAboveBar() {
        return true;
    }

    private void drawAllValues(Canvas canvas) {
        List<? extends IDataSet<? extends Entry>> sets = mData.getDataSets();
        float gap = Utils.convertDpToPixel(4f);
        // Value texts are drawn for every entry of each enabled set here; the library draws none
        // once the data holds more entries than its maximum visible value count, 100 by default.
        for (int index = 0; index < sets.size(); index++) {
            IDataSet<? extends Entry> set = sets.get(index);
            if (!set.isDrawValuesEnabled()) {
                continue;
            }
            Transformer transformer = getTransformer(set.getAxisDependency());
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setTextSize(set.getValueTextSize());
            mPaint.setColor(set.getValueTextColor());
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            boolean bar = set.getEntryCount() > 0 && set.getEntryForIndex(0) instanceof BarEntry;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                String text = set.getValueFormatter().getFormattedValue(e.getY(), e, index, mViewPortHandler);
                MPPointF p = transformer.getPixelForValues(e.getX(), e.getY());
                boolean outward = !bar || isDrawValueAboveBar();
                boolean negative = e.getY() < 0;
                if (isHorizontal()) {
                    boolean right = outward != negative;
                    mPaint.setTextAlign(right ? Paint.Align.LEFT : Paint.Align.RIGHT);
                    canvas.drawText(text, p.x + (right ? gap : -gap), p.y - (fm.ascent + fm.descent) / 2f, mPaint);
                } else {
                    boolean up = outward != negative;
                    mPaint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(text, p.x, up ? p.y - gap - fm.descent : p.y + gap - fm.ascent, mPaint);
                }
            }
        }
    }

    private void drawHighlights(Canvas canvas) {
        if (mIndicesToHighlight == null) {
            return;
        }
        for (Highlight h : mIndicesToHighlight) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(h.getDataSetIndex());
            Entry e = getEntryForHighlight(h);
            if (set == null || e == null) {
                continue;
            }
            Transformer transformer = getTransformer(set.getAxisDependency());
            mPaint.setColor(set.getHighLightColor());
            if (set instanceof BarDataSet) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setAlpha(((BarDataSet) set).getHighLightAlpha());
                canvas.drawRect(barRect(transformer, e, barWidthForHighlight()), mPaint);
                mPaint.setAlpha(255);
            } else {
                MPPointF p = transformer.getPixelForValues(e.getX(), e.getY());
                RectF c = mViewPortHandler.getContentRect();
                line(canvas, p.x, c.top, p.x, c.bottom);
                line(canvas, c.left, p.y, c.right, p.y);
            }
        }
    }

    /** Bar width used to draw a selected bar. */
    protected float barWidthForHighlight() {
        return 0.85f;
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        if (!mViewPortHandler.getContentRect().contains(x, y)) {
            return null;
        }
        // The nearest entry wins however far it lies from the tap, while the library selects
        // nothing beyond its maximum highlight distance, 500 dp by default.
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        List<? extends IDataSet<? extends Entry>> sets = mData.getDataSets();
        for (int index = 0; index < sets.size(); index++) {
            IDataSet<? extends Entry> set = sets.get(index);
            Transformer transformer = getTransformer(set.getAxisDependency());
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                MPPointF p = transformer.getPixelForValues(e.getX(), e.getY());
                float along = isHorizontal() ? Math.abs(p.y - y) : Math.abs(p.x - x);
                float across = isHorizontal() ? Math.abs(p.x - x) : Math.abs(p.y - y);
                float distance = along * 10000f + across;
                if (distance < bestDistance) {
                    bestDistance = distance;
                    best = new Highlight(e.getX(), e.getY(), index);
                }
            }
        }
        return best;
    }

    @Override
    protected Entry getEntryForHighlight(Highlight highlight) {
        IDataSet<? extends Entry> set = mData.getDataSetByIndex(highlight.getDataSetIndex());
        if (set == null) {
            return null;
        }
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (e.getX() == highlight.getX() && e.getY() == highlight.getY()) {
                return e;
            }
        }
        return null;
    }

    @Override
    protected MPPointF getMarkerPosition(Highlight highlight) {
        IDataSet<? extends Entry> set = mData.getDataSetByIndex(highlight.getDataSetIndex());
        return getTransformer(set.getAxisDependency()).getPixelForValues(highlight.getX(), highlight.getY());
    }
}
