/*
 * Immutable name, int mipmap and index triple fixed by the constructor; with no setters, any
 * change needs a new instance.
 */
package com.galronex.f8laike.entity;

public class MineDTOEntity {

    private String name;
    private int mipmap;
    private int index;

    public MineDTOEntity(String name, int mipmap, int index) {
        this.name = name;
        this.mipmap = mipmap;
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public int getMipmap() {
        return mipmap;
    }

    public int getIndex() {
        return index;
    }
}
