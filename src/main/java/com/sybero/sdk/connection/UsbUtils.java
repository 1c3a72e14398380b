/*
 * Finds USB devices, obtains USB permission for them and relays attach and detach broadcasts, as
 * one process-wide instance holding the application context. A permission request sends a
 * package-bound broadcast that permissionReceiver turns into a call on mCallBack. That single
 * field is overwritten by every request, so only the most recent callback hears a result.
 * getConnectUsbDevice chains enumDevice, an optional choice dialog and requestUsbDevicePermission.
 * Listeners in attachListenerMap, keyed by device name, get events only between
 * startUsbAttachMonitor and stopUsbConnectMonitor.
 */
package com.sybero.sdk.connection;

import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.util.Log;

import com.sybero.sdk.utils.DSLogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class UsbUtils {

    private static final String TAG = UsbUtils.class.getSimpleName();
    private static final String USB_PERMISSION = "com.sybero.usb.permission";
    private static UsbUtils instance = null;
    private UsbManager usbManager;
    private Context mContext;
    private UsbPermissionCallback mCallBack;
    private BroadcastReceiver usbStateReceiver;
    /**
     * Ignores broadcasts when no callback is set. On a grant it unregisters itself;
     * requestPermission registers it on each request.
     */
    private BroadcastReceiver permissionReceiver =new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e(TAG, "onReceive permissionAction: "+intent.getAction() );
            String action = intent.getAction();
            if (USB_PERMISSION.equals(action) && mCallBack!=null) {
                // Defaults to false when the extra is missing.
                boolean permission = intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED,
                        false);
                Log.i(TAG, "onReceive: permission:"+permission);
                UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                mCallBack.isGrant(device,permission);
                if(permission) {
                    mContext.unregisterReceiver(this);
                }
            }
        }
    };
    /**
     * One listener per device name; adding another for the same name replaces the earlier one.
     */
    private HashMap<String,UsbAttachStateListener> attachListenerMap = new HashMap<>();
    private UsbUtils(Context context, UsbManager usbManager) {
        this.usbManager = usbManager;
        this.mContext = context.getApplicationContext();
    }

    /**
     * Double-checked creation: only the first call builds the instance, and later calls ignore
     * their context argument.
     */
    public static UsbUtils getInstance(Context context) {
        if (instance == null) {
            synchronized (UsbUtils.class) {
                if (instance == null) {
                    UsbManager usbManager = (UsbManager) context.getApplicationContext().getSystemService(Context.USB_SERVICE);
                    instance = new UsbUtils(context.getApplicationContext(), usbManager);
                }
            }
        }
        return instance;
    }

    public void addUsbAttachListener(UsbDevice usbDevice,UsbAttachStateListener usbAttachStateListener){
        if(usbDevice!=null && usbAttachStateListener!=null){
            attachListenerMap.put(usbDevice.getDeviceName(),usbAttachStateListener);
        }
    }

    /**
     * Lists only devices from the built-in vendor id set, as enumDevice(-1, -1).
     */
    public List<UsbDevice> enumDevice() {
        return enumDevice(-1, -1);
    }

    public void getConnectUsbDevice(final Context context, final UsbPermissionCallback callBack) {
        getConnectUsbDevice(context, -1, -1, callBack);
    }

    public boolean hasPermission(UsbDevice usbDevice) {
        return usbManager.hasPermission(usbDevice);
    }

    /**
     * Always asks the system, even when permission is already held; the answer reaches callBack
     * through permissionReceiver.
     */
    public void requestPermission(UsbDevice usbDevice, final UsbPermissionCallback callBack){
        mCallBack = callBack;
        this.requestPermission(usbDevice);
    }

    /**
     * Answers at once when permission is held; otherwise asks the system and answers later from
     * permissionReceiver.
     */
    public void requestUsbDevicePermission(UsbDevice usbDevice, final UsbPermissionCallback callBack) {
        mCallBack = callBack;
        if (this.hasPermission(usbDevice)) {
            mCallBack.isGrant(usbDevice,true);
        } else {
            this.requestPermission(usbDevice);
        }
    }

    /**
     * Does nothing if a receiver is already registered, so repeated calls do not stack receivers.
     */
    public void startUsbAttachMonitor(){
        if(usbStateReceiver==null){
            usbStateReceiver =new BroadcastReceiver(){
                @Override
                public void onReceive(Context context, Intent intent) {
                    String action = intent.getAction();
                    UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                    if (action.equals(UsbManager.ACTION_USB_DEVICE_DETACHED)) {
                        DSLogUtils.SetDsLog("UsbDevice("+device.getProductName()+","+ device.getDeviceName() + ") detach");
                        UsbAttachStateListener usbAttachStateListener = attachListenerMap.get(device.getDeviceName());
                        if(usbAttachStateListener!=null){
                            usbAttachStateListener.onUsbAttachStateChanged(device,false);
                        }
                    } else if (action.equals(UsbManager.ACTION_USB_DEVICE_ATTACHED)) {
                        DSLogUtils.SetDsLog("UsbDevice("+device.getProductName()+","+ device.getDeviceName() + ") attach");
                        UsbAttachStateListener usbAttachStateListener = attachListenerMap.get(device.getDeviceName());
                        if(usbAttachStateListener!=null){
                            usbAttachStateListener.onUsbAttachStateChanged(device,true);
                        }
                    }
                }
            };
            IntentFilter filter = new IntentFilter();
            filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
            filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
            mContext.registerReceiver(usbStateReceiver, filter);
        }
    }

    /**
     * Afterwards attach listeners get no events until startUsbAttachMonitor is called again.
     */
    public void stopUsbConnectMonitor(){
        if(usbStateReceiver!=null){
            mContext.unregisterReceiver(usbStateReceiver);
            usbStateReceiver =null;
        }
    }

    /**
     * -1 means no filter for that id. With both at -1, the vendor list below applies and product
     * ids are ignored. Otherwise each given id must match: enumDevice(5, -1) keeps a device with
     * pid 5 from any vendor, and drops one with pid 6 at the outer check.
     */
    public List<UsbDevice> enumDevice(int productId, int vendorId) {
        HashMap<String, UsbDevice> usbDeviceHashMap = new HashMap<>();
        HashMap<String, UsbDevice> usbDeviceHashMap2 = usbManager.getDeviceList();
        Log.e(TAG, "enumDevice: usbDevice count:" + usbDeviceHashMap2.size());
        for (Map.Entry<String, UsbDevice> entry : usbDeviceHashMap2.entrySet()) {
            UsbDevice usbDevice = entry.getValue();
            Log.e(TAG, "vid:" + usbDevice.getVendorId() + ";pid:" + usbDevice.getProductId());
            int vid = usbDevice.getVendorId();
            int pid = usbDevice.getProductId();
            if (productId == -1 && vendorId == -1) {
                // Without a filter only the known printer vendor ids are listed
                if (vid == 10343 || vid == 2237 || vid == 10882 || vid == 8401) {
                    // Keys combine the system device name with the ids. Device names are distinct
                    // keys of getDeviceList, so no entry overwrites another.
                    usbDeviceHashMap.put(entry.getKey() + "(pid:" + usbDevice.getProductId() + "," +
                            "vid:" + usbDevice.getVendorId() + ")", usbDevice);
                }
            } else {
                if (!(productId != -1 && pid != productId)) {
                    if (!(vendorId != -1 && vid != vendorId)) {
                        usbDeviceHashMap.put(entry.getKey() + "(pid:" + usbDevice.getProductId() + "," +
                                "vid:" + usbDevice.getVendorId() + ")", usbDevice);
                    } else {
                        Log.e(TAG, "enumDevice: vid!=-1&&productId!=pid");
                    }
                } else {
                    Log.e(TAG, "enumDevice: pid!=-1&&productId!=pid");
                }
            }
        }
        Log.i(TAG, "enumDevice: hashmap size:"+usbDeviceHashMap.size());
        // Order follows HashMap iteration and is not stable between calls.
        return new ArrayList<>(usbDeviceHashMap.values());
    }

    /**
     * An empty result calls back with (null, false), and one device goes straight to permission.
     * Several devices open a list dialog built on the given context, not the stored application
     * context. Dismissing the dialog without a choice calls no callback.
     */
    public void getConnectUsbDevice(final Context context, int productId, int vendorId, final UsbPermissionCallback callBack) {
        mCallBack = callBack;
        final List<UsbDevice> deviceList = this.enumDevice(productId, vendorId);
        if (!deviceList.isEmpty()) {
            if (deviceList.size() == 1) {
                requestUsbDevicePermission(deviceList.get(0), callBack);
            } else {
                List<CharSequence> usbDeviceNameList = new ArrayList<>();
                for (UsbDevice usbDevice : deviceList) {
                    usbDeviceNameList.add(usbDevice.getDeviceName());
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setItems(usbDeviceNameList.toArray(new CharSequence[]{}), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which indexes the names array, built in the same order as deviceList.
                        UsbDevice usbDevice = deviceList.get(which);
                        requestUsbDevicePermission(usbDevice, callBack);
                    }
                });
                builder.create().show();
            }
        } else {
            mCallBack.isGrant(null,false);
        }
    }

    private void requestPermission(UsbDevice usbDevice){
        // Setting the package makes the broadcast explicit, so only this app receives it.
        Intent intent = new Intent(USB_PERMISSION);
        intent.setPackage(mContext.getPackageName());
        PendingIntent pendingIntent;
        // From API 31 a mutability flag is mandatory; mutable lets the system add EXTRA_DEVICE and
        // EXTRA_PERMISSION_GRANTED to the intent. With request code 0 and the same intent, every
        // request maps to one PendingIntent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getBroadcast(mContext, 0, intent, PendingIntent.FLAG_MUTABLE);
        } else {
            pendingIntent = PendingIntent.getBroadcast(mContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        // Registered before the request so the reply cannot arrive with no receiver. From API 33
        // it is flagged not exported, since the action is app-defined.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mContext.registerReceiver(permissionReceiver, new IntentFilter(USB_PERMISSION), Context.RECEIVER_NOT_EXPORTED);
        } else {
            mContext.registerReceiver(permissionReceiver, new IntentFilter(USB_PERMISSION));
        }
        usbManager.requestPermission(usbDevice, pendingIntent);
    }

    public interface UsbAttachStateListener{
        void onUsbAttachStateChanged(UsbDevice usbDevice,boolean attach);
    }
    public interface UsbPermissionCallback {
        void isGrant(UsbDevice usbDevice,boolean isGrant);
    }
}
