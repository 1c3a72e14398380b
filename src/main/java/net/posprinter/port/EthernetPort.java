/*
 * Connects to a printer over a TCP socket and exposes it through the PrinterPort read, write and
 * close operations. openPort parses the target, connects with a timeout, fills both streams, sets
 * the inherited opened flag and may register wifiReceiver; closePort closes the streams and socket
 * and unregisters the receiver. Reads and writes check opened, the socket and the needed stream
 * before use, and reads take only what available() reports, so they never wait for data. A failed
 * read or a Wi-Fi disconnect broadcast is passed on through reportConnectionLost.
 */
package net.posprinter.port;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.NetworkInterface;
import java.net.Socket;
import java.net.SocketException;
import java.net.UnknownHostException;

import net.posprinter.POSConnect;
import net.posprinter.result.PortResult;
import net.posprinter.result.PortStatus;
import net.posprinter.command.ByteUtil;
import net.posprinter.command.PosLogger;

public class EthernetPort extends PrinterPort {

    private Socket socket;

    private InputStream inputStream;

    private InetAddress address;

    private OutputStream outputStream;

    public EthernetPort() {
        // An unconnected Socket gives the guards a non-null socket before the first openPort,
        // which replaces it.
        socket = new Socket();
    }

    // Converts an IPv6 address to a scoped address bound to a local network interface
    private InetAddress toScopedAddress(InetAddress original) throws SocketException, UnknownHostException {
        // The interface index becomes the IPv6 scope id of the returned address; the address bytes
        // themselves are unchanged.
        NetworkInterface ni = ByteUtil.getWlanInterface();
        if (ni == null) {
            // This unchecked exception is caught in openPort and turned into a PortInfo error
            // result.
            throw new RuntimeException("No suitable network interface found for IPv6 link-local address.");
        }
        return Inet6Address.getByAddress(null, original.getAddress(), ni.getIndex());
    }

    @Override
    public void clearInput() {
        super.clearInput();
        // Drains and discards whatever is already buffered until available() reports zero, without
        // blocking for more.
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
                PosLogger.logInfoTagged("EthernetPort", "clearInput exception:" + e.getMessage());
                // A read failure counts as a lost link and stops the drain.
                reportConnectionLost(e.getMessage());
                break;
            }
        }
    }


    @Override
    public PortResult readChunk() {
        PortResult readState;
        // A port found closed here only returns failure; it does not run closePort.
        if (!opened || inputStream == null || !socket.isConnected()) {
            PosLogger.logInfoTagged("EthernetPort", "read fail connect is close");
            return new PortResult(PortStatus.ReadDataFailed, "Ethernet port was close !\n");
        }
        try {
            // available() counts only bytes already received, so an empty buffer gives NO DATA
            // immediately.
            int length = inputStream.available();
            if (length > 0) {
                byte[] data = new byte[length];
                int size = inputStream.read(data, 0, length);
                readState = new PortResult(PortStatus.ReadDataSuccess, "Read " + size + " bytes .\n", size);
                readState.setData(data);
            } else {
                readState = new PortResult(PortStatus.ReadDataFailed, "NO DATA");
            }
        } catch (Exception e) {
            PosLogger.logInfoTagged("EthernetPort", "read exception:" + e.getMessage());
            reportConnectionLost(e.getMessage());
            return new PortResult(PortStatus.ReadDataFailed, e.toString());
        }
        return readState;
    }

    // Reads whatever data is currently available
    @Override
    public byte[] readAvailable() {
        // null means closed or failed; an empty array means open with nothing buffered.
        if (!opened || !socket.isConnected() || inputStream == null) {
            return null;
        }
        try {
            int length = inputStream.available();
            if (length > 0) {
                byte[] data = new byte[length];
                inputStream.read(data);
                return data;
            } else {
                return new byte[0];
            }
        } catch (IOException e) {
            reportConnectionLost(e.getMessage());
            PosLogger.logInfoTagged("EthernetPort", "readAvailable exception:" + e.getMessage());
        }

        // Reached only after an I/O failure, which has already been reported as a lost link.
        return null;
    }


    @Override
    public boolean isConnect() {
        // This only lowers opened to match the socket and never raises it back to true.
        if (opened)
            opened = socket.isConnected();
        return opened;
    }

    @Override
    public PortResult openPort(String ip) {
        // Default port when the target has no comma; a target written as host,9200 splits into
        // host and port 9200.
        int port = 9100;
        try {
            if (ip.contains(",")) {
                String[] _strs = ip.split(",");
                ip = _strs[0];
                port = Integer.parseInt(_strs[1]);
            }
            // getByName also resolves host names; any failure in this block, including a port that
            // is not a number, gives PortInfo error.
            address = (InetAddress.getByName(ip));
            if (address instanceof Inet6Address) {
                address = toScopedAddress(address);
            }
        } catch (Exception e) {
            PosLogger.logInfoTagged("EthernetPort", "OpenPort1 " + e.getMessage());
            return new PortResult(PortStatus.OpenPortFailed, "PortInfo error !\n");
        }
        try {
            InetSocketAddress remoteAddr = new InetSocketAddress(address, port);
            socket = new Socket();
            // Waits at most 3000 ms for the TCP connection; a timeout throws and yields
            // OpenPortFailed with the exception text.
            socket.connect(remoteAddr, 3000);

            // Use a smaller send buffer
            socket.setSendBufferSize(4080);
            if (outputStream != null)
                outputStream = null;
            outputStream = socket.getOutputStream();
            if (inputStream != null)
                inputStream = null;
            inputStream = socket.getInputStream();
            // The streams are set before opened turns true, so the guards never see an open port
            // with null streams.
            opened = true;

            // Watch Wi-Fi network state only when no ethernet network is connected
            if (!isWifiConnected()) {
                IntentFilter filter = new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    POSConnect.getAppCtx().registerReceiver(wifiReceiver, filter, Context.RECEIVER_EXPORTED);
                } else {
                    POSConnect.getAppCtx().registerReceiver(wifiReceiver, filter);
                }
            }
        } catch (Exception e) {
            PosLogger.logInfoTagged("EthernetPort", "OpenPort2 " + e.getMessage());
            return new PortResult(PortStatus.OpenPortFailed, e.toString());
        }
        return new PortResult(PortStatus.OpenPortSuccess, "Open ethernet port success !\n");
    }

    @Override
    public void closePort() {
        // opened is cleared first. Every guard checks it before touching the socket, so the null
        // socket left below is never dereferenced.
        opened = false;
        try {
            // Each resource has its own try, so a failure with one does not stop the others from
            // being closed.
            if (outputStream != null) {
                // 关闭输出流
                outputStream.flush();
                // shutdownOutput after the flush ends the sending side before the stream and
                // socket are closed.
                socket.shutdownOutput();
                outputStream.close();
                outputStream = null;
            }

        } catch (Exception e) {
            PosLogger.logInfoTagged("EthernetPort", "ClosePort mOutput exception:" + e.getMessage());
            e.printStackTrace();
        }

        try {
            if (inputStream != null) {
                inputStream.close();
                inputStream = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            PosLogger.logInfoTagged("EthernetPort", "ClosePort mInput exception:" + e.getMessage());
        }

        try {
            if (socket != null) {
                socket.close();
                socket = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            PosLogger.logInfoTagged("EthernetPort", "ClosePort 9100 exception:" + e.getMessage());
        }

        try {
            // unregisterReceiver throws IllegalArgumentException when the receiver was never
            // registered, as when openPort skipped registration; the empty catch absorbs that.
            Thread.sleep(50);
            POSConnect.getAppCtx().unregisterReceiver(wifiReceiver);
        } catch (Exception e) {
        }
    }

    @Override
    public PortResult writeChunk(byte[] data, int offset, int count) {
        // The same guard as the reads, with the output stream in place of the input stream.
        if (!opened || outputStream == null || !socket.isConnected()) {
            PosLogger.logInfoTagged("EthernetPort", "Write2 fail connect is close");
            return new PortResult(PortStatus.WriteDataFailed, "Ethernet port was close !\n");
        }
        try {
            outputStream.write(data, offset, count);
        } catch (Exception e) {
            PosLogger.logInfoTagged("EthernetPort", "Write2 fail:" + e.getMessage());
            return new PortResult(PortStatus.WriteDataFailed, e.toString());
        }
        // On success the result carries count, the number of bytes handed to the stream.
        return new PortResult(PortStatus.WriteDataSuccess, "Send " + count + " bytes .\n", count);
    }


    @Override
    public int getConnectType() {
        // Fixed type code for this port class; BluetoothPort returns 2.
        return 3;
    }

    // Reports the connection as lost when the Wi-Fi network disconnects
    private final BroadcastReceiver wifiReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case WifiManager.NETWORK_STATE_CHANGED_ACTION:

                    NetworkInfo networkInfo = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                    // Only the DISCONNECTED state reports a loss; connecting and other states are
                    // ignored.
                    if (networkInfo.getState().equals(NetworkInfo.State.DISCONNECTED)) {
                        PosLogger.logInfoTagged("EthernetPort", "NETWORK_STATE_CHANGED_ACTION " + networkInfo.getState());
                        reportConnectionLost("WIFI INTERRUPT");
                    }
                    break;
            }
        }
    };

    // Whether an ethernet network is currently connected
    private boolean isWifiConnected() {
        // TYPE_ETHERNET is what gets queried; getNetworkInfo gives null when there is no such
        // network, which counts as not connected.
        ConnectivityManager mConnectivityManager = (ConnectivityManager) POSConnect.appCtx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mWiFiNetworkInfo = mConnectivityManager.getNetworkInfo(ConnectivityManager.TYPE_ETHERNET);
        return mWiFiNetworkInfo != null && mWiFiNetworkInfo.isConnected();
    }
}
