/*
 * Carries one payment entry: six values come from the constructor and two more, certificate_id and
 * jf, only through setters, so they stay null and 0.0 until set.
 */
package com.galronex.f8laike.entity.sy;

/**
 * Unlike the bean tree it is not Serializable and has no no-argument constructor, so code that
 * instantiates beans through one cannot create it.
 */
public class SYPayMethodEntity {


    /**
     * These six fields are public as well as having accessors, so a direct write bypasses the
     * setters; je and ssje are doubles, so a sum such as 0.1 + 0.2 gives 0.30000000000000004.
     */
    public String pathMethodCode;
    public String pathMethodName;
    public double je;
    public double ssje;
    public String remark;
    public String coupon_code;
    private String certificate_id;
    private double jf;

    public SYPayMethodEntity(String pathMethodCode, String pathMethodName, double je, double ssje, String remark, String coupon_code) {
        this.pathMethodCode = pathMethodCode;
        this.pathMethodName = pathMethodName;
        this.je = je;
        this.ssje = ssje;
        this.remark = remark;
        this.coupon_code = coupon_code;
    }

    public String getCertificate_id() {
        return certificate_id;
    }

    public void setCertificate_id(String certificate_id) {
        this.certificate_id = certificate_id;
    }

    public double getJf() {
        return jf;
    }

    public void setJf(double jf) {
        this.jf = jf;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPathMethodCode() {
        return pathMethodCode;
    }

    public void setPathMethodCode(String pathMethodCode) {
        this.pathMethodCode = pathMethodCode;
    }

    public String getPathMethodName() {
        return pathMethodName;
    }

    public void setPathMethodName(String pathMethodName) {
        this.pathMethodName = pathMethodName;
    }

    public double getJe() {
        return je;
    }

    public void setJe(double je) {
        this.je = je;
    }

    public double getSsje() {
        return ssje;
    }

    public void setSsje(double ssje) {
        this.ssje = ssje;
    }

    public String getCoupon_code() {
        return coupon_code;
    }

    public void setCoupon_code(String coupon_code) {
        this.coupon_code = coupon_code;
    }
}
