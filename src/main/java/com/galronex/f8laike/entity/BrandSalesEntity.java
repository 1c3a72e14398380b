/*
 * Holds one row of brand sales figures, each paired with a title. The titles have setters, while
 * the six values (ppmc plus five doubles) have only getters and so come only from parsing.
 */
package com.galronex.f8laike.entity;

public class BrandSalesEntity {

    /**
     * Each *Title field pairs with the value field of the same stem, for example xsjeTitle with
     * xsje. A title can be overwritten after parsing without touching its value.
     */
    private String ppmcTitle;
    private String xsjeTitle;
    private String xsslTitle;
    private String kdjTitle;
    private String xszbTitle;
    private String sdslTitle;
    private String ppmc;
    /**
     * These doubles default to 0.0 when the reply lacks the field, so a missing figure cannot be
     * told apart from a real zero.
     */
    private double xsje;
    private double xssl;
    private double kdj;
    private double xszb;
    private double sdsl;

    public String getPpmcTitle() {
        return ppmcTitle;
    }

    public void setPpmcTitle(String ppmcTitle) {
        this.ppmcTitle = ppmcTitle;
    }

    public String getXsjeTitle() {
        return xsjeTitle;
    }

    public void setXsjeTitle(String xsjeTitle) {
        this.xsjeTitle = xsjeTitle;
    }

    public String getXsslTitle() {
        return xsslTitle;
    }

    public void setXsslTitle(String xsslTitle) {
        this.xsslTitle = xsslTitle;
    }

    public String getKdjTitle() {
        return kdjTitle;
    }

    public void setKdjTitle(String kdjTitle) {
        this.kdjTitle = kdjTitle;
    }

    public String getXszbTitle() {
        return xszbTitle;
    }

    public void setXszbTitle(String xszbTitle) {
        this.xszbTitle = xszbTitle;
    }

    public String getSdslTitle() {
        return sdslTitle;
    }

    public void setSdslTitle(String sdslTitle) {
        this.sdslTitle = sdslTitle;
    }

    public String getPpmc() {
        return ppmc;
    }

    public double getXsje() {
        return xsje;
    }

    public double getXssl() {
        return xssl;
    }

    public double getKdj() {
        return kdj;
    }

    public double getXszb() {
        return xszb;
    }

    public double getSdsl() {
        return sdsl;
    }
}
