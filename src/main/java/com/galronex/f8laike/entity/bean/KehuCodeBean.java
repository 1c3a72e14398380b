/*
 * Holds an integer status and a single string in data rather than a nested record; an unset status
 * reads as 0.
 */
package com.galronex.f8laike.entity.bean;

public class KehuCodeBean {
    private int status;
    private String data;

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
}
