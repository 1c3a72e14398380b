/*
 * Manages one classic Bluetooth serial (SPP) connection to a receipt printer through a lazily
 * created singleton, and turns template fields, sales receipts and wholesale bills into printer
 * commands. init must supply a Context before connect is called; connect opens the RFCOMM socket
 * and records its output stream and the device MAC address. Every ESC-style print path then writes
 * through sendBytes, which throws when isConnected is false and closes the socket when a write
 * fails. The receipt and wholesale paths first fetch a print template from the network on a worker
 * thread, wait at most three seconds on a latch, and continue with null or default values when
 * nothing arrives. Receipts are either rendered to a bitmap and sent over a second TSPL connection
 * opened to the stored MAC address, sent as ESC raster data over the socket, or laid out as plain
 * text by a small column engine that counts CJK characters as two columns (32 columns on 58 mm
 * paper, 48 on 80 mm).
 */
package com.galronex.f8laike.utils.printer;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import com.blankj.utilcode.util.LogUtils;
import com.galronex.f8laike.entity.SYUserInfoEntity;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.print.BluetoothPrintTemplateEntity;
import com.galronex.f8laike.entity.print.BluetoothPrintTemplateListEntity;
import com.galronex.f8laike.entity.print.PrintField;
import com.galronex.f8laike.entity.print.PrintItem;
import com.galronex.f8laike.entity.print.PrintTemplate;
import com.galronex.f8laike.entity.sy.SYSalesDetailEntity;
import com.galronex.f8laike.utils.NetworkUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.utils.print.ReceiptBitmapGenerator;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import net.posprinter.IConnectListener;
import net.posprinter.IDeviceConnection;
import net.posprinter.POSConnect;
import net.posprinter.TSPLPrinter;
import net.posprinter.model.AlgorithmType;

/**
 * 芯烨 XP-365B 蓝牙打印机管理工具类
 * 通过经典蓝牙（SPP协议）连接
 */
public class XinyeBluetoothPrinter {
    private static final String TAG = "XinyeBluetoothPrinter";

    // 标准SPP UUID（串口服务）
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    // 经典蓝牙打印机参数
    private static final int PRINTER_WIDTH_MM = 58; // 58mm纸宽
    /**
     * Converts template millimetre values (paper spacing, top margin, left margin) into printer
     * dots for the ESC J feed and ESC $ position commands; the TSPL receipt paths divide by a
     * literal 8.0f instead of reading this constant.
     */
    private static final int DOTS_PER_MM = 8; // 203 DPI = 8点/毫米
    /**
     * 58 mm × 8 dots per mm gives 464 dots across the printable width.
     */
    private static final int PRINTER_WIDTH_DOTS = PRINTER_WIDTH_MM * DOTS_PER_MM; // 464点


    // 蓝牙相关
    private String connectedMacAddress; // 已连接设备的 MAC 地址
    /**
     * Assigned only inside connect and reset to null by closeConnection; isConnected needs this
     * socket to report connected and also needs outputStream to be non-null.
     */
    private BluetoothSocket bluetoothSocket; // 经典蓝牙连接
    /**
     * Taken from the socket only after the socket's connect call returns. It is the single channel
     * that sendBytes writes to, and closeConnection closes it before the socket.
     */
    private OutputStream outputStream; // 经典蓝牙 SPP 输出流

    // Context 用于权限检查（需要在初始化时设置）
    private Context context;

    // 单例模式
    private static XinyeBluetoothPrinter instance;

    /**
     * Keeping the constructor private forces callers through getInstance, so every print method
     * shares the same socket, stream, stored MAC address and Context.
     */
    private XinyeBluetoothPrinter() {
        // 私有构造函数
    }

    /**
     * The outer null check skips locking once the instance exists. The inner check, made while
     * holding the class lock, stops a second construction when two threads pass the outer check at
     * the same moment.
     */
    public static XinyeBluetoothPrinter getInstance() {
        if (instance == null) {
            synchronized (XinyeBluetoothPrinter.class) {
                if (instance == null) {
                    instance = new XinyeBluetoothPrinter();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化（设置Context，用于权限检查）
     *
     * @param context 上下文（建议使用ApplicationContext）
     */
    public void init(Context context) {
        // Stores the Context used for the permission checks and for POSConnect.init in the TSPL
        // receipt paths. connect refuses to run until this has been called with a non-null value.
        this.context = context;
    }

    /**
     * 检查蓝牙权限（Android 12+需要BLUETOOTH_CONNECT权限）
     */
    private boolean checkBluetoothPermission() {
        // With no Context there is nothing to check permissions against, so the method reports
        // false and connect gives up before touching the adapter.
        if (context == null) {
            return false;
        }

        // On API 31 and above only BLUETOOTH_CONNECT is checked. Below that level both legacy
        // permissions, BLUETOOTH and BLUETOOTH_ADMIN, must be granted for the method to return
        // true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Android 12+ 需要 BLUETOOTH_CONNECT 权限
            return ActivityCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT)
                    == PackageManager.PERMISSION_GRANTED;
        } else {
            // Android 12 以下需要 BLUETOOTH 和 BLUETOOTH_ADMIN 权限
            return ActivityCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH)
                    == PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_ADMIN)
                            == PackageManager.PERMISSION_GRANTED;
        }
    }


    /**
     * 通过 MAC 地址连接蓝牙打印机
     *
     * @param macAddress 蓝牙设备MAC地址
     * @return true表示连接成功
     */
    public boolean connect(String macAddress) {
        // The Context check comes first because checkBluetoothPermission would also fail without a
        // Context, and this log message names the real cause.
        if (context == null) {
            LogUtils.e(TAG, "Context未初始化，请先调用init()");
            return false;
        }

        // 检查权限
        if (!checkBluetoothPermission()) {
            LogUtils.e(TAG, "缺少蓝牙权限，请先申请权限");
            return false;
        }

        // 如果已经连接，先断开
        disconnect();

        // The disconnect just above closes any previous socket and clears the stored MAC before
        // the new attempt. A failed attempt therefore always leaves the object disconnected, never
        // still attached to the previous printer.
        try {
            // 通过 MAC 地址使用经典蓝牙 SPP 协议连接
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            // getDefaultAdapter returns null on hardware that has no Bluetooth radio.
            if (bluetoothAdapter == null) {
                LogUtils.e(TAG, "设备不支持蓝牙");
                return false;
            }

            // A switched-off adapter cannot open an RFCOMM socket, so the method returns false
            // here rather than waiting for the connect call to fail.
            if (!bluetoothAdapter.isEnabled()) {
                LogUtils.e(TAG, "蓝牙未开启");
                return false;
            }

            // Android 12+ 权限检查
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // On API 31+ this repeats the BLUETOOTH_CONNECT check right before the adapter
                // calls that require it, so a permission revoked after the first check still ends
                // in a logged false instead of a SecurityException.
                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT)
                        != PackageManager.PERMISSION_GRANTED) {
                    LogUtils.e(TAG, "缺少 BLUETOOTH_CONNECT 权限");
                    return false;
                }
            }

            // getRemoteDevice does not contact the device. A malformed address throws
            // IllegalArgumentException, which the generic catch below turns into a false return.
            BluetoothDevice bluetoothDevice = bluetoothAdapter.getRemoteDevice(macAddress);
            if (bluetoothDevice == null) {
                LogUtils.e(TAG, "未找到蓝牙设备: " + macAddress);
                return false;
            }

            // 再次检查权限（在创建 Socket 之前）
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT)
                        != PackageManager.PERMISSION_GRANTED) {
                    LogUtils.e(TAG, "缺少 BLUETOOTH_CONNECT 权限，无法创建蓝牙连接");
                    return false;
                }
            }

            // The socket uses the standard serial-port service UUID defined above. It is not
            // connected yet; the blocking connect call comes next.
            bluetoothSocket = bluetoothDevice.createRfcommSocketToServiceRecord(SPP_UUID);

            if (bluetoothSocket == null) {
                LogUtils.e(TAG, "创建蓝牙串口失败");
                return false;
            }

            // 连接
            bluetoothSocket.connect();
            // The stream is read only after connect returns without throwing, so both fields are
            // set together and isConnected can become true.
            outputStream = bluetoothSocket.getOutputStream();

            // The MAC is recorded only after a successful connect. The TSPL receipt paths read it
            // back through getConnectedMacAddress to open their own, separate connection to the
            // same printer.
            this.connectedMacAddress = macAddress;

            LogUtils.i(TAG, "蓝牙打印机连接成功: " + macAddress);

            return true;
        } catch (SecurityException e) {
            // In each catch, closeConnection releases a half-opened socket or stream so
            // isConnected reports false. connectedMacAddress is not written on these paths,
            // because its assignment comes after every call that can throw, and disconnect has
            // already cleared it.
            LogUtils.e(TAG, "蓝牙权限异常: " + e.getMessage());
            e.printStackTrace();
            closeConnection();
            return false;
        } catch (IOException e) {
            LogUtils.e(TAG, "连接蓝牙打印机异常: " + e.getMessage());
            e.printStackTrace();
            closeConnection();
            return false;
        } catch (Exception e) {
            LogUtils.e(TAG, "连接蓝牙打印机异常: " + e.getMessage());
            e.printStackTrace();
            closeConnection();
            return false;
        }
    }

    /**
     * 连接打印机异步
     */
    public void connectAsync(String macAddress, ConnectionCallback callback) {
        // The socket connect call blocks, so the work runs on a new thread. The callback is
        // invoked on that worker thread, not on the caller's thread, and receives the same boolean
        // that connect returns.
        new Thread(() -> {
            boolean success = connect(macAddress);
            if (callback != null) {
                callback.onResult(success);
            }
        }).start();
    }

    /**
     * 断开连接
     */
    public void disconnect() {
        // Unlike closeConnection, disconnect also forgets the MAC address, so
        // getConnectedMacAddress returns null afterwards and the TSPL paths stop before opening a
        // connection.
        closeConnection();
        connectedMacAddress = null;
        LogUtils.i(TAG, "已断开蓝牙打印机连接");
    }

    /**
     * 关闭连接资源
     */
    private void closeConnection() {
        // The stream is closed before the socket, each in its own try block, so an exception while
        // closing the stream still lets the socket close. A field is set to null only after its
        // close call returns without throwing. connectedMacAddress is left untouched here.
        try {
            if (outputStream != null) {
                outputStream.close();
                outputStream = null;
            }
        } catch (IOException e) {
            LogUtils.e(TAG, "关闭输出流异常: " + e.getMessage());
        }

        try {
            if (bluetoothSocket != null) {
                bluetoothSocket.close();
                bluetoothSocket = null;
            }
        } catch (IOException e) {
            LogUtils.e(TAG, "关闭蓝牙Socket异常: " + e.getMessage());
        }

    }

    /**
     * 检查是否已连接
     */
    public boolean isConnected() {
        // All three conditions must hold. BluetoothSocket.isConnected reports the socket's local
        // state, so this check does not send anything to the printer.
        return (bluetoothSocket != null && bluetoothSocket.isConnected()) && outputStream != null;
    }

    /**
     * 根据模板打印
     *
     * @param template     打印模板
     * @param printItem    打印项（包含要打印的数据）
     * @param printQuantity 打印数量
     * @return true表示打印成功
     */
    public boolean printByTemplate(PrintTemplate template, PrintItem printItem, int printQuantity) {
        // Nothing is sent when the printer is disconnected or when the template or item is null;
        // each case logs its reason and returns false.
        if (!isConnected()) {
            LogUtils.e(TAG, "打印机未连接");
            return false;
        }

        if (template == null || printItem == null) {
            LogUtils.e(TAG, "模板或打印项为空");
            return false;
        }

        // Any IOException from sendBytes, including a closed socket, stops the whole job and
        // returns false. Bytes sent before the failure have already reached the printer.
        try {
            // 初始化打印机并设置编码系统
            sendBytes(ESCUtil.init_printer());
            // The encoding selection is sent once at the start of the job here, and printText
            // sends it again before every text field.
            sendBytes(ESCUtil.setCodeSystem((byte) 1));

            // 循环打印指定数量
            for (int copy = 0; copy < printQuantity; copy++) {
                // 打印模板中的每个字段
                sendBytes(ESCUtil.alignLeft());
                // Fields are re-read for each copy and printed in list order. A null or empty list
                // still sends the per-copy left alignment and inter-copy spacing, so copies are
                // separated by blank feed only.
                List<PrintField> fields = template.getFields();
                if (fields != null && !fields.isEmpty()) {
                    for (PrintField field : fields) {
                        printField(field, printItem, template);
                    }
                }

                // 如果不是最后一份，添加间距
                if (copy < printQuantity - 1) {
                    // 添加纸张间距（根据模板设置）
                    if (template.getPaperSpacing() > 0) {
                        // 根据间距按点数进纸
                        feedDots((int) (template.getPaperSpacing() * DOTS_PER_MM));
                    }
                }
            }

            // 结束打印：进纸
            sendBytes(ESCUtil.nextLine(3));

            // With a quantity of zero or less the copy loop never runs, yet the init commands and
            // the three-line trailing feed are still sent and the method returns true. Between
            // copies, a paper spacing of 3.5 mm feeds 3.5 × 8 = 28 dots; no spacing follows the
            // last copy.
            LogUtils.i(TAG, "打印完成，数量: " + printQuantity);
            return true;
        } catch (Exception e) {
            LogUtils.e(TAG, "打印异常: " + e.getMessage());
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 打印单个字段
     */
    private void printField(PrintField field, PrintItem printItem, PrintTemplate template) throws IOException {
        // 应用字段的布局和样式
        if (field.isFixedPosition()) {
            // 固定位置打印
            if (field.getTopMargin() > 0) {
                // 垂直间距（转换为点数进纸）
                feedDots((int) (field.getTopMargin() * DOTS_PER_MM));
            }
            // Fixed-position fields first feed their top margin (2.5 mm gives 20 dots) and then
            // move the head horizontally; a margin of zero or less sends nothing for that axis.
            // Fields that are not fixed are aligned left instead of positioned.
            if (field.getLeftMargin() > 0) {
                // 水平位置（转换为点数）
                int dots = mmToDots(field.getLeftMargin());
                // ESC $ sets an absolute position measured from the start of the current line, so
                // the next bytes of text or barcode begin at that dot column.
                setAbsoluteHorizontalPosition(dots);
            }
        } else {
            // 顺序打印
            sendBytes(ESCUtil.alignLeft());
        }

        // 根据字段类型打印内容：0=文本，1=条形码
        if (field.getType() == 0) {
            // Type 0 prints text. Type 1, handled next, prints a barcode; any other type value
            // prints nothing, although the margins above have already been applied.
            printText(field, printItem);
        } else if (field.getType() == 1) {
            printBarcode(field, printItem);
        }
    }

    /**
     * 打印文本字段
     */
    private void printText(PrintField field, PrintItem printItem) throws IOException {
        // 获取字段值
        String fieldValue = getFieldValue(field, printItem);
        // An empty or null value returns before any bytes go out, so no line feed is sent and the
        // field takes no vertical space beyond its top margin.
        if (TextUtils.isEmpty(fieldValue)) {
            return;
        }

        // 设置编码系统，确保中文正确打印
        sendBytes(ESCUtil.setCodeSystem((byte) 1));

        // 应用样式
        if (field.isBold()) {
            // Bold is switched on only for this field and switched off after the line feed. If a
            // send throws in between, bold stays on until the next job's printer initialisation.
            sendBytes(ESCUtil.boldOn());
        }

        // 打印文本（使用 GB18030 编码，失败时改用 UTF-8）
        try {
            // GB18030 is tried first so Chinese text matches the encoding selected above. The
            // UTF-8 branch runs only when the runtime lacks GB18030; each branch ends the field
            // with a 0x0A line feed.
            sendBytes(fieldValue.getBytes("GB18030"));
            sendBytes(new byte[]{0x0A}); // 换行
        } catch (UnsupportedEncodingException e) {
            try {
                sendBytes(fieldValue.getBytes("UTF-8"));
                sendBytes(new byte[]{0x0A});
            } catch (UnsupportedEncodingException e2) {
                LogUtils.e(TAG, "字符编码失败: " + e2.getMessage());
            }
        }

        // 恢复样式
        if (field.isBold()) {
            // Turned off only when it was turned on above, so a non-bold field never sends a
            // bold-off command.
            sendBytes(ESCUtil.boldOff());
        }
    }

    /**
     * 打印条形码字段
     */
    private void printBarcode(PrintField field, PrintItem printItem) throws IOException {
        // 获取条形码内容
        String barcodeData = getBarcodeValue(field, printItem);
        // Empty content means no barcode command is sent at all.
        if (TextUtils.isEmpty(barcodeData)) {
            return;
        }

        // 获取条形码高度
        int barcodeHeight = field.getBarcodeHeight();
        if (barcodeHeight <= 0) {
            // A height of zero or less, including an unset field, falls back to 50 dots; other
            // values pass through to the barcode command unchanged.
            barcodeHeight = 50; // 默认高度 50 点
        }

        // 打印条形码（类型 4）
        sendBytes(ESCUtil.getPrintBarCode(barcodeData,
                4,
                barcodeHeight,
                2,
                2));
    }

    /**
     * 获取字段值
     */
    private String getFieldValue(PrintField field, PrintItem printItem) {
        // Only text fields produce a value here. Fixed text wins over a binding, so a field with
        // fixed text "Price" and binding "sku" prints "Price"; a text field with neither gives "".
        if (field.getType() == 0) {
            // 优先使用固定文本
            if (!TextUtils.isEmpty(field.getFixedText())) {
                return field.getFixedText();
            }
            // 否则使用绑定字段
            if (!TextUtils.isEmpty(field.getBindField())) {
                return getBindFieldValue(field.getBindField(), printItem);
            }
        }
        return "";
    }

    /**
     * 获取绑定字段的值
     */
    private String getBindFieldValue(String bindField, PrintItem printItem) {
        // Each English key and its Chinese label map to the same getter. Unknown keys give "", and
        // a getter returning null is handled by the TextUtils.isEmpty check in printText, so the
        // field is skipped.
        if (printItem == null || TextUtils.isEmpty(bindField)) {
            return "";
        }

        switch (bindField) {
            case "goodsName":
            case "商品名称":
                return printItem.getGoodsName();
            case "goodsCode":
            case "商品编码":
                return printItem.getGoodsCode();
            case "colorName":
            case "颜色":
                return printItem.getColorName();
            case "sizeName":
            case "尺码":
                return printItem.getSizeName();
            case "sku":
            case "SKU":
                return printItem.getSku();
            default:
                return "";
        }
    }

    /**
     * 获取条形码值
     */
    private String getBarcodeValue(PrintField field, PrintItem printItem) {
        // Barcodes accept only the goods-code and SKU bindings, in either naming. Fixed text and
        // other bindings such as the goods name give "", so no barcode is printed for them.
        if (field.getType() != 1) {
            return "";
        }

        if (!TextUtils.isEmpty(field.getBindField())) {
            String bindField = field.getBindField();
            // 条形码绑定商品编码或SKU
            if ("goodsCode".equals(bindField) || "商品编码".equals(bindField)) {
                return printItem.getGoodsCode();
            } else if ("sku".equals(bindField) || "SKU".equals(bindField)) {
                return printItem.getSku();
            }
        }

        return "";
    }

    /**
     * 设置绝对水平位置（使用 ESC $ 命令）
     */
    private void setAbsoluteHorizontalPosition(int dots) throws IOException {
        // ESC $ takes the position as a low byte then a high byte. For 300 dots: 300 = 256 + 44,
        // so the bytes are 0x2C then 0x01.
        byte[] command = new byte[]{
                0x1B, 0x24,  // ESC $
                (byte) (dots & 0xFF),
                (byte) ((dots >> 8) & 0xFF)
        };
        // Positions of 65536 dots or more lose their upper bits in the two-byte encoding above.
        sendBytes(command);
    }

    /**
     * 毫米转换为点数
     */
    private int mmToDots(float mm) {
        // The cast truncates toward zero, so 2.3 mm gives 18.4 and becomes 18 dots.
        return (int) (mm * DOTS_PER_MM);
    }

    /**
     * 按点数进纸（ESC J，每条指令最多 255 点）
     */
    private void feedDots(int dots) throws IOException {
        // Each ESC J can feed at most 255 dots, so larger feeds are split into several commands. A
        // feed of 600 dots sends 255, 255 and then 90; zero or a negative count sends nothing.
        while (dots > 0) {
            int n = Math.min(dots, 255);
            sendBytes(new byte[]{0x1B, 0x4A, (byte) n});
            dots -= n;
        }
    }

    /**
     * 发送字节数据到打印机
     */
    private void sendBytes(byte[] data) throws IOException {
        // Null or empty data returns quietly even when the printer is disconnected, so callers can
        // pass optional command arrays without checking them.
        if (data == null || data.length == 0) {
            return;
        }

        // The connection check happens before any write, so a job whose socket was closed by an
        // earlier failure fails on its next send instead of writing to a closed stream.
        if (!isConnected()) {
            throw new IOException("打印机未连接");
        }

        // 通过经典蓝牙 SPP 的 OutputStream 发送数据
        try {
            // flush follows every write so each command leaves the stream immediately. A text
            // receipt therefore makes many small write and flush pairs, one per command or text
            // fragment.
            outputStream.write(data);
            outputStream.flush();
            LogUtils.d(TAG, "已发送 " + data.length + " 字节数据");
        } catch (IOException e) {
            LogUtils.e(TAG, "发送数据异常: " + e.getMessage());
            // A failed write closes the socket, so isConnected becomes false and every later send
            // in the same job throws before writing. The stored MAC address stays set, so the
            // caller can reconnect to the same address.
            closeConnection();
            throw new IOException("发送数据异常: " + e.getMessage(), e);
        }
    }

    /**
     * 发送字节数据到打印机（公开方法，用于打印测试页等场景）
     *
     * @param data 要发送的字节数据
     * @throws IOException 发送失败时抛出异常
     */
    public void sendBytesDirect(byte[] data) throws IOException {
        // Exposes sendBytes unchanged, including its null and empty no-op and its IOException when
        // disconnected or when a write fails.
        sendBytes(data);
    }

    /**
     * 打印测试页（简单打印测试，用于调试连接是否正常）
     *
     * @return true表示打印成功
     */
    public boolean printTestPage() {
        // Uses the same connection and encoding setup as printByTemplate, but prints fixed lines,
        // so it only tests the link and the printer's text and barcode handling.
        if (!isConnected()) {
            LogUtils.e(TAG, "打印机未连接");
            return false;
        }

        try {
            // 初始化打印机并设置编码
            sendBytes(ESCUtil.init_printer());
            sendBytes(ESCUtil.setCodeSystem((byte) 1));

            // 打印测试内容
            sendBytes(ESCUtil.alignCenter());
            sendBytes(ESCUtil.boldOn());
            try {
                // When GB18030 is unavailable an ASCII title is sent with the platform default
                // charset instead.
                sendBytes("芯烨XP-365B测试页".getBytes("GB18030"));
            } catch (UnsupportedEncodingException e) {
                sendBytes("Xinye XP-365B Test".getBytes());
            }
            sendBytes(new byte[]{0x0A});
            sendBytes(ESCUtil.boldOff());

            sendBytes(ESCUtil.alignLeft());
            sendBytes(ESCUtil.nextLine(1));

            // 打印打印机信息
            String[] lines = {
                    "打印机型号: XP-365B",
                    "连接方式: 蓝牙",
                    "纸张宽度: 58mm",
                    "测试时间: " + System.currentTimeMillis()
            };

            // Each line is encoded separately and followed by its own line feed; the test time is
            // the raw millisecond value of System.currentTimeMillis.
            for (String line : lines) {
                try {
                    sendBytes(line.getBytes("GB18030"));
                } catch (UnsupportedEncodingException e) {
                    sendBytes(line.getBytes());
                }
                sendBytes(new byte[]{0x0A});
            }

            sendBytes(ESCUtil.nextLine(2));

            // 打印条形码测试
            sendBytes(ESCUtil.alignCenter());
            // The barcode uses the same type, height and width arguments as template barcodes, so
            // a successful test page confirms that those barcode settings print.
            sendBytes(ESCUtil.getPrintBarCode("123456789012", 4, 50, 2, 2));
            sendBytes(new byte[]{0x0A});

            // 结束打印
            sendBytes(ESCUtil.nextLine(3));

            LogUtils.i(TAG, "测试页打印完成");
            return true;
        } catch (Exception e) {
            LogUtils.e(TAG, "打印测试页异常: " + e.getMessage());
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Set by connect only on success and cleared by disconnect. It is not cleared when a send
     * failure closes the socket, so it can be non-null while isConnected is false.
     */
    public String getConnectedMacAddress() {
        return connectedMacAddress;
    }

    /**
     * 打印小票（使用 TSPL 命令格式，固定打印 1 份）
     *
     * @param entity SYSalesDetailEntity 数据（包含交易流水、明细、支付信息等）
     */
    public void printCopies(SYSalesDetailEntity entity) {
        // These checks run on the caller's thread; everything after the config logging runs on a
        // new worker thread, so the method returns before anything prints.
        if (!isConnected()) {
            LogUtils.e(TAG, "打印机未连接");
            return;
        }

        if (entity == null || entity.getData() == null) {
            LogUtils.e(TAG, "打印数据为空");
            return;
        }

        // 读取打印份数配置（仅记录日志，TSPL 方式固定打印 1 份）
        SYUserInfoEntity.DataBeanX syUserInfo = UserManager.getSYUserInfo();
        if (syUserInfo != null) {
            SYUserInfoEntity.DataBeanX.ZdkzbBean zdkzb = syUserInfo.getZdkzb();
            if (zdkzb != null) {
                String dyslStr = zdkzb.getDysl();
                LogUtils.i(TAG, "获取打印份数配置 dysl: " + dyslStr);
                if (!TextUtils.isEmpty(dyslStr)) {
                    try {
                        int count = Integer.parseInt(dyslStr);
                        if (count < 1) {
                            LogUtils.w(TAG, "打印份数小于1，使用默认值1");
                            count = 1;
                        }
                        LogUtils.i(TAG, "解析打印份数: " + count);
                    } catch (NumberFormatException e) {
                        LogUtils.w(TAG, "打印份数格式错误，使用默认值1: " + e.getMessage());
                    }
                } else {
                    LogUtils.i(TAG, "打印份数配置为空，使用默认值1");
                }
            } else {
                LogUtils.i(TAG, "zdkzb 为空，使用默认值1");
            }
        } else {
            LogUtils.i(TAG, "syUserInfo 为空，使用默认值1");
        }
        LogUtils.i(TAG, "最终打印份数: 1");

        // 在子线程中执行打印（避免阻塞主线程）
        new Thread(() -> {
            // Declared outside the try so the finally block can close the TSPL connection whatever
            // path the job takes after the connection was created.
            IDeviceConnection tsplConnection = null;
            try {
                // 获取小票模板（从接口获取，type_print=1 表示小票模板）
                String header = null;
                String footer = null;
                // The shop code selects which shop's template list the request returns.
                String shopCode = UserManager.getSYUserShopCode();
                try {
                    // The latch starts at one and both callbacks count it down, so await returns
                    // as soon as either callback fires or after three seconds.
                    final CountDownLatch templateLatch = new CountDownLatch(1);
                    // Single-element arrays let the anonymous callback, which may run on another
                    // thread, hand results to this worker thread, which reads them after await.
                    final String[] headerResult = new String[]{null};
                    final String[] footerResult = new String[]{null};

                    NetworkUtils.getBluetoothPrintTemplateList(shopCode, new NetworkUtils.ApiCallback<BluetoothPrintTemplateListEntity>() {
                        @Override
                        public void onSuccess(BluetoothPrintTemplateListEntity response) {
                            if (response != null && response.getStatus() == 1 && response.getData() != null) {
                                // 查找小票模板（type_print=1）
                                for (BluetoothPrintTemplateEntity template : response.getData()) {
                                    // The first template whose print type is "1" wins: its name
                                    // becomes the header and its content the footer, and the loop
                                    // stops.
                                    if ("1".equals(template.getPrintType())) {
                                        headerResult[0] = template.getTemplateName();
                                        footerResult[0] = template.getTemplateContent();
                                        LogUtils.i(TAG, "从接口获取小票模板: header=" + headerResult[0] + ", footer=" + footerResult[0]);
                                        break;
                                    }
                                }
                            }
                            // countDown also runs when the status is not 1 or the data list is
                            // null, in which case header and footer stay null.
                            templateLatch.countDown();
                        }

                        @Override
                        public void onFailure(Throwable throwable) {
                            LogUtils.e(TAG, "获取小票模板失败: " + throwable.getMessage());
                            templateLatch.countDown();
                        }
                    });

                    // 等待模板获取完成（最多3秒）
                    templateLatch.await(3, TimeUnit.SECONDS);
                    // The results are read whether await finished or timed out. If the callback
                    // has not run yet, header and footer are null and the bitmap generator
                    // receives nulls.
                    header = headerResult[0];
                    footer = footerResult[0];
                } catch (Exception e) {
                    LogUtils.e(TAG, "获取小票模板异常: " + e.getMessage());
                }

                // 生成小票 Bitmap（不分页，作为整体）
                Bitmap receiptBitmap = ReceiptBitmapGenerator.generateReceiptBitmap(entity, header, footer);
                // A null bitmap ends the job before any connection is created, so the finally
                // block has nothing to close.
                if (receiptBitmap == null) {
                    LogUtils.e(TAG, "生成小票 Bitmap 失败");
                    return;
                }

                int receiptWidth = receiptBitmap.getWidth();
                int receiptHeight = receiptBitmap.getHeight();
                LogUtils.i(TAG, "生成小票 Bitmap 成功: " + receiptWidth + "x" + receiptHeight);

                // 初始化 POSPrinter
                POSConnect.init(context);

                // 获取已连接的 MAC 地址
                String currentMacAddress = getConnectedMacAddress();
                // The TSPL connection is opened by MAC address, separately from the SPP socket
                // held in bluetoothSocket; a null MAC here means connect never succeeded or
                // disconnect was called since.
                if (TextUtils.isEmpty(currentMacAddress)) {
                    LogUtils.e(TAG, "未获取到已连接的 MAC 地址");
                    return;
                }

                // 创建设备连接（设备类型 2）
                tsplConnection = POSConnect.createDevice(2);
                // A null device returns before connecting; tsplConnection is null, so the finally
                // block skips closing it.
                if (tsplConnection == null) {
                    LogUtils.e(TAG, "创建连接失败");
                    return;
                }

                // 连接设备（使用 MAC 地址）
                boolean[] connected = {false};
                // The listener writes these arrays and the loop below polls them, so they carry
                // the connection result from the callback back to this thread.
                String[] errorMsg = {null};
                // Result code 0 marks success; any other code records its message so the timeout
                // check below can report it instead of a plain timeout.
                IConnectListener tsplListener = (code, connInfo, message) -> {
                    LogUtils.i(TAG, "TSPL 连接回调: code=" + code + ", msg=" + message);
                    if (code == 0) {
                        connected[0] = true;
                        LogUtils.i(TAG, "TSPL 连接成功");
                    } else {
                        errorMsg[0] = message;
                        LogUtils.e(TAG, "TSPL 连接失败: code=" + code + ", msg=" + message);
                    }
                };

                // 连接设备
                tsplConnection.connect(currentMacAddress, tsplListener);

                // 等待连接完成（最多5秒）
                int waitCount = 0;
                // Polls every 100 ms for at most 50 rounds, about five seconds. A failure code
                // does not end the wait early; the loop keeps polling until the timeout.
                while (!connected[0] && waitCount < 50) {
                    Thread.sleep(100);
                    waitCount++;
                }

                // Without a success code the job stops; the message is the listener's error text
                // when one arrived, otherwise the timeout text.
                if (!connected[0]) {
                    LogUtils.e(TAG, "TSPL 连接失败: " + (errorMsg[0] != null ? errorMsg[0] : "连接超时"));
                    return;
                }

                // The printer wrapper and all segment commands below share this single connection,
                // which the finally block closes.
                final IDeviceConnection finalConnection = tsplConnection;
                final TSPLPrinter finalTsplPrinter = new TSPLPrinter(finalConnection);
                LogUtils.i(TAG, "开始打印，共 1 份");

                // 小票物理宽度：70mm
                final float RECEIPT_WIDTH_MM = 70.0f;

                // 每段最大高度（点数）
                final int MAX_SEGMENT_HEIGHT_DOTS = 1360;
                
                // 如果小票高度超过最大段高度，需要分开打印
                if (receiptHeight > MAX_SEGMENT_HEIGHT_DOTS) {
                    // 计算需要分成几段打印
                    int totalSegments = (int) Math.ceil(receiptHeight / 1360.0);
                    // Tall receipts are split into slices of at most 1360 dots. For a 3000-dot
                    // bitmap, ceil(3000 / 1360) = 3 slices of 1360, 1360 and 280 dots.
                    LogUtils.i(TAG, "小票高度 " + receiptHeight + " 点超过 " + MAX_SEGMENT_HEIGHT_DOTS + " 点，将分成 " + totalSegments + " 段打印");

                    // 分段打印
                    for (int segment = 0; segment < totalSegments; segment++) {
                        // Each slice starts where the previous one ended, so slice 2 of the
                        // example begins at row 1360 and slice 3 at row 2720.
                        int startY = segment * MAX_SEGMENT_HEIGHT_DOTS;
                        // Only the last slice can be shorter: 3000 − 2720 = 280 rows in the
                        // example.
                        int segmentHeight = Math.min(MAX_SEGMENT_HEIGHT_DOTS, receiptHeight - startY);

                        // 从完整小票 Bitmap 中提取当前段
                        Bitmap segmentBitmap = Bitmap.createBitmap(receiptBitmap, 0, startY, receiptWidth, segmentHeight);
                        
                        // The slice is cut at full receipt width, so a mismatch here is only
                        // logged and printing continues with the slice's own width.
                        int segmentWidth = segmentBitmap.getWidth();
                        if (segmentWidth != receiptWidth) {
                            LogUtils.w(TAG, "分段 Bitmap 宽度不一致: segmentWidth=" + segmentWidth + ", receiptWidth=" + receiptWidth);
                        }
                        
                        // 计算当前段的物理高度（毫米）
                        float segmentHeightMm = segmentHeight / 8.0f;

                        // Page height in millimetres is dots divided by 8, so a 1360-dot slice
                        // becomes a 170 mm page and the 280-dot tail a 35 mm page. In the command
                        // chain that follows, each slice is its own TSPL job: page size, zero gap
                        // for continuous paper, buffer clear, bitmap at the origin with threshold
                        // conversion, then one print.
                        LogUtils.i(TAG, "准备打印第 1 份，第 " + (segment + 1) + "/" + totalSegments + " 段，纸张尺寸: " + RECEIPT_WIDTH_MM + "mm x " + segmentHeightMm + "mm, Bitmap尺寸: " + segmentWidth + "x" + segmentHeight);

                        // 连续纸（无间隙），一次性完成设置和打印
                        finalTsplPrinter.sizeMm(RECEIPT_WIDTH_MM, segmentHeightMm).gapMm(0.0, 0.0).cls().bitmap(0, 0, 0, segmentWidth, segmentBitmap, AlgorithmType.Threshold).print(1);
                        // The slice has already been printed, so it can be recycled; the full
                        // receipt bitmap it was cut from stays alive for the following slices.
                        LogUtils.i(TAG, "第 " + (segment + 1) + " 段打印指令已发送");
                        
                        // 回收当前段的 Bitmap
                        if (segmentBitmap != null && !segmentBitmap.isRecycled()) {
                            segmentBitmap.recycle();
                        }

                        // 每段之间延迟，确保打印顺序
                        if (segment < totalSegments - 1) {
                            // A one-second pause between slices, none after the last, so a
                            // three-slice receipt adds two seconds before the connection is
                            // closed.
                            Thread.sleep(1000);
                        }
                    }
                } else {
                    // 小票高度不超过最大段高度，直接打印整张
                    // 计算 Bitmap 的实际物理高度（毫米），8 点/毫米
                    float bitmapHeightMm = receiptHeight / 8.0f;
                    
                    // A bitmap up to 1360 dots tall prints as one page; 800 dots gives an 800 / 8
                    // = 100 mm page.
                    LogUtils.i(TAG, "准备打印第 1 份，纸张尺寸: " + RECEIPT_WIDTH_MM + "mm x " + bitmapHeightMm + "mm");

                    // 连续纸（无间隙），一次性完成设置和打印
                    finalTsplPrinter.sizeMm(RECEIPT_WIDTH_MM, bitmapHeightMm).gapMm(0.0, 0.0).cls().bitmap(0, 0, 0, receiptWidth, receiptBitmap, AlgorithmType.Threshold).print(1);
                    LogUtils.i(TAG, "小票打印指令已发送，第 " + 1 + " 份");
                }

                // "1 copy" is fixed in these messages because this path prints each page exactly
                // once.
                LogUtils.i(TAG, "所有打印指令已发送完成，共 1 份");

                // 回收 Bitmap
                if (receiptBitmap != null && !receiptBitmap.isRecycled()) {
                    // The full bitmap is recycled only on this success path; early returns and
                    // exceptions skip recycling.
                    receiptBitmap.recycle();
                }

                LogUtils.i(TAG, "小票打印完成");
            } catch (Exception e) {
                LogUtils.e(TAG, "打印小票异常: " + e.getMessage());
                e.printStackTrace();
            } finally {
                // 关闭连接（延迟一下确保打印完成）
                if (tsplConnection != null) {
                    // The 200 ms pause before closing gives the printer time to receive the last
                    // job. This also runs for the early returns that happen after the device was
                    // created, such as a connection timeout.
                    try {
                        Thread.sleep(200);
                        tsplConnection.close();
                        LogUtils.i(TAG, "TSPL 连接已关闭");
                    } catch (Exception e) {
                        LogUtils.e(TAG, "关闭连接异常: " + e.getMessage());
                    }
                }
            }
        }).start();
    }

    /**
     * 打印小票（使用 TSPL 命令格式，固定打印 1 份）- 带完成回调
     *
     * @param entity   SYSalesDetailEntity 数据（包含交易流水、明细、支付信息等）
     * @param onFinish 打印结束后的回调（在打印线程中执行）
     */
    public void printCopies(SYSalesDetailEntity entity, Runnable onFinish) {
        // This overload differs from the one above in segment height (960 dots) and in calling
        // onFinish. When a guard fails, onFinish runs synchronously on the caller's thread before
        // the method returns.
        if (!isConnected()) {
            LogUtils.e(TAG, "打印机未连接");
            if (onFinish != null) onFinish.run();
            return;
        }

        // As with the connection guard, onFinish runs right here on the caller's thread, so the
        // caller hears about an empty entity immediately.
        if (entity == null || entity.getData() == null) {
            LogUtils.e(TAG, "打印数据为空");
            if (onFinish != null) onFinish.run();
            return;
        }

        // 读取打印份数配置（仅记录日志，TSPL 方式固定打印 1 份）
        SYUserInfoEntity.DataBeanX syUserInfo = UserManager.getSYUserInfo();
        if (syUserInfo != null) {
            SYUserInfoEntity.DataBeanX.ZdkzbBean zdkzb = syUserInfo.getZdkzb();
            if (zdkzb != null) {
                String dyslStr = zdkzb.getDysl();
                LogUtils.i(TAG, "获取打印份数配置 dysl: " + dyslStr);
                if (!TextUtils.isEmpty(dyslStr)) {
                    try {
                        int count = Integer.parseInt(dyslStr);
                        if (count < 1) {
                            LogUtils.w(TAG, "打印份数小于1，使用默认值1");
                            count = 1;
                        }
                        LogUtils.i(TAG, "解析打印份数: " + count);
                    } catch (NumberFormatException e) {
                        LogUtils.w(TAG, "打印份数格式错误，使用默认值1: " + e.getMessage());
                    }
                } else {
                    LogUtils.i(TAG, "打印份数配置为空，使用默认值1");
                }
            } else {
                LogUtils.i(TAG, "zdkzb 为空，使用默认值1");
            }
        } else {
            LogUtils.i(TAG, "syUserInfo 为空，使用默认值1");
        }
        LogUtils.i(TAG, "最终打印份数: 1");

        // 在子线程中执行打印（避免阻塞主线程）
        new Thread(() -> {
            // Declared outside the try so the finally block can both close the connection and then
            // run onFinish on the worker thread.
            IDeviceConnection tsplConnection = null;
            try {
                // 获取小票模板（从接口获取，type_print=1 表示小票模板）
                String header = null;
                String footer = null;
                String shopCode = UserManager.getSYUserShopCode();
                try {
                    // Same template fetch as the overload above: first print type "1" template,
                    // waiting at most three seconds.
                    final CountDownLatch templateLatch = new CountDownLatch(1);
                    final String[] headerResult = new String[]{null};
                    final String[] footerResult = new String[]{null};

                    NetworkUtils.getBluetoothPrintTemplateList(shopCode, new NetworkUtils.ApiCallback<BluetoothPrintTemplateListEntity>() {
                        @Override
                        public void onSuccess(BluetoothPrintTemplateListEntity response) {
                            if (response != null && response.getStatus() == 1 && response.getData() != null) {
                                // 查找小票模板（type_print=1）
                                for (BluetoothPrintTemplateEntity template : response.getData()) {
                                    if ("1".equals(template.getPrintType())) {
                                        headerResult[0] = template.getTemplateName();
                                        footerResult[0] = template.getTemplateContent();
                                        LogUtils.i(TAG, "从接口获取小票模板: header=" + headerResult[0] + ", footer=" + footerResult[0]);
                                        break;
                                    }
                                }
                            }
                            templateLatch.countDown();
                        }

                        @Override
                        public void onFailure(Throwable throwable) {
                            LogUtils.e(TAG, "获取小票模板失败: " + throwable.getMessage());
                            templateLatch.countDown();
                        }
                    });

                    // 等待模板获取完成（最多3秒）
                    templateLatch.await(3, TimeUnit.SECONDS);
                    // On timeout these can be null, and the bitmap generator receives them as they
                    // are.
                    header = headerResult[0];
                    footer = footerResult[0];
                } catch (Exception e) {
                    LogUtils.e(TAG, "获取小票模板异常: " + e.getMessage());
                }

                // 生成小票 Bitmap（不分页，作为整体）
                Bitmap receiptBitmap = ReceiptBitmapGenerator.generateReceiptBitmap(entity, header, footer);
                // Returning here still reaches the finally block, so onFinish runs even though
                // nothing was printed.
                if (receiptBitmap == null) {
                    LogUtils.e(TAG, "生成小票 Bitmap 失败");
                    return;
                }

                int receiptWidth = receiptBitmap.getWidth();
                int receiptHeight = receiptBitmap.getHeight();
                LogUtils.i(TAG, "生成小票 Bitmap 成功: " + receiptWidth + "x" + receiptHeight);

                // 初始化 POSPrinter
                POSConnect.init(context);

                // 获取已连接的 MAC 地址
                String currentMacAddress = getConnectedMacAddress();
                // An empty MAC returns through finally as well; no connection exists yet, so only
                // onFinish runs there.
                if (TextUtils.isEmpty(currentMacAddress)) {
                    LogUtils.e(TAG, "未获取到已连接的 MAC 地址");
                    return;
                }

                // 创建设备连接（设备类型 2）
                tsplConnection = POSConnect.createDevice(2);
                if (tsplConnection == null) {
                    LogUtils.e(TAG, "创建连接失败");
                    return;
                }

                // 连接设备（使用 MAC 地址）
                boolean[] connected = {false};
                String[] errorMsg = {null};
                // Code 0 marks success; other codes keep their message for the log after the wait.
                IConnectListener tsplListener = (code, connInfo, message) -> {
                    LogUtils.i(TAG, "TSPL 连接回调: code=" + code + ", msg=" + message);
                    if (code == 0) {
                        connected[0] = true;
                        LogUtils.i(TAG, "TSPL 连接成功");
                    } else {
                        errorMsg[0] = message;
                        LogUtils.e(TAG, "TSPL 连接失败: code=" + code + ", msg=" + message);
                    }
                };

                // 连接设备
                tsplConnection.connect(currentMacAddress, tsplListener);

                // 等待连接完成（最多5秒）
                int waitCount = 0;
                // Same polling as above: up to 50 rounds of 100 ms, about five seconds.
                while (!connected[0] && waitCount < 50) {
                    Thread.sleep(100);
                    waitCount++;
                }

                if (!connected[0]) {
                    LogUtils.e(TAG, "TSPL 连接失败: " + (errorMsg[0] != null ? errorMsg[0] : "连接超时"));
                    return;
                }

                // The wrapper is created directly on tsplConnection; the connection is still
                // closed in finally.
                final TSPLPrinter finalTsplPrinter = new TSPLPrinter(tsplConnection);
                LogUtils.i(TAG, "开始打印，共 1 份");

                // 小票物理宽度：70mm
                final float RECEIPT_WIDTH_MM = 70.0f;

                // 每段最大高度（点数）
                final int MAX_SEGMENT_HEIGHT_DOTS = 960;
                
                // 如果小票高度超过最大段高度，需要分开打印
                if (receiptHeight > MAX_SEGMENT_HEIGHT_DOTS) {
                    // 计算需要分成几段打印
                    int totalSegments = (int) Math.ceil(receiptHeight / 960.0);
                    // Slices here are at most 960 dots. A 2500-dot bitmap needs ceil(2500 / 960) =
                    // 3 slices: 960, 960 and 580 dots.
                    LogUtils.i(TAG, "小票高度 " + receiptHeight + " 点超过 " + MAX_SEGMENT_HEIGHT_DOTS + " 点，将分成 " + totalSegments + " 段打印");

                    // 分段打印
                    for (int segment = 0; segment < totalSegments; segment++) {
                        // Slice starts in the example are rows 0, 960 and 1920.
                        int startY = segment * MAX_SEGMENT_HEIGHT_DOTS;
                        int segmentHeight = Math.min(MAX_SEGMENT_HEIGHT_DOTS, receiptHeight - startY);

                        // 从完整小票 Bitmap 中提取当前段
                        Bitmap segmentBitmap = Bitmap.createBitmap(receiptBitmap, 0, startY, receiptWidth, segmentHeight);
                        
                        int segmentWidth = segmentBitmap.getWidth();
                        if (segmentWidth != receiptWidth) {
                            LogUtils.w(TAG, "分段 Bitmap 宽度不一致: segmentWidth=" + segmentWidth + ", receiptWidth=" + receiptWidth);
                        }
                        
                        // 计算当前段的物理高度（毫米）
                        float segmentHeightMm = segmentHeight / 8.0f;

                        // A 960-dot slice becomes a 120 mm page and the 580-dot tail a 72.5 mm
                        // page.
                        LogUtils.i(TAG, "准备打印第 1 份，第 " + (segment + 1) + "/" + totalSegments + " 段，纸张尺寸: " + RECEIPT_WIDTH_MM + "mm x " + segmentHeightMm + "mm, Bitmap尺寸: " + segmentWidth + "x" + segmentHeight);

                        // 连续纸（无间隙），一次性完成设置和打印
                        finalTsplPrinter.sizeMm(RECEIPT_WIDTH_MM, segmentHeightMm).gapMm(0.0, 0.0).cls().bitmap(0, 0, 0, segmentWidth, segmentBitmap, AlgorithmType.Threshold).print(1);
                        LogUtils.i(TAG, "第 " + (segment + 1) + " 段打印指令已发送");
                        
                        // 回收当前段的 Bitmap
                        if (segmentBitmap != null && !segmentBitmap.isRecycled()) {
                            // Recycling each slice right after its print keeps only the full
                            // bitmap and one slice in memory at a time.
                            segmentBitmap.recycle();
                        }

                        // 每段之间延迟，确保打印顺序
                        if (segment < totalSegments - 1) {
                            // One second between slices; no pause after the last one.
                            Thread.sleep(1000);
                        }
                    }
                } else {
                    // 小票高度不超过最大段高度，直接打印整张
                    // 计算 Bitmap 的实际物理高度（毫米），8 点/毫米
                    float bitmapHeightMm = receiptHeight / 8.0f;
                    
                    // A bitmap up to 960 dots tall prints as one page; 720 dots gives 90 mm.
                    LogUtils.i(TAG, "准备打印第 1 份，纸张尺寸: " + RECEIPT_WIDTH_MM + "mm x " + bitmapHeightMm + "mm");

                    // 连续纸（无间隙），一次性完成设置和打印
                    finalTsplPrinter.sizeMm(RECEIPT_WIDTH_MM, bitmapHeightMm).gapMm(0.0, 0.0).cls().bitmap(0, 0, 0, receiptWidth, receiptBitmap, AlgorithmType.Threshold).print(1);
                    LogUtils.i(TAG, "小票打印指令已发送，第 " + 1 + " 份");
                }

                LogUtils.i(TAG, "所有打印指令已发送完成，共 1 份");

                // 回收 Bitmap
                if (receiptBitmap != null && !receiptBitmap.isRecycled()) {
                    // Reached only when printing finished without an exception.
                    receiptBitmap.recycle();
                }

                LogUtils.i(TAG, "小票打印完成");
            } catch (Exception e) {
                LogUtils.e(TAG, "打印小票异常: " + e.getMessage());
                e.printStackTrace();
            } finally {
                // 关闭连接（延迟一下确保打印完成）
                if (tsplConnection != null) {
                    try {
                        // Closing waits 200 ms after the last command, and it happens before
                        // onFinish runs, so the connection is closed by the time the caller is
                        // notified.
                        Thread.sleep(200);
                        tsplConnection.close();
                        LogUtils.i(TAG, "TSPL 连接已关闭");
                    } catch (Exception e) {
                        LogUtils.e(TAG, "关闭连接异常: " + e.getMessage());
                    }
                }
                // 通知调用方打印结束
                if (onFinish != null) {
                    // Runs on the worker thread after every path through the try, including the
                    // early returns (bitmap null, no MAC, device or connection failure) and any
                    // exception.
                    onFinish.run();
                }
            }
        }).start();
    }

    /**
     * 使用 POS 命令打印小票（位图方式）
     *
     * @param entity SYSalesDetailEntity 数据（包含交易流水、明细、支付信息等）
     */
    public void printCopiesByPos(SYSalesDetailEntity entity) {
        // This path sends raster data over the same SPP socket used by sendBytes rather than
        // opening a TSPL connection, so it needs only isConnected.
        if (!isConnected()) {
            LogUtils.e(TAG, "打印机未连接");
            return;
        }

        if (entity == null || entity.getData() == null) {
            LogUtils.e(TAG, "打印数据为空");
            return;
        }

        // 获取打印份数配置
        int count;
        // The copy count comes from the dysl setting. Missing user info, missing settings, an
        // empty value or a value that does not parse all give 1, and parsed values below 1 become
        // 1; "3" gives three copies.
        SYUserInfoEntity.DataBeanX syUserInfo = UserManager.getSYUserInfo();
        if (syUserInfo != null) {
            SYUserInfoEntity.DataBeanX.ZdkzbBean zdkzb = syUserInfo.getZdkzb();
            if (zdkzb != null) {
                String dyslStr = zdkzb.getDysl();
                LogUtils.i(TAG, "获取打印份数配置 dysl: " + dyslStr);
                if (!TextUtils.isEmpty(dyslStr)) {
                    try {
                        count = Integer.parseInt(dyslStr);
                        if (count < 1) {
                            // 确保至少打印1份
                            LogUtils.w(TAG, "打印份数小于1，使用默认值1");
                            count = 1;
                        }
                        LogUtils.i(TAG, "解析打印份数: " + count);
                    } catch (NumberFormatException e) {
                        LogUtils.w(TAG, "打印份数格式错误，使用默认值1: " + e.getMessage());
                        count = 1;
                    }
                } else {
                    LogUtils.i(TAG, "打印份数配置为空，使用默认值1");
                    count = 1;
                }
            } else {
                LogUtils.i(TAG, "zdkzb 为空，使用默认值1");
                count = 1;
            }
        } else {
            LogUtils.i(TAG, "syUserInfo 为空，使用默认值1");
            count = 1;
        }
        LogUtils.i(TAG, "最终打印份数: " + count);
        // Copied into a final variable because the lambda below can capture only effectively final
        // locals.
        final int printCount = count;

        // 在子线程中执行打印
        new Thread(() -> {
            // There is no finally here because no extra connection is opened; all bytes go through
            // sendBytes.
            try {
                // 获取小票模板
                String header = null;
                String footer = null;
                String shopCode = UserManager.getSYUserShopCode();
                try {
                    final CountDownLatch templateLatch = new CountDownLatch(1);
                    final String[] headerResult = new String[]{null};
                    final String[] footerResult = new String[]{null};

                    NetworkUtils.getBluetoothPrintTemplateList(shopCode, new NetworkUtils.ApiCallback<BluetoothPrintTemplateListEntity>() {
                        @Override
                        public void onSuccess(BluetoothPrintTemplateListEntity response) {
                            if (response != null && response.getStatus() == 1 && response.getData() != null) {
                                for (BluetoothPrintTemplateEntity template : response.getData()) {
                                    if ("1".equals(template.getPrintType())) {
                                        headerResult[0] = template.getTemplateName();
                                        footerResult[0] = template.getTemplateContent();
                                        LogUtils.i(TAG, "从接口获取小票模板: header=" + headerResult[0] + ", footer=" + footerResult[0]);
                                        break;
                                    }
                                }
                            }
                            templateLatch.countDown();
                        }

                        @Override
                        public void onFailure(Throwable throwable) {
                            LogUtils.e(TAG, "获取小票模板失败: " + throwable.getMessage());
                            templateLatch.countDown();
                        }
                    });

                    // Same three-second wait as the TSPL paths; on timeout header and footer may
                    // be null when passed to the generator.
                    templateLatch.await(3, TimeUnit.SECONDS);
                    header = headerResult[0];
                    footer = footerResult[0];
                } catch (Exception e) {
                    LogUtils.e(TAG, "获取小票模板异常: " + e.getMessage());
                }

                // 生成小票 Bitmap
                Bitmap receiptBitmap = ReceiptBitmapGenerator.generateReceiptBitmap(entity, header, footer);
                if (receiptBitmap == null) {
                    LogUtils.e(TAG, "生成小票 Bitmap 失败");
                    return;
                }

                int receiptWidth = receiptBitmap.getWidth();
                int receiptHeight = receiptBitmap.getHeight();
                LogUtils.i(TAG, "生成小票 Bitmap 成功: " + receiptWidth + "x" + receiptHeight);

                // 将 Bitmap 转换为 ESC 格式的位图数据（只转换一次，重复使用）
                long startTime = System.currentTimeMillis();
                // The bitmap is converted to raster command bytes once, and every copy reuses the
                // same array.
                byte[] bitmapData = ESCUtil.printBitmap(receiptBitmap);
                long conversionTime = System.currentTimeMillis() - startTime;
                LogUtils.i(TAG, "Bitmap 转换耗时: " + conversionTime + "ms, 数据大小: " + bitmapData.length + " 字节");

                // 如果转换时间过长，记录警告
                if (conversionTime > 1000) {
                    // The warning is only logged; printing continues regardless of conversion
                    // time.
                    LogUtils.w(TAG, "警告：Bitmap 转换耗时过长（" + conversionTime + "ms），可能导致打印卡顿");
                }

                // 初始化打印机的指令（只发送一次）
                byte[] initCommands = BytesUtil.byteMerger(
                        ESCUtil.init_printer(),
                        ESCUtil.setCodeSystem((byte) 1)
                );
                // Printer reset, encoding selection and default line spacing are joined once and
                // prepended only to the first copy's data.
                initCommands = BytesUtil.byteMerger(initCommands, ESCUtil.setDefaultLineSpace());

                LogUtils.i(TAG, "开始使用 POS 命令打印，共 " + printCount + " 份");

                // 循环打印（每份使用相同的 bitmapData）
                for (int i = 0; i < printCount; i++) {
                    // Each copy is built as one array: left alignment, zero line spacing around
                    // the raster data, then default spacing and two line feeds. Zero spacing keeps
                    // consecutive raster bands from showing gaps.
                    LogUtils.i(TAG, "准备打印第 " + (i + 1) + " 份");

                    // 构建单份打印数据（不包含初始化指令）
                    byte[] printData = BytesUtil.byteMerger(
                            ESCUtil.alignLeft(),
                            ESCUtil.setLineSpace(0)
                    );
                    // The shared raster array is merged into each copy.
                    printData = BytesUtil.byteMerger(printData, bitmapData); // 重复使用已转换的位图数据

                    // 打印后的空行
                    printData = BytesUtil.byteMerger(printData, ESCUtil.setDefaultLineSpace());
                    printData = BytesUtil.byteMerger(printData, ESCUtil.nextLine(2));

                    // 最后一份额外进纸
                    if (i == printCount - 1) {
                        // Only the last copy gets three extra lines of feed. With two copies: copy
                        // 1 is init + body + 2 lines, then a 300 ms pause, then copy 2 is body + 2
                        // lines + 3 lines.
                        printData = BytesUtil.byteMerger(printData, ESCUtil.nextLine(3));
                    }

                    // 如果是第一份，包含初始化指令；否则直接发送打印数据
                    if (i == 0) {
                        // Prepending after the feed bytes were added keeps the init commands at
                        // the very front of the first copy's array.
                        printData = BytesUtil.byteMerger(initCommands, printData);
                    }

                    // 发送打印数据
                    sendBytes(printData);
                    // Each copy is sent as a single write and flush. A failure closes the socket
                    // and throws, which ends the loop and skips the remaining copies.
                    LogUtils.i(TAG, "小票打印指令已发送，第 " + (i + 1) + " 份");

                    // 每份之间延迟
                    if (i < printCount - 1) {
                        // A 300 ms pause between copies and none after the last.
                        Thread.sleep(300);
                    }
                }

                // 回收 Bitmap
                if (receiptBitmap != null && !receiptBitmap.isRecycled()) {
                    // Reached only when every copy was sent; an exception skips recycling.
                    receiptBitmap.recycle();
                }

                LogUtils.i(TAG, "小票打印完成（POS 命令）");
            } catch (Exception e) {
                LogUtils.e(TAG, "打印小票异常: " + e.getMessage());
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * 使用 POS 命令打印小票 - 带完成回调
     *
     * @param entity   SYSalesDetailEntity 数据（包含交易流水、明细、支付信息等）
     * @param onFinish 打印完成后的回调
     */
    public void printCopiesByPos(SYSalesDetailEntity entity, Runnable onFinish) {
        // When the printer is not connected, onFinish runs synchronously on the caller's thread
        // and nothing is scheduled.
        if (!isConnected()) {
            LogUtils.e(TAG, "打印机未连接");
            if (onFinish != null) {
                onFinish.run();
            }
            return;
        }

        // A null entity or data also reports completion at once through onFinish on the caller's
        // thread.
        if (entity == null || entity.getData() == null) {
            LogUtils.e(TAG, "打印数据为空");
            if (onFinish != null) {
                onFinish.run();
            }
            return;
        }

        // 获取打印份数配置
        int count;
        // Same copy-count rule as the overload without a callback: unreadable or missing values
        // give 1, and values below 1 become 1.
        SYUserInfoEntity.DataBeanX syUserInfo = UserManager.getSYUserInfo();
        if (syUserInfo != null) {
            SYUserInfoEntity.DataBeanX.ZdkzbBean zdkzb = syUserInfo.getZdkzb();
            if (zdkzb != null) {
                String dyslStr = zdkzb.getDysl();
                LogUtils.i(TAG, "获取打印份数配置 dysl: " + dyslStr);
                if (!TextUtils.isEmpty(dyslStr)) {
                    try {
                        count = Integer.parseInt(dyslStr);
                        if (count < 1) {
                            LogUtils.w(TAG, "打印份数小于1，使用默认值1");
                            count = 1;
                        }
                        LogUtils.i(TAG, "解析打印份数: " + count);
                    } catch (NumberFormatException e) {
                        LogUtils.w(TAG, "打印份数格式错误，使用默认值1: " + e.getMessage());
                        count = 1;
                    }
                } else {
                    LogUtils.i(TAG, "打印份数配置为空，使用默认值1");
                    count = 1;
                }
            } else {
                LogUtils.i(TAG, "zdkzb 为空，使用默认值1");
                count = 1;
            }
        } else {
            LogUtils.i(TAG, "syUserInfo 为空，使用默认值1");
            count = 1;
        }
        LogUtils.i(TAG, "最终打印份数: " + count);
        final int printCount = count;

        // 在子线程中执行打印
        new Thread(() -> {
            // The try has a finally that only runs onFinish; as above, there is no separate
            // connection to close.
            try {
                // 获取小票模板
                String header = null;
                String footer = null;
                String shopCode = UserManager.getSYUserShopCode();
                try {
                    final CountDownLatch templateLatch = new CountDownLatch(1);
                    final String[] headerResult = new String[]{null};
                    final String[] footerResult = new String[]{null};

                    NetworkUtils.getBluetoothPrintTemplateList(shopCode, new NetworkUtils.ApiCallback<BluetoothPrintTemplateListEntity>() {
                        @Override
                        public void onSuccess(BluetoothPrintTemplateListEntity response) {
                            if (response != null && response.getStatus() == 1 && response.getData() != null) {
                                for (BluetoothPrintTemplateEntity template : response.getData()) {
                                    if ("1".equals(template.getPrintType())) {
                                        headerResult[0] = template.getTemplateName();
                                        footerResult[0] = template.getTemplateContent();
                                        LogUtils.i(TAG, "从接口获取小票模板: header=" + headerResult[0] + ", footer=" + footerResult[0]);
                                        break;
                                    }
                                }
                            }
                            templateLatch.countDown();
                        }

                        @Override
                        public void onFailure(Throwable throwable) {
                            LogUtils.e(TAG, "获取小票模板失败: " + throwable.getMessage());
                            templateLatch.countDown();
                        }
                    });

                    // Header and footer are read after the wait whether or not the callback ran.
                    templateLatch.await(3, TimeUnit.SECONDS);
                    header = headerResult[0];
                    footer = footerResult[0];
                } catch (Exception e) {
                    LogUtils.e(TAG, "获取小票模板异常: " + e.getMessage());
                }

                // 生成小票 Bitmap
                Bitmap receiptBitmap = ReceiptBitmapGenerator.generateReceiptBitmap(entity, header, footer);
                // Returning here still runs onFinish through the finally block.
                if (receiptBitmap == null) {
                    LogUtils.e(TAG, "生成小票 Bitmap 失败");
                    return;
                }

                int receiptWidth = receiptBitmap.getWidth();
                int receiptHeight = receiptBitmap.getHeight();
                LogUtils.i(TAG, "生成小票 Bitmap 成功: " + receiptWidth + "x" + receiptHeight);

                // 将 Bitmap 转换为 ESC 格式的位图数据（只转换一次，重复使用）
                long startTime = System.currentTimeMillis();
                // One conversion shared by all copies, as in the overload above.
                byte[] bitmapData = ESCUtil.printBitmap(receiptBitmap);
                long conversionTime = System.currentTimeMillis() - startTime;
                LogUtils.i(TAG, "Bitmap 转换耗时: " + conversionTime + "ms, 数据大小: " + bitmapData.length + " 字节");

                // 如果转换时间过长，记录警告
                if (conversionTime > 1000) {
                    LogUtils.w(TAG, "警告：Bitmap 转换耗时过长（" + conversionTime + "ms），可能导致打印卡顿");
                }

                // 初始化打印机的指令（只发送一次）
                byte[] initCommands = BytesUtil.byteMerger(
                        ESCUtil.init_printer(),
                        ESCUtil.setCodeSystem((byte) 1)
                );
                // Init commands go only at the head of the first copy.
                initCommands = BytesUtil.byteMerger(initCommands, ESCUtil.setDefaultLineSpace());

                LogUtils.i(TAG, "开始使用 POS 命令打印，共 " + printCount + " 份");

                // 循环打印（每份使用相同的 bitmapData）
                for (int i = 0; i < printCount; i++) {
                    LogUtils.i(TAG, "准备打印第 " + (i + 1) + " 份");

                    // 构建单份打印数据（不包含初始化指令）
                    byte[] printData = BytesUtil.byteMerger(
                            ESCUtil.alignLeft(),
                            ESCUtil.setLineSpace(0)
                    );
                    printData = BytesUtil.byteMerger(printData, bitmapData); // 重复使用已转换的位图数据

                    // 打印后的空行
                    printData = BytesUtil.byteMerger(printData, ESCUtil.setDefaultLineSpace());
                    printData = BytesUtil.byteMerger(printData, ESCUtil.nextLine(2));

                    // 最后一份额外进纸
                    if (i == printCount - 1) {
                        printData = BytesUtil.byteMerger(printData, ESCUtil.nextLine(3));
                    }

                    // 如果是第一份，包含初始化指令；否则直接发送打印数据
                    if (i == 0) {
                        // Only the first copy starts with the printer reset.
                        printData = BytesUtil.byteMerger(initCommands, printData);
                    }

                    // 发送打印数据
                    sendBytes(printData);
                    LogUtils.i(TAG, "小票打印指令已发送，第 " + (i + 1) + " 份");

                    // 每份之间延迟
                    if (i < printCount - 1) {
                        Thread.sleep(300);
                    }
                }

                // 回收 Bitmap
                if (receiptBitmap != null && !receiptBitmap.isRecycled()) {
                    receiptBitmap.recycle();
                }

                LogUtils.i(TAG, "小票打印完成（POS 命令）");
            } catch (Exception e) {
                LogUtils.e(TAG, "打印小票异常: " + e.getMessage());
                e.printStackTrace();
            } finally {
                // 通知调用方打印完成
                if (onFinish != null) {
                    // Runs on the worker thread after success, after the early return for a null
                    // bitmap, and after any exception.
                    onFinish.run();
                }
            }
        }).start();
    }

    /**
     * 使用 ESC 文本模板打印小票
     *
     * @param entity SYSalesDetailEntity 数据
     */
    public void printCopiesByPosText(SYSalesDetailEntity entity) {
        // A null table name makes template selection fall back to the first print type "1"
        // template that has no table name.
        printCopiesByPosText(entity, null);
    }

    /**
     * 使用 ESC 文本模板打印小票 - 支持按模板表名选择
     *
     * @param entity    SYSalesDetailEntity 数据
     * @param tableName 模板表名，匹配不到或为空时取未设置表名的第一个模板
     */
    public void printCopiesByPosText(SYSalesDetailEntity entity, String tableName) {
        // Both guards run on the caller's thread; the network request and printing happen on the
        // worker thread started below.
        if (!isConnected()) {
            LogUtils.e(TAG, "打印机未连接");
            return;
        }

        if (entity == null || entity.getData() == null) {
            LogUtils.e(TAG, "打印数据为空");
            return;
        }

        // 获取打印份数配置
        int printCount = 1;
        // Only a parsed value of 1 or more replaces the default of 1; "0", "-2" or "x" keep one
        // copy.
        SYUserInfoEntity.DataBeanX syUserInfo = UserManager.getSYUserInfo();
        if (syUserInfo != null) {
            SYUserInfoEntity.DataBeanX.ZdkzbBean zdkzb = syUserInfo.getZdkzb();
            if (zdkzb != null) {
                String dyslStr = zdkzb.getDysl();
                if (!TextUtils.isEmpty(dyslStr)) {
                    try {
                        int count = Integer.parseInt(dyslStr);
                        if (count >= 1) {
                            printCount = count;
                        }
                    } catch (NumberFormatException e) {
                        // 使用默认值
                    }
                }
            }
        }

        // Final copy for the lambda.
        final int finalPrintCount = printCount;

        new Thread(() -> {
            try {
                // 获取模板抬头、尾文件和纸张宽度
                String header = null;
                String footer = null;
                // 80 mm stays in effect when the request fails, times out or finds no template.
                int paperWidth = 80; // 默认80mm
                String shopCode = UserManager.getSYUserShopCode();
                try {
                    final CountDownLatch latch = new CountDownLatch(1);
                    final String[] headerResult = {null};
                    final String[] footerResult = {null};
                    // The width result is initialised to 80, so it stays 80 unless a template is
                    // selected.
                    final int[] paperWidthResult = {80};
                    NetworkUtils.getBluetoothPrintTemplateList(shopCode, new NetworkUtils.ApiCallback<BluetoothPrintTemplateListEntity>() {
                        @Override
                        public void onSuccess(BluetoothPrintTemplateListEntity response) {
                            if (response != null && response.getStatus() == 1 && response.getData() != null) {
                                BluetoothPrintTemplateEntity firstMatch = null;
                                BluetoothPrintTemplateEntity defaultMatch = null;
                                for (BluetoothPrintTemplateEntity template : response.getData()) {
                                    // Templates whose print type is not "1" are ignored for both
                                    // the named match and the default.
                                    if (!"1".equals(template.getPrintType())) continue;
                                    // An exact table-name match wins at once; otherwise the first
                                    // template with an empty table name is kept as the default.
                                    // With table name "A" and templates [T1 no name, T2 "B", T3
                                    // "A"] the result is T3; with "C" or null it is T1.
                                    if (!TextUtils.isEmpty(tableName) && tableName.equals(template.getTableName())) {
                                        firstMatch = template;
                                        break;
                                    }
                                    if (defaultMatch == null && TextUtils.isEmpty(template.getTableName())) {
                                        defaultMatch = template;
                                    }
                                }
                                // When neither match exists, header and footer stay null and
                                // printBillByPosText prints the shop name and the default terms
                                // instead.
                                BluetoothPrintTemplateEntity selected = firstMatch != null ? firstMatch : defaultMatch;
                                if (selected != null) {
                                    headerResult[0] = selected.getTemplateName();
                                    footerResult[0] = selected.getTemplateContent();
                                    // 解析宽度：width=58 是58mm，其他按80mm
                                    paperWidthResult[0] = (selected.getWidth() == 58) ? 58 : 80;
                                    LogUtils.i(TAG, "小票模板: header=" + headerResult[0] + " width=" + paperWidthResult[0]);
                                }
                            }
                            latch.countDown();
                        }

                        @Override
                        public void onFailure(Throwable throwable) {
                            LogUtils.e(TAG, "获取小票模板失败: " + throwable.getMessage());
                            latch.countDown();
                        }
                    });
                    // Results are read after the wait whether or not the callback fired.
                    latch.await(3, TimeUnit.SECONDS);
                    header = headerResult[0];
                    footer = footerResult[0];
                    paperWidth = paperWidthResult[0];
                } catch (Exception e) {
                    LogUtils.e(TAG, "获取小票模板异常: " + e.getMessage());
                }

                final String finalHeader = header;
                final String finalFooter = footer;
                final int finalPaperWidth = paperWidth;

                // Each copy re-runs the whole text layout, including the printer reset, with a 300
                // ms pause between copies.
                for (int i = 0; i < finalPrintCount; i++) {
                    // 打印小票时根据纸张宽度调整字符数（80mm=48字符，58mm=32字符）
                    printBillByPosText(entity, finalHeader, finalFooter, finalPaperWidth);
                    if (i < finalPrintCount - 1) {
                        Thread.sleep(300);
                    }
                }
            } catch (Exception e) {
                // An exception from one copy, such as a lost connection or a number that fails to
                // parse, ends the loop, so later copies are not printed.
                LogUtils.e(TAG, "打印小票异常: " + e.getMessage());
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * 使用 ESC 命令按模板格式打印小票
     *
     * @param entity      销售明细数据
     * @param header      小票抬头（template_name）
     * @param footer      小票尾文件（template_content）
     * @param paperWidthMm 纸张宽度（80=80mm, 58=58mm）
     */
    private void printBillByPosText(SYSalesDetailEntity entity, String header, String footer, int paperWidthMm) throws IOException {
        // Checked again here because this runs on a worker thread some time after the caller's
        // check.
        if (!isConnected()) {
            throw new IOException("打印机未连接");
        }

        // The caller has already checked that data is non-null; record is read without a null
        // check.
        SYSalesDetailEntity.DataDTO data = entity.getData();
        SYSalesDetailEntity.DataDTO.RecordDTO record = data.getRecord();

        // 纸张宽度决定每行显示字符数：80mm=48(ANK)/24(CJK), 58mm=32(ANK)/16(CJK)
        final int maxWidth = (paperWidthMm == 58) ? 32 : 48;
        // A full-width line of dashes: 32 on 58 mm paper and 48 on 80 mm.
        final String separator = repeatChar('-', maxWidth) + "\n";

        // Every copy starts with a printer reset and the encoding selection, so settings left over
        // from a previous copy do not carry over.
        sendBytes(ESCUtil.init_printer());
        sendBytes(ESCUtil.setCodeSystem((byte) 1));

        // 小票标题（template_name），不传则用店铺名称
        sendBytes(ESCUtil.alignCenter());
        // The template name is the bold title; when it is empty the shop name is printed bold
        // instead.
        if (!TextUtils.isEmpty(header)) {
            sendBytes(ESCUtil.boldOn());
            printText(header + "\n");
            sendBytes(ESCUtil.boldOff());
        } else {
            sendBytes(ESCUtil.boldOn());
            printText(UserManager.getSYUserShopName() + "\n");
            sendBytes(ESCUtil.boldOff());
        }

        // 分割线
        sendBytes(ESCUtil.alignCenter());
        // The separator is re-centred each time because the lines before it may have switched
        // alignment.
        printText(separator);
        sendBytes(ESCUtil.alignLeft());

        // 单号、交易时间、收银员
        printText("单号：" + record.getRecord_code() + "\n");
        printText("交易时间：" + record.getRecord_time() + "\n");
        printText("收银员：" + record.getGuide_user_name() + "\n");

        // 分割线
        sendBytes(ESCUtil.alignCenter());
        printText(separator);
        sendBytes(ESCUtil.alignLeft());

        // 表头
        int[] weights = {1, 1, 1};
        // Align 0 is left and 1 is centre. With three equal weights and 48 columns, 48 − 2
        // separators leaves 46; 46 / 3 = 15 for the first two columns and the remaining 16 for the
        // last. At 32 columns it is 30 split as 10, 10 and 10.
        int[] aligns = {0, 1, 1};
        printColumnsString(new String[]{"品名", "数量", "折后价"}, weights, aligns, maxWidth);

        // 商品列表
        double totalQty = 0;
        // Totals accumulate while the rows are printed, so the totals line can only follow the
        // item list.
        double totalPrice = 0;
        double totalDiscount = 0;
        // Quantity, tag price, unit price and money are parsed with Double.parseDouble; an empty
        // value throws NumberFormatException and a null one NullPointerException, which stops this
        // copy partway through.
        for (SYSalesDetailEntity.DataDTO.RecordDetailDTO detail : data.getRecord_detail()) {
            String money = detail.getMoney();    // 小计（实付）
            String ckj = detail.getCkj();        // 吊牌价
            String sl = detail.getSl();
            String price = detail.getPrice();    // 单价（折后单价）

            double mc = Double.parseDouble(sl);
            double cKj = Double.parseDouble(ckj);
            double priceDouble = Double.parseDouble(price);

            if (!TextUtils.isEmpty(money)) totalPrice += Double.valueOf(money);
            // For tag price 199, discounted unit price 159 and quantity 2, the row adds 398 − 318
            // = 80 to the discount total.
            totalQty += mc;
            // 优惠 = (吊牌价 - 折后单价) * 数量
            totalDiscount += NumberUtils.subtract(cKj * mc, priceDouble * mc);

            // 品名(货号)、数量、折后价（money=小计，即实付）
            String tag = detail.getGoods_code();
            String mcStr = NumberUtils.formatDouble(mc);
            String priceStr = NumberUtils.fromat2(Double.parseDouble(money));
            // Each item row shows its goods code, quantity and money, wrapped within the column
            // widths computed from the shared weights.
            printColumnsString(new String[]{tag, mcStr, priceStr}, weights, aligns, maxWidth);
            // 品牌-品名-颜色-尺码 规格（左对齐）
            sendBytes(ESCUtil.alignLeft());
            // The brand, name, colour and size line is sent as one string outside the column
            // engine, so it is not padded or wrapped by this code.
            String info = detail.getPpdm() + "-" + detail.getGoods_name() + "-" + detail.getColor_name() + "-" + detail.getSize_name();
            printText(info + "\n");
        }

        // 分割线
        sendBytes(ESCUtil.alignCenter());
        printText(separator);
        sendBytes(ESCUtil.alignLeft());

        // 合计
        String tag = "合计";
        String heji1 = NumberUtils.formatDouble(totalQty);
        String heji2 = NumberUtils.fromat2(totalPrice);
        // The totals row uses the same weights and alignment as the header, so its columns line up
        // with the item rows above.
        printColumnsString(new String[]{tag, heji1, heji2}, weights, aligns, maxWidth);

        // 分割线
        sendBytes(ESCUtil.alignCenter());
        printText(separator);
        sendBytes(ESCUtil.alignLeft());

        // 优惠、找零
        printText("优惠：" + NumberUtils.fromat2(Math.abs(totalDiscount)) + "\n");
        // An empty change amount prints as 0 formatted to two decimals; a non-empty value must
        // parse as a number.
        String changeMoney = record.getChange_money();
        printText("找零：" + NumberUtils.fromat2(TextUtils.isEmpty(changeMoney) ? 0 : Double.parseDouble(changeMoney)) + "\n");

        // 支付方式：从支付列表中移除“总计”“找零”后，trade_type_name 逗号相连
        List<SYSalesDetailEntity.DataDTO.PaymentDTO> payments = data.getPayment();
        // Removal goes through the iterator and changes the entity's own payment list, so a second
        // copy finds those entries already removed and prints the same result.
        Iterator<SYSalesDetailEntity.DataDTO.PaymentDTO> paymentIterator = payments.iterator();
        while (paymentIterator.hasNext()) {
            String name = paymentIterator.next().getTrade_type_name();
            if ("总计".equals(name) || "找零".equals(name)) {
                paymentIterator.remove();
            }
        }
        // Names are joined with commas: [现金, 微信, 总计, 找零] becomes "现金,微信". An empty list prints an
        // empty value after the label.
        String paymentModes = "";
        for (SYSalesDetailEntity.DataDTO.PaymentDTO payment : payments) {
            String name = payment.getTrade_type_name();
            if (TextUtils.isEmpty(paymentModes)) {
                paymentModes = name;
            } else {
                paymentModes += "," + name;
            }
        }
        printText("支付方式：" + paymentModes + "\n");

        // 分割线
        sendBytes(ESCUtil.alignCenter());
        printText(separator);
        sendBytes(ESCUtil.alignLeft());

        // 会员信息
        String memberName = record.getVip_code();
        // A null member code becomes "", which also hides the points value below.
        if (TextUtils.isEmpty(memberName)) memberName = "";
        int score = 0;
        String vipinfo = record.getVipinfo();
        if (!TextUtils.isEmpty(vipinfo)) {
            // The first comma-separated part that starts with "积分:" supplies the points, read from
            // after its three-character prefix: "等级:A,积分:120" gives 120. A non-integer value
            // throws NumberFormatException and ends the copy.
            String[] parts = vipinfo.split(",");
            for (String part : parts) {
                if (part.startsWith("积分:")) {
                    score = Integer.parseInt(part.substring(3));
                    break;
                }
            }
        }
        printText("会员：" + memberName + "\n");
        // Points are printed only when there is a member code; otherwise the line shows an empty
        // value.
        printText("积分：" + (TextUtils.isEmpty(memberName) ? "" : score) + "\n");

        // 小票尾文件（template_content），无尾文件则打印默认说明
        sendBytes(ESCUtil.alignCenter());
        // A template footer is printed as one block; without one, three default terms are printed
        // centred, the last including the shop telephone number from the record.
        if (!TextUtils.isEmpty(footer)) {
            printText(footer + "\n");
        } else {
            printText("①收银条是您退换货的凭证,请妥善保管,无收银小票恕不退换;\n");
            printText("②在不影响二次销售情况下,7天内包退换,特价商品和已维护商品除外;\n");
            printText("③服装附属配件不在退换货之内,如对我们的服务不满意或收银员\n 未给您收银小票请拨打投诉电话:" + record.getShop_tel() + "。\n");
        }

        // 进纸
        sendBytes(ESCUtil.nextLine(3));
    }

    /**
     * 打印批发单
     *
     * @param headerText   单据标题
     * @param djbh         单据编号
     * @param rq           日期
     * @param customerName 客户名称
     * @param operator     业务员
     * @param operatorName 经办人
     * @param qmsl         期末欠款
     * @param totalQty     合计数量
     * @param totalAmount  合计金额
     * @param remark       备注
     * @param items        商品列表
     */
    public void printCopiesByWholesale(String headerText, String djbh, String rq, String customerName,
                                       String operator, String operatorName,
                                       String qmsl, double totalQty, double totalAmount,
                                       String remark, List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> items) {
        // Delegates with no table name, address, phone or previous balance, so the default
        // template is used and those lines are left out.
        printCopiesByWholesale(headerText, djbh, rq, customerName, operator,
                operatorName, qmsl, totalQty, totalAmount, remark, items, null, null, null, null);
    }

    /**
     * 打印批发单（按模板表名选择模板）
     */
    public void printCopiesByWholesale(String headerText, String djbh, String rq, String customerName,
                                       String operator, String operatorName,
                                       String qmsl, double totalQty, double totalAmount,
                                       String remark, List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> items,
                                       String tableName) {
        // Delegates with the given table name but no address, phone or previous balance.
        printCopiesByWholesale(headerText, djbh, rq, customerName, operator,
                operatorName, qmsl, totalQty, totalAmount, remark, items, tableName, null, null, null);
    }

    /**
     * 打印批发单（支持传入客户地址、联系电话、上次欠款、期末欠款）
     *
     * @param headerText      单据标题（模板有名称时用模板名称）
     * @param djbh            单据编号
     * @param rq              日期
     * @param customerName    客户名称
     * @param operator        业务员
     * @param operatorName    经办人
     * @param qmsl            期末欠款（空字符串或 null 则不显示）
     * @param totalQty        合计数量
     * @param totalAmount     合计金额
     * @param remark          备注
     * @param items           商品列表
     * @param tableName       模板表名（为空时取未设置表名的模板）
     * @param address         客户地址
     * @param phone           联系电话
     * @param historicBalance 上次欠款（空字符串或 null 则不显示）
     */
    public void printCopiesByWholesale(String headerText, String djbh, String rq, String customerName,
                                       String operator, String operatorName,
                                       String qmsl, double totalQty, double totalAmount,
                                       String remark, List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> items,
                                       String tableName, String address, String phone, String historicBalance) {
        // Only the connection is checked on the caller's thread; items may be null and are then
        // skipped while laying out.
        if (!isConnected()) {
            LogUtils.e(TAG, "打印机未连接");
            return;
        }

        // 获取打印份数配置
        int printCount = 1;
        // Same copy-count rule as the text receipt: only parsed values of 1 or more replace the
        // default of 1.
        SYUserInfoEntity.DataBeanX syUserInfo = UserManager.getSYUserInfo();
        if (syUserInfo != null) {
            SYUserInfoEntity.DataBeanX.ZdkzbBean zdkzb = syUserInfo.getZdkzb();
            if (zdkzb != null) {
                String dyslStr = zdkzb.getDysl();
                if (!TextUtils.isEmpty(dyslStr)) {
                    try {
                        int count = Integer.parseInt(dyslStr);
                        if (count >= 1) printCount = count;
                    } catch (NumberFormatException e) {
                        // 使用默认值1
                    }
                }
            }
        }

        final int finalCount = printCount;

        // 在子线程中请求模板并打印（避免阻塞主线程）
        new Thread(() -> {
            // Template fetch and all copies run on this worker thread, so the method returns
            // before printing starts.
            try {
                // 获取模板（模板名=标题，template_content=尾文件）
                final String[] headerResult = {headerText};
                final String[] footerResult = {""};
                String shopCode = UserManager.getSYUserShopCode();
                // Wholesale bills default to 58 mm, unlike the text receipt path, which defaults
                // to 80 mm.
                int paperWidthMm = 58; // 默认58mm
                try {
                    final CountDownLatch latch = new CountDownLatch(1);
                    final int[] paperWidthResult = {58};
                    NetworkUtils.getBluetoothPrintTemplateList(shopCode, new NetworkUtils.ApiCallback<BluetoothPrintTemplateListEntity>() {
                        @Override
                        public void onSuccess(BluetoothPrintTemplateListEntity response) {
                            if (response != null && response.getStatus() == 1 && response.getData() != null) {
                                // 有表名时取表名一致的模板，否则取未设置表名的模板
                                BluetoothPrintTemplateEntity selected = null;
                                for (BluetoothPrintTemplateEntity t : response.getData()) {
                                    if (!"1".equals(t.getPrintType())) continue;
                                    // With a table name only an exact match is accepted; without
                                    // one, the first print type "1" template with an empty table
                                    // name is used. A table name that matches nothing keeps the 58
                                    // mm width, the caller's title and no footer.
                                    boolean tableMatches = !TextUtils.isEmpty(tableName)
                                            ? tableName.equals(t.getTableName())
                                            : TextUtils.isEmpty(t.getTableName());
                                    if (tableMatches) {
                                        selected = t;
                                        break;
                                    }
                                }
                                if (selected != null) {
                                    // Only a width of exactly 80 switches to the 80 mm layout;
                                    // every other value keeps 58 mm.
                                    if (selected.getWidth() == 80) paperWidthResult[0] = 80;
                                    if (!TextUtils.isEmpty(selected.getTemplateName())) headerResult[0] = selected.getTemplateName();
                                    // Any non-null content replaces the footer, including an empty
                                    // string, which still prints no footer section.
                                    if (selected.getTemplateContent() != null) footerResult[0] = selected.getTemplateContent();
                                }
                            }
                            latch.countDown();
                        }

                        @Override
                        public void onFailure(Throwable t) {
                            // A failed request only releases the latch; defaults stay in place and
                            // nothing is logged.
                            latch.countDown();
                        }
                    });
                    // The width is read after the wait; a late callback can no longer change it.
                    latch.await(3, TimeUnit.SECONDS);
                    paperWidthMm = paperWidthResult[0];
                } catch (Exception e) {
                    LogUtils.e(TAG, "获取批发模板异常: " + e.getMessage());
                }
                String billTitle = headerResult[0];
                // The footer is left-aligned whenever a table name was passed, whether or not a
                // template matched it; otherwise it is centred.
                String footer = footerResult[0];
                // 指定了模板表名时尾文件左对齐
                boolean footerAlignLeft = !TextUtils.isEmpty(tableName);

                // Each copy redraws the whole bill with the chosen layout, with 300 ms between
                // copies.
                for (int i = 0; i < finalCount; i++) {
                    if (paperWidthMm == 80) {
                        printWholesaleBillByPosText(billTitle, djbh, rq, customerName, operator,
                                operatorName, qmsl, totalQty, totalAmount, remark, items, address, phone,
                                historicBalance, footer, footerAlignLeft);
                    } else {
                        printWholesaleBill58(billTitle, djbh, rq, customerName, operator,
                                operatorName, qmsl, totalQty, totalAmount, remark, items, address, phone,
                                historicBalance, footer, footerAlignLeft);
                    }
                    if (i < finalCount - 1) {
                        Thread.sleep(300);
                    }
                }
            } catch (Exception e) {
                LogUtils.e(TAG, "批发打印异常: " + e.getMessage());
            }
        }).start();
    }

    /**
     * Lays out a wholesale bill for 80 mm paper at 48 columns. It resets the printer on each call,
     * writes through sendBytes, and throws IOException when the connection is gone or a write
     * fails.
     */
    private void printWholesaleBillByPosText(String headerText, String djbh, String rq, String customerName,
                                             String operator, String operatorName,
                                             String qmsl, double totalQty, double totalAmount,
                                             String remark, List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> items,
                                             String address, String phone, String historicBalance,
                                             String footer, boolean footerAlignLeft) throws IOException {
        // The recheck catches a connection lost between copies or after the template wait.
        if (!isConnected()) {
            throw new IOException("打印机未连接");
        }

        // 80mm，48字符/行
        final int MAX_WIDTH = 48;

        // 初始化打印机并设置编码系统
        sendBytes(ESCUtil.init_printer());
        // The encoding selection after the reset makes the GB18030 bytes from printText print as
        // Chinese.
        sendBytes(ESCUtil.setCodeSystem((byte) 1));

        // 居中对齐
        sendBytes(ESCUtil.alignCenter());

        // 店铺名称加粗，下一行为单据标题
        sendBytes(ESCUtil.boldOn());
        // The shop name is bold and the bill title follows in normal weight on its own line.
        printText(UserManager.getSYUserShopName() + "\n");
        sendBytes(ESCUtil.boldOff());
        printText(safeStr(headerText) + "\n");

        // 分隔线
        sendBytes(ESCUtil.alignCenter());
        // This separator is a fixed 48-dash string matching MAX_WIDTH.
        printText("------------------------------------------------\n");
        sendBytes(ESCUtil.alignLeft());
        // Number and date share one line, as do customer and salesperson; a null value prints as
        // an empty string.
        printText("单号：" + safeStr(djbh) + "  日期：" + safeStr(rq) + "\n");
        printText("客户：" + safeStr(customerName) + "  业务员：" + safeStr(operator) + "\n");
        // Address and phone lines appear only when non-empty.
        if (!TextUtils.isEmpty(address)) {
            printText("地址：" + address + "\n");
        }
        if (!TextUtils.isEmpty(phone)) {
            printText("电话：" + phone + "\n");
        }
        sendBytes(ESCUtil.alignCenter());
        printText("------------------------------------------------\n");
        sendBytes(ESCUtil.alignLeft());

        // 表头
        int[] weights = {2, 1, 1, 1, 1, 1};
        // Weights {2,1,1,1,1,1} over 48 columns: 48 − 5 separators leaves 43; the first column
        // gets 43 × 2 / 7 = 12, the next four get 43 / 7 = 6 each, and the last gets the remaining
        // 43 − 36 = 7.
        int[] aligns = {0, 0, 0, 1, 1, 1};
        printColumnsString(new String[]{"款号", "颜色", "尺码", "数量", "单价", "小计"}, weights, aligns);

        // 商品列表（过滤数量<=0）
        if (items != null) {
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean item : items) {
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuList = item.getSku();
                if (skuList == null) continue;
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean sku : skuList) {
                    // SKUs with a quantity of zero or less are left out of the table; the totals
                    // passed in by the caller are printed as given.
                    if (sku.getSl() <= 0) continue;

                    // The style code here comes from each SKU, whereas the 58 mm layout takes it
                    // from the parent item.
                    String styleCode = safeStr(sku.getSpdm());
                    String color = safeStr(sku.getGg1mc());   // 颜色（SKU 上的颜色）
                    String size = safeStr(sku.getGg2mc());    // 尺码（SKU 上的尺码）
                    String qty = NumberUtils.formatDouble(sku.getSl());
                    String priceStr = safeStr(sku.getDj());
                    // An empty unit price prints as "0.00"; a non-numeric one throws
                    // NumberFormatException and stops the bill.
                    String price = TextUtils.isEmpty(priceStr) ? "0.00" : NumberUtils.fromat2(Double.parseDouble(priceStr));
                    String subtotal = NumberUtils.fromat2(sku.getJe());

                    printColumnsString(new String[]{styleCode, color, size, qty, price, subtotal}, weights, aligns);
                }
            }
        }

        // 合计
        sendBytes(ESCUtil.alignCenter());
        printText("------------------------------------------------\n");
        sendBytes(ESCUtil.alignLeft());
        // Totals come from the caller and are not recomputed from the printed rows.
        printText("总数：" + NumberUtils.formatDouble(totalQty) + "  总额：" + NumberUtils.fromat2(totalAmount) + "\n");
        List<String> owedParts = new ArrayList<>();
        // For ERP type 1, a non-zero previous balance and this bill's debt, equal to the total
        // amount, are added. The closing balance is added for any ERP type when it parses to a
        // non-zero value; values that do not parse are skipped without logging.
        if (UserManager.getErpType() == 1) {
            if (!TextUtils.isEmpty(historicBalance)) {
                try {
                    double hb = Double.parseDouble(historicBalance);
                    if (hb != 0) {
                        String hbStr = NumberUtils.fromat2(hb);
                        owedParts.add("上次欠款：" + hbStr);
                    }
                } catch (NumberFormatException ignored) {
                }
            }
            owedParts.add("本单欠款：" + NumberUtils.fromat2(totalAmount));
        }
        if (!TextUtils.isEmpty(qmsl)) {
            try {
                double q = Double.parseDouble(qmsl);
                if (q != 0) {
                    String qStr = NumberUtils.fromat2(q);
                    owedParts.add("期末欠款：" + qStr);
                }
            } catch (NumberFormatException ignored) {
            }
        }
        // The debt parts are packed greedily, one space apart, while they fit in 48 columns. Each
        // sample part such as "上次欠款：120.00" is 5 CJK × 2 + 6 = 16 columns; 16 + 1 + 16 = 33, and
        // adding the third gives 50 > 48, so the third moves to a new line.
        if (!owedParts.isEmpty()) {
            StringBuilder line = new StringBuilder();
            int currentLen = 0;
            for (String part : owedParts) {
                int partLen = displayWidth(part);
                if (currentLen > 0) {
                    int sepLen = 1;
                    // When the next part would overflow, the current line is printed and the part
                    // starts a fresh line with no leading space.
                    if (currentLen + sepLen + partLen > MAX_WIDTH) {
                        printText(line.toString() + "\n");
                        line = new StringBuilder();
                        currentLen = 0;
                    } else {
                        line.append(" ");
                        currentLen += sepLen;
                    }
                }
                line.append(part);
                currentLen += partLen;
            }
            // Prints whatever the last line holds; it is never empty here because the list has at
            // least one part.
            if (line.length() > 0) {
                printText(line.toString() + "\n");
            }
        }

        sendBytes(ESCUtil.alignCenter());
        printText("------------------------------------------------\n");
        sendBytes(ESCUtil.alignLeft());
        // The handler line is always printed, with an empty value when no name was given.
        printText("经办人：" + safeStr(operatorName) + "\n");
        if (!TextUtils.isEmpty(remark)) {
            printText("备注：" + remark + "\n");
        }
        // 小票尾文件：按需左对齐，\r\n 与 \r 统一为 \n 后逐行打印
        if (!TextUtils.isEmpty(footer)) {
            // The footer section starts with its own separator, which is printed only when a
            // footer exists.
            sendBytes(ESCUtil.alignCenter());
            printText("------------------------------------------------\n");
            if (footerAlignLeft) {
                sendBytes(ESCUtil.alignLeft());
            }
            // Windows and old Mac line endings become \n. The limit of −1 keeps trailing empty
            // pieces, so "A\r\nB\n" gives "A", "B" and "", and the last prints as a blank line.
            String normalized = footer.replace("\r\n", "\n").replace("\r", "\n");
            for (String line : normalized.split("\n", -1)) {
                printText(line + "\n");
            }
        }

        // 进纸
        sendBytes(ESCUtil.nextLine(3));
    }

    /**
     * 58mm 批发单打印
     * 58mm 约 32 字符/行（CJK 算 2）
     */
    private void printWholesaleBill58(String headerText, String djbh, String rq, String customerName,
                                     String operator, String operatorName,
                                     String qmsl, double totalQty, double totalAmount,
                                     String remark, List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> items,
                                     String address, String phone, String historicBalance,
                                     String footer, boolean footerAlignLeft) throws IOException {
        // Rechecked per copy so a connection lost between copies fails before any reset is sent.
        if (!isConnected()) {
            throw new IOException("打印机未连接");
        }

        // 58mm 约 32 字符/行（ANK=1, CJK=2）
        final int MAX_WIDTH = 32;

        // 初始化
        sendBytes(ESCUtil.init_printer());
        // The printer stays left-aligned for the whole 58 mm bill; centring is done by padding
        // text with spaces to 32 columns.
        sendBytes(ESCUtil.setCodeSystem((byte) 1));
        sendBytes(ESCUtil.alignLeft());

        // 店铺名称加粗居中，下一行为单据标题
        sendBytes(ESCUtil.boldOn());
        // The shop name is read only when user info exists; otherwise the bold title line is
        // blank.
        String shopName = UserManager.getSYUserInfo() != null ? UserManager.getSYUserShopName() : "";
        // Each wrapped piece is centred separately. A 20-character CJK name (40 columns) splits
        // into 16 characters (32 columns) and 4 characters (8 columns); the second piece gets 12
        // spaces on each side.
        for (String line : splitToWidth(safeStr(shopName), MAX_WIDTH)) {
            printText(centerAlign(line, MAX_WIDTH) + "\n");
        }
        sendBytes(ESCUtil.boldOff());
        for (String line : splitToWidth(safeStr(headerText), MAX_WIDTH)) {
            printText(centerAlign(line, MAX_WIDTH) + "\n");
        }
        // A 32-dash separator matching the line width.
        printText(repeatChar('-', MAX_WIDTH) + "\n");

        // 单据信息（左对齐），每项各占一行
        printText("单号：" + safeStr(djbh) + "\n");
        // On 58 mm each bill field gets its own line instead of sharing lines as on 80 mm.
        printText("日期：" + safeStr(rq) + "\n");
        printText("客户：" + safeStr(customerName) + "\n");
        printText("业务员：" + safeStr(operator) + "\n");
        if (!TextUtils.isEmpty(address)) {
            // The address wraps to 32 − 6 = 26 columns, because the label "地址：" takes 6;
            // continuation lines are indented by 6 spaces so the text lines up under the first
            // line.
            List<String> addrLines = splitToWidth(address, MAX_WIDTH - displayWidth("地址："));
            for (int i = 0; i < addrLines.size(); i++) {
                if (i == 0) {
                    printText("地址：" + addrLines.get(i) + "\n");
                } else {
                    printText(repeatChar(' ', displayWidth("地址：")) + addrLines.get(i) + "\n");
                }
            }
        }
        if (!TextUtils.isEmpty(phone)) {
            printText("电话：" + phone + "\n");
        }
        printText(repeatChar('-', MAX_WIDTH) + "\n");

        // 表头：款号 颜色 尺码 数量 单价
        int[] weights = {9, 7, 4, 4, 4};
        // The widths {9, 7, 4, 4, 4} add up to 28, and four one-space separators make exactly 32.
        // Align 1 centres the quantity and align 2 right-aligns the price.
        int[] aligns = {0, 0, 0, 1, 2};  // 款号/颜色/尺码左对齐，数量居中，单价右对齐
        // 固定列宽，保证表头与数据对齐，超宽内容换行
        printColumnsStringExact(new String[]{"款号", "颜色", "尺码", "数量", "单价"}, weights, aligns, null, null);

        // 商品列表（过滤数量<=0）
        if (items != null) {
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean item : items) {
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuList = item.getSku();
                if (skuList == null) continue;
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean sku : skuList) {
                    if (sku.getSl() <= 0) continue;

                    // 款号取商品上的 spdm
                    String styleCode = safeStr(item.getSpdm());
                    // Colour and size come from the SKU while the style code comes from the parent
                    // item, so every SKU row of one item repeats the same style code.
                    String color = safeStr(sku.getGg1mc());
                    String size = safeStr(sku.getGg2mc());
                    String qty = NumberUtils.formatDouble(sku.getSl());
                    String priceStr = safeStr(sku.getDj());
                    // An empty price prints "0.00"; a non-numeric price throws and stops the bill.
                    String price = TextUtils.isEmpty(priceStr) ? "0.00" : NumberUtils.fromat2(Double.parseDouble(priceStr));

                    // Values longer than their column wrap onto extra rows while other columns
                    // stay blank on those rows: "KX1234567890" in the 9-column style field prints
                    // as "KX1234567" and then "890".
                    printColumnsStringExact(new String[]{styleCode, color, size, qty, price}, weights, aligns, null, null);
                }
            }
        }

        // This layout has no subtotal column; the amount appears only in the totals line below.
        printText(repeatChar('-', MAX_WIDTH) + "\n");

        // 合计 - 居左
        sendBytes(ESCUtil.alignLeft());
        // Set to left again before the totals line.
        printText("总数：" + NumberUtils.formatDouble(totalQty) + "  总额：" + NumberUtils.fromat2(totalAmount) + "\n");
        // Same rules as the 80 mm bill for which debt parts appear.
        List<String> owedParts58 = new ArrayList<>();
        if (UserManager.getErpType() == 1) {
            if (!TextUtils.isEmpty(historicBalance)) {
                try {
                    double hb = Double.parseDouble(historicBalance);
                    if (hb != 0) owedParts58.add("上次欠款：" + NumberUtils.fromat2(hb));
                } catch (NumberFormatException ignored) {}
            }
            owedParts58.add("本单欠款：" + NumberUtils.fromat2(totalAmount));
        }
        if (!TextUtils.isEmpty(qmsl)) {
            try {
                double q = Double.parseDouble(qmsl);
                if (q != 0) owedParts58.add("期末欠款：" + NumberUtils.fromat2(q));
            } catch (NumberFormatException ignored) {}
        }
        // The same greedy packing applied to 32 columns: two 16-column parts need 16 + 1 + 16 = 33
        // > 32, so each part gets its own line.
        if (!owedParts58.isEmpty()) {
            StringBuilder line = new StringBuilder();
            int currentLen = 0;
            for (String part : owedParts58) {
                int partLen = displayWidth(part);
                if (currentLen > 0) {
                    int sepLen = 1;
                    if (currentLen + sepLen + partLen > MAX_WIDTH) {
                        printText(line.toString() + "\n");
                        line = new StringBuilder();
                        currentLen = 0;
                    } else {
                        line.append(" ");
                        currentLen += sepLen;
                    }
                }
                line.append(part);
                currentLen += partLen;
            }
            if (line.length() > 0) {
                printText(line.toString() + "\n");
            }
        }

        printText(repeatChar('-', MAX_WIDTH) + "\n");
        // The handler line is always printed, with an empty value when no name was given.
        printText("经办人：" + safeStr(operatorName) + "\n");
        if (!TextUtils.isEmpty(remark)) {
            // The remark wraps to 26 columns, with continuation lines indented by the 6-column
            // width of "备注：".
            List<String> remarkLines = splitToWidth(remark, MAX_WIDTH - displayWidth("备注："));
            for (int i = 0; i < remarkLines.size(); i++) {
                if (i == 0) {
                    printText("备注：" + remarkLines.get(i) + "\n");
                } else {
                    printText(repeatChar(' ', displayWidth("备注：")) + remarkLines.get(i) + "\n");
                }
            }
        }
        // 小票尾文件：\r\n 与 \r 统一为 \n，按宽度换行；左对齐或居中打印
        if (!TextUtils.isEmpty(footer)) {
            printText(repeatChar('-', MAX_WIDTH) + "\n");
            // Line endings are normalised as in the 80 mm bill; the −1 limit keeps trailing empty
            // lines.
            String normalized = footer.replace("\r\n", "\n").replace("\r", "\n");
            for (String lineStr : normalized.split("\n", -1)) {
                String line = lineStr;
                if (footerAlignLeft) {
                    // An empty footer line becomes a single space and still prints as one line;
                    // longer lines are wrapped to 32 columns.
                    if (line.isEmpty()) line = " ";
                    List<String> wrapped = splitToWidth(line, MAX_WIDTH);
                    for (String w : wrapped) {
                        printText(w + "\n");
                    }
                } else {
                    if (line.isEmpty()) line = " ";
                    List<String> wrappedCenter = splitToWidth(line, MAX_WIDTH);
                    for (String w : wrappedCenter) {
                        // Centred by padding with spaces, because the printer itself stays
                        // left-aligned in this layout.
                        printText(centerAlign(w, MAX_WIDTH) + "\n");
                    }
                }
            }
        }

        // Three line feeds at the end of every copy.
        sendBytes(ESCUtil.nextLine(3));
    }

    /**
     * Sends the text as GB18030 bytes with no line feed added; callers append "\n" themselves.
     * Null or empty text sends nothing, and the UTF-8 branch runs only when GB18030 is
     * unavailable.
     */
    private void printText(String text) throws IOException {
        if (TextUtils.isEmpty(text)) return;
        try {
            sendBytes(text.getBytes("GB18030"));
        } catch (UnsupportedEncodingException e) {
            try {
                sendBytes(text.getBytes("UTF-8"));
            } catch (UnsupportedEncodingException e2) {
                LogUtils.e(TAG, "字符编码失败: " + e2.getMessage());
            }
        }
    }

    /**
     * 多列整行打印（ESC 方式），使用默认 48 字符宽度
     */
    private void printColumnsString(String[] columns, int[] weights, int[] aligns) throws IOException {
        // A fixed width of 48 columns, the 80 mm layout.
        printColumnsString(columns, weights, aligns, 48);
    }

    /**
     * 多列整行打印（ESC 方式），支持自定义最大宽度（58mm=32，80mm=48）
     */
    private void printColumnsString(String[] columns, int[] weights, int[] aligns, int maxWidth) throws IOException {
        // Passes null for both per-column options, so every column wraps freely and aligns to the
        // top.
        printColumnsString(columns, weights, aligns, maxWidth, null, null);
    }

    /**
     * 固定列宽多列打印（用于 58mm 小票，确保表头与数据对齐）
     */
    private void printColumnsStringExact(String[] columns, int[] widths, int[] aligns,
                                         int[] bottomAlign, boolean[] noWrap) throws IOException {
        // The widths are used exactly as given, with no separator space subtracted, so the caller
        // must make the widths plus one space per gap fit the line.
        printColumnsStringCore(columns, widths, aligns, bottomAlign, noWrap);
    }

    /**
     * 多列整行打印（ESC 方式），按权重分配列宽，可指定某列向下对齐、某列只保留首行
     */
    private void printColumnsString(String[] columns, int[] weights, int[] aligns, int maxWidth,
                                    int[] bottomAlign, boolean[] noWrap) throws IOException {
        // Weights must have at least as many entries as columns; extra weights still count toward
        // the total and shrink every column.
        if (columns == null || columns.length == 0) return;

        int colCount = columns.length;
        int spacing = 1;
        // One space sits between columns and none after the last. With three columns at 48
        // columns, 46 remain for text.
        int availableWidth = maxWidth - spacing * (colCount - 1);
        int totalWeight = 0;
        for (int w : weights) totalWeight += w;

        int[] colMaxWidth = new int[colCount];
        int used = 0;
        for (int i = 0; i < colCount - 1; i++) {
            // Integer division rounds down, so rounding loss builds up and the last column absorbs
            // it below.
            colMaxWidth[i] = (availableWidth * weights[i]) / totalWeight;
            used += colMaxWidth[i];
        }
        // The last column takes whatever is left, so the widths always add up to the available
        // width.
        colMaxWidth[colCount - 1] = availableWidth - used;

        printColumnsStringCore(columns, colMaxWidth, aligns, bottomAlign, noWrap);
    }

    /**
     * 多列打印核心实现（被 printColumnsString 和 printColumnsStringExact 调用）
     */
    private void printColumnsStringCore(String[] columns, int[] colMaxWidth, int[] aligns,
                                        int[] bottomAlign, boolean[] noWrap) throws IOException {
        // Each column is wrapped separately, and the row count is taken from the tallest column.
        if (columns == null || columns.length == 0) return;

        // 每列拆分为多行
        List<List<String>> allLines = new ArrayList<>();
        int maxLines = 1;
        for (int i = 0; i < columns.length; i++) {
            // Column text is wrapped at its own display width; null or empty text becomes a single
            // empty line.
            List<String> col = splitToWidth(columns[i], colMaxWidth[i]);
            // Wrapping is allowed when the array is null, too short, or holds true for this
            // column; an entry of false keeps only the first wrapped line.
            boolean allowWrap = (noWrap == null || i >= noWrap.length || noWrap[i]);
            if (!allowWrap && col.size() > 1) {
                col = col.subList(0, 1);
            }
            allLines.add(col);
            // maxLines starts at 1, so even all-empty columns produce one padded row.
            if (col.size() > maxLines) maxLines = col.size();
        }

        // 逐行打印，指定列可向下对齐（上方留空）
        for (int row = 0; row < maxLines; row++) {
            StringBuilder line = new StringBuilder();
            for (int i = 0; i < columns.length; i++) {
                List<String> lines = allLines.get(i);
                // A bottomAlign value of 1 pushes a short column to the bottom rows; any other
                // value, or a missing entry, keeps it at the top.
                boolean useBottom = bottomAlign != null && i < bottomAlign.length && bottomAlign[i] == 1;
                String text = "";
                if (useBottom) {
                    // With three rows in total and a one-line column, startRow is 2, so the text
                    // appears only on the last row.
                    int startRow = maxLines - lines.size();
                    int idx = row - startRow;
                    if (idx >= 0 && idx < lines.size()) text = lines.get(idx);
                } else {
                    if (row < lines.size()) text = lines.get(row);
                }
                int size = colMaxWidth[i];
                int align = aligns[i];
                // Align 1 centres and 2 right-aligns; any other value left-aligns.
                if (align == 1) {
                    line.append(centerAlign(text, size));
                } else if (align == 2) {
                    line.append(rightAlign(text, size));
                } else {
                    line.append(leftAlign(text, size));
                }
                // The separator comes after every column except the last, so a row is exactly the
                // sum of the widths plus the gaps.
                if (i < columns.length - 1) line.append(repeatChar(' ', 1));
            }
            // Each row is sent as its own line.
            printText(line.toString() + "\n");
        }
    }

    /**
     * 按显示宽度折行：CJK=2, ANK=1
     */
    private List<String> splitToWidth(String text, int maxWidth) {
        // Null or empty text, or a width of zero or less, yields a single empty line, so callers
        // always get at least one line.
        List<String> lines = new ArrayList<>();
        if (TextUtils.isEmpty(text) || maxWidth <= 0) {
            lines.add("");
            return lines;
        }
        int start = 0;
        // Pieces are filled greedily by display width: "款号AB" at width 4 gives "款号" (4 columns)
        // and then "AB".
        while (start < text.length()) {
            int width = 0;
            int end = start;
            while (end < text.length()) {
                char c = text.charAt(end);
                int w = isCjk(c) ? 2 : 1;
                if (width + w > maxWidth) break;
                width += w;
                end++;
            }
            // A character wider than the limit, such as a CJK character at width 1, still gets its
            // own piece, which keeps the loop advancing.
            if (end == start) end = start + 1;  // 至少一个字符
            lines.add(text.substring(start, end));
            start = end;
        }
        if (lines.isEmpty()) lines.add("");
        return lines;
    }

    /**
     * Counts the same way as displayWidth, two columns for CJK and one otherwise; null gives 0.
     */
    private int getDisplayWidth(String s) {
        if (s == null) return 0;
        int width = 0;
        for (char c : s.toCharArray()) {
            width += isCjk(c) ? 2 : 1;
        }
        return width;
    }

    /**
     * Text that is too wide is cut to whole characters that fit, then padded: "颜色红" (6 columns) at
     * width 5 keeps "颜色" and adds one space. Shorter text is padded on the right.
     */
    private String leftAlign(String s, int width) {
        if (s == null) s = "";
        int displayWidth = getDisplayWidth(s);
        if (displayWidth >= width) {
            int accum = 0;
            StringBuilder sb = new StringBuilder();
            for (char c : s.toCharArray()) {
                int cw = isCjk(c) ? 2 : 1;
                if (accum + cw > width) break;
                sb.append(c);
                accum += cw;
            }
            return sb.toString() + repeatChar(' ', width - accum);
        }
        return s + repeatChar(' ', width - displayWidth);
    }

    /**
     * Shorter text is padded on the left: "12.50" at width 7 becomes two spaces then "12.50". Text
     * that is too wide is cut and padded on the right, the same as leftAlign.
     */
    private String rightAlign(String s, int width) {
        if (s == null) s = "";
        int displayWidth = getDisplayWidth(s);
        if (displayWidth >= width) {
            int accum = 0;
            StringBuilder sb = new StringBuilder();
            for (char c : s.toCharArray()) {
                int cw = isCjk(c) ? 2 : 1;
                if (accum + cw > width) break;
                sb.append(c);
                accum += cw;
            }
            return sb.toString() + repeatChar(' ', width - accum);
        }
        return repeatChar(' ', width - displayWidth) + s;
    }

    /**
     * 居中对齐（按显示宽度，CJK 算 2）
     */
    private String centerAlign(String s, int width) {
        // Odd padding puts the extra space on the right: "数量" (4 columns) in width 7 leaves 3,
        // split as 1 left and 2 right. Text that is too wide is cut like leftAlign.
        if (s == null) s = "";
        int displayWidth = getDisplayWidth(s);
        if (displayWidth >= width) {
            int accum = 0;
            StringBuilder sb = new StringBuilder();
            for (char c : s.toCharArray()) {
                int cw = isCjk(c) ? 2 : 1;
                if (accum + cw > width) break;
                sb.append(c);
                accum += cw;
            }
            return sb.toString() + repeatChar(' ', width - accum);
        }
        int total = width - displayWidth;
        int left = total / 2;
        int right = total - left;
        return repeatChar(' ', left) + s + repeatChar(' ', right);
    }

    /**
     * 计算显示宽度（CJK=2, ANK=1），空字符串为 0
     */
    private int displayWidth(String s) {
        // Returns 0 for null or empty text; otherwise counts CJK characters as 2 and all others as
        // 1.
        if (TextUtils.isEmpty(s)) return 0;
        int w = 0;
        for (char c : s.toCharArray()) {
            w += isCjk(c) ? 2 : 1;
        }
        return w;
    }

    private String repeatChar(char c, int count) {
        // A count of zero or less returns "", so callers can pass width differences without
        // checking the sign.
        if (count <= 0) return "";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) sb.append(c);
        return sb.toString();
    }

    /**
     * Counts the CJK Unified Ideographs, Extension A, CJK Symbols and Punctuation, and Halfwidth
     * and Fullwidth Forms blocks as double width. Each UTF-16 char outside these ranges counts as
     * one column, including each half of a surrogate pair.
     */
    private boolean isCjk(char c) {
        return (c >= 0x4E00 && c <= 0x9FFF) || (c >= 0x3400 && c <= 0x4DBF)
                || (c >= 0x3000 && c <= 0x303F) || (c >= 0xFF00 && c <= 0xFFEF);
    }

    private String safeStr(String s) {
        // Turns null into "" so labels never print the text "null".
        return s != null ? s : "";
    }

    /**
     * 连接回调接口
     */
    public interface ConnectionCallback {
        /**
         * Invoked on the worker thread started by connectAsync with the result of connect.
         */
        void onResult(boolean success);
    }
}
