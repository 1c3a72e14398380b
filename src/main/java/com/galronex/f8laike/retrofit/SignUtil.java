/*
 * Builds request signatures and timestamps. createMd5Sign joins data, time and the ApiConstants
 * key and hashes the result with MD5Util, and getTimeStamp gives the current Unix time in whole
 * seconds.
 */
package com.galronex.f8laike.retrofit;

import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.utils.MD5Util;

public class SignUtil {

    // 创建sign
    public static String createMd5Sign(String data, String timestamp) {
        String str = "";
        // Null data takes the else branch, so the signed string reads data= with nothing after it
        // rather than data=null.
        if (data != null && !"".equals(data)) {
            str = "data=" + data + "&time=" + timestamp + "&key=" + ApiConstants.KEY;
        } else {
            str = "data=&time=" + timestamp + "&key=" + ApiConstants.KEY;
        }
        return MD5Util.MD5Encode(str, "UTF-8");
    }

    /**
     * 获取时间戳
     *
     * @return 以秒为单位的时间戳，出错时为0
     */
    public static int getTimeStamp() {
        int timestamp = 0;
        try {
            timestamp = (int) (System.currentTimeMillis() / 1000);
        } catch (Exception e) {
            return 0;
        }
        return timestamp;
    }
}
