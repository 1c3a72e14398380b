// Stand-in for SmartTable (com.bin.david.form, not served): text measuring helpers.
package com.bin.david.form.utils;

import android.graphics.Paint;

public class DrawUtils {

    /** Height of one line of text in the paint's current size. */
    public static int getTextHeight(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return (int) Math.ceil(fm.descent - fm.ascent);
    }

    /** The x to draw text at between left and right, for the paint's alignment. */
    public static float getTextCenterX(int left, int right, Paint paint) {
        Paint.Align align = paint.getTextAlign();
        if (align == Paint.Align.LEFT) {
            return left;
        }
        if (align == Paint.Align.RIGHT) {
            return right;
        }
        return (left + right) / 2f;
    }
}
