/*
 * Derives a device identifier. obtainDeviceId joins the IMEI, the Widevine ID and, where
 * supported, the OAID from the oaid library, then removes spaces. It hashes the result with SHA-1
 * and returns it as 40 uppercase hex characters. When nothing was collected or hashing fails, the
 * result is an empty string.
 */
package com.galronex.f8laike.utils;

import android.content.Context;

import com.github.gzuliyujiang.oaid.DeviceID;
import com.github.gzuliyujiang.oaid.DeviceIdentifier;

import java.security.MessageDigest;
import java.util.Locale;

public class AndroidID {
    public static String obtainDeviceId(Context context) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(DeviceIdentifier.getIMEI(context));
        stringBuilder.append(DeviceIdentifier.getWidevineID());
        if (DeviceID.supportedOAID(context)) {
            stringBuilder.append(DeviceIdentifier.getOAID(context));
        }
        String returnString = stringBuilder.toString().replace(" ", "");
        String deviceId = "";
        // Empty input skips hashing and leaves deviceId empty.
        if (returnString.length() > 0) {
            try {
               String deviceId_sha1 = bytesToHex(getHashByString(returnString));
                if(deviceId_sha1!=null && deviceId_sha1.length()>0){
                    deviceId = deviceId_sha1;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return deviceId;
    }

    /**
     * 将字符串生成hash字节数组
     *
     * @param s
     * @return
     */
    private static byte[] getHashByString(String s) {

        // On any failure the empty array is returned, which bytesToHex turns into an empty string,
        // so obtainDeviceId returns an empty string too.
        byte[] hash = "".getBytes();
        try {
            MessageDigest mSHA1 = MessageDigest.getInstance("SHA1");
            mSHA1.reset();
            mSHA1.update(s.getBytes("UTF-8"));
            hash = mSHA1.digest();
            return hash;
        } catch (Exception ex) {
            return hash;
        }
    }

    /**
     * 将byte转为16进制字符串
     *
     * @param b
     * @return
     */
    private static String bytesToHex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < b.length; i++) {
            // Masking with 0xFF stops sign extension. Byte 0x0A gives a, which is padded to 0a and
            // later uppercased to 0A.
            String hex = Integer.toHexString(b[i] & 0xFF);
            if (hex.length() == 1) {
                sb.append("0");
            }
            sb.append(hex);
        }
        return sb.toString().toUpperCase(Locale.CHINA);
    }

}
