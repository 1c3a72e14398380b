package cn.cyvotor.library.utils.string;

import cn.cyvotor.library.utils.regex.XDRegexUtils;

import java.util.Locale;

/**
 * <pre>
 *     desc   : 字符串相关
 * </pre>
 */
public class XDStringUtils {

    private XDStringUtils() {
        throw new UnsupportedOperationException(" StringUtils 不可初始化");
    }

    /**
     * 判断字符串是否为 null 或全为空格
     *
     * @param s 待校验字符串
     * @return {@code true}: null 或全空格<br> {@code false}: 不为 null 且不全空格
     */
    public static boolean isEmpty(final String s) {
        // trim removes all leading and trailing characters up to U+0020, not only spaces.
        return (s == null) || (s.trim().length() == 0);
    }

    /**
     * 判断字符串是否不为 null 且不全为空格
     *
     * @param s 待校验字符串
     * @return {@code true}:  不为 null 且不全空格<br> {@code false}: null 或全空格
     */
    public static boolean isNotEmpty(final String s) {
        return !isEmpty(s);
    }


    /**
     * 格式化数字的单位
     * 中文用 千、万 表示，英文用 k、w 表示
     */
    public enum XDFormatterNumber {
        /**
         * English
         */
        English,
        /**
         * Chinese
         */
        Chinese
    }

    public static String formatNumber(String mSourceString, XDFormatterNumber mXDFormatterNumber) {
        String mNumber = "0";
        if (isEmpty(mSourceString)) {
            return mNumber;
        }
        // Only digits pass, so num is never negative. A value above Long.MAX_VALUE still throws
        // NumberFormatException from parseLong.
        if (!XDRegexUtils.isNumber(mSourceString)) {
            return mNumber;
        }
        long num = Long.parseLong(mSourceString);
        String result = "";
        if (num >= 0) {
            if (num < 1000) {
                result = String.valueOf(num);
            } else if (num >= 1000 && num < 10000) {
                // The decimal is truncated, not rounded: 1250 gives "1.2k" and 1999 gives "1.9k".
                result = String.format(Locale.getDefault(), mXDFormatterNumber == XDFormatterNumber.Chinese ? "%d.%d千" : "%d.%dk", num / 1000, num % 1000 / 100);
            } else if (num >= 10000) {
                // 15678 gives "1.5w" (15678 / 10000 = 1, 5678 / 1000 = 5).
                result = String.format(Locale.getDefault(), mXDFormatterNumber == XDFormatterNumber.Chinese ? "%d.%d万" : "%d.%dw", num / 10000, num % 10000 / 1000);
            }
        } else {
            result = mNumber;
        }
        return result;
    }

    /**
     * 将字符串为 null的转为 length 0的字符串
     */
    public static String nullToLength0(String s) {
        return s == null ? "" : s;
    }
}
