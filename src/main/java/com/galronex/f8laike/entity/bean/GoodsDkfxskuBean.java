/*
 * Plain holder for a row with a code, a double sl, two code/name pairs, an int ggwz2 and an int
 * kcsl. There is no logic and no validation.
 */
package com.galronex.f8laike.entity.bean;

public class GoodsDkfxskuBean {
    private String ckdm;

    /**
     * sl is a double while kcsl is an int. Fractional quantities survive only in sl, and an unset
     * field reads as 0.
     */
    private double sl;

    /**
     * ggwz2 is an int that defaults to 0, and nothing here checks its range.
     */
    private int ggwz2;
    private String gg1dm;
    private String gg1mc;
    private String gg2dm;
    private String gg2mc;
    private int kcsl;

    public double getSl() {
        return sl;
    }

    public void setSl(double sl) {
        this.sl = sl;
    }

    public int getGgwz2() {
        return ggwz2;
    }

    public void setGgwz2(int ggwz2) {
        this.ggwz2 = ggwz2;
    }

    public String getCkdm() {
        return ckdm;
    }

    public void setCkdm(String ckdm) {
        this.ckdm = ckdm;
    }

    public String getGg1dm() {
        return gg1dm;
    }

    public void setGg1dm(String gg1dm) {
        this.gg1dm = gg1dm;
    }

    public String getGg1mc() {
        return gg1mc;
    }

    public void setGg1mc(String gg1mc) {
        this.gg1mc = gg1mc;
    }

    public String getGg2dm() {
        return gg2dm;
    }

    public void setGg2dm(String gg2dm) {
        this.gg2dm = gg2dm;
    }

    public String getGg2mc() {
        return gg2mc;
    }

    public void setGg2mc(String gg2mc) {
        this.gg2mc = gg2mc;
    }

    public int getKcsl() {
        return kcsl;
    }

    public void setKcsl(int kcsl) {
        this.kcsl = kcsl;
    }
}
