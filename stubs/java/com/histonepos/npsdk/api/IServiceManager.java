// Stand-in for the self-checkout terminal's service manager (com.histonepos.npsdk), written from the app's calls.
package com.histonepos.npsdk.api;

import android.os.IBinder;
import android.os.RemoteException;

public interface IServiceManager {
    /** The binder of a terminal service: 0 is the printer; null for a service the terminal does not have. */
    IBinder getService(int type) throws RemoteException;
}
