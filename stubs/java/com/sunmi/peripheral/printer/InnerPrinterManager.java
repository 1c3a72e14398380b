// Stand-in for the Sunmi POS terminal's print service SDK (com.sunmi.peripheral.printer): instead of binding the
// terminal's print service it connects the app to an in-memory printer (SunmiPrinterServiceStandIn).
package com.sunmi.peripheral.printer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InnerPrinterManager {
    private static final InnerPrinterManager INSTANCE = new InnerPrinterManager();

    private final SunmiPrinterService service = new SunmiPrinterServiceStandIn();
    private InnerPrinterCallback bound;

    public static InnerPrinterManager getInstance() {
        return INSTANCE;
    }

    /** Connects like a service bind: the callback hears onConnected on the main thread. */
    public synchronized boolean bindService(Context context, InnerPrinterCallback callback) throws InnerPrinterException {
        if (callback == null) {
            throw new InnerPrinterException("callback is null");
        }
        bound = callback;
        new Handler(Looper.getMainLooper()).post(() -> {
            synchronized (this) {
                if (bound != callback) {
                    return;
                }
            }
            callback.onConnected(service);
        });
        // Always true here; the SDK's bindService returns false when the terminal's print service
        // cannot be bound, and the callback then never hears onConnected.
        return true;
    }

    /** Drops the connection; like an unbind, this does not call onDisconnected. */
    public synchronized void unBindService(Context context, InnerPrinterCallback callback) throws InnerPrinterException {
        if (bound == callback) {
            bound = null;
        }
    }
}
