/*
 * One table entry that PTable prints: an optional header, the cells, an optional footer and an
 * optional barcode. The getters add missing trailing newlines so the header and footer each end
 * their own line.
 */
package net.posprinter.model;

import android.text.TextUtils;

import java.util.List;

/**
 * 表格行
 */
public class TableRow {
    /**
     * 标题
     */
    private String header;
    /**
     * 条码
     */
    private TableBarcode barcode;
    /**
     * 列
     */
    private String[] cells;
    /**
     * 底部
     */
    private String footer;

    /**
     * 只打印内容
     */
    TableRow(String[] columns) {
        // The array is stored, not copied, so PTable formats whatever it holds at print time.
        this.cells = columns;
    }

    /**
     * 打印标题和内容
     */
    TableRow(String header, String[] columns) {
        this.header = header;
        this.cells = columns;
    }

    /**
     * 打印标题、内容和底部备注
     */
    TableRow(String header, String[] columns, String footer) {
        this.header = header;
        this.cells = columns;
        this.footer = footer;
    }

    /**
     * 标题、内容、底部、条码 一起打印
     */
    public TableRow(String header, String[] columns, String footer, TableBarcode barcode) {
        this.header = header;
        this.cells = columns;
        this.footer = footer;
        this.barcode = barcode;
    }

    /**
     * Returns the command list from TableBarcode.toBytes, or null when the row has no barcode.
     */
    public List getBarcodeBytes() {
        return barcode != null ? barcode.toBytes() : null;
    }

    public TableBarcode getBarcode() {
        return barcode;
    }

    public String getFooter() {
        // Null or empty footers come back unchanged; otherwise "Total" becomes "Total\n".
        return !TextUtils.isEmpty(footer) && !footer.endsWith("\n") ? footer + "\n" : footer;
    }

    public String[] getCells() {
        return cells;
    }

    public String getHeader() {
        return !TextUtils.isEmpty(header) && !header.endsWith("\n") ? header + "\n" : header;
    }
}
