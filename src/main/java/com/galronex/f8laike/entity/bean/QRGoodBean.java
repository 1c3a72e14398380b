/*
 * Holds the String fields of one goods record plus an int num, and defines equality by code alone
 * so instances can be deduplicated or looked up in hash-based collections.
 */
package com.galronex.f8laike.entity.bean;

public class QRGoodBean {
    private String code;
    private String spdm;
    private String spmc;
    private String gg1dm;
    private String gg1mc;
    private String gg2dm;
    private String gg2mc;
    private String kcsl;
    private String spwym;
    private String kwdm;
    private String kwmc;

    public String getKwmc() {
        return kwmc;
    }

    public void setKwmc(String kwmc) {
        this.kwmc = kwmc;
    }

    public String getKwdm() {
        return kwdm;
    }

    public void setKwdm(String kwdm) {
        this.kwdm = kwdm;
    }

    public String getSpwym() {
        return spwym;
    }

    public void setSpwym(String spwym) {
        this.spwym = spwym;
    }

    public String getGg1dm() {
        return gg1dm;
    }

    public void setGg1dm(String gg1dm) {
        this.gg1dm = gg1dm;
    }

    public String getGg2dm() {
        return gg2dm;
    }

    public void setGg2dm(String gg2dm) {
        this.gg2dm = gg2dm;
    }

    public String getKcsl() {
        return kcsl;
    }

    public void setKcsl(String kcsl) {
        this.kcsl = kcsl;
    }

    public String getSpmc() {
        return spmc;
    }

    public void setSpmc(String spmc) {
        this.spmc = spmc;
    }

    public String getSpdm() {
        return spdm;
    }

    public void setSpdm(String spdm) {
        this.spdm = spdm;
    }

    public String getGg1mc() {
        return gg1mc;
    }

    public void setGg1mc(String gg1mc) {
        this.gg1mc = gg1mc;
    }

    public String getGg2mc() {
        return gg2mc;
    }

    public void setGg2mc(String gg2mc) {
        this.gg2mc = gg2mc;
    }

    /**
     * num is an int that reads 0 until set and takes no part in equals or hashCode.
     */
    private int num;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    /**
     * Two beans with the same code are equal even if every other field differs, so adding a second
     * such bean to a HashSet leaves the first in place. Using getClass rather than instanceof
     * keeps subclasses unequal to this class. code must be non-null on this object, or the call
     * throws NullPointerException.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        QRGoodBean QRGoodBean = (QRGoodBean) o;
        return code.equals(QRGoodBean.getCode());
    }

    /**
     * Uses code.hashCode to stay consistent with equals. Changing code while the bean sits in a
     * HashSet, or serves as a HashMap key, leaves it in the wrong bucket.
     */
    @Override
    public int hashCode() {
        return code.hashCode();
    }
}
