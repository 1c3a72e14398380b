/*
 * Holds three display strings and a separate hasData flag for one cell, and both constructors
 * leave the strings non-null.
 */
package com.galronex.f8laike.entity.bean;

public class CellInfoDataBean {
    //模块，时间，余额/数量  hasData = true 有数据 false 无数据
    public String mc, sj, ydsl;
    public boolean hasData; //是否有数据

    public CellInfoDataBean() {
        mc = "";
        sj = "";
        ydsl = "";
        hasData = false;
    }

    /**
     * Null arguments become "", but hasData is stored exactly as passed and is not derived from
     * whether the strings are empty.
     */
    public CellInfoDataBean(String mc, String sj, String ydsl, boolean hasData) {
        this.mc = mc == null ? "" : mc;
        this.sj = sj == null ? "" : sj;
        this.ydsl = ydsl == null ? "" : ydsl;
        this.hasData = hasData;
    }
}
