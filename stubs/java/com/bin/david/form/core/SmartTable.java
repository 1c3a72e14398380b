// Stand-in for SmartTable (com.bin.david.form, not served): a View that lays out and draws a
// TableData on its Canvas: optional table title, column letters (x sequence), column titles, and
// one row per row object with an optional row-number column (y sequence). Fixed columns stay at
// the left while the rest scrolls; a tap on a content cell goes to TableData's
// OnItemClickListener. The cell texts are Column.format(row) of getTableData().getColumns().
package com.bin.david.form.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import com.bin.david.form.data.CellInfo;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.format.sequence.ISequenceFormat;
import com.bin.david.form.data.style.FontStyle;
import com.bin.david.form.data.table.TableData;
import com.bin.david.form.matrix.MatrixHelper;
import com.bin.david.form.utils.DrawUtils;

import java.util.List;

public class SmartTable<T> extends View {
    private static final int DEFAULT_TEXT_COLOR = Color.parseColor("#636363");

    private TableConfig config;
    private final MatrixHelper matrixHelper = new MatrixHelper();
    private TableData<T> tableData;
    private int touchSlop;

    private boolean laidOut;
    private int[] columnX = new int[0];
    private int[] rowTop = new int[]{0};
    private int tableTitleHeight;
    private int xSequenceHeight;
    private int columnTitleHeight;
    private int ySequenceWidth;
    private int tableWidth;
    private int tableHeight;

    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private boolean dragging;

    public SmartTable(Context context) {
        super(context);
        init(context);
    }

    public SmartTable(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SmartTable(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        config = new TableConfig(new FontStyle(context, 13, DEFAULT_TEXT_COLOR), new FontStyle(context, 13, DEFAULT_TEXT_COLOR));
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public TableConfig getConfig() {
        return config;
    }

    public TableData<T> getTableData() {
        return tableData;
    }

    /** Shows tableData (its columns re-read their values from the rows), scrolled back to the top left. */
    public void setTableData(TableData<T> tableData) {
        this.tableData = tableData;
        if (tableData != null) {
            tableData.fillColumns();
        }
        laidOut = false;
        matrixHelper.reset();
        requestLayout();
        invalidate();
    }

    public MatrixHelper getMatrixHelper() {
        return matrixHelper;
    }

    /** Called after the table scrolled; translateX/Y are the content offsets (0 or negative). */
    public void onTableChanged(float translateX, float translateY, float scale) {
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ensureLayout();
        setMeasuredDimension(resolveSize(tableWidth, widthMeasureSpec), resolveSize(tableHeight, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        matrixHelper.setSizes(w, h, tableWidth, tableHeight);
    }

    private void ensureLayout() {
        if (!laidOut) {
            computeLayout();
            laidOut = true;
        }
        matrixHelper.setSizes(getWidth(), getHeight(), tableWidth, tableHeight);
    }

    private void computeLayout() {
        if (tableData == null) {
            columnX = new int[0];
            rowTop = new int[]{0};
            tableTitleHeight = xSequenceHeight = columnTitleHeight = ySequenceWidth = tableWidth = tableHeight = 0;
            return;
        }
        Paint paint = config.getPaint();
        int hPad = config.getHorizontalPadding();
        int vPad = config.getVerticalPadding();
        int titlePad = config.getColumnTitleVerticalPadding();
        List<Column> columns = tableData.getColumns();
        int rows = tableData.getLineSize();

        config.getColumnTitleStyle().fillPaint(paint);
        int titleLine = DrawUtils.getTextHeight(paint);
        tableTitleHeight = config.isShowTableTitle() ? titleLine + 2 * titlePad : 0;
        xSequenceHeight = config.isShowXSequence() ? titleLine + 2 * titlePad : 0;

        int[] widths = new int[columns.size()];
        columnTitleHeight = config.getMinTitleHeight();
        for (int i = 0; i < columns.size(); i++) {
            Column column = columns.get(i);
            config.getColumnTitleStyle().fillPaint(paint);
            String[] titleLines = lines(column.getColumnName());
            int width = 0;
            for (String line : titleLines) {
                width = Math.max(width, (int) Math.ceil(paint.measureText(line)));
            }
            columnTitleHeight = Math.max(columnTitleHeight, titleLines.length * titleLine + 2 * titlePad);
            for (int row = 0; row < rows; row++) {
                width = Math.max(width, column.getDrawFormat().measureWidth(column, row, config));
            }
            widths[i] = Math.max(width + 2 * hPad, column.getMinWidth());
        }

        ySequenceWidth = 0;
        if (config.isShowYSequence()) {
            config.getContentStyle().fillPaint(paint);
            for (int row = 0; row < rows; row++) {
                ySequenceWidth = Math.max(ySequenceWidth, (int) Math.ceil(paint.measureText(sequenceText(row + 1))));
            }
            ySequenceWidth += 2 * hPad;
        }

        int total = ySequenceWidth;
        for (int width : widths) {
            total += width;
        }
        if (total < config.getMinTableWidth() && widths.length > 0) {
            int extra = config.getMinTableWidth() - total;
            for (int i = 0; i < widths.length; i++) {
                widths[i] += extra / widths.length + (i < extra % widths.length ? 1 : 0);
            }
            total = config.getMinTableWidth();
        }
        columnX = new int[widths.length + 1];
        for (int i = 0; i < widths.length; i++) {
            columns.get(i).setComputeWidth(widths[i]);
            columnX[i + 1] = columnX[i] + widths[i];
        }
        tableWidth = total;

        rowTop = new int[rows + 1];
        int top = tableTitleHeight + xSequenceHeight + columnTitleHeight;
        for (int row = 0; row < rows; row++) {
            rowTop[row] = top;
            int height = 0;
            for (Column column : columns) {
                height = Math.max(height, column.getDrawFormat().measureHeight(column, row, config));
            }
            top += Math.max(height + 2 * vPad, tableData.getMinHeight());
        }
        rowTop[rows] = top;
        tableHeight = top;
    }

    private String sequenceText(int sequence) {
        ISequenceFormat format = tableData.getYSequenceFormat();
        return format != null ? format.format(sequence) : String.valueOf(sequence);
    }

    /** Left edge on screen of each column: scrolled, except fixed columns, which stop at the left. */
    private int[] screenLefts() {
        List<Column> columns = tableData.getColumns();
        int[] lefts = new int[columns.size()];
        int pinned = ySequenceWidth;
        for (int i = 0; i < columns.size(); i++) {
            int x = ySequenceWidth + columnX[i] - matrixHelper.getTranslateX();
            if (columns.get(i).isFixed()) {
                x = Math.max(x, pinned);
                pinned = x + columnX[i + 1] - columnX[i];
            }
            lefts[i] = x;
        }
        return lefts;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (tableData == null) {
            return;
        }
        ensureLayout();
        Paint paint = config.getPaint();
        List<Column> columns = tableData.getColumns();
        int ty = matrixHelper.getTranslateY();
        int[] lefts = screenLefts();
        int rows = tableData.getLineSize();
        Rect rect = new Rect();

        for (int pass = 0; pass < 2; pass++) {
            boolean fixedPass = pass == 1;
            for (int i = 0; i < columns.size(); i++) {
                Column column = columns.get(i);
                if (column.isFixed() != fixedPass) {
                    continue;
                }
                int right = lefts[i] + columnX[i + 1] - columnX[i];
                for (int row = 0; row < rows; row++) {
                    rect.set(lefts[i], rowTop[row] - ty, right, rowTop[row + 1] - ty);
                    if (rect.bottom < 0 || rect.top > getHeight()) {
                        continue;
                    }
                    if (fixedPass) {
                        fill(canvas, rect, Color.WHITE);
                    }
                    drawCell(canvas, column, row, rect);
                }
                int titleTop = tableTitleHeight + xSequenceHeight - ty;
                rect.set(lefts[i], titleTop, right, titleTop + columnTitleHeight);
                fill(canvas, rect, Color.WHITE);
                if (config.getColumnTitleBackground() != null) {
                    config.getColumnTitleBackground().drawBackground(canvas, rect, paint);
                }
                config.getColumnTitleStyle().fillPaint(paint);
                drawCentered(canvas, column.getColumnName(), rect, paint);
                drawGrid(canvas, rect);
                if (xSequenceHeight > 0) {
                    rect.set(lefts[i], tableTitleHeight - ty, right, tableTitleHeight + xSequenceHeight - ty);
                    fill(canvas, rect, Color.WHITE);
                    config.getColumnTitleStyle().fillPaint(paint);
                    drawCentered(canvas, columnLetter(i), rect, paint);
                    drawGrid(canvas, rect);
                }
            }
        }

        if (ySequenceWidth > 0) {
            ISequenceFormat format = tableData.getYSequenceFormat();
            for (int row = 0; row < rows; row++) {
                rect.set(0, rowTop[row] - ty, ySequenceWidth, rowTop[row + 1] - ty);
                fill(canvas, rect, Color.WHITE);
                if (format != null) {
                    format.draw(canvas, row + 1, rect, config);
                } else {
                    config.getContentStyle().fillPaint(paint);
                    drawCentered(canvas, String.valueOf(row + 1), rect, paint);
                }
                drawGrid(canvas, rect);
            }
            rect.set(0, tableTitleHeight - ty, ySequenceWidth, tableTitleHeight + xSequenceHeight + columnTitleHeight - ty);
            fill(canvas, rect, Color.WHITE);
            drawGrid(canvas, rect);
        }

        if (tableTitleHeight > 0) {
            rect.set(0, -ty, Math.max(getWidth(), tableWidth), tableTitleHeight - ty);
            fill(canvas, rect, Color.WHITE);
            config.getColumnTitleStyle().fillPaint(paint);
            rect.right = Math.min(getWidth(), tableWidth);
            drawCentered(canvas, tableData.getTableName(), rect, paint);
        }
    }

    @SuppressWarnings("unchecked")
    private void drawCell(Canvas canvas, Column column, int row, Rect rect) {
        CellInfo cellInfo = new CellInfo();
        cellInfo.column = column;
        cellInfo.row = row;
        List<?> datas = column.getDatas();
        cellInfo.data = row < datas.size() ? datas.get(row) : null;
        cellInfo.value = column.format(row);
        column.getDrawFormat().draw(canvas, new Rect(rect), cellInfo, config);
        drawGrid(canvas, rect);
    }

    private void fill(Canvas canvas, Rect rect, int color) {
        Paint paint = config.getPaint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawRect(rect, paint);
    }

    private void drawGrid(Canvas canvas, Rect rect) {
        Paint paint = config.getPaint();
        config.getContentGridStyle().fillPaint(paint);
        canvas.drawRect(rect, paint);
        paint.setStyle(Paint.Style.FILL);
    }

    private static void drawCentered(Canvas canvas, String text, Rect rect, Paint paint) {
        paint.setTextAlign(Paint.Align.CENTER);
        String[] lines = lines(text);
        int lineHeight = DrawUtils.getTextHeight(paint);
        float top = rect.top + (rect.height() - lines.length * lineHeight) / 2f - paint.getFontMetrics().ascent;
        for (int i = 0; i < lines.length; i++) {
            canvas.drawText(lines[i], rect.exactCenterX(), top + i * lineHeight, paint);
        }
    }

    private static String[] lines(String text) {
        return text == null ? new String[]{""} : text.split("\n", -1);
    }

    /** A, B, ... Z, AA, AB ... */
    private static String columnLetter(int index) {
        StringBuilder sb = new StringBuilder();
        for (int i = index + 1; i > 0; i = (i - 1) / 26) {
            sb.insert(0, (char) ('A' + (i - 1) % 26));
        }
        return sb.toString();
    }

    /**
     * Only one-finger drags and taps are handled, with no fling and no pinch zoom, unlike the
     * library's SmartTable, which can also fling and zoom.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = x;
                downY = lastY = y;
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && (Math.abs(x - downX) > touchSlop || Math.abs(y - downY) > touchSlop)) {
                    dragging = true;
                    boolean horizontal = Math.abs(x - downX) > Math.abs(y - downY);
                    boolean canScroll = horizontal ? tableWidth > getWidth() : tableHeight > getHeight();
                    ViewParent parent = getParent();
                    if (canScroll && parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (dragging) {
                    int dx = (int) (lastX - x);
                    int dy = (int) (lastY - y);
                    lastX = x;
                    lastY = y;
                    if (matrixHelper.scrollBy(dx, dy)) {
                        onTableChanged(-matrixHelper.getTranslateX(), -matrixHelper.getTranslateY(), 1f);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    clickAt(x, y);
                }
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return true;
            default:
                return true;
        }
    }

    @SuppressWarnings("unchecked")
    private void clickAt(float x, float y) {
        if (tableData == null || tableData.getOnItemClickListener() == null || x < ySequenceWidth) {
            return;
        }
        ensureLayout();
        float contentY = y + matrixHelper.getTranslateY();
        int row = -1;
        for (int r = 0; r < tableData.getLineSize(); r++) {
            if (contentY >= rowTop[r] && contentY < rowTop[r + 1]) {
                row = r;
                break;
            }
        }
        if (row < 0) {
            return;
        }
        List<Column> columns = tableData.getColumns();
        int[] lefts = screenLefts();
        int hit = -1;
        for (int pass = 0; pass < 2 && hit < 0; pass++) {
            for (int i = 0; i < columns.size(); i++) {
                boolean wantFixed = pass == 0;
                if (columns.get(i).isFixed() == wantFixed && x >= lefts[i] && x < lefts[i] + columnX[i + 1] - columnX[i]) {
                    hit = i;
                    break;
                }
            }
        }
        if (hit < 0) {
            return;
        }
        Column column = columns.get(hit);
        tableData.getOnItemClickListener().onClick(column, column.format(row), tableData.getItem(column, row), hit, row);
    }
}
