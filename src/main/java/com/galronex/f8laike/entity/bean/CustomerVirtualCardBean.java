/*
 * Holds a boolean entity flag and a message. entity is false until set, so an unset value cannot
 * be told apart from an explicit false.
 */
package com.galronex.f8laike.entity.bean;

public class CustomerVirtualCardBean {
    private boolean entity;
    private String message;

    public boolean isEntity() {
        return entity;
    }

    public void setEntity(boolean entity) {
        this.entity = entity;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
