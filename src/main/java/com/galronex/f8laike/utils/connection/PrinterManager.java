/*
 * Holds one shared printer connection behind a lazily created singleton. Each connect method
 * closes and drops any existing pipe, opens a new Wi-Fi, Bluetooth or USB pipe, and returns the
 * status from open(). That stored pipe is the state that isConnect and getConnection read and that
 * disconnect clears. Callers obtain the instance with getInstance and connect before using
 * getConnection. It also carries public connect and simulation type fields and an integer unit
 * setting for callers.
 */
package com.galronex.f8laike.utils.connection;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.util.Log;

import com.sybero.sdk.connection.BluetoothPipe;
import com.sybero.sdk.connection.Pipe;
import com.sybero.sdk.connection.UsbPipe;
import com.sybero.sdk.connection.WifiPipe;

public class PrinterManager {
    /**
     * The single instance, created on the first getInstance call.
     */
    private static PrinterManager printerManager;
    private static final String TAG = "PrinterManager";
    public static final int CONNECT_TYPE_NONE = 0;
    public static final int CONNECT_TYPE_WIFI = 1;
    public static final int CONNECT_TYPE_USB = 2;
    public static final int CONNECT_TYPE_BLUETOOTH = 3;

    public static final int SIMULATION_TYPE_NONE = 0;
    public static final int SIMULATION_TYPE_ZPL = 1;
    public static final int SIMULATION_TYPE_ESCPOS = 2;
    public static final int SIMULATION_TYPE_TSPL = 3;

    Pipe pipe;
    public int currentConnectType = CONNECT_TYPE_NONE;
    public int currentSimulationType = SIMULATION_TYPE_NONE;
    /**
     * Starts at 8 and changes only through setUnitOfAccount.
     */
    private int unitOfAccount = 8;

    private PrinterManager() {

    }

    //DCL
    public static PrinterManager getInstance() {
        // The outer check avoids locking once the instance exists. The inner check stops two
        // threads that both saw null from each creating an instance.
        if (printerManager == null) {
            synchronized (PrinterManager.class) {
                if (printerManager == null) {
                    printerManager = new PrinterManager();
                }
            }
        }
        return printerManager;
    }


    public int connectWifi(String address, int port) {
        // Releasing the old pipe first keeps only one connection open, so switching from Wi-Fi to
        // USB closes the Wi-Fi pipe.
        if (pipe != null) {
            pipe.close();
            pipe = null;
        }
        pipe = new WifiPipe(address, port);
        // The int status from open() is passed back unchanged for the caller to interpret.
        return pipe.open();
    }

    public int connectBluetooth(Context context, String name, boolean prompt, String uuid) {
        if (pipe != null) {
            pipe.close();
            pipe = null;
        }
        pipe = new BluetoothPipe(context, name, prompt, uuid);
        return pipe.open();
    }


    public int connectUsb(Context context, UsbDevice usbDevice) {
        if (pipe != null) {
            pipe.close();
            pipe = null;
        }
        pipe = new UsbPipe(context, usbDevice);
        // The listener only logs attach and detach events; it neither closes nor clears the stored
        // pipe.
        UsbPipe.UsbAttachStateChangedListener pipeListener = new UsbPipe.UsbAttachStateChangedListener() {
            @Override
            public void onUsbAttachStateChanged(UsbDevice device, boolean isAttach) {
                Log.i(TAG, "onUsbAttachStateChanged: isAttach:" + isAttach);
            }
        };
        ((UsbPipe) pipe).setUsbAttachStateChangedListener(pipeListener);
        return pipe.open();
    }

    public void disconnect() {
        // With no pipe this returns at once, so calling disconnect twice is harmless.
        if (pipe == null) {
            return;
        }
        pipe.close();
        pipe = null;
    }

    public boolean isConnect() {
        // With no pipe this reports false without calling into the connection.
        if (pipe == null) {
            return false;
        }
        return pipe.isConnected();
    }

    /**
     * Returns null before any connect call or after disconnect.
     */
    public Pipe getConnection() {
        return pipe;
    }

    public int getUnitOfAccount() {
        return unitOfAccount;
    }

    public void setUnitOfAccount(int unitOfAccount) {
        this.unitOfAccount = unitOfAccount;
    }
}
