// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served): a pie (or donut) chart: one slice per entry, sized by
// its value, with the slice labels, the value texts from the data set's value formatter (percent
// of the total when percent values are on) and an optional centre text in the hole.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;

import java.util.List;

/**
 * Draws slices clockwise from START_ANGLE, each sweeping its absolute value's share of 360
 * degrees, then the translucent ring, the hole, the slice texts halfway across the ring and the
 * centre text. Touch, marker and text code repeat the same share-of-total walk, so a slice's index
 * doubles as its Highlight x. In this stub a highlighted slice always sticks out a fixed 6 dp and
 * the pie cannot be rotated, while MPAndroidChart takes the shift from the data set's selection
 * shift and lets the user spin the pie.
 */
public class PieChart extends PieRadarChartBase<PieData> {
    private boolean usePercentValues;
    private CharSequence centerText = "";
    private boolean drawCenterText = true;
    private float holeRadiusPercent = 50f;
    private float transparentCircleRadiusPercent = 55f;
    private boolean drawEntryLabels = true;
    private int entryLabelColor = Color.WHITE;
    private float entryLabelTextSize = Utils.convertDpToPixel(13f);

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** true: values are shown as percent of the total. */
    public void setUsePercentValues(boolean enabled) {
        this.usePercentValues = enabled;
    }

    public void setCenterText(CharSequence text) {
        this.centerText = text == null ? "" : text;
    }

    public void setDrawCenterText(boolean enabled) {
        this.drawCenterText = enabled;
    }

    /** Hole radius in percent of the pie radius (0: no hole). */
    public void setHoleRadius(float percent) {
        this.holeRadiusPercent = percent;
    }

    /** Radius in percent of the pie radius of the half-transparent ring around the hole. */
    public void setTransparentCircleRadius(float percent) {
        this.transparentCircleRadiusPercent = percent;
    }

    public void setDrawEntryLabels(boolean enabled) {
        this.drawEntryLabels = enabled;
    }

    public void setEntryLabelColor(int color) {
        this.entryLabelColor = color;
    }

    /** Size in dp. */
    public void setEntryLabelTextSize(float sizeDp) {
        this.entryLabelTextSize = Utils.convertDpToPixel(sizeDp);
    }

    @Override
    protected void collectLegendEntries(List<String> labels, List<Integer> colors) {
        PieDataSet set = mData.getDataSet();
        for (int i = 0; i < set.getEntryCount(); i++) {
            String label = set.getEntryForIndex(i).getLabel();
            if (label != null && !label.isEmpty()) {
                labels.add(label);
                colors.add(set.getColor(i));
            }
        }
    }

    private float total(PieDataSet set) {
        float total = 0;
        for (int i = 0; i < set.getEntryCount(); i++) {
            total += Math.abs(set.getEntryForIndex(i).getValue());
        }
        return total;
    }

    private float radius() {
        return Math.max(0f, getDiameter() / 2f - Utils.convertDpToPixel(6f));
    }

    @Override
    protected void drawChart(Canvas canvas) {
        PieDataSet set = mData.getDataSet();
        float total = total(set);
        if (total <= 0) {
            return;
        }
        MPPointF c = getCenter();
        float radius = radius();
        float shift = Utils.convertDpToPixel(6f);
        float angle = 0;
        mPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = Math.abs(set.getEntryForIndex(i).getValue()) / total * 360f;
            float r = isHighlighted(i) ? radius + shift : radius;
            mPaint.setColor(set.getColor(i));
            canvas.drawArc(new RectF(c.x - r, c.y - r, c.x + r, c.y + r), START_ANGLE + angle, sweep, true, mPaint);
            angle += sweep;
        }
        if (holeRadiusPercent > 0) {
            if (transparentCircleRadiusPercent > holeRadiusPercent) {
                mPaint.setColor(Color.argb(100, 255, 255, 255));
                canvas.drawCircle(c.x, c.y, radius * transparentCircleRadiusPercent / 100f, mPaint);
            }
            mPaint.setColor(Color.WHITE);
            canvas.drawCircle(c.x, c.y, radius * holeRadiusPercent / 100f, mPaint);
        }
        drawSliceTexts(canvas, set, total, radius);
        if (drawCenterText && centerText.length() > 0) {
            TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setTextSize(Utils.convertDpToPixel(12f));
            textPaint.setColor(Color.BLACK);
            float inner = holeRadiusPercent > 0 ? radius * holeRadiusPercent / 100f : radius;
            int width = Math.max(1, (int) (inner * 2 * 0.8f));
            StaticLayout layout = new StaticLayout(centerText, textPaint, width, Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
            canvas.save();
            canvas.translate(c.x - width / 2f, c.y - layout.getHeight() / 2f);
            layout.draw(canvas);
            canvas.restore();
        }
    }

    private void drawSliceTexts(Canvas canvas, PieDataSet set, float total, float radius) {
        float hole = holeRadiusPercent > 0 ? radius * holeRadiusPercent / 100f : 0;
        float textRadius = hole + (radius - hole) / 2f;
        mPaint.setTextAlign(Paint.Align.CENTER);
        float angle = 0;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = Math.abs(e.getValue()) / total * 360f;
            MPPointF p = pointAt(textRadius, angle + sweep / 2f);
            angle += sweep;
            float y = p.y;
            if (drawEntryLabels && e.getLabel() != null) {
                mPaint.setTextSize(entryLabelTextSize);
                mPaint.setColor(entryLabelColor);
                canvas.drawText(e.getLabel(), p.x, y, mPaint);
                y += textHeight(mPaint);
            }
            if (set.isDrawValuesEnabled()) {
                float value = usePercentValues ? Math.abs(e.getValue()) / total * 100f : e.getValue();
                mPaint.setTextSize(set.getValueTextSize());
                mPaint.setColor(set.getValueTextColor());
                canvas.drawText(set.getValueFormatter().getFormattedValue(value, e, 0, mViewPortHandler), p.x, y, mPaint);
            }
        }
    }

    private boolean isHighlighted(int index) {
        if (mIndicesToHighlight == null) {
            return false;
        }
        for (Highlight h : mIndicesToHighlight) {
            if ((int) h.getX() == index) {
                return true;
            }
        }
        return false;
    }

    /** The slice under (x, y); its Highlight x is the slice index. */
    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        PieDataSet set = mData.getDataSet();
        float total = total(set);
        MPPointF c = getCenter();
        float distance = (float) Math.hypot(x - c.x, y - c.y);
        float radius = radius();
        if (total <= 0 || distance > radius || distance < radius * holeRadiusPercent / 100f) {
            return null;
        }
        float touchAngle = angleFromStart(x, y);
        float angle = 0;
        for (int i = 0; i < set.getEntryCount(); i++) {
            angle += Math.abs(set.getEntryForIndex(i).getValue()) / total * 360f;
            if (touchAngle < angle) {
                return new Highlight(i, set.getEntryForIndex(i).getValue(), 0);
            }
        }
        return null;
    }

    @Override
    protected Entry getEntryForHighlight(Highlight highlight) {
        PieDataSet set = mData.getDataSet();
        int index = (int) highlight.getX();
        return index >= 0 && index < set.getEntryCount() ? set.getEntryForIndex(index) : null;
    }

    @Override
    protected MPPointF getMarkerPosition(Highlight highlight) {
        PieDataSet set = mData.getDataSet();
        float total = total(set);
        float angle = 0;
        int index = (int) highlight.getX();
        for (int i = 0; i < index; i++) {
            angle += Math.abs(set.getEntryForIndex(i).getValue()) / total * 360f;
        }
        angle += Math.abs(set.getEntryForIndex(index).getValue()) / total * 180f;
        return pointAt(radius() * 0.75f, angle);
    }
}
