/*
 * Serializable mutable holder of a selection flag, an int isPreBook value and six String fields.
 * Declaring no serialVersionUID lets the JVM compute one from the class shape, so adding, removing
 * or retyping a field makes older serialized instances fail to deserialize with
 * InvalidClassException. Setters store values unchanged; the flag starts false, the int starts 0
 * and every String starts null.
 */
package com.galronex.f8laike.entity.bean;

import java.io.Serializable;

public class YyRecordInfoBean implements Serializable {
    /**
     * Starts false, and setSelected changes it freely, with no link to any other field.
     */
    private boolean selected;
    /**
     * An int rather than a boolean, so any int value is accepted, and the getter is named
     * getIsPreBook.
     */
    private int isPreBook;
    private String name;
    private String startTime;
    private String endTime;
    /**
     * Held as text, so arithmetic needs Integer.parseInt, which throws NumberFormatException on
     * null or "".
     */
    private String num;
    private String sessId;
    private String actionId;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getIsPreBook() {
        return isPreBook;
    }

    public void setIsPreBook(int isPreBook) {
        this.isPreBook = isPreBook;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getSessId() {
        return sessId;
    }

    public void setSessId(String sessId) {
        this.sessId = sessId;
    }

    public String getActionId() {
        return actionId;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }
}
