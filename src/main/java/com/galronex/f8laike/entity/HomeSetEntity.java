/*
 * Holds one home tile's name, selected flag, type and position, all mutable.
 */
package com.galronex.f8laike.entity;

/**
 * Home tile setting. The list is stored with fastjson, which needs the no-arg constructor and the
 * setters.
 */
public class HomeSetEntity {

    private String name;
    private boolean select;
    private int type;
    private int order;

    public HomeSetEntity() {
    }

    /**
     * Leaves order at 0, so tiles built this way all share the same position until setOrder is
     * called on each.
     */
    public HomeSetEntity(String name, boolean select, int type) {
        this.name = name;
        this.select = select;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }
}
