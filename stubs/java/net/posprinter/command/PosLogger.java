// Stand-in for the printer SDK's logger (net.posprinter.command), written from its callers in this tree.
package net.posprinter.command;

import android.util.Log;

import java.util.List;

/** Writes the SDK's messages and the bytes it sends to the Android log. */
public final class PosLogger {
    private static final String TAG = "POSPrinter";

    private PosLogger() {
    }

    public static void logDebug(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void logDebugTagged(String tag, String message) {
        Log.d(TAG, tag + ": " + message);
    }

    public static void logInfoTagged(String tag, String message) {
        Log.i(TAG, tag + ": " + message);
    }

    public static void logBytes(byte[] data) {
        if (data != null) {
            Log.d(TAG, "send " + data.length + " bytes: " + ByteUtil.toHex(data));
        }
    }

    public static void logBytesList(List<byte[]> datas) {
        if (datas != null) {
            for (byte[] data : datas) {
                logBytes(data);
            }
        }
    }
}
