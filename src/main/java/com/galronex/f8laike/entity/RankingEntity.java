/*
 * Holds one ranking row of three strings (pxlx, pxdm, pxmc) and three doubles (sl, je, yxyjje),
 * each with a getter and setter and no logic; unset strings read as null and unset numbers as 0.0.
 */
package com.galronex.f8laike.entity;

public class RankingEntity {

    /**
     * No field is validated, and although pxdm and pxmc share names with the row fields of
     * PiFaHuiZongEntity, nothing here links the two classes.
     */
    private String pxlx;
    private String pxdm;
    private String pxmc;
    private double sl;
    private double je;
    private double yxyjje;

    public String getPxlx() {
        return pxlx;
    }

    public void setPxlx(String pxlx) {
        this.pxlx = pxlx;
    }

    public String getPxdm() {
        return pxdm;
    }

    public void setPxdm(String pxdm) {
        this.pxdm = pxdm;
    }

    public String getPxmc() {
        return pxmc;
    }

    public void setPxmc(String pxmc) {
        this.pxmc = pxmc;
    }

    public double getSl() {
        return sl;
    }

    public void setSl(double sl) {
        this.sl = sl;
    }

    public double getJe() {
        return je;
    }

    public void setJe(double je) {
        this.je = je;
    }

    public double getYxyjje() {
        return yxyjje;
    }

    public void setYxyjje(double yxyjje) {
        this.yxyjje = yxyjje;
    }
}
