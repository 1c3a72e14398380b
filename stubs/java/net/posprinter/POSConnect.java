// Stand-in for the printer SDK's entry point (net.posprinter.POSConnect), written from its callers in this tree:
// it hands out this app's own port classes (net.posprinter.port) and the executors they run on.
package net.posprinter;

import android.content.Context;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.posprinter.port.BluetoothPort;
import net.posprinter.port.BufferedConnection;
import net.posprinter.port.EthernetPort;
import net.posprinter.port.SerialPort;
import net.posprinter.port.UsbPort;

public class POSConnect {
    /**
     * PrinterPort.close waits GetCopyRight().length() - 120 ms after an asynchronous close, so this text must stay
     * at least 120 characters long.
     */
    private static final String COPYRIGHT = "Printer connection layer of this app: opens its own USB, Bluetooth,"
            + " network and serial printer ports and runs their work off the main thread.";

    public static Context appCtx;

    /** Opening, reading and closing ports run here, never on the main thread. */
    public static final ExecutorService backgroundThreadExecutor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "POSConnect-background");
        thread.setDaemon(true);
        return thread;
    });

    /** Connection events and read results are delivered on the main thread. */
    public static final Executor mainThreadExecutor = command -> new Handler(Looper.getMainLooper()).post(command);

    public static void init(Context context) {
        Context app = context.getApplicationContext();
        appCtx = app != null ? app : context;
    }

    public static Context getAppCtx() {
        return appCtx;
    }

    public static String GetCopyRight() {
        return COPYRIGHT;
    }

    /** A new connection: 1 USB, 2 Bluetooth, 3 network (TCP, port 9100 by default), 4 serial, 5 buffered packets. */
    public static IDeviceConnection createDevice(int deviceType) {
        if (appCtx == null) {
            throw new NullPointerException("Please call init method first");
        }
        switch (deviceType) {
            case 1:
                return new UsbPort();
            case 2:
                return new BluetoothPort();
            case 3:
                return new EthernetPort();
            case 4:
                return new SerialPort();
            case 5:
                return new BufferedConnection();
            default:
                return null;
        }
    }

    /** The attached USB devices that have a printer interface. */
    public static List<UsbDevice> getUsbDevices(Context context) {
        List<UsbDevice> printers = new ArrayList<>();
        UsbManager manager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        if (manager == null) {
            return printers;
        }
        for (UsbDevice device : manager.getDeviceList().values()) {
            for (int i = 0; i < device.getInterfaceCount(); i++) {
                if (device.getInterface(i).getInterfaceClass() == UsbConstants.USB_CLASS_PRINTER) {
                    printers.add(device);
                    break;
                }
            }
        }
        return printers;
    }
}
