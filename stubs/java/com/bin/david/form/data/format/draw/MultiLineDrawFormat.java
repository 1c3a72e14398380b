// Stand-in for SmartTable (com.bin.david.form, not served): text wrapped to a fixed width.
package com.bin.david.form.data.format.draw;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.bin.david.form.core.TableConfig;
import com.bin.david.form.data.CellInfo;
import com.bin.david.form.data.column.Column;

public class MultiLineDrawFormat<T> extends TextDrawFormat<T> {
    private final int width;
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    /** width: the content width in px the text wraps at. */
    public MultiLineDrawFormat(int width) {
        this.width = width;
    }

    @Override
    public int measureWidth(Column<T> column, int position, TableConfig config) {
        return width;
    }

    @Override
    public int measureHeight(Column<T> column, int position, TableConfig config) {
        config.getContentStyle().fillPaint(textPaint);
        return layout(column.format(position)).getHeight();
    }

    @Override
    public void draw(Canvas c, Rect rect, CellInfo<T> cellInfo, TableConfig config) {
        setTextPaint(config, cellInfo, textPaint);
        textPaint.setTextAlign(Paint.Align.LEFT);
        StaticLayout layout = layout(cellInfo.value);
        c.save();
        c.translate(rect.left + (rect.width() - width) / 2f, rect.top + (rect.height() - layout.getHeight()) / 2f);
        layout.draw(c);
        c.restore();
    }

    private StaticLayout layout(String text) {
        return new StaticLayout(text == null ? "" : text, textPaint, Math.max(1, width),
                Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
    }
}
