/*
 * Immutable name, mipmap, index and count, set once in the constructor; there are no setters, so
 * updating count means building a new instance.
 */
package com.galronex.f8laike.entity;

public class SYMeanuEntity {

    private String name;
    private int mipmap;
    private int index;
    private int count;

    public SYMeanuEntity(String name, int mipmap, int index, int count) {
        this.name = name;
        this.mipmap = mipmap;
        this.index = index;
        this.count = count;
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

    public int getCount() {
        return count;
    }
}
