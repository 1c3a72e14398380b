/*
 * Reads and writes RFID tag data and reader power settings for the printer reached through the
 * inherited pipe. Most methods are thin wrappers: they log, call the matching RFIDNative method
 * with this object as its last argument, and log the result. readData has logic of its own. It
 * drains the pipe, then picks one of two paths by a check on the printer. One path does a single
 * feed-and-read whose reply parseRfidData3c splits into TID, EPC and User areas. The other,
 * readLegacyData, reads TID and EPC in separate calls.
 */
package com.sybero.sdk.command.sender;

import com.sybero.sdk.beans.ResultCode;
import com.sybero.sdk.connection.Pipe;
import com.sybero.sdk.utils.DSDataUtils;
import com.sybero.sdk.utils.DSLogUtils;

/**
 * RFID相关
 */
public class RFID extends CommandSender {
    public static final String TAG = "RFID";
    public static final int READ_TYPE_NONE=0;
    public static final int READ_TYPE_TID=1;
    public static final int READ_TYPE_EPC=2;
    public static final int READ_TYPE_USER=4;

    public static final int WRITE_TYPE_EPC=1;
    public static final int WRITE_TYPE_USER=2;

    public static final int WRITE_DATA_TYPE_ASCII_STRING=1;
    public static final int WRITE_DATA_TYPE_HEX_STRING=2;
    public static final int WRITE_DATA_TYPE_HEX_BYTES=3;

    /**
     * The bytes spell "Error!". readLegacyData treats any reply that DSDataUtils.checkDataIsMatch
     * reports as matching them as a failed read.
     */
    public static final byte[] errorPattern={(byte)'E',(byte)'r',(byte)'r',(byte)'o',(byte)'r',(byte)'!'};
    /**
     * One native bridge per RFID instance. Creating the first one loads the DsThermal library in
     * RFIDNative's static initializer.
     */
    public RFIDNative rfidNative = new RFIDNative();

    public RFID(Pipe _pipe) {
        super(_pipe);
    }

    public boolean setEpc(String epc) {
        DSLogUtils.SetDsLog("setEPC");
        boolean resultBool = rfidNative.setEpc(epc,this);
        DSLogUtils.SetDsLog("setEPC 退出 发送结果:" + resultBool);
        return resultBool;
    }

    public boolean setUser(String user) {
        DSLogUtils.SetDsLog("setUser");
        boolean resultBool = rfidNative.setUser(user,this);
        DSLogUtils.SetDsLog( "setUser 退出 发送结果:" + resultBool);
        return resultBool;
    }

    public byte[] getUser(int length) {
        DSLogUtils.SetDsLog("getUser");
        byte[] resultBytes = rfidNative.getUser(length,this);
        DSLogUtils.SetDsLog("getUser 退出 获取结果:" + DSDataUtils.bytesToHexString(resultBytes));
        return resultBytes;
    }

    public int getReadPower() {
        DSLogUtils.SetDsLog("getReadPower");
        // Both power getters discard pending bytes before the native call. The setters and the
        // other wrappers here do not.
        clearCache();
        int resultInt=rfidNative.getReadPower(this);
        DSLogUtils.SetDsLog("getReadPower 退出 获取结果:" + resultInt);
        return resultInt;
    }

    public int getWritePower() {
        DSLogUtils.SetDsLog("getWritePower");
        clearCache();
        int resultInt=rfidNative.getWritePower(this);
        DSLogUtils.SetDsLog("getWritePower 退出 获取结果:" + resultInt);
        return resultInt;
    }

    public boolean locateLabel() {
        DSLogUtils.SetDsLog("locateLabel");
        boolean resultBool = rfidNative.locateLabel(this);
        DSLogUtils.SetDsLog("locateLabel 退出 发送结果:" + resultBool);
        return resultBool;
    }

    /**
     *
     * @param buffTid 读取TID
     * @param buffEpc 读取Epc
     * @param buffUser 读取User
     * @return 返回状态码
     *            ResultCode
     *              SUCCESS=1
     *              ERROR_PARAMETER_INCORRECT=10002参数不正确
     *              ERROR_FIRMWARE_NOT_SUPPORTED=10015固件不支持
     *              ERROR_RECEIVE_BYTES_ARRAY_TOO_SMALL=10016传入接收数组长度过小
     *              ERROR_UNKNOWN=-99未知错误
     */
    public int readData(byte[] buffTid, byte[] buffEpc, byte[] buffUser) {
        int resultInt;
        DSLogUtils.SetDsLog("readData"
                + (null == buffTid ? "" : " 获取tid") +
                (null == buffEpc ? "" : " 获取epc") +
                (null != buffUser ? " 获取user" : "")
        );
        // At least one output buffer is needed. With all three null, nothing is sent and
        // ERROR_PARAMETER_INCORRECT is returned.
        if (null == buffTid && null == buffEpc && null == buffUser) {
            resultInt = ResultCode.ERROR_PARAMETER_INCORRECT;
            DSLogUtils.SetDsLog("readData 退出:" + ResultCode.ERROR_PARAMETER_INCORRECT);
            return resultInt;
        }
        // Pending bytes are discarded before either path, so the reply read next is not preceded
        // by leftover data.
        clearCache();
        // The path depends on whether the printer reports "3C" for "rfidCustom". Only this path
        // can fill buffUser; the other returns ERROR_FIRMWARE_NOT_SUPPORTED when buffUser is
        // given.
        if (PrinterOperator.getPrinterOperator(pipe).hasSupportedValue("rfidCustom","3C")) {
            // The requested User length is the capacity of buffUser, or 0 when no User data is
            // wanted. For example, a 16-byte buffUser asks for 16.
            int USER_LENGTH = 0;
            if (null != buffUser) {
                USER_LENGTH = buffUser.length;
            }
            // A null reply is passed on as is, and parseRfidData3c turns it into
            // ERROR_PARAMETER_INCORRECT.
            byte[] dataBytes = feedPaperAndReadRfidData(USER_LENGTH);
            resultInt = parseRfidData3c(dataBytes, buffTid, buffEpc, buffUser);
            DSLogUtils.SetDsLog("readData 退出,获取结果:" + resultInt);
            return resultInt;
        }else {
            resultInt = readLegacyData(buffTid,buffEpc,buffUser);
            DSLogUtils.SetDsLog("readData 退出,获取结果:" + resultInt);
            return resultInt;
        }
    }

    /**
     * 设置读取功率
     *
     * @param readPower 需要设置的读取功率
     */
    public boolean setReadPower(int readPower) {
        DSLogUtils.SetDsLog("setReadPower");
        boolean resultBool = rfidNative.setReadPower(readPower,this);
        DSLogUtils.SetDsLog("setReadPower 退出 发送结果:" + resultBool);
        return resultBool;
    }

    /**
     * 设置写功率
     *
     * @param writePower 需要设置的写功率
     */
    public boolean setWritePower(int writePower) {
        DSLogUtils.SetDsLog("setWritePower");
        boolean resultBool = rfidNative.setWritePower(writePower,this);
        DSLogUtils.SetDsLog("setWritePower 退出 发送结果:" + resultBool);
        return resultBool;
    }

    public boolean setEpc(byte[] data) {
        DSLogUtils.SetDsLog("setEpc");
        boolean resultBool = rfidNative.setEpc(data,this);
        DSLogUtils.SetDsLog("setEpc 退出 发送结果:" + resultBool);
        return resultBool;
    }

    /**
     * @param data
     *            需要设置的User数据
     * @return
     */
    public boolean setUser(byte[] data) {
        DSLogUtils.SetDsLog("setUser");
        boolean resultBool = rfidNative.setUser(data,this);
        DSLogUtils.SetDsLog("setUser 退出 发送结果:" + resultBool);
        return resultBool;
    }

    /**
     * 获取Epc区数据
     *
     * @return
     */
    public byte[] getEpc() {
        DSLogUtils.SetDsLog("getEpc");
        byte[] resultBytes = rfidNative.getEpc(this);
        DSLogUtils.SetDsLog("getEpc 退出 获取结果:" + DSDataUtils.bytesToHexString(resultBytes));
        return resultBytes;
    }

    /**
     * 获取TID区数据
     *
     * @return
     */
    public byte[] getTid() {
        DSLogUtils.SetDsLog("getTid");
        byte[] resultBytes = rfidNative.getTid(this);
        DSLogUtils.SetDsLog("getTid 退出 获取结果:" + DSDataUtils.bytesToHexString(resultBytes));
        return resultBytes;
    }

    /**
     * 设置打印完成后是否自动读出Epc或者Tid
     *
     * @param type    读取类型
     * @param seconds 要读取的时长
     */
    public boolean setToGetTidAfterPrint(int type, int seconds) {
        DSLogUtils.SetDsLog("setToGetTidAfterPrint");
        boolean resultBool = rfidNative.setToGetTidAfterPrint(type, seconds,this);
        DSLogUtils.SetDsLog("setToGetTidAfterPrint 退出 获取结果:" + resultBool);
        return resultBool;
    }

    /**
     * 走纸并读取Epc或者Tid
     *
     * @param type 0代表读取Epc，1代表读取Tid
     * @return
     */
    public byte[] feedPaperAndReadTidOrEpc(int type) {
        DSLogUtils.SetDsLog("feedPaperAndReadTidOrEpc");
        byte[] resultBytes = rfidNative.feedPaperAndReadEpcOrTid(type,this);
        DSLogUtils.SetDsLog("feedPaperAndReadTidOrEpc 退出 获取结果:" + DSDataUtils.bytesToHexString(resultBytes));
        return resultBytes;
    }

    /**
     * 走纸并读取RFID数据
     * @param readLength 要读取的User长度
     * @return
     */
    public byte[] feedPaperAndReadRfidData(int readLength) {
        DSLogUtils.SetDsLog("feedPaperAndReadRfidData readLength:" + readLength);

        byte[] resultBytes = rfidNative.feedPaperAndReadRfidData(readLength,this);
        DSLogUtils.SetDsLog("feedPaperAndReadRfidData 退出 获取结果:" + DSDataUtils.bytesToHexString(resultBytes));
        return resultBytes;
    }


    /**
     * 老固件数据处理逻辑
     *
     * @param buffTid 接收tid的数组
     * @param buffEpc 接收epc的数组
     * @param buffUser 接收user的数组
     */
    public final int readLegacyData(byte[] buffTid, byte[] buffEpc, byte[] buffUser) {
        // Returns 1 on success. buffUser must be null: a non-null one ends the call with
        // ERROR_FIRMWARE_NOT_SUPPORTED before anything is sent.
        int resultBool=1;
        byte rfidDataTypeGetOnForLegacyFirmware = 0;
        //分别读取标签数据
        if (null != buffUser){
            resultBool=ResultCode.ERROR_FIRMWARE_NOT_SUPPORTED;
            DSLogUtils.SetDsLog("旧固件不支持获取User");
            return resultBool;
        }
        // TID is read first with type 1 and EPC second with type 0, each in its own native
        // feed-and-read call. If the EPC read fails, buffTid has already been filled.
        if (null != buffTid) {
            //tid
            rfidDataTypeGetOnForLegacyFirmware = 1;
            byte[] resultBytes = feedPaperAndReadTidOrEpc(rfidDataTypeGetOnForLegacyFirmware);
            // A null reply, or one matching errorPattern, ends the read with
            // ERROR_RECEIVE_BYTES_ARRAY_TOO_SMALL, the same code as a reply longer than the
            // buffer.
            if (null == resultBytes||DSDataUtils.checkDataIsMatch(errorPattern,resultBytes)) {
                resultBool=ResultCode.ERROR_RECEIVE_BYTES_ARRAY_TOO_SMALL;
                DSLogUtils.SetDsLog("readData 退出(tid),获取结果:" + DSDataUtils.bytesToHexString(resultBytes));
                return resultBool;
            }
            DSLogUtils.SetDsLog("readData 获取Tid:" + DSDataUtils.bytesToHexString(resultBytes));
            if (resultBytes.length > buffTid.length) {
                resultBool=ResultCode.ERROR_RECEIVE_BYTES_ARRAY_TOO_SMALL;
                DSLogUtils.SetDsLog("readData 传入接收数组长度:" + buffTid.length + ",实际接收数据长度:" + resultBytes.length);
                DSLogUtils.SetDsLog("readData 退出(tid) 获取结果:" + resultBool);
                return resultBool;
            }
            // The reply is copied from index 0, and bytes past its length keep their old values.
            // For example, a 12-byte reply into a 16-byte buffTid leaves bytes 12 to 15 untouched.
            for (int i = 0; i < resultBytes.length; i++) {
                buffTid[i] = resultBytes[i];
            }
            DSLogUtils.SetDsLog("readData 获取tid:" + DSDataUtils.bytesToHexString(buffTid));
        }
        if (null != buffEpc) {
            rfidDataTypeGetOnForLegacyFirmware =  0;
            byte[] resultBytes =feedPaperAndReadTidOrEpc(rfidDataTypeGetOnForLegacyFirmware);
            // Same checks as for TID. A failure here returns early but leaves any TID already
            // copied into buffTid.
            if (null == resultBytes||DSDataUtils.checkDataIsMatch(errorPattern,resultBytes)) {
                resultBool=ResultCode.ERROR_RECEIVE_BYTES_ARRAY_TOO_SMALL;
                DSLogUtils.SetDsLog("readData 退出(epc),获取结果:" + DSDataUtils.bytesToHexString(resultBytes));
                return resultBool;
            }
            DSLogUtils.SetDsLog("readData 获取Epc:" + DSDataUtils.bytesToHexString(resultBytes));
            if (resultBytes.length > buffEpc.length) {
                resultBool=ResultCode.ERROR_RECEIVE_BYTES_ARRAY_TOO_SMALL;
                DSLogUtils.SetDsLog("readData 传入接收数组长度:" + buffEpc.length + ",实际接收数据长度:" + resultBytes.length);
                DSLogUtils.SetDsLog("readData 退出(epc) 获取结果:" + resultBool);
                return resultBool;
            }
            for (int i = 0; i < resultBytes.length; i++) {
                buffEpc[i] = resultBytes[i];
            }
            DSLogUtils.SetDsLog("readData 获取epc:" + DSDataUtils.bytesToHexString(buffEpc));
        }
        // Reached only when every requested area was read and fitted its buffer.
        resultBool=1;
        DSLogUtils.SetDsLog("readData 退出,获取结果:" + resultBool);
        return resultBool;
    }

    /**
     * 新固件数据处理逻辑
     * @param dataBytes 从打印机获取的RFID内容
     * @param buffTid 接收tid的数组
     * @param buffEpc 接收epc的数组
     * @param buffUser 接收user的数组
     */
    public final int parseRfidData3c(byte[] dataBytes, byte[] buffTid, byte[] buffEpc, byte[] buffUser) {
        int resultBool = 1;
        // A reply under 8 bytes cannot hold the 6 skipped bytes plus one record header of type and
        // length.
        if ((null == dataBytes) || (dataBytes.length < 8)) {
            resultBool = ResultCode.ERROR_PARAMETER_INCORRECT;
            DSLogUtils.SetDsLog("parseRfidData3c 退出:" + resultBool);
            return resultBool;
        }
        // After 6 leading bytes, the reply is a run of records, each a type byte, a length byte
        // and that many data bytes. Example: the header then 01 02 AA BB copies AA BB into buffEpc
        // and moves the index to 10, the reply length, so the loop ends.
        int indexBegin=6;//跳过前6字节
        try {
            while (indexBegin < dataBytes.length) {
                byte[] bytesDest = null;
                byte tmpType = dataBytes[indexBegin];
                // Type 1 goes to buffEpc, 2 to buffUser and 3 to buffTid. Any other type, or a
                // type whose buffer is null, is skipped, but its length still advances the index.
                switch (tmpType) {
                    case 1:
                        bytesDest = buffEpc;
                        break;
                    case 2:
                        bytesDest = buffUser;
                        break;
                    case 3:
                        bytesDest = buffTid;
                        break;
                }
                indexBegin = indexBegin + 1;
                // The length is read as an unsigned byte, so it ranges from 0 to 255.
                int tmpLength = dataBytes[indexBegin] & 0xFF;
                indexBegin = indexBegin + 1;

                int indexEnd = indexBegin + tmpLength;
                if (null != bytesDest) {
                    // Data goes to the start of the destination. A destination shorter than
                    // tmpLength, or a record running past the end of the reply, throws and is
                    // caught below.
                    System.arraycopy(dataBytes,indexBegin,bytesDest,0,tmpLength);
                }
                // If the reply ends right after a type byte, the next length read throws as well,
                // giving ERROR_UNKNOWN.
                indexBegin = indexEnd;
            }
        } catch (Exception ex) {
            // By this point, buffers named in earlier records may already hold copied data.
            resultBool = ResultCode.ERROR_UNKNOWN;
            DSLogUtils.SetDsLog("parseRfidData3c 退出 :" + resultBool + ":" + ex.getMessage());
            return resultBool;
        }

        // Returns 1 even when no record filled a requested buffer; such a buffer keeps its
        // previous contents.
        resultBool = 1;
        DSLogUtils.SetDsLog("parseRfidData3c 退出 :" + resultBool);
        return resultBool;
    }
}
