/*
 * Wraps a Pipe with the byte and string send and receive calls that command classes such as RFID
 * build on. Writes go through sendBytes, which can log the bytes and save a copy to a file before
 * writing. sendString encodes with a charset and then reuses sendBytes. Reads either fill a
 * caller's buffer or return an array trimmed to the bytes received. The pipe's timeout is shared
 * state: the constructor gives it a default, and clearCache changes it briefly and then puts it
 * back.
 */
package com.sybero.sdk.command.sender;

import android.text.TextUtils;

import com.sybero.sdk.connection.Pipe;
import com.sybero.sdk.utils.DSDataUtils;
import com.sybero.sdk.utils.DSLogUtils;

import java.io.UnsupportedEncodingException;

/**
 * 发送页内容指令
 */

public class CommandSender {
    private static final String TAG = "CommandSender";

    Pipe pipe;
    /**
     * Charset used by sendString(String); setEncoding replaces it for later calls.
     */
    protected String encoding = "GB2312";

    public CommandSender(Pipe _pipe) {
        pipe = _pipe;
        // Only a timeout of 0 is replaced, with 5000; a timeout already set on the pipe is kept. A
        // null pipe is accepted here, but the send, receive and clearCache methods all dereference
        // pipe.
        if (null!=_pipe&&_pipe.getTimeOut()==0){
            _pipe.setTimeOut(5*1000);
        }
    }

    public void clearCache(){
        DSLogUtils.SetDsLog( "clearCache");
        // Drains bytes left waiting on the pipe. The timeout drops to 150 so that a read on an
        // empty line returns quickly. Up to 300 bytes are read and discarded, then the old timeout
        // is restored so later reads are not cut short.
        int oldTimeOut = pipe.getTimeOut();
        pipe.setTimeOut(150);
        byte[] dummy = new byte[300];
        int resultInt = pipe.read(dummy,0,dummy.length);
        pipe.setTimeOut(oldTimeOut);
        // -1 means nothing was waiting. Otherwise the log shows the whole 300-byte buffer,
        // including bytes the read did not fill.
        if (resultInt == -1){
            DSLogUtils.SetDsLog( "clearCache 退出:1");
        }else {
            DSLogUtils.SetDsLog( "clearCache 退出" + 1 + ",读取:" + DSDataUtils.bytesToHexString(dummy));
        }
    }

    public String getEncoding() {
        return encoding;
    }

    /**
     * 从输入流中读取指定数量的字节到指定位置的缓冲区
     *
     * @param buffer
     * @param offset
     * @param count
     * @return 实际从输入流中读取到的字节数据,如果没有接实际到数据返回-1
     */
    public int receiveBytes(byte[] buffer, int offset, int count) {
        int resultInt = pipe.read(buffer, offset, count);
        // The log prints the whole buffer, not only the resultInt bytes read at offset.
        DSLogUtils.SetDsLog("接收的字节数据(" + resultInt + "):" + DSDataUtils.bytesToHexString(buffer));
        return resultInt;
    }

    /**
     * 向输出流发送字节数据
     *
     * @param buffer
     * @return
     */
    public boolean sendBytes(byte[] buffer) {
        return sendBytes(buffer, true);
    }

    /**
     * 向输出流发送指定编码的字符串 <br>
     * 此次编码=setEncoding传入的值
     * @param string
     * @return
     */
    public boolean sendString(String string) {
        return sendString(string, encoding);
    }

    /**
     * 设置发送的字符串使用的编码
     *
     * @param newEncoding 如 “GBK”、"UTF-8"
     */
    public void setEncoding(String newEncoding) {
        encoding = newEncoding;
    }

    public boolean sendBytes(byte[] buffer, boolean fromStringWrite) {
        boolean resultBool = true;
        // sendString passes false because it has already logged the text, so this hex dump is
        // logged only for raw byte sends.
        if (fromStringWrite) {
            DSLogUtils.SetDsLog("发送的字节数据(" + buffer.length + "):" + DSDataUtils.bytesToHexString(buffer));
        }
        // When command saving is on, the bytes are written to a file before the pipe write, so
        // they are saved even if the write then fails.
        if (DSLogUtils.isSaveCmd()){
            DSLogUtils.writeBytesToNewFile(buffer,null);
        }
        if (pipe.write(buffer, 0, buffer.length)==false) {
            resultBool = false;
        }
        return resultBool;
    }

    public boolean sendString(String srcStr, String charset) {
        boolean resultBool=true;
        DSLogUtils.SetDsLog("发送的字符串数据(" + (TextUtils.isEmpty(charset)?"":charset) + "):" + srcStr);
        byte[] buffer = null;
        try {
            // An unknown charset name throws UnsupportedEncodingException and leaves buffer null.
            // The method then returns false without writing anything.
            buffer = srcStr.getBytes(charset);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        if (null == buffer){
            resultBool=false;
        }else {
            return sendBytes(buffer, false);
        }
        return resultBool;
    }

    /**
     * 从输入流中读取指定数量的字节
     *
     * @param lenght 期望接收到的数据长度
     * @return 如果没有接收到数据，返回null
     */
    public byte[] receiveBytes(int lenght) {
        byte[] buffer = new byte[lenght];
        // Example: with lenght 10 and a read that returns 4, only those 4 bytes are copied into a
        // 4-byte result. A read of -1 gives null.
        int resultInt = pipe.read(buffer, 0, lenght);

        if (-1 == resultInt) {
            DSLogUtils.SetDsLog("接收的字节数据(" + resultInt + "):");
            return null;
        }
        byte[] buffer2 = new byte[resultInt];
        for (int i = 0; i < resultInt; i++) {
            buffer2[i] = buffer[i];
        }
        DSLogUtils.SetDsLog("接收的字节数据(" + resultInt + "):" + DSDataUtils.bytesToHexString(buffer2));
        return buffer2;
    }
}
