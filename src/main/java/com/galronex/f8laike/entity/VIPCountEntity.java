package com.galronex.f8laike.entity;

public class VIPCountEntity {

    /**
     * newvipsl, allvipsl and oldvipsl are stored independently, so nothing relates the three
     * counts to each other.
     */
    private double newvipsl;
    private double vipje;
    private double fgvipsl;
    /**
     * fgvipzb, newviphbl, vipjehbl and vpxszb are stored as given and are not recomputed when the
     * counts change.
     */
    private double fgvipzb;
    private double newviphbl;
    private double vipjehbl;
    private double scxfvipsl;
    private double vpxszb;
    private double allvipsl;
    private double oldvipsl;

    public double getNewvipsl() {
        return newvipsl;
    }

    public void setNewvipsl(double newvipsl) {
        this.newvipsl = newvipsl;
    }

    public double getVipje() {
        return vipje;
    }

    public void setVipje(double vipje) {
        this.vipje = vipje;
    }

    public double getFgvipsl() {
        return fgvipsl;
    }

    public void setFgvipsl(double fgvipsl) {
        this.fgvipsl = fgvipsl;
    }

    public double getFgvipzb() {
        return fgvipzb;
    }

    public void setFgvipzb(double fgvipzb) {
        this.fgvipzb = fgvipzb;
    }

    public double getNewviphbl() {
        return newviphbl;
    }

    public void setNewviphbl(double newviphbl) {
        this.newviphbl = newviphbl;
    }

    public double getVipjehbl() {
        return vipjehbl;
    }

    public void setVipjehbl(double vipjehbl) {
        this.vipjehbl = vipjehbl;
    }

    public double getScxfvipsl() {
        return scxfvipsl;
    }

    public void setScxfvipsl(double scxfvipsl) {
        this.scxfvipsl = scxfvipsl;
    }

    public double getVpxszb() {
        return vpxszb;
    }

    public void setVpxszb(double vpxszb) {
        this.vpxszb = vpxszb;
    }

    public double getAllvipsl() {
        return allvipsl;
    }

    public void setAllvipsl(double allvipsl) {
        this.allvipsl = allvipsl;
    }

    public double getOldvipsl() {
        return oldvipsl;
    }

    public void setOldvipsl(double oldvipsl) {
        this.oldvipsl = oldvipsl;
    }

    /**
     * Joins all ten fields in declaration order using Java's default double-to-string conversion,
     * so 5 prints as 5.0. A newly added field will not appear unless it is appended here too.
     */
    @Override
    public String toString() {
        return "VIPCountEntity{" +
                "newvipsl=" + newvipsl +
                ", vipje=" + vipje +
                ", fgvipsl=" + fgvipsl +
                ", fgvipzb=" + fgvipzb +
                ", newviphbl=" + newviphbl +
                ", vipjehbl=" + vipjehbl +
                ", scxfvipsl=" + scxfvipsl +
                ", vpxszb=" + vpxszb +
                ", allvipsl=" + allvipsl +
                ", oldvipsl=" + oldvipsl +
                '}';
    }
}
