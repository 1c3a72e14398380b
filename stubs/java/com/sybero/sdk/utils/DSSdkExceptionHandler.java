// Stand-in for the printer SDK's crash handler (com.sybero.sdk.utils), written from DSLogUtils.setGlobalExceptionCatch.
package com.sybero.sdk.utils;

import android.util.Log;

/**
 * Writes an uncaught exception to the SDK log file (DSLogUtils) and then hands it to the handler that was in place
 * before, so the app still ends as it would have.
 */
public class DSSdkExceptionHandler implements Thread.UncaughtExceptionHandler {
    private final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        DSLogUtils.SetDsLog("Uncaught exception in " + thread.getName() + ": " + Log.getStackTraceString(throwable));
        if (previous != null && previous != this) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
