/*
 * Wraps another draw format so that cell text is held to a maximum width and wrapped onto several
 * lines instead of overflowing. Width comes from the wrapped format, capped at maxWidth unless
 * that format is a MultiLineDrawFormat. Height comes from laying out the formatted text with
 * StaticLayout at the column width minus padding, and draw repeats that layout in the cell. To
 * keep the wrapped format's text color, draw first runs it on a small off-screen bitmap through a
 * capturing subclass, then copies the color it set into the one textPaint that measureHeight and
 * draw share.
 */
package com.bin.david.form.data.format.draw;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.bin.david.form.core.TableConfig;
import com.bin.david.form.data.CellInfo;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.utils.DrawUtils;

import java.lang.reflect.Method;

public class MaxWidthTextDrawFormat<T> extends TextDrawFormat<T> {

    private int maxWidth;
    private IDrawFormat<T> originalDrawFormat;
    /**
     * Shared by measureHeight and draw, so each restyles it before use.
     */
    private TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    public MaxWidthTextDrawFormat(IDrawFormat<T> originalDrawFormat, int maxWidth) {
        this.originalDrawFormat = originalDrawFormat;
        this.maxWidth = maxWidth;
    }

    @Override
    public int measureWidth(Column<T> column, int position, TableConfig config) {
        // A multi-line format already handles its own wrapping, so its width is returned uncapped.
        if (originalDrawFormat instanceof MultiLineDrawFormat) {
            return originalDrawFormat.measureWidth(column, position, config);
        }
        int originalWidth = originalDrawFormat.measureWidth(column, position, config);
        // For example, an original width of 300 with maxWidth 200 gives 200.
        return Math.min(originalWidth, maxWidth);
    }

    @Override
    public int measureHeight(Column<T> column, int position, TableConfig config) {
        config.getContentStyle().fillPaint(textPaint);
        int contentWidth = column.getComputeWidth();
        // A column not yet laid out reports 0, so maxWidth stands in for its width.
        if (contentWidth <= 0) {
            contentWidth = maxWidth;
        }
        int hPadding = (int) (config.getHorizontalPadding() * config.getZoom());
        contentWidth = contentWidth - hPadding * 2;
        // When padding uses up the width, for example maxWidth 20 with padding 15, this falls back
        // to max(50, 20 - 30), which is 50.
        if (contentWidth <= 0) {
            contentWidth = Math.max(50, maxWidth - hPadding * 2);
        }
        String text = column.format(position);
        if (text != null && !text.isEmpty()) {
            // StaticLayout wraps at contentWidth with no extra line spacing, so its height is the
            // summed height of the wrapped lines.
            StaticLayout layout = new StaticLayout(text, textPaint, contentWidth, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
            return layout.getHeight();
        }
        // Null or empty text measures as a single line.
        return DrawUtils.getTextHeight(textPaint);
    }

    @Override
    public void draw(Canvas c, Rect rect, CellInfo<T> cellInfo, TableConfig config) {
        // The paint is styled by the wrapped format when it is a text format, and otherwise by
        // this class's own rules.
        if (originalDrawFormat instanceof TextDrawFormat) {
            ((TextDrawFormat<T>) originalDrawFormat).setTextPaint(config, cellInfo, textPaint);
        } else {
            setTextPaint(config, cellInfo, textPaint);
        }
        if (originalDrawFormat instanceof TextDrawFormat) {
            // Let the original format draw off-screen to capture the text color it would use
            TextDrawFormat<T> originalTextFormat = (TextDrawFormat<T>) originalDrawFormat;
            String text = cellInfo.column.format(cellInfo.row);
            Paint capturePaint = new Paint(textPaint);
            try {
                // Only the color recorded in capturePaint is used, so the 10 by 10 bitmap's pixels
                // are discarded. On any exception the color set above is kept.
                Bitmap bitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
                Canvas offScreenCanvas = new Canvas(bitmap);
                Rect offScreenRect = new Rect(0, 0, 10, 10);
                CellInfo forColorCapture = new CellInfo<>();
                forColorCapture.column = cellInfo.column;
                forColorCapture.row = cellInfo.row;
                forColorCapture.value = text;
                ColorCaptureTextDrawFormat<T> captureFormat = new ColorCaptureTextDrawFormat<>(originalTextFormat, capturePaint);
                captureFormat.draw(offScreenCanvas, offScreenRect, forColorCapture, config);
                textPaint.setColor(capturePaint.getColor());
            } catch (Exception ignored) {

            }
        }
        // A column alignment, when present, overrides whatever alignment the paint styling set.
        if (cellInfo.column.getTextAlign() != null) {
            textPaint.setTextAlign(cellInfo.column.getTextAlign());
        }
        String text = cellInfo.column.format(cellInfo.row);
        int padding = (int) (config.getHorizontalPadding() * config.getZoom());
        int contentWidth = rect.width() - padding * 2;
        // If padding leaves no room, the text wraps at the full cell width instead.
        if (contentWidth <= 0) {
            contentWidth = rect.width();
        }
        StaticLayout layout = new StaticLayout(text, textPaint, contentWidth, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
        // save and restore keep the translation below from shifting later drawing on the same
        // canvas.
        c.save();
        int startX = rect.left + padding;
        int endX = rect.right - padding;
        float layoutX = DrawUtils.getTextCenterX(startX, endX, textPaint);
        // This centers the block vertically. For example, a cell 100 tall with a 60-tall layout
        // starts 20 below rect.top.
        float layoutY = rect.top + (rect.height() - layout.getHeight()) / 2;
        c.translate(layoutX, layoutY);
        layout.draw(c);
        c.restore();
    }

    public IDrawFormat<T> getOriginalDrawFormat() {
        return originalDrawFormat;
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    /**
     * Delegates to the original format and records the paint color it sets.
     */
    private static class ColorCaptureTextDrawFormat<T> extends TextDrawFormat<T> {
        private TextDrawFormat<T> original;
        private Paint capturePaint;

        ColorCaptureTextDrawFormat(TextDrawFormat<T> original, Paint capturePaint) {
            this.original = original;
            this.capturePaint = capturePaint;
        }

        @Override
        protected void drawText(Canvas c, String text, Rect rect, Paint paint) {
            try {
                // The lookup uses TextDrawFormat's declared drawText, and the call runs on the
                // wrapped format with capturePaint. Failures are ignored, so nothing may be drawn.
                Method drawTextMethod = TextDrawFormat.class.getDeclaredMethod("drawText", Canvas.class, String.class, Rect.class, Paint.class);
                drawTextMethod.setAccessible(true);
                drawTextMethod.invoke(original, c, text, rect, capturePaint);
            } catch (Exception ignored) {

            }
        }

        @Override
        public void setTextPaint(TableConfig config, CellInfo<T> cellInfo, Paint paint) {
            // The wrapped format styles the paint first, and its resulting color is then copied
            // into capturePaint for draw to read.
            original.setTextPaint(config, cellInfo, paint);
            if (paint != null) {
                capturePaint.setColor(paint.getColor());
            }
        }
    }
}
