/*
 * Pairs a label string with a value string. Both are set by the only constructor and can be
 * changed through setters; there is no no-argument constructor.
 */
package com.galronex.f8laike.entity.bean;

public class ConditionoPeratorBean {
    private String label;
    private String value;

    public ConditionoPeratorBean(String label, String value) {
        this.label = label;
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
