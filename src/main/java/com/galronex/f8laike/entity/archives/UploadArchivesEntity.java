/*
 * Pairs an int status with an untyped fastjson JSONObject that callers read by key; both are
 * read-only.
 */
package com.galronex.f8laike.entity.archives;

import com.alibaba.fastjson.JSONObject;

public class UploadArchivesEntity {

    private int status;
    private JSONObject data;

    public int getStatus() {
        return status;
    }

    public JSONObject getData() {
        return data;
    }
}
