/*
 * Mutable key, value and selected triple; every field has a getter and a setter, so lists of these
 * can be changed in place.
 */
package com.galronex.f8laike.entity;

public class KeyValueEntity {

    private String key;
    private String value;
    private boolean selected;

    /**
     * Leaves key and value null and selected false until the setters run.
     */
    public KeyValueEntity() {
    }

    public KeyValueEntity(String key, String value, boolean selected) {
        this.key = key;
        this.value = value;
        this.selected = selected;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
