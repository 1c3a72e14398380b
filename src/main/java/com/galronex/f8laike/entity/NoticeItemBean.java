/*
 * Mutable list item with int id and res, string title, read and num, and a boolean slt; every
 * field has a setter, so an item can be updated in place.
 */
package com.galronex.f8laike.entity;

public class NoticeItemBean {

    private int id;
    private int res;
    private String title;
    private String read;
    private String num;
    private boolean slt;

    /**
     * Leaves every field at its default: 0, null or false.
     */
    public NoticeItemBean() {
    }

    /**
     * Sets every field except slt, which stays false until setSlt is called.
     */
    public NoticeItemBean(int id, int res, String title, String read, String num) {
        this.id = id;
        this.res = res;
        this.title = title;
        this.read = read;
        this.num = num;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getRes() {
        return res;
    }

    public void setRes(int res) {
        this.res = res;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRead() {
        return read;
    }

    public void setRead(String read) {
        this.read = read;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public boolean isSlt() {
        return slt;
    }

    public void setSlt(boolean slt) {
        this.slt = slt;
    }
}
