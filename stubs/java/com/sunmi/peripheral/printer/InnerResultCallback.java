// Stand-in for the Sunmi POS terminal's print service SDK (com.sunmi.peripheral.printer): result of one print call.
// The stand-in printer reports onRunResult; the other results are there to be overridden like the service's.
package com.sunmi.peripheral.printer;

import android.os.RemoteException;

public abstract class InnerResultCallback {
    /** The call was carried out (true) or refused. */
    public void onRunResult(boolean isSuccess) throws RemoteException {
    }

    /**
     * Empty bodies here; in the SDK every result method is abstract.
     */
    public void onReturnString(String result) throws RemoteException {
    }

    public void onRaiseException(int code, String msg) throws RemoteException {
    }

    public void onPrintResult(int code, String msg) throws RemoteException {
    }
}
