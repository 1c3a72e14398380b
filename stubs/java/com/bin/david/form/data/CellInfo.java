// Stand-in for SmartTable (com.bin.david.form, not served): the cell handed to a draw format.
package com.bin.david.form.data;

import com.bin.david.form.data.column.Column;

public class CellInfo<T> {
    /** The cell's value as read from the row. */
    public T data;
    /** Row index among the content rows, from 0. */
    public int row;
    public Column<T> column;
    /** The formatted text of the cell. */
    public String value;
}
