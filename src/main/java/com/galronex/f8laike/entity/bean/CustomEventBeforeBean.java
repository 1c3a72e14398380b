/*
 * Holds an int status, a message and a list of string-to-string maps. The keys of each row are not
 * fixed by this class and must be looked up by name.
 */
package com.galronex.f8laike.entity.bean;

import java.util.List;
import java.util.Map;

public class CustomEventBeforeBean {
    /**
     * An int field, so it reads 0 when never set.
     */
    private int status;
    private List<Map<String,String>> data;
    private String message;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<Map<String,String>> getData() {
        return data;
    }

    public void setData(List<Map<String,String>> data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
