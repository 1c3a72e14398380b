/*
 * Writes a text to the info log in consecutive pieces under one tag, so a long text is not cut off
 * by the log's per-line limit.
 */
package com.galronex.f8laike.utils;

import android.util.Log;

/**
 * Debug output of long texts, which logcat would otherwise cut off after about 4000 characters.
 */
public class PrintUtils {

    private static final String TAG = "PrintUtils";
    private static final int CHUNK = 3000;

    public static void logcat(String text) {
        if (text == null) {
            Log.i(TAG, "null");
            return;
        }
        // A 7000-character text logs as characters 0-2999, 3000-5999 and 6000-6999; an empty text
        // logs nothing at all.
        for (int i = 0; i < text.length(); i += CHUNK) {
            Log.i(TAG, text.substring(i, Math.min(text.length(), i + CHUNK)));
        }
    }
}
