/*
 * Holds one stored SKU row as plain fields, each with a getter and setter, plus an empty
 * constructor and a constructor that fills every field at once. greenDAO turns each non-transient
 * field into a column, so adding, removing or retyping a field changes the table, and the
 * all-field constructor must change with it. The numeric fields je, sl, rksl and sl_1 to sl_3 are
 * primitive doubles, and isEdit is a primitive boolean. They can never be null and read as 0.0 or
 * false until set. Every other value is a String and is null until set.
 */
package com.galronex.f8laike.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * greenDAO entity of the SKU_DETAIL_BEAN table (read and written by SkuDetailBeanDao).
 */
@Entity
public class SkuDetailBean {

    @Id(autoincrement = true)
    private Long id;
    private String code;
    private String zjf;
    private String mibh;
    private String bz;
    private String bzj;
    private String ckj;
    private String dj;
    private String djh;
    private String gg1dm;
    private String gg1mc;
    private String gg2dm;
    private String gg2mc;
    /**
     * je, sl and rksl are doubles, but values such as dj, ckj, bzj, zk and bzje are Strings, so
     * this class does no number checking on them and any arithmetic needs them parsed first.
     */
    private double je;
    private double sl;
    private double rksl;
    private String spdm;
    private String spmc;
    private String zk;
    private String bzje;
    /**
     * sl_1, sl_2 and sl_3 are three separate double columns, not an array, so each has its own
     * getter, setter and column.
     */
    private double sl_1;
    private double sl_2;
    private double sl_3;
    private String isbh;
    private String ggwz2;
    private String state;
    /**
     * Stored with the row like every other field; its getter is named getIsEdit, not isEdit.
     */
    private boolean isEdit;
    private String pcdm;
    private String decimals;
    private String pcmc;
    private String lastchanged;
    private String dwmc;
    private String big_img;

    /**
     * Leaves id null, every String null, every double 0.0 and isEdit false, so a bean built here
     * and then inserted gets a fresh auto-incremented id.
     */
    public SkuDetailBean() {
    }

    /**
     * Parameters follow the field declaration order exactly and are assigned one to one, with no
     * checks or defaults. Swapping two adjacent arguments of the same type, such as two Strings,
     * still compiles and stores both values in the wrong columns.
     */
    public SkuDetailBean(Long id, String code, String zjf, String mibh, String bz, String bzj, String ckj,
            String dj, String djh, String gg1dm, String gg1mc, String gg2dm, String gg2mc, double je,
            double sl, double rksl, String spdm, String spmc, String zk, String bzje, double sl_1,
            double sl_2, double sl_3, String isbh, String ggwz2, String state, boolean isEdit, String pcdm,
            String decimals, String pcmc, String lastchanged, String dwmc, String big_img) {
        this.id = id;
        this.code = code;
        this.zjf = zjf;
        this.mibh = mibh;
        this.bz = bz;
        this.bzj = bzj;
        this.ckj = ckj;
        this.dj = dj;
        this.djh = djh;
        this.gg1dm = gg1dm;
        this.gg1mc = gg1mc;
        this.gg2dm = gg2dm;
        this.gg2mc = gg2mc;
        this.je = je;
        this.sl = sl;
        this.rksl = rksl;
        this.spdm = spdm;
        this.spmc = spmc;
        this.zk = zk;
        this.bzje = bzje;
        this.sl_1 = sl_1;
        this.sl_2 = sl_2;
        this.sl_3 = sl_3;
        this.isbh = isbh;
        this.ggwz2 = ggwz2;
        this.state = state;
        this.isEdit = isEdit;
        this.pcdm = pcdm;
        this.decimals = decimals;
        this.pcmc = pcmc;
        this.lastchanged = lastchanged;
        this.dwmc = dwmc;
        this.big_img = big_img;
    }

    public Long getId() {
        return id;
    }

    /**
     * Update and delete find the row by this id, so a bean must keep the id it was loaded or
     * inserted with; setting it back to null makes the next insert create a new row.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getZjf() {
        return zjf;
    }

    public void setZjf(String zjf) {
        this.zjf = zjf;
    }

    public String getMibh() {
        return mibh;
    }

    public void setMibh(String mibh) {
        this.mibh = mibh;
    }

    public String getBz() {
        return bz;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public String getBzj() {
        return bzj;
    }

    public void setBzj(String bzj) {
        this.bzj = bzj;
    }

    public String getCkj() {
        return ckj;
    }

    public void setCkj(String ckj) {
        this.ckj = ckj;
    }

    public String getDj() {
        return dj;
    }

    public void setDj(String dj) {
        this.dj = dj;
    }

    public String getDjh() {
        return djh;
    }

    public void setDjh(String djh) {
        this.djh = djh;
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

    public double getJe() {
        return je;
    }

    public void setJe(double je) {
        this.je = je;
    }

    public double getSl() {
        return sl;
    }

    public void setSl(double sl) {
        this.sl = sl;
    }

    public double getRksl() {
        return rksl;
    }

    public void setRksl(double rksl) {
        this.rksl = rksl;
    }

    public String getSpdm() {
        return spdm;
    }

    public void setSpdm(String spdm) {
        this.spdm = spdm;
    }

    public String getSpmc() {
        return spmc;
    }

    public void setSpmc(String spmc) {
        this.spmc = spmc;
    }

    public String getZk() {
        return zk;
    }

    public void setZk(String zk) {
        this.zk = zk;
    }

    public String getBzje() {
        return bzje;
    }

    public void setBzje(String bzje) {
        this.bzje = bzje;
    }

    public double getSl_1() {
        return sl_1;
    }

    public void setSl_1(double sl_1) {
        this.sl_1 = sl_1;
    }

    public double getSl_2() {
        return sl_2;
    }

    public void setSl_2(double sl_2) {
        this.sl_2 = sl_2;
    }

    public double getSl_3() {
        return sl_3;
    }

    public void setSl_3(double sl_3) {
        this.sl_3 = sl_3;
    }

    public String getIsbh() {
        return isbh;
    }

    public void setIsbh(String isbh) {
        this.isbh = isbh;
    }

    public String getGgwz2() {
        return ggwz2;
    }

    public void setGgwz2(String ggwz2) {
        this.ggwz2 = ggwz2;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public boolean getIsEdit() {
        return isEdit;
    }

    public void setIsEdit(boolean isEdit) {
        this.isEdit = isEdit;
    }

    public String getPcdm() {
        return pcdm;
    }

    public void setPcdm(String pcdm) {
        this.pcdm = pcdm;
    }

    public String getDecimals() {
        return decimals;
    }

    public void setDecimals(String decimals) {
        this.decimals = decimals;
    }

    public String getPcmc() {
        return pcmc;
    }

    public void setPcmc(String pcmc) {
        this.pcmc = pcmc;
    }

    public String getLastchanged() {
        return lastchanged;
    }

    public void setLastchanged(String lastchanged) {
        this.lastchanged = lastchanged;
    }

    public String getDwmc() {
        return dwmc;
    }

    public void setDwmc(String dwmc) {
        this.dwmc = dwmc;
    }

    public String getBig_img() {
        return big_img;
    }

    public void setBig_img(String big_img) {
        this.big_img = big_img;
    }
}
