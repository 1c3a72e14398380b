/*
 * Carries an int status, a String data payload and a message, each stored and returned unchanged
 * by its getter and setter pair.
 */
package com.galronex.f8laike.entity.bean;

public class AllocateCheckBean {
    /**
     * Defaults to 0 when never set.
     */
    private int status;
    private String data;
    private String message;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
