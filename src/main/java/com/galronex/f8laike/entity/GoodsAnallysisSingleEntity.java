/*
 * Carries the same fields as GoodsAnallysisCategoryEntity: paging counts pageCount and totalCount,
 * two double totals sumks and sumsl, and a list of EntitiesBean rows, all plain mutable fields
 * behind getters and setters. Its EntitiesBean declares the same names and types in a different
 * order and is still its own type, so rows from one class can't go into the other's list without
 * copying. No value here is derived from another.
 */
package com.galronex.f8laike.entity;

import java.util.List;

public class GoodsAnallysisSingleEntity {
    /**
     * Unset ints read as 0; nothing checks that totalCount is at least entities.size() or that
     * pageCount is positive.
     */
    private int pageCount;
    private int totalCount;
    /**
     * Totals are plain doubles, set and read as given, and are not recomputed from entities when
     * rows change.
     */
    private double sumks;
    private double sumsl;

    /**
     * Shared by reference with whoever calls setEntities or getEntities, so edits through either
     * one change what the other sees.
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

    public double getSumks() {
        return sumks;
    }

    public void setSumks(double sumks) {
        this.sumks = sumks;
    }

    public double getSumsl() {
        return sumsl;
    }

    public void setSumsl(double sumsl) {
        this.sumsl = sumsl;
    }

    public List<EntitiesBean> getEntities() {
        return entities;
    }

    public void setEntities(List<EntitiesBean> entities) {
        this.entities = entities;
    }

    /**
     * One row; primitive doubles default to 0.0 and Strings to null, so reading an unset field
     * gives that default rather than an error.
     */
    public static class EntitiesBean {
        private double seqno;
        private double xssl;
        private double xsje;
        private double bzje;
        private double bzjj;
        private double bzsj;
        private double kcsl;
        private String picurl;
        private String picsmallurl;
        private String pxdm;
        private String pxmc;
        private String ppmc;
        private double lrje;
        private double lrl;
        private String dlmc;
        private String zjf;
        private String ghsmc;
        private double xsql;
        private double avgzk;
        /**
         * ssrq is an unparsed String and ssdays a double; both are kept as given, and neither is
         * computed from the other.
         */
        private String ssrq;
        private double ssdays;
        /**
         * avgdj and avgzk are stored values, not averages taken here; no method divides xsje by
         * xssl or by anything else.
         */
        private double avgdj;

        /**
         * sj1 to sj4 and jj1, jj2 are independent doubles with no link to the picture or amount
         * fields.
         */
        private double sj1;
        private double sj2;
        private double sj3;
        private double sj4;
        private double jj1;
        private double jj2;

        private List<String> picurls;
        private List<String> picsmallurls;

        /**
         * Each getter here returns its field as is and each setter replaces it with no check, so
         * no order of calls is required.
         */
        public double getSeqno() {
            return seqno;
        }

        public void setSeqno(double seqno) {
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

        public String getGhsmc() {
            return ghsmc;
        }

        public void setGhsmc(String ghsmc) {
            this.ghsmc = ghsmc;
        }

        public String getPpmc() {
            return ppmc;
        }

        public void setPpmc(String ppmc) {
            this.ppmc = ppmc;
        }

        public String getDlmc() {
            return dlmc;
        }

        public void setDlmc(String dlmc) {
            this.dlmc = dlmc;
        }

        public String getZjf() {
            return zjf;
        }

        public void setZjf(String zjf) {
            this.zjf = zjf;
        }

        public double getXssl() {
            return xssl;
        }

        public void setXssl(double xssl) {
            this.xssl = xssl;
        }

        public double getXsje() {
            return xsje;
        }

        public void setXsje(double xsje) {
            this.xsje = xsje;
        }

        public double getBzje() {
            return bzje;
        }

        public void setBzje(double bzje) {
            this.bzje = bzje;
        }

        public double getBzsj() {
            return bzsj;
        }

        public void setBzsj(double bzsj) {
            this.bzsj = bzsj;
        }

        public double getBzjj() {
            return bzjj;
        }

        public void setBzjj(double bzjj) {
            this.bzjj = bzjj;
        }

        public double getLrje() {
            return lrje;
        }

        public void setLrje(double lrje) {
            this.lrje = lrje;
        }

        public double getLrl() {
            return lrl;
        }

        public void setLrl(double lrl) {
            this.lrl = lrl;
        }

        public double getSsdays() {
            return ssdays;
        }

        public void setSsdays(double ssdays) {
            this.ssdays = ssdays;
        }

        public String getSsrq() {
            return ssrq;
        }

        public void setSsrq(String ssrq) {
            this.ssrq = ssrq;
        }

        public double getXsql() {
            return xsql;
        }

        public void setXsql(double xsql) {
            this.xsql = xsql;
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

        public double getKcsl() {
            return kcsl;
        }

        public void setKcsl(double kcsl) {
            this.kcsl = kcsl;
        }

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public String getPicsmallurl() {
            return picsmallurl;
        }

        public void setPicsmallurl(String picsmallurl) {
            this.picsmallurl = picsmallurl;
        }

        public double getJj1() {
            return jj1;
        }

        public void setJj1(double jj1) {
            this.jj1 = jj1;
        }

        public double getJj2() {
            return jj2;
        }

        public void setJj2(double jj2) {
            this.jj2 = jj2;
        }

        public double getSj1() {
            return sj1;
        }

        public void setSj1(double sj1) {
            this.sj1 = sj1;
        }

        public double getSj2() {
            return sj2;
        }

        public void setSj2(double sj2) {
            this.sj2 = sj2;
        }

        public double getSj3() {
            return sj3;
        }

        public void setSj3(double sj3) {
            this.sj3 = sj3;
        }

        public double getSj4() {
            return sj4;
        }

        public void setSj4(double sj4) {
            this.sj4 = sj4;
        }

        /**
         * Returns the stored list or null; no copy is made.
         */
        public List<String> getPicurls() {
            return picurls;
        }

        public void setPicurls(List<String> picurls) {
            this.picurls = picurls;
        }

        public List<String> getPicsmallurls() {
            return picsmallurls;
        }

        /**
         * Accepts any list, null included, and holds that same reference; picsmallurl is not
         * updated to match.
         */
        public void setPicsmallurls(List<String> picsmallurls) {
            this.picsmallurls = picsmallurls;
        }
    }
}
