/*
 * Title and value pair with an optional int id, set at construction and changeable later through
 * setters.
 */
package com.galronex.f8laike.entity.bean;

public class DocumentPrintBean {
    private int id;
    private String title;
    private String value;

    /**
     * The two-argument form leaves id at 0, so callers cannot tell an omitted id from an id of 0.
     */
    public DocumentPrintBean(String title, String value) {
        this.title = title;
        this.value = value;
    }

    /**
     * Same as the two-argument form but also stores id; the argument order is title, value, id.
     */
    public DocumentPrintBean(String title, String value, int id) {
        this.title = title;
        this.value = value;
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
