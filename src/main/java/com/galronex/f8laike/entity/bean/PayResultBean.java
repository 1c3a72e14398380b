/*
 * Holds status, message and data as strings with plain accessors and no validation. Unlike
 * PayDouyinResultBean, its status is a String, so a null status means it was never set.
 */
package com.galronex.f8laike.entity.bean;

public class PayResultBean {
    private String status;
    private String message;
    private String data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
