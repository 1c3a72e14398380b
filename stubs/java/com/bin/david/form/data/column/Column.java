// Stand-in for SmartTable (com.bin.david.form, not served): one table column. Its cell values are
// read from each row object's field named fieldName (a dotted name walks nested objects), or set
// directly by ArrayTableData; format(position) gives the text a cell shows.
package com.bin.david.form.data.column;

import android.graphics.Paint;

import com.bin.david.form.data.format.IFormat;
import com.bin.david.form.data.format.draw.IDrawFormat;
import com.bin.david.form.data.format.draw.MaxWidthTextDrawFormat;
import com.bin.david.form.data.format.draw.TextDrawFormat;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class Column<T> {
    private final String columnName;
    private final String fieldName;
    private IFormat<T> format;
    private IDrawFormat<T> drawFormat = new TextDrawFormat<>();
    private List<T> datas = new ArrayList<>();
    private boolean fixed;
    private int minWidth;
    private int computeWidth;
    /**
     * This stub has no setter, so the alignment stays null and every cell is centred; SmartTable's
     * Column sets it through setTextAlign.
     */
    private Paint.Align textAlign;

    public Column(String columnName, String fieldName) {
        this(columnName, fieldName, (IFormat<T>) null);
    }

    public Column(String columnName, String fieldName, IFormat<T> format) {
        this.columnName = columnName;
        this.fieldName = fieldName;
        this.format = format;
    }

    /** A column whose values are given (no field is read); used by ArrayTableData. */
    public Column(String columnName, List<T> datas, IDrawFormat<T> drawFormat) {
        this(columnName, (String) null);
        this.datas = datas;
        if (drawFormat != null) {
            this.drawFormat = drawFormat;
        }
    }

    public String getColumnName() {
        return columnName;
    }

    public String getFieldName() {
        return fieldName;
    }

    public IDrawFormat<T> getDrawFormat() {
        return drawFormat;
    }

    public void setDrawFormat(IDrawFormat<T> drawFormat) {
        this.drawFormat = drawFormat;
    }

    /** Caps the cell width at maxWidth px; longer text wraps (MaxWidthTextDrawFormat around the current format). */
    public void setMaxWidth(int maxWidth) {
        this.drawFormat = new MaxWidthTextDrawFormat<>(drawFormat, maxWidth);
    }

    public boolean isFixed() {
        return fixed;
    }

    public void setFixed(boolean fixed) {
        this.fixed = fixed;
    }

    public int getMinWidth() {
        return minWidth;
    }

    public void setMinWidth(int minWidth) {
        this.minWidth = minWidth;
    }

    /** The width the table gave this column at its last layout, 0 before that. */
    public int getComputeWidth() {
        return computeWidth;
    }

    public void setComputeWidth(int computeWidth) {
        this.computeWidth = computeWidth;
    }

    /** null means the default (centred). */
    public Paint.Align getTextAlign() {
        return textAlign;
    }

    /** The cell values, one per row. */
    public List<T> getDatas() {
        return datas;
    }

    /** The text of the cell at position: the IFormat's result, else the value's toString ("" for null). */
    public String format(int position) {
        T value = position >= 0 && position < datas.size() ? datas.get(position) : null;
        if (format != null) {
            return format.format(value);
        }
        return value == null ? "" : value.toString();
    }

    /** Reads this column's value from every row (no-op for a column without a field name). */
    @SuppressWarnings("unchecked")
    public void fillData(List<?> rows) {
        if (fieldName == null) {
            return;
        }
        List<T> values = new ArrayList<>();
        if (rows != null) {
            for (Object row : rows) {
                values.add((T) readField(row, fieldName));
            }
        }
        datas = values;
    }

    private static Object readField(Object row, String path) {
        Object value = row;
        for (String name : path.split("\\.")) {
            if (value == null) {
                return null;
            }
            value = fieldValue(value, name);
        }
        return value;
    }

    private static Object fieldValue(Object target, String name) {
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(target);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("No field '" + name + "' in " + target.getClass().getName());
    }
}
