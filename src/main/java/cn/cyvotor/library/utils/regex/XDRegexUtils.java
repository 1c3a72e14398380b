package cn.cyvotor.library.utils.regex;

import java.util.regex.Pattern;

/**
 * <pre>
 *     desc   : 正则相关
 * </pre>
 */
public class XDRegexUtils {

    private XDRegexUtils() {
        throw new UnsupportedOperationException(" RegexUtils 不可初始化");
    }


    public static boolean isNumber(String num) {
        // Digits only, with no sign or decimal point. The empty string allowed by "*" is rejected
        // by isMatch.
        String regex = "^[0-9]*";
        return isMatch(regex, num);
    }

    public static boolean checkChinese(String str) {
        String regex = "^[\u4E00-\u9FA5]+$";
        return isMatch(regex, str);
    }

    /**
     * 判断是否匹配正则
     *
     * @param regex 正则表达式
     * @param input 要匹配的字符串
     * @return {@code true}: 匹配<br>{@code false}: 不匹配
     */
    public static boolean isMatch(String regex, CharSequence input) {
        // Pattern.matches must match the whole input, not a prefix.
        return input != null && input.length() > 0 && Pattern.matches(regex, input);
    }
}
