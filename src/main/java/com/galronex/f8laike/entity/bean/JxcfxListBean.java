/*
 * Models a paged result with a summary and detail rows: mainInfo holds eight double totals,
 * PageCount and TotalCount describe paging, and detail is a List of DetailBean rows with indexes,
 * codes, names and numeric values. It runs no logic; each member is a private field with a getter
 * and setter. Nothing ties the summary totals to the sum of the detail rows, or the list size to
 * the counters.
 */
package com.galronex.f8laike.entity.bean;

import java.util.List;

public class JxcfxListBean {

    /**
     * Null until setMainInfo is called, while a MainInfoBean's doubles default to 0.0. A missing
     * summary and an all-zero summary therefore differ only in whether this reference is null.
     */
    private MainInfoBean mainInfo;
    private int PageCount;
    private int TotalCount;
    /**
     * Holds only one page, so it may be null or shorter than TotalCount; TotalCount is stored as
     * given, not counted from this list.
     */
    private List<DetailBean> detail;

    public MainInfoBean getMainInfo() {
        return mainInfo;
    }

    public void setMainInfo(MainInfoBean mainInfo) {
        this.mainInfo = mainInfo;
    }

    public int getPageCount() {
        return PageCount;
    }

    public void setPageCount(int PageCount) {
        this.PageCount = PageCount;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int TotalCount) {
        this.TotalCount = TotalCount;
    }

    public List<DetailBean> getDetail() {
        return detail;
    }

    public void setDetail(List<DetailBean> detail) {
        this.detail = detail;
    }

    /**
     * All eight quantities are doubles, so fractional values are kept, and sums built from them
     * carry floating-point rounding.
     */
    public static class MainInfoBean {

        private double qcsl;
        private double qmsl;
        private double dbsl;
        private double phsl;
        private double ydsl;
        private double lssl;
        private double lstsl;
        private double tzsl;

        public double getQcsl() {
            return qcsl;
        }

        public void setQcsl(double qcsl) {
            this.qcsl = qcsl;
        }

        public double getQmsl() {
            return qmsl;
        }

        public void setQmsl(double qmsl) {
            this.qmsl = qmsl;
        }

        public double getDbsl() {
            return dbsl;
        }

        public void setDbsl(double dbsl) {
            this.dbsl = dbsl;
        }

        public double getPhsl() {
            return phsl;
        }

        public void setPhsl(double phsl) {
            this.phsl = phsl;
        }

        public double getYdsl() {
            return ydsl;
        }

        public void setYdsl(double ydsl) {
            this.ydsl = ydsl;
        }

        public double getLssl() {
            return lssl;
        }

        public void setLssl(double lssl) {
            this.lssl = lssl;
        }

        public double getLstsl() {
            return lstsl;
        }

        public void setLstsl(double lstsl) {
            this.lstsl = lstsl;
        }

        public double getTzsl() {
            return tzsl;
        }

        public void setTzsl(double tzsl) {
            this.tzsl = tzsl;
        }
    }

    public static class DetailBean {

        /**
         * rowIndex and countIndex are plain ints stored as given; nothing here numbers the rows or
         * checks that the values are unique or in order.
         */
        private int rowIndex;
        private int countIndex;
        private String rq;
        private String ckdm;

        /**
         * These accessors appear before the djbh field they use, which Java allows because fields
         * are resolved across the whole class.
         */
        public String getDjbh() {
            return djbh;
        }

        public void setDjbh(String djbh) {
            this.djbh = djbh;
        }

        private String djbh;
        private String djmc;

        public double getJcsl() {
            return jcsl;
        }

        public void setJcsl(double jcsl) {
            this.jcsl = jcsl;
        }

        /**
         * jcsl, like djbh, has its accessors above its declaration; it is a double, as are sl and
         * je.
         */
        private double jcsl;

        /**
         * sl is a double here but an int in GoodsWaresBean.ListBean and InventoryPriceInfoBean's
         * DataBean, so moving a value into either of those loses any fraction when it is narrowed
         * to int.
         */
        private double sl;
        private double je;
        private String ckmc;
        private String qddm;
        private String qdmc;
        /**
         * dxckdm and dxckmc form a second code/name pair beside ckdm and ckmc; each of the four is
         * set independently.
         */
        private String dxckdm;
        private String dxckmc;

        public int getRowIndex() {
            return rowIndex;
        }

        public void setRowIndex(int rowIndex) {
            this.rowIndex = rowIndex;
        }

        public int getCountIndex() {
            return countIndex;
        }

        public void setCountIndex(int countIndex) {
            this.countIndex = countIndex;
        }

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

        public double getJe() {
            return je;
        }

        public void setJe(double je) {
            this.je = je;
        }

        public String getCkdm() {
            return ckdm;
        }

        public void setCkdm(String ckdm) {
            this.ckdm = ckdm;
        }

        public String getQddm() {
            return qddm;
        }

        public void setQddm(String qddm) {
            this.qddm = qddm;
        }

        public String getQdmc() {
            return qdmc;
        }

        public void setQdmc(String qdmc) {
            this.qdmc = qdmc;
        }

        public String getCkmc() {
            return ckmc;
        }

        public void setCkmc(String ckmc) {
            this.ckmc = ckmc;
        }

        public String getDxckdm() {
            return dxckdm;
        }

        public void setDxckdm(String dxckdm) {
            this.dxckdm = dxckdm;
        }

        public String getDxckmc() {
            return dxckmc;
        }

        public void setDxckmc(String dxckmc) {
            this.dxckmc = dxckmc;
        }
    }
}
