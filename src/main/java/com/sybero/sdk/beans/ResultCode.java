/*
 * Maps the integer result codes that the SDK's methods return to Chinese message text. The
 * constants are the codes. A static block fills one shared map when the class loads. getMessage
 * looks a code up in that map and falls back to a fixed text when the code has no entry. Besides 1
 * and 0, the codes fall into ranges: from 10001 for parameter, connection, permission, firmware
 * and RFID errors, from 20001 for printer states, and -99 for an unknown error.
 */
package com.sybero.sdk.beans;

import java.util.HashMap;

/**
 * 结果码集合
 */

public class ResultCode {
    /**
     * RFID.readData and its helpers report success as this value, though parseRfidData3c and
     * readLegacyData assign the literal 1 rather than the constant.
     */
    public static final int SUCCESS = 1;
    public static final int FAILURE = 0;
    public static final int ERROR_SEND_FAIL = 10001;
    public static final int ERROR_PARAMETER_INCORRECT = 10002;
    public static final int ERROR_INIT_FAIL = 10003;
    public static final int ERROR_NO_WIFI_HARDWARE_SUPPORT = 10004;
    public static final int ERROR_NO_WIFI_PERMISSION = 10005;
    public static final int ERROR_WIFI_CONNECT_FAIL = 10006;
    public static final int ERROR_NO_BLUETOOTH_HARDWARE_SUPPORT = 10007;
    public static final int ERROR_NO_BLUETOOTH_PERMISSION = 10008;
    public static final int ERROR_BLUETOOTH_CONNECT_FAIL = 10009;
    public static final int ERROR_NO_USB_HARDWARE_SUPPORT = 10010;
    public static final int ERROR_NO_USB_PERMISSION = 10011;
    public static final int ERROR_USB_ENUM_FAIL = 10012;
    public static final int ERROR_USB_CONNECT_FAIL = 10013;
    public static final int ERROR_IN_MAIN_THREAD = 10014;
    public static final int ERROR_FIRMWARE_NOT_SUPPORTED = 10015;
    public static final int ERROR_RECEIVE_BYTES_ARRAY_TOO_SMALL = 10016;
    public static final int ERROR_RFID_READ_TID_FAIL = 10017;
    public static final int ERROR_RFID_READ_EPC_FAIL = 10018;
    public static final int ERROR_RFID_READ_USER_FAIL = 10019;
    public static final int ERROR_RFID_READ_FAIL = 10020;
    public static final int ERROR_RFID_WRITE_FAIL = 10021;

    public static final int ERROR_NO_DATA = 20001;
    //卡纸错误
    public static final int ERROR_PAPER_JAM = 20002;
    //缺纸错误
    public static final int ERROR_SHORT_PAPER = 20003;
    //碳带出错
    public static final int ERROR_CARBON_BELT_ERROR=20004;
    //打印头抬起
    public static final int ERROR_PRINT_HEAD_ON = 20005;
    //打印机暂停
    public static final int ERROR_PRINT_PAUSE = 20006;
    /**
     * Negative, so it stays outside both numbered ranges. RFID.parseRfidData3c returns it when
     * parsing throws.
     */
    public static final int ERROR_UNKNOWN = -99;

    /**
     * Written only inside the static block and only read afterwards by getMessage. Each key maps
     * to exactly one message; a second put for the same code would replace the first.
     */
    private static final HashMap<Integer,String> errMap = new HashMap<>();

    static {
        //应返回的值
        errMap.put(SUCCESS, "操作成功");
        errMap.put(FAILURE, "操作失败");

        //10001~
        errMap.put(ERROR_SEND_FAIL, "发送失败");
        errMap.put(ERROR_PARAMETER_INCORRECT, "参数不正确");
        errMap.put(ERROR_INIT_FAIL, "初始化失败");
        errMap.put(ERROR_NO_WIFI_HARDWARE_SUPPORT, "该设备不支持WIFI功能");
        errMap.put(ERROR_NO_WIFI_PERMISSION, "没有WIFI权限");
        errMap.put(ERROR_WIFI_CONNECT_FAIL, "WIFI连接失败");
        errMap.put(ERROR_NO_BLUETOOTH_HARDWARE_SUPPORT, "该设备不支持蓝牙功能");
        errMap.put(ERROR_NO_BLUETOOTH_PERMISSION, "没有蓝牙权限");
        errMap.put(ERROR_BLUETOOTH_CONNECT_FAIL, "蓝牙连接失败");
        errMap.put(ERROR_NO_USB_HARDWARE_SUPPORT, "该设备不支持USB功能");
        errMap.put(ERROR_NO_USB_PERMISSION, "没有USB权限");
        errMap.put(ERROR_USB_ENUM_FAIL, "USB枚举失败");
        errMap.put(ERROR_USB_CONNECT_FAIL, "USB连接失败");
        errMap.put(ERROR_IN_MAIN_THREAD, "不能在主线程操作");
        errMap.put(ERROR_FIRMWARE_NOT_SUPPORTED, "固件不支持");
        errMap.put(ERROR_RECEIVE_BYTES_ARRAY_TOO_SMALL, "传入接收数组长度过小");
        errMap.put(ERROR_RFID_READ_TID_FAIL, "读Tid失败");
        errMap.put(ERROR_RFID_READ_EPC_FAIL, "读Epc失败");
        errMap.put(ERROR_RFID_READ_USER_FAIL, "读User失败");

        //20001~
        errMap.put(ERROR_NO_DATA,"没有返回数据");
        errMap.put(ERROR_PAPER_JAM,"卡纸出错");
        errMap.put(ERROR_SHORT_PAPER,"缺纸");
        errMap.put(ERROR_CARBON_BELT_ERROR,"碳带出错");
        errMap.put(ERROR_PRINT_HEAD_ON,"打印头抬起");
        errMap.put(ERROR_PRINT_PAUSE,"打印机暂停");
        //未知错误
        errMap.put(ERROR_UNKNOWN,"未知错误");
    }


    /**
     * containsKey is checked first so that a code with no entry, such as 12345, returns the fixed
     * "未注册错误码" text instead of null.
     */
    public static String getMessage(int code){
        return errMap.containsKey(code)?errMap.get(code):"未注册错误码";
    }
}
