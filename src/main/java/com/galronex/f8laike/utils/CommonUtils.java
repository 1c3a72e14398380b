/*
 * Static helpers used across screens; none keep state of their own. Price names, the cashier
 * rounding rule, the periods shown in titles and the server-version gates all read values saved
 * earlier through UserManager, SPUtils or DateUtils, so they reflect whatever was last stored. The
 * two price-key arrays are index-aligned: slot i of each names the same price, and both getters
 * hand out copies.
 */
package com.galronex.f8laike.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.blankj.utilcode.util.SPUtils;
import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.view.activity.ImgPreviewActivity;
import com.xuexiang.xupdate.XUpdate;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Small helpers shared by the screens: text, sizes, keyboard, phone checks, price names, the
 * cashier's rounding (moneyEnd) and server-version checks.
 */
public class CommonUtils {

    private static final String[] PRICE_KEYS = {"BZSJ", "SJ1", "SJ2", "SJ3", "SJ4", "ZK"};
    private static final String[] FORM_PRICE_KEYS = {"je4", "je5", "je6", "je7", "je8", "zk"};

    /** The text, or "" for null. */
    public static String getString(String text) {
        return text == null ? "" : text;
    }

    /** True for null, "" and the text "null". */
    public static boolean isEmpty(String text) {
        // The literal text "null" also counts as empty, so a null that was turned into a string
        // still reads as missing.
        return TextUtils.isEmpty(text) || "null".equals(text);
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 10 dp at
        // density 2.75 is 27.5, plus 0.5 gives 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static void hideSoftInputMethod(Activity activity) {
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        if (focus == null) {
            // With nothing focused, the decor view supplies a window token, so the keyboard can
            // still be dismissed.
            focus = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public static String getDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /** Removes a key from the default preferences at once (commit). */
    public static void clearSet(String key) {
        SPUtils.getInstance().remove(key, true);
    }

    /**
     * Rounds a cashier amount by the SY settings money_end_pos and money_end. The position picks
     * the last kept unit: 0 fen (two decimals), 1 jiao (one decimal), 2 yuan (whole). The mode:
     * 0 half-up, 1 cut off (toward zero), 2 carry up (away from zero). Missing or unknown values
     * give position 0 and half-up, i.e. plain rounding to the fen.
     */
    public static double moneyEnd(double amount) {
        // NaN and the infinities have no BigDecimal form, so they are mapped to 0 first.
        if (Double.isNaN(amount) || Double.isInfinite(amount)) {
            return 0;
        }
        int pos = 0;
        int mode = 0;
        try {
            pos = UserManager.getMoneyEndPos();
            mode = UserManager.getMoneyEnd();
        } catch (RuntimeException ignored) {
            // unreadable settings keep the defaults
        }
        // Positions outside 0 to 2 fall back to scale 2. Example: 12.345 with pos 1 gives scale 1,
        // so half-up yields 12.3 and carry-up yields 12.4. With carry-up, -12.35 gives -12.4,
        // because UP moves away from zero.
        int scale = pos >= 0 && pos <= 2 ? 2 - pos : 2;
        RoundingMode rounding = mode == 1 ? RoundingMode.DOWN : mode == 2 ? RoundingMode.UP : RoundingMode.HALF_UP;
        // BigDecimal.valueOf works from the double's shortest decimal text, so 12.345 is rounded
        // as 12.345 and not as its binary approximation.
        return BigDecimal.valueOf(amount).setScale(scale, rounding).doubleValue();
    }

    /**
     * The period of a filter as shown in a title bar: one day for TODAY and YESTERDAY, otherwise
     * "start~end" (this week or month up to today, or the stored custom dates).
     */
    public static String getTopSelectTime(AppConditionEntity conditions) {
        if (conditions == null) {
            return "";
        }
        String range;
        // A null type is read as "", so the switch cannot throw on it and falls to the custom-date
        // branch.
        String type = conditions.getDateType() == null ? "" : conditions.getDateType();
        switch (type) {
            case "TODAY":
                return DateUtils.getToday();
            case "YESTERDAY":
                return DateUtils.getYesterday();
            case "WEEK":
                range = DateUtils.getWeekDate();
                break;
            case "MONTH":
                range = DateUtils.getMonthDate();
                break;
            default:
                String start = getString(conditions.getStartDate());
                String end = getString(conditions.getEndDate());
                // Equal dates, or only one date given, collapse to a single day; with both dates
                // empty the result is "".
                if (start.isEmpty() || end.isEmpty() || start.equals(end)) {
                    return start.isEmpty() ? end : start;
                }
                return start + "~" + end;
        }
        // The week and month ranges come from DateUtils with x as the separator; it is swapped for
        // ~ for display.
        return range.replace("x", "~");
    }

    /** Opens the image viewer on the list at the given position. */
    public static void startPreviewImage(Context context, List<String> urls, int position) {
        Intent intent = new Intent(context, ImgPreviewActivity.class);
        // The extra needs an ArrayList, so the list is copied; a null list becomes an empty one.
        intent.putStringArrayListExtra("imgUrlList", urls == null ? new ArrayList<>() : new ArrayList<>(urls));
        intent.putExtra("index", position);
        if (!(context instanceof Activity)) {
            // Android needs the new-task flag when an activity is started from a non-Activity
            // context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Keys of the five retail prices and the discount, in the order of the price-edit slots. */
    public static String[] getPriceKeys() {
        // A copy is returned so no caller can change the shared slot order.
        return PRICE_KEYS.clone();
    }

    /** Field names of the same six slots in a price-adjustment line. */
    public static String[] getPriceKeys1() {
        return FORM_PRICE_KEYS.clone();
    }

    /**
     * Display name of a price key (BZSJ, SJ1..SJ4, BZJJ, JJ1, JJ2, ZK). The name the server sent
     * with the display names (saved at login) wins; otherwise the standard name is used.
     */
    public static String pirceName(String key) {
        if (key == null) {
            return "";
        }
        List<DisplayNameEntity> names = UserManager.getGoodCenterPrice();
        if (names != null) {
            for (DisplayNameEntity name : names) {
                // Names match regardless of case. Entries with an empty display text are skipped,
                // so their keys fall through to the standard name.
                if (name != null && key.equalsIgnoreCase(name.getParamName()) && !TextUtils.isEmpty(name.getParamDisplay())) {
                    return name.getParamDisplay();
                }
            }
        }
        // Locale.ROOT keeps the upper-casing independent of the device language.
        switch (key.toUpperCase(Locale.ROOT)) {
            case "BZSJ":
                return "标准售价";
            case "SJ1":
                return "售价1";
            case "SJ2":
                return "售价2";
            case "SJ3":
                return "售价3";
            case "SJ4":
                return "售价4";
            case "BZJJ":
                return "标准进价";
            case "JJ1":
                return "进价1";
            case "JJ2":
                return "进价2";
            case "ZK":
                return "折扣";
            default:
                // An unknown key is shown as the key itself.
                return key;
        }
    }

    /** Same lookup as pirceName, used by the goods overview. */
    public static String pirceName1(String key) {
        return pirceName(key);
    }

    /** Mainland mobile number. */
    public static boolean isMobile(String text) {
        return NumberUtils.isValidPhoneNumber(text);
    }

    /** Mainland mobile number. */
    public static boolean isPhoneNumber(String text) {
        return NumberUtils.isValidPhoneNumber(text);
    }

    /** Fixed-line number with area code, e.g. 010-12345678 or 0571-1234567-89 (extension). */
    public static boolean validatePhoneNumber(String text) {
        // The area code is 0 plus two or three digits and the hyphen after it is optional. An
        // extension of one to six digits may follow a second hyphen. Surrounding spaces are
        // trimmed first.
        return text != null && text.trim().matches("^0\\d{2,3}-?\\d{7,8}(-\\d{1,6})?$");
    }

    public static boolean hasSpace(String text) {
        // (?s) lets the dot cross line breaks, so whitespace anywhere counts, including a newline.
        return text != null && text.matches("(?s).*\\s.*");
    }

    public static String removeAllSpaces(String text) {
        return text == null ? "" : text.replaceAll("\\s", "");
    }

    /** Phone with the middle four digits hidden: 13812345678 gives 138****5678. */
    public static String getSpecPhone(String phone) {
        if (phone == null) {
            return "";
        }
        // Texts shorter than seven characters are returned unmasked.
        if (phone.length() < 7) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    /** Name with the inner characters hidden: 张三 gives 张*, 张三丰 gives 张*丰. */
    public static String maskString(String name) {
        // Null gives "" and a single character is returned as is.
        if (name == null || name.length() < 2) {
            return name == null ? "" : name;
        }
        if (name.length() == 2) {
            return name.charAt(0) + "*";
        }
        // Longer names keep only their first and last characters, with one star per inner
        // character: a four-character name becomes first, two stars, last.
        StringBuilder sb = new StringBuilder().append(name.charAt(0));
        for (int i = 1; i < name.length() - 1; i++) {
            sb.append('*');
        }
        return sb.append(name.charAt(name.length() - 1)).toString();
    }

    /** Asks the update service for a newer app version (XUpdate shows the prompt). */
    public static void checkUpdate(Activity activity) {
        XUpdate.newBuild(activity).updateUrl(ApiConstants.updateUrl).update();
    }

    /**
     * The server version cached as NEW_VERSION at login, as a four-digit number: the digits of
     * "2.4.7" or "2.4.7.0" give 2470, "2510" stays 2510; -1 when none is stored.
     */
    private static int serverVersion() {
        String version = SPUtils.getInstance("NEW_VERSION").getString("NEW_VERSION", "");
        // Every non-digit is dropped, so dots and other separators do not matter.
        String digits = version == null ? "" : version.replaceAll("[^0-9]", "");
        if (digits.isEmpty()) {
            return -1;
        }
        StringBuilder sb = new StringBuilder(digits);
        while (sb.length() < 4) {
            sb.append('0');
        }
        return Integer.parseInt(sb.substring(0, 4));
    }

    /** True once the server has reported a version, i.e. it offers the newer APIs. */
    public static boolean checkServerApi() {
        // Any stored version with at least one digit passes, even an all-zero one, since it pads
        // to 0.
        return serverVersion() >= 0;
    }

    public static boolean checkServerApi2300() {
        // Each gate compares against a four-digit level in the same padded form; with no stored
        // version every gate returns false.
        return serverVersion() >= 2300;
    }

    public static boolean checkServerApi2320() {
        return serverVersion() >= 2320;
    }

    public static boolean checkServerApi2350() {
        return serverVersion() >= 2350;
    }

    public static boolean checkServerApi2440() {
        return serverVersion() >= 2440;
    }

    public static boolean checkServerApi2470() {
        return serverVersion() >= 2470;
    }

    public static boolean checkServerApi2510() {
        return serverVersion() >= 2510;
    }
}
