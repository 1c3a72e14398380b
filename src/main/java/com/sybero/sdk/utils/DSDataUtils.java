/*
 * Static helpers that convert between byte arrays, hex strings and nibbles, check byte buffers for
 * all-zero content or a prefix match, trim trailing zero bytes, and validate integer and dotted
 * IPv4 strings with regular expressions. The methods hold no state. The one-argument
 * bytesToHexString delegates to the two-argument form with a space separator, and
 * hexStringToDecimalInt relies on charToDecimal for each digit.
 */
package com.sybero.sdk.utils;

import android.util.Log;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DSDataUtils {
    private static final String TAG = DSDataUtils.class.getSimpleName();


    /**
     * 4bit bytes转2个bytes，不足补0
     * @param data
     * @param start
     * @param length
     * @return
     */
    public static byte[] bytes4BitToBytes8Bits(byte[] data, int start, int length) {
        // The output is twice the length of the whole input, and each byte i in the range writes
        // positions i*2 and i*2+1, so entries for bytes outside the range stay zero; for example
        // 0x3C becomes 0x03, 0x0C.
        byte[] data_4bits = new byte[data.length * 2];
        int p = 0;
        for (int i = start; i < start + length; i ++) {
            p = i * 2;
            data_4bits[p] = (byte) ((data[i] & 0XF0) >>4);
            data_4bits[p + 1] = (byte) (data[i] & 0X0F);
        }

        Log.i(TAG,"bytes4BitToBytes8Bits: " + bytesToHexString(data_4bits));

        return data_4bits;
    }

    /**
     * 4bit bytes转HexString，每4bit输出一位十六进制字符
     * @param data
     * @param start
     * @param length
     * @return
     */
    public static String bytes4BitToHexStringNoPrefixZero(byte[] data, int start, int length) {
        StringBuilder sb = new StringBuilder();
        int left4,right4;
        // The end is clamped to data.length, so a length running past the array stops early.
        for (int i = start, num_end = Math.min(start + length, data.length); i < num_end; i++) {

            left4 = (data[i] & 0xF0) >> 4;
            right4 = data[i] & 0x0F;

            //不需要省略前面的0，前面为0也显示0
            sb.append(Integer.toHexString(left4));

            // Each nibble gives exactly one hex digit, so 0x0A yields "0a" rather than "a".
            sb.append(Integer.toHexString(right4));
        }

        return sb.toString();
    }

    /**
     * byte[]转换成16进制字符串
     *
     * @param bArr
     * @return
     */
    public static String bytesToHexString(byte[] bArr) {
        return bytesToHexString(bArr, " ");
    }

    /**
     * 检查DATA数据全为0
     *
     * @param   data    byte数组命令
     * @return  boolean 真或者假
     */
    public static boolean checkDataIsAllZero(byte[] data) {
        // A null or empty array counts as not all zero.
        if (data == null || data.length == 0) {
            return false;
        }

        for (int i = 0; i < data.length; i++) {
            if (data[i] != 0x00) {
                return false;
            }
        }

        return true;
    }

    /**
     * 检查DATA数据匹配,前面empty_mark字符相同
     *
     * @param   data    byte数组命令
     * @return  boolean 真或者假
     */
    public static boolean checkDataIsMatch(byte[] data, byte[] empty_mark) {
        if (empty_mark == null || empty_mark.length == 0) {
            return false;
        }
        // Succeeds when data is a prefix of empty_mark: null or empty data matches any non-empty
        // mark, and data longer than the mark cannot match; for example data {1,2} against mark
        // {1,2,3} is true.
        if (data == null || data.length == 0) {
            return true;
        }
        if (data.length > empty_mark.length) {
            return false;
        }

        for (int i = 0; i < data.length; i++) {
            if (data[i] != empty_mark[i]) {
                return false;
            }
        }

        return true;
    }

    /**
     * 是否是整数（可带负号）
     *
     * @param   data    要判断的字符串
     * @return  boolean 真或者假
     */
    public static boolean isIntString(String data) {
        return Pattern.matches("^-?\\d+$", data);
    }


    /**
     * 整理命令：去掉后面为0的数据
     *
     * @param   bytes   byte数组命令
     * @return  byte[]  新的命令
     */
    public static byte[] getValidBytes(byte[] bytes) {
        if (bytes == null) {
            return null;
        }

        // lastIndex ends one past the last non-zero byte, so {1,0,2,0,0} yields {1,0,2}, and an
        // all-zero input yields an empty array.
        int lastIndex = 0;
        for (int i = 0; i < bytes.length; i++) {
            if (bytes[i] != (byte)0x00) {
                lastIndex = i + 1;
            }
        }

        byte[] newBytes = new byte[lastIndex];
        System.arraycopy(bytes, 0, newBytes, 0, lastIndex);
        return newBytes;
    }

    /**
     * hexString转2个bytes，不足补0
     *
     * @param sRc String字符串
     * @return    返回byte[]
     */
    public static byte[] hexStringToBytes4Bits(String sRc) {
        sRc = sRc.replaceAll(" ","");
        int length = sRc.length();
        // An odd digit count is padded with a trailing zero, so "ABC" becomes "ABC0" and gives
        // {0xAB, 0xC0}.
        if ((length % 2) != 0) {
            sRc += "0";
            length++;
        }
        byte[] bRet = new byte[length / 2];
        for (int i = 0; i < length; i += 2) {
            bRet[i / 2] = (byte) ((Character.digit(sRc.charAt(i), 16) << 4) | Character.digit(sRc.charAt(i + 1), 16));
        }
        return bRet;
    }

    /**
     * hexstring转换10进制
     * @param hexString 16进制字符串
     * @return 10进制-Integer
     */
    public static int hexStringToDecimalInt(String hexString) {
        int data = 0;
        // Accumulates left to right in base 16 without checking digits or length, so "1A" gives
        // 1*16+10 = 26, and more than eight digits wrap in int arithmetic.
        for (int i = 0; i < hexString.length(); i++) {
            char c = hexString.charAt(i);
            // 计算十进制
            data = data * 16 + charToDecimal(c);
        }
        return data;
    }

    /**
     * 是否是无符号整数
     *
     * @param str  要判断的字符串
     * @return 是返回true，否返回false
     */
    public static boolean isNonNegativeInteger(String str)
    {
        Pattern pattern = Pattern.compile("^[0-9]+$");
        Matcher matcher = pattern.matcher(str);
        if (matcher.matches())
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * 是否是正整数
     *
     * @param str  要判断的字符串
     * @return 是返回true，否返回false
     */
    public static boolean isPositiveIntString(String str)
    {
        // Rejects zero and any leading zero, while isNonNegativeInteger accepts "0" and "007".
        Pattern pattern = Pattern.compile("^[1-9]\\d*$");
        Matcher matcher = pattern.matcher(str);
        if (matcher.matches())
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * 检查IP地址的有效性
     *
     * @param ip  要判断的字符串
     * @return 是返回true，否返回false
     */
    public static boolean isValidIPAddress(String ip) {
        if(null == ip) return false;
        String IP_ADDRESS = "^(25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)"
                + "\\.(25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)" + "\\."
                + "(25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)" + "\\."
                + "(25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)$";

        Pattern pattern = Pattern.compile(IP_ADDRESS);

        Matcher matcher = pattern.matcher(ip);
        return matcher.matches();

    }

    /**
     * byte[]转换成16进制字符串
     *
     * @param bArr
     * @param separator 16进制数据之间的分割字符串
     * @return
     */
    public static String bytesToHexString(byte[] bArr, String separator) {
        if (bArr == null || bArr.length <= 0) {
            return "";
        }
        if (separator == null) {
            separator = "";
        }

        String[] sDatas = new String[bArr.length];
        for (int i = 0; i < bArr.length; i++) {
            // Masking with 255 turns a negative byte into 0–255 before formatting, so (byte)0xF0
            // gives "f0"; single-digit results get a leading zero when appended below.
            String sParam = Integer.toHexString(bArr[i] & 255);
            if (sParam.length() < 2) {
                sDatas[i] = "0";
            }
            sDatas[i] = sParam;
        }
        StringBuffer sb = new StringBuffer();
        for (int i = 0, iLoopLen = sDatas.length; i < iLoopLen; i++) {
            if (sDatas[i].length() == 1) {
                sb.append("0" + sDatas[i]);
            } else {
                sb.append(sDatas[i]);
            }
            // The separator goes only between entries, never after the last.
            if (i != iLoopLen - 1) {
                sb.append(separator);
            }
        }
        return sb.toString();
    }


    /**
     * 将16进制字符转换为10进制数
     * @param charValue 16进制字符
     * @return 10进制数 Integer
     */
    private static int charToDecimal(char charValue) {
        // 0-F对应0-9A-F，'A'对应10，'B'对应11...'F'对应15
        if (charValue >= 'A' && charValue <= 'F') {
            // Letters map to 10–15 in either case, e.g. 'C' gives 12; any other character is taken
            // as its code minus '0'.
            return charValue + 10 - 'A';
        } else if (charValue >= 'a' && charValue <= 'f') {
            return charValue + 10 - 'a';
        } else {
            return charValue - '0';
        }
    }
}
