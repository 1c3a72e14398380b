/*
 * Drives a USB printer on Android through the platform USB host API, implementing the PrinterPort
 * read, write and connection calls. openPort must run first: it lists printer-class devices, picks
 * one by device name or vendor and product id, waits for user permission, finds the bulk endpoints
 * and claims the interface. Only after that do readChunk, readAvailable, writeChunk and clearInput
 * do work, since each checks the opened flag. Two broadcast receivers share state with the port:
 * one reports the outcome of the permission request to the waiting openPort, the other reports
 * attach and detach events while the port is open.
 */
package net.posprinter.port;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import net.posprinter.POSConnect;
import net.posprinter.command.PosLogger;
import net.posprinter.result.PortResult;
import net.posprinter.result.PortStatus;

public class UsbPort extends PrinterPort {
    /**
     * Set by listUsbPrinters, so openPort and permissionReceiver depend on that call having run
     * before they use it.
     */
    private UsbManager usbManager = null;
    private UsbDevice device = null;
    private UsbInterface usbInterface = null;
    private UsbDeviceConnection connection = null;
    private UsbEndpoint readEndpoint = null;
    private UsbEndpoint writeEndpoint = null;


    /**
     * Name of the opened device, compared by attachReceiver so that only detaching this device
     * reports a lost connection.
     */
    private String deviceName = "";

    /**
     * Guards against registering attachReceiver twice when openPort succeeds more than once;
     * closePort clears it.
     */
    private boolean receiverRegistered = false;

    // Permission state: 1 = waiting/pending, 2 = granted, 3 = denied
    private byte permissionState = 1; // 1 means waiting

    /**
     * Runs for any USB attach or detach broadcast but acts only on devices with a printer-class
     * interface of subclass 1. Detach is reported only when the device name matches the opened
     * one.
     */
    private final BroadcastReceiver attachReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            UsbDevice dev = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
            if (dev == null || intent.getAction() == null) return;

            for (int i0 = 0; i0 < dev.getInterfaceCount(); i0++) {
                boolean printer = dev.getInterface(i0).getInterfaceClass() == UsbConstants.USB_CLASS_PRINTER &&
                        dev.getInterface(i0).getInterfaceSubclass() == 1;

                if (!printer) continue;

                switch (intent.getAction()) {
                    case UsbManager.ACTION_USB_DEVICE_ATTACHED:
                        notifyStatus(5, "USB ATTACHED");
                        break;
                    case UsbManager.ACTION_USB_DEVICE_DETACHED:
                        if (dev.getDeviceName().equals(deviceName)) {
                            notifyStatus(6, "USB DETACHED");
                            reportConnectionLost("USB DETACHED");
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    };

    /**
     * Returns null rather than an empty list when nothing matches, which openPort checks for. The
     * inner break adds each device at most once, even when it has several matching interfaces.
     */
    private List listUsbPrinters() {
        List<Object> list = new ArrayList<>();
        usbManager = (UsbManager) POSConnect.appCtx.getSystemService(Context.USB_SERVICE);
        for (UsbDevice dev : usbManager.getDeviceList().values()) {
            for (int i0 = 0; i0 < dev.getInterfaceCount(); i0++) {
                boolean printer = dev.getInterface(i0).getInterfaceClass() == UsbConstants.USB_CLASS_PRINTER &&
                        dev.getInterface(i0).getInterfaceSubclass() == 1;
                if (printer) {
                    list.add(dev);
                    break;
                }
            }
        }
        return list.isEmpty() ? null : list;
    }

    /**
     * Sets permissionState to 2 or 3, which ends the polling loop in openPort. It unregisters
     * itself after the first matching broadcast, so every permission request in openPort registers
     * it again; unregister errors are ignored.
     */
    private final BroadcastReceiver permissionReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Objects.equals(action, "net.printer.printersdk.USB_PERMISSION")) {

                if (targetDevice != null && usbManager.hasPermission(targetDevice))
                    permissionState = 2;
                else {
                    PosLogger.logDebugTagged("UsbPort", "OpenPort permissionReceiver fail");
                    permissionState = 3;
                }
                try {
                    POSConnect.appCtx.unregisterReceiver(permissionReceiver);
                } catch (Exception ignore) {
                }

            }
        }
    };

    /**
     * Device chosen by openPort, read by permissionReceiver to check the permission result.
     */
    private UsbDevice targetDevice = null;

    private final byte[] readBuffer = new byte[512];

    @Override
    public PortResult readChunk() {
        if (!this.opened) {
            return new PortResult(PortStatus.ReadDataFailed, "USB port was closed !\n");
        }

        // Waits up to 1000 ms for at most 512 bytes. A count of 0 still counts as a successful
        // read with an empty packet.
        int count = this.connection.bulkTransfer(this.readEndpoint, readBuffer, readBuffer.length, 1000);
        if (count < 0) {
            return new PortResult(PortStatus.ReadDataFailed, "usb port read bulkTransfer failed !\n");
        }
        // Copies only the bytes received, so the shared readBuffer is never handed to callers; 37
        // bytes read gives a 37-byte array.
        byte[] packet = new byte[count];
        System.arraycopy(readBuffer, 0, packet, 0, count);


        PortResult portResult = new PortResult(PortStatus.ReadDataSuccess, "Read " + count + " bytes.\n", count);
        portResult.setData(packet);
        return portResult;
    }




    @Override
    public byte[] readAvailable() {

        // Returns null when closed, but an empty array when a transfer times out or fails, so
        // callers can tell the two cases apart.
        if (!this.opened || this.readEndpoint == null) {
            return null;
        }

        byte[] buffer = new byte[128];
        int count = this.connection.bulkTransfer(this.readEndpoint, buffer, buffer.length, 300);
        if (count <= 0) {
            return new byte[0];
        }
        byte[] packet = new byte[count];
        System.arraycopy(buffer, 0, packet, 0, count);
        return packet;
    }

    @Override
    public boolean isConnect() {
        // Clears opened when an endpoint is missing or POSConnect finds no USB devices at all. The
        // list is not checked for this particular device.
        if (this.opened) {
            if (this.device == null || this.readEndpoint == null || this.writeEndpoint == null) {
                this.opened = false;
            } else if (POSConnect.getUsbDevices(POSConnect.appCtx).isEmpty()) {
                this.opened = false;
            }
        }
        return this.opened;
    }


    @Override
    public void clearInput() {
        super.clearInput();
        // Drains pending input in 100 ms reads until one returns nothing or fails.
        while (this.opened && this.readEndpoint != null) {
            if (this.connection.bulkTransfer(this.readEndpoint, readBuffer, readBuffer.length, 100) <= 0) break;
        }
    }

    @Override
    public int getConnectType() {
        return 1;
    }

    @Override
    public PortResult openPort(String address) {
        PortResult portResult;
        PosLogger.logDebugTagged("UsbPort", "OpenPort" + address);
        List<UsbDevice> deviceList = listUsbPrinters();
        if (deviceList == null || deviceList.isEmpty()) {
            return new PortResult(PortStatus.OpenPortFailed, "Not find PosPrinter's USB printer !\n");
        }
        this.device = null;
        targetDevice = null;
        if (!TextUtils.isEmpty(address))
        {
            // An address matches either the device name or the decimal string
            // "vendorId,productId", for example vendor 1155 and product 41 give "1155,41".
            for (UsbDevice device : deviceList) {
                if (device.getDeviceName().equals(address)) {
                    targetDevice = device;
                    break;
                }
                if (address.equals(device.getVendorId() + "," + device.getProductId())) {
                    targetDevice = device;
                    break;
                }
            }
        } else {
            // With no address the first listed printer is used.
            targetDevice = deviceList.get(0);
        }

        if (targetDevice == null) {
            return new PortResult(PortStatus.OpenPortFailed, "Not find " + connectInfo + " !\n");
        }

        deviceName = targetDevice.getDeviceName();
        device = targetDevice;

        // The receiver is registered before requestPermission so the result broadcast cannot
        // arrive unheard. On API 33 and up the RECEIVER_NOT_EXPORTED flag is passed to
        // registerReceiver.
        if (!this.usbManager.hasPermission(device)) {


            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                POSConnect.getAppCtx().registerReceiver(permissionReceiver,
                        new IntentFilter("net.printer.printersdk.USB_PERMISSION"), Context.RECEIVER_NOT_EXPORTED);
            } else {
                POSConnect.appCtx.registerReceiver(permissionReceiver,
                        new IntentFilter("net.printer.printersdk.USB_PERMISSION"));
            }
            PendingIntent pendingIntent;
            // setPackage makes the broadcast go only to this app.
            Intent permissionIntent = new Intent("net.printer.printersdk.USB_PERMISSION")
                    .setPackage(POSConnect.appCtx.getPackageName());

            // The immutable flag is used only above API 33; API 33 itself and lower use a mutable
            // PendingIntent.
            if (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                pendingIntent = PendingIntent.getBroadcast(POSConnect.appCtx, 0,
                        permissionIntent, PendingIntent.FLAG_IMMUTABLE);
            } else {
                pendingIntent = PendingIntent.getBroadcast(POSConnect.appCtx, 0,
                        permissionIntent, PendingIntent.FLAG_MUTABLE);
            }

            usbManager.requestPermission(targetDevice, pendingIntent);
            // Blocks the calling thread in 100 ms steps until permissionReceiver moves the state
            // off 1. An interrupt is rethrown unchecked.
            permissionState = 1;
            while (this.permissionState == 1) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            }

            if (this.permissionState == 3) {
                return new PortResult(PortStatus.OpenPortFailed, "Request permission denied" + connectInfo);
            }

        }

        // Uses the first printer-class interface, without checking the subclass. Each bulk IN
        // endpoint becomes the read endpoint and any other bulk endpoint becomes the write
        // endpoint, stopping once both are set.
        for (int i = 0; i < this.device.getInterfaceCount(); i++) {
            if (this.device.getInterface(i).getInterfaceClass() == UsbConstants.USB_CLASS_PRINTER) {

                for (int j = 0; j < this.device.getInterface(i).getEndpointCount(); j++) {
                    if (this.device.getInterface(i).getEndpoint(j).getType() == UsbConstants.USB_ENDPOINT_XFER_BULK) {

                        if (this.device.getInterface(i).getEndpoint(j).getDirection() == UsbConstants.USB_DIR_IN) {
                            this.readEndpoint = this.device.getInterface(i).getEndpoint(j);
                        } else {
                            this.writeEndpoint = this.device.getInterface(i).getEndpoint(j);
                        }
                    }

                    if (this.readEndpoint != null && this.writeEndpoint != null)
                        break;
                }

                this.usbInterface = this.device.getInterface(i);
                break;
            }
        }

        this.connection = this.usbManager.openDevice(this.device);
        // Passing true to claimInterface forces the claim even when a kernel driver already holds
        // the interface.
        if (this.connection != null && this.connection.claimInterface(this.usbInterface, true)) {
            opened = true;

            {
                IntentFilter filter = new IntentFilter(UsbManager.ACTION_USB_DEVICE_ATTACHED);
                filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
                if (!receiverRegistered) {

                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        POSConnect.getAppCtx().registerReceiver(attachReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
                    } else {
                        POSConnect.appCtx.registerReceiver(attachReceiver, filter);
                    }

                    //开始监听
                    receiverRegistered = true;
                }
            }
            portResult = new PortResult(PortStatus.OpenPortSuccess, "Open USB port success !\n");
        } else {
            portResult = new PortResult(PortStatus.OpenPortFailed, "Can't Claims exclusive access to UsbInterface");
        }
        return portResult;
    }

    @Override
    public void closePort() {
        try {
            // Cleared first so that read and write calls fail fast during and after closing.
            opened = false;

            if (this.connection != null) {
                this.readEndpoint = null;
                this.writeEndpoint = null;
                this.connection.releaseInterface(usbInterface);
                this.connection.close();
                this.connection = null;
            }
            {
                // Runs even when attachReceiver was never registered; the resulting exception is
                // caught and only logged. Any exception in an earlier step also skips this
                // unregister.
                POSConnect.appCtx.unregisterReceiver(attachReceiver);
                receiverRegistered = false;
            }
        } catch (Exception e) {
        PosLogger.logDebugTagged("UsbPort", "ClosePort" + e.getMessage());
        }
    }

    @Override
    public PortResult writeChunk(byte[] buffer, int offset, int count) {
        if (!this.opened) {
            return new PortResult(PortStatus.WriteDataFailed, "USB port was closed !\n");
        }

        // Copies the requested slice, for example offset 10 and count 4 take buffer[10..13]. A
        // timeout of 0 makes bulkTransfer wait without limit.
        byte[] packet = new byte[count];
        System.arraycopy(buffer, offset, packet, 0, count);
        int sent = this.connection.bulkTransfer(this.writeEndpoint, packet, count, 0);
        if (sent < 0) {
            return new PortResult(PortStatus.WriteDataFailed, "usb port write bulkTransfer failed !\n");
        }

        return new PortResult(PortStatus.WriteDataSuccess, "send " + sent + " bytes.\n", sent);
    }
}
