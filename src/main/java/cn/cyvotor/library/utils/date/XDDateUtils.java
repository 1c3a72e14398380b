package cn.cyvotor.library.utils.date;

import cn.cyvotor.library.utils.log.XDLogUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Formatting and parsing use one cached SimpleDateFormat per pattern per thread, in the default
 * locale and time zone.
 */
public class XDDateUtils {
    private XDDateUtils() {
        throw new UnsupportedOperationException(" XDDateUtils 不可初始化");
    }

    private static final String TAG = "XDDateUtils";

    /**
     * 24 * 60 * 60 * 1000 = 86400000 ms.
     */
    private static final long ONE_DAY = 86400000L;

    private static final long ONE_HOUR = 3600000L;

    private static final long ONE_MINUTE = 60000L;

    /**
     * 7 * 86400000 = 604800000 ms.
     */
    private static final long ONE_WEEK = 604800000L;

    private static final String ONE_SECOND_AGO = "刚刚";
    private static final String ONE_MINUTE_AGO = "分钟前";
    private static final String ONE_HOUR_AGO = "小时前";


    /**
     * 存放 SimpleDateFormat 的 ThreadLocal
     **/
    private static final ThreadLocal<Map<String, SimpleDateFormat>> SDF_THREAD_LOCAL = new ThreadLocal<Map<String, SimpleDateFormat>>() {
        @Override
        protected Map<String, SimpleDateFormat> initialValue() {
            return new HashMap<>();
        }
    };

    /**
     * 获取默认的 SimpleDateFormat
     *
     * @param pattern 指定的格式
     * @return {@link SimpleDateFormat}
     */
    private static SimpleDateFormat getDefaultFormat(String pattern) {
        return getSafeDateFormat(pattern);
    }


    private static SimpleDateFormat getSafeDateFormat(String pattern) {
        // SimpleDateFormat keeps mutable state, so each thread gets its own map and a cached
        // instance is never shared between threads. The map keeps every distinct pattern for the
        // life of the thread.
        Map<String, SimpleDateFormat> sdfMap = SDF_THREAD_LOCAL.get();
        SimpleDateFormat simpleDateFormat = sdfMap.get(pattern);
        if (simpleDateFormat == null) {
            // An invalid pattern throws IllegalArgumentException here, before put, so a broken
            // formatter is never cached.
            simpleDateFormat = new SimpleDateFormat(pattern);
            sdfMap.put(pattern, simpleDateFormat);
        }
        return simpleDateFormat;
    }


    /**
     * 获取当前时间戳（毫秒）
     *
     * @return 时间戳
     */
    public static String getCurrentTimeStamp() {
        return Long.toString(System.currentTimeMillis());
    }


    /**
     * 获取当前年
     * <p>pattern = "yyyy"</p>
     *
     * @return 当前年
     */
    public static String getCurrentYear() {
        return getDefaultFormat("yyyy").format(new Date());
    }

    /**
     * 获取当前月
     * <p>pattern = "MM"</p>
     * <p>如：02</p>
     *
     * @return 当前月
     */
    public static String getCurrentMonth() {
        return getDefaultFormat("MM").format(new Date());
    }

    /**
     * 获取当前日
     * <p>pattern = "dd"</p>
     * <p>如：01</p>
     *
     * @return 当前日
     */
    public static String getCurrentDay() {
        return getDefaultFormat("dd").format(new Date());
    }

    /**
     * 获取当前时（24小时制）
     * <p>pattern = "HH"</p>
     * <p>如：09</p>
     *
     * @return 当前时
     */
    public static String getCurrentHour() {
        return getDefaultFormat("HH").format(new Date());
    }

    /**
     * 获取当前时（12小时制）
     * <p>pattern = "hh"</p>
     * <p>如：09</p>
     *
     * @return 当前时
     */
    public static String getCurrentHourTo12() {
        return getDefaultFormat("hh").format(new Date());
    }

    /**
     * 获取当前分
     * <p>pattern = "mm"</p>
     * <p>如：58</p>
     *
     * @return 当前分
     */
    public static String getCurrentMinute() {
        return getDefaultFormat("mm").format(new Date());
    }

    /**
     * 获取当前秒
     * <p>pattern = "ss"</p>
     * <p>如：05</p>
     *
     * @return 当前秒
     */
    public static String getCurrentSecond() {
        return getDefaultFormat("ss").format(new Date());
    }

    /**
     * 获取当前星期
     *
     * @param format 格式
     *               <ul>
     *               <li>1 ---全称（pattern = "EEEE"）</li>
     *               <li>其他 ---简称（pattern = "E"）</li>
     *               </ul>
     * @return 当前星期
     */
    public static String getCurrentWeek(int format) {
        if (format == 1) {
            return getDefaultFormat("EEEE").format(new Date());
        }
        return getDefaultFormat("E").format(new Date());
    }


    /**
     * 获取当前时间
     * <p>pattern = "yyyy-MM-dd HH:mm:ss"</p>
     *
     * @return 当前时间
     */
    public static String getCurrentTime() {
        return getDefaultFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /**
     * 获取当前时间
     *
     * @param pattern 指定的格式
     * @return 自定义当前时间
     */
    public static String getCurrentTime(String pattern) {
        return getDefaultFormat(pattern).format(new Date());
    }

    /**
     * 是否是当天
     *
     * @param timeStamp 时间戳
     * @return 是否是当天
     */
    public static boolean isCurrentDay(long timeStamp) {
        return isThisTime(timeStamp, "yyyy-MM-dd");
    }


    /**
     * 是否是当周
     *
     * @param timeStamp 时间戳，单位毫秒
     * @return 是否是当前周
     */
    public static boolean isCurrentWeek(long timeStamp) {
        boolean returnValue = false;
        // WEEK_OF_YEAR numbers repeat every year, so the year check must come first or week 10 of
        // another year would match.
        if (!isCurrentYear(timeStamp)) return false;
        Calendar calendar = Calendar.getInstance();
        // The current week is read before setTime overwrites the calendar with the timestamp.
        int currentWeek = calendar.get(Calendar.WEEK_OF_YEAR);
        calendar.setTime(new Date(timeStamp));
        // Week numbering follows the default locale's first day of week, so days around January 1
        // can fall in a week numbered for the neighbouring year.
        int timeWeek = calendar.get(Calendar.WEEK_OF_YEAR);
        if (currentWeek == timeWeek) {
            returnValue = true;
        }
        return returnValue;
    }

    /**
     * 是否是当月
     *
     * @param timeStamp 时间戳，单位毫秒
     * @return 是否是当前月
     */
    public static boolean isCurrentMonth(long timeStamp) {
        return isThisTime(timeStamp, "yyyy-MM");
    }

    /**
     * 是否是当年
     *
     * @param timeStamp 时间戳，单位毫秒
     * @return 是否是当前年
     */
    public static boolean isCurrentYear(long timeStamp) {
        return isThisTime(timeStamp, "yyyy");
    }

    /**
     * 判断是否是同一时间
     *
     * @param timeStamp 时间戳
     * @param pattern   自定义格式
     * @return 同一时间true，否则false
     */
    private static boolean isThisTime(long timeStamp, String pattern) {
        try {
            Date date = new Date(timeStamp);
            SimpleDateFormat sdf = getDefaultFormat(pattern);
            // Both sides use the same formatter, so the pattern sets the granularity: "yyyy-MM" is
            // true only for the same month of the same year.
            String param = sdf.format(date);
            String now = sdf.format(new Date());
            return param.equals(now);
        } catch (Exception e) {
            // Any failure counts as "not the same time".
            e.printStackTrace();
            XDLogUtils.e("格式化失败");
        }
        return false;
    }


    /**
     * 将时间戳转换为自定义格式时间字符串
     *
     * @param timeStamp 时间戳
     * @param pattern   要转换格式
     * @return 转换后的时间
     */
    public static String convertTimeStampToString(long timeStamp, String pattern) {
        Date date = new Date(timeStamp);
        return getDefaultFormat(pattern).format(date);
    }

    /**
     * 将时间戳转换成Date
     *
     * @param timeStamp 时间戳
     * @return date类型
     */
    public static Date convertTimeStampToDate(long timeStamp) {
        return new Date(timeStamp);
    }

    /**
     * 将Date格式化为自定义时间字符串
     *
     * @param date    date类型
     * @param pattern 转换格式
     * @return 对应格式的字符串时间
     */
    public static String convertDateToString(Date date, String pattern) {
        // A null date gives an empty string and a log entry instead of an exception.
        if (date != null) return getDefaultFormat(pattern).format(date);
        XDLogUtils.e("格式化异常");
        return "";
    }

    /**
     * 将Date转换为时间戳
     *
     * @param date 时间Date
     * @return 时间戳
     */
    public static long convertDateToTimeStamp(Date date) {
        if (date != null) return date.getTime();
        // Null maps to 0, which cannot be told apart from the epoch itself.
        return 0;
    }

    /**
     * 将字符串，转换为时间戳
     *
     * @param dateString 字符串 yyyy-MM-dd HH:mm:ss
     * @return 时间戳，解析失败返回0
     */
    public static long convertStringToTimeStamp(String dateString) {
        try {
            SimpleDateFormat sdf = getDefaultFormat("yyyy-MM-dd HH:mm:ss");
            // Only ParseException is caught, and the result is 0 on failure. Parsing reads from
            // the start of the string, so trailing extra text is ignored.
            Date d = sdf.parse(dateString);
            return d.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            XDLogUtils.e("格式化异常");
        }
        return 0;
    }

    /**
     * 将时间转换为时间差 如：刚刚、1小时前、1分钟前、MM-dd、yyyy-MM-dd
     *
     * @param dateString 字符串
     * @return 时间差
     */
    public static String convertTimeToDesc(String dateString) {
        return convertTimeToDesc(dateString, 0, true);
    }

    /**
     * <pre>
     *     1、非当年的时间，显示 yyyy-MM-dd
     *     2、阈值以内，显示刚刚
     *     3、showScene 为 true 且一小时以内，显示分钟前
     *     4、一天以内，显示小时前
     *     5、其他显示 MM-dd
     * </pre>
     *
     * @param dateString              字符串 yyyy-MM-dd HH:mm:ss
     * @param situationNowThreshold   显示"刚刚"的阈值，单位分钟；0 表示一分钟，负数表示不显示"刚刚"
     * @param showScene               一小时以内是否显示分钟前
     * @return 时间差
     */
    public static String convertTimeToDesc(String dateString, int situationNowThreshold,boolean showScene ) {
        try {
            // A string that fails to parse becomes 0 here, is not in the current year, and is
            // shown as the epoch date rather than as an empty string.
            long timeStamp = convertStringToTimeStamp(dateString);
            if (isCurrentYear(timeStamp)) {
                Date date = new Date(timeStamp);
                Date now = new Date();
                // A future time makes this negative, and a negative value is below every
                // threshold. It shows "刚刚" when the threshold is >= 0, otherwise "1分钟前" or "1小时前".
                long oberve = now.getTime() - date.getTime();
                if (situationNowThreshold >= 0) {
                    if (situationNowThreshold == 0) {
                        if (oberve < ONE_MINUTE) {
                            return ONE_SECOND_AGO;
                        }
                    } else {
                        // int times long is computed as long, so this cannot overflow. For
                        // example, 5 gives 300000 ms.
                        if (oberve < situationNowThreshold * ONE_MINUTE) {
                            return ONE_SECOND_AGO;
                        }
                    }
                }
                if (showScene == true) {
                    // 一小时内，返回分钟前
                    if (oberve < ONE_HOUR) {
                        // Integer division truncates, so 150000 ms gives 2. Anything under a
                        // minute is shown as 1.
                        long time = oberve / 1000 / 60;
                        return (time > 0 ? time : 1) + ONE_MINUTE_AGO;
                    }
                }
                if (oberve < ONE_DAY) {
                    // 5400000 ms (90 minutes) gives 1. When showScene is false, anything under an
                    // hour is also shown as 1.
                    long time = oberve / 1000 / 60 / 60;
                    return (time > 0 ? time : 1) + ONE_HOUR_AGO;
                } else {
                    // DateFormat.format(Object) takes a Number as epoch milliseconds.
                    return getDefaultFormat("MM-dd").format(timeStamp);
                }
            } else {
                return getDefaultFormat("yyyy-MM-dd").format(timeStamp);
            }
        } catch (Exception e) {
            e.printStackTrace();
            XDLogUtils.e("格式化异常");
        }
        return "";
    }

    /**
     * 获取两个时间差，返回的是秒
     *
     * @param start_time 开始时间，格式：yyyy-MM-dd HH:mm:ss
     * @param end_time   结束时间，格式：yyyy-MM-dd HH:mm:ss
     * @return int = 秒，解析失败返回-1
     */
    public static int getTimeDifference(String start_time, String end_time) {
        try {
            SimpleDateFormat sdf = getDefaultFormat("yyyy-MM-dd HH:mm:ss");
            Date start = sdf.parse(start_time);
            Date end = sdf.parse(end_time);
            long start_date = start.getTime();
            long end_date = end.getTime();
            // abs makes argument order irrelevant. The int result holds up to 2147483647 seconds,
            // about 68 years.
            long diff = Math.abs(start_date - end_date);
            return (int) (diff / 1000);
        } catch (ParseException e) {
            e.printStackTrace();
            XDLogUtils.e("格式化异常，请检查参数格式是否与yyyy-MM-dd HH:mm:ss一致");
        }
        // Valid results are never negative, so -1 cannot be confused with a real difference.
        return -1;
    }

    /**
     * 比较大小
     *
     * @param beginDateStr 开始时间
     * @param endDateStr   结束时间
     * @param pattern      格式
     * @return <ul>
     * <li>-1：<pre>beginDateStr < endDateStr</pre></li>
     * <li>1：<pre>beginDateStr > endDateStr</pre></li>
     * <li>0：<pre>beginDateStr == endDateStr</pre></li>
     * <li>-2：解析异常</li>
     * </ul>
     */
    public static int compareDate(String beginDateStr, String endDateStr, String pattern) {
        int f = 0;
        SimpleDateFormat sdf = getDefaultFormat(pattern);
        try {
            Date beginDate = sdf.parse(beginDateStr);
            Date endDate = sdf.parse(endDateStr);
            if (beginDate.getTime() > endDate.getTime()) {
                f = 1;
            } else if (beginDate.getTime() < endDate.getTime()) {
                f = -1;
            } else {
                f = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // This only guesses the bad input: it blames begin when its length differs from the
            // pattern length, and otherwise end.
            String str = (pattern.length() != beginDateStr.length()) ? "begin=" + beginDateStr : "end=" + endDateStr;
            XDLogUtils.e(str + " 格式化失败，请检查是否与\" " + pattern + "\"格式一致");
            f = -2;
        }
        return f;
    }
}
