/*
 * Carries a save result as an int status, a message string and one data string. Status is 0 and
 * both strings are null until set, and nothing here interprets any of them.
 */
package com.galronex.f8laike.entity.bean;

public class CustomSaveResultBean {
    private int status;
    private String message;
    private String data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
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
