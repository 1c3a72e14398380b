/*
 * Draws MPAndroidChart x-axis labels on several lines. Each label is split at newline characters,
 * and each part is drawn lower than the one before at the same x.
 */
package com.galronex.f8laike.customview.tableview;

import android.graphics.Canvas;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class MultiLineXAxisRenderer extends XAxisRenderer {

    public MultiLineXAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        super(viewPortHandler, xAxis, trans);
    }

    @Override
    protected void drawLabel(Canvas c, String formattedLabel, float x, float y, MPPointF anchor, float angleDegrees) {
        // 先按换行符拆分标签
        String[] lines = formattedLabel.split("\n");

        // Lines step down by text size plus 5 pixels, so with a 30px text size a two-line label
        // draws at y and y + 35. Anchor and angle are ignored, so label rotation does not apply.
        float lineSpacing = mAxisLabelPaint.getTextSize() + 5f; // 行间距
        for (int i = 0; i < lines.length; i++) {
            String line = lines[i];

            // 直接绘制每一行，不做角度变换
            c.drawText(line, x, y + i * lineSpacing, mAxisLabelPaint);
        }
    }
}
