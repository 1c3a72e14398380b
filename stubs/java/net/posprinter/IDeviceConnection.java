// Stand-in for the printer SDK's device connection interface (net.posprinter), written from the app's port classes.
package net.posprinter;

import java.util.List;

import net.posprinter.posprinterface.IDataCallback;
import net.posprinter.posprinterface.IStatusCallback;

/** A printer connection; net.posprinter.port.PrinterPort and BufferedConnection implement it. */
public interface IDeviceConnection {
    void connect(String info, IConnectListener listener);

    boolean connectSync(String info, IConnectListener listener);

    boolean isConnect();

    /** 1 USB, 2 Bluetooth, 3 network, 4 serial, 5 buffered packets. */
    int getConnectType();

    String getConnectInfo();

    void setConnectInfo(String info);

    void sendData(byte[] data);

    void sendData(List<byte[]> data);

    int sendSync(byte[] data);

    void setSendCallback(IStatusCallback callback);

    void readData(IDataCallback callback);

    void readData(int timeout, IDataCallback callback);

    byte[] readSync(int timeout);

    void startReadLoop(IDataCallback callback);

    void stopReadLoop();

    void setTransaction(boolean enabled);

    boolean transactionPrint();

    void clearTransaction();

    void close();

    void closeSync();
}
