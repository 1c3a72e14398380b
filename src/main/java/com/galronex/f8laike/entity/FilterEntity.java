/*
 * One filter choice whose name and value are fixed at construction, while enable and type can be
 * switched afterwards. setEnable does not touch type, so turning the filter off keeps its old type
 * unless setType(null) is also called.
 */
package com.galronex.f8laike.entity;

public class FilterEntity {

    private String name;
    private String value;
    private boolean enable;
    /**
     * Sort direction of the enabled filter; null while the filter is off.
     */
    private Integer type;

    public FilterEntity(String name, String value, boolean enable, Integer type) {
        this.name = name;
        this.value = value;
        this.enable = enable;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
