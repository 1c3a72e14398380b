// Stand-in for the Sunmi POS terminal's print service SDK (com.sunmi.peripheral.printer): bind callback.
package com.sunmi.peripheral.printer;

public abstract class InnerPrinterCallback {
    protected abstract void onConnected(SunmiPrinterService service);

    protected abstract void onDisconnected();
}
