/*
 * d checks the debug flag on every call and drops the message otherwise; e always logs under the
 * same tag.
 */
package cn.cyvotor.library.utils.log;

import android.util.Log;

import com.blankj.utilcode.util.AppUtils;

/**
 * 日志工具。调试日志只在可调试(debuggable)的安装包里输出，错误日志总是输出。
 */
public class XDLogUtils {

    private static final String TAG = "XDLog";

    /**
     * 当前应用是否为可调试包(清单里 debuggable=true，即 debug 构建)。
     */
    public static boolean isIsDebug() {
        try {
            return AppUtils.isAppDebug();
        } catch (RuntimeException e) {
            // Utils 尚未初始化时拿不到应用信息，按发布包处理
            return false;
        }
    }

    public static void d(String msg) {
        if (isIsDebug()) {
            // String.valueOf turns a null message into the text null rather than passing null to
            // Log.
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
