/*
 * Holds a list of EntitiesBean rows together with pageCount and totalCount. Each row carries sddm,
 * sdmc, an int serialNumber and many double figures. All are plain fields with a getter and setter
 * and no validation or computation, so values that look derived stay whatever was last set.
 */
package com.galronex.f8laike.entity;

import java.util.List;

public class StoreRankEntity {

    /**
     * These field names are lower-case and match the accessor names, unlike the capitalised
     * PageCount and TotalCount in StoreRankAttrEntity. Field reflection and bean-property access
     * therefore see the same names here.
     */
    private int pageCount;
    /**
     * pageCount and totalCount are stored as given, and nothing checks them against the size of
     * entities or against each other.
     */
    private int totalCount;
    /**
     * Null until setEntities is called. The setter keeps the caller's list reference, so later
     * changes to that list show through getEntities.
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
     * serialNumber is the only int and sddm and sdmc the only Strings; every other field is a
     * double that defaults to 0.0.
     */
    public static class EntitiesBean {

        private String sddm;
        private String sdmc;
        private double lssl;
        private double lsje;
        /**
         * lslr and lrl are stored as set, not computed from lsje or lssl in this class.
         */
        private double lslr;
        private double lrl;
        private double avgzk;
        private double avgdj;
        private double djs;
        private double kdj;
        /**
         * lsjetb, lsjehb, lslrtb and lslrhb are independent values, and none is derived from lsje
         * or lslr here.
         */
        private double lsjetb;
        private double lsjehb;
        private double lslrtb;
        private double lslrhb;
        private double ldl;
        private double yxyjje;
        /**
         * mzbje, myjje, mwcl, yyjje, ywcl and yzbje are separate doubles. mwcl and ywcl are not
         * recomputed from the amounts beside them, so updating an amount leaves them as they were.
         */
        private double mzbje;
        private double myjje;
        private double mwcl;
        private double yyjje;
        private double ywcl;
        /**
         * serialNumber is held in the bean rather than taken from the row's index in entities, so
         * sorting or filtering the list does not renumber the rows.
         */
        private int serialNumber;
        /**
         * vipczje, vipjsje, czkczje and czkjsje are plain doubles, so a row where they were never
         * set reads as 0.0, the same as a real zero.
         */
        private double vipczje;
        private double vipjsje;
        private double czkczje;
        private double czkjsje;
        private double yzbje;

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

        public double getLslr() {
            return lslr;
        }

        public void setLslr(double lslr) {
            this.lslr = lslr;
        }

        public double getLrl() {
            return lrl;
        }

        public void setLrl(double lrl) {
            this.lrl = lrl;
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

        public double getDjs() {
            return djs;
        }

        public void setDjs(double djs) {
            this.djs = djs;
        }

        public double getKdj() {
            return kdj;
        }

        public void setKdj(double kdj) {
            this.kdj = kdj;
        }

        public double getLsjetb() {
            return lsjetb;
        }

        public void setLsjetb(double lsjetb) {
            this.lsjetb = lsjetb;
        }

        public double getLsjehb() {
            return lsjehb;
        }

        public void setLsjehb(double lsjehb) {
            this.lsjehb = lsjehb;
        }

        public double getLslrtb() {
            return lslrtb;
        }

        public void setLslrtb(double lslrtb) {
            this.lslrtb = lslrtb;
        }

        public double getLslrhb() {
            return lslrhb;
        }

        public void setLslrhb(double lslrhb) {
            this.lslrhb = lslrhb;
        }

        public double getLdl() {
            return ldl;
        }

        public void setLdl(double ldl) {
            this.ldl = ldl;
        }

        public double getYxyjje() {
            return yxyjje;
        }

        public void setYxyjje(double yxyjje) {
            this.yxyjje = yxyjje;
        }

        public double getMzbje() {
            return mzbje;
        }

        public void setMzbje(double mzbje) {
            this.mzbje = mzbje;
        }

        public double getMyjje() {
            return myjje;
        }

        public void setMyjje(double myjje) {
            this.myjje = myjje;
        }

        public double getMwcl() {
            return mwcl;
        }

        public void setMwcl(double mwcl) {
            this.mwcl = mwcl;
        }

        public double getYyjje() {
            return yyjje;
        }

        public void setYyjje(double yyjje) {
            this.yyjje = yyjje;
        }

        public double getYwcl() {
            return ywcl;
        }

        public void setYwcl(double ywcl) {
            this.ywcl = ywcl;
        }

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

        public double getYzbje() {
            return yzbje;
        }

        public void setYzbje(double yzbje) {
            this.yzbje = yzbje;
        }
    }
}
