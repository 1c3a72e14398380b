/*
 * Holds an int state and a message string; the field is named state, not status as in the other
 * beans here.
 */
package com.galronex.f8laike.entity.bean;

public class ChannelAllotDeleteBean {
    private int state;
    private String message;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
