/*
 * Holds code and data as strings. Code is text here, unlike the int code of PrintResultBean, so it
 * is compared as a String.
 */
package com.galronex.f8laike.entity.bean;

public class PrintStatusBean {
    private String code;
    private String data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
