/*
 * Holds one attribute record, paging counts and a list of per-store inventory rows, each row with
 * its own sddm, sdmc and dhrq text and four double figures. Nothing is derived: pageCount and
 * totalCount are kept as set, and nothing checks them against the size of the list, which may be
 * null until set. Getters return the stored values and lists directly, and setters overwrite them.
 */
package com.galronex.f8laike.entity;

import java.util.List;

public class SingleGoodsAnlysisEntity {
    private AttributeBean attribute;
    /**
     * Stored as set; with a list of 20 rows, pageCount and totalCount can still read 0 if nobody
     * set them, since int fields default to 0.
     */
    private int pageCount;
    private int totalCount;
    private List<StoreSingleGoodsInventoriesBean> storeSingleGoodsInventories;

    public AttributeBean getAttribute() {
        return attribute;
    }

    public void setAttribute(AttributeBean attribute) {
        this.attribute = attribute;
    }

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

    /**
     * Returns the stored list, which is null until set and is the caller's own list when set
     * through the setter, so changes made on either side are shared.
     */
    public List<StoreSingleGoodsInventoriesBean> getStoreSingleGoodsInventories() {
        return storeSingleGoodsInventories;
    }

    public void setStoreSingleGoodsInventories(List<StoreSingleGoodsInventoriesBean> storeSingleGoodsInventories) {
        this.storeSingleGoodsInventories = storeSingleGoodsInventories;
    }

    /**
     * One row per entry in storeSingleGoodsInventories; all four numbers are double and read 0.0
     * when unset, so a zero can't be told apart from a missing value.
     */
    public static class StoreSingleGoodsInventoriesBean {
        private String sddm;
        private String sdmc;
        /**
         * Kept as text; no parsing happens here, so whatever format the source uses reaches the
         * caller unchanged.
         */
        private String dhrq;
        private double zzdays;
        private double xssl;
        private double kcsl;
        /**
         * Separate from AttributeBean.xsql; the two are never copied or compared.
         */
        private double xsql;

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

        public String getDhrq() {
            return dhrq;
        }

        public void setDhrq(String dhrq) {
            this.dhrq = dhrq;
        }

        public double getZzdays() {
            return zzdays;
        }

        public void setZzdays(double zzdays) {
            this.zzdays = zzdays;
        }

        public double getXssl() {
            return xssl;
        }

        public void setXssl(double xssl) {
            this.xssl = xssl;
        }

        public double getKcsl() {
            return kcsl;
        }

        public void setKcsl(double kcsl) {
            this.kcsl = kcsl;
        }

        public double getXsql() {
            return xsql;
        }

        public void setXsql(double xsql) {
            this.xsql = xsql;
        }
    }

    /**
     * Describes a single item with text fields, four double figures (bzjj, bzsj, ssdays and xsql)
     * and picture URLs in both single and list form.
     */
    public static class AttributeBean {
        private String spdm;
        private String spmc;
        private String ppmc;
        private String dlmc;
        private String byzd8;
        private String jjmc;
        private String zjf;
        private String ghsmc;
        private double bzjj;
        private double bzsj;
        /**
         * ssdays is a double and ssrq a String; neither is computed from the other here.
         */
        private double ssdays;
        private String ssrq;
        /**
         * Single URL fields sit beside the picurls and picsmallurls lists; setting one does not
         * update the other, so a caller wanting the first picture must choose which source to
         * read.
         */
        private String picurl;
        private String picsmallurl;
        private double xsql;
        /**
         * null until set; the getter returns the stored list itself.
         */
        private List<String> picurls;
        private List<String> picsmallurls;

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

        public String getByzd8() {
            return byzd8;
        }

        public void setByzd8(String byzd8) {
            this.byzd8 = byzd8;
        }

        public String getJjmc() {
            return jjmc;
        }

        public void setJjmc(String jjmc) {
            this.jjmc = jjmc;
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

        public double getXsql() {
            return xsql;
        }

        public void setXsql(double xsql) {
            this.xsql = xsql;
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
    }
}
