/*
 * Finds nearby Bluetooth devices through the default adapter's discovery and reports each new
 * named device once. startDiscoverBluetoothDevice registers a receiver for found-device
 * broadcasts, clears the collected list and starts discovery. The receiver filters and records
 * each device, then forwards it to the listener. stopDiscoverBluetoothDevice cancels discovery and
 * unregisters the receiver. The shared isRegister flag keeps the receiver registered at most once
 * between a start and a stop.
 */
package com.sybero.sdk.utils;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;

public class BluetoothDiscoverer {
    private static final String TAG = BluetoothDiscoverer.class.getSimpleName();

    Context context;
    BluetoothAdapter bluetoothAdapter;
    BroadcastReceiver bluetoothScanReceiver;
    /**
     * Tracks whether the receiver is registered with the context; unregistering a receiver that is
     * not registered throws, so stop checks this flag first.
     */
    boolean isRegister = false;

    /**
     * Devices already reported in the current scan, used for deduplication; it is cleared on every
     * start.
     */
    List<BluetoothDevice> scanDeviceList = new ArrayList<>();

    ScanBluetoothDeviceListener scanBluetoothDeviceListener;

    public BluetoothDiscoverer(Context context) {
        this.context = context;
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        bluetoothScanReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if(BluetoothDevice.ACTION_FOUND.equals(action)) {
                    BluetoothDevice bluetoothDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    Log.i(TAG,"onReceive: " + bluetoothDevice);
                    // Devices with an empty name are dropped, and a device equal by name and
                    // address to one already in the list is neither stored nor reported again.
                    if(!isContainBluetoothDevice(bluetoothDevice)  && !TextUtils.isEmpty(bluetoothDevice.getName())) {
                        scanDeviceList.add(bluetoothDevice);
                        if(scanBluetoothDeviceListener != null) {
                            scanBluetoothDeviceListener.onDiscoverBluetoothDevice(bluetoothDevice);
                        }
                    }
                }
            }
        };
    }

    private boolean isContainBluetoothDevice(BluetoothDevice bluetoothDevice) {
        // Without the BLUETOOTH_CONNECT permission this reports the device as not yet seen, so the
        // caller treats every broadcast as new.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        if(bluetoothDevice == null || TextUtils.isEmpty(bluetoothDevice.getName())) {
            return false;
        }

        for (BluetoothDevice scanBluetoothDevice : scanDeviceList) {
            // Stored devices with no name are skipped, so they never match.
            if(TextUtils.isEmpty(scanBluetoothDevice.getName())) {
                continue;
            }
            if(scanBluetoothDevice.getName().equals(bluetoothDevice.getName())
                    && scanBluetoothDevice.getAddress().equals((bluetoothDevice.getAddress()))) {
                return true;
            }
        }

        return false;
    }

    public interface ScanBluetoothDeviceListener {
        void onDiscoverBluetoothDevice(BluetoothDevice bluetoothDevice);
    }

    public void setScanBluetoothDeviceListener(ScanBluetoothDeviceListener scanBluetoothDeviceListener) {
        this.scanBluetoothDeviceListener = scanBluetoothDeviceListener;
    }

    public void startDiscoverBluetoothDevice() {
        try {
            if(!isRegister) {
                IntentFilter bluetoothScanFilter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
                context.registerReceiver(bluetoothScanReceiver, bluetoothScanFilter);
                isRegister = true;
            }
            // Clearing before startDiscovery makes a device found in an earlier scan be reported
            // again in this one.
            scanDeviceList.clear();
            bluetoothAdapter.startDiscovery();
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    public void stopDiscoverBluetoothDevice() {
        try {
            bluetoothAdapter.cancelDiscovery();
        } catch (SecurityException e) {
            e.printStackTrace();
        }

        if(isRegister)
        {
            context.unregisterReceiver(bluetoothScanReceiver);
            isRegister = false;
        }
    }



}
