// Stand-in for material-calendarview 2.x (com.prolificinteractive.materialcalendarview), not served here in
// the 2.x form the app relies on: a calendar date whose month counts from 1 (January = 1).
package com.prolificinteractive.materialcalendarview;

import androidx.annotation.NonNull;

import java.util.Calendar;
import java.util.Locale;

public final class CalendarDay {
    private final int year;
    private final int month;
    private final int day;

    private CalendarDay(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    /** month is 1-based: CalendarDay.from(2024, 2, 15) is 15 February 2024. */
    public static CalendarDay from(int year, int month, int day) {
        // No check here: from(2024, 2, 30) is kept as given, while the library builds a LocalDate
        // and throws for a day that does not exist.
        return new CalendarDay(year, month, day);
    }

    public static CalendarDay today() {
        Calendar now = Calendar.getInstance();
        return new CalendarDay(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH));
    }

    public int getYear() {
        return year;
    }

    /** 1 (January) to 12. */
    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    /** Strictly earlier than other. */
    public boolean isBefore(@NonNull CalendarDay other) {
        return key() < other.key();
    }

    /** Strictly later than other. */
    public boolean isAfter(@NonNull CalendarDay other) {
        return key() > other.key();
    }

    private int key() {
        return (year * 100 + month) * 100 + day;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CalendarDay && ((CalendarDay) o).key() == key();
    }

    @Override
    public int hashCode() {
        return key();
    }

    @NonNull
    @Override
    public String toString() {
        return String.format(Locale.ROOT, "CalendarDay{%d-%d-%d}", year, month, day);
    }
}
