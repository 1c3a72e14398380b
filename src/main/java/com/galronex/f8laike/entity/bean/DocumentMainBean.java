/*
 * Describes one titled entry: title, hint, an entered value with a separate value_code, a
 * requestKey, and display, calendar and edit-type settings. Several constructors each fill only
 * some fields, and the rest keep their defaults (null, false or 0) until a setter changes them.
 */
package com.galronex.f8laike.entity.bean;

import java.io.Serializable;

public class DocumentMainBean implements Serializable {
    private String title;
    private String value;
    private String value_code;
    private String hint;
    private String requestKey;
    private boolean isDisplay;
    private boolean isCalendar;
    private int editType;
    private String isMain;

    /**
     * All fields stay null, false or 0 until they are set.
     */
    public DocumentMainBean() {
    }

    public DocumentMainBean(String title,  String hint) {
        this.title = title;
        this.hint = hint;
    }
    /**
     * Chosen over the (String, String, boolean) overload by the type of the third argument.
     * Passing true or false sets isDisplay instead of requestKey.
     */
    public DocumentMainBean(String title, String hint, String requestKey) {
        this.title = title;
        this.hint = hint;
        this.requestKey = requestKey;
    }
    public DocumentMainBean(String title, String hint, boolean isDisplay) {
        this.title = title;
        this.hint = hint;
        this.isDisplay = isDisplay;
    }
    /**
     * The leading boolean sets isCalendar. isMain is a String, not a flag, so callers compare it
     * as text.
     */
    public DocumentMainBean(boolean isCalendar, String title, String hint, int editType,String isMain) {
        this.title = title;
        this.hint = hint;
        this.isCalendar = isCalendar;
        this.editType = editType;
        this.isMain=isMain;
    }

    public String getIsMain() {
        return isMain;
    }

    public void setIsMain(String isMain) {
        this.isMain = isMain;
    }

    public int getEditType() {
        return editType;
    }

    public void setEditType(int editType) {
        this.editType = editType;
    }

    /**
     * The accessors are named isCalendar and setCalendar, and isDisplay and setDisplay, so bean
     * tools see the properties as "calendar" and "display".
     */
    public boolean isCalendar() {
        return isCalendar;
    }

    public void setCalendar(boolean calendar) {
        isCalendar = calendar;
    }

    public String getRequestKey() {
        return requestKey;
    }

    public void setRequestKey(String requestKey) {
        this.requestKey = requestKey;
    }

    public String getValue_code() {
        return value_code;
    }

    public void setValue_code(String value_code) {
        this.value_code = value_code;
    }

    public boolean isDisplay() {
        return isDisplay;
    }

    public void setDisplay(boolean display) {
        isDisplay = display;
    }


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }
}
