/*
 * Holds an int status, an int data and a String message through plain accessors; both ints read 0
 * until set, so an unset value matches a real zero.
 */
package com.galronex.f8laike.entity.bean;

public class CheckAliasNameBean {
    private int status;
    private int data;
    private String message;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
