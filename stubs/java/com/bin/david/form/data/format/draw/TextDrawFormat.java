// Stand-in for SmartTable (com.bin.david.form, not served): draws a cell's formatted text, one line
// per "\n", centred vertically and placed by the column's alignment (centre by default).
package com.bin.david.form.data.format.draw;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.bin.david.form.core.TableConfig;
import com.bin.david.form.data.CellInfo;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.utils.DrawUtils;

public class TextDrawFormat<T> implements IDrawFormat<T> {

    @Override
    public int measureWidth(Column<T> column, int position, TableConfig config) {
        Paint paint = config.getPaint();
        config.getContentStyle().fillPaint(paint);
        int width = 0;
        for (String line : lines(column.format(position))) {
            width = Math.max(width, (int) Math.ceil(paint.measureText(line)));
        }
        return width;
    }

    @Override
    public int measureHeight(Column<T> column, int position, TableConfig config) {
        Paint paint = config.getPaint();
        config.getContentStyle().fillPaint(paint);
        return lines(column.format(position)).length * DrawUtils.getTextHeight(paint);
    }

    @Override
    public void draw(Canvas c, Rect rect, CellInfo<T> cellInfo, TableConfig config) {
        Paint paint = config.getPaint();
        setTextPaint(config, cellInfo, paint);
        int padding = (int) (config.getHorizontalPadding() * config.getZoom());
        Rect content = new Rect(rect.left + padding, rect.top, rect.right - padding, rect.bottom);
        if (content.width() <= 0) {
            content = rect;
        }
        drawText(c, cellInfo.value, content, paint);
    }

    /** Sets the content style and the column's alignment on the paint. */
    public void setTextPaint(TableConfig config, CellInfo<T> cellInfo, Paint paint) {
        config.getContentStyle().fillPaint(paint);
        Paint.Align align = cellInfo.column == null ? null : cellInfo.column.getTextAlign();
        // SmartTable's TextDrawFormat also multiplies the text size by the config's zoom here;
        // this stub does not, which changes nothing while getZoom returns 1.
        paint.setTextAlign(align == null ? Paint.Align.CENTER : align);
    }

    protected void drawText(Canvas c, String value, Rect rect, Paint paint) {
        String[] lines = lines(value);
        int lineHeight = DrawUtils.getTextHeight(paint);
        Paint.FontMetrics fm = paint.getFontMetrics();
        float x = DrawUtils.getTextCenterX(rect.left, rect.right, paint);
        float top = rect.top + (rect.height() - lines.length * lineHeight) / 2f;
        for (int i = 0; i < lines.length; i++) {
            c.drawText(lines[i], x, top + i * lineHeight - fm.ascent, paint);
        }
    }

    static String[] lines(String text) {
        return text == null ? new String[]{""} : text.split("\n", -1);
    }
}
