package com.sybero.sdk.command.sender;

import android.util.Log;

/**
 * RFID本地方法接口
 */
public class RFIDNative {
    /**
     * These are Java declarations of methods implemented in the DsThermal library, and each one
     * takes the calling RFID object. RFID.getUser passes its length argument as byteOffset.
     * readLegacyData passes readType 1 for TID and 0 for EPC. The reply from
     * feedPaperAndReadRfidData is parsed by RFID.parseRfidData3c.
     */
    private static final String TAG = "RFIDNative";

    static {
        Log.i(TAG, "static initializer: ");
        // The library loads once, when the class is first initialised, which happens when an RFID
        // is constructed because of its field initialiser. If loading fails, UnsatisfiedLinkError
        // propagates and later uses of the class throw NoClassDefFoundError.
        System.loadLibrary("DsThermal");
    }

    /**
     * 设置Epc
     *
     * @param sEpc16HexDatas 以16进制字符串格式，需要写入的Epc区域内容
     * @param obj            RFID对象
     * @return 是否设置成功
     */
    public native boolean setEpc(String sEpc16HexDatas,RFID obj);

    /**
     * 设置Epc
     *
     * @param bEpc16HexDatas 以16进制字节数组格式，Epc区域要写入的内容
     * @param obj            RFID对象
     * @return 是否设置成功
     */
    public native boolean setEpc(byte[] bEpc16HexDatas, RFID obj);

    /**
     * 设置User
     *
     * @param sUser16HexDatas 需要写入的User区域内容，以16进制字符串格式
     * @param obj             RFID对象
     * @return 是否设置成功
     */
    public native boolean setUser(String sUser16HexDatas, RFID obj);

    /**
     * @param bUser16HexDatas 需要写入的User区域内容，以16进制字节数组格式
     * @param obj             RFID对象
     * @return 是否设置成功
     */
    public native boolean setUser(byte[] bUser16HexDatas, RFID obj);

    /**
     * 获取User区域内容
     *
     * @param byteOffset 读取参数
     * @param obj        RFID对象
     * @return 返回读到的字节数组
     */
    public native byte[] getUser(int byteOffset, RFID obj);

    /**
     * 获取Epc区域存储内容
     *
     * @param obj RFID对象
     * @return 返回读到的字节数组
     */
    public native byte[] getEpc(RFID obj);

    /**
     * 获取Tid区域存储内容
     *
     * @param obj RFID对象
     * @return 返回读到的字节数组
     */
    public native byte[] getTid(RFID obj);

    /**
     * 获取读功率
     *
     * @param obj RFID对象
     * @return 当前读功率
     */
    public native int getReadPower(RFID obj);

    /**
     * 获取写功率
     *
     * @param obj RFID对象
     * @return 当前写功率
     */
    public native int getWritePower(RFID obj);

    /**
     * 设置读取功率
     *
     * @param readPower 需要设置的读取功率
     * @param obj       RFID对象
     * @return 设置读取功率是否成功
     */
    public native boolean setReadPower(int readPower, RFID obj);

    /**
     * 设置写功率
     *
     * @param writePower 需要设置的写功率
     * @param obj        RFID对象
     * @return 设置写功率是否成功
     */
    public native boolean setWritePower(int writePower, RFID obj);

    /**
     * 定位当前标签
     *
     * @param obj RFID对象
     * @return 是否定位成功
     */
    public native boolean locateLabel(RFID obj);

    /**
     * 设置打印完成后是否自动读出Epc或者Tid
     *
     * @param readType        读取类型
     * @param timeOutDuration 要读取的时长
     * @param obj             RFID对象
     * @return 是否设置成功
     */
    public native boolean setToGetTidAfterPrint(int readType, int timeOutDuration, RFID obj);

    /**
     * 走纸并读取Epc或者Tid
     *
     * @param readType 0代表获取Epc区域数据，1代表获取Tid区域数据
     * @param obj      RFID对象
     * @return 返回读到的字节数组
     */
    public native byte[] feedPaperAndReadEpcOrTid(int readType, RFID obj);

    /**
     * 走纸并读取RFID数据
     *
     * @param readLength 要读取的长度
     * @param obj        RFID对象
     * @return 返回读到的字节数组
     */
    public native byte[] feedPaperAndReadRfidData(int readLength, RFID obj);
}
