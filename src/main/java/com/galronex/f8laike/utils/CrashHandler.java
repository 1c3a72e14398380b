/*
 * Installs a single shared instance as the process-wide default handler for uncaught exceptions
 * and keeps the handler it replaced. init must run before a crash for the chaining to work. On a
 * crash, the stack traces are written into one string, logged, and saved through FileUtil, and the
 * exception is then passed on to the earlier handler.
 */
package com.galronex.f8laike.utils;

import android.content.Context;
import android.util.Log;

import cn.cyvotor.library.utils.log.XDLogUtils;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "CrashHandlerTag";

    private static CrashHandler mInstance;

    private Thread.UncaughtExceptionHandler mDefautHandler;
    private Context mContext;

    private CrashHandler() {

    }

    /**
     * The instance is created lazily, with the class lock taken only while it is still null.
     */
    public static CrashHandler getInstance() {
        if (mInstance == null) {
            synchronized (CrashHandler.class) {
                if (mInstance == null) {
                    mInstance = new CrashHandler();
                }
            }
        }
        return mInstance;
    }

    public void init(Context mContext) {
        this.mContext = mContext;
        // The previous default handler is read before this one is installed. Calling init again
        // keeps it rather than capturing this instance itself.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            mDefautHandler = Thread.getDefaultUncaughtExceptionHandler();
        }
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // A thrown exception is saved and logged, and the earlier handler is then called in
        // either branch.
        if (ex != null) {
            //有异常
            String log = collectDeviceInfo(mContext, ex);
            saveInfo(log);
            Log.d(TAG, "已捕获到异常 ");
            if (mDefautHandler != null) {
                mDefautHandler.uncaughtException(thread, ex);
            }
        } else {//没有捕获到异常
            Log.d(TAG, "没有捕获异常 ");
            if (mDefautHandler != null) {//系统默认的异常处理方案
                mDefautHandler.uncaughtException(thread, ex);
            }
        }
    }

    /**
     * 收集异常堆栈信息
     */
    private String collectDeviceInfo(Context ctx, Throwable ex) {
        // Builds the trace text in memory: the throwable's own trace first, then each cause's
        // trace in turn down the chain. Closing the PrintWriter flushes it before the text is
        // read.
        String log = "";

        Writer w = new StringWriter();
        PrintWriter pw = new PrintWriter(w);
        ex.printStackTrace(pw);
        Throwable cause = ex.getCause();
        while (cause != null) {
            cause.printStackTrace(pw);
            cause = cause.getCause();
        }
        pw.close();
        String error = w.toString();

        log += error;

        return log;
    }

    private void saveInfo(String log) {
        XDLogUtils.d("输出log日志: "+log);
        FileUtil.saveCrash(log);
    }
}
