/*
 * Carries one page of rows: two int counters and a list of EntitiesBean rows, each row holding ten
 * doubles, nine strings and two string lists. Values only move in through setters and out through
 * getters, and nothing computes, validates or relates one field to another. The outer class and
 * EntitiesBean are Serializable, so the whole page can go through Java serialization when the list
 * and its contents are serializable.
 */
package com.galronex.f8laike.entity;

import java.io.Serializable;
import java.util.List;

/**
 * With no serialVersionUID declared, Java derives one from the class shape, so any field change
 * breaks reading instances serialized before it.
 */
public class CustomDetailFaHuoMingXi implements Serializable {

    /**
     * Both counters are ints starting at 0 and are set independently of the list, so nothing here
     * keeps pageCount or totalCount in step with entities.size(); a caller paging through results
     * relies on the values exactly as supplied.
     */
    private int pageCount;
    private int totalCount;
    /**
     * Null until set; the getter hands back the stored list itself, so callers adding or removing
     * rows change this page's contents directly.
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
     * Like the outer class, this nested class implements Serializable. Its numeric
     * fields are primitive doubles that default to 0.0, ssdays included, so nothing forces a whole
     * number there.
     */
    public static class EntitiesBean implements Serializable {
        /**
         * No value here is derived from another: changing pfxsje or pfxssl leaves avgdj, pfxslr
         * and lrl as they were.
         */
        private double pfxssl;
        private double pfxsje;
        private double pfxslr;
        private double lrl;
        private double bzje;
        private double bzjj;
        private double bzsj;
        private double avgzk;
        private double avgdj;
        private double ssdays;
        /**
         * ssrq is text while the nearby ssdays is a double; nothing converts one into the other,
         * so each must be set on its own.
         */
        private String ssrq;
        private String picurl;
        private String picsmallurl;
        private String spdm;
        private String spmc;
        private String ppmc;
        private String dlmc;
        private String zjf;
        private String ghsmc;

        /**
         * These two lists sit beside the single picurl and picsmallurl strings and are stored
         * independently of them; setting one does not fill or update the other, and either list
         * may be null while the matching string is set.
         */
        private List<String> picurls;
        private List<String> picsmallurls;

        public double getPfxssl() {
            return pfxssl;
        }

        public void setPfxssl(double pfxssl) {
            this.pfxssl = pfxssl;
        }

        public double getPfxsje() {
            return pfxsje;
        }

        public void setPfxsje(double pfxsje) {
            this.pfxsje = pfxsje;
        }

        public double getPfxslr() {
            return pfxslr;
        }

        public void setPfxslr(double pfxslr) {
            this.pfxslr = pfxslr;
        }

        public double getLrl() {
            return lrl;
        }

        public void setLrl(double lrl) {
            this.lrl = lrl;
        }

        public double getBzje() {
            return bzje;
        }

        public void setBzje(double bzje) {
            this.bzje = bzje;
        }

        public double getBzjj() {
            return bzjj;
        }

        public void setBzjj(double bzjj) {
            this.bzjj = bzjj;
        }

        public double getBzsj() {
            return bzsj;
        }

        public void setBzsj(double bzsj) {
            this.bzsj = bzsj;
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

        public List<String> getPicurls() {
            return picurls;
        }

        public void setPicurls(List<String> picurls) {
            this.picurls = picurls;
        }

        public List<String> getPicsmallurls() {
            return picsmallurls;
        }

        public void setPicsmallurls(List<String> picsmallurls) {
            this.picsmallurls = picsmallurls;
        }

        public String getSpdm() {
            return spdm;
        }

        public void setSpdm(String spdm) {
            this.spdm = spdm;
        }

        public String getSpmc() {
            return spmc;
        }

        public void setSpmc(String spmc) {
            this.spmc = spmc;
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

        public String getGhsmc() {
            return ghsmc;
        }

        public void setGhsmc(String ghsmc) {
            this.ghsmc = ghsmc;
        }
    }
}
