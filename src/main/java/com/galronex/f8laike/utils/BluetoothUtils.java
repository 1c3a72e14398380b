/*
 * Bluetooth helpers for a barcode scanner. isScannerConnected checks the adapter, OS level and
 * permission, then looks for any bonded device reported as connected other than the saved printer.
 * checkScannerConnected first requests the needed permissions with PermissionX, then reports that
 * check to a ScannerCallback. isDeviceConnected asks a profile proxy asynchronously for connected
 * devices. BluetoothConnectionReceiver turns ACL connect and disconnect broadcasts into two
 * abstract callbacks and must be registered and unregistered through the paired methods. Two
 * string helpers strip line-break characters from scanned text.
 */
package com.galronex.f8laike.utils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.permissionx.guolindev.PermissionX;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * -- desc   : 蓝牙工具类
 * <p>
 */
public class BluetoothUtils {

    private static final String TAG = "BluetoothUtils";

    // 添加一个接口来处理回调
    public interface DeviceConnectionCallback {
        /**
         * connectedDevices is the proxy's list and may be empty, or null when the proxy returned
         * null.
         */
        void onResult(boolean isConnected, List<BluetoothDevice> connectedDevices);
    }

    // 添加广播接收器
    public abstract static class BluetoothConnectionReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The device from EXTRA_DEVICE is passed on without a null check; any other action is
            // ignored.
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

            if (BluetoothDevice.ACTION_ACL_CONNECTED.equals(action)) {
                onDeviceConnected(device);
            } else if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action)) {
                onDeviceDisconnected(device);
            }
        }

        /**
         * 设备连接成功回调
         *
         * @param device 连接的设备
         */
        public abstract void onDeviceConnected(BluetoothDevice device);

        /**
         * 设备断开连接回调
         *
         * @param device 断开连接的设备
         */
        public abstract void onDeviceDisconnected(BluetoothDevice device);
    }

    /**
     * 扫码枪蓝牙连接回调接口
     */
    public interface ScannerCallback {
        /**
         * 扫码枪检查回调
         *
         * @param isConnected 是否连接
         */
        void onResult(boolean isConnected);
    }

    public static boolean isBluetoothEnabled() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // Returns false both when the device has no adapter and when Bluetooth is switched off.
        return bluetoothAdapter != null && bluetoothAdapter.isEnabled();
    }

    /**
     * 判断指定 profile 下是否有蓝牙设备连接
     *
     * @param context  上下文
     * @param profile  蓝牙 profile
     * @param callback 检查结果回调
     */
    public static void isDeviceConnected(Context context, final int profile, final DeviceConnectionCallback callback) {
        // With no adapter the callback runs at once on the calling thread. Otherwise it runs later
        // from the proxy listener, so no result is available when this method returns.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            callback.onResult(false, new ArrayList<>());
            return;
        }

        // 监听设备连接状态
        adapter.getProfileProxy(context, new BluetoothProfile.ServiceListener() {
            @Override
            public void onServiceConnected(int profileType, BluetoothProfile proxy) {
                // Only the requested profile is answered, and the proxy is closed right after
                // reporting so it does not stay bound.
                if (profileType == profile) {
                    List<BluetoothDevice> devices = proxy.getConnectedDevices();
                    boolean isConnected = devices != null && !devices.isEmpty();
                    callback.onResult(isConnected, devices);
                    // 释放连接
                    adapter.closeProfileProxy(profile, proxy);
                }
            }

            @Override
            public void onServiceDisconnected(int profileType) {
                // A service disconnect is reported as not connected with an empty list, and this
                // can follow an earlier true result.
                callback.onResult(false, new ArrayList<>());
            }
        }, profile);
    }

    /**
     * 注册蓝牙连接状态监听广播
     *
     * @param context  上下文
     * @param receiver 广播接收器
     */
    public static void registerBluetoothReceiver(Context context, BluetoothConnectionReceiver receiver) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        // Each registration needs a matching unregisterBluetoothReceiver call with the same
        // context and receiver to stop the broadcasts.
        context.registerReceiver(receiver, filter);
    }

    /**
     * 取消注册蓝牙连接状态监听广播
     *
     * @param context  上下文
     * @param receiver 广播接收器
     */
    public static void unregisterBluetoothReceiver(Context context, BluetoothConnectionReceiver receiver) {
        try {
            // Unregistering a receiver that is not registered throws. The exception is caught, so
            // a second call only logs a warning.
            context.unregisterReceiver(receiver);
        } catch (Exception e) {
            Log.w(TAG, "Receiver already unregistered");
        }
    }

    /**
     * 判断扫码枪是否连接
     *
     * @param context 上下文
     * @return 是否连接
     */
    public static boolean isScannerConnected(Context context) {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
            LogUtils.i("===========");
            return false;
        }// Android 15 及以上版本处理
        // From Android 15 the method returns true as soon as Bluetooth is on, without looking at
        // permissions or bonded devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            LogUtils.i("Android 15 机型，蓝牙已开启，直接返回 true");
            return true;
        }
        // Android 12 及以上版本权限检查
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                ActivityCompat.checkSelfPermission(context, android.Manifest.permission.BLUETOOTH_CONNECT)
                        != android.content.pm.PackageManager.PERMISSION_GRANTED) {
            LogUtils.i("===========");
            return false;
        }
        // Reached below Android 12, or on Android 12 to 14 with BLUETOOTH_CONNECT granted. Only
        // bonded devices are checked, so a connected but unpaired device never counts.
        Set<BluetoothDevice> pairedDevices = bluetoothAdapter.getBondedDevices();
        if (pairedDevices == null || pairedDevices.isEmpty()) {
            LogUtils.i("===========");
            return false;
        }

        // The saved printer address is compared case-insensitively, and an empty value turns the
        // skip off.
        String lastPrinterMac = SPUtils.getInstance().getString("BLUETOOTH_PRINTER_MAC", ""); // 需要保存上次使用的打印机 MAC

        for (BluetoothDevice device : pairedDevices) {
            try {
                // isConnected is looked up by reflection. If this fails for one device, the error
                // is printed and the loop moves on to the next device.
                Method method = BluetoothDevice.class.getMethod("isConnected");
                boolean isConnected = (Boolean) method.invoke(device);
                LogUtils.i("检查设备连接状态: " + device.getName() + " (" + device.getAddress() + ") - " + isConnected);

                // Any connected bonded device other than the printer counts as the scanner. With
                // the printer and a headset both connected, the headset makes the result true.
                // With only the printer connected, the loop ends and false is returned.
                if (isConnected) {
                    if (!TextUtils.isEmpty(lastPrinterMac) && device.getAddress().equalsIgnoreCase(lastPrinterMac)) {
                        LogUtils.i("连接的设备是蓝牙打印机，跳过");
                        continue;
                    }
                    LogUtils.i("连接的设备是扫码枪，返回 true");
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * 检查扫码枪是否连接 - 使用 PermissionX 权限处理
     *
     * @param activity FragmentActivity 用于权限请求
     * @param callback 结果回调
     */
    public static void checkScannerConnected(FragmentActivity activity, ScannerCallback callback) {
        // A null activity returns without ever calling the callback.
        if (activity == null) return;

        // 确定需要请求的权限
        final String[] permissions;
        // Android 12 and later need only BLUETOOTH_CONNECT; older versions use the legacy
        // BLUETOOTH and BLUETOOTH_ADMIN permissions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissions = new String[]{
                    android.Manifest.permission.BLUETOOTH_CONNECT
            };
        } else {
            permissions = new String[]{
                    android.Manifest.permission.BLUETOOTH,
                    android.Manifest.permission.BLUETOOTH_ADMIN
            };
        }
        // 使用 PermissionX 请求权限
        PermissionX.init(activity)
                .permissions(permissions)
                .onExplainRequestReason((scope, deniedList, beforeRequest) -> {
                    // Explains the denied permissions in a dialog before PermissionX asks for them
                    // again.
                    scope.showRequestReasonDialog(deniedList,
                            "蓝牙扫码枪功能需要蓝牙权限",
                            "确定",
                            "取消");
                })
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        // 权限全部授予，检查扫码枪连接状态
                        boolean isConnected = isScannerConnected(activity);
                        LogUtils.e("判断扫码枪是否连接===========" + isConnected);
                        // 回调结果
                        if (callback != null) {
                            callback.onResult(isConnected);
                        }
                    } else {
                        // 权限被拒绝
                        LogUtils.d("ScannerUtils", "权限被拒绝: " + deniedList);
                        // 权限被拒绝，返回 false
                        if (callback != null) {
                            // Any denied permission reports false without looking at devices.
                            callback.onResult(false);
                        }
                    }
                });
    }

    /**
     * 移除字符串中的控制字符（\r、\n、\t、\f）
     *
     * @param input 原始字符串
     * @return 移除控制字符后的字符串
     */
    public static String removeControlCharsFast(String input) {
        if (input == null) {
            // A null input gives null back rather than an empty string.
            return null;
        }
        // 存储结果的StringBuilder
        StringBuilder sb = new StringBuilder();
        // 将字符串转换为字符数组
        char[] chars = input.toCharArray();
        // Only CR, LF, tab and form feed are dropped, and every other character is kept. For
        // example, 12 CR LF 34 tab becomes 1234.
        for (char ch : chars) {
            // 判断当前字符是否为控制字符
            if (ch != '\r' && ch != '\n' && ch != '\t' && ch != '\f'
            ) {
                // 如果不是控制字符，则将其追加到StringBuilder
                sb.append(ch);
            }
        }
        // 返回处理后的字符串
        return sb.toString();
    }

    /**
     * 移除字符串中的换行符
     *
     * @param input 原始字符串
     * @return 移除换行符后的字符串
     */
    public static String removeNewline(String input) {
        if (input == null) {
            return null;
        }
        // Only LF is removed, so a CR LF ending leaves the CR behind, whereas
        // removeControlCharsFast strips both.
        return input.replace("\n", "");
    }
}
