/*
 * Holds one int code, which reads 0 until setCode is called.
 */
package com.galronex.f8laike.entity.bean;

public class PrintResultBean {
    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
