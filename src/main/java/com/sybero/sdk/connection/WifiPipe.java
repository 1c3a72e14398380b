/*
 * Carries bytes to and from a device at ipAddress:port over one TCP socket. open() connects with
 * no connect timeout, keeps the socket's streams, and calls getPrinterStatus(false) on the
 * PrinterOperator for this pipe. read and write use those streams until close() closes them and
 * removes that operator.
 */
package com.sybero.sdk.connection;

import android.text.TextUtils;
import android.util.Log;

import com.sybero.sdk.command.sender.PrinterOperator;
import com.sybero.sdk.utils.DSLogUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;

public class WifiPipe extends Pipe {

    private static final String TAG = WifiPipe.class.getSimpleName();
    private String ipAddress;
    private int port;
    private Socket mSocket;
    private InputStream inputStream;
    private OutputStream outputStream;

    public WifiPipe(String ipAddress, int port) {
        this.ipAddress = ipAddress;
        this.port = port;
    }

    @Override
    public void close() {
        try {
            if(inputStream!=null) {
                inputStream.close();
                inputStream = null;
            }
            if(outputStream!=null) {
                outputStream.close();
                outputStream = null;
            }
            if(mSocket!=null) {
                mSocket.close();
                mSocket = null;
            }
            PrinterOperator.removePrinterOperator(this);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isConnected() {
        if (mSocket != null) {
            // Socket.isConnected reports whether the socket ever connected, not whether the peer
            // is still there; close() nulls mSocket, so the answer turns false.
            return mSocket.isConnected();
        }
        return false;
    }

    @Override
    public int open() {
        DSLogUtils.SetDsLog("WifiPipe open------ipAddress:"+(TextUtils.isEmpty(ipAddress)?"":ipAddress) + ",port:" + port);
        try {
            mSocket = new Socket();
            // Connect without a timeout blocks until the connection succeeds or fails. On failure
            // mSocket holds the unconnected socket, so isConnected() stays false.
            mSocket.connect(new InetSocketAddress(ipAddress, port));
            inputStream = mSocket.getInputStream();
            outputStream = mSocket.getOutputStream();
        } catch (IOException e) {
            Log.e(TAG, "open: "+e.getMessage() );
            DSLogUtils.SetDsLog("WifiPipe open 退出:10006");
            return 10006;
        }
        PrinterOperator.getPrinterOperator(this).getPrinterStatus(false);
        DSLogUtils.SetDsLog("WifiPipe open 退出:1");
        return 1;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) {
        // Returns the count read, or -1 at end of stream, on an IOException such as a read
        // timeout, or when not open.
        if (inputStream != null) {
            try {
                return inputStream.read(buffer, offset, length);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return -1;
        }
        return -1;
    }

    @Override
    public boolean setTimeOut(int timeOut) {
        try {
            // Call only after open(), since before it mSocket is null. The timeout bounds each
            // blocking read, not writes.
            mSocket.setSoTimeout(timeOut);
            this.timeOut = timeOut;
            return true;
        } catch (SocketException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean write(byte[] buffer, int offset, int length) {
        if (outputStream != null) {
            try {
                // Writes all bytes or throws; there is no partial count.
                outputStream.write(buffer, offset, length);
                return true;
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }
}
