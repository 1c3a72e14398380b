/*
 * Holds one page of a result: a single WholeSaleStoresDTO of totals, the paging counts pageCount
 * and totalCount, and a list of EntitiesDTO rows. Every type here is a plain mutable bean with no
 * logic: each getter returns its field as stored and each setter overwrites it, so values pass
 * through unchanged between whatever fills the object and whatever reads it. No method checks
 * ranges or nulls, or the link between the counts and the list, and no call order is required.
 * Primitive fields read as 0 or 0.0 until set, and that cannot be told apart from a real zero.
 */
package com.galronex.f8laike.entity;

import java.util.List;

/**
 * The three parts of this container are independent: setting entities does not update pageCount or
 * totalCount, and setting either count leaves the list alone.
 */
public class VipAnalysisEntity {

    /**
     * Null until setWholeSaleStores is called. This is one object per container, unlike the
     * entities list, which holds many rows.
     */
    private WholeSaleStoresDTO wholeSaleStores;
    /**
     * Both counts are plain ints set by the caller. Nothing here derives them from entities or
     * keeps them consistent with it, so entities.size() may differ from totalCount, and a negative
     * value is stored as given.
     */
    private int pageCount;
    private int totalCount;
    /**
     * Null until set. The setter stores the given list reference and the getter returns that same
     * reference, so adding to or removing from the returned list changes this object's contents.
     */
    private List<EntitiesDTO> entities;

    public WholeSaleStoresDTO getWholeSaleStores() {
        return wholeSaleStores;
    }

    public void setWholeSaleStores(WholeSaleStoresDTO wholeSaleStores) {
        this.wholeSaleStores = wholeSaleStores;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<EntitiesDTO> getEntities() {
        return entities;
    }

    public void setEntities(List<EntitiesDTO> entities) {
        this.entities = entities;
    }

    /**
     * Fifteen double fields, each with a get/set pair. Several share a stem under old_ and new_
     * prefixes (vipsl, old_vipsl, new_vipsl, and likewise for xfvipsl and vipxfje); these are
     * separate stored values, and nothing here adds them up or compares them.
     */
    public static class WholeSaleStoresDTO {

        private double vipsl;
        private double old_vipsl;
        private double new_vipsl;
        private double xfvipsl;
        private double old_xfvipsl;
        private double new_xfvipsl;
        private double old_xfvipslzb;
        private double new_xfvipslzb;
        private double xsje;
        private double vipxfje;
        private double vipxfjezb;
        private double old_vipxfje;
        private double new_vipxfje;
        private double old_vipxfzb;
        private double new_vipxfzb;

        public double getVipsl() {
            return vipsl;
        }

        public void setVipsl(double vipsl) {
            this.vipsl = vipsl;
        }

        /**
         * The accessor names keep the underscore, so under JavaBeans naming getOld_vipsl and
         * setOld_vipsl map to the property old_vipsl, which matches the field. Renaming only the
         * field or only the accessors breaks that match.
         */
        public double getOld_vipsl() {
            return old_vipsl;
        }

        public void setOld_vipsl(double old_vipsl) {
            this.old_vipsl = old_vipsl;
        }

        public double getNew_vipsl() {
            return new_vipsl;
        }

        public void setNew_vipsl(double new_vipsl) {
            this.new_vipsl = new_vipsl;
        }

        public double getXfvipsl() {
            return xfvipsl;
        }

        public void setXfvipsl(double xfvipsl) {
            this.xfvipsl = xfvipsl;
        }

        public double getOld_xfvipsl() {
            return old_xfvipsl;
        }

        public void setOld_xfvipsl(double old_xfvipsl) {
            this.old_xfvipsl = old_xfvipsl;
        }

        public double getNew_xfvipsl() {
            return new_xfvipsl;
        }

        public void setNew_xfvipsl(double new_xfvipsl) {
            this.new_xfvipsl = new_xfvipsl;
        }

        /**
         * There is no plain xfvipslzb field at this level; only the old_ and new_ forms are
         * stored.
         */
        public double getOld_xfvipslzb() {
            return old_xfvipslzb;
        }

        public void setOld_xfvipslzb(double old_xfvipslzb) {
            this.old_xfvipslzb = old_xfvipslzb;
        }

        public double getNew_xfvipslzb() {
            return new_xfvipslzb;
        }

        public void setNew_xfvipslzb(double new_xfvipslzb) {
            this.new_xfvipslzb = new_xfvipslzb;
        }

        public double getXsje() {
            return xsje;
        }

        public void setXsje(double xsje) {
            this.xsje = xsje;
        }

        public double getVipxfje() {
            return vipxfje;
        }

        public void setVipxfje(double vipxfje) {
            this.vipxfje = vipxfje;
        }

        /**
         * vipxfjezb has no old_ or new_ counterpart with that exact name. The matching pair
         * further down is spelled old_vipxfzb and new_vipxfzb, so a search for old_vipxfjezb finds
         * nothing.
         */
        public double getVipxfjezb() {
            return vipxfjezb;
        }

        public void setVipxfjezb(double vipxfjezb) {
            this.vipxfjezb = vipxfjezb;
        }

        public double getOld_vipxfje() {
            return old_vipxfje;
        }

        public void setOld_vipxfje(double old_vipxfje) {
            this.old_vipxfje = old_vipxfje;
        }

        public double getNew_vipxfje() {
            return new_vipxfje;
        }

        public void setNew_vipxfje(double new_vipxfje) {
            this.new_vipxfje = new_vipxfje;
        }

        public double getOld_vipxfzb() {
            return old_vipxfzb;
        }

        public void setOld_vipxfzb(double old_vipxfzb) {
            this.old_vipxfzb = old_vipxfzb;
        }

        public double getNew_vipxfzb() {
            return new_vipxfzb;
        }

        public void setNew_vipxfzb(double new_vipxfzb) {
            this.new_vipxfzb = new_vipxfzb;
        }
    }

    /**
     * One row of the entities list: thirty-one double fields, two String fields (sddm and sdmc)
     * and an int serialNumber. The accessors appear in a different order from the field
     * declarations, so look a field up by name rather than by position.
     */
    public static class EntitiesDTO {

        private double czye;
        private double bcxzvpl;
        private double vipsl;
        private double vipxfje;
        private double vipxfjezb;
        /**
         * For a stem such as vipxfje the row keeps five separate values: the stem itself, the tb-
         * and hb-prefixed forms (tbvipxfje, hbvipxfje) and the tb- and hb-suffixed forms
         * (vipxfjetb, vipxfjehb). The same five-way pattern repeats for new_vipsl, xfvipsl,
         * old_xfvipsl and old_vipxfje. Mixing up a prefix accessor with a suffix accessor reads a
         * different field.
         */
        private double vipxfjehb;
        private double vipxfjetb;
        private double xsje;
        private double new_vipsl;
        private double tbvipxfje;
        private double hbvipxfje;
        /**
         * seqno is a double while serialNumber is a separate int. The two are independent fields,
         * and nothing here copies one into the other.
         */
        private double seqno;
        private double tbnew_vipsl;
        private double hbnew_vipsl;
        private double new_vipsltb;
        private double new_vipslhb;
        /**
         * These are the only reference-typed fields in the row, so they stay null when never set,
         * while every numeric field defaults to zero.
         */
        private String sddm;
        private String sdmc;
        private double xfvipsl;
        private double tbxfvipsl;
        private double hbxfvipsl;
        private double xfvipsltb;
        private double xfvipslhb;
        private double old_xfvipsl;
        private double tbold_xfvipsl;
        private double hbold_xfvipsl;
        private double old_xfvipsltb;
        private double old_xfvipslhb;
        private double old_vipxfje;
        private double tbold_vipxfje;
        private double hbold_vipxfje;
        private double old_vipxfjetb;
        private double old_vipxfjehb;
        /**
         * Unlike the other numbers in the row, this is an int, so setSerialNumber accepts no
         * fractional value.
         */
        private int serialNumber;

        public double getBcxzvpl() {
            return bcxzvpl;
        }

        public void setBcxzvpl(double bcxzvpl) {
            this.bcxzvpl = bcxzvpl;
        }

        public double getSeqno() {
            return seqno;
        }

        public void setSeqno(double seqno) {
            this.seqno = seqno;
        }

        public String getSddm() {
            return sddm;
        }

        public void setSddm(String sddm) {
            this.sddm = sddm;
        }

        public String getSdmc() {
            return sdmc;
        }

        public void setSdmc(String sdmc) {
            this.sdmc = sdmc;
        }

        public double getVipsl() {
            return vipsl;
        }

        public void setVipsl(double vipsl) {
            this.vipsl = vipsl;
        }

        public double getCzye() {
            return czye;
        }

        public void setCzye(double czye) {
            this.czye = czye;
        }

        public double getNew_vipsl() {
            return new_vipsl;
        }

        public void setNew_vipsl(double new_vipsl) {
            this.new_vipsl = new_vipsl;
        }

        /**
         * getTbnew_vipsl reads the prefixed field tbnew_vipsl, while getNew_vipsltb further down
         * reads the distinct suffixed field new_vipsltb.
         */
        public double getTbnew_vipsl() {
            return tbnew_vipsl;
        }

        public void setTbnew_vipsl(double tbnew_vipsl) {
            this.tbnew_vipsl = tbnew_vipsl;
        }

        public double getHbnew_vipsl() {
            return hbnew_vipsl;
        }

        public void setHbnew_vipsl(double hbnew_vipsl) {
            this.hbnew_vipsl = hbnew_vipsl;
        }

        public double getNew_vipsltb() {
            return new_vipsltb;
        }

        public void setNew_vipsltb(double new_vipsltb) {
            this.new_vipsltb = new_vipsltb;
        }

        public double getNew_vipslhb() {
            return new_vipslhb;
        }

        public void setNew_vipslhb(double new_vipslhb) {
            this.new_vipslhb = new_vipslhb;
        }

        public double getXfvipsl() {
            return xfvipsl;
        }

        public void setXfvipsl(double xfvipsl) {
            this.xfvipsl = xfvipsl;
        }

        public double getTbxfvipsl() {
            return tbxfvipsl;
        }

        public void setTbxfvipsl(double tbxfvipsl) {
            this.tbxfvipsl = tbxfvipsl;
        }

        public double getHbxfvipsl() {
            return hbxfvipsl;
        }

        public void setHbxfvipsl(double hbxfvipsl) {
            this.hbxfvipsl = hbxfvipsl;
        }

        public double getXfvipsltb() {
            return xfvipsltb;
        }

        public void setXfvipsltb(double xfvipsltb) {
            this.xfvipsltb = xfvipsltb;
        }

        public double getXfvipslhb() {
            return xfvipslhb;
        }

        public void setXfvipslhb(double xfvipslhb) {
            this.xfvipslhb = xfvipslhb;
        }

        public double getOld_xfvipsl() {
            return old_xfvipsl;
        }

        public void setOld_xfvipsl(double old_xfvipsl) {
            this.old_xfvipsl = old_xfvipsl;
        }

        public double getTbold_xfvipsl() {
            return tbold_xfvipsl;
        }

        public void setTbold_xfvipsl(double tbold_xfvipsl) {
            this.tbold_xfvipsl = tbold_xfvipsl;
        }

        public double getHbold_xfvipsl() {
            return hbold_xfvipsl;
        }

        public void setHbold_xfvipsl(double hbold_xfvipsl) {
            this.hbold_xfvipsl = hbold_xfvipsl;
        }

        public double getOld_xfvipsltb() {
            return old_xfvipsltb;
        }

        public void setOld_xfvipsltb(double old_xfvipsltb) {
            this.old_xfvipsltb = old_xfvipsltb;
        }

        public double getOld_xfvipslhb() {
            return old_xfvipslhb;
        }

        public void setOld_xfvipslhb(double old_xfvipslhb) {
            this.old_xfvipslhb = old_xfvipslhb;
        }

        public double getVipxfje() {
            return vipxfje;
        }

        public void setVipxfje(double vipxfje) {
            this.vipxfje = vipxfje;
        }

        public double getTbvipxfje() {
            return tbvipxfje;
        }

        public void setTbvipxfje(double tbvipxfje) {
            this.tbvipxfje = tbvipxfje;
        }

        public double getHbvipxfje() {
            return hbvipxfje;
        }

        public void setHbvipxfje(double hbvipxfje) {
            this.hbvipxfje = hbvipxfje;
        }

        public double getVipxfjetb() {
            return vipxfjetb;
        }

        public void setVipxfjetb(double vipxfjetb) {
            this.vipxfjetb = vipxfjetb;
        }

        public double getVipxfjehb() {
            return vipxfjehb;
        }

        public void setVipxfjehb(double vipxfjehb) {
            this.vipxfjehb = vipxfjehb;
        }

        public double getXsje() {
            return xsje;
        }

        public void setXsje(double xsje) {
            this.xsje = xsje;
        }

        public double getOld_vipxfje() {
            return old_vipxfje;
        }

        public void setOld_vipxfje(double old_vipxfje) {
            this.old_vipxfje = old_vipxfje;
        }

        public double getTbold_vipxfje() {
            return tbold_vipxfje;
        }

        public void setTbold_vipxfje(double tbold_vipxfje) {
            this.tbold_vipxfje = tbold_vipxfje;
        }

        public double getHbold_vipxfje() {
            return hbold_vipxfje;
        }

        public void setHbold_vipxfje(double hbold_vipxfje) {
            this.hbold_vipxfje = hbold_vipxfje;
        }

        public double getOld_vipxfjetb() {
            return old_vipxfjetb;
        }

        public void setOld_vipxfjetb(double old_vipxfjetb) {
            this.old_vipxfjetb = old_vipxfjetb;
        }

        public double getOld_vipxfjehb() {
            return old_vipxfjehb;
        }

        public void setOld_vipxfjehb(double old_vipxfjehb) {
            this.old_vipxfjehb = old_vipxfjehb;
        }

        public double getVipxfjezb() {
            return vipxfjezb;
        }

        public void setVipxfjezb(double vipxfjezb) {
            this.vipxfjezb = vipxfjezb;
        }

        /**
         * No range check is made: zero, negative and repeated serial numbers are all stored as
         * given.
         */
        public int getSerialNumber() {
            return serialNumber;
        }

        public void setSerialNumber(int serialNumber) {
            this.serialNumber = serialNumber;
        }
    }
}
