// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served): draws the x axis labels: one at each of the axis's label
// values, with the text its value formatter gives. Below (or above) the content area, or on a
// horizontal chart to its left (or right). Subclasses may change how one label is drawn.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class XAxisRenderer {
    protected final ViewPortHandler mViewPortHandler;
    protected final XAxis mXAxis;
    protected final Transformer mTrans;
    protected final Paint mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public XAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        this.mViewPortHandler = viewPortHandler;
        this.mXAxis = xAxis;
        this.mTrans = trans;
    }

    public void renderAxisLabels(Canvas c) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawLabelsEnabled()) {
            return;
        }
        mAxisLabelPaint.setTextSize(mXAxis.getTextSize());
        mAxisLabelPaint.setColor(mXAxis.getTextColor());
        Paint.FontMetrics fm = mAxisLabelPaint.getFontMetrics();
        XAxis.XAxisPosition position = mXAxis.getPosition();
        boolean top = position == XAxis.XAxisPosition.TOP || position == XAxis.XAxisPosition.TOP_INSIDE;
        boolean both = position == XAxis.XAxisPosition.BOTH_SIDED;
        for (float value : mXAxis.getEntries()) {
            String label = mXAxis.getValueFormatter().getFormattedValue(value, mXAxis);
            // Every label is drawn here, even outside the content area, while the library's
            // XAxisRenderer skips x positions outside the view port.
            MPPointF point = mTrans.getPixelForValues(value, 0f);
            // Horizontal charts are drawn by this class here, while the library uses
            // XAxisRendererHorizontalBarChart for them.
            if (mTrans.isHorizontal()) {
                float y = point.y - (fm.ascent + fm.descent) / 2f;
                if (!top || both) {
                    mAxisLabelPaint.setTextAlign(Paint.Align.RIGHT);
                    drawLabel(c, label, mViewPortHandler.contentLeft() - mXAxis.getXOffset(), y, new MPPointF(1f, 0.5f), mXAxis.getLabelRotationAngle());
                }
                if (top || both) {
                    mAxisLabelPaint.setTextAlign(Paint.Align.LEFT);
                    drawLabel(c, label, mViewPortHandler.contentRight() + mXAxis.getXOffset(), y, new MPPointF(0f, 0.5f), mXAxis.getLabelRotationAngle());
                }
            } else {
                mAxisLabelPaint.setTextAlign(Paint.Align.CENTER);
                if (!top || both) {
                    drawLabel(c, label, point.x, mViewPortHandler.contentBottom() + mXAxis.getYOffset() - fm.ascent, new MPPointF(0.5f, 0f), mXAxis.getLabelRotationAngle());
                }
                if (top || both) {
                    drawLabel(c, label, point.x, mViewPortHandler.contentTop() - mXAxis.getYOffset() - fm.descent, new MPPointF(0.5f, 1f), mXAxis.getLabelRotationAngle());
                }
            }
        }
    }

    /** Draws one label with its baseline at (x, y), turned by angleDegrees around that point. */
    protected void drawLabel(Canvas c, String formattedLabel, float x, float y, MPPointF anchor, float angleDegrees) {
        if (angleDegrees != 0f) {
            c.save();
            c.rotate(angleDegrees, x, y);
        }
        // The anchor is ignored here, while the library passes it to Utils.drawXAxisValue, which
        // shifts the label so that point of its box lands on (x, y).
        c.drawText(formattedLabel, x, y, mAxisLabelPaint);
        if (angleDegrees != 0f) {
            c.restore();
        }
    }
}
