/*
 * Reads device identity fields from android.os.Build and detects HarmonyOS through reflection. The
 * HarmonyOS checks return a fallback instead of throwing: isHarmonyOs gives false, and harmonyOsv
 * goes through getProp, which returns the supplied default when the property is empty or cannot be
 * read.
 */
package com.galronex.f8laike.utils;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;

public class SystemUtil {
    /**
     * 获取手机版本号
     */
    public static String getPhoneVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    /**
     * 获取手机型号
     */
    public static String getSystemModel() {
        return android.os.Build.MODEL;
    }

    /**
     * 获取手机品牌
     */
    public static String getDeviceBrand() {
        return android.os.Build.BRAND;
    }

    /**
     * 判定当前系统是否为华为鸿蒙系统
     *
     * @return true 为鸿蒙系统
     */
    public static boolean isHarmonyOs() {
        try {
            // Looks up a vendor class that exists only on some builds. If the class or its
            // getOsBrand method is missing, the Throwable catch turns that into false.
            Class<?> buildExClass = Class.forName("com.huawei.system.BuildEx");
            // getOsBrand is invoked with the Class object as receiver, which is ignored for a
            // static method. The brand is then compared with harmony, ignoring case.
            Object osBrand = buildExClass.getMethod("getOsBrand").invoke(buildExClass);
            return "harmony".equalsIgnoreCase(osBrand.toString());
        } catch (Throwable e) {
            return false;
        }
    }


    public static String harmonyOsv() {
        // Returns the empty string when the property is unset or unreadable.
        return getProp("hw_sc.build.platform.version", "");
    }

    /**
     * @param property  属性名
     * @param defaultValue 默认值
     * @return 系统属性值
     */
    @SuppressWarnings("unchecked")
    private static String getProp(String property, String defaultValue) {
        String value = defaultValue;
        try {
            // android.os.SystemProperties is hidden from the public SDK, so its get(String) method
            // is reached by reflection.
            Class clz = Class.forName("android.os.SystemProperties");
            Method get = clz.getDeclaredMethod("get", String.class);
            value = (String) get.invoke(clz, property);
            // An empty or null property value is replaced by the default.
            return TextUtils.isEmpty(value) ? defaultValue : value;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Reached only after an exception. Every step that can throw comes before value is
        // assigned, so the default is returned.
        return value;
    }


}
