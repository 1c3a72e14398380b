/*
 * Lets the user manage Bluetooth printers through three lists: the printer connected now, up to
 * ten past connections stored in SharedPreferences as a JSON array, and devices found now, meaning
 * bonded devices whose names look like printers plus unbonded devices reported by discovery
 * broadcasts. On start, views and adapters are built first, and runtime permissions are requested
 * next. Only once every permission is granted does it fetch the adapter, register the receiver,
 * fill the lists and start a scan. Connect and disconnect call the printer singleton on a worker
 * thread, then return to the UI thread to write the saved MAC and name preferences, update the
 * history and rebuild the lists. Each adapter shares its list object with a field, so code changes
 * the list in place, notifies the adapter and then toggles that list's empty-state text.
 */
package com.galronex.f8laike.view.activity.print;

import android.Manifest;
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

import cn.cyvotor.library.base.XDBaseActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.utils.printer.XinyeBluetoothPrinter;
import com.permissionx.guolindev.PermissionX;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 类描述：蓝牙打印机管理页面
 * 功能：
 * 1. 当前连接：显示当前连接的打印机（有断开功能）
 * 2. 历史连接：显示历史连接过的打印机（有连接功能）
 * 3. 已扫描：显示已配对的打印机和扫描到的未配对设备（有连接功能）
 */
public class BluetoothPrinterManageActivity extends XDBaseActivity {
    private static final String TAG = "BluetoothPrinterManage";
    /**
     * Preference key whose value is a JSON array string of objects with "mac" and "name" fields.
     * The newest entry comes first, and saveHistoryPrinter keeps at most ten;
     * refreshHistoryConnection reads it back.
     */
    private static final String KEY_HISTORY_PRINTERS = "HISTORY_BLUETOOTH_PRINTERS"; // 历史连接记录

    // UI组件
    private RecyclerView rvCurrentConnection;
    private RecyclerView rvHistoryConnection;
    private RecyclerView rvScannedDevices;
    private TextView tvCurrentEmpty;
    private TextView tvHistoryEmpty;
    private TextView tvScannedEmpty;
    /**
     * Clicking this image view starts a fresh search, which clears and refills the scanned list.
     */
    private ImageView fabRefresh;

    // 蓝牙相关
    private BluetoothAdapter bluetoothAdapter;
    /**
     * Obtained as a singleton and initialised with this activity in initViews. Every connected
     * check, connect and disconnect on this screen goes through it, so it must be set before any
     * row click can run.
     */
    private XinyeBluetoothPrinter printer;
    /**
     * Stays null until permissions are granted and registerBluetoothReceiver runs; onDestroy
     * unregisters it only when it is non-null.
     */
    private BroadcastReceiver bluetoothReceiver;

    // 数据列表
    private List<BluetoothDeviceBean> currentConnectionList = new ArrayList<>(); // 当前连接
    /**
     * Rebuilt from the stored JSON by refreshHistoryConnection, which leaves out the MAC the
     * printer reports as connected.
     */
    private List<BluetoothDeviceBean> historyConnectionList = new ArrayList<>(); // 历史连接
    /**
     * Cleared at the start of every search, then filled first with bonded devices and afterwards
     * appended to by ACTION_FOUND broadcasts.
     */
    private List<BluetoothDeviceBean> scannedDevicesList = new ArrayList<>(); // 已扫描设备

    /**
     * Each adapter is built over the matching list object above. For that reason the lists are
     * only changed with clear and add, followed by a notify call, and are never reassigned.
     */
    private CurrentConnectionAdapter currentAdapter;
    private HistoryConnectionAdapter historyAdapter;
    private ScannedDevicesAdapter scannedAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bluetooth_printer_manage;
    }

    @Override
    public Object initPresenter() {
        // This screen uses no presenter.
        return null;
    }

    @Override
    public void initViewsAndEvents() {
        // Views, adapters and click listeners are set up before the permission request, so the
        // empty-state views exist even if permission is refused. On refusal only a toast appears,
        // bluetoothAdapter stays null, and a later refresh tap stops at the "Bluetooth not on"
        // toast.
        setTitleName("设备列表");
        setBackView();

        initViews();
        
        // 检查并请求蓝牙权限（必须先进行，再初始化蓝牙）
        checkAndRequestPermissions(() -> {
            // 权限授予后，初始化蓝牙
            initBluetooth();
            // Registered before searchBluetoothDevices runs below, so ACTION_FOUND broadcasts from
            // the discovery it starts are caught.
            registerBluetoothReceiver();
            // 加载数据
            loadHistoryPrinters();
            // Runs after initBluetooth because its fallback path needs bluetoothAdapter to be set
            // and enabled.
            refreshCurrentConnection();
            refreshHistoryConnection();
            // 自动搜索扫描设备
            searchBluetoothDevices();
        });
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        rvCurrentConnection = findViewById(R.id.rv_current_connection);
        rvHistoryConnection = findViewById(R.id.rv_history_connection);
        rvScannedDevices = findViewById(R.id.rv_scanned_devices);
        tvCurrentEmpty = findViewById(R.id.tv_current_empty);
        tvHistoryEmpty = findViewById(R.id.tv_history_empty);
        tvScannedEmpty = findViewById(R.id.tv_scanned_empty);
        fabRefresh = findViewById(R.id.fab_refresh);

        // The singleton is initialised here, before any adapter exists, so a connect or disconnect
        // click always finds it ready.
        printer = XinyeBluetoothPrinter.getInstance();
        printer.init(this);

        // 当前连接列表
        rvCurrentConnection.setLayoutManager(new LinearLayoutManager(this));
        // The field list is passed in, so later clear and add calls on currentConnectionList are
        // what this adapter displays.
        currentAdapter = new CurrentConnectionAdapter(currentConnectionList);
        rvCurrentConnection.setAdapter(currentAdapter);

        // 历史连接列表
        rvHistoryConnection.setLayoutManager(new LinearLayoutManager(this));
        historyAdapter = new HistoryConnectionAdapter(historyConnectionList);
        rvHistoryConnection.setAdapter(historyAdapter);

        // 已扫描设备列表
        rvScannedDevices.setLayoutManager(new LinearLayoutManager(this));
        scannedAdapter = new ScannedDevicesAdapter(scannedDevicesList);
        rvScannedDevices.setAdapter(scannedAdapter);

        // 设置点击监听 - 断开连接
        currentAdapter.addChildClickViewIds(R.id.btn_disconnect);
        // addChildClickViewIds above is what makes taps on btn_disconnect reach this listener. The
        // position is ignored because disconnectPrinter acts on the printer's own connection, and
        // this list holds at most one row.
        currentAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.btn_disconnect) {
                    disconnectPrinter();
                }
            }
        });

        // 设置点击监听 - 历史连接的连接按钮
        historyAdapter.addChildClickViewIds(R.id.btn_connect);
        historyAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.btn_connect) {
                    // position indexes the same list the adapter shows, so this bean is the row
                    // that was tapped.
                    BluetoothDeviceBean device = historyConnectionList.get(position);
                    connectPrinter(device.getMacAddress(), device.getDeviceName());
                }
            }
        });

        // 设置点击监听 - 已扫描设备的连接按钮
        scannedAdapter.addChildClickViewIds(R.id.btn_connect);
        scannedAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.btn_connect) {
                    // The bean's name may be the placeholder used for unnamed devices.
                    // connectPrinter then stores that placeholder as the printer name.
                    BluetoothDeviceBean device = scannedDevicesList.get(position);
                    connectPrinter(device.getMacAddress(), device.getDeviceName());
                }
            }
        });

        // 刷新按钮
        fabRefresh.setOnClickListener(v -> {
            // A full rescan: the scanned list is cleared and reloaded from bonded devices before
            // discovery restarts.
            searchBluetoothDevices();
        });
    }

    /**
     * 检查并请求蓝牙权限
     */
    private void checkAndRequestPermissions(Runnable onPermissionGranted) {
        // The set depends on SDK level. API 31 and above uses BLUETOOTH_SCAN and
        // BLUETOOTH_CONNECT. Earlier levels ask for the legacy BLUETOOTH and BLUETOOTH_ADMIN plus
        // both location permissions, because the scan check below needs location there.
        List<String> permissions = new ArrayList<>();
        
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Android 12+ (API 31+)
            permissions.add(Manifest.permission.BLUETOOTH_SCAN);
            permissions.add(Manifest.permission.BLUETOOTH_CONNECT);
        } else {
            // Android 6-11
            permissions.add(Manifest.permission.BLUETOOTH);
            permissions.add(Manifest.permission.BLUETOOTH_ADMIN);
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        
        String[] permissionArray = permissions.toArray(new String[0]);
        
        // PermissionX shows the reason dialog for denied permissions before asking again, then
        // calls request's callback. onPermissionGranted runs only when allGranted is true, so a
        // partial grant produces just a log and a toast, and a retry callback cannot loop on
        // denial.
        PermissionX.init(this)
                .permissions(permissionArray)
                .onExplainRequestReason((scope, deniedList, beforeRequest) -> {
                    scope.showRequestReasonDialog(deniedList, "蓝牙打印机管理功能需要蓝牙权限",
                            "确定", "取消");
                })
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        LogUtils.i(TAG, "蓝牙权限已授予");
                        if (onPermissionGranted != null) {
                            onPermissionGranted.run();
                        }
                    } else {
                        LogUtils.e(TAG, "蓝牙权限被拒绝: " + deniedList);
                        ToastUtils.showShort("需要蓝牙权限才能使用此功能");
                    }
                });
    }
    
    /**
     * 检查蓝牙权限（已授予）
     */
    private boolean checkBluetoothPermission() {
        // Used only by initBluetooth. On pre-31 levels it ignores location, so it can return true
        // while checkBluetoothScanPermission returns false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Android 12+ 检查 BLUETOOTH_SCAN 和 BLUETOOTH_CONNECT
            return ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_SCAN) 
                    == PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) 
                    == PackageManager.PERMISSION_GRANTED;
        } else {
            // Android 6-11 检查 BLUETOOTH 和 BLUETOOTH_ADMIN
            return ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH) 
                    == PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_ADMIN) 
                    == PackageManager.PERMISSION_GRANTED;
        }
    }
    
    /**
     * 检查蓝牙连接权限（Android 12+需要）
     */
    private boolean checkBluetoothConnectPermission() {
        // On API 31 and above only BLUETOOTH_CONNECT matters. Below that it checks the same pair
        // as checkBluetoothPermission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) 
                    == PackageManager.PERMISSION_GRANTED;
        } else {
            return ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH) 
                    == PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_ADMIN) 
                    == PackageManager.PERMISSION_GRANTED;
        }
    }
    
    /**
     * 检查蓝牙扫描权限（Android 12+需要）
     */
    private boolean checkBluetoothScanPermission() {
        // Gates every discovery call and the name filter. Example on API 30: BLUETOOTH,
        // BLUETOOTH_ADMIN and only COARSE location granted gives hasBluetooth true and hasLocation
        // true, so the method returns true. Either location permission is enough.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_SCAN) 
                    == PackageManager.PERMISSION_GRANTED;
        } else {
            // Android 6-11 需要位置权限进行扫描
            boolean hasBluetooth = ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH) 
                    == PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_ADMIN) 
                    == PackageManager.PERMISSION_GRANTED;
            boolean hasLocation = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) 
                    == PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) 
                    == PackageManager.PERMISSION_GRANTED;
            return hasBluetooth && hasLocation;
        }
    }
    
    /**
     * 初始化蓝牙
     */
    private void initBluetooth() {
        // If this returns early, bluetoothAdapter stays null, so later searches toast and return,
        // and refreshCurrentConnection skips its bonded-device fallback.
        if (!checkBluetoothPermission()) {
            ToastUtils.showShort("缺少蓝牙权限");
            return;
        }
        
        // getDefaultAdapter returns null on hardware without Bluetooth.
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            ToastUtils.showShort("设备不支持蓝牙");
            return;
        }
        // The adapter is kept even when it is off. The system enable request is started without
        // waiting for a result, so the lists built right after still see Bluetooth as disabled.
        // onResume refreshes the current connection on return, but the scan needs a manual
        // refresh.
        if (!bluetoothAdapter.isEnabled()) {
            ToastUtils.showShort("请先开启蓝牙");
            // 请求开启蓝牙（需要蓝牙连接权限）
            if (checkBluetoothConnectPermission()) {
                Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivity(enableBtIntent);
            }
        }
    }

    /**
     * 注册蓝牙广播接收器（用于扫描新设备）
     */
    private void registerBluetoothReceiver() {
        // Registered without a handler, so onReceive runs on the main thread and can touch
        // scannedDevicesList and its adapter directly.
        bluetoothReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                    // 检查扫描设备权限
                    if (!checkBluetoothScanPermission()) {
                        return;
                    }
                    
                    BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    if (device != null) {
                        // 只处理未配对的设备（已配对的设备由loadBondedPrinterDevices方法处理）
                        boolean isBonded = device.getBondState() == BluetoothDevice.BOND_BONDED;
                        if (!isBonded) {
                            // 检查是否已存在
                            if (!deviceIsExist(device.getAddress(), scannedDevicesList)) {
                                String deviceName = device.getName();
                                // Unlike bonded devices, unbonded ones get no name filter. Every
                                // unbonded device found is listed, with a placeholder when it has
                                // no name.
                                if (TextUtils.isEmpty(deviceName)) {
                                    deviceName = "未知设备";
                                }
                                // 添加所有未配对的设备到列表中，让用户自己选择
                                // isBonded=false 表示未配对
                                BluetoothDeviceBean deviceBean = new BluetoothDeviceBean(
                                        deviceName,
                                        device.getAddress(),
                                        false
                                );
                                scannedDevicesList.add(deviceBean);
                                // The bean was appended, so its index is size minus one. Inserting
                                // a single item avoids rebinding rows already shown.
                                scannedAdapter.notifyItemInserted(scannedDevicesList.size() - 1);
                                updateScannedEmptyView();
                                LogUtils.i(TAG, "发现未配对设备: " + deviceName + " (" + device.getAddress() + ")");
                            }
                        }
                    }
                } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                    // 扫描完成
                    LogUtils.i(TAG, "蓝牙扫描完成，共发现 " + scannedDevicesList.size() + " 个设备（包括已配对和扫描到的）");
                }
            }
        };

        // Both actions go on one filter registered on this activity, which is why onDestroy must
        // unregister it.
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        registerReceiver(bluetoothReceiver, filter);
    }
    
    /**
     * 判断设备是否可能是打印机设备
     * @param device 蓝牙设备
     * @return true表示可能是打印机，false表示可能不是打印机
     */
    private boolean isPrinterDevice(BluetoothDevice device) {
        // Strict form: alwaysShow is false, so a device without a name is rejected.
        return isPrinterDevice(device, false);
    }
    
    /**
     * 判断设备是否可能是打印机设备（宽松模式）
     * @param device 蓝牙设备
     * @param alwaysShow 设备没有名字时是否显示
     * @return true表示应该显示，false表示可以过滤
     */
    private boolean isPrinterDevice(BluetoothDevice device, boolean alwaysShow) {
        // Returns false for a null device or missing scan permission. Otherwise it lowercases the
        // name and looks for any of the keywords below as a substring. For example, a name such as
        // "XP-80" becomes "xp-80", which contains "xp-", so the result is true, while "Headset"
        // matches nothing and gives false. An empty name returns alwaysShow.
        if (device == null) {
            return false;
        }
        
        // 检查蓝牙扫描权限
        if (!checkBluetoothScanPermission()) {
            return false;
        }
        
        String name = device.getName();
        if (TextUtils.isEmpty(name)) {
            // 没有名字的设备，在宽松模式下显示
            return alwaysShow;
        }
        
        name = name.toLowerCase();
        
        // 匹配常见的打印机设备名称关键字
        return name.contains("printer") 
                || name.contains("print")
                || name.contains("xp-")
                || name.contains("xinye")
                || name.contains("芯烨")
                || name.contains("pos")
                || name.contains("receipt")
                || name.contains("thermal")
                || name.contains("label");
    }

    /**
     * 刷新当前连接
     */
    private void refreshCurrentConnection() {
        // Cleared first so every exit path below leaves a freshly rebuilt list, holding zero or
        // one row.
        currentConnectionList.clear();
        
        // 检查蓝牙连接权限
        if (!checkBluetoothConnectPermission()) {
            // Without connect permission the list stays empty and the empty-state text is shown.
            currentAdapter.notifyDataSetChanged();
            updateCurrentEmptyView();
            return;
        }
        
        // 检查是否已连接
        if (printer.isConnected()) {
            // The MAC comes from the printer. The name comes from the preference connectPrinter
            // writes, with a placeholder if none is saved. An empty MAC means no row even though
            // the printer reports that it is connected.
            String macAddress = printer.getConnectedMacAddress();
            String deviceName = SPUtils.getInstance().getString("BLUETOOTH_PRINTER_NAME", "打印机");
            if (!TextUtils.isEmpty(macAddress)) {
                BluetoothDeviceBean currentDevice = new BluetoothDeviceBean(
                        deviceName,
                        macAddress,
                        true
                );
                currentConnectionList.add(currentDevice);
            }
        } else {
            // 从保存的MAC地址检查
            if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
                Set<BluetoothDevice> bondedDevices = bluetoothAdapter.getBondedDevices();
                if (bondedDevices != null) {
                    String savedMac = SPUtils.getInstance().getString("BLUETOOTH_PRINTER_MAC", "");
                    for (BluetoothDevice device : bondedDevices) {
                        try {
                            // isConnected is looked up and invoked by reflection on
                            // BluetoothDevice. Any failure, such as a missing method or an
                            // invocation error, is caught for that device alone and logged, and
                            // the loop moves on.
                            if (checkBluetoothConnectPermission() && 
                                (boolean) BluetoothDevice.class.getMethod("isConnected").invoke(device)) {
                                if (!TextUtils.isEmpty(savedMac) 
                                        && device.getAddress().equalsIgnoreCase(savedMac)) {
                                    String deviceName = device.getName();
                                    if (TextUtils.isEmpty(deviceName)) {
                                        deviceName = SPUtils.getInstance().getString("BLUETOOTH_PRINTER_NAME", "打印机");
                                    }
                                    BluetoothDeviceBean currentDevice = new BluetoothDeviceBean(
                                            deviceName,
                                            device.getAddress(),
                                            true
                                    );
                                    currentConnectionList.add(currentDevice);
                                    // Only one MAC is saved, so the first match ends the search.
                                    break;
                                }
                            }
                        } catch (Exception e) {
                            LogUtils.e(TAG, "检查设备连接状态异常: " + e.getMessage());
                        }
                    }
                }
            }
        }

        currentAdapter.notifyDataSetChanged();
        updateCurrentEmptyView();
    }

    /**
     * 刷新历史连接
     */
    private void refreshHistoryConnection() {
        historyConnectionList.clear();
        
        // 从SharedPreferences读取历史连接记录
        String historyJson = SPUtils.getInstance().getString(KEY_HISTORY_PRINTERS, "");
        if (!TextUtils.isEmpty(historyJson)) {
            try {
                JSONArray array = JSON.parseArray(historyJson);
                // Drops later entries whose MAC string repeats exactly. saveHistoryPrinter already
                // removes matches regardless of case, so stored entries normally differ.
                Set<String> addedMacs = new HashSet<>();
                
                for (int i = 0; i < array.size(); i++) {
                    JSONObject obj = array.getJSONObject(i);
                    String mac = obj.getString("mac");
                    String name = obj.getString("name");
                    
                    if (!TextUtils.isEmpty(mac) && !addedMacs.contains(mac)) {
                        // 检查是否已连接（避免重复显示）
                        String connectedMac = printer.isConnected() ? printer.getConnectedMacAddress() : "";
                        if (!mac.equalsIgnoreCase(connectedMac)) {
                            BluetoothDeviceBean historyDevice = new BluetoothDeviceBean(
                                    name,
                                    mac,
                                    true
                            );
                            historyConnectionList.add(historyDevice);
                            addedMacs.add(mac);
                        }
                    }
                }
            } catch (Exception e) {
                // A parse failure leaves the list empty. A failure partway through keeps the rows
                // already added, and the adapter is still notified below.
                LogUtils.e(TAG, "读取历史连接记录异常: " + e.getMessage());
            }
        }
        
        historyAdapter.notifyDataSetChanged();
        updateHistoryEmptyView();
    }

    /**
     * 保存历史连接记录
     */
    private void saveHistoryPrinter(String macAddress, String deviceName) {
        // Keeps a most-recently-used list. An empty MAC is never stored.
        if (TextUtils.isEmpty(macAddress)) {
            return;
        }
        
        String historyJson = SPUtils.getInstance().getString(KEY_HISTORY_PRINTERS, "");
        JSONArray array;
        if (TextUtils.isEmpty(historyJson)) {
            array = new JSONArray();
        } else {
            try {
                array = JSON.parseArray(historyJson);
            } catch (Exception e) {
                // Unreadable stored JSON is replaced with a new array, so the saved history ends
                // up holding only this device.
                array = new JSONArray();
            }
        }
        
        // 移除已存在的同一设备记录
        for (int i = array.size() - 1; i >= 0; i--) {
            JSONObject obj = array.getJSONObject(i);
            if (macAddress.equalsIgnoreCase(obj.getString("mac"))) {
                array.remove(i);
            }
        }
        
        // 添加到最前面
        JSONObject newDevice = new JSONObject();
        newDevice.put("mac", macAddress);
        newDevice.put("name", TextUtils.isEmpty(deviceName) ? "打印机" : deviceName);
        // Index 0 holds the newest entry, which is also the order refreshHistoryConnection
        // displays.
        array.add(0, newDevice);
        
        // 只保留最近10条记录
        if (array.size() > 10) {
            JSONArray trimmed = new JSONArray(array.subList(0, 10));
            array = trimmed;
        }
        
        // The whole array is written back as one string under the history key.
        SPUtils.getInstance().put(KEY_HISTORY_PRINTERS, array.toJSONString());
    }

    /**
     * 搜索蓝牙设备
     * 流程：
     * 1. 清空列表
     * 2. 从 BluetoothAdapter.getBondedDevices() 获取已配对的打印机设备
     * 3. 尝试启动扫描，发现未配对的设备
     */
    private void searchBluetoothDevices() {
        // bluetoothAdapter is null when permissions were refused or the hardware has no Bluetooth.
        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
            ToastUtils.showShort("蓝牙未开启");
            return;
        }

        // 检查扫描设备权限
        if (!checkBluetoothScanPermission()) {
            ToastUtils.showShort("需要蓝牙扫描权限");
            // Asks again and re-enters this method only if every permission is then granted. On
            // denial the flow stops at the toast.
            checkAndRequestPermissions(() -> {
                // 权限授予后再次尝试搜索
                searchBluetoothDevices();
            });
            return;
        }

        // 清空扫描设备列表
        scannedDevicesList.clear();
        scannedAdapter.notifyDataSetChanged();
        updateScannedEmptyView();

        // 1. 从 BluetoothAdapter.getBondedDevices() 获取已配对的打印机
        loadBondedPrinterDevices();

        // 2. 检查并取消之前的扫描
        try {
            if (bluetoothAdapter.isDiscovering()) {
                bluetoothAdapter.cancelDiscovery();
            }
        } catch (SecurityException e) {
            LogUtils.e(TAG, "检查扫描状态权限异常: " + e.getMessage());
        } catch (Exception e) {
            LogUtils.e(TAG, "检查扫描状态异常: " + e.getMessage());
        }
        
        // 3. 延迟启动扫描，确保之前的扫描完全停止
        rvScannedDevices.postDelayed(() -> {
            // 延迟执行扫描状态检查，确保权限已完全授予
            if (!checkBluetoothScanPermission()) {
                LogUtils.e(TAG, "没有蓝牙扫描权限");
                ToastUtils.showShort("没有蓝牙扫描权限");
                return;
            }
            
            if (bluetoothAdapter == null) {
                LogUtils.e(TAG, "蓝牙适配器为空");
                ToastUtils.showShort("蓝牙适配器不可用");
                return;
            }
            
            if (!bluetoothAdapter.isEnabled()) {
                LogUtils.e(TAG, "蓝牙未启用");
                ToastUtils.showShort("蓝牙未启用");
                return;
            }
            
            // 启动蓝牙扫描（扫描全局可见的设备）
            try {
                boolean isDiscovering = false;
                try {
                    isDiscovering = bluetoothAdapter.isDiscovering();
                } catch (SecurityException e) {
                    LogUtils.e(TAG, "检查扫描状态权限异常: " + e.getMessage());
                    isDiscovering = false;
                } catch (Exception e) {
                    LogUtils.e(TAG, "检查扫描状态异常: " + e.getMessage());
                    isDiscovering = false;
                }
                
                if (isDiscovering) {
                    LogUtils.i(TAG, "正在取消之前的扫描...");
                    try {
                        bluetoothAdapter.cancelDiscovery();
                    } catch (SecurityException e) {
                        LogUtils.e(TAG, "取消扫描权限异常: " + e.getMessage());
                    }
                    // Waits 500 ms after cancelling before startDiscovery, which checks the state
                    // once more.
                    rvScannedDevices.postDelayed(() -> {
                        startDiscovery();
                    }, 500);
                } else {
                    startDiscovery();
                }
            } catch (Exception e) {
                LogUtils.e(TAG, "启动扫描异常: " + e.getMessage());
                e.printStackTrace();
                ToastUtils.showShort("启动扫描失败: " + e.getMessage());
            }
        }, 300);
    }

    /**
     * 启动蓝牙扫描
     */
    private void startDiscovery() {
        // Repeats the adapter, enabled and permission checks, because it can run after a delay
        // during which any of them may have changed.
        if (bluetoothAdapter == null) {
            LogUtils.e(TAG, "蓝牙适配器为空，无法启动扫描");
            return;
        }
        
        if (!bluetoothAdapter.isEnabled()) {
            LogUtils.e(TAG, "蓝牙未启用，无法启动扫描");
            ToastUtils.showShort("请先开启蓝牙");
            return;
        }
        
        if (!checkBluetoothScanPermission()) {
            LogUtils.e(TAG, "没有蓝牙扫描权限，无法启动扫描");
            ToastUtils.showShort("需要蓝牙扫描权限");
            return;
        }
        
        // 检查是否正在扫描
        boolean isDiscovering = false;
        try {
            isDiscovering = bluetoothAdapter.isDiscovering();
            LogUtils.i(TAG, "当前扫描状态: " + isDiscovering);
        } catch (Exception e) {
            LogUtils.e(TAG, "检查扫描状态异常: " + e.getMessage());
            isDiscovering = false;
        }
        
        // 如果正在扫描，先取消
        if (isDiscovering) {
            try {
                LogUtils.i(TAG, "正在取消之前的扫描...");
                boolean cancelled = bluetoothAdapter.cancelDiscovery();
                LogUtils.i(TAG, "取消扫描结果: " + cancelled);
                // After a cancel, doStartDiscovery is called after 800 ms and this method returns.
                // If cancelling throws, it falls through and starts at once.
                rvScannedDevices.postDelayed(() -> {
                    doStartDiscovery();
                }, 800); // 延迟更长时间，确保取消完成
                return;
            } catch (Exception e) {
                LogUtils.e(TAG, "取消扫描异常: " + e.getMessage());
                // 继续尝试启动扫描
            }
        }
        
        // 直接启动扫描
        doStartDiscovery();
    }
    
    /**
     * 执行启动扫描操作
     */
    private void doStartDiscovery() {
        // Last gate before startDiscovery. It returns silently, because callers have already shown
        // any needed toast.
        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
            return;
        }
        
        if (!checkBluetoothScanPermission()) {
            return;
        }
        
        try {
            LogUtils.i(TAG, "准备启动蓝牙扫描...");
            
            // 尝试启动扫描
            boolean started = bluetoothAdapter.startDiscovery();
            // startDiscovery returns false when the scan could not be started. The branch below
            // picks a recovery step by SDK level.
            if (started) {
                LogUtils.i(TAG, "蓝牙扫描已成功启动");
                ToastUtils.showShort("开始扫描蓝牙设备...");
            } else {
                LogUtils.e(TAG, "启动蓝牙扫描失败（返回false），可能原因：");
                LogUtils.e(TAG, "1. 蓝牙适配器状态异常");
                LogUtils.e(TAG, "2. 权限配置不正确（Android 12+需要BLUETOOTH_SCAN权限，Android 6-11需要位置权限）");
                LogUtils.e(TAG, "3. 其他应用正在使用蓝牙扫描");
                LogUtils.e(TAG, "4. 蓝牙适配器被禁用或不可用");
                
                // API 31 and above retries once after 1000 ms and reports the result with a toast.
                // Earlier levels list every bonded device instead, without the name filter.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // Android 12+：延迟重试一次扫描
                    rvScannedDevices.postDelayed(() -> {
                        LogUtils.i(TAG, "尝试再次启动扫描...");
                        try {
                            boolean retryStarted = bluetoothAdapter.startDiscovery();
                            if (retryStarted) {
                                LogUtils.i(TAG, "重试启动扫描成功");
                                ToastUtils.showShort("开始扫描蓝牙设备...");
                            } else {
                                LogUtils.e(TAG, "重试启动扫描仍然失败");
                                ToastUtils.showShort("启动扫描失败，请检查蓝牙设置");
                            }
                        } catch (Exception e) {
                            LogUtils.e(TAG, "重试启动扫描异常: " + e.getMessage());
                        }
                    }, 1000);
                } else {
                    // Android 6-11: 扫描失败，改为显示所有已配对设备
                    LogUtils.i(TAG, "扫描失败，改为显示所有已配对设备");
                    // Appends to the scanned list. The MAC check there skips bonded printers that
                    // loadBondedPrinterDevices has already added.
                    loadAllBondedDevices();
                    ToastUtils.showShort("扫描失败，已显示所有已配对设备");
                }
            }
        } catch (SecurityException e) {
            // Thrown when the platform refuses the call for missing permission. Only a log and a
            // toast follow.
            LogUtils.e(TAG, "启动扫描权限异常: " + e.getMessage());
            e.printStackTrace();
            ToastUtils.showShort("权限不足，无法扫描。请检查AndroidManifest.xml中的权限配置");
        } catch (Exception e) {
            LogUtils.e(TAG, "启动扫描异常: " + e.getMessage());
            e.printStackTrace();
            ToastUtils.showShort("启动扫描异常: " + e.getMessage());
        }
    }
    
    /**
     * 加载已配对的打印机设备（使用 BluetoothAdapter.getBondedDevices() 方法）
     */
    private void loadBondedPrinterDevices() {
        // Fills the scanned list with bonded devices whose names pass the printer filter. It runs
        // on every search, before discovery starts.
        if (bluetoothAdapter == null) {
            return;
        }

        // 检查蓝牙连接权限（Android 12+需要）
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT)
                    != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        } else {
            // Pre-31 levels check only BLUETOOTH here. isPrinterDevice still needs location there,
            // so on API 30 with location denied every device fails the filter and none is added.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH)
                    != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }

        try {
            // 获取已配对的设备
            Set<BluetoothDevice> bondedDevices = bluetoothAdapter.getBondedDevices();
            if (bondedDevices == null || bondedDevices.isEmpty()) {
                LogUtils.i(TAG, "没有已配对的设备");
                return;
            }

            LogUtils.i(TAG, "开始加载已配对的设备，共 " + bondedDevices.size() + " 个");

            // 显示名称像打印机或没有名称的已配对设备
            int printerCount = 0;
            for (BluetoothDevice device : bondedDevices) {
                // 过滤掉非打印机设备（如果有明显的特征）
                if (!isPrinterDevice(device, true)) {
                    continue;
                }
                
                String deviceName = device.getName();
                if (TextUtils.isEmpty(deviceName)) {
                    deviceName = "未知设备";
                }
                
                // 检查是否已存在
                if (!deviceIsExist(device.getAddress(), scannedDevicesList)) {
                    BluetoothDeviceBean deviceBean = new BluetoothDeviceBean(
                            deviceName,
                            device.getAddress(),
                            true
                    );
                    scannedDevicesList.add(deviceBean);
                    printerCount++;
                    LogUtils.i(TAG, "添加已配对打印机: " + deviceName + " (" + device.getAddress() + ")");
                }
            }
            
            // One full refresh after the loop, since rows may have been added anywhere in it.
            scannedAdapter.notifyDataSetChanged();
            updateScannedEmptyView();
            LogUtils.i(TAG, "已配对打印机设备加载完成，共 " + printerCount + " 个打印机");
        } catch (Exception e) {
            LogUtils.e(TAG, "加载已配对设备异常: " + e.getMessage());
            e.printStackTrace();
        }
    }
    
    /**
     * 加载所有已配对的设备（Android 6-11扫描失败时使用）
     */
    private void loadAllBondedDevices() {
        // Fallback for pre-31 levels when discovery fails to start: every bonded device is listed,
        // regardless of its name.
        if (bluetoothAdapter == null) {
            return;
        }

        // 检查蓝牙连接权限（Android 12+需要）
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT)
                    != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        } else {
            // Android 6-11 需要 BLUETOOTH 权限
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH)
                    != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }

        try {
            // 获取已配对的设备
            Set<BluetoothDevice> bondedDevices = bluetoothAdapter.getBondedDevices();
            if (bondedDevices == null || bondedDevices.isEmpty()) {
                LogUtils.i(TAG, "没有已配对的设备");
                return;
            }

            LogUtils.i(TAG, "开始加载所有已配对的设备，共 " + bondedDevices.size() + " 个");

            // 添加所有已配对的设备
            int addedCount = 0;
            // No name filter here, so headsets and other non-printer devices appear too.
            for (BluetoothDevice device : bondedDevices) {
                String deviceName = device.getName();
                if (TextUtils.isEmpty(deviceName)) {
                    deviceName = "未知设备";
                }
                
                // 检查是否已存在
                if (!deviceIsExist(device.getAddress(), scannedDevicesList)) {
                    BluetoothDeviceBean deviceBean = new BluetoothDeviceBean(
                            deviceName,
                            device.getAddress(),
                            true
                    );
                    scannedDevicesList.add(deviceBean);
                    addedCount++;
                    LogUtils.i(TAG, "添加已配对设备: " + deviceName + " (" + device.getAddress() + ")");
                }
            }
            
            scannedAdapter.notifyDataSetChanged();
            updateScannedEmptyView();
            LogUtils.i(TAG, "所有已配对设备加载完成，共 " + addedCount + " 个设备");
        } catch (Exception e) {
            LogUtils.e(TAG, "加载已配对设备异常: " + e.getMessage());
            e.printStackTrace();
        }
    }
    
    /**
     * 加载历史连接记录
     */
    private void loadHistoryPrinters() {
        // Only delegates to refreshHistoryConnection.
        refreshHistoryConnection();
    }

    /**
     * 连接打印机
     */
    private void connectPrinter(String macAddress, String deviceName) {
        // An empty MAC stops here with a toast before any permission check or thread starts.
        if (TextUtils.isEmpty(macAddress)) {
            ToastUtils.showShort("MAC地址为空");
            return;
        }
        
        // 检查蓝牙连接权限
        if (!checkBluetoothConnectPermission()) {
            ToastUtils.showShort("需要蓝牙连接权限");
            // The retry runs only after every requested permission is granted, and it calls this
            // method again with the same arguments.
            checkAndRequestPermissions(() -> {
                // 权限授予后再次尝试连接
                connectPrinter(macAddress, deviceName);
            });
            return;
        }

        baseShowLoading("正在连接蓝牙打印机...");

        new Thread(() -> {
            // The connect call runs on a worker thread, and its boolean result is passed back to
            // the UI thread with runOnUiThread.
            boolean success = printer.connect(macAddress);
            
            runOnUiThread(() -> {
                baseHideLoading();
                if (success) {
                    // 保存MAC地址和设备名称
                    SPUtils.getInstance().put("BLUETOOTH_PRINTER_MAC", macAddress);
                    SPUtils.getInstance().put("BLUETOOTH_PRINTER_NAME", deviceName);
                    
                    // 保存到历史记录
                    saveHistoryPrinter(macAddress, deviceName);
                    
                    ToastUtils.showShort("蓝牙打印机连接成功: " + deviceName);
                    
                    // 刷新当前连接和历史连接
                    refreshCurrentConnection();
                    refreshHistoryConnection();
                } else {
                    // On failure nothing is saved and neither list changes.
                    ToastUtils.showShort("蓝牙打印机连接失败，请重试");
                }
            });
        }).start();
    }

    /**
     * 断开打印机连接
     */
    private void disconnectPrinter() {
        // The loading dialog stays until the UI-thread block below hides it.
        baseShowLoading("正在断开连接...");

        new Thread(() -> {
            printer.disconnect();
            // Clearing the saved MAC also disables the bonded-device fallback in
            // refreshCurrentConnection, so the row does not come back on the next onResume.
            SPUtils.getInstance().put("BLUETOOTH_PRINTER_MAC", "");
            SPUtils.getInstance().put("BLUETOOTH_PRINTER_NAME", "");
            
            runOnUiThread(() -> {
                baseHideLoading();
                ToastUtils.showShort("已断开连接");
                
                // 刷新列表（当前连接清空，历史连接保留）
                currentConnectionList.clear();
                currentAdapter.notifyDataSetChanged();
                updateCurrentEmptyView();
                
                // 重新加载历史连接，确保显示最新的历史记录
                refreshHistoryConnection();
            });
        }).start();
    }

    /**
     * 检查设备是否存在
     */
    private boolean deviceIsExist(String macAddress, List<BluetoothDeviceBean> list) {
        // Linear scan comparing MACs with exact, case-sensitive equals. Every bean on the scanned
        // path is built from device.getAddress().
        for (BluetoothDeviceBean bean : list) {
            if (bean.getMacAddress().equals(macAddress)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 更新当前连接空状态视图
     */
    private void updateCurrentEmptyView() {
        // Exactly one of the empty text and the list is visible at a time. The two methods below
        // apply the same rule to their lists.
        if (currentConnectionList.isEmpty()) {
            tvCurrentEmpty.setVisibility(View.VISIBLE);
            rvCurrentConnection.setVisibility(View.GONE);
        } else {
            tvCurrentEmpty.setVisibility(View.GONE);
            rvCurrentConnection.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 更新历史连接空状态视图
     */
    private void updateHistoryEmptyView() {
        if (historyConnectionList.isEmpty()) {
            tvHistoryEmpty.setVisibility(View.VISIBLE);
            rvHistoryConnection.setVisibility(View.GONE);
        } else {
            tvHistoryEmpty.setVisibility(View.GONE);
            rvHistoryConnection.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 更新已扫描设备空状态视图
     */
    private void updateScannedEmptyView() {
        if (scannedDevicesList.isEmpty()) {
            tvScannedEmpty.setVisibility(View.VISIBLE);
            rvScannedDevices.setVisibility(View.GONE);
        } else {
            tvScannedEmpty.setVisibility(View.GONE);
            rvScannedDevices.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        // Rebuilds the current row each time the screen returns, for example after the system
        // dialog for enabling Bluetooth. Before the first grant the adapter is null and the list
        // may show empty.
        super.onResume();
        refreshCurrentConnection();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering is wrapped because an exception here should only be logged and must not
        // stop the discovery cancel below.
        if (bluetoothReceiver != null) {
            try {
                unregisterReceiver(bluetoothReceiver);
            } catch (Exception e) {
                LogUtils.e(TAG, "注销蓝牙广播异常: " + e.getMessage());
            }
        }
        
        // 取消扫描
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_SCAN) 
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Cancels a running discovery so it does not keep running once this screen is gone. Each
        // permission failure is caught and logged.
        if (bluetoothAdapter != null) {
            try {
                if (bluetoothAdapter.isDiscovering() && checkBluetoothScanPermission()) {
                    try {
                        bluetoothAdapter.cancelDiscovery();
                    } catch (SecurityException e) {
                        LogUtils.e(TAG, "取消扫描权限异常: " + e.getMessage());
                    }
                }
            } catch (SecurityException e) {
                LogUtils.e(TAG, "检查扫描状态权限异常: " + e.getMessage());
            } catch (Exception e) {
                LogUtils.e(TAG, "检查扫描状态异常: " + e.getMessage());
            }
        }
    }

    /**
     * 蓝牙设备实体类
     */
    public static class BluetoothDeviceBean {
        /**
         * Holds the display name shown in every row, which may be a placeholder.
         */
        private String deviceName;
        private String macAddress;
        /**
         * True for bonded, history and current rows. False only for unbonded devices added from
         * ACTION_FOUND broadcasts.
         */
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
     * 当前连接适配器
     */
    private static class CurrentConnectionAdapter extends BaseQuickAdapter<BluetoothDeviceBean, BaseViewHolder> {

        public CurrentConnectionAdapter(List<BluetoothDeviceBean> data) {
            super(R.layout.item_bluetooth_printer, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, BluetoothDeviceBean item) {
            // All three adapters share one row layout and differ only in which button they hide.
            // Here connect is hidden and only disconnect is shown.
            helper.setText(R.id.tv_device_name, item.getDeviceName());
            helper.setText(R.id.tv_device_address, item.getMacAddress());
            helper.setGone(R.id.btn_connect, true);
            helper.setGone(R.id.btn_disconnect, false);
        }
    }

    /**
     * 历史连接适配器
     */
    private static class HistoryConnectionAdapter extends BaseQuickAdapter<BluetoothDeviceBean, BaseViewHolder> {

        public HistoryConnectionAdapter(List<BluetoothDeviceBean> data) {
            super(R.layout.item_bluetooth_printer, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, BluetoothDeviceBean item) {
            // History rows show the connect button and hide disconnect. A tap reconnects using the
            // stored MAC and name.
            helper.setText(R.id.tv_device_name, item.getDeviceName());
            helper.setText(R.id.tv_device_address, item.getMacAddress());
            helper.setGone(R.id.btn_connect, false);
            helper.setGone(R.id.btn_disconnect, true);
        }
    }

    /**
     * 已扫描设备适配器
     */
    private static class ScannedDevicesAdapter extends BaseQuickAdapter<BluetoothDeviceBean, BaseViewHolder> {

        public ScannedDevicesAdapter(List<BluetoothDeviceBean> data) {
            super(R.layout.item_bluetooth_printer, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, BluetoothDeviceBean item) {
            // Scanned rows, bonded or not, bind the same way. Each shows only the connect button.
            helper.setText(R.id.tv_device_name, item.getDeviceName());
            helper.setText(R.id.tv_device_address, item.getMacAddress());
            // 已扫描设备：显示连接按钮，隐藏断开按钮
            helper.setGone(R.id.btn_connect, false);
            helper.setGone(R.id.btn_disconnect, true);
        }
    }
}
