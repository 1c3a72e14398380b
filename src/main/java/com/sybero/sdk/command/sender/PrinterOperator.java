/*
 * Sends query and control commands to a label printer over a Pipe and turns the replies into
 * strings, integers or raw status bytes. It handles four command families: two byte-stream
 * framings selected by TYPE_1A and TYPE_1B, and two USB control-transfer families selected by
 * TYPE_CTL_06 and TYPE_CTL_16. The family is unknown until getPrinterStatus detects it, first by
 * asking the printer for JSON command info and then by trying each status command in turn. The
 * result is stored in commandType or realTimeCommandType. Each public getter runs that detection
 * when the type is still -1, then switches to the matching per-family method. One instance is kept
 * per pipe in a static map, so the detected type and cached info persist across calls on the same
 * connection.
 */
package com.sybero.sdk.command.sender;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import protocol.VersionInfo;

import com.sybero.sdk.command.status.PrinterStatus;
import com.sybero.sdk.connection.Pipe;
import com.sybero.sdk.connection.UsbPipe;
import com.sybero.sdk.utils.DSDataUtils;
import com.sybero.sdk.utils.DSLogUtils;
import com.google.gson.Gson;

import java.util.HashMap;

public class PrinterOperator extends CommandSender {

    public static final String TAG = PrinterOperator.class.getSimpleName();

    /**
     * Selectors for the command family; the two CTL values pick USB control-transfer requests,
     * while TYPE_1A and TYPE_1B pick the two byte-stream reply layouts handled below.
     */
    public static final int TYPE_1B = 0;
    public static final int TYPE_1A = 1;
    public static final int TYPE_CTL_06 = 2;
    public static final int TYPE_CTL_16 = 3;

    /**
     * Family used for normal commands; -1 means not yet detected, and every public dispatcher
     * treats -1 as a cue to call getPrinterStatus(false) first.
     */
    public int commandType = -1;
    /**
     * Family used for real-time status reads; it is only ever set to one of the two
     * control-transfer types, because the real-time path never tries the 1A or 1B status commands.
     */
    public int realTimeCommandType = -1;

    /**
     * Shared registry keyed by pipe.hashCode(), so two pipes whose hash codes are equal would
     * resolve to the same operator and share its detected type.
     */
    public static HashMap<Integer, PrinterOperator> instances = new HashMap<>();

    /**
     * Parsed JSON command info from the printer, keyed by name; getPrinterStatus runs its info
     * probe only while this map is empty, so one successful probe is not repeated.
     */
    public HashMap<String,VersionInfo> cachedInfo = new HashMap<>();

    public PrinterOperator(Pipe pipe) {
        super(pipe);
    }

    /**
     * 按连接获取（不存在时创建）对应的实例
     */
    public static PrinterOperator getPrinterOperator(Pipe pipe) {
        // A null pipe yields null rather than an operator; callers must check the result.
        if (pipe == null) {
            return null;
        }

        // Reusing the stored instance keeps commandType and cachedInfo from the first detection on
        // this connection.
        if (instances.containsKey(pipe.hashCode())) {
            return instances.get(pipe.hashCode());
        }
        PrinterOperator instance = new PrinterOperator(pipe);
        instances.put(pipe.hashCode(), instance);
        return instance;
    }

    public static void removePrinterOperator(Pipe pipe) {
        // Dropping the entry discards the detected type, so an operator fetched later for a pipe
        // with the same hash code starts detection again.
        Log.i(TAG, "removePrinterOperator pipe hashcode: " + pipe.hashCode());
        instances.remove(pipe.hashCode());
    }

    /**
     * 获取印表机固件版本
     */
    public String getPrinterFirmwareVersion() {
        // With an unknown type, detection runs a status read, which also consumes the printer's
        // reply; with a known type, clearCache drops leftover input so the next reply read belongs
        // to this query.
        if (commandType == -1) {
            DSLogUtils.SetDsLog("");
            getPrinterStatus(false);
        }else{
            clearCache();
        }
        DSLogUtils.SetDsLog("getPrinterFirmwareVersion 指令类型:" + commandType + ",开始调用对应指令");
        String version = "";
        // If detection still leaves commandType at -1, the default branch falls back to the 1B
        // query.
        switch (commandType) {
            case TYPE_1A:
                version = getFirmwareVersion1A();
                break;
            case TYPE_1B:
                version = getFirmwareVersion1B();
                break;
            case TYPE_CTL_06:
            case TYPE_CTL_16:
                version = getFirmwareVersionCtl();
                break;
            default:
                version = getFirmwareVersion1B();
                break;
        }
        DSLogUtils.SetDsLog("getPrinterFirmwareVersion 退出,返回:" + version);
        return version;
    }

    public final String getFirmwareVersion1A() {
        DSLogUtils.SetDsLog("getPrinterFirmwareVersion1A");
        sendBytes(new byte[]{});
        SystemClock.sleep(100);
        // A 1A reply carries ten bytes before the payload, and here the version needs four payload
        // bytes, so at least 14 bytes are read.
        byte[] bytes = receiveBytes(14);
        String version = "";
        // Byte 9 equal to zero is taken as the success mark; bytes 10 to 13 are then hex-encoded,
        // so a reply ending in 01 02 03 04 becomes the hex text of those four bytes.
        if (bytes != null && bytes.length >= 14 && bytes[9] == 0) {
            byte[] results = new byte[4];
            for (int i = 10; i < 14; i++)
                results[i - 10] = bytes[i];
            version = DSDataUtils.bytesToHexString(results);
        } else {
            // When the first read is short or not marked as success, a second read is tried and
            // its whole content is hex-encoded without stripping the header.
            bytes = receiveBytes(14);
            if (bytes != null && bytes.length > 0) {
                version = DSDataUtils.bytesToHexString(bytes);
            }
        }
        DSLogUtils.SetDsLog("getPrinterFirmwareVersion1A 退出 返回:" + version);
        return version;
    }

    public final String getFirmwareVersion1B() {
        DSLogUtils.SetDsLog("getPrinterFirmwareVersion1B");
        sendBytes(new byte[]{});
        SystemClock.sleep(100);
        byte[] bytes = receiveBytes(64);

        Log.i(TAG, "getPrinterFirmwareVersion1B: " + DSDataUtils.bytesToHexString(bytes));
        String version = "";
        if (bytes != null && bytes.length > 0) {
            // The 1B reply has no header; every received byte is hex-encoded with colons between
            // the bytes.
            version = DSDataUtils.bytesToHexString(bytes, ":");

        }
        DSLogUtils.SetDsLog("getPrinterFirmwareVersion1B 退出 返回:" + version);
        return version;
    }

    public final String getFirmwareVersionCtl() {
        DSLogUtils.SetDsLog("getPrinterFirmwareVersionCtl");
        byte[] bytes = null;
        if (pipe != null && pipe instanceof UsbPipe) {
            bytes = new byte[64];
            // Vendor control transfer with request 8 into a 64-byte buffer; 0xC1 is the standard
            // USB request type for a device-to-host, vendor, interface-addressed request.
            int num = ((UsbPipe) pipe).controlTransfer(0xC1, 8, 0, 0, bytes, 64);
            // controlTransfer returns the number of bytes received or -1 on failure; the copy
            // trims the buffer to that count, so a zero count gives an empty array rather than
            // null.
            if (num != -1) {
                byte[] results = new byte[num];
                for (int i = 0; i < num; i++) {
                    results[i] = bytes[i];
                }
                bytes = results;
            } else {
                bytes = null;
            }
        } else {
            Log.e(TAG, "getPrinterFirmwareVersionCtl: 连接为空");
            bytes = null;
        }
        String version = null;
        // The version is hex text with colon separators, like the 1B form, so callers see one
        // format for both families.
        version = DSDataUtils.bytesToHexString(bytes, ":");
        DSLogUtils.SetDsLog("getPrinterFirmwareVersionCtl 退出 返回:" + (bytes == null ? "null" : DSDataUtils.bytesToHexString(bytes)));
        return version;
    }


    /**
     * 获取固件版本及时间信息
     */
    public String getPrinterFirmwareVersionTime() {
        DSLogUtils.SetDsLog("getPrinterFirmwareVersionTime 指令类型" + commandType);
        if (commandType == -1) {
            DSLogUtils.SetDsLog("");
            getPrinterStatus(false);
        }else{
            clearCache();
        }
        String time = "";
        // Same dispatch as the version query; types 1A and 1B read a byte-stream reply, and both
        // CTL types share one control request.
        switch (commandType) {
            case TYPE_1A:
                time = getFirmwareVersionTime1A();
                break;
            case TYPE_1B:
                time = getFirmwareVersionTime1B();
                break;
            case TYPE_CTL_06:
            case TYPE_CTL_16:
                time = getFirmwareVersionTimeCtl();
                break;
            default:
                time = getFirmwareVersionTime1B();
                break;
        }
        DSLogUtils.SetDsLog("getPrinterFirmwareVersionTime 退出,返回:" + time);
        return time;
    }

    public final String getFirmwareVersionTime1A() {
        DSLogUtils.SetDsLog("getPrinterFirmwareVersionTime1A");
        sendBytes(new byte[]{});
        SystemClock.sleep(100);
        byte[] bytes = receiveBytes(64);
        String time = "";
        // Unlike the version query, the time payload has no fixed size: everything after the
        // ten-byte header is decoded as text with the platform default charset.
        if (bytes != null && bytes.length > 10 && bytes[9] == 0) {
            byte[] results = new byte[bytes.length - 10];
            for (int i = 10; i < bytes.length; i++)
                results[i - 10] = bytes[i];
            time = new String(results);
        } else {
            // The fallback decodes the second reply whole, header bytes included if any are
            // present.
            bytes = receiveBytes(64);
            if (bytes != null && bytes.length > 0) {
                time = new String(bytes);
            }
        }
        DSLogUtils.SetDsLog("getPrinterFirmwareVersionTime1A 退出 返回:" + time);
        return time;
    }

    public final String getFirmwareVersionTime1B() {
        DSLogUtils.SetDsLog("getPrinterFirmwareVersionTime1B");
        sendBytes(new byte[]{});
        SystemClock.sleep(100);
        byte[] bytes = receiveBytes(64);

        Log.i(TAG, "getPrinterFirmwareVersionTime1B: " + DSDataUtils.bytesToHexString(bytes));
        String content = "";
        if (bytes != null && bytes.length > 0) {
            // The 1B time reply is decoded as text, not hex, so non-text bytes end up as
            // replacement characters.
            content = new String(bytes);
        }
        DSLogUtils.SetDsLog("getPrinterFirmwareVersionTime1B 退出 返回:" + content);
        return content;
    }

    public final String getFirmwareVersionTimeCtl() {
        DSLogUtils.SetDsLog("getPrinterFirmwareVersionTimeCtl");
        byte[] bytes = null;
        if (pipe != null && pipe instanceof UsbPipe) {
            bytes = new byte[64];
            // Request 9 reads the firmware time; the reply is trimmed to the received count before
            // decoding.
            int num = ((UsbPipe) pipe).controlTransfer(0xC1, 9, 0, 0, bytes, 64);
            if (num != -1) {
                byte[] results = new byte[num];
                for (int i = 0; i < num; i++) {
                    results[i] = bytes[i];
                }
                bytes = results;
            } else {
                bytes = null;
            }
        } else {
            Log.e(TAG, "getPrinterFirmwareVersionTimeCtl: 连接为空");
            bytes = null;
        }
        String content = null;
        // A failed or absent USB transfer yields an empty string, not null, so callers can compare
        // without a null check.
        content = bytes == null ? "" : new String(bytes);
        DSLogUtils.SetDsLog("getPrinterFirmwareVersionTimeCtl 退出 返回:" + (bytes == null ? "null" : DSDataUtils.bytesToHexString(bytes)));
        return content;
    }


    /**
     * 获取印表机机器编号
     */
    public String getPrinterMachineNumber() {
        DSLogUtils.SetDsLog("getPrinterMachineNumber 指令类型" + commandType);
        if (commandType == -1) {
            DSLogUtils.SetDsLog("");
            getPrinterStatus(false);
        }else{
            clearCache();
        }
        String sn = "";
        // Unknown types after detection fall through to the 1B query, as in the other getters.
        switch (commandType) {
            case TYPE_1A:
                sn = getMachineNumber1A();
                break;
            case TYPE_1B:
                sn = getMachineNumber1B();
                break;
            case TYPE_CTL_06:
            case TYPE_CTL_16:
                sn = getMachineNumberCtl();
                break;
            default:
                sn = getMachineNumber1B();
                break;
        }
        DSLogUtils.SetDsLog("getPrinterMachineNumber 退出,返回:" + sn);
        return sn;
    }

    public final String getMachineNumber1A() {
        DSLogUtils.SetDsLog("getPrinterMachineNumber1A");
        sendBytes(new byte[]{});
        SystemClock.sleep(100);
        byte[] bytes = receiveBytes(64);
        String sn = "";
        // Same framing rule as the other 1A reads: more than ten bytes and a zero at index 9 means
        // the text starts at index 10.
        if (bytes != null && bytes.length > 10 && bytes[9] == 0) {
            byte[] results = new byte[bytes.length - 10];
            for (int i = 10; i < bytes.length; i++)
                results[i - 10] = bytes[i];
            sn = new String(results);
        } else {
            bytes = receiveBytes(64);
            if (bytes != null && bytes.length > 0) {
                sn = new String(bytes);
            }
        }
        DSLogUtils.SetDsLog("getPrinterMachineNumber1A 退出 返回:" + sn);
        return sn;
    }


    public final String getMachineNumber1B() {
        DSLogUtils.SetDsLog("getPrinterMachineNumber1B");
        sendBytes(new byte[]{});
        SystemClock.sleep(100);
        byte[] bytes = receiveBytes(64);

        Log.i(TAG, "getPrinterMachineNumber1B: " + DSDataUtils.bytesToHexString(bytes));
        String content = "";
        if ((bytes != null && bytes.length > 0)) {
            // Decodes the full reply, which for this 1B query is the machine number text with no
            // header to strip.
            content = new String(bytes, 0, bytes.length);
        }
        DSLogUtils.SetDsLog("getPrinterMachineNumber1B 退出 返回:" + content);
        return content;
    }

    public final String getMachineNumberCtl() {
        DSLogUtils.SetDsLog("getPrinterMachineNumberCtl");
        byte[] bytes = null;
        if (pipe != null && pipe instanceof UsbPipe) {
            bytes = new byte[64];
            // Request 7 returns the machine number; the result is decoded as text, or an empty
            // string when the transfer fails.
            int num = ((UsbPipe) pipe).controlTransfer(0xC1, 7, 0, 0, bytes, 64);
            if (num != -1) {
                byte[] results = new byte[num];
                for (int i = 0; i < num; i++) {
                    results[i] = bytes[i];
                }
                bytes = results;
            } else {
                bytes = null;
            }
        } else {
            Log.e(TAG, "getPrinterMachineNumberCtl: 连接为空");
            bytes = null;
        }
        String sn = null;
        sn = bytes == null ? "" : new String(bytes);
        DSLogUtils.SetDsLog("getPrinterMachineNumberCtl 退出 返回:" + (bytes == null ? "null" : DSDataUtils.bytesToHexString(bytes)));
        return sn;
    }


    /**
     * 获取印表机厂家及型号名字
     */
    public String getPrinterManufacturerAndModel() {
        DSLogUtils.SetDsLog("getPrinterManufacturerAndModel 指令类型" + commandType);
        if (commandType == -1) {
            DSLogUtils.SetDsLog("");
            getPrinterStatus(false);
        }else{
            clearCache();
        }
        String name = "";
        // Unknown types after detection fall through to the 1B query, as in the other getters.
        switch (commandType) {
            case TYPE_1A:
                name = getManufacturerAndModel1A();
                break;
            case TYPE_1B:
                name = getManufacturerAndModel1B();
                break;
            case TYPE_CTL_06:
            case TYPE_CTL_16:
                name = getManufacturerAndModelCtl();
                break;
            default:
                name = getManufacturerAndModel1B();
                break;
        }
        DSLogUtils.SetDsLog("getPrinterManufacturerAndModel 返回:" + name);
        return name;
    }

    public final String getManufacturerAndModel1A() {
        DSLogUtils.SetDsLog("getPrinterManufacturerAndModel1A");
        sendBytes(new byte[]{});
        SystemClock.sleep(100);
        byte[] bytes = receiveBytes(64);
        String name = "";
        // A reply of exactly ten bytes fails the length check and goes to the second read even
        // when byte 9 is zero, because it would carry no payload.
        if (bytes != null && bytes.length > 10 && bytes[9] == 0) {
            byte[] results = new byte[bytes.length - 10];
            for (int i = 10; i < bytes.length; i++)
                results[i - 10] = bytes[i];
            name = new String(results);
        } else {
            bytes = receiveBytes(64);
            if (bytes != null && bytes.length > 0) {
                name = new String(bytes);
            }
        }
        DSLogUtils.SetDsLog("getPrinterManufacturerAndModel1A 退出 返回:" + name);
        return name;
    }


    public final String getManufacturerAndModel1B() {
        DSLogUtils.SetDsLog("getPrinterManufacturerAndModel1B");
        sendBytes(new byte[]{});
        SystemClock.sleep(100);
        byte[] bytes = receiveBytes(64);

        Log.i(TAG, "getPrinterManufacturerAndModel1B: " + DSDataUtils.bytesToHexString(bytes));
        String content = "";
        if ((bytes != null && bytes.length > 0)) {
            content = new String(bytes, 0, bytes.length);

        }
        DSLogUtils.SetDsLog("getPrinterManufacturerAndModel1B 退出 返回:" + content);
        return content;
    }

    public final String getManufacturerAndModelCtl() {
        DSLogUtils.SetDsLog("getPrinterManufacturerAndModelCtl");
        byte[] bytes = null;
        if (pipe != null && pipe instanceof UsbPipe) {
            bytes = new byte[64];
            // Request 11 returns the manufacturer and model name.
            int num = ((UsbPipe) pipe).controlTransfer(0xC1, 11, 0, 0, bytes, 64);
            if (num != -1) {
                byte[] results = new byte[num];
                for (int i = 0; i < num; i++) {
                    results[i] = bytes[i];
                }
                bytes = results;
            } else {
                bytes = null;
            }
        } else {
            Log.e(TAG, "getPrinterManufacturerAndModelCtl: 连接为空");
            bytes = null;
        }
        String name = null;
        name = bytes == null ? "" : new String(bytes);
        DSLogUtils.SetDsLog("getPrinterManufacturerAndModelCtl 退出 返回:" + (bytes == null ? "null" : DSDataUtils.bytesToHexString(bytes)));
        return name;
    }


    /**
     * 定位标签
     */
    public void locateLabel() {
        DSLogUtils.SetDsLog(commandType + "");
        // Unlike the getters, a known type does not clear the input cache here; only the 1A path
        // clears it, after sending.
        if (commandType == -1) {
            DSLogUtils.SetDsLog("");
            getPrinterStatus(false);
        }
        // Only the 1A family has its own label-locate command; every other value, including an
        // undetected -1, uses the 1B form.
        switch (commandType) {
            case TYPE_1A:
                locateLabel1A();
                break;
            default:
                locateLabel1B();
                break;
        }
        DSLogUtils.SetDsLog("locateLabel 退出");
    }


    /**
     * 获取印表机状态信息；指令类型未知时先查询指令信息，再依次尝试各类指令
     *
     * @param isRealTime 是否使用实时指令
     */
    public byte[] getPrinterStatus(boolean isRealTime) {
        DSLogUtils.SetDsLog("getPrinterStatus isRealTime:" + isRealTime);
        // This local shadows the field and holds whichever family applies to this call:
        // realTimeCommandType for real-time reads, commandType otherwise.
        int commandType = -1;
        commandType = isRealTime ? realTimeCommandType : this.commandType;
        // The info probe runs once per operator: only while nothing is cached and the relevant
        // type is unknown.
        if(cachedInfo.isEmpty() && commandType == -1){
            // A short timeout keeps each probe query from stalling when the printer does not
            // answer that framing; it is set back to 5000 ms once the probe ends.
            pipe.setTimeOut(500);
            String info = getCommandInfo(TYPE_1A);
            // A null here means the first info query could not be sent or got no reply, so the
            // remaining info queries are skipped; an empty string means a reply came back but held
            // no usable data.
            if (info != null){
                cachedInfo.clear();
                if(!TextUtils.isEmpty(info)){
                    VersionInfo mInfo = new Gson().fromJson(info, VersionInfo.class);
                    // Each non-empty reply is parsed as JSON into VersionInfo and cached, so later
                    // entries stored under the same key replace earlier ones.
                    cachedInfo.put("",mInfo);
                }
                info = getCommandInfo(TYPE_1B);
                if(!TextUtils.isEmpty(info)){
                    VersionInfo mInfo = new Gson().fromJson(info, VersionInfo.class);
                    cachedInfo.put("",mInfo);
                }
                info = getCommandInfo(TYPE_CTL_06);
                if(!TextUtils.isEmpty(info)){
                    VersionInfo mInfo = new Gson().fromJson(info, VersionInfo.class);
                    cachedInfo.put("",mInfo);
                }
                info = getCommandInfo(TYPE_CTL_16);
                if(!TextUtils.isEmpty(info)){
                    VersionInfo mInfo = new Gson().fromJson(info, VersionInfo.class);
                    // The CTL_16 query is stored under "rfidNormal" and query number 4 under
                    // "rfidCustom", separate from the key used for the first three.
                    cachedInfo.put("rfidNormal",mInfo);
                }
                info = getCommandInfo(4);
                if(!TextUtils.isEmpty(info)){
                    VersionInfo mInfo = new Gson().fromJson(info, VersionInfo.class);
                    cachedInfo.put("rfidCustom",mInfo);
                }
                // The supported-code checks below pick the family; a CTL match also sets
                // realTimeCommandType, because only the control-transfer families can answer
                // real-time reads. If none match, both fields stay -1 and the trial probe further
                // down runs.
                if (hasSupportedValue("","5300")){
                    this.commandType = TYPE_1A;
                }else if(hasSupportedValue("","")){
                    this.commandType = TYPE_1B;
                }else if(hasSupportedValue("","")){
                    this.commandType = TYPE_CTL_06;
                    realTimeCommandType = this.commandType;
                }else if(hasSupportedValue("","")){
                    this.commandType = TYPE_CTL_16;
                    realTimeCommandType = this.commandType;
                }
                // Recomputed so that a type found by the info probe is used for this call's
                // dispatch.
                commandType = isRealTime ? realTimeCommandType : this.commandType;
            }
            // Puts back the normal timeout that later reads expect.
            pipe.setTimeOut(5000);
        }
        byte[] result = null;
        // A known family skips trial probing; for 1A and 1B a real-time request returns null
        // because those families are only queried in non-real-time mode.
        if (commandType != -1) {
            DSLogUtils.SetDsLog("getPrinterStatus isRealTime:" + isRealTime + " 已知指令类型" + commandType + ",开始调用对应指令");
            switch (commandType) {
                case TYPE_1A:
                    if (!isRealTime)
                        result = getStatus1A();
                    break;
                case TYPE_1B:
                    if (!isRealTime)
                        result = getStatus1B();
                    break;
                case TYPE_CTL_06:
                    result = getStatusByCtl();
                    break;
                case TYPE_CTL_16:
                    result = getRfidStatusByCtl();
                    break;
            }
            DSLogUtils.SetDsLog("getPrinterStatus 退出,返回:" + DSDataUtils.bytesToHexString(result));
            return result;
        } else {
            DSLogUtils.SetDsLog("");
        }
        // Trial probing: each candidate is tried with a short timeout, and the first one that
        // answers wins and is recorded.
        pipe.setTimeOut(500);

        // The byte-stream families are tried only for normal reads, 1A before 1B, and a hit sets
        // commandType.
        if (!isRealTime) {
            byte[] msg = getStatus1A();
            if (msg != null) {
                Log.i(TAG, "getPrinterStatus(1A):" + DSDataUtils.bytesToHexString(msg));
                this.commandType = TYPE_1A;
                pipe.setTimeOut(5000);
                DSLogUtils.SetDsLog("getPrinterStatus 退出,返回:" + DSDataUtils.bytesToHexString(msg));
                return msg;
            }
            msg = getStatus1B();
            if (msg != null) {
                Log.i(TAG, "getPrinterStatus(1B):" + DSDataUtils.bytesToHexString(msg));
                this.commandType = TYPE_1B;
                pipe.setTimeOut(5000);
                DSLogUtils.SetDsLog("getPrinterStatus 退出,返回:" + DSDataUtils.bytesToHexString(msg));
                return msg;
            }
        }

        // The control-transfer families are tried for both modes, CTL_06 before CTL_16; a hit is
        // stored in the field that matches isRealTime, so a real-time success leaves commandType
        // unchanged.
        byte[] msg = getStatusByCtl();
        if (msg != null) {
            Log.i(TAG, "getPrinterStatus(ctl06):" + DSDataUtils.bytesToHexString(msg));
            if (isRealTime){
                realTimeCommandType = TYPE_CTL_06;
            }else{
                this.commandType = TYPE_CTL_06;
            }
            pipe.setTimeOut(5000);
            DSLogUtils.SetDsLog("getPrinterStatus 退出,返回:" + DSDataUtils.bytesToHexString(msg));
            return msg;
        } else {
            msg = getRfidStatusByCtl();
            if(msg != null){
                Log.i(TAG, "getPrinterStatus(ctl16):" + DSDataUtils.bytesToHexString(msg));
                if (isRealTime){
                    realTimeCommandType = TYPE_CTL_16;
                }else{
                    this.commandType = TYPE_CTL_16;
                }
                pipe.setTimeOut(5000);
                DSLogUtils.SetDsLog("getPrinterStatus 退出,返回:" + DSDataUtils.bytesToHexString(msg));
                return msg;
            }
            // No family answered: the timeout is restored, both type fields keep their old values,
            // and null is returned, so the next call probes again.
            pipe.setTimeOut(5000);
            DSLogUtils.SetDsLog("getPrinterStatus 退出,返回:");
            return null;
        }

    }

    public void separatePaperCut() {
        DSLogUtils.SetDsLog("separatePaperCut 指令类型" + commandType);
        if (commandType == -1) {
            DSLogUtils.SetDsLog("");
            getPrinterStatus(false);
        }
        // Only the 1A family has its own cut command; every other value, including -1, uses the 1B
        // form.
        switch (commandType) {
            case TYPE_1A:
                separatePaperCut1A();
                break;
            default:
                separatePaperCut1B();
                break;
        }
        DSLogUtils.SetDsLog("separatePaperCut 退出");
    }

    /**
     * 获取打印机工作长度
     */
    public int getPrinterWorkLength() {
        DSLogUtils.SetDsLog("getPrinterWorkLength 指令类型" + commandType);
        if (commandType == -1) {
            DSLogUtils.SetDsLog("");
            getPrinterStatus(false);
        } else {
            // clearCache runs only when the type is already known, since detection itself reads
            // the status reply.
            clearCache();
        }
        int len = 0;
        // The families report a failed read differently: 1A and CTL give 0, while 1B gives -1.
        switch (commandType) {
            case TYPE_1A:
                len = getWorkLength1A();
                break;
            case TYPE_CTL_06:
            case TYPE_CTL_16:
                len = getWorkLengthCtl();
                break;
            default:
                len = getWorkLength1B();
                break;
        }
        return len;
    }

    /**
     * 设置空打标签时是否切纸
     */
    public void setCutWhenPrintEmptyCache(boolean isEnable) {
        DSLogUtils.SetDsLog("setCutWhenPrintEmptyCache:" + isEnable);
        // Always uses the 1B command, whatever family was detected, and does not start detection.
        sendCutOnEmptyCache1B(isEnable);
        DSLogUtils.SetDsLog("setCutWhenPrintEmptyCache 退出");
    }

    public final void locateLabel1A() {
        DSLogUtils.SetDsLog("tagLocation1A");
        sendBytes(new byte[]{});
        // The 1A commands here send and then discard any pending input, without waiting for or
        // reading a reply.
        clearCache();
        DSLogUtils.SetDsLog("tagLocation1A 退出:");
    }

    public final void separatePaperCut1A() {
        DSLogUtils.SetDsLog("");
        sendBytes(new byte[]{});
        clearCache();
        DSLogUtils.SetDsLog("");
    }

    public final void separatePaperCut1B() {
        DSLogUtils.SetDsLog("");
        sendBytes(new byte[]{});
        DSLogUtils.SetDsLog("");
    }

    public final void locateLabel1B() {
        DSLogUtils.SetDsLog("tagLocation1B");
        sendBytes(new byte[]{});
        SystemClock.sleep(100);
        // The reply is read and discarded so it does not remain in the input and get mistaken for
        // the answer to a later query.
        receiveBytes(64);

        DSLogUtils.SetDsLog("tagLocation1B 退出");
    }

    public boolean waitPrinterOk(int tryCount) {
        // Passing null uses isPrinterReady, which checks only the busy flag of the first status
        // byte.
        return waitPrinterOk(tryCount, null);
    }

    public boolean waitPrinterOk(int tryCount, CheckPrintOkFunction function) {
        int count = 0;
        while (true) {
            byte[] status = getPrinterStatus(false);
            // A custom check replaces the busy test entirely; a null status goes to whichever
            // check applies, so a custom function must handle null.
            boolean needWait = function != null ? !function.isPrinterOk(status) : !isPrinterReady(status);
            Log.i(TAG, "waitPrinterOk: " + !needWait);
            if (!needWait) {
                return true;
            }
            count++;
            Log.i(TAG, "waitPrinterOk: 第" + count + "");

            // A dropped connection ends the wait at once instead of spending the remaining tries.
            if(!pipe.isConnected()){
                return false;
            }
            // count is incremented before this test, so tryCount 2 gives at most three status
            // reads and two 500 ms sleeps before false; tryCount 0 gives one read and no sleep.
            if (count > tryCount) {
                Log.e(TAG, "waitPrinterOk: 超出最大请求次数,终止请求");
                return false;
            }
            try {
                // An interrupt is logged and the loop carries on, so it does not shorten the wait.
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    public final boolean isPrinterReady(byte[] status) {
        // Missing or empty status counts as not ready, which keeps waitPrinterOk looping.
        if (status == null || status.length == 0) {
            return false;
        }
        // Only byte 0 is consulted; the printer is ready exactly when the busy bit defined by
        // PrinterStatus is clear.
        boolean deviceBusy = PrinterStatus.parseStatus(status[0], PrinterStatus.STATE_ONE_DEVICE_BUSY);
        return !deviceBusy;
    }

    public void printSelfCheckPage() {
        DSLogUtils.SetDsLog("printSelfCheckPage 指令类型" + commandType);
        if (commandType == -1) {
            DSLogUtils.SetDsLog("");
            getPrinterStatus(false);
        }
        switch (commandType) {
            case TYPE_1A:
                printSelfCheckPage1A();
                break;
            default:
                printSelfCheckPage1B();
                break;
        }
        DSLogUtils.SetDsLog("printSelfCheckPage 退出");
    }

    public final void printSelfCheckPage1A() {
        DSLogUtils.SetDsLog("printSelfCheckPage1A");
        sendBytes(new byte[]{});
        clearCache();
        DSLogUtils.SetDsLog("printSelfCheckPage1A 退出:");
    }

    public final void printSelfCheckPage1B() {
        DSLogUtils.SetDsLog("printSelfCheckPage1B");
        sendBytes(new byte[]{});
        DSLogUtils.SetDsLog("printSelfCheckPage1B 退出:");
    }

    public final void sendCutOnEmptyCache1B(boolean isEnable) {
        DSLogUtils.SetDsLog("setCutWhenPrintEmptyCache1B");
        // Nine-byte sequence whose sixth byte is 0x00 when enabling the cut and 0x01 when
        // disabling it.
        sendBytes(new byte[]{0x1B, 0x0D, 0x53, 0x1B, (byte) 0x87, (byte) (isEnable ? 0x00 : 0x01), 0x1B, 0x10, 0x45});
        SystemClock.sleep(100);
        // The acknowledgement is read and discarded so it does not remain in the input for a later
        // query.
        receiveBytes(64);

        DSLogUtils.SetDsLog("setCutWhenPrintEmptyCache1B 退出");
    }

    public final byte[] getStatus1A() {
        DSLogUtils.SetDsLog("getPrinterStatus1A");
        sendBytes(new byte[]{});
        SystemClock.sleep(100);
        byte[] bytes = receiveBytes(64);
        // A successful 1A status reply is stripped of its ten-byte header; a 12-byte reply with a
        // zero at index 9 yields a 2-byte status array.
        if (bytes != null && bytes.length > 10 && bytes[9] == (byte) 0) {
            byte[] results = new byte[bytes.length - 10];
            for (int i = 10; i < bytes.length; i++)
                results[i - 10] = bytes[i];
            bytes = results;
        } else {
            // The fallback reads again and returns a copy of the whole reply, returning early so
            // it skips the exit log; with no data it returns null, which getPrinterStatus takes as
            // no answer from 1A.
            bytes = receiveBytes(64);
            if (bytes != null && bytes.length > 0) {
                byte[] results = new byte[bytes.length];
                for (int i = 0; i < bytes.length; i++)
                    results[i] = bytes[i];
                return results;
            } else {
                bytes = null;
            }
        }
        DSLogUtils.SetDsLog("getPrinterStatus1A 退出 返回:" + DSDataUtils.bytesToHexString(bytes));
        return bytes;
    }

    public final byte[] getStatus1B() {
        DSLogUtils.SetDsLog("getPrinterStatus1B");
        sendBytes(new byte[]{});
        try {
            // A 150 ms wait, longer than the 100 ms used elsewhere, gives the printer time to
            // answer before the read; an interrupt only cuts the wait short.
            Thread.sleep(150);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        byte[] bytes = receiveBytes(64);
        DSLogUtils.SetDsLog("getPrinterStatus1B 退出 返回:" + (bytes == null ? "null" : DSDataUtils.bytesToHexString(bytes)));
        return bytes;
    }

    public final byte[] getStatusByCtl() {
        DSLogUtils.SetDsLog("getPrinterStatusByCtl");
        byte[] bytes = null;
        if (pipe != null && pipe instanceof UsbPipe) {
            bytes = new byte[64];
            // Request 6 returns the status bytes; null on failure lets getPrinterStatus move on to
            // the next candidate.
            int num = ((UsbPipe) pipe).controlTransfer(0xC1, 6, 0, 0, bytes, 64);
            if (num != -1) {
                byte[] results = new byte[num];
                for (int i = 0; i < num; i++) {
                    results[i] = bytes[i];
                }
                bytes = results;
            } else {
                bytes = null;
            }
        } else {
            Log.e(TAG, "getPrinterStatusByCtl: 连接为空");
            bytes = null;
        }
        DSLogUtils.SetDsLog("getPrinterStatusByCtl 退出 返回:" + (bytes == null ? "null" : DSDataUtils.bytesToHexString(bytes)));
        return bytes;
    }

    public final int getWorkLength1A() {
        DSLogUtils.SetDsLog("getPrinterWorkLength1A");
        sendBytes(new byte[]{});
        SystemClock.sleep(100);
        byte[] bytes = receiveBytes(64);

        int len = 0;
        // When the framed reply succeeds, the bytes after the header are read as a little-endian
        // integer.
        if (bytes != null && bytes.length > 10 && bytes[9] == (byte) 0x00) {
            byte[] results = new byte[bytes.length - 10];
            for (int i = 10; i < bytes.length; i++)
                results[i - 10] = bytes[i];
            // For example a payload of 10 27 gives 0x2710, which is 10000.
            len = toLittleEndianInt(results);
        } else {
            bytes = receiveBytes(64);
            if (bytes != null && bytes.length > 0) {
                byte[] results = new byte[bytes.length];
                for (int i = 0; i < bytes.length; i++)
                    results[i] = bytes[i];
                len = toLittleEndianInt(results);
            }
        }

        DSLogUtils.SetDsLog("getPrinterWorkLength1A 退出 返回:" + len);
        return len;
    }

    public final int getWorkLength1B() {
        DSLogUtils.SetDsLog("getPrinterWorkLength1B");
        sendBytes(new byte[]{});
        SystemClock.sleep(100);
        byte[] bytes = receiveBytes(64);
        Log.i(TAG, "getPrinterWorkLength1B: " + DSDataUtils.bytesToHexString(bytes));
        // Starts at -1 so that an empty or missing reply is told apart from a real length of zero.
        int len = -1;
        if (bytes != null && bytes.length > 0) {
            len = 0;
            for (int i = 0; i < bytes.length; i++) {
                // Folds the bytes big-endian: 00 01 00 becomes ((0 << 8 | 1) << 8) | 0 = 256;
                // bytes beyond the fourth push the earliest ones out of the int.
                len = (len << 8 | ((int) bytes[i] & 0xff));
            }
        }
        DSLogUtils.SetDsLog("getPrinterWorkLength1B 退出 返回:" + len);
        return len;
    }

    public final int getWorkLengthCtl() {
        DSLogUtils.SetDsLog("getPrinterWorkLengthCtl");
        byte[] bytes = null;
        int len = 0;
        if (pipe != null && pipe instanceof UsbPipe) {
            bytes = new byte[64];
            // Request 14 returns the work length, decoded little-endian; a failed transfer leaves
            // the result at 0.
            int num = ((UsbPipe) pipe).controlTransfer(0xC1, 14, 0, 0, bytes, 64);
            if (num != -1) {
                byte[] results = new byte[num];
                for (int i = 0; i < num; i++) {
                    results[i] = bytes[i];
                }
                bytes = results;
                len = toLittleEndianInt(results);
            } else {
                bytes = null;
            }
        } else {
            Log.e(TAG, "getPrinterWorkLengthCtl: 连接为空");
            bytes = null;
        }
        DSLogUtils.SetDsLog("getPrinterWorkLengthCtl 退出 返回:" + (bytes == null ? "null" : DSDataUtils.bytesToHexString(bytes)));
        return len;
    }

    public final byte[] getRfidStatusByCtl(){
        DSLogUtils.SetDsLog("getRfidStatusByCtl");
        byte[] bytes = null;
        if (pipe != null && pipe instanceof UsbPipe) {
            bytes = new byte[64];
            // Request 22 reads the RFID status; it is the last candidate tried during trial
            // probing.
            int num = ((UsbPipe) pipe).controlTransfer(0xC1, 22, 0, 0, bytes, 64);
            if (num != -1) {
                byte[] results = new byte[num];
                for (int i = 0; i < num; i++) {
                    results[i] = bytes[i];
                }
                bytes = results;
            } else {
                bytes = null;
            }
        } else {
            Log.e(TAG, "getRfidStatusByCtl: 连接为空");
            bytes = null;
        }
        DSLogUtils.SetDsLog("getRfidStatusByCtl 退出 返回:" + (bytes == null ? "null" : DSDataUtils.bytesToHexString(bytes)));
        return bytes;
    }

    /**
     * Adds each byte shifted by eight times its index: 34 12 gives 0x34 + (0x12 << 8) = 0x1234.
     * Java reduces int shift distances modulo 32, so a fifth byte would be added at shift 0 again;
     * results are only meaningful for up to four bytes.
     */
    public final int toLittleEndianInt(byte[] value) {
        int result = 0;
        for (int i = 0; i < value.length; i++) {
            int move = i * 8;
            result += (value[i] & 0xFF) << move;
        }
        return result;
    }

    public final String queryCommandInfo1A(int commandType) {
        DSLogUtils.SetDsLog("getPrinterCommandInfo1A commandType:" + commandType);
        // Discards pending input so the reply read below answers this request.
        clearCache();
        byte[] b = new byte[11];
        b[0] = 0x1A;
        b[1] = 0x0D;
        b[2] = 0x01;
        b[3] = 0x00;
        b[4] = 0x63;
        b[5] = 0x00;
        b[6] = 0x00;
        b[7] = 0x00;
        b[8] = 0x62;
        b[9] = 0x00;
        // The last byte carries the requested info number; bytes 4 and 5 are overwritten by the
        // checksum below.
        b[10] = (byte) commandType;

        // 第6字节起求和，写回第4、5字节作为校验
        int sum = 0;
        // Sums the bytes from index 6: for info number 1 that is 0x62 + 1 = 0x63, so byte 4
        // becomes 0x63 and byte 5 becomes 0x00.
        for (int i = 6; i < b.length; i++) {
            sum += b[i];
        }

        b[4] = (byte) (sum & 0xFF);
        b[5] = (byte) ((sum >> 8) & 0xFF);

        // A failed send returns null, which the probe in getPrinterStatus reads as no printer
        // response.
        if (!sendBytes(b)) {
            DSLogUtils.SetDsLog("getPrinterCommandInfo1A 退出 返回:" + "null");
            return null;
        }
        // The short timeout is left in place on return; getPrinterStatus sets it back to 5000 ms
        // after its probe.
        pipe.setTimeOut(500);
        byte[] bytes = receiveBytes(512);
        if (bytes == null) {
            DSLogUtils.SetDsLog("getPrinterCommandInfo1A 退出 返回:" + "null");
            return null;
        }
        DSLogUtils.SetDsLog("getPrinterCommandInfo1A bytes(" + bytes.length + "):" + DSDataUtils.bytesToHexString(bytes));
        // Any reply shorter than the ten-byte header gives an empty string rather than null, so
        // the probe keeps going.
        if (bytes.length < 10) {
            DSLogUtils.SetDsLog("getPrinterCommandInfo1A 退出 返回:" + "");
            return "";
        }
        // Only a zero status leads to payload extraction; any other value gives an empty string.
        int dataStatus = (bytes[9] << 8 & 0xFF | bytes[8]);
        if (dataStatus == 0x00) {
            // The length is little-endian in bytes 2 and 3, minus 2: bytes 2 and 3 of 12 00 mean
            // 18 - 2 = 16 text bytes copied from offset 10.
            int dataLength = ((bytes[3] & 0xFF) << 8 | bytes[2] & 0xFF) - 2;
            // A length that would run past the received bytes is rejected, so arraycopy never
            // reads past the end.
            if (dataLength >= 0 && dataLength <= bytes.length - 10) {
                byte[] mByte = new byte[dataLength];
                System.arraycopy(bytes, 10, mByte, 0, mByte.length);
                String result = new String(mByte);
                DSLogUtils.SetDsLog("getPrinterCommandInfo1A 退出 返回:" + result);
                return result;
            }
        }
        DSLogUtils.SetDsLog("getPrinterCommandInfo1A 退出 返回:" + "");
        return "";
    }

    public boolean hasSupportedValue(String key,String value){
        // Empty key or value never matches, whatever is cached.
        if(TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) return false;
        // With no cached entry for the key, nothing is supported; this also covers probes that
        // returned empty or failed.
        if(!cachedInfo.containsKey(key)) return false;

        VersionInfo info = cachedInfo.get(key);
        // A parsed entry without a code list matches nothing.
        if (info.getCmdCodeList() == null) return false;
        for (String code :
                info.getCmdCodeList()) {
            // Matches only an exact, non-empty code string; codes are compared as text, so "5300"
            // and "05300" are different.
            if(!TextUtils.isEmpty(code) && code.equals(value)) return true;
        }
        return false;
    }

    public String getCommandInfo(int commandType) {
        // The pending input is cleared both here and inside queryCommandInfo1A, so the reply read
        // there matches this request.
        clearCache();
        DSLogUtils.SetDsLog("getPrinterCommandInfo commandType:" + commandType);
        // Every info number uses the 1A-framed query; the result is null, an empty string or the
        // payload text, with the meanings set out in queryCommandInfo1A.
        String result = queryCommandInfo1A(commandType);
        DSLogUtils.SetDsLog("getPrinterCommandInfo 退出:" + (result == null ? "null" : result));
        return result;
    }

    /**
     * Custom readiness test for waitPrinterOk; it receives the raw status from
     * getPrinterStatus(false), which may be null.
     */
    public interface CheckPrintOkFunction {
        boolean isPrinterOk(byte[] status);
    }
}
