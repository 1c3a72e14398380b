/*
 * Gives the report tests one way in and a way to read their results. main() clears the
 * preferences, starts the backend on a data folder and signs in. tap() and open() page through the
 * main screen's tabs to find a tile and start its screen, and tableView() switches that screen to
 * its table. table() and chart() then read the figures by walking the view tree. The static
 * backend field is shared state that main() sets, so backend() and table()'s failure message need
 * main() to have run first.
 */
package com.galronex.f8laike.view.activity;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bin.david.form.core.SmartTable;
import com.blankj.utilcode.util.SPUtils;
import com.bin.david.form.data.column.Column;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.galronex.f8laike.R;
import com.galronex.f8laike.stubs.BackendStandIn;
import com.galronex.f8laike.testing.App;


import java.util.ArrayList;
import java.util.List;

/** The report tests' way in (a tile of a main-screen tab) and the figures their screens fill. */
public final class ReportScreens {

    /**
     * Set by main() and null until main() runs; it is shared by every caller in the test run.
     */
    private static BackendStandIn backend;

    private ReportScreens() {
    }

    /**
     * Signs in on the data folder and opens the main screen with its permission menu. The stored preferences are
     * cleared first, as on a fresh install: SPUtils keeps its instance across tests, so a card/table choice saved by
     * an earlier test would otherwise carry over.
     */
    public static MainActivity main(String folder) {
        SPUtils.getInstance().clear(true);
        backend = App.backend(folder);
        App.signIn();
        return App.main();
    }

    /** The backend stand-in that main() started, with the requests the app sent since. */
    public static BackendStandIn backend() {
        return backend;
    }

    /** Shows each tab of the main screen in turn until a tile named NAME is found, and taps it. */
    public static void tap(MainActivity main, String name) {
        // The first visible ViewPager in the window holds the tabs, and its adapter's count limits
        // the search.
        ViewPager pager = find(main.getWindow().getDecorView(), ViewPager.class);
        for (int page = 0; page < pager.getAdapter().getCount(); page++) {
            // Switches without animation and settles, so the page's tiles are laid out before they
            // are searched.
            pager.setCurrentItem(page, false);
            App.settle();
            TextView label = text(pager, name);
            if (label != null) {
                View item = label;
                // Climbs from the label to the view that is a direct child of the RecyclerView, so
                // the whole tile item is clicked rather than its label.
                while (!(item.getParent() instanceof RecyclerView)) {
                    item = (View) item.getParent();
                }
                item.performClick();
                App.settle();
                return;
            }
        }
        // Every tab was searched without a match; the message lists the texts on screen.
        throw new AssertionError("no tile " + name + " on " + App.texts(main));
    }

    /** Taps the tile NAME and opens the screen of class TARGET that it starts. */
    public static <T extends Activity> T open(MainActivity main, String name, Class<T> target) {
        tap(main, name);
        return App.follow(main, target);
    }

    /**
     * Chooses the table view in the screen's settings drawer (设置 › 表格 › 确定), as a user does; the looper runs
     * between the taps, as ButterKnife's click listeners drop a second tap within the same frame.
     */
    public static void tableView(Activity screen) {
        // The order matters: the settings drawer opens, the table option is chosen, and then the
        // choice is confirmed.
        for (int id : new int[]{R.id.img_setting, R.id.rb_table, R.id.tv_draw_ensure}) {
            screen.findViewById(id).performClick();
            App.settle();
        }
    }

    /** The text of the latest toast, also when it was shown with a custom view (ToastUtils). */
    public static String toast() {
        return App.toast();
    }

    private static TextView text(View view, String name) {
        // A view that is not visible is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares the characters of the CharSequence, so styled text still matches;
        // the match must be exact, not a substring.
        if (view instanceof TextView && name.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Depth first, in child order, so the first match in layout order wins.
                TextView found = text(((ViewGroup) view).getChildAt(i), name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first visible view of class TYPE under VIEW, or null. */
    public static <T> T find(View view, Class<T> type) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Checks the view itself before its children, so a matching container is returned before
        // any match inside it.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The rows of the first filled SmartTable under VIEW: the column names first, then each row's cells. */
    @SuppressWarnings("rawtypes")
    public static List<List<String>> table(View view) {
        // all() ignores visibility, so hidden tables are collected too; the first one that holds
        // data is read.
        List<SmartTable> tables = new ArrayList<>();
        all(view, SmartTable.class, tables);
        for (SmartTable<?> table : tables) {
            // A table that has not been given data yet is skipped.
            if (table.getTableData() == null) {
                continue;
            }
            List<List<String>> rows = new ArrayList<>();
            List<Column> columns = table.getTableData().getColumns();
            List<String> head = new ArrayList<>();
            for (Column column : columns) {
                head.add(column.getColumnName());
            }
            rows.add(head);
            // The row count comes from the first column's data, so with no columns only the header
            // row is returned.
            int count = columns.isEmpty() ? 0 : columns.get(0).getDatas().size();
            for (int r = 0; r < count; r++) {
                List<String> row = new ArrayList<>();
                for (Column column : columns) {
                    // format(r) gives the cell text as the table shows it, e.g. ¥2000.00 for a
                    // money column.
                    row.add(column.format(r));
                }
                rows.add(row);
            }
            return rows;
        }
        StringBuilder shown = new StringBuilder();
        App.texts(view, shown);
        // No table held data; the message lists the requests sent and the texts shown, which tells
        // whether the report request went out.
        throw new AssertionError("no filled table; sent: " + backend.requests() + "; shown: " + shown);
    }

    /** The y values of data set SET of the first visible chart of class TYPE under VIEW. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static List<Float> chart(View view, Class<? extends Chart> type, int set) {
        // Only a visible chart is found.
        Chart chart = find(view, type);
        ChartData data = chart.getData();
        // SET is the zero-based index of the data set within the chart's data.
        IDataSet dataSet = data.getDataSetByIndex(set);
        List<Float> ys = new ArrayList<>();
        for (int i = 0; i < dataSet.getEntryCount(); i++) {
            ys.add(dataSet.getEntryForIndex(i).getY());
        }
        return ys;
    }

    /**
     * Unlike find(), this visits every view whatever its visibility and collects all matches in
     * depth-first order.
     */
    private static <T> void all(View view, Class<T> type, List<? super T> out) {
        if (type.isInstance(view)) {
            out.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all(((ViewGroup) view).getChildAt(i), type, out);
            }
        }
    }
}
