/*
 * Pairs an int status with an untyped fastjson JSONObject payload that callers read by key;
 * neither has a setter.
 */
package com.galronex.f8laike.entity;

import com.alibaba.fastjson.JSONObject;

public class JSONObjectEntity {

    private int status;
    private JSONObject data;

    public int getStatus() {
        return status;
    }

    public JSONObject getData() {
        return data;
    }
}
