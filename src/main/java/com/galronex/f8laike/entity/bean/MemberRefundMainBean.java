/*
 * Carries one titled entry with a hint, a value and its code, a request key and two boolean flags.
 * The overloaded constructors set title and hint plus at most one of requestKey or isDisplay.
 * Everything else starts at its Java default and changes only through the setters.
 */
package com.galronex.f8laike.entity.bean;

public class MemberRefundMainBean {
    private  boolean isDisplay;
    private  String title;
    private  String value;
    private String hint;
    private String requestKey;
    /**
     * Held apart from value; nothing here keeps the two in step.
     */
    private String value_code;
    private boolean isRed;

    public MemberRefundMainBean(String title, String hint) {
        this.title = title;
        this.hint = hint;
    }


    public MemberRefundMainBean(String title, String hint, String requestKey) {
        this.title = title;
        this.hint = hint;
        this.requestKey = requestKey;
    }

    /**
     * Chosen only for a boolean third argument; a literal null, as in new MemberRefundMainBean(t,
     * h, null), selects the requestKey constructor because null cannot be a boolean.
     */
    public MemberRefundMainBean(String title, String hint, boolean isDisplay) {
        this.title = title;
        this.hint = hint;
        this.isDisplay = isDisplay;
    }


    public MemberRefundMainBean() {
    }

    public boolean isRed() {
        return isRed;
    }

    public void setRed(boolean red) {
        isRed = red;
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
