/*
 * Holds ten String values for one completed record: vip name and code, a count, several amounts, a
 * payment type, djbh and a detailsSer string. It implements Serializable so the whole object can
 * pass through Java serialization.
 */
package com.galronex.f8laike.entity.bean;

import java.io.Serializable;

public class ReceiptSuccessBean implements Serializable {

    private String vipName;
    private String vipCode;
    private String count;
    /**
     * Amounts such as jsje, allJe and yhje are Strings, so no arithmetic or format check happens
     * here and callers must parse them. Nothing ties allJe to jsje and yhje.
     */
    private String jsje;
    private String allJe;
    private String pay_type;
    private String yhje;
    private String vip_jf;

    public String getVip_jf() {
        return vip_jf;
    }

    public void setVip_jf(String vip_jf) {
        this.vip_jf = vip_jf;
    }

    private String djbh;
    /**
     * detailsSer is a single String; this class neither parses nor builds its content.
     */
    private String detailsSer;

    public String getDjbh() {
        return djbh;
    }

    public void setDjbh(String djbh) {
        this.djbh = djbh;
    }

    public String getVipName() {
        return vipName;
    }

    public void setVipName(String vipName) {
        this.vipName = vipName;
    }

    public String getVipCode() {
        return vipCode;
    }

    public void setVipCode(String vipCode) {
        this.vipCode = vipCode;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getJsje() {
        return jsje;
    }

    public void setJsje(String jsje) {
        this.jsje = jsje;
    }

    public String getAllJe() {
        return allJe;
    }

    public void setAllJe(String allJe) {
        this.allJe = allJe;
    }

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public String getYhje() {
        return yhje;
    }

    public void setYhje(String yhje) {
        this.yhje = yhje;
    }

    public String getDetailsSer() {
        return detailsSer;
    }

    public void setDetailsSer(String detailsSer) {
        this.detailsSer = detailsSer;
    }
}
