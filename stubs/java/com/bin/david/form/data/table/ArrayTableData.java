// Stand-in for SmartTable (com.bin.david.form, not served): a table given as arrays, data[column][row].
package com.bin.david.form.data.table;

import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.format.draw.IDrawFormat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ArrayTableData<T> extends TableData<T> {
    private final List<Column<T>> arrayColumns;

    private ArrayTableData(String tableName, List<Column<T>> arrayColumns) {
        super(tableName, new ArrayList<T>(), arrayColumns.toArray(new Column[0]));
        this.arrayColumns = arrayColumns;
    }

    /** titleNames[i] heads column i, whose cells are data[i][0..]; drawFormat draws every column. */
    public static <T> ArrayTableData<T> create(String tableName, String[] titleNames, T[][] data, IDrawFormat<T> drawFormat) {
        List<Column<T>> columns = new ArrayList<>();
        for (int i = 0; i < data.length; i++) {
            String title = titleNames != null && i < titleNames.length ? titleNames[i] : "";
            List<T> values = data[i] == null ? new ArrayList<T>() : new ArrayList<>(Arrays.asList(data[i]));
            columns.add(new Column<>(title, values, drawFormat));
        }
        return new ArrayTableData<>(tableName, columns);
    }

    public List<Column<T>> getArrayColumns() {
        return arrayColumns;
    }

    @Override
    public int getLineSize() {
        int size = 0;
        for (Column<T> column : arrayColumns) {
            size = Math.max(size, column.getDatas().size());
        }
        return size;
    }

    /** The clicked cell's own value. */
    @Override
    public T getItem(Column column, int row) {
        List<?> datas = column.getDatas();
        return row >= 0 && row < datas.size() ? (T) datas.get(row) : null;
    }
}
