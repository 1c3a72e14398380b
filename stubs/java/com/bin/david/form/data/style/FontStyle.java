// Stand-in for SmartTable (com.bin.david.form, not served): text size and colour of titles or cells.
package com.bin.david.form.data.style;

import android.content.Context;
import android.graphics.Paint;
import android.util.TypedValue;

public class FontStyle {
    private final float textSize;
    private final int textColor;

    /** textSizeSp is in sp. */
    public FontStyle(Context context, int textSizeSp, int textColor) {
        this.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp,
                context.getResources().getDisplayMetrics());
        this.textColor = textColor;
    }

    public void fillPaint(Paint paint) {
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        // Unlike SmartTable's FontStyle, this leaves the paint's text alignment unchanged.
        paint.setStyle(Paint.Style.FILL);
    }
}
