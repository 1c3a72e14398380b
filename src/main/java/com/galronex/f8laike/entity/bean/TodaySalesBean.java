/*
 * Carries a ranking of sales rows plus summary rows, with page and total counts. It has two nested
 * row types that share the sl and je fields. StoreSalesRankingBean adds a seqno, code and name
 * strings, and five title strings. Nothing in the class computes a summary from the ranking rows;
 * both lists are stored exactly as set.
 */
package com.galronex.f8laike.entity.bean;

import java.util.List;

public class TodaySalesBean {
    /**
     * pageCount and totalCount are stored independently, and no relation between them is computed
     * or checked here.
     */
    private int pageCount;
    private int totalCount;
    private List<StoreSalesRankingBean> storeSalesRanking;
    /**
     * A list, so the summary can hold any number of rows, including none. It stays null until set,
     * like storeSalesRanking.
     */
    private List<SalesSumBean> salesSum;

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

    public List<StoreSalesRankingBean> getStoreSalesRanking() {
        return storeSalesRanking;
    }

    public void setStoreSalesRanking(List<StoreSalesRankingBean> storeSalesRanking) {
        this.storeSalesRanking = storeSalesRanking;
    }

    public List<SalesSumBean> getSalesSum() {
        return salesSum;
    }

    public void setSalesSum(List<SalesSumBean> salesSum) {
        this.salesSum = salesSum;
    }

    /**
     * Has only the two fields shared with the ranking row.
     */
    public static class SalesSumBean {
        /**
         * sl : 161.0
         * je : 1140263.1
         */

        private double sl;
        private double je;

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
    }

    public static class StoreSalesRankingBean {
        /**
         * seqno : 1.0
         * qymc :
         * qydm : 7777
         * khmc :
         * khdm : DEMO1
         * sl : 52.0
         * je : 312863.1
         */

        private String xlTitle;
        /**
         * The five title strings do not appear in the sample above. When a payload lacks them they
         * remain null, so display code must handle null.
         */
        private String ddTitle;
        private String sdmcTitle;
        private String xsTitle;
        private String xseTitle;
        /**
         * Held as a double, as the sample's 1.0 shows. Casting to int truncates toward zero, so
         * 1.0 gives 1, and any fractional value would be cut off.
         */
        private double seqno;
        private String qymc;
        /**
         * Kept as Strings, so a value like the sample's 7777 is compared as text, not as a number.
         */
        private String qydm;
        private String khmc;
        private String khdm;
        private double sl;
        private double je;

        public String getXlTitle() {
            return xlTitle;
        }

        public void setXlTitle(String xlTitle) {
            this.xlTitle = xlTitle;
        }

        public String getDdTitle() {
            return ddTitle;
        }

        public void setDdTitle(String ddTitle) {
            this.ddTitle = ddTitle;
        }

        public String getSdmcTitle() {
            return sdmcTitle;
        }

        public void setSdmcTitle(String sdmcTitle) {
            this.sdmcTitle = sdmcTitle;
        }

        public String getXsTitle() {
            return xsTitle;
        }

        public void setXsTitle(String xsTitle) {
            this.xsTitle = xsTitle;
        }

        public String getXseTitle() {
            return xseTitle;
        }

        public void setXseTitle(String xseTitle) {
            this.xseTitle = xseTitle;
        }

        public double getSeqno() {
            return seqno;
        }

        public void setSeqno(double seqno) {
            this.seqno = seqno;
        }

        public String getQymc() {
            return qymc;
        }

        public void setQymc(String qymc) {
            this.qymc = qymc;
        }

        public String getQydm() {
            return qydm;
        }

        public void setQydm(String qydm) {
            this.qydm = qydm;
        }

        public String getKhmc() {
            return khmc;
        }

        public void setKhmc(String khmc) {
            this.khmc = khmc;
        }

        public String getKhdm() {
            return khdm;
        }

        public void setKhdm(String khdm) {
            this.khdm = khdm;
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
    }
}
