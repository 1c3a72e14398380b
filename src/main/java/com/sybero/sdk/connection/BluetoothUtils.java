/*
 * Wraps the default Bluetooth adapter as a process-wide singleton that creates RFCOMM sockets,
 * drives pairing and reports ACL connect and disconnect events. Pairing stores mac, pin and
 * context, registers bluetoothPairReceiver, then starts bonding. The receiver answers PIN requests
 * for that MAC and forwards bond-state changes to the single bond listener until
 * cancelPairBluetoothDevice unregisters it. startBluetoothConnectMonitor registers
 * classicBluetoothConnectReceiver, which looks up listeners by device address in
 * connectListenerMap. Callers must pair before cancelling and start the monitor before stopping
 * it.
 */
package com.sybero.sdk.connection;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.sybero.sdk.utils.DSLogUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.UUID;

public final class BluetoothUtils {

    private static BluetoothUtils instance;
    private Context context;
    /**
     * Static, and refreshed by every getInstance call, so instance methods use whichever adapter
     * the last call found.
     */
    private static BluetoothAdapter mBluetoothAdapter;
    private String TAG = "BluetoothUtils";
    private String mac;
    private String pin;
    /**
     * Fixed service UUID used for both secure and insecure sockets.
     */
    private static UUID uuid = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    /**
     * Only one bond listener is held; setting another replaces it.
     */
    private BluetoothDeviceBondStatusListener bluetoothDeviceBondStatusListener;
    /**
     * Static flag that keeps the connect receiver from being registered twice and lets stop skip
     * unregistering when start never ran.
     */
    private static boolean isClassicBluetoothConnectReceiverRegistered = false;
    /**
     * Keyed by the MAC string the caller passes. The receiver looks up by
     * BluetoothDevice.getAddress(), so a key must equal that string exactly.
     */
    private HashMap<String, ClassicBluetoothDeviceConnectListener> connectListenerMap = new HashMap<>();
    /**
     * The context the connect receiver was registered with, kept so that stop unregisters from the
     * same one even after context changes.
     */
    private Context connectMonitorContext;


    /**
     * 静态方法，用于获取BluetoothSocket
     *
     * @param bluetoothDevice 要连接的蓝牙设备
     * @param needBond        是否使用安全连接
     * @return 创建失败时返回null
     */
    public static BluetoothSocket getConnectBluetoothSocket(BluetoothDevice bluetoothDevice, boolean needBond) {
        // Builds a secure socket when needBond is true and an insecure one otherwise. An
        // IOException during creation is printed and leaves null, which callers must handle.
        BluetoothSocket bluetoothSocket = null;
        try {
            if (needBond) {
                bluetoothSocket = bluetoothDevice.createRfcommSocketToServiceRecord(uuid);
            } else {
                bluetoothSocket = bluetoothDevice.createInsecureRfcommSocketToServiceRecord(uuid);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bluetoothSocket;
    }

    /**
     * 获取单例，设备不支持蓝牙时返回null
     *
     * @param context  上下文
     */
    public static BluetoothUtils getInstance(Context context) {
        // The adapter is fetched before the instance check, so a device without Bluetooth gets
        // null even when an instance already exists.
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter == null) {
            return null;
        }
        // Double-checked creation; only the first caller's context is stored, and contexts from
        // later calls are ignored here.
        if (instance == null) {
            synchronized (BluetoothUtils.class) {
                if (instance == null) {
                    instance = new BluetoothUtils(context);
                }
            }
        }
        return instance;
    }

    /**
     * 增加一个连接监听器
     */
    public void addClassicBluetoothDeviceConnectListener(String mac, ClassicBluetoothDeviceConnectListener classicBluetoothDeviceConnectListener) {
        // An empty MAC or a null listener is ignored; a second listener for the same MAC replaces
        // the first.
        if (!TextUtils.isEmpty(mac) && classicBluetoothDeviceConnectListener != null) {
            connectListenerMap.put(mac, classicBluetoothDeviceConnectListener);
        }
    }

    /**
     * 取消配对广播监听
     */
    @SuppressLint("MissingPermission")
    public void cancelPairBluetoothDevice() {
        // unregisterReceiver throws IllegalArgumentException when the receiver is not registered,
        // so this must follow pairBluetoothDevice, which registered it on this same context.
        context.unregisterReceiver(bluetoothPairReceiver);
    }

    /**
     * 获取蓝牙对象
     */
    @SuppressLint("MissingPermission")
    public BluetoothDevice getBluetoothDevice(String mac) {
        // getRemoteDevice throws IllegalArgumentException for a malformed address and otherwise
        // returns a device object, even for a device never seen.
        return mBluetoothAdapter.getRemoteDevice(mac);
    }

    /**
     * 获取绑定状态监听器
     */
    public BluetoothDeviceBondStatusListener getBluetoothDeviceBondStatusListener() {
        return bluetoothDeviceBondStatusListener;
    }

    /**
     * 获取MAC
     */
    public String getMac() {
        return mac;
    }

    /**
     * 判断当前蓝牙是否开启
     */
    @SuppressLint("MissingPermission")
    public boolean isEnable() {
        return mBluetoothAdapter.isEnabled();
    }

    /**
     * 设置绑定状态监听器
     */
    public void setBluetoothDeviceBondStatusListener(BluetoothDeviceBondStatusListener bluetoothConnectListener) {
        this.bluetoothDeviceBondStatusListener = bluetoothConnectListener;
    }

    /**
     * 设置MAC
     */
    public void setMac(String mac) {
        this.mac = mac;
    }


    /**
     * 配对
     *
     * @param context 上下文
     * @param mac     要配对的MAC
     * @param pin     配对使用的pin码
     */
    @SuppressLint("MissingPermission")
    public void pairBluetoothDevice(Context context, String mac, String pin) {
        // Stored so the receiver can filter by MAC and supply the pin. The context also replaces
        // the one later used by cancelPair and startBluetoothConnectMonitor.
        this.mac = mac;
        this.pin = pin;
        this.context = context;

        // The receiver is registered before createBond so the first pairing-request and bond-state
        // broadcasts are not missed.
        IntentFilter intent = new IntentFilter();
        intent.addAction(BluetoothDevice.ACTION_PAIRING_REQUEST);
        intent.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        context.registerReceiver(bluetoothPairReceiver, intent);

        BluetoothDevice bluetoothDevice = getBluetoothDevice(mac);
        // createBond returns false when bonding cannot start; that result is only logged, not
        // returned.
        boolean createBond = bluetoothDevice.createBond();
        Log.i(TAG, "device createBond: " + createBond);
    }

    @SuppressLint("MissingPermission")
    public void removeClassicBluetoothDeviceConnectListener(String mac) {
        // An empty MAC is ignored; removing a key that is absent does nothing.
        if (TextUtils.isEmpty(mac)) {
            return;
        }
        connectListenerMap.remove(mac);
    }

    /**
     * 注册蓝牙连接状态监听器
     */
    @SuppressLint("MissingPermission")
    public void startBluetoothConnectMonitor() {
        // Registers at most once across instances, using the stored context, which is either the
        // constructor's or the one from the last pairing.
        if (!isClassicBluetoothConnectReceiverRegistered) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
            filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
            connectMonitorContext = context;
            connectMonitorContext.registerReceiver(classicBluetoothConnectReceiver, filter);
            isClassicBluetoothConnectReceiverRegistered = true;
        }
    }

    /**
     * 注销蓝牙连接状态监听器
     */
    public void stopBluetoothConnectMonitor() {
        if (isClassicBluetoothConnectReceiverRegistered) {
            connectMonitorContext.unregisterReceiver(classicBluetoothConnectReceiver);
            isClassicBluetoothConnectReceiverRegistered = false;
        }
    }


    /**
     * 构造函数
     */
    private BluetoothUtils(Context context) {
        this.context = context;
    }

    /**
     * 绑定状态改变广播接收器
     */
    private BroadcastReceiver bluetoothPairReceiver = new BroadcastReceiver() {
        @SuppressLint("MissingPermission")
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.i(TAG, "bluetoothPairReceiver onReceive: " + intent.getAction());
            // On API level S and above, the broadcast is dropped unless BLUETOOTH_CONNECT is
            // granted, before any device method is called.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                    && ActivityCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT)
                    != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            BluetoothDevice bluetoothDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            if (bluetoothDevice == null) return;
            // Only broadcasts for the MAC stored by pairBluetoothDevice go further; all others are
            // left alone.
            if (!bluetoothDevice.getAddress().equals(mac)) return;
            String action = intent.getAction();
            if (action != null) {
                if (action.equals(BluetoothDevice.ACTION_PAIRING_REQUEST)) {
                    int btPairReqVariant = intent.getIntExtra(BluetoothDevice.EXTRA_PAIRING_VARIANT, 0);
                    Log.i(TAG, "BluetoothDevice.ACTION_PAIRING_REQUEST: " + btPairReqVariant);
                    // Only the PIN variant with a non-empty pin is answered. abortBroadcast stops
                    // the ordered pairing request from going further, and setPin sends the pin's
                    // bytes in the platform charset, for example "1234" as four bytes. Other
                    // variants are left to the system.
                    if (btPairReqVariant == BluetoothDevice.PAIRING_VARIANT_PIN && !TextUtils.isEmpty(pin)) {
                        this.abortBroadcast();
                        bluetoothDevice.setPin(pin.getBytes());
                    }
                } else if (action.equals(BluetoothDevice.ACTION_BOND_STATE_CHANGED)) {
                    String result = "";
                    // A missing extra counts as BOND_NONE; result only feeds the log.
                    int bondState = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_NONE);
                    switch (bondState) {
                        case BluetoothDevice.BOND_BONDING:
                            result = "BOND_BONDING";
                            break;
                        case BluetoothDevice.BOND_BONDED:
                            result = "BOND_BONDED";
                            break;
                        case BluetoothDevice.BOND_NONE:
                            result = "BOND_NONE";
                            break;
                    }
                    Log.i(TAG, "onReceive ACTION_BOND_STATE_CHANGED result: " + result);
                    // Forwarded to the single bond listener, which BluetoothPipe clears after
                    // handling BOND_BONDED.
                    if (bluetoothDeviceBondStatusListener != null) {
                        bluetoothDeviceBondStatusListener.onBluetoothDeviceBondStatusChanged(bluetoothDevice, bondState);
                    }
                }
            }

        }
    };
    /**
     * 经典蓝牙连接广播监听器
     */
    private BroadcastReceiver classicBluetoothConnectReceiver = new BroadcastReceiver() {
        @SuppressLint("MissingPermission")
        @Override
        public void onReceive(Context context, Intent intent) {
            String AcName = intent.getAction();
            BluetoothDevice bluetoothDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

            // The listener is found by the broadcast device's address; events for MACs with no
            // listener are only logged.
            ClassicBluetoothDeviceConnectListener listener = connectListenerMap.get(bluetoothDevice.getAddress());
            if (AcName.equals(BluetoothDevice.ACTION_ACL_CONNECTED)) {
                // The permission check guards only the connected branch; the disconnect branch
                // notifies without it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                        && ActivityCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT)
                        != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                DSLogUtils.SetDsLog(bluetoothDevice.getAddress() + "  connected");
                if (listener != null) {
                    listener.onBluetoothDeviceConnected(bluetoothDevice);
                }
            } else if (AcName.equals(BluetoothDevice.ACTION_ACL_DISCONNECTED)) {
                DSLogUtils.SetDsLog(bluetoothDevice.getAddress() + "  disconnect");
                if (listener != null) {
                    listener.onBluetoothDeviceDisConnected(bluetoothDevice);
                }
            }
        }
    };


    /**
     * 绑定状态改变监听器
     */
    public interface BluetoothDeviceBondStatusListener {

        /**
         * 绑定状态改变时回调
         *
         * @param bluetoothDevice 设备
         * @param bondStatus      绑定状态
         */
        void onBluetoothDeviceBondStatusChanged(BluetoothDevice bluetoothDevice, int bondStatus);
    }

    /**
     * 经典蓝牙连接状态监听器
     */
    public interface ClassicBluetoothDeviceConnectListener {

        void onBluetoothDeviceConnected(BluetoothDevice bluetoothDevice);

        void onBluetoothDeviceDisConnected(BluetoothDevice bluetoothDevice);
    }

    /**
     * Builds a secure socket for the given MAC in every case; returns null when creation fails.
     */
    public BluetoothSocket getConnectBluetoothSocket(String macAddress) {
        BluetoothDevice remoteDevice = getBluetoothDevice(macAddress);
        return getConnectBluetoothSocket(remoteDevice, true);
    }


}
