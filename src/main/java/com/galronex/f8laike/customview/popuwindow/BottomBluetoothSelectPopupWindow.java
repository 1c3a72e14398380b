/*
 * Bottom popup that lists Bluetooth devices for the user to pick. On creation it binds the views,
 * fetches the default adapter, registers a broadcast receiver and starts a search. A search clears
 * the shared deviceList, refills it with bonded devices, cancels any running discovery and starts
 * a new one 300 ms later. ACTION_FOUND broadcasts then append unseen addresses to the same list
 * the RecyclerView adapter displays. Tapping a row passes its MAC address and name to the listener
 * and dismisses, and onDestroy unregisters the receiver and cancels a running discovery.
 */
package com.galronex.f8laike.customview.popuwindow;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class BottomBluetoothSelectPopupWindow extends BottomPopupView {

    private RecyclerView rvBluetoothList;
    private TextView tvRefresh;
    private ImageView ivClose;
    private TextView tvEmpty;
    
    private BluetoothAdapter bluetoothAdapter;
    private BluetoothListAdapter adapter;
    /**
     * Backing list handed to the list adapter, so every add or clear here must be followed by a
     * notify call for the RecyclerView to show it.
     */
    private List<BluetoothDeviceBean> deviceList = new ArrayList<>();
    private OnBluetoothSelectedListener onBluetoothSelectedListener;
    /**
     * Kept so onDestroy can unregister the same instance that was registered.
     */
    private BroadcastReceiver bluetoothReceiver;

    public BottomBluetoothSelectPopupWindow(Context context) {
        super(context);
    }

    /**
     * Receives the chosen device's MAC address and display name; the name may be the
     * unknown-device placeholder.
     */
    public interface OnBluetoothSelectedListener {
        void onBluetoothSelected(String macAddress, String deviceName);
    }

    public void setOnBluetoothSelectedListener(OnBluetoothSelectedListener listener) {
        this.onBluetoothSelectedListener = listener;
    }

    /**
     * Order matters: the list adapter and empty view must exist before the receiver can insert
     * rows, and bluetoothAdapter must be fetched before searchBluetoothDevices checks it. If there
     * is no adapter, the search only toasts and returns, but the receiver is still registered.
     */
    @SuppressLint("MissingPermission")
    @Override
    protected void onCreate() {
        super.onCreate();
        initViews();
        initBluetooth();
        registerBluetoothReceiver();
        searchBluetoothDevices();
    }

    private void initViews() {
        rvBluetoothList = findViewById(R.id.rv_bluetooth_list);
        tvRefresh = findViewById(R.id.tv_refresh);
        ivClose = findViewById(R.id.iv_close);
        tvEmpty = findViewById(R.id.tv_empty);
        
        // 关闭按钮
        ivClose.setOnClickListener(v -> dismiss());
        
        // 刷新按钮
        tvRefresh.setOnClickListener(v -> searchBluetoothDevices());

        rvBluetoothList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BluetoothListAdapter(deviceList);
        rvBluetoothList.setAdapter(adapter);

        // 列表点击选择
        adapter.setOnItemClickListener((adapter, view, position) -> {
            BluetoothDeviceBean device = (BluetoothDeviceBean) adapter.getItem(position);
            if (device != null && onBluetoothSelectedListener != null) {
                onBluetoothSelectedListener.onBluetoothSelected(device.getMacAddress(), device.getDeviceName());
                dismiss();
            }
        });
    }

    /**
     * Leaves bluetoothAdapter null on hardware without Bluetooth, and later methods check for
     * that. A disabled adapter only triggers the enable request here, so the first search from
     * onCreate reports Bluetooth as off until the user taps refresh.
     */
    private void initBluetooth() {
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            ToastUtils.showShort("设备不支持蓝牙");
            return;
        }

        if (!bluetoothAdapter.isEnabled()) {
            ToastUtils.showShort("请先开启蓝牙");
            // 请求开启蓝牙
            Intent enableBtIntent = new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE");
            getContext().startActivity(enableBtIntent);
        }
    }

    @SuppressLint("MissingPermission")
    private void registerBluetoothReceiver() {
        bluetoothReceiver = new BroadcastReceiver() {
            @Override
            @SuppressLint("MissingPermission")
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // Discovery can report the same device more than once, and bonded devices are
                // already listed, so addresses are deduplicated before inserting.
                if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                    BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    if (device != null) {
                        String address = device.getAddress();
                        // 检查是否已存在
                        if (!deviceIsExist(address)) {
                            String name = device.getName();
                            if (TextUtils.isEmpty(name)) {
                                name = "未知设备";
                            }
                            deviceList.add(new BluetoothDeviceBean(name, address, false));
                            // Only the new last row is notified, so existing rows keep their
                            // positions.
                            adapter.notifyItemInserted(deviceList.size() - 1);
                            updateEmptyView();
                        }
                    }
                } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                    // 扫描完成
                    LogUtils.i("蓝牙扫描完成");
                }
            }
        };

        // Registered on the popup's context; onDestroy unregisters it from the same context.
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        getContext().registerReceiver(bluetoothReceiver, filter);
    }

    @SuppressLint("MissingPermission")
    private void searchBluetoothDevices() {
        // Both onCreate and the refresh button come through here, so each call rebuilds the list
        // from scratch.
        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
            ToastUtils.showShort("蓝牙未开启");
            return;
        }
        
        // 检查BLUETOOTH_SCAN权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {
                ToastUtils.showShort("需要蓝牙扫描权限");
                return;
            }
        }

        // Clearing drops devices found by an earlier scan. Bonded devices are re-added with
        // isBonded true, so they sit at the top before discovery appends more.
        deviceList.clear();
        // 先添加已配对的设备
        Set<BluetoothDevice> pairedDevices = bluetoothAdapter.getBondedDevices();
        if (pairedDevices != null && !pairedDevices.isEmpty()) {
            for (BluetoothDevice device : pairedDevices) {
                String name = device.getName();
                if (TextUtils.isEmpty(name)) {
                    name = "未知设备";
                }
                deviceList.add(new BluetoothDeviceBean(name, device.getAddress(), true));
            }
        }
        // Whole-list refresh, because the clear and refill change every position.
        adapter.notifyDataSetChanged();
        updateEmptyView();

        // 如正在扫描则先取消
        try {
            if (bluetoothAdapter.isDiscovering()) {
                try {
                    bluetoothAdapter.cancelDiscovery();
                } catch (SecurityException e) {
                    LogUtils.e("取消扫描权限异常: " + e.getMessage());
                }
            }
        } catch (SecurityException e) {
            LogUtils.e("检查扫描状态权限异常: " + e.getMessage());
        } catch (Exception e) {
            LogUtils.e("检查扫描状态异常: " + e.getMessage());
        }
        
        // 延迟300ms再开始新的扫描
        rvBluetoothList.postDelayed(() -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED) {
                    bluetoothAdapter.startDiscovery();
                }
            } else {
                bluetoothAdapter.startDiscovery();
            }
        }, 300);
    }

    /**
     * Linear scan by exact MAC string match, run once per found broadcast.
     */
    private boolean deviceIsExist(String macAddress) {
        for (BluetoothDeviceBean device : deviceList) {
            if (device.getMacAddress().equals(macAddress)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Shows tvEmpty and hides the list when deviceList has no entries, and the reverse otherwise.
     */
    private void updateEmptyView() {
        if (deviceList.isEmpty()) {
            tvEmpty.setVisibility(View.VISIBLE);
            rvBluetoothList.setVisibility(View.GONE);
        } else {
            tvEmpty.setVisibility(View.GONE);
            rvBluetoothList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each step is wrapped so that a failure, such as unregisterReceiver throwing for a receiver
     * that is not registered, is only logged and the rest of the cleanup still runs.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bluetoothReceiver != null) {
            try {
                getContext().unregisterReceiver(bluetoothReceiver);
            } catch (Exception e) {
                LogUtils.e("注销蓝牙广播异常: " + e.getMessage());
            }
        }
        if (bluetoothAdapter != null) {
            try {
                // Defaults to false, so a failed status check skips cancellation.
                boolean isDiscovering = false;
                try {
                    isDiscovering = bluetoothAdapter.isDiscovering();
                } catch (SecurityException e) {
                    LogUtils.e("检查扫描状态权限异常: " + e.getMessage());
                } catch (Exception e) {
                    LogUtils.e("检查扫描状态异常: " + e.getMessage());
                }
                
                if (isDiscovering) {
                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED) {
                                bluetoothAdapter.cancelDiscovery();
                            }
                        } else {
                            bluetoothAdapter.cancelDiscovery();
                        }
                    } catch (SecurityException e) {
                        LogUtils.e("取消扫描权限异常: " + e.getMessage());
                    }
                }
            } catch (Exception e) {
                LogUtils.e("处理扫描状态异常: " + e.getMessage());
            }
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_bottom_bluetooth_select;
    }

    /**
     * Row model; isBonded marks devices taken from the bonded set rather than found by discovery.
     */
    public static class BluetoothDeviceBean {
        private String deviceName;
        private String macAddress;
        private boolean isBonded;

        public BluetoothDeviceBean(String deviceName, String macAddress, boolean isBonded) {
            this.deviceName = deviceName;
            this.macAddress = macAddress;
            this.isBonded = isBonded;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public String getMacAddress() {
            return macAddress;
        }

        public boolean isBonded() {
            return isBonded;
        }
    }

    /**
     * Binds each row's name and address. The bonded label is hidden explicitly for discovered
     * devices, which also resets it when a recycled row is reused.
     */
    private static class BluetoothListAdapter extends BaseQuickAdapter<BluetoothDeviceBean, BaseViewHolder> {
        public BluetoothListAdapter(List<BluetoothDeviceBean> list) {
            super(R.layout.item_bluetooth_device, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, BluetoothDeviceBean item) {
            helper.setText(R.id.tv_device_name, item.getDeviceName());
            helper.setText(R.id.tv_device_address, item.getMacAddress());
            TextView tvBonded = helper.getView(R.id.tv_bonded);
            if (item.isBonded()) {
                tvBonded.setVisibility(View.VISIBLE);
                tvBonded.setText("已配对");
            } else {
                tvBonded.setVisibility(View.GONE);
            }
        }
    }
}
