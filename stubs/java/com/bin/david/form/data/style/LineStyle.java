// Stand-in for SmartTable (com.bin.david.form, not served): grid line look (1px light grey).
package com.bin.david.form.data.style;

import android.graphics.Color;
import android.graphics.Paint;

public class LineStyle {

    public void fillPaint(Paint paint) {
        // Colour and width are fixed here; SmartTable's LineStyle takes them from settable fields.
        paint.setColor(Color.parseColor("#DDDDDD"));
        paint.setStrokeWidth(1);
        paint.setStyle(Paint.Style.STROKE);
    }
}
