/*
 * Converts doubles to display text, rounds them, adds and multiplies them in decimal, checks
 * numeric, phone and date text, and finds the highest line number in order detail lists. All
 * rounding and arithmetic go through decimal, which makes a BigDecimal from the double's shortest
 * decimal text. fixed keeps trailing zeros and trimmed drops them, and each public format method
 * is one of the two at some scale. Text parsing falls back to 0 or to the original text instead of
 * throwing.
 */
package com.galronex.f8laike.utils;

import android.text.TextUtils;

import com.galronex.f8laike.entity.bean.SaleCollectDetailBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Number formatting and exact arithmetic for amounts, quantities and discounts.
 * <p>
 * Every rounding here is half-up (四舍五入) on the decimal value of the double, so 2.675 gives
 * 2.68 and -2.5 gives -3. Text results never use grouping separators and always parse back with
 * Double.parseDouble. NaN and infinite values are treated as 0.
 */
public class NumberUtils {

    /**
     * Date plus hours and minutes, with optional seconds and fraction and no zone, so a value
     * ending in Z or +08:00 does not match.
     */
    private static final Pattern ISO_DATE_TIME = Pattern.compile("^\\d{4}-\\d{2}-\\d{2}T\\d{2}:\\d{2}(:\\d{2}(\\.\\d+)?)?$");
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final SecureRandom RANDOM = new SecureRandom();

    private static BigDecimal decimal(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return BigDecimal.ZERO;
        }
        // valueOf goes through the shortest decimal text of the double, so 2.675 stays 2.675.
        return BigDecimal.valueOf(value);
    }

    /** Rounded to {@code scale} places and printed with exactly that many decimals. */
    private static String fixed(double value, int scale) {
        // setScale with HALF_UP gives 2.675 at scale 2 as 2.68, and toPlainString never uses
        // exponent notation.
        return decimal(value).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    /** Rounded to {@code scale} places and printed without trailing zeros. */
    private static String trimmed(double value, int scale) {
        // stripTrailingZeros can leave a negative scale, e.g. 1200.00 becomes 1.2E+3, which
        // toPlainString still prints as "1200".
        BigDecimal d = decimal(value).setScale(scale, RoundingMode.HALF_UP).stripTrailingZeros();
        // Zero is detected by its sign, so -0.001 rounds to 0.00 and prints "0" whatever scale
        // stripping leaves on a zero.
        return d.signum() == 0 ? "0" : d.toPlainString();
    }

    /** At most two decimals, trailing zeros dropped: 3.0 gives "3", 0.855 gives "0.86". */
    public static String fromat1(double value) {
        return trimmed(value, 2);
    }

    /** Two decimals: 12.5 gives "12.50". */
    public static String fromat2(double value) {
        return fixed(value, 2);
    }

    /** A number given as text with two decimals; empty text gives "0.00", other non-numbers stay as given. */
    public static String fromat2(String value) {
        Double d = parse(value);
        // parse trims, so " 12.5 " gives "12.50"; whitespace-only text is not empty for TextUtils,
        // fails parsing and is returned unchanged, as is "--".
        return d == null ? (TextUtils.isEmpty(value) ? fixed(0, 2) : value) : fixed(d, 2);
    }

    /** Two decimals, as fromat2 (pattern "#0.00"). */
    public static String format2(double value) {
        return fixed(value, 2);
    }

    /** Whole number (pattern "#0"): 2.5 gives "3". */
    public static String fromat3(double value) {
        return fixed(value, 0);
    }

    /** A number given as text as a whole number; empty text gives "0", other non-numbers stay as given. */
    public static String fromat3(String value) {
        Double d = parse(value);
        return d == null ? (TextUtils.isEmpty(value) ? "0" : value) : fixed(d, 0);
    }

    private static Double parse(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            // parseDouble also accepts "1e3", hex forms, "NaN" and "Infinity"; NaN and infinities
            // then format as 0 through decimal.
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The value rounded to {@code scale} decimal places. */
    public static double fromat4(double value, int scale) {
        // The rounded decimal is turned back into a double, so 0.1 at scale 2 is the nearest
        // double to 0.10, not an exact decimal.
        return decimal(value).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }

    /** At most two decimals, trailing zeros dropped: 100.50 gives "100.5". */
    public static String formatDouble(double value) {
        return trimmed(value, 2);
    }

    /** One decimal: 3 gives "3.0". */
    public static String fromatDouble1(double value) {
        return fixed(value, 1);
    }

    /** Two decimals: 3 gives "3.00". */
    public static String fromatDouble2(double value) {
        return fixed(value, 2);
    }

    /** Three decimals: 3 gives "3.000". */
    public static String fromatDouble3(double value) {
        return fixed(value, 3);
    }

    /** The exact decimal, trailing zeros dropped and no rounding: 12.340 gives "12.34". */
    public static String formatWithoutTrailingZeros(double value) {
        // Without setScale every digit of the shortest decimal stays, e.g. the double
        // 0.30000000000000004 prints in full.
        BigDecimal d = decimal(value).stripTrailingZeros();
        return d.signum() == 0 ? "0" : d.toPlainString();
    }

    /** The value rounded to two decimal places. */
    public static double formatToTwoDecimal(double value) {
        return fromat4(value, 2);
    }

    /** A discount rounded to two decimal places. */
    public static double getNearestWholeNumber(double value) {
        return fromat4(value, 2);
    }

    /** A discount rounded to three decimal places. */
    public static double getNearestWholeNumber3(double value) {
        return fromat4(value, 3);
    }

    /** a + b without binary rounding error (0.1 + 0.2 gives 0.3). */
    public static double add(double a, double b) {
        // Each operand goes in as its shortest decimal text, and the result is not rounded to any
        // scale before converting back.
        return decimal(a).add(decimal(b)).doubleValue();
    }

    /** a - b without binary rounding error. */
    public static double subtract(double a, double b) {
        // 1.1 - 1.0 gives 0.1 here, where plain double subtraction gives 0.10000000000000009.
        return decimal(a).subtract(decimal(b)).doubleValue();
    }

    /** a * b without binary rounding error. */
    public static double multiply(double a, double b) {
        // The product keeps all its digits: 1.15 * 1.15 gives 1.3225, where plain doubles give
        // 1.3224999999999998.
        return decimal(a).multiply(decimal(b)).doubleValue();
    }

    /** The number in the text; 0 for empty or non-numeric text. */
    public static double parseStringToDouble(String text) {
        Double d = parse(text);
        return d == null ? 0 : d;
    }

    /** True when the value has no fractional part. */
    public static boolean isInteger(double value) {
        // NaN fails because it equals nothing, and infinities are excluded because rint returns
        // them unchanged; 3.0 gives true, 3.5 false.
        return !Double.isInfinite(value) && value == Math.rint(value);
    }

    /** True for a non-empty text of digits only (payment codes). */
    public static boolean isNumeric(String text) {
        // \d matches only ASCII digits here, so signs, spaces, a decimal point or full-width
        // digits fail.
        return !TextUtils.isEmpty(text) && text.matches("\\d+");
    }

    /** Mainland mobile number: 11 digits starting 13 to 19. */
    public static boolean isValidPhoneNumber(String text) {
        // Surrounding spaces are trimmed, but a +86 prefix or inner spaces or dashes do not match.
        return text != null && MOBILE.matcher(text.trim()).matches();
    }

    /** True for an ISO date-time as the server sends it, e.g. 2024-07-11T10:20:30. */
    public static boolean isValidDateFormat(String text) {
        return text != null && ISO_DATE_TIME.matcher(text.trim()).matches();
    }

    /** An ISO date-time shown as yyyy-MM-dd HH:mm:ss; other text is returned as given. */
    public static String formatDate(String text) {
        if (!isValidDateFormat(text)) {
            return text;
        }
        // T becomes a space, any fraction after the dot is cut, and a minutes-only value (16
        // characters, "yyyy-MM-dd HH:mm") gets ":00" appended.
        String s = text.trim().replace('T', ' ');
        int dot = s.indexOf('.');
        if (dot > 0) {
            s = s.substring(0, dot);
        }
        return s.length() == 16 ? s + ":00" : s;
    }

    /** Random number from 100000 to 999999. */
    public static int generateSixDigitNumber() {
        // nextInt(900000) yields 0 to 899999, so the sum always has exactly six digits.
        return 100000 + RANDOM.nextInt(900000);
    }

    private static int mibh(String text) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        try {
            // Line numbers may arrive as text like "3.0", so they are parsed as doubles and
            // truncated toward zero; "2.9" counts as 2.
            return (int) Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Largest line number (mibh) among the SKU lines; 0 for none. Unreadable numbers count 0. */
    public static int getMaxMibh(List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skus) {
        int max = 0;
        if (skus != null) {
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean sku : skus) {
                if (sku != null) {
                    // Null entries are skipped and max starts at 0, so numbers "1", "3" and "x"
                    // give 3, and all-negative numbers give 0.
                    max = Math.max(max, mibh(sku.getMibh()));
                }
            }
        }
        return max;
    }

    /** Largest line number over the SKU lines of all goods rows. */
    public static int getDataBeanMaxMibh(List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> rows) {
        int max = 0;
        if (rows != null) {
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean row : rows) {
                if (row != null) {
                    // Each row's SKU maximum feeds the overall one, so rows with numbers 1, 2 and
                    // 5 give 5.
                    max = Math.max(max, getMaxMibh(row.getSku()));
                }
            }
        }
        return max;
    }

    /** Largest line number over fee lines, the removed ones included so numbers are not reused. */
    public static int getMaxMibhFyd(List<SaleCollectDetailBean.DataBean.XhskdmxBean> lines,
                                    List<SaleCollectDetailBean.DataBean.XhskdmxBean> deleted) {
        int max = 0;
        if (lines != null) {
            for (SaleCollectDetailBean.DataBean.XhskdmxBean line : lines) {
                // getMibh is already an int here, so no text parsing is involved.
                max = Math.max(max, line.getMibh());
            }
        }
        if (deleted != null) {
            for (SaleCollectDetailBean.DataBean.XhskdmxBean line : deleted) {
                max = Math.max(max, line.getMibh());
            }
        }
        return max;
    }
}
