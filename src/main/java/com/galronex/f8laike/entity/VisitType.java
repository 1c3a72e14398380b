/*
 * Option with a fixed label and value and a select flag; select starts false and is the only part
 * callers can change.
 */
package com.galronex.f8laike.entity;

public class VisitType {

    private String label;
    private String value;
    private boolean select;

    public VisitType(String label, String value) {
        this.label = label;
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
