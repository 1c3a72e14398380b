/*
 * Lays out rows of text in fixed-width columns and sends them to a printer connection. Widths are
 * counted in single-byte units, with any char above 256 counting as two. The first row holds the
 * column titles, and each later row may add a header line, a barcode and a footer, sent in that
 * order around its cells. A cell that is too wide or holds a newline is split, and printRow
 * recurses on the leftovers so the overflow continues on the next lines of the same column.
 */
package net.posprinter.model;

import android.text.TextUtils;
import android.util.Pair;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import net.posprinter.IDeviceConnection;

public class PTable {
    private final ArrayList<TableRow> rows = new ArrayList<>();
    /**
     * Width of each column in single-byte units; its length also fixes how many cells every row
     * must have.
     */
    private final Integer[] numberOfSingleBytes;
    /**
     * Per column, 0 pads after the text, 1 pads before it, and any other value prints the text
     * with no padding.
     */
    private final Integer[] align;

    /**
     * @param columns              string of each title like head   标题字符串
     * @param numberOfSingleBytes: single byte length of each column; each Chinese occupies 2 single bytes
     *                             二维打印区：以单字节为长度，一个中文占2个单字节
     */
    public PTable(String[] columns, Integer[] numberOfSingleBytes) {
        if (columns.length != numberOfSingleBytes.length) {
            throw new IllegalArgumentException("titles.length != numberOfSingleBytesPerCol.length");
        }
        this.numberOfSingleBytes = numberOfSingleBytes;
        this.align = new Integer[columns.length];
        // Defaults every column to left alignment.
        for (int i = 0; i < this.align.length; i++) {
            this.align[i] = 0;
        }
        // The titles become the first row, with no header, barcode or footer.
        this.rows.add(new TableRow(columns));
    }

    /**
     * @param columns              string of each title like head   标题字符串
     * @param numberOfSingleBytes: single byte length of each column; each Chinese occupies 2 single bytes
     *                             一个中文占2个单字节
     * @param align:               0 for left alignment, 1 for right alignment 0 左对齐，1 右对齐  标题和每列的值各一个
     */
    public PTable(String[] columns, Integer[] numberOfSingleBytes, Integer[] align) {
        if (columns.length != numberOfSingleBytes.length) {
            throw new IllegalArgumentException("titles.length != numberOfSingleBytesPerCol.length");
        }
        if (columns.length != align.length) {
            throw new IllegalArgumentException("titles.length != align.length");
        }
        this.numberOfSingleBytes = numberOfSingleBytes;
        // Both arrays are stored, not copied, so later changes by the caller show up in the
        // output.
        this.align = align;
        this.rows.add(new TableRow(columns));
    }

    /**
     * Example: "ab中" counts 1 + 1 + 2 = 4.
     */
    private int getStringCharacterLength(String s) {
        int len = 0;
        for (int i = 0; i < s.length(); i++) {
            if (s.charAt(i) > 256) {
                len = len + 2;
            } else {
                len++;
            }
        }
        return len;
    }

    /**
     * Splits before the char at which the running width first reaches len. For "abcdef" and len 4,
     * the width hits 4 at i = 3, giving ("abc", "def"). The i > 0 guard keeps at least one char in
     * the head, so "中" in a width-1 column comes back whole.
     */
    private Pair<String, String> getSubString(String s, int len) {
        int currentLen = 0;
        for (int i = 0; i < s.length(); i++) {
            if (s.charAt(i) > 256) {
                currentLen = currentLen + 2;
            } else {
                currentLen++;
            }
            if (currentLen >= len && i > 0) {
                return new Pair<>(s.substring(0, i), s.substring(i));
            }
        }
        return new Pair<>(s, "");
    }

    /**
     * Builds one printed line, putting what each column could not fit into cells. It then recurses
     * on those leftovers until none remain.
     */
    private String printRow(String[] row) {
        String[] cells = new String[row.length];
        StringBuilder sb = new StringBuilder();
        boolean hasRemain = false;
        for (int colIndex = 0; colIndex < row.length; colIndex++) {
            // A null cell prints as empty; trimming also drops leading and trailing newlines.
            String cell = row[colIndex] == null ? "" : row[colIndex].trim();
            int n = cell.indexOf("\n");
            // If the text before the newline is too wide, it is split by width and the newline
            // stays in the carried tail. Otherwise that text is printed and everything after the
            // newline moves to the next line.
            if (n != -1) {
                String ss = cell.substring(0, n);
                if (getStringCharacterLength(ss) >= numberOfSingleBytes[colIndex]) {
                    Pair<String, String> subString = getSubString(cell, numberOfSingleBytes[colIndex]);
                    cell = subString.first;
                    cells[colIndex] = subString.second;
                    hasRemain = true;
                } else {
                    cells[colIndex] = cell.substring(n + 1);
                    cell = ss;
                    hasRemain = true;
                }
            } else if (getStringCharacterLength(cell) >= numberOfSingleBytes[colIndex]) {
                Pair<String, String> subString = getSubString(cell, numberOfSingleBytes[colIndex]);
                cell = subString.first;
                cells[colIndex] = subString.second;
                hasRemain = true;
            } else {
                cells[colIndex] = "";
            }
            if (align[colIndex] == 1) {
                // The loop bound goes negative when a single wide char exceeds the column, so such
                // a cell gets no padding.
                for (int i = 0; i < numberOfSingleBytes[colIndex] - getStringCharacterLength(cell); i++) {
                    sb.append(" ");
                }
            }
            sb.append(cell);
            if (align[colIndex] == 0) {
                for (int i = 0; i < numberOfSingleBytes[colIndex] - getStringCharacterLength(cell); i++) {
                    sb.append(" ");
                }
            }
        }
        sb.append("\n");
        // Finished columns hold "" in cells, so on the next line they print as blank padding to
        // keep the other columns in place.
        if (hasRemain) {
            boolean flag = false;
            for (String cell : cells) {
                if (!TextUtils.isEmpty(cell)) {
                    flag = true;
                    break;
                }
            }
            if (flag) {
                sb.append(printRow(cells));
            }
        }
        return sb.toString();
    }

    /**
     * Each addRow overload rejects a row whose cell count differs from the column count.
     */
    public PTable addRow(String... row) {
        if (row.length != numberOfSingleBytes.length) {
            throw new IllegalArgumentException("row.length != numberOfSingleBytesPerCol.length");
        }
        this.rows.add(new TableRow(row));
        return this;
    }

    public PTable addRow(String header, String[] row) {
        if (row.length != numberOfSingleBytes.length) {
            throw new IllegalArgumentException("row.length != colWidths.length");
        }
        TableRow tableRow = new TableRow(header, row);
        this.rows.add(tableRow);
        return this;
    }

    public PTable addRow(String header, String[] row, String footer) {
        if (row.length != numberOfSingleBytes.length) {
            throw new IllegalArgumentException("row.length != colWidths.length");
        }
        TableRow tableRow = new TableRow(header, row, footer);
        this.rows.add(tableRow);
        return this;
    }

    /**
     * add row with barcode
     **/
    public PTable addRow(String header, String[] row, String footer, TableBarcode barcode) {
        if (row.length != numberOfSingleBytes.length) {
            throw new IllegalArgumentException("row.length != colWidths.length");
        }
        TableRow tableRow = new TableRow(header, row, footer, barcode);
        this.rows.add(tableRow);
        return this;
    }


    /**
     * Each row sends its header, barcode commands, formatted cells, then footer. An unknown
     * charsetName throws partway through, after earlier rows were already sent.
     */
    public void print(IDeviceConnection connection, String charsetName) throws UnsupportedEncodingException {
        for (TableRow row : this.rows) {
            if (!TextUtils.isEmpty(row.getHeader())) {
                connection.sendData(row.getHeader().getBytes(charsetName));
            }
            if (row.getBarcode() != null) {
                connection.sendData(row.getBarcodeBytes());
            }
            connection.sendData(printRow(row.getCells()).getBytes(charsetName));

            if (!TextUtils.isEmpty(row.getFooter())) {
                connection.sendData(row.getFooter().getBytes(charsetName));
            }

        }
    }
}
