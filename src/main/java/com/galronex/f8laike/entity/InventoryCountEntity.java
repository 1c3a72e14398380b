/*
 * Holds per-product stock and sales totals as a mutable bean keyed by the spdm string, with each
 * quantity and amount reached through a plain getter and setter pair and no derived values.
 */
package com.galronex.f8laike.entity;

/**
 * Every numeric field is a double that defaults to 0.0, so an unset total cannot be told apart
 * from a real zero; spdm starts as null.
 */
public class InventoryCountEntity {
    /**
     * 货品库存总量
     */
    private double kcsl_all;
    /**
     * 最近7天的销售总量
     */
    private double xssl_day7;

    /**
     * 累计销售数量
     */
    private double xssl_all;
    /**
     * 7天的销售金额
     */
    private double xsje_day7;

    /**
     * 累计销售金额
     */
    private double xsje_all;

    /**
     * 货品代码
     */
    private String spdm;

    public double getXssl_day7() {
        return xssl_day7;
    }

    public void setXssl_day7(double xssl_day7) {
        this.xssl_day7 = xssl_day7;
    }

    public String getSpdm() {
        return spdm;
    }

    public void setSpdm(String spdm) {
        this.spdm = spdm;
    }

    public double getKcsl_all() {
        return kcsl_all;
    }

    public void setKcsl_all(double kcsl_all) {
        this.kcsl_all = kcsl_all;
    }

    public double getXsje_day7() {
        return xsje_day7;
    }

    public void setXsje_day7(double xsje_day7) {
        this.xsje_day7 = xsje_day7;
    }

    public double getXssl_all() {
        return xssl_all;
    }

    public void setXssl_all(double xssl_all) {
        this.xssl_all = xssl_all;
    }

    public double getXsje_all() {
        return xsje_all;
    }

    public void setXsje_all(double xsje_all) {
        this.xsje_all = xsje_all;
    }
}
