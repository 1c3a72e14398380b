/*
 * Connects to a printer over a Bluetooth RFCOMM socket and exposes it through the PrinterPort
 * read, write and close operations. openPort must succeed first: it fills the socket and both
 * streams, sets the inherited opened flag and registers disconnectReceiver, and closePort undoes
 * these. Reads and writes check opened, the socket's connection and the needed stream before use,
 * and reads never wait for data because they take only what available() reports. A link loss seen
 * by a failed read or by the receiver is passed on through reportConnectionLost.
 */
package net.posprinter.port;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

import net.posprinter.POSConnect;
import net.posprinter.result.PortResult;
import net.posprinter.result.PortStatus;
import net.posprinter.command.PosLogger;

public class BluetoothPort extends PrinterPort {

    /**
     * Standard Serial Port Profile service UUID; openPort creates its insecure RFCOMM socket for
     * this service record.
     */
    private final UUID sppUuid = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private OutputStream outputStream = null;
    private InputStream inputStream = null;
    private BluetoothAdapter adapter = null;
    private BluetoothDevice device = null;
    private BluetoothSocket socket = null;

    /**
     * getDefaultAdapter returns null on a device without Bluetooth; the constructor keeps that
     * null and openPort reports it as a failure.
     */
    public BluetoothPort() {
        adapter = BluetoothAdapter.getDefaultAdapter();
    }

    @Override
    public PortResult openPort(String bluetoothAddress) {
        // The address format is checked first, so a malformed string fails without touching the
        // adapter.
        if (!BluetoothAdapter.checkBluetoothAddress(bluetoothAddress)) {
            PosLogger.logDebugTagged("BluetoothPort", "OpenPort PortInfo error !:" + bluetoothAddress);
            return new PortResult(PortStatus.OpenPortFailed, "PortInfo error !\n");
        }
        try {
            if (adapter == null) {
                PosLogger.logDebugTagged("BluetoothPort", "OpenPort Not Bluetooth adapter !");
                return new PortResult(PortStatus.OpenPortFailed, "Not Bluetooth adapter !\n");
            }
            if (!adapter.isEnabled()) {
                PosLogger.logDebugTagged("BluetoothPort", "OpenPort Bluetooth adapter was closed !");
                return new PortResult(PortStatus.OpenPortFailed, "Bluetooth adapter was closed !\n");
            }
            // 建立连接前先停止扫描 / Cancel discovery before connecting
            adapter.cancelDiscovery();
            device = adapter.getRemoteDevice(bluetoothAddress);
            socket = device.createInsecureRfcommSocketToServiceRecord(sppUuid);
            // connect blocks until the link is up or throws; a throw lands in the catch below and
            // yields OpenPortFailed with the exception text.
            socket.connect();
            if (outputStream != null)
                outputStream = null;
            outputStream = socket.getOutputStream();
            if (inputStream != null)
                inputStream = null;
            inputStream = socket.getInputStream();

            // The streams are assigned before opened turns true, so the read and write guards
            // never see an open port with null streams.
            opened = true;
            // register BT broadcast for disconnection and BT state monitoring
            IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_ACL_DISCONNECTED);
            // One receiver gets both actions: ACL disconnects of any remote device and adapter
            // on/off state changes.
            filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
            // The overload with a flags argument exists only from API 33 (TIRAMISU); older
            // versions use the two-argument call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                POSConnect.getAppCtx().registerReceiver(disconnectReceiver, filter, Context.RECEIVER_EXPORTED);
            } else {
                POSConnect.getAppCtx().registerReceiver(disconnectReceiver, filter);
            }
        } catch (Exception e) {
            PosLogger.logInfoTagged("BluetoothPort", "OpenPort Exception:" + e.getMessage());
            return new PortResult(PortStatus.OpenPortFailed, e.toString());
        }
        return new PortResult(PortStatus.OpenPortSuccess, "Open bluetooth port success !\n");
    }

    @Override
    public void clearInput() {
        super.clearInput();
        // Drains and discards everything already buffered, one available() chunk at a time, until
        // available() reports zero; it never waits for more bytes to arrive.
        while (opened && socket.isConnected()) {
            if (inputStream == null)
                break;
            try {
                int length = inputStream.available();
                if (length > 0) {
                    byte[] data = new byte[length];
                    inputStream.read(data, 0, length);
                } else {
                    break;
                }
            } catch (IOException e) {
                PosLogger.logInfoTagged("BluetoothPort", "clearInput Exception:" + e.getMessage());
                // A read failure is treated as a lost link and ends the drain.
                reportConnectionLost(e.getMessage());
                break;
            }
        }
    }

    @Override
    public PortResult readChunk() {
        // A port found closed here is also passed through closePort, so the streams are cleared
        // and the receiver unregistered before the failure is returned.
        if (!opened || !socket.isConnected() || inputStream == null) {
            PosLogger.logInfoTagged("BluetoothPort", "read port was close");
            closePort();
            return new PortResult(PortStatus.ReadDataFailed, "bluetooth port was close !\n");
        }
        PortResult readState;
        try {
            // available() counts only bytes already received, so an empty buffer gives a NO DATA
            // failure at once instead of blocking until the printer answers.
            int length = inputStream.available();
            if (length > 0) {
                byte[] data = new byte[length];
                int size = inputStream.read(data, 0, length);
                // size is the count read actually copied; data keeps the length taken from
                // available().
                readState = new PortResult(PortStatus.ReadDataSuccess, "Read " + size + " bytes .\n", size);
                readState.setData(data);
            } else {
                readState = new PortResult(PortStatus.ReadDataFailed, "NO DATA");
            }
        } catch (Exception e) {
            PosLogger.logInfoTagged("BluetoothPort", "read Exception:" + e.getMessage());
            reportConnectionLost(e.getMessage());
            return new PortResult(PortStatus.ReadDataFailed, e.toString());
        }
        return readState;
    }

    @Override
    public byte[] readAvailable() {
        // null means closed or failed, while an empty array means open with nothing buffered, so
        // callers can tell the two apart.
        if (!opened || !socket.isConnected() || inputStream == null) {
            return null;
        }
        try {
            int length = inputStream.available();
            if (length > 0) {
                byte[] data = new byte[length];
                inputStream.read(data);
                return data;
            } else
                return new byte[0];
        } catch (IOException e) {
            reportConnectionLost(e.getMessage());
            PosLogger.logInfoTagged("BluetoothPort", "readAvailable port was close");
            return null;
        }
    }

    @Override
    public boolean isConnect() {
        // This only ever lowers opened to match the socket. It never raises it back to true.
        if (opened)
            opened = socket.isConnected();
        return opened;
    }

    @Override
    public void closePort() {
        // If any step throws, the steps after it are skipped and the exception is only logged.
        try {
            // opened is cleared first so concurrent reads and writes fail their guards while the
            // socket is torn down.
            opened = false;
            // Flushing before the socket closes pushes out bytes still held in the stream.
            if (outputStream != null)
                outputStream.flush();
            if (socket != null)
                socket.close();
            outputStream = null;
            inputStream = null;
            POSConnect.getAppCtx().unregisterReceiver(disconnectReceiver);
        } catch (Exception e) {
            PosLogger.logInfoTagged("BluetoothPort", "ClosePort Exception:" + e.getMessage());
        }
    }


    @Override
    public PortResult writeChunk(byte[] data, int offset, int count) {
        // The same three-part guard as the reads; writing never happens on a port that is not
        // open.
        if (!opened || !socket.isConnected() || outputStream == null) {
            PosLogger.logInfoTagged("BluetoothPort", "Write2 port was close");
            return new PortResult(PortStatus.WriteDataFailed, "bluetooth port was close !\n");
        }
        try {
            outputStream.write(data, offset, count);
        } catch (Exception e) {
            PosLogger.logInfoTagged("BluetoothPort", "Write2 Exception:" + e.getMessage());
            return new PortResult(PortStatus.WriteDataFailed, e.toString());
        }
        // On success the result carries count, the number of bytes handed to the stream.
        return new PortResult(PortStatus.WriteDataSuccess, "Send " + count + " bytes .\n", count);
    }

    @Override
    public int getConnectType() {
        // Fixed type code for this port class; EthernetPort returns 3 and BufferedConnection 5.
        return 2;
    }

    // Reports the connection as lost when the current device's ACL link drops or the adapter turns off
    private final BroadcastReceiver disconnectReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case BluetoothDevice.ACTION_ACL_DISCONNECTED: {
                    BluetoothDevice disconnectedDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    // 添加断开设备的校验，确保断开为当前连接设备
                    if (connectInfo.equals(disconnectedDevice.getAddress())) {
                        // Both branches send status 7 and then report the loss with the same
                        // BLUETOOTH DETACHED message.
                        PosLogger.logDebugTagged("BluetoothPort","ACTION_ACL_DISCONNECTED");
                        notifyStatus(7, "BLUETOOTH ACL DISCONNECTED");
                        reportConnectionLost("BLUETOOTH DETACHED");
                    }
                    break;
                }
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    // Only STATE_TURNING_OFF counts; every other state, including the default 0
                    // when the extra is absent, is ignored.
                    final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                    if (state == BluetoothAdapter.STATE_TURNING_OFF) {
                        PosLogger.logDebugTagged("BluetoothPort","STATE_TURNING_OFF");
                        notifyStatus(7, "BLUETOOTH STATE TURNING OFF");
                        reportConnectionLost("BLUETOOTH DETACHED");
                    }
                    break;
                default:
                    break;
            }
        }
    };
}
