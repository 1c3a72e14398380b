/*
 * Describes one tab entry by name, width and a show flag. It implements Serializable, so instances
 * can be written with Java serialization.
 */
package com.galronex.f8laike.entity.bean;

import java.io.Serializable;

public class InventTabBean implements Serializable {
    private boolean show;
    private String name;
    private int width;

    /**
     * The parameter order is name, width, show, which differs from the field order. The width is
     * stored with no range check, so 0 or a negative value is accepted.
     */
    public InventTabBean(String name, int width, boolean show) {
        this.name = name;
        this.width = width;
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
