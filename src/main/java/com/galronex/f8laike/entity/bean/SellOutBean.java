/*
 * Holds one page of rows together with the page count and total row count that come with it.
 * EntitiesBean is a flat row of text keys and double figures. Values pass through setters and
 * getters unchanged, and nothing checks that entities.size() agrees with pageCount or totalCount.
 */
package com.galronex.f8laike.entity.bean;

import java.util.List;

public class SellOutBean {
    private int pageCount;
    private int totalCount;
    /**
     * Null until setEntities runs. The setter keeps the caller's list itself, so edits made
     * through either reference are shared.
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

    public static class EntitiesBean {

        /**
         * rownum reads 0 when never set, the same as a real value of 0, so 0 cannot signal that
         * the value is absent.
         */
        private int rownum;
        private String nianfen;
        private String sxdm;
        private String jijie;
        /**
         * jh, xs, bq and sq are doubles, so decimal values may not be exact. For example, 0.1 +
         * 0.2 gives 0.30000000000000004, so totals meant for display need rounding.
         */
        private double jh;
        private double xs;
        private double bq;
        private double sq;
        private String dalei;

        public int getRownum() {
            return rownum;
        }

        public void setRownum(int rownum) {
            this.rownum = rownum;
        }

        public String getNianfen() {
            return nianfen;
        }

        public void setNianfen(String nianfen) {
            this.nianfen = nianfen;
        }

        public String getSxdm() {
            return sxdm;
        }

        public void setSxdm(String sxdm) {
            this.sxdm = sxdm;
        }

        public String getJijie() {
            return jijie;
        }

        public void setJijie(String jijie) {
            this.jijie = jijie;
        }

        public double getJh() {
            return jh;
        }

        public void setJh(double jh) {
            this.jh = jh;
        }

        public double getXs() {
            return xs;
        }

        public void setXs(double xs) {
            this.xs = xs;
        }

        public double getBq() {
            return bq;
        }

        public void setBq(double bq) {
            this.bq = bq;
        }

        public double getSq() {
            return sq;
        }

        public void setSq(double sq) {
            this.sq = sq;
        }

        public String getDalei() {
            return dalei;
        }

        public void setDalei(String dalei) {
            this.dalei = dalei;
        }
    }
}
