// Stand-in for the self-checkout terminal's service SDK entry (com.histonepos.npsdk): instead of binding the
// terminal's system service it connects the app to an in-memory printer (printer.PrinterServiceStandIn).
package com.histonepos.npsdk.bind;

import android.content.Context;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.histonepos.npsdk.api.IServiceManager;
import com.histonepos.npsdk.printer.PrinterServiceStandIn;

public class SmartService {
    private static final SmartService INSTANCE = new SmartService();

    private final PrinterServiceStandIn printer = new PrinterServiceStandIn();
    private final IServiceManager manager = type -> type == 0 ? (IBinder) printer : null;
    private IServiceConnector connector;

    public static SmartService getInstance() {
        return INSTANCE;
    }

    /** Connects like a service bind: the connector hears onServiceConnected on the main thread. */
    public synchronized void register(Context context, IServiceConnector serviceConnector) {
        connector = serviceConnector;
        new Handler(Looper.getMainLooper()).post(() -> {
            IServiceConnector current;
            synchronized (this) {
                current = connector;
            }
            if (current == serviceConnector) {
                serviceConnector.onServiceConnected(manager);
            }
        });
    }

    /** Drops the connection; like an unbind, this does not call onServiceDisconnected. */
    public synchronized void unregister() {
        connector = null;
    }
}
