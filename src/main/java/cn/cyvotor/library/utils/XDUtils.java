/*
 * Static helpers: brand checks compare a name against the trimmed Build.MANUFACTURER and
 * Build.BRAND, the scanner check walks the input devices, and the remaining methods read resources
 * and package info with fallbacks instead of exceptions.
 */
package cn.cyvotor.library.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.InputDevice;

/**
 * 设备与应用信息。is…Device() 按 Build.MANUFACTURER / Build.BRAND 识别带扫码头的手持终端品牌。
 */
public class XDUtils {

    /**
     * 商米(SUNMI)设备
     */
    public static boolean isSunMiDevice() {
        return isMaker("SUNMI");
    }

    /**
     * 东大集成(SEUIC)手持终端
     */
    public static boolean isSEUICDevice() {
        return isMaker("SEUIC");
    }

    /**
     * 优博讯(UROVO，厂商名也报作 UBX)手持终端
     */
    public static boolean isUROVODevice() {
        // Either name counts, so a device reporting UBX as maker or brand still matches.
        return isMaker("UROVO") || isMaker("UBX");
    }

    /**
     * iData 手持终端
     */
    public static boolean isIData() {
        return isMaker("IDATA");
    }

    /**
     * 是否为带红外(激光)扫码头的手持终端，即以上任一品牌。
     */
    public static boolean isInfraredDevice() {
        return isSunMiDevice() || isSEUICDevice() || isUROVODevice() || isIData();
    }

    private static boolean isMaker(String name) {
        // Whole-string, case-insensitive match on either field: "sunmi " matches SUNMI, "SUNMI-V2"
        // does not.
        return name.equalsIgnoreCase(trim(Build.MANUFACTURER)) || name.equalsIgnoreCase(trim(Build.BRAND));
    }

    private static String trim(String s) {
        // Null becomes an empty string, which never equals a brand name.
        return s == null ? "" : s.trim();
    }

    /**
     * 是否接着外置的键盘类输入设备(USB/蓝牙扫码枪以键盘方式输入)。
     */
    public static boolean isScannerConnected(Context context) {
        for (int id : InputDevice.getDeviceIds()) {
            InputDevice device = InputDevice.getDevice(id);
            // Virtual devices, such as the virtual keyboard, are skipped.
            if (device == null || device.isVirtual()) {
                continue;
            }
            // All SOURCE_KEYBOARD bits must be set, not just any overlap with them.
            boolean keyboard = (device.getSources() & InputDevice.SOURCE_KEYBOARD) == InputDevice.SOURCE_KEYBOARD;
            if (keyboard && isExternal(context, device)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isExternal(Context context, InputDevice device) {
        // InputDevice.isExternal exists only from Android 10 (API 29) on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return device.isExternal();
        }
        // Android 10 以下没有 isExternal()：以系统是否报告了实体字母键盘为准
        return device.getKeyboardType() == InputDevice.KEYBOARD_TYPE_ALPHABETIC
                && context.getResources().getConfiguration().keyboard != android.content.res.Configuration.KEYBOARD_NOKEYS;
    }

    /**
     * 状态栏高度(px)，取不到时为 0。
     */
    public static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the resource is absent, giving 0 px instead of a lookup
        // exception.
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    /**
     * 应用的版本名(versionName)，取不到时为空串。
     */
    public static String getVersion(Context context) {
        if (context == null) return "";
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // versionName may be unset in the manifest, so null is mapped to an empty string.
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
