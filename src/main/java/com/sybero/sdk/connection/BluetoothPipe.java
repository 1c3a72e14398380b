/*
 * Connects to a classic Bluetooth device by MAC address over an RFCOMM socket and exposes it as a
 * Pipe for reading and writing bytes. open() must run off the main thread. It either connects at
 * once, or, when bonding is required and the device is unpaired, starts pairing through
 * BluetoothUtils and blocks on waitBondLock's condition for up to 20 seconds. Meanwhile
 * onBluetoothDeviceBondStatusChanged connects and signals. After a successful open, a per-MAC
 * listener in BluetoothUtils closes the pipe on disconnect and reports connection changes to
 * bluetoothDeviceConnectListener. The streams and the reflected LocalSocket all follow
 * mBluetoothSocket, which setBluetoothSocket replaces.
 */
package com.sybero.sdk.connection;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.net.LocalSocket;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.sybero.sdk.command.sender.PrinterOperator;
import com.sybero.sdk.utils.DSLogUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class BluetoothPipe extends Pipe implements BluetoothUtils.BluetoothDeviceBondStatusListener {
    private InputStream mInputStream;
    private OutputStream mOutputStream;
    private BluetoothSocket mBluetoothSocket;
    private BluetoothUtils mBluetoothUtils;//蓝牙工具类
    private BluetoothDevice bluetoothDevice;//蓝牙连接类
    private Context context;//上下文
    private String TAG = "BluetoothPipe";

    private String macAddress;//需要连接的设备的mac地址
    private boolean needBond = false;// 配对标志

    /**
     * Result of the last connect attempt. Either open() writes it directly, or the bond callback
     * writes it before signalling, and open() reads it after the wait ends.
     */
    private boolean isConnectSuccess = false;
    private String pinCode;

    /**
     * Cached after the first successful setTimeOut and reused on later calls for the same socket.
     */
    private LocalSocket localSocket;//通过反射获取的底层socket，用于设置超时
    private BluetoothDeviceConnectListener bluetoothDeviceConnectListener;
    /**
     * Guards the bond wait: open() holds it while awaiting condition, and the bond callback takes
     * it to signal, so the wait ends early when pairing finishes or fails.
     */
    private ReentrantLock waitBondLock;
    private Condition condition;
    /**
     * Builds a secure socket when needBond is true and an insecure one otherwise, then connects it
     * through setBluetoothSocket. Any IOException, including the one thrown for a null socket, is
     * logged and reported as false instead of thrown.
     */
    private boolean connectBluetoothDevice(BluetoothDevice needConnectDevice, boolean needBond) {
        Log.i(TAG, "BluetoothPipe: startGetBluetoothSocket: " + needConnectDevice.getAddress() + ",needBond:" + needBond);
        BluetoothSocket bluetoothSocket = BluetoothUtils.getConnectBluetoothSocket(needConnectDevice, needBond);
        try {
            setBluetoothSocket(bluetoothSocket);
        } catch (IOException e) {
            Log.e(TAG, "BluetoothPipe: setBluetoothSocket error:" + e.getMessage());
            return false;
        }
        return true;
    }

    /**
     * 设置蓝牙socket
     *
     * @throws IOException socket为空或连接失败
     */
    private void setBluetoothSocket(BluetoothSocket bluetoothSocket) throws IOException, RuntimeException {
        // socket为空说明无法创建连接
        if (bluetoothSocket == null) {
            // A null socket means getConnectBluetoothSocket could not create one, so this throws
            // before any field is changed.
            throw new IOException("Bluetooth is not enabled");
        }
        // connect() blocks until the link is up or throws; a socket that is already connected is
        // reused without reconnecting.
        if (!bluetoothSocket.isConnected()) {
            Log.i(TAG, "setBluetoothSocket startConnect: ");
            bluetoothSocket.connect();
            Log.i(TAG, "setBluetoothSocket connectOk");
        }
        this.mBluetoothSocket = bluetoothSocket;
        // Clears the cached reflected socket so the next setTimeOut looks it up on this new
        // BluetoothSocket rather than on the old one.
        this.localSocket = null;
        this.mInputStream = this.mBluetoothSocket.getInputStream();
        this.mOutputStream = this.mBluetoothSocket.getOutputStream();
    }

    /**
     * 关闭管道，释放资源
     */
    @SuppressLint("MissingPermission")
    @Override
    public void close() {

        // Closes the streams before the socket and nulls each field, so read and write then return
        // -1 and false, and a second close skips them. An IOException from any close ends the
        // remaining steps and is only printed.
        try {
            if (this.mInputStream != null) {
                this.mInputStream.close();
                this.mInputStream = null;
            }
            if (this.mOutputStream != null) {
                this.mOutputStream.close();
                this.mOutputStream = null;
            }
            if (this.mBluetoothSocket != null) {
                this.mBluetoothSocket.close();
                this.mBluetoothSocket = null;
            }
            if (mBluetoothUtils != null) {
                mBluetoothUtils.removeClassicBluetoothDeviceConnectListener(macAddress);
            }
            PrinterOperator.removePrinterOperator(this);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取连接监听器
     */
    public BluetoothDeviceConnectListener getBluetoothDeviceConnectListener() {
        return bluetoothDeviceConnectListener;
    }

    /**
     * 通过BluetoothSocket是否CONNECTED判断是否连接
     */
    @Override
    public boolean isConnected() {
        // False until a socket has been set and after close() clears it; otherwise the socket's
        // own connected flag decides.
        if (mBluetoothSocket != null) {
            mBluetoothSocket.isConnected();
            return mBluetoothSocket.isConnected();
        }
        return false;
    }

    /**
     * 绑定状态改变监听器
     */
    @Override
    public void onBluetoothDeviceBondStatusChanged(BluetoothDevice bluetoothDevice, int bondState) {
        // Bond broadcasts with no device or for another address are ignored, so only the device
        // this pipe targets can end its wait.
        if (bluetoothDevice == null || !bluetoothDevice.getAddress().equals(macAddress)){
            return;
        }
        switch (bondState) {
            // Pairing failed or was cancelled: this wakes open() without connecting, leaving
            // isConnectSuccess as it was.
            case BluetoothDevice.BOND_NONE:
                waitBondLock.lock();
                condition.signal();
                waitBondLock.unlock();
                break;
            case BluetoothDevice.BOND_BONDED:
                // 连接打印机
                isConnectSuccess = connectBluetoothDevice(bluetoothDevice, true);
                // Detaches this pipe from the shared BluetoothUtils so later bond changes no
                // longer reach it.
                mBluetoothUtils.setBluetoothDeviceBondStatusListener(null);
                waitBondLock.lock();
                condition.signal();
                waitBondLock.unlock();
                break;
            case BluetoothDevice.BOND_BONDING:
                // 配对中
                break;
        }
    }

    @SuppressLint("MissingPermission")
    @Override
    public int open() {
        // Only the MAC and whether a pin is set reach the log; a null or empty value is logged as
        // an empty string.
        String strMacAddress ="";
        String strPinCode="";
        if(!TextUtils.isEmpty(macAddress)){
            strMacAddress=macAddress;
        }
        if(!TextUtils.isEmpty(pinCode)){
            // 不在日志中输出pin码明文
            strPinCode="***";
        }
        DSLogUtils.SetDsLog("BluetoothPipe open------macAddress:"+strMacAddress+",needBond:"+needBond+",pin:"+strPinCode);
        // mBluetoothUtils is null when getInstance found no Bluetooth adapter; in that case 10007
        // is returned without touching the device.
        if (mBluetoothUtils == null) {
            DSLogUtils.SetDsLog("BluetoothPipe open 退出:10007");
            return 10007;
        }
        //设置该设备的mac地址
        mBluetoothUtils.setMac(macAddress);

        //需要在子线程运行
        if (Looper.getMainLooper() == Looper.myLooper()) {
            DSLogUtils.SetDsLog("BluetoothPipe open 退出:10014");
            //当前为主线程，不允许执行
            return 10014;
        }
        //得到该地址的通讯连接
        bluetoothDevice = mBluetoothUtils.getBluetoothDevice(macAddress);
        if (needBond) {
            // 进行配对
            //判断是否配对
            boolean isBond = bluetoothDevice.getBondState() == BluetoothDevice.BOND_NONE ? true : false;
            // 未配对,进行配对
            if (isBond) {
                // 需要配对
                // 设置监听，去配对
                mBluetoothUtils.setBluetoothDeviceBondStatusListener(this);
                // The listener is set before pairing starts, so the first bond broadcast already
                // reaches onBluetoothDeviceBondStatusChanged.
                mBluetoothUtils.pairBluetoothDevice(context.getApplicationContext(), macAddress, pinCode);
                // Waits at most 20 seconds. A timeout or interrupt falls through with
                // isConnectSuccess unchanged, and the finally block unlocks and unregisters the
                // pairing receiver in every case.
                try {
                    waitBondLock.lock();
                    //最多等待20秒进行连接
                    condition.await(20, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    waitBondLock.unlock();
                    //取消配对
                    mBluetoothUtils.cancelPairBluetoothDevice();
                    Log.i(TAG, "BluetoothPipe: 解锁结束");
                }
            } else {
                //已经配对，连接
                isConnectSuccess = connectBluetoothDevice(bluetoothDevice,true);
            }
        } else {
            isConnectSuccess = connectBluetoothDevice(bluetoothDevice,false);
        }
        // On success a per-MAC listener is put in the BluetoothUtils map; a later registration for
        // the same MAC replaces it.
        if (isConnectSuccess) {
            //已经连接
            //添加一个连接监听器
            BluetoothUtils.getInstance(context).addClassicBluetoothDeviceConnectListener(macAddress, new BluetoothUtils.ClassicBluetoothDeviceConnectListener() {
                @Override
                public void onBluetoothDeviceConnected(BluetoothDevice bluetoothDevice) {
                    if (bluetoothDeviceConnectListener != null) {
                        //通知上层已经连接
                        bluetoothDeviceConnectListener.onConnectChange(true);
                    }
                }

                @Override
                public void onBluetoothDeviceDisConnected(BluetoothDevice bluetoothDevice) {
                    // Closes first, so the upper layer is told of the disconnect only after the
                    // pipe's streams and socket are released.
                    BluetoothPipe.this.close();
                    if (bluetoothDeviceConnectListener != null) {
                        //通知上层断开连接
                        bluetoothDeviceConnectListener.onConnectChange(false);
                    }
                }
            });
            //连接后获取状态，通知上层
            PrinterOperator.getPrinterOperator(this).getPrinterStatus(false);
            DSLogUtils.SetDsLog("BluetoothPipe open 退出:1");
            // 1 is returned only here; every failed connect, timed-out bond or failed pairing
            // reaches the 10009 branch.
            return 1;
        } else {
            DSLogUtils.SetDsLog("BluetoothPipe open 退出:10009");
            return 10009;
        }
    }

    /**
     * Blocks until data arrives or the stream ends. It returns the count from InputStream.read, or
     * -1 at end of stream, when no stream is open, or on IOException.
     */
    @Override
    public int read(byte[] buffer, int offset, int length) {
        //读之前先判断有无连接
        if (this.mInputStream != null) {
            try {
                return this.mInputStream.read(buffer, offset, length);
            } catch (IOException e) {
                e.printStackTrace();
                return -1;
            }
        } else {
            return -1;
        }
    }

    /**
     * 设置通道连接监听器
     */
    public void setBluetoothDeviceConnectListener(BluetoothDeviceConnectListener bluetoothDeviceConnectListener) {
        this.bluetoothDeviceConnectListener = bluetoothDeviceConnectListener;
    }

    /**
     * 指定读数据最大超时时间
     *
     * @param i  单位：ms
     * @return 成功：true 失败：false
     */
    @Override
    public boolean setTimeOut(int i) {
        // 通过反射取得底层socket设置超时
        try {
            // Reads BluetoothSocket's private mSocket field once per socket. Any failure, such as
            // no socket being set yet or the field being missing, is caught and returns false
            // without changing timeOut.
            if (localSocket == null) {
                Field mSocketField = mBluetoothSocket.getClass().getDeclaredField("mSocket");
                mSocketField.setAccessible(true);
                localSocket = (LocalSocket) mSocketField.get(mBluetoothSocket);
            }
            // For example, setTimeOut(3000) limits each blocking read on the local socket to 3000
            // ms and records 3000 in timeOut for getTimeOut.
            localSocket.setSoTimeout(i);
            timeOut = i;
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns true once the whole range has been handed to the output stream, and false when there
     * is no stream or the write throws.
     */
    @Override
    public boolean write(byte[] buffer, int offset, int length) {
        //写之前先判断有无连接
        if (this.mOutputStream != null) {
            try {
                this.mOutputStream.write(buffer, offset, length);
                return true;
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        } else {
            return false;
        }
    }
    /**
     * 构造函数
     *
     * @param context    上下文
     * @param macAddress 目标MAC
     */
    public BluetoothPipe(Context context, String macAddress) {
        // Defaults to an insecure socket, with no pairing and no pin.
        this(context, macAddress,false);
    }
    /**
     * 构造函数
     *
     * @param context    上下文
     * @param macAddress 目标MAC
     * @param isBond     通信时是否需要绑定
     */
    public BluetoothPipe(Context context, String macAddress, boolean isBond) {
        this(context,macAddress,isBond,null);
    }
    /**
     * 构造函数
     *
     * @param context    上下文
     * @param macAddress 目标MAC
     * @param isBond     绑定标志
     * @param pinCode    配对使用的pin码
     */
    public BluetoothPipe(Context context, String macAddress,boolean isBond, String pinCode) {
        // May store null when the device has no adapter; open() checks for that case and returns
        // 10007.
        mBluetoothUtils = BluetoothUtils.getInstance(context);
        // The lock and condition are created here, before any open() can wait on them.
        waitBondLock=new ReentrantLock();
        condition=waitBondLock.newCondition();
        this.context = context;
        this.macAddress=macAddress;
        this.pinCode=pinCode;
        this.needBond=isBond;
    }


    /**
     * 连接通道监听接口
     */
    public interface BluetoothDeviceConnectListener {
        /**
         * 连接状态改变时回调
         *
         * @param isConnect 是否连接
         */
        void onConnectChange(boolean isConnect);
    }

}
