/*
 * Editable price entry with key, name, a required flag, an edit flag, and both a raw string value
 * and a double value.
 */
package com.galronex.f8laike.entity.archives;

public class ArchivePrice {

    private String key;
    /**
     * The upper-case name carries through to isREQUIRED and setREQUIRED.
     */
    private boolean REQUIRED;
    /**
     * rawValue and value are set separately, and setting one never updates the other, so callers
     * must keep them in step.
     */
    private String rawValue;
    private String name;
    private double value;
    private boolean edit;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public boolean isREQUIRED() {
        return REQUIRED;
    }

    public void setREQUIRED(boolean REQUIRED) {
        this.REQUIRED = REQUIRED;
    }

    public String getRawValue() {
        return rawValue;
    }

    public void setRawValue(String rawValue) {
        this.rawValue = rawValue;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }
}
