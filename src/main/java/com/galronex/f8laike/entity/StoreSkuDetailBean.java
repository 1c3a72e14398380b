/*
 * Mutable holder for a list of row objects and two int counters, pageCount and totalCount, with
 * the row type given by the nested EntitiesBean. None of the code computes or checks anything:
 * each getter returns the field as last stored, and each setter overwrites it, so calls can come
 * in any order. A field that is never set keeps the Java default: 0 or 0.0 for numbers, and null
 * for strings and lists.
 */
package com.galronex.f8laike.entity;

import java.util.List;

public class StoreSkuDetailBean {

    /**
     * pageCount and totalCount are stored apart from each other and from entities, so nothing
     * makes them agree with each other or with the list size.
     */
    private int pageCount;
    private int totalCount;
    /**
     * Stays null until setEntities is called, so a reader must check for null before iterating.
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

    /**
     * Returns the stored list reference itself, so changes made through the result show up in this
     * object.
     */
    public List<EntitiesBean> getEntities() {
        return entities;
    }

    public void setEntities(List<EntitiesBean> entities) {
        this.entities = entities;
    }

    /**
     * Flat row type with no behaviour; because unset numbers read as 0 or 0.0, a zero cannot be
     * told apart from a value that was never supplied.
     */
    public static class EntitiesBean {

        private double ckj;
        private String dymc;
        private String rq;//日期
        private String lbmc;//类别名称
        private String djbh;//单据编号
        private double je;//金额
        private String gg1dm;//规格1(颜色)代码
        private String spmc;//商品名称
        private double ckje;
        /**
         * sl is the only int among the row's numeric fields, so it holds whole numbers only, while
         * the others are double.
         */
        private int sl;//数量
        private String zjf;//助记符
        private double zk;//折扣
        private String sddm;
        private String dydm;
        private double dj;
        private String picurl;
        private String picsmallurl;
        /**
         * These two lists are declared with the wildcard List<?>, so this class fixes no element
         * type and a caller must cast each element; nothing keeps them in step with picurl and
         * picsmallurl.
         */
        private List<?> picurls;
        private List<?> picsmallurls;
        private String gg2dm;
        private String gg2mc;//规格2名称（尺码）
        private String gg1mc;//规格1（颜色）名称
        private String spdm;//商品代码
        private String vpdm;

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

        public List<?> getPicurls() {
            return picurls;
        }

        public void setPicurls(List<?> picurls) {
            this.picurls = picurls;
        }

        public List<?> getPicsmallurls() {
            return picsmallurls;
        }

        public void setPicsmallurls(List<?> picsmallurls) {
            this.picsmallurls = picsmallurls;
        }

        public String getDjbh() {
            return djbh;
        }

        public void setDjbh(String djbh) {
            this.djbh = djbh;
        }

        public String getRq() {
            return rq;
        }

        public void setRq(String rq) {
            this.rq = rq;
        }

        public String getSddm() {
            return sddm;
        }

        public void setSddm(String sddm) {
            this.sddm = sddm;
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

        /**
         * The gg1dm and gg1mc code-name pair, like the gg2dm and gg2mc pair, is set through
         * separate setters, so nothing checks that a code and a name belong together.
         */
        public String getGg1dm() {
            return gg1dm;
        }

        public void setGg1dm(String gg1dm) {
            this.gg1dm = gg1dm;
        }

        public String getGg1mc() {
            return gg1mc;
        }

        public void setGg1mc(String gg1mc) {
            this.gg1mc = gg1mc;
        }

        public String getGg2dm() {
            return gg2dm;
        }

        public void setGg2dm(String gg2dm) {
            this.gg2dm = gg2dm;
        }

        public String getGg2mc() {
            return gg2mc;
        }

        public void setGg2mc(String gg2mc) {
            this.gg2mc = gg2mc;
        }

        public String getZjf() {
            return zjf;
        }

        public void setZjf(String zjf) {
            this.zjf = zjf;
        }

        public int getSl() {
            return sl;
        }

        public void setSl(int sl) {
            this.sl = sl;
        }

        public double getDj() {
            return dj;
        }

        public void setDj(int dj) {
            this.dj = dj;
        }

        public double getZk() {
            return zk;
        }

        public void setZk(double zk) {
            this.zk = zk;
        }

        public double getJe() {
            return je;
        }

        public void setJe(int je) {
            this.je = je;
        }

        public String getDydm() {
            return dydm;
        }

        public void setDydm(String dydm) {
            this.dydm = dydm;
        }

        public String getDymc() {
            return dymc;
        }

        public void setDymc(String dymc) {
            this.dymc = dymc;
        }

        public double getCkj() {
            return ckj;
        }

        public void setCkj(int ckj) {
            this.ckj = ckj;
        }

        public double getCkje() {
            return ckje;
        }

        public void setCkje(int ckje) {
            this.ckje = ckje;
        }

        public String getVpdm() {
            return vpdm;
        }

        public void setVpdm(String vpdm) {
            this.vpdm = vpdm;
        }

        public String getLbmc() {
            return lbmc;
        }

        public void setLbmc(String lbmc) {
            this.lbmc = lbmc;
        }
    }
}
