/*
 * Holds one menu entry made of a key, a title, an int res, a description and a show flag.
 */
package com.galronex.f8laike.entity.form;

public class MenuEntity {

    private String key;
    private String title;
    private int res;
    private String des;
    private boolean show;

    public MenuEntity() {
    }

    /**
     * The three-argument constructor leaves des null and show false. res has no setter, so only
     * this constructor can give it a non-zero value.
     */
    public MenuEntity(String key, String title, int res) {
        this.key = key;
        this.title = title;
        this.res = res;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getRes() {
        return res;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
