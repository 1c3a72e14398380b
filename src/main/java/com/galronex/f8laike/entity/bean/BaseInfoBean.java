/*
 * Mutable pair of a value string and a hint string.
 */
package com.galronex.f8laike.entity.bean;

public class BaseInfoBean {
    private String value;
    private String hint;

    /**
     * Declaring this constructor removes the implicit no-argument one, so both strings must be
     * supplied, though null is accepted.
     */
    public BaseInfoBean(String value, String hint) {
        this.value = value;
        this.hint = hint;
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
