/*
 * Holds one page of ranking rows: page count, total count and a list of rows. Each row has two
 * code/name text pairs, a long run of double metrics, one text metric and an int serialNumber. The
 * class only stores values: every getter returns its field and every setter replaces it, with no
 * computation between fields. Lists are kept by reference and unset values stay at their defaults.
 */
package com.galronex.f8laike.entity;

import java.util.List;

public class GuidRankEntity {

    /**
     * No relation between pageCount, totalCount and the size of entities is enforced.
     */
    private int pageCount;
    private int totalCount;
    /**
     * Null until setEntities is called, so readers need a null check before iterating.
     */
    private List<EntitiesBean> entities;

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

    public List<EntitiesBean> getEntities() {
        return entities;
    }

    public void setEntities(List<EntitiesBean> entities) {
        this.entities = entities;
    }

    /**
     * Static nested row type. Its accessors appear in a different order from its fields, which has
     * no effect on behaviour.
     */
    public static class EntitiesBean {

        /**
         * seqno is held as a double, so a value such as 5 reads back as 5.0 and needs a cast to
         * serve as an int index.
         */
        private double seqno;
        /**
         * dydm with dymc, and sddm with sdmc, are stored as independent strings. Nothing checks
         * that a code and its name belong together or are non-null.
         */
        private String dydm;
        private String dymc;
        private String sddm;
        private String sdmc;
        /**
         * These metrics are binary doubles defaulting to 0.0, so a missing value and a true zero
         * look the same. Derived figures such as ratios can show rounding tails like
         * 0.30000000000000004 unless formatted.
         */
        private double lssl;
        private double lsje;
        private double yxyjje;
        private double ldl;
        private double kdj;
        private double lsbs;
        /**
         * yxyjjetb and yxyjjehb are stored as given and are not computed from yxyjje here.
         */
        private double yxyjjetb;
        private double yxyjjehb;
        private double avgzk;
        private double avgdj;
        private double hxb;
        private double mbje;
        /**
         * dbl is the only String among the metrics, so unlike its double neighbours it can be null
         * and must be parsed before any arithmetic.
         */
        private String dbl;
        /**
         * vipsl, vipje, newvipje and the two zb fields are stored as given; no share is computed
         * from vipje in this class.
         */
        private double vipsl;
        private double vipje;
        private double newvipje;
        private double newvipjezb;
        private double oldvipjezb;
        /**
         * czje, czkczje, czkjsje, vipczje and vipjsje are separate fields, and no total is formed
         * from them in this class.
         */
        private double czje;
        private double czkczje;
        private double czkjsje;
        private double vipczje;
        private double vipjsje;
        /**
         * The only int in the row. Nothing here assigns it from seqno or from list position, so it
         * stays 0 until setSerialNumber is called.
         */
        private int serialNumber;


        public int getSerialNumber() {
            return serialNumber;
        }

        public void setSerialNumber(int serialNumber) {
            this.serialNumber = serialNumber;
        }

        public double getVipczje() {
            return vipczje;
        }

        public void setVipczje(double vipczje) {
            this.vipczje = vipczje;
        }

        public double getVipjsje() {
            return vipjsje;
        }

        public void setVipjsje(double vipjsje) {
            this.vipjsje = vipjsje;
        }

        public double getCzkczje() {
            return czkczje;
        }

        public void setCzkczje(double czkczje) {
            this.czkczje = czkczje;
        }

        public double getCzkjsje() {
            return czkjsje;
        }

        public void setCzkjsje(double czkjsje) {
            this.czkjsje = czkjsje;
        }

        public double getSeqno() {
            return seqno;
        }

        public void setSeqno(double seqno) {
            this.seqno = seqno;
        }

        public String getDydm() {
            return dydm;
        }

        public void setDydm(String dydm) {
            this.dydm = dydm;
        }

        public String getDymc() {
            return dymc;
        }

        public void setDymc(String dymc) {
            this.dymc = dymc;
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

        public double getLssl() {
            return lssl;
        }

        public void setLssl(double lssl) {
            this.lssl = lssl;
        }

        public double getLsje() {
            return lsje;
        }

        public void setLsje(double lsje) {
            this.lsje = lsje;
        }

        public double getYxyjje() {
            return yxyjje;
        }

        public void setYxyjje(double yxyjje) {
            this.yxyjje = yxyjje;
        }

        public double getLdl() {
            return ldl;
        }

        public void setLdl(double ldl) {
            this.ldl = ldl;
        }

        public double getKdj() {
            return kdj;
        }

        public void setKdj(double kdj) {
            this.kdj = kdj;
        }

        public double getLsbs() {
            return lsbs;
        }

        public void setLsbs(double lsbs) {
            this.lsbs = lsbs;
        }

        public double getYxyjjetb() {
            return yxyjjetb;
        }

        public void setYxyjjetb(double yxyjjetb) {
            this.yxyjjetb = yxyjjetb;
        }

        public double getYxyjjehb() {
            return yxyjjehb;
        }

        public void setYxyjjehb(double yxyjjehb) {
            this.yxyjjehb = yxyjjehb;
        }

        public double getAvgzk() {
            return avgzk;
        }

        public void setAvgzk(double avgzk) {
            this.avgzk = avgzk;
        }

        public double getAvgdj() {
            return avgdj;
        }

        public void setAvgdj(double avgdj) {
            this.avgdj = avgdj;
        }

        public double getHxb() {
            return hxb;
        }

        public void setHxb(double hxb) {
            this.hxb = hxb;
        }

        public double getMbje() {
            return mbje;
        }

        public void setMbje(double mbje) {
            this.mbje = mbje;
        }

        public String getDbl() {
            return dbl;
        }

        public void setDbl(String dbl) {
            this.dbl = dbl;
        }

        public double getVipsl() {
            return vipsl;
        }

        public void setVipsl(double vipsl) {
            this.vipsl = vipsl;
        }

        public double getVipje() {
            return vipje;
        }

        public void setVipje(double vipje) {
            this.vipje = vipje;
        }

        public double getNewvipje() {
            return newvipje;
        }

        public void setNewvipje(double newvipje) {
            this.newvipje = newvipje;
        }

        public double getNewvipjezb() {
            return newvipjezb;
        }

        public void setNewvipjezb(double newvipjezb) {
            this.newvipjezb = newvipjezb;
        }

        public double getOldvipjezb() {
            return oldvipjezb;
        }

        public void setOldvipjezb(double oldvipjezb) {
            this.oldvipjezb = oldvipjezb;
        }

        public double getCzje() {
            return czje;
        }

        public void setCzje(double czje) {
            this.czje = czje;
        }
    }
}
