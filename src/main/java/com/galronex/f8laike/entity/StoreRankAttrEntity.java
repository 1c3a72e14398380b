/*
 * Holds a list of ListBean rows together with PageCount, TotalCount and three int sums. Each row
 * carries its values alongside five String title fields whose names pair with pxmc, xsje, xssl,
 * kcsl and xsql. There is no logic: getters return fields as stored and setters overwrite them.
 */
package com.galronex.f8laike.entity;

import java.util.List;

public class StoreRankAttrEntity {

    /**
     * These two fields start with capitals while their accessors are getPageCount and
     * getTotalCount. Reflection over fields therefore sees PageCount and TotalCount, but
     * bean-property access sees pageCount and totalCount.
     */
    private int PageCount;
    private int TotalCount;
    /**
     * The sums are int, so they hold no fractions, and nothing here keeps them equal to totals
     * over the rows in list.
     */
    private int sumks;
    private int sumsl;
    private int sumxssl;
    /**
     * Null until setList is called; the setter keeps the caller's reference, not a copy.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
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

    public int getSumks() {
        return sumks;
    }

    public void setSumks(int sumks) {
        this.sumks = sumks;
    }

    public int getSumsl() {
        return sumsl;
    }

    public void setSumsl(int sumsl) {
        this.sumsl = sumsl;
    }

    public int getSumxssl() {
        return sumxssl;
    }

    public void setSumxssl(int sumxssl) {
        this.sumxssl = sumxssl;
    }

    public static class ListBean {

        private String pxdm;
        private String pxmc;
        private double xsje;
        /**
         * xssl and kcsl are int while xsje and xsql are double, so only the latter two keep
         * fractional parts.
         */
        private int xssl;
        private double xsql;
        private int kcsl;
        /**
         * seqno is stored, not taken from the row's position in list, so reordering the list
         * leaves each row's seqno unchanged.
         */
        private int seqno;

        /**
         * These accessors use fields declared further down. Java lets methods refer to fields
         * declared later in the class, so the placement has no effect.
         */
        public String getPxmcTitle() {
            return pxmcTitle;
        }

        public void setPxmcTitle(String pxmcTitle) {
            this.pxmcTitle = pxmcTitle;
        }

        public String getXsjeTitle() {
            return xsjeTitle;
        }

        public void setXsjeTitle(String xsjeTitle) {
            this.xsjeTitle = xsjeTitle;
        }

        public String getXsslTitle() {
            return xsslTitle;
        }

        public void setXsslTitle(String xsslTitle) {
            this.xsslTitle = xsslTitle;
        }

        public String getKcslTitle() {
            return kcslTitle;
        }

        public void setKcslTitle(String kcslTitle) {
            this.kcslTitle = kcslTitle;
        }

        public String getXsqlTitle() {
            return xsqlTitle;
        }

        public void setXsqlTitle(String xsqlTitle) {
            this.xsqlTitle = xsqlTitle;
        }

        /**
         * Each title field is null until its setter runs.
         */
        private String pxmcTitle;
        private String xsjeTitle;
        private String xsslTitle;
        private String kcslTitle;
        private String xsqlTitle;

        public int getSeqno() {
            return seqno;
        }

        public void setSeqno(int seqno) {
            this.seqno = seqno;
        }

        public String getPxdm() {
            return pxdm;
        }

        public void setPxdm(String pxdm) {
            this.pxdm = pxdm;
        }

        public String getPxmc() {
            return pxmc;
        }

        public void setPxmc(String pxmc) {
            this.pxmc = pxmc;
        }

        public double getXsje() {
            return xsje;
        }

        public void setXsje(double xsje) {
            this.xsje = xsje;
        }

        public int getXssl() {
            return xssl;
        }

        public void setXssl(int xssl) {
            this.xssl = xssl;
        }

        public double getXsql() {
            return xsql;
        }

        public void setXsql(double xsql) {
            this.xsql = xsql;
        }

        public int getKcsl() {
            return kcsl;
        }

        public void setKcsl(int kcsl) {
            this.kcsl = kcsl;
        }
    }
}
