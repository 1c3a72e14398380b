// Stand-in for SmartTable (com.bin.david.form, not served): a table's name, rows and columns.
// Each column reads its cell values from the rows when the TableData is made and again when it
// is set on a SmartTable.
package com.bin.david.form.data.table;

import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.format.sequence.ISequenceFormat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TableData<T> {
    private final String tableName;
    private final List<T> t;
    private final List<Column> columns;
    private OnItemClickListener<T> onItemClickListener;
    private ISequenceFormat ySequenceFormat;
    private int minHeight;

    public TableData(String tableName, List<T> t, Column... columns) {
        this.tableName = tableName;
        this.t = t == null ? new ArrayList<T>() : t;
        this.columns = new ArrayList<>(Arrays.asList(columns));
        fillColumns();
    }

    public String getTableName() {
        return tableName;
    }

    public List<Column> getColumns() {
        return columns;
    }

    /** Number of content rows. */
    public int getLineSize() {
        return t.size();
    }

    /** Re-reads every column's values from the rows. */
    public void fillColumns() {
        for (Column column : columns) {
            column.fillData(t);
        }
    }

    /** The object a click on (column, row) reports: the row object. */
    public T getItem(Column column, int row) {
        return row >= 0 && row < t.size() ? t.get(row) : null;
    }

    public OnItemClickListener<T> getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public ISequenceFormat getYSequenceFormat() {
        return ySequenceFormat;
    }

    public void setYSequenceFormat(ISequenceFormat ySequenceFormat) {
        this.ySequenceFormat = ySequenceFormat;
    }

    /** Minimum height of a content row in px. */
    public int getMinHeight() {
        return minHeight;
    }

    public void setMinHeight(int minHeight) {
        this.minHeight = minHeight;
    }

    public interface OnItemClickListener<T> {
        /** value: the cell's text; t: the row object (ArrayTableData: the cell's value); row from 0. */
        void onClick(Column<T> column, String value, T t, int col, int row);
    }
}
