/*
 * Holds one summary record with two text identifiers, two whole-number totals, paging numbers and
 * a list of DetailBean rows. Each row holds a storeGuideCode and storeGuideName, several int
 * counts and two doubles. The class only stores values from its setters and returns them from its
 * getters. No count is computed from another, and no paging value is checked against the list it
 * accompanies.
 */
package com.galronex.f8laike.entity.bean;

import java.util.List;

/**
 * @描述 开卡页面的显示
 */

public class OpenCardBean {

    private String sddm;
    private String sdmc;
    private int allvip;
    private int zjvip;
    /**
     * The paging fields default to 0 and are not checked against each other: pageIndex is not kept
     * within pageCount, and recordCount need not equal detail.size().
     */
    private int pageIndex;
    private int pageCount;
    private int recordCount;
    /**
     * Null until setDetail is called; the getter returns the stored list itself, not a copy.
     */
    private List<DetailBean> detail;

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

    public int getAllvip() {
        return allvip;
    }

    public void setAllvip(int allvip) {
        this.allvip = allvip;
    }

    public int getZjvip() {
        return zjvip;
    }

    public void setZjvip(int zjvip) {
        this.zjvip = zjvip;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public int getRecordCount() {
        return recordCount;
    }

    public void setRecordCount(int recordCount) {
        this.recordCount = recordCount;
    }

    public List<DetailBean> getDetail() {
        return detail;
    }

    public void setDetail(List<DetailBean> detail) {
        this.detail = detail;
    }

    public static class DetailBean {

        /**
         * Primitive int, so a row whose id was never set reads as 0.
         */
        private int id;
        private String storeGuideCode;
        private String storeGuideName;
        /**
         * Each count is an int stored as given and reads 0 when unset; none of them, totalVIP
         * included, is derived here from the others.
         */
        private int totalVIP;
        private int newAddVIP;
        private int offlinevip;
        private int labelVIP;
        private int noLabelVIP;
        /**
         * Kept as a raw double; no rounding or range check is applied here, so callers format it
         * themselves before display.
         */
        private double dbl;
        private double wzl;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getStoreGuideCode() {
            return storeGuideCode;
        }

        public void setStoreGuideCode(String storeGuideCode) {
            this.storeGuideCode = storeGuideCode;
        }

        public String getStoreGuideName() {
            return storeGuideName;
        }

        public void setStoreGuideName(String storeGuideName) {
            this.storeGuideName = storeGuideName;
        }

        public int getTotalVIP() {
            return totalVIP;
        }

        public void setTotalVIP(int totalVIP) {
            this.totalVIP = totalVIP;
        }

        public int getNewAddVIP() {
            return newAddVIP;
        }

        public void setNewAddVIP(int newAddVIP) {
            this.newAddVIP = newAddVIP;
        }

        public int getOfflinevip() {
            return offlinevip;
        }

        public void setOfflinevip(int offlinevip) {
            this.offlinevip = offlinevip;
        }

        public int getLabelVIP() {
            return labelVIP;
        }

        public void setLabelVIP(int labelVIP) {
            this.labelVIP = labelVIP;
        }

        public int getNoLabelVIP() {
            return noLabelVIP;
        }

        public void setNoLabelVIP(int noLabelVIP) {
            this.noLabelVIP = noLabelVIP;
        }

        public double getDbl() {
            return dbl;
        }

        public void setDbl(double dbl) {
            this.dbl = dbl;
        }

        public double getWzl() {
            return wzl;
        }

        public void setWzl(double wzl) {
            this.wzl = wzl;
        }
    }
}
