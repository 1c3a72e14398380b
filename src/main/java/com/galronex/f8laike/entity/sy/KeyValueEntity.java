/*
 * Immutable holder of one labelled value and an icon id, all set once in the constructor and only
 * read afterwards.
 */
package com.galronex.f8laike.entity.sy;

/**
 * One row of the day settlement: key is the label, name the shown value, icon a drawable id.
 */
public class KeyValueEntity {

    private String key;
    private String name;
    /**
     * A plain int, not checked against existing resources.
     */
    private int icon;

    public KeyValueEntity(String key, String name, int icon) {
        this.key = key;
        this.name = name;
        this.icon = icon;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }
}
