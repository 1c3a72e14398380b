// Stand-in for LockTableView (com.rmondjone.locktableview, not served). show() builds the table of
// the given rows (row 0 = header) out of TextViews inside the container: a locked first row stays
// above the vertically scrolling body, a locked first column is its own vertical column of
// TextViews beside the horizontally scrolling rest, and header and body scroll sideways together.
// Colours passed to the setters are colour resource ids; sizes are in dp, text sizes in sp.
package com.rmondjone.locktableview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

public class LockTableView {

    public interface OnItemClickListenter {
        /** item: the clicked row's view; position: the row's index in the table data (0 = header). */
        void onItemClick(View item, int position);
    }

    private static final int GRID_COLOR = Color.parseColor("#DDDDDD");
    private static final int STRIPE_COLOR = Color.parseColor("#F5F5F5");

    private final Context context;
    private final ViewGroup contentView;
    private ArrayList<ArrayList<String>> tableDatas;
    /** Column widths in dp set through setColumnWidth, by column index; they win over measuring. */
    public HashMap<Integer, Integer> mChangeColumns = new HashMap<>();

    private boolean lockFristColumn = true;
    private boolean lockFristRow = true;
    private int minColumnWidth = 40;
    private int maxColumnWidth = 100;
    private int minRowHeight = 20;
    private int maxRowHeight = 60;
    private int textViewSize = 12;
    private int fristRowBackGroudColor;
    private int tableHeadTextColor;
    private int tableContentTextColor;
    private int cellPadding = 2;
    private String nullableString = "";
    private int onItemSeletor;
    private boolean thirdBackgroundColor;
    private boolean isSingleLine;
    private boolean cancelLine;
    private OnItemClickListenter onItemClickListenter;

    private XRecyclerView tableScrollView;

    public LockTableView(Context context, ViewGroup contentView, ArrayList<ArrayList<String>> tableDatas) {
        this.context = context;
        this.contentView = contentView;
        this.tableDatas = tableDatas;
    }

    public LockTableView setLockFristColumn(boolean lockFristColumn) {
        this.lockFristColumn = lockFristColumn;
        return this;
    }

    public LockTableView setLockFristRow(boolean lockFristRow) {
        this.lockFristRow = lockFristRow;
        return this;
    }

    public LockTableView setMinColumnWidth(int dp) {
        this.minColumnWidth = dp;
        return this;
    }

    public LockTableView setMaxColumnWidth(int dp) {
        this.maxColumnWidth = dp;
        return this;
    }

    public LockTableView setMinRowHeight(int dp) {
        this.minRowHeight = dp;
        return this;
    }

    public LockTableView setMaxRowHeight(int dp) {
        this.maxRowHeight = dp;
        return this;
    }

    /** Width of one column in dp, whatever its text. */
    public LockTableView setColumnWidth(int column, int dp) {
        mChangeColumns.put(column, dp);
        return this;
    }

    public LockTableView setTextViewSize(int sp) {
        this.textViewSize = sp;
        return this;
    }

    /** Text size (sp) used when the table is laid out for printing; same effect as setTextViewSize. */
    public LockTableView setTextViewPrintSize(int sp) {
        this.textViewSize = sp;
        return this;
    }

    public LockTableView setFristRowBackGroudColor(int colorRes) {
        this.fristRowBackGroudColor = colorRes;
        return this;
    }

    public LockTableView setTableHeadTextColor(int colorRes) {
        this.tableHeadTextColor = colorRes;
        return this;
    }

    public LockTableView setTableContentTextColor(int colorRes) {
        this.tableContentTextColor = colorRes;
        return this;
    }

    public LockTableView setCellPadding(int dp) {
        this.cellPadding = dp;
        return this;
    }

    /** Shown in cells that are null, empty or missing. */
    public LockTableView setNullableString(String nullableString) {
        this.nullableString = nullableString;
        return this;
    }

    /** Colour of a row while it is pressed. */
    public LockTableView setOnItemSeletor(int colorRes) {
        this.onItemSeletor = colorRes;
        return this;
    }

    /** Every other body row gets a light grey background. */
    public LockTableView setThirdBackgroundColor(boolean thirdBackgroundColor) {
        this.thirdBackgroundColor = thirdBackgroundColor;
        return this;
    }

    /** Cell text stays on one line (ellipsized) instead of wrapping. */
    public LockTableView setIsSingleLine(boolean isSingleLine) {
        this.isSingleLine = isSingleLine;
        return this;
    }

    /** true: no grid lines around the cells. */
    public LockTableView setCancelLine(boolean cancelLine) {
        this.cancelLine = cancelLine;
        return this;
    }

    public LockTableView setOnItemClickListenter(OnItemClickListenter onItemClickListenter) {
        this.onItemClickListenter = onItemClickListenter;
        return this;
    }

    /** The vertical scroller holding the body rows; null before show(). */
    public XRecyclerView getTableScrollView() {
        return tableScrollView;
    }

    /** Replaces the rows and lays the table out again, keeping the scroll position. */
    public void setTableDatas(ArrayList<ArrayList<String>> tableDatas) {
        this.tableDatas = tableDatas;
        final int scrollY = tableScrollView == null ? 0 : tableScrollView.getScrollY();
        show();
        tableScrollView.post(() -> tableScrollView.scrollTo(0, scrollY));
    }

    /** Lays the table out into the container, replacing what it held. */
    public void show() {
        contentView.removeAllViews();
        ArrayList<ArrayList<String>> rows = normalizedRows();
        int columnCount = rows.isEmpty() ? 0 : rows.get(0).size();
        int[] widths = columnWidths(rows, columnCount);
        int[] heights = rowHeights(rows, widths);
        int firstBodyRow = lockFristRow ? 1 : 0;
        int firstScrollColumn = lockFristColumn ? 1 : 0;

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        CustomHorizontalScrollView headerScroll = null;
        if (lockFristRow && !rows.isEmpty()) {
            LinearLayout header = new LinearLayout(context);
            header.setOrientation(LinearLayout.HORIZONTAL);
            if (lockFristColumn && columnCount > 0) {
                header.addView(cell(rows.get(0).get(0), true, widths[0], heights[0], headerBackground()));
            }
            headerScroll = new CustomHorizontalScrollView(context);
            headerScroll.setHorizontalScrollBarEnabled(false);
            LinearLayout headerCells = new LinearLayout(context);
            headerCells.setOrientation(LinearLayout.HORIZONTAL);
            for (int c = firstScrollColumn; c < columnCount; c++) {
                headerCells.addView(cell(rows.get(0).get(c), true, widths[c], heights[0], headerBackground()));
            }
            headerScroll.addView(headerCells);
            header.addView(headerScroll, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            root.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        // Every row is built at once as plain views; the library feeds the body rows to its
        // XRecyclerView through an adapter and offers pull-to-refresh and load-more on it.
        tableScrollView = new XRecyclerView(context);
        LinearLayout body = new LinearLayout(context);
        body.setOrientation(LinearLayout.HORIZONTAL);
        if (lockFristColumn && columnCount > 0) {
            LinearLayout lockedColumn = new LinearLayout(context);
            lockedColumn.setOrientation(LinearLayout.VERTICAL);
            for (int r = firstBodyRow; r < rows.size(); r++) {
                boolean head = r == 0;
                TextView first = cell(rows.get(r).get(0), head, widths[0], heights[r], head ? headerBackground() : lockedCellBackground(r));
                listenForClicks(first, r);
                lockedColumn.addView(first);
            }
            body.addView(lockedColumn);
        }
        CustomHorizontalScrollView bodyScroll = new CustomHorizontalScrollView(context);
        bodyScroll.setHorizontalScrollBarEnabled(false);
        LinearLayout bodyRows = new LinearLayout(context);
        bodyRows.setOrientation(LinearLayout.VERTICAL);
        for (int r = firstBodyRow; r < rows.size(); r++) {
            boolean head = r == 0;
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            if (!head) {
                row.setBackground(rowBackground(r));
            }
            for (int c = firstScrollColumn; c < columnCount; c++) {
                row.addView(cell(rows.get(r).get(c), head, widths[c], heights[r], head ? headerBackground() : border(Color.TRANSPARENT)));
            }
            listenForClicks(row, r);
            bodyRows.addView(row);
        }
        bodyScroll.addView(bodyRows);
        body.addView(bodyScroll, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        tableScrollView.addView(body, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(tableScrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        if (headerScroll != null) {
            final CustomHorizontalScrollView top = headerScroll;
            top.setOnScrollChangedListener((view, x, y, oldX, oldY) -> bodyScroll.scrollTo(x, 0));
            bodyScroll.setOnScrollChangedListener((view, x, y, oldX, oldY) -> top.scrollTo(x, 0));
        }
        contentView.addView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Copies the rows, all as wide as the widest, with empty cells replaced by the nullable string. */
    private ArrayList<ArrayList<String>> normalizedRows() {
        ArrayList<ArrayList<String>> rows = new ArrayList<>();
        if (tableDatas == null) {
            return rows;
        }
        int columnCount = 0;
        for (ArrayList<String> row : tableDatas) {
            columnCount = Math.max(columnCount, row == null ? 0 : row.size());
        }
        for (ArrayList<String> row : tableDatas) {
            ArrayList<String> copy = new ArrayList<>();
            for (int c = 0; c < columnCount; c++) {
                String value = row != null && c < row.size() ? row.get(c) : null;
                copy.add(TextUtils.isEmpty(value) ? nullableString : value);
            }
            rows.add(copy);
        }
        return rows;
    }

    private int[] columnWidths(ArrayList<ArrayList<String>> rows, int columnCount) {
        int[] widths = new int[columnCount];
        TextView probe = styledText(false);
        int padding = 2 * dp(cellPadding);
        for (int c = 0; c < columnCount; c++) {
            Integer fixed = mChangeColumns.get(c);
            if (fixed != null) {
                widths[c] = dp(fixed);
                continue;
            }
            float text = 0;
            for (ArrayList<String> row : rows) {
                for (String line : row.get(c).split("\n")) {
                    text = Math.max(text, probe.getPaint().measureText(line));
                }
            }
            int width = (int) Math.ceil(text) + padding;
            widths[c] = Math.max(dp(minColumnWidth), Math.min(dp(maxColumnWidth), width));
        }
        return widths;
    }

    private int[] rowHeights(ArrayList<ArrayList<String>> rows, int[] widths) {
        int[] heights = new int[rows.size()];
        TextView headProbe = styledText(true);
        TextView bodyProbe = styledText(false);
        headProbe.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        bodyProbe.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        for (int r = 0; r < rows.size(); r++) {
            int height = 0;
            TextView probe = r == 0 ? headProbe : bodyProbe;
            for (int c = 0; c < widths.length; c++) {
                probe.setText(rows.get(r).get(c));
                probe.measure(View.MeasureSpec.makeMeasureSpec(widths[c], View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                height = Math.max(height, probe.getMeasuredHeight());
            }
            heights[r] = Math.max(dp(minRowHeight), Math.min(dp(maxRowHeight), height));
        }
        return heights;
    }

    private TextView styledText(boolean head) {
        TextView textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textViewSize);
        textView.setGravity(Gravity.CENTER);
        int padding = dp(cellPadding);
        textView.setPadding(padding, padding, padding, padding);
        int colorRes = head ? tableHeadTextColor : tableContentTextColor;
        textView.setTextColor(colorRes == 0 ? Color.BLACK : ContextCompat.getColor(context, colorRes));
        if (isSingleLine) {
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);
        }
        return textView;
    }

    private TextView cell(String text, boolean head, int width, int height, Drawable background) {
        TextView textView = styledText(head);
        textView.setText(text);
        textView.setBackground(background);
        textView.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        return textView;
    }

    private void listenForClicks(View view, int position) {
        view.setOnClickListener(v -> {
            if (onItemClickListenter != null) {
                onItemClickListenter.onItemClick(v, position);
            }
        });
    }

    private Drawable headerBackground() {
        return border(fristRowBackGroudColor == 0 ? Color.TRANSPARENT : ContextCompat.getColor(context, fristRowBackGroudColor));
    }

    /** Row colour, with the selector colour while pressed. */
    private Drawable rowBackground(int position) {
        int normal = thirdBackgroundColor && position % 2 == 0 ? STRIPE_COLOR : Color.TRANSPARENT;
        StateListDrawable states = new StateListDrawable();
        if (onItemSeletor != 0) {
            states.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(ContextCompat.getColor(context, onItemSeletor)));
        }
        states.addState(new int[]{}, new ColorDrawable(normal));
        return states;
    }

    /** A locked first-column cell: the row's colour (pressed state included) under the grid line. */
    private Drawable lockedCellBackground(int position) {
        return new LayerDrawable(new Drawable[]{rowBackground(position), border(Color.TRANSPARENT)});
    }

    private Drawable border(int fill) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(fill);
        if (!cancelLine) {
            drawable.setStroke(1, GRID_COLOR);
        }
        return drawable;
    }

    private int dp(int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
