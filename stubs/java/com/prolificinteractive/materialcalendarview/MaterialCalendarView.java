// Stand-in for material-calendarview 2.x (com.prolificinteractive.materialcalendarview), not served here:
// a month view (header with previous/next month, weekday row, six weeks of day cells) with single
// selection. Tapping an enabled day selects it; decorators may disable days or add spans to them.
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MaterialCalendarView extends LinearLayout {
    /**
     * Sunday comes first and these fixed labels show in every locale; the library takes the first
     * day of the week and the weekday names from the default locale.
     */
    private static final String[] WEEKDAYS = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int SELECTION_COLOR = 0xFF3F87FF;
    private static final int DAY_COLOR = 0xFF333333;
    private static final int DISABLED_COLOR = 0xFFBBBBBB;

    private final List<DayViewDecorator> decorators = new ArrayList<>();
    private final TextView[] cells = new TextView[42];
    private final TextView title;
    /** First day of the month on show. */
    private final Calendar shownMonth = Calendar.getInstance();
    private CalendarDay selectedDate;

    public MaterialCalendarView(Context context) {
        this(context, null);
    }

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        shownMonth.set(Calendar.DAY_OF_MONTH, 1);

        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        TextView previous = headerText("‹");
        previous.setOnClickListener(v -> moveMonth(-1));
        title = headerText("");
        TextView next = headerText("›");
        next.setOnClickListener(v -> moveMonth(1));
        header.addView(previous, new LayoutParams(dp(48), dp(44)));
        header.addView(title, new LayoutParams(0, dp(44), 1f));
        header.addView(next, new LayoutParams(dp(48), dp(44)));
        addView(header);

        addView(weekRow(true, 0));
        for (int week = 0; week < 6; week++) {
            addView(weekRow(false, week * 7));
        }
        render();
    }

    public void addDecorator(DayViewDecorator decorator) {
        decorators.add(decorator);
        render();
    }

    /** Selects day (the only selection, and its month is shown) or, with selected false, clears it. */
    public void setDateSelected(CalendarDay day, boolean selected) {
        if (day == null) {
            return;
        }
        if (selected) {
            selectedDate = day;
            shownMonth.clear();
            // Selecting also switches the view to the day's month here; the library's
            // setDateSelected leaves the shown month unchanged.
            shownMonth.set(day.getYear(), day.getMonth() - 1, 1);
        } else if (day.equals(selectedDate)) {
            selectedDate = null;
        }
        render();
    }

    /** The selected day, or null when none is selected. */
    public CalendarDay getSelectedDate() {
        return selectedDate;
    }

    private void moveMonth(int months) {
        shownMonth.add(Calendar.MONTH, months);
        render();
    }

    private void render() {
        int year = shownMonth.get(Calendar.YEAR);
        int month = shownMonth.get(Calendar.MONTH) + 1;
        // The title always has this fixed year-month form; the library formats the month title
        // from the locale.
        title.setText(year + "年" + month + "月");
        int lead = shownMonth.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int length = shownMonth.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int i = 0; i < cells.length; i++) {
            TextView cell = cells[i];
            int dayOfMonth = i - lead + 1;
            if (dayOfMonth < 1 || dayOfMonth > length) {
                cell.setText("");
                cell.setTag(null);
                cell.setEnabled(false);
                cell.setBackground(null);
                continue;
            }
            CalendarDay day = CalendarDay.from(year, month, dayOfMonth);
            DayViewFacade facade = new DayViewFacade();
            for (DayViewDecorator decorator : decorators) {
                if (decorator.shouldDecorate(day)) {
                    decorator.decorate(facade);
                }
            }
            boolean selected = day.equals(selectedDate);
            SpannableString text = new SpannableString(String.valueOf(dayOfMonth));
            for (Object span : facade.getSpans()) {
                text.setSpan(span, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            cell.setText(text);
            cell.setTag(day);
            cell.setEnabled(!facade.isDaysDisabled());
            cell.setSelected(selected);
            cell.setTextColor(selected ? Color.WHITE : facade.isDaysDisabled() ? DISABLED_COLOR : DAY_COLOR);
            if (selected) {
                GradientDrawable circle = new GradientDrawable();
                circle.setShape(GradientDrawable.OVAL);
                circle.setColor(SELECTION_COLOR);
                cell.setBackground(circle);
            } else {
                cell.setBackground(null);
            }
        }
    }

    private LinearLayout weekRow(boolean weekdayNames, int firstCell) {
        LinearLayout row = new LinearLayout(getContext());
        for (int i = 0; i < 7; i++) {
            TextView text = new TextView(getContext());
            text.setGravity(Gravity.CENTER);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, weekdayNames ? 12 : 14);
            if (weekdayNames) {
                text.setText(WEEKDAYS[i]);
                text.setTextColor(0xFF999999);
            } else {
                cells[firstCell + i] = text;
                text.setOnClickListener(v -> {
                    if (v.isEnabled() && v.getTag() instanceof CalendarDay) {
                        setDateSelected((CalendarDay) v.getTag(), true);
                    }
                });
            }
            row.addView(text, new LayoutParams(0, dp(weekdayNames ? 32 : 40), 1f));
        }
        return row;
    }

    private TextView headerText(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(DAY_COLOR);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        return view;
    }

    private int dp(float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics()));
    }
}
