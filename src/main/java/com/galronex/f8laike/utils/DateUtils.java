/*
 * Builds and reads the date texts the app passes around, always with a new SimpleDateFormat in the
 * device locale and Calendar in the default time zone. Most public methods rest on three private
 * steps: parseDay reads the first ten characters as a strict yyyy-MM-dd, parseIso reads date-times
 * with a T, and daysBetween counts calendar days between two midnights. Input that cannot be
 * parsed is mostly handed back unchanged rather than raising an error. The class also holds the
 * static state of the fast-click guard, which all views share, and draws QR codes.
 */
package com.galronex.f8laike.utils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.galronex.f8laike.entity.SYUserInfoEntity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Date helpers. Dates travel as text: "yyyy-MM-dd" for days, "yyyy-MM-dd HH:mm:ss" for times,
 * and date ranges as "start" + "x" + "end" (callers split on "x").
 */
public class DateUtils {

    private static final String DAY = "yyyy-MM-dd";
    private static final String TIME = "yyyy-MM-dd HH:mm:ss";
    private static final long DAY_MS = 24L * 60 * 60 * 1000;
    /**
     * Group 1 is the date and group 2 the time, with or without seconds. A fraction and a Z or
     * offset are matched but dropped, so the time is read as local time.
     */
    private static final Pattern ISO = Pattern.compile(
            "^(\\d{4}-\\d{2}-\\d{2})T(\\d{2}:\\d{2}(?::\\d{2})?)(?:\\.\\d+)?(?:Z|[+-]\\d{2}:?\\d{2})?$");
    /**
     * An optional sign followed by digits, so the minus in "date-7" is taken as the sign.
     */
    private static final Pattern NUMBER = Pattern.compile("[+-]?\\d+");
    private static final long FAST_CLICK_MS = 800;

    /**
     * One shared record of the last tap; a tap on any other view overwrites it.
     */
    private static long lastClickTime;
    private static int lastClickId = View.NO_ID;

    private static String format(Date date, String pattern) {
        // A new formatter is made per call, since SimpleDateFormat keeps mutable state and cannot
        // be shared between threads.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    private static Calendar todayStart() {
        Calendar c = Calendar.getInstance();
        clearTime(c);
        return c;
    }

    /**
     * Clearing the time fields makes two dates of the same day compare equal.
     */
    private static void clearTime(Calendar c) {
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
    }

    /** Today plus the given number of days, as yyyy-MM-dd. */
    private static String dayFromToday(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        return format(c.getTime(), DAY);
    }

    /** Reads the yyyy-MM-dd part of a date or date-time text; null when there is none. */
    private static Date parseDay(String text) {
        // Texts shorter than ten characters cannot hold yyyy-MM-dd, so they are rejected before
        // parsing.
        if (TextUtils.isEmpty(text) || text.length() < 10) {
            return null;
        }
        SimpleDateFormat f = new SimpleDateFormat(DAY, Locale.getDefault());
        // Strict parsing rejects values such as month 13 instead of rolling them into the next
        // year.
        f.setLenient(false);
        try {
            return f.parse(text.substring(0, 10));
        } catch (ParseException e) {
            return null;
        }
    }

    /** Parses an ISO date-time (fraction and zone are ignored); null when it is not one. */
    private static Date parseIso(String text) {
        if (text == null) {
            return null;
        }
        Matcher m = ISO.matcher(text.trim());
        if (!m.matches()) {
            return null;
        }
        // HH:mm is padded with :00, so both forms parse with the seconds pattern.
        String time = m.group(2).length() == 5 ? m.group(2) + ":00" : m.group(2);
        try {
            return new SimpleDateFormat(TIME, Locale.getDefault()).parse(m.group(1) + " " + time);
        } catch (ParseException e) {
            return null;
        }
    }

    /** Whole calendar days from {@code from} to {@code to}, both taken at local midnight. */
    private static long daysBetween(Date from, Date to) {
        Calendar a = Calendar.getInstance();
        a.setTime(from);
        // Example: 23:59 on one day to 00:01 on the next gives 1, since both are first moved to
        // midnight.
        clearTime(a);
        Calendar b = Calendar.getInstance();
        b.setTime(to);
        clearTime(b);
        // Rounding absorbs the hour gained or lost on a daylight-saving change.
        return Math.round((b.getTimeInMillis() - a.getTimeInMillis()) / (double) DAY_MS);
    }

    /** Current date and time, yyyy-MM-dd HH:mm:ss. */
    public static String getTime() {
        return format(new Date(), TIME);
    }

    /** Current date and time, yyyy-MM-dd HH:mm:ss. */
    public static String getLocalDate() {
        return format(new Date(), TIME);
    }

    public static String getToday() {
        return dayFromToday(0);
    }

    public static String getYesterday() {
        return dayFromToday(-1);
    }

    public static String getTomorrow() {
        return dayFromToday(1);
    }

    /** The day after tomorrow. */
    public static String getAfterDay() {
        return dayFromToday(2);
    }

    /** Today plus {@code days} (negative for earlier days). */
    public static String getDateAfterDays(int days) {
        return dayFromToday(days);
    }

    /** One month before today. */
    public static String getBeforeMonth() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, -1);
        return format(c.getTime(), DAY);
    }

    /** First day of the current month. */
    public static String getMonthDateStart() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        return format(c.getTime(), DAY);
    }

    /** Current year, yyyy. */
    public static String getLocalYearDate() {
        return format(new Date(), "yyyy");
    }

    public static String getDate(Date date) {
        return format(date, DAY);
    }

    /** yyyy-MM-dd HH:mm */
    public static String getDate2(Date date) {
        return format(date, "yyyy-MM-dd HH:mm");
    }

    /** MM-dd */
    public static String getDateMonthAndDay(Date date) {
        return format(date, "MM-dd");
    }

    /** yyyy-MM */
    public static String getYearMonth(Date date) {
        return format(date, "yyyy-MM");
    }

    /** "today x today". */
    public static String getTodayDate() {
        String today = getToday();
        return today + "x" + today;
    }

    /** "yesterday x yesterday". */
    public static String getLastDayDate() {
        String day = getYesterday();
        return day + "x" + day;
    }

    /** Monday of this week (weeks start on Monday) to today. */
    public static String getWeekDate() {
        Calendar c = Calendar.getInstance();
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7. Adding 5 and taking mod 7 gives the
        // days since Monday: Monday is 0 and Sunday is 6, so on a Sunday the range starts six days
        // back.
        int sinceMonday = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        c.add(Calendar.DAY_OF_MONTH, -sinceMonday);
        return format(c.getTime(), DAY) + "x" + getToday();
    }

    /** First day of this month to today. */
    public static String getMonthDate() {
        return getMonthDateStart() + "x" + getToday();
    }

    /** Monday to Sunday of the previous week. */
    public static String getLastWeekDate() {
        Calendar c = Calendar.getInstance();
        int sinceMonday = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        // Going back a further 7 days lands on the previous Monday; adding 6 then reaches that
        // week's Sunday.
        c.add(Calendar.DAY_OF_MONTH, -sinceMonday - 7);
        String start = format(c.getTime(), DAY);
        c.add(Calendar.DAY_OF_MONTH, 6);
        return start + "x" + format(c.getTime(), DAY);
    }

    /** First to last day of the previous month. */
    public static String getLastMonthDate() {
        Calendar c = Calendar.getInstance();
        // Moving to the 1st before stepping back a month keeps the start on the first day.
        // getActualMaximum then gives that month's length, 28 to 31.
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.MONTH, -1);
        String start = format(c.getTime(), DAY);
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        return start + "x" + format(c.getTime(), DAY);
    }

    /** "today+days x today"; getlastDayDate(-6) is the last seven days. */
    public static String getlastDayDate(int days) {
        return dayFromToday(days) + "x" + getToday();
    }

    /** "today+months x today"; getlastMonthDate(-3) is the last three months. */
    public static String getlastMonthDate(int months) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, months);
        return format(c.getTime(), DAY) + "x" + getToday();
    }

    /** Weekday name of today, "星期一" to "星期日". */
    public static String getWeek() {
        String[] names = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        // DAY_OF_WEEK is 1 for Sunday, so subtracting 1 indexes the array starting at Sunday.
        return names[Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1];
    }

    /** The date plus {@code days}; the text is returned unchanged when it holds no date. */
    public static String addDays(String date, int days) {
        // Only the yyyy-MM-dd part is used, so any time in the input is dropped from the result.
        Date d = parseDay(date);
        if (d == null) {
            return date;
        }
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        c.add(Calendar.DAY_OF_MONTH, days);
        return format(c.getTime(), DAY);
    }

    /** Same day of the next month (the 31st becomes the month's last day). */
    public static String getNextMonthSameDay(String date) {
        Date d = parseDay(date);
        if (d == null) {
            return date;
        }
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        c.add(Calendar.MONTH, 1);
        return format(c.getTime(), DAY);
    }

    /**
     * Names a day relative to today: "YESTERDAY", "TODAY", "TOMORROW" or "AFTER" (the day after
     * tomorrow). Any other date, or text that is no date, is returned as given.
     */
    public static String compareDate(String date) {
        Date d = parseDay(date);
        if (d == null) {
            return date;
        }
        // diff counts days from today to the given date; only -1 through 2 have names, and
        // anything else falls through.
        long diff = daysBetween(new Date(), d);
        if (diff == -1) {
            return "YESTERDAY";
        } else if (diff == 0) {
            return "TODAY";
        } else if (diff == 1) {
            return "TOMORROW";
        } else if (diff == 2) {
            return "AFTER";
        }
        return date;
    }

    /** The yyyy-MM-dd part of a date or date-time text; the text as given when it has none. */
    public static String formatDate(String date) {
        Date d = parseDay(date);
        return d == null ? date : format(d, DAY);
    }

    /**
     * Checks a business (cashier) date against the SY settings: it may run at most pre_open_days
     * ahead of today (opened in advance) and at most pos_open_days behind it (not yet settled).
     * A side whose setting is missing, not a number or negative has no limit. A refusal is shown
     * as a toast.
     */
    public static boolean checkCashTime(String cashTime) {
        Date day = parseDay(cashTime);
        if (day == null) {
            // A text that holds no date is refused here, before any limit is read.
            ToastUtils.showShort("营业日期格式不正确：" + cashTime);
            return false;
        }
        // diff is negative for past days and positive for future ones.
        long diff = daysBetween(new Date(), day);
        int before = -1;
        int after = -1;
        SYUserInfoEntity.DataBeanX user = UserManager.getSYUserInfo();
        if (user != null && user.getZdkzb() != null) {
            // pre_open_days limits how far ahead the date may be and pos_open_days how far behind.
            // A value of 0 allows only today on that side.
            after = parseDays(user.getZdkzb().getPre_open_days());
            before = parseDays(user.getZdkzb().getPos_open_days());
        }
        // Example: pos_open_days 3 and a date five days ago give diff -5, which is below -3, so
        // the date is refused. pre_open_days 1 and a date two days ahead give 2 > 1, also refused.
        if (before >= 0 && diff < -before) {
            ToastUtils.showShort("营业日期【" + format(day, DAY) + "】早于允许的" + before + "天，请先日结");
            return false;
        }
        if (after >= 0 && diff > after) {
            ToastUtils.showShort("营业日期【" + format(day, DAY) + "】晚于允许的" + after + "天");
            return false;
        }
        return true;
    }

    private static int parseDays(String text) {
        try {
            // Surrounding spaces are trimmed; any text that is not an integer becomes -1, which
            // means no limit.
            return TextUtils.isEmpty(text) ? -1 : Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * Time left until an account's due date, counted in calendar days between the two dates
     * (times of day are ignored): a due day before today gives "已到期", the same day gives
     * "将在今天到期", and a later day gives the number of days with "天", e.g. "3天". Callers read
     * the days back from the digits of that text.
     */
    public static String calculateRemainingDays(Date dueDate, Date now) {
        // daysBetween ignores the times, so a due time earlier today still counts as today, not as
        // expired.
        long days = daysBetween(now, dueDate);
        if (days < 0) {
            return "已到期";
        }
        if (days == 0) {
            return "将在今天到期";
        }
        return days + "天";
    }

    /** Local midnight of the date in the text (its yyyy-MM-dd part); null when there is none. */
    public static Date truncateToDate(String dateTime) {
        return parseDay(dateTime);
    }

    /** True when the day lies strictly after 1 January 2026; false for null. */
    public static boolean isAfter20260101(Date date) {
        if (date == null) {
            return false;
        }
        Calendar cut = Calendar.getInstance();
        // clear() resets every field, including hours and milliseconds, so the cut-off is exact
        // local midnight.
        cut.clear();
        cut.set(2026, Calendar.JANUARY, 1);
        return date.after(cut.getTime());
    }

    /** Epoch milliseconds as yyyy-MM-dd. */
    public static String timestampToDate(long millis) {
        return format(new Date(millis), DAY);
    }

    /** ISO date-time as yyyy-MM-dd HH:mm:ss; other text is returned as given. */
    public static String dateFormat(String date) {
        Date d = parseIso(date);
        return d == null ? date : format(d, TIME);
    }

    /** yyyy-MM-dd (also with a time after it) as MMdd, e.g. "0711". */
    public static String dateFormat2(String date) {
        Date d = parseDay(date);
        return d == null ? date : format(d, "MMdd");
    }

    /** The yyyy-MM-dd part of a date-time. */
    public static String dateFormat3(String date) {
        return formatDate(date);
    }

    /** Epoch seconds (or milliseconds, when 13 digits or more) as yyyy-MM-dd HH:mm:ss. */
    public static String dateFormat4(String time) {
        // Only plain digit runs are converted. Anything else, including a signed value, is
        // returned as given, and null gives "".
        if (TextUtils.isEmpty(time) || !time.trim().matches("\\d+")) {
            return time == null ? "" : time;
        }
        long value = Long.parseLong(time.trim());
        // Texts of 13 or more digits are taken as milliseconds; shorter ones are taken as seconds
        // and multiplied by 1000.
        return format(new Date(time.trim().length() >= 13 ? value : value * 1000L), TIME);
    }

    /** ISO date-time as yyyy-MM-dd HH:mm:ss; other text is returned as given. */
    public static String formatTDate(String date) {
        return dateFormat(date);
    }

    /** ISO date-time as yyyy-MM-dd; other text is returned as given. */
    public static String formatTDate2(String date) {
        Date d = parseIso(date);
        return d == null ? date : format(d, DAY);
    }

    public static boolean isIsoDateTime(String text) {
        return parseIso(text) != null;
    }

    /**
     * ISO date-time in the field's display pattern. Web-style letters are accepted (YYYY, DD);
     * an empty or unusable pattern gives yyyy-MM-dd HH:mm:ss.
     */
    public static String dateCustomFormat(String isoDate, String pattern) {
        Date d = parseIso(isoDate);
        if (d == null) {
            return isoDate;
        }
        if (!TextUtils.isEmpty(pattern)) {
            try {
                // Y and D become y and d because SimpleDateFormat reads the capitals as week year
                // and day of year. A pattern with a letter it does not know throws
                // IllegalArgumentException and drops to the default.
                return format(d, pattern.replace('Y', 'y').replace('D', 'd'));
            } catch (IllegalArgumentException ignored) {
                // falls through to the default pattern
            }
        }
        return format(d, TIME);
    }

    /** How long ago a purchase date is: "今天", "昨天" or "N天前"; "" when there is no date. */
    public static String convertDateString(String date) {
        Date d = parseDay(date);
        if (d == null) {
            return "";
        }
        // Future dates give zero or fewer days and are shown as today.
        long days = daysBetween(d, new Date());
        if (days <= 0) {
            return "今天";
        }
        return days == 1 ? "昨天" : days + "天前";
    }

    /** The first whole number in the text with its sign, e.g. "date-7" gives -7; 0 if none. */
    public static int extractNumber(String text) {
        if (text == null) {
            return 0;
        }
        Matcher m = NUMBER.matcher(text);
        // Only the first match counts, so "a3b5" gives 3.
        return m.find() ? Integer.parseInt(m.group()) : 0;
    }

    /** True for a second tap on the same view within 800 ms. */
    public static boolean isFastClick(View view) {
        long now = System.currentTimeMillis();
        int id = view == null ? View.NO_ID : view.getId();
        // Example: taps on view A at 0 and 500 ms make the second one fast. A tap on another view
        // between them would replace the record, and the second tap on A would not count as fast.
        boolean fast = id == lastClickId && now - lastClickTime < FAST_CLICK_MS;
        lastClickId = id;
        lastClickTime = now;
        return fast;
    }

    /** QR code of the text, black on white; null when it cannot be encoded. */
    public static Bitmap encodeAsBitmap(String content, int width, int height) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new HashMap<>();
        // UTF-8 lets non-ASCII text be encoded; margin 1 keeps a quiet border one module wide.
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            BitMatrix matrix = new MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            // A size below the code's minimum gives a larger matrix; its own size is used.
            int w = matrix.getWidth();
            int h = matrix.getHeight();
            int[] pixels = new int[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    // Pixels are filled row by row at index y * w + x, the layout createBitmap
                    // expects.
                    pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
        } catch (WriterException | IllegalArgumentException e) {
            // Encoding errors and rejected arguments give null instead of an exception.
            return null;
        }
    }
}
