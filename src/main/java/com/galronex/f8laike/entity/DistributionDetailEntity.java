/*
 * Holds two lists of records, purchases and purchase details, as plain mutable fields with getters
 * and setters and no logic that links them. The two nested row types share only the djbh string,
 * and nothing here matches one list to the other, so any grouping by djbh is left to callers.
 */
package com.galronex.f8laike.entity;

import java.util.List;

public class DistributionDetailEntity {
    /**
     * Null until setPurchases runs; getPurchases returns that same list reference, so callers who
     * add or remove entries change this object's contents.
     */
    private List<PurchasesBean> purchases;
    private List<PurchaseDetailsBean> purchaseDetails;

    public List<PurchasesBean> getPurchases() {
        return purchases;
    }

    /**
     * Stores the given list as is, without copying or checking it, so null or an empty list is
     * accepted and later edits to the caller's list show through here.
     */
    public void setPurchases(List<PurchasesBean> purchases) {
        this.purchases = purchases;
    }

    public List<PurchaseDetailsBean> getPurchaseDetails() {
        return purchaseDetails;
    }

    public void setPurchaseDetails(List<PurchaseDetailsBean> purchaseDetails) {
        this.purchaseDetails = purchaseDetails;
    }

    /**
     * One record per purchase; the three doubles default to 0.0 and the Strings to null, and
     * nothing here computes one double from the others.
     */
    public static class PurchasesBean {

        private String rq;
        private String djmc;
        private double sl;
        private double dj;
        private double je;
        private String ghsmc;
        private String ckmc;
        private String djbh;
        private String sdmc;
        private String shrq;

        public String getRq() {
            return rq;
        }

        public void setRq(String rq) {
            this.rq = rq;
        }

        public String getDjmc() {
            return djmc;
        }

        public void setDjmc(String djmc) {
            this.djmc = djmc;
        }

        public double getSl() {
            return sl;
        }

        public void setSl(double sl) {
            this.sl = sl;
        }

        public double getDj() {
            return dj;
        }

        public void setDj(double dj) {
            this.dj = dj;
        }

        public double getJe() {
            return je;
        }

        public void setJe(double je) {
            this.je = je;
        }

        public String getGhsmc() {
            return ghsmc;
        }

        public void setGhsmc(String ghsmc) {
            this.ghsmc = ghsmc;
        }

        public String getCkmc() {
            return ckmc;
        }

        public void setCkmc(String ckmc) {
            this.ckmc = ckmc;
        }

        public String getDjbh() {
            return djbh;
        }

        public void setDjbh(String djbh) {
            this.djbh = djbh;
        }

        public String getSdmc() {
            return sdmc;
        }

        public void setSdmc(String sdmc) {
            this.sdmc = sdmc;
        }

        public String getShrq() {
            return shrq;
        }

        public void setShrq(String shrq) {
            this.shrq = shrq;
        }
    }

    /**
     * ggwz2 is an int and so defaults to 0, while the String fields default to null.
     */
    public static class PurchaseDetailsBean {

        private String djbh;
        private String gg1mc;
        private String gg2mc;
        private double sl;
        private int ggwz2;

        public int getGgwz2() {
            return ggwz2;
        }

        public void setGgwz2(int ggwz2) {
            this.ggwz2 = ggwz2;
        }

        public String getDjbh() {
            return djbh;
        }

        public void setDjbh(String djbh) {
            this.djbh = djbh;
        }

        public String getGg1mc() {
            return gg1mc;
        }

        public void setGg1mc(String gg1mc) {
            this.gg1mc = gg1mc;
        }

        public String getGg2mc() {
            return gg2mc;
        }

        public void setGg2mc(String gg2mc) {
            this.gg2mc = gg2mc;
        }

        public double getSl() {
            return sl;
        }

        public void setSl(double sl) {
            this.sl = sl;
        }

        /**
         * Builds text from djbh, gg1mc, gg2mc and sl, and ggwz2 is not part of it; for djbh "A1",
         * gg1mc null, gg2mc "M" and sl 2 the result is PurchaseDetailsBean{djbh='A1',
         * gg1mc='null', gg2mc='M', sl=2.0}, because a null String concatenates as null and a
         * double prints with a decimal point.
         */
        @Override
        public String toString() {
            return "PurchaseDetailsBean{" +
                    "djbh='" + djbh + '\'' +
                    ", gg1mc='" + gg1mc + '\'' +
                    ", gg2mc='" + gg2mc + '\'' +
                    ", sl=" + sl +
                    '}';
        }
    }
}
