/*
 * Pairs five data values with five matching String fields whose names add Title, one per value,
 * all set and read through plain accessors. The class does not implement Serializable, unlike the
 * three entity classes before it in this package listing.
 */
package com.galronex.f8laike.entity;

public class CustomerDebtEntity {

    private String qydm;
    private String qymc;
    private String khdm;
    private String khmc;
    /**
     * The only number; as a primitive double it reads 0.0 when unset, while every String field
     * reads null.
     */
    private double qmqk;

    /**
     * Each Title field is independent of its value field, so setting qmqk leaves qmqkTitle
     * untouched and both must be set separately.
     */
    private String qydmTitle;
    private String qymcTitle;
    private String khdmTitle;
    private String khmcTitle;
    private String qmqkTitle;

    public String getQydm() {
        return qydm;
    }

    public void setQydm(String qydm) {
        this.qydm = qydm;
    }

    public String getQymc() {
        return qymc;
    }

    public void setQymc(String qymc) {
        this.qymc = qymc;
    }

    public String getKhdm() {
        return khdm;
    }

    public void setKhdm(String khdm) {
        this.khdm = khdm;
    }

    public String getKhmc() {
        return khmc;
    }

    public void setKhmc(String khmc) {
        this.khmc = khmc;
    }

    public double getQmqk() {
        return qmqk;
    }

    public void setQmqk(double qmqk) {
        this.qmqk = qmqk;
    }

    public String getQydmTitle() {
        return qydmTitle;
    }

    public void setQydmTitle(String qydmTitle) {
        this.qydmTitle = qydmTitle;
    }

    public String getQymcTitle() {
        return qymcTitle;
    }

    public void setQymcTitle(String qymcTitle) {
        this.qymcTitle = qymcTitle;
    }

    public String getKhdmTitle() {
        return khdmTitle;
    }

    public void setKhdmTitle(String khdmTitle) {
        this.khdmTitle = khdmTitle;
    }

    public String getKhmcTitle() {
        return khmcTitle;
    }

    public void setKhmcTitle(String khmcTitle) {
        this.khmcTitle = khmcTitle;
    }

    public String getQmqkTitle() {
        return qmqkTitle;
    }

    public void setQmqkTitle(String qmqkTitle) {
        this.qmqkTitle = qmqkTitle;
    }
}
