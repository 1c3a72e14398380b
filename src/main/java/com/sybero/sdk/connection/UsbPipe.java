/*
 * Carries bytes between the app and one Android USB device through bulk endpoints of its
 * printer-class interface (UsbConstants.USB_CLASS_PRINTER). open() checks that USB permission is
 * already held and opens the device. Through setUsbConnect and usbEndpoint it claims the interface
 * and picks one bulk OUT and one bulk IN endpoint. It then registers a detach listener with
 * UsbUtils and calls getPrinterStatus(false) on the PrinterOperator for this pipe. read and write
 * go through bulkTransfer with the timeOut inherited from Pipe, and return a failure value until
 * open has stored the connection and endpoints. close() releases all of it and removes that
 * operator.
 */
package com.sybero.sdk.connection;

import android.content.Context;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

import com.sybero.sdk.command.sender.PrinterOperator;
import com.sybero.sdk.utils.DSLogUtils;

import java.io.ByteArrayInputStream;

public class UsbPipe extends Pipe {

    private static final String TAG = UsbPipe.class.getSimpleName();
    /**
     * Set only by setUsbConnect once both endpoints are found; cleared by close() and by the
     * detach listener.
     */
    private boolean isConnected = false;
    private Context context;
    private UsbDevice usbDevice;
    private UsbInterface mUsbInterface;
    private UsbDeviceConnection mUsbDeviceConnection=null;
    private UsbEndpoint out;
    private UsbEndpoint in;
    /**
     * Optional app callback; once open() has registered with UsbUtils it receives every attach and
     * detach event for this device.
     */
    private UsbAttachStateChangedListener usbAttachStateChangedListener;

    public UsbPipe(Context context, UsbDevice usbDevice) {
        this.context = context;
        this.usbDevice = usbDevice;
    }

    public UsbAttachStateChangedListener getUsbAttachStateChangedListener() {
        return usbAttachStateChangedListener;
    }

    public void setUsbAttachStateChangedListener(UsbAttachStateChangedListener usbAttachStateChangedListener) {
        this.usbAttachStateChangedListener = usbAttachStateChangedListener;
    }

    /**
     * Returns the first interface whose class is printer. If none matches, the loop leaves
     * usbInterface at the last interface examined, so that one is returned; only a device with no
     * interfaces yields null.
     */
    private UsbInterface getUsbInterface(UsbDevice usbDevice) {
        UsbInterface usbInterface = null;
        for (int i = 0; i < usbDevice.getInterfaceCount(); i++) {
            usbInterface = usbDevice.getInterface(i);
            if (usbInterface.getInterfaceClass() == UsbConstants.USB_CLASS_PRINTER) {
                break;
            }
        }
        return usbInterface;
    }

    /**
     * Returns false for a null connection, which is what open() passes when UsbManager.openDevice
     * fails.
     */
    private boolean setUsbConnect(UsbDeviceConnection usbDeviceConnection,UsbDevice usbDevice) {
        if (usbDeviceConnection == null) {
            return false;
        }
        // Closing first matters: close() nulls mUsbDeviceConnection and the endpoints, so doing it
        // after the assignment below would discard the new connection.
        if (isConnected) {
            close();
        }
        this.mUsbDeviceConnection = usbDeviceConnection;
        this.mUsbInterface = getUsbInterface(usbDevice);
        if (mUsbInterface != null) {
            UsbEndpoint[] ue = this.usbEndpoint(mUsbDeviceConnection, mUsbInterface);
            if (ue != null) {
                // Slot 0 holds OUT and slot 1 holds IN, as filled by usbEndpoint; either may be
                // null when the interface has no bulk endpoint in that direction.
                out = ue[0];
                in = ue[1];
                if (in != null && out != null) {
                    isConnected = true;
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * Claims the interface with force set, which lets Android detach a kernel driver bound to it,
     * then scans for bulk endpoints. If several bulk endpoints share a direction, the last one
     * found fills the slot. Returns null only when the claim fails.
     */
    private UsbEndpoint[] usbEndpoint(UsbDeviceConnection usbDeviceConnection, UsbInterface usbInterface) {
        if (usbDeviceConnection.claimInterface(usbInterface, true)) {
            UsbEndpoint[] ue = new UsbEndpoint[2];
            for (int i = 0; i < usbInterface.getEndpointCount(); i++) {
                UsbEndpoint ep = usbInterface.getEndpoint(i);
                if (ep.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK) {
                    if (ep.getDirection() == UsbConstants.USB_DIR_OUT) {
                        ue[0] = ep;
                    }
                    if (ep.getDirection() == UsbConstants.USB_DIR_IN) {
                        ue[1] = ep;
                    }
                }
            }
            return ue;
        } else {
            return null;
        }
    }

    @Override
    public void close() {
        // Cleared first, so isConnected() reports false even when no connection was ever stored.
        isConnected = false;
        if (mUsbDeviceConnection != null) {
            mUsbDeviceConnection.releaseInterface(mUsbInterface);
            mUsbDeviceConnection.close();
            mUsbDeviceConnection = null;
            mUsbInterface = null;
        }
        if (out != null) {
            out = null;
        }
        if (in != null) {
            in = null;
        }
        PrinterOperator.removePrinterOperator(this);
    }

    /**
     * Issues a control transfer with the pipe's timeOut and returns the platform result (bytes
     * moved, or negative on failure), or -1 when no device connection is open.
     */
    public int controlTransfer(int requestType, int request, int value, int index, byte[] buffer, int length) {
        if (mUsbDeviceConnection != null) {
            return mUsbDeviceConnection.controlTransfer(requestType, request, value, index, buffer, length, timeOut);
        } else {
            return -1;
        }
    }

    @Override
    public boolean isConnected() {
        return isConnected;
    }
    @Override
    public int open() {
        DSLogUtils.SetDsLog("UsbPipe open------usbDeviceName:" + usbDevice.getDeviceName()
                + ",productName:" + usbDevice.getProductName()
                + ",pid:"+usbDevice.getProductId()+",vid:"+usbDevice.getVendorId());
        UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        // Permission must already be granted, for example through
        // UsbUtils.requestUsbDevicePermission; open() does not ask for it and returns 10011
        // instead.
        if(!usbManager.hasPermission(usbDevice)){
            DSLogUtils.SetDsLog("UsbPipe open 退出:10011");
            return 10011;
        }
        boolean b = setUsbConnect(usbManager.openDevice(usbDevice),usbDevice);
        if (!b) {
            DSLogUtils.SetDsLog("UsbPipe open 退出:10013");
            return 10013;
        }
        // Registered by device name, so a later open of a device with the same name replaces this
        // listener. Events arrive only while UsbUtils.startUsbAttachMonitor() is active. On detach
        // the pipe closes itself before the app callback runs.
        UsbUtils.getInstance(context).addUsbAttachListener(usbDevice, new UsbUtils.UsbAttachStateListener() {
            @Override
            public void onUsbAttachStateChanged(UsbDevice usbDevice, boolean attach) {
                if(!attach){
                    isConnected = false;
                    close();
                }
                if(usbAttachStateChangedListener!=null){
                    usbAttachStateChangedListener.onUsbAttachStateChanged(usbDevice,attach);
                }
            }
        });
        // Runs only after a successful connect, so the operator obtained for this pipe has working
        // endpoints.
        PrinterOperator.getPrinterOperator(this).getPrinterStatus(false);
        DSLogUtils.SetDsLog("UsbPipe open 退出:1");
        return 1;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) {
        // Returns the byte count from bulkTransfer, a negative value on failure or timeout, or -1
        // when the pipe is not open.
        if (mUsbDeviceConnection != null && in != null) {
            return this.read(mUsbDeviceConnection, in, buffer, offset, length, timeOut);
        }
        return -1;
    }

    @Override
    public boolean setTimeOut(int timeOut) {
        this.timeOut = timeOut;
        return true;
    }

    @Override
    public boolean write(byte[] buffer, int offset, int length) {
        // A zero-byte result still counts as success, since only negative results mean failure.
        return mUsbDeviceConnection != null && out != null && write(mUsbDeviceConnection, out, buffer, offset, length, timeOut) >= 0;
    }

    private int bulkTransfer(UsbDeviceConnection usbDeviceConnection
            , UsbEndpoint usbEndpoint, byte[] bytes, int offset, int length, int timeOut) {
        return usbDeviceConnection.bulkTransfer(usbEndpoint, bytes, offset, length, timeOut);
    }

    private int read(UsbDeviceConnection usbDeviceConnection, UsbEndpoint usbEndpoint, byte[] bytes, int offset, int length, int timeOut) {
        return bulkTransfer(usbDeviceConnection, usbEndpoint, bytes, offset, length, timeOut);
    }

    /**
     * Lengths above 16384 bytes are sent in pieces of at most 16384, each copied through one
     * buffer, and the sum of the piece results is returned, or the negative result of the first
     * piece that fails, after which no further piece is sent. For example, 40000 bytes go as 16384,
     * 16384 and 7232. Up to 16384 bytes go in one transfer straight from the caller's array.
     */
    private int write(UsbDeviceConnection usbDeviceConnection, UsbEndpoint usbEndpoint, byte[] b, int offset, int length, int timeOut) {
        int ret = 0;
        if (length > 16 * 1024) {
            byte[] buffer = new byte[16 * 1024];
            // The stream is bounded to offset through offset+length, so each read yields at most
            // 16384 bytes from that range and -1 after the last piece.
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(b, offset, length);
            int i = -1;
            while ((i = byteArrayInputStream.read(buffer, 0, 16 * 1024)) != -1) {
                int tmp = 0;
                tmp = bulkTransfer(usbDeviceConnection, usbEndpoint, buffer, 0, i, timeOut);
                if (tmp < 0) {
                    return tmp;
                }
                ret += tmp;
            }
            return ret;
        } else {
            ret = bulkTransfer(usbDeviceConnection, usbEndpoint, b, offset, length, timeOut);
            return ret;
        }
    }

    public interface UsbAttachStateChangedListener {
        public void onUsbAttachStateChanged(UsbDevice usbDevice,boolean attach);
    }
}
